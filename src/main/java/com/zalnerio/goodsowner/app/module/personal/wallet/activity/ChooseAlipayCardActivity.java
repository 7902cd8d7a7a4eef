/*
 * Shows the user's Alipay accounts in a list. On setup it asks the presenter for them, and results
 * arrive through the view callbacks bindDatas and onFailed. Received items are appended to one
 * list that backs a new adapter each time. An empty-state layout replaces the list whenever
 * nothing has been collected. Pull-to-refresh and load-more are both switched off, so refresh runs
 * only when something calls it directly.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.adapter.AlipayCardAdapter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.AlipayCardListPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.AlipayCardListPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IAlipayCardListView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明 -- 支付宝选择到账卡
 */

public class ChooseAlipayCardActivity  extends CommonActivity implements IAlipayCardListView, BaseRefreshListener {

   @BindView(R.id.pl_refresh)
   PullToRefreshLayout pl_refresh;
   @BindView(R.id.rcy_view)
   RecyclerView rcy_view;
   @BindView(R.id.ll_empty_layout)
   LinearLayout ll_empty_layout;

   private AlipayCardListPresenter alipayCardListPresenter;

   /**
    * Accumulates every account received so far; bindDatas appends to it and only refresh empties
    * it.
    */
   private List<AlipayInfoBean> list;
   private AlipayCardAdapter adapter;

   @Override
   protected int getContentViewResId() {
      return R.layout.activity_bank_card_list;
   }

   @Override
   protected void intDatas() {
      commonTitle.init(getString(R.string.wallet_withdraw_alipay), true);
      list = new ArrayList<>();
      // With refreshing off and no listener set, pulling the layout never reaches this activity's
      // refresh().
      pl_refresh.setCanRefresh(false);
      pl_refresh.setRefreshListener(null);
      pl_refresh.setCanLoadMore(false);
      rcy_view.setLayoutManager(new LinearLayoutManager(this));
      // This activity is passed as both arguments; the presenter must exist before the first
      // getAlipayCardList call below.
      alipayCardListPresenter = new AlipayCardListPresenterImpl(this, this);
      alipayCardListPresenter.getAlipayCardList();
   }

   @Override
   public void refresh() {
      // Clearing first matters because bindDatas appends; without it a reload would show every
      // account twice.
      list.clear();
      alipayCardListPresenter.getAlipayCardList();
   }

   @Override
   public void loadMore() {

   }

   @Override
   public void onFailed(String message,int event) {
      // Only stops the spinners; the list and the empty layout keep whatever state they had.
      onFinishLoad();
   }

   public void onFinishLoad() {
      // Guards against the bound views having been cleared to null by the view binding's unbind.
      if (pl_refresh != null) {
         pl_refresh.finishLoadMore();
         pl_refresh.finishRefresh();
      }
   }

   @Override
   public void bindDatas(AlipayListBean listBean) {
      if(listBean!=null){
         // getList() must not be null here; an empty list leaves the collected items unchanged.
         if(listBean.getList().size()>0){
            list.addAll(listBean.getList());
         }
         // Decided on the whole collected list, not on this response: a response of 0 items after
         // an earlier one of 2 still shows the 2.
         if(list.size()>0){
            adapter = new AlipayCardAdapter(this, list);
            rcy_view.setAdapter(adapter);
            ll_empty_layout.setVisibility(View.GONE);
            rcy_view.setVisibility(View.VISIBLE);
         }else {
            ll_empty_layout.setVisibility(View.VISIBLE);
            rcy_view.setVisibility(View.GONE);
         }
      }else {
         ll_empty_layout.setVisibility(View.VISIBLE);
         rcy_view.setVisibility(View.GONE);
      }
   }
}
