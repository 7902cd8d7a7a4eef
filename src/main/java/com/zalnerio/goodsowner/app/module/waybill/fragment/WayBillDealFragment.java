/*
 * Shows a paged list of waybills with the TAB_DEAL status, set up only when lazyLoad runs.
 * lazyLoad creates the presenter and paging state, registers this fragment for pull-to-refresh
 * callbacks and starts a refresh. refresh() fetches page 1 and loadMore() the next one, and
 * bindDatas places each reply into the shared list. onFailed undoes a page step that failed. A
 * WAY_BILL_DEAL_REFRESH event reloads from page 1.
 */
package com.zalnerio.goodsowner.app.module.waybill.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.waybill.adapter.WayBillListAdapter;
import com.zalnerio.goodsowner.app.module.waybill.presenter.WayBillListPresenter;
import com.zalnerio.goodsowner.app.module.waybill.presenter.impl.WayBillListPresenterImpl;
import com.zalnerio.goodsowner.app.module.waybill.view.IWayBillListView;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonSubLazyFragment;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.WayBillTabEnum;
import com.zalnerio.goodsowner.core.common.utils.PageAction;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待成交
 *
 */

public class WayBillDealFragment extends CommonSubLazyFragment implements IWayBillListView, BaseRefreshListener {
    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;

    //数据为空时显示
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    private WayBillListPresenter wayBillListPresenter;
    /**
     * The adapter holds this same list, so rows added or cleared here show up after
     * notifyDataSetChanged.
     */
    private List<GoodsDetailBean> list = new ArrayList<>();
    private WayBillListAdapter adapter;
    /**
     * Created in lazyLoad; refresh, loadMore, bindDatas and onFailed all read it, so they need
     * lazyLoad to have run.
     */
    private PageAction pageAction;
    /**
     * Passed with each request and to the adapter.
     */
    private int status = WayBillTabEnum.TAB_DEAL.getType();


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_way_bill_deal;
    }

    @Override
    protected void lazyLoad() {
        list = new ArrayList<>();
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));
        wayBillListPresenter = new WayBillListPresenterImpl(getContext(), this);
        pageAction = new PageAction();
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
        pl_refresh.autoRefresh();
    }


    @Override
    public void bindDatas(GoodsListBean listBean) {
        // Stops the indicators first; this is safe after unbind because onFinishLoad checks for a
        // null layout itself.
        this.onFinishLoad();
        if (pl_refresh == null) {
            return;
        }
        // Page 1 replaces the rows, later pages extend them, e.g. 10 rows plus 4 from page 2 gives
        // 14.
        if (pageAction.getCurrentPage() == 1) {
            list.clear();
        }
        if (listBean != null && listBean.getList() != null) {
            list.addAll(listBean.getList());
            // The reply's isNotPage flag alone sets whether another page may be requested.
            pl_refresh.setCanLoadMore(listBean.isNotPage());
        } else {
            pl_refresh.setCanLoadMore(false);
        }

        if (list != null && list.size() != 0) {
            rcy_view.setVisibility(View.VISIBLE);
            ll_empty_layout.setVisibility(View.GONE);
            // Builds a new adapter only when none exists or the RecyclerView holds another one;
            // otherwise the shared list is already updated and only a redraw is needed.
            if (adapter == null || rcy_view.getAdapter() != adapter) {
                adapter = new WayBillListAdapter(getContext(), list, status);
                rcy_view.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // No rows means no load more, and the empty view replaces the list.
            pl_refresh.setCanLoadMore(false);
            rcy_view.setVisibility(View.GONE);
            ll_empty_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void refresh() {
        // Setting page 1 makes bindDatas clear the old rows when the reply comes.
        pageAction.setCurrentPage(1);
        wayBillListPresenter.getWayBillListByStatus(status, pageAction.getCurrentPage(), pageAction.getPageSize(), false);
    }

    @Override
    public void loadMore() {
        // The page moves up before the request; onFailed moves it back if the request fails, e.g.
        // 2 to 3 and back to 2.
        pageAction.setCurrentPage(pageAction.getCurrentPage() + 1);
        wayBillListPresenter.getWayBillListByStatus(status, pageAction.getCurrentPage(), pageAction.getPageSize(), false);
    }


    @Override
    public void onFailed(String message, int type) {
        // Stops the indicators and steps back a page that did not load; the shown rows are kept.
        if (pageAction.getCurrentPage() > 1) {
            pageAction.setCurrentPage(pageAction.getCurrentPage() - 1);
        }
        this.onFinishLoad();
    }


    /**
     * Stops both indicators, since either kind of load may be in progress.
     */
    public void onFinishLoad() {
        if (pl_refresh != null) {
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }


    //更新数据
    @Override
    public void getMsgEvent(BaseEvent event) {
        // No finishing-activity check here; a matching event with bound views resets to page 1 and
        // starts a refresh.
        if (event != null && event.getType() == IEventBusType.WAY_BILL_DEAL_REFRESH && pl_refresh != null) {
            pageAction.setCurrentPage(1);
            pl_refresh.autoRefresh();
        }
    }
}
