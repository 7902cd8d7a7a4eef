/*
 * Shows the user's company profile screen: the avatar, a QR code page, and the company and
 * personal certification statuses. On every resume it asks the presenter for user info.
 * getUserInfoSuccess caches the result and paints both status texts, and the two certification
 * rows later read that cached bean to pass the right verify status to the next screen. An avatar
 * tap first requests the camera permission; on success the presenter opens the picker, the chosen
 * image returns in onActivityResult and is uploaded, and uploadSuccess shows it and tells the
 * personal fragment to refresh. A certification push event triggers a fresh fetch.
 */
package com.zalnerio.goodsowner.app.module.personal.info.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.EnterpriseInfoPresenter;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.impl.EnterpriseInfoPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.info.view.IEnterpriseInfoView;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.IPermissionRequestCode;
import com.zalnerio.goodsowner.core.common.constant.enums.VerifyStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.GlideUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业信息
 */
public class EnterpriseInfoActivity extends CommonActivity implements IEnterpriseInfoView {

    @BindView(R.id.ll_photo_layout)
    LinearLayout ll_photo_layout;

    @BindView(R.id.ll_qr_code_layout)
    LinearLayout ll_qr_code_layout;

    @BindView(R.id.iv_photo)
    SimpleDraweeView iv_photo;

    @BindView(R.id.ll_enterprise_cer_layout)
    LinearLayout ll_enterprise_cer_layout;

    @BindView(R.id.tv_certification_status)
    TextView tv_certification_status;
    @BindView(R.id.ll_enterprise_person_layout)
    LinearLayout ll_enterprise_person_layout;

    @BindView(R.id.tv_certification_preson_status)
    TextView tv_certification_preson_status;

    /**
     * Created in intDatas and used on every resume, on each click handler and by the event
     * handler.
     */
    private EnterpriseInfoPresenter enterpriseInfoPresenter;

    /**
     * Last image picked for the avatar; only its cropped path is used, for the upload.
     */
    private LocalMedia localMedia;

    /**
     * Cached from the latest getUserInfoSuccess. It is null until the first fetch returns, and
     * while it is null both certification rows ignore taps.
     */
    private UserInfoBean userInfoBean;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_enterprise_info;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.personal_enterprise_info), true);
        enterpriseInfoPresenter = new EnterpriseInfoPresenterImpl(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so a status changed on a certification screen shows as soon
        // as the user comes back here.
        enterpriseInfoPresenter.getUserInfo();
    }

    @OnClick(R.id.ll_photo_layout)
    public void uploadPhoto() {
        // The picker is not opened here; it starts from permissionSuccess once the camera
        // permission is granted.
        startCameraPermission();
    }

    @OnClick(R.id.ll_qr_code_layout)
    public void uploadWeb() {
        // Reads the stored user only for its phone number, which is appended as the username value
        // of the page address. The page opens in the in-app web view through the linkUrl extra.
        UserInfoBean userBean = SPUtils.getUser(this);
        Intent intent = new Intent(this, HtmlWebViewActivity.class);
        intent.putExtra("linkUrl", "http://qr.liantu.com/api.php?&logo=http://cdn.brand.example/images/logo.png&text=http://portal.example/page/register.html?username=" + userBean.getPhone());
        startActivity(intent);
    }

    @OnClick(R.id.ll_enterprise_cer_layout)
    public void enterpriseCertification() {
        // Taps are ignored until user info has loaded, because the next screen needs the
        // enterprise verify status from it.
        if (userInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("verifystatus", userInfoBean.getVerifystatus());
            enterpriseInfoPresenter.startActivity(this, EnterpriseCertificationActivity.class, bundle);
        }
    }

    @OnClick(R.id.ll_enterprise_person_layout)
    public void personCertification() {
        if (userInfoBean != null) {
            Bundle bundle = new Bundle();
            // Passes the personal status, not the enterprise one. PersonCertificationActivity
            // reads this key, treats a missing value as -1, and uses it to open either editable or
            // read-only.
            bundle.putInt("verifystatus", userInfoBean.getPerverifystatus());
            enterpriseInfoPresenter.startActivity(this, PersonCertificationActivity.class, bundle);
        }
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        // A missing result or an empty path is ignored. Otherwise the image URL is prefix plus
        // path; for example, prefix "p/" and path "a.jpg" load "p/a.jpg".
        if (uploadBean != null && !CommonUtils.isEmpty(uploadBean.getPath())) {
            GlideUtils.loadCircleImage(this, uploadBean.getPrefix() + uploadBean.getPath(), iv_photo, R.drawable.icon_touxx);
            // Posts an empty-payload event to the personal fragment so its copy of the avatar can
            // refresh.
            EventBus.getDefault().post(new BaseEvent(IEventBusType.PERSONAL_FRAGMENT, ""));
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        // Only sets the image when a photo value exists, so an empty photo keeps whatever is
        // already shown.
        if (!CommonUtils.isEmpty(userInfoBean.getPhoto())) {
            iv_photo.setImageURI(userInfoBean.getPhoto());
        }
        tv_certification_status.setText(this.userInfoBean.getVerifystatusStr());
        tv_certification_preson_status.setText(this.userInfoBean.getPerVerifystatusStr());
        // Red marks a personal status that needs action, not verified or failed; every other
        // status uses the secondary text colour.
        if ((userInfoBean.getPerverifystatus() == VerifyStatusEnum.VERIFY_NOT.getType())
                || (userInfoBean.getPerverifystatus() == VerifyStatusEnum.VERIFY_FAILED.getType())) {
            tv_certification_preson_status.setTextColor(getResources().getColor(R.color.color_red_mark));
        } else {
            tv_certification_preson_status.setTextColor(getResources().getColor(R.color.app_text_color_sub));
        }
        // The same two-colour choice for the enterprise status text, keyed on getVerifystatus.
        if ((UserInfoBean.getVerifystatus() == VerifyStatusEnum.VERIFY_NOT.getType())
                || (UserInfoBean.getVerifystatus() == VerifyStatusEnum.VERIFY_FAILED.getType())) {
            tv_certification_status.setTextColor(getResources().getColor(R.color.color_red_mark));
        } else {
            tv_certification_status.setTextColor(getResources().getColor(R.color.app_text_color_sub));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // onActivityResult runs on the main thread, so runOnUiThread runs this block
                    // straight away rather than later.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            if (selectList != null) {
                                // Takes the first selected item and uploads its cropped path, so
                                // the picker is expected to return one cropped image.
                                localMedia = selectList.get(0);
                                enterpriseInfoPresenter.uploadPhoto(localMedia.getCutPath());
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    private void startCameraPermission() {
        // The outcome comes back through permissionSuccess or permissionFail with this same
        // request code.
        requestPermission(new String[]{Manifest.permission.CAMERA}, IPermissionRequestCode.REQUECT_CODE_CAMERA);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case IPermissionRequestCode.REQUECT_CODE_CAMERA:
                // Opens the picker; its result returns through onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                enterpriseInfoPresenter.selectPhotos();
                break;
            default:
                break;
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        switch (requestCode) {
            case IPermissionRequestCode.REQUECT_CODE_CAMERA:
                // A denial only shows a hint to enable the camera permission in settings; nothing
                // is retried.
                ToastShow.toastShow(this, "拍照权限被禁止，请去权限管理开启");
                break;
            default:
                break;
        }
    }

    @Override
    public void getMsgEvent(BaseEvent messageEvent) {
        super.getMsgEvent(messageEvent);
        // Events are skipped once the screen is finishing.
        if (!isFinishing() && messageEvent != null) {
            switch (messageEvent.getType()) {
                // A certification status push refetches user info, so both status texts update
                // while the screen stays open.
                case IEventBusType.JPUSH_CERTIFICATION_STATUS:
                    if (enterpriseInfoPresenter != null) {
                        enterpriseInfoPresenter.getUserInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
