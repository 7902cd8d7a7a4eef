// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline (the SDK is not served by any
// registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int color;
    private final int width;

    Polyline(List<LatLng> points, int color, int width) {
        this.points = Collections.unmodifiableList(points);
        this.color = color;
        this.width = width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }
}
