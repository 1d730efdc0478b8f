/*
 * Callbacks for an order item being selected or changed, with a flag saying whether its data
 * changed.
 */
package com.sankuai.ng.waiter.ordertaking.interfaces;

import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;

public interface OrderItemListener {
    void onItemSelected(OdcOrderItem item);

    void onItemChanged(OdcOrderItem item, boolean isDataChanged);
}
