/*
 * Holds one date or time component as a value plus a unit index, labelled as the number followed
 * by that unit's character. Equality uses value and unit only, so the short-year flag never makes
 * two items differ.
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker;

import java.util.Locale;

@SuppressWarnings("unused")
public class DateItem implements WheelPickerView.PickerItem {

    public static final int YEAR = 0;

    public static final int MONTH = 1;

    public static final int DAY = 2;

    public static final int HOUR = 3;

    public static final int MINUTE = 4;

    /**
     * Indexed by the unit constants YEAR to MINUTE; a unit outside 0 to 4 makes toString throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] UNIT_LABELS = new String[]{"年", "月", "日", "时", "分"};

    private int value;

    private int unit;

    private boolean shortYear;

    public DateItem(int value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    public DateItem(int value, int unit, boolean shortYear) {
        this.value = value;
        this.unit = unit;
        this.shortYear = shortYear;
    }

    public int getValue() {
        return value;
    }

    public int getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        // Only YEAR items are shortened, and without padding: a value of 1205 prints as 5 followed
        // by the year character.
        return String.format(Locale.getDefault(), "%d%s", unit == YEAR && shortYear ? value % 100 : value, UNIT_LABELS[unit]);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DateItem)) {
            return false;
        }
        DateItem item = (DateItem) obj;
        return item.value == value && item.unit == unit;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike. Every YEAR item and every
        // zero value hash to 0.
        return 31 * unit * value;
    }

    @Override
    public String getLabel() {
        return toString();
    }

    @Override
    public String getText() {
        return getLabel();
    }

    public void setShortYear(boolean shortYear) {
        this.shortYear = shortYear;
    }
}
