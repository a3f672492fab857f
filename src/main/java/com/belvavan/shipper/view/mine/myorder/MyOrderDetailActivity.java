/*
 * Shows one shipper order's details and adapts the screen to the order's status. The intent
 * supplies an order id, a state code and an optional sub-state. init lays the screen out for that
 * state and then asks MyOrderDetailPresenter to load the detail. The presenter reports back
 * through the MyOrderDetailActivityAble methods: loading circle, setEntity, error and navigation.
 * setEntitiyData fills the views and finishes the state-dependent layout, using the shared fields
 * state, titlestate, goodid, vehicleId and money. Taps dial numbers, open the map, revocation,
 * payment or ID-card screens, or send payment and revocation requests through the presenter.
 */
package com.belvavan.shipper.view.mine.myorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.MyOrderDetail;
import com.belvavan.shipper.presenter.mine.MyOrderDetailPresenter;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.AppleDialog;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.view.controls.OffLineDialog;
import com.belvavan.shipper.view.controls.OffLineDialogListener;
import com.belvavan.shipper.view.loginregister.certification.CardActivity;
import com.belvavan.shipper.view.mine.MyOrderDetailActivityAble;
import com.belvavan.shipper.shipper.home.order.map.MapActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_myorderdetail)
public class MyOrderDetailActivity extends MainActivity implements MyOrderDetailActivityAble, OffLineDialogListener {

    @ViewInject(R.id.title_myorder_detail)
    private ActionBar title_myorder_detail;//标题

    //单据信息
    @ViewInject(R.id.txt_goodsdeatil_name)
    private TextView txt_goodsdeatil_name;//委托人姓名
    @ViewInject(R.id.txt_goodsdeatil_phone)
    private TextView txt_goodsdeatil_phone;//委托人电话
    @ViewInject(R.id.txt_goodsdeatil_addgoodstime)
    private TextView txt_goodsdeatil_addgoodstime;//装货时间
    @ViewInject(R.id.txt_goodsdeatil_addgoodsplace)
    private TextView txt_goodsdeatil_addgoodsplace;//装货地点
    @ViewInject(R.id.txt_goodsdeatil_unlaodingplace)
    private TextView txt_goodsdeatil_unlaodingplace;//卸货地点

    @ViewInject(R.id.txt_goodsdeatil_consignee_name)
    private TextView txt_goodsdeatil_consignee_name;//收货人姓名
    @ViewInject(R.id.txt_goodsdeatil_consignee_phone)
    private TextView txt_goodsdeatil_consignee_phone;//收货人电话
    @ViewInject(R.id.txt_goodsdeatil_goodname)
    private TextView txt_goodsdeatil_goodname;//名称
    @ViewInject(R.id.txt_goodsdeatil_goodpakeing)
    private TextView txt_goodsdeatil_goodpakeing;//包装
    @ViewInject(R.id.txt_goodsdeatil_goodload)
    private TextView txt_goodsdeatil_goodload;//装载量
    @ViewInject(R.id.txt_goodsdeatil_goodtype)
    private TextView txt_goodsdeatil_goodtype;//车型

    @ViewInject(R.id.txt_goodsdeatil_moneytype)
    private TextView txt_goodsdeatil_moneytype;//类型
    @ViewInject(R.id.txt_goodsdeatil_money)
    private TextView txt_goodsdeatil_money;//运费
    @ViewInject(R.id.txt_goodsdeatil_remarks)
    private TextView txt_goodsdeatil_remarks;//备注

    @ViewInject(R.id.txt_cardetail_licenseplate)
    private TextView txt_cardetail_licenseplate;//车牌号
    @ViewInject(R.id.txt_cardetail_information_model)
    private TextView txt_cardetail_information_model;//车型
    @ViewInject(R.id.txt_cardetail_information_lenght)
    private TextView txt_cardetail_information_lenght;//车长
    @ViewInject(R.id.txt_cardetail_information_load)
    private TextView txt_cardetail_information_load;//载重
    /**
     * Combined plate/model/length line, filled only for states "4" and "5", inside the section
     * those states show.
     */
    @ViewInject(R.id.txt_cardetail_ok_information)
    private TextView txt_cardetail_ok_information;//车牌号判断 后 跟车牌号
    @ViewInject(R.id.txt_cardetail_name)
    private TextView txt_cardetail_name; //车主姓名
    /**
     * Owner name for the states "4"/"5" section; txt_cardetail_name holds it in the other states.
     */
    @ViewInject(R.id.txt_cardetail_ok_name)
    private TextView txt_cardetail_ok_name;//车主姓名 判断后
    /**
     * Owner phone dialled when linear_cardetail_background is tapped; in state "1" it holds the
     * result of encryptionPhoneNumber rather than the number as received.
     */
    @ViewInject(R.id.txt_cardetail_phone)
    private TextView txt_cardetail_phone;//车主电话
    /**
     * Owner phone for states "4"/"5"; dialled from linear_cardetail_driver_phone.
     */
    @ViewInject(R.id.txt_cardetail_ok_phone)
    private TextView txt_cardetail_ok_phone;//车主电话 判断后
    @ViewInject(R.id.txt_cardetail_remarks)
    private TextView txt_cardetail_remarks; //车主备注
    @ViewInject(R.id.txt_myorderdetail_type)
    private TextView txt_myorderdetail_type;//类型

    //布局参数
    @ViewInject(R.id.linear_myorderdetail_type)
    private LinearLayout linear_myorderdetail_type;//类型布局
    @ViewInject(R.id.img_myorderdetail_havethegoods)
    private ImageView img_myorderdetail_havethegoods;//已收货
    @ViewInject(R.id.img_myorderdetail_inthetransport)
    private ImageView img_myorderdetail_inthetransport;//运输中
    @ViewInject(R.id.img_myorderdetail_hasbeencompleted)
    private ImageView img_myorderdetail_hasbeencompleted;//已完成

    Drawable def_myorderdetail_type_red, def_myorderdetail_type_white;

    @ViewInject(R.id.linear_myorderdetail_daiqueding)
    private LinearLayout linear_myorderdetail_daiqueding;//待确定

    @ViewInject(R.id.linear_cardetail_background)
    private LinearLayout linear_cardetail_background;//车主名称，手机号，布局

    @ViewInject(R.id.linear_cardetail_information)
    private LinearLayout linear_cardetail_information;//联系方式布局

    @ViewInject(R.id.linear_cardetail_ok_vis)
    private LinearLayout linear_cardetail_ok_vis;//完成，撤单布局

    @ViewInject(R.id.linear_phone_green)
    private LinearLayout linear_phone_green;

    //支付方式
    @ViewInject(R.id.linear_myorderdetail_zhifu)
    private LinearLayout linear_myorderdetail_zhifu;//支付方式

    //垫付付案
    @ViewInject(R.id.linear_myorderdetail_dianfu)
    private LinearLayout linear_myorderdetail_dianfu;//点付方式

    //退单布局  撤单布局
    @ViewInject(R.id.img_phone_green)
    private ImageView img_phone_green; //电话布局，linear_cardetail_background;
    @ViewInject(R.id.linear_cardetail_driver_phone)
    private LinearLayout linear_cardetail_driver_phone;//完成、撤单电话布局

    @ViewInject(R.id.txt_goodsdeatil_information)//物货/ 车货信息
    private TextView txt_goodsdeatil_information; //信息
    @ViewInject(R.id.txt_goodsdeatil_lianxikefu) //联系客服
    private TextView txt_goodsdeatil_lianxikefu;
    @ViewInject(R.id.but_myorderdetail_xianxia) //线下支付
    private Button but_myorderdetail_xianxia;
    @ViewInject(R.id.but_myorderdetail_zhifu) //支付
    private Button but_myorderdetail_zhifu;
    @ViewInject(R.id.but_myorderdetail_dianfu) //点付
    private Button but_myorderdetail_dianfu;

    @ViewInject(R.id.linear_line_myorderdetail) //分隔线
    private ImageView linear_line_myorderdetail;

    @ViewInject(R.id.linear_order_xiaoxi)
    private LinearLayout linear_order_xiaoxi;
    @ViewInject(R.id.txt_order_xiaoxi_state)
    private TextView txt_order_xiaoxi_state;

    /**
     * Lock-location entry, visible only in states "2" and "9"; a tap opens the map for the
     * displayed licence plate.
     */
    @ViewInject(R.id.myorderdetail_ac_tv_location)
    TextView lockLocationTV;
    private MyOrderDetailPresenter myOrderDetailPresenter;
    private Context context;
    /**
     * Order id from the intent extra "goodid"; passed to every presenter request and to the
     * payment and revocation screens.
     */
    private String goodid;//id goodsid
    /**
     * State code from the intent; it stays "1" when the "goodid" or "state" extra is missing, and
     * it selects the layout in init and several branches in setEntitiyData.
     */
    private String state = "1";//传过来的状态
    /**
     * Sub-state read only in state "5", to choose between the pending, cancelled and rejected
     * texts.
     */
    private String titlestate;//传过来的状态 撤单 退单布局
    /**
     * Freight parsed from the loaded detail and sent to MyOrderPayActivity; 0.0 until
     * setEntitiyData runs.
     */
    private double money;
    /**
     * First car's vehicle id, or a single space in state "1"; null until the detail loads or when
     * the car list is empty.
     */
    private String vehicleId;//车id
    /**
     * Offline-payment dialog; it receives this activity and the contact data only when the detail
     * carries both a contact name and a phone.
     */
    private OffLineDialog offLineDialog;
    /**
     * Blocking spinner shown and hidden through the presenter's loading callbacks; neither a touch
     * outside nor back cancels it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Injection must come before init, which reads the injected views; the layout itself is
        // set here from @ContentView.
        x.view().inject(this);
        init();
    }

    private void init() {
        // Created before the presenter exists, so any loading callback the presenter triggers
        // already has a dialog to show.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        // Created on each init; the contact data is attached later in setEntitiyData.
        offLineDialog = new OffLineDialog(context);
        myOrderDetailPresenter = new MyOrderDetailPresenter(this);
        def_myorderdetail_type_red = getResources().getDrawable(R.mipmap.def_myorderdetail_type_red);
        def_myorderdetail_type_white = getResources().getDrawable(R.mipmap.def_myorderdetail_type_white);

        // Both extras must be present or neither is used: with only one of them, goodid stays null
        // and state stays "1".
        if (getIntent().getStringExtra("goodid") != null && getIntent().getStringExtra("state") != null) {
            goodid = getIntent().getStringExtra("goodid");
            state = getIntent().getStringExtra("state");
            if (getIntent().getStringExtra("titlestate") != null) {
                titlestate = getIntent().getStringExtra("titlestate");
            }
        }


        // Disabled by default so a tap does not dial the owner phone; states "2", "3" and "9"
        // re-enable it, and state "1" keeps it off, so the processed number shown there is never
        // dialled.
        linear_cardetail_background.setEnabled(false);

        //设置标题状态
        switch (state) {
            // Only the frame is set per state here; the data-dependent parts follow in
            // setEntitiyData, and codes other than "1" to "5" and "9" match no case and leave the
            // inflated layout unchanged. Pending state "1" swaps the status strip for the waiting
            // block and hides the payment sections and the lock entry.
            case "1": //待确认
                title_myorder_detail.setTxt_title("待确认订单");
                title_myorder_detail.setTxt_revocation("撤销");
                linear_myorderdetail_daiqueding.setVisibility(View.VISIBLE);
                linear_myorderdetail_type.setVisibility(View.GONE);
                linear_myorderdetail_zhifu.setVisibility(View.GONE);//点付，付款  方式隐藏

                linear_myorderdetail_dianfu.setVisibility(View.GONE);
                linear_cardetail_background.setBackgroundResource(R.drawable.linear_phone_nor);

                img_phone_green.setVisibility(View.GONE);
                linear_cardetail_ok_vis.setVisibility(View.GONE);//退单布局
                linear_cardetail_information.setVisibility(View.VISIBLE);//点付布局
                txt_goodsdeatil_information.setText("货物信息");

                lockLocationTV.setVisibility(View.GONE);//锁车
                break;
            // Transport state: the owner row becomes tappable, the lock entry shows, and the
            // status strip appears with index 0.
            case "2": //运输
                title_myorder_detail.setTxt_revocatio();
                title_myorder_detail.setTxt_title("运输中订单");

                linear_myorderdetail_zhifu.setVisibility(View.GONE);//点付，付款  方式隐藏
                linear_cardetail_background.setEnabled(true);
                linear_cardetail_ok_vis.setVisibility(View.GONE);//退单布局
                linear_myorderdetail_dianfu.setVisibility(View.GONE);

                linear_cardetail_information.setVisibility(View.VISIBLE);//点付布局
                txt_goodsdeatil_information.setText("货物信息");

                lockLocationTV.setVisibility(View.VISIBLE);//锁车
                // Index 0 shows the status strip with no image highlighted.
                selectType(0);
                break;
            // Received state: the payment sections are left for setEntitiyData, which shows the
            // one matching the payment type.
            case "3": //已收货
                title_myorder_detail.setTxt_revocatio();
                title_myorder_detail.setTxt_title("已收货订单");
                linear_cardetail_background.setEnabled(true);
                linear_cardetail_ok_vis.setVisibility(View.GONE);//退单布局
                linear_cardetail_information.setVisibility(View.VISIBLE);//点付布局
                txt_goodsdeatil_information.setText("货物信息");

                lockLocationTV.setVisibility(View.GONE);//锁车
                selectType(1);
                break;
            case "4": //完成
                title_myorder_detail.setTxt_revocatio();
                // The owner contact row is removed; this state shows owner data in
                // linear_cardetail_ok_vis instead.
                linear_cardetail_background.setVisibility(View.GONE);
                title_myorder_detail.setTxt_title("已完成订单");
                linear_myorderdetail_dianfu.setVisibility(View.GONE);
                linear_myorderdetail_zhifu.setVisibility(View.GONE);
                linear_cardetail_ok_vis.setVisibility(View.VISIBLE);//退单布局
                linear_cardetail_information.setVisibility(View.GONE);//点付布局
                linear_line_myorderdetail.setVisibility(View.GONE);//分割线

                txt_goodsdeatil_information.setText("车货信息");

                //完成、撤单电话布局
                txt_goodsdeatil_phone.setTextColor(Color.parseColor("#3b3b3b"));
                // Recoloured, disabled phone fields mark a finished order; the same block is
                // repeated in setEntitiyData for sub-states "6" and "0".
                txt_goodsdeatil_phone.setEnabled(false);
                txt_goodsdeatil_consignee_phone.setTextColor(Color.parseColor("#3b3b3b"));
                linear_phone_green.setEnabled(false);

                txt_cardetail_ok_phone.setTextColor(Color.parseColor("#3b3b3b"));
                linear_cardetail_driver_phone.setEnabled(false);

                lockLocationTV.setVisibility(View.GONE);//锁车
                selectType(2);
                break;
            // Only the frame is set here; the status text depends on titlestate and is filled in
            // setEntitiyData.
            case "5": // 撤单、退单
                linear_line_myorderdetail.setVisibility(View.GONE);
                linear_cardetail_ok_vis.setVisibility(View.VISIBLE);//退单布局
                linear_cardetail_information.setVisibility(View.GONE);//点付布局
                title_myorder_detail.setTxt_title("撤 单");

                lockLocationTV.setVisibility(View.GONE);//锁车
                break;
            // Unlike state "1", the owner row is clickable here and the status text is set just
            // below the switch.
            case "9"://待装货
                title_myorder_detail.setTxt_title("待装货订单");
                linear_cardetail_background.setEnabled(true);
                title_myorder_detail.setTxt_revocation("撤销");
                linear_myorderdetail_daiqueding.setVisibility(View.VISIBLE);
                linear_myorderdetail_type.setVisibility(View.GONE);
                linear_cardetail_ok_vis.setVisibility(View.GONE);//退单布局

                lockLocationTV.setVisibility(View.VISIBLE);//锁车
                break;
        }

        title_myorder_detail.setImg_back(new View.OnClickListener() { //返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set after the switch because state "9" shares the waiting block with state "1" but needs
        // its own text.
        if (state.equals("9")){
            txt_myorderdetail_type.setText("已提交订单，等待装货");
        }

        // State "1" revokes in place through a confirmation dialog; every other state opens
        // RevocationOrderActivity.
        if (state.equals("1")) { //撤单、退单
            title_myorder_detail.setrevocation(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setOverDialog();
                }
            });
        } else {
            //撤单、退单页面
            title_myorder_detail.setrevocation(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(MyOrderDetailActivity.this, RevocationOrderActivity.class);
                    intent.putExtra("state", state);
                    intent.putExtra("goodId", goodid);
                    // Read at tap time, so it carries the first car's id once the detail has
                    // loaded, and null before that.
                    intent.putExtra("vehicleId", vehicleId);
                    startActivity(intent);
                }
            });
        }
        // Sent only after the layout is prepared; the view's result callbacks are setEntity and
        // senErrorEntity.
        myOrderDetailPresenter.getMyOrderDetail(context, goodid);

    }

    /**
     * 设置 订单状态
     */
    private void selectType(int ty) {
        // Both highlightable images are reset first so the result depends only on ty. 0 leaves
        // both normal, 1 lights the received image, and 2 lights both received and completed. The
        // in-transport image is never changed here, and any other value acts like 0.
        linear_myorderdetail_type.setVisibility(View.VISIBLE);
        linear_myorderdetail_daiqueding.setVisibility(View.GONE);
        img_myorderdetail_havethegoods.setBackgroundResource(R.mipmap.seg_myorder_yishouhuo_nor);
        img_myorderdetail_hasbeencompleted.setBackgroundResource(R.mipmap.seg_myorder_wancheng_nor);

        switch (ty) {
            case 1:
                img_myorderdetail_havethegoods.setBackgroundResource(R.mipmap.seg_myorder_yishouhuo_hl);
                break;
            case 2:
                img_myorderdetail_havethegoods.setBackgroundResource(R.mipmap.seg_myorder_yishouhuo_hl);
                img_myorderdetail_hasbeencompleted.setBackgroundResource(R.mipmap.seg_myorder_wancheng_hl);
                break;
        }
    }

    /**
     * xUtils routes taps on all the listed ids here. Each phone case reads and trims the number
     * currently displayed, so an empty or blank field gives a toast instead of opening the dialer.
     */
    @Event(value = {R.id.linear_cardetail_background, R.id.myorderdetail_ac_tv_location, R.id.txt_goodsdeatil_phone,
            R.id.linear_phone_green, R.id.img_phone_green, R.id.linear_cardetail_driver_phone, R.id.txt_goodsdeatil_lianxikefu,
            R.id.but_myorderdetail_xianxia, R.id.but_myorderdetail_zhifu, R.id.but_myorderdetail_dianfu})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_cardetail_background: //车主电话
                if (txt_cardetail_phone.getText().toString().trim().length() > 0) {
                    getPhonePost(txt_cardetail_phone.getText().toString().trim());
                } else {
                    showToast("车主电话号码为空");
                }
                break;
            case R.id.myorderdetail_ac_tv_location:
                // Uses the plate text as displayed; before data loads this is whatever the layout
                // holds.
                startMapActivity(txt_cardetail_licenseplate.getText().toString());
                break;
            case R.id.txt_goodsdeatil_phone: //委托人电话
                if (txt_goodsdeatil_phone.getText().toString().trim().length() > 0) {
                    getPhonePost(txt_goodsdeatil_phone.getText().toString().trim());
                } else {
                    showToast("电话为空");
                }
                break;
            case R.id.linear_phone_green://收货人电话
            case R.id.img_phone_green://收货人电话
                if (txt_goodsdeatil_consignee_phone.getText().toString().trim().length() > 0) {
                    getPhonePost(txt_goodsdeatil_consignee_phone.getText().toString().trim());
                } else {
                    showToast("收货人电话为空");
                }
                break;
            case R.id.linear_cardetail_driver_phone: //车主电话
                if (txt_cardetail_ok_phone.getText().toString().trim().length() > 0) {
                    getPhonePost(txt_cardetail_ok_phone.getText().toString().trim());
                } else {
                    showToast("电话为空");
                }
                break;
            case R.id.txt_goodsdeatil_lianxikefu://联系客服
                // Fixed customer-service number, dialled without any check.
                getPhonePost("4000000000");
                break;
            case R.id.but_myorderdetail_xianxia://线下支付-》提示
                // Only shows the dialog; the offline payment request itself is sent from Confir,
                // the dialog listener method.
                offLineDialog.show();
                break;
            case R.id.but_myorderdetail_zhifu://支付
                Intent intent = new Intent();
                intent.setClass(context,MyOrderPayActivity.class);
                intent.putExtra("goodsid", goodid);
                intent.putExtra("money", money);
                // The payment-screen intent is handed to the presenter's identity-card query
                // instead of being started here; showNoIdCardDialog is the callback that offers
                // the upload.
                myOrderDetailPresenter.queryIdentityCard(this,intent);
                break;
            case R.id.but_myorderdetail_dianfu://垫付
                // Requests payment with code "1", while both offline paths use "3".
                myOrderDetailPresenter.getPayMoney(context, goodid, "1");
                break;
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(MyOrderDetailActivity.this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setEntity(MyOrderDetail myOrderDetail) {
        // Status "0" counts as success; any other status toasts and closes the screen, and a null
        // detail is ignored.
        if (myOrderDetail != null) {
            if (myOrderDetail.getStatus().equals("0")) {
                setEntitiyData(myOrderDetail.getResult());
            } else {
                showToast("订单详情获取失败，请重试");
                finish();
            }
        }
    }

    /**
     * 拨打电话
     */
    private void getPhonePost(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showLoadingCircle() {
        // Null only if init has not run yet.
        if (progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check avoids dismissing a dialog that is not on screen.
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void startIntent() {
        Intent okintent = new Intent();
        okintent.setClass(MyOrderDetailActivity.this, MenuActivity.class);
        okintent.putExtra("pay", "1");
        // CLEAR_TOP with SINGLE_TOP returns to an existing MenuActivity in the task, finishes the
        // screens above it including this one, and delivers the intent to its onNewIntent; the
        // "pay" extra, here "1", tells it which outcome occurred.
        okintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        okintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(okintent);
    }

    @Override
    public void startPayIntent() {
        Intent intent = new Intent();
        intent.setClass(MyOrderDetailActivity.this, MenuActivity.class);
        // "payorder" marks this outcome; the flags match startIntent.
        intent.putExtra("pay", "payorder");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void senErrorEntity() {
        // Same handling as a non-zero status in setEntity.
        showToast("订单详情获取失败，请重试");
        finish();
    }

    @Override
    public void sendRevocation() {
        Intent intent = new Intent();
        intent.setClass(this, MenuActivity.class);
        // "revocation" outcome, sent with the same return-to-menu flags.
        intent.putExtra("pay", "revocation");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 设置界面值
     */
    private void setEntitiyData(MyOrderDetail.ResultBean resultBean) {
        // Parsed before any branching, so money is set even when other fields are empty.
        money = NumberUtils.stringToDouble(resultBean.getMoney());

        // State "1" sends a single space as vehicle id with the revocation request; other states
        // take the first car's id, and vehicleId stays null if the list is empty.
        if (state.equals("1")) {
            vehicleId = " ";
        } else {
            if (resultBean.getCar() != null && resultBean.getCar().size() > 0) {
                vehicleId = resultBean.getCar().get(0).getVehicleid();
            }
        }

        // Sub-state mapping for state "5": "5" and "10" show the pending text, "6" shows cancelled
        // and "0" shows rejected. Only "6" and "0" also freeze the phone fields, as state "4" does
        // in init.
        if (state.equals("5")) {
            txt_goodsdeatil_information.setText("车货信息");
            if (titlestate.equals("5")) {
                linear_myorderdetail_daiqueding.setVisibility(View.VISIBLE);
                txt_myorderdetail_type.setText("撤单申请中");
                txt_myorderdetail_type.setTextSize(20);
            } else if (titlestate.equals("6")) {
                linear_myorderdetail_daiqueding.setVisibility(View.VISIBLE);
                txt_myorderdetail_type.setText("已撤单");
                txt_myorderdetail_type.setTextSize(20);
                //完成、撤单电话布局
                txt_goodsdeatil_phone.setTextColor(Color.parseColor("#3b3b3b"));
                txt_goodsdeatil_phone.setEnabled(false);
                txt_goodsdeatil_consignee_phone.setTextColor(Color.parseColor("#3b3b3b"));
                linear_phone_green.setEnabled(false);

                txt_cardetail_ok_phone.setTextColor(Color.parseColor("#3b3b3b"));
                linear_cardetail_driver_phone.setEnabled(false);
            } else if (titlestate.equals("0")) {
                linear_myorderdetail_daiqueding.setVisibility(View.VISIBLE);
                txt_myorderdetail_type.setText("已拒绝");
                txt_myorderdetail_type.setTextSize(20);
                txt_goodsdeatil_phone.setTextColor(Color.parseColor("#3b3b3b"));
                txt_goodsdeatil_phone.setEnabled(false);
                txt_goodsdeatil_consignee_phone.setTextColor(Color.parseColor("#3b3b3b"));
                linear_phone_green.setEnabled(false);

                txt_cardetail_ok_phone.setTextColor(Color.parseColor("#3b3b3b"));
                linear_cardetail_driver_phone.setEnabled(false);
            } else if (titlestate.equals("10")) {
                linear_myorderdetail_daiqueding.setVisibility(View.VISIBLE);
                txt_myorderdetail_type.setText("撤单申请中");
                txt_myorderdetail_type.setTextSize(20);
            }
        }
        // Each text field is overwritten only when its value is non-empty, so otherwise the
        // layout's text stays; loading, vehicle type and freight instead fall back to fixed text.
        if (!TextUtils.isEmpty(resultBean.getName())) {
            txt_goodsdeatil_name.setText(resultBean.getName());
        }
        if (!TextUtils.isEmpty(resultBean.getPhone())) {
            txt_goodsdeatil_phone.setText(resultBean.getPhone());
        }
        if (!TextUtils.isEmpty(resultBean.getLoadtime())) {
            txt_goodsdeatil_addgoodstime.setText(resultBean.getLoadtime());
        }
        if (!TextUtils.isEmpty(resultBean.getStart())) {
            txt_goodsdeatil_addgoodsplace.setText(resultBean.getStart());
        }

        if (!TextUtils.isEmpty(resultBean.getStoping())) {
            txt_goodsdeatil_unlaodingplace.setText(resultBean.getStoping());
        }
        if (!TextUtils.isEmpty(resultBean.getConsignee())) {
            txt_goodsdeatil_consignee_name.setText(resultBean.getConsignee());
        }
        if (!TextUtils.isEmpty(resultBean.getConsigneephone())) {
            txt_goodsdeatil_consignee_phone.setText(resultBean.getConsigneephone());
        }
        if (!TextUtils.isEmpty(resultBean.getGoodsname())) {
            txt_goodsdeatil_goodname.setText(resultBean.getGoodsname());
        }
        if (!TextUtils.isEmpty(resultBean.getPacking())) {
            txt_goodsdeatil_goodpakeing.setText(resultBean.getPacking());
        }
        if (!TextUtils.isEmpty(resultBean.getLoading())) {
            txt_goodsdeatil_goodload.setText(resultBean.getLoading());
        } else {
            txt_goodsdeatil_goodload.setText("0 吨");
        }
        // Both parts are needed: a scutcheon of "厢式" and a length of "9.6米" show "厢式/9.6米", while
        // a missing length clears the field.
        if (!TextUtils.isEmpty(resultBean.getScutcheon()) && !TextUtils.isEmpty(resultBean.getTrucklenght())) {
            txt_goodsdeatil_goodtype.setText(resultBean.getScutcheon() + "/" + resultBean.getTrucklenght());
        } else {
            txt_goodsdeatil_goodtype.setText("");
        }
        if (!TextUtils.isEmpty(resultBean.getMoney())) {
            txt_goodsdeatil_money.setText(resultBean.getMoney());
        } else {
            txt_goodsdeatil_money.setText("0");
        }
        if (!TextUtils.isEmpty(resultBean.getRemarks())) {
            txt_goodsdeatil_remarks.setText(resultBean.getRemarks());
        }

        // Only the first car is used; its licence plate is set even when empty, and the map tap
        // reads it.
        if (resultBean.getCar() != null && resultBean.getCar().size() > 0) {
            txt_cardetail_licenseplate.setText(resultBean.getCar().get(0).getLicenseplate()); //车牌号

            if (!TextUtils.isEmpty(resultBean.getCar().get(0).getScutcheon()) && !TextUtils.isEmpty(resultBean.getCar().get(0).getTrucklenght())) {
                txt_cardetail_information_model.setText(resultBean.getCar().get(0).getScutcheon());
                txt_cardetail_information_lenght.setText(resultBean.getCar().get(0).getTrucklenght());
            } else {
                txt_cardetail_information_model.setText("");
                txt_cardetail_information_lenght.setText("");
            }

            txt_cardetail_name.setText(resultBean.getCar().get(0).getContactname()); //车主姓名

            //电话号码
            if (state.equals("1")) {
                // Only in state "1" is the owner number passed through encryptionPhoneNumber
                // before display; other states show it as received.
                if (!TextUtils.isEmpty(resultBean.getCar().get(0).getPhonenum())) {
                    txt_cardetail_phone.setText(NumberUtils.encryptionPhoneNumber(resultBean.getCar().get(0).getPhonenum()));
                }
            } else if (!TextUtils.isEmpty(resultBean.getCar().get(0).getPhonenum())) {
                txt_cardetail_phone.setText(resultBean.getCar().get(0).getPhonenum());
            }

            if (!TextUtils.isEmpty(resultBean.getCar().get(0).getNotes()))
                txt_cardetail_remarks.setText(resultBean.getCar().get(0).getNotes()); //车主备注
        }

        // Substitution "0" selects the advance-payment text and any other value selects
        // self-payment; in state "3" the matching payment section is made visible.
        if (resultBean.getSubstitution().equals("0")) {//自付   垫付
            txt_goodsdeatil_moneytype.setText("垫付运费");
            if (state.equals("3")) {
                linear_myorderdetail_dianfu.setVisibility(View.VISIBLE);
            } else {
                linear_myorderdetail_dianfu.setVisibility(View.GONE);
            }

        } else {
            txt_goodsdeatil_moneytype.setText("自付运费");
            if (state.equals("3")) {
                linear_myorderdetail_zhifu.setVisibility(View.VISIBLE);
            } else {
                linear_myorderdetail_zhifu.setVisibility(View.GONE);
            }
        }


        // States "4" and "5" show the car in the combined section; its line needs plate, model and
        // length all present, otherwise it is cleared.
        if (state.equals("4") || state.equals("5")) {
            if (resultBean.getCar() != null && resultBean.getCar().size() > 0) {
                if (!TextUtils.isEmpty(resultBean.getCar().get(0).getLicenseplate()) && !TextUtils.isEmpty(resultBean.getCar().get(0).getScutcheon()) && !TextUtils.isEmpty(resultBean.getCar().get(0).getTrucklenght())) {
                    txt_cardetail_ok_information.setText(resultBean.getCar().get(0).getLicenseplate() + "/" + resultBean.getCar().get(0).getScutcheon() + "/" + resultBean.getCar().get(0).getTrucklenght());
                } else {
                    txt_cardetail_ok_information.setText("");
                }

                txt_cardetail_ok_name.setText(resultBean.getCar().get(0).getContactname());
                txt_cardetail_ok_phone.setText(resultBean.getCar().get(0).getPhonenum());
            }
        }

        // The offline dialog is given this activity and the contact only when both values are
        // non-empty.
        if (!TextUtils.isEmpty(resultBean.getCzname())&&!TextUtils.isEmpty(resultBean.getCzphone())){
            offLineDialog.setOfferMoneyDialogListener(this,resultBean.getCzname(),resultBean.getCzphone());
        }

        // This uses the state from the loaded detail, not the intent's: "4" shows the online-paid
        // notice, "12" shows the offline-settlement notice, and any other value hides the banner.
        if (resultBean.getState().equals("4")) {
            txt_order_xiaoxi_state.setText("已完成线上支付，请在钱包中查看订单明细");
            linear_order_xiaoxi.setVisibility(View.VISIBLE);
        } else if (resultBean.getState().equals("12")) {
            txt_order_xiaoxi_state.setText("已选择线下结算，请注意交易安全");
            linear_order_xiaoxi.setVisibility(View.VISIBLE);
        } else {
            linear_order_xiaoxi.setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation before an offline payment request with code "3", the same request Confir sends.
     */
    private void setExitDialog() {
        AppleDialog.Builder builder = new AppleDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要线下支付吗？");
        builder.setLeftButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                myOrderDetailPresenter.getPayMoney(context, goodid, "3");
            }
        });
        builder.setRightButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 确认对话框
     */
    private void setOverDialog() {
        // Confirming sends a revocation for the stored personal id with the order's vehicleId,
        // goodid and state; cancelling only closes the dialog.
        AppleDialog.Builder builder = new AppleDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要撤单吗？");
        builder.setLeftButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                myOrderDetailPresenter.revocationOrder(context, SpUtils.getID(context, "personalid"), "5", vehicleId, goodid, "", state, "1");
            }
        });
        builder.setRightButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void Confir() {
        // Called from the offline dialog; sends the offline payment request with code "3".
        myOrderDetailPresenter.getPayMoney(context, goodid, "3");
    }

    @Override
    public void CallPhone(String num) {
        // Dials a number the offline dialog supplies, through the same dialer path as the other
        // phone taps.
        getPhonePost(num);
    }

    @Override
    public void showNoIdCardDialog() {
        // The sure button opens CardActivity without finishing this screen, so it stays in the
        // back stack underneath.
        new MyDialog(this)
                .setAButton(false)
                .setTitle("提示")
                .setInfo("为了保证您的支付信息安全，需要您上传身份证信息\n")
                .setSureText("去上传")
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        startActivity(new Intent(MyOrderDetailActivity.this, CardActivity.class));
                    }
                }).show();
    }

    @Override
    public void startMapActivity(String carNum) {
        // carNum is the licence plate text passed in by the onClick caller.
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("carNum", carNum);
        startActivity(intent);
    }
}
