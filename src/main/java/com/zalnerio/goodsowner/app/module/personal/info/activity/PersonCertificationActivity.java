/*
 * Drives the personal certification form: a real name, a code field, and front and back ID card
 * images. The verifystatus extra from the caller sets the starting mode. Unverified users get an
 * editable form with a hint and a submit button, while any other status opens read-only, fetches
 * the saved data and offers an edit button in the title. A card tap either starts capture (camera
 * permission, then picker, then upload) or, when read-only, previews the stored image; uploadType
 * carries which side is in progress through those steps. Uploaded paths and typed text collect in
 * personCertificationBean, which submitInfo sends to the presenter before the screen closes.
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
import com.zalnerio.goodsowner.app.module.personal.info.presenter.PersonCertificationPresenter;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.impl.PersonCertificationPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.info.view.IPersonCertificationView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.IPermissionRequestCode;
import com.zalnerio.goodsowner.core.common.constant.enums.UploadTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.VerifyStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.GlideUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.PersonCertificationBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 个人认证信息
 */
public class PersonCertificationActivity extends CommonActivity implements IPersonCertificationView {

    @BindView(R.id.tv_hint_message)
    TextView tv_hint_message;

    @BindView(R.id.et_real_name)
    EditText et_real_name;

    @BindView(R.id.et_credit_code)
    EditText et_credit_code;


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

    private PersonCertificationPresenter personCertificationPresenter;

    /**
     * Last picked card image; only its original path is used, for the upload.
     */
    private LocalMedia localMedia;
    /**
     * Collects the form data. It is created empty in intDatas, replaced whole by getInfoSuccess,
     * and filled in by uploads and by submit.
     */
    private PersonCertificationBean personCertificationBean;

    /**
     * True while the form accepts edits; it decides whether a card tap captures a new image or
     * only previews the stored one.
     */
    private boolean canEdit = true;
    /**
     * Set from the intent extra in setDatas and set to VERIFY_WAIT after a successful submit.
     */
    private int verifystatus = 0;
    /**
     * The card side in progress, set by the last card tap and read by the picker and upload steps;
     * it stays 0 until a card is tapped.
     */
    private int uploadType = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_person_certification;
    }

    @Override
    protected void intDatas() {
        // The bean and presenter must exist before setDatas, which may call getInfo straight away.
        personCertificationBean = new PersonCertificationBean();
        personCertificationPresenter = new PersonCertificationPresenterImpl(this, this);
        setDatas();
    }

    /**
     * 设置页面数据
     */
    private void setDatas() {
        // A missing extra reads as -1.
        verifystatus = getIntent().getIntExtra("verifystatus", -1);
        // The hint is hidden by default and shown only in the unverified branch.
        tv_hint_message.setVisibility(View.GONE);
        if (verifystatus == VerifyStatusEnum.VERIFY_NOT.getType()) {//未认证
            commonTitle.init(getString(R.string.person_enterprise_title), true);
            btn_submit.setVisibility(View.VISIBLE);
            setEditAble(true);
            tv_hint_message.setVisibility(View.VISIBLE);
        } else {
            btn_submit.setVisibility(View.GONE);
            // The title's right-side edit button switches the form to editable, and setEditAble
            // then hides that button until editing ends.
            commonTitle.init(getString(R.string.person_enterprise_title), true, getString(R.string.btn_edit), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setEditAble(true);
                }
            });
            // Locks the form before the fetch, so nothing can be typed until the saved data
            // arrives.
            setEditAble(false);
            //获取数据
            personCertificationPresenter.getInfo();
        }
    }

    @OnClick({R.id.rl_idcard_front_layout, R.id.rl_idcard_back_layout})
    public void clickImagBtn(RelativeLayout view) {
        // Stays empty for any id other than the two card layouts.
        String imageUrl = "";
        switch (view.getId()) {
            case R.id.rl_idcard_front_layout://身份证正面
                // uploadType is set before the permission request because permissionSuccess and
                // the upload step read it later to know which side is being captured.
                uploadType = UploadTypeEnum.UPLOAD_CARD_FRONT.getType();
                imageUrl = personCertificationBean.getIdcardfrontStr();
                break;
            case R.id.rl_idcard_back_layout://身份证反面
                uploadType = UploadTypeEnum.UPLOAD_CARD_BACK.getType();
                imageUrl = personCertificationBean.getIdcardbackStr();
                break;
            default:
                break;
        }
        if (canEdit) {
            startCameraPermission();
        } else {
            // Read-only mode only previews the stored image for the tapped side.
            personCertificationPresenter.viewImage(imageUrl, uploadType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        // Takes the first selected item and uploads its original path, not a
                        // cropped one, tagged with the pending side.
                        localMedia = selectList.get(0);
                        personCertificationPresenter.uploadImage(localMedia.getPath(), uploadType);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        if (uploadBean != null) {
            // The bean stores the path without the prefix, while the view loads prefix plus path.
            // There is one shared prefix field, so the prefix from the latest upload applies to
            // both sides.
            String fileUrl = uploadBean.getPath();
            personCertificationBean.setPrefix(uploadBean.getPrefix());
            // The side is read from the upload result, not from the current uploadType field.
            if (uploadBean.getUploadType() == UploadTypeEnum.UPLOAD_CARD_FRONT.getType()) {//身份证正面
                personCertificationBean.setIdcardfront(fileUrl);
                GlideUtils.loadImage(this, uploadBean.getPrefix() + fileUrl, iv_idcard_front_img);
            } else if (uploadBean.getUploadType() == UploadTypeEnum.UPLOAD_CARD_BACK.getType()) {//身份证反面
                personCertificationBean.setIdcardback(fileUrl);
                GlideUtils.loadImage(this, uploadBean.getPrefix() + fileUrl, iv_idcard_back_img);
            }
        }
    }

    private void startCameraPermission() {
        requestPermission(new String[]{Manifest.permission.CAMERA}, IPermissionRequestCode.REQUECT_CODE_CAMERA);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case IPermissionRequestCode.REQUECT_CODE_CAMERA:
                // Passes the pending side on to the picker.
                personCertificationPresenter.selectPhotos(uploadType);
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
                // A denial only shows a hint to enable the camera permission in settings.
                ToastShow.toastShow(this, "拍照权限被禁止，请去权限管理开启");
                break;
            default:
                break;
        }
    }

    @Override
    public void setEditAble(boolean isEdit) {
        // Keeps canEdit, the enabled state of both fields, the submit button and the title edit
        // button in step; the submit and edit buttons are always shown opposite to each other.
        this.canEdit = isEdit;
        et_real_name.setEnabled(isEdit);
        // Moves the caret to the end of the current name.
        et_real_name.setSelection(et_real_name.getText().length());

        et_credit_code.setEnabled(isEdit);
        btn_submit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        commonTitle.setRightViewVisible(!isEdit);
    }

    @Override
    public void getInfoSuccess(PersonCertificationBean personCertificationBean) {
        // Replaces the whole bean, so later uploads and submit write into this fetched instance.
        this.personCertificationBean = personCertificationBean;

        et_real_name.setText(personCertificationBean.getName());
        et_real_name.setSelection(et_real_name.getText().length());
        et_credit_code.setText(personCertificationBean.getEpcode());

        // Each side passes its own default drawable along with the stored image address.
        GlideUtils.loadImage(this, personCertificationBean.getIdcardfrontStr(), iv_idcard_front_img, R.drawable.btn_sfzzm);
        GlideUtils.loadImage(this, personCertificationBean.getIdcardbackStr(), iv_idcard_back_img, R.drawable.btn_sfzfm);

    }

    @Override
    @OnClick(R.id.btn_submit)
    public void submitInfo() {
        // Copies the typed text into the bean just before sending, so the bean carries the final
        // field values together with any uploaded card paths.
        personCertificationBean.setName(et_real_name.getText().toString());
        personCertificationBean.setEpcode(et_credit_code.getText().toString());
        personCertificationPresenter.submitDatas(personCertificationBean);
    }

    @Override
    public void submitInfoSuccess() {
        // Marks the status as waiting and locks the form, then closes; EnterpriseInfoActivity
        // refetches the statuses when it resumes.
        verifystatus = VerifyStatusEnum.VERIFY_WAIT.getType();
        setEditAble(false);
        finish();
    }

    @Override
    public void getMsgEvent(BaseEvent messageEvent) {
        super.getMsgEvent(messageEvent);
        // Events are ignored once the screen is finishing.
        if (!isFinishing() && messageEvent != null) {
            switch (messageEvent.getType()) {
                // A certification push reloads the saved data into the form.
                case IEventBusType.JPUSH_CERTIFICATION_STATUS:
                    if (personCertificationBean != null) {
                        personCertificationPresenter.getInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
