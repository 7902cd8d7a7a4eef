/*
 * Presenter for the guide screen. It styles the circle page indicator and delegates automatic
 * login to a LoginDefaultPresenterImpl it owns. It registers itself as that presenter's listener,
 * so once login navigation has started, the guide page is closed through IGuideView.finishPage.
 */
package com.zalnerio.goodsowner.app.module.launch.presenter.impl;

import android.content.Context;
import android.graphics.Color;

import com.zalnerio.goodsowner.app.module.launch.presenter.GuidePrsenter;
import com.zalnerio.goodsowner.app.module.launch.presenter.LoginDefaultPresenter;
import com.zalnerio.goodsowner.app.module.launch.view.IGuideView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.widget.vpagerindicator.CirclePageIndicator;

public class GuidePrsenterImpl extends BasePresenterImpl implements GuidePrsenter, LoginDefaultPresenter.LoginDefaultListener {

    private Context context;

    private IGuideView guideView;
    private LoginDefaultPresenter loginDefaultPresenter;


    public GuidePrsenterImpl(Context context, IGuideView guideView) {
        this.context = context;
        this.guideView = guideView;
        // Passing this as the listener is what routes finishActivity back to this class.
        loginDefaultPresenter=new LoginDefaultPresenterImpl(context,this);
    }


    @Override
    public void initPageIndicator(CirclePageIndicator indicator) {
        // The radius is given as 4 dp and converted to pixels for the current screen density.
        indicator.setRadius(CommonUtils.dip2px(context, 4));
        indicator.setStrokeWidth(0);//设置描边宽度。
        indicator.setStrokeColor(Color.WHITE);//设置未填充部分的颜色（描边）。
        // Colors are packed ARGB ints with full alpha, as Android's color ints expect.
        indicator.setPageColor(0xffdddddd);//设置页面背景颜色
        indicator.setFillColor(0xffff944c);//设置被选中页面的背景颜色
    }

    @Override
    public void loginDefault() {
        loginDefaultPresenter.loginDefault();
    }

    @Override
    public void finishActivity() {
        guideView.finishPage();
    }
}
