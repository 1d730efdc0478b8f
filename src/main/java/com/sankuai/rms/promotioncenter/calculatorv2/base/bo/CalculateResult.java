/*
 * Reports the result of a discount calculation: the resulting order, one conflict entry for a
 * single failed check, and a list of conflicts for when several discounts are checked together.
 * Only errorDiscountInfo decides whether the result counts as a success.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 折扣计算结果
 */
@Getter
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class CalculateResult {
    /**
     * 计算后的订单信息
     */
    private OrderInfo calculatedOrderInfo;

    /**
     * 冲突折扣明细信息
     */
    private ConflictDiscountDetailInfo errorDiscountInfo;

    /**
     * 多个优惠一起校验时的全部冲突信息
     */
    private List<ConflictDiscountDetailInfo> errorDiscountInfoList;

    /**
     * Leaves errorDiscountInfoList null; only its setter fills it.
     */
    public CalculateResult(OrderInfo calculatedOrderInfo, ConflictDiscountDetailInfo errorDiscountInfo) {
        this.calculatedOrderInfo = calculatedOrderInfo;
        this.errorDiscountInfo = errorDiscountInfo;
    }

    /**
     * Looks only at the single conflict field, so a result with a non-empty errorDiscountInfoList
     * and a null errorDiscountInfo still returns true.
     */
    public boolean calculateSuccess() {
        return errorDiscountInfo == null;
    }

    public void setCalculatedOrderInfo(OrderInfo calculatedOrderInfo) {
        this.calculatedOrderInfo = calculatedOrderInfo;
    }

    public void setErrorDiscountInfo(ConflictDiscountDetailInfo errorDiscountInfo) {
        this.errorDiscountInfo = errorDiscountInfo;
    }

    public void setErrorDiscountInfoList(List<ConflictDiscountDetailInfo> errorDiscountInfoList) {
        this.errorDiscountInfoList = errorDiscountInfoList;
    }

}
