/*
 * 共享关系校验：订单已有优惠与待使用优惠之间按共享标记、默认冲突配置和新版本共享组判断是否互斥。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.handle;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.DiscountCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareFlagOfSharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroup;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupEntityItem;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupParam;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShareRelationCheckTest {

    /**
     * The handler is built on a default CalculatorConfig. JUnit 4 creates a fresh test instance
     * for each test method, so no handler state carries from one test to the next.
     */
    private final ShareGroupHandler handler = new ShareGroupHandler(new CalculatorConfig());

    /**
     * Builds a cash coupon whose shared and overlay flags come from the arguments, with the
     * template id also used in the title. Its single affected goods g1 is what the goods-overlap
     * case later relies on.
     */
    private static CouponDetail cashCoupon(boolean shared, boolean overlay, long templateId) {
        CouponInfo couponInfo = new CouponInfo();
        couponInfo.setType(CouponType.CASH.getValue());
        couponInfo.setTemplateId(templateId);
        couponInfo.setTitle("代金券" + templateId);
        couponInfo.setShared(shared);
        couponInfo.setOverlay(overlay);
        CouponDetail detail = new CouponDetail();
        detail.setDiscountMode(DiscountMode.COUPON.getValue());
        detail.setCouponInfo(couponInfo);
        detail.setDiscountAffectGoodsList(Lists.newArrayList(new GoodsDetailBean("g1", 1)));
        return detail;
    }

    /**
     * Builds an order-discount campaign with id and type set on both the campaign and the detail.
     * It covers goods g1 and g2, so it overlaps the coupon on g1.
     */
    private static OrderDiscountCampaignDetail orderDiscountCampaign(long campaignId) {
        OrderDiscountCampaign campaign = new OrderDiscountCampaign();
        campaign.setCampaignId(campaignId);
        campaign.setCampaignType(CampaignType.ORDER_DISCOUNT.getValue());
        campaign.setTitle("全单九折");
        OrderDiscountCampaignDetail detail = new OrderDiscountCampaignDetail();
        detail.setCampaign(campaign);
        detail.setCampaignId(campaignId);
        detail.setCampaignType(campaign.getCampaignType());
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        detail.setMainGoodsList(Lists.newArrayList(new GoodsDetailBean("g1", 1), new GoodsDetailBean("g2", 1)));
        return detail;
    }

    /**
     * The flag list holds only the given coupon's share flag. The version and the share group are
     * passed through unchanged, so a null version or a null group reaches the handler as null.
     */
    private static ShareGroupParam paramWithFlag(CouponDetail coupon, Integer version, ShareGroup shareGroup) {
        List<ShareFlagOfSharedRelationEntity> flags = new ArrayList<>();
        flags.add(ShareFlagOfSharedRelationEntity.buildFlagOfEntityByDetail(coupon));
        return ShareGroupParam.builder().usedShareRelationVersion(version).newShareGroup(shareGroup).shareFlagList(flags).build();
    }

    /**
     * The coupon has shared=false and overlay=false and the old share-relation version is used.
     * The expected result is an order-level conflict recorded against the campaign and no
     * goods-level conflict.
     */
    @Test
    public void couponNotSharedWithCampaignIsOrderUnique() {
        CouponDetail coupon = cashCoupon(false, false, 7L);
        OrderDiscountCampaignDetail campaign = orderDiscountCampaign(1L);
        ShareGroupEntityItem couponItem = ShareGroupEntityItem.buildEntityItemByDetail(coupon);
        ShareGroupEntityItem campaignItem = ShareGroupEntityItem.buildEntityItemByDetail(campaign);

        CheckShareGroupResult result = handler.checkShareRelation(Lists.newArrayList(couponItem), Lists.newArrayList(campaignItem),
                paramWithFlag(coupon, VersionEnum.OLD_VERSION.getValue(), null));

        // The key is a new entity built from the same campaign detail, so this lookup only
        // succeeds if entities built from equal details are equal as map keys.
        SharedRelationEntity campaignEntity = SharedRelationEntity.buildEntityByDetail(campaign);
        // The campaign's conflict list must hold exactly the one coupon item.
        assertEquals(Lists.newArrayList(couponItem), result.getOrderUniqueResultMap().get(campaignEntity));
        assertTrue(result.getOrderCoexistGoodsUniqueResultMap().isEmpty());
    }

    @Test
    public void sameCouponTemplateCoexistsAndDiscountCouponsNeverOverlay() {
        // Two cash coupons share template 7 and have both flags true. With a null version and no
        // share group, the test expects no order-level conflict between them.
        CouponDetail first = cashCoupon(true, true, 7L);
        CouponDetail second = cashCoupon(true, true, 7L);
        CheckShareGroupResult same = handler.checkShareRelation(
                Lists.newArrayList(ShareGroupEntityItem.buildEntityItemByDetail(first)),
                Lists.newArrayList(ShareGroupEntityItem.buildEntityItemByDetail(second)), paramWithFlag(first, null, null));
        assertTrue(same.getOrderUniqueResultMap().isEmpty());

        // Turning a coupon of template 8 into a discount coupon with a rule must make it conflict
        // with the cash coupon even though shared and overlay are both true.
        CouponDetail discountCoupon = cashCoupon(true, true, 8L);
        discountCoupon.getCouponInfo().setType(CouponType.DISCOUNT.getValue());
        discountCoupon.getCouponInfo().setDiscountCouponRule(new DiscountCouponRule());
        ShareGroupEntityItem discountItem = ShareGroupEntityItem.buildEntityItemByDetail(discountCoupon);
        CheckShareGroupResult withDiscount = handler.checkShareRelation(
                Lists.newArrayList(ShareGroupEntityItem.buildEntityItemByDetail(first)),
                Lists.newArrayList(discountItem), paramWithFlag(first, null, null));
        // The conflict is keyed by the discount coupon's entity and holds exactly one item, the
        // cash coupon.
        assertEquals(1, withDiscount.getOrderUniqueResultMap().get(discountItem.getShareRelationEntity()).size());
    }

    /**
     * With the new version and a share group holding both entities, the group's relation value
     * decides the outcome for a coupon and campaign pair.
     */
    @Test
    public void newVersionShareGroupDecidesConfigurablePair() {
        CouponDetail coupon = cashCoupon(true, false, 7L);
        OrderDiscountCampaignDetail campaign = orderDiscountCampaign(1L);
        ShareGroupEntityItem couponItem = ShareGroupEntityItem.buildEntityItemByDetail(coupon);
        ShareGroupEntityItem campaignItem = ShareGroupEntityItem.buildEntityItemByDetail(campaign);

        // Group 10 lists both entities. The same group object stays inside shareGroup, so each
        // later setRelation call changes what the handler sees on its next check.
        DiscountGroupDetail group = DiscountGroupDetail.builder().discountGroupId(10L)
                .discountEntityList(Lists.newArrayList(SharedRelationEntity.buildEntityByDetail(coupon), SharedRelationEntity.buildEntityByDetail(campaign)))
                .relation(SharedRelationType.COEXIST.getValue()).build();
        ShareGroup shareGroup = ShareGroup.builder().discountGroupDetailList(Lists.newArrayList(group)).discountGroupRelationList(new ArrayList<>()).build();

        CheckShareGroupResult shared = handler.checkShareRelation(Lists.newArrayList(couponItem), Lists.newArrayList(campaignItem),
                paramWithFlag(coupon, VersionEnum.NEW_VERSION.getValue(), shareGroup));
        // With a COEXIST relation, no order-level conflict may be recorded.
        assertTrue(shared.getOrderUniqueResultMap().isEmpty());

        // 同组但组内互斥：订单互斥
        group.setRelation(SharedRelationType.ORDER_UNIQUE.getValue());
        // With an ORDER_UNIQUE relation, exactly one entry must appear in the order-unique map.
        CheckShareGroupResult unique = handler.checkShareRelation(Lists.newArrayList(couponItem), Lists.newArrayList(campaignItem),
                paramWithFlag(coupon, VersionEnum.NEW_VERSION.getValue(), shareGroup));
        assertEquals(1, unique.getOrderUniqueResultMap().size());

        // 订单共享菜品互斥：商品有交集才算冲突
        group.setRelation(SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE.getValue());
        // With ORDER_COEXIST_GOODS_UNIQUE, the coupon covers g1 and the campaign covers g1 and g2.
        // They overlap on g1, so the conflict must go to the goods-level map and the order-level
        // map must stay empty.
        CheckShareGroupResult goodsUnique = handler.checkShareRelation(Lists.newArrayList(couponItem), Lists.newArrayList(campaignItem),
                paramWithFlag(coupon, VersionEnum.NEW_VERSION.getValue(), shareGroup));
        assertTrue(goodsUnique.getOrderUniqueResultMap().isEmpty());
        // After this, the test expects a custom order-free type paired with the campaign not to be
        // configurable under the new version, so the share group plays no part for that pair.
        assertEquals(Lists.newArrayList(couponItem),
                goodsUnique.getOrderCoexistGoodsUniqueResultMap().get(campaignItem.getShareRelationEntity()));

        // 两类优惠不支持配置（例如自定义优惠）时不看共享组
        assertTrue(!handler.supportConfigureShareRelationType(GlobalDiscountType.CUSTOM_ORDER_FREE.getSharedRelationEntity(),
                campaignItem.getShareRelationEntity(), VersionEnum.NEW_VERSION.getValue()));
    }
}
