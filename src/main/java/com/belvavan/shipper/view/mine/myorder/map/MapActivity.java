/*
 * Shows one vehicle's position on a Baidu map and can refresh it every 30 seconds. The car number
 * comes from the launching intent's "carNum" extra. MapPresenter fetches the location and calls
 * back setLocation, setAddress, showToast and the loading methods declared by MapActivityAble.
 * Checking the checkbox starts a Runnable that feeds messages to the Handler, and the Handler
 * calls presenter.getLocation again. Unchecking the box, or destroying the activity, stops that
 * loop. The MapView is driven through onResume, onPause and onDestroy alongside the activity.
 */
package com.belvavan.shipper.view.mine.myorder.map;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.utils.BaiduMapUtils;
import com.belvavan.shipper.view.controls.ActionBar;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*********************************************************************************
 *
 ** 地图
 ********************************************************************************
 */

public class MapActivity extends MainActivity implements MapActivityAble, CompoundButton.OnCheckedChangeListener {

    @ViewInject(R.id.map_ac_cb)
    CheckBox timeCB;
    @ViewInject(R.id.map_ac_tv_address)
    TextView addressTV;
    MapPresenter presenter;
    BaiduMap baiduMap;
    MapView mMapView = null;
    boolean isFirst = true;
    ActionBar title;
    private ProgressDialog progressDialog = null;

    /**
     * Created on the thread that builds the activity, so refresh requests are handled there. Each
     * what == 1 message re-reads carNum from the intent rather than caching it, then asks the
     * presenter for a fresh location.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String carNum = getIntent().getStringExtra("carNum");
                presenter.getLocation(MapActivity.this, carNum);
            }
        }
    };

    //间隔时间30秒
    private static final long REFRESH_INTERVAL = 30 *1000;
    /**
     * Each run sends one what == 1 message, then re-posts itself 30 000 ms later. The loop runs
     * until onCheckedChanged or onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            handler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.map_ac);
        x.view().inject(this);
        // The map view is looked up by hand after the xUtils injection; baiduMap is kept so
        // setLocation has a map to draw on.
        mMapView = (MapView) findViewById(R.id.map_ac_mv_map);
        baiduMap = mMapView.getMap();
        //隐藏logo
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //不显示地图上的缩放控件
        mMapView.showZoomControls(false);
        // 不显示地图上的比例尺
        mMapView.showScaleControl(false);

        init();
    }

    /**
     * Builds the non-cancellable loading dialog once and wires the title bar and checkbox. It then
     * makes one location request right away, so the map shows a position before any timed refresh.
     */
    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中....");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        title = (ActionBar) findViewById(R.id.map_ac_title);
        title.setTxt_title("车辆位置信息");
        title.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        timeCB.setOnCheckedChangeListener(this);

        presenter = new MapPresenter(this);
        presenter.getLocation(this,getIntent().getStringExtra("carNum"));
    }

    @Override
    protected void onDestroy() {
        // Both the Runnable and any already queued what == 1 message are removed before teardown,
        // so no presenter call lands after the map view is destroyed.
        handler.removeCallbacks(runnable);
        handler.removeMessages(1);
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    //设置定位图标及地图显示
    @Override
    public void setLocation(LatLng location,float direction) {
        // The incoming point is passed through BaiduMapUtils.w84toBd before it is drawn with the
        // order marker icon and the given direction.
        BaiduMapUtils baiduMapUtils = new BaiduMapUtils();
        baiduMapUtils.setLocation(baiduMap,BaiduMapUtils.w84toBd(location),direction, R.mipmap.xiaohongbiao_dingdan);
    }

    @Override
    public void setAddress(String address) {
        addressTV.setText(address);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // A delay of 0 makes the first refresh happen at once, and the Runnable then repeats every
        // REFRESH_INTERVAL. Unchecking removes only the pending Runnable; a what == 1 message
        // already queued is still handled.
        if (b) {
            handler.postDelayed(runnable, 0);
        } else {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
