/*
 * 一笔券支付的抵扣明细：抵扣到的菜品（菜品号、称重量、实际抵扣金额），以及是否抵扣服务费（"1" 为抵扣）与服务费实际抵扣金额。
 * 随支付的 payDetail json 保存。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

import java.util.List;

@Data
public class PayDeduction {

    /**
     * Null until set; one entry for each deducted dish.
     */
    private List<PayDeductionGoods> payDeductionGoodsList;

    /**
     * A String flag, not a boolean, so any value other than "1" means no deduction.
     */
    private String serviceFee;

    /**
     * Primitive long, so 0 when unset.
     */
    private long serviceFeeActualDeductionAmount;
}
