/*
 * Callbacks for the results of republishing, cancelling and deleting a goods source; only deletion
 * passes an id.
 */
package com.zalnerio.goodsowner.app.module.goods.source.view;

public interface ISourceOperationView {
    //发布货源成功返回
    void againSuccessBack();
    //取消货源成功返回
    void closeSuccessBack();
    //删除货源成功返回
    void deleSuccessBack(String id);
}
