/*
 * Full-screen onboarding pager that shows three bundled guide images with a dot indicator and a
 * button to leave. On setup it records the running version name under "oldVersion" in SPUtils and
 * builds a GuidePrsenterImpl. It then fills the ViewPager from local drawables, ties the
 * CirclePageIndicator to the pager, lets the presenter style the indicator, and installs the page
 * listener. The skip text and the main button both route to goToMainPage, which hands off to the
 * presenter's loginDefault. finishPage closes the screen, and Back exits the whole app through
 * AppManager.
 */
package com.zalnerio.goodsowner.app.module.launch.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.launch.adapter.GuideAdapter;
import com.zalnerio.goodsowner.app.module.launch.presenter.GuidePrsenter;
import com.zalnerio.goodsowner.app.module.launch.presenter.impl.GuidePrsenterImpl;
import com.zalnerio.goodsowner.app.module.launch.view.IGuideView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.base.manager.AppManager;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.widget.vpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class GuideActivity extends CommonActivity implements IGuideView {
    @BindView(R.id.guide_page)
    ViewPager guide_page;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator circle_indicator;
    @BindView(R.id.tv_guide_skip)
    TextView tv_guide_skip;
    @BindView(R.id.tv_main_btn)
    TextView tv_main_btn;

    private GuideAdapter guideAdapter;
    private GuidePrsenter guidePrsenter;
    private List<String> imgUrlList;
    private List<Integer> localList;


    @Override
    protected int getContentViewResId() {
        //状态栏隐藏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide;
    }

    @Override
    protected void intDatas() {
        //先保存当前应用版本号信息
        SPUtils.put(this, "oldVersion", AppUtils.getVersionName(this));

        guidePrsenter = new GuidePrsenterImpl(this, this);
        Intent intent = getIntent();
        imgUrlList = intent.getStringArrayListExtra("guideImageUrl");
        localList = new ArrayList<Integer>();
        localList.add(R.drawable.guide1);
        localList.add(R.drawable.guide2);
        localList.add(R.drawable.guide3);
        // The adapter receives null for its URL list plus the local drawable ids, so the pages
        // come from the bundled images.
        guideAdapter = new GuideAdapter(this, null, localList);
        guide_page.setAdapter(guideAdapter);
        // Starts the indicator at page 0 to match the pager's initial page.
        circle_indicator.setViewPager(guide_page, 0);
        guidePrsenter.initPageIndicator(circle_indicator);
        // The listener is installed after localList is filled, because it reads the list's size.
        setOnPageChange();
    }

    @Override
    public void onFailed(String msg, int method) {

    }

    @Override
    @OnClick({R.id.tv_guide_skip, R.id.tv_main_btn})
    public void goToMainPage() {
        // Both clickable views lead here, so skipping and finishing the guide do the same thing.
        guidePrsenter.loginDefault();
    }

    @Override
    public void setOnPageChange() {
        // With one page, the first page is also the last, so the button shows at once; with the
        // three pages used here, it starts hidden.
        tv_main_btn.setVisibility(localList.size() == 1 ? View.VISIBLE : View.GONE);
        guide_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                circle_indicator.setCurrentItem(position);
                // Only the last index shows the button. With three pages, position 2 shows it and
                // positions 0 and 1 hide it.
                if (null != localList && position == localList.size() - 1) {
                    tv_main_btn.setVisibility(View.VISIBLE);
                } else {
                    tv_main_btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to a previous screen: AppManager exits the app, and then this
        // activity is finished as well.
        AppManager.getAppManager().appExit(this);
        finish();
    }
}
