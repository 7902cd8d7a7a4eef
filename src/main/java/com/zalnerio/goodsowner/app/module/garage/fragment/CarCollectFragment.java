/*
 * Shows a paged list of drivers filtered by departure and destination address, by car length,
 * model and empty type, or by a search keyword, with all request parameters held in one
 * CarSourceBody. Pull-to-refresh calls refresh or loadMore, which set the page in body and ask
 * CarListPresenter for data. The presenter answers through bindDatas or onFailed. Every filter or
 * search change goes through refreshDatas, which resets to page 0, reloads and saves the filter
 * snapshot to SPUtils slot 0; initDeftFilter reads that slot back on the first lazy load. lazyLoad
 * must run before any click handler, because it creates the presenter and body that the handlers
 * use.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：常用车辆
 */

public class CarCollectFragment extends CommonSubLazyFragment implements ICarListView, BaseRefreshListener,
        CarFilterMenuView.CarTypetSelectListener,CarListListener {

    /**
     * Request code that clickSearch passes to startActivityForResult when it opens the search
     * screen.
     */
    public static final int OPEN_SEARCH_ACTIVITY=1001;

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
     * Adapter is created once per view and notified on later bindDatas, and list holds every
     * page loaded since the last page-0 response.
     */
    private CarListAdapter adapter;
    /**
     * True while a loadMore request is pending, so that onFailed knows to step the page back.
     */
    private boolean isLoadingMore;
    private CarListPresenter carListPresenter;
    /**
     * Parameters for every request; the address, filter and search handlers edit it, and the
     * presenter's cleanFilter and formatParamByFilterCarType replace it outright.
     */
    private CarSourceBody body;
    /**
     * Stays null until getCarTypeSuccess stores it, so the first filter click fetches categories
     * instead of opening the menu.
     */
    private GoodsCategoryBean categoryBean;
    /**
     * Created on the first showCarFilter and added to frame_layout; onActivityResult removes it
     * and sets it to null after a search.
     */
    private CarFilterMenuView carFilterMenuView;
    private List<DriverBean> list = new ArrayList<>();
    /**
     * Selected filter values; these can be null when restored from storage, and a search result
     * sets them to null.
     */
    private List<String> carLength = new ArrayList<>();
    private List<String> carModel = new ArrayList<>();
    private List<String> carEmpty = new ArrayList<>();


    /**
     * A plain refresh is never a load-more, so a failure here leaves the page at 0.
     */
    @Override
    public void refresh() {
        isLoadingMore = false;
        body.setCurrentPage(0);
        carListPresenter.getCarCollect(body);
    }

    @Override
    public void loadMore() {
        isLoadingMore = true;
        // Advances the page before the request, e.g. page 2 becomes 3; if the request fails,
        // onFailed moves it back to 2.
        body.setCurrentPage(body.getCurrentPage()+1);
        carListPresenter.getCarCollect(body);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_car_collect;
    }

    /**
     * Order matters: the presenter must exist before initDeftFilter, because setDefaultFilter
     * calls it, and the refresh listener must be set before autoRefresh.
     */
    @Override
    protected void lazyLoad() {
        list=new ArrayList<>();
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));
        carListPresenter = new CarListPresenterImpl(getContext(), this);
        initDeftFilter();
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
        // Starts the first load through the pull-to-refresh layout, whose listener is this
        // fragment.
        pl_refresh.autoRefresh();
    }

    @Override
    @OnClick(R.id.tv_start_address_btn)
    public void clickFilterStartAddress() {
        // Highlights the button while the picker is open; both cancel and select set it back to
        // normal.
        carListPresenter.changeFilterAddressStyle(tv_start_address_btn, true);
        AddressManager.selectAddressWithAllProvince(getContext(), body.getDepartureprovince(), body.getDeparturecity(), body.getDeparturedistrict(),
                new CarFilterAddressListener() {
                    @Override
                    public void cancel() {
                        carListPresenter.changeFilterAddressStyle(tv_start_address_btn, false);
                    }

                    @Override
                    public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                        // An "all" entry becomes an empty string, so the body puts no limit at
                        // that level.
                        body.setDepartureprovince(GoodsInfoFormatManager.isAllProvinces(province.getName()) ? "" : province.getName());
                        body.setDeparturecity(GoodsInfoFormatManager.isAllCitys(city.getName()) ? "" : city.getName());
                        body.setDeparturedistrict(GoodsInfoFormatManager.isAllCountrys(county.getName()) ? "" : county.getName());
                        // The label takes the province name as picked, but takes city and district
                        // from body, so an "all" entry at those levels reaches getListItemAddress
                        // as an empty string.
                        tv_start_address_btn.setText(GoodsInfoFormatManager.getListItemAddress(province.getName(), body.getDeparturecity(), body.getDeparturedistrict()));
                        carListPresenter.changeFilterAddressStyle(tv_start_address_btn, false);
                        // Passing false also clears any search keyword, so picking an address ends
                        // a search.
                        refreshDatas(false);
                    }
                }
        );
    }

    @Override
    @OnClick(R.id.tv_end_address_btn)
    public void clickFilterEndAddress() {
        carListPresenter.changeFilterAddressStyle(tv_end_address_btn, true);
        AddressManager.selectAddressWithAllProvince(getContext(), body.getDestinationprovince(), body.getDestinationcity(), body.getDestinationdistrict(),
                new CarFilterAddressListener() {
                    @Override
                    public void cancel() {

                        carListPresenter.changeFilterAddressStyle(tv_end_address_btn, false);
                    }

                    @Override
                    public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {

                        // Same mapping as the departure picker, applied to the destination fields.
                        body.setDestinationprovince(GoodsInfoFormatManager.isAllProvinces(province.getName()) ? "" : province.getName());
                        body.setDestinationcity(GoodsInfoFormatManager.isAllCitys(city.getName()) ? "" : city.getName());
                        body.setDestinationdistrict(GoodsInfoFormatManager.isAllCountrys(county.getName()) ? "" : county.getName());
                        tv_end_address_btn.setText(GoodsInfoFormatManager.getListItemAddress(province.getName(), body.getDestinationcity(), body.getDestinationdistrict()));
                        carListPresenter.changeFilterAddressStyle(tv_end_address_btn, false);
                        refreshDatas(false);
                    }
                }
        );
    }

    @Override
    @OnClick(R.id.tv_filter_btn)
    public void clickFilterMenu() {
        // The first click loads categories, and getCarTypeSuccess then opens the menu; later
        // clicks toggle the menu at once.
        if (categoryBean == null) {
            carListPresenter.getCarType();
        } else {
            showCarFilter();
        }
    }

    @Override
    @OnClick(R.id.tv_search_btn)
    public void clickSearch() {
        Intent intent = new Intent(getActivity(), SearchCarAcitvity.class);
        // Fills the search screen with the current keyword, if there is one.
        if (!CommonUtils.isEmpty(body.getInformation())) {
            intent.putExtra("key", body.getInformation());
        }
         startActivityForResult(intent, OPEN_SEARCH_ACTIVITY);
    }

    @Override
    public void bindDatas(DriverListBean listBean) {
        // pl_refresh is null after unbind, so a response that arrives after the view is gone is
        // ignored.
        if (pl_refresh != null) {
            onFinishLoad();
            isLoadingMore = false;
            // Page 0 replaces the list and later pages append to it: page 0 with 20 items gives
            // 20, then page 1 with 20 gives 40.
            if(body.getCurrentPage()==0){
                list.clear();
            }
            if (listBean != null && listBean.getList() != null) {
                list.addAll(listBean.getList());
                // isNotPage decides whether load-more stays on; a missing list turns load-more
                // off.
                pl_refresh.setCanLoadMore(listBean.isNotPage());
            }else {
                pl_refresh.setCanLoadMore(false);
            }
            // When nothing is loaded, the empty layout replaces the recycler and load-more is
            // turned off.
            if(list==null||list.size()==0){
                pl_refresh.setCanLoadMore(false);
                rcy_view.setVisibility(View.GONE);
                ll_empty_layout.setVisibility(View.VISIBLE);
            }else {
                rcy_view.setVisibility(View.VISIBLE);
                ll_empty_layout.setVisibility(View.GONE);
                // Builds a new adapter if none exists or the recycler holds a different one;
                // otherwise it only notifies.
                if (adapter == null || rcy_view.getAdapter() != adapter) {
                    adapter=new CarListAdapter(getContext(),list,this,0);
                    rcy_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void addCarSuccess() {
            // Reloads from the first page but keeps the current search and filters, unlike
            // refreshDatas(false).
            body.setCurrentPage(0);
            pl_refresh.autoRefresh();
    }

    @Override
    public void cancelCarSuccess() {

    }

    @Override
    public void getCarTypeSuccess(GoodsCategoryBean categoryBean) {
        this.categoryBean = categoryBean;
        // Adds the car status options from GetGoodsCategoryManager before the menu is built from
        // this bean.
        categoryBean.setCarstatus(GetGoodsCategoryManager.getCarStatus());
        showCarFilter();
    }

    /**
     * Stops the spinners. A failed load-more steps currentPage back so the page is requested again.
     */
    @Override
    public void onFailed(String message, int eventId) {
        onFinishLoad();
        if (isLoadingMore) {
            isLoadingMore = false;
            body.setCurrentPage(body.getCurrentPage()-1);
        }
    }

    /**
     * 刷新完成
     */
    public void onFinishLoad(){
        if(pl_refresh!=null){
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }
    /**
     * Works as a three-way toggle: create and show, show again with the current selections, or
     * hide. The "isFilterMenuShow" preference follows each visibility change.
     */
    public void showCarFilter() {
        if (carFilterMenuView == null) {
            carFilterMenuView = new CarFilterMenuView(getContext());
            frame_layout.addView(carFilterMenuView);
            carFilterMenuView.initDatas(categoryBean, this,carModel,carLength,carEmpty);
            SPUtils.put(getContext(), "isFilterMenuShow", true);
        } else if (carFilterMenuView.getVisibility() == View.GONE) {
            carFilterMenuView.setVisibility(View.VISIBLE);
            SPUtils.put(getContext(), "isFilterMenuShow", true);
            carFilterMenuView.setDefaultDatas(carLength,carModel,carEmpty);
        } else {
            carFilterMenuView.setVisibility(View.GONE);
            SPUtils.put(getContext(), "isFilterMenuShow", false);
        }
    }

    @Override
    public void getCarFilterType(CarFilterSelectBean carFilterSelectBean) {
        // The three selection lists are taken from a clone of the menu's bean.
        CarFilterSelectBean typeBean = (CarFilterSelectBean) carFilterSelectBean.clone();
        carLength = carListPresenter.getNewList(typeBean.getCarlength());
        carModel = carListPresenter.getNewList(typeBean.getCarmodel());
        carEmpty = carListPresenter.getNewList(typeBean.getEmptytype());
        // The filter button is highlighted only when at least one selection is not empty.
        if (carListPresenter.isEmptyFilterMenu(carLength, carModel, carEmpty)) {
            carListPresenter.changeFilterStyle(tv_filter_btn, false);
        } else {
            carListPresenter.changeFilterStyle(tv_filter_btn, true);
        }
        // Rebuilds body from the categories and selections; refreshDatas(false) then drops any
        // search keyword.
        body = carListPresenter.formatParamByFilterCarType(body, categoryBean, carLength, carModel, carEmpty);
        refreshDatas(false);
    }

    @Override
    public void addCar(String id) {
        carListPresenter.addCar(id);
    }

    @Override
    public void callDriver(String phone) {
        AppDialogManager.getInstance().callPhoneDialog(getContext(), getString(R.string.dialog_call_driver_message), phone);
    }

    /**
     * True keeps the keyword and highlights the search button; false clears both. In either case
     * it reloads from page 0 and saves body with the selections to slot 0.
     */
    public void refreshDatas(boolean isSearchKey) {
        if (!isSearchKey) {
            cleanSearch();
        } else {
            carListPresenter.changeSearchStyle(tv_search_btn,true);
        }
        body.setCurrentPage(0);
        pl_refresh.autoRefresh();
        SPUtils.saveCarSourceFilter(getContext(), 0, getCarFilterSelctBean());
    }

    public void cleanSearch() {
        body.setInformation(null);
        carListPresenter.changeSearchStyle(tv_search_btn,false);
    }

    /**
     * Runs from initDeftFilter with the restored body. Without a keyword, the saved filters are
     * shown on the bar. With a keyword, the search wins: filters are cleared and only the keyword
     * is kept.
     */
    @Override
    public void setDefaultFilter() {
        if (body.getInformation() == null) {
            carListPresenter.setDefaultFilterBar(body, getCarFilterSelctBean(), tv_start_address_btn, tv_end_address_btn, tv_filter_btn);
        } else {
            String key = body.getInformation();
            body = carListPresenter.cleanFilter(tv_start_address_btn, tv_end_address_btn, tv_filter_btn);
            body.setInformation(key);
            if(carFilterMenuView!=null){
                frame_layout.removeView(carFilterMenuView);
            }
            carListPresenter.changeSearchStyle(tv_search_btn,true);
        }
    }

    /**
     * A search result clears every filter and drops the menu, so the next open rebuilds it with no
     * selections.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String searchKey = data.getExtras().getString("key");
            body = carListPresenter.cleanFilter(tv_start_address_btn, tv_end_address_btn, tv_filter_btn);
            body.setInformation(searchKey);
            if(carFilterMenuView!=null){
                frame_layout.removeView(carFilterMenuView);
                carFilterMenuView=null;
            }
            carEmpty=null;
            carLength=null;
            carModel=null;
            refreshDatas(true);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent msgEvent) {
        // Events are ignored once the host activity is finishing.
        if (getActivity().isFinishing() || msgEvent == null) {
            return;
        }
        switch (msgEvent.getType()) {
            case IEventBusType.GARAGE_CLOSE_FILTER_MENU:
                if (carFilterMenuView != null) {
                    carFilterMenuView.setVisibility(View.GONE);
                    SPUtils.put(getContext(), "isFilterMenuShow", false);
                }
                break;
            case IEventBusType.CAR_COLLECT_FRAGMENT_REFRESH:
                // Keeps the search state only while a keyword is set.
                refreshDatas(body.getInformation() != null ? true : false);
                break;
        }
    }


    /**
     * Holds the current selections and body; refreshDatas saves it, and setDefaultFilter passes it
     * to the presenter.
     */
    public CarFilterSelectBean getCarFilterSelctBean() {
        CarFilterSelectBean carFilterSelectBean = new CarFilterSelectBean();
        carFilterSelectBean.setCarlength(carLength);
        carFilterSelectBean.setCarmodel(carModel);
        carFilterSelectBean.setEmptytype(carEmpty);
        carFilterSelectBean.setBody(body);
        return carFilterSelectBean;
    }

    /**
     * 初始化筛选默认值
     */
    public void initDeftFilter() {
        // Restores the filter last saved to slot 0; the result is null if nothing was stored.
        CarFilterSelectBean carFilterSelectBean = SPUtils.getCarSourceFilter(getContext(), 0);
        if (carFilterSelectBean != null) {
            body = carFilterSelectBean.getBody();
            carLength = carFilterSelectBean.getCarlength();
            carModel = carFilterSelectBean.getCarmodel();
            carEmpty = carFilterSelectBean.getEmptytype();
        }
        // With no saved body, a fresh one starts at page 0 with a page size of PAGE_MAX.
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
