/*
 * A selectable item made of an icon and a label, with a checked look and an unchecked look. init
 * inflates the item layout into this view and sizes the icon. setStyle, or setImage and
 * setTextColor, store the resource ids for both states and show the unchecked state at once.
 * setChecked and setUnChecked then switch the icon background and text color between the stored
 * ids and keep isChecked in step. The setters must run first, because until then the stored ids
 * are 0.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.utils.DensityUtil;

public class NavigationItem extends RelativeLayout {
    ImageView imageView;
    TextView textView;
    /**
     * Resource ids stored by setImage and setTextColor. They stay 0 until those methods are
     * called.
     */
    private int imgChecked;
    private int imgUnChecked;
    private int colorChecked;
    private int colorUnChecked;
    private  final float TEXT_SIZE=19;
    private final int TEXT_COLOR_CHECKED=R.color.cardview_shadow_start_color;
    private final int TEXT_COLOR_UNCHECKED=R.color.text_gray_2;
    private boolean isChecked=false;

    public NavigationItem(Context context) {
        super(context);
        init(context);
    }

    public NavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.navigationbar_item, this);
        imageView = (ImageView) findViewById(R.id.navigation_item_iv);
        textView = (TextView) findViewById(R.id.navigation_item_tv);
        // The cast assumes the image's parent in navigationbar_item is a LinearLayout. Any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The default icon size is 25 by 20 dp, converted to pixels so it scales with screen
        // density. setImageSize can replace it later.
        params.width = DensityUtil.dip2px(getContext(), 25);
        params.height = DensityUtil.dip2px(getContext(), 20);
        imageView.setLayoutParams(params);
    }

    public void setImage(int checked, int unChecked) {
        imgChecked = checked;
        imgUnChecked = unChecked;
        imageView.setBackgroundResource(unChecked);
    }

    public void setTextColor(int checked, int unChecked) {
        colorChecked = checked;
        colorUnChecked = unChecked;
        // The color arguments are color resource ids, resolved through getResources().getColor,
        // not color values.
        textView.setTextColor(getResources().getColor(unChecked));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * checked and unChecked are drawable ids, and the last two arguments are color resource ids.
     * All three setters show the unchecked state, so a newly styled item starts unchecked.
     */
    public void setStyle(int checked, int unChecked, String text, int colorChecked, int colorUnChecked) {
        setImage(checked, unChecked);
        setText(text);
        setTextColor(colorChecked, colorUnChecked);
    }

    public void setUnChecked() {
        // Uses the ids stored by the setters. Calling this before them passes 0 as the resource
        // id.
        imageView.setBackgroundResource(imgUnChecked);
        textView.setTextColor(getResources().getColor(colorUnChecked));
        isChecked=false;
    }

    public void setChecked() {
        imageView.setBackgroundResource(imgChecked);
        textView.setTextColor(getResources().getColor(colorChecked));
        isChecked=true;
    }

    /**
     * Width and height are in dp and are converted the same way as in init.
     */
    public void setImageSize(int width,int height){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = DensityUtil.dip2px(getContext(), width);
        params.height = DensityUtil.dip2px(getContext(), height);
        imageView.setLayoutParams(params);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }
}
