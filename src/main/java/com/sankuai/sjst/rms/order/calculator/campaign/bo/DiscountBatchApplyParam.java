package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;

import java.util.List;

import lombok.Data;

/**
 * 批量手工优惠入参
 *
 */
@Data
public class DiscountBatchApplyParam extends BaseApplyParam {

    /**
     * 优惠列表
     */
    private List<AbstractDiscountDetail> discountList;


    /**
     * 优惠原因
     */
    private String reason;


}
