package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 折扣计算结果
 */
@Getter
@AllArgsConstructor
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
     * Success is judged only by the absence of conflict info. A result with neither order info nor
     * conflict info still counts as a success.
     */
    public boolean calculateSuccess() {
        return errorDiscountInfo == null;
    }

    public void setCalculatedOrderInfo(OrderInfo calculatedOrderInfo) {
        this.calculatedOrderInfo = calculatedOrderInfo;
    }

    /**
     * Passing null here turns the result back into a success.
     */
    public void setErrorDiscountInfo(ConflictDiscountDetailInfo errorDiscountInfo) {
        this.errorDiscountInfo = errorDiscountInfo;
    }

}
