/*
 * Static helpers that read and edit an OrderInfo's two lists, its discount details and its goods,
 * which are linked only through goods numbers. The removal helpers change the order's own lists in
 * place through their iterators. The lookup helpers gather goods numbers from the matching details
 * into a set, then walk the goods list, so their results follow goods-list order. Both older
 * campaign or coupon detail types and CommonDiscountDetail are handled, each read through its own
 * accessor for campaign id or template.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.CouponActivity;
import com.sankuai.rms.promotioncenter.calculatorv3.result.calc.CommonDiscountDetail;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OrderUtilV2 {
    /**
     * 根据 discountNo 删除 order 中的优惠明细信息
     *
     * @param discountNo
     * @param orderInfo
     */
    public static void removeDiscountDetailByDiscountNo(OrderInfo orderInfo, String discountNo) {
        // Delegates with a one-element set, so every detail carrying that number is removed, not
        // just the first.
        removeDiscountDetailByDiscountNoCollection(orderInfo, Sets.newHashSet(discountNo));
    }

    /**
     * 根据 discountNo 集合删除 order 中的优惠明细信息
     * @param orderInfo
     * @param discountNoCollection
     */
    public static void removeDiscountDetailByDiscountNoCollection(OrderInfo orderInfo, Collection<String> discountNoCollection) {
        if (CollectionUtils.isEmpty(discountNoCollection)) {
            return;
        }
        // Removing through the iterator lets the order's own list shrink while it is walked;
        // calling list.remove inside a for-each would throw ConcurrentModificationException.
        Iterator<AbstractDiscountDetail> iterator = orderInfo.getDiscountDetails().iterator();
        while (iterator.hasNext()) {
            if (discountNoCollection.contains(iterator.next().getDiscountNo())) {
                iterator.remove();
            }
        }
    }

    /**
     * 由于参加或者其他优惠的本质是影响到的是商品的相关属性，order中的金额统计本质是由商品的信息计算而来
     * 此方法实现：按商品的维度撤销掉优惠的计算
     *
     * @param orderInfo
     * @param goodsNos
     */
    public static void recoverGoodsFromDiscountByGoodsNo(OrderInfo orderInfo, List<String> goodsNos) {
        // Only the per-goods discount markers are reset: the goods stay in the list and the
        // order's discount details are left as they are, so dropping those is a separate call such
        // as removeDiscountDetailByDiscountNo.
        List<GoodsInfo> goodsInfoList = orderInfo.getGoodsInfoList();
        for (GoodsInfo goods : goodsInfoList) {
            // Every goods item whose number is in goodsNos is reset, including several items that
            // share one number; List.contains scans goodsNos once per item.
            if (goodsNos.contains(goods.getGoodsNo())) {
                // For example, a condition item with discount count 2 ends with count 0 and all
                // three flags false.
                goods.setDiscountCount(0);
                goods.setUseDiscount(false);
                goods.setConditionGoods(false);
                goods.setDiscountGoods(false);
            }
        }
    }


    /**
     * 根据商品编码list删除商品信息
     * @param orderInfo
     * @param goodsNos
     */
    public static void removeGoodsByGoodsNoList(OrderInfo orderInfo, List<String> goodsNos) {
        // The discount details that name these goods are not touched here.
        Iterator<GoodsInfo> iterator = orderInfo.getGoodsInfoList().iterator();

        while (iterator.hasNext()) {
            if (goodsNos.contains(iterator.next().getGoodsNo())) {
                iterator.remove();
            }
        }
    }

    /**
     * 根据活动Id找到订单的一个优惠明细(活动优惠明细)里受益的商品列表
     *
     * @param orderInfo
     * @return
     */
    public static List<GoodsInfo> findDiscountGoodsByCampaignId(OrderInfo orderInfo, long campaignId) {
        List<AbstractDiscountDetail> details = orderInfo.getDiscountDetails();
        List<GoodsInfo> orderGoodsInfoList = orderInfo.getGoodsInfoList();
        // With no details or no goods nothing can match, so an empty immutable list is returned
        // and callers must not add to it.
        if (CollectionUtils.isEmpty(details) || CollectionUtils.isEmpty(orderGoodsInfoList)) {
            return Collections.emptyList();
        }
        Set<String> discountGoodsNoSet = new HashSet<>();
        for (AbstractDiscountDetail discountDetail : details) {
            // A CommonDiscountDetail keeps its campaign id on its promotion's activity, while
            // older campaign details expose getCampaignId directly; details of any other kind are
            // ignored.
            if (discountDetail instanceof CommonDiscountDetail) {
                if (campaignId == ((CommonDiscountDetail) discountDetail).getPromotion().getActivity().getId()) {
                    // Goods numbers from every matching detail are merged, so a campaign applied
                    // twice gives the union; details listing [A,B] and [B,C] give {A,B,C}.
                    discountGoodsNoSet.addAll(discountDetail.getDiscountGoodsNoList());
                }
            } else if ((discountDetail instanceof AbstractCampaignDetail)) {
                AbstractCampaignDetail detail = (AbstractCampaignDetail) discountDetail;
                if (detail.getCampaignId() == campaignId) {
                    discountGoodsNoSet.addAll(discountDetail.getDiscountGoodsNoList());
                }
            }

        }
        List<GoodsInfo> returnList = Lists.newArrayList();
        for (GoodsInfo goodsInfo : orderGoodsInfoList) {
            if (discountGoodsNoSet.contains(goodsInfo.getGoodsNo())) {
                returnList.add(goodsInfo);
            }
        }
        return returnList;
    }

    /**
     * 根据活动ID获取discountDetail
     * @param orderInfo
     * @param campaignId
     * @return
     */
    public static AbstractDiscountDetail getDetailByCampaignId(OrderInfo orderInfo, long campaignId) {
        // Returns the first matching detail in list order, or null when the list is empty or
        // nothing matches.
        List<AbstractDiscountDetail> details = orderInfo.getDiscountDetails();
        if (CollectionUtils.isEmpty(details)) {
            return null;
        }
        for (AbstractDiscountDetail discountDetail : details) {
            if (discountDetail instanceof CommonDiscountDetail) {
                CommonDiscountDetail commonDetail = (CommonDiscountDetail) discountDetail;
                // Common details whose sub type code maps to no CampaignType are passed over
                // before the id check, so this branch returns only details of a known campaign
                // type.
                if (CampaignType.valueOf(commonDetail.getPromotion().getActivity().getPromotionSubTypeCode()) == null) {
                    continue;
                }

                if (commonDetail.getPromotion().getActivity().getId() == campaignId) {
                    return commonDetail;
                }
            } else if ((discountDetail instanceof AbstractCampaignDetail)) {
                AbstractCampaignDetail detail = (AbstractCampaignDetail) discountDetail;
                if (detail.getCampaignId() == campaignId) {
                    return detail;
                }
            }
        }
        return null;
    }

    /**
     * Collects goods numbers tied to goods coupons. A common detail adds both its condition goods
     * and its discount goods. Any other GOODS_COUPON detail is cast to CouponDetail and adds only
     * its goods-coupon discount goods, so a different type there throws ClassCastException.
     */
    public static Set<String> getGoodsCouponRelatedGoodsNo(OrderInfo orderInfo) {
        List<AbstractDiscountDetail> details = orderInfo.getDiscountDetails();
        if (CollectionUtils.isEmpty(details)) {
            return Collections.emptySet();
        }
        Set<String> relatedGoodsNo = Sets.newHashSet();
        for (AbstractDiscountDetail detail : details) {
            if (detail.getGlobalDiscountType() == GlobalDiscountType.GOODS_COUPON) {
                if (detail instanceof CommonDiscountDetail) {
                    CommonDiscountDetail commonDiscountDetail = (CommonDiscountDetail) detail;
                    relatedGoodsNo.addAll(commonDiscountDetail.getConditionGoodsNoList());
                    relatedGoodsNo.addAll(commonDiscountDetail.getDiscountGoodsNoList());
                } else {
                    CouponDetail couponDetail = (CouponDetail) detail;
                    relatedGoodsNo.addAll(couponDetail.getGoodsCouponDiscountGoodsNoList());
                }
            }
        }
        return relatedGoodsNo;
    }

    /**
     * Uses the same two passes as findDiscountGoodsByCampaignId but selects details by global
     * discount type; an empty type set matches nothing.
     */
    public static List<GoodsInfo> findDiscountGoodsByDiscountType(OrderInfo orderInfo, Set<GlobalDiscountType> globalDiscountTypes) {
        List<AbstractDiscountDetail> details = orderInfo.getDiscountDetails();
        List<GoodsInfo> orderGoodsInfoList = orderInfo.getGoodsInfoList();
        if (CollectionUtils.isEmpty(details) || CollectionUtils.isEmpty(orderGoodsInfoList)) {
            return Collections.emptyList();
        }
        Set<String> discountGoodsNoSet = new HashSet<>();
        for (AbstractDiscountDetail discountDetail : details) {
            if (globalDiscountTypes.contains(discountDetail.getGlobalDiscountType())) {
                discountGoodsNoSet.addAll(discountDetail.getDiscountGoodsNoList());
            }

        }
        List<GoodsInfo> returnList = Lists.newArrayList();
        for (GoodsInfo goodsInfo : orderGoodsInfoList) {
            if (discountGoodsNoSet.contains(goodsInfo.getGoodsNo())) {
                returnList.add(goodsInfo);
            }
        }
        return returnList;
    }

    /**
     * 统计指定模板的券和商家指定的商品券
     *
     * @param discountDetails
     * @param templateId
     * @return
     */
    public static int countCouponByTemplateNew(List<AbstractDiscountDetail> discountDetails, Long templateId) {
        if (CollectionUtils.isEmpty(discountDetails)){
            return 0;
        }
        int count = 0;
        for (AbstractDiscountDetail discountDetail : discountDetails) {
            // Null entries are skipped instead of failing the count.
            if (discountDetail == null) {
                continue;
            }

            // A CouponDetail matches on its coupon info's template id. A CommonDiscountDetail
            // counts only when isCouponDiscountFlow is true and its activity's template id equals
            // templateId. With template 7, two CouponDetails of template 7 plus coupon-flow common
            // details of templates 7 and 8 give 3.
            boolean isCouponDetail = (discountDetail instanceof CouponDetail);
            if (isCouponDetail || (discountDetail instanceof CommonDiscountDetail)) {

                if (isCouponDetail) {
                    CouponDetail couponDetail = (CouponDetail) discountDetail;
                    if (couponDetail.getCouponInfo().getTemplateId().equals(templateId)) {
                        count++;
                    }
                } else {
                    CommonDiscountDetail commonDetail = (CommonDiscountDetail) discountDetail;
                    if (commonDetail.isCouponDiscountFlow()) {
                        CouponActivity couponActivity = (CouponActivity)commonDetail.getPromotion().getActivity();
                        // A null activity is skipped. Because templateId.longValue() is called, a
                        // null templateId throws NullPointerException once a coupon-flow common
                        // detail is reached.
                        if (couponActivity == null ||  couponActivity.getTemplateId() != templateId.longValue()) {
                            continue;
                        }
                        count++;
                    }

                }
            }
        }
        return count;
    }

}
