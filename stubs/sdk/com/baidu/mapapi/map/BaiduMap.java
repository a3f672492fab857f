/*
 * Stand-in for the Baidu Map SDK in this project: records the overlays, the map status and
 * the "my location" data. A status change is applied at once and reported to the
 * OnMapStatusChangeListener on the main thread (start, change, finish), as the map
 * does after a move.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(null, 12);
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;

    public Overlay addOverlay(OverlayOptions options) {
        overlays.add(options);
        return options.createOverlay();
    }

    public void clear() {
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** The current status (centre and zoom). */
    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** What has been drawn since the last clear(), in order. */
    public List<OverlayOptions> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** The last "my location" data, or null. */
    public MyLocationData getLocationData() {
        return myLocationData;
    }

    private void changeStatus(MapStatusUpdate update) {
        final MapStatus status = update.applyTo(mapStatus);
        mapStatus = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = onMapStatusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(status);
                    listener.onMapStatusChange(status);
                    listener.onMapStatusChangeFinish(status);
                }
            }
        });
    }
}
