/*
 * Shows the user's bound Alipay accounts in a vertical list, or an empty-state layout when there
 * are none. On setup it creates the presenter and asks it for the list, and the result comes back
 * through bindDatas or onFailed. The list field is shared state: each reload first clears it, then
 * bindDatas appends the fresh entries. The clear-then-fetch order keeps entries from being
 * duplicated. Bind and unbind success events start the same clear-and-reload, and the title's add
 * button opens the bind screen.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.adapter.AlipayCardListAdapter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.AlipayCardListPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.AlipayCardListPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IAlipayCardListView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlipayCardListActivity extends CommonActivity implements IAlipayCardListView, BaseRefreshListener {
    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    private AlipayCardListAdapter adapter;
    private AlipayCardListPresenter alipayCardListPresenter;
    private List<AlipayInfoBean> list;
    /**
     * Passed to the bind screen under the key bank_card_person; nothing in this class assigns it
     * after its empty-string start value.
     */
    private String name = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void intDatas() {
        // The add button in the title starts AlipayCardBindActivity through the presenter, handing
        // over name as the card holder.
        commonTitle.init(getString(R.string.alipay_list_title), true, getString(R.string.btn_add_txt), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("bank_card_person", name);
                alipayCardListPresenter.startActivity(AlipayCardListActivity.this, AlipayCardBindActivity.class, bundle);
            }
        });

        list = new ArrayList<AlipayInfoBean>();
        // Pull-to-refresh and load-more are both switched off and no listener is set, so reloading
        // comes from getMsgEvent or a direct refresh() call rather than a pull gesture.
        pl_refresh.setCanRefresh(false);
        pl_refresh.setRefreshListener(null);
        pl_refresh.setCanLoadMore(false);
        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        // Created before the first fetch; every later reload in this class goes through this same
        // instance.
        alipayCardListPresenter = new AlipayCardListPresenterImpl(this, this);
        alipayCardListPresenter.getAlipayCardList();
    }

    @Override
    public void bindDatas(AlipayListBean listBean) {
        // Appends the incoming entries to list and rebuilds the adapter from it. Example: after a
        // clear, a response with 2 accounts gives a list size of 2 and shows the RecyclerView. A
        // response with 0 accounts, or a null bean, shows the empty layout instead.
        if (listBean != null) {
            if (listBean.getList().size() > 0) {
                list.addAll(listBean.getList());
            }

            if (list.size() > 0) {
                // A new adapter is attached on each non-empty result rather than the old one being
                // notified.
                adapter = new AlipayCardListAdapter(this, list);
                rcy_view.setAdapter(adapter);
                ll_empty_layout.setVisibility(View.GONE);
                rcy_view.setVisibility(View.VISIBLE);
            } else {
                ll_empty_layout.setVisibility(View.VISIBLE);
                rcy_view.setVisibility(View.GONE);
            }
        } else {
            ll_empty_layout.setVisibility(View.VISIBLE);
            rcy_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Clearing first matters because bindDatas appends; without it the previous entries would
        // appear twice.
        list.clear();
        alipayCardListPresenter.getAlipayCardList();
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void onFailed(String msg, int type) {
        // Only stops any refresh or load-more indicator; the current list and view visibility stay
        // as they were.
        onFinishLoad();
    }

    public void onFinishLoad() {
        // pl_refresh is null once the view bindings are cleared, so the guard avoids touching a
        // released view.
        if (pl_refresh != null) {
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case IEventBusType.ALIPAY_CARD_BIND_SUCCESS:
                case IEventBusType.ALIPAY_CARD_UNBIND_SUCCESS:
                    list.clear();
                    alipayCardListPresenter.getAlipayCardList();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
