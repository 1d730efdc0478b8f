/*
 * Decides whether discount details on an order may coexist. Order-unique checks ask the
 * ConflictConfig for the relation between two GlobalDiscountType values, with a coupon override. A
 * pairwise check layers coupon sharing and overlay rules, then the configured relation, then goods
 * overlap. Time checks compare "HH:mm-HH:mm" period lists. hasConflictDetail and
 * hasConflictDetailWithoutCheckRepeatable build on getOrderUniqueConflictDetailList, and
 * getConflictDetails applies isConflictWithAnother to each existing detail.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @description: 互斥校验工具类
 */
public class ConflictUtils {
    /**
     * 判断当前优惠计算时是否在已存在的优惠明细中，存在共享互斥的优惠明细
     *
     * @param discountDetailList 优惠明细列表
     * @param subType            优惠子类型
     * @param conflictConfig     优惠互斥配置
     * @return
     */
    public static boolean checkIfHasOrderUniqueConflict(
            List<AbstractDiscountDetail> discountDetailList,
            GlobalDiscountType subType,
            ConflictConfig conflictConfig) {
        // Stops at the first existing detail whose type the config rates ORDER_UNIQUE against
        // subType; a null or empty list means no conflict.
        if (CollectionUtils.isEmpty(discountDetailList)) {
            return false;
        }
        for (AbstractDiscountDetail discountDetail : discountDetailList) {
            //mode需要同时满足（因为可能优惠同mode全局共享不可为互斥项）
            SharedRelationType conflictType = conflictConfig.checkConflictType(discountDetail.getGlobalDiscountType(), subType);
            if (SharedRelationType.ORDER_UNIQUE.equals(conflictType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取discountDetailList中与某个优惠互斥的所有优惠（均为订单维度）
     *
     * @param discountDetailList
     * @param subType
     * @param conflictConfig
     * @return
     */
    public static List<AbstractDiscountDetail> getOrderUniqueConflictDetailList(
            List<AbstractDiscountDetail> discountDetailList,
            GlobalDiscountType subType,
            ConflictConfig conflictConfig) {
        // Always returns a new, possibly empty list. Unlike checkIfHasOrderUniqueConflict, it
        // applies a coupon rule before consulting the config.
        List<AbstractDiscountDetail> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(discountDetailList)) {
            return result;
        }
        for (AbstractDiscountDetail discountDetail : discountDetailList) {
            GlobalDiscountType discountDetailDiscountType = discountDetail.getGlobalDiscountType();
            // 对于 共享互斥配置且存在于订单互斥配置的情况，代金券使用受营销活动与VIP影响，单独适配
            boolean couponSupportUnique = discountDetailDiscountType.getMode() == DiscountMode.COUPON &&
                    !((CouponDetail) discountDetail).isCouponSharedWithCampaign() &&
                    (subType.getMode() == DiscountMode.CAMPAIGN || subType.getMode() == DiscountMode.CUSTOM || subType.getMode() == DiscountMode.VIP);
            // A coupon detail not shared with campaigns conflicts with any CAMPAIGN, CUSTOM or VIP
            // subType, whatever the config says; the cast assumes coupon-mode details are
            // CouponDetail. continue stops the same detail from being added a second time by the
            // config check.
            if (couponSupportUnique) {
                result.add(discountDetail);
                continue;
            }
            //mode需要同时满足（因为可能优惠同mode全局共享不可为互斥项）
            SharedRelationType conflictType = conflictConfig.checkConflictType(discountDetailDiscountType, subType);
            if (SharedRelationType.ORDER_UNIQUE.equals(conflictType)) {
                result.add(discountDetail);
            }
        }
        return result;
    }

    /**
     * 是否存在互斥优惠明细
     * 1. 可重复使用营销活动和myself营销活动，以及和myself营销活动相同的营销活动均不互斥
     *
     * @param order
     * @param activityId
     * @param isCampaignRepeatable
     * @param discountType
     * @param calculatorConfig
     * @return
     */
    public static boolean hasConflictDetail(OrderInfo order,
                                            long activityId, boolean isCampaignRepeatable, GlobalDiscountType discountType, CalculatorConfig calculatorConfig) {
        // Returns true at the first conflicting detail that is not a campaign, belongs to another
        // campaign, or belongs to this campaign while it is not repeatable. For example, an order
        // holding a detail of campaign 7, checked with activityId 7, gives false when
        // isCampaignRepeatable is true and true otherwise. The cast assumes campaign-mode details
        // are AbstractCampaignDetail.
        List<AbstractDiscountDetail> orderUniqueConflictDetailList = getOrderUniqueConflictDetailList(order.getDiscountDetails(),
                discountType, calculatorConfig.getConflictConfig());
        if (CollectionUtils.isNotEmpty(orderUniqueConflictDetailList)) {
            for (AbstractDiscountDetail conflictDiscountDetail : orderUniqueConflictDetailList) {
                // 1. 存在优惠非营销活动
                if (conflictDiscountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
                    return true;
                }
                // 2. 存在优惠营销活动非同id活动
                if (((AbstractCampaignDetail) conflictDiscountDetail).getCampaignId() != activityId) {
                    return true;
                }
                // 3. 存在优惠营销活动同id活动但当前活动非可叠加
                if (!isCampaignRepeatable) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否存在互斥优惠明细
     * 1. 不考虑活动可重复性
     *
     * @param order
     * @param activityId
     * @param discountType
     * @param calculatorConfig
     * @return
     */
    public static boolean hasConflictDetailWithoutCheckRepeatable(OrderInfo order,
                                                                  long activityId, GlobalDiscountType discountType, CalculatorConfig calculatorConfig) {
        // Same as hasConflictDetail without the repeatability step, so details with the same
        // campaign id never count as conflicts here.
        List<AbstractDiscountDetail> orderUniqueConflictDetailList = getOrderUniqueConflictDetailList(order.getDiscountDetails(),
                discountType, calculatorConfig.getConflictConfig());
        if (CollectionUtils.isNotEmpty(orderUniqueConflictDetailList)) {
            for (AbstractDiscountDetail conflictDiscountDetail : orderUniqueConflictDetailList) {
                // 1. 存在优惠非营销活动
                if (conflictDiscountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
                    return true;
                }
                // 2. 存在优惠营销活动非同id活动
                if (((AbstractCampaignDetail) conflictDiscountDetail).getCampaignId() != activityId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取（表单）detail的互斥优惠明细
     *
     * @param detail
     * @param discountDetails
     * @param calculatorConfig
     * @return
     */
    public static List<AbstractDiscountDetail> getConflictDetails(AbstractDiscountDetail detail, List<AbstractDiscountDetail> discountDetails, CalculatorConfig calculatorConfig) {
        List<AbstractDiscountDetail> conflictDetailList = Lists.newArrayList();
        if (CollectionUtils.isEmpty(discountDetails)) {
            return conflictDetailList;
        }
        for (AbstractDiscountDetail discountDetail : discountDetails) {
            // Each existing detail is passed first and the new detail second, which fixes the
            // argument order of the config lookup in isConflictWithAnother.
            if (isConflictWithAnother(discountDetail, detail, calculatorConfig)) {
                conflictDetailList.add(discountDetail);
            }
        }
        return conflictDetailList;
    }

    /**
     * 互斥专用，detail1和detail2是否具备互斥优惠共存条件
     * 1. 增加优惠类型编号之间的互斥配置
     *
     * @param detail1
     * @param detail2
     * @param calculatorConfig
     * @return true-互斥; false-不互斥
     */
    public static boolean isConflictWithAnother(AbstractDiscountDetail detail1, AbstractDiscountDetail detail2, CalculatorConfig calculatorConfig) {
        // Rules run in a fixed order and the first decisive one wins: coupon sharing, coupon
        // overlay, the configured relation (ORDER_UNIQUE conflicts, COEXIST never does), then
        // goods overlap for any other relation. Types with dynamic condition goods skip the goods
        // check and count as compatible. Example: condition [A, B] and discount [B] against
        // condition [C] and discount [B] share B, so they conflict.
        GlobalDiscountType discountType1 = detail1.getGlobalDiscountType();
        GlobalDiscountType discountType2 = detail2.getGlobalDiscountType();
        // 1. 不共享代金券间互斥
        if (detail1.getDiscountMode() == DiscountMode.COUPON.getValue()) {
            if (isConflictForCouponNotShared((CouponDetail) detail1, detail2, calculatorConfig)) {
                return true;
            }
        } else if (detail2.getDiscountMode() == DiscountMode.COUPON.getValue()) {
            if (isConflictForCouponNotShared((CouponDetail) detail2, detail1, calculatorConfig)) {
                return true;
            }
        }

        // 2. 互不可叠加代金券间互斥，不能叠加的一对代金券间互斥
        if (detail1.getDiscountMode() == DiscountMode.COUPON.getValue() &&
                detail2.getDiscountMode() == DiscountMode.COUPON.getValue() &&
                !canCouponOverlayWithAnother((CouponDetail) detail1, (CouponDetail) detail2)) {
            return true;
        }

        SharedRelationType conflictType = calculatorConfig.getConflictConfig().checkConflictType(discountType1, discountType2);
        if (conflictType == SharedRelationType.ORDER_UNIQUE) {
            return true;
        }
        if (conflictType == SharedRelationType.COEXIST) {
            return false;
        }
        // 3. 适用商品不冲突
        Set<GlobalDiscountType> discountTypesWithDynamicConditionGoods = calculatorConfig.getDiscountTypesWithDynamicConditionGoods();
        boolean hasDynamicConditionGoods = discountTypesWithDynamicConditionGoods.contains(discountType1) ||
                discountTypesWithDynamicConditionGoods.contains(discountType2);
        if (hasDynamicConditionGoods) {
            return false;
        }
        return !checkGoodsDisjoint(detail1, detail2);
    }

    /**
     * 一对代金券能否相互叠加，可以相互叠加为true，否则为false
     *
     * @param couponDetail1
     * @param couponDetail2
     * @return
     */
    private static boolean canCouponOverlayWithAnother(CouponDetail couponDetail1, CouponDetail couponDetail2) {
        // Coupons from the same template can always stack, whatever their overlay flags. Different
        // templates need both flags set, so an overlay coupon and a non-overlay coupon of another
        // template conflict.
        CouponInfo info1 = couponDetail1.getCouponInfo();
        CouponInfo info2 = couponDetail2.getCouponInfo();
        boolean isSameTemplate = info1.getTemplateId().equals(info2.getTemplateId());
        if (isSameTemplate) {
            return true;
        }
        return info1.isOverlay() && info2.isOverlay();
    }

    /**
     * 判断（表单）detail 和 非代金券的共享互斥
     *
     * @param detail
     * @param that
     * @param calculatorConfig
     * @return
     */
    private static boolean isConflictForCouponNotShared(CouponDetail detail, AbstractDiscountDetail that, CalculatorConfig calculatorConfig) {
        // Coupon pairs are left to canCouponOverlayWithAnother, and a coupon shared with campaigns
        // never conflicts here. Otherwise the other detail's mode decides, by its membership in
        // the config's modes related to coupon sharing.
        if (that.getDiscountMode() == DiscountMode.COUPON.getValue()) {
            return false;
        }
        // 仅判断代金券detail不可共享的情况
        if (detail.isCouponSharedWithCampaign()) {
            return false;
        }
        DiscountMode thatMode = DiscountMode.valueOf(that.getDiscountMode());
        return calculatorConfig.getModesRelatedToCouponShared().contains(thatMode);
    }

    /**
     * 判断商品集合在多个优惠明细中是否分离
     *
     * @param detail1
     * @param detail2
     * @return
     */
    private static boolean checkGoodsDisjoint(AbstractDiscountDetail detail1, AbstractDiscountDetail detail2) {
        // True only when none of the four cross pairs of condition and discount goods numbers
        // share a value; Collections.disjoint needs all four lists to be non-null.
        List<String> conditionGoodsNoList1 = detail1.getConditionGoodsNoList();
        List<String> discountGoodsNoList1 = detail1.getDiscountGoodsNoList();
        List<String> conditionGoodsNoList2 = detail2.getConditionGoodsNoList();
        List<String> discountGoodsNoList2 = detail2.getDiscountGoodsNoList();
        return Collections.disjoint(conditionGoodsNoList1, conditionGoodsNoList2) &&
                Collections.disjoint(conditionGoodsNoList1, discountGoodsNoList2) &&
                Collections.disjoint(discountGoodsNoList1, conditionGoodsNoList2) &&
                Collections.disjoint(discountGoodsNoList1, discountGoodsNoList2);
    }

    /**
     * 两个基于活动的优惠是否订单互斥：两者的实际生效时段有重叠时互斥，时段错开（如午市与晚市）时可共存
     */
    public static boolean isCampaignDiscountConflict(AbstractCampaignDetail newDetail, AbstractCampaignDetail orderDetail,
                                                     CalculatorConfig calculatorConfig,
                                                     Map<String, List<String>> discountDetailActualEffectiveTimes, OrderInfo orderInfo) {
        // Only the actual effective times, looked up by discount number, decide the result. A
        // detail missing from the map yields null, which counts as all day and so as a conflict.
        List<String> newTimes = discountDetailActualEffectiveTimes.get(newDetail.getDiscountNo());
        List<String> orderTimes = discountDetailActualEffectiveTimes.get(orderDetail.getDiscountNo());
        return isTimePeriodsOverlap(newTimes, orderTimes);
    }

    /**
     * 订单中与活动可用时段重叠的优惠明细；excludeCurrentCampaignDetails 为 true 时不算该活动自己的明细
     */
    public static List<AbstractDiscountDetail> getConflictDetailByCampaignAvailableTime(List<AbstractDiscountDetail> details,
                                                                                        AbstractCampaign campaign,
                                                                                        boolean excludeCurrentCampaignDetails) {
        List<AbstractDiscountDetail> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(details)) {
            return result;
        }
        // Details with the same campaign id are skipped only when excludeCurrentCampaignDetails is
        // true; a detail with no effective time overlaps any campaign time.
        List<String> campaignTimes = DiscountTimeLimitUtils.getAvailableTimeOfCampaign(campaign);
        for (AbstractDiscountDetail detail : details) {
            if (excludeCurrentCampaignDetails && detail instanceof AbstractCampaignDetail
                    && ((AbstractCampaignDetail) detail).getCampaignId() == campaign.getCampaignId()) {
                continue;
            }
            if (isTimePeriodsOverlap(campaignTimes, detail.getActualEffectiveTime())) {
                result.add(detail);
            }
        }
        return result;
    }

    /**
     * 两组时段（"HH:mm-HH:mm"）是否有重叠，任一组为空视为全天
     */
    private static boolean isTimePeriodsOverlap(List<String> periods, List<String> anotherPeriods) {
        // An empty or null side means all day, so it overlaps.
        if (CollectionUtils.isEmpty(periods) || CollectionUtils.isEmpty(anotherPeriods)) {
            return true;
        }
        for (String period : periods) {
            // Entries that do not split into exactly two parts are skipped, so a list holding only
            // malformed entries reports no overlap.
            String[] span = period.split("-");
            if (span.length != 2) {
                continue;
            }
            for (String another : anotherPeriods) {
                String[] anotherSpan = another.split("-");
                if (anotherSpan.length != 2) {
                    continue;
                }
                // Closed intervals compared as strings, which matches time order only for
                // zero-padded "HH:mm". "11:00-14:00" and "14:00-17:00" overlap because the shared
                // end point counts, while "11:00-14:00" and "17:00-21:00" do not.
                if (span[0].compareTo(anotherSpan[1]) <= 0 && anotherSpan[0].compareTo(span[1]) <= 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
