/*
 * Shows one message-center entry passed in by the launching screen and lets the shipper act on it.
 * onCreate injects the views. init then builds the progress dialog and presenter and, when the
 * intent carries a "messageCenter" extra, calls setMessage to fill the screen according to the
 * entry's operation type. setMessage also stores goodsId, titlestate and three phone numbers in
 * fields that the annotated onClick handler reads later. The presenter talks back to the screen
 * through the interface methods at the end, which show toasts, toggle the loading dialog and close
 * the screen with a result.
 */
package com.belvavan.shipper.view.mine.mineinformation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.MessageCenter;
import com.belvavan.shipper.presenter.mine.MessageCenterDetailPresenter;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.MessageCenterDetailActivityAble;
import com.belvavan.shipper.view.mine.myorder.MyOrderDetailActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_messagecenterdetail)
public class MessageCenterDetailActivity extends MainActivity implements MessageCenterDetailActivityAble {
    private Context context;
    @ViewInject(R.id.title_messagecenterdetail)
    private ActionBar title_messagecenterdetail;
    @ViewInject(R.id.txt_messagecenterdetail_time)
    private TextView txt_messagecenterdetail_time;
    @ViewInject(R.id.txt_messagecenterdetail_namecolor)
    private TextView txt_messagecenterdetail_namecolor;
    @ViewInject(R.id.txt_messagecenterdetail_title)
    private TextView txt_messagecenterdetail_title;
    @ViewInject(R.id.txt_messagecenterdetail_name)
    private TextView txt_messagecenterdetail_name;
    @ViewInject(R.id.txt_messagecenterdetail_message)
    private TextView txt_messagecenterdetail_message;
    @ViewInject(R.id.linear_message_car_gaipai)
    private LinearLayout linear_message_car_gaipai;
    @ViewInject(R.id.txt_message_oldcar)
    private TextView txt_message_oldcar;
    @ViewInject(R.id.txt_message_newcar)
    private TextView txt_message_newcar;
    @ViewInject(R.id.txt_message_oldcar_name)
    private TextView txt_message_oldcar_name;
    @ViewInject(R.id.txt_message_newcar_name)
    private TextView txt_message_newcar_name;
    @ViewInject(R.id.txt_message_ownername)
    private TextView txt_message_ownername;
    @ViewInject(R.id.txt_message_oldcar_phone)
    private TextView txt_message_oldcar_phone;
    @ViewInject(R.id.txt_message_newcar_phone)
    private TextView txt_message_newcar_phone;
    @ViewInject(R.id.txt_message_ownerphone)
    private TextView txt_message_ownerphone;
    @ViewInject(R.id.txt_messagecenterdetail_remove)
    private TextView txt_messagecenterdetail_remove;
    @ViewInject(R.id.btn_messagecenterdetail_yes)
    private Button btn_messagecenterdetail_yes;
    @ViewInject(R.id.btn_messagecenterdetail_no)
    private Button btn_messagecenterdetail_no;
    @ViewInject(R.id.linear_btn_hide)
    private LinearLayout linear_btn_hide;
    @ViewInject(R.id.img_messagecenterdetail_head)
    private ImageView img_messagecenterdetail_head;
    @ViewInject(R.id.linear_messagecenterdetail_orderdetail)
    private LinearLayout linear_messagecenterdetail_orderdetail;
    @ViewInject(R.id.txt_messagestate_state)
    private TextView txt_messagestate_state;
    @ViewInject(R.id.txt_messagecenterdetail_kfphone)
    private TextView txt_messagecenterdetail_kfphone;
    private ProgressDialog progressDialog = null;
    private MessageCenterDetailPresenter messageCenterDetailPresenter;
    /**
     * Entry taken from the intent extra; it stays null when the extra is absent. onClick reads its
     * message id, goods id and revoke id for the yes and no buttons.
     */
    private MessageCenter.ResultBean messageCenter;
    /**
     * Copied only in the type 4 branch; the order-detail row sends it as the "goodid" extra.
     */
    private String goodsId;
    private String state;//1同意，2拒绝
    /**
     * Set from the entry's state in the type 4 branch and forwarded to the order detail screen; it
     * stays null for other types or for an unlisted state.
     */
    private String titlestate;
    /**
     * Phone numbers parsed from the type 5 reassignment texts. They start empty, so startPhone
     * shows the empty-number toast when a text had no slash.
     */
    private String olddriverphone = "";
    private String newdriverphone = "";
    private String ownerphone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Sets the layout from @ContentView, fills every @ViewInject field and binds the @Event
        // handler; init must run after this because it uses those views at once.
        x.view().inject(this);
        init();
    }
    private void init(){
        // The dialog cannot be cancelled by back press or outside touch, so once shown only
        // hideLoadingCircle closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        messageCenterDetailPresenter = new MessageCenterDetailPresenter(this);
        title_messagecenterdetail.setTxt_title("消息中心");
        title_messagecenterdetail.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without the extra the views keep their layout defaults and nothing is marked read.
        if(getIntent().getSerializableExtra("messageCenter") != null) {
            messageCenter = (MessageCenter.ResultBean) getIntent().getSerializableExtra("messageCenter");
            setMessage(messageCenter);
        }

    }

    private void setMessage(MessageCenter.ResultBean messageCenter){
        txt_messagecenterdetail_time.setText(messageCenter.getTime());
        txt_messagecenterdetail_name.setText(messageCenter.getName());
        txt_messagecenterdetail_message.setText(messageCenter.getNews());

        // The order-detail row starts hidden, and only the type 4 branch with a non-null state
        // shows it again.
        linear_messagecenterdetail_orderdetail.setVisibility(View.GONE);
        // Types 1, 2, 3 and 5 use the default head image and mark the message read right away.
        // Type 4 loads the sender's head from the server and leaves marking read to the yes and no
        // buttons. Any other type only fills time, name and text.
        if(messageCenter.getOperationType().equals("1")){//平台推送
            txt_messagecenterdetail_namecolor.setText("消息提醒");
            txt_messagecenterdetail_title.setText("平台推送");
            img_messagecenterdetail_head.setBackgroundResource(R.mipmap.def_head_kf);
            messageCenterDetailPresenter.setMessageState(context,messageCenter.getMessageid());//标记已读
        }else if(messageCenter.getOperationType().equals("2")){// ETC催缴
            txt_messagecenterdetail_namecolor.setText("ETC催缴");
            txt_messagecenterdetail_title.setText("还款提醒");
            img_messagecenterdetail_head.setBackgroundResource(R.mipmap.def_head_kf);
            messageCenterDetailPresenter.setMessageState(context,messageCenter.getMessageid());//标记已读
        }else if(messageCenter.getOperationType().equals("3")){ //司机招聘
            txt_messagecenterdetail_namecolor.setText("司机招聘");
            txt_messagecenterdetail_title.setText("内部招聘");
            img_messagecenterdetail_head.setBackgroundResource(R.mipmap.def_head_kf);
            messageCenterDetailPresenter.setMessageState(context,messageCenter.getMessageid());//标记已读
        }else if(messageCenter.getOperationType().equals("4")){
            txt_messagecenterdetail_namecolor.setText("撤单提醒");
            txt_messagecenterdetail_title.setText(messageCenter.getVehicleNum() + "  " +"车主");
            // The head path is relative, so it is joined to the API base URL before loading.
            x.image().bind(img_messagecenterdetail_head, ApiUrl.BASE_API_URL + messageCenter.getHead());
            goodsId = messageCenter.getGoodsId();
            // Each state sets titlestate: "0" and "2" give "6", "1" gives "5", "3" gives "0". Only
            // "0" and "1" set the yes/no row's visibility, and only "1" shows it. "2" and "3" show
            // a fixed line saying the cancellation was already accepted or refused.
            if(messageCenter.getState()!= null){
                linear_messagecenterdetail_orderdetail.setVisibility(View.VISIBLE);
                if(messageCenter.getState().equals("0")){
                    titlestate = "6";
                    linear_btn_hide.setVisibility(View.GONE);
                }else if(messageCenter.getState().equals("1")){
                    titlestate = "5";
                    linear_btn_hide.setVisibility(View.VISIBLE);
                }else if(messageCenter.getState().equals("2")){
                    titlestate = "6";
                    txt_messagestate_state.setVisibility(View.VISIBLE);
                    txt_messagestate_state.setText("您已同意车主撤单");
                }else if(messageCenter.getState().equals("3")){
                    titlestate = "0";
                    txt_messagestate_state.setVisibility(View.VISIBLE);
                    txt_messagestate_state.setText("您已拒绝车主撤单");
                }
            }

        }else if(messageCenter.getOperationType().equals("5")){
            txt_messagecenterdetail_namecolor.setText("改派车辆");
            txt_messagecenterdetail_title.setText("改派车辆");
            img_messagecenterdetail_head.setBackgroundResource(R.mipmap.def_head_kf);
            linear_message_car_gaipai.setVisibility(View.VISIBLE);
            txt_message_oldcar.setText(messageCenter.getOldcar());
            // Each party text is split on "/". For "A/123" the name view shows "A/", and "123"
            // goes to both the phone view and the field used for dialing. A text without a slash
            // gives one element, so its name and phone views keep their defaults and the field
            // stays empty.
            String[] olddriver = messageCenter.getOlddriver().split("/");
            if(olddriver.length > 1) {
                txt_message_oldcar_name.setText(olddriver[0]+"/");
                txt_message_oldcar_phone.setText(olddriver[1]);
                olddriverphone = olddriver[1];
            }
            txt_message_newcar.setText(messageCenter.getNewcar());
            String[] newdriver = messageCenter.getNewdriver().split("/");
            if(newdriver.length > 1) {
                txt_message_newcar_name.setText(newdriver[0]+"/");
                txt_message_newcar_phone.setText(newdriver[1]);
                newdriverphone = newdriver[1];
            }
            String[] owner = messageCenter.getOwner().split("/");
            if(owner.length > 1) {
                txt_message_ownername.setText(owner[0]+"/");
                txt_message_ownerphone.setText(owner[1]);
                ownerphone = owner[1];
            }
            messageCenterDetailPresenter.setMessageState(context,messageCenter.getMessageid());//标记已读
        }

    }

    /**
     * One handler serves all listed views; xUtils routes each click here and the switch picks the
     * action by view id.
     */
    @Event({R.id.txt_message_ownerphone,R.id.txt_message_oldcar_phone,R.id.txt_message_newcar_phone,R.id.btn_messagecenterdetail_yes, R.id.btn_messagecenterdetail_no,R.id.linear_messagecenterdetail_orderdetail,R.id.txt_messagecenterdetail_kfphone})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_message_ownerphone://物主电话
                startPhone(ownerphone);
                break;
            case R.id.txt_message_oldcar_phone://司机电话
                startPhone(olddriverphone);
                break;
            case R.id.txt_message_newcar_phone://司机电话
                startPhone(newdriverphone);
                break;
            // Both buttons mark the message read and then send the decision, "1" to accept or "2"
            // to refuse, along with the goods id and revoke id.
            case R.id.btn_messagecenterdetail_yes:
                state = "1";
                messageCenterDetailPresenter.setMessageState(context,messageCenter.getMessageid());//标记已读
                messageCenterDetailPresenter.setMessageDetail(context,messageCenter.getGoodsId(),"1",messageCenter.getRevokeid());
                break;
            case R.id.btn_messagecenterdetail_no:
                state = "2";
                messageCenterDetailPresenter.setMessageState(context,messageCenter.getMessageid());//标记已读
                messageCenterDetailPresenter.setMessageDetail(context,messageCenter.getGoodsId(),"2",messageCenter.getRevokeid());
                break;
            // Opens the order detail with the goods id and titlestate stored in setMessage and a
            // fixed state of "5"; for non-type-4 entries both extras are null.
            case R.id.linear_messagecenterdetail_orderdetail:
                Intent detailIntent = new Intent(context, MyOrderDetailActivity.class);
                detailIntent.putExtra("goodid", goodsId);
                detailIntent.putExtra("titlestate", titlestate);
                detailIntent.putExtra("state", "5");
                startActivity(detailIntent);
                break;
            case R.id.txt_messagecenterdetail_kfphone://客服电话
                startPhone("4000000000");
                break;
        }
    }


    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        // The dialog is built once in init, so the null check only matters if this is called
        // before init.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null) {
            // The isShowing check makes a hide without a matching show do nothing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void startIntent() {
        // Returns result code 406 with an empty intent and closes; startErrorIntent returns the
        // same code, so the caller sees one outcome for both.
        Intent intent = new Intent();
        setResult(406,intent);
        finish();
    }

    @Override
    public void startPhone(String userphone) {
        // Opens the dialer with the number filled in instead of placing the call, so the user
        // still confirms. An empty or null number shows a toast instead.
        if(!TextUtils.isEmpty(userphone)){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+userphone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            showToast("电话号码为空");
        }
    }

    @Override
    public void startErrorIntent() {
        Intent intent = new Intent();
        setResult(406, intent);
        finish();
    }
}
