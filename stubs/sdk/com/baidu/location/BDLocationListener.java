/*
 * Stand-in for the Baidu Location SDK in this project: receives located positions (interface form).
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
