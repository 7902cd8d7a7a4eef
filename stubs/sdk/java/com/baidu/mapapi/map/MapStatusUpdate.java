// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (the SDK is not served by
// any registry): a camera change applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(LatLng target, LatLngBounds bounds, int width, int height) {
        this.target = target;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    /**
     * A plain move keeps the zoom. A bounds update centres the box and takes the largest zoom at
     * which it fits in width x height pixels (the map view's size when the update names none);
     * while that size is still 0 it keeps the zoom.
     */
    MapStatus apply(MapStatus current, int viewWidth, int viewHeight) {
        if (bounds == null) {
            return new MapStatus(target, current.zoom);
        }
        int width = this.width > 0 ? this.width : viewWidth;
        int height = this.height > 0 ? this.height : viewHeight;
        float zoom = current.zoom;
        if (width > 0 && height > 0) {
            double spanX = Math.abs(MapStatus.unitX(bounds.northeast.longitude) - MapStatus.unitX(bounds.southwest.longitude)) * 256;
            double spanY = Math.abs(MapStatus.unitY(bounds.southwest.latitude) - MapStatus.unitY(bounds.northeast.latitude)) * 256;
            double zx = spanX > 0 ? Math.log(width / spanX) / Math.log(2) : MapStatus.MAX_ZOOM;
            double zy = spanY > 0 ? Math.log(height / spanY) / Math.log(2) : MapStatus.MAX_ZOOM;
            zoom = (float) Math.min(zx, zy);
        }
        return new MapStatus(bounds.getCenter(), zoom);
    }
}
