/*
 * Int codes for which view a list screen shows: content 0, loading 1, empty 2, error 3. The
 * source-retained IntDef lets lint flag any other int passed where VIEW_STATUS is declared.
 */
package com.zalnerio.goodsowner.core.common.widget.pulltorefresh;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 显示视图状态
 */

public class ViewStatus {
    public static final int CONTENT_STATUS = 0;

    public static final int LOADING_STATUS = 1;

    public static final int EMPTY_STATUS = 2;

    public static final int ERROR_STATUS = 3;

    @IntDef({CONTENT_STATUS, LOADING_STATUS, EMPTY_STATUS, ERROR_STATUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VIEW_STATUS {
    }

}
