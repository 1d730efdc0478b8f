/*
 * Turns stock check results into data the cart shows: a display name for a checked goods item, a
 * warning text for each stock type, and StockState or StockInfo values built from a StockResult.
 * getGoodsDisplayName falls back to the goods configuration from IConfigService and formats the
 * name through joinNameWithSpec. toStockInfo puts the text from buildStockMessage into StockInfo.
 * All methods are static and keep no state.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.business.shoppingcart.sdk.stock.StockInfo;
import com.sankuai.ng.business.shoppingcart.sdk.stock.StockParams;
import com.sankuai.ng.business.shoppingcart.sdk.stock.StockState;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import java.util.HashSet;

public final class GoodsStockUtils {

    private GoodsStockUtils() {
    }

    /**
     * Uses the result's own name when it is non-empty; otherwise it looks the SKU id up as a
     * single SKU first, then as a combo. Returns an empty string when no goods configuration is
     * loaded, and null when neither lookup finds the id.
     */
    public static String getGoodsDisplayName(GoodsCountCheckResult goodsCountCheckResult) {
        if (!StringUtils2.isEmpty(goodsCountCheckResult.getName())) {
            return goodsCountCheckResult.getName();
        }

        long baseSkuId = goodsCountCheckResult.getSkuId();
        GoodsConfig2 goodsConfig2 = ServiceLocator.getService(IConfigService.class).getGoods();
        if (goodsConfig2 == null) {
            return "";
        }
        // 优先检测单品
        SkuInfo skuConfig = goodsConfig2.getSkuInfo(baseSkuId);
        if (skuConfig == null) {
            // 检测套餐
            ComboSkuConfig comboSkuConfig = goodsConfig2.getComboSkuConfig(baseSkuId);
            return comboSkuConfig == null ? null : joinNameWithSpec(comboSkuConfig.getName(), "");
        } else {
            GoodsConfig goodsConfig = goodsConfig2.getGoodsConfig(skuConfig.getGoodsId());
            // The spec is appended only when the goods has a SKU list with other than one entry.
            // For example, goods "Noodles" with two SKUs and spec "Large" gives "Noodles(Large)",
            // while a single-SKU goods gives just "Noodles".
            return goodsConfig == null ? null : joinNameWithSpec(
                goodsConfig.getName(),
                (goodsConfig.getSkuList() == null || goodsConfig.getSkuList().size() == 1)
                ? "" : skuConfig.getSpecName()
            );
        }
    }

    /**
     * A null or empty part is left out: ("Tea", "Large") gives "Tea(Large)", ("", "Large") gives
     * "(Large)", and two empty parts give "".
     */
    public static String joinNameWithSpec(String name, String spec) {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils2.isEmpty(name)) {
            sb.append(name);
        }
        if (!StringUtils2.isEmpty(spec)) {
            sb.append("(" + spec + ")");
        }

        return sb.toString();
    }

    /**
     * 库存是否够点：可售量不足、售罄、今日停售为不够（同 buildStockMessage 给出提示的三种），其余为够
     */
    public static boolean isSuccess(StockResult stockResult) {
        KtGoodsStockTypeEnum stockType = stockResult.getStockType();
        return stockType != KtGoodsStockTypeEnum.UNDERSTOCK && stockType != KtGoodsStockTypeEnum.SELL_OUT
                && stockType != KtGoodsStockTypeEnum.STOP_SALE_TODAY;
    }

    /**
     * When StockParams.isSaleableQuantityMode() is true, the three shortage types share one fixed
     * text without the goods name. Otherwise each type gets its own text after the goods name and
     * a space. Any other stock type yields "".
     */
    public static String buildStockMessage(StockResult stockResult, String goodsDisplayName) {
        String warningText;
        KtGoodsStockTypeEnum stockType = stockResult.getStockType();
        if (StockParams.isSaleableQuantityMode()) {
            switch (stockType) {
                case STOP_SALE_TODAY:
                case UNDERSTOCK:
                case SELL_OUT:
                    warningText = "\u53ef\u552e\u91cf\u4e0d\u8db3";
                    break;
                default:
                    warningText = "";
            }
        } else {
            switch (stockType) {
                case STOP_SALE_TODAY: {
                    warningText = goodsDisplayName + " \u4eca\u65e5\u5df2\u505c\u552e";
                    break;
                }
                case UNDERSTOCK: {
                    warningText = goodsDisplayName + " \u53ef\u552e\u6570\u91cf\u4e0d\u8db3";
                    break;
                }
                case SELL_OUT: {
                    warningText = goodsDisplayName + " \u5df2\u552e\u7f44";
                    break;
                }
                default:
                    warningText = "";
            }

        }

        return warningText;
    }

    /**
     * Multiplies the counts of every enclosing goods up the chain, leaving out the goods' own
     * count. An item inside a package of count 2, which sits in a package of count 3, gives 6; an
     * item with no enclosing goods gives 1.
     */
    public static int getEnclosingMultiplier(IGoods goods) {
        int level = 1;
        IGoods parentPackage = goods;
        while (parentPackage.getEnclosingGoods() != null) {
            parentPackage = parentPackage.getEnclosingGoods();
            level *= parentPackage.getCount();
        }
        return level;
    }

    /**
     * A null result maps to StockState.EMPTY, and a null stock count is passed on as 0.0.
     */
    public static StockState toStockStatus(StockResult stockResult, String discountGoodsName) {
        return stockResult != null ?
                StockState.create(
                    new StockParams(
                        stockResult.getStockType(),
                        stockResult.getStockDetail(),
                        stockResult.getStockCount() == null ? 0.0 : stockResult.getStockCount().doubleValue(),
                        0.0
                    ),
                    discountGoodsName
                )
                : StockState.EMPTY;
    }

    /**
     * stockResult must be non-null. Its items are copied into a set only when non-empty, so
     * StockInfo gets null rather than an empty set.
     */
    public static StockInfo toStockInfo(StockResult stockResult, String goodsDisplayName) {
        HashSet allGoodsSet = null;
        if (!CollectionUtils2.isEmpty(stockResult.getItems())) {
            allGoodsSet = new HashSet<>(stockResult.getItems());
        }
        return new StockInfo(
            stockResult.getId(),
            GoodsStockUtils.buildStockMessage(stockResult, goodsDisplayName),
            stockResult.getStockType(),
            allGoodsSet
        );
    }

    /**
     * Searches all enum values in order; a code with no match returns NONE.
     */
    private static GoodsStockTypeEnum getStockTypeByCode(int code) {
        for (GoodsStockTypeEnum typeEnum : GoodsStockTypeEnum.values()) {
            if (typeEnum.getCode() == code) {
                return typeEnum;
            }
        }
        return GoodsStockTypeEnum.NONE;
    }
}
