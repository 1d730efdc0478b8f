/*
 * Default WarningDialog.Listener in which every button simply closes the warning. onShowBulkEdit
 * instead looks up the IStockModule service, builds and shows a bulk edit dialog from the given
 * params, and only then closes the warning.
 */
package com.sankuai.ng.business.stock.common.interfaces;

import com.sankuai.ng.common.service.ServiceLocator;

public class WarningDialogAdapter implements WarningDialog.Listener {
    @Override
    public void onCancel(WarningDialog warningDialog) {
        warningDialog.dismissDialog();
    }

    @Override
    public void onLeftClick(WarningDialog warningDialog) {
        warningDialog.dismissDialog();
    }

    @Override
    public void onConfirm(WarningDialog warningDialog) {
        warningDialog.dismissDialog();
    }

    @Override
    public void onBlockedConfirm(WarningDialog warningDialog) {
        warningDialog.dismissDialog();
    }

    @Override
    public void onShowBulkEdit(WarningDialog warningDialog, DialogParams params) {
        // The new dialog is shown first, so an exception from the module leaves the warning open.
        ServiceLocator.getService(IStockModule.class)
                .createShopStockBulkEditDialog(params)
                .show();
        warningDialog.dismissDialog();
    }

    @Override
    public void onDestroyed() {
    }

}
