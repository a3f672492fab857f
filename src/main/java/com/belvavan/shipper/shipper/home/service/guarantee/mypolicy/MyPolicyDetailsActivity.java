/*
 * Shows one policy record that arrives in the launching Intent under "mypolicyEntity". init copies
 * its fields into the bound text views and the carousel, then enables the two action buttons
 * according to the record's state code. The download button passes the record's document URL and a
 * fixed file path to DownloadUtil, with progress shown through the base activity's loading
 * indicator. The confirm button opens CashierActivity with the premium and record id. No presenter
 * is used, so all logic lives in this activity.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.MyPolicyEntity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.DownloadUtil;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.view.CarouselView;

import java.io.File;

public class MyPolicyDetailsActivity extends MainActivity implements MyPolicyDetailsActivityAble {
    /**
     * Request code passed to startActivityForResult when the cashier screen is opened from the
     * confirm button.
     */
    private final int INSURE_FREIGHT = 1042;
    @BindView(R.id.title_my_pllicy_details_barr)
    TitleView titleMyPllicyDetailsBarr;
    @BindView(R.id.iv_policy_details)
    CarouselView ivPolicyDetails;
    @BindView(R.id.tv_policy_name)
    TextView tvPolicyName;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.tv_policy_details_yunshufangshi)
    TextView tvPolicyDetailsYunshufangshi;
    @BindView(R.id.tv_policy_details_baodanhao)
    TextView tvPolicyDetailsBaodanhao;
    @BindView(R.id.tv_policy_details_toubaoren)
    TextView tvPolicyDetailsToubaoren;
    @BindView(R.id.tv_policy_details_beibaoren)
    TextView tvPolicyDetailsBeibaoren;
    @BindView(R.id.tv_policy_details_toubaorenphone)
    TextView tvPolicyDetailsToubaorenphone;
    @BindView(R.id.tv_policy_details_huowuleixing)
    TextView tvPolicyDetailsHuowuleixing;
    @BindView(R.id.tv_policy_details_huowumingcheng)
    TextView tvPolicyDetailsHuowumingcheng;
    @BindView(R.id.tv_policy_details_shuliangbaozhuang)
    TextView tvPolicyDetailsShuliangbaozhuang;
    @BindView(R.id.tv_policy_details_baozhuangfangshi)
    TextView tvPolicyDetailsBaozhuangfangshi;
    @BindView(R.id.tv_policy_details_zhuangzaifangshi)
    TextView tvPolicyDetailsZhuangzaifangshi;
    @BindView(R.id.tv_policy_details_qiyundi)
    TextView tvPolicyDetailsQiyundi;
    @BindView(R.id.tv_policy_details_mudidi)
    TextView tvPolicyDetailsMudidi;
    @BindView(R.id.tv_policy_details_zhongzhuandi)
    TextView tvPolicyDetailsZhongzhuandi;
    @BindView(R.id.tv_policy_details_qiyunriqi)
    TextView tvPolicyDetailsQiyunriqi;
    @BindView(R.id.tv_policy_details_yundanhao)
    TextView tvPolicyDetailsYundanhao;
    @BindView(R.id.tv_policy_details_yunshugongju)
    TextView tvPolicyDetailsYunshugongju;
    @BindView(R.id.tv_policy_details_baoxianjine)
    TextView tvPolicyDetailsBaoxianjine;
    @BindView(R.id.tv_policy_details_feilu)
    TextView tvPolicyDetailsFeilu;
    @BindView(R.id.tv_policy_details_zuixiaojine)
    TextView tvPolicyDetailsZuixiaojine;
    @BindView(R.id.tv_policy_details_baoxianfeiyong)
    TextView tvPolicyDetailsBaoxianfeiyong;
    @BindView(R.id.btn_details_xiazai)
    TextView btnDetailsXiazai;
    @BindView(R.id.btn_details_queren)
    TextView btnDetailsQueren;
    @BindView(R.id.tv_policy_details_start)
    TextView tvPolicyDetailsStart;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.ll_yuanyin)
    LinearLayout llYuanyin;
    /**
     * Set only in init from the Intent extra; onViewClicked dereferences it, so both buttons
     * depend on that extra having been present.
     */
    private MyPolicyEntity.ResultBean mypolicyEntity;//详情对象
    /**
     * Replaced with a new dialog on each download request; only the success callback dismisses it.
     */
    protected ProgressDialog progressDialog = null;
    /**
     * Evaluated once when the class loads and ends with a separator, so a bare file name can be
     * appended directly.
     */
    private static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_policy_details);
        // Fills every @BindView field; it must follow setContentView because the views are looked
        // up in the layout that call inflates.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        // Looks up the same view as titleMyPllicyDetailsBarr, but stores it in the inherited
        // titleView field.
        titleView = (TitleView) findViewById(R.id.title_my_pllicy_details_barr);
        titleView.setTitle("保单详情");
        // Without the extra, the whole block is skipped and every view keeps its layout default.
        if (getIntent().getSerializableExtra("mypolicyEntity") != null) {
            if (getIntent().getSerializableExtra("mypolicyEntity") != null) {
                mypolicyEntity = (MyPolicyEntity.ResultBean) getIntent().getSerializableExtra("mypolicyEntity");
                tvPolicyName.setText(mypolicyEntity.getProductName());
                // Maps the state code to a status label; only "4" also reveals the refund label
                // and the reason row, which shows the record's remarks. Any other code leaves the
                // status text as laid out.
                if (mypolicyEntity.getState().equals("0")) {//待支付
                    tvPolicyDetailsStart.setText("未支付");
                } else if (mypolicyEntity.getState().equals("1")) {
                    tvPolicyDetailsStart.setText("未出单");
                } else if (mypolicyEntity.getState().equals("2")) {
                    tvPolicyDetailsStart.setText("已出单");
                } else if (mypolicyEntity.getState().equals("3")) {
                    tvPolicyDetailsStart.setText("已过期");
                } else if (mypolicyEntity.getState().equals("4")) {
                    tvPolicyDetailsStart.setText("投保失败");
                    tvTuikuan.setVisibility(View.VISIBLE);
                    llYuanyin.setVisibility(View.VISIBLE);
                    tvYuanyin.setText(mypolicyEntity.getRemarks());
                }
                // Each optional field overwrites its view only when non-empty, so missing values
                // keep the layout's placeholder text.
                if (!TextUtils.isEmpty(mypolicyEntity.getTransportType())) {
                    tvPolicyDetailsYunshufangshi.setText(mypolicyEntity.getTransportType());
                }
                // The carousel stays hidden unless a logo is present; the logo is then added
                // through the interface getter, which returns ivPolicyDetails.
                if (mypolicyEntity.getLogo() != null) {
                    ivPolicyDetails.setVisibility(View.VISIBLE);
                    getCarouselViewTouxiang().addImgUrls(mypolicyEntity.getLogo());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getPolicyNumber())) {
                    tvPolicyDetailsBaodanhao.setText(mypolicyEntity.getPolicyNumber());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getPolicyHolder())) {
                    tvPolicyDetailsToubaoren.setText(mypolicyEntity.getPolicyHolder());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getInsured())) {
                    tvPolicyDetailsBeibaoren.setText(mypolicyEntity.getInsured());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getPhoneNum())) {
                    tvPolicyDetailsToubaorenphone.setText(mypolicyEntity.getPhoneNum());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getGoodsType())) {
                    tvPolicyDetailsHuowuleixing.setText(mypolicyEntity.getGoodsType());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getGoodsName())) {
                    tvPolicyDetailsHuowumingcheng.setText(mypolicyEntity.getGoodsName());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getPacking())) {
                    tvPolicyDetailsShuliangbaozhuang.setText(mypolicyEntity.getPacking());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getPackagingMethod())) {
                    tvPolicyDetailsBaozhuangfangshi.setText(mypolicyEntity.getPackagingMethod());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getLoadType())) {
                    tvPolicyDetailsZhuangzaifangshi.setText(mypolicyEntity.getLoadType());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getDeparture())) {
                    // replaceAll takes a regex, so the pipe is escaped to be matched literally;
                    // every '|' is dropped, so "A|B|C" displays as "ABC".
                    tvPolicyDetailsQiyundi.setText(mypolicyEntity.getDeparture().replaceAll("\\|", ""));
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getDestination())) {
                    tvPolicyDetailsMudidi.setText(mypolicyEntity.getDestination().replaceAll("\\|", ""));
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getTransitPlace())) {
                    tvPolicyDetailsZhongzhuandi.setText(mypolicyEntity.getTransitPlace().replaceAll("\\|", ""));
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getDepartureDate())) {
                    tvPolicyDetailsQiyunriqi.setText(mypolicyEntity.getDepartureDate());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getWaybillNumber())) {
                    tvPolicyDetailsYundanhao.setText(mypolicyEntity.getWaybillNumber());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getConveyance())) {
                    tvPolicyDetailsYunshugongju.setText(mypolicyEntity.getConveyance());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getInsuranceAmount())) {
                    // Appends the currency suffix, so "1000" displays as "1000元".
                    tvPolicyDetailsBaoxianjine.setText(mypolicyEntity.getInsuranceAmount() + "元");
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getRate())) {
                    tvPolicyDetailsFeilu.setText(mypolicyEntity.getRate());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getMinimumAmount())) {
                    tvPolicyDetailsZuixiaojine.setText(mypolicyEntity.getMinimumAmount());
                }
                if (!TextUtils.isEmpty(mypolicyEntity.getInsurancePremium())) {
                    tvPolicyDetailsBaoxianfeiyong.setText(mypolicyEntity.getInsurancePremium());
                }
                // The state code gates the buttons: "0" enables only confirm, "1" and "4" disable
                // both, and "2" and "3" enable only download. Enabled buttons get the red
                // background and text colour, disabled ones the grey. Other codes leave the
                // layout's defaults.
                if (mypolicyEntity.getState().equals("0")) {
                    btnDetailsXiazai.setEnabled(false);
                    btnDetailsQueren.setEnabled(true);
                    btnDetailsXiazai.setBackgroundResource(R.mipmap.baodanxiangqing_btn_gray);
                    btnDetailsQueren.setBackgroundResource(R.mipmap.baodanxiangqing_btn_red);
                    btnDetailsXiazai.setTextColor(Color.parseColor("#b9b9b9"));
                    btnDetailsQueren.setTextColor(Color.parseColor("#e94b35"));
                } else if (mypolicyEntity.getState().equals("1") || mypolicyEntity.getState().equals("4")) {
                    btnDetailsXiazai.setEnabled(false);
                    btnDetailsQueren.setEnabled(false);
                    btnDetailsXiazai.setBackgroundResource(R.mipmap.baodanxiangqing_btn_gray);
                    btnDetailsQueren.setBackgroundResource(R.mipmap.baodanxiangqing_btn_gray);
                    btnDetailsXiazai.setTextColor(Color.parseColor("#b9b9b9"));
                    btnDetailsQueren.setTextColor(Color.parseColor("#b9b9b9"));

                } else if (mypolicyEntity.getState().equals("2") || mypolicyEntity.getState().equals("3")) {
                    btnDetailsXiazai.setEnabled(true);
                    btnDetailsQueren.setEnabled(false);
                    btnDetailsQueren.setTextColor(Color.parseColor("#b9b9b9"));
                    btnDetailsXiazai.setTextColor(Color.parseColor("#e94b35"));
                    btnDetailsXiazai.setBackgroundResource(R.mipmap.baodanxiangqing_btn_red);
                    btnDetailsQueren.setBackgroundResource(R.mipmap.baodanxiangqing_btn_gray);
                }
            }
        }


    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means no presenter; doPresenter accordingly has nothing to do.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public CarouselView getCarouselViewTouxiang() {
        return ivPolicyDetails;
    }

    /**
     * An empty or null URL only shows a message and starts nothing. Otherwise a new dialog is
     * created and the download to inner_path is handed to DownloadUtil, whose listener reports
     * back through the three callbacks.
     */
    public void downloadFile(String url, String inner_path) {
        if (TextUtils.isEmpty(url)) {
            showMsg("保单合同出单中，请耐心等待！");
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("亲，努力下载中。。。");
            DownloadUtil.getJson().download(url, inner_path, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    // On success, a message and a toast are both shown, the loading indicator is
                    // hidden and the dialog is dismissed.
                    showMsg("下载完成");
                    hideLoading();
                    Toast.makeText(MyPolicyDetailsActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }

                @Override
                public void onDownloading(int progress) {
                    // Called for every progress update; the progress value itself is not used,
                    // only showLoading is re-invoked.
                    showLoading();
                }

                @Override
                public void onDownloadFailed() {
                    // On failure, a message is shown and the loading indicator is hidden.
                    showMsg("下载失败");
                    hideLoading();
                }
            });
        }

    }

    @OnClick({R.id.btn_details_xiazai, R.id.btn_details_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_details_xiazai://保单下载
                // The document URL can be empty while the contract is not yet issued; downloadFile
                // answers that case with a message instead of downloading.
                String url = mypolicyEntity.getDoc();
                // The file name is fixed, so each download targets the same file in external
                // storage.
                String inner_path = BASE_PATH + "policy.pdf";
                downloadFile(url, inner_path);
                break;
            case R.id.btn_details_queren://保单确认、支付
                Intent payIntent = new Intent(this, CashierActivity.class);
                payIntent.putExtra("type", "1");
                payIntent.putExtra("time", mypolicyEntity.getDepartureDate());
                // The unit suffix is stripped before conversion, so "12.50元" becomes "12.50" and
                // is passed as 12.5.
                payIntent.putExtra("money", NumberUtils.stringToDouble(mypolicyEntity.getInsurancePremium().replaceAll("元", "")));
                // The record id goes out as "unionparam", together with the fixed "type" and
                // "whichPayType" extras set around it.
                payIntent.putExtra("unionparam", mypolicyEntity.getId());
                payIntent.putExtra("whichPayType", "pay");
                // Uses INSURE_FREIGHT as the request code so a returned result can be told apart
                // from other requests.
                startActivityForResult(payIntent, INSURE_FREIGHT);
                break;
        }
    }
}
