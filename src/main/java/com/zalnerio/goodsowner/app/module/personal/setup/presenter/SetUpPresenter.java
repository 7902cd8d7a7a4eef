/*
 * Declares the single request that loads the settings screen's data.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

public interface SetUpPresenter extends BasePresenter {

  void getSetUpInfo();
}
