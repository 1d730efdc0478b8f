/*
 * 支付/优惠规则适用的一个商品：SKU id 与商品类型（GoodsTypeEnum 的编码，加料规则为 FEEDING）。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderGoodsSkuId {

    private long skuId;

    /**
     * Primitive int, 0 on a new instance.
     */
    private int goodsType;
}
