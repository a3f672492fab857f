/*
 * Shows an evaluation in one of two modes, chosen by whether the launching intent has an "orderId"
 * extra. Without one, it previews the EvaluateBean that the first step passed under "info" and
 * offers a submit button. A successful submit returns OK, which also closes the first step. With
 * an order id, the submit button is hidden and the saved evaluation is fetched and shown, its tags
 * split from a comma-separated string. Both modes fill the same views: avatar, name, anonymous
 * label, read-only stars, grade text, tags and remark.
 */
package com.belvavan.shipper.shipper.home.order.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.CarNeedEntity;
import com.belvavan.shipper.shipper.entity.EvaluateDetailsEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.ScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：评价第二步
 */

public class EvaluateSecondActivity extends MainActivity {
    @BindView(R.id.evaluate_details_civ_header)
    CircleImageView headerCIV;
    @BindView(R.id.evaluate_details_tv_name)
    TextView nameTV;
    @BindView(R.id.evaluate_details_tv_anonymous)
    TextView anonymousTV;
    @BindView(R.id.evaluate_details_srb)
    ScaleRatingBar gradeSRB;
    @BindView(R.id.evaluate_details_tv_grade)
    TextView gradeTV;
    @BindView(R.id.evaluate_details_sgv_tags)
    ScrollGridView tagsSGV;
    @BindView(R.id.evaluate_second_tv_remark)
    TextView remarkTV;
    @BindView(R.id.evaluate_details_btn_submit)
    Button submitBTN;
    /**
     * Built in initData or setData from the tags to display.
     */
    CarNeedAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_second_ac);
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
        titleView = (TitleView) findViewById(R.id.evaluate_second_title);
        titleView.setTitle("评价");
        gradeSRB.setNumStars(5);
        gradeSRB.setStarPadding(10);
        gradeSRB.setStepSize(1);
        // Touch is disabled so the stars only show the received grade and cannot be changed.
        gradeSRB.setTouchable(false);
        gradeSRB.setClearRatingEnabled(false);
        gradeSRB.setEmptyDrawableRes(R.mipmap.pingjia_xing_gray);
        gradeSRB.setFilledDrawableRes(R.mipmap.pingjia_xing_yello);
        String orderId = getIntent().getStringExtra("orderId");
        // An empty or missing orderId selects preview mode; EvaluateActivity opens this screen
        // that way, since it passes only "info".
        if (TextUtils.isEmpty(orderId)) {
            initData();
        } else {
            // A saved evaluation cannot be submitted again, so the button is removed from the
            // layout.
            submitBTN.setVisibility(View.GONE);
            getEvaluateDetails(orderId);
        }
    }

    private void initData() {
        // A missing "info" extra leaves every view at its layout default.
        EvaluateBean bean = (EvaluateBean) getIntent().getSerializableExtra("info");
        if (bean != null) {
            ImageLoaderUtils.loadImageWithPalceHolder(this, bean.headerUrl, R.mipmap.xiaoxizhongxin_chezhutouxiang, headerCIV);
            nameTV.setText(bean.name);
            // grade is a float, so a three-star rating shows as "3.0分".
            gradeTV.setText(StringUtils.appand(String.valueOf(bean.grade), "分"));

            gradeSRB.setRating(bean.grade);
            if (bean.anonymous == 1) {
                anonymousTV.setText("匿名评价");
            } else {
                anonymousTV.setText("实名评价");
            }
            // The bean's tags are passed as both the list and the selection, so each tag shown
            // appears selected.
            adapter = new CarNeedAdapter(this, bean.tagsList, 0, false);
            tagsSGV.setAdapter(adapter);
            adapter.setSelected(bean.tagsList);
            // An empty remark hides the text view instead of showing a blank line.
            if (TextUtils.isEmpty(bean.remark)) {
                remarkTV.setVisibility(View.GONE);
            } else {
                remarkTV.setText(bean.remark);
            }
        }
    }

    private void evaluate() {
        // Reads the bean from the intent again; the grade and anonymous flag go out as text, for
        // example "4.0" and "1", and the tags as the string from getTags.
        EvaluateBean bean = (EvaluateBean) getIntent().getSerializableExtra("info");
        showLoading();
        new EvaluateModel().evaluate(SpDataUtils.getUserId(this), bean.orderId, String.valueOf(bean.grade), String.valueOf(bean.anonymous), bean.getTags(), bean.remark, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                hideLoading();
                // Only success closes the screen, so after a failed submit the user can press
                // submit again.
                setResult();
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
            }
        });
    }

    private void getEvaluateDetails(String orderId) {
        showLoading();
        // The stored user id is sent with the order id to look up that user's evaluation of the
        // order.
        new EvaluateModel().getEvaluateDetails(SpDataUtils.getUserId(this), orderId, new MyCallback<EvaluateDetailsEntity>() {
            @Override
            public void onSuccessed(EvaluateDetailsEntity result, int id) {
                hideLoading();
                setData(result.getResult());
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
            }
        });
    }

    private void setData(EvaluateDetailsEntity.ResultBean bean) {
        //车主头像和名字；type为0显示实名评价，否则显示匿名评价
        ImageLoaderUtils.loadImageWithPalceHolder(this, bean.getPhoto(), R.mipmap.xiaoxizhongxin_chezhutouxiang, headerCIV);
        nameTV.setText(bean.getName());
        if (bean.getType().equals("0")) {
            anonymousTV.setText("实名评价");
        } else {
            anonymousTV.setText("匿名评价");
        }
        // The score string must parse as a float: "4" shows four stars, and the text shows the
        // string as received, "4分".
        gradeSRB.setRating(Float.valueOf(bean.getScore()));
        gradeTV.setText(StringUtils.appand(bean.getScore(), "分"));
        //评价标签，scoringpoints以逗号分隔；若为空则不显示
        if (!TextUtils.isEmpty(bean.getScoringpoints())) {
            // For "a,b" this yields two tags; split drops trailing empty strings, so "a,b," also
            // yields two.
            String[] tags = bean.getScoringpoints().split(",");
            List<CarNeedEntity.ResultBean> list = new ArrayList<>();
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    // Each tag becomes a ResultBean with an empty first value and the tag text as
                    // the second, the form the adapter displays.
                    CarNeedEntity.ResultBean r = new CarNeedEntity.ResultBean("", tags[i]);
                    list.add(r);
                }
            }
            adapter = new CarNeedAdapter(this, list, 0, false);
            // Visibility is set in both branches so that the grid matches the data just received.
            tagsSGV.setVisibility(View.VISIBLE);
            tagsSGV.setAdapter(adapter);
        } else {
            tagsSGV.setVisibility(View.GONE);
        }
        //评价留言，若内容为空则不显示
        if (!TextUtils.isEmpty(bean.getRemarks())) {
            // Shown explicitly in case it was hidden earlier.
            remarkTV.setVisibility(View.VISIBLE);
            remarkTV.setText(bean.getRemarks());
        } else {
            remarkTV.setVisibility(View.GONE);
        }
    }

    /**
     * A no-argument overload next to Activity.setResult: it confirms success, returns OK so that
     * EvaluateActivity finishes too, and closes this screen.
     */
    private void setResult() {
        showMsg("评价成功");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.evaluate_details_btn_submit)
    public void onViewClicked() {
        evaluate();
    }
}
