/*
 * Popup for choosing a pay record type from six buttons. The constructor inflates the layout at
 * full width and wrapped height, finds each button and gives each one the same handler: pass the
 * button's label text to the listener, then dismiss. The listener gets the displayed text, not an
 * id, so callers have to match on the labels in activity_screen, and changing those labels changes
 * what they receive. dismiss from MyPopupWindow restores the activity window's alpha.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belvavan.shipper.R;

public class SelectPayDetailPopWindow extends MyPopupWindow {
    Button tv_all;
    Button tv_with_draw ;
    Button tv_recharge ;
    Button tv_consume ;
    Button tv_loan;
    Button tv_envelope;
    public SelectPayDetailPopWindow(Activity activity, final OnSelectedPayTypeClickListener onSelectedPayTypeClickListener ) {
        // MATCH_PARENT width and WRAP_CONTENT height go straight to setWidth and setHeight in
        // MyPopupWindow.
        super(activity,R.layout.activity_screen, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT) ;
        tv_all = (Button) getView().findViewById(R.id.tv_all);
        tv_with_draw = (Button) getView().findViewById(R.id.tv_with_draw);
        tv_recharge = (Button) getView().findViewById(R.id.tv_recharge);
        tv_consume = (Button) getView().findViewById(R.id.tv_consume);
        tv_loan = (Button) getView().findViewById(R.id.tv_loan);
        tv_envelope = (Button) getView().findViewById(R.id.tv_envelope);

        // Looks up tv_all again instead of using the field, but both refer to the same button.
        getView().findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and with a null listener the tap still closes the
                // popup.
                if (onSelectedPayTypeClickListener != null) {
                    onSelectedPayTypeClickListener.onSelectPayTypeClick(tv_all.getText().toString());
                }
                // dismiss runs after the callback, so the popup is still showing while the
                // listener runs.
                dismiss();
            }
        });
        tv_with_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedPayTypeClickListener != null) {
                    onSelectedPayTypeClickListener.onSelectPayTypeClick(tv_with_draw.getText().toString());
                }
                dismiss();
            }
        });
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedPayTypeClickListener!=null){
                    onSelectedPayTypeClickListener.onSelectPayTypeClick(tv_recharge.getText().toString());
                }
                dismiss();
            }
        });

        // This button and the ones after it follow the same pattern, and the order they are wired
        // in does not change behavior.
        tv_envelope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectedPayTypeClickListener != null) {
                    onSelectedPayTypeClickListener.onSelectPayTypeClick(tv_envelope.getText().toString());
                }
                dismiss();
            }
        });

        tv_consume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedPayTypeClickListener!=null){
                    onSelectedPayTypeClickListener.onSelectPayTypeClick(tv_consume.getText().toString());
                }
                dismiss();
            }
        });
        tv_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedPayTypeClickListener!=null){
                    onSelectedPayTypeClickListener.onSelectPayTypeClick(tv_loan.getText().toString());
                }
                dismiss();
            }
        });
    }

    public interface  OnSelectedPayTypeClickListener{
        /**
         * type is the tapped button's label at the moment of the tap, read with
         * getText().toString().
         */
        public void onSelectPayTypeClick(String type);
    }


}
