// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.RoutePlanSearch (the SDK is not
// served by any registry). With no route service here, a driving search builds the route from the
// plan nodes themselves: one straight leg from the start through each pass-by node, in order, to the
// end, with great-circle lengths. The result reaches the listener later on the main looper, as the
// SDK's does, and not at all once destroy() has run.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RoutePlanSearch {
    private static final double EARTH_RADIUS = 6378137;
    /** Start and end closer than this many metres give ST_EN_TOO_NEAR. */
    private static final double TOO_NEAR = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** False when the search was destroyed or lacks a start or end node; nothing is reported then. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null || option.from == null || option.to == null) {
            return false;
        }
        final DrivingRouteResult result = plan(option);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static DrivingRouteResult plan(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        List<PlanNode> nodes = new ArrayList<>();
        nodes.add(option.from);
        nodes.addAll(option.passBy);
        nodes.add(option.to);
        for (PlanNode node : nodes) {
            if (node == null || node.location == null || !valid(node.location)) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                return result;
            }
        }
        if (distance(option.from.location, option.to.location) < TOO_NEAR && option.passBy.isEmpty()) {
            result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            return result;
        }
        List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
        double total = 0;
        for (int i = 0; i + 1 < nodes.size(); i++) {
            LatLng a = nodes.get(i).location;
            LatLng b = nodes.get(i + 1).location;
            double length = distance(a, b);
            total += length;
            steps.add(new DrivingRouteLine.DrivingStep(new RouteNode(a), new RouteNode(b),
                    new ArrayList<>(Arrays.asList(a, b)), (int) Math.round(length)));
        }
        result.getRouteLines().add(new DrivingRouteLine(new RouteNode(option.from.location),
                new RouteNode(option.to.location), steps, (int) Math.round(total)));
        result.error = SearchResult.ERRORNO.NO_ERROR;
        return result;
    }

    private static boolean valid(LatLng p) {
        return !Double.isNaN(p.latitude) && !Double.isNaN(p.longitude)
                && Math.abs(p.latitude) <= 90 && Math.abs(p.longitude) <= 180;
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
