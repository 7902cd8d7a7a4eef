/*
 * Callback that reports a list of selected tag values as strings.
 */
package com.zalnerio.goodsowner.app.module.garage.widget;

import java.util.List;

/**
 * (车辆筛选标签适配器监听)
 */

public interface CarFilterTagSelectListener {
	void slectValue(List<String> val);
}
