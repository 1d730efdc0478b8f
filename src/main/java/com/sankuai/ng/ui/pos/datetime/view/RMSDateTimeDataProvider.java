/*
 * Holds the start, end and selected moments of a date-time picker and builds the list of values
 * each wheel may show, in Gregorian or lunar mode. start and end are copied into new
 * ChineseCalendar objects, and select clamps the chosen moment between them. Each value list is
 * narrowed at its ends whenever the selection shares all higher-order fields with start or end.
 * The selection is a single mutable object: select(field, val) edits it in place and getSelected
 * hands it out directly.
 */
package com.sankuai.ng.ui.pos.datetime.view;

import android.annotation.SuppressLint;

import com.sankuai.ng.ui.pos.datetime.calendar.CalendarUtils;
import com.sankuai.ng.ui.pos.datetime.calendar.ChineseCalendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 农历字段：801 年，802 月，803 日
 */
@SuppressLint("WrongConstant")
public class RMSDateTimeDataProvider implements Serializable {
    private boolean mUseChineseLunar = false;

    private ChineseCalendar mStart;
    private ChineseCalendar mEnd;
    private ChineseCalendar mSelected;

    /**
     * Starts with the widest supported range and a selection from
     * CalendarUtils.createChinaCalendar, which select then clamps into that range.
     */
    public RMSDateTimeDataProvider() {
        this.setStart(CalendarUtils.minSupportedCalendar());
        this.setEnd(CalendarUtils.maxSupportedCalendar());
        this.select(CalendarUtils.createChinaCalendar());

    }

    /**
     * Acts only on a real change. It switches the list builder that getFieldsAsItem uses and
     * leaves start, end and the selection untouched.
     */
    public void setUseChineseLunar(boolean isSame) {
        if (mUseChineseLunar != isSame) {
            mUseChineseLunar = isSame;
            if (null == mSelected) {
                mSelected = new ChineseCalendar();
            }
        }
    }

    public boolean isUseChineseLunar() {
        return mUseChineseLunar;
    }

    public void setStart(Calendar calendar) {
        if(calendar==null){
            throw new IllegalArgumentException("开始时间不能为空");
        }
        ChineseCalendar startChinese = new ChineseCalendar();
        startChinese.setTimeInMillis(calendar.getTimeInMillis());
        startChinese.setTimeZone(calendar.getTimeZone());
        this.mStart = startChinese;
    }

    public void setEnd(Calendar calendar) {
        if(calendar==null){
            throw new IllegalArgumentException("结束时间不能为空");
        }
        ChineseCalendar end = new ChineseCalendar();
        end.setTimeInMillis(calendar.getTimeInMillis());
        end.setTimeZone(calendar.getTimeZone());
        this.mEnd = end;
    }

    /**
     * Clamps the selection: before start it takes start's instant, after end it takes end's
     * instant, and otherwise it takes the given instant. calendar must be non-null, because its
     * millis are read in the last branch. The new selection always uses the default time zone.
     */
    public void select(Calendar calendar) {

        ChineseCalendar tempC = new ChineseCalendar();
        tempC.setTimeZone(TimeZone.getDefault());
        if (null != this.mStart && mStart.after(calendar)) {
            this.mSelected = tempC;
            this.mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (null != this.mEnd && mEnd.before(calendar)) {
            this.mSelected = tempC;
            this.mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        } else {
            tempC.setTimeInMillis(calendar.getTimeInMillis());
            this.mSelected = tempC;
        }

    }

    /**
     * Applies one wheel's value to the selection in place. Month values arrive 1-based from the
     * wheel items and are shifted to Calendar's 0-based months.
     */
    public void select(int field, int val) {
        if (field == Calendar.MONTH) {
            val--;
        }

        // Setting day 1 first stops a day such as the 31st from rolling the date into the
        // following month when the new month is shorter.
        if (field == Calendar.MONTH) {
            this.mSelected.set(Calendar.DAY_OF_MONTH, 1);
        }

        this.mSelected.set(field, val);

        // After a month change, the day snaps to the first entry of the new day list. That is
        // start's day when the selection now shares start's year and month.
        if (field == Calendar.MONTH) {
            List<FieldItem> items = getFieldsAsItem(Calendar.DAY_OF_MONTH);
            if (null != items && items.size() > 0) {
                mSelected.set(Calendar.DAY_OF_MONTH, items.get(0).value);
            }
        }

        if ((field == 803) || (field == 802)
                || (field == 801)) {
            int val2 = this.mSelected.get(Calendar.YEAR);
            int val3 = this.mSelected.get(Calendar.MONTH);
            int val4 = this.mSelected.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Zeroes seconds and milliseconds on the stored selection itself and returns that same object,
     * so a caller that changes it changes the provider's state.
     */
    public ChineseCalendar getSelected() {
        //去除秒和毫秒
        this.mSelected.set(Calendar.SECOND, 0);
        this.mSelected.set(Calendar.MILLISECOND, 0);
        return this.mSelected;
    }

    public List<FieldItem> getFieldsAsItem(int field) {
        if (this.mUseChineseLunar) {
            return getLunarFields(field);
        }

        return getSolarFields(field);
    }

    /**
     * Builds the lists for lunar mode. The year list runs from start's to end's lunar year, and
     * the month and day lists come from getMonthItems and getDayItems. Hour and minute keep
     * Gregorian values, narrowed by the Gregorian date. Any other field yields an empty list.
     */
    @SuppressLint("WrongConstant")
    private List<FieldItem> getLunarFields(int filed) {

        List<FieldItem> result = new ArrayList<>();

        if (filed == 801) {
            for (int i = mStart.get(801), j = mEnd.get(801);
                 i <= j;
                 i++) {
                FieldItem item = new FieldItem();
                item.value = i;
                try {
                    item.label = i + "年";
                } catch (Exception e) {
                }
                result.add(item);
            }

        } else if (filed == 802) {
            result = getMonthItems(result);
        } else if (filed == 803) {
            result = getDayItems(result);
        } else if (filed == Calendar.HOUR_OF_DAY) {
            final List<Integer> fields = this.createSolarField(Calendar.HOUR_OF_DAY,
                    Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH);
            for (Integer field : fields) {
                FieldItem item = new FieldItem();
                item.value = field;
                item.label = field + "时";
                result.add(item);
            }

        }
        if (filed == Calendar.MINUTE) {
            final List<Integer> fields = this.createSolarField(Calendar.MINUTE,
                    Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY);
            for (Integer field : fields) {
                FieldItem item = new FieldItem();
                item.value = field;
                item.label = field + "分";
                result.add(item);
            }

        }

        return result;
    }

    /**
     * Lists the lunar days of the selected month. The list starts at start's day when the
     * selection is in start's lunar month and stops at end's day when it is in end's month;
     * otherwise it runs from 1 with a cap of 31.
     */
    private List<FieldItem> getDayItems(List<FieldItem> result) {
        int startDayOfMonth = 1;
        //选中的和开始的是同一年份，且同月份，则小于不显示
        if (mStart.get(801) == mSelected.get(801)
                && mStart.get(802) == mSelected.get(802)) {
            startDayOfMonth = mStart.get(803);
        }
        //选中的和结束的是同一年份，且同月份，则最大值用结束的天数
        int endDayOfMonth = 31;
        if (mEnd.get(801) == mSelected.get(801)
                && mEnd.get(802) == mSelected.get(802)) {
            endDayOfMonth = mEnd.get(803);
        }

        ChineseCalendar temp = new ChineseCalendar();
        temp.setTimeInMillis(mSelected.getTimeInMillis());
        temp.set(803, startDayOfMonth);

        FieldItem item;
        // Steps a copy forward one lunar day at a time. The loop ends when the next day is not one
        // more than the last, as when the count restarts in a new month, or when it would pass
        // endDayOfMonth. With endDayOfMonth 20, for example, the last item is 20.
        do {
            item = new FieldItem();
            item.value = temp.get(803);
            item.label = temp.getChinese(803);
            result.add(item);

            temp.add(803, 1);
        } while (item.value + 1 == temp.get(803) && item.value + 1 <= endDayOfMonth);
        return result;
    }

    /**
     * Lists the lunar months of the selected year. The list starts at start's month when the
     * selected year is start's year, and otherwise at month 1.
     */
    private List<FieldItem> getMonthItems(List<FieldItem> result) {
        int startMonth;
        int startYear = mStart.get(801);
        int endYear = mEnd.get(801);
        int selectedYear = mSelected.get(801);
        //选中的年份和开始的年份是同一年，则取开始的月份
        if (startYear == selectedYear) {
            startMonth = mStart.get(802);
        } else {
            startMonth = 1;//否则取第一个月
        }

        //选中的年份和结束的年份是同一年，则取结束的月份
        int endMonth = -12;
        // Outside the end year, endMonth stays -12, so only the next month wrapping back to 1 ends
        // the loop below.
        if (endYear == selectedYear) {
            endMonth = mEnd.get(802);
        }

        ChineseCalendar temp = new ChineseCalendar(mSelected.getTime());
        temp.set(802, startMonth);

        // Each pass records the current month and gets the following one from
        // ChineseCalendar.nextChineseMonth. The loop stops once the month just recorded equals
        // endMonth, or, without adding it, once that next value is 1.
        do {
            FieldItem item = new FieldItem();
            item.value = startMonth;
            item.label = temp.getChinese(802);

            result.add(item);
            startMonth = ChineseCalendar.nextChineseMonth(temp.get(801), item.value);
            temp.set(802, startMonth);
        } while (startMonth != 1 && endMonth != result.get(result.size() - 1).value);
        return result;
    }

    private List<FieldItem> createItemsWithUnit(List<Integer> fields, String unit) {
        List<FieldItem> items = new ArrayList<>();
        for (Integer field : fields) {
            FieldItem item = new FieldItem();
            item.value = field;
            item.label = field + unit;
            items.add(item);
        }
        return items;
    }

    private List<FieldItem> getSolarFields(int field) {
        List<FieldItem> result = new ArrayList<>();

        if (field == Calendar.YEAR) {
            for (int i = mStart.get(Calendar.YEAR), j = mEnd.get(Calendar.YEAR);
                 i <= j;
                 i++) {
                FieldItem item = new FieldItem();
                item.value = i;
                try {
                    item.label = i + "年";
                } catch (Exception e) {
                }
                result.add(item);
            }
        } else if (field == Calendar.MONTH) {
            final List<Integer> fields = this.createSolarField(Calendar.MONTH, Calendar.YEAR);
            result = createItemsWithUnit(fields, "月");

        } else if (field == Calendar.DAY_OF_MONTH) {
            final List<Integer> fields = this.createSolarField(Calendar.DAY_OF_MONTH, Calendar.YEAR, Calendar.MONTH);
            result = createItemsWithUnit(fields, "日");


        } else if (field == Calendar.HOUR_OF_DAY) {
            final List<Integer> fields = this.createSolarField(Calendar.HOUR_OF_DAY,
                    Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH);
            result = createItemsWithUnit(fields, "时");

        } else if (field == Calendar.MINUTE) {
            final List<Integer> fields = this.createSolarField(Calendar.MINUTE,
                    Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY);
            result = createItemsWithUnit(fields, "分");

        }
        return result;
    }

    /**
     * Returns every value the selection's actual minimum and maximum allow for field. The minimum
     * rises to start's value when the selection equals start on all compareFields, and the maximum
     * drops to end's value in the same way. Example: start 2020-03-15 and selection 2020-03-20
     * give days 15 to 31. Months come back 1-based.
     */
    private List<Integer> createSolarField(int field, int... compareFields) {
        int actualMin = mSelected.getActualMinimum(field);
        int actualMax = mSelected.getActualMaximum(field);
        ArrayList<Integer> fields = new ArrayList<>();

        if (isFieldEqual(this.mStart, this.mSelected, compareFields)) {
            actualMin = this.mStart.get(field);
        }

        if (isFieldEqual(this.mEnd, this.mSelected, compareFields)) {
            actualMax = this.mEnd.get(field);
        }

        for (int i = actualMin; i <= actualMax; i++) {
            if (field == Calendar.MONTH) {
                fields.add(i + 1);
            } else {
                fields.add(i);
            }
        }

        return fields;
    }

    /**
     * True only when a and b agree on every listed field. With no fields it returns true.
     */
    private boolean isFieldEqual(Calendar a, Calendar b, int... fields) {
        boolean result = false;
        for (int i = 0; i < fields.length; i++) {
            if (a.get(fields[i]) != b.get(fields[i])) {
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * One wheel entry: value is the calendar field's number (months 1-based) and label is the
     * default text. Equality and hash use only value, so an item built with just a value equals
     * the listed item with the same value.
     */
    public static class FieldItem {
        public int value;
        public String label;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FieldItem fieldItem = (FieldItem) o;

            return value == fieldItem.value;

        }

        @Override
        public int hashCode() {
            return value;
        }
    }


}
