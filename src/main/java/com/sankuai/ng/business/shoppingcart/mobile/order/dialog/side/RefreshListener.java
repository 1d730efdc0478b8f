/*
 * 退加料行的数量变化后，通知弹窗重算汇总。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

public interface RefreshListener {
    /**
     * The callback carries no data; the receiver must read the current row values itself.
     */
    void refresh();
}
