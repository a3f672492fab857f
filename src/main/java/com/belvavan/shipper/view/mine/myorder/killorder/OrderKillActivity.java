package com.belvavan.shipper.view.mine.myorder.killorder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.KillOrderEntity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.view.mine.myorder.MyOrderDetailActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Shows one cancellation request and lets the user agree or refuse it. The view state comes from
 * the "titlestate" extra, not from the fetched record.
 */
@ContentView(R.layout.order_kill_ac)
public class OrderKillActivity extends MainActivity implements OrderKillActivityAble,View.OnClickListener{
    OrderKillPresenter presenter;
    @ViewInject(R.id.order_kill_ac_title)
    ActionBar titleAB;
    @ViewInject(R.id.order_kill_ac_state)
    TextView stateTV;
    @ViewInject(R.id.order_kill_ac_time)
    TextView timeTV;
    @ViewInject(R.id.order_kill_ll_reason)
    LinearLayout reasonLL;
    @ViewInject(R.id.order_kill_tv_reason)
    TextView reasonTV;
    @ViewInject(R.id.order_kill_tv_name)
    TextView nameTV;
    @ViewInject(R.id.order_kill_tv_phone)
    TextView phoneTV;
    @ViewInject(R.id.order_kill_ll_btn)
    LinearLayout btnLL;
    @ViewInject(R.id.order_kill_btn_agree)
    Button agreeBTN;
    @ViewInject(R.id.order_kill_btn_disagree)
    Button disAgreeBTN;

    private ProgressDialog progressDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before init(), because init() uses the annotated view fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        titleAB.setTxt_title("撤单详情");
        titleAB.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The user cannot dismiss this dialog; only hideLoadingCircle closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中....");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        findViewById(R.id.order_kill_rl_detail).setOnClickListener(this);
        findViewById(R.id.order_kill_btn_agree).setOnClickListener(this);
        findViewById(R.id.order_kill_btn_disagree).setOnClickListener(this);
        phoneTV.setOnClickListener(this);
        presenter =new OrderKillPresenter(this);
        // The presenter sends nothing unless both "goodid" and "carId" extras are non-empty. In
        // that case the fields stay as laid out.
        presenter.queryCancellation(this,getIntent().getStringExtra("goodid"),getIntent().getStringExtra("carId"));
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check lets this run more than once. An agree request hides the dialog
        // twice.
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }

    }

    @Override
    public void setReasonVisibility(int visible) {
        reasonLL.setVisibility(visible);
    }

    @Override
    public void startOrderDetailAC() {
        // The "state" extra is always "5" here, whatever state this screen shows.
        Intent intent=new Intent(OrderKillActivity.this, MyOrderDetailActivity.class);
        intent.putExtra("goodid",getIntent().getStringExtra("goodid"));
        intent.putExtra("state","5");
        intent.putExtra("titlestate",getOrderSate());
        startActivity(intent);
    }

    @Override
    public String getOrderSate() {
        return getIntent().getStringExtra("titlestate");
    }

    @Override
    public void setOrtherKillOrder(KillOrderEntity entity) {
        stateTV.setText("对方申请撤单中");
        reasonLL.setVisibility(View.VISIBLE);
        reasonTV.setText(entity.getResult().getNews());
        btnLL.setVisibility(View.VISIBLE);
        setInfo(entity);
    }

    @Override
    public void setMyKillOrder(KillOrderEntity entity) {
        stateTV.setText("申请撤单中");
        reasonLL.setVisibility(View.VISIBLE);
        reasonTV.setText(entity.getResult().getNews());
        btnLL.setVisibility(View.GONE);
        setInfo(entity);
    }

    @Override
    public void setKillOrderSuccess(KillOrderEntity entity) {
        stateTV.setText("撤单成功");
        reasonLL.setVisibility(View.GONE);
        btnLL.setVisibility(View.GONE);
        setInfo(entity);
    }

    @Override
    public void setKillOrderFailed(KillOrderEntity entity) {
        // Only this state turns the title's right text into a customer-service link, handled in
        // onClick under txt_right_tv.
        stateTV.setText("撤单失败，请至“待装货”订单中查看");
        reasonLL.setVisibility(View.VISIBLE);
        btnLL.setVisibility(View.GONE);
        reasonTV.setText(entity.getResult().getNews());
        ((TextView)titleAB.findViewById(R.id.txt_right_tv)).setText("客服");
        titleAB.findViewById(R.id.txt_right_tv).setOnClickListener(this);
        titleAB.findViewById(R.id.txt_right_tv).setVisibility(View.VISIBLE);
        setInfo(entity);
    }

    @Override
    public void setMyKillOrderSeccess(KillOrderEntity entity) {
        stateTV.setText("申请撤单成功");
        reasonLL.setVisibility(View.VISIBLE);
        btnLL.setVisibility(View.GONE);
        reasonTV.setText(entity.getResult().getNews());
        setInfo(entity);
    }

    /**
     * Every state setter ends here. Time, name and phone all come from the same result object.
     */
    @Override
    public void setInfo(KillOrderEntity entity) {
        timeTV.setText(entity.getResult().getTime());
        nameTV.setText(entity.getResult().getName());
        phoneTV.setText(entity.getResult().getPhoneNum());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_kill_tv_phone:
                // A blank phone field dials nothing, and the number is trimmed before dialing.
                if (!TextUtils.isEmpty(phoneTV.getText().toString()))
                PhoneUtils.getPhonePost(this,phoneTV.getText().toString().trim());
                break;
            case R.id.order_kill_rl_detail:
                startOrderDetailAC();
                break;
            case R.id.order_kill_btn_agree:
                // "1" means agree and "2" means refuse. The presenter picks the follow-up dialog
                // from this value.
                presenter.agree(this,"1");
                break;
            case R.id.order_kill_btn_disagree:
                presenter.agree(this,"2");
                break;
            case R.id.txt_right_tv:
                // Can only be reached after setKillOrderFailed has shown and wired the right title
                // text.
                PhoneUtils.getPhonePost(this,"4000000000");
                break;
        }
    }

    /**
     * Confirming either result dialog closes this screen through setResultFinish.
     */
    @Override
    public void showDisagreeDialog() {
        new MyDialog(this).setAButton(true).setTitle("提示").setInfo("该订单将返回订单页").setOnOkTVClickListener(new MyDialog.OnOkTVClickListener() {
            @Override
            public void onOkTVClick() {
                setResultFinish();
            }
        }).show();
    }

    @Override
    public void showAgreeDialog() {
        new MyDialog(this).setAButton(true).setTitle("提示").setInfo("您的货物已重新发布").setOkText("确定").setOnOkTVClickListener(new MyDialog.OnOkTVClickListener() {
            @Override
            public void onOkTVClick() {
                setResultFinish();
            }
        }).show();
    }

    /**
     * The presenter also calls this when the cancellation query fails, so the caller gets
     * RESULT_OK on that path too.
     */
    @Override
    public void setResultFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK triggers a fresh query with this screen's original extras.
        if (resultCode==RESULT_OK)
            presenter.queryCancellation(this,getIntent().getStringExtra("goodid"),getIntent().getStringExtra("carId"));
    }
}
