/*
 * Shows the "my" tab: avatar, phone, unread-message mark and links to enterprise info, wallet,
 * messages, settings and a debug inspector. Each data refresh and each PERSONAL_FRAGMENT bus event
 * makes the presenter fetch user info, and getUserInfoSuccess keeps the result and fills in the
 * views. That result also stores the pay-password flag in UserBean, which walletInfo later reads
 * to choose between the wallet and the pay-password setup screen. Click handlers forward
 * navigation to the presenter's startActivity.
 */
package com.zalnerio.goodsowner.app.module.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.view.IPersonalView;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseInfoActivity;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.PersonalPersenter;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.impl.PersonalPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.message.activity.MessageActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetPayPasswordActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetUpActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.WalletActivity;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonFragment;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.UpdatePswTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;
import com.facebook.drawee.view.SimpleDraweeView;
import com.readystatesoftware.chuck.Chuck;

/**
 * PersonalFragment.java
 * <p>
 * 我的
 */
public class PersonalFragment extends CommonFragment implements IPersonalView {
    @BindView(R.id.iv_photo)
    SimpleDraweeView iv_photo;
    @BindView(R.id.tv_tel_phone)
    TextView tv_tel_phone;
    @BindView(R.id.tv_enterprise_info)
    TextView tv_enterprise_info;
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    @BindView(R.id.ll_message_layout)
    LinearLayout ll_message_layout;
    @BindView(R.id.tv_message_read)
    TextView tv_message_read;
    @BindView(R.id.tv_set_up)
    TextView tv_set_up;
    @BindView(R.id.tv_debug_info)
    TextView tv_debug_info;
    private PersonalPersenter personalPersenter;
    /**
     * Stays null until user info has loaded; viewPhoto does nothing until then.
     */
    UserInfoBean userInfo;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initWithView(View view) {
        personalPersenter = new PersonalPresenterImpl(getActivity(), this);
        // The debug-info entry shows only in a debuggable build and is hidden in every other
        // build.
        boolean isDebuggable = AppUtils.isApkDebugable(getActivity());
        if (isDebuggable) {
            tv_debug_info.setVisibility(View.VISIBLE);
        } else {
            tv_debug_info.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshDatas() {
        // The result is stored in userInfo by getUserInfoSuccess.
        personalPersenter.getUserInfo();
    }

    /**
     * 查看大图
     */
    @Override
    @OnClick(R.id.iv_photo)
    public void viewPhoto() {
        if (userInfo != null) {
            // Passes only the photo value, so the presenter decides how the large view opens.
            personalPersenter.viewPhoto(userInfo.getPhoto());
        }
    }

    /**
     * 企业信息
     */
    @Override
    @OnClick(R.id.tv_enterprise_info)
    public void enterpriseInfo() {
        // No extras are passed, so the enterprise screen must load its own data.
        personalPersenter.startActivity(getContext(), EnterpriseInfoActivity.class, null);
    }

    /**
     * 钱包
     */
    @Override
    @OnClick(R.id.tv_wallet)
    public void walletInfo() {
        // The wallet opens directly only when a pay password is set. Otherwise a toast is shown and
        // SetPayPasswordActivity opens, given a body of type SET_PAY_PSW under the key
        // update_psw_body.
        if (UserBean.isPayPwd()) {
            personalPersenter.startActivity(getContext(), WalletActivity.class, null);
        } else {
            Bundle bundle = new Bundle();
            UpdatePswBody body = new UpdatePswBody();
            body.setType(UpdatePswTypeEnum.SET_PAY_PSW.getType());
            bundle.putSerializable("update_psw_body", body);
            ToastShow.toastShow(getActivity(), "请先设置支付密码");
            personalPersenter.startActivity(getContext(), SetPayPasswordActivity.class, bundle);
        }
    }

    /**
     * 设置
     */
    @Override
    @OnClick(R.id.tv_set_up)
    public void setUp() {
        personalPersenter.startActivity(getContext(), SetUpActivity.class, null);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userBaseInfoBean) {
        // Stored before the null check, so a null result also clears the previous user info and
        // turns viewPhoto into a no-op.
        userInfo = userBaseInfoBean;
        if (userInfo != null) {
            // An empty photo value shows the bundled default avatar rather than loading a blank
            // URI.
            if (!CommonUtils.isEmpty(userInfo.getPhoto())) {
                iv_photo.setImageURI(userInfo.getPhoto());
            } else {
                iv_photo.setImageResource(R.drawable.icon_touxiangd);
            }
            tv_tel_phone.setText(userInfo.getPhone());
            // Copies the pay-password flag into UserBean, so walletInfo's choice follows the most
            // recently loaded user info.
            UserBean.setPayPwd(userInfo.isPayPwdWhether());
            // The unread mark shows only when the message status is true.
            if (userInfo.isMessageStatus()) {
                tv_message_read.setVisibility(View.VISIBLE);
            } else {
                tv_message_read.setVisibility(View.GONE);
            }
        } else {
            // With no user info the unread mark is hidden, but the avatar and phone keep whatever
            // they showed before.
            tv_message_read.setVisibility(View.GONE);
        }
    }

    /**
     * 消息中心
     */
    @Override
    @OnClick(R.id.ll_message_layout)
    public void getMessageList() {
        personalPersenter.startActivity(getContext(), MessageActivity.class, null);
    }

    @Override
    @OnClick(R.id.tv_debug_info)
    public void debugInfo() {
        // Opens the screen from Chuck's launch intent; the entry that calls this is visible only
        // in debuggable builds.
        startActivity(Chuck.getLaunchIntent(getActivity()));
    }

    @Override
    public void getMsgEvent(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            // Re-fetches user info, so the views and the pay-password flag update after a change
            // elsewhere.
            case IEventBusType.PERSONAL_FRAGMENT:
                // 刷新用户信息
                personalPersenter.getUserInfo();
                break;
            default:
                break;
        }
    }
}
