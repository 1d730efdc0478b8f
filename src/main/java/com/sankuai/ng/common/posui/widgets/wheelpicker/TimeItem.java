/*
 * Immutable hour, minute or second value whose label is the value padded to two digits plus the
 * unit's character. The constructor takes the unit first, the reverse of DateItem.
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker;

import java.util.Locale;

@SuppressWarnings("unused")
public class TimeItem implements WheelPickerView.PickerItem {

    public static final int SECOND = 0;

    public static final int MINUTE = 1;

    public static final int HOUR = 2;

    private final int unit;

    private final int value;

    public TimeItem(int unit, int value) {
        this.unit = unit;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Zero-pads to width two: 5 under HOUR prints 05 then the hour character. Values of 100 or
        // more print in full.
        return String.format(Locale.getDefault(), "%1$02d%2$s", value, getUnitLabel(unit));
    }

    /**
     * An unknown unit is only rejected here. Construction succeeds, and the
     * IllegalArgumentException surfaces when the label is first built.
     */
    private static String getUnitLabel(int unit) {
        String label;
        switch (unit) {
            case SECOND:
                label = "秒";
                break;
            case MINUTE:
                label = "分";
                break;
            case HOUR:
                label = "时";
                break;
            default:
                throw new IllegalArgumentException("未知的时间单位：" + unit);
        }
        return label;
    }

    @Override
    public String getLabel() {
        return toString();
    }

    @Override
    public String getText() {
        return toString();
    }
}
