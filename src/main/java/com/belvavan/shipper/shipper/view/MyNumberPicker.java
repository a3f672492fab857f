/*
 * Changes the look of the platform NumberPicker. Each constructor overwrites private divider
 * fields through reflection. Every child added to the picker goes through updateView, so an
 * EditText child gets a fixed text color and size and shows one ellipsized line. Fields are looked
 * up by name on NumberPicker itself, so a name that is not found is skipped. A write that fails is
 * printed and ignored, which leaves that part of the default look in place.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
        // Runs after super(), so the base constructor has finished setting up the picker before
        // its fields are overwritten.
        setNumberPickerDividerColor(this);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumberPickerDividerColor(this);

    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumberPickerDividerColor(this);

    }


    @Override
    public void addView(View child) {
        super.addView(child);
        // Each of the three addView overloads restyles the child after adding it, so an EditText
        // added through any of them gets the same look.
        updateView(child);
    }

    @Override
    public void addView(View child, int index,
                        android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }


    /**
     * 改变View样式
     */
    public void updateView(View view) {
        // Only EditText children are changed, and other children pass through untouched. The
        // second setTextSize call replaces the first, so the final size is 12 scaled pixels.
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(Color.parseColor("#666666"));
            ((EditText) view).setTextSize(10 * 1);
            ((EditText) view).setTextSize(12);
            ((EditText) view).setMaxEms(4);
            ((EditText) view).setLines(1);
            ((EditText) view).setMaxLines(1);
            ((EditText) view).setEllipsize(TextUtils.TruncateAt.END);

        }
    }

    /**
     * Fields are read from NumberPicker.class and not from getClass(), because getDeclaredFields
     * returns only the fields declared on that exact class, and the names matched here are looked
     * up on the base picker.
     */
    public void setNumberPickerDividerColor(NumberPicker numberPicker) {

        //通过反射获取NumberPicker的字段
        final Field[] pickerFields = NumberPicker.class.getDeclaredFields();

        //分割线的颜色
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Replaces the divider drawable with a solid ColorDrawable. The catches below
                    // print the error and go on, so a failed write keeps the default divider.
                    pf.set(numberPicker, new ColorDrawable(Color.parseColor("#dbdbdb")));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops at the first name match, since field names are unique within one class.
                break;
            }
        }

        //分割线的高度
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    // The int is stored into the field as it is, with no density conversion.
                    int result = 3;
                    //将高度改成自己的高度
                    pf.set(numberPicker, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field pf : pickerFields) {
            if (pf.getName().equals("SELECTOR_WHEEL_ITEM_COUNT")) {
                pf.setAccessible(true);
                try {
                    // Any failure here is printed and ignored, as in the two loops above.
                    pf.set(numberPicker, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

}
