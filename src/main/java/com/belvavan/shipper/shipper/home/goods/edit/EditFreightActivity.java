/*
 * Lets the user enter a new freight quote for the goods whose id arrives in the "goodsId" intent
 * extra, and sends it through EditFreightModel. The input is checked for empty and zero before any
 * request is made. A response with one of four listed status codes opens a confirmation dialog,
 * and its sure button resubmits the same amount to the pay-type endpoint. On success, either route
 * sets RESULT_OK and finishes.
 */
package com.belvavan.shipper.shipper.home.goods.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.utils.TwoDecimalTextWatcher;
import com.belvavan.shipper.shipper.view.MyDialog;

public class EditFreightActivity extends MainActivity {
    @BindView(R.id.edit_freight_et_freight)
    EditText freightET;
    @BindView(R.id.edit_freight_btn_sure)
    Button sureBTN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_edit_freight_ac);
    }

    /**
     * No presenter is used: the screen calls EditFreightModel directly, so doPresenter is left
     * empty.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        // titleView is a field inherited from MainActivity.
        titleView = (TitleView) findViewById(R.id.edit_freight_title);
        titleView.setTitle("运费报价");

        // Input is constrained by a TwoDecimalTextWatcher built with 100000; the empty anonymous
        // subclass adds no behaviour of its own.
        freightET.addTextChangedListener(new TwoDecimalTextWatcher(100000) {
        });
    }

    @OnClick(R.id.edit_freight_btn_sure)
    public void onViewClicked() {
    updateFreight();
    }

    /**
     * The text is sent exactly as typed, as a string, with no reformatting. Every callback path
     * hides the loading indicator shown here.
     */
    private void updateFreight(){
        String freight = freightET.getText().toString();
        if (TextUtils.isEmpty(freight)){
            showMsg("请输入运费");
            return;
        }
        // The comparison is on the parsed double, not the text, so "0", "0.0" and "0.00" all parse
        // to 0.0 and are rejected.
        if (Double.valueOf(freight) == 0){
            showMsg("运费不能为0元");
            return;
        }

        // The id comes from the launching intent and is sent to the server as cargoid.
        String goodsId = getIntent().getStringExtra("goodsId");
        showLoading();
        EditFreightModel model = new EditFreightModel();
        model.updateFreight(goodsId, freight, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                hideLoading();
                showMsg("修改成功");
                setResult();
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
            }

            // This override inspects the status before falling back to the base class handling.
            @Override
            public void onSuccess(BaseEntity result, int id) {
                hideLoading();
                // Statuses "53", "54", "99" and "2" go to the confirmation dialog, with a note
                // about switching the waybill to online payment appended to the server message.
                // Any other status goes to super.onSuccess.
                if (result.getStatus().equals("53")
                        || result.getStatus().equals("54")
                        || result.getStatus().equals("99")
                        || result.getStatus().equals("2")) {
                    showAdvanceErrorDialog(
                            StringUtils.appand(result.getMessage(),"\n如您确定选择此车辆，当前运单会变更为\"线上支付\"方式"),
                            freight);
                } else {
                    super.onSuccess(result, id);
                }
            }
        });
    }

    /**
     * freight is final so the anonymous listener can reuse the amount that was already validated.
     */
    private void showAdvanceErrorDialog(String info, final String freight){
        new MyDialog(this)
                .setTitle("提示")
                .setInfo(info)
                .setAButton(false)
                .setSureText("确定")
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        // The id is read from the intent again, and the same freight string is
                        // posted to the pay-type endpoint.
                        String goodsId = getIntent().getStringExtra("goodsId");
                        EditFreightModel model = new EditFreightModel();
                        model.updateFreightAndPayType(goodsId, freight, new MyCallback<BaseEntity>() {
                            @Override
                            public void onSuccessed(BaseEntity result, int id) {
                                hideLoading();
                                showMsg("修改成功");
                                setResult();
                            }

                            @Override
                            public void onFailed(String msg, int id) {
                                hideLoading();
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Overloads Activity.setResult(int); both update paths end here by returning RESULT_OK to the
     * caller and closing.
     */
    private void setResult(){
        setResult(RESULT_OK);
        finish();
    }
}
