/*
 * Pairs a meal section ID with its sales limit quantity; Lombok's @Data generates the accessors
 * and equality methods.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import lombok.Data;

@Data
public class GoodsSalePlanTimeIntervalExtend {
    private Long mealSectionId;

    /**
     * 限售数量
     */
    private Double limitQuantity;
}
