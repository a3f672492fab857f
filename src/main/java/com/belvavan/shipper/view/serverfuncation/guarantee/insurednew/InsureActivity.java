/*
 * Collects a cargo insurance application, prices it and submits it. The intent's Guarantee
 * supplies a code; biaodiPresenter loads subjects into SetBiaodi. Picking a subject makes
 * chanpinPresenter load products into SetChanpin, and a product sets the codes, rate, minimum
 * amount and declaration URL. bijiao recomputes the premium whenever the amount or the product
 * changes. The confirm button checks the visible fields, then getInfo sends everything through
 * insurePresenter. setInfo builds a payment intent and passes it to identityPresenter, which can
 * call showNoIdCardDialog. SetBiaodi must run before the subject dialog, and SetChanpin before the
 * product dialog, because those dialogs read the arrays these callbacks build.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.BiaodiEntity;
import com.belvavan.shipper.entity.ChanpinEntity;
import com.belvavan.shipper.entity.Guarantee;
import com.belvavan.shipper.entity.PolicyEntity;
import com.belvavan.shipper.presenter.mine.IdentityPresenter;
import com.belvavan.shipper.presenter.mine.IdentityPresenterAble;
import com.belvavan.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.controls.LimitEditText;
import com.belvavan.shipper.view.controls.MyDialog;
import com.belvavan.shipper.view.loginregister.certification.CardActivity;
import com.belvavan.shipper.view.mine.myorder.MyOrderPayActivity;
import com.belvavan.shipper.view.selecttruck.ProvinceActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils binds the layout here and fills the ViewInject fields when onCreate calls
 * x.view().inject. The activity is the callback target for the presenters built in init, which
 * call SetBiaodi, SetChanpin, setInfo, StartActivity and showNoIdCardDialog.
 */
@ContentView(R.layout.activity_insure)
public class InsureActivity extends MainActivity implements InsureActivityAble, IdentityPresenterAble {
    @ViewInject(R.id.title_insure_bar)
    private ActionBar title_insure_bar;
    @ViewInject(R.id.tv_mudidi)
    private TextView tv_mudidi;
    @ViewInject(R.id.tv_zhongzhuandi)
    private TextView tv_zhongzhuandi;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_qishidi)
    private TextView tv_qishidi;
    @ViewInject(R.id.tv_chanpin)
    private TextView tv_chanpin;
    @ViewInject(R.id.tv_feilu)
    private TextView tv_feilu;
    @ViewInject(R.id.tv_zuixiaojine)
    private TextView tv_zuixiaojine;
    @ViewInject(R.id.tv_moneyy)
    private TextView tv_moneyy;
    @ViewInject(R.id.tv_huowuleibie)
    private TextView tv_huowuleibie;
    @ViewInject(R.id.tv_baozhuangfangshi)
    private TextView tv_baozhuangfangshi;
    @ViewInject(R.id.tv_yunshufangshi)
    private TextView tv_yunshufangshi;
    @ViewInject(R.id.tv_zhuangzaifangshi)
    private TextView tv_zhuangzaifangshi;
    @ViewInject(R.id.tv_biaodexuanze)
    private TextView tv_biaodexuanze;
    @ViewInject(R.id.ll_huowuleibie)
    private LinearLayout ll_huowuleibie;
    @ViewInject(R.id.ll_baozhuangfangshi)
    private LinearLayout ll_baozhuangfangshi;
    @ViewInject(R.id.ll_shuliangbaozhuang)
    private LinearLayout ll_shuliangbaozhuang;
    @ViewInject(R.id.ll_yunshufanghsi)
    private LinearLayout ll_yunshufanghsi;
    @ViewInject(R.id.et_toubaoren)
    private LimitEditText et_toubaoren;
    private CalendarView calendar_date;
    /**
     * Set from the "InfoList" extra in init. Its code starts the subject request and its name
     * becomes the title. It stays null when the extra is absent.
     */
    private Guarantee.ResultBean guarantee;
    private AffirmPresenter affirmPresenter;
    private BiaodiPresenter biaodiPresenter;
    private InsurePresenter insurePresenter;
    /**
     * The last subject reply. Its result list shares indexes with single_list, so the subject
     * dialog uses the clicked position to read the matching code.
     */
    private BiaodiEntity biaodientity;
    private ChanpinPresenter chanpinPresenter;
    /**
     * The last product reply. Its result list shares indexes with chanpinlist, so the product
     * dialog uses the clicked index to read codes, rate, minimum and declaration path.
     */
    private ChanpinEntity chanpinentity;
    private IdentityPresenter identityPresenter;
    private int biaode;
    /**
     * The picked time formatted as "yyyy-MM-dd HH:mm". DateCompare copies it to tv_date only when
     * it is at least 15 minutes ahead.
     */
    private String datee;
    private String time;
    /**
     * The two codes below come from the chosen product, or from the first product by default.
     * SetChanpin sets them to null when the product list is empty. Both go first into
     * insurePresenter.getInfos.
     */
    private String externalCode;
    private String productCode;
    @ViewInject(R.id.ll_chanpinxuanze)
    private LinearLayout ll_chanpinxuanze;
    @ViewInject(R.id.ll_qishidi)
    private LinearLayout ll_qishidi;
    @ViewInject(R.id.ll_mudidi)
    private LinearLayout ll_mudidi;
    @ViewInject(R.id.ll_zhongzhuandi)
    private LinearLayout ll_zhongzhuandi;
    @ViewInject(R.id.ll_data)
    private LinearLayout ll_data;
    @ViewInject(R.id.ll_zhuangzaifangshi)
    private LinearLayout ll_zhuangzaifangshi;
    @ViewInject(R.id.et_huowumingcheng)
    private LimitEditText et_huowumingcheng;
    @ViewInject(R.id.et_shuliangbaozhuang)
    private LimitEditText et_shuliangbaozhuang;
    @ViewInject(R.id.et_yunshugongju)
    private LimitEditText et_yunshugongju;
    @ViewInject(R.id.et_jine)
    private LimitEditText et_jine;
    @ViewInject(R.id.etdingdanhao)
    private LimitEditText etdingdanhao;
    @ViewInject(R.id.et_beibaoren)
    private LimitEditText et_beibaoren;
    @ViewInject(R.id.ll_shenmingxinxi)
    private LinearLayout ll_shenmingxinxi;
    @ViewInject(R.id.ll_biaodexuanze)
    private LinearLayout ll_biaodexuanze;
    @ViewInject(R.id.btn_determinee)
    private Button btn_determinee;
    @ViewInject(R.id.et_toubaoren_phone)
    private EditText et_toubaoren_phone;
    private Context context = this;
    /**
     * The three request codes below tag the ProvinceActivity launches, so onActivityResult knows
     * which place was picked.
     */
    private final int QISHI_CITY = 1039;
    private final int MUDIDI_CITY = 1040;
    private final int ZHONGZHUANG_CITY = 1041;
    /**
     * The three place strings below are kept exactly as ProvinceActivity returns them, including
     * any '|' separators, and are sent that way. The labels show them with '|' removed.
     * zhongzhuandi may still be null at submit, because getInfo never checks it.
     */
    private String shifadi;
    private String mudidi;
    private String zhongzhuandi;
    /**
     * A percent string taken from the product's getRate(). bijiao drops its last character and
     * parses the rest, so "0.35%" becomes 0.35. The default "0.00%" makes the computed premium 0.
     */
    private String feilu = "0.00%";
    /**
     * Both arrays below stay null until SetBiaodi or SetChanpin builds them from a server reply.
     */
    String[] single_list;
    String[] chanpinlist;
    /**
     * The four option arrays below are fixed. Their first entries are the defaults that init and
     * the subject dialog write into the matching labels.
     */
    String[] huowuleibielist = {"机械设备类", "粮谷类", "动植物油脂", "饲料类", "农产品土畜产类", "轻工品类", "纺织品", "矿产类", "五金类", "非食用油", "工艺品类", "电子产品", "化工品类", "木材造纸"};
    String[] baozhuangfangshilist = {"裸装", "托盘", "桶装", "袋装", "散装", "纸箱", "木箱"};
    String[] yunshufangshilist = {"汽运", "水运", "联运", "空运", "铁路"};
    String[] zhuangzaifangshilist = {"非集装箱", "集装箱", "箱式货车"};
    private final int PAY_GUARANTEE_CODE = 0x67;
    /**
     * The policy id returned in setInfo. onNewIntent passes it to affirmPresenter, so it is null
     * if no policy was created yet.
     */
    private String chanpinId;
    /**
     * The declaration page URL of the chosen product. It stays empty until a product is set, and
     * while empty the declaration row only shows a toast.
     */
    private String shenmingxinxi = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before init, because init reads the injected views.
        x.view().inject(this);
        init();
    }

    /**
     * 初始化控件
     */
    private void init( ) {

        title_insure_bar.setTxt_back("");
        title_insure_bar.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These defaults equal the first entry of each option array, so the default subject layout
        // starts with every optional row filled.
        tv_huowuleibie.setText("机械设备类");
        tv_baozhuangfangshi.setText("裸装");
        tv_yunshufangshi.setText("汽运");
        tv_zhuangzaifangshi.setText("非集装箱");
        biaodiPresenter = new BiaodiPresenter(this);
        chanpinPresenter = new ChanpinPresenter(this);
        insurePresenter = new InsurePresenter(this);
        affirmPresenter = new AffirmPresenter(this);
        identityPresenter = new IdentityPresenter(this);
        // Subjects load only when the Guarantee extra is present. Without it single_list stays
        // null.
        if (getIntent().getSerializableExtra("InfoList") != null) {
            guarantee = (Guarantee.ResultBean) getIntent().getSerializableExtra("InfoList");
            biaodiPresenter.getCarousel(guarantee.getCode(), "");
            title_insure_bar.setTxt_title(guarantee.getName());
        }
        // Every edit of the amount reruns bijiao, so the premium label follows the input as it is
        // typed.
        et_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bijiao();
            }
        });
    }

    /**
     * Computes the premium as amount times rate divided by 100, rounded to two decimals, and shows
     * the larger of that and the product minimum. Example: rate "0.35%", amount "10000", minimum
     * "50" gives 0.35*10000/100 = 35.0. That is below 50, so tv_moneyy shows "50.0". An empty
     * amount counts as 0, so the minimum is shown.
     */
    private void bijiao( ) {
        Double d = 0.0;
        if (feilu != null) {
            // Removes the trailing percent sign before parsing, which is why feilu must end with
            // exactly one extra character.
            String ss = (String) feilu.subSequence(0, feilu.length() - 1);
            d = Double.valueOf(ss);
        }
        //保险金额
        Double sd = StringtoDouble(et_jine.getText().toString().trim());

        // The "###.00" pattern keeps two fraction digits, and format rounds half-even. For
        // example, 0.35*1234.5/100 = 4.32075 becomes "4.32", which is then parsed back to a
        // double.
        DecimalFormat df = new DecimalFormat("###.00");
        double dd = new Double(df.format(d * sd / 100));

        // The premium shown is the higher of the computed amount and the product minimum. So a
        // small insured amount still costs the minimum.
        if (tv_zuixiaojine.getText() != null) {
            double ddd = Double.valueOf(tv_zuixiaojine.getText().toString());
            if (dd > ddd)
                tv_moneyy.setText(Double.toString(dd));
            else
                tv_moneyy.setText(Double.toString(ddd));
        } else
            tv_moneyy.setText(Double.toString(dd));

    }

    /**
     * 获取当前Activity所有事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is examined. The event is always passed on, so taps still reach their
        // views after the keyboard hides.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        // Only a focused EditText can trigger hiding. The touch point is compared with the view's
        // window rectangle, and the comparisons are strict, so a touch exactly on an edge counts
        // as outside. Any other focus, or none, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void HideSoftInput(IBinder token) {
        // A null token (no focused view) skips the call. HIDE_NOT_ALWAYS leaves a keyboard open
        // when the user opened it explicitly.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * xUtils registers this method as the click handler for every listed id. The switch routes
     * each click by view id.
     */
    @Event({R.id.ll_biaodexuanze, R.id.ll_chanpinxuanze, R.id.ll_shenmingxinxi, R.id.ll_huowuleibie, R.id.ll_baozhuangfangshi, R.id.ll_yunshufanghsi, R.id.ll_zhuangzaifangshi, R.id.ll_qishidi, R.id.ll_mudidi, R.id.ll_zhongzhuandi, R.id.ll_data, R.id.btn_determinee})
    private void getEvent(View view) {
        Intent intent = null;
        switch (view.getId()) {
            //标的
            case R.id.ll_biaodexuanze:
                showSingleChoiceDialog();
                break;
            //产品选择
            case R.id.ll_chanpinxuanze:
                // Products are listed only after a subject is chosen, because chanpinlist is built
                // in SetChanpin, which runs after a subject choice.
                if (!TextUtils.isEmpty(tv_biaodexuanze.getText().toString())) {
                    showChanpinDialog();
                } else
                    showToast("请先选择标的");
                break;
            //声明信息
            case R.id.ll_shenmingxinxi:
                // The declaration page opens only when a product has supplied a URL. The product
                // name goes along as the title extra.
                if (!TextUtils.isEmpty(shenmingxinxi)) {
                    intent = new Intent(this, ShenmingxinxiActivity.class);
                    intent.putExtra("name", tv_chanpin.getText().toString().trim());
                    intent.putExtra("webview", shenmingxinxi);
                    startActivity(intent);
                } else
                    showToast("请先选择产品信息");
                break;
            case R.id.ll_huowuleibie:
                showHuowuleibieDialog();
                break;
            case R.id.ll_baozhuangfangshi:
                showBaozhuangfangshiDialog();
                break;
            case R.id.ll_yunshufanghsi:
                showYunshufangshiDialog();
                break;
            case R.id.ll_zhuangzaifangshi:
                showZhuangzaifangshiDialog();
                break;
            case R.id.ll_qishidi:
                // ProvinceActivity gets "start" = "03" for the start place. The destination and
                // transit launches below use "04", and only the request code tells them apart on
                // return.
                intent = new Intent(this, ProvinceActivity.class);
                intent.putExtra("start", "03");
                startActivityForResult(intent, QISHI_CITY);
                break;
            case R.id.ll_mudidi:
                intent = new Intent(this, ProvinceActivity.class);
                intent.putExtra("start", "04");
                startActivityForResult(intent, MUDIDI_CITY);
                break;
            case R.id.ll_zhongzhuandi:
                intent = new Intent(this, ProvinceActivity.class);
                intent.putExtra("start", "04");
                startActivityForResult(intent, ZHONGZHUANG_CITY);
                break;
            case R.id.ll_data:
                // The picker shows year, month, day, hour and minute with no seconds, cannot be
                // dismissed by tapping outside, and uses cyclic wheels.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // datee is set before the comparison because DateCompare copies it into
                        // tv_date on success.
                        datee = ConverToString(date);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                        time = formatter.format(curDate);
                        try {
                            // The current time and the picked time are both formatted to minute
                            // precision before comparing. A parse failure is only printed, and
                            // tv_date keeps its old value.
                            DateCompare(time, ConverToString(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                })
                        .setContentSize(18)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setTitleSize(20)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .build();
                // The picker opens at the current time.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.btn_determinee:
                // Required fields are checked first: subject, an enabled product row, insured
                // party, phone and its format, and beneficiary. The optional rows are then checked
                // only when the subject dialog left them visible. The first failure shows a toast
                // and stops. getInfo runs only at the ends of this chain.
                if (TextUtils.isEmpty(tv_biaodexuanze.getText()))
                    showToast("请选择标的选择");
                else if (TextUtils.isEmpty(tv_chanpin.getText()) || !ll_chanpinxuanze.isEnabled())
                    showToast("请选择产品");
                else if (TextUtils.isEmpty(et_toubaoren.getText()))
                    showToast("请填写投保人信息");
                else if (TextUtils.isEmpty(et_toubaoren_phone.getText()))
                    showToast("请填写投保人电话");
                else if (!isMobileNO(et_toubaoren_phone.getText().toString()))
                    showToast("投保人电话错误,请重新输入");
                else if (TextUtils.isEmpty(et_beibaoren.getText()))
                    showToast("请填写被保人信息");
                else if (ll_huowuleibie.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tv_huowuleibie.getText()))
                        showToast("请选择货物类别");
                    else if (TextUtils.isEmpty(et_huowumingcheng.getText()))
                        showToast("请填写货物名称");
                    else if (ll_shuliangbaozhuang.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(et_shuliangbaozhuang.getText()))
                            showToast("请填写数量包装");
                        else if (ll_baozhuangfangshi.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(tv_baozhuangfangshi.getText()))
                                showToast("请选择包装方式");
                            else if (ll_yunshufanghsi.getVisibility() == View.VISIBLE) {
                                if (TextUtils.isEmpty(tv_yunshufangshi.getText()))
                                    showToast("请选择运输方式");
                                else if (ll_zhuangzaifangshi.getVisibility() == View.VISIBLE) {
                                    getInfo();
                                }
                            }
                        }
                    }
                } else if (TextUtils.isEmpty(et_huowumingcheng.getText()))
                    showToast("请填写货物名称");
                else if (ll_shuliangbaozhuang.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(et_shuliangbaozhuang.getText()))
                        showToast("请填写数量包装");
                    else if (ll_baozhuangfangshi.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tv_baozhuangfangshi.getText()))
                            showToast("请选择包装方式");
                        else if (ll_yunshufanghsi.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(tv_yunshufangshi.getText()))
                                showToast("请选择运输方式");
                            else if (ll_zhuangzaifangshi.getVisibility() == View.VISIBLE) {
                                if (TextUtils.isEmpty(tv_zhuangzaifangshi.getText()))
                                    showToast("请选择装载方式");
                                else
                                    getInfo();
                            } else
                                getInfo();
                        } else
                            getInfo();
                    } else if (ll_yunshufanghsi.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tv_yunshufangshi.getText()))
                            showToast("请选择运输方式");
                        else if (ll_zhuangzaifangshi.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(tv_zhuangzaifangshi.getText()))
                                showToast("请选择装载方式");
                            else
                                getInfo();
                        } else
                            getInfo();
                    } else
                        getInfo();
                } else if (ll_baozhuangfangshi.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tv_baozhuangfangshi.getText()))
                        showToast("请选择包装方式");
                    else if (ll_yunshufanghsi.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tv_yunshufangshi.getText()))
                            showToast("请选择运输方式");
                        else if (ll_zhuangzaifangshi.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(tv_zhuangzaifangshi.getText()))
                                showToast("请选择装载方式");
                            else
                                getInfo();
                        } else
                            getInfo();
                    }
                } else if (ll_yunshufanghsi.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tv_yunshufangshi.getText()))
                        showToast("请选择运输方式");
                    else if (ll_zhuangzaifangshi.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tv_zhuangzaifangshi.getText()))
                            showToast("请选择装载方式");
                        else
                            getInfo();
                    }
                } else if (ll_zhuangzaifangshi.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tv_zhuangzaifangshi.getText()))
                        showToast("请选择装载方式");
                    else
                        getInfo();
                } else
                    getInfo();
                break;
        }

    }


    /**
     * Runs the checks shared by every layout: start place, destination, date, order number and
     * amount. The amount must parse as an integer of at least 1000, so "999" only shows a toast
     * and "1000" passes. The transit place is not checked. When every check passes, it sends the
     * raw place strings, feilu, the minimum and premium label texts, the "personalid" read through
     * SpUtils, and the phone.
     */
    public void getInfo( ) {
        if (TextUtils.isEmpty(shifadi))
            showToast("请选择起运地");
        else if (TextUtils.isEmpty(mudidi))
            showToast("请选择目的地");
        else if (TextUtils.isEmpty(tv_date.getText()))
            showToast("请选择起运日期");
        else if (TextUtils.isEmpty(etdingdanhao.getText()))
            showToast("请填写订单号");
        else if (TextUtils.isEmpty(et_jine.getText().toString()))
            showToast("请填写保险金额");
        else if (Integer.parseInt(et_jine.getText().toString()) < 1000)
            showToast("请填写保险金额,保险金额不能小于1000");
        else
            insurePresenter.getInfos(externalCode, productCode, et_toubaoren.getText().toString().trim(), et_beibaoren.getText().toString().trim(), tv_huowuleibie.getText().toString().trim(), et_huowumingcheng.getText().toString().trim(), et_shuliangbaozhuang.getText().toString().trim(), tv_baozhuangfangshi.getText().toString().trim(), tv_yunshufangshi.getText().toString().trim(), tv_zhuangzaifangshi.getText().toString().trim(), shifadi, mudidi, zhongzhuandi, tv_date.getText().toString().trim(), etdingdanhao.getText().toString().trim(), et_yunshugongju.getText().toString().trim(), et_jine.getText().toString().trim(), feilu, tv_zuixiaojine.getText().toString().trim(), tv_moneyy.getText().toString().trim(), SpUtils.getID(context, "personalid"), et_toubaoren_phone.getText().toString().trim());
    }

    /**
     * Both strings use minute precision. The difference is divided into whole minutes, truncating
     * toward zero. With now at 10:00, 10:15 gives 15 and is accepted, 10:14 gives 14 and is
     * refused. A past time gives a negative value and is also refused.
     */
    public void DateCompare(String s1, String s2) throws Exception {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = sdf.parse(s1);
        Date d2 = sdf.parse(s2);
        if (((d2.getTime() - d1.getTime()) / (1000 * 60)) >= 15) {
            tv_date.setText(datee);
        } else {
            ControlsToast.show(context, "请选择当前时间15分钟之后的时间");
        }
    }

    /**
     * 时间转换
     */
    public static String ConverToString(Date date) {
        // Uses the same "yyyy-MM-dd HH:mm" pattern that DateCompare parses, so the two stay
        // compatible.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }


    public static boolean isMobileNO(String mobiles) {
        // matches requires the whole string to fit: 11 digits, a leading 1, then a digit from 3 to
        // 9. "13812345678" passes, "12812345678" fails. Empty input returns false before the
        // match.
        String telRegex = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 标的选择
     */
    private void showSingleChoiceDialog( ) {
        // Lists single_list as filled by SetBiaodi. The clicked index i also indexes
        // biaodientity's result, so the two must come from the same reply.
        AlertDialog singleChoiceDialog = new AlertDialog.Builder(new ContextThemeWrapper(InsureActivity.this, R.style.YellowPagesDialog))
                .setSingleChoiceItems(single_list, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (biaodientity.getResult().get(i).getCode() != null) {
                            // Requests products for the chosen subject. The reply arrives in
                            // SetChanpin, which replaces the product, rate and minimum.
                            chanpinPresenter.getCarousel(biaodientity.getResult().get(i).getCode(), "");
                        }
                        tv_biaodexuanze.setText(single_list[i]);
                        dialogInterface.dismiss();

                        // The subject name picks which optional rows are shown. Hidden rows get
                        // empty text, so getInfos sends empty strings for them. Shown rows get the
                        // first option as default. For example, "果蔬保险" keeps only quantity and
                        // loading, and loading resets to "非集装箱".
                        if (single_list[i].equals("轿运保险")) {
                            ll_huowuleibie.setVisibility(View.GONE);
                            ll_yunshufanghsi.setVisibility(View.GONE);
                            ll_zhuangzaifangshi.setVisibility(View.GONE);
                            ll_baozhuangfangshi.setVisibility(View.GONE);
                            tv_huowuleibie.setText("");
                            tv_baozhuangfangshi.setText("");
                            tv_yunshufangshi.setText("");
                            tv_zhuangzaifangshi.setText("");
                        } else if (single_list[i].equals("果蔬保险")) {
                            ll_huowuleibie.setVisibility(View.GONE);
                            ll_baozhuangfangshi.setVisibility(View.GONE);
                            ll_yunshufanghsi.setVisibility(View.GONE);
                            ll_shuliangbaozhuang.setVisibility(View.VISIBLE);
                            ll_zhuangzaifangshi.setVisibility(View.VISIBLE);
                            tv_baozhuangfangshi.setText("");
                            tv_huowuleibie.setText("");
                            tv_yunshufangshi.setText("");
                            tv_zhuangzaifangshi.setText("非集装箱");
                        } else if (single_list[i].equals("易碎品") || single_list[i].equals("红枣保险") || single_list[i].equals("棉类保险")) {
                            ll_huowuleibie.setVisibility(View.GONE);
                            ll_shuliangbaozhuang.setVisibility(View.VISIBLE);
                            ll_yunshufanghsi.setVisibility(View.VISIBLE);
                            ll_zhuangzaifangshi.setVisibility(View.VISIBLE);
                            ll_baozhuangfangshi.setVisibility(View.VISIBLE);

                            tv_huowuleibie.setText("");
                            tv_baozhuangfangshi.setText("裸装");
                            tv_yunshufangshi.setText("汽运");
                            tv_zhuangzaifangshi.setText("非集装箱");
                        } else {
                            ll_huowuleibie.setVisibility(View.VISIBLE);
                            ll_shuliangbaozhuang.setVisibility(View.VISIBLE);
                            ll_yunshufanghsi.setVisibility(View.VISIBLE);
                            ll_zhuangzaifangshi.setVisibility(View.VISIBLE);
                            ll_baozhuangfangshi.setVisibility(View.VISIBLE);
                            tv_huowuleibie.setText("机械设备类");
                            tv_yunshufangshi.setText("汽运");
                            tv_baozhuangfangshi.setText("裸装");
                            tv_zhuangzaifangshi.setText("非集装箱");
                        }
                    }
                })
                .create();
        singleChoiceDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is handled, and the picked place is read from the "company" extra.
        // Any other result leaves the place fields unchanged.
        if (resultCode == 111) {
            if (requestCode == QISHI_CITY) {
                if (data != null) {
                    shifadi = data.getStringExtra("company");
                    // The label drops '|' characters, but shifadi keeps them for submission.
                    tv_qishidi.setText(shifadi.replaceAll("\\|", ""));
                }
            } else if (requestCode == MUDIDI_CITY) {
                mudidi = data.getStringExtra("company");
                tv_mudidi.setText(mudidi.replaceAll("\\|", ""));
            } else if (requestCode == ZHONGZHUANG_CITY) {
                zhongzhuandi = data.getStringExtra("company");
                tv_zhongzhuandi.setText(zhongzhuandi.replaceAll("\\|", ""));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity receives a new intent, it queries affirmPresenter with the policy id
        // stored by the last setInfo.
        affirmPresenter.getCarousel(chanpinId);
    }


    /**
     * 产品选择
     */
    private void showChanpinDialog( ) {
        // The clicked index reads chanpinentity's result at the same position. It updates the
        // codes, rate, declaration URL and both labels, then bijiao reprices with the new rate and
        // minimum.
        AlertDialog singleChoiceDialog = new AlertDialog.Builder(new ContextThemeWrapper(InsureActivity.this, R.style.YellowPagesDialog))
                .setSingleChoiceItems(chanpinlist, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        tv_chanpin.setText(chanpinlist[i]);
                        externalCode = chanpinentity.getResult().get(i).getExternalCode();
                        productCode = chanpinentity.getResult().get(i).getCode();
                        feilu = chanpinentity.getResult().get(i).getRate();
                        // The product's declaration path is appended to ApiUrl.BASE_API_URL to
                        // form the page URL.
                        shenmingxinxi = ApiUrl.BASE_API_URL + chanpinentity.getResult().get(i).getDeclareInformation();
                        tv_feilu.setText(chanpinentity.getResult().get(i).getRate());
                        tv_zuixiaojine.setText(chanpinentity.getResult().get(i).getMinimumLimit());
                        bijiao();
                    }
                })
                .create();
        singleChoiceDialog.show();
    }

    /**
     * 货物类别
     */
    private void showHuowuleibieDialog( ) {
        // Only the category label changes. The dialog closes right after the pick.
        AlertDialog singleChoiceDialog = new AlertDialog.Builder(new ContextThemeWrapper(InsureActivity.this, R.style.YellowPagesDialog))
                .setSingleChoiceItems(huowuleibielist, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        tv_huowuleibie.setText(huowuleibielist[i]);
                        dialogInterface.dismiss();
                    }
                })
                .create();
        singleChoiceDialog.show();
    }

    /**
     * 包装方式
     */
    private void showBaozhuangfangshiDialog( ) {
        // Only the packaging label changes. The dialog closes right after the pick.
        AlertDialog singleChoiceDialog = new AlertDialog.Builder(new ContextThemeWrapper(InsureActivity.this, R.style.YellowPagesDialog))
                .setSingleChoiceItems(baozhuangfangshilist, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        tv_baozhuangfangshi.setText(baozhuangfangshilist[i]);
                        dialogInterface.dismiss();
                    }
                })
                .create();
        singleChoiceDialog.show();
    }

    /**
     * 运输方式
     */
    private void showYunshufangshiDialog( ) {
        // Only the transport label changes. The dialog closes right after the pick.
        AlertDialog singleChoiceDialog = new AlertDialog.Builder(new ContextThemeWrapper(InsureActivity.this, R.style.YellowPagesDialog))
                .setSingleChoiceItems(yunshufangshilist, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        tv_yunshufangshi.setText(yunshufangshilist[i]);
                        dialogInterface.dismiss();
                    }
                })
                .create();
        singleChoiceDialog.show();
    }

    /**
     * 装载方式
     */
    private void showZhuangzaifangshiDialog( ) {
        // Only the loading label changes. The dialog closes right after the pick.
        AlertDialog singleChoiceDialog = new AlertDialog.Builder(new ContextThemeWrapper(InsureActivity.this, R.style.YellowPagesDialog))
                .setSingleChoiceItems(zhuangzaifangshilist, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        tv_zhuangzaifangshi.setText(zhuangzaifangshilist[i]);
                        dialogInterface.dismiss();
                    }
                })
                .create();
        singleChoiceDialog.show();
    }

    /**
     * Called with the subject reply. It keeps the entity and builds the name array in the same
     * order, which keeps the dialog index and the entity index aligned.
     */
    @Override
    public void SetBiaodi(BiaodiEntity biaodiEntity) {
        biaodientity = biaodiEntity;


        single_list = new String[biaodiEntity.getResult().size()];
        for (int i = 0; i < biaodiEntity.getResult().size(); i++) {
            single_list[i] = biaodiEntity.getResult().get(i).getName();
        }

    }

    /**
     * Called with the product reply. An empty list disables the product row and clears the codes
     * and declaration URL. The submit check on isEnabled then refuses, and the declaration row
     * only shows a toast. Otherwise the first product is preselected as in the product dialog. The
     * premium is recomputed only when an amount is already entered.
     */
    @Override
    public void SetChanpin(ChanpinEntity chanpinEntity) {
        this.chanpinentity = chanpinEntity;
        if (chanpinEntity.getResult().size() == 0) {
            ll_chanpinxuanze.setEnabled(false);
            tv_chanpin.setText("未开通任何产品,请开通后投保");
            externalCode = null;
            productCode = null;
            shenmingxinxi = "";
        } else {
            ll_chanpinxuanze.setEnabled(true);
            chanpinlist = new String[chanpinEntity.getResult().size()];
            for (int i = 0; i < chanpinEntity.getResult().size(); i++) {
                chanpinlist[i] = chanpinEntity.getResult().get(i).getName();
            }
            tv_chanpin.setText(chanpinlist[0]);


            externalCode = chanpinEntity.getResult().get(0).getExternalCode();
            productCode = chanpinEntity.getResult().get(0).getCode();
            feilu = chanpinEntity.getResult().get(0).getRate();
            shenmingxinxi = ApiUrl.BASE_API_URL + chanpinEntity.getResult().get(0).getDeclareInformation();
            tv_feilu.setText(chanpinEntity.getResult().get(0).getRate());
            tv_zuixiaojine.setText(chanpinEntity.getResult().get(0).getMinimumLimit());
            if (!TextUtils.isEmpty(et_jine.getText().toString()))
                bijiao();
        }

    }

    /**
     * Called after the policy is created. It builds the payment intent with source "guarantee",
     * the date, the premium with any "元" removed and converted by NumberUtils, and the policy id.
     * It then passes that intent to the identity check.
     */
    @Override
    public void setInfo(PolicyEntity policyEntity) {
        chanpinId = policyEntity.getResult().getId();
        Intent payIntent = new Intent(this, MyOrderPayActivity.class);
        payIntent.putExtra("source", "guarantee");
        payIntent.putExtra("time", tv_date.getText().toString().trim());
        payIntent.putExtra("money", NumberUtils.stringToDouble(tv_moneyy.getText().toString().replaceAll("元", "")));
        payIntent.putExtra("baoxianid", chanpinId);

        identityPresenter.queryIdentityCard(context, payIntent);
    }

    @Override
    public void StartActivity( ) {
        finish();
    }

    /**
     * Empty text gives 0.0. Otherwise the value is parsed and rounded to two decimals through
     * "###.00", so "1234.567" becomes 1234.57.
     */
    private Double StringtoDouble(String s) {
        Double d = 0.0;

        if (!s.equals("")) {
            double d1 = new Double(s);

            DecimalFormat df = new DecimalFormat("###.00");
            double dd = new Double(df.format(d1));

            d = dd;
        }
        return d;
    }

    @Override
    public void showNoIdCardDialog() {
        new MyDialog(context)
                .setAButton(false)
                .setTitle("提示")
                .setInfo("为了保证您的支付信息安全，需要您上传身份证信息\n")
                .setSureText("去上传").setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
            @Override
            public void onSureClick() {
                startActivity(new Intent(InsureActivity.this, CardActivity.class));
            }
        }).show();
    }
}
