/*
 * Shows the invitation screen. The presenter fetches the invitation data, setInfo keeps its share
 * URL, and the button opens ShareDialog with title, URL and description extras. Taps on the title
 * view open the reward rules screen, and the left action finishes. shareUrl stays null until
 * setInfo runs, so a tap on the button before the fetch succeeds sends a null URL extra.
 */
package com.belvavan.shipper.shipper.home.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.InvitationEntity;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.ShareDialog;

public class InvitationActivity extends MainActivity<InvitationPresenter> implements InvitationActivityAble {
    @BindView(R.id.invitation_button)
    Button invitationButton;
    private String shareUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
    }

    @Override
    protected InvitationPresenter createPresenter() {
        return new InvitationPresenter();
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.invitation_title);
        titleView.setTitle("邀请奖励");
        titleView.setRightText("奖励规则");
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(instance, IncentiveSystemActivity.class);
                startActivity(intent);
            }
        });
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void doPresenter() {
        // Passes this activity as the Context; the presenter reads the stored user id through it.
        presenter.getH5(this);
    }

    @Override
    public void setInfo(InvitationEntity bean) {
        // Only the invitation URL is kept from the result; nothing else in it is used.
        shareUrl = bean.getResult().getInvatationUrl();
    }

    @OnClick(R.id.invitation_button)
    public void onViewClicked() {
        // ShareDialog is started as an activity and receives its content only through these
        // extras.
        Intent intent = new Intent(instance, ShareDialog.class);
        intent.putExtra("shareUrlTile", "示例物流");
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareUrlDes", StringUtils.appand("“荐”面有惊喜，现金红包送不停！"));
        startActivity(intent);
    }
}
