// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions (the SDK is not served by
// any registry): the description of one overlay, turned into an Overlay by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
