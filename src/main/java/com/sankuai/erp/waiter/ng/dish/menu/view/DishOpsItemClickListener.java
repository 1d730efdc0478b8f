/*
 * Click listener bound to one list item: the data object and position are fixed at construction
 * and passed, along with the clicked view, to the ops fragment's handleItemClick.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.view.View;

public final class DishOpsItemClickListener implements View.OnClickListener {
    private final BaseOpsPopupWindowFragment fragment;
    private final Object data;
    private final int position;

    public DishOpsItemClickListener(BaseOpsPopupWindowFragment fragment, Object data, int position) {
        this.fragment = fragment;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.handleItemClick(data, position, v);
    }
}
