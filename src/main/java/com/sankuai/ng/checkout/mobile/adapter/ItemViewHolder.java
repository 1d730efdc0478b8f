/*
 * 列表单行的 ViewHolder：子类在构造时取出本行要绑定的控件。
 */
package com.sankuai.ng.checkout.mobile.adapter;

import android.view.View;

/**
 * Adds nothing to RecyclerViewHolder and only passes the row view up.
 */
public class ItemViewHolder extends RecyclerViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
