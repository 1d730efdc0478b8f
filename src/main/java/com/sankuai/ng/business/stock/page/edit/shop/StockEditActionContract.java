/*
 * Declares the codes for sale-out and saleable actions, the action payload, and the listener that
 * edit presenters implement to receive an action.
 */
package com.sankuai.ng.business.stock.page.edit.shop;

public interface StockEditActionContract {

    int ACTION_SALEABLE = 1;
    int ACTION_SALE_OUT = 2;


    class StockEditAction {
        /**
         * 1 - 解除停售
         * 2 - 停售
         */
        int actionType;

        /**
         * 1 -超售
         */
        boolean allowOversold;
    }

    interface StockEditActionListener extends EditContract.EditPresenter {
        void onStockEditAction(StockEditAction action);
    }

}
