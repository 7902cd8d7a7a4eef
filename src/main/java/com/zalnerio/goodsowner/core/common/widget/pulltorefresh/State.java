/*
 * Two int codes distinguish refresh from load-more. The source-retained IntDef lets lint reject
 * other ints where REFRESH_STATE is required.
 */
package com.zalnerio.goodsowner.core.common.widget.pulltorefresh;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 刷新状态
 */

public class State {
    public static final int REFRESH = 10;
    public static final int LOADMORE = 11;

    @IntDef({REFRESH, LOADMORE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface REFRESH_STATE {
    }
}
