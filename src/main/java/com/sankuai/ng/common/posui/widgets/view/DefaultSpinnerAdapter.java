/*
 * SpinnerAdapter that binds each row of a fixed layout. It marks the item that isSameItem matches
 * with selectedItem by showing the check view and using the link colour and bold text. Subclasses
 * still supply isSameItem and getItemText.
 */
package com.sankuai.ng.common.posui.widgets.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.multitypeadapter.CommonViewHolder;

import java.util.List;

/**
 * 默认样式的Spinner列表适配器，选中项加粗并高亮
 */

public abstract class DefaultSpinnerAdapter<T> extends SpinnerAdapter<T> {

    public DefaultSpinnerAdapter(Context context, List<T> objects) {
        super(context, R.layout.pos_ui_default_spinner, objects);
    }

    @Override
    public int getItemHeight() {
        // Fixed row height in pixels, truncated from the dimension's float value.
        return (int) mContext.getResources().getDimension(R.dimen.yn50);
    }

    @Override
    protected void onBindItem(CommonViewHolder holder, T item, int position) {
        // isSameItem runs three times per row, so it must give the same answer each time. The
        // divider is hidden only on the last row: with 3 items, rows 0 and 1 show it and row 2
        // does not.
        holder.setVisible(R.id.item_cb, isSameItem(selectedItem, item))
                .setText(R.id.item_name, getItemText(item))
                .setTextColor(R.id.item_name, isSameItem(selectedItem, item) ?
                        mContext.getResources().getColor(R.color.widgetLinkColor) :
                        mContext.getResources().getColor(R.color.widgetTitleColor))
                .setVisible(R.id.div_v,  position != getItemCount() - 1);

        ((TextView)holder.getView(R.id.item_name)).setTypeface(isSameItem(selectedItem, item) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }


}
