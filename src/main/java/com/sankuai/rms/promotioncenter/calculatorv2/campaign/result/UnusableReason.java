/*
 * 活动/优惠不可用的一条原因：原因码（CampaignUnusableReason 等的 code）、展示文案，
 * 以及附加信息（如造成冲突的优惠单号）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * code is a primitive int, so a reason built without one carries 0; extra stays null when not set.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UnusableReason {

    /**
     * 原因码
     */
    private int code;

    /**
     * 文案
     */
    private String msg;

    /**
     * 附加信息
     */
    private Extra extra;

    /**
     * Equality covers only discountNoList, and the generated constructor stores the given list
     * without copying it.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Extra {
        /**
         * 冲突的优惠单号
         */
        private List<String> discountNoList;
    }
}
