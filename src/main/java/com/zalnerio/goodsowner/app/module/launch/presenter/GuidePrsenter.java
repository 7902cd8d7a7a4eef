/*
 * Presenter contract for the guide screen: styling its page indicator and starting automatic login
 * from it.
 */
package com.zalnerio.goodsowner.app.module.launch.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.vpagerindicator.CirclePageIndicator;

public interface GuidePrsenter extends BasePresenter {

    void initPageIndicator(CirclePageIndicator indicator);

    void loginDefault();

}
