/*
 * Shows a paged, pull-to-refresh list of trucks, filtered by start place, destination, departure
 * date and truck type and length. Each query goes through SelectTruckPresenter with the same
 * shared state: id, pageNo, pageCount, the two place labels, datas, zaizhong, chechang, chexing,
 * startcode and stopingcode. Picker activities opened from the radio buttons return to
 * onActivityResult, which updates a filter and asks again for page 1. Pages come back through the
 * SelectTruckFragmentAble methods, and sendEntity uses pullType, set by the last pull gesture, to
 * decide whether to replace or append. init needs the views injected in onCreateView, so it runs
 * from onActivityCreated.
 */
package com.belvavan.shipper.view.selecttruck;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.SelecttruckAdapter;
import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.presenter.SelectTruck.SelectTruckPresenter;
import com.belvavan.shipper.utils.CheckAuthStateUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.CallBackCoastAble;
import com.belvavan.shipper.shipper.view.ActionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*********
 * 查找车辆
 *
 */
@ContentView(R.layout.fragment_selecttruck)
public class SelectTruckFragment extends Fragment implements SelectTruckFragmentAble {

    /**
     * Recreated in init and again in setUpdate; each request goes through whichever instance is
     * current.
     */
    private SelectTruckPresenter selectTruckPresenter;

    @ViewInject(R.id.title_select_truck)
    private ActionBar title_select_truck;

    @ViewInject(R.id.rb_staring)
    private RadioButton rb_staring;

    @ViewInject(R.id.rb_destination)
    private RadioButton rb_destination;

    @ViewInject(R.id.rb_truck_time)
    private RadioButton rb_truck_time;

    @ViewInject(R.id.rb_more)
    private RadioButton rb_more;

    @ViewInject(R.id.tv_selecttruck_starting)
    private TextView tv_selecttruck_starting;

    @ViewInject(R.id.tv_selecttruck_destination)
    private TextView tv_selecttruck_destination;

    @ViewInject(R.id.tv_selecttruck_type)
    private TextView tv_selecttruck_type;

    @ViewInject(R.id.list_pull_selecttruck)
    private PullToRefreshListView list_pull_selecttruck;

    @ViewInject(R.id.rel_selectcar_zanwushuju)
    private RelativeLayout rel_selectcar_zanwushuju;

    /**
     * The adapter was given this object in init, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<SelectTruckInfo.ResultBean> selecttruckList;

    /**
     * Holds only the latest page from sendEntity before it is merged into selecttruckList.
     */
    private List<SelectTruckInfo.ResultBean> itemselecttruckList;

    /**
     * Page size sent with every request; pageNo counts from 1 and is advanced only by pull-up.
     */
    private int pageCount = 10;
    private int pageNo = 1;

    /**
     * In sendEntity, 0x130 (first load) and 0x132 (pull-down) replace the list and 0x131 (pull-up)
     * appends. It starts at 0x130 and only the pull gestures change it.
     */
    private int pullType = 0x130;//首次加载

    private SelecttruckAdapter selecttruckAdapter;

    private SelectTruckInfo selectTruckInfo;

    private Intent intent;

    /**
     * Shared by the start-place, date and more pickers, whose results are told apart by resultCode
     * (111 place, 04 date, 200 type).
     */
    private static final int REQUEST_CODE = 0X0B;

    /**
     * The destination picker gets its own code because it returns the same resultCode 111 as the
     * start-place picker.
     */
    private static final int REQUEST_CODE_STARING = 0X16;

    private static final int REQUEST_CODEE = 222;

    private List<SelectTruckInfo.ResultBean> list;

    /**
     * Read in init from SpUtils under "personalid" and sent with every query.
     */
    private String id;

    private ProgressDialog progressDialog = null;

    /**
     * Null until a date is picked; an empty string means no date limit.
     */
    private String datas;//上传给后台的日期时间

    private String unlimited;//日期不限时显示的文字

    private String zaizhong;//查询传参

    private String chechang;//查询传参

    private String chexing;//查询传参

    /**
     * Indexes returned by the more picker; chechangnumber and chexingnumber are passed back to it
     * when it is opened again.
     */
    private int chexingnumber;//车长自定义所需

    private int zaizhongnumber;//车长自定义所需

    private int chechangnumber;//车长自定义所需

    /**
     * Area codes from the place picker's "areaCode" extra, sent along with the label text.
     */
    private String startcode;//出发地查询所需

    private String stopingcode;//目的地查询所需

    private CallBackCoastAble callBackCoastAble;

    /**
     * Null when the no-argument constructor is used; init then falls back to getActivity().
     */
    private Context context;//上下文

    public SelectTruckFragment() {
    }

    /**
     * Clears the list before asking for page 1, so the response fills an empty list whatever
     * pullType is. pageNo is reset to 1.
     */
    public void setUpdate() {
        selecttruckList.clear();
        pageNo = 1;
        // A fresh presenter replaces the one built in init before this query.
        selectTruckPresenter = new SelectTruckPresenter(this);
        selectTruckPresenter.getSelectTruck(context, id, "1", String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), datas, zaizhong, chechang, chexing, startcode, stopingcode);
    }

    /**
     * Keeps the context used for requests and the callback that receives results with unknown
     * request codes.
     */
    @SuppressLint("ValidFragment")
    public SelectTruckFragment(Context context, CallBackCoastAble callBackCoastAble) {
        this.callBackCoastAble = callBackCoastAble;
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // xUtils inflates the @ContentView layout and fills every @ViewInject field, so those
        // fields are null until this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title_select_truck.setTxt_title("找车");
        // Runs here because init reads injected views and calls getActivity().
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * xUtils routes clicks on the four radio buttons to this method.
     */
    @Event({R.id.rb_staring, R.id.rb_destination, R.id.rb_truck_time, R.id.rb_more})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_staring://出发地
                intent = new Intent(getActivity(), ProvinceActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.rb_destination://目的地
                intent = new Intent(getActivity(), ProvinceActivity.class);
                startActivityForResult(intent, REQUEST_CODE_STARING);

                break;

            case R.id.rb_truck_time://车出发时间
                intent = new Intent(getActivity(), CalendarActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.rb_more://更多
                intent = new Intent(getActivity(), CarbuxianActivity.class);
                intent.putExtra("chechangnumber",chechangnumber);
                intent.putExtra("chexingnumber",chexingnumber);
                startActivityForResult(intent, REQUEST_CODE);
                break;

        }
    }


    private void init() {
        if (context == null) {
            context = getActivity();
        }
        // showLoadingCircle does nothing while this is null, so the dialog is built before the
        // first request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        id = SpUtils.getID(context, "personalid");
        intent = new Intent();
        selectTruckPresenter = new SelectTruckPresenter(this);
        selecttruckList = new ArrayList<>();
        itemselecttruckList = new ArrayList<>();
        selecttruckAdapter = new SelecttruckAdapter(context, selecttruckList, this);
        list_pull_selecttruck.setAdapter(selecttruckAdapter);

        // First request: pageNo is 1 and pullType is still 0x130, so the answer replaces the list;
        // the filters not yet chosen are sent as null.
        selectTruckPresenter.getSelectTruck(context, id, String.valueOf(pageNo), String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), datas, zaizhong, chechang, chexing, startcode, stopingcode);
        setListen();
    }

    private void setListen() {

        // BOTH turns on pull-down refresh at the top and pull-up loading at the bottom.
        list_pull_selecttruck.setMode(PullToRefreshBase.Mode.BOTH);

        // (true, false) reaches the top loading layout; (false, true) below reaches the bottom
        // one.
        ILoadingLayout startLabelse = list_pull_selecttruck.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");
        startLabelse.setRefreshingLabel("加载中");
        startLabelse.setReleaseLabel("松开后刷新");

        ILoadingLayout endLabelsr = list_pull_selecttruck.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开加载更多");


        list_pull_selecttruck.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down returns to page 1 and marks the answer to replace the list.
                pullType = 0x132;
                pageNo = 1;
                selectTruckPresenter.getSelectTruck(context, id, String.valueOf(pageNo), String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), datas, zaizhong, chechang, chexing, startcode, stopingcode);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the next page; after pages 1 and 2 are loaded, pageNo becomes 3.
                // sendEntityError steps it back if the request fails.
                pullType = 0x131;
                pageNo += 1;
                selectTruckPresenter.getSelectTruck(context, id, String.valueOf(pageNo), String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), datas, zaizhong, chechang, chexing, startcode, stopingcode);

            }
        });
        list_pull_selecttruck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SelectTruckDetailsActivity.class);
                // The click position is shifted by one, so list position 1 opens selecttruckList
                // entry 0.
                intent.putExtra("selecttruckList",(Serializable)selecttruckList.get(position-1));
                getActivity().startActivity(intent);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {//出发地、日期、更多条件页返回的结果,根据result的值来判断
            // The date picker sends either a "data" date or an "unlimited" label; each updates the
            // label and asks again.
            if (resultCode == 04) {
                if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                    datas = data.getStringExtra("data");

                    // The label drops the first five characters of datas, but the full string is
                    // what gets sent.
                    rb_truck_time.setText(datas.substring(05, datas.length()));//调用网络去请求,回调访问网络
                    // A filter change starts again at page 1; the list is cleared before the answer.
                    pageNo = 1;
                    selectTruckPresenter.getSelectTruck(context, id, String.valueOf(pageNo), String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), datas, zaizhong, chechang, chexing, startcode, stopingcode);
                    selecttruckList.clear();

                }
                if (!TextUtils.isEmpty(data.getStringExtra("unlimited"))) {
                    unlimited = data.getStringExtra("unlimited");
                    // An empty date, sent as "" below, means no date filter.
                    datas = "";//表示是不限的
                    rb_truck_time.setText(unlimited);
                    pageNo = 1;
                    selectTruckPresenter.getSelectTruck(context, id, String.valueOf(pageNo), String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), "", zaizhong, chechang, chexing, startcode, stopingcode);
                    selecttruckList.clear();

                }
            }
            // From the more picker; chexing and chechang must both be present, while zaizhong is
            // taken as it comes.
            if (resultCode == 200) {//车型车长
                if (!TextUtils.isEmpty(data.getStringExtra("chexing")) && !TextUtils.isEmpty(data.getStringExtra("chechang"))) {
                    chexing = data.getStringExtra("chexing");
                    zaizhong = data.getStringExtra("zaizhong");
                    chechang = data.getStringExtra("chechang");
                    chexingnumber = data.getIntExtra("chexingnumber",0);
                    zaizhongnumber = data.getIntExtra("zaizhongnumber",0);
                    chechangnumber = data.getIntExtra("chechangnumber",0);
                    // Shows both choices joined by a slash, e.g. "A/B".
                    tv_selecttruck_type.setText(chexing + "/" + chechang);
                    pageNo = 1;
                    selectTruckPresenter.getSelectTruck(context, id, String.valueOf(pageNo), String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), datas, zaizhong, chechang, chexing, startcode, stopingcode);
                    selecttruckList.clear();
                }

            }
            if (resultCode == 111) {
                if (!TextUtils.isEmpty(data.getStringExtra("company"))) {
                    String company = data.getStringExtra("company");
                    // The full name goes in first as a fallback. If province is null or longer
                    // than company, the substring throws, the exception is swallowed and the full
                    // name stays. Otherwise "HebeiBaoding" with province "Hebei" shows "Baoding".
                    tv_selecttruck_starting.setText(company);
                    String province = data.getStringExtra("province");
                    startcode = data.getStringExtra("areaCode");
                    try {
                        tv_selecttruck_starting.setText(company.substring(province.length(), company.length()));
                    } catch (Exception e) {

                    }

                    pageNo = 1;
                    // The query sends the label text as it stands after stripping, together with
                    // startcode.
                    selectTruckPresenter.getSelectTruck(context, id, String.valueOf(pageNo), String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), datas, zaizhong, chechang, chexing, startcode, stopingcode);
                    selecttruckList.clear();

                }
            }


        }
        else if (requestCode == REQUEST_CODE_STARING) {//判断是目的地弹框回来的结果
            if (resultCode == 111) {
                if (!TextUtils.isEmpty(data.getStringExtra("company"))){
                    String company = data.getStringExtra("company");
                    tv_selecttruck_destination.setText(company);
                    String province = data.getStringExtra("province");
                    stopingcode = data.getStringExtra("areaCode");
                    try {
                        // Same province stripping and fallback as for the start place.
                        tv_selecttruck_destination.setText(company.substring(province.length(), company.length()));
                    } catch (Exception e) {

                    }

                    pageNo = 1;
                    selectTruckPresenter.getSelectTruck(context, id, String.valueOf(pageNo), String.valueOf(pageCount), tv_selecttruck_starting.getText().toString(), tv_selecttruck_destination.getText().toString(), datas, zaizhong, chechang, chexing, startcode, stopingcode);
                    selecttruckList.clear();
                }


            }

        }else{
            // Results for any other request code are handed on to callBackCoastAble.sendCoast.
            callBackCoastAble.sendCoast();

        }
    }

    @Override
    public void setRefresh() {
        // Applies the mode, labels and listeners again; it makes no request itself.
        setListen();
    }

    @Override
    public void startActivity(String vehicleid, String start, String stop) {
        Intent intent = new Intent(context, SelectTruckQueryGoodsActivity.class);
        intent.putExtra("vehicleid",vehicleid);
        intent.putExtra("start",start);
        intent.putExtra("stop",stop);
        // The intent carries the vehicle id and both places, and launching it is left to
        // CheckAuthStateUtils, called with -1.
        CheckAuthStateUtils.checkAuthState(getActivity(),intent,-1);
    }

    @Override
    public void setVoiture(int position) {
        // Marks the row in the adapter, then redraws so the mark shows.
        selecttruckAdapter.setTrue(position);
        selecttruckAdapter.notifyDataSetChanged();
    }

    /**
     * Messages sent here are not shown.
     */
    @Override
    public void showToast(String speech) {

    }

    @Override
    public void sendEntity(SelectTruckInfo selectTruckInfo) {
        itemselecttruckList = selectTruckInfo.getResult();
        // Only the three known pullType values are handled; any other leaves the list unchanged.
        switch (pullType) {
            case 0x130:
                selecttruckList.clear();
                selecttruckList.addAll(itemselecttruckList);
                break;
            case 0x131:

                selecttruckList.addAll(itemselecttruckList);

                break;
            case 0x132:
                selecttruckList.clear();
                selecttruckList.addAll(itemselecttruckList);

                break;
        }
        // The empty-state layout shows only when the merged list is empty, so an empty pull-up
        // page keeps the earlier rows visible.
        if (selecttruckList.size() > 0) {
            rel_selectcar_zanwushuju.setVisibility(View.GONE);
        } else {
            rel_selectcar_zanwushuju.setVisibility(View.VISIBLE);
        }
        // Stops the pull indicator, whichever gesture started it.
        list_pull_selecttruck.onRefreshComplete();
        selecttruckAdapter.notifyDataSetChanged();

    }

    @Override
    public void sendEntityError() {
        // Undoes a failed pull-up: if pageNo went from 2 to 3 and failed, it goes back to 2, so
        // the next pull-up asks for page 3 again. Errors on page 1 leave pageNo unchanged.
        if (pullType == 0x131 && pageNo > 1) {
            pageNo -= 1;
        }
        selecttruckAdapter.notifyDataSetChanged();
        list_pull_selecttruck.onRefreshComplete();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking keyed by the fragment tag; onPause closes it with onPageEnd.
        MobclickAgent.onPageStart(getTag());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTag());
    }
}
