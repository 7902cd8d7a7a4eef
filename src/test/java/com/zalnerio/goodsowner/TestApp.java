package com.zalnerio.goodsowner;

import com.facebook.soloader.SoLoader;
import com.zalnerio.goodsowner.core.common.base.MyApplication;

/** The app's Application under Robolectric: shared-library loading is a no-op on the JVM. */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
