/*
 * A text view that counts down in whole seconds. setTime builds a CountDownTimer, startCount
 * starts it, and each tick shows the seconds left while the view stays disabled. When the time
 * runs out, the view shows a fixed prompt and is enabled again. The timer is cancelled when the
 * view leaves the window.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TimeCountTextView extends AppCompatTextView {
    public TimeCountTextView(Context context) {
        super(context);
    }

    public TimeCountTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public TimeCountTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    CountDownTimer countDownTimernew;

    /**
     * Only creates the timer. startCount must be called after this, and the count uses the
     * interval given here, for example 60000 ms in 1000 ms steps.
     */
    public void setTime(final long millisInFuture, long countDownInterval) {
        countDownTimernew = new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {
                setEnabled(false);
                // Integer division drops the fraction. For example, 42500 ms left is shown as 42s.
                setText(millisUntilFinished / 1000 + "s");              //设置倒计时时间
            }

            public void onFinish() {
                setText(millisInFuture / 1000 + "s");
                // The second setText replaces the first, so the view ends up showing the prompt
                // text.
                setText("重新获取");
                setEnabled(true);
            }
        };
    }

    public void startCount() {
        countDownTimernew.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops pending ticks once the view leaves the window. The null check covers a
        // view whose setTime was never called.
        if (countDownTimernew != null) {
            countDownTimernew.cancel();
        }
        super.onDetachedFromWindow();
    }
}
