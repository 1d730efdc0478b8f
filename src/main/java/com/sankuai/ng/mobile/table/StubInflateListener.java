/*
 * ViewStub inflate listener that passes the fragment, the stub and the newly inflated view to
 * TableMainFragment.access$15300.
 */
package com.sankuai.ng.mobile.table;

import android.view.View;
import android.view.ViewStub;

class StubInflateListener implements ViewStub.OnInflateListener {
    private final TableMainFragment tableItems;

    public StubInflateListener(final TableMainFragment tableItems) {
        this.tableItems = tableItems;
    }

    @Override
    public void onInflate(final ViewStub stub, final View inflated) {
        TableMainFragment.access$15300(this.tableItems, stub, inflated);
    }
}
