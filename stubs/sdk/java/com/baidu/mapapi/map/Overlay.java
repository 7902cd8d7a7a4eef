// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay (the SDK is not served by any
// registry): one thing drawn on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    /** Takes the overlay off its map; a second call does nothing. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
