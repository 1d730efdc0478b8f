package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One partially refunded line; primitive fields read 0 when unset, never null.
 */
@Data
@NoArgsConstructor
@TypeDoc(
        b = "外卖订单部分退详情TO"
)
public class WmOrderRefundDetailTO {
    @FieldDoc(
            d = "SPU ID"
    )
    public long spuId;
    @FieldDoc(
            d = "SKU ID"
    )
    public long skuId;
    @FieldDoc(
            d = "菜品名称"
    )
    public String dishName;
    @FieldDoc(
            d = "数量"
    )
    public double quantity;
    @FieldDoc(
            d = "原本的价格"
    )
    public long originalPrice;
    @FieldDoc(
            d = "退款价格"
    )
    public long refundPrice;
    /**
     * int, unlike the long prices above, so assigning a long needs a cast.
     */
    @FieldDoc(
            d = "价格"
    )
    public int foodPrice;
    @FieldDoc(
            d = "平台skuId"
    )
    public String platformSku;
    @FieldDoc(
            d = "餐盒数量"
    )
    public double boxNum;
    @FieldDoc(
            d = "餐盒价格"
    )
    public int boxPrice;
    /**
     * Dish detail of the refunded line; null unless set.
     */
    @FieldDoc(
            d = "退菜详情"
    )
    public WaimaiOrderDishTO dish;


}
