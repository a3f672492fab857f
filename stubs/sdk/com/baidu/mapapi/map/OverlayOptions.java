/*
 * Stand-in for the Baidu Map SDK in this project: what can be added to a BaiduMap.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    Overlay createOverlay() {
        return new Overlay();
    }
}
