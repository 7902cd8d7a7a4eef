/*
 * Lets the user search drivers by text, page through the results with pull-to-refresh, pick one
 * row and send the order to that driver. CarSourceBody carries the search text and page index to
 * the presenter. refresh and search reset the page to 0 and loadMore increments it, so bindDatas
 * replaces the rows for page 0 and appends them otherwise. The selected row index is kept here,
 * pushed into the adapter on each bind and cleared on a fresh first page. It also enables the send
 * button, and a successful send closes the screen.
 */
package com.zalnerio.goodsowner.app.module.goods.source.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.adapter.SearchDriverListAdapter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.SearchDriverListPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.impl.SearchDriverListPresenterImpl;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISearchDriverListView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.PageAction;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarSourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.SendDriverBody;

import java.util.ArrayList;
import java.util.List;

public class SearchDriverListActivity extends CommonActivity implements ISearchDriverListView ,BaseRefreshListener, SearchDriverListAdapter.SearchDriverListListener{

    @BindView(R.id.et_search_value) EditText et_search_value;
    @BindView(R.id.iv_search_img) ImageView iv_search_img;
    @BindView(R.id.tv_right_btn) TextView tv_right_btn;
    @BindView(R.id.pl_refresh) PullToRefreshLayout pl_refresh;
    @BindView(R.id.rcy_view) RecyclerView rcy_view;
    @BindView(R.id.btn_send) Button btn_send;
    @BindView(R.id.ll_empty_layout) LinearLayout ll_empty_layout; //暂无数据
    private CarSourceBody body;
    /**
     * The adapter is given this same list object, so bindDatas changes it in place rather than
     * replacing it.
     */
    private List<DriverBean> list = new ArrayList<>();
    private SearchDriverListAdapter adapter;
    private SearchDriverListPresenter searchDriverListPresenter;
    private String orderId;
    private SendDriverBody sendBody;
    /**
     * -1 means no driver is selected; sendToDriver then does nothing.
     */
    private int selectPostion = -1;
    /**
     * True only while a next-page request is outstanding, so onFailed knows whether to roll the
     * page back.
     */
    private boolean loadingMore = false;
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_search_driver_list;
    }

    @Override
    protected void intDatas() {
        orderId = getIntent().getStringExtra("orderId");
        commonTitle.init(getString(R.string.search_driver_title), true);
        body =new CarSourceBody();
        // Pages count from 0, with PAGE_MAX rows requested per page.
        body.setCurrentPage(0);
        body.setEachPage(PageAction.PAGE_MAX);
        list = new ArrayList<>();
        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        searchDriverListPresenter =new SearchDriverListPresenterImpl(this,this);
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
        pl_refresh.autoRefresh();
        et_search_value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    searchDriver();
                    return true;
                }
                return false;
            }
        });
        // Stays disabled until onSelectItem reports a row.
        btn_send.setEnabled(false);
    }

    /***
     * 获取司机列表
     * @param listBean
     */
    @Override
    public void bindDatas(DriverListBean listBean) {
        loadingMore = false;
        if (pl_refresh != null) {
            onFinishLoad();
            // Page 0 is a fresh search. Rows from earlier pages are dropped and the selection is
            // reset, so an index into the old rows can't point at a different driver.
            if (body.getCurrentPage() == 0) {
                list.clear();
                selectPostion = -1;
                btn_send.setEnabled(false);
            }
            if (listBean != null && listBean.getList() != null) {
                list.addAll(listBean.getList());
                // The response's isNotPage flag decides whether pull-up loading stays on; a
                // missing list turns it off.
                pl_refresh.setCanLoadMore(listBean.isNotPage());
            } else {
                pl_refresh.setCanLoadMore(false);
            }
            // An empty result shows the empty layout and turns off loading more.
            if (list == null || list.size() == 0) {
                pl_refresh.setCanLoadMore(false);
                rcy_view.setVisibility(View.GONE);
                ll_empty_layout.setVisibility(View.VISIBLE);
            } else {
                rcy_view.setVisibility(View.VISIBLE);
                ll_empty_layout.setVisibility(View.GONE);
                // The adapter is built once and given the current selection, so a
                // selection survives appended pages.
                if (adapter == null) {
                    adapter = new SearchDriverListAdapter(this,list,this);
                    rcy_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                adapter.setSelectPostion(selectPostion);
            }
        }
    }

    //搜索
    @Override
    @OnClick({R.id.et_search_value,R.id.iv_search_img})
    public void searchDriver(){
        // Searching always starts again from page 0 with the current text.
        body.setInformation(et_search_value.getText().toString());
        body.setCurrentPage(0);
        pl_refresh.autoRefresh();
    }

    //发送司机成功
    @Override
    public void sendToDriverSuccess() {
        finish();
    }

    //发送给所选司机
    @Override
    @OnClick(R.id.btn_send)
    public void sendToDriver(){
        if(ClickUtils.isFastClick()){
            // Guards against a selection that is unset or outside the current rows.
            if(selectPostion == -1 || list == null || selectPostion >= list.size()){
                return;
            }
            DriverBean bean = list.get(selectPostion);
            if(bean != null){
                sendBody = new SendDriverBody();
                sendBody.setSupply(orderId);
                sendBody.setPhone(bean.getPhone());
                // The driver id is both put in the body and passed separately to the presenter,
                // next to the order id and the driver's phone.
                sendBody.setId(bean.getDriverid());
                searchDriverListPresenter.sendToDriver(sendBody,bean.getDriverid());
            }
        }
    }

  /******
     * 下拉刷新
     */
    @Override
    public void refresh() {
        loadingMore = false;
        body.setCurrentPage(0);
        searchDriverListPresenter.searchDriver(body);
    }

    /***
     * 上拉加载更多
     */
    @Override
    public void loadMore() {
        // For example, with pages 0 to 2 loaded the current page is 2, so this requests page 3.
        int pageIndex = body.getCurrentPage();
        pageIndex = pageIndex + 1;
        body.setCurrentPage(pageIndex);
        loadingMore = true;
        searchDriverListPresenter.searchDriver(body);
    }

    /****
     * 结束刷新
     */
    public void onFinishLoad() {
        if (pl_refresh != null) {
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }
    /***
     * 失败
     */
    @Override
    public void onFailed(String msg, int requtestType) {
        // On failure the loaded list and selection stay as they were; the refresh indicators
        // stop and a failed next page is requested again on the next load.
        if (loadingMore && body.getCurrentPage() > 0) {
            // If loadMore had moved the page from 1 to 2 and that request fails, the page goes
            // back to 1, and the next loadMore asks for 2 again.
            body.setCurrentPage(body.getCurrentPage() - 1);
        }
        loadingMore = false;
        onFinishLoad();
    }

    @Override
    public void onSelectItem(int position) {
        selectPostion = position;
        // A position of -1 clears the choice and disables sending.
        if(position != -1){
            btn_send.setEnabled(true);
        }else {
            btn_send.setEnabled(false);
        }
    }
}
