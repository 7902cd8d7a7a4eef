/*
 * Lets the user pay an order's freight, either from the wallet balance after a password dialog or
 * with a pay method handed to PayMethodInteractor. The amount, order id and type come from the
 * launching intent, and the pay methods and the wallet balance load at the same time. Whichever of
 * the two arrives second decides what the adapter shows, and the first method starts selected.
 * Results come back through the paySuccess callback, EventBus PayBackEvent messages and
 * onActivityResult extras. Every success path ends the same way: it posts the refresh event chosen
 * by type and finishes the screen.
 */
package com.zalnerio.goodsowner.app.module.goods.source.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.adapter.PayMethodsListAdapter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.PayMethodInteractor;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.impl.PayMethodInteractorImpl;
import com.zalnerio.goodsowner.app.module.goods.source.view.IPayGoodsView;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetPayPasswordActivity;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.UpdatePswTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.common.utils.NetUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.paypsw.InputPswBackListener;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPswPopu;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.base.config.ApiConfig;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.event.PayBackEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayResult;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BalancePayBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WalletInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayGoodsActivity extends CommonActivity implements IPayGoodsView, PayMethodInteractor.OrderPayListener{
    @BindView(R.id.tv_pay_price_value) TextView tv_pay_price_value;
    @BindView(R.id.tv_total_price_value) TextView tv_total_price_value;
    @BindView(R.id.tv_pay_btn) TextView tv_pay_btn;
    @BindView(R.id.tv_service_protocol) TextView tv_service_protocol;
    @BindView(R.id.rcy_view) RecyclerView rcy_view;
    private PayMethodsListAdapter adapter;
    private PayMethodInteractor payMethodInteractor;
    /**
     * Read from the intent in intDatas. orderId is sent as the supply id on both pay paths, and
     * freightPrice is both the displayed amount and the money sent for a wallet payment.
     */
    private String orderId = "";
    private String freightPrice = "";
    /**
     * Picks the event posted on success: 1 and 2 each post their own event, and any other value
     * posts none before finishing.
     */
    private int type = 0;
    /**
     * Stays null until getPayMethodsSuccess receives a non-empty list; payGoods checks this before
     * reading the selection.
     */
    private List<DictionaryBean> list;
    private PayPswPopu payPswPopu;
    private BalancePayBody balancePayBody;
    private WalletApiService walletApiService;
    /**
     * Stays empty until the wallet call succeeds, so an adapter built before then is given the
     * empty string.
     */
    private String balance = "";
    @Override
    protected int getContentViewResId(){
        return R.layout.activity_pay_goods;
    }

    @Override
    protected void intDatas(){
        // Must be created before getBalance, which uses it straight away.
        walletApiService = RetrofitClient.getInstance(this).create(WalletApiService.class);
        // Runs asynchronously; the pay-method list is built again when the balance comes after it.
        getBalance();
        payMethodInteractor=new PayMethodInteractorImpl(this,this);
        commonTitle.init(getString(R.string.pay_goods_title), true);
        orderId = getIntent().getStringExtra("orderId");
        freightPrice = getIntent().getStringExtra("freightPrice");
        type = getIntent().getIntExtra("type",0);
        // Both labels show the same freightPrice, prefixed with the currency string.
        tv_pay_price_value.setText(getString(R.string.doller) +freightPrice);
        tv_total_price_value.setText(getString(R.string.doller) +freightPrice);


        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        payMethodInteractor.getPayMethodsList();
        // One body is reused; each password entry overwrites its money, password and supply id
        // before the wallet call.
        balancePayBody = new BalancePayBody();
    }

    //获取余额
    private void getBalance() {
        // When offline, checkNet shows a toast and returns false, so balance just stays empty.
        if (checkNet(this)) {
            RetrofitClient.getInstance(this).execute(walletApiService.getWalletInfo(),
                    new ObserverWrapper<BaseResponse<WalletInfoBean>>(this, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<WalletInfoBean> response){
                    if (response != null) {
                      // Any status other than the OK code leaves balance unchanged.
                      if(response.getStatus() ==  AppStatusCodeEnum.OK.getCode()){
                          // A cash balance of 12.5, for example, becomes the text "12.5元".
                          balance = response.getData().getCashbalance() + "元";
                          // The pay methods may have come first: show them again with the balance.
                          if (adapter != null) {
                              // Carries the user's choice into the new adapter: if row 2 was
                              // picked before the balance arrived, row 2 stays selected. When
                              // adapter is null, getPayMethodsSuccess will build it later with
                              // this balance.
                              int selected = adapter.getSelectPositon();
                              adapter = new PayMethodsListAdapter(PayGoodsActivity.this, list, balance);
                              adapter.setSelectPositon(selected);
                              rcy_view.setAdapter(adapter);
                          }
                      }
                    }
                }
            });
        }
    }


    /**
     * 立即支付
     */
    @OnClick(R.id.tv_pay_btn)
    public void payGoods(){
        // Without a pay password nothing is paid; the user is sent to SetPayPasswordActivity with
        // a SET_PAY_PSW body under "update_psw_body".
        if (UserBean.isPayPwd()) {
            // A selection of -1 means no method is chosen.
            if(list != null && adapter != null && adapter.getSelectPositon() != -1){
                int postion = adapter.getSelectPositon();
                // Each entry's value must be decimal text, since parseInt throws otherwise. A
                // value of 3 goes through the password dialog and the wallet API; every other
                // value goes to the interactor with the order id.
                if(Integer.parseInt(list.get(postion).getValue()) == 3){
                    showPayPswDialog(); //余额弹出框
                }else {
                    payMethodInteractor.payOrder(Integer.parseInt(list.get(postion).getValue()), orderId);
                }
            }else {
                ToastShow.toastShow(this, "请选择支付方式");
            }
        }else {
            Bundle bundle = new Bundle();
            UpdatePswBody body=new UpdatePswBody();
            body.setType(UpdatePswTypeEnum.SET_PAY_PSW.getType());
            bundle.putSerializable("update_psw_body", body);
            ToastShow.toastShow(this,"请先设置支付密码");
            payMethodInteractor.startActivity(this,SetPayPasswordActivity.class,bundle);
        }
    }

    @Override
    public void paySuccess() {
        // Same events as payWalletSuccess: type 1 posts SOURCE_RECEIVE_REFRESH and type 2 posts
        // PAY_BACK_TO_SOURCE_DETAIL.
        if (type == 1) {
            EventBus.getDefault().post(new BaseEvent(IEventBusType.SOURCE_RECEIVE_REFRESH, "支付成功"));
        } else if (type == 2) {
            EventBus.getDefault().post(new BaseEvent(IEventBusType.PAY_BACK_TO_SOURCE_DETAIL, "支付成功"));
        }
        finish();
    }

    @Override
    @OnClick(R.id.tv_service_protocol)
    public void viewProtocol(){
        if (ClickUtils.isFastClick()) {
            // The app host plus the protocol path is opened in HtmlWebViewActivity under the
            // "linkUrl" key.
            String url =ApiConfig.getInstance().getAppHost() +"v1/getPubProtocol?code=DLLXXFJYXY";
            Bundle bundle =new Bundle();
            bundle.putString("linkUrl", url);
            payMethodInteractor.startActivity(this,HtmlWebViewActivity.class,bundle);
        }
    }


    @Override
    public void getPayMethodsSuccess(DictionaryListBean dictionaryListBean){
        // A null or empty list disables the pay button. Otherwise the first row is preselected, so
        // payGoods always has a selection to read.
        if(dictionaryListBean != null && dictionaryListBean.getList() != null && dictionaryListBean.getList().size() > 0){

            list = dictionaryListBean.getList();
            // The balance may still be empty here; getBalance rebuilds the adapter once the value
            // arrives.
            adapter = new PayMethodsListAdapter(this,list,balance);
            adapter.setSelectPositon(0);
            rcy_view.setAdapter(adapter);
            tv_pay_btn.setEnabled(true);
        }else {
            ToastShow.toastShow(this, getString(R.string.pay_list_empty));
            tv_pay_btn.setEnabled(false);
        }
    }



    /**
     * Runs on the main thread because it shows toasts and may finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(PayBackEvent event){
        if (event != null) {
            switch (event.getType()){
                // paySuccess finishes the screen, and the toast is still shown afterwards.
                case IEventBusType.WX_PAY_SUCCESS:
                    paySuccess();
                    ToastShow.toastShow(this,"支付成功");
                    break;
                case IEventBusType.WX_PAY_FAILED:
                    ToastShow.toastShow(this,event.getMessage());
                    break;
                case IEventBusType.ZFB_PAY_INFO_BACK: //支付宝结果
                    if(event.getPayResult()!=null){
                        // Only the status is compared; resultInfo is only logged.
                        PayResult payResult = new PayResult(event.getPayResult());
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        LoggerUtils.e("OrderPayMethodActivity","resultInfo"+resultInfo + "==resultStatus"+resultStatus);
                        if (TextUtils.equals(resultStatus, "9000")) {
                            paySuccess();
                            ToastShow.toastShow(this,"支付成功");
                        } else {
                            ToastShow.toastShow(this,"支付失败");
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /***
     * 支付结果返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        if (data != null) {
            // Compared ignoring case; a value other than the three below is ignored and leaves the
            // screen open.
            String payResult = data.getExtras().getString("pay_result");
            String str;
            if (payResult.equalsIgnoreCase("success")) {
                str = "支付成功";
                paySuccess();
                ToastShow.toastShow(this,str);
            }else if (payResult.equalsIgnoreCase("fail")) {
                str = "支付失败";
                ToastShow.toastShow(this,str);
            }else if (payResult.equalsIgnoreCase("cancel")) {
                str = "用户取消";
                ToastShow.toastShow(this,str);
            }
        }
    }


    /**
     * 输入支付密码
     */
    private void showPayPswDialog() {
        payPswPopu = new PayPswPopu(this, new InputPswBackListener() {
            @Override
            public void inputValue(String value) {
                // Runs when the dialog returns the entered password: the body gets the freight
                // amount, the password and the order id, and is sent right away.
                balancePayBody.setMoney(freightPrice);
                balancePayBody.setPassword(value);
                balancePayBody.setSupplyid(orderId);
                walltePay(balancePayBody);
            }
        },3);
        payPswPopu.show();
    }

    /**
     * 余额支付运费
     * @param body
     */
    private void walltePay(BalancePayBody body) {
        if (checkNet(this) && checkNet(this)) {
            RetrofitClient.getInstance(this).execute(walletApiService.payWallet(body), new ObserverWrapper<BaseResponse<BaseBean>>(this, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> s) {
                    // Wallet payments succeed on the payWalletOK code, not the OK code used by
                    // getBalance. Any other status shows the server's message.
                    if (s != null && s.getStatus() == AppStatusCodeEnum.payWalletOK.getCode()) {
                        ToastShow.toastShow(PayGoodsActivity.this, "请到运单中查看运单详情");
                        payWalletSuccess();
                    } else {
                        ToastShow.toastShow(PayGoodsActivity.this, s.getMessage());
                    }
                }
            });
        }
    }

    /***
     * 余额支付成功
     */
    private void payWalletSuccess(){
        // Mirrors paySuccess: posts the event chosen by type, then closes the screen.
        if (type == 1) {
            EventBus.getDefault().post(new BaseEvent(IEventBusType.SOURCE_RECEIVE_REFRESH, "支付成功"));
        } else if (type == 2) {
            EventBus.getDefault().post(new BaseEvent(IEventBusType.PAY_BACK_TO_SOURCE_DETAIL, "支付成功"));
        }
        finish();
    }

    /***
     * 检验网络
     */
    public boolean checkNet(Context context) {
        // Returns true when online; otherwise shows the check_net toast and returns false.
        if (NetUtils.checkNetwork(context)) {
            return true;
        } else {
            ToastShow.toastShow(context, R.string.check_net);
        }
        return false;
    }
}
