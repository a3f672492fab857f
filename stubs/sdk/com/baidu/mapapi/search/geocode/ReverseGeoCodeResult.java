/*
 * Stand-in for the Baidu Map search SDK in this project: the point asked about and the city and
 * street of the nearest known place.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String city;
        public String street;
    }

    LatLng location;
    AddressComponent addressDetail;

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
