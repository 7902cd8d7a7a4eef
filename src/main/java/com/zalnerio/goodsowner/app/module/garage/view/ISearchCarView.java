/*
 * Callbacks for the car search screen's search and cancel clicks.
 */
package com.zalnerio.goodsowner.app.module.garage.view;

/**
 * Desc: (搜索车辆)
 */
public interface ISearchCarView {
	void clickSearch();

	void clickCancel();
}
