/*
 * Stand-in for the Baidu Map search SDK in this project: reverse geocoding answers with the nearest
 * place of Places.PLACES within 50 km (else RESULT_NOT_FOUND), on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private static final double MAX_DISTANCE = 50000;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        if (option.location != null) {
            Places.Place nearest = null;
            double best = MAX_DISTANCE;
            for (Places.Place place : Places.PLACES) {
                double d = Places.distance(option.location, place.location);
                if (d <= best) {
                    best = d;
                    nearest = place;
                }
            }
            if (nearest != null) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
                result.addressDetail.city = nearest.city;
                result.addressDetail.street = nearest.street;
            }
        }
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        // Always true here, while the real call returns whether the search could be started.
        return true;
    }
}
