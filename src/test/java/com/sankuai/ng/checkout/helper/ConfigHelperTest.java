/*
 * Puts dinner orders into the shared DealDataContext with a receivable of 1050 and an auto-oddment
 * rule stored as JSON on the order base, then asks ConfigHelper and PayInputParamsFactory what
 * cash should be charged. The first test varies the pay type, the pays already on the order and
 * the rule type. The second varies the rule's channel against the order source. Each test replaces
 * the current order, and the @After clears it.
 */
package com.sankuai.ng.checkout.helper;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.ArrayList;
import java.util.Collections;

import com.sankuai.ng.checkout.bean.CashPayInputParams;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 现金抹零：当前订单按已存的自动抹零规则（现金、非“不抹零”）抹零后，现金应付为待付减自动抹零额；
 * 非现金支付、订单上已有非现金支付或规则不抹零时不抹零（Long.MIN_VALUE）；
 * 现金收款的默认金额按订单的抹零规则（角抹零、适用渠道）抹去零头。
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigHelperTest {

    @After
    public void clearOrder() {
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void cashIsRoundedOffByTheOrdersRuleOnlyWhenEveryPayIsCash() {
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        OrderBase base = new OrderBase();
        base.setReceivable(1050);
        base.setStrikeCount(1);
        base.setAutoOddment(50);
        base.setAutoOddmentRule("{\"paymentType\":1,\"type\":2}");
        order.setBase(base);
        // An empty list rather than null, so the check over pays already on the order finds
        // nothing that stops rounding.
        order.setPays(new ArrayList<OrderPay>());
        DealDataContext.getInstance().updateOrder(order);

        int cash = PayTypeEnum.CASHIER.getTypeId();
        // The stored auto-oddment of 50 is taken from the receivable: 1050 - 50 = 1000.
        assertEquals(1000, ConfigHelper.getCashierOddmentAmount(cash));
        assertEquals(Long.MIN_VALUE, ConfigHelper.getCashierOddmentAmount(PayTypeEnum.CRM_STORE_PAY.getTypeId()));

        OrderPay stored = new OrderPay();
        stored.setPayType(PayTypeEnum.CRM_STORE_PAY.getTypeId());
        stored.setStatus(OrderPayStatusEnum.PAID);
        // One paid stored-value pay on the order is enough to stop rounding, even when the new pay
        // is cash.
        order.setPays(new ArrayList<>(Collections.singletonList(stored)));
        assertEquals(Long.MIN_VALUE, ConfigHelper.getCashierOddmentAmount(cash));

        // 规则类型 1 不抹零，店铺也没有抹零配置
        order.setPays(new ArrayList<OrderPay>());
        // Pays were emptied on the line above, so the rule type is the only change from the first
        // case, which did round.
        base.setAutoOddmentRule("{\"paymentType\":1,\"type\":1}");
        assertEquals(Long.MIN_VALUE, ConfigHelper.getCashierOddmentAmount(cash));
    }

    @Test
    public void theCashKeypadOffersTheReceivableLessTheOddmentOnTheRulesChannels() {
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        OrderBase base = new OrderBase();
        base.setReceivable(1050);
        base.setStrikeCount(1);
        base.setSource(OrderSourceEnum.DC);
        // With this rule and a DC-source order, 1050 is offered as 1000, and the 50 removed is
        // shown as the auto oddment.
        base.setAutoOddmentRule("{\"paymentType\":1,\"type\":6,\"channel\":1}");
        order.setBase(base);
        order.setPays(new ArrayList<OrderPay>());
        DealDataContext.getInstance().updateOrder(order);

        // The factory reads the current order at call time, so calling it again after the rule on
        // the base changes picks up the new rule without updating the order again.
        CashPayInputParams params = PayInputParamsFactory.createCashPayParams();
        assertEquals(true, params.showAutoOddment);
        assertEquals(50, params.autoOddment);
        assertEquals(1000, params.defaultPrice);

        // 扫码点餐除外的规则：扫码点餐的订单不抹零
        base.setAutoOddmentRule("{\"paymentType\":1,\"type\":6,\"channel\":2}");
        params = PayInputParamsFactory.createCashPayParams();
        // The oddment row is hidden and the default stays at the full receivable of 1050.
        assertEquals(false, params.showAutoOddment);
        assertEquals(1050, params.defaultPrice);
    }
}
