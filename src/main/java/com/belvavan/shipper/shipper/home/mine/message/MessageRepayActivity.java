/*
 * Shows one message opened from the message list, passed in the intent under messagecenter. For
 * type 2 it shows the payment panel and fills it from the server's detail response. For type 1 it
 * shows the plain text panel from the passed entry and calls the same detail endpoint, only
 * reporting a non-zero status or a failure. It creates no presenter and does its network work
 * directly in init. Returning a result goes through tonext, which sets the result code and
 * finishes.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.MessageCenter;
import com.belvavan.shipper.shipper.entity.RePaymentEntity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageRepayActivity extends MainActivity {
    @BindView(R.id.message_repay_title)
    TitleView messageRepayTitle;
    @BindView(R.id.iv_message_icon)
    CircleImageView ivMessageIcon;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_people)
    TextView tvMessagePeople;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_message_repay_content)
    TextView tvMessageRepayContent;
    @BindView(R.id.tv_message_spendmoneynum)
    TextView tvMessageSpendmoneynum;
    @BindView(R.id.tv_tv_message_repaymoneynum)
    TextView tvTvMessageRepaymoneynum;
    @BindView(R.id.tv_message_repaytime)
    TextView tvMessageRepaytime;
    @BindView(R.id.re_paycontent)
    RelativeLayout re_paycontent;
    @BindView(R.id.re_platformmessage)
    RelativeLayout re_platformmessage;
    @BindView(R.id.tv_platformmessage)
    TextView tv_platformmessage;
    @BindView(R.id.btn_message_repaymoney)
    Button btn_message_repaymoney;

    /**
     * The entry passed from the list. Both branches of init send its id, type and state fields as
     * request parameters.
     */
    private MessageCenter.ResultBean resultBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_repay);

    }

    @Override
    protected void init() {
        titleView=(TitleView)findViewById(R.id.message_repay_title);
        titleView.setTitle("消息中心");
        // The entry must be present with a message type set, since its type is read at once. A
        // type other than 1 or 2 leaves every panel at its layout default and sends no request.
        resultBean=(MessageCenter.ResultBean)getIntent().getSerializableExtra("messagecenter");
        if(resultBean.getMessage_type().equals("2")){//代付款消息

            // Type 2 shows the payment panel and its button, and hides the platform text.
            re_paycontent.setVisibility(View.VISIBLE);
            btn_message_repaymoney.setVisibility(View.VISIBLE);
            re_platformmessage.setVisibility(View.GONE);
            HttpUtils.getJson().url(ApiUrl.BASE_API_APP+"/mine/hzmine/getMessageDetail")
                    .addParams("messageid",resultBean.getMid()).addParams("type",resultBean.getMessage_type())
                    .addParams("signstate",resultBean.getSignstate()).addParams("agreetype",resultBean.getAgreetype())
                    .addParams("revoke_type",resultBean.getRevoke_type())
                    .build().execute(new MyCallback<RePaymentEntity>() {
                @Override
                public void onSuccessed(RePaymentEntity result, int id) {
                // On status 0 the response fills the title, time, content, amount and repay time;
                // the same amount goes into both money fields. Any other status shows the server's
                // message as a toast.
                if(result.getStatus().equals("0")){
                    tvMessageTitle.setText(result.getResult().getTitle());
                    tvMessageTime.setText(result.getResult().getCreate_date());
                    tvMessageRepayContent.setText(result.getResult().getContent());
                    tvMessageSpendmoneynum.setText(String.valueOf(result.getResult().getMoney()));
                    tvTvMessageRepaymoneynum.setText(String.valueOf(result.getResult().getMoney()));
                    tvMessageRepaytime.setText(result.getResult().getRepaytime());
                    }else{
                    Toast.makeText(MessageRepayActivity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
                }
                }
                @Override
                public void onFailed(String msg, int id) {
                    Toast.makeText(MessageRepayActivity.this,msg,Toast.LENGTH_SHORT).show();
                }
            });
        }else if(resultBean.getMessage_type().equals("1")){//平台消息
            // Type 1 hides the payment panel and button and shows the platform text.
            re_paycontent.setVisibility(View.GONE);
            btn_message_repaymoney.setVisibility(View.GONE);
            re_platformmessage.setVisibility(View.VISIBLE);
            HttpUtils.getJson().url(ApiUrl.BASE_API_APP+"/mine/hzmine/getMessageDetail")
                    .addParams("messageid",resultBean.getMid()).addParams("type",resultBean.getMessage_type())
                    .addParams("agreetype",resultBean.getAgreetype()).addParams("signstate",resultBean.getSignstate())
                    .addParams("revoke_type",resultBean.getRevoke_type())
                    .build().execute(new MyCallback<RePaymentEntity>() {
                @Override
                public void onSuccessed(RePaymentEntity result, int id) {
                    // Here the response is not used for display: status 0 does nothing, and other
                    // statuses show the server's message.
                    if(!result.getStatus().equals("0")){
                        Toast.makeText(MessageRepayActivity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                    Toast.makeText(MessageRepayActivity.this,msg,Toast.LENGTH_SHORT).show();
                }
            });
                // The text comes from the passed entry, so it is set at once, before the request
                // returns.
                tvMessageTitle.setText(resultBean.getTitle());
                tvMessageTime.setText(resultBean.getCreate_date());
                tv_platformmessage.setText(resultBean.getContent());


        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.iv_message_icon, R.id.btn_message_repaymoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_icon:
                break;
            case R.id.btn_message_repaymoney:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 133 with code -1, the platform's RESULT_OK, is passed on through
        // tonext, which finishes this screen as well; code 134 does nothing.
        if (requestCode == 133) {
            switch (resultCode) {
                case -1:
                    tonext(-1);
                    break;
                case 134:

                    break;
            }
        }
    }

    /**
     * Sets i as the result code with an empty intent and closes the screen, so MessageActivity
     * receives it under request 132.
     */
    public void tonext(int i) {
        Intent intent = new Intent();
        setResult(i, intent);
        finish();
    }
}
