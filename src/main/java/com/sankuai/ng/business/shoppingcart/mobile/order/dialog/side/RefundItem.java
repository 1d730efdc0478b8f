/*
 * 退加料弹窗的一行：加料名称、uuid、单价、已点数量、退的数量与报损数量。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import lombok.Data;

@Data
public class RefundItem {
    private String name;
    private String uuid;
    /**
     * The price is stored as a long, without a fractional part.
     */
    private long price;
    private int totalCount;
    private int refundCount;
    private int breakageCount;

    /**
     * 默认退的数量（即初始的退的数量）
     */
    public void setDefaultRefundCount(int count) {
        this.refundCount = count;
    }
}
