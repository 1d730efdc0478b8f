/*
 * Minimal stock edit dialog: it can be shown, and its listener is told when it is shown and
 * dismissed.
 */
package com.sankuai.ng.business.stock.common.interfaces;

public interface StockEditDialog    {

    interface Listener {
        void onShown();
        void onDismissed();
    }

    void show();

    void setListener(Listener listener);

}
