package com.zalnerio.goodsowner.app.module.launch.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

/**
 * 启动页
 */
public interface ILaunchView extends IBaseView {

    /**
     * 关闭启动页
     */
    void finishPage();
}
