/*
 * Shows the feedback form with a required message field and a required contact field, and passes
 * both texts to FeedbackPresenter when the submit button is clicked. The presenter checks and
 * posts them. On success it calls back setResult, which returns RESULT_OK to the caller and closes
 * the screen.
 */
package com.belvavan.shipper.shipper.home.service.car.feedback;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;

public class FeedbackActivity extends MainActivity<FeedbackPresenter> implements FeedbackActivityAble {


    @BindView(R.id.feedback_et_feedback)
    NoEmojiEditText feedbackET;
    @BindView(R.id.feedback_et_tel)
    EditText telET;
    @BindView(R.id.feedback_btn_sub)
    Button subET;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_ac);
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        // The hints are built with Html.fromHtml so that the required marker at the end of each
        // one is drawn in the font color given in the markup.
        titleView = (TitleView) findViewById(R.id.feedback_title);
        titleView.setTitle("问题反馈");
        feedbackET.setHint(Html.fromHtml("您遇到什么软件使用问题，或对APP功能有任何意见、建议或吐槽，欢迎反馈，谢谢!<font color=#ea6a3d>（必填）<font/>"));
        telET.setHint(Html.fromHtml("电话号码/QQ，方便我们联系您<font color=#ea6a3d>（必填）<font/>"));
    }


    @OnClick(R.id.feedback_btn_sub)
    public void onViewClicked() {
        // Texts are passed exactly as typed, empty ones included, and every check happens in
        // FeedbackPresenter.feedback.
        presenter.feedback(this, feedbackET.getText().toString(), telET.getText().toString());
    }

    @Override
    public void setResult() {
        setResult(RESULT_OK);
        finish();
    }

}
