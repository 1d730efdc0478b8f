/*
 * Int codes for where an order came from: cashier 1, two takeaway platforms 2 and 3, scan-to-order
 * 4, and 99 for other.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

/**
 * TypeDoc registers this class in the service catalog; the names in each FieldDoc, including
 * MEITAUN, are what the catalog shows, so renaming a constant without its annotation puts them out
 * of step.
 */
@TypeDoc(
        name = "SourceTypeCode",
        description = "订单来源类型",
        category = TypeCategory.CLASS
)
public class SourceTypeCode {

    /**
     * 收银
     */
    @FieldDoc(
            name = "POS",
            description = "收银"
    )
    public static final int POS = 1;
    /**
     * 饿了么外卖
     */
    @FieldDoc(
            name = "ELEME",
            description = "饿了么外卖"
    )
    public static final int ELEME = 2;

    /**
     * 美团外卖
     */
    @FieldDoc(
            name = "MEITAUN",
            description = "美团外卖"
    )
    public static final int MEITAUN = 3;

    /**
     * 扫码点餐
     */
    @FieldDoc(
            name = "MOBILE",
            description = "扫码点餐"
    )
    public static final int MOBILE = 4;

    /**
     * 其他
     */
    @FieldDoc(
            name = "OTHER",
            description = "其他"
    )
    public static final int OTHER = 99;
}
