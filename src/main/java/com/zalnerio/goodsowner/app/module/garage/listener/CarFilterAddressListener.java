/*
 * Extends AddressManager's address callback with a cancel() hook for the car filter.
 */
package com.zalnerio.goodsowner.app.module.garage.listener;

import com.zalnerio.goodsowner.core.common.base.manager.AddressManager;

public interface CarFilterAddressListener extends AddressManager.AddressBackListener {
    public void cancel();
}
