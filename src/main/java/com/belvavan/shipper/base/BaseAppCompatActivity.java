/*
 * Gives every screen a fixed startup order and shared helpers. onCreate records the activity and
 * screen pixel size in statics. Each setContentView(int) runs the soft-input and status-bar hooks,
 * then onContentViewSet, so subclasses override the empty hooks rather than onCreate. The
 * status-bar helpers either tint the system bar or overlay a view sized to the platform's
 * status-bar height. A lazily made ProgressDialog backs the show and hide helpers and is dismissed
 * in onDestroy.
 */
package com.belvavan.shipper.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belvavan.shipper.base.view.ProgressDialog;

/**
 * Base activity: after setContentView it applies the soft-input mode and status-bar style, then runs
 * findView() and init(). Keeps the current activity in {@link #instance} and the screen size.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Written in both onCreate and onResume, so it refers to the screen created or resumed most
     * recently.
     */
    public static Activity instance;
    /**
     * Pixel sizes from the display metrics, taken again by each screen's onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;

    private ProgressDialog progressDialog;
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Only the layout-id overload is overridden; setContentView(View) does not run these hooks.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setSoftInputMode();
        setStatusBarStyle();
        // Runs after the inflation above so that findView can look up views in the new layout.
        onContentViewSet();
    }

    /**
     * Runs the screen's own hooks once its layout is in place.
     */
    protected void onContentViewSet() {
        findView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts this screen back into instance on return, since another screen's onCreate may have
        // replaced it.
        instance = this;
    }

    protected void findView() {
    }

    protected void init() {
    }

    protected void setStatusBarStyle() {
    }

    protected void setSoftInputMode() {
    }

    /**
     * Colours the status bar; with transparent the content is laid out under it.
     */
    protected void setStatusBarTransparent(boolean transparent, String color) {
        // Below API 21 the method does nothing, as setStatusBarColor does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor throws IllegalArgumentException on a malformed string; "#00000000"
            // gives a fully transparent bar.
            getWindow().setStatusBarColor(Color.parseColor(color));
            if (transparent) {
                // These flags let content extend under the status bar. Passing false leaves any
                // flags set earlier in place.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * Puts a bar of the given drawable behind the status bar, above the content.
     */
    protected void addStatusBar(int drawableRes, boolean transparent, View contentView) {
        setStatusBarTransparent(true, "#00000000");
        // Removes a bar left by an earlier call so that repeated calls do not stack views.
        removeStatusBar();
        int height = 0;
        // When the platform dimension is not found, height stays 0 and the added bar takes no
        // space.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = getResources().getDimensionPixelSize(id);
        }
        statusBarView = new View(this);
        statusBarView.setBackgroundResource(drawableRes);
        ((ViewGroup) getWindow().getDecorView()).addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // With no view given, it takes the first child of android.R.id.content, which is the root
        // of the layout that was set.
        View content = contentView != null ? contentView : ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (content != null && !transparent) {
            // The top padding is replaced, not added to. With a 72 px bar and transparent false,
            // content starts 72 px down.
            content.setPadding(content.getPaddingLeft(), height, content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    protected void removeStatusBar() {
        if (statusBarView != null) {
            ((ViewGroup) getWindow().getDecorView()).removeView(statusBarView);
            statusBarView = null;
        }
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Showing is skipped while the dialog is already up or the activity is finishing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void showProgressDialog(String hint) {
        showProgressDialog();
        // The hint is set after show() and lands on the same dialog.
        progressDialog.setHint(hint);
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so its window does not outlive
        // the activity.
        hideProgressDialog();
        super.onDestroy();
    }
}
