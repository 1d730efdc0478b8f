/*
 * Checks OrderVipHelper.vipPayReqToCrmPrePayReq, which combines an order, member pay items and
 * coupons into one CrmPrePayReq for the member cloud. A balance item carries its amount in total.
 * A point item puts its amount in pointActMoney and its point count in total. A coupon's amount is
 * the receivable plus whatever discount the same coupon already has on the order, matched by
 * couponId inside each discount's detail JSON.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPrePayReq;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * 会员预支付请求：余额项金额记在 total，积分项金额记在 pointActMoney、积分数记在 total；
 * 会员券的核销金额 = 应收 + 该券已在订单上的优惠金额
 */
public class OrderVipPayRulesTest {

    /**
     * Builds a member pay item of the given type with an amount and a point count.
     */
    private static VipPayItem item(OrderVipPayTypeEnum type, long payed, long pointNum) {
        VipPayItem item = new VipPayItem();
        item.setType(type.getCode());
        item.setPayed(payed);
        item.setPointNum(pointNum);
        return item;
    }

    @Test
    public void balanceAndPointItemsCarryTheirAmountsForTheMemberCloud() {
        Order order = new Order();
        order.setOrderId("o1");

        // 5000 is the fourth argument, and 88 becomes the request's cardId. The output keeps the
        // input order: the balance item first, then the point item.
        CrmPrePayReq req = OrderVipHelper.vipPayReqToCrmPrePayReq(order, Lists.newArrayList(
                item(OrderVipPayTypeEnum.BALANCE, 1200, 0), item(OrderVipPayTypeEnum.POINT, 300, 3000)),
                Collections.<CouponItem>emptyList(), 5000L, 88L);

        assertEquals("o1", req.getOrderId());
        assertEquals(Long.valueOf(88), req.getCardId());
        List<CrmPrePayReq.PayItem> items = req.getPayItems();
        assertEquals(2, items.size());
        assertEquals(OrderVipPayTypeEnum.BALANCE.getCode(), items.get(0).getPayType());
        assertEquals(Long.valueOf(1200), items.get(0).getTotal());
        // Balance: total 1200, and pointActMoney is left null.
        assertNull(items.get(0).getPointActMoney());
        assertEquals(OrderVipPayTypeEnum.POINT.getCode(), items.get(1).getPayType());
        // Point: the amount 300 goes to pointActMoney and the 3000 points go to total.
        assertEquals(Long.valueOf(300), items.get(1).getPointActMoney());
        assertEquals(Long.valueOf(3000), items.get(1).getTotal());
    }

    @Test
    public void couponAmountAddsTheDiscountTheCouponAlreadyHasOnTheOrder() {
        Order order = new Order();
        order.setOrderId("o1");
        // Two coupon discounts on the order, tied to coupons through couponInfo.couponId in their
        // detail. Only id 77 matches the coupon being paid.
        OrderDiscount applied = new OrderDiscount();
        applied.setMode(DiscountMode.COUPON.getValue());
        applied.setDetail("{\"couponInfo\":{\"couponId\":77}}");
        applied.setDiscountAmount(1000L);
        OrderDiscount other = new OrderDiscount();
        other.setMode(DiscountMode.COUPON.getValue());
        other.setDetail("{\"couponInfo\":{\"couponId\":99}}");
        other.setDiscountAmount(400L);
        order.setDiscounts(Lists.newArrayList(applied, other));
        CouponItem coupon = new CouponItem();
        coupon.setType("1");
        coupon.setCouponId("77");
        coupon.setCertifyPrice(1000);

        // Worked case: 5000 plus coupon 77's existing discount of 1000 gives an amount of 6000.
        // Coupon 99's 400 is not added.
        CrmPrePayReq req = OrderVipHelper.vipPayReqToCrmPrePayReq(order, Collections.<VipPayItem>emptyList(),
                Lists.newArrayList(coupon), 5000L, 88L);

        CrmPrePayReq.PayItem payItem = req.getPayItems().get(0);
        assertEquals(OrderVipPayTypeEnum.COUPON.getCode(), payItem.getPayType());
        assertEquals(Integer.valueOf(6000), payItem.getCouponReq().getAmount());
        assertEquals("77", payItem.getCouponReq().getCouponId());
        // The coupon's string type "1" arrives as Integer 1, and certifyPrice passes through
        // unchanged.
        assertEquals(Integer.valueOf(1), payItem.getCouponReq().getType());
        assertEquals(Integer.valueOf(1000), payItem.getCouponReq().getCertifyPrice());
    }
}
