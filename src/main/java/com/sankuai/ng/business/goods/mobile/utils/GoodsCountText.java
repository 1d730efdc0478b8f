/*
 * Builds the short spannable text shown with a goods item: an optional minimum-order quantity
 * followed by a remaining-stock figure. getGoodsCountText picks the quantity form by item kind
 * (combo, weighed or counted), then passes its builder to appendStockText, which adds the stock
 * part only for three stock types. Colors come from app resources, and the two-argument overload
 * uses the standard black text color for the quantity. A null item, or one that is not a goods VO,
 * yields an empty string.
 */
package com.sankuai.ng.business.goods.mobile.utils;

import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsStockVO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpanBuilder;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;

import java.text.DecimalFormat;

/**
 * 商品售卖数量信息（最小点单数量以及库存）
 *
 */
public final class GoodsCountText {

    public static final String EMPTY = "";

    private GoodsCountText() {
    }

    /**
     * 获取商品售卖数量信息
     *
     * @param goods        商品数据
     * @param showMinCount 是否显示最小点单数量
     */
    public static CharSequence getGoodsCountText(GoodsItemVO goods, boolean showMinCount) {
        return getGoodsCountText(goods, showMinCount, ResourceUtils.getColor(R.color.NcTextBlack));
    }

    /**
     * 获取商品售卖数量信息
     *
     * @param goods        商品数据
     * @param showMinCount 是否显示最小点单数量
     * @param colorInt     字体颜色
     */
    public static CharSequence getGoodsCountText(GoodsItemVO goods, boolean showMinCount, @ColorInt int colorInt) {
        // Stays the empty string unless the item passes the check below, so callers can always use
        // the result directly.
        CharSequence result = EMPTY;
        if (goods != null && goods.isGoodsVO()) {
            SpanBuilder temp = SpanBuilder.create();

            // With showMinCount false, or a minimum that is not shown, result is this empty
            // builder and the stock text is appended straight into it.
            result = temp;
            if (showMinCount) {
                if (goods.isCombo()) {
                    // Rounds half up for non-negative values: a minimum of 2.4 becomes 2 and 2.5
                    // becomes 3.
                    int minCount = (int) (goods.getMinCount() + 0.5);
                    // A rounded minimum of 0 or 1 is not shown, since ordering one unit needs no
                    // hint.
                    if (minCount > 1) {
                        temp = SpanBuilder.create(String.valueOf(minCount), new ForegroundColorSpan(colorInt));
                        result = temp;
                        result = temp.append(' ').append(EMPTY);
                    }
                } else {
                    if (goods.isWeight()) {
                        // Weighed items keep fractions, so any minimum above 0.001 is shown,
                        // formatted by formatCount, for example 0.5 followed by the unit name.
                        if (goods.getMinCount() > 0.001) {
                            temp = SpanBuilder.create(formatCount(goods.getMinCount()), new ForegroundColorSpan(colorInt));
                            result = temp.append(TextUtils.isEmpty(goods.getUnitName()) ? EMPTY : goods.getUnitName()).append(EMPTY);
                        }
                    } else {
                        int minCount = (int) (goods.getMinCount() + 0.5);
                        if (minCount > 1) {
                            temp = SpanBuilder.create(String.valueOf(minCount), new ForegroundColorSpan(colorInt));
                            result = temp.append(' ').append(TextUtils.isEmpty(goods.getUnitName()) ? EMPTY : goods.getUnitName()).append(EMPTY);
                        }
                    }
                }
            }
            // Stock text goes into temp, the builder result was last taken from, so it follows the
            // quantity part.
            appendStockText(goods, temp);
        }
        return result;
    }

    public static void appendStockText(GoodsItemVO goods, SpanBuilder stockText) {
        // 平台 58 不显示库存
        if (AppInfo.appCode == 58) {
            return;
        }
        // goods is dereferenced without a check, so callers of this public method must pass a
        // non-null item.
        GoodsStockVO goodsStock = goods.getGoodsStockVO();
        if (goodsStock == null) {
            return;
        }
        GoodsStockTypeEnum stockTypeEnum = goodsStock.getType();
        Double goodStock = goods.getStockRemainQuantity();

        // Nothing is appended when there is no builder or no remaining quantity.
        if (stockText != null && goodStock != null) {
            // Only these three stock types produce text; any other type leaves the builder
            // unchanged.
            if (stockTypeEnum == GoodsStockTypeEnum.OVERSTOCK
                    || stockTypeEnum == GoodsStockTypeEnum.UNDERSTOCK
                    || stockTypeEnum == GoodsStockTypeEnum.OVERSOLD) {
                // The two-space separator is added only when a quantity part already precedes the
                // stock figure.
                if (stockText.length() > 0) {
                    stockText.append("  ");
                }
                // Only OVERSTOCK with a positive quantity gets the normal scheme (black number,
                // button-colored unit); for example, OVERSTOCK with 0 or OVERSOLD with -3 shows
                // both parts in the warning color.
                boolean showGreenText = stockTypeEnum == GoodsStockTypeEnum.OVERSTOCK && Double.compare(goodStock, 0.0) > 0;
                int stockTextColor = showGreenText ? ResourceUtils.getColor(R.color.NcTextBlack) : ResourceUtils.getColor(R.color.NcTextWarning);
                int unitTextColor = showGreenText ? ResourceUtils.getColor(R.color.NcButtonColor) : ResourceUtils.getColor(R.color.NcTextWarning);

                String prefix;
                boolean showNegativeSign = stockTypeEnum == GoodsStockTypeEnum.OVERSOLD && Double.compare(goodStock.doubleValue(), 0.0) < 0;
                if (showNegativeSign) {
                    prefix = "";
                } else {
                    prefix = "";
                }
                stockText.appendWithSpan(prefix, new ForegroundColorSpan(unitTextColor));

                // The sign is dropped, so a quantity of -2.5 is shown as 2.5 with up to three
                // decimals.
                stockText.appendWithSpan(NumberUtils.formatNumber(Math.abs(goodStock.doubleValue()), 3), new ForegroundColorSpan(stockTextColor));
                // Combos get no unit after the number; other items get a space and their unit
                // name, or nothing if it is empty.
                if (goods.isCombo()) {
                    stockText.appendWithSpan("", new ForegroundColorSpan(unitTextColor));
                } else {
                    stockText.appendWithSpan(" " + (TextUtils.isEmpty(goods.getUnitName()) ? EMPTY : goods.getUnitName()), new ForegroundColorSpan(unitTextColor));
                }
            }
        }
    }

    /**
     * The pattern groups no digits, keeps at least one integer digit and up to three fraction
     * digits, and drops trailing zeros: 2.0 gives "2", 0.25 gives "0.25" and 1.23456 gives
     * "1.235". The decimal separator follows the default locale.
     */
    public static String formatCount(double count) {
        DecimalFormat decimalFormat = new DecimalFormat("####0.###");
        return decimalFormat.format(count);
    }

}
