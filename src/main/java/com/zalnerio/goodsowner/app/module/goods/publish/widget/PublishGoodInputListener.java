/*
 * Callback interface passing one entered text value back as a String.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

public interface PublishGoodInputListener {

    void inputValue(String content);


}
