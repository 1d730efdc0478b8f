/*
 * Turns a goods item's SKU or combo prices plus its special-price campaigns into a pair of display
 * texts: the price to show first and, when a campaign applies, the sale price to show beside it. A
 * caller creates it with the goods, sets the price type and campaigns through the chained setters,
 * then calls buildPriceRange; the setters must come before the build to have any effect. Member
 * mode shows only the member price, while other modes look up campaign special prices by SKU or
 * combo ID and fall back to the sale price when none applies.
 */
package com.sankuai.ng.business.goods.factory;

import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.model.helper.GoodsPriceHelper;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/****
 * 带活动的综合价格构造器
 */
public final class CampaignPriceTextBuilder {
    /**
     * Sentinel meaning no price, returned by findCampaignPrice and compared against member prices;
     * findSpecialPrice instead signals no match with MAX_PRICE.
     */
    private static final long NO_PRICE = -1;
    private static final long MAX_PRICE = Long.MAX_VALUE;

    private GoodsPriceHelper.PriceType priceType;
    private CampaignsForSkuCollection campaigns;
    private GoodsVO goods;

    private CampaignPriceTextBuilder(GoodsVO goods) {
        this.goods = goods;
    }

    public static CampaignPriceTextBuilder create(GoodsVO goods) {
        return new CampaignPriceTextBuilder(goods);
    }

    public Pair<String, String> buildPriceRange() {
        if (goods == null) {
            return null;
        }
        // A null price type takes the campaign branch below. When both an SKU list and a combo
        // price exist, the combo's member price overwrites the SKU title; with neither, the title
        // stays empty rather than null.
        if (GoodsPriceHelper.PriceType.MEMBER == priceType) {
            String title = "";
            if (goods.getGoodsSpuPriceList() != null) {
                title = formatMinMemberPrice(goods.getGoodsSpuPriceList());
            }
            if (goods.getComboSpuPrice() != null) {
                title = formatMemberPrice(goods.getComboSpuPrice());
            }
            return new Pair<>(title, null);
        } else {
            if (goods.getGoodsSpuPriceList() != null) {
                return buildSpuPriceRange(goods.getGoodsSpuPriceList());
            }
            if (goods.getComboSpuPrice() != null) {
                return buildComboPrice(goods.getComboSpuPrice());
            }
            return null;
        }

    }

    private String formatMemberPrice(GoodsPrice2<ComboSkuConfig> priceList) {
        String title = null;
        if (priceList != null && priceType != null) {
            long price = priceList.memberPrice;
            if (price != NO_PRICE) {
                title = MoneyUtils.formatPrice(price);
            }
        }
        return title;
    }

    private String formatMinMemberPrice(Collection<GoodsPrice2<SkuInfo>> priceList) {
        String price = null;
        // A null or empty list, or member prices that are all NO_PRICE, yield null because
        // minPrice then stays at MAX_PRICE.
        if (!CollectionUtils3.isEmpty(priceList) && priceType != null) {
            long minPrice = MAX_PRICE;
            for (GoodsPrice2<SkuInfo> priceVO : priceList) {
                if (priceVO != null) {
                    long tmpPrice = priceVO.memberPrice;
                    if (tmpPrice != NO_PRICE) {
                        minPrice = Math.min(minPrice, tmpPrice);
                    }
                }
            }
            if (minPrice != MAX_PRICE) {
                price = MoneyUtils.formatPrice(minPrice);
            }
        }
        return price;
    }

    private Pair<String, String> buildSpuPriceRange(List<GoodsPrice2<SkuInfo>> priceList) {
        if (CollectionUtils3.isEmpty(priceList) || goods == null) {
            return null;
        }
        //对于SKU-1，直接展示其售价或活动价
        if (priceList.size() == 1) {
            GoodsPrice2<SkuInfo> skuInfoGoodsPrice2Obj = priceList.get(0);
            return buildSkuPriceRange(goods, skuInfoGoodsPrice2Obj);
        } else {
            return buildSpuPriceRangeWithCampaigns(goods, priceList);
        }
    }

    private Pair<String, String> buildSpuPriceRangeWithCampaigns(GoodsVO goods, List<GoodsPrice2<SkuInfo>> priceList) {
        if (CollectionUtils3.isEmpty(priceList) || goods == null) {
            return null;
        }
        long lowestPrice = MAX_PRICE;
        GoodsPrice2<SkuInfo> lowestPriceSkuInfo = null;
        // 查找活动价最低的SKU
        for (GoodsPrice2<SkuInfo> price : priceList) {
            if (price == null || price.data == null) {
                continue;
            }
            long newPrice = findCampaignPrice(price.data.getId(), (campaigns == null ? null : campaigns.getSkuIdToCampaignMap()));
            // Keeps the previous best when this SKU has no campaign price (NO_PRICE) or is not
            // cheaper. Example: campaign prices 800, none, 500 leave lowestPrice 500 on the third
            // SKU; if no SKU has one, lowestPrice stays MAX_PRICE and lowestPriceSkuInfo stays
            // null.
            if (newPrice >= lowestPrice || newPrice <= 0) {
                newPrice = lowestPrice;
                price = lowestPriceSkuInfo;
            }
            lowestPriceSkuInfo = price;
            lowestPrice = newPrice;
        }

        Pair<String, String> arrange = null;
        // Campaign prices are compared only with each other here, not against the SKU sale prices;
        // a price-changeable goods item or no campaign price at all falls to the minimum sale
        // price with no second text.
        boolean isNeedActPrice = !goods.isSupportChangePrice() && (lowestPrice >= 0 && lowestPrice < MAX_PRICE) && lowestPriceSkuInfo != null;
        if (isNeedActPrice) {
            String discountPrice = NumberUtils.formatMoney(lowestPrice, NumberUtils.MONEYUNIT.RMB, new String[0]);
            // A negative originalPrice means none was given, so the SKU's configured price is
            // shown as the sale price beside the campaign price.
            long spPrice = lowestPriceSkuInfo.originalPrice < 0 ? lowestPriceSkuInfo.data.getPrice() : lowestPriceSkuInfo.originalPrice;
            String spSkuSalePrice = MoneyUtils.formatPrice(spPrice);
            arrange = new Pair<>(discountPrice, spSkuSalePrice);
        } else {
            // 取各SKU售价中的最低价
            long minPrice = MAX_PRICE;
            // Null entries and entries whose sku is null do not count toward the minimum.
            for (GoodsPrice2<SkuInfo> priceVO : priceList) {
                if (priceVO != null && priceVO.data != null) {
                    long price = priceVO.originalPrice < 0 ? priceVO.data.getPrice() : priceVO.originalPrice;
                    minPrice = Math.min(minPrice, price);
                }
            }
            String discountPrice = MoneyUtils.formatPrice(minPrice);
            arrange = new Pair<>(discountPrice, null);
        }
        return arrange;
    }

    private Pair<String, String> buildSkuPriceRange(GoodsVO goodsVO, GoodsPrice2<SkuInfo> goodsPrice2) {
        if (goodsPrice2 == null || goodsPrice2.data == null) {
            return null;
        }
        // A missing SPU yields null even though only the SKU data is read below.
        if (goodsVO == null || goodsVO.getGoodsSpu() == null) {
            return null;
        }
        Pair<String, String> arrange = null;
        long saleSkuPrice = goodsPrice2.originalPrice < 0 ? goodsPrice2.data.getPrice() : goodsPrice2.originalPrice;
        String spSkuSalePrice = MoneyUtils.formatPrice(goodsPrice2.originalPrice < 0 ? goodsPrice2.data.getPrice() : goodsPrice2.originalPrice);
        if (goodsVO.isSupportChangePrice()) {
            arrange = new Pair<>(spSkuSalePrice, null);
        } else {
            long specialPrice = findCampaignPrice(goodsPrice2.data.getId(), (campaigns == null ? null : campaigns.getSkuIdToCampaignMap()));
            //有特价并便宜，则使用特价
            if (specialPrice >= 0 && specialPrice < saleSkuPrice) {
                String spSpecialSkuPrice = MoneyUtils.formatPrice(specialPrice);
                arrange = new Pair<>(spSpecialSkuPrice, spSkuSalePrice);
            } else {
                arrange = new Pair<>(spSkuSalePrice, null);
            }
        }
        return arrange;
    }

    private Pair<String, String> buildComboPrice(GoodsPrice2<ComboSkuConfig> comboPrice) {
        if (goods == null || comboPrice == null) {
            return null;
        }
        Pair<String, String> arrange = null;
        ComboSkuConfig skuConfig = comboPrice.data;
        if (skuConfig == null) {
            return null;
        }
        long comboSaleSkuPrice = comboPrice.originalPrice < 0 ? skuConfig.getPrice() : comboPrice.originalPrice;
        // 支持改价或无活动的情况下，直接返回售价
        if (skuConfig.isSupportChangePrice() || campaigns == null) {
            return new Pair<>(MoneyUtils.formatPrice(comboSaleSkuPrice), null);
        }
        // Combo campaigns are looked up by the combo config ID in the combo map; any price found
        // is shown without checking that it is below the sale price.
        long discountPrice = findCampaignPrice(skuConfig.getId(), campaigns.getComboIdToCampaignMap());
        if (discountPrice < 0) {
            return new Pair<>(MoneyUtils.formatPrice(comboSaleSkuPrice), null);
        }
        String spDiscountPrice = MoneyUtils.formatPrice(comboSaleSkuPrice);
        String finalPrice = MoneyUtils.formatPrice(discountPrice);
        arrange = new Pair<>(finalPrice, spDiscountPrice);
        return arrange;
    }

    /**
     * Returns a positive special price for the ID, or NO_PRICE; a non-positive ID, an empty map or
     * no campaign list for the ID all give NO_PRICE.
     */
    private long findCampaignPrice(long skuId, Map<Long, List<AbstractCampaign>> map) {
        if (skuId <= 0 || CollectionUtils3.isEmpty(map)) {
            return NO_PRICE;
        }
        List<AbstractCampaign> campaignList = map.get(skuId);
        if (CollectionUtils3.isEmpty(campaignList)) {
            return NO_PRICE;
        }
        long campaignPrice = MAX_PRICE;
        for (AbstractCampaign campaign : campaignList) {
            long newPrice = findSpecialPrice(skuId, campaign);
            if (newPrice > 0 && newPrice < campaignPrice) {
                campaignPrice = newPrice;
            }
            // Stops at the first campaign that yields a positive price, so later campaigns are
            // never compared; a result of 0 or below is ignored and the search goes on.
            if (campaignPrice < MAX_PRICE) {
                break;
            }
        }
        return campaignPrice == MAX_PRICE ? NO_PRICE : campaignPrice;
    }

    /**
     * Returns the special price of the first rule matching the ID, or MAX_PRICE when the campaign
     * is not a goods special-price campaign, has no rules or none match.
     */
    private long findSpecialPrice(long skuId, AbstractCampaign campaign) {
        GoodsSpecialCampaign goodsSpecialCampaign = null;
        if (campaign == null || campaign.getCampaignType() != CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
            return MAX_PRICE;
        }
        if (campaign instanceof GoodsSpecialCampaign) {
            goodsSpecialCampaign = (GoodsSpecialCampaign) campaign;
        }
        if (goodsSpecialCampaign == null || CollectionUtils3.isEmpty(goodsSpecialCampaign.getElementCampaignRuleList())) {
            return MAX_PRICE;
        }
        for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule elementRule : goodsSpecialCampaign.getElementCampaignRuleList()) {
            if (elementRule == null) {
                continue;
            }
            // The rule carries one goods id, the SKU id of a dish or the id of a combo, so this
            // serves SKU and combo lookups alike.
            long elementSkuId = elementRule.getSkuId();
            if (elementSkuId == skuId) {
                if (elementRule.getSpecialPrice() < MAX_PRICE) {
                    return elementRule.getSpecialPrice();
                }
            }
        }
        return MAX_PRICE;
    }

    /**
     * Read at build time; left unset, buildComboPrice returns only the sale price.
     */
    public CampaignPriceTextBuilder setCampaigns(CampaignsForSkuCollection campaigns) {
        this.campaigns = campaigns;
        return this;
    }

    /**
     * Only MEMBER changes the output branch; any other value, and null, take the campaign branch.
     */
    public CampaignPriceTextBuilder setPriceType(GoodsPriceHelper.PriceType priceType) {
        this.priceType = priceType;
        return this;
    }
}
