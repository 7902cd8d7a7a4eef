/*
 * Presenter contract for the launch screen: start-up sequencing, the version check and two image
 * requests.
 */
package com.zalnerio.goodsowner.app.module.launch.presenter;

public interface LaunchPresenter {

    /**
     * 启动页面初始化
     */
    void launchInit();

    /**
     * 检查版本
     */
    void checkVersion();

    /**
     * 获取图片
     */
    void getGuideImage();

    /**
     * 获取图片
     */
    void getAd();
}
