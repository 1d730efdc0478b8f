/*
 * 批量取消优惠的入参：订单、要取消的优惠、取消时间、取消类型与算价配置。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The generated all-args constructor takes the fields in declaration order: order, discountList,
 * cancelTime, cancelType, config. Moving a field changes that signature for every caller, and no
 * no-args constructor is generated.
 */
@Data
@AllArgsConstructor
public class BatchCancelDiscountListParam {

    private Order order;

    private List<OrderDiscount> discountList;

    private Date cancelTime;

    private int cancelType;

    private CalculatorConfig config;
}
