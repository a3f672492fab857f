/*
 * Promotional popup screen with a close button and a participate button. Participate asks the
 * server for the activity page address and opens it in ActivitysDetailsActivity. When this screen
 * is restarted, for example on returning from that page, it reports RESULT_ACTIVITY and closes
 * itself. ButterKnife.bind in onCreate has to run before any click can reach onViewClicked.
 */
package com.belvavan.shipper.shipper.home.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.ActivitysEntity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;

public class ActivitiesActivity extends AppCompatActivity {

    /**
     * Custom result code 101 sent to the caller on restart; it is distinct from RESULT_OK.
     */
    private final int RESULT_ACTIVITY = 101;

    @BindView(R.id.activitys_close)
    ImageView activitysClose;
    @BindView(R.id.activitys_participation)
    TextView activitysParticipation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.activitys_close, R.id.activitys_participation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activitys_close:
                finish();
                break;
            case R.id.activitys_participation:
                // GET request for the activity page address; only a status of "0" opens the page,
                // and any other status or a failure leaves the user on this screen with no
                // message.
                HttpUtils.getJson().url(ApiUrl.BASE_API_APP + "/mine/activityUrl.do")
                        .build().execute(new MyCallback<ActivitysEntity>() {
                    @Override
                    public void onSuccessed(ActivitysEntity result, int id) {
                        if (result.getStatus().equals("0")) {
                            Intent intent = new Intent(ActivitiesActivity.this, ActivitysDetailsActivity.class);
                            // The address is passed under the "webview" key, which
                            // ActivitysDetailsActivity reads in init.
                            intent.putExtra("webview", result.getResult().getActivityUrl());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setResult(RESULT_ACTIVITY);
        finish();

    }

}
