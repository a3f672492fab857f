/*
 * Base popup that inflates a layout resource as its content and dims the host activity while it is
 * shown. showInWindow and showDownWindow set the activity window's alpha to 0.3 before showing.
 * closePopupWindow and dismiss both set it back to 1.0, so the dimming follows the popup's
 * visibility. Focusable, outside-touchable and a background drawable are all set so that touches
 * outside the popup can close it.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {
    protected Activity activity;
    private View conentView;
    /**
     * The last two arguments go straight to setWidth and setHeight, so callers pass pixel sizes or
     * LayoutParams constants such as MATCH_PARENT.
     */
    public MyPopupWindow(Activity activity,int res,int wrap_content,int wrap_height) {
        super();
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the XML root's own layout params are not applied, and
        // the popup size comes only from the constructor arguments.
        conentView = inflater.inflate(res, null);
        int h = activity.getWindowManager().getDefaultDisplay().getHeight();
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
//         设置弹出窗体的View
        this.setContentView(conentView);
//         设置弹出窗体的宽
        this.setWidth(wrap_content);
//         设置弹出窗体的高
        this.setHeight(wrap_height);
//         设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }
    /**
     * 获取popupWindow的内容View
     */
    public View getView(){
        return conentView;
    }

    /**
     * 在view内显示popupwindow
     */
    public void showInWindow(View parent, int Gravity, int x, int y) {
        // The isShowing guard stops a second call from dimming again or showing the popup twice.
        if (!this.isShowing()) {
            this.setBackgroundAlpha(0.3f);
            this.showAtLocation(parent, Gravity, x, y);
        }
    }

    /**
     * 在正下面显示popupWindow
     */
    public void showDownWindow(View parent,int Gravity, int x, int y) {
        if (!this.isShowing()) {
            this.setBackgroundAlpha(0.3f);
            // Gravity is passed as the fourth argument of showAsDropDown, which aligns the popup
            // against the anchor view using the given x and y offsets.
            this.showAsDropDown(parent, x, y, Gravity);
        }
    }

    /**
     * 关闭popupWindow
     */
    public void closePopupWindow(){
        if(this.isShowing()){
            this.setBackgroundAlpha(1.0f);
            this.dismiss();
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not the popup's, and this is what makes
        // the backdrop look dimmed.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }



    @Override
    public void dismiss() {
        // Restoring alpha here covers every close path, including a touch outside and subclasses
        // that call dismiss directly, so the activity is not left dimmed after the popup closes.
        this.setBackgroundAlpha(1.0f);
        super.dismiss();
    }


}
