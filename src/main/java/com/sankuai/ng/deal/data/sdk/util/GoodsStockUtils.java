/*
 * 菜品库存工具：由剩余数量、起售数量与停售、超卖标记得出库存类型，并给出菜单上展示的库存文案。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;

import java.math.BigDecimal;

public final class GoodsStockUtils {

    private GoodsStockUtils() {
    }

    /**
     * 库存类型：今日停售优先；无剩余数量为不限库存；剩余不大于 0 为售罄（允许超卖时为超卖）；不足起售数量为库存不足。
     */
    public static GoodsStockTypeEnum getStockType(Double remainNum, double minCount, boolean saleStopToday,
        boolean allowOversold, boolean mandatory) {
        // Stop-sale wins over every quantity check, even when stock remains.
        if (saleStopToday) {
            return GoodsStockTypeEnum.STOP_SALE_TODAY;
        }
        // No remaining quantity means stock is not tracked for this goods.
        if (remainNum == null) {
            return GoodsStockTypeEnum.NONE;
        }
        // Zero or negative remainder: 0 gives SELL_OUT, or OVERSOLD when overselling is allowed.
        if (remainNum <= 0) {
            return allowOversold ? GoodsStockTypeEnum.OVERSOLD : GoodsStockTypeEnum.SELL_OUT;
        }
        // A positive remainder below the minimum sale count, such as 2 left with minCount 3, is
        // UNDERSTOCK; 3 or more is OVERSTOCK.
        return remainNum < minCount ? GoodsStockTypeEnum.UNDERSTOCK : GoodsStockTypeEnum.OVERSTOCK;
    }

    /** SPU 库存记录的类型（与 GoodsStockTypeEnum 同名） */
    public static GoodsStockTypeEnum getStockType(GoodsStockInfo stockInfo) {
        // Maps by constant name, so valueOf throws IllegalArgumentException if the stock record's
        // type has a name GoodsStockTypeEnum lacks; stockInfo and its type must be non-null.
        return GoodsStockTypeEnum.valueOf(stockInfo.getType().name());
    }

    /**
     * 库存文案：售罄、今日停售，有剩余数量时为“剩余 N 单位”，其余为空。
     */
    public static String formatStockDesc(GoodsStockTypeEnum type, Double remainNum, String unitName) {
        switch (type) {
            case SELL_OUT:
                return "已售罄";
            case STOP_SALE_TODAY:
                return "今日停售";
            case OVERSTOCK:
            case UNDERSTOCK:
            case OVERSOLD:
                if (remainNum == null) {
                    return "";
                }
                // stripTrailingZeros with toPlainString prints 5.0 as 5, 2.50 as 2.5 and 100.0 as
                // 100 rather than 1E+2; a null unit name adds nothing.
                return "剩余" + BigDecimal.valueOf(remainNum).stripTrailingZeros().toPlainString()
                    + (unitName == null ? "" : unitName);
            default:
                return "";
        }
    }
}
