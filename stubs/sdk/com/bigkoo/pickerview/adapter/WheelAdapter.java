/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview) in this project: the wheel's data
 * source, which the app's NumericWheelFenAdapter implements.
 */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
