/*
 * Supplies calendar levels for WheelPickerView between two instants: years as roots, then the
 * months of a chosen year, the days of a chosen month and the hours of a chosen day. Each level is
 * complete except where the chosen path matches the start or end instant. There it is cut to begin
 * or finish at that instant's field. All fields are read in the default time zone, and getDepth
 * decides how many levels the picker shows.
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker;

import java.util.ArrayList;
import java.util.Calendar;

public class DateDataSource extends AbstractDataSource<DateItem> {

    private Calendar startDate;
    private Calendar endDate;
    private int depth;
    private boolean abbreviateYear;

    /**
     * from and to are epoch milliseconds. Equal values are allowed and give a single entry at each
     * level.
     */
    public DateDataSource(long from, long to, int depth) {

        if (from > to) {
            throw new IllegalArgumentException("from year should less than or equal to to year");
        }

        startDate = Calendar.getInstance();
        startDate.setTimeInMillis(from);
        endDate = Calendar.getInstance();
        endDate.setTimeInMillis(to);
        // Not validated here; the picker builds nothing for zero or less, and a fifth column would
        // receive no entries.
        this.depth = depth;
    }

    /**
     * 设置是否缩短年份显示，到两位数年
     *
     * @param shorted 是否显示两位数年份
     */
    public void setAbbreviateYear(boolean shorted) {
        abbreviateYear = shorted;
    }

    @Override
    public ArrayList<DateItem> getRootItems() {
        int startYear = startDate.get(Calendar.YEAR);
        int endYear = endDate.get(Calendar.YEAR);

        ArrayList<DateItem> years = new ArrayList<>();
        // Inclusive at both ends, so a range inside one year yields a single item.
        for (int i = startYear; i <= endYear; i++) {
            years.add(new DateItem(i, DateItem.YEAR, abbreviateYear));
        }

        return years;
    }

    @Override
    public ArrayList<DateItem> getChildItems(DateItem root) {
        int startMonth = 1;
        if (root.getValue() == startDate.get(Calendar.YEAR)) {
            // Calendar.MONTH counts from 0 while items count from 1: a start in March reads 2 and
            // becomes 3.
            startMonth = startDate.get(Calendar.MONTH) + 1;
        }

        int endMonth = 12;
        if (root.getValue() == endDate.get(Calendar.YEAR)) {
            endMonth = endDate.get(Calendar.MONTH) + 1;
        }

        ArrayList<DateItem> months = new ArrayList<>();

        for (int i = startMonth; i <= endMonth; i++) {
            months.add(new DateItem(i, DateItem.MONTH, abbreviateYear));
        }

        return months;
    }

    @Override
    public ArrayList<DateItem> getChildItems(DateItem root, DateItem parent) {
        ArrayList<DateItem> days = new ArrayList<>();

        // The month length comes from the item values rather than the Calendar. It is then
        // narrowed when year and month match the start or end instant.
        int maxDays = daysInMonth(root, parent);
        int startDay = 1;
        if (root.getValue() == startDate.get(Calendar.YEAR) &&
                startDate.get(Calendar.MONTH) == parent.getValue() - 1) {
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }

        int endDay = maxDays;
        if (root.getValue() == endDate.get(Calendar.YEAR) &&
                endDate.get(Calendar.MONTH) == parent.getValue() - 1) {
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }

        for (int i = startDay; i <= endDay; i++) {
            days.add(new DateItem(i, DateItem.DAY, abbreviateYear));
        }

        return days;
    }

    private int daysInMonth(DateItem year, DateItem month) {
        // 30 covers April, June, September and November; February depends on the year.
        int days = 30;
        switch (month.getValue()) {
            case 2:
                days = isLeapYear(year.getValue()) ? 29 : 28;
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            default:
                break;
        }
        return days;
    }

    @Override
    public ArrayList<DateItem> getChildItems(DateItem root, DateItem parent, DateItem child) {
        int startHour = 0;
        int endHour = 23;

        // Midnight of the chosen day in the default zone. If it falls before the start instant,
        // the chosen day is the start day, so hours begin at the start hour. Example: a start at
        // 14:30 that day gives hours 14 to 23.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(root.getValue(), parent.getValue() - 1, child.getValue());
        if (calendar.getTimeInMillis() < startDate.getTimeInMillis()) {
            startHour = startDate.get(Calendar.HOUR_OF_DAY);
        }

        // The end is matched field by field, so only the end day itself is cut at the end hour.
        if (root.getValue() == endDate.get(Calendar.YEAR) &&
                endDate.get(Calendar.MONTH) == parent.getValue() - 1 &&
                endDate.get(Calendar.DAY_OF_MONTH) == child.getValue()) {
            endHour = endDate.get(Calendar.HOUR_OF_DAY);
        }

        ArrayList<DateItem> hours = new ArrayList<>();
        for (int i = startHour; i <= endHour; i++) {
            hours.add(new DateItem(i, DateItem.HOUR, abbreviateYear));
        }

        return hours;
    }

    private boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4, except centuries not divisible by 400.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    @Override
    public int getDepth() {
        return depth;
    }
}
