/*
 * Shows one vehicle's position and address on a Baidu map. doPresenter() reads carNum from the
 * intent and asks the presenter for a location, and the presenter answers through setLocation and
 * setAddress. The checkbox turns auto-refresh on and off: runnable sends message 1 to handler,
 * which queries again, and runnable re-posts itself every REFRESH_INTERVAL (30000 ms, so 30 s).
 * onPause stops the loop and onResume restarts it if the box is still checked. The MapView's own
 * lifecycle calls are forwarded from the activity's.
 */
package com.belvavan.shipper.shipper.home.order.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.BaiduMapUtils;

public class MapActivity extends MainActivity<MapPresenter> implements MapActivityAble, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.map_ac_tv_address)
    TextView addressTV;
    /**
     * Null until init() runs, yet onResume, onPause and onDestroy all call it, so init() must run
     * before those callbacks.
     */
    MapView mMapView = null;
    boolean isFirst = true;
    BaiduMap baiduMap;
    String carNum;

    @BindView(R.id.map_ac_cb)
    CheckBox timeCB;
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Callbacks are removed before posting so that a resume cannot start a second refresh loop
        // next to one that is already queued.
        if (timeCB.isChecked()) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map SDK is initialised before setContentView inflates the layout that holds the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.map_ac);


    }

    @Override
    protected MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    protected void doPresenter() {
        carNum = getIntent().getStringExtra("carNum");
        presenter.getLocation(this,carNum);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.map_ac_title);
        titleView.setTitle("车辆位置");
        timeCB.setOnCheckedChangeListener(this);
        mMapView = (MapView) findViewById(R.id.map_ac_mv_map);
        baiduMap = mMapView.getMap();
        // Hides the map view's second child when it is an image or zoom control, keeping its
        // layout space.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);



    }
    @Override
    protected void onPause() {
        super.onPause();
//在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        mMapView.onPause();
        // Stops the refresh loop while paused; the checkbox keeps its state, so onResume can
        // restart the loop.
        handler.removeCallbacks(runnable);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
//在activity执行onDestroy时执行mMapView.onDestroy(),实现地图生命周期管理
        mMapView.onDestroy();
    }


    @Override
    public void setLocation(LatLng location, float direction) {
        // Draws the marker at the location, rotated by direction.
        BaiduMapUtils baiduMapUtils = new BaiduMapUtils();
        baiduMapUtils.setLocation(baiduMap,location,direction,R.mipmap.xiaohongbiao_dingdan);
    }

    @Override
    public void setAddress(String address) {
        addressTV.setText(address);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        if(b){
            // A delay of 0 fetches at once, then every 30 s after that.
            handler.postDelayed(runnable,0);
        }else{
            handler.removeCallbacks(runnable);
        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 triggers a new location request; any other message is ignored.
            if(msg.what == 1) {
                presenter.getLocation(MapActivity.this,carNum);
            }

        }
    };

    /**
     * 更新位置时间间隔
     */
    private static final long REFRESH_INTERVAL = 30000;
    /**
     * 定时刷新车辆位置
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            // Re-posting itself keeps the loop running until removeCallbacks(runnable) is called.
            handler.postDelayed(this,REFRESH_INTERVAL);
        }
    };
    @Override
    protected void onStop() {
        super.onStop();
    }


}
