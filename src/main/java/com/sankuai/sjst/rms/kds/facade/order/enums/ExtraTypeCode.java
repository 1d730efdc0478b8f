/*
 * Int codes for kinds of add-on to a dish: taste 1, added ingredient 2, cooking method 3, and 99
 * for other.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

import com.meituan.servicecatalog.api.annotations.FieldDoc;

/**
 * Static int constants rather than an enum, so a field holding these codes accepts any int and
 * nothing here checks it.
 */
public class ExtraTypeCode {

    /**
     * taste
     */
    @FieldDoc(
            name = "taste",
            description = "口味"
    )
    public static final int TASTE = 1;

    /**
     * 加料
     */
    @FieldDoc(
            name = "charge",
            description = "加料"
    )
    public static final int CHARGE = 2;

    /**
     * 做法
     */
    @FieldDoc(
            name = "practice",
            description = "做法"
    )
    public static final int PRACTICE = 3;

    /**
     * 其他
     */
    @FieldDoc(
            name = "OTHER",
            description = "其他"
    )
    public static final int OTHER = 99;
}
