/*
 * Declares the image capture, album picking, preview and upload operations that the presenters
 * delegate to. It also declares a listener interface that reports each upload's outcome: an
 * UploadBean on success or a message on failure.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter;

import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 类描述：上传图片Presenter
 */
public interface UploadImagePresenter {

    void camera(int maxSelect, boolean showCamera);
    void photos(List<LocalMedia> selectList, boolean showCamera, int maxSelect, boolean enablecrop);
    void externalPicturePreview(int position, List<LocalMedia> medias, String folderName);
    void externalPicturePreview(String tempFiles,String folderName);
    void uploadFile(String filePath,int type);
    void uploadPhoto(String fileUrl);

    interface UploadImageListener {
        void uploadSuccess(UploadBean uploadBean);
        void uploadFailed(String message);
    }
}
