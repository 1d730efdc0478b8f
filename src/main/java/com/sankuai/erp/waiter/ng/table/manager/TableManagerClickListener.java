/*
 * Sends each click to the fragment's removeFromParent along with the clicked view, and keeps the
 * fragment for its whole life.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.view.View;

public final class TableManagerClickListener implements View.OnClickListener {
    private final TableManagerFragment fragment;

    public TableManagerClickListener(final TableManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.removeFromParent(v);
    }
}
