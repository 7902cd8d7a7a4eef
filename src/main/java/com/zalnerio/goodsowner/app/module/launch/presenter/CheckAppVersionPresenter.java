/*
 * Contract for asking the server whether a newer app build exists, and for showing the update
 * prompt that starts a download through a listener.
 */
package com.zalnerio.goodsowner.app.module.launch.presenter;

import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.VersionInfo;

public interface CheckAppVersionPresenter {

    /**
     * 检查更新
     */
    void checkVersion();


    /**
     * 显示更新弹框
     */
    void showDialog(VersionInfo versionInfo,DownLoadFileListener listener);

}
