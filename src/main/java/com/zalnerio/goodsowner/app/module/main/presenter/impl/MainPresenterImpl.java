/*
 * Drives the main screen and its four-tab bottom bar. The constructor creates the version-check
 * presenter. init starts push setup for a stored user and refreshes the saved car source filter.
 * initBottomTab styles the bar, gives it the entries from getTabs and the caller's click listener,
 * then selects the second entry. changeFragment maps a tab position to a fragment that is created
 * on first use and kept in a field, then places it in the content container.
 */
package com.zalnerio.goodsowner.app.module.main.presenter.impl;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.jpush.JpushManager;
import com.zalnerio.goodsowner.app.module.launch.presenter.CheckAppVersionPresenter;
import com.zalnerio.goodsowner.app.module.launch.presenter.impl.CheckAppVersionPresenterImpl;
import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.app.module.main.fragment.GarageFragment;
import com.zalnerio.goodsowner.app.module.main.fragment.GoodsFragment;
import com.zalnerio.goodsowner.app.module.main.fragment.PersonalFragment;
import com.zalnerio.goodsowner.app.module.main.fragment.WayBillFragment;
import com.zalnerio.goodsowner.app.module.main.presenter.MainPresenter;
import com.zalnerio.goodsowner.app.module.main.view.IMainView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.widget.bottombar.BottomBarLayout;
import com.zalnerio.goodsowner.core.common.widget.bottombar.TabEntity;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.VersionInfo;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterImpl extends BasePresenterImpl implements MainPresenter {

    /**
     * Labels, normal icons and selected icons are parallel arrays read at the same index by
     * getTabs, so normalIcon and selectIcon need at least as many entries as tabText.
     */
    private String[] tabText = {"车库", "发货", "运单", "我的"};
    private int[] normalIcon = {
            R.drawable.icon_cheku,
            R.drawable.icon_zhaohuo,
            R.drawable.icon_yundan,
            R.drawable.icon_wode,
    };

    private int[] selectIcon = {
            R.drawable.icon_cheke_pre,
            R.drawable.icon_zhaohuo_pre,
            R.drawable.icon_yundan_pre,
            R.drawable.icon_wode_pre,
    };
    private Context context;
    private IMainView mainView;
    private Fragment garageFragment;
    private Fragment goodsFragment;
    private Fragment insuranceFragment;
    private Fragment wayBillFragment;
    private Fragment personalFragment;
    private CheckAppVersionPresenter checkAppVersionPresenter;

    public MainPresenterImpl(Context context, IMainView mainView) {
        this.context = context;
        this.mainView = mainView;
        // Created once per presenter and reused by every checkVersion call.
        checkAppVersionPresenter = new CheckAppVersionPresenterImpl(context);
    }

    @Override
    public void init() {
        // A null result means no user is stored, so push setup is skipped; the car source filter
        // update below runs either way.
        UserInfoBean userInfoBean = SPUtils.getUser(context);
        if (userInfoBean != null) {
            // Passes the stored user's phone and tag to JpushManager.initJpush.
            JpushManager.initJpush(userInfoBean.getPhone(), userInfoBean.getTag());
        }
        //获取默认车源筛选车源
        SPUtils.updateCarSourceFilter(context);
    }

    @Override
    public List<TabEntity> getTabs() {
        List<TabEntity> tabEntityList = new ArrayList<>();
        // One entry per label: four labels give four entries at positions 0 to 3. Each entry
        // starts with a news count of zero and no dot shown.
        for (int i = 0; i < tabText.length; i++) {
            TabEntity item = new TabEntity();
            item.setText(tabText[i]);
            item.setNormalIconId(normalIcon[i]);
            item.setSelectIconId(selectIcon[i]);
            item.setNewsCount(0);
            item.setShowPoint(false);
            tabEntityList.add(item);
        }
        return tabEntityList;
    }

    @Override
    public void initBottomTab(BottomBarLayout bottomBarLayout, BottomBarLayout.OnTabItemClickListener onTabItemClickListener) {
        bottomBarLayout.setNormalTextColor(context.getResources().getColor(R.color.app_text_color_sub));
        bottomBarLayout.setSelectTextColor(context.getResources().getColor(R.color.app_main_color));
        // getTabs builds a new list on every call, so the bar receives fresh TabEntity objects
        // here.
        bottomBarLayout.setTabList(getTabs());
        bottomBarLayout.setOnTabItemClickListener(onTabItemClickListener);
        // Index 1 is the second entry and has the same value as TAB_GOODS. The click listener is
        // attached first, so it is already registered when this selection is made.
        bottomBarLayout.setSelectTab(1);
    }

    @Override
    public void changeFragment(int position, FragmentManager fragmentManager) {
        // Each case creates its fragment only on the first switch to that tab and keeps it in a
        // field, so later switches reuse the same instance. The inherited replace places it in the
        // R.id.content container. A position outside 0 to 3 matches no case and leaves the content
        // unchanged.
        switch (position) {
            case TAB_GARAGE:
                if (garageFragment == null) {
                    garageFragment = new GarageFragment();
                }
                replace(R.id.content, garageFragment, fragmentManager);
                break;
            case TAB_GOODS:
                if (goodsFragment == null) {
                    goodsFragment = new GoodsFragment();
                }
                replace(R.id.content, goodsFragment, fragmentManager);
                break;
            case MainPresenter.TAB_WAY_BILL:
                if (wayBillFragment == null) {
                    wayBillFragment = new WayBillFragment();
                }
                replace(R.id.content, wayBillFragment, fragmentManager);
                break;
            case MainPresenter.TAB_ME:
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                }
                replace(R.id.content, personalFragment, fragmentManager);
                break;
        }
        //点击后默认隐藏筛选
        SPUtils.put(context, "isFilterMenuShow", false);
    }

    @Override
    public void checkVersion(DownLoadFileListener downLoadFileListener) {
        // Reads the version info already saved in preferences, and passes it to showDialog
        // together with the caller's download listener.
        VersionInfo versionInfo = SPUtils.getAppVersionInfo(context);
        checkAppVersionPresenter.showDialog(versionInfo, downLoadFileListener);
    }
}
