/*
 * Collects an insurance application: the user picks a subject and a product, fills in holder,
 * insured, cargo, route, date and amount, and the screen computes a premium and submits the values
 * through InsurePresenter. Subject and product lists arrive through the SetBiaodi and SetChanpin
 * callbacks. Each product pick refreshes the rate, minimum amount and declaration link, and bijiao
 * combines these with the typed amount into tvMoneyy. Three address pickers share one overlay that
 * hides the form's scroll view while it is open. On submit, the button handler checks the visible
 * rows, getInfo checks route, date, amount and identity numbers, and setInfo opens the cashier; a
 * RESULT_OK from that cashier closes this screen with RESULT_OK.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.BiaodiEntity;
import com.belvavan.shipper.shipper.entity.ChanpinEntity;
import com.belvavan.shipper.shipper.entity.Guarantee;
import com.belvavan.shipper.shipper.entity.PolicyEntity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.CarResourceFilterView;
import com.belvavan.shipper.shipper.view.InsureFilterAddressView;
import com.belvavan.shipper.shipper.view.LimitEditText;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form activity for one policy. It implements InsureActivityAble, whose SetBiaodi, SetChanpin and
 * setInfo receive subject, product and policy results, and each of the three presenters built in
 * init is given this activity. Most state lives in the bound views; the plain fields cache the
 * current product's codes, rate and declaration link, the picked places and the identity numbers
 * gathered by setTest.
 */
public class InsureActivity extends MainActivity implements InsureActivityAble {
    @BindView(R.id.tv_chanpin)
    TextView tvChanpin;
    private      Context                              context;
    @BindView(R.id.tv_huowuleibie)
    TextView                                          tvHuowuleibie;
    @BindView(R.id.tv_baozhuangfangshi)
    TextView                                          tvBaozhuangfangshi;
    @BindView(R.id.tv_yunshufangshi)
    TextView                                          tvYunshufangshi;
    @BindView(R.id.tv_zhuangzaifangshi)
    TextView                                          tvZhuangzaifangshi;
    @BindView(R.id.tv_qishidi)
    TextView                                          tvQishidi;
    @BindView(R.id.tv_mudidi)
    TextView                                          tvMudidi;
    @BindView(R.id.tv_zhongzhuandi)
    TextView                                          tvZhongzhuandi;
    @BindView(R.id.tv_date)
    TextView                                          tvDate;
    @BindView(R.id.tv_zuixiaojine)
    TextView                                          tvZuixiaojine;
    @BindView(R.id.tv_moneyy)
    TextView                                          tvMoneyy;
    @BindView(R.id.tv_biaodexuanze)
    TextView                                          tvBiaodexuanze;
    @BindView(R.id.tv_feilu)
    TextView                                          tvFeilu;
    @BindView(R.id.ll_shenmingxinxi)
    LinearLayout                                      llShenmingxinxi;
    @BindView(R.id.ll_huowuleibie)
    LinearLayout                                      llHuowuleibie;
    @BindView(R.id.ll_baozhuangfangshi)
    LinearLayout                                      llBaozhuangfangshi;
    @BindView(R.id.ll_yunshufanghsi)
    LinearLayout                                      llYunshufanghsi;
    @BindView(R.id.ll_zhuangzaifangshi)
    LinearLayout                                      llZhuangzaifangshi;
    @BindView(R.id.ll_qishidi)
    LinearLayout                                      llQishidi;
    @BindView(R.id.ll_mudidi)
    LinearLayout                                      llMudidi;
    @BindView(R.id.ll_zhongzhuandi)
    LinearLayout                                      llZhongzhuandi;
    @BindView(R.id.ll_data)
    LinearLayout                                      llData;
    @BindView(R.id.insure_filter_fav_start)
    InsureFilterAddressView                           insureFilterFavStart;
    @BindView(R.id.insure_filter_fav_zhong)
    InsureFilterAddressView                           insureFilterFavZhong;
    @BindView(R.id.insure_filter_fav_end)
    InsureFilterAddressView                           insureFilterFavEnd;

    @BindView(R.id.et_toubaoren)
    LimitEditText etToubaoren;
    @BindView(R.id.et_beibaoren)
    LimitEditText                                      etBeibaoren;
    @BindView(R.id.et_huowumingcheng)
    LimitEditText etHuowumingcheng;
    @BindView(R.id.et_shuliangbaozhuang)
    LimitEditText etShuliangbaozhuang;
    @BindView(R.id.etdingdanhao)
    LimitEditText etdingdanhao;
    @BindView(R.id.et_yunshugongju)
    LimitEditText etYunshugongju;
    @BindView(R.id.ll_nasuirenshibiehao)
    LinearLayout llNasuirenshibiehao;
    @BindView(R.id.ll_zhengjianhao)
    LinearLayout llZhengjianhao;
    @BindView(R.id.ll_beibaorenzhengjianhao)
    LinearLayout llBeibaorenzhengjianhao;
    @BindView(R.id.ll_guachechepaihao)
    LinearLayout llGuachechepaihao;
    @BindView(R.id.et_zhengjianhao)
    LimitEditText etZhengjianhao;
    @BindView(R.id.et_nasuirenshibiehao)
    LimitEditText etNasuirenshibiehao;
    @BindView(R.id.et_beibaorenzhengjianhao)
    LimitEditText etBeibaorenzhengjianhao;
    @BindView(R.id.et_guachechepaihao)
    LimitEditText etGuachechepaihao;
    @BindView(R.id.btn_determinee)
    Button                                             btnDeterminee;
    /**
     * Product names in the same order as chanpinentity's result list, so one dialog index selects
     * both the label and the matching entity; it is null until SetChanpin receives a non-empty
     * list.
     */
    String[]                                           chanpinlist;
    private ChanpinPresenter chanpinPresenter;
    private BiaodiEntity    biaodientity;
    private ChanpinEntity   chanpinentity;
    private InsurePresenter insurePresenter;
    private BiaodiPresenter biaodiPresenter;
    private Guarantee.ResultBean guarantee;
    @BindView(R.id.ll_biaodexuanze)
    LinearLayout     llBiaodexuanze;
    @BindView(R.id.ll_chanpinxuanze)
    LinearLayout     llChanpinxuanze;
    @BindView(R.id.car_resource_filter_fm_bg)
    FrameLayout      carResourceFilterFmBg;
    @BindView(R.id.zhengjianhao)
    TextView         zhengjianhao;
    @BindView(R.id.et_toubaoren_phone)
    EditText         etToubaorenPhone;
    @BindView(R.id.insure_sv)
    ScrollView       insureSv;
    @BindView(R.id.ll_shuliangbaozhuang)
    LinearLayout     llShuliangbaozhuang;
    private       String        name;
    /**
     * Rate text of the chosen product, ending in a percent sign. bijiao strips the last character
     * before parsing, so this default keeps that step working before any product is picked:
     * "0.00%" gives 0.0.
     */
    private       String        feilu           = "0.00%";
    private       String        productCode;
    private       String        externalCode;
    /**
     * Full declaration URL of the chosen product; it stays empty until a product is set, and the
     * declaration row refuses to open while it is empty.
     */
    private       String        shenmingxinxi   = "";
    private       String        time;
    private       String        datee;
    private       String        chanpinId;
    LinearLayout                llShenfenzhenghao;
    /**
     * Optional order id taken from the launching intent and passed unchanged to getInfos; it stays
     * null when the extra is absent.
     */
    private       String        orderid;
    /**
     * Start-point picker callback. It notifies onCarResourceSelectedListener when one is set,
     * stores the id in departurecode and the name in shifadi and tvQishidi, then closes the
     * overlay and shows the form again.
     */
    private InsureFilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener1       = new InsureFilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            if (onCarResourceSelectedListener != null) {
                onCarResourceSelectedListener.onStartSelected(addressName, addressId);
            }
            departurecode = addressId;
            tvQishidi.setText(addressName);
            shifadi = addressName;
            insureSv.setVisibility(View.VISIBLE);
            hideAll();
        }
    };
    /**
     * Attached to insureFilterFavEnd, which showPosition(2) opens from the transfer row. It fills
     * zhongzhuandi and tvZhongzhuandi but keeps no id, so no transfer code reaches getInfos.
     */
    InsureFilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener3 = new InsureFilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            if (onCarResourceSelectedListener != null) {

                onCarResourceSelectedListener.onEndSelected(addressName, addressId);
            }
            tvZhongzhuandi.setText(addressName);
            insureSv.setVisibility(View.VISIBLE);
            zhongzhuandi = addressName;
            hideAll();

        }
    };
    CarResourceFilterView.OnCarResourceSelectedListener onCarResourceSelectedListener;
    /**
     * Attached to insureFilterFavZhong, which showPosition(1) opens from the destination row. It
     * sets destinationcode, mudidi and tvMudidi, then restores the form and hides the overlay.
     */
    InsureFilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener2 = new InsureFilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            if (onCarResourceSelectedListener != null) {

                onCarResourceSelectedListener.onEndSelected(addressName, addressId);
            }
            destinationcode = addressId;
            tvMudidi.setText(addressName);
            mudidi = addressName;
            insureSv.setVisibility(View.VISIBLE);
            hideAll();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insure);
        ButterKnife.bind(this);
    }

    /**
     * Sets the certificate input rules, the back-button behaviour, the default cargo texts, the
     * presenters, the picker list and the amount watcher. A code extra starts the subject request,
     * a name extra decides which identity rows show, and an orderid extra is kept for submission.
     */
    @Override
    protected void init() {
        context = this;
        // The certificate field accepts only what the InputFilterUtils filter lets through, up to
        // 18 characters; setFilters replaces any filters declared in the layout.
        InputFilter filter = InputFilterUtils.get_EN_NUM_Filter();
        etZhengjianhao.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(18)});
        titleView = (TitleView) findViewById(R.id.title_insure_bar);
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // While an address picker overlay is open, back closes it and restores the form
                // instead of leaving the screen.
                if (carResourceFilterFmBg.getVisibility() == View.VISIBLE) {
                    hideAll();
                    insureSv.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
        // These defaults match the last branch of showSingleChoiceDialog, so the form starts as if
        // a general subject had been chosen.
        tvHuowuleibie.setText("机械设备类");
        tvBaozhuangfangshi.setText("裸装");
        tvYunshufangshi.setText("汽运");
        tvZhuangzaifangshi.setText("非集装箱");
        biaodiPresenter = new BiaodiPresenter(this);
        chanpinPresenter = new ChanpinPresenter(this);
        insurePresenter = new InsurePresenter(this);
        // The subject list is requested only when a code extra is present, using that code with an
        // empty second argument.
        if (getIntent().getStringExtra("code") != null) {
            String code = getIntent().getStringExtra("code");
            biaodiPresenter.getCarousel(getIntent().getStringExtra("code"), "");
        }
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
            titleView.setTitle(getIntent().getStringExtra("name"));
            // The name extra sets up the identity rows. 单票货运险 hides the insured-certificate and
            // trailer rows and 单票责任险 shows them. Any other name leaves the layout as inflated, and
            // setTest then applies no identity rule.
            if (name.equals("单票货运险")) {
                setLLZhonganGone();
            } else if (name.equals("单票责任险")) {
                setLLZhonganVisible();
            }
        }
        if (getIntent().getStringExtra("orderid") != null) {
            orderid = getIntent().getStringExtra("orderid");
        }
        // Order matters because showPosition indexes this list: 0 is the start picker, 1 is
        // insureFilterFavZhong and 2 is insureFilterFavEnd.
        views = new ArrayList<>();
        views.add(insureFilterFavStart);
        views.add(insureFilterFavZhong);
        views.add(insureFilterFavEnd);
        insureFilterFavStart.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener1);
        insureFilterFavZhong.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener2);
        insureFilterFavEnd.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener3);
        // Recomputes the premium after every edit of the amount, including when the field becomes
        // empty, which bijiao treats as 0.
        etJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bijiao();
            }
        });
    }

    /**
     * Returns no base presenter and leaves doPresenter empty; this screen's three presenters are
     * created in init.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    /**
     * Closes the overlay background and all three pickers. It does not touch insureSv, so callers
     * that want the form visible again must show it themselves.
     */
    public void hideAll() {
        carResourceFilterFmBg.setVisibility(View.GONE);
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Toggles one address picker. The form is hidden first; a second tap on an open picker then
     * closes everything, while a tap on a closed picker hides the others and shows it over the
     * overlay.
     */
    public void showPosition(int position) {
        insureSv.setVisibility(View.GONE);
        if (views.get(position).getVisibility() == View.VISIBLE) {
            hideAll();
        } else {
            hideAll();
            views.get(position).setVisibility(View.VISIBLE);
            carResourceFilterFmBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Layout for 单票货运险: the certificate label and hint switch to the personal-ID wording, and the
     * insured-certificate and trailer rows are hidden, because setTest does not require them for
     * this name.
     */
    public void setLLZhonganGone() {
        zhengjianhao.setText("身份证号");
        etZhengjianhao.setHint("个人用户必填");
        llBeibaorenzhengjianhao.setVisibility(View.GONE);
        llGuachechepaihao.setVisibility(View.GONE);
    }

    /**
     * Layout for 单票责任险: all four identity rows are shown with organisation hints, because setTest
     * requires each of them for this name.
     */
    public void setLLZhonganVisible() {
        zhengjianhao.setText("证件号");
        etZhengjianhao.setHint("请填社会信用代码／组织机构代码");
        etNasuirenshibiehao.setHint(" 必填");
        llBeibaorenzhengjianhao.setVisibility(View.VISIBLE);
        llGuachechepaihao.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the identity numbers for the current product name and copies them into fields just
     * before submission; on the first gap it shows a message and returns false. For 单票货运险 either
     * the certificate or the taxpayer number is enough, and the one left blank is sent as an empty
     * string. For 单票责任险 all four fields are required, and any other name returns true with the
     * fields unchanged.
     */
    public boolean setTest() {
        if (name.equals("单票货运险")) {
            if (TextUtils.isEmpty(etZhengjianhao.getText().toString().trim()) && TextUtils.isEmpty(etNasuirenshibiehao.getText().toString().trim())) {
                showMsg("身份证号和纳税人识别号请选填一个");
                return false;
            } else {
                // Each stored field is cleared, then overwritten only when its input is non-empty.
                holderCertNo = "";
                taxpayerRegNum = "";
                if (!TextUtils.isEmpty(etZhengjianhao.getText().toString().trim())) {
                    holderCertNo = etZhengjianhao.getText().toString().trim();
                }
                if (!TextUtils.isEmpty(etNasuirenshibiehao.getText().toString().trim())) {
                    taxpayerRegNum = etNasuirenshibiehao.getText().toString().trim();
                }
                if (TextUtils.isEmpty(holderCertNo) && TextUtils.isEmpty(taxpayerRegNum)) {
                    showMsg("身份证号和纳税人识别号请选填一个");
                    return false;
                }
            }

        } else if (name.equals("单票责任险")) {
            // Each value is stored as soon as it passes its check, so a failure part way through
            // leaves the earlier fields updated; getInfo reads them only after a true result.
            if (TextUtils.isEmpty(etZhengjianhao.getText().toString().trim())) {
                showMsg("请输入证件号");
                return false;
            } else {
                holderCertNo = etZhengjianhao.getText().toString().trim();
            }
            if (TextUtils.isEmpty(etNasuirenshibiehao.getText().toString().trim())) {
                showMsg("请输入纳税人识别号");
                return false;
            } else {
                taxpayerRegNum = etNasuirenshibiehao.getText().toString().trim();
            }
            if (TextUtils.isEmpty(etBeibaorenzhengjianhao.getText().toString().trim())) {
                showMsg("请输入被保人证件号");
                return false;
            } else {
                insureCertNo = etBeibaorenzhengjianhao.getText().toString().trim();
            }
            if (TextUtils.isEmpty(etGuachechepaihao.getText().toString().trim())) {
                showMsg("请输入挂车车牌号");
                return false;
            } else {
                trailerNo = etGuachechepaihao.getText().toString().trim();
            }
        }
        return true;
    }

    /**
     * Routes row taps to the subject, product and cargo-option dialogs, the declaration screen,
     * the three address pickers and the date picker. The product dialog needs a subject first, and
     * the declaration screen needs a product. Ids with no case below, including the confirm
     * button, do nothing in this switch.
     */
    @OnClick({R.id.ll_biaodexuanze, R.id.ll_chanpinxuanze, R.id.ll_shenmingxinxi, R.id.ll_huowuleibie, R.id.ll_baozhuangfangshi,
            R.id.ll_yunshufanghsi, R.id.ll_zhuangzaifangshi, R.id.ll_qishidi, R.id.ll_mudidi, R.id.ll_zhongzhuandi, R.id.ll_data
            ,2131755281, R.id.btn_determinee
    })

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_biaodexuanze:
                showSingleChoiceDialog();
                break;
            case R.id.ll_chanpinxuanze:
                if (!TextUtils.isEmpty(tvBiaodexuanze.getText().toString())) {
                    showChanpinDialog();
                } else {
                    showMsg("请先选择标的");
                }
                break;
            case R.id.ll_shenmingxinxi:
                if (!TextUtils.isEmpty(shenmingxinxi)) {
                    Intent intent = new Intent(this, ShenmingxinxiActivity.class);
                    intent.putExtra("name", tvChanpin.getText().toString().trim());
                    intent.putExtra("webview", shenmingxinxi);
                    startActivity(intent);
                } else {
                    showMsg("请先选择产品信息");
                }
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
                showPosition(0);
                break;
            case R.id.ll_mudidi:
                showPosition(1);
                break;
            case R.id.ll_zhongzhuandi:
                showPosition(2);
                break;
            case R.id.ll_data:
                // The picker shows year, month, day, hour and minute wheels, starts at the current
                // time and cannot be dismissed by tapping outside. A pick is formatted to minutes
                // and compared with the current minute. tvDate changes only when DateCompare
                // accepts the pick, and parse failures are only logged.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        datee = ConverToString(date);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //获取当前时间
                        Date curDate = new Date(System.currentTimeMillis());
                        time = formatter.format(curDate);
                        try {
                            DateCompare(time, ConverToString(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setContentSize(18)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setTitleSize(20).setOutSideCancelable(false)
                        .isCyclic(true).build();
                pvTime.setDate(Calendar.getInstance(), false);
                pvTime.show();
                break;

        }
    }

    /**
     * Formats to minute precision with the same pattern that DateCompare parses, so a picked date
     * round-trips; seconds are dropped, so a pick at 14:30:59 becomes 14:30.
     */
    public static String ConverToString(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        return df.format(date);
    }

    /**
     * Handles two kinds of result. Result code 111 carries a "company" string for one of the three
     * city request codes, and the place is shown with every bar removed. RESULT_OK from the
     * cashier launched in setInfo closes this screen and passes RESULT_OK on to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            if (requestCode == QISHI_CITY) {
                if (data != null) {
                    shifadi = data.getStringExtra("company");
                    // replaceAll takes a regex, so the bar is escaped; "A|B|C" displays as "ABC",
                    // while shifadi keeps the bars for submission.
                    tvQishidi.setText(shifadi.replaceAll("\\|", ""));
                }
            } else if (requestCode == MUDIDI_CITY) {
                mudidi = data.getStringExtra("company");
                tvMudidi.setText(mudidi.replaceAll("\\|", ""));
            } else if (requestCode == ZHONGZHUANG_CITY) {
                zhongzhuandi = data.getStringExtra("company");
                tvZhongzhuandi.setText(zhongzhuandi.replaceAll("\\|", ""));
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == INSURE_FREIGHT) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Request codes matched in onActivityResult; INSURE_FREIGHT is the code setInfo uses when it
     * opens the cashier.
     */
    private final int QISHI_CITY      = 1039;
    private final int MUDIDI_CITY     = 1040;
    private final int ZHONGZHUANG_CITY= 1041;
    private final int INSURE_FREIGHT = 1042;

    /**
     * Subject names, index-aligned with biaodientity's result list; SetBiaodi fills it and the
     * subject dialog reads it.
     */
    String   single_list[];
    /**
     * Keeps the entity and rebuilds single_list from its names in result order; an empty result
     * gives an empty array.
     */
    @Override
    public void SetBiaodi(BiaodiEntity biaodiEntity) {
        this.biaodientity = biaodiEntity;
        single_list  = new String[biaodiEntity.getResult().size()];
        for(int i=0;i<biaodiEntity.getResult().size();i++){
            single_list[i] = biaodiEntity.getResult().get(i).getName();
        }
    }

    /**
     * Stores the product list for the chosen subject and either disables product choice or
     * preselects the first product exactly as a dialog pick would.
     */
    @Override
    public void SetChanpin(ChanpinEntity chanpinEntity) {
        chanpinentity = chanpinEntity;
        // With no products, the row is disabled and a notice goes into tvChanpin; the submit check
        // treats a disabled row as no product, so the notice text is never accepted as a choice.
        if (chanpinEntity.getResult().size()==0){
            llChanpinxuanze.setEnabled(false);
            tvChanpin.setText("未开通任何产品,请开通后投保");
        }else {
            llChanpinxuanze.setEnabled(true);
            chanpinlist = new String[chanpinEntity.getResult().size()];
            for (int i = 0; i < chanpinEntity.getResult().size(); i++) {
                chanpinlist[i] = chanpinEntity.getResult().get(i).getName();
            }
            tvChanpin.setText(chanpinlist[0]);
            externalCode = chanpinentity.getResult().get(0).getExternalCode();
            productCode = chanpinentity.getResult().get(0).getCode();
            feilu = chanpinentity.getResult().get(0).getRate();
            shenmingxinxi = ApiUrl.BASE_API_HOST + chanpinentity.getResult().get(0).getDeclareInformation();
            tvFeilu.setText(chanpinentity.getResult().get(0).getRate());
            // tvZuixiaojine is set before bijiao runs because bijiao reads the minimum from that
            // view; with no amount typed, the premium display is left unchanged.
            tvZuixiaojine.setText(chanpinentity.getResult().get(0).getMinimumLimit());
            if (!TextUtils.isEmpty(etJine.getText().toString())) {
                bijiao();
            }
        }
    }

    /**
     * Takes the policy id from the result and opens the cashier for it with the shown start date
     * and premium. The "元" suffix is stripped before NumberUtils parses the premium text, and the
     * request code lets onActivityResult close this screen after payment.
     */
    @Override
    public void setInfo(PolicyEntity policyEntity) {
        chanpinId = policyEntity.getResult().getId();
        Intent payIntent = new Intent(this, CashierActivity.class);
        payIntent.putExtra("type", "1");
        payIntent.putExtra("time", tvDate.getText().toString().trim());
        payIntent.putExtra("money", NumberUtils.stringToDouble(tvMoneyy.getText().toString().replaceAll("元", "")));
        payIntent.putExtra("unionparam", chanpinId);
        payIntent.putExtra("whichPayType", "pay");
        startActivityForResult(payIntent,INSURE_FREIGHT);
    }

    @Override
    public void StartActivity() {
    }

    private void showSingleChoiceDialog() {
        // Opens with nothing preselected (-1). A pick requests the products for that subject's
        // code when it has one, shows the subject name, then sets which cargo rows are visible
        // based on that name.
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.YellowPagesDialog)).setSingleChoiceItems(single_list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (biaodientity.getResult().get(which).getCode() != null) {

                    chanpinPresenter.getCarousel(biaodientity.getResult().get(which).getCode(), "");
                }
                tvBiaodexuanze.setText(single_list[which]);
                dialog.dismiss();
                // Rows hidden here also get empty texts, so getInfos receives empty strings for
                // them; the last branch restores the defaults that init sets.
                if(single_list[which].equals("轿运保险")){
                    llHuowuleibie.setVisibility(View.GONE);
                    llYunshufanghsi.setVisibility(View.GONE);
                    llZhuangzaifangshi.setVisibility(View.GONE);
                    llBaozhuangfangshi.setVisibility(View.GONE);
                    tvHuowuleibie.setText("");
                    tvBaozhuangfangshi.setText("");
                    tvYunshufangshi.setText("");
                    tvZhuangzaifangshi.setText("");
                }else  if(single_list[which].equals("果蔬保险")){
                    llHuowuleibie.setVisibility(View.GONE);
                    llBaozhuangfangshi.setVisibility(View.GONE);
                    llYunshufanghsi.setVisibility(View.GONE);
                    llShuliangbaozhuang.setVisibility(View.VISIBLE);
                    llZhuangzaifangshi.setVisibility(View.VISIBLE);
                    tvBaozhuangfangshi.setText("");
                    tvHuowuleibie.setText("");
                    tvYunshufangshi.setText("");
                    tvZhuangzaifangshi.setText("非集装箱");
                }else  if(single_list[which].equals("易碎品")||single_list[which].equals("红枣保险")||  single_list[which].equals("棉类保险")){
                    llHuowuleibie.setVisibility(View.GONE);
                    llShuliangbaozhuang.setVisibility(View.VISIBLE);
                    llYunshufanghsi.setVisibility(View.VISIBLE);
                    llZhuangzaifangshi.setVisibility(View.VISIBLE);
                    llBaozhuangfangshi.setVisibility(View.VISIBLE);
                    tvHuowuleibie.setText("");
                    tvBaozhuangfangshi.setText("裸装");
                    tvYunshufangshi.setText("汽运");
                    tvZhuangzaifangshi.setText("非集装箱");
                }else {
                    llHuowuleibie.setVisibility(View.VISIBLE);
                    llShuliangbaozhuang.setVisibility(View.VISIBLE);
                    llYunshufanghsi.setVisibility(View.VISIBLE);
                    llZhuangzaifangshi.setVisibility(View.VISIBLE);
                    llBaozhuangfangshi.setVisibility(View.VISIBLE);
                    tvHuowuleibie.setText("机械设备类");
                    tvYunshufangshi.setText("汽运");
                    tvBaozhuangfangshi.setText("裸装");
                    tvZhuangzaifangshi.setText("非集装箱");
                }
            }
        }).create();
        dialog.show();
    }

    /**
     * Fixed cargo categories; the first entry is the default text set by init and by the general
     * subject branch.
     */
    String huowuleibielist[] = new String[]{"机械设备类", "粮谷类", "动植物油脂", "饲料类", "农产品土畜产类","轻工品类", "纺织品",
            "矿产类", "五金类", "非食用油", "工艺品类", "电子产品", "化工品类", "木材造纸"};

    private void showHuowuleibieDialog() {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.YellowPagesDialog)).setSingleChoiceItems(huowuleibielist, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvHuowuleibie.setText(huowuleibielist[which]);
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    String baozhuangfangshilist[] = new String[]{"裸装", "托盘", "桶装", "袋装", "散装", "纸箱", "木箱"};

    private void showBaozhuangfangshiDialog() {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.YellowPagesDialog)).setSingleChoiceItems(baozhuangfangshilist, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvBaozhuangfangshi.setText(baozhuangfangshilist[which]);
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    /**
     * Only one transport option exists, so this dialog can only re-select the default value.
     */
    String yunshufangshilist[] = new String[]{"汽运"};

    private void showYunshufangshiDialog() {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.YellowPagesDialog)).setSingleChoiceItems(yunshufangshilist, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvYunshufangshi.setText(yunshufangshilist[which]);
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    private void showChanpinDialog() {
        // which indexes both chanpinlist and chanpinentity because SetChanpin builds the names in
        // result order. A pick copies the product's codes, rate, minimum and declaration link,
        // then recomputes the premium with the new values.
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.YellowPagesDialog)).setSingleChoiceItems(chanpinlist, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvChanpin.setText(chanpinlist[which]);
                externalCode = chanpinentity.getResult().get(which).getExternalCode();
                productCode = chanpinentity.getResult().get(which).getCode();
                feilu = chanpinentity.getResult().get(which).getRate();
                shenmingxinxi = ApiUrl.BASE_API_HOST + chanpinentity.getResult().get(which).getDeclareInformation();
                tvFeilu.setText(chanpinentity.getResult().get(which).getRate());
                tvZuixiaojine.setText(chanpinentity.getResult().get(which).getMinimumLimit());
                bijiao();
            }
        }).create();
        dialog.show();
    }

    String zhuangzaifangshilist[] = new String[]{"非集装箱", "集装箱", "箱式货车"};

    private void showZhuangzaifangshiDialog() {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.YellowPagesDialog)).setSingleChoiceItems(zhuangzaifangshilist, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvZhuangzaifangshi.setText(zhuangzaifangshilist[which]);
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    /**
     * Premium is amount × rate ÷ 100, rounded to two decimals, and never below the product
     * minimum. For example, rate "0.30%" with amount 10000 gives 30.00; with a minimum of 50
     * tvMoneyy shows 50.0, and with a minimum of 20 it shows 30.0.
     */
    private void bijiao() {
        Double d;
        if (feilu != null) {
            // Drops the last character, the percent sign: "0.25%" becomes "0.25".
            String ss = feilu.substring(0, feilu.length() - 1);
            d = Double.valueOf(ss);
        } else {
            d = 0.00;
        }
        Double sd = StringtoDouble(etJine.getText().toString().trim());
        // The pattern rounds half-even, the DecimalFormat default; 12345 at 0.25 gives 30.8625,
        // which is formatted as "30.86" and read back as 30.86.
        DecimalFormat df = new DecimalFormat("###.00");
        double dd = new Double(df.format(d * sd / 100));
        if (tvZuixiaojine.getText()!= null) {
            // The minimum text must parse as a number, and it is compared with the already rounded
            // premium.
            double ddd = Double.valueOf(tvZuixiaojine.getText().toString());
            if (dd > ddd) {
                tvMoneyy.setText(Double.toString(dd));
            } else {
                tvMoneyy.setText(Double.toString(ddd));
            }
        } else {
            tvMoneyy.setText(Double.toString(dd));
        }
    }
    /**
     * Empty text gives 0.0. Otherwise the value is parsed and rounded to two decimals with the
     * same pattern, so "1234.5" gives 1234.5 and "7" gives 7.0.
     */
    private  Double StringtoDouble(String s) {
        Double d = 0.00;
        if (!s.equals("")) {
            double d1 = new Double(s);
            DecimalFormat df = new DecimalFormat("###.00");
            double dd = new Double(df.format(d1));
            return dd;
        }
        return d;
    }
    @BindView(R.id.et_jine)
    EditText      etJine;
    /**
     * The three address pickers in showPosition order, built in init.
     */
    List<View>    views;
    private String zhongzhuandi;
    private String shifadi;

    private String mudidi;

    /**
     * Submit handler. It checks subject, product, holder, phone and insured in that order, then
     * walks the optional cargo rows: each visible row must have a value and hidden rows are
     * skipped. getInfo runs its own checks only after that walk succeeds, and only the first
     * failure is shown.
     */
    @OnClick(R.id.btn_determinee)
    public void onViewClicked() {
        if (TextUtils.isEmpty(tvBiaodexuanze.getText())) {
            showMsg("请选择标的选择");
        } else if (TextUtils.isEmpty(tvChanpin.getText()) || !llChanpinxuanze.isEnabled()) {
            // A disabled product row means SetChanpin received no products, so the notice text in
            // tvChanpin does not count as a product.
            showMsg("请选择产品");
        }  else if (TextUtils.isEmpty(etToubaoren.getText())) {
            showMsg("请填写投保人信息");
        }else if (TextUtils.isEmpty(etToubaorenPhone.getText())) {
            showMsg("请填写投保人电话");
        }else if (!isMobileNO(etToubaorenPhone.getText().toString())){
            showMsg("投保人电话错误,请重新输入");
        }else  if (TextUtils.isEmpty(etBeibaoren.getText())) {
            showMsg("请填写被保人信息");
        } else {
            // With the category row shown, which the general subject branch does together with
            // every other row, getInfo is reached only through the nested checks of the quantity,
            // packing, transport and loading rows.
            if (llHuowuleibie.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tvHuowuleibie.getText())) {
                    showMsg("请选择货物类别");
                } else if (TextUtils.isEmpty(etHuowumingcheng.getText())) {
                    showMsg("请填写货物名称");
                } else  if (llShuliangbaozhuang.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etShuliangbaozhuang.getText())) {
                        showMsg("请填写数量包装");
                    } else if (llBaozhuangfangshi.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tvBaozhuangfangshi.getText())) {
                            showMsg("请选择包装方式");
                        } else if (llYunshufanghsi.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(tvYunshufangshi.getText())) {
                                showMsg("请选择运输方式");
                            } else if (llZhuangzaifangshi.getVisibility() == View.VISIBLE) {
                                getInfo();
                            }
                        }
                    }
                }
            } else   if (TextUtils.isEmpty(etHuowumingcheng.getText())) {
                // With the category row hidden, the goods name is still required, and the
                // remaining visible rows are checked from quantity down to loading.
                showMsg("请填写货物名称");
            } else  if (llShuliangbaozhuang.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etShuliangbaozhuang.getText())) {
                    showMsg("请填写数量包装");
                } else if (llBaozhuangfangshi.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tvBaozhuangfangshi.getText())) {
                        showMsg("请选择包装方式");
                    } else if (llYunshufanghsi.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tvYunshufangshi.getText())) {
                            showMsg("请选择运输方式");
                        } else if (llZhuangzaifangshi.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(tvZhuangzaifangshi.getText())) {
                                showMsg("请选择装载方式");
                            }else {
                                getInfo();
                            }
                        }else {
                            getInfo();
                        }
                    }else {
                        getInfo();
                    }
                } else if (llYunshufanghsi.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tvYunshufangshi.getText())) {
                        showMsg("请选择运输方式");
                    } else if (llZhuangzaifangshi.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tvZhuangzaifangshi.getText())) {
                            showMsg("请选择装载方式");
                        }else {
                            getInfo();
                        }
                    }else {
                        getInfo();
                    }
                } else {
                    getInfo();
                }
            }  else if (llBaozhuangfangshi.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tvBaozhuangfangshi.getText())) {
                    showMsg("请选择包装方式");
                } else if (llYunshufanghsi.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tvYunshufangshi.getText())) {
                        showMsg("请选择运输方式");
                    } else if (llZhuangzaifangshi.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tvZhuangzaifangshi.getText())) {
                            showMsg("请选择装载方式");
                        }else {
                            getInfo();
                        }
                    }else {
                        getInfo();
                    }
                }
            } else if (llYunshufanghsi.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tvYunshufangshi.getText())) {
                    showMsg("请选择运输方式");
                } else if (llZhuangzaifangshi.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tvZhuangzaifangshi.getText())) {
                        showMsg("请选择装载方式");
                    }else {
                        getInfo();
                    }
                }
            } else if (llZhuangzaifangshi.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tvZhuangzaifangshi.getText())) {
                    showMsg("请选择装载方式");
                }else {
                    getInfo();
                }
            } else {
                getInfo();
            }


        }
    }
    /*
     *判断手机号的正则表达式
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";// "[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Empty or null input is rejected before matching. matches() needs the whole string to
        // fit, so exactly 11 digits are required: 13812345678 passes, while 12812345678 and
        // 138123456789 fail.
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        return mobiles.matches(telRegex);
    }
    /**
     * Identity values filled by setTest just before getInfos; they are sent as empty strings when
     * the product name does not use them.
     */
    private String taxpayerRegNum = "";
    private String holderCertNo = "";
    private String insureCertNo = "";
    private String trailerNo = "";
    /**
     * Place ids set only by the start and destination picker callbacks; a place chosen through
     * onActivityResult leaves them unchanged.
     */
    private String departurecode = "";
    private String destinationcode="";

    /**
     * Second validation stage: start and destination names, date, order number and amount, then
     * the identity rules in setTest. Only when all of these pass are the collected values handed
     * to insurePresenter.getInfos.
     */
    public void getInfo() {
        if (TextUtils.isEmpty(shifadi)) {
            showMsg("请选择起运地");
        } else if (TextUtils.isEmpty(mudidi)) {
            showMsg("请选择目的地");
        } else if (TextUtils.isEmpty(tvDate.getText())) {
            showMsg("请选择起运日期");
        } else if (TextUtils.isEmpty(etdingdanhao.getText())) {
            showMsg("请填写订单号");
        } else if (TextUtils.isEmpty(etJine.getText().toString())) {
            showMsg("请填写保险金额");
        } else if(Integer.parseInt(etJine.getText().toString())<1000){
            showMsg("请填写保险金额,保险金额不能小于1000");
        }else if (setTest()) {
            // Hidden cargo rows contribute empty strings, zhongzhuandi is still null when no
            // transfer point was picked, feilu keeps its percent sign, and the minimum and premium
            // go as their displayed text.
            insurePresenter.getInfos(externalCode, productCode, etToubaoren.getText().toString().trim(), etBeibaoren.getText().toString().trim(), tvHuowuleibie.getText().toString().trim(), etHuowumingcheng.getText().toString().trim(), etShuliangbaozhuang.getText().toString().trim(), tvBaozhuangfangshi.getText().toString().trim(), tvYunshufangshi.getText().toString().trim(), tvZhuangzaifangshi.getText().toString().trim(), shifadi, mudidi, zhongzhuandi, tvDate.getText().toString().trim(), etdingdanhao.getText().toString().trim(), etYunshugongju.getText().toString().trim(), etJine.getText().toString().trim(), feilu, tvZuixiaojine.getText().toString().trim(), tvMoneyy.getText().toString().trim(),SpDataUtils.getUserId(context),etToubaorenPhone.getText().toString().trim(),orderid,taxpayerRegNum,holderCertNo,insureCertNo,trailerNo,departurecode,destinationcode);
        }
    }


    /**
     * s2 is the current time and s1 the pick, both at minute precision, and the difference in
     * whole minutes must be at least 15. For example, at 10:00 a pick of 10:14 gives 14 and shows
     * the warning, while 10:15 gives 15 and sets tvDate from datee; earlier picks give negative
     * values and are rejected.
     */
    public void DateCompare(String s2, String s1) throws Exception {
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d2 = sdf.parse(s2);
        Date d1 = sdf.parse(s1);
        long m = (d1.getTime() - d2.getTime()) / (60 * 1000); //分钟
        if (m >= 15) {
            tvDate.setText(datee);
        } else {
            showMsg("请选择当前时间15分钟之后的时间");
        }
    }
}
