/*
 * Marker interface with no methods, so implementers take on no callbacks.
 */
package com.zalnerio.goodsowner.app.module.goods.source.view;

public interface IMySourceView {
}
