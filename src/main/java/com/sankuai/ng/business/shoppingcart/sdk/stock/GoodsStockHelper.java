/*
 * Static helpers between the cart and the stock handler taken from DealOperations. They work out
 * how much of a goods item can still be bought, build the stock tip text, and ask the handler to
 * check or occupy SKU stock for a quantity change. Every stock call fetches the handler first.
 * When there is none, it returns a neutral result (StockInfo.NONE, the default StockResult or
 * Double.MAX_VALUE), so callers can go on without stock data.
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.sankuai.ng.business.shoppingcart.utils.GoodsStockUtils;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;

/**
 * 商品库存操作工具类
 *
 */
public final class GoodsStockHelper {

    private static final String TAG = "GoodsStockHelper";

    /**
     * The four formats take the goods name and then a status label. The clear formats send the
     * user to the clear-out page to cancel the clear-out, and the restore formats send the user
     * there to restore today's sales. The POS variants also name the POS.
     */
    private static final String MSG_FORMAT_CLEAR_KIOSK = "%1$s%2$s，如需售卖请到【沽清页面】取消沽清";
    private static final String MSG_FORMAT_CLEAR_POS = "%1$s%2$s，如需售卖请到POS【沽清页面】取消沽清";
    private static final String MSG_FORMAT_RESTORE_KIOSK = "%1$s%2$s，如需售卖请到【沽清页面】恢复今日售卖";
    private static final String MSG_FORMAT_RESTORE_POS = "%1$s%2$s，如需售卖请到POS【沽清页面】恢复今日售卖";

    /**
     * 私有构造函数
     */
    private GoodsStockHelper() {

    }

    /**
     * 获取当前商品还可以购买多少数量
     *
     * @param goods 当前商品
     * @return 可购买总数量，无法获取库存信息时返回 Double.MAX_VALUE
     */
    public static double getAvailableQuantity(IGoods goods) {

        // 库存校验
        StockHandler stockHandler = DealOperations.getStockOperations().getStockHandler();
        if (stockHandler != null) {
            StockResult stockResult = stockHandler.getGoodsStock(goods);
            // The result is the current count, or the weight for weighed goods, plus remain. For
            // example, a count of 2 with remain 3 gives 5, and BigDecimal keeps a weight sum like
            // 0.3 plus 0.1 at 0.4.
            if (stockResult.getRemain() != null) {
                // 商品当前数量（或重量）加上库存结果
                return goods.isWeight()
                        ? BigDecimal.valueOf(goods.getWeight()).add(stockResult.getRemain()).doubleValue()
                        : BigDecimal.valueOf(goods.getCount()).add(stockResult.getRemain()).doubleValue();
            }
        }
        // No handler, or a null remain, means no limit is known, so Double.MAX_VALUE lets any
        // quantity through.
        return Double.MAX_VALUE;
    }

    /**
     * The label defaults to the sold-out text with a clear format. UNDERSTOCK swaps only the
     * label, to the insufficient-quantity text. STOP_SALE_TODAY swaps both the label and the
     * format, to a restore one.
     */
    public static String getKtStockTipMessage(KtGoodsStockTypeEnum ktGoodsStockTypeEnum, String goodsName) {
        // App codes 43 and 44 select the kiosk formats; every other code gets the POS formats.
        boolean isKioskMode = AppInfo.appCode == 43 || AppInfo.appCode == 44;
        String stockName = "已售罄";
        String format = MSG_FORMAT_CLEAR_POS;
        if (isKioskMode) {
            format = MSG_FORMAT_CLEAR_KIOSK;
        }
        switch (ktGoodsStockTypeEnum) {
            case UNDERSTOCK:
                stockName = "可售量不足";
                break;
            case STOP_SALE_TODAY:
                stockName = "今日卖光了";
                format = MSG_FORMAT_RESTORE_POS;
                if (isKioskMode) {
                    format = MSG_FORMAT_RESTORE_KIOSK;
                }
                break;
            default:
                break;
        }
        return String.format(format, goodsName, stockName);
    }

    /**
     * Same rules as getKtStockTipMessage, keyed on GoodsStockTypeEnum instead, so both must change
     * together to keep the messages alike.
     */
    public static String getStockTipMessage(GoodsStockTypeEnum goodsStockTypeEnum, String goodsName) {
        boolean isKioskMode = AppInfo.appCode == 43 || AppInfo.appCode == 44;
        String stockName = "已售罄";
        String format = MSG_FORMAT_CLEAR_POS;
        if (isKioskMode) {
            format = MSG_FORMAT_CLEAR_KIOSK;
        }
        switch (goodsStockTypeEnum) {
            case UNDERSTOCK:
                stockName = "可售量不足";
                break;
            case STOP_SALE_TODAY:
                stockName = "今日卖光了";
                format = MSG_FORMAT_RESTORE_POS;
                if (isKioskMode) {
                    format = MSG_FORMAT_RESTORE_KIOSK;
                }
                break;
            default:
                break;
        }
        return String.format(format, goodsName, stockName);
    }

    /**
     * 校验SKU的数量，在某个数量范围内，是否超过库存
     *
     * @param skuId    SKUID
     * @param name     名字
     * @param oldValue 旧的商品数量
     * @param newValue 新的商品数量
     * @return 库存信息
     */
    @NonNull
    public static StockInfo checkStock(long skuId, String name, double oldValue, double newValue) {
        // A zero skuId, or a quantity that does not grow, skips the check. For example, 5 to 3 and
        // 3 to 3 both return NONE.
        if (skuId == 0) {
            return StockInfo.NONE;
        }
        if (Double.compare(oldValue, newValue) >= 0) {
            return StockInfo.NONE;
        }
        StockHandler stockHandler = DealOperations.getStockOperations().getStockHandler();
        if (stockHandler == null) {
            return StockInfo.NONE;
        }
        // Only the increase is checked: going from 2 to 5 asks the handler about 3 units of the
        // SKU.
        StockResult stockResult = stockHandler.checkStock(new StockCheckParam(KtStockType.SKU, skuId, BigDecimal.valueOf(newValue - oldValue)));

        return GoodsStockUtils.toStockInfo(stockResult, name);
    }

    /**
     * 实际库存占用函数
     *
     * @param skuId    SKUID
     * @param oldValue 旧的商品数量
     * @param newValue 新的商品数量
     * @param name     名字
     * @return 库存结果
     */
    public static StockResult adjustSkuStock(long skuId, double oldValue, double newValue, String name) {
        // Unlike checkStock, this has no guard on skuId or on the direction of change, so a
        // decrease passes a negative delta: 5 to 2 sends -3.
        StockHandler stockHandler = DealOperations.getStockOperations().getStockHandler();
        if (stockHandler != null) {
            return stockHandler.checkStock(new StockCheckParam(KtStockType.SKU, skuId, BigDecimal.valueOf(newValue - oldValue)));
        }
        return StockResult.Companion.defaultResult();
    }

    public static StockResult occupyGoodsStock(IGoods newGoods, long skuId) {
        StockHandler stockHandler = DealOperations.getStockOperations().getStockHandler();
        StockResult resultC;

        if (stockHandler != null) {
            // Combos pass a zero threshold and other goods pass 0.001. The amount sent is the
            // goods' full weight or count, not a delta.
            BigDecimal thresholdC = newGoods.isCombo() ? BigDecimal.ZERO : BigDecimal.valueOf(0.001);
            BigDecimal newValueC = newGoods.isWeight() ? BigDecimal.valueOf(newGoods.getWeight()) :
                    BigDecimal.valueOf(newGoods.getCount());
            resultC = stockHandler.checkStock(new StockCheckParam(KtStockType.SKU, skuId, newValueC, thresholdC));
        } else {
            resultC = StockResult.Companion.defaultResult();
        }

        return resultC;
    }

    /**
     * 实际库存预占函数，调整数量
     *
     * @param skuId    SKUID
     * @param name     名字
     * @param oldValue 旧的商品数量
     * @param newValue 新的商品数量
     * @return 库存结果
     */
    public static StockResult adjustSkuStockByCount(long skuId, String name, int oldValue, int newValue) {
        StockHandler stockHandler = DealOperations.getStockOperations().getStockHandler();
        if (stockHandler == null) {
            return StockResult.Companion.defaultResult();
        }
        // The delta is an exact whole number: 4 to 1 sends -3.
        return stockHandler.checkStock(new StockCheckParam(KtStockType.SKU, skuId, BigDecimal.valueOf(newValue - oldValue)));
    }

    /**
     * 占用库存
     *
     * @param goods      商品
     * @param count      数量
     * @return 库存结果
     */
    public static StockResult occupyStock(IGoods goods, int count) {
        StockHandler stockHandler = DealOperations.getStockOperations().getStockHandler();
        if (stockHandler == null) {
            return StockResult.Companion.defaultResult();
        }
        // Unlike the SKU methods, this checks the goods as a whole through checkGoodsStock with
        // the given count.
        return stockHandler.checkGoodsStock(goods, BigDecimal.valueOf(count));
    }
}
