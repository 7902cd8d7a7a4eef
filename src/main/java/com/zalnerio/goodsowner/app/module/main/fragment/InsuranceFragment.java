/*
 * Shows the insurance tab layout and nothing else; no views are set up.
 */
package com.zalnerio.goodsowner.app.module.main.fragment;

import android.view.View;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonFragment;

/**
 * InsuranceFragment.java
 *
 * 保险
 */
public class InsuranceFragment extends CommonFragment  {

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_insurance;
    }

    @Override
    protected void initWithView(View view) {

    }

}
