/*
 * Stand-in for the Baidu Map search SDK in this project: the small list of places
 * (places.json beside this class) that PoiSearch and GeoCoder search in place of the map service. Tests may add to
 * PLACES. Distances are straight-line (haversine) metres.
 */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final String street;
        public final LatLng location;

        public Place(String name, String address, String city, String street, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.street = street;
            this.location = new LatLng(latitude, longitude);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = location;
            return info;
        }
    }

    public static final List<Place> PLACES = new ArrayList<>();

    static {
        // the place list is the small data file places.json beside this class
        try (java.io.Reader in = new java.io.InputStreamReader(Places.class.getResourceAsStream("places.json"), "UTF-8")) {
            for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(in).getAsJsonArray()) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                PLACES.add(new Place(o.get("name").getAsString(), o.get("address").getAsString(), o.get("city").getAsString(),
                        o.get("street").getAsString(), o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Places() {
    }

    /** Straight-line distance between two points in metres. */
    public static double distance(LatLng a, LatLng b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** True when the keyword is empty or found in the place's name or address. */
    public static boolean matches(Place place, String keyword) {
        return keyword == null || keyword.isEmpty()
                || place.name.contains(keyword) || place.address.contains(keyword);
    }

    /** True when the city is empty or names the place's city ("北京" or "北京市"). */
    public static boolean inCity(Place place, String city) {
        return city == null || city.isEmpty() || place.city.startsWith(city) || city.startsWith(place.city);
    }

    /** Runs a result delivery on the main thread, as the SDK calls its listeners. */
    public static void deliver(Runnable delivery) {
        MAIN.post(delivery);
    }
}
