/*
 * Lists each auto-pay kind with its priority, the pay type codes it settles, the calculator that
 * settles them, and whether it pays against the auto-oddment amount.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.autopay;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum AutoPayConfig {

    /**
     * Deposit pays have priority 5 and are settled against the amount after automatic oddment.
     */
    DEPOSIT(5, Lists.newArrayList(PayMethodTypeEnum.DEPOSIT_PAY.getCode()), new DepositPayCalculator(), true),
    ;

    /**
     * 优先级
     */
    private Integer priority;
    /**
     * 自动支付适用的支付方式
     */
    private List<Integer> payTypeList;
    /**
     * 自动支付计算器
     */
    private BaseAutoPayCalculator calculator;
    /**
     * 抹零后的金额使用
     */
    private Boolean useAfterAutoOddmentAmount;

}
