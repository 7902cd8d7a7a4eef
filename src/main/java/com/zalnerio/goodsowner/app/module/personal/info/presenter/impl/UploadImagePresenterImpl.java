/*
 * Handles images for the personal screens: it opens the camera or gallery picker, shows images in
 * a previewer, and uploads a local image file. An upload decodes and compresses the file on a new
 * thread into an UploadBody, switches to the main thread, picks an endpoint by upload type and
 * posts the body. The result goes to the UploadImageListener given to the two-argument
 * constructor. Every picker and preview call casts the stored context to Activity, so it must be
 * an Activity.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalnerio.goodsowner.app.module.personal.info.presenter.UploadImagePresenter;
import com.zalnerio.goodsowner.app.module.picture.PictureSelector;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.UploadTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.BitmapUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.upload.UploadApiService;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImagePresenterImpl extends BasePresenterImpl implements UploadImagePresenter {

    private Context context;
    private UploadApiService uploadApiService;
    /**
     * Receives uploadSuccess or uploadFailed for each upload that reaches the decode stage; it is
     * set only by the two-argument constructor.
     */
    private UploadImageListener listener;

    public UploadImagePresenterImpl(Context context, UploadImageListener listener) {
        this.context = context;
        uploadApiService = RetrofitClient.getInstance(context).create(UploadApiService.class);
        this.listener = listener;
    }

    /**
     * Sets only the context; uploadApiService and listener stay null, so this form fits the picker
     * and preview methods.
     */
    public UploadImagePresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void camera(int maxSelectNum, boolean isCut) {
        // With maxSelectNum 1, the value selectPhotos passes, selection is single and preview is
        // off; any larger value switches to multiple selection with preview.
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选(2) or 单选(1)
                .previewImage(maxSelectNum == 1 ? false : true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(isCut)// 是否裁剪
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .withAspectRatio(1, 1)// 裁剪比例
                .compress(false)// 是否压缩
                .glideOverride(300, 300)// 长宽
                .isGif(false)// 是否显示gif图片
                .selectionMedia(null)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .cropCompressQuality(60)// 裁剪压缩质量 默认100
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void photos(List<LocalMedia> selectList, boolean showCamera, int maxSelectNum, boolean isCut) {
        // Uses the same picker settings as camera but opens the gallery with four thumbnails per
        // row and an optional camera button; selectList pre-marks items that are already chosen,
        // and null marks none.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选(2) or 单选(1)
                .previewImage(maxSelectNum == 1 ? false : true)// 是否可预览图片
                .isCamera(showCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(isCut)// 是否裁剪
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .withAspectRatio(1, 1)// 裁剪比例
                .compress(false)// 是否压缩
                .glideOverride(300, 300)// 长宽
                .isGif(false)// 是否显示gif图片
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .cropCompressQuality(60)// 裁剪压缩质量 默认100
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void uploadFile(final String fileUrl, final int uploadType) {
        // An empty path, a failed network check or a missing file returns without any listener
        // call, so neither uploadSuccess nor uploadFailed is reached in those cases.
        if (checkNet(context) && !CommonUtils.isEmpty(fileUrl)) {
            File file = new File(fileUrl);
            if (file.exists()) {
                Observable<UploadBody> observable = Observable.create(new ObservableOnSubscribe<UploadBody>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<UploadBody> emitter) throws Exception {
                        try {
                            // Decoding and compression run on a new thread. If an exception occurs
                            // it is logged and reported as an error, and no upload follows.
                            String fileStr = BitmapUtils.compressImage(BitmapFactory.decodeFile(fileUrl));
                            UploadBody uploadBody = new UploadBody();
                            uploadBody.setContent(fileStr);
                            // The suffix is always "jpeg", the enum name in lower case, whatever
                            // the source file's type.
                            uploadBody.setSuffix(Bitmap.CompressFormat.JPEG.name().toLowerCase());  //后缀
                            emitter.onNext(uploadBody);
                        } catch (Exception e) {
                            LoggerUtils.e("upload:" + e.getMessage());
                            emitter.onError(e);
                        }
                    }
                });

                // Subscribing starts the work: the decode runs on a new thread, while onNext and
                // onError run on the main thread, where the request and the listener calls happen.
                observable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UploadBody>() {//to：UI线程、接收从指定线程上抛下来的事件
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull UploadBody uploadBody) {
                                // Photo uploads go to v1/uploadPhoto; every other type, including
                                // business and ID-card images, goes to v1/uploadFile.
                                String url = "v1/uploadFile";
                                if (uploadType == UploadTypeEnum.UPLOAD_PHOTO.getType()) {
                                    url = "v1/uploadPhoto";
                                }
                                RetrofitClient.getInstance(context).execute(uploadApiService.uploadFile(url, uploadBody), new ObserverWrapper<BaseResponse<UploadBean>>() {
                                    @Override
                                    public void onSuccess(@NonNull BaseResponse<UploadBean> uploadResponse) {
                                        if (uploadResponse != null && uploadResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                            ToastShow.toastShow(context, uploadType == UploadTypeEnum.UPLOAD_PHOTO.getType() ? "头像上传成功" : "图片上传成功");
                                            UploadBean uploadBean = uploadResponse.getData();
                                            // The type is stamped on the returned bean so the
                                            // listener can tell which upload the result belongs
                                            // to.
                                            uploadBean.setUploadType(uploadType);
                                            listener.uploadSuccess(uploadBean);
                                        } else {
                                            onCommonFailed(context, uploadResponse);
                                            // An empty message is passed because onCommonFailed
                                            // has already reported the failure; the listener is
                                            // still called so it can finish its own state.
                                            listener.uploadFailed("");

                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        // Request errors and the decode error below reach the
                                        // listener as the same "服务器异常" message, with the exception
                                        // text appended when there is one.
                                        listener.uploadFailed(e != null && e.getMessage() != null ? "服务器异常:" + e.getMessage() : "服务器异常");
                                    }
                                });

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                listener.uploadFailed(e != null && e.getMessage() != null ? "服务器异常:" + e.getMessage() : "服务器异常");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }


    @Override
    public void uploadPhoto(String fileUrl) {
        // Uploads with the photo type, which selects the v1/uploadPhoto endpoint and the photo
        // success toast.
        uploadFile(fileUrl, UploadTypeEnum.UPLOAD_PHOTO.getType());
    }

    @Override
    public void externalPicturePreview(int position, List<LocalMedia> medias, String title) {
        PictureSelector.create((Activity) context).externalPicturePreview(position, medias, title);
    }

    @Override
    public void externalPicturePreview(String imageUrl, String title) {
        // A single path is wrapped as a one-item LocalMedia list and shown from index 0.
        List<LocalMedia> medias = new ArrayList<>();
        LocalMedia local = new LocalMedia();
        local.setPath(imageUrl);
        medias.add(local);
        PictureSelector.create((Activity) context).externalPicturePreview(0, medias, title);
    }

}
