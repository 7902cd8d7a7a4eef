// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor (the SDK is not served by
// any registry): names the app drawable a marker shows; MapView loads it when it draws.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
