package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvavan.shipper.R;

/**
 * A version-update dialog with a title, an info text and two buttons, inflated from update_dialog
 * in its constructor. The setters return the dialog so a caller can chain them and then call show.
 * The info text can be set as plain text or parsed from HTML.
 */
public class VersionUpdateDialog extends Dialog {
    TextView titleTV;
    TextView infoTV;
    TextView sureTV;
    TextView cancelTV;

    public VersionUpdateDialog(@NonNull Context context) {
        super(context, R.style.ac_dialog_style);
        init(context);
    }

    private void init(Context context) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.update_dialog, null);
        setContentView(inflate);

        // ui
        titleTV = (TextView) findViewById(R.id.update_dialog_tv_title);
        infoTV = (TextView) findViewById(R.id.update_dialog_tv_info);
        sureTV = (TextView) findViewById(R.id.update_dialog_tv_sure);
        cancelTV = (TextView) findViewById(R.id.update_dialog_tv_cancel);

    }

    /**
     * From API 24 (N) the flag-taking fromHtml is used with legacy mode; older versions only have
     * the one-argument form. setInfo and setHtmlInfo both write infoTV, so whichever is called
     * last wins.
     */
    public VersionUpdateDialog setHtmlInfo(String info) {

        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY);
        }
        else
        {
            spanned = Html.fromHtml(info);
        }
        infoTV.setText(spanned);
        return this;
    }

    /**
     * This overload takes a String and returns the dialog. A String argument therefore resolves
     * here and fills titleTV, not the window title that Dialog.setTitle sets.
     */
    public VersionUpdateDialog setTitle(String title) {
        titleTV.setText(title);
        return this;
    }


    public VersionUpdateDialog setInfo(String info) {
        infoTV.setText(info);
        return this;
    }

    public VersionUpdateDialog setOnSureClickListener(View.OnClickListener l) {
        sureTV.setOnClickListener(l);
        return this;
    }

    public VersionUpdateDialog setOnCancelClickListener(View.OnClickListener l) {
        cancelTV.setOnClickListener(l);
        return this;
    }

    /**
     * A single flag controls both outside-touch cancelling and back-key cancelling. false makes
     * the dialog close only through its buttons.
     */
    public VersionUpdateDialog setCancelAble(boolean cancelAble) {
        setCanceledOnTouchOutside(cancelAble);
        setCancelable(cancelAble);
        return this;
    }
}
