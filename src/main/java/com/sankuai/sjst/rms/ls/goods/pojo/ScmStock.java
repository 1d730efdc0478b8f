/*
 * Stock record for one sku; @Data adds accessors despite the public fields.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import lombok.Data;

@Data
public class ScmStock {
    public long skuId;

    public double stock;
    /**
     * 该库存是否有效
     */
    public  boolean stockValidate;
    public double wmLimitStock;
}
