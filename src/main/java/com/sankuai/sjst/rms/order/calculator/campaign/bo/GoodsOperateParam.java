/*
 * Mutable Lombok bean pairing a goods number with a count to change, built empty or with both
 * values.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GoodsOperateParam {

    /**
     * 商品no
     */
    private String goodsNo;

    /**
     * 修改份数
     */
    private int count;

}
