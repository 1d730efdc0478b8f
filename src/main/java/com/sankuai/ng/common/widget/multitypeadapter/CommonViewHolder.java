/*
 * 单一布局适配器（CommonAdapter）的 ViewHolder：按 id 取条目里的控件，链式设置文字、文字颜色和显隐。
 */
package com.sankuai.ng.common.widget.multitypeadapter;

import android.view.View;
import android.widget.TextView;

/**
 * Chaining helpers for CommonAdapter rows. Unlike MultiTypeViewHolder, it keeps no cache and
 * searches itemView on every call.
 */
public class CommonViewHolder extends ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast to V is unchecked, so asking for the wrong view type fails with ClassCastException
     * where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    /**
     * Overridden only to return CommonViewHolder, so a chain can go on with setTextColor and
     * setVisible.
     */
    @Override
    public CommonViewHolder setText(int viewId, String text) {
        super.setText(viewId, text);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
