package com.zalnerio.goodsowner.app.module.launch.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

/**
 * 引导页
 */
public interface IGuideView extends IBaseView {

    /**
     * 进入主页（跳过或最后一页的按钮）
     */
    void goToMainPage();

    /**
     * 监听翻页
     */
    void setOnPageChange();

    /**
     * 关闭引导页
     */
    void finishPage();
}
