/*
 * Adds nothing to IBaseView; implementers satisfy only the inherited contract.
 */
package com.zalnerio.goodsowner.app.module.main.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

public interface IMainView extends IBaseView{

}
