/*
 * Entry point for the stock dialogs. The find methods return a dialog already open under a tag,
 * the create methods build new ones from params, and the edit dialogs are obtained by id.
 */
package com.sankuai.ng.business.stock.common.interfaces;

public interface IStockModule {
    StockEditDialog getShopStockEditDialog(long shopId);

    BulkEditDialog findExistsShopStockBulkEditDialog(String tag);

    BulkEditDialog createShopStockBulkEditDialog(DialogParams params);

    WarningDialog findExistsShopStockWarningDialog(String tag);

    WarningDialog createShopStockWarningDialog(WarningDialogParams params);

    StockEditDialog getComboStockEditDialog(long shopId);


}
