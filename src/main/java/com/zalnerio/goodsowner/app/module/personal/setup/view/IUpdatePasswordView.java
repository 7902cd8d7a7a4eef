/*
 * Callbacks of the change-password screen, including the visibility icon toggle.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.view;

import android.widget.ImageView;

public interface IUpdatePasswordView {
    void pswEyes(ImageView iv);
    void updatePsw();
}
