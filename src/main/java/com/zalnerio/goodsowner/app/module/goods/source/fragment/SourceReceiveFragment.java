/*
 * Shows goods sources in the order-receiving status as a paged, pull-to-refresh list. lazyLoad
 * builds the presenter and paging and starts a refresh. refresh and loadMore request a page from
 * SourceListPresenter, which answers through bindDatas or onFailed. Both of those stop the
 * indicators, then either merge the page into the shared list or undo a failed page step. The
 * PageAction page number and the loadingMore flag tie each request to its reply.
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
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 接单中货源列表
 */
public class SourceReceiveFragment extends CommonSubLazyFragment implements ISourceListView, ISourceOperationView ,BaseRefreshListener{


    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    private PageAction pageAction;
    private SourceListPresenter sourceListPresenter;
    private SourceListAdapter adapter;
    private List<GoodsDetailBean> list = new ArrayList<>();
    private int status = SourceStatusEnum.ORDER_RECEIVER.getType();
    /**
     * True only while a load-more request is pending, so onFailed knows the page counter was
     * advanced and must be stepped back.
     */
    private boolean loadingMore = false;
    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_source_receive;
    }

    @Override
    protected void lazyLoad() {
        list = new ArrayList<>();
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));
        sourceListPresenter = new SourceListPresenterImpl(getContext(),this);
        pageAction = new PageAction();
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
        pl_refresh.autoRefresh();
    }

    @Override
    public void bindDatas(GoodsListBean listBean) {
        onFinishLoad();
        loadingMore = false;
        // Page 1 means a refresh or reload, so the old rows are dropped; later pages are appended.
        // For example, page 1 with 10 rows gives 10, then page 2 with 10 more gives 20.
        if(pageAction.getCurrentPage() == 1){
            list.clear();
        }
        if(listBean != null && listBean.getList() != null){
            list.addAll(listBean.getList());
            // Load-more stays enabled only as far as the response's isNotPage flag allows; a
            // missing body or list turns it off.
            pl_refresh.setCanLoadMore(listBean.isNotPage());
        }else {
            pl_refresh.setCanLoadMore(false);
        }
        // Emptiness is judged on the merged list, not on the page. An empty page 3 after 20 rows
        // still shows the list, while an empty first page hides it and shows the empty layout.
        if(list == null || list.size() == 0){
            pl_refresh.setCanLoadMore(false);
            rcy_view.setVisibility(View.GONE);
            ll_empty_layout.setVisibility(View.VISIBLE);
        }else {
            rcy_view.setVisibility(View.VISIBLE);
            ll_empty_layout.setVisibility(View.GONE);

            // An adapter is built when the view has none yet; later responses only refresh it.
            if(adapter == null || rcy_view.getAdapter() != adapter){
                // The adapter is also rebuilt when the RecyclerView holds some other adapter, so
                // the view ends up bound to this fragment's list with the ORDER_RECEIVER type.
                adapter = new SourceListAdapter(getContext(),list, SourceStatusEnum.ORDER_RECEIVER.getType(),this);
                rcy_view.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refresh() {
        loadingMore = false;
        pageAction.setCurrentPage(1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request so the request asks for the new page. For
        // example, page 2 becomes 3, and if that fails, onFailed sets it back to 2.
        pageAction.setCurrentPage(pageAction.getCurrentPage() + 1);
        loadingMore = true;
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void onFailed(String message, int event) {
        // A failure stops the indicators and steps back a failed load-more page; the list already
        // shown stays as it is.
        onFinishLoad();
        if(loadingMore){
            loadingMore = false;
            pageAction.setCurrentPage(pageAction.getCurrentPage() - 1);
        }
    }


    public void onFinishLoad(){
        // unbind nulls the bound views, so a reply handled after that stops the indicators only
        // while the layout still exists.
        if(pl_refresh != null){
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }

    }
    @Override
    public void deleSuccessBack(String deleId) {

    }

    @Override
    public void closeSuccessBack() {
        // After an order is closed, page 1 is fetched again without the refresh animation;
        // bindDatas then clears and rebuilds the list because the page is 1.
        pageAction.setCurrentPage(1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void againSuccessBack() {

    }

    @Override
    public void getMsgEvent(BaseEvent event) {
        // Only SOURCE_RECEIVE_REFRESH events reload this list, and the page is set to 1 first so
        // the reload starts from the top.
        if(event != null && event.getType() == IEventBusType.SOURCE_RECEIVE_REFRESH){
            pageAction.setCurrentPage(1);
            pl_refresh.autoRefresh();
        }
    }
}
