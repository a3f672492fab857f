/*
 * Takes one payment for an order, a wallet top-up, a top placement or a guarantee, through the
 * wallet password dialog, WeChat, payTreasure or UnionPay. init reads the "source" extra once into
 * the source flag and the yellowtop and guarantee strings, and every later branch, callback and
 * result handler switches on those three. The confirm button first checks the current time against
 * baoxiantime through DateCompare. It then either asks YellowTopCountPresenter for a count, whose
 * setTop callback repeats the payment dispatch, or dispatches directly on the selected row.
 * Outcomes return through onNewIntent ("msg" extra), onActivityResult ("pay_result" extra) and
 * presenter callbacks, which post the payment record and open the next screen.
 */
package com.belvavan.shipper.view.mine.myorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.MyOrderPayAdapter;
import com.belvavan.shipper.shipper.entity.YellowPages;
import com.belvavan.shipper.shipper.entity.YellowTopCount;
import com.belvavan.shipper.shipper.entity.YellowPagesListEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;
import com.belvavan.shipper.presenter.mine.MyOrderPayPresenter;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.AppleDialog;
import com.belvavan.shipper.shipper.pay.walletpay.OfferMoneyDialog;
import com.belvavan.shipper.shipper.pay.walletpay.OfferMoneyDialog.WalletMoneyDialogListener;
import com.belvavan.shipper.view.mine.MyOrderPayActivityAble;
import com.belvavan.shipper.view.mine.mywallet.ForgetPayPwdFirstActivity;
import com.belvavan.shipper.view.mine.mywallet.MyWalletActivity;
import com.belvavan.shipper.view.mine.mywallet.SettingPayPassWordActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesActivityAble;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopActivityAble;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopCountPresenter;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopPresenter;
import com.belvavan.shipper.shipper.home.service.guarantee.edit.InsureActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.ModificationtimeActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.mypolicy.MyPolicyActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_myorderpay)
public class MyOrderPayActivity extends MainActivity implements MyOrderPayActivityAble, WalletMoneyDialogListener ,YellowTopActivityAble,YellowPagesActivityAble{

    @ViewInject(R.id.title_myorderpay_bar)
    private ActionBar title_myorderpay_bar;

    @ViewInject(R.id.list_myorderpay_paymethod)
    private ListView list_myorderpay_paymethod;

    @ViewInject(R.id.txt_myorderpay_money)
    private TextView txt_myorderpay_money;

    @ViewInject(R.id.edt_myorderpay_money)
    private EditText edt_myorderpay_money;

    @ViewInject(R.id.btn_myorderpay_queding)
    private Button btn_myorderpay_queding;

    @ViewInject(R.id.txt_pay_tishi)
    private TextView txt_pay_tishi;

    @ViewInject(R.id.linear_pay_tishi)
    private LinearLayout linear_pay_tishi;

    /**
     * Used only by sendError, to send a new top request built from days and moneytv.
     */
    YellowTopPresenter presenter;

    private IWXAPI iwxapi;

    /**
     * Index of the chosen payment row, and row 0 if the user never taps. Its meaning depends on
     * source: in top-up mode 0 is WeChat, 1 payTreasure and 2 UnionPay; otherwise 0 is the wallet,
     * 1 WeChat, 2 payTreasure and 3 UnionPay.
     */
    private int position = 0;

    /**
     * Amount as a decimal. Every gateway call except payTreasure sends Math.round(money * 100).
     * Rounding matters: 0.29 * 100 is 28.999999999999996, which an int cast alone would turn into
     * 28, while Math.round gives 29.
     */
    private double money;

    private Context context;

    private MyOrderPayPresenter myOrderPayPresenter;

    private MyOrderPayAdapter myOrderPayAdapter;

    private String goodsid;

    private OfferMoneyDialog offerMoneyDialog;

    /**
     * Request code for ModificationtimeActivity. onActivityResult matches it to take a new
     * baoxiantime.
     */
    private static final int REQUEST_CODE = 11;

    private ProgressDialog progressDialog = null;

    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPay.
     */
    private final String mMode = "00";

    /**
     * Stays false until getPayPwd runs. While it is false, the wallet row opens noPayPassDialog
     * instead of the password dialog.
     */
    private boolean myWalletPWD = false;

    /**
     * True only when the "source" extra is "topup". It then switches the screen to the free-amount
     * top-up flow.
     */
    private boolean source = false;

    private boolean iWxapi = false;

    /**
     * Either "" or "yellowtop". It starts empty so the equals checks below never run on null.
     */
    private String yellowtop = "";

    private String guarantee="";

    /**
     * When non-empty, paySuccess in guarantee mode opens MyPolicyActivity rather than
     * InsureActivity.
     */
    private String policy="";

    /**
     * Deadline in "yyyy-MM-dd HH:mm" form. If empty, the confirm button skips the time check. A
     * result from ModificationtimeActivity replaces it.
     */
    private String baoxiantime="";

    /**
     * Gates the whole confirm action. It starts true, and only DateCompare changes it, on each
     * confirm press that runs the time check.
     */
    private boolean baoxian=true;

    private String baoxianid="";

    /**
     * days and moneytv stay null if the intent lacks them. sendError then passes days as null and
     * convertToDouble turns moneytv into 0.
     */
    private String days;

    private String moneytv;

    private YellowTopCountPresenter yellowTopCountPresenter;

    /**
     * Counts mimacuowucishu calls. Nothing here resets it, so the third call and every later one
     * open ForgetPayPwdFirstActivity.
     */
    int cishu=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Injection must come before init, because init uses the injected views and an earlier
        // call would hit null fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        // This activity implements both interfaces, so the casts fix which interface type each
        // presenter receives.
        presenter=new YellowTopPresenter((YellowTopActivityAble) this);
        yellowTopCountPresenter=new YellowTopCountPresenter((YellowPagesActivityAble) this);
        linear_pay_tishi.setVisibility(View.GONE);
        // If "source" is missing or has any other value, source stays false and both strings stay
        // "". That is the plain order-payment mode, the fallback case in every branch below.
        if(getIntent().getStringExtra("source")!=null&&getIntent().getStringExtra("source").equals("topup"))
        {
            source=true;
        }else if(getIntent().getStringExtra("source")!=null&&getIntent().getStringExtra("source").equals("yellowtop"))
        {
            source=false;
            yellowtop=getIntent().getStringExtra("source");
        }else if(getIntent().getStringExtra("source")!=null&&getIntent().getStringExtra("source").equals("guarantee")){
            guarantee=getIntent().getStringExtra("source");
            // The optional extras overwrite the defaults only when they are non-empty, so an
            // absent extra leaves the field as "".
            if(!TextUtils.isEmpty(getIntent().getStringExtra("policy"))) {
                policy=getIntent().getStringExtra("policy");
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {
                baoxiantime=getIntent().getStringExtra("time");
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("baoxianid"))) {
                baoxianid=getIntent().getStringExtra("baoxianid");
            }
            source=false;
        }

        if(getIntent().getStringExtra("days")!=null){
            days=getIntent().getStringExtra("days");
        }
        if (getIntent().getStringExtra("moneytv")!=null){
            moneytv=getIntent().getStringExtra("moneytv");
        }
        // Created with this activity as its listener. confirmClick replaces it after each password
        // entry.
        offerMoneyDialog = new OfferMoneyDialog(context, this);
        // Not cancellable by touch or Back, so it stays on screen until hideLoadingCircle
        // dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        iWxapi = iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Guarantee and plain orders share the order-payment title; only top-up and top placement
        // get their own.
        if(source){
            title_myorderpay_bar.setTxt_title("充值");
        }else{
            if (yellowtop.equals("yellowtop")){
                title_myorderpay_bar.setTxt_title("置顶支付");
            }else {
                title_myorderpay_bar.setTxt_title("支付订单");
            }
        }

        title_myorderpay_bar.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // goodsid stays null when absent. It is used only in payWallet for plain orders.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsid"))) {
            goodsid = getIntent().getStringExtra("goodsid");
        }
        // A missing extra gives 0. The display uses double-to-string formatting, so 25 appears as
        // "25.0".
        money = getIntent().getDoubleExtra("money", 0);
        txt_myorderpay_money.setText(money + "");
        // onClick maps row positions to methods differently for each value of source, so the rows
        // this adapter shows must follow that same order.
        myOrderPayAdapter = new MyOrderPayAdapter(context, this,source);
        if(source){
            // In top-up mode the intent amount is dropped. The amount is read from the edit field
            // when the user confirms.
            money=0.0;
            txt_pay_tishi.setText("输入金额");
            txt_myorderpay_money.setVisibility(View.GONE);
            edt_myorderpay_money.setVisibility(View.VISIBLE);
        }else{
            txt_pay_tishi.setText("订单金额");
            txt_myorderpay_money.setVisibility(View.VISIBLE);
            edt_myorderpay_money.setVisibility(View.GONE);
        }
        myOrderPayPresenter = new MyOrderPayPresenter(this);
        // The password check's positive answer comes back through getPayPwd, which enables the
        // wallet row.
        myOrderPayPresenter.judgePayPWD(context, SpUtils.getID(context, "personalid"));
        list_myorderpay_paymethod.setAdapter(myOrderPayAdapter);
        list_myorderpay_paymethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parameter shadows the field, hence the qualified name. The adapter gets the
                // index too and redraws to mark the chosen row.
                MyOrderPayActivity.this.position = position;
                myOrderPayAdapter.setPostition(position);
                myOrderPayAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * xUtils binds this private method to the confirm button during injection.
     */
    @Event(value = {R.id.btn_myorderpay_queding})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_myorderpay_queding:
                if(!TextUtils.isEmpty(baoxiantime))
                {
                    // The current time is formatted with the same minute-level pattern as
                    // DATE_FORMAT, so DateCompare parses both strings the same way.
                    SimpleDateFormat formatter   =   new SimpleDateFormat   ("yyyy-MM-dd HH:mm");
                    Date   curDate   =   new   Date(System.currentTimeMillis());
                    time=formatter.format(curDate);

                    // If parsing fails, the stack trace is printed and baoxian keeps its previous
                    // value.
                    try {
                        DateCompare(time,baoxiantime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When baoxian is false, nothing is paid on this press; DateCompare has already
                // opened the time-change screen.
                if(baoxian) {
                    // Top placement does not pay here: the count request's callback, setTop, does
                    // the dispatch.
                    if (yellowtop.equals("yellowtop")) {
                        yellowTopCountPresenter.topCount(context, "1");
                    } else {
                        if (source) {
                            if(TextUtils.isEmpty(edt_myorderpay_money.getText().toString().trim())){
                                showToast("请输入金额");
                            }else{
                                // The typed text becomes the amount only when the button is
                                // pressed, so edits before then are all picked up.
                                money = NumberUtils.stringToDouble(edt_myorderpay_money.getText().toString().trim());
                                switch (position) {
                                    case 0:
                                        if (iwxapi.isWXAppInstalled()) {
                                            if (iwxapi.isWXAppSupportAPI()) {
                                                myOrderPayPresenter.payWeChat(context, (int) Math.round(money * 100), iwxapi, "示例物流-货币充值");
                                            } else {
                                                showToast("您的微信不支持此项功能");
                                            }
                                        } else {
                                            showToast("您未安装微信");
                                        }
                                        break;
                                    case 1:
                                        // The amount goes as text, e.g. 12.5 becomes "12.5". The
                                        // true flag marks a top-up, and the order branch passes
                                        // false.
                                        myOrderPayPresenter.payTreasure(this, money + "", true);
                                        break;
                                    case 2:
                                        // The field text is parsed again rather than using money.
                                        // For the same text the value is equal, e.g. "8.5" gives
                                        // "850".
                                        myOrderPayPresenter.payUnion(context, (int) Math.round(NumberUtils.stringToDouble(edt_myorderpay_money.getText().toString().trim()) * 100) + "");
                                        break;
                                }
                            }
                        } else {
                            switch (position) {
                                case 0:
                                    // The wallet route first needs a password: the dialog collects
                                    // it and hands it to confirmClick.
                                    if (myWalletPWD) {
                                        offerMoneyDialog.show();
                                    } else {
                                        noPayPassDialog();
                                    }
                                    break;
                                case 1:
                                    if (iwxapi.isWXAppInstalled()) {
                                        if (iwxapi.isWXAppSupportAPI()) {
                                            myOrderPayPresenter.payWeChat(context, (int) Math.round(money * 100), iwxapi, "示例物流-订单支付");
                                        } else {
                                            showToast("您的微信不支持此项功能");
                                        }
                                    } else {
                                        showToast("您未安装微信");
                                    }
                                    break;
                                case 2:
                                    myOrderPayPresenter.payTreasure(this, money + "", false);
                                    break;
                                case 3:
                                    myOrderPayPresenter.payUnion(context, (int) Math.round(money * 100) + "");

                                    break;
                            }
                        }
                    }
                }
                break;
        }
    }
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    private String time ;
    /**
     * Reads both strings as DATE_FORMAT dates and takes date2 minus date1 in whole minutes, where
     * integer division drops the remainder. For example, now 10:00 with baoxiantime 10:09 gives 9,
     * so baoxian turns false; 10:10 gives 10, so it stays true; a past deadline gives a negative
     * number and also fails. A string that does not match the pattern throws, and the caller
     * catches it.
     */
    public void DateCompare(String date1, String date2) throws Exception {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        Date d1 = dateFormat.parse(date1);
        Date d2 = dateFormat.parse(date2);

        // 毫秒差换算为分钟
        long diff = (d2.getTime() - d1.getTime()) / (long) (60 * 1000);

        if(diff>=10){
            baoxian=true;
        }else{
            baoxian=false;
            ControlsToast.show(context,"请在起运时间十分钟前支付");
            // The new time comes back in onActivityResult. baoxian stays false until the next
            // confirm press runs this check again.
            Intent intent=new Intent(this, ModificationtimeActivity.class);
            intent.putExtra("baoxianid",baoxianid);
            startActivityForResult(intent,REQUEST_CODE);
        }

    }
    private void noPayPassDialog() {
        new AppleDialog.Builder(context).setTitle("提示").setMessage("您还未设置支付密码,去设置").setLeftButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Request 152 returns to onActivityResult, which asks for the password status
                // again whatever the result code, so a newly set password enables the wallet row.
                startActivityForResult(new Intent(MyOrderPayActivity.this.context, SettingPayPassWordActivity.class).putExtra("settingpay", "myorder"), 152);
                dialog.dismiss();
            }
        }).setRightButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("msg"))) {
                String msg = intent.getStringExtra("msg");
                hideLoadingCircle();
                if (msg.equals("支付成功！")) {
                    zhifuchenggong();
                    if (source) {
                        myOrderPayPresenter.postTopUp(context, SpUtils.getID(context, "personalid"), edt_myorderpay_money.getText().toString().trim());
                    } else if (!yellowtop.equals("yellowtop") && !guarantee.equals("guarantee")) {
                        setWalletOrderSuccess("1");
                    }
                } else {
                    sendError();
                }
            }
        }
    }


    @Override
    public void showToast(String value) {
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendEntity(YellowPages entity) {

    }

    @Override
    public void sendEntityinfo(YellowPages entity) {

    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check makes repeated hide calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void sendEntityError() {

    }

    @Override
    public void setTop(YellowTopCount count) {
        if (source) {
            if(TextUtils.isEmpty(edt_myorderpay_money.getText().toString().trim())){
                showToast("请输入金额");
            }else{
                money = NumberUtils.stringToDouble(edt_myorderpay_money.getText().toString().trim());
                switch (position) {
                    case 0:
                        if (iwxapi.isWXAppInstalled()) {
                            if (iwxapi.isWXAppSupportAPI()) {
                                myOrderPayPresenter.payWeChat(context, (int) Math.round(money * 100), iwxapi, "示例物流-货币充值");
                            } else {
                                showToast("您的微信不支持此项功能");
                            }
                        } else {
                            showToast("您未安装微信");
                        }
                        break;
                    case 1:
                        myOrderPayPresenter.payTreasure(this, money + "", true);
                        break;
                    case 2:
                        myOrderPayPresenter.payUnion(context, (int) Math.round(NumberUtils.stringToDouble(edt_myorderpay_money.getText().toString().trim()) * 100) + "");
                        break;
                }
            }
        } else {
            switch (position) {
                case 0:
                    if (myWalletPWD) {
                        offerMoneyDialog.show();
                    } else {
                        noPayPassDialog();
                    }
                    break;
                case 1:
                    if (iwxapi.isWXAppInstalled()) {
                        if (iwxapi.isWXAppSupportAPI()) {
                            myOrderPayPresenter.payWeChat(context, (int) Math.round(money * 100), iwxapi, "示例物流-订单支付");
                        } else {
                            showToast("您的微信不支持此项功能");
                        }
                    } else {
                        showToast("您未安装微信");
                    }
                    break;
                case 2:
                    myOrderPayPresenter.payTreasure(this, money + "", false);
                    break;
                case 3:
                    myOrderPayPresenter.payUnion(context, (int) Math.round(money * 100) + "");

                    break;
            }
        }

    }

    @Override
    public void showUnderReview() {

    }

    @Override
    public void showReviewFailed() {

    }

    @Override
    public void startYellowPageEdit() {

    }

    @Override
    public void showOffline() {

    }

    @Override
    public void getState(String state) {

    }

    @Override
    public void paySuccess() {
        if(yellowtop.equals("yellowtop")) {

            Intent intent = new Intent(MyOrderPayActivity.this, YellowTopActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }else if(guarantee.equals("guarantee")){
            if(!TextUtils.isEmpty(policy)) {
                Intent intent = new Intent(MyOrderPayActivity.this, MyPolicyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }else{
                Intent intent = new Intent(MyOrderPayActivity.this,
                        InsureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }else{
            Intent intent=new Intent();
            intent.setClass(MyOrderPayActivity.this, MenuActivity.class);
            intent.putExtra("pay", "paysuccess");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void sendError() {
        if(yellowtop.equals("yellowtop")) {
            presenter.setDays(days);
            presenter.setMoney(convertToDouble(moneytv,0));
            presenter.toTop(this, "1");
        }
    }

    /**
     * Returns defaultValue for null, empty or unparsable text. For example, "abc" with default 0
     * gives 0.0, and "30" gives 30.0.
     */
    public static double convertToDouble(String number, double defaultValue) {
        if (!TextUtils.isEmpty(number)) {
            try {
                return Double.parseDouble(number);
            } catch (Exception e) {

            }
        }
        return defaultValue;
    }

    @Override
    public void topUpSuccess() {
        Intent intent = new Intent();
        intent.setClass(MyOrderPayActivity.this, MyWalletActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);


    }

    @Override
    public void payError() {

    }

    @Override
    public void setUnionOrder(String TN) {
        UPPayAssistEx.startPay(context, null, null, TN, mMode);
    }

    @Override
    public void setWalletOrderSuccess(String source) {
        offerMoneyDialog.dismiss();
        if (!this.source) {
            if (yellowtop.equals("yellowtop")) {
                myOrderPayPresenter.payment(context, SpUtils.getID(context, "personalid"), (int) Math.round(money * 100) + "", "11", "0");
            } else {
                if(guarantee.equals("guarantee")){
                    myOrderPayPresenter.payment(context, SpUtils.getID(context, "personalid"), (int) Math.round(money * 100) + "", "9", "0");
                }else {
                    myOrderPayPresenter.payWallet(context, money, goodsid, source);
                }
            }
        }
    }

    @Override
    public void setTopUp() {
        myOrderPayPresenter.postTopUp(context, SpUtils.getID(context, "personalid"), edt_myorderpay_money.getText().toString().trim());

    }

    @Override
    public void getPayPwd() {
        myWalletPWD = true;
    }

    /**
     * 支付回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==REQUEST_CODE){
            if(resultCode==111){
                if(!TextUtils.isEmpty(data.getStringExtra("time"))) {
                    baoxiantime=data.getStringExtra("time");
                }
            }
        }else if (requestCode == 152) {
            myOrderPayPresenter.judgePayPWD(context, SpUtils.getID(context, "personalid"));
        }
        if (data == null) {
            return;
        }

        String str = data.getExtras().getString("pay_result");
        data.getExtras().getString("result_data");
        hideLoadingCircle();
        if (!TextUtils.isEmpty(str)) {
            String msg = "";
            // On success, top-up posts the typed amount through setTopUp. Other modes show a
            // toast, then either record payment through zhifuchenggong or, for plain orders, go on
            // to setWalletOrderSuccess.
            if (str.equalsIgnoreCase("success")) {
                if (source) {
                    setTopUp();
                } else {
                    msg = "支付成功";
                    showToast(msg);
                    if (yellowtop.equals("yellowtop")) {
                        zhifuchenggong();

                    } else if(guarantee.equals("guarantee")){
                        zhifuchenggong();
                    }else {
                        setWalletOrderSuccess("1");
                    }
                }
            } else if (str.equalsIgnoreCase("fail")) {
                // Failure and cancel give feedback only outside top-up mode, and the sendError
                // that follows acts only for top placement.
                if (!source) {
                    msg = "支付失败";
                    showToast(msg);
                    sendError();
                }
            } else if (str.equalsIgnoreCase("cancel")) {
                if (!source) {
                    msg = "您取消了订单支付";
                    showToast(msg);
                    sendError();
                }
            }
        }
    }
    @Override
    public void mimacuowucishu() {
        cishu++;
        if(cishu>=3){
            Intent intent=new Intent(this, ForgetPayPwdFirstActivity.class);
            intent.putExtra("start","start");
            startActivity(intent);
        }
    }

    @Override
    public void zhifuchenggong() {
        if(yellowtop.equals("yellowtop")) {
            myOrderPayPresenter.payment(context, SpUtils.getID(context, "personalid"), (int) Math.round(money * 100) + "", "11", "1");
        }else if(guarantee.equals("guarantee")){
            myOrderPayPresenter.payment(context, SpUtils.getID(context, "personalid"), (int) Math.round(money * 100) + "", "9", "1");
        }
    }

    @Override
    public void confirmClick(String money) {
        // the program's OfferMoneyDialog takes one password; the next entry gets a fresh one
        offerMoneyDialog = new OfferMoneyDialog(context, this);
        // The parameter called money holds the password typed in the dialog, not the amount. Only
        // its MD5 hash is sent, and the money field is left unchanged.
        myOrderPayPresenter.jedgePayPWDQ(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(money));
    }

    @Override
    public void startActivity() {
        Intent intent = new Intent(this, ForgetPayPwdFirstActivity.class);
        intent.putExtra("start", "start");
        startActivity(intent);
    }

    @Override
    public void setResultFinish() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String hint) {
        showLoading();
    }

    @Override
    public XRecyclerView getCarlistXRV() {
        return null;
    }

    @Override
    public void startDetailsActivity(YellowPagesListEntity.ResultBean.DataBean yellowPagesListEntity) {

    }

    @Override
    public void setNoData() {

    }

    @Override
    public void setData() {

    }

    @Override
    public void setRefresh() {

    }
}
