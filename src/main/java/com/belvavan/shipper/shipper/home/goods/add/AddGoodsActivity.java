/*
 * Lets a shipper edit a goods listing and publish it, with all form state kept in the static
 * goodsInfo bean so it is shared with the picker screens and outlives this activity. On start,
 * initData restores the bean from JSON returned by SpDataUtils and fills every row from it. Radio
 * and checkbox clicks write their flags into goodsInfo at once. Picker rows start another screen,
 * and onActivityResult redraws the row from goodsInfo; only the date is read from the returned
 * Intent. Submit goes through presenter.pulishSource, whose callback setResult saves the bean back
 * as JSON and either opens the cashier for the deposit or closes the screen.
 */
package com.belvavan.shipper.shipper.home.goods.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.GoodsContactAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.AddGoodsEntity;
import com.belvavan.shipper.shipper.entity.GoodsInfoBean;
import com.belvavan.shipper.shipper.entity.LoadAndUnloadAddressEntity;
import com.belvavan.shipper.shipper.home.goods.carneed.CarNeedActivity;
import com.belvavan.shipper.shipper.home.goods.contacts.ContactListActivity;
import com.belvavan.shipper.shipper.home.goods.goodinfo.GoodsInfoActivity;
import com.belvavan.shipper.shipper.home.goods.quality.QualityActivity;
import com.belvavan.shipper.shipper.home.goods.remark.RemarkActivity;
import com.belvavan.shipper.shipper.home.mine.register.agreement.AgreementActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SoftKeyboardUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.utils.TimeUtils;
import com.belvavan.shipper.shipper.utils.TwoDecimalTextWatcher;
import com.belvavan.shipper.shipper.view.AutoRadioGroup;
import com.belvavan.shipper.shipper.view.DateTimePicker;
import com.belvavan.shipper.shipper.view.KetubbahDialog;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.shipper.view.ScrollListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 发布货源界面
 */

public class AddGoodsActivity extends MainActivity<AddGoodsPresenter> implements AddGoodsActivityAble {

    /**将货物信息保存*/
    public static GoodsInfoBean goodsInfo = new GoodsInfoBean();

    @BindView(R.id.goods_add_tv_time)
    TextView timeTV;

    @BindView(R.id.goods_add_tv_name_packing)
    TextView namePackingTV;

    @BindView(R.id.goods_add_tv_type)
    TextView goodsTypeTV;

    @BindView(R.id.goods_add_tv_carneed)
    TextView carNeedTV;

    /**
     * Row 0 is the load address, row 1 the first unload address and, when present, row 2 the
     * second unload address; the updateUnloadAddress calls in this class depend on that order.
     */
    GoodsContactAdapter adapter;
    @BindView(R.id.goods_add_slv_contact)
    ScrollListView contactLV;

    @BindView(R.id.goods_add_et_worth)
    EditText worthET;

    @BindView(R.id.goods_add_et_freight)
    EditText freightET;

    /**
     * Turned grey when bidding is checked and red when it is unchecked by a click.
     */
    @BindView(R.id.goods_add_tv_freight2)
    TextView freightTagTV;

    @BindView(R.id.goods_add_rbtn_advance)
    RadioButton advanceRBTN;
    @BindView(R.id.goods_add_rbtn_online)
    RadioButton onLineRBTN;
    @BindView(R.id.goods_add_rbtn_offline)
    RadioButton offLineRBTN;
    @BindView(R.id.goods_add_rbtn_no)
    RadioButton noReportRBTN;
    @BindView(R.id.goods_add_rbtn_yes)
    RadioButton yesReportRBTN;
    @BindView(R.id.goods_add_cb_invoice)
    CheckBox invoiceCB;
    @BindView(R.id.goods_add_cb_insurance)
    CheckBox insuranceCB;
    /**
     * Checking this opens a KetubbahDialog; the dialog's callbacks store the amount or uncheck the
     * box again.
     */
    @BindView(R.id.goods_add_cb_ketubbah)
    CheckBox ketubbahCB;

    @BindView(R.id.goods_add_tv_remark)
    TextView remarkTV;

    @BindView(R.id.goods_add_rbtn_ling)
    RadioButton lingRBTN;
    @BindView(R.id.goods_add_rbtn_all)
    RadioButton allRBTN;
    @BindView(R.id.goods_add_rg_transport_type)
    AutoRadioGroup transportRG;
    @BindView(R.id.goods_add_cb_bidding)
    CheckBox biddingCB;

    /**
     * Request codes for startActivityForResult; they must stay distinct because onActivityResult
     * switches on them, and PAY is tested outside the RESULT_OK check.
     */
    private final int SELECT_TIME = 126;
    private final int SELECT_LOAD_ADDRESS = 123;
    private final int SELECT_UNLOAD_ADDRESS = 124;
    private final int GOODS_NAME = 122;
    private final int CAR_NEED = 121;
    private final int GOODS_TYPE = 125;
    private final int GOODS_REMARK = 127;
    private final int PAY = 128;

    @BindView(R.id.goods_add_btn_submit)
    Button subBTN;


    /**
     * Created on the first check of ketubbahCB and reused on later checks, so its listener is
     * attached only once.
     */
    KetubbahDialog dialog;
    /**
     * Visible only while payType is 0, the advance option.
     */
    @BindView(R.id.goods_add_ll_agreement)
    LinearLayout agreementLL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.goods_add_ac);
    }

    @Override
    protected AddGoodsPresenter createPresenter() {
        return new AddGoodsPresenter();
    }

    /**
     * Asks for the shipper's freight-advance permission; the advance radio handler later compares
     * goodsInfo.ifPayFreight with "1", "0" and "2".
     */
    @Override
    protected void doPresenter() {
        presenter.queryHzIfPayFreight(this);
    }

    /**
     * The watchers are attached only after initData has put restored text into worthET and
     * freightET. Attached earlier, restoring a saved freight would run freightWatcher and clear
     * the restored bidding flag.
     */
    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.goods_add_title);
        titleView.setFitsSystemWindows(false);
        titleView.setTitle("发布货源编辑");
        initData();
        worthET.addTextChangedListener(worthWatcher);
        freightET.addTextChangedListener(freightWatcher);
    }

    /**
     * If the stored JSON fails to parse, the exception is only printed and the current static bean
     * is kept. The rest of the method copies each saved field into its view.
     */
    private void initData() {
        String goodsInfoJson = SpDataUtils.getGoodsInfo(this);
        if(!TextUtils.isEmpty(goodsInfoJson)){
            try {
                goodsInfo = new Gson().fromJson(goodsInfoJson,GoodsInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both values are yyyy-MM-dd strings, so compareTo orders them by date. A saved day
        // earlier than today is replaced by today; today or a later day is kept.
        if(TextUtils.isEmpty(goodsInfo.time)){
            goodsInfo.time = TimeUtils.getTimeByFormat("yyyy-MM-dd");
        }else {
            String time = TimeUtils.getTimeByFormat("yyyy-MM-dd");
            goodsInfo.time = time.compareTo(goodsInfo.time)<0 ? goodsInfo.time:time;
        }
        timeTV.setText(goodsInfo.time);
        // Two placeholder rows are seeded so the adapter always has a load row at 0 and an unload
        // row at 1 before any saved address is applied.
        adapter = new GoodsContactAdapter(this, new ArrayList<LoadAndUnloadAddressEntity.ResultBean.DataBean>(){
            {
                add(new LoadAndUnloadAddressEntity.ResultBean.DataBean("点击添加装货信息","",""));
                add(new LoadAndUnloadAddressEntity.ResultBean.DataBean("点击添加卸货信息","",""));
            }
        }, 1);
        adapter.setOnGoodsContactItemClickListener(onGoodsContactItemClickListener);
        contactLV.setAdapter(adapter);
        if(goodsInfo.senderBean!=null){
            adapter.updateLoadAddress(goodsInfo.senderBean);
        }
        if(goodsInfo.receiver1Bean!=null){
            adapter.updateUnloadAddress(1,goodsInfo.receiver1Bean);
        }
        // A third placeholder row is appended before updating index 2, so that index exists when
        // the second receiver is restored.
        if(goodsInfo.receiver2Bean!=null){
            adapter.add(new LoadAndUnloadAddressEntity.ResultBean.DataBean("点击添加卸货信息","",""));
            adapter.updateUnloadAddress(2,goodsInfo.receiver2Bean);
        }
        // The name row is filled only when both the name and the packing are saved; otherwise the
        // layout text stays.
        if(!TextUtils.isEmpty(goodsInfo.goodsName)&&goodsInfo.packingBean!=null){
            namePackingTV.setText(StringUtils.appand(goodsInfo.goodsName,"、",goodsInfo.packingBean.getName()));
        }

        // At restore time the type row needs a weight. A volume-only entry is left blank here,
        // although onActivityResult would show it.
        if(goodsInfo.goodsTypeBean!=null && !TextUtils.isEmpty(goodsInfo.goodsWeight)){
            if(TextUtils.isEmpty(goodsInfo.goodsVolume)){
                goodsTypeTV.setText(StringUtils.appand(goodsInfo.goodsTypeBean.getName(),"、",goodsInfo.goodsWeight,"吨"));
            }else {
                goodsTypeTV.setText(StringUtils.appand(goodsInfo.goodsTypeBean.getName(),"、",goodsInfo.goodsWeight,"吨","、",goodsInfo.goodsVolume,"方"));
            }
        }
        if(!TextUtils.isEmpty(goodsInfo.goodsWorth)){
            worthET.setText(goodsInfo.goodsWorth);
        }
        if(goodsInfo.carTypeBean!=null&&goodsInfo.carLengthBean!=null){
            carNeedTV.setText(StringUtils.appand(goodsInfo.getCarNeedType(),"、",goodsInfo.getCarNeedLength()));
        }
        // 1 checks the ling radio and 0 checks the all radio; any other value leaves the radios as
        // the layout set them.
        if(goodsInfo.transportType==1){
            lingRBTN.setChecked(true);
            allRBTN.setChecked(false);
        }else if(goodsInfo.transportType==0){
            lingRBTN.setChecked(false);
            allRBTN.setChecked(true);
        }
        if(goodsInfo.bidding==1){
            biddingCB.setChecked(true);
        }else {
            biddingCB.setChecked(false);
        }
        if(!TextUtils.isEmpty(goodsInfo.freight)){
            freightET.setText(goodsInfo.freight);
        }
        // Only payType 0 shows the agreement link; 1 and 2 hide it, and other values leave both
        // the radios and the link untouched.
        if(goodsInfo.payType==0){
            advanceRBTN.setChecked(true);
            agreementLL.setVisibility(View.VISIBLE);
        }else if(goodsInfo.payType==1){
            onLineRBTN.setChecked(true);
            agreementLL.setVisibility(View.GONE);
        }else if(goodsInfo.payType==2){
            offLineRBTN.setChecked(true);
            agreementLL.setVisibility(View.GONE);
        }
        // Any value other than 0 checks the yes radio.
        if(goodsInfo.ifelecreport==0){
            noReportRBTN.setChecked(true);
        }else {
            yesReportRBTN.setChecked(true);
        }
        // These three boxes are only ever checked here, never unchecked, so a 0 keeps whatever
        // state the layout gives them.
        if(goodsInfo.invoice==1){
            invoiceCB.setChecked(true);
        }
        if(goodsInfo.insurance==1){
            insuranceCB.setChecked(true);
        }
        if(goodsInfo.ketubbah==1){
            ketubbahCB.setChecked(true);
        }
        if(!TextUtils.isEmpty(goodsInfo.remark)){
            remarkTV.setText(goodsInfo.remark);
        }
    }

    /**
     * The picked address is not read from the returned Intent; onActivityResult reads it from
     * goodsInfo.senderBean or the receiver beans.
     */
    GoodsContactAdapter.OnGoodsContactItemClickListener onGoodsContactItemClickListener=new GoodsContactAdapter.OnGoodsContactItemClickListener() {
        @Override
        public void onLoadAddressClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean data) {
            // Type 0 asks the contact list for load addresses, and the current row's adrid is
            // passed as "selected" when the row already holds data.
            Intent intent = new Intent(AddGoodsActivity.this, ContactListActivity.class);
            intent.putExtra("type", 0);
            if (data != null) {
                intent.putExtra("selected", data.getAdrid());
            }
            startActivityForResult(intent, SELECT_LOAD_ADDRESS);
        }

        @Override
        public void onUnloadAddressClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean data) {
            Intent intent = new Intent(AddGoodsActivity.this, ContactListActivity.class);
            intent.putExtra("type", 1);
            if (data != null) {
                intent.putExtra("selected", data.getAdrid());
            }
            // No position comes back with the result, so it is stored in goodsInfo;
            // onActivityResult uses getPosition to tell the first unload row from the second.
            goodsInfo.setPosition(position);
            startActivityForResult(intent, SELECT_UNLOAD_ADDRESS);
        }

        // Only the second receiver is cleared, and the first unload address is left as it was.
        @Override
        public void onDeleteClick() {
                goodsInfo.receiver2Bean = null;
        }

        @Override
        public void onCall(String phone) {

        }
    };

    /**
     * These getters give the presenter access to the submit button and the two payment radios
     * through the AddGoodsActivityAble interface.
     */
    @Override
    public Button getSubBTN() {
        return subBTN;
    }

    @Override
    public RadioButton getAdvanceRBTN() {
        return advanceRBTN;
    }

    @Override
    public RadioButton getOnLineRBTN() {
        return onLineRBTN;
    }

    /**
     * When onClick fires, Android has already toggled a CheckBox, so isChecked gives the new
     * state; radios store a fixed value into goodsInfo.
     */
    @OnClick({R.id.goods_add_rl_time,R.id.goods_add_rl_name,R.id.goods_add_rl_type,R.id.goods_add_rl_car,
            R.id.goods_add_rbtn_all,R.id.goods_add_rbtn_ling,R.id.goods_add_cb_bidding,
            R.id.goods_add_rbtn_advance, R.id.goods_add_rbtn_online,R.id.goods_add_rbtn_offline,
            R.id.goods_add_rbtn_no,R.id.goods_add_rbtn_yes,
            R.id.goods_add_cb_insurance,R.id.goods_add_cb_invoice,R.id.goods_add_cb_ketubbah,
            R.id.goods_add_rl_remark,R.id.goods_add_ll_agreement,R.id.goods_add_btn_submit,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_add_rl_time:
                Intent timeIntent = new Intent(this,DateTimePicker.class);
                timeIntent.putExtra("formatType","yyyy-MM-dd");
                startActivityForResult(timeIntent,SELECT_TIME);
                break;
            case R.id.goods_add_rl_name:
                Intent nameIntent = new Intent(this,GoodsInfoActivity.class);
                startActivityForResult(nameIntent,GOODS_NAME);
                break;
            case R.id.goods_add_rl_type:
                Intent typeIntent = new Intent(this,QualityActivity.class);
                startActivityForResult(typeIntent,GOODS_TYPE);
                break;
            case R.id.goods_add_rl_car:
                Intent carIntent = new Intent(this,CarNeedActivity.class);
                startActivityForResult(carIntent,CAR_NEED);
                break;
            case R.id.goods_add_rbtn_all:
                goodsInfo.transportType = 0;
                break;
            case R.id.goods_add_rbtn_ling:
                goodsInfo.transportType = 1;
                break;
            // Clearing freightET runs freightWatcher with empty text, which leaves bidding at 1;
            // the freight label then turns grey to show that freight is optional.
            case R.id.goods_add_cb_bidding:
                if (biddingCB.isChecked()) {
                    goodsInfo.bidding = 1;
                    freightET.setText("");
                    freightTagTV.setTextColor(getResources().getColor(R.color.text_gray_1));
                } else {
                    goodsInfo.bidding = 0;
                    freightTagTV.setTextColor(getResources().getColor(R.color.text_red_1));
                }
                break;
            // Advance payment is accepted only when ifPayFreight is "1". Otherwise the radio is
            // unchecked, the link is hidden and the earlier online or offline choice is checked
            // again, so the group never shows advance as chosen.
            case R.id.goods_add_rbtn_advance:
                if(goodsInfo.ifPayFreight.equals("1")){
                    advanceRBTN.setChecked(true);
                    goodsInfo.payType = 0;
                    agreementLL.setVisibility(View.VISIBLE);
                }else {
                    advanceRBTN.setChecked(false);
                    agreementLL.setVisibility(View.GONE);
                    if(goodsInfo.payType==1){
                        onLineRBTN.setChecked(true);
                    }else if(goodsInfo.payType==2){
                        offLineRBTN.setChecked(true);
                    }
                    // "0" shows a message that the service is not opened, and "2" one that the
                    // right was withdrawn for bad conduct. Other values show no dialog.
                    if(goodsInfo.ifPayFreight.equals("0")){
                        showAdvanceDialog("对不起，您还未开通此服务。");
                    }else if(goodsInfo.ifPayFreight.equals("2")){
                        showAdvanceDialog("因为不良行为，权限被强制收回。");
                    }
                }
                break;
            case R.id.goods_add_rbtn_online:
                goodsInfo.payType = 1;
                agreementLL.setVisibility(View.GONE);
                break;
            case R.id.goods_add_rbtn_offline:
                goodsInfo.payType = 2;
                agreementLL.setVisibility(View.GONE);
                break;
            case R.id.goods_add_rbtn_no:
                goodsInfo.ifelecreport = 0;
                break;
            case R.id.goods_add_rbtn_yes:
                goodsInfo.ifelecreport = 1;
                break;
            case R.id.goods_add_cb_insurance:
                if(insuranceCB.isChecked()){
                    goodsInfo.insurance = 1;
                }else {
                    goodsInfo.insurance = 0;
                }
                break;
            case R.id.goods_add_cb_invoice:
                if(invoiceCB.isChecked()){
                    goodsInfo.invoice = 1;
                }else {
                    goodsInfo.invoice = 0;
                }
                break;
            // A check sets the flag before the dialog appears; the amount arrives later through
            // onYesClick. Unchecking clears both the flag and the amount.
            case R.id.goods_add_cb_ketubbah:
                if(ketubbahCB.isChecked()){
                    goodsInfo.ketubbah = 1;
                    if(dialog==null){
                        dialog = new KetubbahDialog(this);
                        dialog.setOnBtnClickListener(onBtnClickListener);
                    }
                    dialog.show();
                }else {
                    goodsInfo.ketubbah = 0;
                    goodsInfo.ketubbahNum = "";
                }
                break;
            case R.id.goods_add_rl_remark:
                Intent remarkIntent = new Intent(this,RemarkActivity.class);
                startActivityForResult(remarkIntent,GOODS_REMARK);
                break;
            case R.id.goods_add_ll_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("flag",2);
                startActivity(intent);
                break;
            // Submission always goes through the deposit prompt, which publishes directly when no
            // deposit is chosen.
            case R.id.goods_add_btn_submit:
                showPayKetubbanDialog();
                break;
        }
    }

    /**
     * With a deposit chosen, both buttons publish. "Pay now" sets ifPayKetubbahNow to 1 and "pay
     * later" sets it to 0, and setResult later gets the pay flag as ifPay. Without a deposit,
     * ifPayKetubbahNow is left untouched.
     */
    private void showPayKetubbanDialog() {
        if(goodsInfo.ketubbah==1){
            new MyDialog(this)
                    .setTitle("提示")
                    .setInfo(StringUtils.appand("您当前的货源选择了",goodsInfo.ketubbahNum,"元保障金，只有支付保障金后才能发布成功，您现在是否要去支付？"))
                    .setHasClose(true)
                    .setSureText("现在支付")
                    .setCancelText("稍后支付")
                    .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                        @Override
                        public void onSureClick() {
                            goodsInfo.ifPayKetubbahNow = 1;
                            presenter.pulishSource(AddGoodsActivity.this);
                        }
                    })
                    .setOnCancelTVClickListener(new MyDialog.OnCancelTVClickListener() {
                        @Override
                        public void onCancelClick() {
                            goodsInfo.ifPayKetubbahNow = 0;
                            presenter.pulishSource(AddGoodsActivity.this);
                        }
                    })
                    .show();
        }else {
            presenter.pulishSource(this);
        }
    }

    /**
     * Single-button dialog whose button dials customer service through PhoneUtils.call; used when
     * advance payment is refused locally.
     */
    private void showAdvanceDialog(String info) {
        new MyDialog(this)
                .setTitle("提示")
                .setInfo(info)
                .setAButton(false)
                .setSureText("联系客服")
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        PhoneUtils.call(AddGoodsActivity.this,"4000000000");
                    }
                })
                .show();
    }

    /**
     * Same dialog as showAdvanceDialog, exposed on the interface so the presenter can show its own
     * refusal text.
     */
    @Override
    public void showAdvanceErrorDialog(String info) {
        new MyDialog(this)
                .setTitle("提示")
                .setInfo(info)
                .setAButton(false)
                .setSureText("联系客服")
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        PhoneUtils.call(AddGoodsActivity.this,"4000000000");
                    }
                })
                .show();
    }

    /**
     * Only results with RESULT_OK update rows, and each case relies on the picker screen having
     * already written its choice into goodsInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_TIME:
                    goodsInfo.time = data.getStringExtra("result");
                    timeTV.setText(goodsInfo.time);
                    break;
                // packingBean.getName() is called without a null check, so the name picker must
                // set packingBean before returning OK.
                case GOODS_NAME:
                    namePackingTV.setText(StringUtils.appand(goodsInfo.goodsName,"、",goodsInfo.packingBean.getName()));
                    break;
                // Only the parts that are filled are shown. For weight "10" and no volume the text
                // is the type name, "、", "10吨"; for no weight and volume "20" it is the type name,
                // "、", "20方"; with both it joins all of them.
                case GOODS_TYPE:
                    if(TextUtils.isEmpty(goodsInfo.goodsVolume)&&!TextUtils.isEmpty(goodsInfo.goodsWeight)){
                        goodsTypeTV.setText(StringUtils.appand(goodsInfo.goodsTypeBean.getName(),"、",goodsInfo.goodsWeight,"吨"));
                    }else if(TextUtils.isEmpty(goodsInfo.goodsWeight)&&!TextUtils.isEmpty(goodsInfo.goodsVolume)){
                        goodsTypeTV.setText(StringUtils.appand(goodsInfo.goodsTypeBean.getName(),"、",goodsInfo.goodsVolume,"方"));
                    }else{
                        goodsTypeTV.setText(StringUtils.appand(goodsInfo.goodsTypeBean.getName(),"、",goodsInfo.goodsWeight,"吨","、",goodsInfo.goodsVolume,"方"));
                    }
                    break;
                // As with the goods type, a missing car type or length drops that part and its
                // separator, and the row shows the remaining part alone.
                case CAR_NEED:
                    if(TextUtils.isEmpty(goodsInfo.getCarNeedType())&&!TextUtils.isEmpty(goodsInfo.getCarNeedLength())){
                        carNeedTV.setText(goodsInfo.getCarNeedLength());
                    }else if(!TextUtils.isEmpty(goodsInfo.getCarNeedType())&&TextUtils.isEmpty(goodsInfo.getCarNeedLength())){
                        carNeedTV.setText(goodsInfo.getCarNeedType());
                    }else {
                        carNeedTV.setText(StringUtils.appand(goodsInfo.getCarNeedType(),"、",goodsInfo.getCarNeedLength()));
                    }
                    break;
                // The distance is requested only when the sender and the first receiver both have
                // a city and a getCountry area, because getAreaName is called on all four.
                case SELECT_LOAD_ADDRESS:
                    adapter.updateLoadAddress(goodsInfo.senderBean);
                    if(goodsInfo.senderBean != null && goodsInfo.receiver1Bean!= null
                            && goodsInfo.senderBean.getCity() != null && goodsInfo.senderBean.getCountry() != null
                            && goodsInfo.receiver1Bean.getCity() != null && goodsInfo.receiver1Bean.getCountry() != null){
                        presenter.getDistance(goodsInfo.senderBean.getCity().getAreaName(),
                                goodsInfo.senderBean.getCountry().getAreaName(),
                                goodsInfo.receiver1Bean.getCity().getAreaName(),
                                goodsInfo.receiver1Bean.getCountry().getAreaName());
                    }
                    break;
                // Only an edit of the first unload row recomputes the distance. An edit of row 2
                // redraws row 1 as well, then row 2 if receiver2Bean was set.
                case SELECT_UNLOAD_ADDRESS:
                    if(goodsInfo.getPosition()==1){
                        adapter.updateUnloadAddress(goodsInfo.getPosition(),goodsInfo.receiver1Bean);
                        if(goodsInfo.senderBean != null && goodsInfo.receiver1Bean!= null
                                && goodsInfo.senderBean.getCity() != null && goodsInfo.senderBean.getCountry() != null
                                && goodsInfo.receiver1Bean.getCity() != null && goodsInfo.receiver1Bean.getCountry() != null){
                            presenter.getDistance(goodsInfo.senderBean.getCity().getAreaName(),
                                    goodsInfo.senderBean.getCountry().getAreaName(),
                                    goodsInfo.receiver1Bean.getCity().getAreaName(),
                                    goodsInfo.receiver1Bean.getCountry().getAreaName());
                        }
                    }else if(goodsInfo.getPosition()==2){
                        adapter.updateUnloadAddress(1,goodsInfo.receiver1Bean);
                        if(goodsInfo.receiver2Bean!=null){
                            adapter.updateUnloadAddress(goodsInfo.getPosition(),goodsInfo.receiver2Bean);
                        }
                    }
                    break;
                case GOODS_REMARK:
                    remarkTV.setText(goodsInfo.remark);
                    break;
            }
        }
        // This check sits outside the RESULT_OK branch, so leaving the cashier closes this screen
        // with RESULT_OK whether or not payment was made.
        if(requestCode == PAY){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * @param result 发布货源返回内容
     * @param ifPay 是否需要支付保证金
     */
    @Override
    public void setResult(AddGoodsEntity result, int ifPay) {
        // The bean is saved as JSON before any navigation, so the next opening of this screen
        // restores this submission through initData.
        String goodsInfoJson = new Gson().toJson(goodsInfo);
        SpDataUtils.putGoodsInfo(this,goodsInfoJson);
        // The cashier opens only when the deposit status is "3" and ifPay is 1; in every other
        // case the screen finishes at once.
        if(result.getResult().getDeposistatus().equals("3") && ifPay == 1){
            Intent intent = new Intent(this, CashierActivity.class);
            BigDecimal bigDecimal = new BigDecimal(result.getResult().getDeposit());
            bigDecimal.divide(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
            // The deposit is divided by 100 and rounded half-up to two places before being sent as
            // the amount. For example, 12345 becomes 123.45 and 5 becomes 0.05.
            double money = new BigDecimal(result.getResult().getDeposit()).divide(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            DecimalFormat df = new DecimalFormat("#.00");
            df.format(money);
            intent.putExtra("money",money);//支付金额
            // The cargo id from the publish result is passed as "unionparam".
            intent.putExtra("unionparam", result.getResult().getCargoid());
            intent.putExtra("type", "0");
            intent.putExtra("whichPayType", "pay");
            // Started with PAY so that returning from the cashier closes this screen through
            // onActivityResult.
            startActivityForResult(intent, PAY);
        }else {
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * The soft keyboard is hidden before every close, including the ones after publishing.
     */
    @Override
    public void finish() {
        SoftKeyboardUtils.hiedKeyboard(this);
        super.finish();
    }

    /**
     * The amount string is stored as the dialog passes it. Cancel also unchecks the box;
     * setChecked called from code does not fire onClick, so onViewClicked does not run again.
     */
    KetubbahDialog.OnBtnClickListener onBtnClickListener=new KetubbahDialog.OnBtnClickListener() {
        @Override
        public void onYesClick(String money) {
            goodsInfo.ketubbah = 1;
            goodsInfo.ketubbahNum = money;
        }

        @Override
        public void onCancelClick() {
            goodsInfo.ketubbah = 0;
            goodsInfo.ketubbahNum = "";
            ketubbahCB.setChecked(false);
        }
    };


    TextWatcher worthWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Changing s inside afterTextChanged calls this method again, so each pass fixes at most
        // one problem and the next pass sees the result.
        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            //数字前加零
            int posDot = temp.indexOf(".");
            // A leading dot gets a zero in front: ".5" becomes "0.5".
            if (posDot == 0) {
                s.insert(0, "0");
            }
            // With more than two digits after the dot, the character right after the second
            // decimal is deleted. For "1.234", posDot is 1 and len is 3, so index 4 goes and
            // "1.23" is left; longer pasted text is cut one character per pass.
            if (posDot > 0) {

                int len = s.length() - posDot - 1;
                if (len > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
            // The worth is saved on every edit after the fix-ups, so goodsInfo always holds the
            // text shown.
            goodsInfo.goodsWorth = worthET.getText().toString();
        }
    };

    /**
     * The base TwoDecimalTextWatcher, built with 100000.0, edits the text first, and the freight
     * is read only after that edit.
     */
    TextWatcher freightWatcher = new TwoDecimalTextWatcher(100000.0) {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            goodsInfo.freight = freightET.getText().toString();

            // A non-empty freight turns bidding off, so a fixed freight and bidding are never both
            // set. Clearing the freight leaves bidding as it is.
            if(!TextUtils.isEmpty(goodsInfo.freight)){
                biddingCB.setChecked(false);
                goodsInfo.bidding = 0;
            }
        }
    };
}
