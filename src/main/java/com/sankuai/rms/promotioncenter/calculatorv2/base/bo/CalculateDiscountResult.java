/*
 * Holds the outcome of applying several discounts to goods: the original total as a long, the
 * discounted total as a BigDecimal, the main goods list, and the discount details for each goods
 * item. Lombok generates getters, a no-arg constructor, an all-fields constructor, equals/hashCode
 * and toString, while the setters are written by hand, so every field stays mutable after
 * construction.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 多折扣计算折扣后返回的信息
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class CalculateDiscountResult {
    /**
     * 商品原价
     */
    private long totalAmount;

    /**
     * 商品折后价
     */
    private java.math.BigDecimal totalAmountAfterDiscount;

    /**
     * 主商品list
     */
    private List<GoodsDetailBean> mainGoodsList;

    /**
     * 各商品的优惠明细
     */
    private List<GoodsDiscountDetail> goodsDiscountDetailList = new ArrayList<>();

    /**
     * The goodsDiscountDetailList field keeps its initializer's empty ArrayList here, so callers
     * can add details without a null check. Lombok's all-fields constructor instead stores
     * whatever list is passed, including null.
     */
    public CalculateDiscountResult(long totalAmount, java.math.BigDecimal totalAmountAfterDiscount, List<GoodsDetailBean> mainGoodsList) {
        this.totalAmount = totalAmount;
        this.totalAmountAfterDiscount = totalAmountAfterDiscount;
        this.mainGoodsList = mainGoodsList;
    }

    /**
     * Stores the given reference rather than copying it, so later changes to the caller's list
     * show through this object.
     */
    public void setGoodsDiscountDetailList(List<GoodsDiscountDetail> goodsDiscountDetailList) {
        this.goodsDiscountDetailList = goodsDiscountDetailList;
    }

    public void setMainGoodsList(List<GoodsDetailBean> mainGoodsList) {
        this.mainGoodsList = mainGoodsList;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The discounted total is a BigDecimal while totalAmount is a long, so it can hold a
     * fractional value that the original total cannot.
     */
    public void setTotalAmountAfterDiscount(java.math.BigDecimal totalAmountAfterDiscount) {
        this.totalAmountAfterDiscount = totalAmountAfterDiscount;
    }

}
