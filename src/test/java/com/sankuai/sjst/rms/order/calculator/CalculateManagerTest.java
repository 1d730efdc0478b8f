/*
 * Runs the order calculator on hand-built orders and checks what it writes back into the order
 * base, the goods and the pays. goods builds one ordered dish and param wraps dishes in a dine-in
 * order o1 with a whole-order reduction. CalculateManager.calculate changes these objects in
 * place, so tests read results from the same goods and OrderPay instances as well as from the
 * returned result. The last test calls GoodsNthDiscountCampaignHandler.buildDiscountDetail
 * directly with a prepared match result instead of going through calculate.
 */
package com.sankuai.sjst.rms.order.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.PayDeduction;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.GoodsNthDiscountCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.exception.CalcException;
import com.sankuai.sjst.rms.order.calculator.exception.ExceptionCode;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;

import org.junit.Test;

/**
 * 服务端算单（CalculateManager 的计算链）：两道菜的订单金额与应收；整单减免记为 oddment、应收相应减少；称重菜未设重量按计算器的错误码拒绝；第 N 件同款按 SKU
 * 计数，未达门槛的 SKU 不打折
 */
public class CalculateManagerTest {

    /**
     * Each dish is its own parent (parentNo equals no) and in the ordered status; price is per
     * unit and count is the quantity.
     */
    private static OrderGoods goods(String no, long price, int count) {
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        goods.setParentNo(no);
        goods.setPrice(price);
        goods.setCount(count);
        goods.setStatus(GoodsStatusEnum.ORDER.getType());
        return goods;
    }

    /**
     * Sets o1 on both the order and its base; reduceAmount is the whole-order reduction that
     * calculate subtracts from the receivable.
     */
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
        // Amount 2800 x 1 + 200 x 2 = 3200; rice's total 200 x 2 = 400 is written onto the rice
        // object passed in.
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
        // 3200 - 300 = 2900 receivable; the amount stays 3200 and the 300 is kept as oddment.
        OrderCalculateResult result = CalculateManager.calculate(param(300, goods("g1", 2800L, 1), goods("g2", 200L, 2)));
        assertEquals(3200L, result.getOrder().getBase().getAmount());
        assertEquals(2900L, result.getOrder().getBase().getReceivable());
        assertEquals(300L, result.getOrder().getBase().getOddment());
    }

    @Test
    public void weighedDishWithoutWeightIsRejected() {
        // isWeight is set but no weight, so calculate must throw CalcException; fail covers a
        // normal return.
        OrderGoods fish = goods("g1", 9800L, 1);
        fish.setIsWeight(true);
        try {
            CalculateManager.calculate(param(0, fish));
            fail();
        } catch (CalcException e) {
            assertEquals(ExceptionCode.WRONG_GOODS_ARGUMENT_WEIGHT.getCode(), e.getCode());
        }
    }

    @Test
    public void reductionAboveTheBillLeavesAnUnpaidDepositAtZero() {
        // Reduction 1500 exceeds the 1000 bill, so the receivable ends at 0 and the unpaid
        // deposit, despite the 2000 balance in its extra JSON, is charged nothing.
        OrderCalculateParam param = param(1500, goods("g1", 1000L, 1));
        OrderPay deposit = new OrderPay();
        deposit.setPayNo("p1");
        deposit.setType(OrderPayTypeEnum.PAY.getCode());
        deposit.setStatus(OrderPayStatusEnum.UNPAID.getStatus());
        deposit.setPayType(PayMethodTypeEnum.DEPOSIT_PAY.getCode());
        deposit.setExtra("{\"balance\":2000}");
        param.getOrder().setPays(Lists.newArrayList(deposit));

        OrderCalculateResult result = CalculateManager.calculate(param);
        assertEquals(0L, deposit.getPayed());
        assertEquals(0L, result.getOrder().getBase().getPayed());
        assertEquals(0L, result.getOrder().getBase().getReceivable());
    }

    @Test
    public void dishVoucherOnWeighedDishRoundsHalfUp() {
        // Weighed dish with price 1005, weight 0.3 and SKU 7 of type NORMAL, the same pair the
        // voucher rule lists below.
        OrderGoods fish = goods("g1", 1005L, 1);
        fish.setIsWeight(true);
        fish.setWeight(0.3);
        fish.setSkuId(7L);
        fish.setType(GoodsTypeEnum.NORMAL.getType());
        OrderCalculateParam param = param(0, fish);

        // The rule names SKU 7 / NORMAL and the deduction binds goods g1 at the same 0.3 weight,
        // so the voucher applies to this dish.
        OrderGoodsSkuId skuId = new OrderGoodsSkuId();
        skuId.setSkuId(7L);
        skuId.setGoodsType(GoodsTypeEnum.NORMAL.getType());
        CouponDishPayRule rule = new CouponDishPayRule();
        rule.setOrderGoodsSkuIds(Lists.newArrayList(skuId));
        PayDeductionGoods bound = new PayDeductionGoods();
        bound.setGoodsNo("g1");
        bound.setWeight(0.3);
        PayDeduction deduction = new PayDeduction();
        deduction.setPayDeductionGoodsList(Lists.newArrayList(bound));
        CouponDishPayDetail detail = new CouponDishPayDetail();
        detail.setPayDetailType(PayDetailTypeEnum.COUPON_DISH.getType());
        detail.setOrderPayRule(rule);
        detail.setPayDeduction(deduction);
        // A paid dish voucher whose detail reaches the calculator only as the JSON string from
        // CalculateGsonUtil.t2Json.
        OrderPay voucher = new OrderPay();
        voucher.setPayNo("p1");
        voucher.setType(OrderPayTypeEnum.PAY.getCode());
        voucher.setStatus(OrderPayStatusEnum.PAID.getStatus());
        voucher.setPayType(PayMethodTypeEnum.MTDP_GROUP.getCode());
        voucher.setPayDetailType(PayDetailTypeEnum.COUPON_DISH.getType());
        voucher.setPayDetail(CalculateGsonUtil.t2Json(detail));
        param.getOrder().setPays(Lists.newArrayList(voucher));

        // calculate writes the deducted amount into this same voucher object, read below.
        CalculateManager.calculate(param);
        // 0.3 x 1005 = 301.5, rounded half-up
        assertEquals(302L, voucher.getPayed());
    }

    @Test
    public void sameGoodsNthDiscountLeavesASkuBelowTheThresholdUndiscounted() {
        // Second item discounted, per SKU: a1 + a2 share SKU 1 and reach it; b1 is the only item of SKU 2
        OrderGoods a1 = goods("a1", 1000L, 1);
        OrderGoods a2 = goods("a2", 1000L, 1);
        OrderGoods b1 = goods("b1", 800L, 1);
        a1.setSkuId(1L);
        a2.setSkuId(1L);
        b1.setSkuId(2L);
        for (OrderGoods g : Lists.newArrayList(a1, a2, b1)) {
            g.setType(GoodsTypeEnum.NORMAL.getType());
        }
        Order order = param(0, a1, a2, b1).getOrder();

        // Same-goods mode with threshold 2: an item qualifies only once its SKU has two related
        // units.
        GoodsNthDiscountCampaign campaign = new GoodsNthDiscountCampaign();
        campaign.setSameGoodsDiscount(true);
        campaign.setThresholdCount(2);
        GoodsNthDiscountMatchResult match = new GoodsNthDiscountMatchResult(campaign);
        // Each related goods counts one unit: SKU 1 has a1 and a2 (2 units), SKU 2 has only b1 (1
        // unit).
        match.setRelatedGoodsList(Lists.newArrayList(new GoodsDetailBean("a1", 1), new GoodsDetailBean("a2", 1), new GoodsDetailBean("b1", 1)));
        CampaignApplyParam applyParam = new CampaignApplyParam();
        applyParam.setOrder(order);
        applyParam.setMatchResult(match);
        // a2 and b1 are the candidates; b1 is dropped because SKU 2 stays below 2, leaving a2
        // alone with a discount count of 1.
        applyParam.setDiscountGoodsList(Lists.newArrayList(a2, b1));

        // The cast needs the handler to return a Nth-discount detail; any other detail type throws
        // ClassCastException.
        GoodsNthDiscountCampaignDetail detail = (GoodsNthDiscountCampaignDetail) new GoodsNthDiscountCampaignHandler()
                .buildDiscountDetail(applyParam).getDetail();
        assertEquals(1, detail.getDiscountGoodsList().size());
        assertEquals("a2", detail.getDiscountGoodsList().get(0).getGoodsNo());
        assertEquals(1, (int) detail.getDiscountCount());
    }
}
