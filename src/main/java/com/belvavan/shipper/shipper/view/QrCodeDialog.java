package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belvavan.shipper.R;

/**
 * 关于我们页的二维码弹窗：显示应用下载二维码图片，点击任意处关闭
 */
public class QrCodeDialog extends Dialog {

    public QrCodeDialog(@NonNull Context context) {
        super(context, R.style.style_dialog);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        ImageView qrcodeIV = (ImageView) findViewById(R.id.dialog_qrcode_iv);
        qrcodeIV.setImageResource(R.mipmap.aboutus_erweima);
        qrcodeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
