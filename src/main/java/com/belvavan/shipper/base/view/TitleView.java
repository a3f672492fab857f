/*
 * Reusable title bar: a RelativeLayout that inflates title_view into itself in every constructor,
 * then offers setters for the title, left and right text and images, visibility and background. A
 * click on the left area calls a registered OnLeftClickListener; if none is set, it finishes the
 * hosting Activity. The right area's listener is set directly on rightRL and does not pass through
 * onClick. Before every measure pass, AutoLayoutHelper rescales the children from the
 * AutoLayoutInfo carried by this class's own LayoutParams.
 */
package com.belvavan.shipper.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;
import com.belvavan.shipper.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 标题栏：
 * <p>
 * 标题,左文字,右文字,左图片,右图片
 */
public class TitleView extends RelativeLayout implements View.OnClickListener {
    /**
     * Created in a field initializer, so it exists before any constructor body runs; it reads
     * AutoLayoutInfo from children whose params come from generateLayoutParams.
     */
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public TitleView(Context context) {
        super(context);
        initView(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor preview. It runs before super.onMeasure so that this same
        // pass measures with the adjusted params.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML-inflated children get TitleView.LayoutParams, which carry the AutoLayoutInfo the
        // helper needs; plain RelativeLayout params would carry none.
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Inflating with this as the root attaches the layout, so the findViewById lookups below must
     * come after the inflate.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.title_view, this);
        titleTV = (TextView) findViewById(R.id.title_view_tv_title);
        leftTV = (TextView) findViewById(R.id.title_view_tv_left);
        rightTV = (TextView) findViewById(R.id.title_view_tv_right);

        leftIV = (ImageView) findViewById(R.id.title_view_iv_left);
        rightIV = (ImageView) findViewById(R.id.title_view_iv_right);
        rightIV_IC = (ImageView) findViewById(R.id.title_view_iv_right_ic);
        rightIV_IC_1 = (ImageView) findViewById(R.id.title_view_iv_right_ic_1);

        leftCIV = (CircleImageView) findViewById(R.id.title_view_civ_left);

        background = (RelativeLayout) findViewById(R.id.title_view_bg);

        rightRL = (RelativeLayout) findViewById(R.id.title_view_rl_right);
        leftRL = (RelativeLayout) findViewById(R.id.title_view_rl_left);

        // These three views send clicks to onClick, but onClick acts only on title_view_rl_left;
        // the two icon ids fall through its switch.
        rightIV_IC.setOnClickListener(this);
        rightIV_IC_1.setOnClickListener(this);
        leftRL.setOnClickListener(this);
    }

    private TextView titleTV;
    private CircleImageView leftCIV;
    private RelativeLayout leftRL;
    private RelativeLayout rightRL;
    private TextView leftTV;
    private TextView rightTV;
    private ImageView leftIV;
    private ImageView rightIV;
    private ImageView rightIV_IC;
    private ImageView rightIV_IC_1;
    RelativeLayout background;


    public void setTitle(String title) {
        titleTV.setText(title);
    }

    public String getTitle() {
        return titleTV.getText().toString();
    }

    public void setLeftText(String text) {
        // Setting text or an image also shows the area that contains it, so callers need not set
        // visibility separately.
        leftRL.setVisibility(View.VISIBLE);
        leftTV.setText(text);
    }

    public void setRightText(String text) {
        rightRL.setVisibility(View.VISIBLE);
        rightTV.setText(text);
    }

    public void setLeftImage(int id) {
        leftRL.setVisibility(View.VISIBLE);
        Drawable d = getResources().getDrawable(id);
        leftIV.setImageDrawable(d);
    }

    public void setRightImage(int id) {
        rightRL.setVisibility(View.VISIBLE);
        // Decodes a new bitmap from the resource on every call.
        Bitmap b = BitmapFactory.decodeResource(getResources(), id);
        rightIV.setImageBitmap(b);
    }

    public void setRight1Image(int id) {
        rightRL.setVisibility(View.VISIBLE);
        // The second icon is shown explicitly here; setRightImage leaves its visibility unchanged.
        rightIV_IC_1.setVisibility(View.VISIBLE);
        Bitmap b = BitmapFactory.decodeResource(getResources(), id);
        rightIV_IC_1.setImageBitmap(b);
    }

    public void setRightVisibility(int visibility) {
        rightRL.setVisibility(visibility);
    }

    public void setLeftVisibility(int visibility) {
        leftRL.setVisibility(visibility);
    }

    public void setBackgroundAlpha(int alpha) {
        // Clamps to the Drawable alpha range 0..255, e.g. 300 becomes 255 and -20 becomes 0. The
        // title_view_bg view must have a background drawable, since getBackground is used without
        // a check.
        if (alpha > 255) {
            alpha = 255;
        }
        if (alpha < 0) {
            alpha = 0;
        }
        background.getBackground().setAlpha(alpha);
    }

    /**
     * @return int
     * @fun 获取系统顶部状态栏高度
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform dimen by name; an id of 0 means it was not found, and the method
        // then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_view_rl_left:
                // A registered listener replaces the default. Without one, the activity is
                // finished only when the view's context is itself an Activity; otherwise the click
                // does nothing.
                if (onLeftClickListener != null) {
                    onLeftClickListener.onLeftClick(v);
                } else {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
                break;
        }
    }

    OnLeftClickListener onLeftClickListener;

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public interface OnLeftClickListener {
        void onLeftClick(View v);
    }

    OnRightlClickListener onRightlClickListener;

    public void setOnRightClickListener(OnClickListener onRightlClickListener) {
        // Each call replaces the previous listener on rightRL.
        rightRL.setOnClickListener(onRightlClickListener);
    }

    public interface OnRightlClickListener {
        void onRightlClick(View v);
    }

    /**
     * 设置背景颜色
     *
     * @param background_color 标题背景色
     * @param left_color_res   返回键区域背景资源
     */
    public void setBackground_Color(int background_color, int left_color_res) {
        // background_color is a color resource id resolved through getResources; left_color_res is
        // a resource applied as the left area's background.
        background.setBackgroundColor(getResources().getColor(background_color));
        leftRL.setBackgroundResource(left_color_res);
    }

    /**
     * These getters expose the inner views for changes the setters do not cover.
     */
    public TextView getTitleTV() {
        return titleTV;
    }

    public CircleImageView getLeftCIV() {
        return leftCIV;
    }

    public ImageView getLeftIV() {
        return leftIV;
    }

    public RelativeLayout getRightRL() {
        return rightRL;
    }

    public void setRightIV_IC_Visibility(int visibility) {
        rightIV_IC.setVisibility(visibility);
    }

    public TextView getRightTV() {
        return rightTV;
    }

    public ImageView getRightIV_IC() {
        return rightIV_IC;
    }

    public ImageView getRightIV_IC_1() {
        return rightIV_IC_1;
    }

    public ImageView getRightIV() {
        return rightIV;
    }

    /**
     * Params that carry AutoLayoutInfo parsed from XML attributes; the programmatic constructors
     * leave mAutoLayoutInfo null.
     */
    public static class LayoutParams extends RelativeLayout.LayoutParams
            implements AutoLayoutHelper.AutoLayoutParams {

        private AutoLayoutInfo mAutoLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Reads the auto-layout attributes from the same AttributeSet that RelativeLayout
            // parsed above.
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return mAutoLayoutInfo;
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
