/*
 * Base DataSource whose every level returns a new empty list, so a subclass overrides only the
 * levels it uses. WheelPickerView hides a column that receives an empty list.
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker;

import java.util.ArrayList;

public abstract class AbstractDataSource<T extends WheelPickerView.PickerItem> implements WheelPickerView.DataSource<T> {
    @Override
    public ArrayList<T> getRootItems() {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<T> getChildItems(T root) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<T> getChildItems(T root, T parent) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<T> getChildItems(T root, T parent, T child) {
        return new ArrayList<>();
    }
}
