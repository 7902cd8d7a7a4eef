/*
 * Shows one vehicle's driver card and a paged list of its goods orders. One request body is reused
 * for every load, and its page number is the paging state. intDatas sets the body to page 0 and
 * makes the first request. refresh sets the page back to 0, and loadMore steps it forward.
 * bindDatas and onFailed handle the outcome of each load. The driver last bound is kept so that
 * the add/cancel toggle and the call button act on it, and a successful add or cancel is posted on
 * the event bus when the screen was opened with type 0.
 */
package com.zalnerio.goodsowner.app.module.garage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.garage.adapter.CarDetailGoodsAdapter;
import com.zalnerio.goodsowner.app.module.garage.presenter.CarDetailPresenter;
import com.zalnerio.goodsowner.app.module.garage.presenter.impl.CarDetailPresenterImpl;
import com.zalnerio.goodsowner.app.module.garage.view.ICarDetailView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.base.manager.AppDialogManager;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.utils.PageAction;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.BaseRefreshListener;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.GetCarDetailBody;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类注释：车源详情
 */

public class CarSourceDetailActivity extends CommonActivity implements ICarDetailView, BaseRefreshListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_add_or_cancel_car)
    TextView tv_add_or_cancel_car;
    @BindView(R.id.iv_photo)
    SimpleDraweeView iv_photo;
    @BindView(R.id.tv_name_and_plateno_info)
    TextView tv_name_and_plateno_info;
    @BindView(R.id.tv_car_info)
    TextView tv_car_info;
    @BindView(R.id.tv_way_bill_num)
    TextView tv_way_bill_num;
    @BindView(R.id.tv_mileage_num)
    TextView tv_mileage_num;
    @BindView(R.id.tv_car_status_value)
    TextView tv_car_status_value;
    @BindView(R.id.pl_refresh)
    PullToRefreshLayout pl_refresh;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;
    @BindView(R.id.btn_call_driver)
    Button btn_call_driver;
    private CarDetailPresenter carDetailPresenter;
    /**
     * Orders gathered across all pages so far. The adapter is built over this same list object, so
     * the list is cleared and appended to, never replaced.
     */
    private List<GoodsDetailBean> list;
    private CarDetailGoodsAdapter adapter;
    //车辆id
    private String vehicleid;
    /**
     * Single request body shared by every load. refresh, loadMore and onFailed all move its
     * current page.
     */
    private GetCarDetailBody body;
    //来源
    private int type = 0;
    //当前司机信息
    private DriverBean currentDriverBean;
    //是否正在加载更多
    private boolean loadingMore;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_car_source_detail;
    }

    @Override
    protected void intDatas() {
        // If the extras are missing, the vehicle id is null and the type falls back to 0.
        vehicleid = getIntent().getStringExtra("vehicleid");
        type = getIntent().getIntExtra("type",0);
        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        body = new GetCarDetailBody();
        // Pages count from 0. bindDatas treats page 0 as a fresh load: it clears the list and
        // rebinds the driver card.
        body.setCurrentPage(0);
        body.setEachPage(PageAction.PAGE_MAX);
        body.setVehicleid(vehicleid);
        carDetailPresenter = new CarDetailPresenterImpl(this, this);
        carDetailPresenter.getCarDetail(body);
        // From here on, the layout calls refresh and loadMore on this activity.
        pl_refresh.setRefreshListener(this);
        pl_refresh.setCanRefresh(true);
    }


    @Override
    public void bindDatas(CarDetailBean bean) {
        // The flag is cleared on every result. Only a failure that arrives while the flag is still
        // set moves the page back in onFailed.
        loadingMore = false;
        // pl_refresh is null once the views are unbound, so a result that arrives after that is
        // dropped.
        if(pl_refresh!=null) {
            onFinishLoad();
            // Page 0 comes from the first load or a pull to refresh, so the old rows go and the
            // driver card is rebound. On page 2 the rows are only appended.
            if (body.getCurrentPage() == 0) {
                list.clear();
                if (bean != null) {
                    bindDriverInfo(bean.getDriverAndCar());
                }
            }
            if (bean != null && bean.getOrders() != null) {
                list.addAll(bean.getOrders());
                // The bean's isNotPage value switches load more on or off. A missing bean or order
                // list switches it off.
                pl_refresh.setCanLoadMore(bean.isNotPage());
            }else{
                pl_refresh.setCanLoadMore(false);
            }
            // The adapter is set once over the accumulated list and then notified.
            if (adapter == null) {
                adapter = new CarDetailGoodsAdapter(this,list);
                rcy_view.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Fills the driver card and stores the bean for the toggle and the call button. A null bean
     * leaves both the card and the stored driver unchanged.
     */
    public void bindDriverInfo(DriverBean driverBean){
         if(driverBean!=null){

             //保存当前司机信息
             currentDriverBean = driverBean;

             iv_photo.setImageURI(driverBean.getHeadportrait());

             // The text names the action a tap will take: cancel when isTheCar is true, add
             // otherwise.
             tv_add_or_cancel_car.setText(driverBean.isTheCar()?getString(R.string.car_detail_cancel_car):getString(R.string.car_detail_add_car));

             tv_name_and_plateno_info.setText(driverBean.getName() + "  " + driverBean.getPlateno());

             // Joins model, length and weight with units; for example, model X, length 9.6 and
             // weight 30 give "X/9.6米/30吨".
             tv_car_info.setText(driverBean.getVehiclemodel() + "/" + driverBean.getVehiclelength() + "米/" + driverBean.getLoadweight() + "吨");

             tv_car_status_value.setText(GoodsInfoFormatManager.getCarDetailOperatingStatus(driverBean.getOperatingstatus()));

             tv_way_bill_num.setText(driverBean.getCounts());

             tv_mileage_num.setText(driverBean.getSumcounts());
         }
    }



    @Override
    public void addCarSuccess() {

        // Updates the stored flag so the next tap on the toggle calls cancelCar instead of addCar.
        currentDriverBean.setTheCar(true);

        tv_add_or_cancel_car.setText(getString(R.string.car_detail_cancel_car));

        // The refresh event is posted only when the screen was opened with type 0, which is also
        // the default.
        if(type==0){
            EventBus.getDefault().post(new BaseEvent(IEventBusType.CAR_COLLECT_FRAGMENT_REFRESH,""));
        }
    }

    @Override
    public void cancelCarSuccess() {

        // Updates the stored flag so the next tap calls addCar again.
        currentDriverBean.setTheCar(false);

        tv_add_or_cancel_car.setText(getString(R.string.car_detail_add_car));

        if(type==0){
            EventBus.getDefault().post(new BaseEvent(IEventBusType.CAR_COLLECT_FRAGMENT_REFRESH,""));
        }
    }




    @OnClick(R.id.tv_add_or_cancel_car)
    @Override
    public void clickAddOrCancelCar() {

        // Tapping does nothing until a driver card has been bound.
        if (currentDriverBean != null) {
            if (currentDriverBean.isTheCar()) {
                carDetailPresenter.cancelCar(vehicleid);
            } else {
                carDetailPresenter.addCar(vehicleid);
            }
        }
    }



    @OnClick(R.id.btn_call_driver)
    @Override
    public void clickCallDriver() {
        if (currentDriverBean != null) {

            AppDialogManager.getInstance().callPhoneDialog(this,
                    getString(R.string.dialog_call_driver_message),
                    currentDriverBean.getPhone());
        }
    }


    @OnClick(R.id.iv_back)
    @Override
    public void clickBack() {
        onBackPressed();
    }

    /**
     * The spinners are stopped and the list is left as it is; a failed load more steps the page back.
     */
    @Override
    public void onFailed(String message, int event) {
        // Only a failed load more moves the page back. For example, if page 3 fails, the body
        // returns to page 2, so the next loadMore asks for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            body.setCurrentPage(body.getCurrentPage() - 1);
        }
        onFinishLoad();
    }

    /**
     * Stops both the load-more and the refresh indicator, whichever one is running. Does nothing
     * once the views are unbound.
     */
    public void onFinishLoad() {
        if(pl_refresh!=null) {
            pl_refresh.finishLoadMore();
            pl_refresh.finishRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, without the superclass's back handling.
        finish();
    }

    @Override
    public void refresh() {
        // Clearing the flag means a failure of this page-0 request cannot step the page back to
        // -1.
        loadingMore = false;
        body.setCurrentPage(0);
        carDetailPresenter.getCarDetail(body);
    }

    @Override
    public void loadMore() {
        // The page moves forward before the request is sent; onFailed undoes this if the load
        // fails.
        body.setCurrentPage(body.getCurrentPage() + 1);
        loadingMore = true;
        carDetailPresenter.getCarDetail(body);
    }
}
