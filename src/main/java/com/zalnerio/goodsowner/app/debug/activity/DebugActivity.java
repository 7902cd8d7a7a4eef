/*
 * Test activity with layout resource id 0 and an empty data-loading step.
 */
package com.zalnerio.goodsowner.app.debug.activity;

import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;

/**
 * 用于测试的Activity
 */
public class DebugActivity extends CommonActivity {

    @Override
    protected int getContentViewResId() {
        return 0;
    }

    @Override
    protected void intDatas() {

    }
}
