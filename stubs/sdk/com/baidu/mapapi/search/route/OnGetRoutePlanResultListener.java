/*
 * Stand-in for the Baidu Map route search SDK in this project: receives a driving route result.
 */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetDrivingRouteResult(DrivingRouteResult result);
}
