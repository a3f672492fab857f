/*
 * Shows the signed-in user's message list in a pull-to-refresh, load-more list, and opens a detail
 * screen for a tapped message. The presenter fetches pages of messages. It then calls back into
 * this activity to switch between the list and the empty-state layout, or to launch details. The
 * page counter is shared by the first fetch, by refresh and by load-more, so each request carries
 * the page the user has reached. Every detail screen is started with request code 132.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.MessageCenter;
import com.belvavan.shipper.shipper.entity.MessageCenterDetailEntity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class MessageActivity extends MainActivity<MessagePresenter> implements MessageActivityAble {

    @BindView(R.id.msg_recycleview)
    XRecyclerView msgRecycleview;
    @BindView(R.id.re_wuxiaoxi)
    RelativeLayout re_wuxiaoxi;

    /**
     * Page to fetch next, starting at 1. A refresh resets it and each load-more adds one. The
     * presenter treats page 1 as a full reload and any other page as an append.
     */
    private int pageNo=1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }


    @Override
    protected void init() {
     titleView=(TitleView)findViewById(R.id.msg_title);
        titleView.setTitle("消息中心");
        msgRecycleview.setVerticalLinearLayout();
        pageNo=1;
        msgRecycleview.setOnRefreshLoadListener(new XRecyclerView.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                presenter.getMessage(MessageActivity.this, SpDataUtils.getUserId(MessageActivity.this), pageNo);
            }

            @Override
            public void onLoad() {
                // Raised before the request, so after two load-mores page 3 is asked for. It is
                // not lowered when a page comes back empty or fails; only a refresh sets it back
                // to 1.
                pageNo++;
                presenter.getMessage(MessageActivity.this, SpDataUtils.getUserId(MessageActivity.this),pageNo);
            }
        });
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void doPresenter() {
        // First fetch, using the counter as init left it, which is 1.
        presenter.getMessage(this,SpDataUtils.getUserId(this),pageNo);
    }

    @Override
    public void setMessageCenterDetailEntity(MessageCenterDetailEntity messageCenterDetailEntity) {

    }

    @Override
    public XRecyclerView getMessagelistXRV() {
        return msgRecycleview;
    }

    @Override
    public void startMessageDetailsActivity(MessageCenter.ResultBean resultBean) {
        // Picks the screen by message type: types 1 and 2 open MessageRepayActivity, type 3 opens
        // MessagecenterActivity, and an empty or other type opens nothing. The tapped entry is
        // passed along under the key messagecenter.
        if(!TextUtils.isEmpty(resultBean.getMessage_type())){
          if(resultBean.getMessage_type().equals("1")){//平台消息
                Intent intent=new Intent(this,MessageRepayActivity.class);
                intent.putExtra("messagecenter",resultBean);
                startActivityForResult(intent,132);
            }else if(resultBean.getMessage_type().equals("2")){//代付款消息
                Intent intent=new Intent(this,MessageRepayActivity.class);
                intent.putExtra("messagecenter",resultBean);
                startActivityForResult(intent,132);

            }else if(resultBean.getMessage_type().equals("3")){//批量调车消息
                Intent intent=new Intent(this,MessagecenterActivity.class);
                intent.putExtra("messagecenter",resultBean);
                startActivityForResult(intent,132);
          }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 132) {
            switch (resultCode) {
            }
        }
    }

    @Override
    public void noMessage() {
        // Hides the list and shows the empty-state layout; yesMessage does the reverse, so exactly
        // one of the two is visible.
        msgRecycleview.setVisibility(View.GONE);
        re_wuxiaoxi.setVisibility(View.VISIBLE);
    }

    @Override
    public void yesMessage() {
        msgRecycleview.setVisibility(View.VISIBLE);
        re_wuxiaoxi.setVisibility(View.GONE);
    }

    @Override
    public void dialogdimiss() {

    }

    @Override
    public void tonext(int i) {

    }
}
