/*
 * Picks one parser per campaign type, caches it, and forwards campaign questions to it. Each
 * public static method takes a match result, a detail or a campaign rule and reads its campaign
 * type. It converts that type with CampaignType.valueOf, fetches the parser through
 * getDiscountParser and returns that parser's answer, so a new type only needs an entry in the
 * class registry. A null input returns at once with 0, false, an empty collection or, in a few
 * methods, null, and no parser is touched. The parser cache is filled lazily and shared by every
 * caller in the process.
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.BaseCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.DefaultCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsAdditionBuyParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsBuyFreeCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsBuySingleFreeCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsDiscountCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsFullSpecialCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsNthDiscountCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsNthReduceParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsNthSpecialParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsPackageDiscountCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsPackageReduceParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsPackageSpecialParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.GoodsSpecialCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.OrderCateDiscountCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.OrderDiscountCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.OrderFullAdditionCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.OrderFullDiscountCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.OrderFullFreeCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.OrderFullGoodsReduceCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.OrderFullReduceCampaignParser;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberDiscountDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 折扣处理工厂
 */
public final class CampaignParseFactory {


    /**
     * Cache of created parsers, keyed by type. Entries are added only inside the synchronized
     * block of getDiscountParser, and the same instance is then handed to every caller that asks
     * for that type. A failed creation is never stored, so it is tried again on the next call.
     */
    static Map<CampaignType, BaseCampaignParser> parsers = new HashMap<>();
    /**
     * Registry from campaign type to parser class. Every class listed must be a BaseCampaignParser
     * with an accessible no-argument constructor, because getDiscountParser builds each one by
     * reflection and casts the result.
     */
    final static Map<CampaignType, Class> CAMPAIGN_PARSER_CLASSES = new HashMap<>();

    static {
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_BUY_FREE, GoodsBuyFreeCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_BUY_SINGLE_FREE, GoodsBuySingleFreeCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_SPECIAL_PRICE, GoodsSpecialCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_FULL_ADDITION, GoodsAdditionBuyParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_NTH_DISCOUNT, GoodsNthDiscountCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_DISCOUNT, GoodsDiscountCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_FULL_SPECIAL, GoodsFullSpecialCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.ORDER_DISCOUNT, OrderDiscountCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.ORDER_FULL_ADDITION, OrderFullAdditionCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.ORDER_FULL_FREE, OrderFullFreeCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.ORDER_FULL_REDUCE, OrderFullReduceCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.ORDER_MULTI_DISCOUNT, OrderCateDiscountCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_NTH_REDUCE, GoodsNthReduceParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_NTH_SPECIAL, GoodsNthSpecialParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_PACKAGE_DISCOUNT, GoodsPackageDiscountCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_PACKAGE_REDUCE, GoodsPackageReduceParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.GOODS_PACKAGE_SPECIAL, GoodsPackageSpecialParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.ORDER_FULL_DISCOUNT, OrderFullDiscountCampaignParser.class);
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.ORDER_FULL_GOODS_REDUCE, OrderFullGoodsReduceCampaignParser.class);
        // UNKNOWN is mapped here explicitly, but any type missing from this map still ends with a
        // DefaultCampaignParser through the fallback in getDiscountParser.
        CAMPAIGN_PARSER_CLASSES.put(CampaignType.UNKNOWN, DefaultCampaignParser.class);
    }

    /**
     * The class offers only static methods, so no instance is ever made.
     */
    private CampaignParseFactory() {

    }

    /**
     * Returns the cached parser for the type and creates it on first use. Example: the first call
     * for GOODS_DISCOUNT finds no cache entry, looks up GoodsDiscountCampaignParser, creates it
     * and stores it, and later calls return that same object. A type with no registered class, or
     * one whose creation throws, gets a brand-new DefaultCampaignParser on every call, and that
     * parser is never cached.
     */
    public static BaseCampaignParser getDiscountParser(CampaignType type) {
        // The containsKey check and the put run under one lock, so two threads asking for the same
        // new type cannot both create and store a parser.
        synchronized (parsers) {
            if (!parsers.containsKey(type)) {
                final Class aClass = CAMPAIGN_PARSER_CLASSES.get(type);
                if (aClass != null) {
                    try {
                        // Class.newInstance runs the no-argument constructor. An
                        // InstantiationException or IllegalAccessException is only logged, and the
                        // cache stays without the entry.
                        final BaseCampaignParser baseCampaignParser = (BaseCampaignParser) aClass.newInstance();
                        parsers.put(type, baseCampaignParser);
                    } catch (InstantiationException e) {
                        Logger2.error("CampaignParseFactory", e);
                    } catch (IllegalAccessException e) {
                        Logger2.error("CampaignParseFactory", e);
                    }
                }
            }
        }

        // This read happens after the lock is released. A null here means creation was skipped
        // because no class was registered, or creation failed.
        final BaseCampaignParser baseCampaignParser = parsers.get(type);
        if (baseCampaignParser == null) {
            return new DefaultCampaignParser();
        }
        return baseCampaignParser;
    }

    /**
     * Unlike most methods here, a null input gives a new mutable ArrayList rather than an
     * immutable empty list.
     */
    public static List<Long> getSelectAbleGoods(AbstractCampaignMatchResult campaignDetail) {
        List<Long> selectors = new ArrayList<>();
        if (campaignDetail == null) {
            return selectors;
        }
        return getDiscountParser(CampaignType.valueOf(campaignDetail.getCampaignType())).getSelectAbleGoods(campaignDetail);
    }

    public static long getReduceValueFromMatchResult(AbstractCampaignMatchResult campaignMatchResult) {
        if (campaignMatchResult == null) {
            return 0;
        }
        return getDiscountParser(CampaignType.valueOf(campaignMatchResult.getCampaignType())).getReduceValueFromMatchResult(campaignMatchResult);
    }

    /**
     * Null input gives an immutable empty list. Otherwise the parser picked by the match result's
     * type lists the levels.
     */
    public static List<CampaignLevel> getAvailableLevels(AbstractCampaignMatchResult campaignMatchResult) {
        if (campaignMatchResult == null) {
            return Collections.emptyList();
        }
        return getDiscountParser(CampaignType.valueOf(campaignMatchResult.getCampaignType())).getAvailableLevels(campaignMatchResult);
    }

    /**
     * Asks the parser which levels were chosen in a detail. getSelectedLevelWithOrder below does
     * the same but also passes the order to the parser's two-argument overload.
     */
    public static List<CampaignUseLevel> getSelectedLevel(AbstractCampaignDetail campaignDetail) {
        if (campaignDetail == null) {
            return Collections.emptyList();
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getSelectedLevels(campaignDetail);
    }

    /**
     * 通过order获取
     */
    public static List<CampaignUseLevel> getSelectedLevelWithOrder(Order order, AbstractCampaignDetail campaignDetail) {
        if (campaignDetail == null) {
            return Collections.emptyList();
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getSelectedLevels(order, campaignDetail);
    }

    /**
     * Returns the parser's map of selected goods. A null detail gives an immutable empty map, so
     * callers must not write into the result.
     */
    public static Map<String, Integer> getSelectedGoodsMap(AbstractCampaignDetail campaignDetail) {
        if (campaignDetail == null) {
            return Collections.emptyMap();
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getSelectedGoodsMap(campaignDetail);
    }

    public static Map<Long, Integer> getMaxSelectAbleSkuCount(AbstractCampaignMatchResult campaignDetail) {
        if (campaignDetail == null) {
            return Collections.emptyMap();
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getMaxSelectAbleSkuCount(campaignDetail);
    }

    /**
     * stepAble is passed to the parser unchanged, and the parser decides what it changes in the
     * threshold.
     */
    public static long getThreshold(AbstractCampaignMatchResult campaignDetail, boolean stepAble) {
        if (campaignDetail == null) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getThreshold(campaignDetail, stepAble);
    }

    /**
     * Null input counts as 0 additions. Otherwise the parser for the match result's type gives the
     * count.
     */
    public static int getCampaignAdditionCount(AbstractCampaignMatchResult campaignMatchResult) {
        if (campaignMatchResult == null) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(campaignMatchResult.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getCampaignAdditionCount(campaignMatchResult);
    }

    /**
     * 获得需要额外付款的金额
     */
    public static long getExtraAmount(AbstractCampaignMatchResult campaignDetail) {
        if (campaignDetail == null) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getExtraAmount(campaignDetail);
    }

    /**
     * 获取最大可使用的折扣个数
     */
    public static int getMatchDiscountCount(AbstractCampaignMatchResult campaignDetail) {
        if (campaignDetail == null) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getMatchDiscountCount(campaignDetail);
    }

    /**
     * The first detail's campaign type picks the parser, and its campaign id is the campaign whose
     * uses are counted across the whole list. An empty or null list returns 0 without looking up a
     * parser.
     */
    public static int getUsedDiscountCount(List<AbstractCampaignDetail> allCampaignDetails) {
        if (CollectionUtils2.isEmpty(allCampaignDetails)) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(allCampaignDetails.get(0).getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getUsedDiscountsCountForSameCampaign(allCampaignDetails.get(0).getCampaignId(), allCampaignDetails);
    }

    /**
     * Counts the uses in one detail through the parser's single-detail method, not through the
     * same-campaign list method used by the overload above.
     */
    public static int getUsedDiscountCount(AbstractCampaignDetail allCampaignDetail) {
        if (allCampaignDetail == null) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(allCampaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getUsedDiscountCount(allCampaignDetail);
    }

    public static int getDiscountRate(AbstractCampaignMatchResult campaignDetail) {
        if (campaignDetail == null) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getDiscountRate(campaignDetail);
    }

    /**
     * Goes through getCampaign, so the parser gets the match result's campaign rule, the same kind
     * of input the AbstractCampaign overload of getDiscountRateMap takes. If that rule is null,
     * the parser receives null.
     */
    public static Map<Long, Integer> getDiscountRateMap(AbstractCampaignMatchResult matchResult) {
        if (matchResult == null) {
            return Collections.emptyMap();
        }
        final CampaignType type = CampaignType.valueOf(matchResult.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getDiscountRateMap(getCampaign(matchResult));
    }

    /**
     * Both getCampaign overloads return null for a null argument. A match result's rule is read by
     * the parser of its type; a detail's through getCampaignRule.
     */
    public static AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        if (matchResult == null) {
            return null;
        }
        return getDiscountParser(CampaignType.valueOf(matchResult.getCampaignType())).getCampaign(matchResult);
    }

    public static AbstractCampaign getCampaign(AbstractCampaignDetail detail) {
        if (detail == null) {
            return null;
        }
        return detail.getCampaignRule();
    }

    /**
     * Merges the parser's condition goods into one count per goods number. Example: beans ("A",
     * 2), ("B", 1), ("A", 3) give {"A": 5, "B": 1}. A null or empty list from the parser gives an
     * empty map, and the result is always a new mutable HashMap.
     */
    public static Map<String, Integer> getConditionGoods(AbstractCampaignMatchResult matchResult) {
        if (matchResult == null) {
            return Collections.emptyMap();
        }
        final CampaignType type = CampaignType.valueOf(matchResult.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);

        final List<GoodsDetailBean> conditionGoods = discountParser.getConditionGoods(matchResult);
        final Map<String, Integer> idCountMap = new HashMap<>();
        if (!CollectionUtils2.isEmpty(conditionGoods)) {
            for (GoodsDetailBean conditionGood : conditionGoods) {
                int count = 0;
                // A goods number already seen continues from its running total, and a new one
                // starts from 0.
                if (idCountMap.containsKey(conditionGood.getGoodsNo())) {
                    count = idCountMap.get(conditionGood.getGoodsNo());
                }
                count += conditionGood.getDiscountCount();
                idCountMap.put(conditionGood.getGoodsNo(), count);
            }
        }
        return idCountMap;
    }

    /**
     * Takes the campaign rule itself rather than a match result or detail. Its campaign type still
     * picks the parser.
     */
    public static List<Long> getConditionGoodsSku(AbstractCampaign campaignDetail) {
        if (campaignDetail == null) {
            return Collections.emptyList();
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getConditionGoodsSku(campaignDetail);
    }

    public static int getConditionGoodsCount(AbstractCampaign campaignDetail) {
        if (campaignDetail == null) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getConditionGoodsCount(campaignDetail);
    }

    /**
     * There is no null check here, so the campaign's type is read at once.
     */
    public static Map<Long, Long> getSpecialPrice(AbstractCampaign campaignDetail) {
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getSpecialPrice(campaignDetail);
    }

    /**
     * Returns null, not an empty map, for a null campaign, so callers must test for null.
     */
    public static Map<Long, Integer> getDiscountRateMap(AbstractCampaign campaignDetail) {
        if (campaignDetail == null) {
            return null;
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getDiscountRateMap(campaignDetail);
    }

    /**
     * Also returns null for null input. Otherwise the parser's getSelectAbleGoodsUidMap supplies
     * the map.
     */
    public static Map<String, Integer> getSelectAbleGoodsUidCountMap(AbstractCampaignMatchResult matchResult) {
        if (matchResult == null) {
            return null;
        }
        final CampaignType type = CampaignType.valueOf(matchResult.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getSelectAbleGoodsUidMap(matchResult);
    }

    public static boolean getIsEachFullCampaign(AbstractCampaign campaignDetail) {
        if (campaignDetail == null) {
            return false;
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.isEachFullCampaign(campaignDetail);
    }

    public static List<GoodsDetailBean> getCampaignAdditionGoodsBean(AbstractCampaignDetail campaignDetail) {
        if (campaignDetail == null) {
            return Collections.emptyList();
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getAdditionGoodsBean(campaignDetail);
    }

    /**
     * Reads the member discount detail's goods list directly. No campaign type or parser is used.
     */
    public static List<GoodsDetailBean> getMemberPriceAdditionGoodsBean(MemberDiscountDetail campaignDetail) {
        if (campaignDetail == null) {
            return Collections.emptyList();
        }
        return campaignDetail.getDiscountGoodsList();
    }

    /**
     * Forwards to the parser's getMaxAdditionGoodsCount, and null input gives 0.
     */
    public static int getMaxDiscountGoodsCount(AbstractCampaignMatchResult matchResult) {
        if (matchResult == null) {
            return 0;
        }
        final CampaignType type = CampaignType.valueOf(matchResult.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getMaxAdditionGoodsCount(matchResult);
    }

    /**
     * An immutable empty list for null input. Otherwise the parser for the campaign's type lists
     * the sku ids.
     */
    public static List<Long> getSkuIdList(AbstractCampaign campaign) {
        if (campaign == null) {
            return Collections.emptyList();
        }

        final CampaignType type = CampaignType.valueOf(campaign.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getSkuIdList(campaign);
    }

    /**
     * 获取组合营销活动中的skuId
     */
    public static List<Long> getComboSkuIdList(AbstractCampaign campaignDetail) {
        if (campaignDetail == null) {
            return Collections.emptyList();
        }
        final CampaignType type = CampaignType.valueOf(campaignDetail.getCampaignType());
        final BaseCampaignParser discountParser = getDiscountParser(type);
        return discountParser.getComboSkuIdList(campaignDetail);
    }
}
