/*
 * Stand-in for the Baidu Map SDK in this project: an icon, kept as its resource id.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
