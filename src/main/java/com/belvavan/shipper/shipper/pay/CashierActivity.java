/*
 * Lets the user pay or recharge an amount through the channel picked in PayTypeAdapter, and closes
 * with RESULT_OK once a channel reports success. init copies the intent extras into fields that
 * every later request reuses. The sure button calls pay, which may first run the type "1" time
 * check or the type "4" top count before switching on adapter.getPayType(). Each branch asks
 * CashierPresenter for gateway data, and the CashierActivityAble callbacks below take the replies
 * and start WXPayUtils, AlipayUtils, UnionPayUtils or APPayAssistEx. Results come back through
 * onNewIntent, the Alipay listener or onActivityResult.
 */
package com.belvavan.shipper.shipper.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.allinpay.appayassistex.APPayAssistEx;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.AllinpayEntity;
import com.belvavan.shipper.shipper.entity.Beauty;
import com.belvavan.shipper.shipper.entity.YellowTopCount;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.ChangePhoneActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.unremberpaypwd.UnRemberPayPwdActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.ModificationtimeActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopCountsPresenter;
import com.belvavan.shipper.shipper.pay.alipay.result.PayResult;
import com.belvavan.shipper.shipper.pay.alipay.utils.AlipayUtils;
import com.belvavan.shipper.shipper.pay.allinpay.PaaCreator;
import com.belvavan.shipper.shipper.pay.unionpay.UnionPayUtils;
import com.belvavan.shipper.shipper.pay.walletpay.OfferMoneyDialog;
import com.belvavan.shipper.shipper.pay.wxpay.WXPayUtils;
import com.belvavan.shipper.shipper.utils.AliPayWXPayWalletPayTypeUtil;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.utils.SystemUtil;
import com.belvavan.shipper.shipper.view.AppleDialog;
import com.belvavan.shipper.shipper.view.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付，支付宝支付
 */
public class CashierActivity extends MainActivity<CashierPresenter> implements CashierActivityAble, View.OnClickListener {
    private Context context;
    EditText amountET;
    ScrollListView payTypeLV;
    Button sureBTN;
    PayTypeAdapter adapter;
    private String txnTime = "";//交易时间
    /**
     * Amount the wallet path sends in isStart. Pay mode sets it from the money extra, and the 2020
     * branch overwrites it with the parsed text box.
     */
    private double money;
    private String dangqiantime;//当前的系统时间
    private YellowTopCountsPresenter yellowTopCountPresenter;
    private String s = "";
    /**
     * Stays "-1" when no type extra is given. Its value picks the input rules in the watcher (only
     * "3"), the time check ("1"), the top-count detour ("4") and the lookup key into
     * AliPayWXPayWalletPayTypeUtil.initData().
     */
    private String type = "-1";
    private String whichPayType = "";
    private String unionparam = "";
    private String baoxiantime = "";
    /**
     * Checked by pay before any channel runs. It starts true and only DateCompare changes it, so a
     * failed time check blocks payment until a later check passes.
     */
    private boolean baoxian = true;
    /**
     * Request code for ModificationtimeActivity. onActivityResult takes a new time only when this
     * code comes back with result code 111.
     */
    private static final int REQUEST_CODE = 11;
    private String newout_trad_no = "";//微信订单号，用于查询订单状态
    private double withdrawmoney;
    private String state = "";
    private String usertype;

    /***
     * 重写
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cashier_ac);
    }

    @Override
    protected void init() {
        context = this;
        amountET = findViewById(R.id.cashier_ac_et_amount);
        payTypeLV = findViewById(R.id.cashier_ac_lv_type);
        sureBTN = findViewById(R.id.cashier_ac_btn_sure);
        titleView = findViewById(R.id.cashier_title);
        // Any whichPayType other than recharge or pay is only stored and handed to PayTypeAdapter.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("whichPayType"))) {
            whichPayType = getIntent().getStringExtra("whichPayType");
            if ((getIntent().getStringExtra("whichPayType")).equals("recharge")) {
                titleView.setTitle("充值");
                amountET.setEnabled(true);
            } else if ((getIntent().getStringExtra("whichPayType")).equals("pay")) {
                titleView.setTitle("支付");
                money = getIntent().getDoubleExtra("money", 0);
                // Pay mode shows the fixed amount with two decimals and locks the field, e.g. 12.5
                // is shown as "12.50".
                s = String.format("%.2f", money);
                amountET.setText(s);
                amountET.setEnabled(false);
                sureBTN.setBackgroundResource(R.drawable.shape_circle_btn_blue);
                sureBTN.setClickable(true);
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {//起运时间
            baoxiantime = getIntent().getStringExtra("time");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        // Types "3" and "4" send the signed-in user id as unionparam and ignore any unionparam
        // extra.
        if (type.equals("3") || type.equals("4")) {
            unionparam = SpDataUtils.getUserId(this);
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("unionparam"))) {
                unionparam = getIntent().getStringExtra("unionparam");
            }
        }
        // withdrawmoney is read only when a state extra exists. Otherwise it stays 0.0 and every
        // request sends it as "0.0".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("state"))) {//状态
            state = getIntent().getStringExtra("state");
            withdrawmoney = getIntent().getDoubleExtra("withdrawmoney", 0);

        }
        usertype = "1";//没有传过来
        adapter = new PayTypeAdapter(this, whichPayType);
        payTypeLV.setAdapter(adapter);
        sureBTN.setOnClickListener(this);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        txnTime = formatter.format(curDate);
        yellowTopCountPresenter = new YellowTopCountsPresenter(this);
        // Pay mode starts with the button enabled because its amount is already filled in. An
        // empty field starts disabled.
        if (!TextUtils.isEmpty(amountET.getText().toString())) {
            sureBTN.setEnabled(true);
        } else {
            sureBTN.setEnabled(false);
        }
        amountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only type "3" gets live checks. For other types the button keeps the state set
                // above.
                if (type.equals("3")) {
                    int notLeadingDot;
                    if ((charSequence.toString()).indexOf(".") == 0) {
                        notLeadingDot = 0;
                    } else {
                        notLeadingDot = 1;
                    }
                    ;
                    // The leading-dot test comes first so Double.valueOf never sees a lone ".".
                    // For example, "0" and ".5" disable the button, and "0.5" enables it.
                    if (charSequence.length() > 0 && notLeadingDot != 0 && Double.valueOf(charSequence.toString()) != 0) {
                        sureBTN.setBackgroundResource(R.drawable.shape_circle_btn_blue);
                        sureBTN.setEnabled(true);
                    } else {
                        sureBTN.setBackgroundResource(R.drawable.shape_circle_btn_lightblue);
                        sureBTN.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (type.equals("3")) {
                    String temp = editable.toString();
                    int posDot = temp.indexOf(".");
                    // Inserting "0" fires the watcher again, e.g. ".5" becomes "0.5". This pass
                    // returns and the next one applies the remaining rules.
                    if (posDot == 0) {   //如果第一个就输入点
                        editable.insert(0, "0");
                        return;
                    }
                    if (posDot < 0 && temp != null) { // 当对象不包含任何'.'段位置不改变，并且不为空
                        // Whole numbers are cleaned up here: "00" collapses to "0", "05" loses its
                        // leading zero to become "5", and a sixth character is cut, e.g. "123456"
                        // becomes "12345".
                        if (temp.length() <= 5) { // 整数部分最多5位
                            if (temp.length() > 1) {
                                if (Double.valueOf(temp) == 0) {
                                    editable.delete(1, editable.length());
                                } else if (temp.indexOf("0") == 0) {
                                    editable.delete(0, 1);
                                }
                            }
                            return;
                        } else {
                            editable.delete(5, 6);
                            return;
                        }
                    }
                    // Keeps at most two decimals: "1.234" has its dot at index 1 and three digits
                    // after it, so delete(4, 5) leaves "1.23".
                    if (temp.length() - posDot - 1 > 2) { // 如果 . 后面的文本的长度大于2
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    @Override
    protected CashierPresenter createPresenter() {
        return new CashierPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    /**
     * 支付
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cashier_ac_btn_sure:
                pay(amountET.getText().toString());
                break;
        }
    }

    //比较时间大小
    public void DateCompare(String time1, String time2) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = sdf.parse(time1);
        Date d2 = sdf.parse(time2);
        // Whole minutes from time1 to time2. With 10:00 and 10:15 the gap is 15, so baoxian
        // becomes true. With 10:05 the gap is 5, which blocks payment and opens
        // ModificationtimeActivity. A time2 earlier than time1 gives a negative gap and is blocked
        // too. Parse errors are thrown to the caller.
        long daysBetween = (d2.getTime() - d1.getTime()) / 60000;
        if (daysBetween >= 10) {
            baoxian = true;
        } else {
            baoxian = false;
            showMsg("请在起运时间十分钟前支付");
            Intent intent = new Intent(CashierActivity.this, ModificationtimeActivity.class);
            // The changed time comes back through onActivityResult under REQUEST_CODE.
            intent.putExtra("baoxianid", unionparam);

            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private void pay(String moneys) {
        // The 10000 cap applies only to type "3". Other types pass any amount on.
        if (Double.valueOf(moneys) > 10000 && type.equals("3")) {
            showMsg("金额最大值为10000");
        } else {
            if (type.equals("1")) {
                // Only type "1" checks the time. If parsing fails, the exception is printed and
                // baoxian keeps whatever value it already had.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date curDate = new Date(System.currentTimeMillis());
                dangqiantime = formatter.format(curDate);
                try {
                    DateCompare(dangqiantime, baoxiantime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (baoxian) {
                // Type "4" first requests a top count, and its payment switch runs later in setTop
                // instead of here.
                if (type.equals("4")) {
                    yellowTopCountPresenter.topCount(context, "1");
                } else {
                    // Order numbers are the current millisecond time plus 15 random characters,
                    // and the product text comes from AliPayWXPayWalletPayTypeUtil by type. 2015
                    // starts the wallet flow with a password check, 2019 only shows a toast, and
                    // an unmatched code does nothing.
                    switch (adapter.getPayType()) {
                        case 2015:
                            presenter.idPassward(SpDataUtils.getUserId(this));
                            break;
                        case 2016:
                            //  WXparm
                            presenter.getWXpayParm(StringUtils.appand(String.valueOf(System.currentTimeMillis()), NumberUtils.getRandomString(15)), amountET.getText().toString(), SystemUtil.IP(context), (String) AliPayWXPayWalletPayTypeUtil.initData().get(type), type, usertype, unionparam, SpDataUtils.getUserId(this), String.valueOf(withdrawmoney), state);
                            break;
                        case 2017:
                            presenter.AliPayOrderData(StringUtils.appand(String.valueOf(System.currentTimeMillis()), NumberUtils.getRandomString(15)), (String) AliPayWXPayWalletPayTypeUtil.initData().get(type), amountET.getText().toString(), type, usertype, unionparam, SpDataUtils.getUserId(this), String.valueOf(withdrawmoney), state);

                            break;
                        case 2019:
                            Toast.makeText(this, "暂时没有集成", Toast.LENGTH_SHORT).show();
                            break;
                        case 2020:
                            // money is reparsed from the trimmed text before sending, so "12.50"
                            // goes out as "12.5".
                            money = NumberUtils.stringToDouble(amountET.getText().toString().trim());
                            presenter.allinPay(String.valueOf(money), usertype, SpDataUtils.getUserId(context), type, unionparam, state, String.valueOf(withdrawmoney), (String) AliPayWXPayWalletPayTypeUtil.initData().get(type));
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void idSetPassward() {
        // Asks the user to set a pay password before using the wallet. The set screen opens under
        // request code 0x77, and either button closes the dialog.
        new AppleDialog.Builder(context).setTitle("提示").setMessage("为了您的钱包安全，请先设置您的支付密码。")
                .setLeftButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivityForResult(new Intent(CashierActivity.this, UnRemberPayPwdActivity.class).putExtra("type", "setpaypwd"), 0x77);
                        dialogInterface.dismiss();
                    }
                }).setRightButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    @Override
    public void walletpay() {
        showdialog();
    }


    private void showdialog() {
        // The entered password goes to vertifyPayPwd. The forget link opens ChangePhoneActivity
        // with type forget_paypwd under request code 0x77.
        new OfferMoneyDialog(this, new OfferMoneyDialog.WalletMoneyDialogListener() {
            @Override
            public void confirmClick(String passward) {
                presenter.vertifyPayPwd(SpDataUtils.getUserId(context), passward);
            }

            @Override
            public void startActivity() {
                Intent intent = new Intent(CashierActivity.this, ChangePhoneActivity.class);
                intent.putExtra("type", "forget_paypwd");
                startActivityForResult(intent, 0x77);
            }
        }).show();
    }

    @Override
    public void isStart(boolean start) {
        // Sends the money field, not the text box, so the amount is the pay-mode extra or the last
        // value parsed by the 2020 branch.
        presenter.walletPay(SpDataUtils.getUserId(context), String.valueOf(money), type, unionparam, String.valueOf(withdrawmoney), state);
    }

    @Override
    public void WXparm(Beauty.ResultBean beaty, String out_trad_no) {
        // Stored so onNewIntent can query this order after the WX payment flow delivers a new
        // intent.
        newout_trad_no = out_trad_no;
        WXPayUtils wxPayUtils = new WXPayUtils();
        wxPayUtils.WeChatPay(this, beaty);
    }

    @Override
    public void AliPayData(String sign, String newout_trade_no, String newtotal_fee) {
        AlipayUtils alipayUtils = new AlipayUtils(this);
        alipayUtils.payV2(sign, new AlipayUtils.OnAlipayPayListener() {
            @Override
            public void onPaySuccess(PayResult payResult) {
                // Success and failure both report the raw status, result and memo, with the order
                // number and fee, to the presenter. A cancel is not reported.
                presenter.alireturnMessage(payResult.getResultStatus(), payResult.getResult(), payResult.getMemo(), newout_trade_no, newtotal_fee);

            }

            @Override
            public void onPayFailed(PayResult payResult) {
                presenter.alireturnMessage(payResult.getResultStatus(), payResult.getResult(), payResult.getMemo(), newout_trade_no, newtotal_fee);

            }

            @Override
            public void onCanclePaySuccess(PayResult authResult) {

            }
        });
    }

    @Override
    public void alireturnMessage() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setTn(String s) {
        UnionPayUtils unionPayUtils = new UnionPayUtils();
        // The plugin's outcome arrives in onActivityResult as the pay_result extra.
        unionPayUtils.doStartUnionPayPlugin(this, s);
    }

    /**
     * 微信支付返回后查询订单状态
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with a non-empty msg extra triggers the query, using the order number
        // saved in WXparm and usertype "1". If WXparm never ran, that number is still "".
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("msg"))) {
            intent.getStringExtra("msg");
            presenter.getQueryWXOrderState(newout_trad_no, "1");
        }
    }

    @Override
    public void queryOrderState() {
        showMsg("支付成功");
        ReturnActivity();
    }

    @Override
    public void allinPay(AllinpayEntity result) {
        JSONObject payData = PaaCreator.randomPaa(result);
        // Both values must be stored before startPay, because the 1356 branch of onActivityResult
        // reads them to query the order state.
        orderDatetime = result.getResult().getOrderDatetime();
        payOrderId = result.getResult().getOrderNo();
        APPayAssistEx.startPay(this, payData.toString(), "00", "com.belvavan.shipper");
    }

    @Override
    public void setTop(YellowTopCount yellowTopCount) {
        switch (adapter.getPayType()) {
            case 2015:
                presenter.idPassward(SpDataUtils.getUserId(this));
                break;
            case 2016:
                presenter.getWXpayParm(StringUtils.appand(String.valueOf(System.currentTimeMillis()), NumberUtils.getRandomString(15)), amountET.getText().toString(), SystemUtil.IP(context), (String) AliPayWXPayWalletPayTypeUtil.initData().get(type), type, usertype, unionparam, SpDataUtils.getUserId(this), String.valueOf(withdrawmoney), state);
                break;
            case 2017:
                presenter.AliPayOrderData(StringUtils.appand(String.valueOf(System.currentTimeMillis()), NumberUtils.getRandomString(15)), (String) AliPayWXPayWalletPayTypeUtil.initData().get(type), amountET.getText().toString(), type, usertype, unionparam, SpDataUtils.getUserId(this), String.valueOf(withdrawmoney), state);
                break;
            case 2019:

                Toast.makeText(this, "暂时没有集成", Toast.LENGTH_SHORT).show();
                break;
            case 2020:
                money = NumberUtils.stringToDouble(amountET.getText().toString().trim());
                presenter.allinPay(String.valueOf(money), usertype, SpDataUtils.getUserId(context), type, unionparam, state, String.valueOf(withdrawmoney), (String) AliPayWXPayWalletPayTypeUtil.initData().get(type));
                break;
        }
    }

    /**
     * 银联支付和通联支付的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result returns at once, so neither the time update nor any pay result is handled
        // without data.
        if (data == null) {
            return;
        } else {
            // The new time is used by the next DateCompare when the user taps pay again.
            if (requestCode == REQUEST_CODE && resultCode == 111) {//修改后的起运时间
                baoxiantime = data.getStringExtra("time");
            }
            // Only success finishes the screen. Fail and cancel leave it open for another try.
            if (resultCode == RESULT_OK && !TextUtils.isEmpty(data.getStringExtra("pay_result"))) {
                String str = data.getExtras().getString("pay_result");
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (str.equalsIgnoreCase("success")) {
                    setResult(RESULT_OK);
                    finish();
                } else if (str.equalsIgnoreCase("fail")) {
                } else if (str.equalsIgnoreCase("cancel")) {
                }
            }
        }

        //通联支付的回调
        if (1356 == requestCode) {
            if (data != null) {
                String allinpay_pay_res = null;//支付结果

                // allinpay_pay_res is read first, so a missing payAmount or payTime still leaves
                // it set. Unparseable result text leaves it null and falls to the failure branch.
                try {
                    JSONObject resultJson = new JSONObject(data.getExtras().getString("result"));
                    allinpay_pay_res = resultJson.getString("allinpay_pay_res");
                    resultJson.getString("payAmount");
                    resultJson.getString("payTime");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both branches clear the stored order number and time after use, so a later
                // result cannot reuse them.
                if (allinpay_pay_res != null && allinpay_pay_res.equals("allinpay_pay_success")) {
                    presenter.allinpayGetOrderState(payOrderId, orderDatetime);
                    payOrderId = "";
                    orderDatetime = "";
                } else {
                    payOrderId = "";
                    orderDatetime = "";
                    showMsg("支付失败！");
                }
            }
        }
    }

    /**
     * Set by allinPay and consumed once by the 1356 branch of onActivityResult.
     */
    String payOrderId = null;
    String orderDatetime = null;

    @Override
    public void ReturnActivity() {
        setResult(RESULT_OK);
        finish();
    }
}
