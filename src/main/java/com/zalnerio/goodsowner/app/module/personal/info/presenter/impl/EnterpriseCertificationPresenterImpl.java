/*
 * Drives the enterprise certification screen: it reads province data from an asset file, opens
 * address and photo pickers, uploads chosen images, and validates and submits the form, pushing
 * results to IEnterpriseCertificationView. Image work goes to an UploadImagePresenterImpl that
 * receives this object as its listener. An upload started in uploadImage therefore ends in
 * uploadSuccess or uploadFailed, and both hide the loading indicator shown at the start. Network
 * calls use a CertificationApiService built once in the constructor and are skipped when checkNet
 * fails.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter.impl;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.AccountValidatePresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.EnterpriseCertificationPresenter;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.UploadImagePresenter;
import com.zalnerio.goodsowner.app.module.personal.info.view.IEnterpriseCertificationView;
import com.zalnerio.goodsowner.core.common.base.manager.AddressManager;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.UploadTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ConvertUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.ActionSheetDialog;
import com.zalnerio.goodsowner.core.common.widget.dialog.listener.OnOperItemClickL;
import com.zalnerio.goodsowner.core.common.widget.picker.AddressPicker;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.EnCertificationBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.CertificationApiService;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

/**
 * Also implements the upload listener so the upload helper can call back into this presenter.
 */
public class EnterpriseCertificationPresenterImpl extends BasePresenterImpl implements EnterpriseCertificationPresenter
        ,UploadImagePresenter.UploadImageListener{
    private Context context;
    private IEnterpriseCertificationView enterpriseCertificationView;
    private UploadImagePresenter uploadImagePresenter;
    private AccountValidatePresenter accountValidatePresenter;
    private CertificationApiService certificationApiService;

    public EnterpriseCertificationPresenterImpl(Context context,IEnterpriseCertificationView enterpriseCertificationView){
        this.context=context;
        this.enterpriseCertificationView=enterpriseCertificationView;
        // Passing this registers the presenter as the upload listener; in this class,
        // uploadSuccess and uploadFailed are the methods that hide the loading shown by
        // uploadImage.
        this.uploadImagePresenter=new UploadImagePresenterImpl(context,this);
        this.accountValidatePresenter=new AccountValidatePresenterImpl(context);
        this.certificationApiService= RetrofitClient.getInstance(context).create(CertificationApiService.class);
    }

    /**
     * Reads area.json from the app assets as text and parses it with fastjson as a JSON array of
     * provinces. On any failure, such as a missing asset or malformed JSON, it shows a toast and
     * returns null rather than an empty list, so callers must null-check.
     */
    @Override
    public ArrayList<AddressPicker.Province> getAddressList() {
        ArrayList<AddressPicker.Province> list=new ArrayList<>();
        try{
            String json= ConvertUtils.toString(context.getAssets().open("area.json"));
            list.addAll(JSON.parseArray(json, AddressPicker.Province.class));
        }catch (Exception e){
            ToastShow.toastShow(context,"获取地址失败");
            list=null;
        }
        return list;
    }

    /**
     * Hands the given province, city and county names to AddressManager and relays the picked
     * Province, City and County objects to the view when the listener fires.
     */
    @Override
    public void selectAddress(String provice, String city, String county) {
        AddressManager.selectAddress(context, provice, city, county,
                new AddressManager.AddressBackListener() {
                    @Override
                    public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                        enterpriseCertificationView.selectAddressBack(province,city,county);
                    }
                });
    }

    /**
     * 选择图片：拍摄或从相册选择
     *@param type 上传哪个类型的图片
     */
    @Override
    public void selectPhotos(int type) {
        String[] stringItems = { "拍摄","从手机相册选择" };
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems,null);
        dialog.isTitleShow(false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.lvBgColor(context.getResources().getColor(R.color.white));
        dialog.itemTextColor(context.getResources().getColor(R.color.app_text_color));
        // Position 0 opens the camera and position 1 the album, each with a max selection of 1 and
        // with showCamera and enablecrop false; the sheet is dismissed after either tap.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){//拍摄
                    uploadImagePresenter.camera(1,false);
                }else if(position == 1){//从相册选择
                    uploadImagePresenter.photos(null,false,1,false);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 根据路径上传图片
     */
    @Override
    public void uploadImage(String imagePath,int type) {
        // The loading shown here is hidden when UploadImagePresenterImpl calls uploadSuccess or
        // uploadFailed; the type is passed through unchanged.
        showLoading(context);
        uploadImagePresenter.uploadFile(imagePath,type);
    }

    @Override
    public void viewImage(String imagePath, int type) {
        // Only the business-licence type gets the enterprise image title as the preview folder
        // name; every other type gets the ID card title.
        if(type== UploadTypeEnum.UPLOAD_BUSINESS.getType()){
            uploadImagePresenter.externalPicturePreview(imagePath,context.getString(R.string.certification_id_enterprise_image_title));
        }else{
            uploadImagePresenter.externalPicturePreview(imagePath,context.getString(R.string.certification_id_card_image_title));
        }
    }

    /**
     * 提交认证信息
     */
    @Override
    public void submitDatas(EnCertificationBean personCertificationBean) {
        // The && short-circuits, so when checkNet fails no field is validated and nothing is sent.
        // The phone is then overwritten with the stored user's phone, whatever the bean held.
        if(checkNet(context)&&checkValue(personCertificationBean)){
            personCertificationBean.setPhone(SPUtils.getUser(context).getPhone());
            RetrofitClient.getInstance(context).execute(certificationApiService.submitEnCertificationInfo(personCertificationBean),
                    new ObserverWrapper<BaseResponse<BaseBean>>(context,true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<BaseBean> baseResponse) {
                            // Only an OK status counts as success: the view is first locked
                            // against editing, then told the submit succeeded. Any other status
                            // goes to onCommonFailed.
                            if(baseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()){
                                ToastShow.toastShow(context,context.getString(R.string.certification_submit_succeess));
                                enterpriseCertificationView.setEditAble(false);//设置视图不可编辑
                                enterpriseCertificationView.submitInfoSuccess();
                            }else{
                                onCommonFailed(context,baseResponse);
                            }
                        }
            });
        }
    }

    @Override
    public void filterNameEditText(EditText userEdt1,EditText userEdt2) {
        // Both fields get the same name-type listener from the account validation presenter, with
        // null as the second argument.
        accountValidatePresenter.addETextListener(userEdt1,null, ETextTypeEnum.TYPE_NAME.getType());
        accountValidatePresenter.addETextListener(userEdt2,null, ETextTypeEnum.TYPE_NAME.getType());
    }

    /**
     * Checks required fields in a fixed order and stops at the first empty one, toasting its hint
     * and returning false. For example, if the name is filled but the company name and credit code
     * are empty, only the enterprise-name hint appears. Of the address parts, only province is
     * checked here.
     */
    private boolean checkValue(EnCertificationBean personCertificationBean){
        if(CommonUtils.isEmpty(personCertificationBean.getName())){
            ToastShow.toastShow(context,R.string.certification_real_name_hint);
            return false;
        }else if(CommonUtils.isEmpty(personCertificationBean.getCompanyName())){
            ToastShow.toastShow(context,R.string.certification_enterprise_name_hint);
            return false;
        }else if(CommonUtils.isEmpty(personCertificationBean.getEpcode())){
            ToastShow.toastShow(context,R.string.certification_credit_code_hint);
            return false;
        }else if(CommonUtils.isEmpty(personCertificationBean.getProvince())){
            ToastShow.toastShow(context,R.string.certification_enterprise_address_hint);
            return false;
        }else if(CommonUtils.isEmpty(personCertificationBean.getAddress())){
            ToastShow.toastShow(context,R.string.certification_enterprise_detail_address_hint);
            return false;
        }else if(CommonUtils.isEmpty(personCertificationBean.getBizlicpic())){
            ToastShow.toastShow(context,R.string.certification_enterprise_image_hint);
            return false;
        }else if(CommonUtils.isEmpty(personCertificationBean.getIdcardfront())){
            ToastShow.toastShow(context,R.string.certification_id_card_front_hint);
            return false;
        }else if(CommonUtils.isEmpty(personCertificationBean.getIdcardback())){
            ToastShow.toastShow(context,R.string.certification_id_card_back_hint);
            return false;
        }
        return true;
    }

    @Override
    public void getInfo() {
        // Does nothing when checkNet fails; on an OK status the returned EnCertificationBean goes
        // to the view, otherwise the response goes to onCommonFailed.
        if(checkNet(context)){
            RetrofitClient.getInstance(context).execute(certificationApiService.getEnCertificationInfo(),
                    new ObserverWrapper<BaseResponse<EnCertificationBean>>(context,true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<EnCertificationBean> baseResponse) {
                            if(baseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()){
                                enterpriseCertificationView.getInfoSuccess(baseResponse.getData());
                            }else{
                                onCommonFailed(context,baseResponse);
                            }
                        }
            });
        }
    }

    /**
     * Hides the loading before handing the UploadBean to the view.
     */
    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        hideLoading();
        this.enterpriseCertificationView.uploadSuccess(uploadBean);
    }

    @Override
    public void uploadFailed(String errorMsg) {
        // The loading is hidden even when the message is empty, but the toast appears only for a
        // non-empty message.
        hideLoading();
        if(!CommonUtils.isEmpty(errorMsg)){
            ToastShow.toastShow(context,errorMsg);
        }
    }
}
