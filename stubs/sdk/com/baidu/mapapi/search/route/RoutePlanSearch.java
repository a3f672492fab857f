/*
 * Stand-in for the Baidu Map route search SDK in this project: a driving route between two places
 * of the stand-in's place list, its length the straight-line distance in metres. Ends that name no
 * known place give RESULT_NOT_FOUND. The result reaches the listener on the main thread.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        Places.Place from = find(option.from);
        Places.Place to = find(option.to);
        if (from != null && to != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.getRouteLines().add(new DrivingRouteLine((int) Math.round(Places.distance(from.location, to.location))));
        }
        final OnGetRoutePlanResultListener l = listener;
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    private static Places.Place find(PlanNode node) {
        if (node == null) {
            return null;
        }
        Places.Place inCity = null;
        for (Places.Place p : Places.PLACES) {
            if (Places.inCity(p, node.city)) {
                if (Places.matches(p, node.place)) {
                    return p;
                }
                if (inCity == null) {
                    inCity = p;
                }
            }
        }
        return inCity;
    }

    public void destroy() {
        listener = null;
    }
}
