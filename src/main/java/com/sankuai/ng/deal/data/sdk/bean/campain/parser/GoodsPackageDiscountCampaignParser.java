/*
 * GOODS_PACKAGE_DISCOUNT（组合折扣） 活动的解析器：计算器里这类活动的规则与匹配结果类不在构建中，各项按默认作答。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

/**
 * Declares no members, so every answer comes from DefaultCampaignParser.
 */
public class GoodsPackageDiscountCampaignParser extends DefaultCampaignParser {
}
