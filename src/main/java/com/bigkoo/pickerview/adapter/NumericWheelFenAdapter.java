package com.bigkoo.pickerview.adapter;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelFenAdapter implements WheelAdapter {
    private int minValue;
    private int maxValue;/*最大值是多大的值*/

    public NumericWheelFenAdapter() {
        this(DEFAULT_MIN_VALUE,DEFAULT_MAX_VALUE);
    }
    /** Default max value */
    public static final int DEFAULT_MAX_VALUE = 9;
    /** Default min value */
    private static final int DEFAULT_MIN_VALUE = 0;
    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */

    public NumericWheelFenAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;

    }
    @Override
    public Object getItem(int index) {
        // Index 0 and any negative index give 0, and every positive index gives 30, whatever
        // minValue and maxValue are.
        if (index > 0) {
            return 30;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so the defaults 0 and 9 give 10 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        int result=-1;
        // A null or non-Integer argument throws inside the try and leaves the result at -1.
        try {
            int value = (Integer) o;
            result = value == 30 ? 1 : value == 0 ? 0 : value - minValue;
        } catch (Exception e) {

        }
        return result;
    }
}
