/*
 * Shows a centred, full-width certification prompt with a title, optional info text and one of two
 * footers chosen by state: a single dismiss text when true, or a button row when false. Views are
 * looked up and filled in onCreate, so title, info and state must come through a constructor
 * before the dialog is first shown. In the button row, one button only dismisses, while the other
 * calls the listener's GoCertification and then dismisses.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class CertificationDialog  extends Dialog implements View.OnClickListener {
    private TextView txt_next_certificationdialog,txt_ok_certificationdialog,txt_dialog_certification,txt_title_certificationdialog;
    private LinearLayout linear_buttondialog_certification;
    private  Context context;
    /**
     * True selects the single-text footer; the default false selects the two-button row.
     */
    private boolean state=false;
    private CertificationDialogListener certificationDialogListener;
    private String title;
    private TextView infoTV;
    private String info;

    /**
     * Leaves the listener, title and info unset, so the title shows empty, the info view keeps its
     * layout text and no button calls a listener.
     */
    public CertificationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public CertificationDialog(Context context,  CertificationDialogListener certificationDialogListener,String title,String info,boolean state) {
        super(context, R.style.CertificationDialog);
        this.context=context;
        this.certificationDialogListener=certificationDialogListener;
        this.title=title;
        this.state=state;
        this.info = info;
    }
    /**
     * Without info, the info view keeps the text from the layout.
     */
    public CertificationDialog(Context context,  CertificationDialogListener certificationDialogListener,String title,boolean state) {
        super(context, R.style.CertificationDialog);
        this.context=context;
        this.certificationDialogListener=certificationDialogListener;
        this.title=title;
        this.state=state;
    }

    protected CertificationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_certification);
        init();
    }

    private void init(){
        txt_next_certificationdialog= (TextView) findViewById(R.id.txt_next_certificationdialog);
        txt_ok_certificationdialog= (TextView) findViewById(R.id.txt_ok_certificationdialog);
        txt_dialog_certification= (TextView) findViewById(R.id.txt_dialog_certification);
        txt_title_certificationdialog= (TextView) findViewById(R.id.txt_title_certificationdialog);
        infoTV = (TextView) findViewById(R.id.txt_info_certificationdialog);
        txt_next_certificationdialog.setOnClickListener(this);
        txt_ok_certificationdialog.setOnClickListener(this);
        txt_dialog_certification.setOnClickListener(this);
        linear_buttondialog_certification= (LinearLayout) findViewById(R.id.linear_buttondialog_certification);
        txt_title_certificationdialog.setText(title);
        // Overwrites the layout's info text only when a non-empty string was given.
        if(!TextUtils.isEmpty(info)){
            infoTV.setText(info);
        }
        if(state){
            txt_dialog_certification.setVisibility(View.VISIBLE);
            linear_buttondialog_certification.setVisibility(View.GONE);
        }else{
            txt_dialog_certification.setVisibility(View.GONE);
            linear_buttondialog_certification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // After super.show, the window is centred, sized to full width and content height, and its
        // decor padding is removed so the content reaches the screen edges.
        super.show();
        WindowManager.LayoutParams attr= getWindow().getAttributes();
        attr.gravity= Gravity.CENTER;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_next_certificationdialog:
                dismiss();
                break;
            case R.id.txt_ok_certificationdialog:
                // The null check lets dialogs built without a listener still dismiss on this
                // button.
                if (certificationDialogListener != null) {
                    certificationDialogListener.GoCertification();
                }
                dismiss();
                break;
            case R.id.txt_dialog_certification:
                dismiss();
                break;
        }
    }
}
