/*
 * Holds one single dish that belongs to a combo in a takeout order, and is nested in the items
 * list of WaimaiOrderDishTO. Lombok generates accessors, equals, hashCode, toString and a
 * no-argument constructor, and the fields are also public.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@TypeDoc(
        description = "外卖订单套餐对应单菜品TO"
)
public class WaimaiOrderDishItemTO {
    @FieldDoc(
            description = "ERP, SPU_ID"
    )
    public Long spuId;
    @FieldDoc(
            description = "ERP, SKU_ID"
    )
    public Long skuId;
    @FieldDoc(
            description = "商品名称"
    )
    public String foodName;
    @FieldDoc(
            description = "商品规格"
    )
    public String spec;
    @FieldDoc(
            description = "单位"
    )
    public String unit;
    /**
     * Boxed Long, so an unset price stays null rather than zero.
     */
    @FieldDoc(
            description = "价格"
    )
    public Long price;
    /**
     * Kept as a String, not a number, so callers must parse it before doing arithmetic.
     */
    @FieldDoc(
            description = "套餐的子菜份数"
    )
    public String amountOnCombo;

}
