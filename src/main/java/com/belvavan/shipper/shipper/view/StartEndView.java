/*
 * A compound route view built on LinearLayout that inflates start_end_view into itself. It shows a
 * start point, a first end point and an optional second end point, with LineView connectors
 * between them. Every constructor runs init, which looks up the child views and sets the default
 * colours for the four lines. After that, callers fill the texts with setStart, setEnd1 and
 * setEnd2. setWhiteSttle switches the texts and lines to white and gives all three dots the same
 * image.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class StartEndView extends LinearLayout {
    public StartEndView(Context context) {
        super(context);
        init();
    }

    public StartEndView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StartEndView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view. The
     * findViewById lookups below therefore search this view's own children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.start_end_view, this);
        startTV = (TextView) findViewById(R.id.start_end_tv_start1);
        endTV1 = (TextView) findViewById(R.id.start_end_tv_end1);
        endTV2 = (TextView) findViewById(R.id.start_end_tv_end2);
        line1 = (LineView) findViewById(R.id.start_end_iv_line1);
        line2 = (LineView) findViewById(R.id.start_end_iv_line2);
        line3 = (LineView) findViewById(R.id.start_end_iv_line3);
        line4 = (LineView) findViewById(R.id.start_end_iv_line4);

        iv1 = (ImageView) findViewById(R.id.start_end_iv_start1);
        iv2 = (ImageView) findViewById(R.id.start_end_iv_end1);
        iv3 = (ImageView) findViewById(R.id.start_end_iv_end2);

        line1.setColor(Color.parseColor("#53dfa4"), Color.parseColor("#44cadb"));
        line2.setColor(Color.parseColor("#40c4e9"), Color.parseColor("#42c6e5"));
        line3.setColor(Color.parseColor("#42c6e5"), Color.parseColor("#42c6e5"));
        line4.setColor(Color.parseColor("#42c6e5"), Color.parseColor("#42c6e5"));
        endLL2 = (LinearLayout) findViewById(R.id.start_end_ll_end2);
    }



    LinearLayout endLL2;
    // view
    TextView startTV;
    TextView endTV1;
    TextView endTV2;
    LineView line1;
    LineView line2;
    LineView line3;
    LineView line4;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;

    public void setStart(String start) {
        startTV.setText(start);
    }

    public void setEnd1(String end1) {
        endTV1.setText(end1);
    }

    /**
     * An empty or null end2 hides both the second end's row and line3, which connects to it. A
     * non-empty value shows them again, so the view can be reused. line4 is left unchanged in both
     * cases.
     */
    public void setEnd2(String end2) {
        if (!TextUtils.isEmpty(end2)) {
            line3.setVisibility(VISIBLE);
            endLL2.setVisibility(VISIBLE);
            endTV2.setText(end2);
        } else {
            line3.setVisibility(GONE);
            endLL2.setVisibility(GONE);
        }
    }

    /**
     * Overrides the colours set in init with white. Calling it again after init or after the
     * setters only changes colours, not texts or visibility.
     */
    public void setWhiteSttle() {
        startTV.setTextColor(getResources().getColor(R.color.white));
        endTV1.setTextColor(getResources().getColor(R.color.white));
        endTV2.setTextColor(getResources().getColor(R.color.white));
        line1.setColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        line2.setColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        line3.setColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        line4.setColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white));

        iv1.setBackgroundResource(R.mipmap.dingdanxiangqing_qixiedi_yuan);
        iv2.setBackgroundResource(R.mipmap.dingdanxiangqing_qixiedi_yuan);
        iv3.setBackgroundResource(R.mipmap.dingdanxiangqing_qixiedi_yuan);

    }
}
