/*
 * Stand-in for the Baidu Map SDK in this project: a line through points.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Width and colour are only stored here, while the real map draws the line with them.
 */
public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> points;
    private int width;
    private int color;

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline();
    }
}
