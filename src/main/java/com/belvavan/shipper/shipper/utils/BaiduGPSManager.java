/*
 * Use it in this order: construct it, set a listener, then call startBaiduGPS, and later call
 * stopBaiduGPS. The single internal listener is registered at construction and forwards every
 * location callback. Each call to startBaiduGPS sets fresh options before starting.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Baidu location: starts the LocationClient with address lookup and reports each fix to
 * OnLocateListener as (location, city name). A scan span under 1000 ms locates once.
 */
public class BaiduGPSManager {

	private LocationClient locationClient;
	private OnLocateListener onLocateListener;

	public BaiduGPSManager(Context context) {
		// The application context keeps the client from holding on to an activity.
		locationClient = new LocationClient(context.getApplicationContext());
		// locationListener is declared further down, but field initializers run before the
		// constructor body, so it is already non-null here.
		locationClient.registerLocationListener(locationListener);
	}

	/**
	 * 开始定位
	 *
	 * @param scanSpan 定位间隔（毫秒），小于 1000 时只定位一次
	 */
	public void startBaiduGPS(int scanSpan) {
		LocationClientOption option = new LocationClientOption();
		// bd09ll asks for Baidu's own latitude/longitude coordinates. setIsNeedAddress is what
		// fills in the city that is passed to onSucceed.
		option.setCoorType("bd09ll");
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		option.setScanSpan(scanSpan);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * 停止定位
	 */
	public void stopBaiduGPS() {
		locationClient.stop();
	}

	public void setOnLocateListener(OnLocateListener onLocateListener) {
		this.onLocateListener = onLocateListener;
	}

	private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			// Fixes that arrive before a listener is set, or after it is set to null, are dropped.
			if (onLocateListener == null) {
				return;
			}
			// 61 GPS、161 网络定位为成功，其余为失败
			if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeGpsLocation
					|| bdLocation.getLocType() == BDLocation.TypeNetWorkLocation)) {
				onLocateListener.onSucceed(bdLocation, bdLocation.getCity());
			} else {
				// A null location gives the bare message; otherwise its type code is appended
				// after the colon.
				onLocateListener.onFailed(bdLocation == null ? "定位失败" : "定位失败：" + bdLocation.getLocType());
			}
		}
	};

	public interface OnLocateListener {
		/**
		 * @param addr 所在城市名，例如 "杭州市"
		 */
		void onSucceed(BDLocation bdLocation, String addr);

		void onFailed(String errMsg);
	}
}
