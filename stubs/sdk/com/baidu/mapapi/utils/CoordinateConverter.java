/*
 * Stand-in for the Baidu Map SDK in this project: the stand-in map uses one coordinate
 * system, so convert() returns the given point unchanged.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        GPS
    }

    private LatLng source;

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() {
        return source == null ? null : new LatLng(source.latitude, source.longitude);
    }
}
