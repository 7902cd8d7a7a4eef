/*
 * Shows the user's messages in a paged pull-to-refresh list and opens a web page for the one
 * tapped. The refresh layout calls refresh and loadMore, which ask the presenter for a page. The
 * presenter answers through bindDatas or onFailed. Tapping an unread item first asks the presenter
 * to mark it read, and readMessageByIdSuccess then opens the web view. PageAction holds the
 * current page number that all of these read and change. The list instance is shared with the
 * adapter, so it is only cleared and filled in place once the adapter exists.
 */
package com.zalnerio.goodsowner.app.module.personal.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.message.adapter.MessageAdapter;
import com.zalnerio.goodsowner.app.module.personal.message.presenter.MessageListPresenter;
import com.zalnerio.goodsowner.app.module.personal.message.presenter.impl.MessageListPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.message.view.IMessageListView;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.utils.PageAction;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.base.config.ApiConfig;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends CommonActivity implements BaseRefreshListener, IMessageListView, MessageAdapter.MessageClickListener {

    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;

    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;

    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    @BindView(R.id.tv_empty_message)
    TextView tv_empty_message;

    /**
     * The adapter holds this same list object, so its contents are edited in place rather than
     * reassigned.
     */
    private List<MessageBean> list = new ArrayList<>();

    private MessageListPresenter messageListPresenter;

    private MessageAdapter adapter;

    private PageAction pageAction;

    private int currentPositon = -1;

    /**
     * Set in clickMessage before the mark-read request, and read back when that request succeeds
     * to build the detail URL.
     */
    public MessageBean currentMessageBean;

    private boolean isRefresh = false;

    /**
     * True only while a next-page request is outstanding, so a failure knows to step the page
     * back.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_message;
    }

    @Override
    protected void intDatas() {
        // The right-hand "read all" action stays hidden until bindDatas finds at least one
        // message.
        commonTitle.init(getString(R.string.message_list_title),true,getString(R.string.message_read_all), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageListPresenter.showReadAllMessageDialog();
            }
        });
        commonTitle.setRightViewVisible(false);
        list = new ArrayList<>();
        messageListPresenter = new MessageListPresenterImpl(this,this);
        pageAction = new PageAction();
        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume reloads the list, so read states changed elsewhere,
        // such as in the web view, show up on return.
        pageAction.setCurrentPage(1);
        pl_refresh.autoRefresh();
    }

    @Override
    public void bindDatas(MessageListBean listBean) {
        isLoadingMore = false;
        onFinishLoad();
        // Page 1 replaces the list, and later pages append to it.
        if (pageAction.getCurrentPage() == 1) {
            list.clear();
        }
        if (listBean != null && listBean.getList() != null) {
            list.addAll(listBean.getList());
            // Whether more pages can be loaded follows the isNotPage flag from the response. A
            // null response or a null list turns load-more off.
            pl_refresh.setCanLoadMore(listBean.isNotPage());
        } else {
            pl_refresh.setCanLoadMore(false);
        }
        // An empty result shows the empty-state text, hides the "read all" action and returns
        // before any adapter is created or notified.
        if (list == null || list.size() == 0) {
            pl_refresh.setCanLoadMore(false);
            rcy_view.setVisibility(View.GONE);
            ll_empty_layout.setVisibility(View.VISIBLE);
            tv_empty_message.setText(getString(R.string.message_empty_txt));
            commonTitle.setRightViewVisible(false);
            return;
        }
        rcy_view.setVisibility(View.VISIBLE);
        ll_empty_layout.setVisibility(View.GONE);
        // The adapter is built once around the shared list, and later pages only notify it.
        if (adapter == null) {
            adapter = new MessageAdapter(this,list,this);
            rcy_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        commonTitle.setRightViewVisible(true);
    }

    @Override
    public void readMessageByIdSuccess() {
        if (currentMessageBean != null) {
            // The detail page is a server URL built from the app host and the message id, passed
            // to the web view under the "linkUrl" key.
            String url = ApiConfig.getInstance().getAppHost() + "v1/msgDetail?msgid=" + currentMessageBean.getId();
            Bundle bundle = new Bundle();
            bundle.putString("linkUrl", url);
            messageListPresenter.startActivity(this, HtmlWebViewActivity.class, bundle);
        }
    }

    @Override
    public void readMessageAllSuccess() {
        // After all messages are marked read, the list is reloaded from the first page so every
        // item shows its new state.
        pageAction.setCurrentPage(1);
        pl_refresh.autoRefresh();
    }

    @Override
    public void refresh() {
        isLoadingMore = false;
        pageAction.setCurrentPage(1);
        // A refresh always requests page 1 and clears any pending load-more state, so a later
        // failure won't step the page back.
        messageListPresenter.getMessageList(pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void loadMore() {
        isLoadingMore = true;
        // The page is advanced before the request is sent. For example, from page 3 it asks for
        // page 4, and a failure puts it back to 3.
        pageAction.setCurrentPage(pageAction.getCurrentPage() + 1);
        messageListPresenter.getMessageList(pageAction.getCurrentPage(),pageAction.getPageSize(),false);
    }

    @Override
    public void onFailed(String msg, int type) {
        // A failure stops the spinners and steps back a failed next page. The current list is kept.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageAction.setCurrentPage(pageAction.getCurrentPage() - 1);
        }
        onFinishLoad();
    }

    public void onFinishLoad() {
        // Stops both the refresh and load-more spinners, whichever one was running.
        if (pl_refresh != null) {
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }
    @Override
    public void clickMessage(int position) {
        // The position comes from the adapter's last bind, so it is checked against the current
        // list size before use.
        if (list != null && list.size() > position) {
            currentPositon = position;
            currentMessageBean = list.get(position);
            messageListPresenter.updateMessageRead(list.get(position).getId());
        }
    }

    @Override
    public void onBackPressed() {
        // Posts a PERSONAL_FRAGMENT event with an empty payload so subscribers are told before
        // this screen closes.
        EventBus.getDefault().post(new BaseEvent(IEventBusType.PERSONAL_FRAGMENT, ""));
        finish();
    }
}
