/*
 * Presenter for paying for a published goods source. It keeps the context and the pay view, and it
 * builds a GoodsApiService from the shared RetrofitClient in the constructor. payGoods runs its
 * body only when checkNet passes for the stored context.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.goods.source.presenter.PayGoodsPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.view.IPayGoodsView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.services.goods.GoodsApiService;

public class PayGoodsPresenterImpl extends BasePresenterImpl implements PayGoodsPresenter {
    private Context context;
    private IPayGoodsView payGoodsView;
    private GoodsApiService goodsApiService;

    public PayGoodsPresenterImpl(Context context,IPayGoodsView payGoodsView){
        this.context = context;
        this.payGoodsView = payGoodsView;
        // The service is created once per presenter and reused by each call.
        goodsApiService = RetrofitClient.getInstance(context).create(GoodsApiService.class);
    }

    @Override
    public void payGoods(String id) {
        if (checkNet(context)){

        }
    }

}
