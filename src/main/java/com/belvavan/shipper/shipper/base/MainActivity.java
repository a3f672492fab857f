/*
 * Base activity for the shipper MVP screens. findView binds ButterKnife views to the activity. The
 * resume and pause hooks report page start and end to Umeng's MobclickAgent and forward lifecycle
 * and touch events to Bugtags. Both hooks also reset the launcher badge count.
 */
package com.belvavan.shipper.shipper.base;

import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BaseViewActivity;
import com.belvavan.shipper.shipper.constants.Constants;

import me.leolin.shortcutbadger.ShortcutBadger;

public abstract class MainActivity<P extends MainPresenter> extends BaseViewActivity<P> implements MainViewAble {
    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
        // Uses the title view's title as the page name when a title view exists, else the local
        // class name. onPause applies the same rule, so start and end names match.
        if (titleView != null) {
            MobclickAgent.onPageStart(titleView.getTitle());
        } else {
            MobclickAgent.onPageStart(getLocalClassName());
        }
        MobclickAgent.onResume(this);
        // Both the stored count and the launcher badge are cleared on resume and again on pause.
        Constants.BADGECOUNT = 0;
        ShortcutBadger.removeCount(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        if (titleView != null) {
            MobclickAgent.onPageEnd(titleView.getTitle());
        }else{
            MobclickAgent.onPageEnd(getLocalClassName());
        }
        MobclickAgent.onPause(this);
        Constants.BADGECOUNT = 0;
        ShortcutBadger.removeCount(getApplicationContext());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events reach Bugtags first; normal dispatch and its result are unchanged.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void setStatusBarStyle() {
        addStatusBar(R.drawable.shape_gradient_bg_title, false, null);
    }
}
