/*
 * Form for enterprise certification: real name, company, credit code, region, detail address,
 * email and three images, all gathered into one EnCertificationBean and sent through the
 * presenter. setDatas picks the mode from the "verifystatus" intent extra: VERIFY_NOT opens an
 * editable form seeded from a locally saved draft, and any other value opens a locked form that
 * presenter.getInfo fills, with a title button to unlock it. An image tap stores its slot in
 * uploadType, then either views the image or runs permission, selectPhotos, onActivityResult,
 * uploadImage and uploadSuccess. Backing out while unverified saves a draft.
 */
package com.zalnerio.goodsowner.app.module.personal.info.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.EnterpriseCertificationPresenter;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.impl.EnterpriseCertificationPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.info.view.IEnterpriseCertificationView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.IPermissionRequestCode;
import com.zalnerio.goodsowner.core.common.constant.enums.UploadTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.VerifyStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.GlideUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.picker.AddressPicker;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.EnCertificationBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 企业认证
 */

public class EnterpriseCertificationActivity extends CommonActivity implements IEnterpriseCertificationView {
    /**
     * Created in intDatas before setDatas runs, because the locked branch of setDatas already
     * calls getInfo on it.
     */
    private EnterpriseCertificationPresenter enterpriseCertificationPresnenter;
    @BindView(R.id.tv_hint_message)
    TextView tv_hint_message;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_enterprise_name)
    EditText et_enterprise_name;
    @BindView(R.id.et_credit_code)
    EditText et_credit_code;
    @BindView(R.id.tv_enterprise_address)
    TextView tv_enterprise_address;
    @BindView(R.id.et_enterprise_detail_address)
    EditText et_enterprise_detail_address;
    @BindView(R.id.et_enterprise_email_address)
    EditText et_enterprise_email_address;
    @BindView(R.id.rl_certification_layout)
    RelativeLayout rl_certification_layout;
    @BindView(R.id.iv_certification_img)
    ImageView iv_certification_img;
    @BindView(R.id.rl_idcard_front_layout)
    RelativeLayout rl_idcard_front_layout;
    @BindView(R.id.iv_idcard_front_img)
    ImageView iv_idcard_front_img;
    @BindView(R.id.rl_idcard_back_layout)
    RelativeLayout rl_idcard_back_layout;
    @BindView(R.id.iv_idcard_back_img)
    ImageView iv_idcard_back_img;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Accumulates the form: address parts from selectAddressBack, image paths and prefix from
     * uploadSuccess, and text fields copied in on submit or back; setDatas and getInfoSuccess may
     * replace the whole object.
     */
    private EnCertificationBean enCertificationBean;

    /**
     * Last item picked in the gallery; only its path is used, for the upload.
     */
    private LocalMedia localMedia;
    /**
     * Image slot of the current pick and upload, set by clickImagBtn and read later by
     * permissionSuccess and onActivityResult, which arrive asynchronously and carry no slot of
     * their own.
     */
    private int uploadType = 0;
    /**
     * Verification state from the intent extra; onBackPressed saves a draft only while it equals
     * VERIFY_NOT, and submitInfoSuccess moves it to VERIFY_WAIT.
     */
    private int verifystatus = 0;

    /**
     * Decides whether an image tap uploads (true) or only views (false); setEditAble keeps it in
     * step with the widgets.
     */
    private boolean canEdit = false;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_enterprise_certification;
    }

    @Override
    protected void intDatas() {
        // Starts with an empty bean, which the locked branch of setDatas keeps until
        // getInfoSuccess replaces it.
        enCertificationBean = new EnCertificationBean();
        enterpriseCertificationPresnenter = new EnterpriseCertificationPresenterImpl(this, this);
        setDatas();
    }

    @OnClick(R.id.tv_enterprise_address)
    @Override
    public void selectAddress() {
        // Passes the bean's current province, city and district so the picker can start from them;
        // the choice comes back through selectAddressBack.
        enterpriseCertificationPresnenter.selectAddress(enCertificationBean.getProvince(), enCertificationBean.getCity(), enCertificationBean.getDistrict());
    }

    @Override
    public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
        enCertificationBean.setProvince(province.getName());
        enCertificationBean.setCity(city.getName());
        enCertificationBean.setDistrict(county.getName());
        // Shows the three names joined by single spaces, e.g. province A, city B, county C give "A
        // B C", the same format getInfoSuccess uses.
        tv_enterprise_address.setText(province.getName() + " " + city.getName() + " " + county.getName());
    }

    //可编辑时上传图片，否则查看图片
    @OnClick({R.id.rl_certification_layout, R.id.rl_idcard_front_layout, R.id.rl_idcard_back_layout})
    public void clickImagBtn(RelativeLayout view) {
        // Stays empty if the view matches no case, and then uploadType also keeps its previous
        // value.
        String defaultUrl = "";
        switch (view.getId()) {
            case R.id.rl_certification_layout:
                uploadType = UploadTypeEnum.UPLOAD_BUSINESS.getType();
                defaultUrl = enCertificationBean.getBizlicpicStr();
                break;
            case R.id.rl_idcard_front_layout:
                uploadType = UploadTypeEnum.UPLOAD_CARD_FRONT.getType();
                defaultUrl = enCertificationBean.getIdcardfrontStr();
                break;
            case R.id.rl_idcard_back_layout:
                uploadType = UploadTypeEnum.UPLOAD_CARD_BACK.getType();
                defaultUrl = enCertificationBean.getIdcardbackStr();
                break;
        }

        // uploadType is stored in the field before branching, since the editable path continues
        // asynchronously through permissionSuccess and onActivityResult.
        if (canEdit) {
            startCameraPermission();
        } else {
            enterpriseCertificationPresnenter.viewImage(defaultUrl, uploadType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so the slot keeps its previous image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    if (selectList != null) {
                        // Only the first selected item is uploaded; uploadType from the last tap
                        // tells the presenter which slot it is for.
                        localMedia = selectList.get(0);
                        //上传
                        enterpriseCertificationPresnenter.uploadImage(localMedia.getPath(), uploadType);
                    }
                    break;
            }
        }
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        // Routing uses the type carried by the result rather than the uploadType field; a type
        // matching none of the three slots changes only the prefix.
        if (uploadBean != null) {
            String url = uploadBean.getPath();
            // The bean keeps one prefix for all images and stores each path without it; the
            // preview loads prefix plus path, e.g. prefix P and path Q load P+Q.
            enCertificationBean.setPrefix(uploadBean.getPrefix());
            if (uploadBean.getUploadType() == UploadTypeEnum.UPLOAD_BUSINESS.getType()) {
                enCertificationBean.setBizlicpic(url);
                GlideUtils.loadImage(this, uploadBean.getPrefix() + url, iv_certification_img);
            } else if (uploadBean.getUploadType() == UploadTypeEnum.UPLOAD_CARD_FRONT.getType()) {
                enCertificationBean.setIdcardfront(url);
                GlideUtils.loadImage(this, uploadBean.getPrefix() + url, iv_idcard_front_img);
            } else if (uploadBean.getUploadType() == UploadTypeEnum.UPLOAD_CARD_BACK.getType()) {
                enCertificationBean.setIdcardback(url);
                GlideUtils.loadImage(this, uploadBean.getPrefix() + url, iv_idcard_back_img);
            }

        }
    }

    //拍照权限
    private void startCameraPermission() {
        String[] permission = {Manifest.permission.CAMERA};
        // permissionSuccess and permissionFail react only to this request code.
        requestPermission(permission, IPermissionRequestCode.REQUECT_CODE_CAMERA);
    }

    @Override
    public void permissionSuccess(int permissionType) {
        super.permissionSuccess(permissionType);

        switch (permissionType) {
            case IPermissionRequestCode.REQUECT_CODE_CAMERA:
                // Opens the picker for the slot remembered from the last image tap.
                enterpriseCertificationPresnenter.selectPhotos(uploadType);
                break;
        }
    }


    @Override
    public void permissionFail(int permissionType) {
        super.permissionFail(permissionType);

        switch (permissionType) {
            case IPermissionRequestCode.REQUECT_CODE_CAMERA:
                // Without the permission nothing is picked or uploaded; the toast asks the user to
                // enable it in permission settings.
                ToastShow.toastShow(this, "拍照权限被禁止，请去权限管理开启");
                break;
        }
    }

    public void setDatas() {
        // A missing extra gives -1, which takes the locked branch unless VERIFY_NOT's type is -1.
        verifystatus = getIntent().getIntExtra("verifystatus", -1);

        // Hidden by default; shown only when an editable form starts with no saved draft.
        tv_hint_message.setVisibility(View.GONE);
        if (verifystatus == VerifyStatusEnum.VERIFY_NOT.getType()) {
            commonTitle.init(getString(R.string.certification_enterprise_title), true);
            btn_submit.setVisibility(View.VISIBLE);

            // Resumes a draft saved by onBackPressed, replacing the empty bean from intDatas.
            enCertificationBean = SPUtils.getCertificationInfo(this);
            setEditAble(true);
            if (enCertificationBean == null || enCertificationBean.isEmpty()) {
                tv_hint_message.setVisibility(View.VISIBLE);
            } else {
                getInfoSuccess(enCertificationBean);
            }
        } else {
            btn_submit.setVisibility(View.GONE);
            // The title's right-hand button unlocks editing; setEditAble hides it while editing is
            // on.
            commonTitle.init(getString(R.string.certification_enterprise_title), true, getString(R.string.btn_edit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEditAble(true);
                }
            });
            setEditAble(false);

            // Requests the stored data; the fields stay disabled until the edit button is pressed.
            enterpriseCertificationPresnenter.getInfo();
        }
    }

    @Override
    public void setEditAble(boolean canEdit) {
        // Besides the text fields, this gates the address picker and the submit button, and
        // through canEdit it sets what an image tap does.
        this.canEdit = canEdit;
        et_real_name.setEnabled(canEdit);
        // Moves the cursor to the end of the real-name text.
        et_real_name.setSelection(et_real_name.getText().length());
        et_enterprise_name.setEnabled(canEdit);
        et_credit_code.setEnabled(canEdit);
        et_enterprise_detail_address.setEnabled(canEdit);
        et_enterprise_email_address.setEnabled(canEdit);
        tv_enterprise_address.setEnabled(canEdit);
        // Submit and the title's edit button are mutually exclusive: exactly one of them is
        // visible.
        btn_submit.setVisibility(canEdit ? View.VISIBLE : View.GONE);

        commonTitle.setRightViewVisible(!canEdit);
    }

    @Override
    public void getInfoSuccess(EnCertificationBean enCertificationBean) {
        // Replaces the bean, so later uploads, address picks and submits edit this object.
        this.enCertificationBean = enCertificationBean;
        et_real_name.setText(enCertificationBean.getName());
        et_real_name.setSelection(et_real_name.getText().length());
        et_enterprise_name.setText(enCertificationBean.getCompanyName());
        et_credit_code.setText(enCertificationBean.getEpcode());
        // The address is shown only when a province exists; otherwise the label is cleared rather
        // than showing stray spaces.
        if (!CommonUtils.isEmpty(enCertificationBean.getProvince())) {
            tv_enterprise_address.setText(enCertificationBean.getProvince() + " " + enCertificationBean.getCity() + " " + enCertificationBean.getDistrict());
        } else {
            tv_enterprise_address.setText("");
        }
        et_enterprise_email_address.setText(enCertificationBean.getEmail());
        et_enterprise_detail_address.setText(enCertificationBean.getAddress());

        // Each slot passes its own drawable resource along with the full image string from the
        // bean.
        GlideUtils.loadImage(this, enCertificationBean.getBizlicpicStr(), iv_certification_img, R.drawable.btn_clzm);
        GlideUtils.loadImage(this, enCertificationBean.getIdcardfrontStr(), iv_idcard_front_img, R.drawable.btn_sfzzm);
        GlideUtils.loadImage(this, enCertificationBean.getIdcardbackStr(), iv_idcard_back_img, R.drawable.btn_sfzfm);
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void submitInfo() {
        // Copies the text fields into the bean before validating, so a rejected submit still keeps
        // the typed values there for a back-press draft.
        enCertificationBean.setName(et_real_name.getText().toString());
        enCertificationBean.setCompanyName(et_enterprise_name.getText().toString());
        enCertificationBean.setEpcode(et_credit_code.getText().toString());
        enCertificationBean.setAddress(et_enterprise_detail_address.getText().toString());
        enCertificationBean.setEmail(et_enterprise_email_address.getText().toString());

        // Checks only a minimum: 17 characters are rejected and 18 or more go to the presenter; no
        // other field is validated here.
        if (et_credit_code.getText().length() < 18) {
            ToastShow.toastShow(this, "信用代码必须为18位");
        } else {
            enterpriseCertificationPresnenter.submitDatas(enCertificationBean);
        }
    }

    @Override
    public void submitInfoSuccess() {
        // Marks the form as awaiting review and locks it; finish then closes the screen.
        verifystatus = VerifyStatusEnum.VERIFY_WAIT.getType();
        setEditAble(false);

        finish();
    }

    @Override
    public void onBackPressed() {
        // Only an unverified form is saved as a draft, after copying the same five text fields
        // that submitInfo copies; region and image paths are already in the bean.
        if (verifystatus == VerifyStatusEnum.VERIFY_NOT.getType()) {
            enCertificationBean.setName(et_real_name.getText().toString());
            enCertificationBean.setCompanyName(et_enterprise_name.getText().toString());
            enCertificationBean.setEpcode(et_credit_code.getText().toString());
            enCertificationBean.setAddress(et_enterprise_detail_address.getText().toString());
            enCertificationBean.setEmail(et_enterprise_email_address.getText().toString());

            SPUtils.saveCertificationInfo(this, enCertificationBean);
        }

        // Calls finish directly instead of super.onBackPressed.
        finish();
    }

    @Override
    public void getMsgEvent(BaseEvent baseEvent) {
        super.getMsgEvent(baseEvent);
        // 111: 个人信息变更事件
        if (!isFinishing() && baseEvent != null && baseEvent.getType() == IEventBusType.JPUSH_CERTIFICATION_STATUS && enCertificationBean != null) {
            // Skipped once the screen is finishing or before the bean exists; otherwise it
            // refetches the stored data so the form follows the pushed status change.
            enterpriseCertificationPresnenter.getInfo();
        }
    }
}
