/*
 * 一次库存查询的结果：库存状态与剩余数量。NONE 为未设库存（不限量）。售罄、超售、今日停售、可售量不足为库存不足；
 * 提示文字与购物车其它库存提示相同（GoodsStockUtils.buildStockMessage 的文字，不带菜名），按可售量提示时三种不足都提示“可售量不足”。
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockDetail;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;

public final class StockParams {

    /**
     * Shared no-limit instance with quantity 0. isSufficient returns true for it, and both message
     * methods return an empty string.
     */
    public static final StockParams NONE = new StockParams(KtGoodsStockTypeEnum.NONE, 0D);

    private final KtGoodsStockTypeEnum stockType;

    private final double quantity;

    /**
     * Private, so outside code builds instances through the four-argument constructor or uses
     * NONE.
     */
    private StockParams(KtGoodsStockTypeEnum stockType, double quantity) {
        this.stockType = stockType;
        this.quantity = quantity;
    }

    /**
     * 由库存结果建：状态与库存数量；库存明细与阈值购物车不读
     */
    public StockParams(KtGoodsStockTypeEnum stockType, GoodsStockDetail stockDetail, double quantity, double threshold) {
        this(stockType, quantity);
    }

    /**
     * 按可售量提示（茶饮，appCode 58）：三种库存不足都提示“可售量不足”，同 getMessageForTea
     */
    public static boolean isSaleableQuantityMode() {
        // Reads the static AppInfo.appCode on every call, so the answer follows that value rather
        // than anything stored in this object.
        return AppInfo.appCode == 58;
    }

    public KtGoodsStockTypeEnum getStockType() {
        return stockType;
    }

    public double getQuantity() {
        return quantity;
    }

    public boolean isSufficient() {
        // Four types count as short and every other type, NONE included, is sufficient. Switching
        // on a null stockType throws NullPointerException, so NONE, not null, is what marks no
        // limit.
        switch (stockType) {
            case SELL_OUT:
            case OVERSOLD:
            case STOP_SALE_TODAY:
            case UNDERSTOCK:
                return false;
            default:
                return true;
        }
    }

    /**
     * Only three types have text here. Every other type, OVERSOLD and NONE included, returns an
     * empty string, never null.
     */
    public String getMessage(String unit) {
        switch (stockType) {
            case STOP_SALE_TODAY:
                return "今日已停售";
            case UNDERSTOCK:
                return "可售数量不足";
            case SELL_OUT:
                return "已售罄";
            default:
                return "";
        }
    }

    /**
     * Maps the same three types to one shared text; anything else returns an empty string.
     */
    public String getMessageForTea() {
        switch (stockType) {
            case STOP_SALE_TODAY:
            case UNDERSTOCK:
            case SELL_OUT:
                return "可售量不足";
            default:
                return "";
        }
    }

    @Override
    public String toString() {
        return "StockParams{stockType=" + stockType + ", quantity=" + quantity + '}';
    }
}
