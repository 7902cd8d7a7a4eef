/*
 * Shows closed goods sources as a paged pull-to-refresh list. lazyLoad creates a fresh list,
 * presenter and page counter, then starts a refresh. refresh and loadMore set the page and ask the
 * presenter for that page of closed-status records. bindDatas merges the reply into the shared
 * list, switches between the list and the empty view, and creates the SourceListAdapter or
 * notifies it. The delete, close and republish success callbacks all reload page 1, and a
 * SOURCE_CLOSE_REFRESH event does the same through the refresh layout.
 */
package com.zalnerio.goodsowner.app.module.goods.source.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.adapter.SourceListAdapter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.SourceListPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.impl.SourceListPresenterImpl;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISourceListView;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISourceOperationView;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonSubLazyFragment;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.SourceStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.PageAction;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.event.GoodEditEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：已关闭列表
 */
public class SourceCloseFragment extends CommonSubLazyFragment implements ISourceListView, ISourceOperationView, BaseRefreshListener {

    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;

    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;

    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    private SourceListPresenter sourceListPresenter;
    private SourceListAdapter adapter;

    /**
     * Passed by reference to the adapter, so bindDatas only clears and appends to it. Assigning a
     * new list without a new adapter would leave the adapter showing the old one.
     */
    private List<GoodsDetailBean> list = new ArrayList<>();
    private int status = SourceStatusEnum.ORDER_CLOSE.getType();
    private PageAction pageAction;


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_source_close;
    }

    @Override
    protected void lazyLoad() {

        // The new list and the null adapter go together, so the next bindDatas builds an adapter
        // around this list instead of notifying one that wraps the old list.
        list = new ArrayList<>();
        adapter = null;
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));

        sourceListPresenter = new SourceListPresenterImpl(getContext(),this);
        pageAction = new PageAction();
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
        // Starts the first load through the layout, with this fragment set as its refresh listener
        // just above.
        pl_refresh.autoRefresh();
    }

    /**
     * 加载数据
     *
     * @param listBean
     */
    @Override
    public void bindDatas(GoodsListBean listBean) {

        onFinishLoad();
        // Page 1 replaces the contents and later pages append. For example, with 20 rows shown, a
        // page 2 reply of 5 rows leaves 25.
        if (pageAction.getCurrentPage() == 1) {
            list.clear();
        }
        if (listBean != null && listBean.getList() != null) {
            list.addAll(listBean.getList());
            // Whether more pages may load comes from the reply's isNotPage(); a null reply or a
            // null list turns loading more off.
            pl_refresh.setCanLoadMore(listBean.isNotPage());
        } else {
            pl_refresh.setCanLoadMore(false);
        }

        // An empty result shows the empty layout and skips the adapter, so an adapter is only
        // created once there is at least one row.
        if (list == null || list.size() == 0) {
            pl_refresh.setCanLoadMore(false);
            rcy_view.setVisibility(View.GONE);
            ll_empty_layout.setVisibility(View.VISIBLE);
            return;
        }

        rcy_view.setVisibility(View.VISIBLE);
        ll_empty_layout.setVisibility(View.GONE);

        // The adapter is created once per list and then notified. It always uses the closed status
        // and wraps the same list.
        if (adapter == null) {
            adapter = new SourceListAdapter(getContext(),list,SourceStatusEnum.ORDER_CLOSE.getType(),this);
            rcy_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        // Refresh always restarts at page 1, which makes bindDatas clear the list.
        pageAction.setCurrentPage(1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request goes out; onFailed steps it back when the
        // request fails.
        pageAction.setCurrentPage(pageAction.getCurrentPage()+1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void onFailed(String errMsg, int errCode) {
        // Any failure past page 1 steps the page back by one. For example, a failed page 3 load
        // returns to page 2, so the next loadMore asks for page 3 again. The null check covers a
        // failure before lazyLoad has created pageAction.
        if (pageAction != null && pageAction.getCurrentPage() > 1) {
            pageAction.setCurrentPage(pageAction.getCurrentPage()-1);
        }
        onFinishLoad();
    }

    //加载完成，关闭下拉框
    public void onFinishLoad(){
        // Both finish calls run whichever gesture started the load; pl_refresh is null once the
        // view binding has been unbound.
        if(pl_refresh != null){
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }

    /**
     * 货源删除接口成功后回调
     */
    @Override
    public void deleSuccessBack(String deleId) {
        // Reloads from page 1, then posts a GoodEditEvent with type 11, empty text and the deleted
        // id.
        pageAction.setCurrentPage(1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);

        //通知其他页面该货源已删除
        GoodEditEvent goodEditEvent = new GoodEditEvent(11,"",deleId);
        EventBus.getDefault().post(goodEditEvent);
    }

    @Override
    public void closeSuccessBack() {
        // Closing a source reloads page 1 with the same request that refresh sends.
        pageAction.setCurrentPage(1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void againSuccessBack() {
        // Republishing also reloads page 1 of this list.
        pageAction.setCurrentPage(1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void getMsgEvent(BaseEvent msgEvent) {
        if(msgEvent == null) return;
        // Only SOURCE_CLOSE_REFRESH is handled; every other event type is ignored.
        if (msgEvent.getType() == IEventBusType.SOURCE_CLOSE_REFRESH) {
            //刷新已关闭列表
            pageAction.setCurrentPage(1);
            pl_refresh.autoRefresh();
        }

    }

}
