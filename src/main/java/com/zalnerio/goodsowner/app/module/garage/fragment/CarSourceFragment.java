/*
 * Shows a paged, pull-to-refresh list of drivers' cars. The list can be filtered by departure and
 * destination address, by car length, model and empty type, or by a search keyword. The request
 * body `body` holds all filter and paging state. Each filter change edits it and calls
 * refreshDatas, which resets the page to 0, starts the refresh layout (leading to refresh and the
 * presenter's getCarSource) and saves the filters through SPUtils. The presenter answers through
 * bindDatas or onFailed, which reset or extend the shared list shown by one adapter. lazyLoad must
 * run before any click or refresh, since it creates the presenter and restores body.
 */
package com.zalnerio.goodsowner.app.module.garage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.garage.activity.SearchCarAcitvity;
import com.zalnerio.goodsowner.app.module.garage.adapter.CarListAdapter;
import com.zalnerio.goodsowner.app.module.garage.adapter.CarListListener;
import com.zalnerio.goodsowner.app.module.garage.listener.CarFilterAddressListener;
import com.zalnerio.goodsowner.app.module.garage.presenter.CarListPresenter;
import com.zalnerio.goodsowner.app.module.garage.presenter.impl.CarListPresenterImpl;
import com.zalnerio.goodsowner.app.module.garage.view.ICarListView;
import com.zalnerio.goodsowner.app.module.garage.widget.CarFilterMenuView;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonSubLazyFragment;
import com.zalnerio.goodsowner.core.common.base.manager.AddressManager;
import com.zalnerio.goodsowner.core.common.base.manager.AppDialogManager;
import com.zalnerio.goodsowner.core.common.base.manager.GetGoodsCategoryManager;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.PageAction;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.widget.picker.AddressPicker;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarFilterSelectBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarSourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarSourceFragment extends CommonSubLazyFragment implements ICarListView, BaseRefreshListener,
        CarFilterMenuView.CarTypetSelectListener, CarListListener {

    /**
     * Request code passed to startActivityForResult when the search screen is opened.
     */
    public static final int OPEN_SEARCH_ACTIVITY = 1001;

    @BindView(R.id.ll_filter_bar)
    LinearLayout ll_filter_bar;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;
    @BindView(R.id.tv_start_address_btn)
    TextView tv_start_address_btn;
    @BindView(R.id.tv_end_address_btn)
    TextView tv_end_address_btn;
    @BindView(R.id.tv_filter_btn)
    TextView tv_filter_btn;
    @BindView(R.id.tv_search_btn)
    TextView tv_search_btn;

    /**
     * Request parameters for the car list: addresses, filter values, search keyword and current
     * page. cleanFilter and formatParamByFilterCarType replace it with the object they return, so
     * code should always read it through this field.
     */
    private CarSourceBody body;
    /**
     * Filter menu, added to frame_layout by showCarFilter on first use. A search removes it and
     * sets this to null, so the next showCarFilter builds a fresh one.
     */
    private CarFilterMenuView carFilterMenuView;

    private CarListPresenter carListPresenter;
    private CarListAdapter adapter;
    private List<DriverBean> list = new ArrayList<>();
    /**
     * Car categories from the presenter's getCarType. They stay null until first loaded, and that
     * null is how clickFilterMenu decides between fetching them and just toggling the menu.
     */
    private GoodsCategoryBean categoryBean;
    /**
     * Current menu selections, kept as string lists. They are handed to the menu and to the saved
     * filter bean.
     */
    private List<String> carLength = new ArrayList<>();
    private List<String> carModel = new ArrayList<>();
    private List<String> carEmpty = new ArrayList<>();
    /**
     * True while a next-page request is pending, so onFailed knows to step currentPage back.
     */
    private boolean isLoadingMore;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_car_source;
    }

    /**
     * Resets the list and adapter so bindDatas builds a new adapter, then creates the presenter
     * and restores the saved filters. Finally autoRefresh starts the first request through
     * refresh.
     */
    @Override
    protected void lazyLoad() {
        list = new ArrayList<>();
        adapter = null;
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));
        carListPresenter = new CarListPresenterImpl(getContext(), this);
        initDeftFilter();
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
        pl_refresh.autoRefresh();
    }

    /**
     * Called by the pull-to-refresh layout. Page 0 makes bindDatas clear the list before adding
     * results.
     */
    @Override
    public void refresh() {
        isLoadingMore = false;
        body.setCurrentPage(0);
        carListPresenter.getCarSource(body);
    }

    @Override
    public void loadMore() {
        // Advances the page before the request so bindDatas appends. For example, from page 2 it
        // asks for page 3, and if that fails onFailed returns it to 2.
        body.setCurrentPage(((body.getCurrentPage()) + 1));
        isLoadingMore = true;
        carListPresenter.getCarSource(body);
    }

    @Override
    @OnClick(R.id.tv_start_address_btn)
    public void clickFilterStartAddress() {
        // Highlights the start button and opens the picker seeded with the current departure
        // values. On a choice, each level is stored in body, and an "all" entry becomes an empty
        // string so that level is not filtered.
        carListPresenter.changeFilterAddressStyle(tv_start_address_btn, true);
        AddressManager.selectAddressWithAllProvince(getContext(), body.getDepartureprovince(), body.getDeparturecity(), body
                .getDeparturedistrict(), new CarFilterAddressListener() {
            @Override
            public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                body.setDepartureprovince(GoodsInfoFormatManager.isAllProvinces(province.getName()) ? "" : province.getName());
                body.setDeparturecity(GoodsInfoFormatManager.isAllCitys(city.getName()) ? "" : city.getName());
                body.setDeparturedistrict(GoodsInfoFormatManager.isAllCountrys(county.getName()) ? "" : county.getName());
                // The label uses the raw province name but the city and district already blanked
                // above.
                tv_start_address_btn.setText(GoodsInfoFormatManager.getListItemAddress(province.getName(), body.getDeparturecity(),
                        body.getDeparturedistrict()));
                carListPresenter.changeFilterAddressStyle(tv_start_address_btn, false);
                // Passing false clears any search keyword before the reload.
                refreshDatas(false);
            }

            @Override
            public void cancel() {
                // Only restores the button style; body keeps its previous departure values.
                carListPresenter.changeFilterAddressStyle(tv_start_address_btn, false);
            }
        });
    }

    @Override
    @OnClick(R.id.tv_end_address_btn)
    public void clickFilterEndAddress() {
        carListPresenter.changeFilterAddressStyle(tv_end_address_btn, true);
        // Same flow as the start address, applied to the destination fields of body and the end
        // button.
        AddressManager.selectAddressWithAllProvince(getContext(), body.getDestinationprovince(), body.getDestinationcity(), body
                .getDestinationdistrict(), new CarFilterAddressListener() {
            @Override
            public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                body.setDestinationprovince(GoodsInfoFormatManager.isAllProvinces(province.getName()) ? "" : province.getName());
                body.setDestinationcity(GoodsInfoFormatManager.isAllCitys(city.getName()) ? "" : city.getName());
                body.setDestinationdistrict(GoodsInfoFormatManager.isAllCountrys(county.getName()) ? "" : county.getName());
                tv_end_address_btn.setText(GoodsInfoFormatManager.getListItemAddress(province.getName(), body.getDestinationcity(),
                        body.getDestinationdistrict()));
                carListPresenter.changeFilterAddressStyle(tv_end_address_btn, false);
                refreshDatas(false);
            }

            @Override
            public void cancel() {
                carListPresenter.changeFilterAddressStyle(tv_end_address_btn, false);
            }
        });
    }

    @Override
    @OnClick(R.id.tv_filter_btn)
    public void clickFilterMenu() {
        // Acts only when ClickUtils.isFastClick returns true. The first time, categories are
        // fetched and getCarTypeSuccess opens the menu; afterwards showCarFilter toggles it.
        if (ClickUtils.isFastClick()) {
            if (categoryBean == null) {
                carListPresenter.getCarType();
            } else {
                showCarFilter();
            }
        }
    }

    @Override
    @OnClick(R.id.tv_search_btn)
    public void clickSearch() {
        if (ClickUtils.isFastClick()) {
            // The current keyword, if any, goes to the search screen under "key". The chosen
            // keyword comes back in onActivityResult.
            Intent intent = new Intent(getActivity(), SearchCarAcitvity.class);
            if (!CommonUtils.isEmpty(body.getInformation())) {
                intent.putExtra("key", body.getInformation());
            }
            startActivityForResult(intent, OPEN_SEARCH_ACTIVITY);
        }
    }

    /**
     * Receives one page from the presenter: page 0 replaces the list and later pages append.
     * isNotPage decides whether more can be loaded. A null result turns loading-more off, and an
     * empty list also shows the empty layout. The pl_refresh check skips everything once unbind
     * has cleared the views.
     */
    @Override
    public void bindDatas(DriverListBean listBean) {
        isLoadingMore = false;
        if (pl_refresh != null) {
            onFinishLoad();
            if (body.getCurrentPage() == 0) {
                list.clear();
            }
            if (listBean != null && listBean.getList() != null) {
                list.addAll(listBean.getList());
                pl_refresh.setCanLoadMore(listBean.isNotPage());
            } else {
                pl_refresh.setCanLoadMore(false);
            }
            if (list == null || list.size() == 0) {
                pl_refresh.setCanLoadMore(false);
                rcy_view.setVisibility(View.GONE);
                ll_empty_layout.setVisibility(View.VISIBLE);
            } else {
                rcy_view.setVisibility(View.VISIBLE);
                ll_empty_layout.setVisibility(View.GONE);
                // The adapter is built once over the accumulated list and then notified of changes.
                if (adapter == null || rcy_view.getAdapter() != adapter) {
                    adapter = new CarListAdapter(getContext(), list, this, 1);
                    rcy_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void setDefaultFilter() {
        // Called from initDeftFilter after a saved body is restored. Without a saved keyword, the
        // presenter restyles the bar from the saved selections. With one, the filters are cleared
        // but the keyword is kept, the menu is dropped and the search button is styled active.
        if (body.getInformation() == null) {
            carListPresenter.setDefaultFilterBar(body, getCarFilterSelctBean(), tv_start_address_btn, tv_end_address_btn, tv_filter_btn);
        } else {
            String key = body.getInformation();
            body = carListPresenter.cleanFilter(tv_start_address_btn, tv_end_address_btn, tv_filter_btn);
            body.setInformation(key);
            if (carFilterMenuView != null) {
                frame_layout.removeView(carFilterMenuView);
                carFilterMenuView = null;
            }
            carListPresenter.changeSearchStyle(tv_search_btn, true);
        }
    }

    @Override
    public void getCarTypeSuccess(GoodsCategoryBean result) {
        // Stores the categories and adds car status values from GetGoodsCategoryManager before the
        // menu is built from them.
        categoryBean = result;
        categoryBean.setCarstatus(GetGoodsCategoryManager.getCarStatus());
        showCarFilter();
    }

    @Override
    public void onFailed(String errString, int what) {
        // Undoes the page increment of a failed loadMore so the next attempt asks for the same
        // page. A failed refresh leaves the page at 0.
        if (isLoadingMore) {
            isLoadingMore = false;
            body.setCurrentPage(body.getCurrentPage() - 1);
        }
        onFinishLoad();
    }

    public void onFinishLoad() {
        // Stops both the refresh and load-more indicators. It is skipped once unbind has cleared
        // pl_refresh.
        if (pl_refresh != null) {
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }

    public void showCarFilter() {
        // The first call creates the menu, adds it to frame_layout and fills it with the
        // categories and current selections. Later calls toggle its visibility, reloading the
        // selections when it is shown. Each change records the visible state under
        // "isFilterMenuShow".
        if (carFilterMenuView == null) {
            carFilterMenuView = new CarFilterMenuView(getContext());
            frame_layout.addView(carFilterMenuView);
            carFilterMenuView.initDatas(categoryBean, this, carModel, carLength, carEmpty);
            SPUtils.put(getContext(), "isFilterMenuShow", true);
        } else {
            if (carFilterMenuView.getVisibility() == View.GONE) {
                carFilterMenuView.setVisibility(View.VISIBLE);
                SPUtils.put(getContext(), "isFilterMenuShow", true);
                carFilterMenuView.setDefaultDatas(carLength, carModel, carEmpty);
            } else {
                carFilterMenuView.setVisibility(View.GONE);
                SPUtils.put(getContext(), "isFilterMenuShow", false);
            }
        }
    }

    @Override
    public void getCarFilterType(CarFilterSelectBean selectBean) {
        // Called by the menu with the user's choice. The bean is cloned and each list passed
        // through getNewList before being kept here.
        CarFilterSelectBean bean = (CarFilterSelectBean) selectBean.clone();
        carLength = carListPresenter.getNewList(bean.getCarlength());
        carModel = carListPresenter.getNewList(bean.getCarmodel());
        carEmpty = carListPresenter.getNewList(bean.getEmptytype());

        // The filter button is styled active only when at least one selection remains.
        if (carListPresenter.isEmptyFilterMenu(carLength, carModel, carEmpty)) {
            carListPresenter.changeFilterStyle(tv_filter_btn, false);
        } else {
            carListPresenter.changeFilterStyle(tv_filter_btn, true);
        }
        // Rebuilds body from the selections and categories, then reloads from page 0 without a
        // keyword.
        body = carListPresenter.formatParamByFilterCarType(body, categoryBean, carLength, carModel, carEmpty);
        refreshDatas(false);
    }

    @Override
    public void addCar(String id) {
        carListPresenter.addCar(id);
    }

    @Override
    public void callDriver(String phone) {
        // Shows a confirmation dialog with the call message and the driver's number.
        AppDialogManager.getInstance().callPhoneDialog(getContext(), getString(R.string.dialog_call_driver_message), phone);
    }

    @Override
    public void addCarSuccess() {
        // Reloads from page 0. It also posts CAR_COLLECT_FRAGMENT_REFRESH on the default bus so
        // other subscribers of that type can reload.
        body.setCurrentPage(0);
        if (pl_refresh != null) {
            pl_refresh.autoRefresh();
        }
        EventBus.getDefault().post(new BaseEvent(IEventBusType.CAR_COLLECT_FRAGMENT_REFRESH, ""));
    }

    @Override
    public void cancelCarSuccess() {

    }

    /**
     * Common reload after any filter or search change. true keeps the keyword and styles the
     * search button active; false clears the keyword. The page resets to 0 and autoRefresh leads
     * to refresh. The combined filters are saved under slot 1 for initDeftFilter to restore.
     */
    public void refreshDatas(boolean isSearchKey) {
        if (!isSearchKey) {
            cleanSearch();
        } else {
            carListPresenter.changeSearchStyle(tv_search_btn, true);
        }
        body.setCurrentPage(0);
        pl_refresh.autoRefresh();
        CarFilterSelectBean carFilterSelectBean = getCarFilterSelctBean();
        SPUtils.saveCarSourceFilter(getContext(), 1, carFilterSelectBean);
    }

    public void cleanSearch() {
        // Removes the keyword from body and resets the search button style.
        body.setInformation(null);
        carListPresenter.changeSearchStyle(tv_search_btn, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK a search replaces every filter. The presenter returns a cleared body and
        // the keyword is set on it. The menu and the three selection lists are dropped, and the
        // reload keeps the keyword.
        if (resultCode == Activity.RESULT_OK) {
            String searchKey = data.getExtras().getString("key");
            body = carListPresenter.cleanFilter(tv_start_address_btn, tv_end_address_btn, tv_filter_btn);
            body.setInformation(searchKey);
            if (carFilterMenuView != null) {
                frame_layout.removeView(carFilterMenuView);
                carFilterMenuView = null;
            }
            carEmpty = null;
            carLength = null;
            carModel = null;
            refreshDatas(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void getMsgEvent(BaseEvent event) {
        // Runs on the main thread and ignores events while the activity is finishing.
        // GARAGE_CLOSE_FILTER_MENU hides an existing menu and records it as hidden.
        if (!getActivity().isFinishing() && event != null) {
            switch (event.getType()) {
                case IEventBusType.GARAGE_CLOSE_FILTER_MENU:
                    if (carFilterMenuView != null) {
                        carFilterMenuView.setVisibility(View.GONE);
                        SPUtils.put(getContext(), "isFilterMenuShow", false);
                    }
                    break;
            }
        }
    }

    /**
     * Bundles the current selections and body into one bean, used for saving and for the
     * presenter's filter-bar styling.
     */
    public CarFilterSelectBean getCarFilterSelctBean() {
        CarFilterSelectBean carFilterSelectBean = new CarFilterSelectBean();
        carFilterSelectBean.setCarlength(carLength);
        carFilterSelectBean.setCarmodel(carModel);
        carFilterSelectBean.setEmptytype(carEmpty);
        carFilterSelectBean.setBody(body);
        return carFilterSelectBean;
    }

    public void initDeftFilter() {
        // Restores slot 1 of the saved filter. With no saved body, a fresh one gets page 0 and
        // PageAction.PAGE_MAX items per page. With a saved body, the page is reset to 0 and
        // setDefaultFilter restyles the bar, which needs carListPresenter to exist already.
        CarFilterSelectBean carFilterSelectBean = SPUtils.getCarSourceFilter(getContext(), 1);
        if (carFilterSelectBean != null) {
            body = carFilterSelectBean.getBody();
            carLength = carFilterSelectBean.getCarlength();
            carModel = carFilterSelectBean.getCarmodel();
            carEmpty = carFilterSelectBean.getEmptytype();
        }
        if (body == null) {
            body = new CarSourceBody();
            body.setCurrentPage(0);
            body.setEachPage(PageAction.PAGE_MAX);
        } else {
            body.setCurrentPage(0);
            setDefaultFilter();
        }
    }

}
