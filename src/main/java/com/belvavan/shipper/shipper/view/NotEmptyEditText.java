/*
 * Edit field whose getTextStr shows the field's hint as a short toast when the text is empty. It
 * returns the text either way, so callers must still check the returned string for emptiness
 * themselves.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

public class NotEmptyEditText  extends NoEmojiEditText{
    public NotEmptyEditText(Context context) {
        super(context);
    }

    public NotEmptyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotEmptyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTextStr(){
        if (TextUtils.isEmpty(getText().toString())){
            // Requires the field to have a hint, since toString() is called on getHint().
            Toast.makeText(getContext(),getHint().toString(),Toast.LENGTH_SHORT).show();
        }
        return getText().toString();
    }


}
