package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 订单计算的初始状态数据
 */
@Data
public class OrderCalculateParam implements Serializable {
    /**
     * 完整的订单数据
     */
    private Order order;

    /**
     * 本次操作减免金额
     */
    private long reduceAmount;

    /**
     * 操作抹角类型
     */
    private int autoOddmentType;

    /**
     * 抹角支付方式
     */
    private int autoOddmentPayType;

    /**
     * 结账时间
     */
    private Date checkTime;
}
