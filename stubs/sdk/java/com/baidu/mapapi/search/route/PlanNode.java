// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.PlanNode (the SDK is not served by
// any registry): a point a route search starts at, passes or ends at.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public final class PlanNode {
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
