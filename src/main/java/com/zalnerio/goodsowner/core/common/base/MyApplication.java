package com.zalnerio.goodsowner.core.common.base;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zalnerio.goodsowner.BuildConfig;

/**
 * The app's Application. Sets up image loading (Fresco, used by every SimpleDraweeView and by
 * GlideUtils) and the logger behind LoggerUtils.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Pooled image memory lives on the Java heap instead of in native chunks; decoding and
        // display are the same.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .experiment().setNativeCodeDisabled(true)
                .build());
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return BuildConfig.ISLOGS;
            }
        });
    }
}
