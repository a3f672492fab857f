/*
 * Builds and submits a cargo listing form for a shipper. After xUtils injects the views and click
 * handlers in onCreate, init fills the form from SpUtils preferences and intent extras, and wires
 * the radio group, the text watchers and the dialogs. Child screens (contact, address, vehicle
 * demand) return values through onActivityResult, and the presenters call back through send,
 * sendEntity and startIntent. On submit, onClick checks the fields in a fixed order, caches the
 * route, assembles a goods-type string and passes everything to
 * PublishResourcesPresenter.getPublishResources. Fields such as startcode, stopingcode, bidding,
 * demand and huowuTypel carry state between these callbacks and the final submit.
 */
package com.belvavan.shipper.view.publishresources;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.entity.PublishResourcesInfo;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesInfoPresenter;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesPresenter;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.controls.HuowuTypeDialog;
import com.belvavan.shipper.view.controls.HuowuTypeDialogListener;
import com.belvavan.shipper.shipper.view.LimitEditText;
import com.belvavan.shipper.view.controls.MyOrderDetailDialog;
import com.belvavan.shipper.view.controls.MyOrderDetailDialogListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 类名：发布货源
 */
@ContentView(R.layout.fragment_publishresources)
public class PublishResourcesActivity extends FragmentActivity implements  PublishResourcesActivityAble ,HuowuTypeDialogListener{

    /**
     * Clicking this row opens PublishResourcesinkmanActivity under REQUEST_CODE; its answer comes
     * back with result code 2 and fills the name and phone labels.
     */
    @ViewInject(R.id.rl_publishresources)
    private RelativeLayout rl_publishresources;

    @ViewInject(R.id.img_back)
    private ImageView img_back;

    /**
     * Price-entry option: checking it sets bidding to "1" and shows the price input, its unit
     * label and its prompt.
     */
    @ViewInject(R.id.rb_publishresources_safeguard)
    private RadioButton rb_publishresources_safeguard;

    @ViewInject(R.id.tv_clause)
    private TextView tv_clause;
    @ViewInject(R.id.rb_publishresources_sum)
    private RadioButton rb_publishresources_sum;//固定运价


    /**
     * Label next to the loading-time field; submit turns it red when no time is chosen, and turns
     * it black again once a later check is reached.
     */
    @ViewInject(R.id.tv_tv_publish_time)
    private TextView tv_tv_publish_time;

    /**
     * Loading address text, restored from the cached "loading" value or set by an address result
     * with code 120 under REQUEST_CODE.
     */
    @ViewInject(R.id.edt_publishresources_company)
    private TextView edt_publishresources_company;//出发地点

    @ViewInject(R.id.tv_publishresources_company)
    private TextView tv_publishresources_company;
    /**
     * Tapping this image only shows a toast and changes no state.
     */
    @ViewInject(R.id.iv_publish)
    private ImageView iv_publish;

    @ViewInject(R.id.edt_publishresources_unload)
    private TextView edt_publishresources_unload;//目的地址

    @ViewInject(R.id.tv_publishresources_unload)
    private TextView tv_publishresources_unload;

    @ViewInject(R.id.edt_publishresources_goods)
    private LimitEditText edt_publishresources_goods;//货物名称

    @ViewInject(R.id.edt_publishresources_pack)
    private TextView edt_publishresources_pack;//包装

    /**
     * Set only through the four tv_huowutype* callbacks, which also set huowuTypel.
     */
    @ViewInject(R.id.edt_publishresources_leixing)
    private TextView edt_publishresources_leixing;//货物类型

    /**
     * A lone "0" is cleared by its watcher; at submit the value is formatted to two decimals for
     * the goods-type string.
     */
    @ViewInject(R.id.edt_publishresources_weight)
    private EditText edt_publishresources_weight;//预计重量

    @ViewInject(R.id.edt_publishresources_tiji)
    private EditText edt_publishresources_tiji;//体积

    /**
     * Shows "chexing/chechang" after the vehicle-demand screen returns result 200; submit requires
     * it to be non-empty.
     */
    @ViewInject(R.id.tv_publishresources_demand)
    private TextView tv_publishresources_demand;//用车需求

    @ViewInject(R.id.tv_publish_demand)
    private TextView tv_publish_demand;//用车需求

    @ViewInject(R.id.tv_publish_leixing)
    private TextView tv_publish_leixing;//货物类型

    /**
     * Loading time text in yyyy-MM-dd HH:mm form, written by DateCompare only when the picked time
     * is not before now, or set directly by a result with code 4.
     */
    @ViewInject(R.id.tv_publishresources_time)
    private TextView tv_publishresources_time;

    @ViewInject(R.id.scrollview_publish_resources)
    private ScrollView scrollview_publish_resources;

    @ViewInject(R.id.tv_publishresources_prompt)
    private TextView tv_publishresources_prompt;//提示输入金额

    @ViewInject(R.id.edt_publishresources_consignee)
    private LimitEditText edt_publishresources_consignee;//收货人

    @ViewInject(R.id.ext_publishresources_remarg)
    private LimitEditText ext_publishresources_remarg;//备注

    @ViewInject(R.id.edt_publishresources_consignee_phone)
    private EditText edt_publishresources_consignee_phone;//电话

    @ViewInject(R.id.title_publish_resources)
    private ActionBar title_publish_resources;

    @ViewInject(R.id.tv_publishresources_name)
    private TextView tv_publishresources_name;

    @ViewInject(R.id.tv_publishresources_phone)
    private TextView tv_publishresources_phone;



    @ViewInject(R.id.rg_publishresources)
    private RadioGroup rg_publishresources;



    @ViewInject(R.id.tv_yuan)
    private TextView tv_yuan;//元



    /**
     * Freight price input, despite its name; it is visible and enabled only while bidding is "1".
     */
    @ViewInject(R.id.btn_publishresources_money)
    private EditText btn_publishresources_money;//请输入运价

    @ViewInject(R.id.btn_tv_publishresources_remargsubmit)
    private Button btn_tv_publishresources_remargsubmit;//提交





    /**
     * The scattered and whole buttons are toggled by hand in onClick, and each one sets demand to
     * its own id string.
     */
    @ViewInject(R.id.publish_resources_cb_scattered)
    private RadioButton scatteredCB;

    @ViewInject(R.id.publish_resources_cb_whole)
    private RadioButton wholeCB;

    /**
     * Area code of the loading place, read from preferences in init or from the address result's
     * "areaCode" extra, and stored back to preferences on a successful submit.
     */
    String startcode;
    private MyPageInfo myPageInfo;
    private PublishResourcesInfo publishResourcesInfo;
    private PublishResourcesInfoPresenter publishResourcesInfoPresenter;//货主信息presenter
    private PublishResourcesPresenter publishResourcesPresenter;//备注提交presenter
    private ProgressDialog progressDialog = null;
    private Context context;
    /**
     * Stays "1" and is passed to the presenter unchanged.
     */
    private String substitution = "1";//是否包含代卖
    private Intent intent;
    private String zaizhong;//带重量
    private int zaizhongnumber;
    /**
     * Picked time as text, set by the time picker callback and copied to the time label by
     * DateCompare when it passes.
     */
    private String datee;//时间，不是当前时间的时间
    private String time; //当前的时间
    private String chechang;//车长
    private String chexing;//车型
    /**
     * REQUEST_CODE is shared by the contact, start-address and vehicle-demand screens, so
     * onActivityResult tells them apart by resultCode; REQUES_CODE is used only for the
     * destination address.
     */
    private final static int REQUEST_CODE = 0x03;
    private final static int REQUES_CODE = 0x04;
    private final static int SELECT_CODE = 0x05;
    private boolean isSelecter = false;

    private Calendar dayc1;// 开始时间
    private Calendar endDate; //默认结束时间；
    /**
     * Overwritten in init with the current time in the yyyy年MM月dd日 HH:mm pattern.
     */
    private String initEndDateTime = "2017年1月1日 12:00";
    private String startt;
    /**
     * "0" means a fixed price with no amount, "1" means the user enters a price; an intent
     * carrying a non-empty "money" extra forces "1".
     */
    private String bidding="0";
    /**
     * Default listing state, replaced by a non-empty "state" intent extra and sent to the
     * presenter.
     */
    private String state="7";
    /**
     * Decides what startIntent does after publishing: "0" opens MenuActivity directly, and any
     * other value shows the confirmation dialog.
     */
    private String goodsstate="0";

    private Date kaishidate;//开始时间
    private String vehicleid="";
    /**
     * Taken from the "edt" extra and forwarded to AddressActivity for both address pickers.
     */
    private String edt="0";
    /**
     * Indexes returned by the vehicle-demand screen; they are sent back to it so a reopened screen
     * can start from the previous choice.
     */
    private int chechangnumber;
    private int chexingnumber;
    /**
     * -1 means no selection yet. These ids change only when an address result carries a value >=
     * 0, and they are forwarded so AddressActivity can preselect.
     */
    private int companyprovinceid = -1;
    private int companycityid = -1;
    private int companycountyid = -1;
    private int unloadprovinceid = -1;
    private int unloadcityid = -1;
    private int unloadcountyid = -1;
    /**
     * Area code of the unloading place, handled the same way as startcode but filled from
     * REQUES_CODE results.
     */
    String stopingcode;
    private String companyaddress1;
    private String companyaddress2;
    private String unloadaddress1;
    private String unloadaddress2;
    /**
     * Starts equal to the value the whole option sets, so the whole choice applies until scattered
     * is clicked.
     */
    private String demand = "69741cbfab7a46538499bb66db8b07c3";

    private HuowuTypeDialog huowuTyoeDialog;

    /**
     * Cargo type picked in the dialog. Submit uses it as the prefix of the goods-type string.
     */
    private String huowuTypel;

    /**
     * Writes a picked date into the time label in yyyy-MM-dd HH:mm form; cancelling leaves the
     * label unchanged.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tv_publishresources_time.setText(sdf.format(date));
        }

        @Override
        public void onDateTimeCancel() {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inject must come before init, because init touches the @ViewInject fields, and the
        // @Event click handler is bound by the same call.
        super.onCreate(savedInstanceState);
        this.context = this;
        x.view().inject(this);
        init();
    }


    /**
     * 点击输入框以外区域时隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one tap hides the keyboard once. super is still called,
        // so the tapped view still receives the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏键盘
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        // Builds the focused EditText's rectangle in window coordinates and hides the keyboard
        // only for taps outside it. For example, a field at (100,200) sized 300x50 keeps the
        // keyboard for a tap at (150,220) and hides it for (50,220). The comparisons are strict,
        // so a tap exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left
                            + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void HideSoftInput(IBinder token) {
        // Without a window token there is no window to hide the keyboard from, so the call is
        // skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void init(){

        // Calendar months are zero-based, so month 1 here is February.
        endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1, 23, 59);
        dayc1 = new GregorianCalendar();

        // Formatting the current time and parsing it back with the same minute-level pattern drops
        // seconds and milliseconds; 14:35:27.500 becomes 14:35:00.000 in kaishidate and dayc1.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日 HH:mm");
        long currentTime = System.currentTimeMillis();
        Date curDate = new Date(currentTime);//获取当前时间
        initEndDateTime = formatter.format(curDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        try {
            kaishidate = sdf.parse(initEndDateTime);
            dayc1.setTime(kaishidate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        huowuTyoeDialog = new HuowuTypeDialog(this);
        // The dialog reports the picked cargo type by calling one of the tv_huowutype* methods on
        // this activity.
        huowuTyoeDialog.setScaleDialongListener(this);



        //发布成功后的对话框


        myOrderDetailDialog = new MyOrderDetailDialog(context, new MyOrderDetailDialogListener() {
            @Override
            public void determine() {
                // CLEAR_TOP with SINGLE_TOP returns to an existing MenuActivity and finishes the
                // screens above it, instead of stacking a new menu on top.
                Intent intent = new Intent();
                intent.setClass(PublishResourcesActivity.this, MenuActivity.class);
                //以下两句实现页面的回退
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        publishResourcesInfoPresenter = new PublishResourcesInfoPresenter(PublishResourcesActivity.this);
        // The loading dialog cannot be dismissed by the user, so it stays up until
        // hideLoadingCircle is called.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }

        title_publish_resources.setTxt_title("发布货源");
        title_publish_resources.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The start and stop codes and address names are cached on each successful submit, so the
        // last route is restored here.
        if (!TextUtils.isEmpty(SpUtils.getStartcode(context, "startcode")))
        {
            startcode=SpUtils.getStartcode(context, "startcode");
        }

        if (!TextUtils.isEmpty(SpUtils.getStopingcode(context, "stopingcode")))
        {
            stopingcode=SpUtils.getStopingcode(context, "stopingcode");
        }
        //出发地点缓存

        if (!TextUtils.isEmpty(SpUtils.getLoading(context, "loading"))) {
            edt_publishresources_company.setText(SpUtils.getLoading(context, "loading"));
        }
        if (!TextUtils.isEmpty(SpUtils.getUnloading(context,"unloading")))
        {
            edt_publishresources_unload.setText(SpUtils.getUnloading(context,"unloading"));
        }
        // Any non-empty "money" extra switches to price entry and hides the fixed-price option, so
        // the user cannot switch back.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("money"))) {
            rb_publishresources_sum.setEnabled(false);
            rb_publishresources_sum.setVisibility(View.INVISIBLE);
            rb_publishresources_safeguard.setChecked(true);
            bidding="1";
            btn_publishresources_money.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            tv_publishresources_prompt.setVisibility(View.VISIBLE);
            btn_publishresources_money.setEnabled(true);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("vehicleid"))) {
            vehicleid=getIntent().getStringExtra("vehicleid");
        }
        // startt and stop are only forwarded to AddressActivity for the start and destination
        // pickers.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("startt"))) {
            startt=getIntent().getStringExtra("startt");
        }  if (!TextUtils.isEmpty(getIntent().getStringExtra("stop"))) {
            stop=getIntent().getStringExtra("stop");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsstate"))) {
            goodsstate=getIntent().getStringExtra("goodsstate");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("state"))) {
            state=getIntent().getStringExtra("state");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("edt"))) {
            edt=getIntent().getStringExtra("edt");
        }
        // Cached contact values are used first. A missing name or phone asks the presenter, and
        // send() later fills and caches the values.
        if (!TextUtils.isEmpty(SpUtils.getLinkmannamee(context, "Linkmannamee"))) {
            tv_publishresources_name.setText(SpUtils.getLinkmannamee(context, "Linkmannamee"));
        }else{
            publishResourcesInfoPresenter.getNameOrPhone(SpUtils.getID(context,"personalid"), context);
        }
        if (!TextUtils.isEmpty(SpUtils.getLinkmanphonee(context, "Linkmanphonee"))) {
            tv_publishresources_phone.setText(SpUtils.getLinkmanphonee(context, "Linkmanphonee"));
        }else{
            publishResourcesInfoPresenter.getNameOrPhone(SpUtils.getID(context,"personalid"), context);
        }

        intent = new Intent();
        publishResourcesPresenter = new PublishResourcesPresenter(PublishResourcesActivity.this);

        // Letting the ScrollView take focus before its children, and requesting focus on each
        // touch, pulls focus off the edit fields. Returning false lets normal scrolling continue.
        scrollview_publish_resources.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        scrollview_publish_resources.setFocusable(true);
        scrollview_publish_resources.setFocusableInTouchMode(true);
        scrollview_publish_resources.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        // Fixed price clears, disables and hides the price input and sets bidding "0". The other
        // option reverses this and sets bidding "1".
        rg_publishresources.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb_publishresources_sum.getId() == checkedId) {
                    btn_publishresources_money.setEnabled(false);
                    btn_publishresources_money.setText("");
                    btn_publishresources_money.setVisibility(View.GONE);
                    tv_yuan.setVisibility(View.GONE);
                    tv_publishresources_prompt.setVisibility(View.GONE);
                    bidding="0";
                } else if (rb_publishresources_safeguard.getId() == checkedId) {
                    bidding="1";
                    btn_publishresources_money.setVisibility(View.VISIBLE);
                    tv_yuan.setVisibility(View.VISIBLE);
                    tv_publishresources_prompt.setVisibility(View.VISIBLE);
                    btn_publishresources_money.setEnabled(true);

                }
            }
        });

        // Only the exact text "0" is cleared, so typing 0 as the first key leaves the field empty.
        // Longer text such as "10", or "0.5" pasted whole, is kept.
        edt_publishresources_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (s.toString().length() == 1 && text.equals("0") ) {
                    s.clear();

                }
            }
        });


        // Same rule for volume: a lone "0" is cleared.
        edt_publishresources_tiji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (s.toString().length() == 1 && text.equals("0")) {
                    s.clear();

                }
            }
        });




        // Same rule for the price: a lone "0" is cleared.
        btn_publishresources_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (s.toString().length() == 1 && text.equals("0")) {
                    s.clear();

                }
            }
        });


    }


    /**
     * xUtils binds every listed id to this single handler during x.view().inject in onCreate.
     */
    @Event(value = {R.id.rl_publishresources, R.id.tv_publishresources_time, R.id.edt_publishresources_company, R.id.edt_publishresources_unload,
            R.id.edt_publishresources_pack, R.id.edt_publishresources_leixing, R.id.tv_publishresources_demand, R.id.publish_resources_cb_whole,
            R.id.publish_resources_cb_scattered, R.id.tv_clause, R.id.iv_publish, R.id.btn_tv_publishresources_remargsubmit},
    type = View.OnClickListener.class)

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_publishresources:
                Intent intent = new Intent(this, PublishResourcesinkmanActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.tv_publishresources_time:
                // The picker shows year, month, day, hour and minute without seconds. A picked
                // time is formatted and compared with the current minute in DateCompare, which
                // rejects times already past.
                TimePickerView pvTime = new TimePickerView.Builder(PublishResourcesActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        datee= ConverToString(date);
                        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
                        Date curDate = new Date(System.currentTimeMillis());
                        time=formatter.format(curDate);
                        try {
                            DateCompare(time,ConverToString(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setContentSize(18).setType(new boolean[]{true, true, true, true, true, false})
                        .setTitleSize(20)
                        .setOutSideCancelable(false)
                        .isCyclic(true)// 是否循环滚动
                        .build();
                // The picker opens at the current time.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;


            case R.id.edt_publishresources_company:
                // Passes the previous start selection so AddressActivity can preselect it; the
                // answer returns with code 120 under REQUEST_CODE.
                Intent intents = new Intent(this, AddressActivity.class);
                intents.putExtra("start", "1");
                intents.putExtra("edt", edt);
                intents.putExtra("startt", startt);
                intents.putExtra("companyprovinceid",companyprovinceid);
                intents.putExtra("companycityid",companycityid);
                intents.putExtra("companycountyid",companycountyid);
                intents.putExtra("companyaddress1",companyaddress1);
                intents.putExtra("companyaddress2",companyaddress2);
                startActivityForResult(intents,REQUEST_CODE);
                break;
            case R.id.edt_publishresources_unload:
                // The destination uses REQUES_CODE because both address results arrive with result
                // code 120.
                intents = new Intent(this, AddressActivity.class);
                intents.putExtra("start", "1");
                intents.putExtra("edt", edt);
                intents.putExtra("stop", stop);
                intents.putExtra("unloadprovinceid", unloadprovinceid);
                intents.putExtra("unloadcityid", unloadcityid);
                intents.putExtra("unloadcountyid", unloadcountyid);
                intents.putExtra("unloadaddress1", unloadaddress1);
                intents.putExtra("unloadaddress2", unloadaddress2);
                startActivityForResult(intents, REQUES_CODE);
                break;
            case R.id.edt_publishresources_pack:
                // The picked index selects the label written into the packaging field.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.YellowPagesDialog);
                final String[] cities = {"箱", "袋", "桶", "其它 "};
                builder.setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edt_publishresources_pack.setText(cities[which]);
                    }
                });
                builder.show();
                break;

            case R.id.edt_publishresources_leixing:
                huowuTyoeDialog.show();
                break;

            case R.id.tv_publishresources_demand:
                // The vehicle-demand screen answers with result code 200 under REQUEST_CODE.
                Intent intents1 = new Intent(this, PublishResourcesDemandActivity.class);
                intents1.putExtra("chechangnumber", chechangnumber);
                intents1.putExtra("chexingnumber", chexingnumber);
                startActivityForResult(intents1, REQUEST_CODE);
                break;
            // These two buttons are unchecked by hand, and each click replaces demand with its own
            // id.
            case R.id.publish_resources_cb_whole:
                scatteredCB.setChecked(false);
                wholeCB.setChecked(true);
                demand = "69741cbfab7a46538499bb66db8b07c3";
                break;
            case R.id.publish_resources_cb_scattered:
                wholeCB.setChecked(false);
                scatteredCB.setChecked(true);
                demand = "c3a37c7315434970bc6ac4418f4899ac";
                break;
            case R.id.tv_clause:
                Intent intentss = new Intent(this, ClauseActivity.class);
                intentss.putExtra("state", "2");
                startActivity(intentss);
                break;
            case R.id.iv_publish:
                ControlsToast.show(context, "您还不是签约单位,不能选择垫付");
                break;
            // The checks run top to bottom and only the first failing one shows its message. The
            // cargo-type label is reset on each submit; any other label turned red goes back to
            // black only when a later check is reached.
            case R.id.btn_tv_publishresources_remargsubmit:
                tv_publish_leixing.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(tv_publishresources_name.getText().toString())) {
                    scrollview_publish_resources.fullScroll(ScrollView.FOCUS_UP);
                    scrollview_publish_resources.clearFocus();
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(tv_publishresources_phone.getText().toString())) {
                    scrollview_publish_resources.fullScroll(ScrollView.FOCUS_UP);
                    scrollview_publish_resources.clearFocus();
                    showToast("请输入电话");

                } else if (TextUtils.isEmpty(tv_publishresources_time.getText().toString())) {
                    scrollview_publish_resources.fullScroll(ScrollView.FOCUS_UP);
                    scrollview_publish_resources.clearFocus();
                    tv_tv_publish_time.setTextColor(Color.RED);
                    showToast("请选择装车时间");
                } else if (TextUtils.isEmpty(edt_publishresources_company.getText().toString())) {
                    tv_tv_publish_time.setTextColor(Color.BLACK);
                    scrollview_publish_resources.fullScroll(ScrollView.FOCUS_UP);
                    scrollview_publish_resources.clearFocus();
                    tv_publishresources_company.setTextColor(Color.RED);
                    showToast("请选择装货地点");
                } else if (TextUtils.isEmpty(edt_publishresources_unload.getText().toString())) {
                    tv_publishresources_company.setTextColor(Color.BLACK);
                    scrollview_publish_resources.fullScroll(ScrollView.FOCUS_UP);
                    scrollview_publish_resources.clearFocus();
                    tv_publishresources_unload.setTextColor(Color.RED);
                    showToast("请选择卸货地点");
                } else if (TextUtils.isEmpty(edt_publishresources_goods.getText().toString())) {
                    tv_publishresources_unload.setTextColor(Color.BLACK);
                    scrollview_publish_resources.clearFocus();
                    edt_publishresources_goods.requestFocus();
                    showToast("请添加物品名称");
                } else if (TextUtils.isEmpty(edt_publishresources_pack.getText().toString())) {
                    edt_publishresources_pack.requestFocus();
                    scrollview_publish_resources.clearFocus();
                    showToast("请添加货物包装");
                } else if (TextUtils.isEmpty(edt_publishresources_leixing.getText().toString())) {
                    scrollview_publish_resources.fullScroll(ScrollView.FOCUS_UP);
                    scrollview_publish_resources.clearFocus();
                    tv_publish_leixing.setTextColor(Color.RED);
                    showToast("请选择货物类型");
                } else if (TextUtils.isEmpty(edt_publishresources_weight.getText().toString())) {
                    edt_publishresources_weight.requestFocus();
                    showToast("请添加货物重量");

                } else if (TextUtils.isEmpty(tv_publishresources_demand.getText().toString())) {
                    // Scrolls to a fixed 350-pixel offset to bring the lower part of the form into
                    // view.
                    scrollview_publish_resources.scrollTo(0, 350);
                    scrollview_publish_resources.clearFocus();
                    tv_publish_demand.setTextColor(Color.RED);
                    showToast("请选择用车需求");
                }
                else if (TextUtils.isEmpty(btn_publishresources_money.getText().toString()) && bidding=="1") {
                    btn_publishresources_money.requestFocus();
                    showToast("请输入运价金额");
                }
                else if (TextUtils.isEmpty(edt_publishresources_consignee.getText().toString())) {
                    scrollview_publish_resources.scrollTo(0, 350);
                    scrollview_publish_resources.clearFocus();
                    showToast("请输入收货人姓名");
                    edt_publishresources_consignee.requestFocus();
                }

                else if (TextUtils.isEmpty(edt_publishresources_consignee_phone.getText().toString())) {
                    showToast("请输入收货人电话");
                    edt_publishresources_consignee_phone.requestFocus();
                    scrollview_publish_resources.scrollTo(0, 350);
                    scrollview_publish_resources.clearFocus();
                }else{
                    // Reached only when every check passes. The route is cached here, even if the
                    // phone check below fails, so init restores it next time.
                    SpUtils.setStartcode(context,"startcode",startcode);//起始地址
                    SpUtils.setLoading(context,"loading",edt_publishresources_company.getText().toString());//起始地址名称
                    SpUtils.setUnloading(context,"unloading",edt_publishresources_unload.getText().toString());//目的地址名称

                    SpUtils.setStopingcode(context,"stopingcode",stopingcode);//目的地址
                    tv_publish_demand.setTextColor(Color.BLACK);

                    // Only a valid consignee phone leads to the presenter call; otherwise a format
                    // toast is shown and nothing is sent.
                    if (isMobileNO(edt_publishresources_consignee_phone.getText().toString())){
                        // The pattern always gives two decimals and at least one integer digit. If
                        // the weight parses to 3, huowuTypel is 轻货 and the volume parses to 2.25,
                        // goodsType becomes 轻货/3.00吨(2.25方). Without a volume it is 轻货/3.00吨.
                        DecimalFormat df=new DecimalFormat("######0.00");
                        String load=df.format(NumberUtils.stringToDouble(edt_publishresources_weight.getText().toString()));

                        // 货物类型后附加重量与体积，不改动所选类型本身
                        String goodsType = huowuTypel+"/"+load+"吨";
                        if (!TextUtils.isEmpty(edt_publishresources_tiji.getText().toString())){
                            String tiji=df.format(NumberUtils.stringToDouble(edt_publishresources_tiji.getText().toString()));
                            goodsType=goodsType+"("+tiji+"方)";
                        }

                        // The arguments are positional, so their order must match the presenter's
                        // parameter list; the goods name is passed twice.
                        publishResourcesPresenter.getPublishResources(context,
                                edt_publishresources_consignee.getText().toString(),
                                edt_publishresources_consignee_phone.getText().toString(),
                                tv_publishresources_name.getText().toString(),
                                SpUtils.getID(context, "personalid"),
                                ext_publishresources_remarg.getText().toString().trim(),
                                edt_publishresources_company.getText().toString(),
                                edt_publishresources_unload.getText().toString(),
                                tv_publishresources_time.getText().toString().trim(),
                                goodsType,
                                zaizhong,
                                chechang,
                                chexing,
                                edt_publishresources_goods.getText().toString(),
                                tv_publishresources_phone.getText().toString(),
                                btn_publishresources_money.getText().toString(),
                                edt_publishresources_pack.getText().toString(),
                                substitution,edt_publishresources_goods.getText().toString(),
                                state,bidding,goodsstate,vehicleid,startcode,stopingcode,demand
                        );

                    }
                    else {
                        showToast("收货人电话格式错误");
                    }
                }
                break;
        }
    }

    /**
     * Both strings are parsed with the same minute pattern, and the difference is taken in whole
     * minutes. With now at 10:05, a pick of 10:04 gives -1 and is rejected, while 10:05 gives 0
     * and is accepted. Text that does not match the pattern throws ParseException, which the
     * picker callback catches.
     */
    public void DateCompare(String s1, String s2) throws Exception {
          /* 格式化时间 */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = sdf.parse(s1);//当前时间
        Date d2 = sdf.parse(s2);//被选中的时间
        long a = d2.getTime(); //d2对应的毫秒数
        long b = d1.getTime(); //d1对应的毫秒数
        long result = (a-b)/(1000*60);//两日期相差的毫秒数转化成分钟
        if (result>=0){
            tv_publishresources_time.setText(datee);
        }else{
            ControlsToast.show(context,"请选择当前时间之后的时间");
        }
    }
    /**
     * Formats with the same pattern DateCompare parses, so values built here always parse back.
     */
    public static String ConverToString( Date date ) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }

    private MyOrderDetailDialog myOrderDetailDialog;

    private String stop;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras that are empty or missing leave the current values in place. The resultCode picks
        // the source: 2 for contact, 4 for time text, 200 for vehicle demand and 120 for the start
        // address.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 2) {
                if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                    String name = data.getStringExtra("name");
                    tv_publishresources_name.setText(name);
                }
                if (!TextUtils.isEmpty(data.getStringExtra("photo"))) {
                    String photo = data.getStringExtra("photo");
                    tv_publishresources_phone.setText(photo);
                }
            }
            if (resultCode == 4) {

                if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                    String d = data.getStringExtra("data");
                    tv_publishresources_time.setText(d);
                }
            }
            if (resultCode == 200) {
                // Both chexing and chechang must be present before either value or the indexes are
                // stored.
                if (!TextUtils.isEmpty(data.getStringExtra("chexing"))) {
                    if (!TextUtils.isEmpty(data.getStringExtra("chechang"))) {
                        chexing = data.getStringExtra("chexing");
                        chechang = data.getStringExtra("chechang");
                        chexingnumber=data.getIntExtra("chexingnumber",0);
                        chechangnumber=data.getIntExtra("chechangnumber",0);
                        tv_publishresources_demand.setText(chexing + "/" + chechang);
                    }
                }
            }

            if (resultCode == 120) {

                if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                    String address = data.getStringExtra("address");
                    edt_publishresources_company.setText(address);
                }
                if (!TextUtils.isEmpty(data.getStringExtra("areaCode"))) {
                    startcode=data.getStringExtra("areaCode");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("address1"))) {
                    companyaddress1 = data.getStringExtra("address1");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("address2"))) {
                    companyaddress2 = data.getStringExtra("address2");
                }

                // getIntExtra defaults to -1, so a missing id keeps the previous selection; 0
                // counts as a valid id.
                if (data.getIntExtra("provinceid", -1) >= 0) {
                    companyprovinceid = data.getIntExtra("provinceid", -1);
                }
                if (data.getIntExtra("cityid", -1) >= 0) {
                    companycityid = data.getIntExtra("cityid", -1);
                }
                if (data.getIntExtra("countyid", -1) >= 0) {
                    companycountyid = data.getIntExtra("countyid", -1);
                }

            }
        }
        // Mirrors the start-address branch for the destination fields and stopingcode.
        if (requestCode == REQUES_CODE) {
            if (resultCode == 120) {
                if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                    String address = data.getStringExtra("address");
                    edt_publishresources_unload.setText(address);
                }
                if (!TextUtils.isEmpty(data.getStringExtra("address1"))) {
                    unloadaddress1 = data.getStringExtra("address1");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("address2"))) {
                    unloadaddress2 = data.getStringExtra("address2");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("areaCode"))) {
                    stopingcode = data.getStringExtra("areaCode");
                }

                if (data.getIntExtra("provinceid", -1) >= 0) {
                    unloadprovinceid = data.getIntExtra("provinceid", -1);
                }
                if (data.getIntExtra("cityid", -1) >= 0) {
                    unloadcityid = data.getIntExtra("cityid", -1);
                }
                if (data.getIntExtra("countyid", -1) >= 0) {
                    unloadcountyid = data.getIntExtra("countyid", -1);
                }
            }
        }


    }

    @Override
    public void showToast(String s) {
        ControlsToast.show(this, s);
    }

    /**
     * Casts the presenter's result to PublishResourcesInfo and shows its message when it is
     * non-empty.
     */
    @Override
    public void sendEntity(Object data) {
        publishResourcesInfo = (PublishResourcesInfo) data;
        if (!TextUtils.isEmpty(publishResourcesInfo.getMessage())) {
            Toast.makeText(context, publishResourcesInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the contact labels and caches them, so later init calls read the preferences instead
     * of asking the presenter.
     */
    @Override
    public void send(MyPageInfo data) {
        if (!TextUtils.isEmpty(data.getResult().getContacts())) {
            tv_publishresources_name.setText(data.getResult().getContacts().toString());
            SpUtils.setLinkmannamee(context, "Linkmannamee", data.getResult().getContacts().toString());
        }
        if (!TextUtils.isEmpty(data.getResult().getContactsPhone())) {
            tv_publishresources_phone.setText(data.getResult().getContactsPhone().toString());
            SpUtils.setLinkmanphonee(context, "Linkmanphonee", data.getResult().getContactsPhone().toString());
        }
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {

        // Checking isShowing first makes repeated hide calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setRefresh() {

    }

    /**
     * With goodsstate "0" the menu opens directly with "boolean" set to "1". Otherwise the dialog
     * is shown, and its confirm action returns to MenuActivity.
     */
    @Override
    public void startIntent() {
        if ("0".equals(goodsstate)) {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.putExtra("boolean", "1");
            startActivity(intent);
        } else {
            myOrderDetailDialog.show();
        }
    }

    /**
     * The whole string must be 11 digits: 1, then a digit from 3 to 9, then nine more digits.
     * "13812345678" passes, while "12812345678" and the ten-digit "1381234567" fail, and empty
     * text returns false.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";//判断电话的格式
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * Each of the four callbacks stores its type in huowuTypel and shows it; this one stores 重货.
     */
    @Override
    public void tv_huowutype() {
        huowuTypel = "重货";
        edt_publishresources_leixing.setText(huowuTypel);

    }

    @Override
    public void tv_huowutypee() {
        // Stores 纯重货 as the cargo type.
        huowuTypel="纯重货";
        edt_publishresources_leixing.setText(huowuTypel);
    }

    @Override
    public void tv_huowutypeee() {
        // Stores 轻货 as the cargo type.
        huowuTypel="轻货";
        edt_publishresources_leixing.setText(huowuTypel);
    }

    @Override
    public void tv_huowutypeeee() {
        // Stores 重抛货 as the cargo type.
        huowuTypel="重抛货";
        edt_publishresources_leixing.setText(huowuTypel);
    }
}
