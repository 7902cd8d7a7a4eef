/*
 * Shows publish-status goods sources as a paged pull-to-refresh list, working like the closed list
 * but with publish status. A loadingMore flag records whether the pending request came from
 * loadMore, so a failure rolls the page back only in that case. bindDatas merges each reply into
 * the list the adapter wraps, and builds a new adapter whenever the RecyclerView is not holding
 * the current one. Closing a source reloads page 1, and a SOURCE_PUBLISH_REFRESH event restarts
 * the list through the refresh layout.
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
 * Description：待抢列表
 */
public class SourcePublishFragment extends CommonSubLazyFragment implements ISourceListView, ISourceOperationView, BaseRefreshListener {

    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;

    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;

    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    private SourceListPresenter sourceListPresenter;
    private SourceListAdapter adapter;

    private List<GoodsDetailBean> list = new ArrayList<>();
    private int status = SourceStatusEnum.ORDER_PUBLISH.getType();
    private PageAction pageAction;
    /**
     * True only between loadMore and the next bindDatas, onFailed or refresh.
     */
    private boolean loadingMore;


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_source_publish;
    }

    @Override
    protected void lazyLoad() {

        // The new list and the null adapter go together, so the next bindDatas wraps this list in
        // a new adapter.
        list = new ArrayList<>();
        adapter = null;
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));

        sourceListPresenter = new SourceListPresenterImpl(getContext(),this);
        pageAction = new PageAction();
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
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
        // Cleared on any reply, so a later failure cannot undo a page that already loaded.
        loadingMore = false;
        // Page 1 replaces the contents and later pages append. For example, 20 rows plus a page 2
        // reply of 5 rows gives 25.
        if (pageAction.getCurrentPage() == 1) {
            list.clear();
        }
        if (listBean != null && listBean.getList() != null) {
            list.addAll(listBean.getList());
            pl_refresh.setCanLoadMore(listBean.isNotPage());
        } else {
            pl_refresh.setCanLoadMore(false);
        }

        // An empty result shows the empty layout and disables load more before any adapter work.
        if (list == null || list.size() == 0) {
            pl_refresh.setCanLoadMore(false);
            rcy_view.setVisibility(View.GONE);
            ll_empty_layout.setVisibility(View.VISIBLE);
            return;
        }

        rcy_view.setVisibility(View.VISIBLE);
        ll_empty_layout.setVisibility(View.GONE);

        // The adapter is created once per list and then notified. It always uses the publish status and wraps the same
        // list.
        if (adapter == null || rcy_view.getAdapter() != adapter) {
            adapter = new SourceListAdapter(getContext(),list,SourceStatusEnum.ORDER_PUBLISH.getType(),this);
            rcy_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refresh() {
        // Clearing the flag means a failed refresh never moves the page.
        loadingMore = false;
        pageAction.setCurrentPage(1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void loadMore() {
        pageAction.setCurrentPage(pageAction.getCurrentPage()+1);
        // The flag is set after the page is advanced. For example, page 2 becomes 3, and if that
        // request fails onFailed returns to 2.
        loadingMore = true;
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void onFailed(String errMsg, int errCode) {
        onFinishLoad();
        // Only a failed loadMore steps the page back; a failed refresh leaves it at 1.
        if (loadingMore) {
            loadingMore = false;
            pageAction.setCurrentPage(pageAction.getCurrentPage()-1);
        }
    }

    //加载完成，关闭下拉框
    public void onFinishLoad(){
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
    }

    @Override
    public void closeSuccessBack() {
        // Closing a source reloads this list from page 1.
        pageAction.setCurrentPage(1);
        sourceListPresenter.getOrderListByStatus(status,pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void againSuccessBack() {

    }

    @Override
    public void getMsgEvent(BaseEvent msgEvent) {
        if(msgEvent == null) return;
        if(msgEvent.getType() == IEventBusType.SOURCE_PUBLISH_REFRESH) {
            //刷新待抢列表
            if (null != pl_refresh) {
                pageAction.setCurrentPage(1);
                pl_refresh.autoRefresh();
            }
        }
    }

}
