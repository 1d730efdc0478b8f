package com.sankuai.sjst.rms.ls.order.common;

import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import lombok.Data;

/**
 * 可使用代金券个数计算输入参数
 */
@Data
public class VoucherPayAvailableNumParm {

    /**
     * 订单
     */
    private Order order;

    /**
     * 支付规则
     */
    private AbstractOrderPayRule orderPayRule;

    /**
     * 抹零规则类型
     */
    private int autoOddmentType;

    /**
     * 抹零规则付款类型
     */
    private int autoOddmentPayType;

}
