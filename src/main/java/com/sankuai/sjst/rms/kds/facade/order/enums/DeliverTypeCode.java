/*
 * Holds int codes for how an order is served: dine-in 1, take-away 2, delivery 3, self-pickup 4,
 * and 99 for other.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

import com.meituan.servicecatalog.api.annotations.FieldDoc;

/**
 * Plain static ints rather than an enum, and no constant covers 5 to 98, so range checks cannot
 * assume contiguous codes.
 */
public class DeliverTypeCode {

    /**
     * 堂食
     */
    @FieldDoc(
            name = "FOR_HERE",
            description = "堂食"
    )
    public static final int FOR_HERE = 1;
    
    /**
     * 外带
     */
    @FieldDoc(
            name = "TO_GO",
            description = "外带"
    )
    public static final int TO_GO = 2;

    /**
     * 外卖
     */
    @FieldDoc(
            name = "DELIVERY",
            description = "外卖"
    )
    public static final int DELIVERY = 3;

    /**
     * 自取
     */
    @FieldDoc(
            name = "PICKUP",
            description = "自取"
    )
    public static final int PICKUP = 4;

    /**
     * 其他
     */
    @FieldDoc(
            name = "OTHER",
            description = "其他"
    )
    public static final int OTHER = 99;
}
