/*
 * Builds short display labels for the goods-level promotion campaigns that apply to one goods
 * item, such as "买2赠1", "第2份8.5折" or "特价". buildCampaignInfos walks the campaign list and passes
 * each campaign through every private builder. Each builder checks for its own campaign subclass
 * and for the goods' weighed or time-priced flags, then returns a ConfigGoodsCampaignInfo or null.
 * getPurchaseLimitCount picks the purchase-limit count from a campaign's limit rule, and
 * getLimitStr turns it into a label. createCampaignCalculator picks a level matcher from the
 * campaign type.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfoParam;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignLevelMatcher;
import com.sankuai.ng.deal.common.sdk.campaign.DefaultCampaignLevelMatcher;
import com.sankuai.ng.deal.common.sdk.campaign.GoodsBenefitCampaignLevelMatcher;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuySingleFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsFullSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsEveryPackageSingleDiscountRule;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * A static-only helper: the private constructor blocks instances, and the only shared state is the
 * constant format strings and the DecimalFormat below.
 */
public final class ConfigGoodsCampaignHelper {

    private static final String TAG = "ConfigGoodsCampaignHelper";

    /**
     * Used only by getLimitStr; a limit count of 3 becomes "限3份".
     */
    private static final String LIMIT_FORMAT = "限%d份";


    /**
     * The first placeholder is the buy threshold and the second is the present count, so 2 and 1
     * give "买2赠1".
     */
    private static final String BUY_PRESENT_FORMAT = "买%s赠%s";

    /**
     * Filled with the rule's threshold count, so 3 gives "买3免1".
     */
    private static final String BUY_FREE_FORMAT = "买%s免1";

    /**
     * The Nth formats take the threshold count first. The discount variant uses %s so it can take
     * the DecimalFormat text, and the other two take the text from MoneyUtils.formatYuan.
     */
    private static final String NTH_DISCOUNT_FORMAT = "第%s份%s折";
    private static final String NTH_SPECIAL_FORMAT = "第%d份%s元";
    private static final String NTH_REDUCE_FORMAT = "第%d份减%s元";

    private static final String SPECIAL_PRICE = "特价";

    private static final String ADDITION_PURCHASE = "菜品加价购";

    private static final String GOODS_DISCOUNT = "菜品折扣";

    /**
     * The package formats take the threshold of the campaign's first element rule, then either a
     * price text from MoneyUtils.formatYuan or a discount text.
     */
    private static final String PACKAGE_SPECIAL_FORMAT = "满%s件%s元";
    private static final String PACKAGE_DISCOUNT_FORMAT = "满%s件%s折";
    private static final String PACKAGE_REDUCE_FORMAT = "满%s件减%s元";

    /**
     * "#.#" keeps at most one decimal and drops a trailing zero: 8.5 prints as "8.5" and 9.0
     * prints as "9".
     */
    private static final DecimalFormat DISCOUNT_RATE_FORMAT = new DecimalFormat("#.#");

    private ConfigGoodsCampaignHelper() {

    }

    /**
     * 按照需要输出的活动的优先级， 已经活动的类型来排序
     */
    public static List<ConfigGoodsCampaignInfo> buildCampaignInfos(ConfigGoodsCampaignInfoParam param) {
        // The result keeps the order of the campaign list. Within one campaign, entries follow the
        // order of the builder calls below, so reordering those calls changes the display order.
        List<AbstractCampaign> campaignList = param.getCampaignList();
        List<ConfigGoodsCampaignInfo> campaignInfoList;
        // A null or empty campaign list gives the immutable Collections.emptyList(). Otherwise the
        // result is a mutable LinkedList, which stays empty if every campaign is filtered out.
        if (CollectionUtils2.isEmpty((Collection) campaignList)) {
            campaignInfoList = Collections.emptyList();
        } else {
            campaignInfoList = new LinkedList<>();
            for (AbstractCampaign campaign : campaignList) {
                // An empty filter list lets every campaign through. Otherwise the campaign's type,
                // converted with CampaignType.valueOf, must appear in the filter list.
                if (CollectionUtils2.isEmpty((Collection) param.getFilterType()) || param.getFilterType().contains(CampaignType.valueOf(campaign.getCampaignType()))) {
                    // 特价
                    ConfigGoodsCampaignInfo specialCampaignInfo = buildSpecialPriceInfo(param, campaign);
                    if (specialCampaignInfo != null) {
                        campaignInfoList.add(specialCampaignInfo);
                    }
                    // 买菜品赠菜品
                    ConfigGoodsCampaignInfo buyFreeCampaignInfo = buildBuyFreeInfo(param, campaign);
                    if (buyFreeCampaignInfo != null) {
                        campaignInfoList.add(buyFreeCampaignInfo);
                    }
                    // 第n份n折
                    ConfigGoodsCampaignInfo nthDiscountCampaignInfo = buildNthDiscountInfo(param, campaign);
                    if (nthDiscountCampaignInfo != null) {
                        campaignInfoList.add(nthDiscountCampaignInfo);
                    }
                    // 加价购
                    ConfigGoodsCampaignInfo additionCampaignInfo = buildGoodsAdditionInfo(param, campaign);
                    if (additionCampaignInfo != null) {
                        campaignInfoList.add(additionCampaignInfo);
                    }
                    // 商品折扣
                    ConfigGoodsCampaignInfo discountCampaignInfo = buildGoodsDiscountInfo(param, campaign);
                    if (discountCampaignInfo != null) {
                        campaignInfoList.add(discountCampaignInfo);
                    }
                    //满件打x折
                    ConfigGoodsCampaignInfo packageDiscountCampaignInfo = buildPackageDiscountInfo(param, campaign);
                    if (packageDiscountCampaignInfo != null) {
                        campaignInfoList.add(packageDiscountCampaignInfo);
                    }
                    // 满件减x元
                    ConfigGoodsCampaignInfo packageReduceCampaignInfo = buildPackageReduceInfo(param, campaign);
                    if (packageReduceCampaignInfo != null) {
                        campaignInfoList.add(packageReduceCampaignInfo);
                    }
                    // 满件特价x元
                    ConfigGoodsCampaignInfo packageSpecialCampaignInfo = buildPackageSpecialInfo(param, campaign);
                    if (packageSpecialCampaignInfo != null) {
                        campaignInfoList.add(packageSpecialCampaignInfo);
                    }
                    // 第n份减x元
                    ConfigGoodsCampaignInfo nthReduceCampaignInfo = buildNthReduceInfo(param, campaign);
                    if (nthReduceCampaignInfo != null) {
                        campaignInfoList.add(nthReduceCampaignInfo);
                    }
                    // 第n份n元
                    ConfigGoodsCampaignInfo nthSpecialCampaignInfo = buildNthSpecialInfo(param, campaign);
                    if (nthSpecialCampaignInfo != null) {
                        campaignInfoList.add(nthSpecialCampaignInfo);
                    }

                    // 满品特价
                    ConfigGoodsCampaignInfo fullSpecialCampaignInfo = buildFullSpecialInfo(param, campaign);
                    if (fullSpecialCampaignInfo != null) {
                        campaignInfoList.add(fullSpecialCampaignInfo);
                    }

                    // 买n免1
                    ConfigGoodsCampaignInfo buySingleFreeCampaignInfo = buildBuySingleFreeInfo(param, campaign);
                    if (buySingleFreeCampaignInfo != null) {
                        campaignInfoList.add(buySingleFreeCampaignInfo);
                    }
                }
            }
        }
        return campaignInfoList;
    }

    /**
     * Skipped for weighed or time-priced goods. The label comes from the campaign's
     * GoodsEveryPackageSingleDiscountRule.
     */
    private static ConfigGoodsCampaignInfo buildBuySingleFreeInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsBuySingleFreeCampaign) {
            if (!isWeightOrTimePrice(param)) {
                GoodsBuySingleFreeCampaign everyPackageSingleFree = (GoodsBuySingleFreeCampaign) campaign;
                GoodsEveryPackageSingleDiscountRule rule = everyPackageSingleFree.getGoodsEveryPackageSingleDiscountRule();
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                // A missing threshold falls back to 0 through the default passed to
                // NumberUtils.toInt. A threshold of 3 gives "买3免1".
                info.setDes(String.format(BUY_FREE_FORMAT, NumberUtils.toInt(rule.getThresholdCount(), 0)));
            }
        }
        return info;
    }

    /**
     * Skipped for weighed or time-priced goods. Only the first element rule's threshold is shown,
     * so a threshold of 2 gives "满2件享特价".
     */
    private static ConfigGoodsCampaignInfo buildFullSpecialInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsFullSpecialCampaign) {
            if (!isWeightOrTimePrice(param)) {
                GoodsFullSpecialCampaign fullSpecialCampaign = (GoodsFullSpecialCampaign) campaign;
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                // With no element rules the info is still returned, but with id and type only and
                // no description.
                if (!CollectionUtils2.isEmpty((Collection) fullSpecialCampaign.getElementRuleList())) {
                    GoodsFullSpecialCampaign.GoodsFullSpecialElementRule rule =
                            fullSpecialCampaign.getElementRuleList().get(0);
                    info.setDes(String.format("满%d件享特价", rule.getThreshold()));
                }
            }
        }
        return info;
    }

    /**
     * A null param counts as neither weighed nor time-priced, so the builders that use this check
     * go ahead.
     */
    private static boolean isWeightOrTimePrice(ConfigGoodsCampaignInfoParam param) {
        return param != null && (param.isWeight() || param.isTimePrice());
    }

    /**
     * Used by the discount, buy-present and special-price builders, which exclude time-priced
     * goods but still accept weighed goods.
     */
    private static boolean isTimePriceParam(ConfigGoodsCampaignInfoParam param) {
        return param != null && param.isTimePrice();
    }

    /**
     * 菜品折扣
     */
    @Nullable
    private static ConfigGoodsCampaignInfo buildGoodsDiscountInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // Time-priced goods get no entry. Weighed goods get an entry with an empty limit string,
        // and other goods show the purchase limit from getLimitStr. The description is always the
        // fixed GOODS_DISCOUNT label.
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsDiscountCampaign) {
            if (!isTimePriceParam(param)) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                info.setLimitStr(param.isWeight() ? "" : getLimitStr(campaign));
                info.setDes(GOODS_DISCOUNT);
            }
        }
        return info;
    }

    /**
     * 增加购买
     */
    @Nullable
    private static ConfigGoodsCampaignInfo buildGoodsAdditionInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // The entry carries only the fixed ADDITION_PURCHASE label, with no price or limit, and is
        // skipped for weighed or time-priced goods.
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsAdditionCampaign) {
            if (!isWeightOrTimePrice(param)) {
                // 加价购还没有算 加价购之后的销售价
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                info.setDes(ADDITION_PURCHASE);
            }
        }
        return info;
    }

    @Nullable
    private static ConfigGoodsCampaignInfo buildNthDiscountInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // Skipped for weighed or time-priced goods. The threshold count and discount rate are read
        // from the campaign itself, not from a rule list.
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsNthDiscountCampaign) {
            GoodsNthDiscountCampaign nthDiscountCampaign = (GoodsNthDiscountCampaign) campaign;
            if (!isWeightOrTimePrice(param)) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                // The rate is divided by 10 and passed through DISCOUNT_RATE_FORMAT. For example,
                // threshold 2 and rate 85 give 8.5 and "第2份8.5折", while rate 90 gives "9" and
                // "第2份9折".
                info.setDes(String.format(NTH_DISCOUNT_FORMAT,
                        NumberUtils.toInt(nthDiscountCampaign.getThresholdCount(), 0),
                        DISCOUNT_RATE_FORMAT.format(NumberUtils.toInt(nthDiscountCampaign.getDiscountRate(), 0) / 10.0F)));
            }
        }
        return info;
    }

    @Nullable
    private static ConfigGoodsCampaignInfo buildBuyFreeInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // Only time-priced goods are excluded, so weighed goods still get a buy-present label.
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsBuyFreeCampaign) {
            GoodsBuyFreeCampaign buyFreeCampaign = (GoodsBuyFreeCampaign) campaign;
            if (!isTimePriceParam(param)) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                // Count threshold 2 and present count 1 give "买2赠1".
                info.setDes(String.format(BUY_PRESENT_FORMAT,
                        NumberUtils.toInt(Integer.valueOf(buyFreeCampaign.getCountThreshold()), 0),
                        NumberUtils.toInt(Integer.valueOf(buyFreeCampaign.getPresentCount()), 0)));
            }
        }
        return info;
    }

    @Nullable
    private static ConfigGoodsCampaignInfo buildSpecialPriceInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // Reads this goods' special price from the campaign's skuId-to-price map. It builds an
        // entry only when the goods is not time-priced and the special price is strictly below the
        // goods' own price.
        ConfigGoodsCampaignInfo info = null;
        if ((campaign instanceof GoodsSpecialCampaign)) {
            GoodsSpecialCampaign goodsSpecialCampaign = (GoodsSpecialCampaign) campaign;
            Map<Long, Long> priceMap = goodsSpecialCampaign.mapSpecialSkuIdPrice();
            // A skuId missing from the map falls back to the 0L default given to
            // NumberUtils.toLong.
            long price = NumberUtils.toLong(priceMap.get(param.getSkuId()), 0L);
            // The comparison is strict. A special price of 1500 against a goods price of 2000
            // yields an entry with priceInCampaign 1500, while 2000 against 2000 yields null.
            if (!isTimePriceParam(param) && price < param.getPrice()) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                info.setLimitStr(param.isWeight() ? "" : getLimitStr(campaign));
                info.setPriceInCampaign(price);
                info.setDes(SPECIAL_PRICE);
            }
        }
        return info;
    }

    private static ConfigGoodsCampaignInfo buildPackageDiscountInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // Skipped for weighed or time-priced goods. Only element rule 0 is described: threshold 3
        // and rate 80 pass 8.0F to DealConfigProvider.formatDiscount and fill "满3件%s折".
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsPackageDiscountCampaign) {
            GoodsPackageDiscountCampaign packageDiscountCampaign = (GoodsPackageDiscountCampaign) campaign;
            List<GoodsPackageDiscountCampaign.GoodsPackageDiscountElementRule> elementRuleList = packageDiscountCampaign.getElementRuleList();
            if (!isWeightOrTimePrice(param)) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                info.setDes(String.format(PACKAGE_DISCOUNT_FORMAT, NumberUtils.toInt(Integer.valueOf(elementRuleList.get(0).getThreshold()), 0)
                        , DealConfigProvider.formatDiscount(NumberUtils.toInt(Integer.valueOf(elementRuleList.get(0).getDiscountRate())
                                , 0) * 1.0F / 10.0F)));
            }
        }
        return info;
    }

    private static ConfigGoodsCampaignInfo buildPackageReduceInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // Uses element rule 0 only. Its threshold and reduce value fill PACKAGE_REDUCE_FORMAT,
        // with the reduce value rendered by MoneyUtils.formatYuan. Skipped for weighed or
        // time-priced goods.
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsPackageReduceCampaign) {
            GoodsPackageReduceCampaign goodsPackageReduceCampaign = (GoodsPackageReduceCampaign) campaign;
            List<GoodsPackageReduceCampaign.GoodsPackageReduceElementRule> elementRuleList = goodsPackageReduceCampaign.getElementRuleList();
            if (!isWeightOrTimePrice(param)) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                info.setDes(String.format(PACKAGE_REDUCE_FORMAT, NumberUtils.toInt(Integer.valueOf(elementRuleList.get(0).getThreshold()), 0)
                        , MoneyUtils.formatYuan(NumberUtils.toLong(Long.valueOf(elementRuleList.get(0).getReduceValue()), 0L))));
            }
        }
        return info;
    }

    private static ConfigGoodsCampaignInfo buildPackageSpecialInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // Uses element rule 0 only. Its threshold and package price fill PACKAGE_SPECIAL_FORMAT,
        // with the price rendered by MoneyUtils.formatYuan. Skipped for weighed or time-priced
        // goods.
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsPackageSpecialCampaign) {
            GoodsPackageSpecialCampaign goodsPackageSpecialCampaign = (GoodsPackageSpecialCampaign) campaign;
            List<GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule> elementRuleList = goodsPackageSpecialCampaign.getElementRuleList();
            if (!isWeightOrTimePrice(param)) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                info.setDes(String.format(PACKAGE_SPECIAL_FORMAT, NumberUtils.toInt(Integer.valueOf(elementRuleList.get(0).getThreshold()), 0)
                        , MoneyUtils.formatYuan(NumberUtils.toLong(Long.valueOf(elementRuleList.get(0).getPackagePrice()), 0L))));
            }
        }
        return info;
    }

    private static ConfigGoodsCampaignInfo buildNthReduceInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // The threshold count and reduce value come from the campaign itself. A null value becomes
        // 0 through the defaults given to NumberUtils. Skipped for weighed or time-priced goods.
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsNthReduceCampaign) {
            GoodsNthReduceCampaign nthReduceCampaign = (GoodsNthReduceCampaign) campaign;
            if (!isWeightOrTimePrice(param)) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                info.setDes(String.format(NTH_REDUCE_FORMAT, NumberUtils.toInt(nthReduceCampaign.getThresholdCount(), 0),
                        MoneyUtils.formatYuan(NumberUtils.toLong(nthReduceCampaign.getReduceValue(), 0L))));
            }
        }
        return info;
    }

    private static ConfigGoodsCampaignInfo buildNthSpecialInfo(ConfigGoodsCampaignInfoParam param, AbstractCampaign campaign) {
        // The threshold count and special price come from the campaign itself and fill
        // NTH_SPECIAL_FORMAT, with the price rendered by MoneyUtils.formatYuan. Skipped for
        // weighed or time-priced goods.
        ConfigGoodsCampaignInfo info = null;
        if (campaign instanceof GoodsNthSpecialCampaign) {
            GoodsNthSpecialCampaign nthSpecialCampaign = (GoodsNthSpecialCampaign) campaign;
            if (!isWeightOrTimePrice(param)) {
                info = new ConfigGoodsCampaignInfo();
                info.setCampaignId(campaign.getCampaignId());
                info.setCampaignType(campaign.getCampaignType());
                info.setDes(String.format(NTH_SPECIAL_FORMAT, NumberUtils.toInt(nthSpecialCampaign.getThresholdCount(), 0),
                        MoneyUtils.formatYuan(NumberUtils.toLong(nthSpecialCampaign.getSpecialPrice(), 0L))));
            }
        }
        return info;
    }

    private static String getLimitStr(AbstractCampaign campaign) {
        // A null count and the -1 sentinel from getPurchaseLimitCount both give an empty string,
        // so only a positive limit produces a label and a log line.
        Integer count = getPurchaseLimitCount(campaign);
        String limitStr = "";
        if (count != null && count > 0) {
            Logger2.info(TAG, "限购数量=>" + count);
            limitStr = String.format(Locale.SIMPLIFIED_CHINESE, LIMIT_FORMAT, count);
        }
        return limitStr;
    }

    /**
     * @description 从限购规则中获取真正的限购数量
     */
    public static Integer getPurchaseLimitCount(AbstractCampaign campaign) {
        // Returns null when the campaign or its purchase-limit rule is null. Otherwise it returns
        // a positive count, or a non-positive count, or -1 when neither count is set.
        Integer count = null;
        if (campaign != null && campaign.getPurchaseLimit() != null) {
            count = campaign.getPurchaseLimit().getGoodsCountForOrder();
            Integer tempCount = campaign.getPurchaseLimit().getGoodsCountForSame();
            // The same-goods count wins whenever it is positive; the order-wide count is used only
            // when it is positive and the same-goods count is not. Examples: order 5 and same 2
            // give 2, order 5 and same null give 5, order null and same 3 give 3, order 0 and same
            // 0 give 0.
            if (isPositive(count) && isPositive(tempCount)) {
                count = tempCount;
            } else if (!isPositive(count)) {
                count = tempCount;
            }
            // When both counts are null the result would be null, so -1 marks a rule that has no
            // usable count.
            if (count == null) {
                count = -1;
            }
        }
        return count;
    }

    /**
     * Null and zero both count as not positive, so an unset limit and a zero limit behave the same
     * way in the selection above.
     */
    private static boolean isPositive(Integer value) {
        return value != null && value > 0;
    }

    public static CampaignLevelMatcher createCampaignCalculator(ICampaign iCampaign) {
        // GOODS_BUY_FREE and ORDER_FULL_GOODS_REDUCE campaigns get a
        // GoodsBenefitCampaignLevelMatcher, and every other type gets a
        // DefaultCampaignLevelMatcher. A new matcher is created on every call.
        if (iCampaign.getCampaignType() == CampaignType.GOODS_BUY_FREE || iCampaign.getCampaignType() == CampaignType.ORDER_FULL_GOODS_REDUCE) {
            return new GoodsBenefitCampaignLevelMatcher();
        }
        return new DefaultCampaignLevelMatcher();
    }
}
