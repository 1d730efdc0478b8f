/*
 * Turns a quantity change on a cart goods item into a StockChange made of per-SKU records. Plain
 * goods contribute their own SKU plus their side goods. A top-level combo contributes each
 * sub-goods item through forGoodsCount. The per-item work is done by the consumer classes handed
 * to Stream.b, which add records to, or merge into, the StockChange being built. fromGoodsConfig
 * and fromGoodsSpec cover a single SKU rising from zero.
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.annimon.stream.Stream;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品库存计算器
 * <pre>
 * 普通商品 -> 按照商品及其加料计算
 * 组合商品 -> 按照各子商品计算
 * </pre>
 */
public final class GoodsStockCalculator {

    private GoodsStockCalculator() {
    }

    /**
     * 根据商品计算商品SKU占用量
     *
     * @param goods       商品
     * @param targetValue 修改的信息
     * @return 占用信息
     */
    @NonNull
    public static StockChange forGoods(IGoods goods, double targetValue) {
        if (null == goods) {
            return StockChange.empty();
        }
        // The base is the current weight for weighed goods and the count otherwise, so forGoods
        // measures the change from what the cart holds now.
        double baseValue = goods.isWeight() ? goods.getWeight() : goods.getCount();
        return forGoodsRange(goods, baseValue, targetValue);
    }

    /**
     * 根据商品计算商品SKU占用量
     *
     * @param goods      商品
     * @param baseValue  基础量
     * @param targetValue 修改的信息
     * @return 占用信息
     */
    @NonNull
    public static StockChange forGoodsRange(IGoods goods, double baseValue, double targetValue) {
        if (null == goods) {
            return StockChange.empty();
        }
        // Only a top-level combo is split into sub-goods; inner dishes take the single-goods path.
        // The combo's amounts are cast to int, so 2.7 becomes 2.
        if (goods.isCombo() && !goods.isInnerDish()) {
            return forComboGoods(goods.getComboGoodsList(), (int) baseValue, (int) targetValue);
        } else {
            return forSingleGoods(goods, baseValue, targetValue);
        }
    }

    /**
     * 计算单个商品sku的占用量
     *
     * @param goods       商品
     * @param baseValue  起始量
     * @param targetValue 结束量
     * @return 占用信息
     */
    private static StockChange forSingleGoods(@NonNull IGoods goods, double baseValue, double targetValue) {
        StockChange stockChange = new StockChange();
        stockChange.addSku(goods.getSkuId(), baseValue, targetValue);
        // The goods' own SKU and its side goods end up in one StockChange through merge.
        stockChange.merge(forSideGoods(goods, baseValue, targetValue));
        return stockChange;
    }

    /**
     * 计算商品加料的sku占用量
     *
     * @param goods       商品
     * @param baseValue  起始量
     * @param targetValue 结束量
     * @return 占用信息
     */
    @NonNull
    private static StockChange forSideGoods(@NonNull IGoods goods, double baseValue, double targetValue) {
        StockChange stockChange = new StockChange();

        if (goods.isWeight()) {
            int baseCount = 0;
            int targetCount = 0;
            // A weighed inner dish turns weights into portions. Rounding mode 1 in divide is
            // ROUND_DOWN and intValue keeps the whole part, so 1.0 over a portion weight of 0.5
            // gives 2.
            if (goods.isInnerDish()) {
                // 按单份重量折算份数
                BigDecimal comboWeight = BigDecimal.valueOf(goods.getWeight());
                baseCount = BigDecimal.valueOf(baseValue).divide(comboWeight, 1).intValue();
                targetCount = BigDecimal.valueOf(targetValue).divide(comboWeight, 1).intValue();
            } else {
                // Other weighed goods use the current count as the start and 0 as the end,
                // whatever baseValue and targetValue are.
                baseCount = goods.getCount();
                targetCount = 0;
            }

            Stream.b(goods.getSideGoodsPlacedList()).b(SkuCountConsumer.create(stockChange, baseCount, targetCount));
        } else {
            // Counted goods pass the raw amounts, and SideGoodsDiffConsumer scales each side item
            // by its count per main item.
            Stream.b(goods.getSideGoodsPlacedList()).b(SideGoodsDiffConsumer.create(goods, stockChange, baseValue, targetValue));
        }

        return stockChange;
    }

    /**
     * 按份数计算商品加料的sku占用量
     *
     * @param goods  商品
     * @param consumeStart 起始份
     * @param consumeEnd 结束份
     * @return 占用信息
     */
    private static StockChange forSingleGoodsCount(@NonNull IGoods goods, int consumeStart, int consumeEnd) {
        StockChange stockChange = new StockChange();
        Stream.b(goods.getSideGoodsPlacedList()).b(SideGoodsStockConsumer.create(stockChange, consumeStart, consumeEnd));
        return stockChange;
    }

    /**
     * 按份数计算商品SKU占用量
     *
     * @param goods       商品
     * @param baseValue  基础量
     * @param targetValue 修改的信息
     * @return 占用信息
     */
    @NonNull
    public static StockChange forGoodsCount(IGoods goods, int baseValue, int targetValue) {
        if (null == goods) {
            return StockChange.empty();
        }

        StockChange stockChange = new StockChange();
        SkuReduceRecord entry = stockChange.addSku(goods.getSkuId(), baseValue, targetValue);
        if (goods.isWeight()) {
            // The record is scaled by the weight for weighed goods and then by the count. For
            // example, a weight of 0.5 and a count of 2 multiply it by 0.5 and then by 2. A count
            // of zero clears the record.
            entry.scale(goods.getWeight());
        }
        entry.scale(goods.getCount());

        // Side goods use the same portion range, and SideGoodsStockConsumer scales each one by its
        // own count.
        stockChange.merge(forSingleGoodsCount(goods, baseValue, targetValue));
        return stockChange;
    }

    /**
     * 计算商品的库存变化从0变为指定的数量
     * @param comboGoods 组合商品
     * @param newValue 新的数量、份数、重量
     * @return 库存变化
     */
    public static StockChange fromGoodsConfig(ComboSkuItem comboGoods, double newValue) {
        StockChange stockChange = new StockChange();
        // The start is fixed at zero, so the range runs from 0 to newValue.
        stockChange.addSku(comboGoods.getSkuId(), 0, newValue);
        return stockChange;
    }

    /**
     * 计算商品的库存变化从0变为指定的数量
     * @param skuInfo sku信息
     * @param newValue 新的数量、份数、重量
     * @return 库存变化
     */
    public static StockChange fromGoodsSpec(SkuInfo skuInfo, double newValue) {
        StockChange stockChange = new StockChange();
        stockChange.addSku(skuInfo.getSkuId(), 0, newValue);
        return stockChange;
    }

    /**
     * 计算组合商品各子商品的占用量
     *
     * @param comboGoodsList 组合商品的子商品
     * @param consumeStart 起始份
     * @param consumeEnd 结束份
     * @return 占用信息
     */
    private static StockChange forComboGoods(List<IGoods> comboGoodsList, int consumeStart, int consumeEnd) {
        StockChange stockChange = new StockChange();
        // ComboGoodsStockConsumer runs each sub-goods item through forGoodsCount with the combo's
        // portion range and merges the result in.
        Stream.b(comboGoodsList).b(ComboGoodsStockConsumer.create(consumeStart, consumeEnd, stockChange));
        return stockChange;
    }
}
