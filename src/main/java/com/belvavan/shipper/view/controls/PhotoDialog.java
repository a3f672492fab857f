/*
 * Three-button dialog: two buttons report a choice to the listener set through the setter, and the
 * third has no callback. Any tap closes the dialog.
 */
package com.belvavan.shipper.view.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belvavan.shipper.R;

/**
 * 选择头像来源: camera or album, each reported to the listener; cancel only closes the dialog.
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {
    private PhotoDialongListener photoDialongListener;

    public PhotoDialog(Context context) {
        // Uses the same dialog style as HuowuTypeDialog.
        super(context, R.style.YellowPagesDialog);
    }

    public void setPhotoDialongListener(PhotoDialongListener photoDialongListener) {
        this.photoDialongListener = photoDialongListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo);
        findViewById(R.id.tv_photo_take).setOnClickListener(this);
        findViewById(R.id.tv_photo_album).setOnClickListener(this);
        findViewById(R.id.tv_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every button only closes the dialog.
        if (photoDialongListener != null) {
            switch (v.getId()) {
                case R.id.tv_photo_take:
                    photoDialongListener.tv_photo_take();
                    break;
                case R.id.tv_photo_album:
                    photoDialongListener.tv_photo_album();
                    break;
            }
        }
        // Dismissed after the callback, for all three buttons.
        dismiss();
    }
}
