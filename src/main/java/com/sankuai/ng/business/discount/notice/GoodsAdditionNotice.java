/*
 * Builds the Chinese display text for an add-price exchange campaign, and answers per-SKU
 * questions about purchase limits and rule values. describeUnused and describeUsed report the
 * goods-count threshold reached, and describeState picks its wording by whether the campaign is
 * USED. describeLimit reads the order limit from the campaign's PurchaseLimit and the per-SKU
 * limit from getMaxSkuCount, then hands both to formatLimit. getRuleValue uses findElementRule to
 * locate the valid element rule for a SKU. The class holds no state besides constant formats, so
 * its methods can be called in any order.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign.GoodsAdditionElementRule;

import java.util.List;

// 加价换购描述
public class GoodsAdditionNotice extends DefaultCampaignNotice {
    public static final String exchangeableFormat = "已满%s件，可加价换购商品";
    public static final String exchangedFormat = "已满%s件，已加价换购商品";
    public static final String limitedFormat = "折扣商品每单限%d份，%s限%d份，超出部分不享受优惠";
    public static final String limitedTotalFormat = "折扣商品%s限%d份，超出部分不享受优惠";

    @Override
    public String describeUnused(ICampaign campaign) {
        // The campaign is dereferenced without a null check, so callers must pass a non-null
        // campaign.
        int conditionCount = campaign.getConditionGoodsCount();
        return String.format(exchangeableFormat, conditionCount);
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        // The threshold is scaled by how many times the discount was applied, e.g. a threshold of
        // 3 goods used 2 times gives "已满6件".
        int count = campaign.getConditionGoodsCount() * campaign.getUsedDiscountCount();
        return String.format(exchangedFormat, String.valueOf(count));
    }

    @Override
    public String describeState(ICampaign campaign) {
        String format;
        int count;
        // A USED campaign reports the goods actually selected; any other state reports the
        // configured additional count.
        if (campaign.getState() == DiscountUseStateEnum.USED) {
            format = "已加价换购%s份商品";
            count = sumSelectedGoodsCount(campaign);
        } else {
            format = "可加价换购%s份商品";
            count = campaign.getAdditionalCount();
        }
        return String.format(format, String.valueOf(count));
    }

    @Override
    public String formatLimit(Integer orderLimitCount, Integer skuLimitCount, String skuName) {
        // A null limit becomes 0, and 0 means "no limit". The branches run in order: both limits,
        // order limit only, SKU limit only, otherwise an empty string.
        int orderCount = NumberUtils.getIntValue(orderLimitCount, 0);
        int skuCount = NumberUtils.getIntValue(skuLimitCount, 0);
        if (orderCount != 0 && skuCount != 0) {
            // Example: order limit 5, SKU limit 2 and name "X" give "折扣商品每单限5份，X限2份，超出部分不享受优惠". A
            // blank name is printed as an empty string.
            return String.format(limitedFormat, orderCount, StringUtils2.isBlank(skuName) ? "" : skuName, skuCount);
        }
        if (orderCount != 0) {
            return String.format("折扣商品每单限%d份，超出部分不享受优惠", orderCount);
        }
        if (skuCount != 0) {
            return String.format(limitedTotalFormat, StringUtils2.isBlank(skuName) ? "" : skuName, skuCount);
        }
        return "";
    }

    @Override
    public String describeLimit(ICampaign campaign, long skuId, String skuName) {
        String limit = "";
        if (campaign != null && campaign.getCampaign() != null) {
            Integer orderLimitCount = null;
            PurchaseLimit limitCount = campaign.getCampaign().getPurchaseLimit();
            if (limitCount != null) {
                orderLimitCount = limitCount.getGoodsCountForOrder();
            }
            // Passing 0 as originCount means that when no per-SKU limit is found, the SKU limit is
            // 0 and formatLimit leaves it out.
            int skuLimitCount = getMaxSkuCount(campaign, skuId, 0);
            limit = formatLimit(orderLimitCount, skuLimitCount, skuName);
        }
        return limit;
    }

    @Override
    public int getMaxSkuCount(ICampaign campaign, long skuId, int originCount) {
        // originCount is returned unchanged when the campaign or its AbstractCampaign is null, or
        // when the selectable-SKU map is empty.
        int count = originCount;
        if (campaign != null) {
            AbstractCampaign abstractCampaign = campaign.getCampaign();
            if (abstractCampaign != null && !CollectionUtils2.isEmpty(campaign.getMaxSelectAbleSkuCount())) {
                int goodsSkuLimit = 0;
                // A non-zero goodsCountForSame overrides the map for every SKU. At zero, the map
                // entry for skuId is used, falling back to originCount. Example: map {1001:3},
                // origin 0 gives 3 for SKU 1001 and 0 for SKU 1002.
                if (abstractCampaign.getPurchaseLimit() != null && abstractCampaign.getPurchaseLimit().getGoodsCountForSame() != null) {
                    goodsSkuLimit = abstractCampaign.getPurchaseLimit().getGoodsCountForSame();
                }
                if (goodsSkuLimit == 0) {
                    count = NumberUtils.getIntValue(campaign.getMaxSelectAbleSkuCount().get(skuId), originCount);
                } else {
                    count = goodsSkuLimit;
                }
            }
        }
        return count;
    }

    @Override
    public Long getRuleValue(ICampaign campaign, long skuId) {
        Long ruleValue = null;
        if (campaign != null && campaign.getCampaign() != null) {
            // The result stays null when no valid rule matches the SKU.
            GoodsAdditionElementRule elementRule = findElementRule(campaign.getCampaign(), skuId);
            if (elementRule != null) {
                ruleValue = elementRule.getValue();
            }
        }
        return ruleValue;
    }

    private GoodsAdditionElementRule findElementRule(AbstractCampaign abstractCampaign, long skuId) {
        // The cast requires the campaign to be a GoodsAdditionCampaign; any other type throws
        // ClassCastException.
        List<GoodsAdditionElementRule> elementRules = ((GoodsAdditionCampaign) abstractCampaign).acquireElementRules();
        if (!CollectionUtils2.isEmpty(elementRules)) {
            GoodsAdditionElementRule currentElementRule = null;
            for (GoodsAdditionElementRule elementRule : elementRules) {
                // Null and invalid entries are skipped, and the first valid rule whose SKU matches
                // wins.
                if (elementRule != null && elementRule.isValid() && skuId == elementRule.getSkuId()) {
                    currentElementRule = elementRule;
                    break;
                }
            }
            return currentElementRule;
        }
        return null;
    }
}
