/*
 * Drives the first step of rating an order: the user gives a star grade, picks tags, types a
 * remark and chooses whether to stay anonymous. init sets up the rating bar and, for the order id
 * in the intent, requests the avatar URL and tag list; the success callback builds the tag
 * adapter. Pressing next fills an EvaluateBean from the intent and the inputs and, if a grade is
 * set, opens EvaluateSecondActivity for a result. An OK result from that screen closes this one
 * with OK as well.
 */
package com.belvavan.shipper.shipper.home.order.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.ratingbar.ScaleRatingBar;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.CarNeedAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.bean.EvaluateBean;
import com.belvavan.shipper.shipper.entity.EvaluateTagsEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.view.ScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描    述：评价
 */

public class EvaluateActivity extends MainActivity {

    @BindView(R.id.evaluate_ac_rb)
    ScaleRatingBar rb;
    @BindView(R.id.evaluate_ac_grade)
    TextView gradeTV;
    @BindView(R.id.evaluate_ac_sgv_list)
    ScrollGridView listSGV;
    @BindView(R.id.evaluate_ac_et)
    EditText et;
    @BindView(R.id.evaluate_cb_anonymous)
    CheckBox anonymousCB;
    @BindView(R.id.evaluate_ac_btn_next)
    Button nextBTN;
    @BindView(R.id.evaluate_ac_civ_header)
    CircleImageView headerCIV;

    /**
     * Created in init and filled in two places: headerUrl by the tag request, all other values in
     * next.
     */
    EvaluateBean bean;
    /**
     * Request code passed when the second step is started; onActivityResult does not compare
     * against it.
     */
    private final int EVALUATE_SECOND = 170;
    /**
     * Stays null until the tag request succeeds, so next checks it before reading the selection.
     */
    CarNeedAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_first_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.evaluate_title);
        titleView.setTitle("评价");
        // Anonymous starts checked, so next sends 1 unless the user unchecks it.
        anonymousCB.setChecked(true);
        rb.setNumStars(5);
        rb.setStarPadding(10);
        // Five stars with step 1 keep getRating a whole number from 0 to 5; with clearing
        // disabled, tapping the current star does not reset it to 0.
        rb.setStepSize(1);
        rb.setClearRatingEnabled(false);
        rb.setFocusableInTouchMode(true);
        rb.setEmptyDrawableRes(R.mipmap.pingjia_xing_gray);
        rb.setFilledDrawableRes(R.mipmap.pingjia_xing_yello);
        // The bean must exist before the request starts, because the success callback writes
        // headerUrl into it.
        bean = new EvaluateBean();
        getEvaluateTags();
    }

    @OnClick(R.id.evaluate_ac_btn_next)
    public void onViewClicked() {
        next();
    }

    private void next() {
        // name and orderId are read from the launching intent on every press; a missing extra
        // leaves the field null.
        bean.name = getIntent().getStringExtra("name");
        bean.orderId = getIntent().getStringExtra("orderId");
        bean.anonymous = anonymousCB.isChecked() ? 1 : 0;
        // A tap on the third star gives 3.0, which passes the zero check below.
        bean.grade = rb.getRating();
        // If the tag request failed or is still running, tagsList keeps its previous value.
        if (adapter != null)
            bean.tagsList = adapter.getSelected();
        bean.remark = et.getText().toString();
        // A grade of 0 means no star was tapped, so the user is prompted and nothing is opened.
        if (bean.grade == 0) {
            showMsg("请为车主打分");
        } else if (bean.grade == 0 && (bean.tagsList == null || bean.tagsList.size() == 0) && TextUtils.isEmpty(bean.remark)) {
            showMsg("至少选择一项打分");
        } else {
            Intent intent = new Intent(this, EvaluateSecondActivity.class);
            // Sent under "info" and read back by EvaluateSecondActivity with getSerializableExtra.
            intent.putExtra("info", bean);
            startActivityForResult(intent, EVALUATE_SECOND);
        }
    }

    private void getEvaluateTags() {
        String orderId = getIntent().getStringExtra("orderId");
        showLoading();
        // Sends type "1" with the order id; the result supplies the avatar URL and the selectable
        // tags.
        new EvaluateModel().getEvaluateTags("1", orderId, new MyCallback<EvaluateTagsEntity>() {
            @Override
            public void onSuccessed(EvaluateTagsEntity result, int id) {
                hideLoading();
                bean.headerUrl = result.getResult().getUrl();
                ImageLoaderUtils.loadImageWithPalceHolder(EvaluateActivity.this, result.getResult().getUrl(), R.mipmap.xiaoxizhongxin_chezhutouxiang, headerCIV);
                // Kept in the field so that next can read the user's selected tags from it.
                adapter = new CarNeedAdapter(EvaluateActivity.this, result.getResult().getList(), 2);
                listSGV.setAdapter(adapter);
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure no adapter is built, so the tag grid stays empty.
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The second step returns OK only after a successful submit, so this step then finishes
        // and passes OK to its own caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
