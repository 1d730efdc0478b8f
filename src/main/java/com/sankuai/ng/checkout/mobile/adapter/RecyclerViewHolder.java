/*
 * BaseRecyclerAdapter 的行 ViewHolder 基类。
 */
package com.sankuai.ng.checkout.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Only forwards the row view to RecyclerView.ViewHolder, which keeps it as itemView.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
