/*
 * A themed dialog with a title, a message and two text buttons, assembled by the nested Builder.
 * The builder only stores values until create() inflates the layout, fills the texts and wraps
 * each listener, so that a tap reports this dialog and a button constant. show() then centres the
 * window and stretches it to full width once the normal showing is done.
 */
package com.belvavan.shipper.shipper.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class AppleDialog extends Dialog {

    public AppleDialog(Context context, int theme) {

        super(context, theme);
    }

    @Override
    public void show() {
        // Window attributes are edited after super.show() so they apply to the window now on
        // screen; the setAttributes call is what makes the window apply them.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Dropping the decor view's padding keeps the MATCH_PARENT width from being cut down by an
        // inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public AppleDialog(Context context) {

        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String LeftButtonText;
        private String RightButtonText;
        private DialogInterface.OnClickListener leftOnClickListener;
        private DialogInterface.OnClickListener rightOnClickListener;

        public Builder(Context context) {

            this.context = context;
        }

        public Builder setTitle(String title) {

            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {

            this.message = message;
            return this;
        }

        /**
         * Set the positive button text and its listener
         */
        public Builder setLeftButton(String leftButtonText, DialogInterface.OnClickListener listener) {

            this.leftOnClickListener = listener;
            this.LeftButtonText = leftButtonText;
            return this;
        }

        /**
         * Set the negative button text and its listener
         */
        public Builder setRightButton(String RightButtonText, DialogInterface.OnClickListener listener) {

            this.rightOnClickListener = listener;
            this.RightButtonText = RightButtonText;
            return this;
        }

        @SuppressLint("InflateParams")
        public AppleDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Declared final so the click wrappers below can capture it; each create() call builds
            // a new dialog from the builder's current values.
            final AppleDialog dialog = new AppleDialog(context, R.style.AppleDialog);
            View layout = inflater.inflate(R.layout.dialog_apple, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.txt_title_dialog)).setText(title);
            // A listener is attached only when both the button text and the listener are set; a
            // listener given with null text is ignored.
            if (LeftButtonText != null) {
                ((TextView) layout.findViewById(R.id.txt_determine_dialog)).setText(LeftButtonText);
                if (leftOnClickListener != null) {
                    ((TextView) layout.findViewById(R.id.txt_determine_dialog)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Left maps to the determine view and BUTTON_POSITIVE, right to the
                            // cancel view and BUTTON_NEGATIVE. Nothing here dismisses the dialog,
                            // so the listener must call dismiss() itself if the tap should close
                            // it.
                            leftOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }

            if (RightButtonText != null) {
                ((TextView) layout.findViewById(R.id.txt_cancel_dialog)).setText(RightButtonText);
                if (rightOnClickListener != null) {
                    ((TextView) layout.findViewById(R.id.txt_cancel_dialog)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            rightOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }

            // Without a message the view keeps whatever text the layout gives it; the title, by
            // contrast, is always set, and a null title shows as empty.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.txt_message_dialog)).setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
