/*
 * Holds one shared TableTO in an eagerly created singleton and reconciles it with the current
 * order from DealDataContext. updateCustomCount copies the order's customer count onto the held
 * table. getTableLabel builds a display label from the order's own table and uses the held table
 * only as a fallback for the name.
 */
package com.sankuai.ng.business.common.service.data;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.table.TableParams;

import java.util.Locale;

public final class TableHolder {

    private static final String TAG = "TableHolder";
    /**
     * Shared by every caller of the singleton and replaced wholesale by setTable; it may be null,
     * and both methods below handle that.
     */
    private TableTO table;

    /**
     * The name comes first, then the integer customer count, inside full-width brackets.
     */
    private static final String LABEL_FORMAT = "%s（%d人）";

    private static final TableHolder INSTANCE = new TableHolder();

    private TableHolder() {
    }

    public static TableHolder getInstance() {
        return INSTANCE;
    }

    public TableTO getTable() {
        return table;
    }

    public void setTable(TableTO tableTO) {
        this.table = tableTO;
    }

    /**
     * Copies the customer count of the current order onto the held table when both refer to the same order.
     */
    public void updateCustomCount() {
        Order order = DealDataContext.getInstance().getCurrentOrder();
        // The order-id comparison stops a count from a different order from overwriting the held
        // table; all four failure cases log the same message and leave the table unchanged.
        if(order == null || table == null || order.getBase() == null ||
                !StringUtils2.equals(table.getOrderId(), order.getOrderId())){
            Logger2.e(TAG, "Order is null");
            return;
        }
        table.setCustomCount(order.getBase().getCustomerCount());
    }

    /**
     * Builds the "name (count people)" label of the current order's table, falling back to the held table's name.
     */
    public String getTableLabel() {
        Order order = DealDataContext.getInstance().getCurrentOrder();
        if (order == null) {
            Logger2.e(TAG, "Order is null");
            return "";
        }

        TableParams tableParams = order.getTable();
        if (tableParams == null) {
            Logger2.e(TAG, "TableParams is null");
            return "";
        }

        String tableName = tableParams.getName();
        if (StringUtils2.isEmpty(tableName)) {
            // Only the name falls back to the held table; the count always comes from the order's
            // TableParams, so an empty order name with held name A and count 4 still yields A with
            // 4.
            tableName = (table != null) ? table.getName() : tableName;
        }
        // Without this guard a null name would be formatted by %s as the literal text null.
        String showName = StringUtils2.isEmpty(tableName) ? "" : tableName;
        // The fixed locale keeps the output the same whatever the device default is.
        return String.format(Locale.CHINA, LABEL_FORMAT, showName, tableParams.getCustomerCount());
    }
}
