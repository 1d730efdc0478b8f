package com.sankuai.sjst.rms.kds.facade.order.enums;

import com.meituan.servicecatalog.api.annotations.FieldDoc;

/**
 * 商品种类类型
 *
 **/
public class SkuTypeCode {
    /**
     * 正常菜品
     */
    @FieldDoc(name = "NORMAL", description = "正常菜")
    public static final int NORMAL = 1;
    /**
     * 称重菜品
     */
    @FieldDoc(name = "WEIGHT", description = "称重菜")
    public static final int WEIGHT = 2;
}
