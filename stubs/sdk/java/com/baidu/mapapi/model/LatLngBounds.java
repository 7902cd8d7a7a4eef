// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.LatLngBounds (the SDK is not served by
// any registry): the smallest latitude/longitude box holding the points given to its Builder.
package com.baidu.mapapi.model;

public final class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2,
                (northeast.longitude + southwest.longitude) / 2);
    }

    public boolean contains(LatLng point) {
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    @Override
    public String toString() {
        return "southwest: " + southwest + ", northeast: " + northeast;
    }

    public static final class Builder {
        private double north;
        private double south;
        private double east;
        private double west;
        private boolean empty = true;

        public Builder include(LatLng point) {
            if (point == null) {
                return this;
            }
            if (empty) {
                north = south = point.latitude;
                east = west = point.longitude;
                empty = false;
            } else {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
            }
            return this;
        }

        public LatLngBounds build() {
            if (empty) {
                throw new IllegalStateException("no point included");
            }
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
