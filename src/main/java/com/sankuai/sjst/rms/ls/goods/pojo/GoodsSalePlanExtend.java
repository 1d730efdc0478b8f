/*
 * Holds the extra settings of a sale plan: a plan type in the bit layout tested by
 * GoodsSalePlanTypeUtil, a limit quantity and meal section times.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import java.util.List;

import lombok.Data;

@Data
public class GoodsSalePlanExtend {
    /**
     * 销售计划类型(是二进制的位运算):<br>
     * bit0(0x01):1=总库存，0=非总库存<br>
     * bit1(0x02):1=限量，0=非限量<br>
     * bit3(0x08):1=营业日，0=非营业日<br>
     * bit4(0x10):1=餐段，0=非餐段<br>
     */
    private Integer planType;
    /**
     * 限量数量
     */
    private Double limitQuantity;
    /**
     * 餐段时间
     */
    private List<GoodsSalePlanTimeIntervalExtend> mealSections;
}
