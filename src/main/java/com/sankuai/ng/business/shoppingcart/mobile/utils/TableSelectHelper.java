/*
 * Maps a more-actions menu item to the table-selection mode it opens, by comparing the item's id
 * with the merge-table, transfer-table and transfer-dish action ids.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

public class TableSelectHelper {

    public static TableSelectEnum toTableSelectEnum(MoreActionItem item) {
        // Stays null for any other id, so callers must handle a null result; item must be non-null
        // because its id is read directly.
        TableSelectEnum result = null;
        if (item.id == MoreActions.TableActions.mergeTable.id) {
            result = TableSelectEnum.MERGE;
        } else if (item.id == MoreActions.TableActions.transferTable.id) {
            result = TableSelectEnum.TRANSFER;
        } else if (item.id == MoreActions.GoodsActions.transferDish.id) {
            result = TableSelectEnum.TRANSFER_DISH;
        }
        return result;
    }
}
