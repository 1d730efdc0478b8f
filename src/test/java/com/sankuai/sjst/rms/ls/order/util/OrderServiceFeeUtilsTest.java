/*
 * Tests OrderServiceFeeUtils.setServiceFeeEndTime on orders built by the helpers below. One helper
 * makes a time-based fee whose rule input is a JSON string holding the start time and stop flag,
 * one makes an order with a business type and a union type, and one parses the rule input back so
 * the assertions can see what the call wrote. The boolean result is asserted true when a fee was
 * written and false when nothing changed. The cases cover a normal dinner order, a union parent
 * with sub-orders, and a fast-food order.
 */
package com.sankuai.sjst.rms.ls.order.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import org.junit.Test;

/**
 * 按时计费服务费的结束：正餐订单结账/清台时写入结束时间并停止计费（联台父单改各子单的服务费），
 * 已停止、手动或非按时的服务费不动，快餐单不处理
 */
public class OrderServiceFeeUtilsTest {

    /**
     * Builds a valid fee whose rule has the time-fee type and a price of 500, with the input
     * serialized to JSON; stop starts at 0, so the fee counts as still running.
     */
    private static OrderServiceFee timeFee(long startTime) {
        TimeServiceFeeInput input = new TimeServiceFeeInput();
        input.setStartTime(startTime);
        input.setStop(0);
        ServiceFeeRule rule = new ServiceFeeRule().setType(OrderServiceFeeUtils.TIME_SERVICE_FEE_TYPE).setPrice(500L)
                .setInput(GsonUtil.t2Json(input));
        return new OrderServiceFee().setValid(true).setRule(rule);
    }

    private static Order order(int businessType, OrderUnionTypeEnum unionType) {
        OrderBase base = new OrderBase();
        base.setBusinessType(businessType);
        base.setUnionType(unionType.getCode());
        return new Order().setBase(base);
    }

    /**
     * The rule keeps its input only as JSON, so every check re-parses it to read the values the
     * method wrote.
     */
    private static TimeServiceFeeInput input(OrderServiceFee fee) {
        return GsonUtil.json2T(fee.getRule().getInput(), TimeServiceFeeInput.class);
    }

    @Test
    public void dinnerOrderTimeFeeGetsEndTimeAndStopsOnce() {
        Order order = order(OrderBusinessTypeEnum.DINNER.getType(), OrderUnionTypeEnum.NORMAL);
        order.setServiceFee(timeFee(1000L));

        // With true as the third argument, the call writes endTime 5000 and also stops the fee, so
        // stop becomes 1 while startTime 1000 is kept.
        assertTrue(OrderServiceFeeUtils.setServiceFeeEndTime(order, 5000L, true));
        TimeServiceFeeInput input = input(order.getServiceFee());
        assertEquals(Long.valueOf(1000L), input.getStartTime());
        assertEquals(Long.valueOf(5000L), input.getEndTime());
        assertEquals(Integer.valueOf(1), input.getStop());

        // A second call on the now stopped fee returns false and leaves endTime at 5000 rather
        // than 9000.
        assertFalse(OrderServiceFeeUtils.setServiceFeeEndTime(order, 9000L, true));
        assertEquals(Long.valueOf(5000L), input(order.getServiceFee()).getEndTime());
    }

    @Test
    public void unionParentUpdatesEachSubOrderButSkipsManualFees() {
        Order parent = order(OrderBusinessTypeEnum.DINNER.getType(), OrderUnionTypeEnum.PARENT);
        OrderServiceFee parentFee = timeFee(1000L);
        parent.setServiceFee(parentFee);
        OrderServiceFee manual = timeFee(1000L).setManual(1);
        SubOrder first = new SubOrder().setServiceFee(timeFee(2000L));
        SubOrder second = new SubOrder().setServiceFee(manual);
        parent.setSubs(Lists.newArrayList(first, second));

        // For a PARENT order the sub-orders' fees are the ones updated, and the parent's own fee
        // keeps a null endTime. The manual sub fee is skipped. With false as the third argument,
        // the first sub fee gets endTime 7000 but stop stays 0.
        assertTrue(OrderServiceFeeUtils.setServiceFeeEndTime(parent, 7000L, false));

        assertEquals(Long.valueOf(7000L), input(first.getServiceFee()).getEndTime());
        assertEquals(Integer.valueOf(0), input(first.getServiceFee()).getStop());
        assertNull(input(manual).getEndTime());
        assertNull(input(parentFee).getEndTime());
    }

    @Test
    public void snackOrderIsNotHandled() {
        Order snack = order(OrderBusinessTypeEnum.FAST_FOOD.getType(), OrderUnionTypeEnum.NORMAL);
        snack.setServiceFee(timeFee(1000L));

        // Fast-food orders are left alone: the call returns false and no endTime is written.
        assertFalse(OrderServiceFeeUtils.setServiceFeeEndTime(snack, 5000L, true));
        assertNull(input(snack.getServiceFee()).getEndTime());
    }
}
