/*
 * Shows one bound Alipay account and removes it after the user confirms and enters the payment
 * password. The account arrives as the alipay_bind_info extra and is shared by the labels and the
 * presenter. The submit button hands off to the presenter's unbind dialog. The password popup
 * returns the typed value through inputValue. A successful unbind posts
 * ALIPAY_CARD_UNBIND_SUCCESS, so the list screen reloads, and then this screen closes.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.AlipayCardUnBindPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.AlipayCardUnBindPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IAlipayCardUnBindView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.widget.paypsw.InputPswBackListener;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPswPopu;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayInfoBean;

import org.greenrobot.eventbus.EventBus;

public class AlipayCardUnBindActivity extends CommonActivity implements IAlipayCardUnBindView, InputPswBackListener {
    @BindView(R.id.tv_alipay_name)
    TextView tv_alipay_name;
    @BindView(R.id.tv_alipay_num)
    TextView tv_alipay_num;

    private AlipayInfoBean alipayInfoBean;
    private AlipayCardUnBindPresenter alipayCardUnBindPresenter;
    private PayPswPopu payPswPopu;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_alipay_card_unbind;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.alipay_unbind_title), true);
        if (getIntent().getExtras() != null) {
            // Read before the presenter is built so the presenter receives the account; without
            // extras it stays null and the labels keep their layout text.
            alipayInfoBean = (AlipayInfoBean) getIntent().getExtras().get("alipay_bind_info");
            bindDatas();
        }
        alipayCardUnBindPresenter = new AlipayCardUnBindPresenterImpl(this, this, alipayInfoBean);

    }

    @Override
    public void bindDatas() {
        if (alipayInfoBean != null) {
            // Both labels are prefixed with fixed Chinese captions meaning name and Alipay
            // account.
            tv_alipay_name.setText("姓名：" + alipayInfoBean.getAlipayName());
            tv_alipay_num.setText("支付宝账户：" + alipayInfoBean.getAlicardnumber());
        }

    }

    @Override
    public void showPayPswDialog() {
        // A fresh popup is created on each call, with this activity passed in both first
        // arguments; as an InputPswBackListener it receives the typed value in inputValue.
        payPswPopu = new PayPswPopu(this, this, 2);
        payPswPopu.show();
    }

    @Override
    @OnClick(R.id.btn_submit)
    public void showUnBindDialog() {
        alipayCardUnBindPresenter.showUnbindDialog();
    }

    @Override
    public void unbindSuccess() {
        // This event is what makes AlipayCardListActivity clear and refetch its list; it is posted
        // before finish so the list is current when the user returns to it.
        EventBus.getDefault().post(new BaseEvent(IEventBusType.ALIPAY_CARD_UNBIND_SUCCESS, ""));
        finish();
    }

    @Override
    public void inputValue(String value) {
        // Sends the account id and the entered password value to the presenter.
        alipayCardUnBindPresenter.unbindCard(alipayInfoBean.getId(), value);
    }
}
