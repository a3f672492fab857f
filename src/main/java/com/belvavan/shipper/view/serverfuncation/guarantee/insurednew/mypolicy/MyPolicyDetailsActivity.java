/*
 * Shows one insurance policy record passed in the intent extra "mypolicyEntity" and lets the user
 * act on it according to its state string. init fills the labels from the record, skipping empty
 * fields, then enables and colours the two buttons. btn_details_xiazai downloads the record's
 * document URL into external storage and offers the file through a share chooser.
 * btn_details_queren opens MyOrderPayActivity with the premium and also stores the record id in
 * chanpinId, which onNewIntent later passes to AffirmPresenter.getCarousel. Of the
 * InsureActivityAble callbacks, only StartActivity does anything: it closes the screen.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.mypolicy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.BiaodiEntity;
import com.belvavan.shipper.entity.ChanpinEntity;
import com.belvavan.shipper.entity.MyPolicyEntity;
import com.belvavan.shipper.entity.PolicyEntity;
import com.belvavan.shipper.utils.NumberUtils;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.mine.myorder.MyOrderPayActivity;
import com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.AffirmPresenter;
import com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.InsureActivityAble;

import java.io.File;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_policy_details)
public class MyPolicyDetailsActivity extends MainActivity implements InsureActivityAble {
    /**
     * Root of external storage followed by a separator; downloadFile writes every document to the
     * same file name under it, so each download replaces the previous file.
     */
    private static final String BASE_PATH = Environment.getExternalStorageDirectory()
            .getPath() + File.separator;

    @ViewInject(R.id.title_my_pllicy_details_barr)
    private ActionBar title_my_pllicy_details_barr;
    @ViewInject(R.id.tv_policy_name)
    private TextView tv_policy_name;
    @ViewInject(R.id.tv_policy_details_start)
    private TextView tv_policy_details_start;
    @ViewInject(R.id.tv_policy_details_yunshufangshi)
    private TextView tv_policy_details_yunshufangshi;
    @ViewInject(R.id.iv_policy_details)
    private ImageView iv_policy_details;
    @ViewInject(R.id.tv_policy_details_baodanhao)
    private TextView tv_policy_details_baodanhao;
    @ViewInject(R.id.tv_policy_details_toubaoren)
    private TextView tv_policy_details_toubaoren;
    @ViewInject(R.id.tv_policy_details_beibaoren)
    private TextView tv_policy_details_beibaoren;
    @ViewInject(R.id.tv_policy_details_toubaorenphone)
    private TextView tv_policy_details_toubaorenphone;
    @ViewInject(R.id.tv_policy_details_huowuleixing)
    private TextView tv_policy_details_huowuleixing;
    @ViewInject(R.id.tv_policy_details_huowumingcheng)
    private TextView tv_policy_details_huowumingcheng;
    @ViewInject(R.id.tv_policy_details_shuliangbaozhuang)
    private TextView tv_policy_details_shuliangbaozhuang;
    @ViewInject(R.id.tv_policy_details_baozhuangfangshi)
    private TextView tv_policy_details_baozhuangfangshi;
    @ViewInject(R.id.tv_policy_details_zhuangzaifangshi)
    private TextView tv_policy_details_zhuangzaifangshi;
    @ViewInject(R.id.tv_policy_details_qiyundi)
    private TextView tv_policy_details_qiyundi;
    @ViewInject(R.id.tv_policy_details_mudidi)
    private TextView tv_policy_details_mudidi;
    @ViewInject(R.id.tv_policy_details_zhongzhuandi)
    private TextView tv_policy_details_zhongzhuandi;
    @ViewInject(R.id.tv_policy_details_qiyunriqi)
    private TextView tv_policy_details_qiyunriqi;
    @ViewInject(R.id.tv_policy_details_yundanhao)
    private TextView tv_policy_details_yundanhao;
    @ViewInject(R.id.tv_policy_details_yunshugongju)
    private TextView tv_policy_details_yunshugongju;
    @ViewInject(R.id.tv_policy_details_baoxianjine)
    private TextView tv_policy_details_baoxianjine;
    @ViewInject(R.id.tv_policy_details_feilu)
    private TextView tv_policy_details_feilu;
    @ViewInject(R.id.tv_policy_details_zuixiaojine)
    private TextView tv_policy_details_zuixiaojine;
    @ViewInject(R.id.tv_policy_details_baoxianfeiyong)
    private TextView tv_policy_details_baoxianfeiyong;
    /**
     * Download button; init enables it only for states "2" and "3".
     */
    @ViewInject(R.id.btn_details_xiazai)
    private TextView btn_details_xiazai;
    /**
     * Pay button; init enables it only for state "0".
     */
    @ViewInject(R.id.btn_details_queren)
    private TextView btn_details_queren;
    /**
     * Made visible only for state "4", together with the reason row ll_yuanyin.
     */
    @ViewInject(R.id.tv_tuikuan)
    private TextView tv_tuikuan;
    @ViewInject(R.id.ll_yuanyin)
    private LinearLayout ll_yuanyin;
    @ViewInject(R.id.tv_yuanyin)
    private TextView tv_yuanyin;

    /**
     * Record read from the intent in init; both button listeners read it when clicked, and it
     * stays null when the extra is absent.
     */
    private MyPolicyEntity.ResultBean mypolicyEntity;

    /**
     * Set to the record id only when the pay button is clicked; onNewIntent sends it to the
     * presenter, so it is null until that click.
     */
    private String chanpinId;
    /**
     * Request code given to startActivityForResult when the pay screen is opened.
     */
    private final int PAY_GUARANTEE_CODE = 103;
    /**
     * Created in init with this activity as its view, so its results arrive through the
     * InsureActivityAble methods at the end of the class.
     */
    private AffirmPresenter affirmPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init: it fills the @ViewInject fields, which are null until then and are
        // used throughout init.
        x.view().inject(this);
        init();
    }

    private void init() {
        affirmPresenter = new AffirmPresenter(this);

        title_my_pllicy_details_barr.setTxt_title("保单详情");
        title_my_pllicy_details_barr.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Everything up to the button styling runs only when the record extra is present;
        // otherwise the layout's defaults stay and only the click listeners are attached.
        if (getIntent().getSerializableExtra("mypolicyEntity") != null
                && getIntent().getSerializableExtra("mypolicyEntity") != null) {
            mypolicyEntity = (MyPolicyEntity.ResultBean) getIntent().getSerializableExtra("mypolicyEntity");

            tv_policy_name.setText(mypolicyEntity.getProductName());
            // The state string picks the status label; getState must be non-null, and a value
            // outside "0" to "4" leaves the label as the layout sets it.
            if (mypolicyEntity.getState().equals("0")) {
                tv_policy_details_start.setText("未支付");
            } else if (mypolicyEntity.getState().equals("1")) {
                tv_policy_details_start.setText("未出单");
            } else if (mypolicyEntity.getState().equals("2")) {
                tv_policy_details_start.setText("已出单");
            } else if (mypolicyEntity.getState().equals("3")) {
                tv_policy_details_start.setText("已过期");
            } else if (mypolicyEntity.getState().equals("4")) {
                tv_policy_details_start.setText("投保失败");
                // For state "4" the extra view and the reason row become visible, and the reason
                // text comes from getRemarks.
                tv_tuikuan.setVisibility(View.VISIBLE);
                ll_yuanyin.setVisibility(View.VISIBLE);
                tv_yuanyin.setText(mypolicyEntity.getRemarks());
            }
            // Each field from here on is written only when non-empty, so a missing value keeps the
            // layout's text for that view instead of blanking it.
            if (!TextUtils.isEmpty(mypolicyEntity.getTransportType())) {
                tv_policy_details_yunshufangshi.setText(mypolicyEntity.getTransportType());
            }
            // Unlike the text fields, this checks only for null, so an empty logo string still
            // builds a URL.
            if (mypolicyEntity.getLogo() != null) {
                ImageOptions options = new ImageOptions.Builder()
                        .setRadius(0)
                        .build();
                // The current time in milliseconds is appended as a query string so each visit
                // requests a distinct URL; for logo "img/a.png" the image loads from BASE_API_URL
                // + "/img/a.png?<millis>".
                x.image().bind(iv_policy_details, ApiUrl.BASE_API_URL + "/" + mypolicyEntity.getLogo() + "?" + new Date().getTime(), options);
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getPolicyNumber())) {
                tv_policy_details_baodanhao.setText(mypolicyEntity.getPolicyNumber());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getPolicyHolder())) {
                tv_policy_details_toubaoren.setText(mypolicyEntity.getPolicyHolder());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getInsured())) {
                tv_policy_details_beibaoren.setText(mypolicyEntity.getInsured());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getPhoneNum())) {
                tv_policy_details_toubaorenphone.setText(mypolicyEntity.getPhoneNum());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getGoodsType())) {
                tv_policy_details_huowuleixing.setText(mypolicyEntity.getGoodsType());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getGoodsName())) {
                tv_policy_details_huowumingcheng.setText(mypolicyEntity.getGoodsName());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getPacking())) {
                tv_policy_details_shuliangbaozhuang.setText(mypolicyEntity.getPacking());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getPackagingMethod())) {
                tv_policy_details_baozhuangfangshi.setText(mypolicyEntity.getPackagingMethod());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getLoadType())) {
                tv_policy_details_zhuangzaifangshi.setText(mypolicyEntity.getLoadType());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getDeparture())) {
                // Every pipe is removed; the pattern is escaped because a bare | means alternation
                // in a regex, so "A|B|C" is shown as "ABC". Destination and transit place are
                // handled the same way.
                tv_policy_details_qiyundi.setText(mypolicyEntity.getDeparture().replaceAll("\\|", ""));
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getDestination())) {
                tv_policy_details_mudidi.setText(mypolicyEntity.getDestination().replaceAll("\\|", ""));
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getTransitPlace())) {
                tv_policy_details_zhongzhuandi.setText(mypolicyEntity.getTransitPlace().replaceAll("\\|", ""));
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getDepartureDate())) {
                tv_policy_details_qiyunriqi.setText(mypolicyEntity.getDepartureDate());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getWaybillNumber())) {
                tv_policy_details_yundanhao.setText(mypolicyEntity.getWaybillNumber());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getConveyance())) {
                tv_policy_details_yunshugongju.setText(mypolicyEntity.getConveyance());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getInsuranceAmount())) {
                // Only the insured amount gets the 元 suffix here; rate, minimum amount and premium
                // are shown as received.
                tv_policy_details_baoxianjine.setText(mypolicyEntity.getInsuranceAmount() + "元");
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getRate())) {
                tv_policy_details_feilu.setText(mypolicyEntity.getRate());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getMinimumAmount())) {
                tv_policy_details_zuixiaojine.setText(mypolicyEntity.getMinimumAmount());
            }
            if (!TextUtils.isEmpty(mypolicyEntity.getInsurancePremium())) {
                tv_policy_details_baoxianfeiyong.setText(mypolicyEntity.getInsurancePremium());
            }

            // Button styling by state: "0" enables only pay, "1" and "4" disable both, and "2" and
            // "3" enable only download. Any other value keeps the layout's defaults. Enabled
            // buttons get the red background and text colour; disabled ones get gray.
            if (mypolicyEntity.getState().equals("0")) {
                btn_details_xiazai.setEnabled(false);
                btn_details_queren.setEnabled(true);
                btn_details_xiazai.setBackgroundResource(R.mipmap.baodanxiangqing_btn_gray);
                btn_details_queren.setBackgroundResource(R.mipmap.baodanxiangqing_btn_red);
                btn_details_xiazai.setTextColor(Color.parseColor("#b9b9b9"));
                btn_details_queren.setTextColor(Color.parseColor("#e94b35"));
            } else if (mypolicyEntity.getState().equals("1") || mypolicyEntity.getState().equals("4")) {
                btn_details_xiazai.setEnabled(false);
                btn_details_queren.setEnabled(false);
                btn_details_xiazai.setBackgroundResource(R.mipmap.baodanxiangqing_btn_gray);
                btn_details_queren.setBackgroundResource(R.mipmap.baodanxiangqing_btn_gray);
                btn_details_xiazai.setTextColor(Color.parseColor("#b9b9b9"));
                btn_details_queren.setTextColor(Color.parseColor("#b9b9b9"));
            } else if (mypolicyEntity.getState().equals("2") || mypolicyEntity.getState().equals("3")) {
                btn_details_xiazai.setEnabled(true);
                btn_details_queren.setEnabled(false);
                btn_details_queren.setTextColor(Color.parseColor("#b9b9b9"));
                btn_details_xiazai.setTextColor(Color.parseColor("#e94b35"));
                btn_details_xiazai.setBackgroundResource(R.mipmap.baodanxiangqing_btn_red);
                btn_details_queren.setBackgroundResource(R.mipmap.baodanxiangqing_btn_gray);
            }
        }

        btn_details_xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty document URL is handled inside downloadFile with a toast instead of a
                // request.
                String url = mypolicyEntity.getDoc();
                String path = BASE_PATH + "policy.pdf";
                downloadFile(url, path);
            }
        });
        btn_details_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到支付页面
                chanpinId = mypolicyEntity.getId();
                // chanpinId has just been set to the same id that is sent as "baoxianid";
                // onNewIntent uses it later.
                Intent intent = new Intent(MyPolicyDetailsActivity.this, MyOrderPayActivity.class);
                intent.putExtra("source", "guarantee");
                intent.putExtra("policy", "policy");
                intent.putExtra("time", mypolicyEntity.getDepartureDate());
                // Every 元 is removed from the premium text before conversion, so "12.5元" reaches
                // NumberUtils.stringToDouble as "12.5"; a premium without the suffix passes
                // through unchanged.
                intent.putExtra("money", NumberUtils.stringToDouble(mypolicyEntity.getInsurancePremium().replaceAll("元", "")));
                intent.putExtra("baoxianid", mypolicyEntity.getId());
                startActivityForResult(intent, PAY_GUARANTEE_CODE);
            }
        });
    }

    /**
     * A null or empty url only shows a toast saying the document is still being issued. Otherwise
     * xUtils fetches the file into path, and the dialog created here is shown only once onLoading
     * reports progress.
     */
    private void downloadFile(String url, String path) {
        if (TextUtils.isEmpty(url)) {
            showToast("保单合同出单中，请耐心等待！");
        } else {
            showLoading();
            // A new dialog is created for each download, and the callbacks below act on this
            // field.
            progressDialog = new ProgressDialog(MyPolicyDetailsActivity.this);
            progressDialog.setMessage("亲，努力下载中。。。");
            showLoading();
            RequestParams params = new RequestParams(url);
            // The response body is written to path, and onSuccess receives that File.
            params.setSaveFilePath(path);
            x.http().get(params, new Callback.ProgressCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    hideLoading();
                    Toast.makeText(MyPolicyDetailsActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                    Uri imageUri = Uri.fromFile(result);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    //分享图片或者文件
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    //分享文件
                    shareIntent.setType("application/pdf");
                    startActivity(Intent.createChooser(shareIntent, "分享到"));
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Any request or save failure ends here: the loading indicator and the
                    // progress dialog are dismissed, and a toast asks the user to check the
                    // network and storage.
                    ex.printStackTrace();
                    hideLoading();
                    Toast.makeText(MyPolicyDetailsActivity.this, "下载失败，请检查网络和SD卡", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    // Cancellation only hides the loading indicator.
                    hideLoading();
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // Each progress report switches the dialog to a horizontal bar and shows it.
                    // Total and current are cast to int for setMax and setProgress, so 2048 of
                    // 4096 bytes draws the bar half full.
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage("亲，努力下载中。。。");
                    progressDialog.show();
                    progressDialog.setMax((int) total);
                    progressDialog.setProgress((int) current);


                }
            });
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the id stored by the pay click; the presenter's result comes back through the
        // InsureActivityAble callbacks.
        affirmPresenter.getCarousel(chanpinId);
    }

    @Override
    public void StartActivity() {
        // Presenter callback that ends this screen.
        finish();
    }

    /**
     * Left empty: this screen shows only the record it received and ignores the policy, product
     * and subject data the presenter can supply.
     */
    @Override
    public void setInfo(PolicyEntity bean) {

    }

    @Override
    public void SetChanpin(ChanpinEntity entity) {
    }

    @Override
    public void SetBiaodi(BiaodiEntity changeEntity) {

    }
}
