/*
 * Shows a popup where the user types a freight quote, using MyPopupWindow with full width and
 * content height. Input in the text field passes through a TwoDecimalTextWatcher. Confirming with
 * text passes that text to the callback given in the constructor and closes the popup. Cancelling
 * only closes it.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.utils.TwoDecimalTextWatcher;

public class FreightInputPopWindow extends MyPopupWindow {

    EditText freightET;
    TextView sureTV;
    Button cancelBTN;

    public FreightInputPopWindow(final Activity activity, final OnFreightDialogSureClickListener onFreightDialogSureClickListener) {
        super(activity, R.layout.car_resource_freight_dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        freightET = (EditText)getView().findViewById(R.id.freight_dialog_et_freight);
        // Built with 100000.00 as its only argument.
        freightET.addTextChangedListener(new TwoDecimalTextWatcher(100000.00){});

        getView().findViewById(R.id.freight_dialog_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = freightET.getText().toString();
                // With empty input a toast asks for a quote and the popup stays open; any other
                // text goes to the callback as a string, unparsed.
                if (TextUtils.isEmpty(price)){
                    Toast.makeText(activity,"请输入报价",Toast.LENGTH_LONG).show();
                    return;
                }
                if (onFreightDialogSureClickListener!=null){
                    onFreightDialogSureClickListener.onFreightDialogSureClick(freightET.getText().toString());
                }
                // Closes after the callback has run, so the callback still sees the popup as open.
                dismiss();
            }
        });
        getView().findViewById(R.id.freight_dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnFreightDialogSureClickListener{
        void onFreightDialogSureClick(String freight);
    }
}
