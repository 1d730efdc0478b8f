/*
 * 订单上一项优惠（活动或自定义优惠）的共同视图：使用状态、标题、优惠方式与优惠金额。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;

/**
 * 优惠
 */
public interface IDiscount {

    /**
     * The amount below is a long in fen, so it holds no fraction of a fen.
     */
    DiscountUseStateEnum getState();

    String getDiscountTitle();

    /** 优惠方式 */
    DiscountMode getDiscountMode();

    /** 优惠金额（分） */
    long getDiscountAmount();
}
