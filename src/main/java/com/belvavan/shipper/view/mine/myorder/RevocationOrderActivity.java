/*
 * Collects a reason for cancelling an order and sends it with the goods id, vehicle id and state
 * this screen was started with. init reads those values from the Intent and prepares the dialog,
 * title bar and presenter; the submit button passes them to RevocationOrderPresenter. The
 * presenter calls back through the RevocationOrderActivityAble methods, and startIntent returns to
 * the menu screen.
 */
package com.belvavan.shipper.view.mine.myorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.RevocationOrderPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.RevocationOrderActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 撤销订单
 */
@ContentView(R.layout.activity_revocationorder)
public class RevocationOrderActivity extends MainActivity implements RevocationOrderActivityAble {

    private Context context;

    private ProgressDialog progressDialog = null;

    private RevocationOrderPresenter revocationOrderPresenter;

    @ViewInject(R.id.title_revocation_order)
    private ActionBar title_revocation_order;

    @ViewInject(R.id.edt_revocation_reason)
    private EditText edt_revocation_reason;

    @ViewInject(R.id.btn_revocation_submit)
    private Button btn_revocation_submit;

    @ViewInject(R.id.linear_chedan_content)
    private LinearLayout linear_chedan_content;


    private String goodid;

    private String state;

    private String vehicleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        x.view().inject(this);

        init();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        title_revocation_order.setTxt_title("撤销订单");
        title_revocation_order.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three extras must be non-empty before any is copied; if one is missing, goodid,
        // state and vehicleId all stay null and the submit request carries nulls.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodId")) && !TextUtils.isEmpty(getIntent().getStringExtra("state")) && !TextUtils.isEmpty(getIntent().getStringExtra("vehicleId"))) {
            goodid = getIntent().getStringExtra("goodId");
            state = getIntent().getStringExtra("state");
            vehicleId = getIntent().getStringExtra("vehicleId");
        }

        // Comparing on the literal is null-safe, so with no extras the content block simply stays
        // visible.
        if ("1".equals(state)){
            linear_chedan_content.setVisibility(View.GONE);
        }

        revocationOrderPresenter = new RevocationOrderPresenter(this);
    }

    @Event(value = {R.id.btn_revocation_submit})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_revocation_submit:
                // The reason is trimmed in getEditText, so input made only of spaces counts as
                // empty and no request is sent.
                if (TextUtils.isEmpty(getEditText())) {
                    showToast("请填写撤单原因");
                } else {
                    // getEditText is read again here, so the reason sent is whatever the field
                    // holds at the moment of the tap.
                    revocationOrderPresenter.getRevocetionText(context, SpUtils.getID(context, "personalid"), "5", vehicleId, goodid, getEditText(), state, "1");
                }
                break;
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public String getEditText() {
        return edt_revocation_reason.getText().toString().trim();
    }

    @Override
    public void startIntent() {
        Intent intent = new Intent();
        intent.setClass(this, MenuActivity.class);
        intent.putExtra("pay", "orderrevocation");
        // 回到已有的菜单页，并关闭其上的界面
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Together with CLEAR_TOP, an existing MenuActivity is kept and gets this Intent through
        // onNewIntent, with the pay extra, rather than being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
