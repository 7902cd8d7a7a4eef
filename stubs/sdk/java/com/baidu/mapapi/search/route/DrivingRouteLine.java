// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.DrivingRouteLine (the SDK is not
// served by any registry): one driving route, a start, an end and the steps between them.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.Collections;
import java.util.List;

public final class DrivingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<DrivingStep> steps;
    private final int distance;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, List<DrivingStep> steps, int distance) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = Collections.unmodifiableList(steps);
        this.distance = distance;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /** Length of the route in metres. */
    public int getDistance() {
        return distance;
    }

    /** One leg of the route, from one plan node to the next. */
    public static final class DrivingStep {
        private final RouteNode entrance;
        private final RouteNode exit;
        private final List<LatLng> wayPoints;
        private final int distance;

        DrivingStep(RouteNode entrance, RouteNode exit, List<LatLng> wayPoints, int distance) {
            this.entrance = entrance;
            this.exit = exit;
            this.wayPoints = Collections.unmodifiableList(wayPoints);
            this.distance = distance;
        }

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        public int getDistance() {
            return distance;
        }
    }
}
