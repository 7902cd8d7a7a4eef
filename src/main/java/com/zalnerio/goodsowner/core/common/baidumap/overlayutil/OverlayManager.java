/*
 * Keeps the overlays it has added to a BaiduMap so it can replace them, remove them and fit the
 * camera around them. addToMap takes the options from the subclass's getOverlayOptions, removes
 * whatever this manager added before, then adds the new set and records each returned overlay.
 * zoomToSpan and onMarkerClick work only from that recorded list, so they see nothing until
 * addToMap has run.
 */
package com.zalnerio.goodsowner.core.common.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖物管理：把 getOverlayOptions() 给出的一组覆盖物加到地图上、移除，并缩放地图显示全部。
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected BaiduMap mBaiduMap;
    /**
     * Holds only overlays this manager added; removeFromMap empties it, and addToMap refills it.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    /**
     * @return 要加到地图上的覆盖物
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * 先移除上次加过的覆盖物，再加上当前的一组
     */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Removing first keeps repeated calls from stacking copies, so calling this twice still
        // shows one route.
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            for (OverlayOptions option : options) {
                // Overlays are added in list order, so later entries, such as markers after a
                // line, are drawn above earlier ones.
                mOverlayList.add(mBaiduMap.addOverlay(option));
            }
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * 缩放地图，使所有已添加的标注和路线点都可见
     */
    public void zoomToSpan() {
        // With nothing added, building empty bounds is avoided and the camera stays where it is.
        if (mBaiduMap == null || mOverlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline) {
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    builder.include(point);
                }
            }
        }
        // Moves the camera so every recorded marker position and polyline point is inside the
        // view.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * 本管理器加上的标注被点击时消费该事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns true, consuming the click, only for markers this manager added; other markers
        // are left to other handlers.
        return mOverlayList.contains(marker);
    }
}
