/*
 * Dialog dismiss listener that passes its fragment and the dismissed dialog to
 * TableMainFragment.access$15100.
 */
package com.sankuai.ng.mobile.table;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final TableMainFragment tableItems;

    public DialogDismissListener(final TableMainFragment tableItems) {
        this.tableItems = tableItems;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        TableMainFragment.access$15100(this.tableItems, dialog);
    }
}
