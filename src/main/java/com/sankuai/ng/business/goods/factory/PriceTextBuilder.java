/*
 * Formats one price text for a goods item: the lowest SKU price, with 起 appended when there are
 * several SKUs, or else the combo price. The caller creates it with the goods, sets a price type,
 * then calls buildPriceText; without a type the price methods return null.
 */
package com.sankuai.ng.business.goods.factory;

import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.model.helper.GoodsPriceHelper;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;

import java.util.Collection;

public final class PriceTextBuilder {
    private static final long NO_PRICE = -1;
    private static final long MAX_PRICE = Long.MAX_VALUE;

    private GoodsPriceHelper.PriceType priceType;
    private GoodsVO goods;

    public static PriceTextBuilder create(GoodsVO goods) {
        return new PriceTextBuilder(goods);
    }

    private PriceTextBuilder(GoodsVO goods) {
        this.goods = goods;
    }

    /**
     * Returns empty text for a null goods item or one with neither price source, but null when the
     * chosen source yields no price.
     */
    public String buildPriceText() {
        if (goods == null) {
            return "";
        }
        if (goods.getGoodsSpuPriceList() != null) {
            return formatSpuPrice(goods.getGoodsSpuPriceList(), priceType);
        }
        if (goods.getComboSpuPrice() != null) {
            return formatComboPrice(goods.getComboSpuPrice(), priceType);
        }
        return "";
    }

    private String formatSpuPrice(Collection<GoodsPrice2<SkuInfo>> priceList, GoodsPriceHelper.PriceType type) {
        String price = null;
        if (!CollectionUtils3.isEmpty(priceList) && type != null) {
            long minPrice = MAX_PRICE;
            for (GoodsPrice2<SkuInfo> priceVO : priceList) {
                if (priceVO != null) {
                    long tmpPrice = NO_PRICE;
                    // ORIGINAL reads the original price; every other type, MEMBER included, reads
                    // the member price.
                    switch (type) {
                        case ORIGINAL:
                            tmpPrice = priceVO.originalPrice;
                            break;
                        default:
                            tmpPrice = priceVO.memberPrice;
                            break;
                    }
                    // Only the exact NO_PRICE value is skipped; other negative prices still count
                    // toward the minimum.
                    if (tmpPrice != NO_PRICE) {
                        minPrice = Math.min(minPrice, tmpPrice);
                    }
                }
            }
            if (minPrice != MAX_PRICE) {
                price = MoneyUtils.formatPrice(minPrice);
                // The suffix depends on the list size, null entries included, not on how many
                // prices were found. Example: two entries where only one has a price still give
                // that price plus 起.
                if (priceList.size() > 1) {
                    price += "起";
                }
            }
        }
        return price;
    }

    private String formatComboPrice(GoodsPrice2<ComboSkuConfig> priceList, GoodsPriceHelper.PriceType type) {
        String price = null;
        if (priceList != null && type != null) {
            // Here MEMBER reads the member price and every other type reads the original price,
            // the reverse default of formatSpuPrice.
            switch (type) {
                case MEMBER:
                    if (priceList.memberPrice != NO_PRICE) {
                        price = MoneyUtils.formatPrice(priceList.memberPrice);
                    }
                    break;
                default:
                    if (priceList.originalPrice != NO_PRICE) {
                        price = MoneyUtils.formatPrice(priceList.originalPrice);
                    }
                    break;
            }
        }
        return price;
    }

    public PriceTextBuilder setPriceType(GoodsPriceHelper.PriceType type) {
        this.priceType = type;
        return this;
    }
}
