/*
 * 列表条目的 ViewHolder：按 id 找子视图（找过的记下），设置文字与可见性
 */
package com.sankuai.ng.common.widget.multitypeadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Looks up child views by id once and caches them, so rebinding a recycled row skips repeated
 * searches.
 */
public class MultiTypeViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public MultiTypeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast to the caller's type is unchecked; a missing id caches null and is searched again
     * on the next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public MultiTypeViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView, otherwise ClassCastException is thrown.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public MultiTypeViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view also stops taking space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
