/*
 * Builds a general-purpose dialog through chained setters, each returning this, that set the
 * title, message, button texts, button colours, close icon and click listeners. setAButton
 * switches between a single OK button and a sure/cancel pair. onClick sends each button to its
 * listener, if one is set, and then dismisses; the close icon only dismisses. dismiss() is guarded
 * by isShowing(), so it can be called more than once without effect.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;

/**
 * 通用Dialog
 */
public class MyDialog extends Dialog implements View.OnClickListener {


    OnOkTVClickListener onOkTVClickListener;
    OnSureTVClickListener onSureTVClickListener;
    OnCancelTVClickListener onCancelTVClickListener;


    private TextView cancelTV, sureTV, okTV, titleTV, infoTV;
    private LinearLayout twoButtonLL;
    private ImageView closeIV;
    /**
     * Kept so the colour setters can resolve colour resources after construction.
     */
    Context context;

    public MyDialog(Context context) {
        super(context, R.style.ac_dialog_style);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        setContentView(inflate);

        cancelTV = (TextView) findViewById(R.id.txt_next_certificationdialog);
        sureTV = (TextView) findViewById(R.id.txt_ok_certificationdialog);
        okTV = (TextView) findViewById(R.id.txt_dialog_certification);
        titleTV = (TextView) findViewById(R.id.txt_title_certificationdialog);
        infoTV = (TextView) findViewById(R.id.txt_info_certificationdialog);
        twoButtonLL = (LinearLayout) findViewById(R.id.linear_buttondialog_certification);
        closeIV = (ImageView) findViewById(R.id.dialog_layout_iv_close);

        okTV.setOnClickListener(this);
        sureTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
        closeIV.setOnClickListener(this);

        // -1 is MATCH_PARENT for both size fields. A ColorDrawable made with no colour is
        // transparent, so only the inflated layout is drawn over what lies below.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        context.getResources().getDisplayMetrics();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = -1;
        layoutParams.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * With true, only okTV shows, and its clicks go to OnOkTVClickListener. With false, the
     * sure/cancel row shows instead, and its clicks go to OnSureTVClickListener and
     * OnCancelTVClickListener.
     */
    public MyDialog setAButton(boolean confirm) {
        if (confirm) {
            okTV.setVisibility(View.VISIBLE);
            twoButtonLL.setVisibility(View.GONE);
        } else {
            okTV.setVisibility(View.GONE);
            twoButtonLL.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) and writes to the layout's own title view. A
     * call with a String argument resolves here, while a CharSequence argument resolves to the
     * inherited window title.
     */
    public MyDialog setTitle(String title) {
        titleTV.setText(title);
        return this;
    }

    public MyDialog setInfo(String info) {
        infoTV.setText(info);
        return this;
    }

    public MyDialog setCancelText(String cancelText) {
        cancelTV.setText(cancelText);
        return this;
    }

    public MyDialog setOkText(String okText) {
        okTV.setText(okText);
        return this;
    }

    public MyDialog setSureText(String sureText) {
        sureTV.setText(sureText);
        return this;
    }

    /**
     * Only BUTTON_TEXT_COLOR_BLUE is checked in the colour setters below; any other value,
     * including BUTTON_TEXT_COLOR_GRAY, sets the text to R.color.white.
     */
    public static final int BUTTON_TEXT_COLOR_BLUE = 0, BUTTON_TEXT_COLOR_GRAY = 1;

    public MyDialog setSureButtonText(int color) {
        if (color == BUTTON_TEXT_COLOR_BLUE) {
            sureTV.setTextColor(context.getResources().getColor(R.color.text_blue));
        } else {
            sureTV.setTextColor(context.getResources().getColor(R.color.white));
        }
        return this;
    }

    public MyDialog setCancelButtonText(int color) {
        if (color == BUTTON_TEXT_COLOR_BLUE) {
            cancelTV.setTextColor(context.getResources().getColor(R.color.text_blue));
        } else {
            cancelTV.setTextColor(context.getResources().getColor(R.color.white));
        }
        return this;
    }

    public MyDialog setOnOkTVClickListener(OnOkTVClickListener onOkTVClickListener) {
        this.onOkTVClickListener = onOkTVClickListener;
        return this;
    }

    public MyDialog setOnSureTVClickListener(OnSureTVClickListener onSureTVClickListener) {
        this.onSureTVClickListener = onSureTVClickListener;
        return this;
    }

    public MyDialog setOnCancelTVClickListener(OnCancelTVClickListener onCancelTVClickListener) {
        this.onCancelTVClickListener = onCancelTVClickListener;
        return this;
    }

    public MyDialog setHasClose(boolean hasClose) {
        if (hasClose) {
            this.closeIV.setVisibility(View.VISIBLE);
        } else {
            this.closeIV.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * One handler serves all four clickable views, chosen by view id. Each button calls its
     * listener only when one is set, then dismisses.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_dialog_certification:
                if (this.onOkTVClickListener != null) {
                    this.onOkTVClickListener.onOkTVClick();
                }
                dismiss();
                break;
            case R.id.txt_ok_certificationdialog:
                if (this.onSureTVClickListener != null) {
                    this.onSureTVClickListener.onSureClick();
                }
                dismiss();
                break;
            case R.id.txt_next_certificationdialog:
                if (this.onCancelTVClickListener != null) {
                    this.onCancelTVClickListener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.dialog_layout_iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Guarded so that repeated calls, such as one from a button and another from caller code, only
     * dismiss a dialog that is showing.
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    public interface OnOkTVClickListener {
        void onOkTVClick();
    }

    public interface OnSureTVClickListener {
        void onSureClick();
    }

    public interface OnCancelTVClickListener {
        void onCancelClick();
    }

}
