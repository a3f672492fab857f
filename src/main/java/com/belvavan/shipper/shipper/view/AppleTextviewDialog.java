/*
 * A dialog whose message area is an editable field, so the caller can prefill text and later read
 * what was typed. Its Builder follows AppleDialog.Builder but inflates a different layout, keeps
 * the EditText it finds, and returns a plain AppleDialog from create(), so the shown window gets
 * AppleDialog's centring and full-width show(). getText() reads from the kept EditText, so it only
 * works after create() has run on the same builder.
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
import android.widget.EditText;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class AppleTextviewDialog extends Dialog {

    public AppleTextviewDialog(Context context, int theme) {

        super(context, theme);
    }

    @Override
    public void show() {
        // Same window setup as AppleDialog.show(); it runs only for instances of this class, not
        // for the AppleDialog that Builder.create() returns.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public AppleTextviewDialog(Context context) {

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
        /**
         * Set by create() and read by getText(); it stays null until create() runs, and each
         * further create() replaces it with the field of the newest dialog.
         */
        EditText editText;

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

            // The AppleDialog theme and class are reused, so this builder differs from
            // AppleDialog.Builder only in its layout and in remembering the EditText.
            final AppleDialog dialog = new AppleDialog(context, R.style.AppleDialog);
            View layout = inflater.inflate(R.layout.dialog_apple_text, null);
            editText = (EditText) layout.findViewById(R.id.txt_message_dialog);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.txt_title_dialog)).setText(title);
            if (LeftButtonText != null) {
                ((TextView) layout.findViewById(R.id.txt_determine_dialog)).setText(LeftButtonText);
                if (leftOnClickListener != null) {
                    ((TextView) layout.findViewById(R.id.txt_determine_dialog)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Listeners receive the returned dialog and a button constant; a
                            // listener can call getText() on the builder before dismissing to
                            // collect the input.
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

            // A non-null message becomes the field's starting text, which the user can then edit.
            if (message != null) {
                ((EditText) layout.findViewById(R.id.txt_message_dialog)).setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        public String getText() {

             // Returns the field's current contents, so once the user has edited it the prefilled
             // message is not what comes back; an emptied field gives an empty string.
             return editText.getText().toString();
        }
    }

}
