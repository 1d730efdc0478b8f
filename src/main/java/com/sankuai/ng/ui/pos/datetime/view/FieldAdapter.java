/*
 * Supplies wheel text for a list of FieldItem values. When an ItemFormatter is set, it receives
 * the field id and the item; otherwise the item's label is shown.
 */
package com.sankuai.ng.ui.pos.datetime.view;

import android.content.Context;

import com.sankuai.ng.ui.wheel.adapter.ListWheelAdapter;

import java.util.List;

public class FieldAdapter extends ListWheelAdapter<RMSDateTimeDataProvider.FieldItem> {


    private ItemFormatter formatter;
    private int fieldId;

    public FieldAdapter(Context context,
                        List<RMSDateTimeDataProvider.FieldItem> items,
                        ItemFormatter formatter,
                        int fieldId) {
        super(context, items);
        this.formatter = formatter;
        this.fieldId = fieldId;
    }

    /**
     * Leaves formatter null and fieldId 0, so the text comes from labels until setFormatter is
     * called.
     */
    public FieldAdapter(Context context, List<RMSDateTimeDataProvider.FieldItem> items) {
        super(context, items);
    }


    public void setFormatter(ItemFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String getItemText(RMSDateTimeDataProvider.FieldItem item) {
        return this.formatter != null ? this.formatter.format(fieldId, item) : item.label;
    }
}
