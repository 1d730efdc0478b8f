/*
 * Turns a store campaign transfer object (StoreCampaignTO) into the matching promotion-calculator
 * campaign object. Each toXxx method reads its own rule field, returns null when that rule is
 * absent (and, for some types, when its key list is empty), sets the campaign type constant, fills
 * the shared fields through applyCommonFields, then copies the type-specific values. convert
 * chooses a converter from the TO's type value for three campaign types only, and adds a fixed
 * crowd limit to any result. Every method first consults the shared static patchRedirect through
 * PatchProxy, which can replace its body.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CrowdLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.base.CampaignTimeLimitTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.GoodsDiscountElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.GoodsSpecialElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.OrderFullAdditionElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.OrderFullPresentElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.OrderFullReduceElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.OrderMultiDiscountElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

import java.util.ArrayList;
import java.util.List;

public final class CampaignConverter {

    /**
     * Shared by every method and the constructor: each passes it to PatchProxy.isSupport, and when
     * that call returns true the method's own body is skipped and the value from
     * PatchProxy.accessDispatch is used instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds no state, because every converter is static; creating an instance only runs the patch
     * check.
     */
    public CampaignConverter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "05dda85dd2f4c8943848ec8171639235", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "05dda85dd2f4c8943848ec8171639235", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * Fills the fields common to all campaign types into a campaign that the caller has already
     * created, changing it in place. Each converter calls it after setting the campaign type and
     * before copying its type-specific fields. Precondition: campaignTO.getTimeLimit() must be
     * non-null, because its fields are read without a check.
     */
    private static void applyCommonFields(AbstractCampaign campaign, StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaign, campaignTO}, null, patchRedirect, true, "ec527bcc703164fb0f30df2c5741541a", 4611686018427387904L, new Class[]{AbstractCampaign.class, StoreCampaignTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaign, campaignTO}, null, patchRedirect, true, "ec527bcc703164fb0f30df2c5741541a", new Class[]{AbstractCampaign.class, StoreCampaignTO.class}, Void.TYPE);
            return;
        }
        // The id is read from the public field, while the title comes from the getter.
        campaign.setCampaignId(campaignTO.campaignId);
        campaign.setTitle(campaignTO.getTitle());
        // A purchase limit is copied into a new PurchaseLimit only when the TO has one. Otherwise
        // setPurchaseLimit is never called, and the campaign keeps whatever its class holds by
        // default.
        if (campaignTO.getPurchaseLimit() != null) {
            PurchaseLimit purchaseLimit = new PurchaseLimit();
            purchaseLimit.setGoodsCountForOrder(campaignTO.getPurchaseLimit().getGoodsCountForOrder());
            purchaseLimit.setGoodsCountForSame(campaignTO.getPurchaseLimit().getGoodsCountForSame());
            campaign.setPurchaseLimit(purchaseLimit);
        }
        // Unlike the purchase limit, a TimeLimit is always built and set.
        TimeLimit timeLimit = new TimeLimit();
        CampaignTimeLimitTO campaignTimeLimit = campaignTO.getTimeLimit();
        // The start and end dates come from the campaign TO itself. The available time and the
        // weekdays come from its nested time limit object.
        timeLimit.setStartDate(campaignTO.startDate);
        timeLimit.setEndDate(campaignTO.endDate);
        timeLimit.setAvailableTime(campaignTimeLimit.availableTime);
        timeLimit.setWeekdays(campaignTimeLimit.availableWeekdays);
        campaign.setTimeLimit(timeLimit);
    }

    /**
     * 类型转换，商品特价
     */
    public static GoodsSpecialCampaign toGoodsSpecialCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "051df1012a5e4477cd852472b83eb981", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, GoodsSpecialCampaign.class)) {
            return (GoodsSpecialCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "051df1012a5e4477cd852472b83eb981", new Class[]{StoreCampaignTO.class}, GoodsSpecialCampaign.class);
        }
        // A missing special-price rule, or one with an empty element list as judged by
        // CollectionUtils2.isEmpty, yields null instead of a campaign.
        if (campaignTO.goodsSpecialRule == null ||
                CollectionUtils2.isEmpty(campaignTO.goodsSpecialRule.elementRuleList)) {
            return null;
        }
        GoodsSpecialCampaign campaign = new GoodsSpecialCampaign();
        campaign.setCampaignType(CampaignType.GOODS_SPECIAL_PRICE.getValue());
        applyCommonFields(campaign, campaignTO);
        List<GoodsSpecialCampaign.GoodsSpecialCampaignElementRule> ruleList = new ArrayList<GoodsSpecialCampaign.GoodsSpecialCampaignElementRule>();
        // The list is handed to the campaign before the loop fills it, so later adds go to that
        // same list object.
        campaign.setElementCampaignRuleList(ruleList);
        for (GoodsSpecialElementRuleTO ruleTO : campaignTO.goodsSpecialRule.elementRuleList) {
            GoodsSpecialCampaign.GoodsSpecialCampaignElementRule elementRule = new GoodsSpecialCampaign.GoodsSpecialCampaignElementRule();
            elementRule.setSkuId(ruleTO.skuId);
            elementRule.setSpecialPrice(ruleTO.specialPrice);
            // An entry is skipped when the element rule's equals reports that an earlier rule is
            // equal to it. The first of such entries is kept, and the input order is otherwise
            // preserved. No other converter here removes duplicates.
            if (!ruleList.contains(elementRule)) {
                ruleList.add(elementRule);
            }
        }
        return campaign;
    }

    /**
     * 类型转换，商品第N份折扣
     */
    public static GoodsNthDiscountCampaign toGoodsNthDiscountCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "e341f5c2fd764e9472634770c89412e6", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, GoodsNthDiscountCampaign.class)) {
            return (GoodsNthDiscountCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "e341f5c2fd764e9472634770c89412e6", new Class[]{StoreCampaignTO.class}, GoodsNthDiscountCampaign.class);
        }
        // Null is returned unless the rule exists and its skuIdList is non-empty. An Nth-discount
        // campaign without goods has nothing to apply to.
        if (campaignTO.goodsNthDiscountRule == null ||
                CollectionUtils2.isEmpty(campaignTO.goodsNthDiscountRule.skuIdList)) {
            return null;
        }
        GoodsNthDiscountCampaign campaign = new GoodsNthDiscountCampaign();
        campaign.setCampaignType(CampaignType.GOODS_NTH_DISCOUNT.getValue());
        applyCommonFields(campaign, campaignTO);
        // The four rule values are copied unchanged. The skuIdList reference from the TO goes
        // straight to the setter.
        campaign.setSameGoodsDiscount(campaignTO.goodsNthDiscountRule.sameGoodsDiscount);
        campaign.setThresholdCount(campaignTO.goodsNthDiscountRule.thresholdCount);
        campaign.setDiscountRate(campaignTO.goodsNthDiscountRule.discountRate);
        campaign.setSkuIdList(campaignTO.goodsNthDiscountRule.skuIdList);
        return campaign;
    }

    /**
     * 类型转换，商品买赠
     */
    public static GoodsBuyFreeCampaign toGoodsBuyFreeCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "41c1b82ff1de125e0723c0a20626d8da", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, GoodsBuyFreeCampaign.class)) {
            return (GoodsBuyFreeCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "41c1b82ff1de125e0723c0a20626d8da", new Class[]{StoreCampaignTO.class}, GoodsBuyFreeCampaign.class);
        }
        // Null unless the buy-free rule exists and lists at least one qualifying sku.
        if (campaignTO.goodsBuyFreeRule == null ||
                CollectionUtils2.isEmpty(campaignTO.goodsBuyFreeRule.skuIdList)) {
            return null;
        }
        GoodsBuyFreeCampaign campaign = new GoodsBuyFreeCampaign();
        campaign.setCampaignType(CampaignType.GOODS_BUY_FREE.getValue());
        applyCommonFields(campaign, campaignTO);
        // The names differ between the two sides: thresholdCount becomes countThreshold, freeCount
        // becomes presentCount, and freeSkuIdList becomes presentSkuIdList.
        campaign.setCountThreshold(campaignTO.goodsBuyFreeRule.thresholdCount);
        campaign.setSkuIdList(campaignTO.goodsBuyFreeRule.skuIdList);
        campaign.setPresentCount(campaignTO.goodsBuyFreeRule.freeCount);
        campaign.setPresentSkuIdList(campaignTO.goodsBuyFreeRule.freeSkuIdList);
        return campaign;
    }


    public static OrderDiscountCampaign toOrderDiscountCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "8c97419ef4e28bbf529333e0f016e892", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, OrderDiscountCampaign.class)) {
            return (OrderDiscountCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "8c97419ef4e28bbf529333e0f016e892", new Class[]{StoreCampaignTO.class}, OrderDiscountCampaign.class);
        }
        // Only the rule's presence is checked, because an order-wide discount has no required
        // list. Null or empty exclude lists pass through as they are.
        if (campaignTO.orderDiscountRule == null) {
            return null;
        }
        OrderDiscountCampaign campaign = new OrderDiscountCampaign();
        campaign.setCampaignType(CampaignType.ORDER_DISCOUNT.getValue());
        applyCommonFields(campaign, campaignTO);
        campaign.setDiscountRate(campaignTO.orderDiscountRule.discountRate);
        campaign.setExcludeSkuIdList(campaignTO.orderDiscountRule.excludeSkuIdList);
        campaign.setExcludeComboIdList(campaignTO.orderDiscountRule.excludeComboIdList);
        return campaign;
    }

    public static OrderMultiDiscountCampaign toOrderMultiDiscountCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "0f703a18015ac1f9784ac4de6ecce02e", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, OrderMultiDiscountCampaign.class)) {
            return (OrderMultiDiscountCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "0f703a18015ac1f9784ac4de6ecce02e", new Class[]{StoreCampaignTO.class}, OrderMultiDiscountCampaign.class);
        }
        // Null unless the rule exists and has at least one per-category element.
        if (campaignTO.orderMultiDiscountRule == null || CollectionUtils2.isEmpty(campaignTO.orderMultiDiscountRule.elementRuleList)) {
            return null;
        }
        OrderMultiDiscountCampaign campaign = new OrderMultiDiscountCampaign();
        campaign.setCampaignType(CampaignType.ORDER_MULTI_DISCOUNT.getValue());
        applyCommonFields(campaign, campaignTO);
        // The list is filled completely and then set on the campaign at the end. There is one rule
        // per TO element, in input order, and duplicate categories are not removed. For example,
        // elements for category 3 and category 3 give two rules.
        List<OrderMultiDiscountCampaign.OrderCategoryDiscountElementCampaignRule> ruleList = new ArrayList<OrderMultiDiscountCampaign.OrderCategoryDiscountElementCampaignRule>();
        for (OrderMultiDiscountElementRuleTO ruleTO : campaignTO.orderMultiDiscountRule.elementRuleList) {
            OrderMultiDiscountCampaign.OrderCategoryDiscountElementCampaignRule campaignRule = new OrderMultiDiscountCampaign.OrderCategoryDiscountElementCampaignRule();
            campaignRule.setCategoryId(ruleTO.getCategoryId());
            campaignRule.setDiscountRate(ruleTO.getDiscountRate());
            ruleList.add(campaignRule);
        }
        campaign.setElementCampaignRuleList(ruleList);
        return campaign;
    }

    public static OrderFullReduceCampaign toOrderFullReduceCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "a0188c117a7d1f8005fc564fa148ba67", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, OrderFullReduceCampaign.class)) {
            return (OrderFullReduceCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "a0188c117a7d1f8005fc564fa148ba67", new Class[]{StoreCampaignTO.class}, OrderFullReduceCampaign.class);
        }
        // Only the rule itself is null-checked. Precondition: its elementRuleList must be
        // non-null, because the loop below iterates it directly. An empty list produces a campaign
        // with no reduce levels.
        if (campaignTO.orderFullReduceRule == null) {
            return null;
        }
        OrderFullReduceCampaign campaign = new OrderFullReduceCampaign();
        campaign.setCampaignType(CampaignType.ORDER_FULL_REDUCE.getValue());
        applyCommonFields(campaign, campaignTO);
        campaign.setRepeatable(campaignTO.orderFullReduceRule.repeatable);
        campaign.setExcludeSkuIdList(campaignTO.orderFullReduceRule.excludeSkuIdList);
        campaign.setExcludeComboIdList(campaignTO.orderFullReduceRule.excludeComboIdList);
        // Each TO element becomes one level that pairs a threshold with its reduce value. Levels
        // keep the input order and are not sorted by threshold here.
        List<OrderFullReduceCampaign.OrderFullReduceLevel> reduceLevels = new ArrayList<OrderFullReduceCampaign.OrderFullReduceLevel>();
        for (OrderFullReduceElementRuleTO reduceElementRuleTO : campaignTO.orderFullReduceRule.elementRuleList) {
            OrderFullReduceCampaign.OrderFullReduceLevel reduceLevel = new OrderFullReduceCampaign.OrderFullReduceLevel();
            reduceLevel.setThreshold(reduceElementRuleTO.getThreshold());
            reduceLevel.setReduceValue(reduceElementRuleTO.getReduceValue());
            reduceLevels.add(reduceLevel);
        }
        campaign.setFullReduceLevels(reduceLevels);
        return campaign;
    }

    public static OrderFullFreeCampaign toOrderFullFreeCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "b17a4d50afe0d7e7797bba35123b74bf", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, OrderFullFreeCampaign.class)) {
            return (OrderFullFreeCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "b17a4d50afe0d7e7797bba35123b74bf", new Class[]{StoreCampaignTO.class}, OrderFullFreeCampaign.class);
        }
        // Only the rule is null-checked. Its elementRuleList is iterated below without a check, so
        // it must be non-null.
        if (campaignTO.orderFullFreeRule == null) {
            return null;
        }
        OrderFullFreeCampaign campaign = new OrderFullFreeCampaign();
        campaign.setCampaignType(CampaignType.ORDER_FULL_FREE.getValue());
        applyCommonFields(campaign, campaignTO);
        campaign.setRepeatable(campaignTO.orderFullFreeRule.repeatable);
        // This campaign class uses setExcludeSkuIds where the other order campaigns use
        // setExcludeSkuIdList. It still receives the rule's excludeSkuIdList.
        campaign.setExcludeSkuIds(campaignTO.orderFullFreeRule.excludeSkuIdList);
        campaign.setExcludeComboIdList(campaignTO.orderFullFreeRule.excludeComboIdList);
        List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> elementCampaignRuleList = new ArrayList<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule>();
        for (OrderFullPresentElementRuleTO ruleTO : campaignTO.orderFullFreeRule.elementRuleList) {
            OrderFullFreeCampaign.OrderFullFreeElementCampaignRule elementCampaignRule = new OrderFullFreeCampaign.OrderFullFreeElementCampaignRule();
            elementCampaignRule.setThreshold(ruleTO.getThreshold());
            // The TO's freeCount and freeSkuIdList are stored as the present count and the present
            // sku list of each threshold level.
            elementCampaignRule.setPresentCount(ruleTO.getFreeCount());
            elementCampaignRule.setPresentSkuIdList(ruleTO.getFreeSkuIdList());
            elementCampaignRuleList.add(elementCampaignRule);
        }
        campaign.setElementCampaignRuleList(elementCampaignRuleList);
        return campaign;
    }

    public static OrderFullAdditionCampaign toOrderFullAdditionCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "afebe98c2330bd5f635ea21c69841d29", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, OrderFullAdditionCampaign.class)) {
            return (OrderFullAdditionCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "afebe98c2330bd5f635ea21c69841d29", new Class[]{StoreCampaignTO.class}, OrderFullAdditionCampaign.class);
        }
        // Only the rule is null-checked. Its elementRuleList must be non-null for the loop below,
        // and an empty list gives a campaign with no levels.
        if (campaignTO.orderFullAdditionRule == null) {
            return null;
        }
        OrderFullAdditionCampaign campaign = new OrderFullAdditionCampaign();
        campaign.setCampaignType(CampaignType.ORDER_FULL_ADDITION.getValue());
        applyCommonFields(campaign, campaignTO);
        campaign.setRepeatable(campaignTO.orderFullAdditionRule.repeatable);
        campaign.setExcludeSkuIdList(campaignTO.orderFullAdditionRule.excludeSkuIdList);
        campaign.setExcludeComboIdList(campaignTO.orderFullAdditionRule.excludeComboIdList);

        List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> elementCampaignRuleList = new ArrayList<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule>();
        // Each threshold level carries how many items may be added, at what price, and which skus
        // qualify, all copied one to one.
        for (OrderFullAdditionElementRuleTO ruleTO : campaignTO.orderFullAdditionRule.elementRuleList) {
            OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule elementCampaignRule = new OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule();
            elementCampaignRule.setThreshold(ruleTO.getThreshold());
            elementCampaignRule.setAdditionalCount(ruleTO.getAdditionalCount());
            elementCampaignRule.setAdditionalPrice(ruleTO.getAdditionalPrice());
            elementCampaignRule.setAdditionalSkuIdList(ruleTO.getAdditionalSkuIdList());
            elementCampaignRuleList.add(elementCampaignRule);
        }
        campaign.setElementCampaignRuleList(elementCampaignRuleList);
        return campaign;
    }

    public static GoodsAdditionCampaign toGoodsAdditionCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "f8eed577b7ad97ea97f67e3cb4287730", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, GoodsAdditionCampaign.class)) {
            return (GoodsAdditionCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "f8eed577b7ad97ea97f67e3cb4287730", new Class[]{StoreCampaignTO.class}, GoodsAdditionCampaign.class);
        }
        // The source is goodsBuyAdditionRule and the type constant is GOODS_FULL_ADDITION. Only
        // the rule's presence is checked, so a null or empty skuIdList is copied as is.
        if (campaignTO.goodsBuyAdditionRule == null) {
            return null;
        }
        GoodsAdditionCampaign campaign = new GoodsAdditionCampaign();
        campaign.setCampaignType(CampaignType.GOODS_FULL_ADDITION.getValue());
        applyCommonFields(campaign, campaignTO);
        campaign.setThresholdCount(campaignTO.goodsBuyAdditionRule.thresholdCount);
        campaign.setSkuIdList(campaignTO.goodsBuyAdditionRule.skuIdList);
        campaign.setAdditionalPrice(campaignTO.goodsBuyAdditionRule.additionalPrice);
        campaign.setAdditionalCount(campaignTO.goodsBuyAdditionRule.additionalCount);
        campaign.setAdditionalSkuIdList(campaignTO.goodsBuyAdditionRule.additionalSkuIdList);
        return campaign;
    }

    public static GoodsDiscountCampaign toGoodsDiscountCampaign(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "c28870ca69d36de4f213a6abd41ae960", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, GoodsDiscountCampaign.class)) {
            return (GoodsDiscountCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "c28870ca69d36de4f213a6abd41ae960", new Class[]{StoreCampaignTO.class}, GoodsDiscountCampaign.class);
        }
        // Null unless the rule exists and has at least one per-sku element.
        if (campaignTO.goodsDiscountRule == null ||
                CollectionUtils2.isEmpty(campaignTO.goodsDiscountRule.elementRuleList)) {
            return null;
        }
        GoodsDiscountCampaign campaign = new GoodsDiscountCampaign();
        campaign.setCampaignType(CampaignType.GOODS_DISCOUNT.getValue());
        applyCommonFields(campaign, campaignTO);
        List<GoodsDiscountCampaign.GoodsDiscountCampaignElementRule> elementCampaignRuleList = new ArrayList<GoodsDiscountCampaign.GoodsDiscountCampaignElementRule>();
        // Each TO element becomes one per-sku discount rule, in input order and without removing
        // duplicates.
        for (GoodsDiscountElementRuleTO ruleTO : campaignTO.goodsDiscountRule.elementRuleList) {
            GoodsDiscountCampaign.GoodsDiscountCampaignElementRule elementRule = new GoodsDiscountCampaign.GoodsDiscountCampaignElementRule();
            elementRule.setDiscountRate(ruleTO.getDiscountRate());
            elementRule.setSkuId(ruleTO.getSkuId());
            elementCampaignRuleList.add(elementRule);
        }
        campaign.setElementCampaignRuleList(elementCampaignRuleList);
        return campaign;
    }

    /**
     * Entry point that picks a converter from campaignTO.getType(). Only three type values are
     * handled here. Any other type value, and any of the three whose converter returns null, makes
     * this method return null. The toXxx methods can also be called directly, but then no crowd
     * limit is attached.
     */
    public static AbstractCampaign convert(StoreCampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, patchRedirect, true, "b0a4a2111e3ad5145ff81dcc27542de1", 4611686018427387904L, new Class[]{StoreCampaignTO.class}, AbstractCampaign.class)) {
            return (AbstractCampaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, patchRedirect, true, "b0a4a2111e3ad5145ff81dcc27542de1", new Class[]{StoreCampaignTO.class}, AbstractCampaign.class);
        }
        // The variable stays null when no branch below matches.
        AbstractCampaign campaign = null;
        if (campaignTO.getType() == CampaignType.ORDER_DISCOUNT.getValue()) {
            campaign = toOrderDiscountCampaign(campaignTO);
        } else if (campaignTO.getType() == CampaignType.ORDER_MULTI_DISCOUNT.getValue()) {
            campaign = toOrderMultiDiscountCampaign(campaignTO);
        } else if (campaignTO.getType() == CampaignType.GOODS_DISCOUNT.getValue()) {
            campaign = toGoodsDiscountCampaign(campaignTO);
        }
        // Every campaign that convert returns gets the same crowd limit, with scope 2 and crowd
        // type 1. This limit is added only here, never in the individual converters.
        if (campaign!=null) {
            CrowdLimit crowdLimit = new CrowdLimit();
            crowdLimit.setScope(2);
            crowdLimit.setCrowdType(1);
            campaign.setCrowdLimit(crowdLimit);
        }
        return campaign;
    }

}
