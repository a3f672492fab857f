/*
 * Shows a full-window dialog with a fixed title and explanatory text, plus a grid of eight preset
 * amounts from 100 to 5000, each built with the same string as name and value. The confirm button
 * passes the selected amount's name to OnBtnClickListener.onYesClick, and the close icon calls
 * onCancelClick; both then dismiss the dialog.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.adapter.TagRadioAdapter;
import com.belvavan.shipper.shipper.entity.CarNeedEntity;

import java.util.ArrayList;
import java.util.List;

public class KetubbahDialog extends Dialog {

    TextView ketubbahTV;
    ScrollGridView chooseSGV;

    TagRadioAdapter adapter;

    OnBtnClickListener onBtnClickListener;

    public KetubbahDialog(@NonNull Context context) {
        super(context, R.style.ac_dialog_style);
        init(context);
    }

    /**
     * Inflates the content before any findViewById call, because those lookups search the dialog's
     * content view.
     */
    private void init(final Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.goods_ketubbah_introduce_dialog, null);
        setContentView(inflate);

        TextView titleTV = (TextView) findViewById(R.id.ketubbah_tv_title);
        titleTV.setText("保障金规则说明");

        TextView contentTV = (TextView) findViewById(R.id.ketubbah_tv_content);
        contentTV.setText("保障金：保障金用于保障交易双方的合法权益，\n可自愿选取支付。货主选取则车主需在承运此单\n时支付同等保障金金额，以此降低放空风险。\n在双方确认订单后，如一方违约取消订单，违约\n方保障金将自动转入至对方钱包，若双方交易正\n常，保障金将会自动退还至钱包。");

        chooseSGV = (ScrollGridView) findViewById(R.id.ketubbah_sgv_choose);

        // adapter.getSelected() is read only when a listener is set. The dialog is dismissed
        // whether or not a listener exists.
        findViewById(R.id.ketubbah_btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    CarNeedEntity.ResultBean selected = adapter.getSelected();
                    onBtnClickListener.onYesClick(selected.getName());
                }
                KetubbahDialog.this.dismiss();
            }
        });

        findViewById(R.id.ketubbah_iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onCancelClick();
                }
                KetubbahDialog.this.dismiss();
            }
        });

        // The amounts are built with an anonymous ArrayList subclass whose instance initializer
        // adds the entries. The same string serves as name and value, so the name passed to
        // onYesClick is the amount itself, such as "500".
        List<CarNeedEntity.ResultBean> results = new ArrayList<CarNeedEntity.ResultBean>(){{
            add(new CarNeedEntity.ResultBean("100","100"));
            add(new CarNeedEntity.ResultBean("200","200"));
            add(new CarNeedEntity.ResultBean("300","300"));
            add(new CarNeedEntity.ResultBean("500","500"));
            add(new CarNeedEntity.ResultBean("1000","1000"));
            add(new CarNeedEntity.ResultBean("2000","2000"));
            add(new CarNeedEntity.ResultBean("3000","3000"));
            add(new CarNeedEntity.ResultBean("5000","5000"));
        }};

        adapter = new TagRadioAdapter(context,results,0);

        chooseSGV.setAdapter(adapter);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        context.getResources().getDisplayMetrics();
        layoutParams.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT, so together with the zero decor padding the window fills the screen
        // in both directions.
        layoutParams.width = -1;
        layoutParams.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

        // Tapping outside the content closes the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnBtnClickListener{
        void onYesClick(String content);
        void onCancelClick();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }
}
