/*
 * Wraps Baidu map calls that draw markers, routes and the user's own location, and that move the
 * camera. setPoint and setLocation both end in moveToLocationWithZoom, which animates to zoom 15.
 * setLine picks a zoom from the route's straight-line span, then animates to its middle point
 * without changing that zoom. The methods act only on the BaiduMap that is passed in, and clearMap
 * removes every overlay they have added.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.List;

/**
 * Description:    百度地图刷新和重定向方法封装
 */
public class BaiduMapUtils {

    private InfoWindow mInfoWindow;

    // 地图画标记
    public void setPoint(LatLng point, int formResource, BaiduMap baiduMap) {
        // Builds the marker icon from a drawable resource id. It then centres the map on the
        // marker at zoom 15.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(formResource);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        baiduMap.addOverlay(option);
        moveToLocationWithZoom(point, baiduMap);
    }

    /**
     * Null or empty lists are ignored, so nothing is drawn and the camera does not move.
     */
    public void setLine(List<LatLng> points, BaiduMap baiduMap) {
        if (points != null && !points.isEmpty()) {
            try {
                if (points.size() > 1) {
                    float[] results = new float[1];
                    // Measures the straight-line distance in metres from the last point to the
                    // first, not the length of the path. A route that ends where it started gets
                    // the closest zoom.
                    Location.distanceBetween(points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude, points.get(0).latitude, points.get(0).longitude, results);
                    // Each band sets a fixed zoom, with closer zooms for shorter spans. For
                    // example, 3000 m fails the < 1000 test and passes < 5000, so the zoom is 14.
                    // A span of 2,000,000 m or more matches no branch and leaves the current zoom
                    // as it is.
                    if (results[0] < 100) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(20).build()));
                    } else if (results[0] < 1000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));
                    } else if (results[0] < 5000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14).build()));
                    } else if (results[0] < 10000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(13).build()));
                    } else if (results[0] < 20000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(12).build()));
                    } else if (results[0] < 50000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(11).build()));
                    } else if (results[0] < 100000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(10).build()));
                    } else if (results[0] < 200000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(9).build()));
                    } else if (results[0] < 500000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8).build()));
                    } else if (results[0] < 1000000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(6).build()));
                    } else if (results[0] < 2000000) {
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(5).build()));
                    }
                } else {
                    // A single point has no span to measure, so it gets a middle zoom of 13.
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(13).build()));
                }
            } catch (Exception e) {
                // If the distance step throws, for example on a null point, the map falls back to
                // zoom 13 and still draws the line.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(13).build()));
            }
            // Centres on the element at index size/2 in list order. With 5 points that is index 2;
            // with 4 points it is also index 2. moveToLocation sets only the target, so the zoom
            // chosen above is kept.
            moveToLocation(points.get(points.size() / 2), baiduMap);
            // Draws the route 10 pixels wide in a fixed green. The polyline is added on top of any
            // overlays already on the map.
            OverlayOptions ooPolyline = new PolylineOptions().width(10).points(points).color(Color.parseColor("#156849"));
            Polyline polyline = (Polyline) baiduMap
                    .addOverlay(ooPolyline);
        }
    }

    // 重定位 定点
    public void moveToLocationWithZoom(LatLng point, BaiduMap baiduMap) {
        // Sets both target and zoom 15 and animates to them, so any earlier zoom is replaced.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(15).target(point).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.animateMapStatus(mMapStatusUpdate);
    }

    /**
     * Sets only the target and animates to it.
     */
    public void moveToLocation(LatLng point, BaiduMap baiduMap) {
        MapStatus mMapStatus = new MapStatus.Builder().target(point).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.animateMapStatus(mMapStatusUpdate);
    }

    /**
     * @param latLng
     * @return
     * @description 将GPS设备采集的原始GPS坐标转换成百度坐标
     */
    public static LatLng w84toBd(LatLng latLng) {
        // Converts a point from GPS (WGS-84) coordinates into Baidu's coordinate system. Feeding
        // in a point that is already in Baidu coordinates would shift it a second time.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(latLng);
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    /**
     * @param baiduMap
     * @param location
     * @param direction
     * @param resouce
     * @description 设置当前地址定位点
     */
    public void setLocation(BaiduMap baiduMap, LatLng location, float direction, int
            resouce) {
        // The location layer must be enabled before the location data and configuration below have
        // any effect.
        baiduMap.setMyLocationEnabled(true);
        // 定位数据
        MyLocationData locData = new MyLocationData.Builder()
                // 设置定位数据的精度信息，单位：米
                .accuracy(0)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(direction).latitude(location.latitude)
                .longitude(location.longitude).build();
        // 设置定位数据
        baiduMap.setMyLocationData(locData);
        // 设置自定义图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(resouce);
        // FOLLOWING mode keeps the map centred on the location. The true argument turns on the
        // direction arrow, which uses the direction value set above.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, mCurrentMarker);
        baiduMap.setMyLocationConfiguration(config);
        // Zooms to 15 on the location in addition to the following mode.
        moveToLocationWithZoom(location, baiduMap);
    }

    public void showBubble(Context context, BaiduMap baiduMap, LatLng latLng, String text) {
    }


    //清除地图标记
    public void clearMap(BaiduMap baiduMap) {
        // Removes every overlay on the map, including markers and polylines added by other code.
        baiduMap.clear();
    }
}
