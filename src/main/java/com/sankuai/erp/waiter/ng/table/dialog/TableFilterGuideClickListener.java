/*
 * Passes each click to TableFilterGuideFragment.handleGuideClick, using the fragment given at
 * construction, so the fragment decides what the clicked view does.
 */
package com.sankuai.erp.waiter.ng.table.dialog;

import android.view.View;

public final class TableFilterGuideClickListener implements View.OnClickListener {
    private final TableFilterGuideFragment guideFragment;

    public TableFilterGuideClickListener(TableFilterGuideFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onClick(View view) {
        guideFragment.handleGuideClick(view);
    }
}
