/*
 * Shows the About Us screen from layout activity_about_us. Its title comes from a string resource,
 * and tv_version_value shows the version name from AppUtils with a "V" prefix.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;

public class AboutUsActivity extends CommonActivity {

    @BindView(R.id.tv_version_value)
    TextView tv_version_value;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.set_up_abount_us), true);
        tv_version_value.setText("V" + AppUtils.getVersionName(this));
    }
}
