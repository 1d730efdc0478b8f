/*
 * Gives WheelPickerView two levels: hours 0 to 23 as roots, then the minutes under a chosen hour.
 * Hour 0 offers 50 minutes, 10 to 59, so the earliest pickable time is 00:10; every other hour
 * offers 60.
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker;

import java.util.ArrayList;

/**
 * 时、分两级的时间数据源，0点时分钟从10开始
 */
public class TimeDataSource extends AbstractDataSource<TimeItem> {

    @Override
    public ArrayList<TimeItem> getRootItems() {
        ArrayList<TimeItem> items = new ArrayList<>(24);
        for (int i = 0; i < 24; i++) {
            items.add(new TimeItem(TimeItem.HOUR, i));
        }
        return items;
    }

    @Override
    public ArrayList<TimeItem> getChildItems(TimeItem root) {
        int range = (root.getValue() == 0) ? 10 : 0;
        ArrayList<TimeItem> items = new ArrayList<>(60 - range);
        for (int i = range; i < 60; i++) {
            items.add(new TimeItem(TimeItem.MINUTE, i));
        }
        return items;
    }

    @Override
    public int getDepth() {
        return 2;
    }
}
