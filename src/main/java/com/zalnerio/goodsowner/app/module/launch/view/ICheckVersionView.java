package com.zalnerio.goodsowner.app.module.launch.view;

/**
 * 版本检查结果；不继承 IBaseView（由 LaunchPresenterImpl 实现）
 */
public interface ICheckVersionView {

    /**
     * 检查结束（无更新、可稍后更新或已取到版本信息）
     */
    void checkComplete();

    /**
     * 没有网络，未能检查
     */
    void checkForNetError();
}
