/*
 * Shows a paged list of account bills in a pull-to-refresh RecyclerView, loaded through
 * AccountBillListPresenterImpl, with an empty-state layout when nothing is returned. PageAction
 * holds the current page: refresh resets it to 1, loadMore advances it, bindDatas clears the list
 * only for page 1 before appending, and onFailed rolls back a page that loadMore advanced.
 * onResume resets the page to 1 and triggers the layout's autoRefresh, so the list reloads each
 * time the screen comes back to the foreground.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.adapter.AccountBillAdapter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.AccountBillListPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.AccountBillListPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IAccountBillListView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.utils.PageAction;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillListBean;

import java.util.ArrayList;
import java.util.List;

public class AccountBillActivity extends CommonActivity implements BaseRefreshListener, IAccountBillListView {

    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;
    @BindView(R.id.tv_empty_message)
    TextView tv_empty_message;
    /**
     * The page counter that bindDatas reads to decide whether to replace the rows or append to
     * them.
     */
    private PageAction pageAction;
    /**
     * The adapter holds this list by reference and it is changed in place, so it must not be
     * replaced once the adapter exists.
     */
    private List<AccountBillListBean> list = new ArrayList<>();
    private AccountBillAdapter adapter;
    private int currentPositon = -1;

    @Override
    protected int getContentViewResId() {
        // Reuses the message screen layout, so every bound id must exist in that layout.
        return R.layout.activity_message;
    }

    private AccountBillListPresenter accountBillListPresenter;

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.wallet_withdraw_detail), true);
        list = new ArrayList<>();
        accountBillListPresenter = new AccountBillListPresenterImpl(this,this);
        pageAction = new PageAction();
        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        // This activity receives the refresh and loadMore callbacks.
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
    }
    @Override
    public void refresh() {
        // Resetting to 1 makes bindDatas clear the old rows when the first page arrives.
        pageAction.setCurrentPage(1);
        accountBillListPresenter.getMessageList(pageAction.getCurrentPage(), false);
    }

    @Override
    public void loadMore() {
        // The page number is advanced before the request and is changed back in onFailed.
        pageAction.setCurrentPage(pageAction.getCurrentPage() + 1);
        accountBillListPresenter.getMessageList(pageAction.getCurrentPage(), false);
    }
    @Override
    public void onFailed(String msg, int event) {
        // A failure stops the loading indicators and steps back a page advanced by loadMore;
        // the rows already shown stay.
        if (pageAction.getCurrentPage() > 1) {
            pageAction.setCurrentPage(pageAction.getCurrentPage() - 1);
        }
        onFinishLoad();
    }
    /**
     * 下拉和上拉方法结束监听
     */
    public void onFinishLoad() {
        // The null check covers callbacks that arrive after unbind has cleared the views.
        if (pl_refresh != null) {
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }

    @Override
    public void bindDatas(AccountBillBean listBean) {
        onFinishLoad();
        // Example: after refresh the page is 1, so the old rows are dropped; after one loadMore
        // the page is 2, so the new rows are appended.
        if (pageAction.getCurrentPage() == 1) {
            list.clear();
        }
        if (listBean != null && listBean.getList() != null) {
            list.addAll(listBean.getList());
            // Loading more stays possible only while the response reports a next page.
            pl_refresh.setCanLoadMore(listBean.isNextPage());
        } else {
            pl_refresh.setCanLoadMore(false);
        }

        // Emptiness is judged on the accumulated list, so an empty later page keeps the earlier
        // rows on screen.
        if (list == null || list.size() == 0) {
            pl_refresh.setCanLoadMore(false);
            rcy_view.setVisibility(View.GONE);
            ll_empty_layout.setVisibility(View.VISIBLE);
            tv_empty_message.setText(getString(R.string.message_empty_txt));
            // The right-hand title action is hidden when there is nothing to show and restored in
            // the other branch.
            commonTitle.setRightViewVisible(false);
        } else {
            rcy_view.setVisibility(View.VISIBLE);
            ll_empty_layout.setVisibility(View.GONE);
            // The adapter is built once over the accumulated list and then notified.
            if (adapter == null) {
                adapter = new AccountBillAdapter(this, list);
                rcy_view.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            commonTitle.setRightViewVisible(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is reset before autoRefresh so that the reload replaces the list.
        pageAction.setCurrentPage(1);
        pl_refresh.autoRefresh();
    }
}
