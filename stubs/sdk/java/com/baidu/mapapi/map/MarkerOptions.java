// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MarkerOptions (the SDK is not served by
// any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Keeps only position, title and icon; the SDK's anchor, draggable and rotate options are absent
 * in this stub.
 */
public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Overlay newOverlay() {
        if (position == null || icon == null) {
            throw new IllegalArgumentException("when you add a marker, you must set its position and icon");
        }
        return new Marker(position, title, icon);
    }
}
