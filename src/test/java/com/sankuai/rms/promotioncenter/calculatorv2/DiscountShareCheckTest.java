/*
 * 优惠与支付的同享校验：订单的共享关系没有配置同享时，团购券支付与订单上的活动订单互斥，作为冲突支付报出；
 * 配置为同享时不冲突；加一笔团购券支付时，门店配置里这类支付的订单互斥关系记到订单上；积分抵现与活动不能同享时给出冲突的活动名。
 */
package com.sankuai.rms.promotioncenter.calculatorv2;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.SharedRelation;
import com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountSharedCheckUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResultWithSharedRelation;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DiscountShareCheckTest {

    /**
     * 应收 100 元的订单：全单九折活动一个，团购代金券支付一笔（dealId 888）
     */
    private static Order orderWithCampaignAndCouponPay() {
        // The campaign is wrapped in a detail and turned into the order's discount by
        // DiscountTransformUtils, so the order carries the discount in the form the calculator
        // itself produces. The empty string is passed as it stands.
        OrderDiscountCampaign campaign = new OrderDiscountCampaign();
        campaign.setCampaignId(1L);
        campaign.setCampaignType(CampaignType.ORDER_DISCOUNT.getValue());
        campaign.setTitle("全单九折");
        campaign.setDiscountRate(90);
        OrderDiscountCampaignDetail detail = new OrderDiscountCampaignDetail();
        detail.setCampaign(campaign);
        detail.setCampaignId(1L);
        detail.setCampaignType(campaign.getCampaignType());
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        detail.setDiscountNo("d1");
        detail.setDiscountName("全单九折");

        // A paid entry of type PAY, using the group-buy pay method with the coupon-cash detail
        // type. It covers 2000 of the 10000 receivable, in fen, and its extra JSON holds a
        // couponDealId.
        OrderPay pay = new OrderPay();
        pay.setPayNo("p1");
        pay.setType(OrderPayTypeEnum.PAY.getCode());
        pay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        pay.setPayType(PayMethodTypeEnum.MTDP_GROUP.getCode());
        pay.setPayDetailType(PayDetailTypeEnum.COUPON_CASH.getType());
        pay.setPayTypeName("美团点评团购");
        pay.setPayed(2000L);
        pay.setExtra("{\"couponDealId\":\"888\"}");

        // No shared relation is set on the base, which is the state the first test relies on.
        Order order = new Order();
        order.setBase(new OrderBase().setReceivable(10000L));
        order.setDiscounts(Lists.newArrayList(DiscountTransformUtils.buildOrderDiscount(detail, "")));
        order.setPays(Lists.newArrayList(pay));
        return order;
    }

    private static SharedRelationEntity entity(GlobalDiscountType type) {
        // Only the mode and the subtype value are copied from the GlobalDiscountType; these two
        // fields describe one side of an order-level relation.
        SharedRelationEntity entity = new SharedRelationEntity();
        entity.setMode(type.getMode().getValue());
        entity.setSubTypeValue(type.getSubTypeValue());
        return entity;
    }

    @Test
    public void couponPayIsReportedAsConflictingWhenNoShareIsConfiguredWithTheCampaign() {
        // With no share relation between the campaign and the coupon-cash pay, the pay p1 comes
        // back as the one conflicting pay. The empty list is passed as it stands.
        List<OrderPay> conflictPays = OrderPayUtil.getDiscountConflictOrderPay(orderWithCampaignAndCouponPay(),
                new ArrayList<>());

        assertEquals(1, conflictPays.size());
        assertEquals("p1", conflictPays.get(0).getPayNo());
    }

    @Test
    public void couponPaySharedWithTheCampaignByTheOrderShareRelationIsNoConflict() {
        Order order = orderWithCampaignAndCouponPay();
        // A COEXIST relation from the order-discount campaign to coupon cash, set on the order
        // base, is enough for the same pay to no longer be reported.
        SharedRelation relation = new SharedRelation();
        relation.setEntity(entity(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN));
        relation.setRelationEntity(entity(GlobalDiscountType.PAY_COUPON_CASH));
        relation.setRelation(SharedRelationType.COEXIST.getValue());
        order.getBase().setSharedRelation(Lists.newArrayList(relation));

        assertTrue(OrderPayUtil.getDiscountConflictOrderPay(order, new ArrayList<>()).isEmpty());
    }

    @Test
    public void addingACouponPayTakesTheShopsOrderUniqueRelationsOfItsTypeIntoTheOrder() {
        Order order = orderWithCampaignAndCouponPay();
        // Taking the pay off the order makes it the pay being added, not one the order already
        // has.
        OrderPay newPay = order.getPays().remove(0);
        com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation couponRelation = shopRelation(
                GlobalDiscountType.PAY_COUPON_CASH, SharedRelationType.ORDER_UNIQUE);
        // In the shop's old-version configuration the order-discount campaign has three relations:
        // coupon cash ORDER_UNIQUE, full reduction ORDER_UNIQUE and coupon dish COEXIST. Only the
        // first one concerns the new pay's type, so it is the only one expected on the order.
        UpdateShareGroupParam shopParam = UpdateShareGroupParam.builder()
                .shareRelationVersion(VersionEnum.OLD_VERSION.getValue())
                .oldSharedRelationList(Lists.newArrayList(couponRelation,
                        shopRelation(GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN, SharedRelationType.ORDER_UNIQUE),
                        shopRelation(GlobalDiscountType.PAY_COUPON_DISH, SharedRelationType.COEXIST)))
                .build();

        // The request is built from the order, the new pay and the shop configuration.
        // addShareGroup returns the relations the order should hold afterwards.
        UpdateShareGroupParam orderParam = DiscountSharedCheckUtils.addShareGroup(
                DiscountSharedCheckUtils.buildAddShareRelationRequest(order, newPay, shopParam));

        assertEquals(Lists.newArrayList(couponRelation), orderParam.getOldSharedRelationList());
    }

    private static com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation shopRelation(
            GlobalDiscountType other, SharedRelationType type) {
        // Fully qualified because the order-side SharedRelation is already imported under the
        // short name. Every relation built here starts from the order-discount campaign and points
        // at the given type.
        return com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation.builder()
                .entity(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN.getSharedRelationEntity())
                .relationEntity(other.getSharedRelationEntity()).relation(type.getValue()).build();
    }

    @Test
    public void pointsNotSharedWithTheCampaignNameTheCampaign() {
        // null is passed as the second argument and 100 as the third. The order's campaign has no
        // configured sharing with points, so the result is not shared and names the campaign's
        // title.
        PointResultWithSharedRelation result = DiscountCalculator.getInstance()
                .matchPointWithSharedRelation(orderWithCampaignAndCouponPay(), null, 100L);

        assertFalse(result.isShare());
        assertTrue(result.getConflictName().contains("全单九折"));
    }
}
