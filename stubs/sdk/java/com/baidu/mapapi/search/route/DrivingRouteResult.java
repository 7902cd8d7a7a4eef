// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.DrivingRouteResult (the SDK is not
// served by any registry).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    DrivingRouteResult() {
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
