/*
 * Holds one dish line of a takeout order, and a combo line lists its single dishes as
 * WaimaiOrderDishItemTO entries in items. Lombok generates accessors, equals, hashCode, toString
 * and a no-argument constructor. Every field is a boxed or reference type, so anything left unset
 * is null.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@TypeDoc(
        description = "外卖订单商品详情TO"
)
public class WaimaiOrderDishTO {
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
            description = "商品属性"
    )
    public String foodProperty;
    @FieldDoc(
            description = "商品规格"
    )
    public String spec;
    @FieldDoc(
            description = "平台SKU"
    )
    public String platformSku;
    /**
     * Double rather than an integer type, so fractional box counts can be carried.
     */
    @FieldDoc(
            description = "餐盒数"
    )
    public Double boxNum;
    @FieldDoc(
            description = "餐盒费"
    )
    public Long boxPrice;
    @FieldDoc(
            description = "单位"
    )
    public String unit;
    /**
     * Double, like boxNum, so a portion count need not be whole.
     */
    @FieldDoc(
            description = "份数"
    )
    public Double quantity;
    @FieldDoc(
            description = "口袋号"
    )
    public String cartId;
    @FieldDoc(
            description = "价格"
    )
    public Long price;
    /**
     * Each element describes one single dish inside this combo line.
     */
    @FieldDoc(
            description = "套餐-单菜品信息"
    )
    public List<WaimaiOrderDishItemTO> items;
}
