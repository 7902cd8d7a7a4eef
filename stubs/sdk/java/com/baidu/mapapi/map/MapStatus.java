// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus (the SDK is not served by any
// registry): the camera, a centre point and a zoom level on a Web-Mercator map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;
    private static final double TILE = 256;

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Size in pixels of the whole world at this zoom. */
    double worldSize() {
        return TILE * Math.pow(2, zoom);
    }

    /** x of a longitude on the world at zoom 0 scaled to 0..1. */
    static double unitX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** y of a latitude on the world at zoom 0 scaled to 0..1 (0 is north). */
    static double unitY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Screen offset in pixels of a point from the centre of the view. */
    float[] offsetOf(LatLng point) {
        double size = worldSize();
        return new float[]{(float) ((unitX(point.longitude) - unitX(target.longitude)) * size),
                (float) ((unitY(point.latitude) - unitY(target.latitude)) * size)};
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom;
    }
}
