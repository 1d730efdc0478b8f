/*
 * 列表条目的点击与长按回调
 */
package com.sankuai.ng.common.widget.multitypeadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Only a holder for the shared listener interface; the private constructor keeps it from being
 * instantiated.
 */
public final class ItemListeners {
    private ItemListeners() {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Returning true marks the long press as consumed.
         */
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
