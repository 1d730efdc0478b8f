package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 手工优惠构建0元商品结果
 *
 */
@Data
@AllArgsConstructor
public class DiscountBuildResult {

    /**
     * 构建优惠
     */
    private AbstractDiscountDetail detail;

    /**
     * 拆分0元商品结果
     */
    private GoodsSplitResult splitResult;

}
