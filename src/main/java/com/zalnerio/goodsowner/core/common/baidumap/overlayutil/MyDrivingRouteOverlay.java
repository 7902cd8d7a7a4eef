/*
 * Route overlay for a waybill map that supplies icons from drawable resources, so both the start
 * and the end marker are drawn whenever the route has those nodes.
 */
package com.zalnerio.goodsowner.core.common.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.zalnerio.goodsowner.R;

/**
 * 运单路线：起点为装货地，终点为卸货地。
 */
public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        // Returns a new descriptor on every call and never null, so the null check in
        // getOverlayOptions always passes.
        return BitmapDescriptorFactory.fromResource(R.drawable.widget_route_start);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.widget_route_end);
    }
}
