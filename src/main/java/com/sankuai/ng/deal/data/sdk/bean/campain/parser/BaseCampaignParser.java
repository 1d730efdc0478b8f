/*
 * 活动解析器基类：按活动类型读出匹配结果、优惠明细与活动规则里的可选菜、档位、门槛、折扣率、特价、加购/赠送等信息，
 * 供 CampaignParseFactory 转发；各类型解析器覆盖自己有的项，其余按"没有"作答。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must supply getCampaign. Several defaults call other overridable methods: overriding
 * getMaxSelectAbleSkuCount changes getSelectAbleGoods, getConditionGoods feeds
 * getSelectAbleGoodsUidMap, getSkuIdList feeds getConditionGoodsSku, and getUsedDiscountCount
 * feeds getUsedDiscountsCountForSameCampaign.
 */
public abstract class BaseCampaignParser {

    /**
     * This is the top of the rate scale. It is the default answer of getDiscountRate, and
     * subclasses use it as the start value or the fallback when a rate is missing.
     */
    protected static final int FULL_RATE = 100;

    /**
     * 匹配结果里的活动规则
     */
    public abstract AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult);

    /**
     * 匹配结果的条件菜（参与门槛的菜及份数）
     */
    public List<GoodsDetailBean> getConditionGoods(AbstractCampaignMatchResult matchResult) {
        return Collections.emptyList();
    }

    /**
     * 可选的优惠菜 skuId
     */
    public List<Long> getSelectAbleGoods(AbstractCampaignMatchResult matchResult) {
        // The key set is copied into a new list, so callers may change the result without touching
        // the map. Order follows the map's iteration order.
        return new ArrayList<>(getMaxSelectAbleSkuCount(matchResult).keySet());
    }

    /**
     * 每个可选 sku 最多可享优惠的份数
     */
    public Map<Long, Integer> getMaxSelectAbleSkuCount(AbstractCampaignMatchResult matchResult) {
        return Collections.emptyMap();
    }

    /**
     * 可选的条件菜 uuid 及份数
     */
    public Map<String, Integer> getSelectAbleGoodsUidMap(AbstractCampaignMatchResult matchResult) {
        // Condition goods are summed per goods uuid through toCountMap. With no override of
        // getConditionGoods this is an empty map.
        return toCountMap(getConditionGoods(matchResult));
    }

    public long getReduceValueFromMatchResult(AbstractCampaignMatchResult matchResult) {
        return 0;
    }

    public List<CampaignLevel> getAvailableLevels(AbstractCampaignMatchResult matchResult) {
        return Collections.emptyList();
    }

    public List<CampaignUseLevel> getSelectedLevels(AbstractCampaignDetail detail) {
        return Collections.emptyList();
    }

    /**
     * Here the order argument is dropped and the call goes to the one-argument form. An override
     * can use the order.
     */
    public List<CampaignUseLevel> getSelectedLevels(Order order, AbstractCampaignDetail detail) {
        return getSelectedLevels(detail);
    }

    /**
     * 明细里享受优惠的菜 uuid 及份数
     */
    public Map<String, Integer> getSelectedGoodsMap(AbstractCampaignDetail detail) {
        // detail is dereferenced directly, so it must not be null.
        return toCountMap(detail.getDiscountGoodsDetailList());
    }

    /**
     * 门槛：金额门槛（分）或件数门槛；stepAble 为 true 时取最低一档
     */
    public long getThreshold(AbstractCampaignMatchResult matchResult, boolean stepAble) {
        return 0;
    }

    public int getCampaignAdditionCount(AbstractCampaignMatchResult matchResult) {
        return 0;
    }

    /**
     * 需额外付款的金额（加价购）
     */
    public long getExtraAmount(AbstractCampaignMatchResult matchResult) {
        return 0;
    }

    /**
     * 最多可使用的优惠次数
     */
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        // The default allows at most one use: 1 when the match is usable, else 0.
        return matchResult.isUsable() ? 1 : 0;
    }

    /**
     * 一条明细用了几次优惠
     */
    public int getUsedDiscountCount(AbstractCampaignDetail detail) {
        Integer count = detail.getDiscountCount();
        // A null count is taken as one use.
        return count == null ? 1 : count;
    }

    /**
     * 同一活动的各条明细共用了几次优惠
     */
    public int getUsedDiscountsCountForSameCampaign(long campaignId, List<AbstractCampaignDetail> details) {
        // Null entries are skipped, but the list itself must not be null. For example, details of
        // campaign 7 with counts null and 2, plus one detail of campaign 8, give 1 + 2 = 3 for
        // campaign 7.
        int count = 0;
        for (AbstractCampaignDetail detail : details) {
            if (detail != null && detail.getCampaignId() == campaignId) {
                count += getUsedDiscountCount(detail);
            }
        }
        return count;
    }

    public int getDiscountRate(AbstractCampaignMatchResult matchResult) {
        return FULL_RATE;
    }

    /**
     * skuId 对应的折扣率
     */
    public Map<Long, Integer> getDiscountRateMap(AbstractCampaign campaign) {
        return Collections.emptyMap();
    }

    public List<Long> getConditionGoodsSku(AbstractCampaign campaign) {
        return getSkuIdList(campaign);
    }

    public int getConditionGoodsCount(AbstractCampaign campaign) {
        return 0;
    }

    /**
     * skuId 对应的特价
     */
    public Map<Long, Long> getSpecialPrice(AbstractCampaign campaign) {
        return Collections.emptyMap();
    }

    /**
     * 是否每满（可重复）活动
     */
    public boolean isEachFullCampaign(AbstractCampaign campaign) {
        return false;
    }

    /**
     * 明细里的加购/赠送菜
     */
    public List<GoodsDetailBean> getAdditionGoodsBean(AbstractCampaignDetail detail) {
        return Collections.emptyList();
    }

    public int getMaxAdditionGoodsCount(AbstractCampaignMatchResult matchResult) {
        return 0;
    }

    /**
     * 活动涉及的 skuId
     */
    public List<Long> getSkuIdList(AbstractCampaign campaign) {
        return Collections.emptyList();
    }

    /**
     * 活动涉及的套餐 id
     */
    public List<Long> getComboSkuIdList(AbstractCampaign campaign) {
        return Collections.emptyList();
    }

    /**
     * 第 N 份优惠的菜是否要在第二层另选
     */
    public boolean shouldSelectInSecondLevel(AbstractCampaign campaign) {
        return false;
    }

    /**
     * This always returns a new, modifiable HashMap, empty for null or empty input. Beans with the
     * same goodsNo are merged. For example, A×1, B×2 and A×3 give {A: 4, B: 2}. Elements must not
     * be null.
     */
    protected static Map<String, Integer> toCountMap(List<GoodsDetailBean> beans) {
        Map<String, Integer> countMap = new HashMap<>();
        if (CollectionUtils2.isEmpty(beans)) {
            return countMap;
        }
        for (GoodsDetailBean bean : beans) {
            Integer count = countMap.get(bean.getGoodsNo());
            countMap.put(bean.getGoodsNo(), (count == null ? 0 : count) + bean.getDiscountCount());
        }
        return countMap;
    }

    protected static <T> List<T> nullToEmpty(List<T> list) {
        // This returns the given list itself, not a copy. The empty list returned for null is
        // immutable.
        return list == null ? Collections.<T>emptyList() : list;
    }
}
