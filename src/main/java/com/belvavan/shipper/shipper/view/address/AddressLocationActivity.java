/*
 * Lets the user pick an address on a Baidu map and returns it to the calling activity. After a GPS
 * fix centres the map, each time the map stops moving in nearby mode the centre is
 * reverse-geocoded. The resulting location, city and street then feed a nearby POI search, while
 * the search button instead runs a keyword search in the current city. Both searches take their
 * parameters and page number from searchBean, and searchType decides which search paging repeats.
 * Results fill a paged list, and tapping an entry sends its coordinates, address and city back
 * with RESULT_OK and closes the activity.
 */
package com.belvavan.shipper.shipper.view.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.utils.T;
import com.belvavan.shipper.shipper.adapter.PoiResultAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.bean.PoiSearchBean;
import com.belvavan.shipper.shipper.utils.BaiduGPSManager;
import com.belvavan.shipper.shipper.utils.BaiduMapUtils;
import com.belvavan.shipper.shipper.utils.SoftKeyboardUtils;
import com.belvavan.shipper.shipper.view.NotEmptyEditText;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class AddressLocationActivity extends MainActivity implements BaiduGPSManager.OnLocateListener {

    /**
     * Extra keys under which setResult returns the coordinates, each as a string.
     */
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    @BindView(R.id.address_location_map)
    MapView mapView;
    @BindView(R.id.address_location_btn_ok)
    Button okBTN;
    @BindView(R.id.address_location_xrv_list)
    XRecyclerView resultList;
    @BindView(R.id.address_location_et_search)
    NotEmptyEditText searchET;

    private PoiResultAdapter adapter;
    private BaiduMap baiduMap;
    /**
     * Values for searchType. The activity starts in nearby mode.
     */
    private final int SEARCH_TYPE_CITY = 0, SEARCH_TYPE_NEERBY = 1;

    private PoiSearch mPoiSearch = null;
    private PoiSearchBean searchBean;
    private BaiduGPSManager baiduGPSManager = null;
    private GeoCoder mSearch = null;

    private int searchType = SEARCH_TYPE_NEERBY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.select_address_location_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the map and search callbacks are handled in this activity.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        // Holds the search parameters shared by both search modes and by paging. The
        // reverse-geocode callback and the search button overwrite its fields before each new
        // search.
        searchBean = new PoiSearchBean("", 300, 0, 10, "", null);
        baiduMap = mapView.getMap();
        // The POI search and the geocoder each report back through the listener fields declared
        // below, and both are destroyed in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        baiduGPSManager = new BaiduGPSManager(this);
        baiduGPSManager.setOnLocateListener(this);

        mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);

        resultList.setVerticalLinearLayout();
        // Only loading more is used here; pull-to-refresh is turned off.
        resultList.setRefreshAble(false);
        resultList.setOnRefreshLoadListener(onRefreshLoadListener);

        // 隐藏地图的第二个子控件（图标或缩放控件）
        View child = mapView.getChildAt(1);
        // The type check limits hiding to an image or zoom control, so a different kind of child
        // at that index stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 设置 显示缩放按钮
        mapView.showZoomControls(true);
        // 设置 不显示比例尺
        mapView.showScaleControl(false);

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // A city search sets searchType to CITY, so the next time the map settles no
                // reverse geocode runs. The flag then goes back to NEERBY, so only that one settle
                // is skipped and later moves search nearby again.
                if (searchType == SEARCH_TYPE_NEERBY) {
                    LatLng latLng = mapStatus.target;
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(latLng));
                    // Shows the centre's latitude and longitude as a toast on each settle in
                    // nearby mode.
                    T.showLong(AddressLocationActivity.this, String.valueOf(latLng.latitude) + " ------  " + String.valueOf(latLng.longitude));
                }
                searchType = SEARCH_TYPE_NEERBY;
            }
        });
        // Starts locating at once; onSucceed or onFailed receives the outcome.
        baiduGPSManager.startBaiduGPS(0);
    }

    @Override
    protected void onDestroy() {
        // The MapView has to follow the activity lifecycle. The POI search, the geocoder and the
        // GPS are released here as well.
        super.onDestroy();
        mapView.onDestroy();
        mPoiSearch.destroy();
        mSearch.destroy();
        baiduGPSManager.stopBaiduGPS();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSucceed(BDLocation bdLocation, String addr) {
        // Moves the map to the fix with a marker, and the addr argument is not used. If that move
        // fires the status-change finish callback, the nearby search follows from there.
        new BaiduMapUtils().setLocation(baiduMap,
                new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude()),
                0,
                R.mipmap.zhuanghuoxinxi_set);
    }

    @Override
    public void onFailed(String errMsg) {

    }

    private void searchNeerby() {
        // Searches around searchBean.latLng within its radius, with the street from the last
        // reverse geocode as the keyword, sorted nearest first. pageNum selects the page, so
        // onLoad can ask for the next one.
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.location(searchBean.latLng);
        poiNearbySearchOption.radius(searchBean.radius);
        poiNearbySearchOption.pageNum(searchBean.pageNum);
        poiNearbySearchOption.pageCapacity(searchBean.pageCount);
        poiNearbySearchOption.keyword(searchBean.streetAddress);
        poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
        mPoiSearch.searchNearby(poiNearbySearchOption);
    }

    private void searchCity() {
        // Keyword search in the city from the last successful reverse geocode. Unlike the nearby
        // search, it sets no radius or page capacity.
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(searchBean.city)
                .keyword(searchBean.inputKeyword)
                .pageNum(searchBean.pageNum));
    }

    @OnClick({R.id.address_location_btn_ok, R.id.address_location_iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_location_iv_location:
                //定位按钮
                baiduGPSManager = new BaiduGPSManager(this);
                baiduGPSManager.setOnLocateListener(this);
                baiduGPSManager.startBaiduGPS(0);
                break;
            case R.id.address_location_btn_ok:
                //搜索按钮
                if (!TextUtils.isEmpty(searchET.getTextStr())) {
                    searchType = SEARCH_TYPE_CITY;
                    searchBean.pageNum = 0;
                    searchBean.inputKeyword = searchET.getTextStr();
                    searchCity();
                    SoftKeyboardUtils.hiedKeyboard(this);
                }
                break;
        }
    }

    OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // This is called before any check so that the list's loading state ends on every
            // outcome, including errors.
            resultList.completed();
            // A missing result empties the list, when an adapter exists, and shows the empty
            // state.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                T.showShort(AddressLocationActivity.this, "未找到结果");
                if(adapter != null){
                    adapter.update(null);
                }
                resultList.setNo();
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                resultList.setYes();
                // The adapter is created on the first successful page and reused afterwards. The
                // update below still runs for page 0.
                if (adapter == null) {
                    adapter = new PoiResultAdapter(result.getAllPoi());
                    adapter.setOnPoiItemClickListener(onPoiItemClickListener);
                    resultList.setAdapter(adapter);
                }
                // Page 0 replaces the list and later pages append to it; e.g. onLoad moves pageNum
                // from 0 to 1, and the next result is added to the end.
                if (searchBean.pageNum == 0) {
                    adapter.update(result.getAllPoi());
                } else {
                    adapter.add(result.getAllPoi());
                }
                // Only a city search moves the map, to its first POI. Nearby results leave the map
                // where the user put it.
                if (searchType == SEARCH_TYPE_CITY && result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                    new BaiduMapUtils()
                            .setLocation(baiduMap,
                                    result.getAllPoi().get(0).location,
                                    0,
                                    R.mipmap.zhuanghuoxinxi_set);
                }
                return;
            }
            // An ambiguous keyword produces a toast listing the suggested city names, each
            // followed by a comma. Any other error code ends here with no feedback.
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                for (CityInfo cityInfo : result.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                T.showLong(AddressLocationActivity.this, strInfo);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(final GeoCodeResult result) {
            // Forward geocoding is never requested in this activity, so this callback only checks
            // the result and returns.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //未找到结果
                return;
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                //未找到结果
                return;
            }

            // Each successful reverse geocode points the search at the new map centre and resets
            // it to page 0, so the nearby result replaces the list.
            searchBean.latLng = reverseGeoCodeResult.getLocation();
            searchBean.city = reverseGeoCodeResult.getAddressDetail().city;
            searchBean.streetAddress = reverseGeoCodeResult.getAddressDetail().street;
            searchBean.pageNum = 0;

            searchNeerby();
        }
    };

    XRecyclerView.OnRefreshLoadListener onRefreshLoadListener = new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoad() {
            // Paging bumps the shared page number and repeats whichever search searchType names.
            searchBean.pageNum += 1;
            if (searchType == SEARCH_TYPE_NEERBY) {
                searchNeerby();
            } else if (searchType == SEARCH_TYPE_CITY) {
                searchCity();
            }
        }
    };

    PoiResultAdapter.OnPoiItemClickListener onPoiItemClickListener = new PoiResultAdapter.OnPoiItemClickListener() {
        @Override
        public void onPoiItemClick(View v, int position, PoiInfo poiInfo) {
            setResult(poiInfo);
        }
    };

    /**
     * Overloads Activity.setResult: it returns the POI's longitude and latitude as strings under
     * LONGITUDE and LATITUDE, plus its address and city under literal keys, with RESULT_OK, and
     * then finishes the activity.
     */
    private void setResult(PoiInfo poiInfo) {
        /*
        回传选中的poiInfo
         */
        String longitude = String.valueOf(poiInfo.location.longitude);
        String latitude = String.valueOf(poiInfo.location.latitude);
        String address = poiInfo.address;
        String city = poiInfo.city;

        Intent intent = new Intent();
        intent.putExtra(AddressLocationActivity.LONGITUDE, longitude);
        intent.putExtra(AddressLocationActivity.LATITUDE, latitude);
        intent.putExtra("address", address);
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }
}
