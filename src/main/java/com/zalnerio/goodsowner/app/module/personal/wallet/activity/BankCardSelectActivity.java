/*
 * Lets the user pick a bank from a dictionary list and returns the choice to the calling screen as
 * an activity result. intDatas creates the presenter and requests the list once. bindDatas
 * receives it, appends it to the local list, and hands that list to a new adapter with this
 * activity as the selection listener. When the adapter reports a tapped position, onSelectBank
 * reads the same list at that index, so adapter positions and list indexes refer to the same
 * entry.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.adapter.BankCardSearchAdapter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.BankCardSearchPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.BankCardSearchPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IBankCarkSelectView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryListBean;

import java.util.ArrayList;
import java.util.List;

public class  BankCardSelectActivity extends CommonActivity implements IBankCarkSelectView, BankCardSearchAdapter.BankCardSearchListener{

    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;

    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;

    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    private BankCardSearchPresenter bankCardSearchPresenter;

    private BankCardSearchAdapter adapter;

    /**
     * Entries shown by the adapter. Their order defines the positions passed to onSelectBank.
     */
    private List<DictionaryBean> list;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bank_card_select;
    }

    @Override
    protected void intDatas() {

        commonTitle.init(getString(R.string.bank_card_select_title), true);
        list = new ArrayList<>();
        // Refresh and load more are off, so the list is fetched only by the single request made
        // below.
        pl_refresh.setCanRefresh(false);
        pl_refresh.setCanLoadMore(false);
        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        bankCardSearchPresenter = new BankCardSearchPresenterImpl(BankCardSelectActivity.this,this);
        bankCardSearchPresenter.getSelectBankList();

    }

    @Override
    public void bindDatas(DictionaryListBean bean) {
        // A null response and an empty list both show the empty placeholder instead of the list.
        if(bean!=null){
            if(bean.getList().size()>0){
                list.addAll(bean.getList());
            }
            if(list.size()>0){
                adapter = new BankCardSearchAdapter(this,list,this);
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

    public void onFinishLoad() {
        // pl_refresh is nulled when the binding is unbound, so a late callback skips the
        // indicators.
        if(pl_refresh !=null){
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }

    @Override
    public void onFailed(String message, int code) {
        onFinishLoad();
    }

    @Override
    public void onSelectBank(int position) {
        Intent intent = new Intent();
        // The caller receives the entry's value under "bank_code" and its display text under
        // "bank_name". finish() then closes this picker so that the result is delivered.
        intent.putExtra("bank_code",list.get(position).getValue());
        intent.putExtra("bank_name",list.get(position).getText());
        setResult(RESULT_OK,intent);
        finish();
    }
}
