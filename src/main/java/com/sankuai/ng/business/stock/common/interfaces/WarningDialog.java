/*
 * Contract for the stock warning dialog: set a Listener, then showDialog and dismissDialog. The
 * listener receives each button action, a request to open bulk edit, and the dialog's destruction.
 * The tag constant matches the default tag of WarningDialogParams.Builder.
 */
package com.sankuai.ng.business.stock.common.interfaces;

public interface WarningDialog    {
    String tag = "ShopStockWarningDialog";

    interface Listener {
        void onCancel(WarningDialog warningDialog);
        void onLeftClick(WarningDialog warningDialog);
        void onConfirm(WarningDialog warningDialog);
        void onBlockedConfirm(WarningDialog warningDialog);

        void onShowBulkEdit(WarningDialog warningDialog, DialogParams params);

        void onDestroyed();
    }

    void showDialog();

    void setListener(Listener listener);

    void dismissDialog();
}
