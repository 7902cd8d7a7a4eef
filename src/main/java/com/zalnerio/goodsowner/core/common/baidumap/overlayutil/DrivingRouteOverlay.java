/*
 * Turns a driving route into map overlay options: one polyline through every step's way points,
 * then a start and an end marker. setData only stores the route, and OverlayManager.addToMap calls
 * getOverlayOptions to put the result on the map. Subclasses choose the marker icons and the line
 * colour; the base icons are null, so by default only the line is drawn.
 */
package com.zalnerio.goodsowner.core.common.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物：路线折线加起点、终点标注。
 */
public class DrivingRouteOverlay extends OverlayManager {
    /**
     * Stays null until setData is called; in that case getOverlayOptions returns an empty list.
     */
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 设置路线数据
     */
    public void setData(DrivingRouteLine routeLine) {
        // Stores the route without redrawing; call addToMap afterwards to show it.
        this.mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> overlayOptions = new ArrayList<>();
        if (mRouteLine == null) {
            return overlayOptions;
        }
        // 各段的途经点连成一条线，相邻重复的点只取一次
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
                if (step.getWayPoints() == null) {
                    continue;
                }
                for (LatLng point : step.getWayPoints()) {
                    // Only a point equal to the one just added is skipped. Steps [A,B] and [B,C]
                    // give A,B,C, while A,B,A keeps all three points.
                    if (points.isEmpty() || !points.get(points.size() - 1).equals(point)) {
                        points.add(point);
                    }
                }
            }
        }
        // A polyline needs two points, so a route with zero or one distinct point gets markers
        // only.
        if (points.size() >= 2) {
            overlayOptions.add(new PolylineOptions().width(10).color(getLineColor()).points(points));
        }
        // 标注在折线之后加，画在线上面
        if (mRouteLine.getStarting() != null && getStartMarker() != null) {
            // The start marker is added only when the route has a starting node and the subclass
            // returns an icon.
            overlayOptions.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                    .icon(getStartMarker()));
        }
        if (mRouteLine.getTerminal() != null && getTerminalMarker() != null) {
            overlayOptions.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                    .icon(getTerminalMarker()));
        }
        return overlayOptions;
    }

    /**
     * @return 起点图标，null 时不画起点
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * @return 终点图标，null 时不画终点
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * @return 路线颜色
     */
    public int getLineColor() {
        // Colour in ARGB form; the leading FF makes the line fully opaque.
        return 0xFF3385FF;
    }
}
