package com.sankuai.sjst.rms.order.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.exception.CalcException;
import com.sankuai.sjst.rms.order.calculator.exception.ExceptionCode;

import org.junit.Test;

/**
 * 服务端算单（CalculateManager 的计算链）：两道菜的订单金额与应收；整单减免记为 oddment、应收相应减少；称重菜未设重量按计算器的错误码拒绝
 */
public class CalculateManagerTest {

    private static OrderGoods goods(String no, long price, int count) {
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        goods.setParentNo(no);
        goods.setPrice(price);
        goods.setCount(count);
        goods.setStatus(GoodsStatusEnum.ORDER.getType());
        return goods;
    }

    private static OrderCalculateParam param(long reduceAmount, OrderGoods... goods) {
        OrderBase base = new OrderBase();
        base.setOrderId("o1");
        base.setStatus(OrderStatusEnum.ORDERED.getStatus());
        base.setBusinessType(OrderBusinessTypeEnum.DINNER.getType());
        Order order = new Order();
        order.setOrderId("o1");
        order.setBase(base);
        order.setGoods(Lists.newArrayList(goods));
        OrderCalculateParam param = new OrderCalculateParam();
        param.setOrder(order);
        param.setReduceAmount(reduceAmount);
        return param;
    }

    @Test
    public void twoDishesMakeTheAmountAndReceivable() {
        OrderGoods chicken = goods("g1", 2800L, 1);
        OrderGoods rice = goods("g2", 200L, 2);
        OrderCalculateResult result = CalculateManager.calculate(param(0, chicken, rice));

        OrderBase base = result.getOrder().getBase();
        assertEquals(3200L, base.getAmount());
        assertEquals(3200L, base.getReceivable());
        assertEquals(400L, rice.getTotalPrice());
        assertEquals(3200L, result.getGoodsAmount());
    }

    @Test
    public void reductionLowersTheReceivableAndIsKeptAsOddment() {
        OrderCalculateResult result = CalculateManager.calculate(param(300, goods("g1", 2800L, 1), goods("g2", 200L, 2)));
        assertEquals(3200L, result.getOrder().getBase().getAmount());
        assertEquals(2900L, result.getOrder().getBase().getReceivable());
        assertEquals(300L, result.getOrder().getBase().getOddment());
    }

    @Test
    public void weighedDishWithoutWeightIsRejected() {
        OrderGoods fish = goods("g1", 9800L, 1);
        fish.setIsWeight(true);
        try {
            CalculateManager.calculate(param(0, fish));
            fail();
        } catch (CalcException e) {
            assertEquals(ExceptionCode.WRONG_GOODS_ARGUMENT_WEIGHT.getCode(), e.getCode());
        }
    }
}
