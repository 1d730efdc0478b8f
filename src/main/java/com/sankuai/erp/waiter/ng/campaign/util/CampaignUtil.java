/*
 * Collects marketing campaigns for a dish or an order and turns the promotion engine's results
 * into order and display data. Store configuration (AvailableStoreCampaignsTO) is turned into
 * engine campaigns through CampaignConverter and kept only inside their time windows. The order is
 * recalculated by OrderDishUtils and matched by DiscountCalculator. Each result is re-run by
 * rematchResult, paired with an existing OrderDiscount or one built by CampaignDiscountBuilder,
 * and then sorted. Discount identity throughout comes from parseCampaignId on the JSON detail
 * string. Most matching runs on order.deepCopy() or ObjectConverter.convert(order), while
 * refreshOrderGoods, mergeDiscounts and addDiscountIfAbsent change the order or list they are
 * given.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import android.text.TextUtils;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsAdditionMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsBuyFreeMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsSpecialMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullAdditionMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullFreeMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullReduceMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderMultiDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.GoodsDiscountElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.GoodsSpecialElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storebusiness.AvailableStoreCampaignsTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 营销活动工具类
 */
public final class CampaignUtil {
    private static final String logTag = "CampaignUtil";

    public CampaignUtil() {

    }

    /**
     * Matches one campaign against the order exactly as passed, at the current server time. Unlike
     * matchAndLogCampaigns, it does not run OrderDishUtils.calculateOrder first, so the caller
     * decides whether the order is already calculated.
     */
    public static MatchCampaignResult matchSingleCampaign(Order order, AbstractCampaign campaign) {
        List<AbstractCampaign> abstractCampaigns = new ArrayList<>();
        abstractCampaigns.add(campaign);
        Date currentTime = new Date(ServerTimeUtils.currentTimeMillis());
        return DiscountCalculator.getInstance().matchCampaign(order, abstractCampaigns, currentTime);
    }

    /**
     * 判断是否含有特价活动
     *
     * @param abstractCampaigns 营销活动集合
     */
    public static boolean containsSpecialCampaign(List<AbstractCampaign> abstractCampaigns) {
        // An empty list means there is no special-price campaign to find.
        if (CollectionUtils2.isEmpty(abstractCampaigns)) {
            return false;
        }
        for (AbstractCampaign campaign : abstractCampaigns) {
            if (GoodsSpecialCampaign.class.isInstance(campaign)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 找到特价活动
     */
    public static GoodsSpecialCampaign findSpecialCampaign(List<AbstractCampaign> abstractCampaigns) {
        if (CollectionUtils2.isEmpty(abstractCampaigns)) {
            return null;
        }
        for (AbstractCampaign campaign : abstractCampaigns) {
            // Returns the first GoodsSpecialCampaign in list order; any later ones are ignored.
            if (GoodsSpecialCampaign.class.isInstance(campaign)) {
                return GoodsSpecialCampaign.class.cast(campaign);
            }
        }
        return null;
    }

    /**
     * 筛选菜品符合条件的营销活动
     */
    public static List<AbstractCampaign> getAvailableCampaigns(OrderDishBean orderDish, AvailableStoreCampaignsTO availableStoreCampaigns) {
        // This list is shared by every add* helper across all stores in the loop below. Because of
        // that, the type checks inside the helpers also stop a second store from adding a campaign
        // of the same type.
        List<AbstractCampaign> availableCampaigns = new ArrayList<>();
        if (orderDish == null || CollectionUtils.isEmpty(availableStoreCampaigns.campaignList)) {
            return CollectionUtils2.newArrayList();
        }
        
        // A combo (PosComboV1TO) passes this outer test but not the inner SPU test, so it falls
        // through and returns the empty availableCampaigns list. Any other extra type returns a
        // new empty list.
        if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra) || PosComboV1TO.class.isInstance(orderDish.extra)) {
            if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
                PosGoodsSpuV1TO posGoodsSpuV1TO = PosGoodsSpuV1TO.class.cast(orderDish.extra);
                //如果为改价商品、时价商品或者无效商品则返回空
                if (posGoodsSpuV1TO.getPriceChangeSupport() == 1 || posGoodsSpuV1TO.showLimit==true ||posGoodsSpuV1TO.status ==2) {
                    return CollectionUtils2.newArrayList();
                }

                for (StoreCampaignTO store : availableStoreCampaigns.campaignList) {
                    // The goods discount is added before the weighed-dish check, so weighed SPUs
                    // can still receive a per-item discount. The special-price, buy-free, Nth-item
                    // and buy-addition helpers run only for dishes that are not weighed.
                    addGoodsDiscountCampaign(store, posGoodsSpuV1TO, availableCampaigns);
                    //称重商品跳过其余活动
                    if (OrderDishUtils.isWeighed(orderDish)) {
                        continue;
                    }
                    addSpecialCampaign(store, posGoodsSpuV1TO, availableCampaigns);
                    addBuyFreeCampaign(store, posGoodsSpuV1TO, availableCampaigns);
                    addNthDiscountCampaign(store, posGoodsSpuV1TO, availableCampaigns);
                    addBuyAdditionCampaign(store, posGoodsSpuV1TO, availableCampaigns);
                }
            }
            return availableCampaigns;
        }
        return CollectionUtils2.newArrayList();
    }

    /**
     * Adds at most one special-price campaign in total. Once any campaign of type
     * GOODS_SPECIAL_PRICE is in the list, every later rule and SKU is skipped.
     */
    private static void addSpecialCampaign(StoreCampaignTO store, PosGoodsSpuV1TO spu, List<AbstractCampaign> campaigns) {
        //特价
        if (store.goodsSpecialRule == null || CollectionUtils.isEmpty(store.goodsSpecialRule.elementRuleList)) {
            return;
        }
        if (spu == null || CollectionUtils.isEmpty(spu.goodsSkuList)) {
            return;
        }
        for (GoodsSpecialElementRuleTO rule : store.goodsSpecialRule.elementRuleList) {
            long skuId = rule.skuId;
            for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
                // A rule applies only to its own SKU, and only when the special price is not above
                // that SKU's price. For example, a rule price of 1800 against a SKU price of 1500
                // is skipped, while 1200 against 1500 goes on to conversion.
                if (skuId != sku.id || rule.specialPrice > sku.price
                        || containsCampaignType(campaigns, CampaignType.GOODS_SPECIAL_PRICE.getValue())) {
                    continue;
                }
                GoodsSpecialCampaign specialCampaign = CampaignConverter.toGoodsSpecialCampaign(store);
                // Both the null result and the time-window failure break out of the SKU loop only.
                // The next element rule in the outer loop still gets its own chance.
                if (specialCampaign == null || !TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), specialCampaign.getTimeLimit())) {
                    break;
                }
                campaigns.add(specialCampaign);
                break;
            }
        }
    }

    /**
     * The rule must have both a list of qualifying SKU ids and a list of free SKU ids; without
     * either one there is nothing to match.
     */
    private static void addBuyFreeCampaign(StoreCampaignTO store, PosGoodsSpuV1TO spu, List<AbstractCampaign> campaigns) {
        if (store.goodsBuyFreeRule == null || CollectionUtils.isEmpty(store.goodsBuyFreeRule.skuIdList) || CollectionUtils.isEmpty(store.goodsBuyFreeRule.freeSkuIdList)) {
            return;
        }
        if (spu == null || CollectionUtils.isEmpty(spu.goodsSkuList)) {
            return;
        }


        for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
            if (!store.goodsBuyFreeRule.skuIdList.contains(sku.id)) {
                continue;
            }
            // Only one buy-free campaign is kept for the whole list, so a second store offering
            // the same type is dropped.
            if (containsCampaignType(campaigns, CampaignType.GOODS_BUY_FREE.getValue())) {
                break;
            }
            GoodsBuyFreeCampaign buyFreeCampaign = CampaignConverter.toGoodsBuyFreeCampaign(store);
            if (buyFreeCampaign == null || !TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), buyFreeCampaign.getTimeLimit())) {
                break;
            }
            campaigns.add(buyFreeCampaign);
            break;
        }
    }

    /**
     * Follows the same pattern as addBuyFreeCampaign. The first SPU SKU listed in the rule decides
     * the outcome, and only one Nth-item campaign is kept across all stores.
     */
    private static void addNthDiscountCampaign(StoreCampaignTO store, PosGoodsSpuV1TO spu, List<AbstractCampaign> campaigns) {
        if (store.goodsNthDiscountRule == null || CollectionUtils.isEmpty(store.goodsNthDiscountRule.skuIdList)) {
            return;
        }
        if (spu == null || CollectionUtils.isEmpty(spu.goodsSkuList)) {
            return;
        }
        for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
            if (!store.goodsNthDiscountRule.skuIdList.contains(sku.id)) {
                continue;
            }
            if (containsCampaignType(campaigns, CampaignType.GOODS_NTH_DISCOUNT.getValue())) {
                break;
            }
            GoodsNthDiscountCampaign nthDiscountCampaign = CampaignConverter.toGoodsNthDiscountCampaign(store);
            if (nthDiscountCampaign == null || !TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), nthDiscountCampaign.getTimeLimit())) {
                break;
            }
            campaigns.add(nthDiscountCampaign);
            break;
        }
    }

    /**
     * There is no type check here, so each store whose element rules cover one of the SPU's SKUs
     * can add its own goods-discount campaign, provided its time limit is open now.
     */
    private static void addGoodsDiscountCampaign(StoreCampaignTO store, PosGoodsSpuV1TO spu, List<AbstractCampaign> campaigns) {
        if (store.goodsDiscountRule == null || CollectionUtils.isEmpty(store.goodsDiscountRule.elementRuleList)) {
            return;
        }
        if (spu == null || CollectionUtils.isEmpty(spu.goodsSkuList)) {
            return;
        }
        for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
            if (!CollectionUtils2.anyMatch(store.goodsDiscountRule.elementRuleList, new SkuRuleFilter(sku))) {
                continue;
            }
            GoodsDiscountCampaign goodsDiscountCampaign = CampaignConverter.toGoodsDiscountCampaign(store);
            if (goodsDiscountCampaign == null || !TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), goodsDiscountCampaign.getTimeLimit())) {
                break;
            }
            campaigns.add(goodsDiscountCampaign);
            break;
        }
    }

    /**
     * Compares the rule's SKU id with the SKU's id by value.
     */
    public static final boolean isSkuMatchRule(PosGoodsSkuV1TO sku, GoodsDiscountElementRuleTO rule) {
        return rule.skuId == sku.id;
    }

    /**
     * Unlike the other add helpers, the converted campaign is appended without a null or
     * time-limit check. One addition campaign can be added per store whose SKU id list covers any
     * SKU of the SPU.
     */
    private static void addBuyAdditionCampaign(StoreCampaignTO store, PosGoodsSpuV1TO spu, List<AbstractCampaign> campaigns) {
        if (store.goodsBuyAdditionRule == null || CollectionUtils.isEmpty(store.goodsBuyAdditionRule.skuIdList)) {
            return;
        }
        if (spu == null || CollectionUtils.isEmpty(spu.goodsSkuList)) {
            return;
        }
        for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
            if (!CollectionUtils2.anyMatch(store.goodsBuyAdditionRule.skuIdList, new SkuIdFilter(sku))) {
                continue;
            }
            GoodsAdditionCampaign goodsAdditionCampaign = CampaignConverter.toGoodsAdditionCampaign(store);
            campaigns.add(goodsAdditionCampaign);
            break;
        }
    }

    /**
     * Unboxes skuId before comparing, so the Long passed in must be non-null.
     */
    public static final boolean isSkuIdMatch(PosGoodsSkuV1TO sku, Long skuId) {
        return skuId.longValue() == sku.id;
    }

    /**
     * 获取当前餐厅已绑定的营销活动集合
     */
    public static List<AbstractCampaign> getCampaignsFromStore(AvailableStoreCampaignsTO storeCampaignsTO) {
        // A missing or empty configuration gives an empty list rather than null, so callers can
        // iterate directly.
        if (storeCampaignsTO == null || CollectionUtils2.isEmpty(storeCampaignsTO.campaignList)) {
            return CollectionUtils2.newArrayList();
        }
        List<AbstractCampaign> campaigns = new ArrayList<>();
        //餐厅营销活动
        for (StoreCampaignTO storeCampaign : storeCampaignsTO.campaignList) {
            //根据餐厅营销活动配置转化适配引擎的营销活动
            List<AbstractCampaign> storeCampaigns = getStoreCampaigns(storeCampaign);
            if (CollectionUtils2.isEmpty(storeCampaigns)) {
                continue;
            }
            // Results are appended in the order the stores appear in the configuration. Each store
            // contributes the campaigns returned by getStoreCampaigns.
            campaigns.addAll(storeCampaigns);
        }
        return campaigns;
    }

    /**
     * Returns null, not an empty list, when there is no configuration. Each store contributes at
     * most one special-price campaign. No time-window check is applied here, unlike
     * getStoreCampaigns.
     */
    public static List<GoodsSpecialCampaign> getSpecialCampaigns() {
        AvailableStoreCampaignsTO storeCampaignsTO = ConfigCenter2.getInstance().getCampaignConfig();
        if (storeCampaignsTO == null || CollectionUtils.isEmpty((Collection) storeCampaignsTO.campaignList)) {
            return null;
        }
        List<GoodsSpecialCampaign> campaigns = new ArrayList<>();
        for (StoreCampaignTO storeCampaign : storeCampaignsTO.campaignList) {
            GoodsSpecialCampaign specialCampaign = CampaignConverter.toGoodsSpecialCampaign(storeCampaign);
            if (specialCampaign == null) {
                continue;
            }
            campaigns.add(specialCampaign);
        }
        return campaigns;
    }

    /**
     * 获取餐厅的营销活动
     */
    public static List<AbstractCampaign> getStoreCampaigns(StoreCampaignTO storeCampaign) {

        // Every converter is tried on the same store entry, so a single StoreCampaignTO can yield
        // several campaign types. Each one passes through addIfAvailable, which drops nulls,
        // duplicates and campaigns outside their time window.
        List<AbstractCampaign> storeCampaigns = new ArrayList<>();
        //特价
        addIfAvailable(CampaignConverter.toGoodsSpecialCampaign(storeCampaign), storeCampaigns);
        //第N件折扣
        addIfAvailable(CampaignConverter.toGoodsNthDiscountCampaign(storeCampaign), storeCampaigns);
        //买X赠Y
        addIfAvailable(CampaignConverter.toGoodsBuyFreeCampaign(storeCampaign), storeCampaigns);
        //整单折扣
        addIfAvailable(CampaignConverter.toOrderDiscountCampaign(storeCampaign), storeCampaigns);
        //多种商品组合折扣
        addIfAvailable(CampaignConverter.toOrderMultiDiscountCampaign(storeCampaign), storeCampaigns);
        //整单满减
        addIfAvailable(CampaignConverter.toOrderFullReduceCampaign(storeCampaign), storeCampaigns);
        //整单满赠
        addIfAvailable(CampaignConverter.toOrderFullFreeCampaign(storeCampaign), storeCampaigns);
        //满额加价购
        addIfAvailable(CampaignConverter.toOrderFullAdditionCampaign(storeCampaign), storeCampaigns);
        //买赠加价购
        addIfAvailable(CampaignConverter.toGoodsAdditionCampaign(storeCampaign), storeCampaigns);
        //单品折扣
        addIfAvailable(CampaignConverter.toGoodsDiscountCampaign(storeCampaign), storeCampaigns);

        return storeCampaigns;
    }

    /**
     * The duplicate test uses List.contains, so it relies on the campaign's equals. The time check
     * uses server time so that a wrong device clock does not change which campaigns are listed.
     */
    private static void addIfAvailable(AbstractCampaign campaign, List<AbstractCampaign> collection) {
        if (campaign != null && !collection.contains(campaign) && campaign.isAvailableWhenCheckTime(new Date(ServerTimeUtils.currentTimeMillis()))) {
            collection.add(campaign);
        }
    }

    /**
     * 判断特价活动中是否包含该sku
     */
    public static boolean hasSkuInSpecialCampaign(AbstractCampaign campaign, long skuId) {
        // A campaign that is not a special-price campaign always gives false, whatever SKU is
        // passed.
        if (GoodsSpecialCampaign.class.isInstance(campaign)) {
            GoodsSpecialCampaign specialCampaign = GoodsSpecialCampaign.class.cast(campaign);
            if (CollectionUtils2.isEmpty(specialCampaign.getElementCampaignRuleList())) {
                return false;
            }
            for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule elementRule : specialCampaign.getElementCampaignRuleList()) {
                // Requiring skuId > 0 keeps a zero or negative id from matching element rules
                // whose SKU id was left at its default.
                if (elementRule.getSkuId() == skuId && skuId > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否含有活动类型
     */
    private static boolean containsCampaignType(List<AbstractCampaign> campaigns, int campaignType) {
        // Compares each campaign's integer type code. An empty list never contains any type.
        if (CollectionUtils2.isEmpty(campaigns)) {
            return false;
        }
        for (AbstractCampaign campaign : campaigns) {
            if (campaignType == campaign.getCampaignType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With isFilter false, the combined and sorted list from collectCampaignData is returned as
     * is. With isFilter true, entries matched by OrderCampaignFilter for this order are removed in
     * place.
     */
    public static List<CampaignDiscountInfo> getMatchedCampaignData(Order order, List<AbstractCampaign> campaigns, boolean isFilter) {
        List<CampaignDiscountInfo> campaignDiscountInfos = collectCampaignData(order, campaigns);
        if (!CollectionUtils2.isEmpty(campaignDiscountInfos) && isFilter) {
            CollectionUtils2.removeMatching(campaignDiscountInfos, new OrderCampaignFilter(order));
        }
        return campaignDiscountInfos;
    }

    public static final boolean isRematchable(Order order, CampaignDiscountInfo info) {
        return isRematchableResult(order, info);
    }

    /**
     * Only Nth-item results can be rematchable. Every other campaign type, and a null match
     * result, returns false.
     */
    private static boolean isRematchableResult(Order order, CampaignDiscountInfo info) {
        AbstractCampaignMatchResult matchResult = info.getMatchResult();
        //第N件打折
        if (matchResult != null && CampaignType.GOODS_NTH_DISCOUNT.getValue() == matchResult.getCampaignType()) {
            //订单中已经有了第N件的优惠
            if (CollectionUtils2.anyMatch(order.discounts, new NthDiscountFilter((GoodsNthDiscountMatchResult) matchResult))) {
                return false;
            }
            //关联菜品中有临时菜品
            if (CollectionUtils2.anyMatch(((GoodsNthDiscountMatchResult) matchResult).getRelatedGoodsList(), new OrderGoodsDetailFilter(order))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Matches when the id parsed from the info's discount detail equals discountId. The id may
     * come from campaignId, the nested campaign object or customType, as parseCampaignId
     * describes.
     */
    public static final boolean matchesDiscountId(long discountId, CampaignDiscountInfo info) {
        return parseCampaignId(info.getDiscount().detail) == discountId;
    }

    /**
     * Uses the same parse and comparison as matchesDiscountId, so a custom discount is matched by
     * the customType value that parseCampaignId falls back to.
     */
    public static final boolean matchesCustomId(long customId, CampaignDiscountInfo info) {
        return parseCampaignId(info.getDiscount().detail) == customId;
    }

    /**
     * The && chain short-circuits, so the cast to AbstractCampaignDetail happens only once the
     * mode is CAMPAIGN and the sub-type is Nth-item.
     */
    public static final boolean isNthDiscountOfResult(GoodsNthDiscountMatchResult result, OrderDiscount discount) {
        AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
        return DiscountMode.CAMPAIGN.getValue() == detail.getDiscountMode()
                && CampaignType.GOODS_NTH_DISCOUNT.getValue() == detail.getSubDiscountTypeOfMode()
                && result.getCampaignId() == ((AbstractCampaignDetail) detail).getCampaignId();
    }

    /**
     * Looks up the order dish by goods number. A goods number not found in the order, or a dish
     * without its goods record, counts as not temporary.
     */
    public static final boolean isTempGoodsInOrder(Order order, GoodsDetailBean goods) {
        OrderDishBean dishInOrder = OrderUtil2.findDishByNo(order, goods.getGoodsNo());
        return dishInOrder != null && dishInOrder.dish != null
                && dishInOrder.dish.status == GoodsStatusEnum.TEMP.getType().intValue();
    }

    /**
     * 组合营销活动折扣与订单中的营销活动折扣
     */
    public static List<CampaignDiscountInfo> collectCampaignData(Order order, List<AbstractCampaign> allCampaigns) {
        // The result has three parts in this order: engine matches and the order's own discounts,
        // sorted by weight; after them, any entries taken out by DefaultCampaignFilter.
        final List<CampaignDiscountInfo> discountInfoList = new ArrayList<>();
        //营销活动引擎匹配的营销活动
        List<CampaignDiscountInfo> matchedData = buildMatchResultData(order, allCampaigns);
        if (!CollectionUtils2.isEmpty(matchedData)) {
            discountInfoList.addAll(matchedData);
        }
        //订单中的营销活动
        List<CampaignDiscountInfo> orderData = buildCustomDiscountData(order);
        if (!CollectionUtils2.isEmpty(orderData)) {
            if (CollectionUtils2.isEmpty(discountInfoList)) {
                discountInfoList.addAll(orderData);
            } else {
                //处理相同的优惠
                CollectionUtils2.removeMatching(discountInfoList, new CampaignListFilter(orderData));
                discountInfoList.addAll(orderData);
            }
        }
        if (discountInfoList.isEmpty()) {
            return discountInfoList;
        }

        //未匹配活动的优惠先移出，排序后放在末尾
        final List<CampaignDiscountInfo> customDiscountList = CollectionUtils2.removeMatching(discountInfoList, DefaultCampaignFilter.INSTANCE);
        long max = 0;
        for (CampaignDiscountInfo info : discountInfoList) {
            long data = info.getCampaignId();
            if (data > max) {
                max = data;
            }
        }
        // The weight is the next power of ten above the largest campaign id, so the index always
        // outranks the id. For example, a maximum id of 12345 has 5 digits, giving a weight of
        // 100000. An index-1 entry with id 7 then gets a key of 100007, which sorts after an
        // index-0 entry with id 12345.
        int level = Math.max(String.valueOf(max).length(), 1);
        long weight = 1;
        for (int i = 0; i < level; i++) {
            weight = weight * 10;
        }
        final long dataWeight = weight;

        Collections.sort(discountInfoList, new CampaignComparator(dataWeight));

        if (!CollectionUtils2.isEmpty(customDiscountList)) {
            discountInfoList.addAll(customDiscountList);
        }
        return discountInfoList;
    }

    /**
     * Compares only campaign ids; the campaign type and matched goods are ignored.
     */
    public static final boolean isSameCampaign(AbstractCampaignMatchResult a, AbstractCampaignMatchResult b) {
        return a.getCampaignId() == b.getCampaignId();
    }

    public static final boolean isSameCampaignData(CampaignDiscountInfo a, CampaignDiscountInfo b) {
        return b.getCampaignId() == a.getCampaignId();
    }

    /**
     * The list is raw because it is handed straight to CampaignDataFilter, which decides how each
     * element is compared with info.
     */
    public static final boolean containsCampaignData(List list, CampaignDiscountInfo info) {
        return CollectionUtils2.anyMatch(list, new CampaignDataFilter(info));
    }

    /**
     * Entries built from custom (non-campaign) order discounts in buildCustomDiscountData carry a
     * null match result, so they count as unmatched.
     */
    public static final boolean isUnmatched(CampaignDiscountInfo info) {
        return info.getMatchResult() == null;
    }

    public static final int compareCampaignData(long dataWeight, CampaignDiscountInfo a, CampaignDiscountInfo b) {
        // The key is index * dataWeight + campaignId. The sign of the difference is turned into
        // -1, 0 or 1 rather than cast to int, so a large long difference cannot flip sign when
        // truncated.
        final long domain = ((a.getIndex() * dataWeight + a.getCampaignId()) - (b.getIndex() * dataWeight + b.getCampaignId()));
        if (domain > 0) {
            return 1;
        }
        if (domain < 0) {
            return -1;
        }
        return 0;
    }

    private static List<CampaignDiscountInfo> buildCustomDiscountData(Order order) {
        // Works on the result of order.deepCopy(). The discounts stored in the infos, and the
        // order used for rematching, both come from that object rather than from the caller's
        // order.
        Order copiedOrder = order.deepCopy();
        if (CollectionUtils2.isEmpty(copiedOrder.discounts)) {
            return null;
        }
        List<CampaignDiscountInfo> campaignOrderResults = new ArrayList<>();
        List<CampaignDiscountInfo> customDiscountInfoList = new ArrayList<>();
        for (OrderDiscount discount : copiedOrder.discounts) {
            AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);

            boolean contain;
            List<CampaignDiscountInfo> container = null;
            boolean isCampaign = false;
            // Custom discounts are keyed by parseCampaignId, which falls back to customType. Only
            // the first discount for each key is kept, and later duplicates are skipped.
            if (DiscountMode.CUSTOM.getValue() == detail.getDiscountMode()) {
                long customId = parseCampaignId(discount.detail);
                contain = CollectionUtils2.anyMatch(customDiscountInfoList, new CampaignIdFilter(customId));
                container = customDiscountInfoList;
            } else if (DiscountMode.CAMPAIGN.getValue() == detail.getDiscountMode()) {
                // A campaign-mode discount whose detail does not transform to an
                // AbstractCampaignDetail has no campaign id to key on, so it is dropped.
                AbstractCampaignDetail campaignDetail = detail instanceof AbstractCampaignDetail ? (AbstractCampaignDetail) detail : null;
                if (campaignDetail == null) {
                    continue;
                }
                long campaignId = campaignDetail.getCampaignId();
                contain = CollectionUtils2.anyMatch(campaignOrderResults, new CampaignIdMatchFilter(campaignId));
                container = campaignOrderResults;
                isCampaign = true;

            } else {
                // Any other mode leaves container null, so the discount is neither recorded nor
                // matched.
                contain = false;
            }
            if (!contain && container != null) {
                CampaignDiscountInfo info = new CampaignDiscountInfo();
                info.setIndex(0);
                info.setCount(2);
                // Only campaign discounts are rematched against the copied order. Custom ones keep
                // a null match result, which isUnmatched relies on.
                info.setMatchResult(isCampaign ? matchDiscountCampaign(copiedOrder, discount) : null);
                info.setDiscount(discount);
                container.add(info);
            }
        }
        // Custom entries are placed after all campaign entries, whatever order they appeared in on
        // the order.
        if (!CollectionUtils2.isEmpty(customDiscountInfoList)) {
            campaignOrderResults.addAll(customDiscountInfoList);
        }
        // Returns null when the order has no discounts, otherwise a list that may still be empty.
        // collectCampaignData checks for emptiness before using it.
        return campaignOrderResults;

    }

    public static MatchCampaignResult matchAndLogCampaigns(Order order, List<AbstractCampaign> allCampaigns) {
        Order copiedOrder = order.deepCopy();
        // The engine is given the order produced by OrderDishUtils.calculateOrder on a copy, so
        // prices and subtotals are recalculated before matching.
        OrderCalculateResult calculateResult = OrderDishUtils.calculateOrder(copiedOrder);
        MatchCampaignResult matchCampaignResult = DiscountCalculator.getInstance().matchCampaign(calculateResult.getOrder(), allCampaigns, new Date(ServerTimeUtils.currentTimeMillis()));
        LoganLogger.logInfo("CampaignUtil", "" + CollectionUtils2.size(matchCampaignResult.getCampaignMatchResultList()));
        LoganLogger.logInfo("CampaignUtil", "" + CollectionUtils2.size(matchCampaignResult.getConflictCampaignList()));
        // Conflict entries are pruned only when both lists are non-empty, using MatchResultFilter
        // over the whole match result. The caller receives the same MatchCampaignResult, modified
        // in place.
        if (!CollectionUtils2.isEmpty(matchCampaignResult.getCampaignMatchResultList()) && !CollectionUtils2.isEmpty(matchCampaignResult.getConflictCampaignList())) {
            CollectionUtils2.removeMatching(matchCampaignResult.getConflictCampaignList(), new MatchResultFilter(matchCampaignResult));
        }
        return matchCampaignResult;
    }

    public static final boolean containsMatchResult(MatchCampaignResult container, AbstractCampaignMatchResult item) {
        return CollectionUtils2.anyMatch(container.getCampaignMatchResultList(), new CampaignResultFilter(item));
    }

    private static List<CampaignDiscountInfo> buildMatchResultData(Order order, List<AbstractCampaign> allCampaigns) {
        List<CampaignDiscountInfo> infoList = new ArrayList<>();
        MatchCampaignResult matchCampaignResult = matchAndLogCampaigns(order, allCampaigns);
        //收集相容的营销活动与订单优惠
        if (!CollectionUtils2.isEmpty(matchCampaignResult.getCampaignMatchResultList())) {
            for (AbstractCampaignMatchResult result : matchCampaignResult.getCampaignMatchResultList()) {
                if (result == null) {
                    continue;
                }
                CampaignDiscountInfo info = new CampaignDiscountInfo();
                // Each engine result is first re-run by rematchResult. The discount lookup and any
                // newly built discount then use the repackaged result, not the raw one.
                AbstractCampaignMatchResult repackaged = rematchResult(order, result);
                info.setMatchResult(repackaged);
                OrderDiscount discount = CollectionUtils2.findFirst(order.discounts, new CampaignDiscountFilter(repackaged));
                info.setDiscount(discount == null ? CampaignDiscountBuilder.createDiscount(repackaged) : discount);
                // Index 0 marks a campaign that already has a discount on the order; index 1 marks
                // a compatible match that does not yet. Count is 2 when the order discount exists
                // and 1 when it was built here.
                info.setIndex(discount == null ? 1 : 0);
                info.setCount(discount == null ? 1 : 2);
                infoList.add(info);
            }
        }
        //收集冲突的营销活动与订单优惠
        if (!CollectionUtils2.isEmpty(matchCampaignResult.getConflictCampaignList())) {
            for (AbstractCampaignMatchResult result : matchCampaignResult.getConflictCampaignList()) {
                if (result == null) {
                    continue;
                }
                CampaignDiscountInfo info = new CampaignDiscountInfo();
                AbstractCampaignMatchResult repackaged = rematchResult(order, result);
                info.setMatchResult(repackaged);
                OrderDiscount discount = CollectionUtils2.findFirst(order.discounts, new CampaignDiscountMatchFilter(repackaged));
                info.setDiscount(discount == null ? CampaignDiscountBuilder.createDiscount(repackaged) : discount);
                // Conflicting campaigns without an order discount get index 2, so after the
                // weighted sort they come after both applied and compatible entries.
                info.setIndex(discount == null ? 2 : 0);
                info.setCount(discount == null ? 1 : 2);
                infoList.add(info);
            }

        }

        if (CollectionUtils2.isEmpty(infoList)) {
            return infoList;
        }
        return infoList;
    }

    /**
     * Matches when the discount detail's parsed id equals the result's campaign id. Custom
     * discounts compare through their customType fallback.
     */
    public static final boolean isDiscountOfResult(AbstractCampaignMatchResult result, OrderDiscount discount) {
        return parseCampaignId(discount.detail) == result.getCampaignId();
    }

    /**
     * Applies the same comparison as isDiscountOfResult.
     */
    public static final boolean isDiscountMatchingResult(AbstractCampaignMatchResult result, OrderDiscount discount) {
        return parseCampaignId(discount.detail) == result.getCampaignId();
    }

    private static AbstractCampaignMatchResult rematchResult(Order order, AbstractCampaignMatchResult result) {
        if (order == null || result == null) {
            return result;
        }
        // All removals below act on the Order returned by ObjectConverter.convert, so that
        // rematching can see the order without this campaign's earlier effects.
        Order deepCopy = (Order) ObjectConverter.convert(order);
        int campaignType = result.getCampaignType();
        // Only full-addition and buy-free types have their previously gifted or added goods
        // removed. Other types keep all goods and lose only the same-type discounts.
        boolean rejected = CampaignType.GOODS_FULL_ADDITION.getValue() == campaignType
                || CampaignType.GOODS_BUY_FREE.getValue() == campaignType;
        //移除同类型优惠已赠送/加价的菜品
        if (rejected && !CollectionUtils2.isEmpty(deepCopy.getDiscounts())) {
            List<String> goodsNos = new ArrayList<>();
            for (OrderDiscount discount : deepCopy.getDiscounts()) {
                // A discount whose mode is not CAMPAIGN, or whose parsed type differs from the
                // result's type, does not contribute goods numbers to remove.
                if (DiscountMode.CAMPAIGN.getValue() != discount.mode || parseCampaignType(discount.detail) != campaignType) {
                    continue;
                }
                AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
                if (GoodsBuyFreeCampaignDetail.class.isInstance(detail)) {
                    GoodsBuyFreeCampaignDetail buyFreeDetail = GoodsBuyFreeCampaignDetail.class.cast(detail);
                    List<String> discountGoodsNoList = buyFreeDetail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(discountGoodsNoList)) {
                        goodsNos.addAll(discountGoodsNoList);
                    }
                } else if (GoodsAdditionCampaignDetail.class.isInstance(detail)) {
                    GoodsAdditionCampaignDetail additionDetail = GoodsAdditionCampaignDetail.class.cast(detail);
                    List<String> discountGoodsNoList = additionDetail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(discountGoodsNoList)) {
                        goodsNos.addAll(discountGoodsNoList);
                    }
                }
            }
            if (!CollectionUtils2.isEmpty(goodsNos)) {
                // The gifted or added goods are removed by number. When the campaign is matched
                // again, those items are not counted toward its own condition.
                CollectionUtils2.removeMatching(deepCopy.getGoods(), new GoodsListFilter(goodsNos));
            }
        }
        //移除同类型的活动优惠
        CollectionUtils2.removeMatching(deepCopy.getDiscounts(), new DiscountTypeFilter(campaignType));

        AbstractCampaign target = null;
        // The engine campaign is recovered from the concrete result type. A result of an unlisted
        // type leaves target null, and the original result is returned unchanged.
        if (GoodsAdditionMatchResult.class.isInstance(result)) {
            target = GoodsAdditionMatchResult.class.cast(result).getCampaign();

        } else if (GoodsBuyFreeMatchResult.class.isInstance(result)) {
            target = GoodsBuyFreeMatchResult.class.cast(result).getCampaign();

        } else if (GoodsDiscountMatchResult.class.isInstance(result)) {
            target = GoodsDiscountMatchResult.class.cast(result).getCampaign();

        } else if (GoodsNthDiscountMatchResult.class.isInstance(result)) {
            target = GoodsNthDiscountMatchResult.class.cast(result).getCampaign();

        } else if (GoodsSpecialMatchResult.class.isInstance(result)) {
            target = GoodsSpecialMatchResult.class.cast(result).getCampaign();

        } else if (OrderDiscountMatchResult.class.isInstance(result)) {
            target = OrderDiscountMatchResult.class.cast(result).getCampaign();

        } else if (OrderFullAdditionMatchResult.class.isInstance(result)) {
            target = OrderFullAdditionMatchResult.class.cast(result).getCampaign();

        } else if (OrderFullFreeMatchResult.class.isInstance(result)) {
            target = OrderFullFreeMatchResult.class.cast(result).getCampaign();

        } else if (OrderFullReduceMatchResult.class.isInstance(result)) {
            target = OrderFullReduceMatchResult.class.cast(result).getCampaign();

        } else if (OrderMultiDiscountMatchResult.class.isInstance(result)) {
            target = OrderMultiDiscountMatchResult.class.cast(result).getCampaign();

        }

        //无法取得活动时返回原结果
        if (target == null) {
            return result;
        }

        List<AbstractCampaign> campaigns = new ArrayList<>();
        campaigns.add(target);

        final OrderCalculateResult calculateResult = OrderDishUtils.calculateOrder(deepCopy);
        // Matches only the recovered campaign against the recalculated order and passes null as
        // the time argument, unlike matchAndLogCampaigns, which passes the current server time.
        MatchCampaignResult matchCampaignResult = DiscountCalculator.getInstance().matchCampaign(calculateResult.getOrder(), campaigns, null);
        if (matchCampaignResult == null) {
            return result;
        }
        //重新匹配成功则取第一个结果
        if (!CollectionUtils2.isEmpty(matchCampaignResult.getCampaignMatchResultList())) {
            LoganLogger.logInfo("重新匹配成功!");
            // Only the first compatible result is used. If there is none, including when the
            // campaign matches only as a conflict, the original engine result is kept.
            return matchCampaignResult.getCampaignMatchResultList().get(0);
        }
        else {
            return result;
        }
    }

    /**
     * Tests whether the goods number is in the raw list. It gives the same answer as
     * isSameGoodsNo.
     */
    public static final boolean isGoodsInList(List a, OrderGoods b) {
        return a.contains(b.no);
    }

    public static final boolean isCampaignDiscountOfType(int campaignType, OrderDiscount discount) {
        // A null discount is never of any type. Otherwise the mode must be CAMPAIGN and the type
        // parsed from the detail must equal campaignType.
        return discount != null && DiscountMode.CAMPAIGN.getValue() == discount.mode && parseCampaignType(discount.getDetail()) == campaignType;
    }

    /**
     * 过滤出营销活动订单优惠
     */
    public static List<OrderDiscount> filterCampaignDiscounts(List<OrderDiscount> discounts) {
        if (CollectionUtils2.isEmpty(discounts)) {
            return CollectionUtils2.newArrayList();
        }
        List<OrderDiscount> orderDiscounts = new ArrayList<>();
        //手工去重
        for (OrderDiscount orderDiscount : discounts
                ) {
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(orderDiscount);
            // Keeps only CAMPAIGN and CUSTOM discounts. The first one for each parsed id is kept
            // and later ones are dropped. For example, three discounts parsing to 1001, 2002 and
            // 1001 leave the first two.
            if (DiscountMode.CAMPAIGN.getValue() == discountDetail.getDiscountMode() || DiscountMode.CUSTOM.getValue() == discountDetail.getDiscountMode()) {
                if (CollectionUtils2.isEmpty(orderDiscounts)) {
                    orderDiscounts.add(orderDiscount);
                    continue;
                }
                int i = 0;
                // The loop ends with i equal to the size when no kept discount has the same parsed
                // id, and that signals the discount should be added.
                for (; i < orderDiscounts.size(); i++) {
                    if (parseCampaignId(orderDiscounts.get(i).getDetail()) == parseCampaignId(orderDiscount.getDetail())) {
                        break;
                    }
                }
                if (i >= orderDiscounts.size()) {
                    orderDiscounts.add(orderDiscount);
                }
            }
        }
        return orderDiscounts;
    }

    /**
     * Id lookup order is top-level campaignId, then campaign.campaignId, then customType. Any
     * parse failure is logged and gives 0, so every unparseable detail string shares the id 0.
     */
    public static long parseCampaignId(String detailString) {
        try {
            JSONObject detail = new JSONObject(detailString);
            long campaignId = detail.optLong("campaignId");
            if (campaignId <= 0) {
                JSONObject campaignObject = detail.optJSONObject("campaign");
                if (campaignObject != null) {
                    campaignId = campaignObject.optLong("campaignId");
                }
            }
            //手工菜品优惠
            if (campaignId <= 0) {
                // A custom discount whose detail has no customType also yields 0 here, because
                // optInt returns 0 for a missing key.
                return detail.optInt("customType");
            }
            return campaignId;
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return 0;
    }

    /**
     * Uses the same lookup order as parseCampaignId, but for campaignType. Since it falls back to
     * customType, a custom discount's type code comes from that field.
     */
    public static int parseCampaignType(String detailString) {
        try {
            JSONObject detail = new JSONObject(detailString);
            int campaignType = detail.optInt("campaignType");
            if (campaignType <= 0) {
                JSONObject campaignObject = detail.optJSONObject("campaign");
                if (campaignObject != null) {
                    campaignType = campaignObject.optInt("campaignType");
                }
            }
            //手工菜品优惠
            if (campaignType <= 0) {
                return detail.optInt("customType");
            }
            return campaignType;
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return 0;
    }

    /**
     * 合并折扣集合
     *
     * @param targetDiscounts 需要输入的折扣
     * @param sourceDiscounts 需要合并的折扣
     */
    public static void mergeDiscounts(List<OrderDiscount> targetDiscounts, List<OrderDiscount> sourceDiscounts) {
        // Copies each discount from targetDiscounts into sourceDiscounts unless an entry with the
        // same parsed id is already there. Only sourceDiscounts is changed. An empty
        // targetDiscounts does nothing.
        if (CollectionUtils2.isEmpty(targetDiscounts)) {
            return;
        }
        for (OrderDiscount discount : targetDiscounts) {
            CampaignUtil.addDiscountIfAbsent(sourceDiscounts, discount);
        }
    }

    /**
     * 添加性质的折扣，检查是否存在于已包含的折扣中，若不存在，添加；存在，忽略
     *
     * @param container 已包含的折扣集合
     * @param discount  需要添加的折扣
     */
    public static void addDiscountIfAbsent(List<OrderDiscount> container, OrderDiscount discount) {
        // A null container is ignored and nothing is added. An empty container always receives the
        // discount without any id check.
        if (container == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(container)) {
            container.add(discount);
            return;
        }
        boolean contain = false;
        for (OrderDiscount temp : container
                ) {
            // Identity is the parsed id, not object equality or discountNo. Two different
            // discounts with the same campaign or custom id count as duplicates.
            if (parseCampaignId(discount.detail) == parseCampaignId(temp.detail)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            container.add(discount);
        }
    }

    /**
     * 检测订单里是否有营销优惠，且这些营销优惠能否重新匹配出来
     *
     * @param order 原始订单状态
     */
    public static boolean hasRematchableDiscount(Order order) {
        // The initial flag reflects whether the order already carries a CAMPAIGN or CUSTOM
        // discount. It is the answer only when the store configuration yields no campaigns.
        final Order deepCopy = (Order) ObjectConverter.convert(order);

        boolean hasDiscountCampaign = false;

        //判断当前订单是否含有已优惠的营销活动
        if (!CollectionUtils2.isEmpty(deepCopy.getDiscounts())) {
            for (OrderDiscount discount : deepCopy.getDiscounts()) {
                AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
                //营销活动(自定义优惠)
                if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                        || detail.getDiscountMode() == DiscountMode.CUSTOM.getValue()) {
                    hasDiscountCampaign = true;
                    break;
                }
            }
        }
        List<AbstractCampaign> campaigns = CampaignUtil.getCampaignsFromStore(ConfigCenter2.getInstance().getCampaignConfig());
        //营销活动引擎匹配的营销活动
        if (!CollectionUtils2.isEmpty(campaigns)) {
            final OrderCalculateResult calculateResult = OrderDishUtils.calculateOrder(deepCopy);
            MatchCampaignResult matchResult = DiscountCalculator.getInstance().matchCampaign(calculateResult.getOrder(), campaigns, null);
            // When campaigns are configured, this replaces the earlier flag. The answer then
            // depends only on whether the engine reports any compatible or conflicting campaign
            // for the recalculated order.
            hasDiscountCampaign = matchResult != null && (!CollectionUtils2.isEmpty(matchResult.getConflictCampaignList()) || !CollectionUtils2.isEmpty(matchResult.getCampaignMatchResultList()));
        }

        return hasDiscountCampaign;
    }

    /**
     * 累计营销活动优惠金额
     */
    public static long sumCampaignDiscountAmount(Order order) {
        // An order without discounts sums to 0.
        if (CollectionUtils2.isEmpty(order.getDiscounts())) {
            return 0;
        }
        long sumDiscountAmount = 0;
        for (OrderDiscount discount : order.getDiscounts()
                ) {
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            // Sums discountAmount across both CAMPAIGN and CUSTOM modes into a long. Every other
            // mode is ignored.
            if (discountDetail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue() || discountDetail.getDiscountMode() == DiscountMode.CUSTOM.getValue()) {
                sumDiscountAmount += discount.discountAmount;
            }
        }
        return sumDiscountAmount;
    }

    /**
     * 移除优惠对应的赠送/加价菜品并重新整理订单
     *
     * @param order    优惠所属订单
     * @param discount 需要整理的优惠
     */
    public static void refreshOrderGoods(Order order, OrderDiscount discount) {
        // Changes the order it is given. For the four gift or addition detail types, the goods
        // listed in the detail's discountGoodsNoList are removed from order.goods. The removed
        // goods returned by getGoodsByNos are discarded.
        AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
        if (GoodsAdditionCampaignDetail.class.isInstance(discountDetail)) {
            GoodsAdditionCampaignDetail campaignDetail = GoodsAdditionCampaignDetail.class.cast(discountDetail);
            CampaignUtil.getGoodsByNos(order, campaignDetail.getDiscountGoodsNoList());
        } else if (GoodsBuyFreeCampaignDetail.class.isInstance(discountDetail)) {
            GoodsBuyFreeCampaignDetail campaignDetail = GoodsBuyFreeCampaignDetail.class.cast(discountDetail);
            CampaignUtil.getGoodsByNos(order, campaignDetail.getDiscountGoodsNoList());
        } else if (OrderFullAdditionCampaignDetail.class.isInstance(discountDetail)) {
            OrderFullAdditionCampaignDetail campaignDetail = OrderFullAdditionCampaignDetail.class.cast(discountDetail);
            CampaignUtil.getGoodsByNos(order, campaignDetail.getDiscountGoodsNoList());

        } else if (OrderFullFreeCampaignDetail.class.isInstance(discountDetail)) {
            OrderFullFreeCampaignDetail campaignDetail = OrderFullFreeCampaignDetail.class.cast(discountDetail);
            CampaignUtil.getGoodsByNos(order, campaignDetail.getDiscountGoodsNoList());

        }
        // prepareOrder runs for every discount type, including ones that removed no goods.
        OrderUtil2.prepareOrder(order);
    }

    /**
     * Wraps matchDiscountCampaign. It returns a new OrderDiscount built from the fresh match
     * result, or null when the discount's campaign no longer matches.
     */
    public static OrderDiscount findMatchedDiscount(OrderDiscount discount, Order order) {
        AbstractCampaignMatchResult result = matchDiscountCampaign(order, discount);
        if (result != null) {
            return CampaignDiscountBuilder.createDiscount(result);
        }
        return null;
    }

    public static AbstractCampaignMatchResult matchDiscountCampaign(Order order, OrderDiscount discount) {
        if (order == null) {
            return null;
        }
        // Works on order.deepCopy(). The discount's gifted goods are removed first and then the
        // discount itself, so the campaign is matched as if it had never been applied.
        final Order copiedOrder = order.deepCopy();
        refreshOrderGoods(copiedOrder, discount);

        CollectionUtils2.removeMatching(copiedOrder.getDiscounts(), new DiscountFilter(discount));

        final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
        final AbstractCampaignDetail campaignDetail = discountDetail instanceof AbstractCampaignDetail ? (AbstractCampaignDetail) discountDetail : null;
        if (campaignDetail == null) {
            return null;
        }
        final long campaignId = campaignDetail.getCampaignId();

        final List<AbstractCampaign> abstractCampaigns = new ArrayList<>();
        // The campaign rule stored in the discount detail is matched, not the current store
        // configuration. A rule changed in the store since the discount was applied therefore does
        // not affect this check.
        abstractCampaigns.add(campaignDetail.getCampaignRule());
        // A campaign id of 0 means there is no usable campaign, so null is returned without
        // calling the engine.
        if (campaignId != 0 && !CollectionUtils2.isEmpty(abstractCampaigns)) {
            final OrderCalculateResult calculateResult = OrderDishUtils.calculateOrder(copiedOrder);
            MatchCampaignResult matchResult = DiscountCalculator.getInstance().matchCampaign(calculateResult.getOrder(), abstractCampaigns, null);
            if (matchResult == null || CollectionUtils2.isEmpty(matchResult.getCampaignMatchResultList())) {
                return null;
            }
            for (AbstractCampaignMatchResult result : matchResult.getCampaignMatchResultList()
                    ) {
                // Among the compatible results, only the one with the same campaign id counts. A
                // result for any other id is ignored.
                if (result.getCampaignId() == campaignId) {
                    return result;
                }
            }
        }
        return null;
    }

    public static final boolean isSameDiscountNo(OrderDiscount a, OrderDiscount b) {
        // TextUtils.equals treats two null discount numbers as equal.
        return TextUtils.equals(a.discountNo, b.discountNo);
    }

    /**
     * Despite returning goods, this removes from order.goods every goods item matched by
     * GoodsListMatchFilter and returns the removed items. Missing inputs give an empty list and
     * leave the order unchanged.
     */
    private static List<OrderGoods> getGoodsByNos(Order order, List<String> goodsNoList) {
        if (order == null || CollectionUtils2.isEmpty(goodsNoList) || CollectionUtils2.isEmpty(order.goods)) {
            return CollectionUtils2.newArrayList();
        }
        return CollectionUtils2.removeMatching(order.goods, new GoodsListMatchFilter(goodsNoList));
    }

    /**
     * Tests whether the goods number is in the raw list, exactly as isGoodsInList does.
     */
    public static final boolean isSameGoodsNo(List a, OrderGoods b) {
        return a.contains(b.no);
    }

    /**
     * 计算某个折扣下赠送/换菜的件数
     *
     * @param discount     需要计算的折扣
     * @param orderDishBag 菜品篓
     * @return 数量
     */
    public static int countDiscountGoods(OrderDiscount discount, DishCart orderDishBag, Order order) {
        // orderDishBag is read only on the Nth-item path, and order only on the full-free and
        // full-addition paths. Other types return a count taken from the detail alone.
        if (discount == null) {
            return 0;
        }
        final AbstractDiscountDetail tempDetail = DiscountTransformUtils.transform(discount);
        if (tempDetail == null) {
            return 0;
        }
        //买赠
        if (GoodsBuyFreeCampaignDetail.class.isInstance(tempDetail)) {
            final GoodsBuyFreeCampaignDetail campaignDetail = GoodsBuyFreeCampaignDetail.class.cast(tempDetail);
            GoodsBuyFreeCampaign buyFreeCampaign = campaignDetail.getCampaign();
            if (buyFreeCampaign == null) {
                return 0;
            }
            // The buy-free count is the number of present SKU ids in the campaign, not quantities
            // from the order.
            return CollectionUtils2.size(buyFreeCampaign.getPresentSkuIdList());
        }
        //加价购/换购
        else if (GoodsAdditionCampaignDetail.class.isInstance(tempDetail)) {
            final GoodsAdditionCampaignDetail campaignDetail = GoodsAdditionCampaignDetail.class.cast(tempDetail);
            GoodsAdditionCampaign additionCampaign = campaignDetail.getCampaign();
            if (additionCampaign == null) {
                return 0;
            }
            return CollectionUtils2.size(additionCampaign.getAdditionalSkuIdList());
        }
        //满赠
        else if (OrderFullFreeCampaignDetail.class.isInstance(tempDetail)) {
            // The full-free count is taken from a fresh rematch, so the threshold reflects the
            // order's current state. If the rematch fails, the count is 0.
            final OrderDiscount matchedDiscount = findMatchedDiscount(discount, order);
            if (matchedDiscount == null) {
                return 0;
            }
            OrderFullFreeCampaignDetail detail = OrderFullFreeCampaignDetail.class.cast(DiscountTransformUtils.transform(matchedDiscount));
            OrderFullFreeCampaign freeCampaign = detail.getCampaign();
            if (freeCampaign == null) {
                return 0;
            }
            if (CollectionUtils.isEmpty(freeCampaign.getElementCampaignRuleList())) {
                return 0;
            }
            int freeGoodsCount = 0;
            for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule : freeCampaign.getElementCampaignRuleList()
                    ) {
                // Every rule whose threshold has been reached contributes, so tiers add up. For
                // example, rules at thresholds 100 (2 SKUs) and 200 (1 SKU) with a preference
                // threshold of 250 give 3; with 150 they give 2.
                if (detail.getPreferenceThreshold() >= rule.getThreshold()) {
                    freeGoodsCount += CollectionUtils2.size(rule.getPresentSkuIdList());
                }
            }
            return freeGoodsCount;
        }
        //满额加价购/换购
        else if (OrderFullAdditionCampaignDetail.class.isInstance(tempDetail)) {
            OrderFullAdditionCampaignDetail campaignDetail = OrderFullAdditionCampaignDetail.class.cast(tempDetail);
            final OrderDiscount matchedDiscount = findMatchedDiscount(discount, order);
            if (matchedDiscount != null) {
                // Unlike full-free, a failed rematch falls back to the discount's own detail
                // instead of returning 0.
                campaignDetail = OrderFullAdditionCampaignDetail.class.cast(DiscountTransformUtils.transform(matchedDiscount));
            }
            OrderFullAdditionCampaign additionCampaign = campaignDetail.getCampaign();
            if (additionCampaign == null) {
                return 0;
            }
            if (CollectionUtils.isEmpty(additionCampaign.getElementCampaignRuleList())) {
                return 0;
            }
            int additionGoodsCount = 0;
            for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule rule : additionCampaign.getElementCampaignRuleList()
                    ) {
                if (campaignDetail.getPreferenceThreshold() >= rule.getThreshold()) {
                    additionGoodsCount += CollectionUtils2.size(rule.getAdditionalSkuIdList());
                }
            }
            return additionGoodsCount;
        }
        //第N件降价
        else if (GoodsNthDiscountCampaignDetail.class.isInstance(tempDetail)) {
            final GoodsNthDiscountCampaignDetail campaignDetail = GoodsNthDiscountCampaignDetail.class.cast(tempDetail);
            if (campaignDetail.getCampaign() != null && campaignDetail.getCampaign().getSameGoodsDiscount() != null
                    && campaignDetail.getCampaign().getSameGoodsDiscount()) {
                // When sameGoodsDiscount is true, the answer is always 1 and the cart is not
                // looked at.
                return 1;
            }
            final List<Long> matchedSkuIds = new ArrayList<>();
            final List<OrderDishBean> preDiscountDishes = orderDishBag.getDishes();
            List<String> goodsNoList = new ArrayList<>();
            final List<String> conditionGoodsNo = campaignDetail.getConditionGoodsNoList();
            if (!CollectionUtils2.isEmpty(conditionGoodsNo)) {
                goodsNoList.addAll(conditionGoodsNo);
            }
            final List<String> discountGoodsNo = campaignDetail.getDiscountGoodsNoList();
            if (!CollectionUtils2.isEmpty(discountGoodsNo)) {
                goodsNoList.addAll(discountGoodsNo);
            }
            if (CollectionUtils2.isEmpty(discountGoodsNo) || CollectionUtils2.isEmpty(preDiscountDishes)) {
                return 0;
            }
            // Counts the distinct SKU ids among cart dishes whose number appears in the condition
            // or discount goods lists. For example, condition [A1] and discount [A2], with both
            // dishes having SKU 10, give 1; with SKUs 10 and 11 they give 2.
            for (String no : goodsNoList
                    ) {
                for (OrderDishBean bean : preDiscountDishes
                        ) {
                    if (TextUtils.equals(bean.dish.no, no) && !matchedSkuIds.contains(bean.dish.skuId)) {
                        matchedSkuIds.add(bean.dish.skuId);
                    }
                }
            }
            return CollectionUtils2.size(matchedSkuIds);
        }
        return 0;
    }

    /**
     * 检查订单中的优惠冲突，有冲突时返回提示文案
     */
    public static String checkConflictMessage(Order order) {
        MemberLogger.logInfo("CampaignUtil", "[method = checkConflict]");
        // Conflicts are checked by the engine at the current server time. Only whether any
        // conflict exists matters to the return value; the details are only logged.
        List<ConflictDiscountDetailInfo> result = DiscountCalculator.getInstance().checkOrderConflicts(order, new Date(ServerTimeUtils.currentTimeMillis()));
        if (CollectionUtils.isEmpty((Collection) result)) {
            return null;
        }
        MemberLogger.logFormatted("CampaignUtil", "", result);
        // Returns the localized conflict message when conflicts exist. The null return above means
        // no conflict.
        return AppUtils.getString(R.string.nw_member_conflict_order, new Object[]{});
    }

    /**
     * 获取改价的明细活动信息
     */
    public static AbstractCampaignDetail findGoodsDiscountDetail(OrderDishBean dishBean, Order order) {
        // Returns null unless the dish has available campaigns and the order has discounts.
        if (dishBean == null || order == null || CollectionUtils.isEmpty(dishBean.availableCampaigns) || CollectionUtils.isEmpty(order.discounts)) {
            return null;
        }
        for (AbstractCampaign campaign : dishBean.availableCampaigns
                ) {
            //改价类型的活动
            if (campaign.getCampaignType() == CampaignType.GOODS_DISCOUNT.getValue() || campaign.getCampaignType() == CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
                for (OrderDiscount discount : order.discounts
                        ) {
                    AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
                    if (discountDetail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()) {
                        AbstractCampaignDetail detail = discountDetail instanceof AbstractCampaignDetail ? (AbstractCampaignDetail) discountDetail : null;
                        if (detail != null && detail.getCampaignId() == campaign.getCampaignId()) {
                            return detail;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static boolean hasMatchingDish(DishCart dishCart, long skuId, OrderDishBean anchorDish) {
        // A null or empty cart, or a non-positive SKU id, always gives false.
        if (dishCart != null && !dishCart.isEmpty() && skuId > 0) {
            return CollectionUtils2.anyMatch(dishCart.getDishes(), new DishIdFilter(anchorDish, skuId));
        }
        return false;
    }

    public static final boolean isAvailableForCampaign(OrderDishBean newDish, long previousSkuId, OrderDishBean originalDish) {
        // A dish already flagged isCampaign, or with no available campaigns, never qualifies.
        if (originalDish.isCampaign || CollectionUtils2.isEmpty(originalDish.availableCampaigns)) {
            return false;
        }
        //同一菜品不参与判断
        if (newDish != null && (originalDish == newDish || TextUtils.equals(originalDish.dish.no, newDish.dish.no))) {
            return false;
        }
        for (AbstractCampaign campaign : originalDish.availableCampaigns) {
            // Returns true as soon as any available campaign's id equals previousSkuId.
            if (campaign.getCampaignId() != previousSkuId || originalDish.isCampaign) {
                continue;
            }
            return true;
        }
        return false;
    }

    public static boolean isThresholdReached(AbstractCampaignDetail detail, int threshold) {
        // A null detail or a threshold of zero or less never counts as reached.
        if (detail == null || threshold <= 0) {
            return false;
        }
        int discountGoodsCount = 0;
        for (GoodsDetailBean goodsDetailBean : detail.getConditionGoodsDetailList()
                ) {
            // Adds up discountCount over the condition goods. For example, counts of 1 and 2
            // against a threshold of 3 give true.
            discountGoodsCount += goodsDetailBean.getDiscountCount();
        }
        return discountGoodsCount >= threshold;
    }

}
