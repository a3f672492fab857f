/*
 * Each call is asynchronous and returns at once. It builds its own RoutePlanSearch, attaches a
 * listener that forwards the result and then destroys the search, and starts a driving search from
 * the first city/place pair to the second.
 */
package com.belvavan.shipper.shipper.utils;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;

/**
 * Driving distance between two places (city + district names) through the Baidu route search.
 * The listener gets the first route's length in metres as text; it is not called when no route is
 * found.
 */
public class DistanceUtils {

    public static void getDistance(String startCity, String startArea, String endCity, String endArea,
                                   final OnDrivingRouteResultListener onDrivingRouteResultListener) {
        // A new search per call, so concurrent requests never share a listener.
        final RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // All four conditions must hold; a result that carries an error code is handled
                // the same as having no route.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR
                        && result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                    if (onDrivingRouteResultListener != null) {
                        // For example, a first route of 12345 metres arrives as "12345".
                        onDrivingRouteResultListener.onGetDrivingRouteResult(
                                String.valueOf(result.getRouteLines().get(0).getDistance()));
                    }
                }
                // destroy runs after success and failure alike, releasing the search once its
                // single result has arrived.
                search.destroy();
            }
        });
        search.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withCityNameAndPlaceName(startCity, startArea))
                .to(PlanNode.withCityNameAndPlaceName(endCity, endArea)));
    }

    public interface OnDrivingRouteResultListener {
        void onGetDrivingRouteResult(String distance);
    }
}
