/*
 * Shows the user's bound bank cards in a list, or an empty placeholder when there are none, and
 * puts an add button in the title bar. intDatas builds the presenter and asks it for the list. The
 * presenter answers through bindDatas, which stores the cardholder name and fills a new adapter. A
 * main-thread EventBus handler reloads the list after a card is bound or unbound elsewhere. It
 * clears the old entries first so that cards are not duplicated.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.adapter.BankCardListAdapter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.BankCardListPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.BankCardListPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IBankCardListView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardListActivity extends CommonActivity implements IBankCardListView,BaseRefreshListener{

    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;

    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;

    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    private BankCardListPresenter bankCardListPresenter;

    private BankCardListAdapter adapter;

    /**
     * Backing list for the adapter. It accumulates across bindDatas calls, so every reload path
     * clears it before asking the presenter again.
     */
    private List<BankInfoBean> list;

    /**
     * Cardholder name from the last loaded response. It stays empty until data arrives, and while
     * it is empty the add button does nothing.
     */
    private String name = "";


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.bank_list_title), true,getString(R.string.btn_add_txt), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button works only after a response with a non-empty name has arrived. It
                // forwards that name to BankCardBindActivity under the key "bank_card_person".
                if(!CommonUtils.isEmpty(name)){

                    Bundle data = new Bundle();
                    data.putString("bank_card_person",name);
                    bankCardListPresenter.startActivity(BankCardListActivity.this, BankCardBindActivity.class,data);
                }
            }
        });
        list = new ArrayList<>();
        // Pull to refresh and load more are both switched off and no listener is registered, so
        // the layout itself does not call refresh() or loadMore().
        pl_refresh.setCanRefresh(false);
        pl_refresh.setRefreshListener(null);
        pl_refresh.setCanLoadMore(false);
        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        bankCardListPresenter = new BankCardListPresenterImpl(BankCardListActivity.this,this);
        bankCardListPresenter.getBankCardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void bindDatas(BankListBean bean) {
        // A null response shows the empty placeholder, the same as a response with no cards.
        if(bean !=null){
            name = bean.getName();
            if(bean.getList().size()>0){
                list.addAll(bean.getList());
            }
            if(list.size() >0 ){
                // Each successful load makes a new adapter instead of updating the old one. For
                // example, if an unbind event clears two cards and the reply holds one, the list
                // holds one card and a fresh adapter shows it.
                adapter = new BankCardListAdapter(this,list);
                rcy_view.setAdapter(adapter);
                ll_empty_layout.setVisibility(View.GONE);
                rcy_view.setVisibility(View.VISIBLE);
            }else{
                ll_empty_layout.setVisibility(View.VISIBLE);
                rcy_view.setVisibility(View.GONE);
            }
        }else{
            ll_empty_layout.setVisibility(View.VISIBLE);
            rcy_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Clearing before the request matters because bindDatas only appends. Two cards reloaded
        // without this would show as four.
        list.clear();
        bankCardListPresenter.getBankCardList();
    }

    @Override
    public void loadMore() {

    }

    public void onFinishLoad() {
        // The binding's unbind() sets pl_refresh to null, so a callback that arrives after
        // teardown skips the indicators.
        if(pl_refresh !=null){
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }

    @Override
    public void onFailed(String message, int code) {
        // A failure only stops the loading indicators. The list and the placeholder keep whatever
        // they showed before.
        onFinishLoad();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent event) {
        if (event != null) {
            // Event types other than the two below are ignored.
            switch (event.getType()){
                // card bound or unbound: reload the list
                case IEventBusType.BANK_CARD_BIND_SUCCESS:
                case IEventBusType.BANK_CARD_UNBIND_SUCCESS:
                    list.clear();
                    bankCardListPresenter.getBankCardList();
                    break;
            }
        }
    }

}
