/*
 * Draws a fixed-length numeric password field as a row of boxes, with one dot for each typed
 * digit. Every constructor runs init, which creates the two paints and caps input with a
 * LengthFilter of pwdLength. initStyle, called afterwards, replaces that filter and sets the box
 * count, colours and dot size together, so the drawn box count and the input limit stay equal.
 * onDraw reads only the length of the text, never the digits.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 支付密码输入框：画成pwdLength个方格，每输入一位在对应方格中画一个圆点，不显示明文
 */
public class PayPwdEditText extends AppCompatEditText {
    private int pwdLength = 6;
    private Paint linePaint;
    private Paint pwdPaint;
    private float pwdRadius;

    public PayPwdEditText(Context context) {
        super(context);
        init();
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        pwdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pwdPaint.setStyle(Paint.Style.FILL);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
    }

    /**
     * 设置样式
     *
     * @param bgRes          背景（外框）
     * @param pwdLength      密码位数
     * @param splitLineWidth 分隔线宽度
     * @param splitLineColor 分隔线颜色资源
     * @param pwdColor       圆点颜色资源
     * @param pwdSize        圆点直径(px)
     */
    public void initStyle(int bgRes, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        this.pwdLength = pwdLength;
        setBackgroundResource(bgRes);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        linePaint.setStrokeWidth(splitLineWidth);
        // Both colour arguments are resource ids resolved here. Until initStyle runs, the paints
        // keep Paint's default colour and stroke width.
        linePaint.setColor(ContextCompat.getColor(getContext(), splitLineColor));
        pwdPaint.setColor(ContextCompat.getColor(getContext(), pwdColor));
        pwdRadius = pwdSize / 2f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //不调用super，文字本身不画出来
        int width = getWidth();
        int height = getHeight();
        // Example: a width of 600 with pwdLength 6 gives 100px boxes, and the loop below draws 5
        // separators at x = 100, 200, 300, 400 and 500.
        float boxWidth = (float) width / pwdLength;
        for (int i = 1; i < pwdLength; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, linePaint);
        }
        int count = getText() == null ? 0 : getText().length();
        // A set dot size is capped at a third of the smaller box side; without one, the radius is
        // a sixth of it. For a box 100 wide and 80 high, the default radius is 80/6 ≈ 13.3, and a
        // 60px dot (radius 30) is cut to 80/3 ≈ 26.7.
        float radius = pwdRadius > 0 ? Math.min(pwdRadius, Math.min(boxWidth, height) / 3f) : Math.min(boxWidth, height) / 6f;
        for (int i = 0; i < count && i < pwdLength; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, height / 2f, radius, pwdPaint);
        }
    }

    /**
     * 获取输入的密码
     */
    public String getPwdText() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
