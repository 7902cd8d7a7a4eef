/*
 * Shows a waybill on a map. It reads a GoodsMapParam from the launching intent and then does one
 * of two things: when the param type is 1, it places a truck marker at the driver's coordinates;
 * otherwise it asks the presenter for the vehicle location while a loading indicator is shown. The
 * presenter answers through getLocationSuccess or onFailed, and both call routePlan. routePlan
 * starts an asynchronous driving search from the loading point to the unloading point, using the
 * car position or the trail points as waypoints. The search reports back to
 * onGetDrivingRouteResult, which hides the loading indicator and draws the first route. carLonLat
 * and list are shared between these callbacks, and intDatas must run before any of them.
 */
package com.zalnerio.goodsowner.app.module.waybill.activity;

import android.util.Log;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.waybill.presenter.WayBillMapPresenter;
import com.zalnerio.goodsowner.app.module.waybill.presenter.impl.WayBillMapPresenterImpl;
import com.zalnerio.goodsowner.app.module.waybill.view.IWayBillMapView;
import com.zalnerio.goodsowner.core.common.baidumap.overlayutil.DrivingRouteOverlay;
import com.zalnerio.goodsowner.core.common.baidumap.overlayutil.MyDrivingRouteOverlay;
import com.zalnerio.goodsowner.core.common.baidumap.overlayutil.OverlayManager;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.WayBillStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.CarTrail;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.GoodsMapParam;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.MapBean;

import java.util.ArrayList;
import java.util.List;

public class WayBillMapActivity extends CommonActivity implements OnGetRoutePlanResultListener, IWayBillMapView {
    @BindView(R.id.map_view)
    MapView map_view = null;

    /**
     * Map controller taken from map_view in intDatas. Markers and route overlays are added to it.
     */
    BaiduMap baiduMap = null;

    /**
     * Route search client created in intDatas with this activity as its result listener, and
     * destroyed in onDestroy.
     */
    RoutePlanSearch mSearch = null;

    /**
     * The most recently drawn driving route overlay, which is also registered as the map's marker
     * click listener.
     */
    OverlayManager routeOverlay = null;

    /**
     * Waybill data from the intent extra goods_map_info. It stays null when the intent has no
     * extras, and then nothing is shown or requested.
     */
    private GoodsMapParam param;

    private WayBillMapPresenter wayBillMapPresenter;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_way_bill_map;
    }

    @Override
    protected void intDatas() {
        wayBillMapPresenter = new WayBillMapPresenterImpl(this, this);

        commonTitle.init(getString(R.string.way_bill_map_title), true);
        baiduMap = map_view.getMap();
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        if (getIntent().getExtras() != null) {
            param = (GoodsMapParam) getIntent().getSerializableExtra("goods_map_info");
        }

        if (param != null) {
            // Type 1 shows only the car marker, using coordinates already in the param, and starts
            // no route search. Any other type first asks the presenter for the order location.
            if (param.getType() == 1) {
                carLonLat = new MapBean();
                carLonLat.setLatitude(param.getDriverLat());
                carLonLat.setLongitude(param.getDriverLon());
                addCarMark(true);
            } else {
                wayBillMapPresenter.getOrderLocation(param.getOrderId(), param.getDriverPhone());

                wayBillMapPresenter.showLoading(this);
            }
        }
    }

    //路线规划
    public void routePlan() {
        // Without both loading and unloading latitudes no search is made, so
        // onGetDrivingRouteResult will never run. The loading indicator started in intDatas is
        // therefore hidden here.
        if (param.getLoadLat() == null || param.getUnloadLat() == null) {
            wayBillMapPresenter.hideLoading();
            return;
        }
        PlanNode stNode = PlanNode.withLocation(new LatLng(param.getLoadLat(), param.getLoadLon()));  //装货地
        PlanNode enNode = PlanNode.withLocation(new LatLng(param.getUnloadLat(), param.getUnloadLon()));  //卸货地

        List<PlanNode> passNodes = new ArrayList<>();

        // Before the order reaches the ORDER_RECEIVE status, the route passes through the car's
        // current position. From that status on, it follows the recorded trail in list instead.
        if (param.getOrderStatus() < WayBillStatusEnum.ORDER_RECEIVE.getType()) {
            //车辆位置
            if (carLonLat != null) {
                PlanNode carNode = PlanNode.withLocation(new LatLng(carLonLat.getLatitude(), carLonLat.getLongitude()));
                passNodes.add(carNode);
                searchDriverRoute(stNode, enNode, passNodes);
                // Marks the car and centres the map on it while the route search is still pending.
                addCarMark(true);
            } else {
                searchDriverRoute(stNode, enNode, null);
            }
        } else {
            //车辆轨迹
            if (list != null) {
                // A single point cannot supply both a start and an end, so a trail with fewer than
                // two points falls back to the plain loading-to-unloading route.
                if (list.size() < 2) {
                    searchDriverRoute(stNode, enNode, null);
                } else {
                    //起点
                    stNode = PlanNode.withLocation(new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude()));
                    //终点
                    enNode = PlanNode.withLocation(new LatLng(list.get(list.size() - 1).getLatitude(), list.get(list.size() - 1).getLongitude()));
                    //中途点
                    for (int i = 0; i < list.size(); i++) {
                        // The trail's endpoints are already the start and end, so only interior
                        // points become waypoints. For example, 4 points give waypoints from
                        // indices 1 and 2.
                        if (i == 0 || i == list.size() - 1) {
                            continue;
                        }
                        MapBean bean = list.get(i);
                        PlanNode planNode = PlanNode.withLocation(new LatLng(bean.getLatitude(), bean.getLongitude()));
                        passNodes.add(planNode);
                    }
                    searchDriverRoute(stNode, enNode, passNodes);
                }
            } else {
                searchDriverRoute(stNode, enNode, null);
            }
        }
    }

    /**
     * Starts an asynchronous driving search whose result arrives in onGetDrivingRouteResult. A
     * null or empty waypoint list searches the direct route without passBy.
     */
    public void searchDriverRoute(PlanNode stNode, PlanNode enNode, List<PlanNode> passNodes) {
        if (passNodes != null && passNodes.size() > 0) {
            mSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(stNode)
                    .passBy(passNodes)
                    .to(enNode));
        } else {
            mSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(stNode)
                    .to(enNode));
        }
    }

    /**
     * Last known car position, set from the intent for type 1 or from getLocationSuccess. It is
     * null when the position is unknown or after onFailed.
     */
    private MapBean carLonLat;

    /**
     * Adds a truck marker at carLonLat and, when setCenter is true, moves the map centre onto it.
     * It does nothing when the position is missing or either coordinate is not above zero, such as
     * a latitude of 0.0 or a negative longitude.
     */
    public void addCarMark(boolean setCenter) {
        if (carLonLat == null) {
            return;
        }
        if (carLonLat.getLatitude() == null || carLonLat.getLongitude() == null || !(carLonLat.getLatitude() > 0) || !(carLonLat.getLongitude() > 0)) {
            return;
        }
        LatLng carLatLon = new LatLng(carLonLat.getLatitude(), carLonLat.getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_huochex);
        OverlayOptions option = new MarkerOptions().position(carLatLon).icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        if (setCenter) {
            MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(carLatLon);
            baiduMap.setMapStatus(mapstatusupdate);
        }
    }

    /**
     * Each activity lifecycle step is passed on to the MapView so that its rendering pauses,
     * resumes and is released along with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the route search client. The null check covers an activity destroyed before
        // intDatas created the client.
        if (mSearch != null) mSearch.destroy();
        map_view.onDestroy();
    }

    /**
     * Only driving searches are issued, so the other route callbacks have no work.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // The loading indicator is hidden first so that it ends on every outcome, failures
        // included.
        wayBillMapPresenter.hideLoading();
        // A null result, or any error code other than NO_ERROR, shows the location error toast and
        // returns here.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastShow.toastShow(this, getString(R.string.way_bill_map_location_error));
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            ToastShow.toastShow(this, getString(R.string.way_bill_map_location_error));
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn. An empty list is reported with the same error
            // toast.
            if (result.getRouteLines().size() > 0) {
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                this.routeOverlay = overlay;
                // Registered so that taps on the route's markers go to this overlay.
                baiduMap.setOnMarkerClickListener(overlay);

                overlay.setData(result.getRouteLines().get(0));// 设置一条驾车路线方案
                overlay.addToMap();
                // Adjusts the map so the whole drawn route fits on screen.
                overlay.zoomToSpan();
                LoggerUtils.d("定位路线条数:", result.getRouteLines().size() + "");
            } else {
                Log.d("route result", "结果数<0");
                ToastShow.toastShow(this, getString(R.string.way_bill_map_location_error));
                return;
            }
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    @Override
    public void getLocationSuccess(BaseResponse<JSONObject> jsonObject) {
        // The response's list key is read as a single MapBean, and missing data leaves carLonLat
        // null. The route is planned in either case.
        JSONObject bean = jsonObject.getData();
        if (bean != null) {
            carLonLat = bean.getObject("list",MapBean.class);
        } else {
            carLonLat = null;
        }
        routePlan();
    }

    @Override
    public void onFailed(String message, int event) {
        // On failure both the car position and the trail are discarded, so routePlan falls back to
        // the plain loading-to-unloading route.
        wayBillMapPresenter.hideLoading();

        list = null;
        carLonLat = null;

        routePlan();
    }

    /**
     * Recorded trail points that routePlan uses once the order is at or past ORDER_RECEIVE. Null
     * means there is no trail.
     */
    private List<MapBean> list;

    @Override
    public void onHaveCarTrailData(CarTrail carTrail) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
