/*
 * Stand-in for the Baidu Map search SDK in this project: the small list of places
 * that PoiSearch and GeoCoder search in place of the map service. Tests may add to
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
        PLACES.add(new Place("天安门广场", "北京市东城区东长安街", "北京市", "东长安街", 39.915, 116.404));
        PLACES.add(new Place("王府井百货大楼", "北京市东城区王府井大街255号", "北京市", "王府井大街", 39.921, 116.417));
        PLACES.add(new Place("北京站", "北京市东城区毛家湾胡同甲13号", "北京市", "毛家湾胡同", 39.910, 116.434));
        PLACES.add(new Place("北京西站", "北京市丰台区莲花池东路118号", "北京市", "莲花池东路", 39.901, 116.328));
        PLACES.add(new Place("北京南站", "北京市丰台区车站路12号", "北京市", "车站路", 39.871, 116.385));
        PLACES.add(new Place("中关村", "北京市海淀区中关村大街", "北京市", "中关村大街", 39.984, 116.316));
        PLACES.add(new Place("上海火车站", "上海市静安区秣陵路303号", "上海市", "秣陵路", 31.256, 121.462));
        PLACES.add(new Place("人民广场", "上海市黄浦区人民大道", "上海市", "人民大道", 31.237, 121.480));
        PLACES.add(new Place("陆家嘴", "上海市浦东新区陆家嘴环路", "上海市", "陆家嘴环路", 31.242, 121.507));
        PLACES.add(new Place("广州火车站", "广州市越秀区环市西路159号", "广州市", "环市西路", 23.155, 113.264));
        PLACES.add(new Place("天河城", "广州市天河区天河路208号", "广州市", "天河路", 23.138, 113.330));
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
