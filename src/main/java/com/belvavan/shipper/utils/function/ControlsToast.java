/*
 * Shows a short toast with the given text, centred on the screen.
 */
package com.belvavan.shipper.utils.function;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast控制
 */

public class ControlsToast {
    public static final void show(Context context, String content){
        Toast toast = new Toast(context);
        // makeText builds the toast that is actually shown; the instance created on the line above
        // is not used after this.
        toast = Toast.makeText(context,content,Toast.LENGTH_SHORT);
        // The gravity is set before show, so the toast appears centred rather than in the default
        // position.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
