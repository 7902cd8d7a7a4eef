/*
 * Callback through which a message detail screen receives one MessageBean to display.
 */
package com.zalnerio.goodsowner.app.module.personal.message.view;

import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageBean;

public interface IMessageDetailView {

    /**
     * 绑定数据
     */
    void bindDatas(MessageBean messageListBean);

}
