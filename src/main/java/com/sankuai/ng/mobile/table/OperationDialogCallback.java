/*
 * Adapts the dialog's selection listener to the fragment: the selected operation item is passed
 * straight to the fragment's onDialogDismissed, with nothing else done.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.mobile.table.dialog.TableOperationDialog;

class OperationDialogCallback implements TableOperationDialog.OperationSelectListener {
    private final TableMainFragment fragment;

    public OperationDialogCallback(TableMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOperationSelected(TableOperationDialog.OperationItem operationItem) {
        this.fragment.onDialogDismissed(operationItem);
    }
}
