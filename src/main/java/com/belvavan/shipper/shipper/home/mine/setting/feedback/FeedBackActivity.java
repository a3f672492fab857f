/*
 * Collects free-text feedback and an optional contact number and posts them to the server. init()
 * caps both inputs, keeps the submit button enabled only while the feedback box has text, and
 * updates a character counter. The click handler checks the contact field, then sends the request.
 * A reply with status "0" shows a thank-you message and closes the screen; any other status shows
 * the server's own message.
 */
package com.belvavan.shipper.shipper.home.mine.setting.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class FeedBackActivity extends MainActivity {
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.et_phoneqq)
    EditText etPhoneqq;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Fills the @BindView fields; etFeedback, etPhoneqq, tvTextnum and btn_commit are only
        // usable after this has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.feedback_title);
        titleView.setTitle("意见反馈");

        // The feedback box gets the first filter returned by InputFilterUtils.getFEED_BACK() plus
        // a hard 200-character cap, which matches the "/200" shown by the counter.
        etFeedback.setFilters(new InputFilter[]{InputFilterUtils.getFEED_BACK()[0],
                new InputFilter.LengthFilter(200)//限制文本输入字数200
        });

        // The contact field is capped at 11 characters, so together with the minimum checked on
        // submit, an accepted contact is 5 to 11 characters long.
        etPhoneqq.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)//限制文本输入手机号11位
        });

        // Sets the starting state, because the watcher below only fires on later edits; an empty
        // box starts with submit disabled.
        if (!TextUtils.isEmpty(etFeedback.getText().toString())) {
            btn_commit.setEnabled(true);
        } else {
            btn_commit.setEnabled(false);
        }

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables submit with the blue background; deleting the last
                // character greys it out and disables it again.
                if (s.length() > 0) {
                    btn_commit.setBackgroundResource(R.drawable.shape_circle_btn_blue);
                    btn_commit.setEnabled(true);
                } else {
                    btn_commit.setBackgroundResource(R.drawable.shape_circle_btn_lightblue);
                    btn_commit.setEnabled(false);
                }
                // Counts characters of the current text, so 12 typed characters show "12/200".
                tvTextnum.setText(String.valueOf(etFeedback.getText().toString().length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen calls HttpUtils directly.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

        // An empty contact skips validation entirely and the request is sent with an empty
        // "contact" value.
        if (!TextUtils.isEmpty(etPhoneqq.getText().toString())) {
            // Rejects contacts shorter than 5 characters or starting with '0'. For example, "1234"
            // and "0123456" are refused, while "12345" is sent.
            if (etPhoneqq.getText().toString().length()<5|| etPhoneqq.getText().toString().subSequence(0,1).equals("0")){
                this.showMsg("请输入正确的联系方式");
            }else {
                // Posts userid, the feedback text, type "1" and the contact to the suggestMessage
                // endpoint.
                HttpUtils.postJson().url(ApiUrl.BASE_API_APP + "/mine/hzmine/suggestMessage")
                        .addParams("userid", SpDataUtils.getUserId(this))
                        .addParams("content", etFeedback.getText().toString())
                        .addParams("type","1")
                        .addParams("contact", etPhoneqq.getText().toString())
                        .build()
                        .execute(new MyCallback<BaseEntity>() {
                            @Override
                            public void onSuccessed(BaseEntity result, int id) {

                            }

                            @Override
                            public void onSuccess(BaseEntity result, int id) {
                                // Status "0" counts as success; any other status leaves the screen
                                // open so the user can retry.
                                if (result.getStatus().equals("0")) {
                                    FeedBackActivity.this.showMsg("我们已收到您的宝贵意见，竭诚为您提供优质服务。");
                                    finish();
                                } else {
                                    FeedBackActivity.this.showMsg(result.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(String msg, int id) {

                            }
                        });
            }
        }else {
            // Same request as the validated branch; here the contact value is an empty string.
            HttpUtils.postJson().url(ApiUrl.BASE_API_APP + "/mine/hzmine/suggestMessage")
                    .addParams("userid", SpDataUtils.getUserId(this))
                    .addParams("content", etFeedback.getText().toString())
                    .addParams("type","1")
                    .addParams("contact", etPhoneqq.getText().toString())
                    .build()
                    .execute(new MyCallback<BaseEntity>() {
                        @Override
                        public void onSuccessed(BaseEntity result, int id) {

                        }

                        @Override
                        public void onSuccess(BaseEntity result, int id) {
                            if (result.getStatus().equals("0")) {
                                FeedBackActivity.this.showMsg("我们已收到您的宝贵意见，竭诚为您提供优质服务。");
                                finish();
                            } else {
                                FeedBackActivity.this.showMsg(result.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String msg, int id) {

                        }
                    });
        }
    }
}
