/*
 * Stand-in for the Baidu Location SDK in this project: receives located positions.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
