/*
 * Wheel adapter whose rows show a single TextView. Subclasses only supply getText. The row at the
 * current position gets the link color and every other row gets the title color.
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.List;

public abstract class TextWheelAdapter<T> extends BaseWheelAdapter<T> {

    public TextWheelAdapter(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.posui_common_wheel_item;
    }

    @Override
    public void bindItemView(View itemView, int index, T item) {
        // A null item, which getItem returns for out-of-range indexes, leaves the reused view's
        // text and color as they were.
        if (item != null) {
            TextView tv = itemView.findViewById(R.id.tv_wheel_item);
            tv.setText(getText(item));
            tv.setTextColor(position == index ? context.getResources().getColor(R.color.widgetLinkColor)
                    : context.getResources().getColor(R.color.widgetTitleColor));
        }
    }

    @Override
    public View resetItemView(View preloadItemView, ViewGroup parent) {
        if (preloadItemView == null) {
            preloadItemView = createItemView(context, parent);
        }
        TextView tv = preloadItemView.findViewById(R.id.tv_wheel_item);
        // Clears only the text, so the color set by an earlier bind stays.
        tv.setText("");
        return preloadItemView;
    }
}
