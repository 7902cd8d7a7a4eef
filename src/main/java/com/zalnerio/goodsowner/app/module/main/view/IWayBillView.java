/*
 * Declares no methods and extends nothing; it serves purely as a type.
 */
package com.zalnerio.goodsowner.app.module.main.view;

public interface IWayBillView {
}
