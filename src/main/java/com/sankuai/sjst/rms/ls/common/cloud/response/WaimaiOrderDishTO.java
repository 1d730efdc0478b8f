package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One ordered product; boxed fields stay null until set, so unset differs from zero.
 */
@Data
@NoArgsConstructor
@TypeDoc(
        b = "外卖订单商品详情TO"
)
public class WaimaiOrderDishTO {
    @FieldDoc(
            d = "ERP, SPU_ID"
    )
    public Long spuId;
    @FieldDoc(
            d = "ERP, SKU_ID"
    )
    public Long skuId;
    @FieldDoc(
            d = "商品名称"
    )
    public String foodName;
    @FieldDoc(
            d = "商品属性"
    )
    public String foodProperty;
    @FieldDoc(
            d = "商品规格"
    )
    public String spec;
    @FieldDoc(
            d = "平台SKU"
    )
    public String platformSku;
    /**
     * Double like quantity, so fractional counts fit; unboxing a null value throws
     * NullPointerException.
     */
    @FieldDoc(
            d = "餐盒数"
    )
    public Double boxNum;
    @FieldDoc(
            d = "餐盒费"
    )
    public Long boxPrice;
    @FieldDoc(
            d = "单位"
    )
    public String unit;
    @FieldDoc(
            d = "份数"
    )
    public Double quantity;
    @FieldDoc(
            d = "口袋号"
    )
    public String cartId;
    @FieldDoc(
            d = "价格"
    )
    public Long price;
    /**
     * Sub-dishes of a combo; null unless set.
     */
    @FieldDoc(
            d = "套餐-单菜品信息"
    )
    public List<WaimaiOrderDishItemTO> items;
}
