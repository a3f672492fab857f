/*
 * Stand-in for the Baidu Map search SDK in this project: searches Places.PLACES.
 * A nearby search keeps the places within the radius whose name or address holds the
 * keyword, nearest first; a city search keeps the places of the city whose name or
 * address holds the keyword, and when the city has none but other cities do, answers
 * AMBIGUOUS_KEYWORD with those cities. No match at all is RESULT_NOT_FOUND; a page
 * past the last match is an empty page. Results reach the listener on the main thread.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng centre = option.location;
        List<Places.Place> found = new ArrayList<>();
        if (centre != null) {
            for (Places.Place place : Places.PLACES) {
                if (Places.matches(place, option.keyword) && Places.distance(centre, place.location) <= option.radius) {
                    found.add(place);
                }
            }
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(Places.distance(centre, a.location), Places.distance(centre, b.location));
                }
            });
        }
        deliver(page(found, option.pageNum, option.pageCapacity));
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<Places.Place> found = new ArrayList<>();
        Set<String> otherCities = new LinkedHashSet<>();
        for (Places.Place place : Places.PLACES) {
            if (Places.matches(place, option.keyword)) {
                if (Places.inCity(place, option.city)) {
                    found.add(place);
                } else {
                    otherCities.add(place.city);
                }
            }
        }
        PoiResult result = page(found, option.pageNum, option.pageCapacity);
        if (found.isEmpty() && !otherCities.isEmpty()) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            result.suggestCityList = new ArrayList<>();
            for (String city : otherCities) {
                CityInfo info = new CityInfo();
                info.city = city;
                result.suggestCityList.add(info);
            }
        }
        deliver(result);
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static PoiResult page(List<Places.Place> found, int pageNum, int pageCapacity) {
        PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.error = SearchResult.ERRORNO.NO_ERROR;
        List<PoiInfo> poi = new ArrayList<>();
        int from = Math.max(0, pageNum) * pageCapacity;
        for (int i = from; i < found.size() && i < from + pageCapacity; i++) {
            poi.add(found.get(i).toPoiInfo());
        }
        result.allPoi = poi;
        return result;
    }

    private void deliver(final PoiResult result) {
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
