/*
 * Loads one goods source's details by id for the detail view and formats its payment text.
 * getOrderDetail wraps the id in a GoodsDetailBody, posts it through GoodsApiService, and binds
 * the data only when the status matches the OK code. Other statuses go to the base presenter's
 * onCommonFailed. getDetailPayInfo hands formatting to GoodsInfoFormatManager and needs no
 * network.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.goods.source.presenter.SourceDetailPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISourceDetailView;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.goods.GoodsApiService;

import io.reactivex.annotations.NonNull;

public class SourceDetailPresenterImpl extends BasePresenterImpl implements SourceDetailPresenter {

    private GoodsApiService goodsApiService;
    private Context context;
    /**
     * Typed as the source-detail view despite its name; it receives bindDatas on success.
     */
    private ISourceDetailView orderDetailView;

    public SourceDetailPresenterImpl(Context context, ISourceDetailView orderDetailView) {
        this.context = context;
        this.orderDetailView = orderDetailView;
        goodsApiService = RetrofitClient.getInstance(context).create(GoodsApiService.class);
    }

    @Override
    public void getOrderDetail(String id) {
        // Without network nothing is requested and the view gets no callback.
        if (checkNet(context)) {

            GoodsDetailBody body = new GoodsDetailBody(id);

            RetrofitClient.getInstance(context)
                    .execute(goodsApiService.getGoodsDetail(body), new ObserverWrapper<BaseResponse<GoodsDetailBean>>(context, true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<GoodsDetailBean> response) {
                            if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                orderDetailView.bindDatas(response.getData());
                            } else {
                                // A non-OK status leaves the view unbound; only onCommonFailed
                                // reacts.
                                onCommonFailed(context, response);
                            }
                        }
                    });
        }
    }

    /**
     * Pure pass-through: works on any detail bean given to it and uses no state of this presenter.
     */
    @Override
    public String getDetailPayInfo(GoodsDetailBean detailBean) {
        return GoodsInfoFormatManager.getDetailPayInfo(detailBean);
    }
}
