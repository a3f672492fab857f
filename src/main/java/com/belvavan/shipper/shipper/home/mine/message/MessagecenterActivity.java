/*
 * Shows the details of a single message passed in through the "messagecenter" Intent extra, and
 * lets the user agree to or refuse the order cancellation it concerns. init must run before
 * doPresenter, because init stores the extra in resultBean and copies its mid into mesid, and
 * doPresenter builds its detail request from that bean. When the detail arrives,
 * setMessageCenterDetailEntity fills the views, records orderid and chooses which controls appear.
 * The agree, refuse and help clicks all pass through onViewClicked and rely on orderid and mesid
 * having been set. The presenter's callbacks dialogdimiss and tonext close the refusal dialog, or
 * hand back a result code and finish.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.MessageCenter;
import com.belvavan.shipper.shipper.entity.MessageCenterDetailEntity;
import com.belvavan.shipper.shipper.home.order.details.OrderDetailsActivity;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.EditDialog;
import com.belvavan.shipper.shipper.view.HandleDialog;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessagecenterActivity extends MainActivity<MessagePresenter> implements MessageActivityAble {
    @BindView(R.id.iv_messagecenter_icon)
    CircleImageView ivMessagecenterIcon;
    @BindView(R.id.re_forhelp)
    RelativeLayout re_forhelp;
    @BindView(R.id.tv_messagecenter_title)
    TextView tvMessagecenterTitle;
    @BindView(R.id.tv_messagecenter_man)
    TextView tvMessagecenterMan;
    @BindView(R.id.tv_messagecenter_man_name)
    TextView tvMessagecenterManName;
    @BindView(R.id.tv_messagecenter_time)
    TextView tvMessagecenterTime;
    @BindView(R.id.tv_messagecenter_content)
    TextView tvMessagecenterContent;
    @BindView(R.id.iv_messagecenter_if_agree)
    ImageView ivMessagecenterIfAgree;
    @BindView(R.id.ll_messagecenter)
    LinearLayout llMessagecenter;
    /**
     * Message summary read from the Intent in init; doPresenter reads it, and so does
     * setMessageCenterDetailEntity for state, signstate and title, so it must be set before the
     * detail arrives.
     */
    private MessageCenter.ResultBean resultBean;

    /**
     * This screen binds no XRecyclerView, so it returns null; this and the next three list-related
     * callbacks have no screen-specific work here.
     */
    @Override
    public XRecyclerView getMessagelistXRV() {
        return null;
    }

    @Override
    public void startMessageDetailsActivity(MessageCenter.ResultBean resultBean) {

    }

    @Override
    public void noMessage() {

    }

    @Override
    public void yesMessage() {

    }

    /**
     * A revoke_type of "0" selects the "车主:" label and the vehicle-owner default avatar, and any
     * other value selects "货主:" and the cargo-owner one. The default image is used only when photo
     * is empty; otherwise the photo is loaded into the icon.
     */
    @Override
    public void setMessageCenterDetailEntity(MessageCenterDetailEntity messageCenterDetailEntity) {
        if (messageCenterDetailEntity.getResult().getRevoke_type().equals("0")){
            if (!TextUtils.isEmpty(messageCenterDetailEntity.getResult().getPhoto())){
                ImageLoaderUtils.loadImage(this,messageCenterDetailEntity.getResult().getPhoto(),ivMessagecenterIcon);
            }else {
                ivMessagecenterIcon.setBackgroundResource(R.mipmap.xiaoxizhongxin_chezhutouxiang);
            }
            tvMessagecenterMan.setText("车主:");
        }else {
            if (!TextUtils.isEmpty(messageCenterDetailEntity.getResult().getPhoto())){
                ImageLoaderUtils.loadImage(this,messageCenterDetailEntity.getResult().getPhoto(),ivMessagecenterIcon);
            }else {
                ivMessagecenterIcon.setBackgroundResource(R.mipmap.xiaoxizhongxin_huozhutouxiang);
            }
            tvMessagecenterMan.setText("货主:");
        }
        // Kept for the see-order and agree/refuse requests; until this runs it stays "".
        orderid = messageCenterDetailEntity.getResult().getOrder_id();
      // A detail state of "2" hides the help row and "3" shows it; any other state leaves its
      // visibility as it was.
      if (messageCenterDetailEntity.getResult().getState().equals("2")){
            re_forhelp.setVisibility(View.GONE);
        }else if (messageCenterDetailEntity.getResult().getState().equals("3")){
            re_forhelp.setVisibility(View.VISIBLE);
        }
        // Chooses between the action buttons and the result icon from the list bean's state.
        // Example: with revoke_type "0" and state "1", the button row shows and the icon hides;
        // with state "3", the buttons hide and the icon shows the refused image.
        if (messageCenterDetailEntity.getResult().getRevoke_type().equals("0")) {
            //撤销类型 0 車找貨1 貨找車
            if (resultBean.getState().equals("1")) {
                //“1”已接单 “2”已同意  “3”不同意 驳回状态为3根接单
                llMessagecenter.setVisibility(View.VISIBLE);
                ivMessagecenterIfAgree.setVisibility(View.GONE);
            } else if (resultBean.getState().equals("2") || resultBean.getState().equals("3")) {
                llMessagecenter.setVisibility(View.GONE);
                ivMessagecenterIfAgree.setVisibility(View.VISIBLE);

                if (resultBean.getState().equals("2")) {
                    //同意
                    ivMessagecenterIfAgree.setBackgroundResource(R.mipmap.xiaoxizhongxin_tongyi);
                } else if (resultBean.getState().equals("3")) {
                    //不同意
                    ivMessagecenterIfAgree.setBackgroundResource(R.mipmap.xiaoxizhongxin_weitongyi);
                }
            }
        } else {
            // For other revoke types the buttons never show; the icon appears only when signstate
            // is "1", with its image picked by state "2" or "3"; with signstate "0" it hides, and
            // other values leave its visibility unchanged.
            llMessagecenter.setVisibility(View.GONE);
            if (resultBean.getSignstate().equals("1")) {
                //”0”待签收“1”已完成
                ivMessagecenterIfAgree.setVisibility(View.VISIBLE);
                if (resultBean.getState().equals("2")) {
                    //同意
                    ivMessagecenterIfAgree.setBackgroundResource(R.mipmap.xiaoxizhongxin_tongyi);
                } else if (resultBean.getState().equals("3")) {
                    //不同意
                    ivMessagecenterIfAgree.setBackgroundResource(R.mipmap.xiaoxizhongxin_weitongyi);
                }
            } else if (resultBean.getSignstate().equals("0")) {
                ivMessagecenterIfAgree.setVisibility(View.GONE);
            }
        }


        // Name, date and remark come from the fetched detail, but the title comes from the list
        // bean passed in.
        tvMessagecenterManName.setText(messageCenterDetailEntity.getResult().getName());
        tvMessagecenterTitle.setText(resultBean.getTitle());
        tvMessagecenterTime.setText(messageCenterDetailEntity.getResult().getCreate_date());
        tvMessagecenterContent.setText(messageCenterDetailEntity.getResult().getRemark());
    }

    /**
     * editDialog1 is assigned only by the refuse click, so this callback expects that dialog to
     * have been opened.
     */
    @Override
    public void dialogdimiss() {
        editDialog1.dismiss();
    }

    /**
     * Returns the given code as the activity result with an empty Intent and closes the screen;
     * the title's back arrow passes 0.
     */
    @Override
    public void tonext(int type) {
        Intent intent = new Intent();
        setResult(type, intent);
        finish();
    }

    /**
     * ButterKnife.bind must follow setContentView, because the views it looks up exist only after
     * the layout is inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagecenter);
        ButterKnife.bind(this);
    }

    @Override
    protected MessagePresenter createPresenter() {

        return new MessagePresenter();
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.message_center_title);
        titleView.setTitle("消息中心");
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                tonext(0);
            }
        });
        // Throws if the extra is missing, since getMid is called on the result straight away.
        resultBean = (MessageCenter.ResultBean) getIntent().getSerializableExtra("messagecenter");
        mesid = resultBean.getMid();
    }


    @Override
    protected void doPresenter() {
        // The reply comes back through setMessageCenterDetailEntity.
        presenter.getMessageDetail(resultBean.getMid(), resultBean.getMessage_type(), resultBean.getAgreetype(), resultBean.getSignstate(), resultBean.getRevoke_type());
    }

    private String orderid = "";
    private String mesid = "";
    /**
     * Set to "1" on agree and "0" on refuse; only the agree request sends this field directly.
     */
    private String type;
    private String text;

    @OnClick({R.id.tv_see_order, R.id.btn_messagecenter_agree, R.id.btn_messagecenter_unagree, R.id.re_forhelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_forhelp:
                // The dialog's listener, defined below, dials the service line.
                HandleDialog dialog = new HandleDialog(this, onHandleClickListener);
                dialog.show();
                break;
            case R.id.tv_see_order:
                //查看货源
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("orderId", orderid);
                startActivity(intent);
                break;
            case R.id.btn_messagecenter_agree:
                //同意
                type = "1";
                // Agreeing sends right away, with an empty reason.
                presenter.setAgreeCancleOrder(orderid, type, "", mesid);
                break;
            case R.id.btn_messagecenter_unagree:
                //不同意
                type = "0";
                // Refusing sends nothing yet: the request leaves only from this dialog's listener
                // once text is entered.
                editDialog1 = new EditDialog(this, onEditHandleClickListener);
                editDialog1.show();
                break;
        }
    }

    private EditDialog editDialog1;

    /**
     * The type parameter shadows the field, so the request carries whatever type the dialog passes
     * back. Empty text only shows the "请输入内容" toast and sends no request.
     */
    EditDialog.OnHandleClickListener onEditHandleClickListener = new EditDialog.OnHandleClickListener() {
        @Override
        public void onHandleClick(String text, String type) {
            if (!TextUtils.isEmpty(text)) {
                presenter.setAgreeCancleOrder(orderid, type, text, mesid);
            } else {
                Toast.makeText(MessagecenterActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Dials the fixed service number through PhoneUtils when the help dialog is confirmed.
     */
    HandleDialog.OnHandleClickListener onHandleClickListener = new HandleDialog.OnHandleClickListener() {
        @Override
        public void onHandleClick() {
            PhoneUtils.call(MessagecenterActivity.this, "4000000000");
        }
    };
}
