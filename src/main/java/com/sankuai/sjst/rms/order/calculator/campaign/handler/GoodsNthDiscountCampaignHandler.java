/*
 * Works out a goods campaign in which every thresholdCount - 1 condition items earn one discounted
 * item, then writes the outcome back into the order. buildDiscountDetail takes the match result
 * and the requested discount goods and decides condition and discount quantities, either per SKU
 * or pooled across all goods depending on getSameGoodsDiscount. It then splits order goods lines
 * that are only partly discounted and passes the new counts to buildGoodsNthDiscountDetail. That
 * method edits the order goods list, appends the split lines and mirrors member-price discounts
 * onto them. doReplace recomputes quantities for an existing detail without splitting anything,
 * and buildSimpleDetail is the quantity rule both paths share.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品第n件活动Handler
 */
public class GoodsNthDiscountCampaignHandler extends AbstractCampaignHandler {

    /**
     * Nothing is prepared before handling; the hook is left empty for this campaign.
     */
    @Override
    protected void preHandle(Order order, AbstractCampaignDetail abstractCampaignDetail) {
    }

    @Override
    protected String preApply(CampaignApplyParam param) {
        // Delegates to the inherited helper before applying and passes its String result through
        // unchanged.
        return doRemoveSameDetailBeforeApply(param);
    }

    /**
     * Builds the campaign detail and the goods split needed to apply it, returning null when no
     * quantity can be discounted. Order goods are edited in place further down, so the order
     * should be treated as changed once a non-null result comes back.
     */
    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam param) {
        GoodsNthDiscountMatchResult matchResult = (GoodsNthDiscountMatchResult) param.getMatchResult();
        GoodsNthDiscountCampaign campaign = matchResult.getCampaign();
        // Requested discount goods are turned into detail beans; an empty result selects the
        // fallback branch below.
        List<GoodsDetailBean> freeGoodsList = OrderGoodsUtils.convertGoods2Detail(buildMainDiscountGoodsList(param.getDiscountGoodsList()));
        Order order = param.getOrder();
        // This is the same list later handed to buildGoodsNthDiscountDetail, which rewrites counts
        // on it and appends split lines to it.
        List<OrderGoods> orderGoodsList = order.getGoods();

        List<GoodsDetailBean> mainGoodsList = Lists.newArrayList();
        // With no requested discount goods, the match result's condition and discount lists are
        // used as they are, with no threshold check through buildSimpleDetail.
        if (CollectionUtils.isEmpty(freeGoodsList)) {
            //当抵扣商品是空的时候，说明就是要直接拆所有的相关商品
            mainGoodsList = matchResult.getConditionGoodsList();
            freeGoodsList = matchResult.getDiscountGoodsList();
        } else {
            // 只调整relatedGoodsList中的数量
            List<GoodsDetailBean> adjustedRelatedGoodsList = adjustRelatedGoodsCountByOrderGoods(matchResult.getRelatedGoodsList(), orderGoodsList);
            // getSameGoodsDiscount chooses between a threshold each SKU must reach on its own and
            // one threshold over all goods pooled together.
            if (campaign.getSameGoodsDiscount()) {
                //按照同种商品处理，需要按商品分组后再获取条件商品及抵扣商品，并构建当前不同商品的活动detail
                Map<Long, List<GoodsDetailBean>> goodsId2FreeGoodsDetailGroup = mapGoodsBySkuId(orderGoodsList, freeGoodsList);
                Map<Long, List<GoodsDetailBean>> goodsId2RelatedGoodsDetailGroup = mapGoodsBySkuId(orderGoodsList, adjustedRelatedGoodsList);
                List<GoodsDetailBean> keptFreeGoodsList = Lists.newArrayList();
                for (Map.Entry<Long, List<GoodsDetailBean>> longListEntry : goodsId2FreeGoodsDetailGroup.entrySet()) {
                    Long goodsId = longListEntry.getKey();
                    List<GoodsDetailBean> freeGoodsDetailList = longListEntry.getValue();
                    // A SKU's condition quantity is its related quantity minus what it already has
                    // marked for discount, so one item is never counted in both roles.
                    List<GoodsDetailBean> conditionGoodsDetailList = getConditionGoodsByRelatedAndDiscountGoods(
                            goodsId2RelatedGoodsDetailGroup.get(goodsId), freeGoodsDetailList);
                    GoodsNthDiscountCampaignDetail detail = buildSimpleDetail(order, conditionGoodsDetailList, freeGoodsDetailList, campaign.getThresholdCount());
                    // A SKU below the threshold is skipped and its free goods are not kept, so
                    // they drop out of the discount list entirely.
                    if (detail == null) {
                        continue;
                    }
                    mainGoodsList.addAll(detail.getMainGoodsList());
                    // The SKU's full requested free quantity is kept, not the capped list in the
                    // computed detail; only the main goods come from that detail.
                    keptFreeGoodsList.addAll(freeGoodsDetailList);
                }
                freeGoodsList = keptFreeGoodsList;
                // No SKU reaching the threshold voids the build, as in combined mode.
                if (keptFreeGoodsList.isEmpty()) {
                    return null;
                }
            } else {
                // Pooled mode checks the threshold once, using all adjusted related goods minus
                // the requested free quantities as the condition.
                GoodsNthDiscountCampaignDetail goodsNthDiscountCampaignDetail = buildSimpleDetail(order, getConditionGoodsByRelatedAndDiscountGoods(adjustedRelatedGoodsList, freeGoodsList), freeGoodsList, campaign.getThresholdCount());
                if (goodsNthDiscountCampaignDetail == null) {
                    return null;
                }
                // Only main goods are taken from the computed detail; freeGoodsList keeps the
                // requested quantities.
                mainGoodsList = goodsNthDiscountCampaignDetail.getMainGoodsList();
            }
        }

        // From here on only goods numbers matter; one number can appear in both lists when a
        // single order line serves as condition and discount at once.
        List<String> conditionGoodsNoList = OrderGoodsUtils.listGoodsNoOfGoodsBeanList(mainGoodsList);
        List<String> discountGoodsNoList = OrderGoodsUtils.listGoodsNoOfGoodsBeanList(freeGoodsList);

        // Numbers found in only one list are passed on to keep their full line count; numbers
        // found in both are reached through the split results instead.
        List<String> theExtraConditionGoodsNoList = Lists.newArrayList();
        List<String> theExtraDiscountGoodsNoList = Lists.newArrayList();

        // 处理多出来的商品(条件商品和抵扣商品中的商品，不一定同时存在)
        for (String conditionGoodsNo : conditionGoodsNoList) {
            if (!discountGoodsNoList.contains(conditionGoodsNo)) {
                theExtraConditionGoodsNoList.add(conditionGoodsNo);
            }
        }
        for (String discountGoodsNo : discountGoodsNoList) {
            if (!conditionGoodsNoList.contains(discountGoodsNo)) {
                theExtraDiscountGoodsNoList.add(discountGoodsNo);
            }
        }

        // Lines in both roles must be split so the discounted part gets its own line, while
        // discount-only lines are split only when the order line holds more than the discounted
        // quantity.
        List<GoodsDetailBean> needSplitDiscountGoodsFromCondition = getNeedSplitDiscountGoodsFromCondition(mainGoodsList, freeGoodsList);
        List<GoodsDetailBean> needSplitDiscountGoodsFromNormal = getNeedSplitDiscountGoodsFromNormal(mainGoodsList, freeGoodsList, orderGoodsList);

        // Both splits read order.getGoods() before any count is rewritten; their remaining lists
        // hold the counts that buildGoodsNthDiscountDetail later copies onto the original lines.
        GoodsSplitResult conditionGoodsSplitResult =
                OrderGoodsUtils.splitGoods(order.getGoods(), OrderGoodsUtils.convertGoodsOperateParam(needSplitDiscountGoodsFromCondition), false);
        GoodsSplitResult discountGoodsSplitResult =
                OrderGoodsUtils.splitGoods(order.getGoods(), OrderGoodsUtils.convertGoodsOperateParam(needSplitDiscountGoodsFromNormal), false);

        // The one-role lists are passed in as the condition and discount number lists, which is
        // why only those lines keep their whole count there.
        GoodsNthDiscountCampaignDetail detail = buildGoodsNthDiscountDetail(campaign, order, orderGoodsList, theExtraConditionGoodsNoList, theExtraDiscountGoodsNoList, conditionGoodsSplitResult, discountGoodsSplitResult);
        // The returned split result merges both splits so the caller sees every new line and every
        // origin-to-split mapping together.
        return new DiscountBuildResult(detail, mergeSplitResult(conditionGoodsSplitResult, discountGoodsSplitResult));
    }

    /**
     * 构建商品第n件活动
     *
     * @param campaign     活动
     * @param order        订单
     * @param orderGoodsList 全部订单商品
     * @param conditionGoodsNoList      条件商品
     * @param discountGoodsNoList      抵扣商品
     * @return 商品第n件活动
     */
    private GoodsNthDiscountCampaignDetail buildGoodsNthDiscountDetail(GoodsNthDiscountCampaign campaign, Order order, List<OrderGoods> orderGoodsList, List<String> conditionGoodsNoList, List<String> discountGoodsNoList, GoodsSplitResult conditionGoodsSplitResult, GoodsSplitResult normalGoodsSplitResult) {
        // A goods number found in either map means that original line was split and must take over
        // the remaining count.
        Map<String, OrderGoods> conditionRemainingGoodsMap = OrderGoodsUtils.mapGoodsByNo(conditionGoodsSplitResult.getRemainingGoodsList());
        Map<String, OrderGoods> normalRemainingGoodsMap = OrderGoodsUtils.mapGoodsByNo(normalGoodsSplitResult.getRemainingGoodsList());

        // 遍历原订单商品，开始构建活动，多出来的商品不是活动一部分，不纳入活动的主商品和抵扣商品
        List<GoodsDetailBean> mainGoodsList = Lists.newArrayList();
        List<GoodsDetailBean> discountGoodsList = Lists.newArrayList();
        // Each original line falls into one case, checked in this order: condition-only (whole
        // count is main goods), discount-only and not split (whole count discounted), split on the
        // condition side (remaining count is main goods), or split on the discount side (remaining
        // count stays outside the campaign).
        for (OrderGoods goods : orderGoodsList) {
            String goodsNo = goods.getNo();
            if (conditionGoodsNoList.contains(goodsNo)) {
                // 是条件商品
                mainGoodsList.add(new GoodsDetailBean(goodsNo, goods.getCount()));
                continue;
            }
            if (discountGoodsNoList.contains(goodsNo) && !normalRemainingGoodsMap.containsKey(goodsNo)) {
                // 是抵扣商品，并且没有因为占用拆分商品到条件商品，那么商品商品全部数量都是抵扣，主商品拆出来的数量可能用来凑条件商品，如果全部拆分掉，则需要走下面的逻辑设置抵扣商品为0
                // 因为拆分时，拆分条件商品拆的是相关商品，拆分抵扣商品拆的是抵扣商品
                discountGoodsList.add(new GoodsDetailBean(goodsNo, goods.getCount()));
                continue;
            }

            // 遍历保存剩余的订单商品，设置条件商品数量
            OrderGoods remainConditionGoods = conditionRemainingGoodsMap.get(goodsNo);
            // For example, if a line of 3 serving both roles is left with a remaining count of 2
            // by the condition split, the line becomes 2 and counts as main goods, while its split
            // piece is handled below.
            if (remainConditionGoods != null) {
                goods.setSpuCount(remainConditionGoods.getSpuCount());
                goods.setCount(remainConditionGoods.getCount());
                // Only a normal line, or a box that is its own parent, joins the main goods; other
                // line types get the new count but are left out of the list.
                if(isNormalMainGoods(goods)){
                    // 不能直接用指定主商品商品数量加上去，当有条件商品是抵扣商品时，条件主商品数量不能将全部指定主商品数量加上去，只能加上应该参与计算的，将全部指定主商品数量都算入条件不合理
                    mainGoodsList.add(new GoodsDetailBean(goodsNo, goods.getCount()));
                }
                continue;
            }
            // 设置抵扣商品数量
            OrderGoods remainDiscountGoods = normalRemainingGoodsMap.get(goodsNo);
            // The remainder of a discount-side split is added to neither list, so it stays on the
            // order without the campaign discount.
            if (remainDiscountGoods != null) {
                goods.setSpuCount(remainDiscountGoods.getSpuCount());
                goods.setCount(remainDiscountGoods.getCount());
            }
        }

        // 将拆分的商品添加到商品列表中
        List<OrderGoods> splitGoodsList = Lists.newArrayList();
        // Split pieces from both splits are appended to orderGoodsList, and each one passing
        // isNormalMainGoods becomes discount goods at its split count.
        splitGoodsList.addAll(conditionGoodsSplitResult.getSplitGoodsList());
        splitGoodsList.addAll(normalGoodsSplitResult.getSplitGoodsList());
        for (OrderGoods orderGoods : splitGoodsList) {
            orderGoodsList.add(orderGoods);
            if(isNormalMainGoods(orderGoods)){
                discountGoodsList.add(new GoodsDetailBean(orderGoods.getNo(), orderGoods.getCount()));
            }
        }

        // 更改原来的数据基于商品的会员价和折扣，对多出来的商品进行处理活动商品和设置新的会员价，保证数据的准确性
        Map<String,String> goodsNoMap=new HashMap<>();
        // The member-price step runs after the split lines are appended to orderGoodsList, which
        // came from order.getGoods(), the list that step reads split lines from.
        goodsNoMap.putAll(conditionGoodsSplitResult.getOriginSplitGoodsNoMap());
        // Maps each original goods number to the number of its split line; if both splits name the
        // same origin, the discount-side entry overwrites the condition-side one.
        goodsNoMap.putAll(normalGoodsSplitResult.getOriginSplitGoodsNoMap());
        // 处理跟随商品会员价
        handleMemberPriceForSplitGoods(order, goodsNoMap);

        // 构建活动detail
        GoodsNthDiscountCampaignDetail detail = new GoodsNthDiscountCampaignDetail();
        detail.setCampaign(campaign);
        detail.setMainGoodsList(mainGoodsList);
        detail.setDiscountGoodsList(discountGoodsList);
        // The discount count is the sum over discountGoodsList, covering both unsplit
        // discount-only lines and normal split pieces.
        detail.setDiscountCount(OrderGoodsUtils.sumGoodsCount(discountGoodsList));
        detail.setCampaignType(CampaignType.GOODS_NTH_DISCOUNT.getValue());
        detail.setCampaignId(campaign.getCampaignId());
        detail.setDiscountName(campaign.getTitle());
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        return detail;
    }

    /**
     * 合并拆分结果
     *
     * @param conditionGoodsSplitResult 条件商品拆分结果
     * @param discountGoodsSplitResult    抵扣商品拆分结果
     * @return 合并后的拆分结果
     */
    private GoodsSplitResult mergeSplitResult(GoodsSplitResult conditionGoodsSplitResult, GoodsSplitResult discountGoodsSplitResult) {
        // Concatenates the lists and unions the maps; empty parts add nothing, and on duplicate
        // keys the discount-side entry wins.
        GoodsSplitResult mergeGoodsSplitResult = new GoodsSplitResult();
        mergeGoodsSplitResult.setSplitGoodsList(mergeOrderGoods(conditionGoodsSplitResult.getSplitGoodsList(), discountGoodsSplitResult.getSplitGoodsList()));
        mergeGoodsSplitResult.setRemainingGoodsList(mergeOrderGoods(conditionGoodsSplitResult.getRemainingGoodsList(), discountGoodsSplitResult.getRemainingGoodsList()));
        mergeGoodsSplitResult.setOriginSplitGoodsMap(mergeGoodsMap(conditionGoodsSplitResult.getOriginSplitGoodsMap(), discountGoodsSplitResult.getOriginSplitGoodsMap()));
        mergeGoodsSplitResult.setOriginSplitGoodsNoMap(mergeGoodsNoMap(conditionGoodsSplitResult.getOriginSplitGoodsNoMap(), discountGoodsSplitResult.getOriginSplitGoodsNoMap()));
        return mergeGoodsSplitResult;
    }

    
    /**
     * Unions two origin-to-split number maps into a new map; empty inputs add nothing, and the
     * second map overrides the first on equal keys.
     */
    private Map<String, String> mergeGoodsNoMap(Map<String, String> originSplitGoodsMap1, Map<String, String> originSplitGoodsMap2) {
        Map<String, String> originSplitGoodsNoMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(originSplitGoodsMap1)) {
            originSplitGoodsNoMap.putAll(originSplitGoodsMap1);
        }
        if (CollectionUtils.isNotEmpty(originSplitGoodsMap2)) {
            originSplitGoodsNoMap.putAll(originSplitGoodsMap2);
        }
        return originSplitGoodsNoMap;
    }

    /**
     * 合并Map<String, OrderGoods>
      * @param originSplitGoodsMap1
     * @param originSplitGoodsMap2
     * @return 合并后的Map<String, OrderGoods>
     */
    private Map<String,OrderGoods> mergeGoodsMap (Map<String,OrderGoods> originSplitGoodsMap1,Map<String,OrderGoods> originSplitGoodsMap2) {
        // Same union rule as mergeGoodsNoMap, applied to the maps of origin-to-split goods
        // objects.
        Map<String,OrderGoods> originSplitGoodsMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(originSplitGoodsMap1)) {
            originSplitGoodsMap.putAll(originSplitGoodsMap1);
        }
        if (CollectionUtils.isNotEmpty(originSplitGoodsMap2)) {
            originSplitGoodsMap.putAll(originSplitGoodsMap2);
        }
        return originSplitGoodsMap;
    }

    /**
     * 合并OrderGoods列表
     *
     * @param splitGoodsList1
     * @param splitGoodsList2
     * @return 合并后的OrderGoods列表
     */
    private List<OrderGoods> mergeOrderGoods (List<OrderGoods> splitGoodsList1,List<OrderGoods> splitGoodsList2) {
        // Returns a new list with the first list's items ahead of the second's; empty inputs add
        // nothing.
        List<OrderGoods> splitGoodsList = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(splitGoodsList1)) {
            splitGoodsList.addAll(splitGoodsList1);
        }
        if (CollectionUtils.isNotEmpty(splitGoodsList2)) {
            splitGoodsList.addAll(splitGoodsList2);
        }
        return splitGoodsList;
    }

    /**
     * 判断商品是否为普通主商品
     *
     * @param orderGoods 商品
     * @return 是否为普通主商品
     */
    private boolean isNormalMainGoods(OrderGoods orderGoods){
        // True for a NORMAL line, or for a BOX line whose number equals its parent number; every
        // other type, including a box belonging to another line, is false.
        return ObjectsUtil.safeEquals(GoodsTypeEnum.NORMAL.getType(), orderGoods.getType()) || (ObjectsUtil.safeEquals(GoodsTypeEnum.BOX.getType(), orderGoods.getType()) && ObjectsUtil.safeEquals(orderGoods.getNo(), orderGoods.getParentNo()));
    }


    /**
     * 根据订单商品调整相关商品列表的数量，取订单商品中和相关商品列表中较小的数量
     *
     * @param relatedGoodsList 相关商品列表
     * @param orderGoodsList   订单商品列表
     * @return 调整后的商品列表
     */
    private List<GoodsDetailBean> adjustRelatedGoodsCountByOrderGoods(List<GoodsDetailBean> relatedGoodsList, List<OrderGoods> orderGoodsList) {
        // Caps each related quantity at its order line's count, e.g. related 3 against a line of 2
        // gives 2, and drops related goods with no order line. An empty input on either side
        // yields an empty list rather than null.
        if(CollectionUtils.isEmpty(relatedGoodsList) || CollectionUtils.isEmpty(orderGoodsList)) {
            return Collections.emptyList();
        }
        // 将订单商品转换为Map，方便根据商品编号查找
        Map<String, OrderGoods> orderGoodsMap = OrderGoodsUtils.mapGoodsByNo(orderGoodsList);

        // 遍历相关商品列表，调整数量
        List<GoodsDetailBean> adjustedGoodsList = Lists.newArrayList();
        // Each kept item becomes a fresh bean holding only the goods number and capped count, so
        // the match result's beans are not altered.
        for (GoodsDetailBean goodsDetailBean : relatedGoodsList) {
            String goodsNo = goodsDetailBean.getGoodsNo();
            OrderGoods orderGoods = orderGoodsMap.get(goodsNo);

            //下单商品不包含相关商品
            if (orderGoods == null) {
                continue;
            }

            // 取订单商品数量和相关商品数量中较小的值
            int adjustedCount = orderGoods.getCount() < goodsDetailBean.getDiscountCount()
                    ? orderGoods.getCount()
                    : goodsDetailBean.getDiscountCount();

            // 创建新的商品对象，只保留商品编号和调整后的数量
            adjustedGoodsList.add(new GoodsDetailBean(goodsNo, adjustedCount));
        }

        return adjustedGoodsList;
    }


    /**
     * 处理跟随商品会员价
     *
     * @param order 订单
     * @param originSplitGoodsNoMap 原始订单拆分商品Map
     */
    private void handleMemberPriceForSplitGoods(Order order, Map<String, String> originSplitGoodsNoMap){
        // Member-price discounts apply per line, so when a line is split, the original discount is
        // resized to the reduced count and a copy is added for the split line.
        if (CollectionUtils.isEmpty(originSplitGoodsNoMap)) {
            return;
        }
        List<OrderDiscount> discountList = order.getDiscounts();
        if(CollectionUtils.isEmpty(discountList)){
            return;
        }
        Map<String, OrderGoods> goodsNoMap = OrderGoodsUtils.mapGoodsByNo(order.getGoods());
        List<OrderDiscount> splitDiscountList = Lists.newArrayList();
        for (OrderDiscount discount : discountList) {
            // Only VIP-mode discounts of the member-price type are touched; all others are left as
            // they are.
            if(ObjectsUtil.safeEquals(discount.getMode(), DiscountMode.VIP.getValue()) && ObjectsUtil.safeEquals(discount.getType(), MemberDiscountType.MEMBER_PRICE.getValue())){
                MemberPriceDiscountDetail memberPriceDiscountDetail = (MemberPriceDiscountDetail)DiscountTransformUtils.transform(discount);
                String goodsNo = memberPriceDiscountDetail.getGoods().getGoodsNo();
                // Discounts on lines that were not split are skipped.
                if(!originSplitGoodsNoMap.containsKey(goodsNo)){
                    continue;
                }
                OrderGoods originGoods = goodsNoMap.get(goodsNo);
                if(originGoods != null){
                    // The original discount takes the line's post-split count and is written back
                    // as JSON, since the detail object alone is not stored on the discount.
                    memberPriceDiscountDetail.getGoods().setDiscountCount(originGoods.getCount());
                    discount.setDetail(GsonUtil.t2Json(memberPriceDiscountDetail));
                }
                String splitGoodsNo = originSplitGoodsNoMap.get(goodsNo);
                OrderGoods splitGoods = goodsNoMap.get(splitGoodsNo);
                if(splitGoods != null){
                    MemberPriceDiscountDetail newMember =
                            new MemberPriceDiscountDetail(new GoodsDetailBean(splitGoodsNo, splitGoods.getCount()));
                    newMember.setDiscountMode(DiscountMode.VIP.getValue());
                    newMember.setDiscountName(DiscountMode.VIP.getTitle());
                    newMember.setMemberDetailType(MemberDiscountType.MEMBER_PRICE.getValue());
                    // The copy keeps the original discount's other fields but takes the new
                    // detail's discount number, so the two stay distinct.
                    OrderDiscount copy = new OrderDiscount(discount);
                    copy.setDiscountNo(newMember.getDiscountNo());
                    copy.setDetail(GsonUtil.t2Json(newMember));
                    splitDiscountList.add(copy);
                }
            }
        }
        // Copies are gathered separately and appended after the loop, so the list being iterated
        // is not changed during iteration.
        order.getDiscounts().addAll(splitDiscountList);
    }

    /**
     * 获取条件商品及数量，需要去除掉已经是抵扣商品的数量
     *
     * @param relatedGoodsList 相关商品列表
     * @param discountGoodsList  已经是抵扣商品列表
     * @return 条件商品列表
     */
    private List<GoodsDetailBean> getConditionGoodsByRelatedAndDiscountGoods(List<GoodsDetailBean> relatedGoodsList, List<GoodsDetailBean> discountGoodsList) {
        // Per goods number, the condition count is the related count minus the discount count. For
        // example, related 5 with 2 discounted gives 3, while related 2 with 2 discounted gives 0
        // and is dropped. Goods absent from the discount list keep their full related count.
        Map<String, GoodsDetailBean> freeGoodsMap = OrderGoodsUtils.mapGoodsBeanByNo(discountGoodsList);
        List<GoodsDetailBean> conditionGoodsList = Lists.newArrayList();

        // 遍历相关商品列表
        for (GoodsDetailBean goodsDetailBean : relatedGoodsList) {
            String goodsNo = goodsDetailBean.getGoodsNo();
            GoodsDetailBean freeGoods = freeGoodsMap.get(goodsNo);

            if (freeGoods == null) {
                // 情况1：相关商品列表中的商品不在抵扣商品列表中，保留数量不变
                conditionGoodsList.add(new GoodsDetailBean(goodsNo, goodsDetailBean.getDiscountCount()));
            } else {
                // 情况2：相关商品列表中的商品在抵扣商品列表中，去除抵扣商品的数量
                // 不可折扣数量 = 相关商品数量 - 抵扣商品数量
                int conditionCount = goodsDetailBean.getDiscountCount() - freeGoods.getDiscountCount();

                // 只有当不可折扣数量大于0时才加入列表
                if (conditionCount > 0) {
                    conditionGoodsList.add(new GoodsDetailBean(goodsNo, conditionCount));
                }
            }
        }

        return conditionGoodsList;
    }

    /**
     * 获取需要拆分的抵扣商品
     *
     * @param conditionGoodsDetailList 条件商品列表
     * @param discountGoodsDetailList  抵扣商品列表
     * @return 需要拆分的抵扣商品列表
     */
    private List<GoodsDetailBean> getNeedSplitDiscountGoodsFromCondition(List<GoodsDetailBean> conditionGoodsDetailList, List<GoodsDetailBean> discountGoodsDetailList) {
        // Picks the discount goods whose number is also a condition goods number, meaning lines
        // serving both roles that must be split on the condition side.
        List<String> conditionGoodsNoList = OrderGoodsUtils.listGoodsNoOfGoodsBeanList(conditionGoodsDetailList);
        List<GoodsDetailBean> needSplitDiscountGoodsDetailList = Lists.newArrayList();
        for (GoodsDetailBean goodsDetailBean : discountGoodsDetailList) {
            if (conditionGoodsNoList.contains(goodsDetailBean.getGoodsNo())) {
                needSplitDiscountGoodsDetailList.add(goodsDetailBean);
            }
        }
        return needSplitDiscountGoodsDetailList;
    }

    /**
     * 获取需要拆分的抵扣商品
     *
     * @param conditionGoodsDetailList 条件商品列表
     * @param discountGoodsDetailList  抵扣商品列表
     * @param orderGoodsList           订单商品列表
     * @return 需要拆分的抵扣商品列表
     */
    private List<GoodsDetailBean> getNeedSplitDiscountGoodsFromNormal(List<GoodsDetailBean> conditionGoodsDetailList, List<GoodsDetailBean> discountGoodsDetailList, List<OrderGoods> orderGoodsList) {
        // Picks the discount goods outside the condition list whose order line holds more than the
        // discounted quantity. For example, a line of 4 with 1 discounted needs a split, while a
        // fully discounted line or one with no order line does not.
        List<String> conditionGoodsNoList = OrderGoodsUtils.listGoodsNoOfGoodsBeanList(conditionGoodsDetailList);
        Map<String, OrderGoods> goodsNoMap = OrderGoodsUtils.mapGoodsByNo(orderGoodsList);
        List<GoodsDetailBean> needSplitDiscountGoodsDetailList = Lists.newArrayList();
        for (GoodsDetailBean goodsDetailBean : discountGoodsDetailList) {
            // 如果是条件商品，不需要纳入非指定主商品拆分
            if (conditionGoodsNoList.contains(goodsDetailBean.getGoodsNo())){
                continue;
            }
            OrderGoods orderGoods = goodsNoMap.get(goodsDetailBean.getGoodsNo());
            // 情况1：这个商品不是条件商品，并且是抵扣商品，并且下单数量大于抵扣数量，那么需要拆分出这小部分商品
            if (orderGoods != null && goodsDetailBean.getDiscountCount() < orderGoods.getCount()) {
                needSplitDiscountGoodsDetailList.add(goodsDetailBean);
            }
            // 情况2：这个商品不是条件商品，并且不是抵扣商品，因为占用条件商品的拆分会处理
        }
        return needSplitDiscountGoodsDetailList;
    }

    /**
     * Recomputes an existing detail against a match result, returning null when the types do not
     * match or nothing reaches the threshold. Unlike buildDiscountDetail, it neither splits lines
     * nor changes order goods.
     */
    @Override
    protected AbstractDiscountDetail doReplace(Order order, AbstractCampaignMatchResult matchResult, AbstractCampaignDetail detail) {
        if(matchResult instanceof GoodsNthDiscountMatchResult && detail instanceof GoodsNthDiscountCampaignDetail){
            GoodsNthDiscountMatchResult goodsNthDiscountMatchResult = (GoodsNthDiscountMatchResult) matchResult;
            GoodsNthDiscountCampaignDetail goodsNthDiscountCampaignDetail = (GoodsNthDiscountCampaignDetail) detail;
            GoodsNthDiscountCampaign goodsNthDiscountCampaign = goodsNthDiscountMatchResult.getCampaign();
            Integer thresholdCount = goodsNthDiscountCampaign.getThresholdCount();

            List<GoodsDetailBean> freeGoodsDetailList = goodsNthDiscountCampaignDetail.getDiscountGoodsList();
            // Here any related goods whose number is already discounted are dropped as a whole,
            // instead of having the discounted quantity subtracted as
            // getConditionGoodsByRelatedAndDiscountGoods does.
            List<GoodsDetailBean> conditionGoodsList = getConditionGoodsList(goodsNthDiscountMatchResult.getRelatedGoodsList(), freeGoodsDetailList);
            //构建detail
            GoodsNthDiscountCampaignDetail newGoodsNthDiscountCampaignDetail = newDetail(goodsNthDiscountCampaignDetail);
            // The new detail starts with the old one's identity fields, empty lists and a count of
            // 0, so the per-SKU loop can add to it.
            if(goodsNthDiscountCampaign.getSameGoodsDiscount()){
                //同种商品按条件商品做一次活动
                Map<Long, List<GoodsDetailBean>> conditionGoodsGroup = mapGoodsBySkuId(order.getGoods(), conditionGoodsList);
                Map<Long, List<GoodsDetailBean>> freeGoodsGroup = mapGoodsBySkuId(order.getGoods(), freeGoodsDetailList);
                // Iterates condition groups, so a SKU that has free goods but no condition goods
                // earns nothing; each SKU that passes the threshold adds its count and goods to
                // the totals.
                for (Map.Entry<Long, List<GoodsDetailBean>> longListEntry : conditionGoodsGroup.entrySet()) {
                    Long key = longListEntry.getKey();
                    GoodsNthDiscountCampaignDetail simpleDetail = buildSimpleDetail(
                            order,
                            longListEntry.getValue(),
                            freeGoodsGroup.get(key), thresholdCount);
                    if (simpleDetail == null) {
                        continue;
                    }
                    newGoodsNthDiscountCampaignDetail.setDiscountCount(newGoodsNthDiscountCampaignDetail.getDiscountCount() + simpleDetail.getDiscountCount());
                    newGoodsNthDiscountCampaignDetail.getMainGoodsList().addAll(simpleDetail.getMainGoodsList());
                    newGoodsNthDiscountCampaignDetail.getDiscountGoodsList().addAll(simpleDetail.getDiscountGoodsList());
                }
            }else{
                GoodsNthDiscountCampaignDetail simpleDetail = buildSimpleDetail(
                        order,
                        conditionGoodsList,
                        freeGoodsDetailList,thresholdCount);
                if (simpleDetail != null) {
                    newGoodsNthDiscountCampaignDetail.setDiscountCount(simpleDetail.getDiscountCount());
                    newGoodsNthDiscountCampaignDetail.setMainGoodsList(simpleDetail.getMainGoodsList());
                    newGoodsNthDiscountCampaignDetail.setDiscountGoodsList(simpleDetail.getDiscountGoodsList());
                }
            }
            // A total of 0 means no SKU group, or the single pool, reached the threshold.
            if (newGoodsNthDiscountCampaignDetail.getDiscountCount() == 0) {
                return null;
            }
            return newGoodsNthDiscountCampaignDetail;
        }
       return null;
    }


    /**
     * Copies campaign, type, id, discount number, rank, name, mode, amount and time-check flag,
     * and resets both goods lists and the count.
     */
    private GoodsNthDiscountCampaignDetail newDetail(GoodsNthDiscountCampaignDetail detail) {
        GoodsNthDiscountCampaignDetail newGoodsNthDiscountCampaignDetail = new GoodsNthDiscountCampaignDetail();
        newGoodsNthDiscountCampaignDetail.setCampaign(detail.getCampaign());
        newGoodsNthDiscountCampaignDetail.setMainGoodsList(Lists.newArrayList());
        newGoodsNthDiscountCampaignDetail.setDiscountGoodsList(Lists.newArrayList());
        newGoodsNthDiscountCampaignDetail.setDiscountCount(0);
        newGoodsNthDiscountCampaignDetail.setCampaignType(detail.getCampaignType());
        newGoodsNthDiscountCampaignDetail.setCampaignId(detail.getCampaignId());
        newGoodsNthDiscountCampaignDetail.setDiscountNo(detail.getDiscountNo());
        newGoodsNthDiscountCampaignDetail.setRank(detail.getRank());
        newGoodsNthDiscountCampaignDetail.setDiscountName(detail.getDiscountName());
        newGoodsNthDiscountCampaignDetail.setDiscountMode(detail.getDiscountMode());
        newGoodsNthDiscountCampaignDetail.setDiscountAmount(detail.getDiscountAmount());
        newGoodsNthDiscountCampaignDetail.setNeedCheckTime(detail.isNeedCheckTime());
        return newGoodsNthDiscountCampaignDetail;
    }


    /**
     * Every thresholdCount - 1 condition items earn one discounted item, capped by the discount
     * quantity available. For example, thresholdCount 3 gives a divisor of 2, so 5 condition items
     * allow 2 discounts; if only 1 discount item exists that is capped to 1, and 2 condition items
     * are then used. Expects thresholdCount above 1, since thresholdCount - 1 is the divisor.
     */
    private GoodsNthDiscountCampaignDetail buildSimpleDetail(Order order, List<GoodsDetailBean> conditionGoodsList, List<GoodsDetailBean> discountGoodsList,int thresholdCount) {
        int conditionGoodsTotalCount = OrderGoodsUtils.sumGoodsCount(conditionGoodsList);
        int discountGoodsTotalCount = OrderGoodsUtils.sumGoodsCount(discountGoodsList);
        int count = thresholdCount - 1;
        int discountCount = conditionGoodsTotalCount / count;
        if (discountCount > discountGoodsTotalCount) {
            discountCount = discountGoodsTotalCount;
        }
        if (discountCount == 0) {
            return null;
        }
        List<GoodsDetailBean> newFreeGoodsBeanList = OrderGoodsUtils.getNewFreeGoodsBeanList(order, discountCount, discountGoodsList);
        List<GoodsDetailBean> newPopGoodsBeanList = getNewConditionGoodsBeanList(order, discountCount * count, conditionGoodsList);

        // If either helper returns nothing, the detail is void, and callers treat that the same as
        // falling below the threshold.
        if (CollectionUtils.isEmpty(newPopGoodsBeanList) || CollectionUtils.isEmpty(newFreeGoodsBeanList)) {
            return null;
        }
        GoodsNthDiscountCampaignDetail simpleDetail = new GoodsNthDiscountCampaignDetail();
        simpleDetail.setDiscountCount(discountCount);
        simpleDetail.setMainGoodsList(newPopGoodsBeanList);
        simpleDetail.setDiscountGoodsList(newFreeGoodsBeanList);
        return simpleDetail;
    }

    /**
     * 根据商品分组
     * @param orderGoodsList
     * @param goodsDetailBeanList
     * @return
     */
    private Map<Long, List<GoodsDetailBean>> mapGoodsBySkuId(List<OrderGoods> orderGoodsList, List<GoodsDetailBean> goodsDetailBeanList) {
        // Groups beans by the skuId of the order line with the same goods number, dropping beans
        // that have no such line. Beans keep their input order within a group, but the HashMap
        // gives no order across groups.
        Map<String, OrderGoods> goodsNoMap = OrderGoodsUtils.mapGoodsByNo(orderGoodsList);
        Map<Long, List<GoodsDetailBean>> group = Maps.newHashMap();
        for (GoodsDetailBean goodsDetailBean : goodsDetailBeanList) {
            OrderGoods orderGoods = goodsNoMap.get(goodsDetailBean.getGoodsNo());
            if (orderGoods == null) {
                continue;
            }
            long skuId = orderGoods.getSkuId();
            if (group.containsKey(skuId)) {
                group.get(skuId).add(goodsDetailBean);
                continue;
            }
            group.put(skuId, Lists.newArrayList(goodsDetailBean));
        }
        return group;
    }

    /**
     * Keeps the related goods whose number is not among the free goods, copying each into a new
     * bean with its full count.
     */
    private List<GoodsDetailBean>  getConditionGoodsList(List<GoodsDetailBean> relatedGoodsList, List<GoodsDetailBean> freeGoodsDetailList) {
        List<GoodsDetailBean> conditionGoodsList=Lists.newArrayList();
        List<String> freeGoodsNoList = GoodsUtil.getGoodsNo(freeGoodsDetailList);
        for (GoodsDetailBean goodsDetailBean : relatedGoodsList) {
            if (freeGoodsNoList.contains(goodsDetailBean.getGoodsNo())) {
                continue;
            }
            conditionGoodsList.add(new GoodsDetailBean(goodsDetailBean.getGoodsNo(),goodsDetailBean.getDiscountCount()));
        }
        return conditionGoodsList;
    }
}
