/*
 * Wallet screen that WalletPresenterImpl fills through bindDatas with WalletInfoBean; three more
 * methods lead to account, bank and Alipay details.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WalletInfoBean;

public interface IWalletView extends IBaseView {
    void bindDatas(WalletInfoBean bean);
    void accountInfo();
    void bankInfo();
    void alipayInfo();
}
