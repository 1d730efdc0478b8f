/*
 * 多类型列表条目的 ViewHolder：持有条目根视图，由 ItemViewDelegate 在 convert 里填充；setText 给条目里某个 TextView 填字。
 */
package com.sankuai.ng.common.widget.multitypeadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Base holder passed to ItemViewDelegate.convert; MultiItemTypeAdapter actually creates the
 * CommonViewHolder subclass.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder setText(int viewId, String text) {
        // Searches itemView on every call with no cache; the id must name a TextView.
        TextView view = itemView.findViewById(viewId);
        view.setText(text);
        return this;
    }
}
