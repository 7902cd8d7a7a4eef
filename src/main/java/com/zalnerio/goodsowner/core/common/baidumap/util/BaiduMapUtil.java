/*
 * Draws markers, text labels and polylines on a BaiduMap and keeps the camera framing every marker
 * added so far. addMarker adds its overlay and then calls autoZoom, which grows one builder shared
 * across calls, so the view fits all marker points, not only the latest. addText and drawPolyline
 * add overlays without changing the bounds. close drops the map and builder, so any later drawing
 * call fails with a NullPointerException.
 */
package com.zalnerio.goodsowner.core.common.baidumap.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

public class BaiduMapUtil {
    protected BaiduMap baiduMap;
    protected MapView mapView;
    protected LatLngBounds latLngBounds;
    LatLngBounds.Builder builder = new LatLngBounds.Builder();

    public BaiduMapUtil(BaiduMap bdMap, MapView mMap){
        baiduMap = bdMap;
        mapView = mMap;
    }

    public void addMarker(LatLng point, int drawableSource){
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(drawableSource);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .title("what is this? 11111111111111111111111111111111111111111")
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        this.autoZoom(point);
    }

    public void addText(LatLng aLatLng, String content){
        OverlayOptions mTextOptions = new TextOptions()
                .text(content) //文字内容
                .bgColor(0xAAFFFF00) //背景色
                .fontSize(24) //字号
                .fontColor(0xFFFF00FF) //文字颜色
                .position(aLatLng);

        baiduMap.addOverlay(mTextOptions);
    }


    public void autoZoom(LatLng point){
        // The builder keeps every point passed to it so far, so after markers at A, B and C the
        // built bounds cover all three.
        builder = builder.include(point);

        // 缩放地图，使所有已添加的点都可见
        LatLngBounds latlngBounds = builder.build();
        // The bounds are fitted to the MapView's current pixel size; before the view is laid out,
        // its width and height are 0.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapView.getWidth(), mapView.getHeight());
        baiduMap.animateMapStatus(u);

    }

    public void drawPolyline(List<LatLng> points){
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(10)
                .color(0xAAFF0000)
                .points(points);
        baiduMap.addOverlay(mOverlayOptions);
    }

    public void close(){
        baiduMap = null;
        builder = null;
    }

}
