/*
 * Describes one refunded dish line in a partial refund of a takeout order, and dish nests the full
 * WaimaiOrderDishTO of the refunded item. Lombok generates accessors, equals, hashCode, toString
 * and a no-argument constructor. Apart from the String fields and dish, every field is primitive,
 * so an unset value reads as 0, not null.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@TypeDoc(
        description = "外卖订单部分退详情TO"
)
public class WmOrderRefundDetailTO {
    @FieldDoc(
            description = "SPU ID"
    )
    public long spuId;
    @FieldDoc(
            description = "SKU ID"
    )
    public long skuId;
    @FieldDoc(
            description = "菜品名称"
    )
    public String dishName;
    @FieldDoc(
            description = "数量"
    )
    public double quantity;
    @FieldDoc(
            description = "原本的价格"
    )
    public long originalPrice;
    /**
     * Kept apart from originalPrice so that the amount refunded can differ from what was first
     * charged.
     */
    @FieldDoc(
            description = "退款价格"
    )
    public long refundPrice;
    @FieldDoc(
            description = "价格"
    )
    public int foodPrice;
    @FieldDoc(
            description = "平台skuId"
    )
    public String platformSku;
    @FieldDoc(
            description = "餐盒数量"
    )
    public double boxNum;
    @FieldDoc(
            description = "餐盒价格"
    )
    public int boxPrice;
    /**
     * A reference field, unlike the primitives above, so it stays null when unset.
     */
    @FieldDoc(
            description = "退菜详情"
    )
    public WaimaiOrderDishTO dish;


}
