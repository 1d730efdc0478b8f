/*
 * Click handler for a TableOperationDialog. It keeps the fragment and the dialog instance given at
 * creation, and on each click passes both with the clicked view to TableMainFragment.access$15700.
 */
package com.sankuai.ng.mobile.table;

import android.view.View;

import com.sankuai.ng.mobile.table.dialog.TableOperationDialog;

class OperationDialogClickListener implements android.view.View.OnClickListener {
    private final TableMainFragment tableItems;
    private final TableOperationDialog tableOperationDialog;

    public OperationDialogClickListener(final TableMainFragment tableItems,
                                        final TableOperationDialog tableOperationDialog) {
        this.tableItems = tableItems;
        this.tableOperationDialog = tableOperationDialog;
    }

    @Override
    public void onClick(final View view) {
        TableMainFragment.access$15700(this.tableItems, this.tableOperationDialog, view);
    }
}
