/*
 * Records how the amount apportioned to one goods item divides into goods and attribute parts,
 * together with a total and a creation time.
 */
package com.sankuai.sjst.rms.order.calculator.bo;

import lombok.Data;

@Data
public class GoodsApportion {

    /**
     * 商品no
     */
    private String goodsNo;

    /**
     * 分摊商品金额
     */
    private long goodsApportionPrice;

    /**
     * 分摊属性金额
     */
    private long attrApportionPrice;

    /**
     * 分摊总金额
     */
    private long totalApportionPrice;

    /**
     * 创建时间
     */
    private long createdTime;
}
