/*
 * Stand-in for the Baidu Location SDK in this project: start() (and requestLocation()
 * while started) delivers one copy of a fixed position to every registered listener on
 * the main thread. The position is 天安门广场, 北京市 unless a test sets another with
 * setStandInLocation().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation standInLocation = defaultLocation();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    /**
     * The context is ignored in this stub, unlike the SDK's client, which uses it to reach its
     * location service.
     */
    public LocationClient(Context context) {
    }

    /** Sets the position every client reports from now on. */
    public static void setStandInLocation(BDLocation location) {
        standInLocation = location == null ? defaultLocation() : location;
    }

    private static BDLocation defaultLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(39.915);
        location.setLongitude(116.404);
        location.setProvince("北京市");
        location.setCity("北京市");
        location.setDistrict("东城区");
        location.setStreet("东长安街");
        location.setAddrStr("中国北京市东城区东长安街");
        return location;
    }

    /**
     * The option is kept but never read: this stub delivers once per start or requestLocation,
     * whereas the SDK applies the option, so a positive scan span there gives repeated fixes.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        deliver();
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliver();
        return 0;
    }

    public void stop() {
        started = false;
    }

    private void deliver() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (Object listener : new ArrayList<>(listeners)) {
                    BDLocation location = new BDLocation(standInLocation);
                    if (listener instanceof BDAbstractLocationListener) {
                        ((BDAbstractLocationListener) listener).onReceiveLocation(location);
                    } else {
                        ((BDLocationListener) listener).onReceiveLocation(location);
                    }
                }
            }
        });
    }
}
