/*
 * Screen with one text field whose typed address is sent to MyInformationPresenter. The presenter
 * is given this activity as its view, so it answers through the MyInformationActivityAble methods:
 * the loading dialog, toasts, and startIntent, which returns RESULT_OK and closes the screen.
 * xUtils injects the views in onCreate before init uses them. The presenter is created in init, so
 * a submit only reaches it after onCreate.
 */
package com.belvavan.shipper.view.mine.mineinformation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.MyInformationPresenter;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.MyInformationActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 修改地址: saves the typed address and returns RESULT_OK to MyInformationActivity, which reloads.
 */
@ContentView(R.layout.activity_changeaddress)
public class ChangeAddressActivity extends MainActivity implements MyInformationActivityAble {
    /**
     * Filled by x.view().inject and null until then.
     */
    @ViewInject(R.id.title_changeaddress)
    private ActionBar title_changeaddress;
    @ViewInject(R.id.edt_changeaddress_address)
    private EditText edt_changeaddress_address;
    @ViewInject(R.id.btn_changeaddress_submit)
    private Button btn_changeaddress_submit;
    /**
     * The same object as this, kept for the calls that take a Context.
     */
    private Context context;
    private ProgressDialog progressDialog = null;
    private MyInformationPresenter myInformationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Sets the layout from @ContentView and fills the @ViewInject fields. init needs
        // title_changeaddress, so this call must come first.
        x.view().inject(this);
        init();
    }

    private void init() {
        // Created once. It cannot be cancelled by touch or by back, so it stays up until
        // hideLoadingCircle.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        title_changeaddress.setTxt_title("修改地址");
        title_changeaddress.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myInformationPresenter = new MyInformationPresenter(this);
    }

    /**
     * xUtils binds this private method to the button's click through the annotation, so no
     * listener is set in code.
     */
    @Event(R.id.btn_changeaddress_submit)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_changeaddress_submit:
                String address = edt_changeaddress_address.getText().toString().trim();
                // The text is trimmed first, so an address of only spaces is also refused.
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入地址");
                } else {
                    // The stored user id is read at submit time, under the key "personalid".
                    myInformationPresenter.setAddress(context, SpUtils.getID(context, "personalid"), address);
                }
                break;
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check skips the dismiss when the dialog is not on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void startIntent() {
        // The returned Intent carries no extras; the result code is all it sends back.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * This screen only saves the address and loads no profile, so these two are never called.
     */
    @Override
    public void sendError() {

    }

    @Override
    public void sendEntity(Object object) {

    }
}
