/*
 * 营销活动（含券活动）的公共信息：活动 id、标题、优惠类型与子类型编码。
 * Promotion 由它与优惠规则组成，共享关系实体即由这些字段构成。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.activities;

import lombok.Data;

@Data
public abstract class AbstractActivity {

    /**
     * 活动 id
     */
    private Long id;

    /**
     * 活动标题
     */
    private String title;

    /**
     * 优惠类型 {@link com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode}
     */
    private int promotionType;

    /**
     * 子优惠类型编码
     */
    private int promotionSubTypeCode;
}
