/*
 * Subclasses the shared shipper.view grid without adding behaviour: each of the three constructors
 * forwards its arguments unchanged, so measuring and drawing follow the parent.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The yellow-page screens' name for the full-height GridView of shipper.view.
 */
public class ScrollGridView extends com.belvavan.shipper.shipper.view.ScrollGridView {
    public ScrollGridView(Context context) {
        super(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
