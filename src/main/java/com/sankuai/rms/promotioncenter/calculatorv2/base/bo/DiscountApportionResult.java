/*
 * 优惠金额分摊到商品后的结果：各商品分摊到的优惠。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class DiscountApportionResult {

    /**
     * Starts as an empty list rather than null, so callers can add details directly; the setter
     * can still replace it.
     */
    private List<GoodsDiscountDetail> goodsDiscountDetailList = new ArrayList<>();
}
