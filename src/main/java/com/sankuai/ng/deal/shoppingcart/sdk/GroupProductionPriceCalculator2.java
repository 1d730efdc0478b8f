/*
 * Splits a new total price for a group-deal item across the parts of one group and writes the
 * resulting unit prices back onto those parts. The constructor turns the main goods, its placed
 * side goods and its fixed-increase cook methods into ProductPriceInfo rows, each with a per-group
 * count and a configured unit price, and sums their totals into mConfigWeight. apportionPrice
 * gives each row a share of one group's price in proportion to that weight, moves the rounding
 * leftover onto the first (main) row, and calls setPrice on every source. The rows, mCount and
 * mConfigWeight are fixed at construction; only apportionPrice changes state.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.config.sdk.goods.GoodsChangePriceType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 团购菜的分摊算法
 * 1. 团购商品由多个商品组成
 * 2. 每个商品有一个基础价格和商品份数
 * 3. 团购商品价格是每个商品份数乘以基础价格后之和乘以团购商品组数
 * 4. 按 (商品个数 * 基础价格) 占比 占总金额乘以团购商品组数的比例来复新每个下单商品的价格
 */
public class GroupProductionPriceCalculator2 {
    private static final String TAG = "GroupProductionPriceCal" +
            "culator";
    /**
     * Number of groups, taken from the main goods' count; apportionPrice requires the new total to
     * divide evenly by it.
     */
    private BigDecimal mCount;
    /**
     * Sum of each row's unit price times its per-group count, i.e. the configured price of one
     * group; zero when the main goods count is zero.
     */
    private BigDecimal mConfigWeight;
    /**
     * Set only by apportionPrice, to the new total or to zero when mCount is not positive; null
     * until then.
     */
    private BigDecimal mApportionTotal;

    /**
     * 列表 {商品, 单个商品组里乘以的商品个数, 单价}
     */
    private List<ProductPriceInfo> mProductPriceInfoList;

    /**
     * @param groupProductionGoods 团购主商品
     */
    public GroupProductionPriceCalculator2(@NotNull IGoods groupProductionGoods) {
        // Order matters here: computeConfigWeight reads mProductPriceInfoList, so the rows must be
        // built first.
        mProductPriceInfoList = buildPriceInfos(groupProductionGoods);
        mCount = new BigDecimal(groupProductionGoods.getCount());
        mConfigWeight = computeConfigWeight();
    }

    public BigDecimal getConfigWeight() {
        return mConfigWeight;
    }

    public BigDecimal getCount() {
        return mCount;
    }

    private BigDecimal computeConfigWeight() {
        BigDecimal configWeightSum = BigDecimal.ZERO;
        for (ProductPriceInfo productPriceInfo : mProductPriceInfoList) {
            configWeightSum = configWeightSum.add(productPriceInfo.getOriginalTotal());
        }
        return configWeightSum;
    }

    /**
     * Configured price for all groups: one group worth 2200 with mCount 2 returns 4400.
     */
    public BigDecimal getWeightedTotal() {
        return mConfigWeight.multiply(mCount);
    }

    public BigDecimal getApportionedTotal() {
        return mApportionTotal;
    }

    /**
     * The main goods is always row 0, with count 1 and its resolved base price, and apportionPrice
     * relies on that row to absorb rounding. Side goods and cook methods follow in list order. A
     * count of zero returns an immutable empty list, which leaves the weight at zero.
     */
    @NotNull
    private List<ProductPriceInfo> buildPriceInfos(IGoods groupProductionMainProduct) {
        int goodsCount = groupProductionMainProduct.getCount();
        if (goodsCount == 0) {
            return Collections.emptyList();
        }
        List<ProductPriceInfo> priceInfos = new ArrayList<>();
        long price;
        {
            ProductPriceInfo productPriceInfo = new ProductPriceInfo(groupProductionMainProduct);
            productPriceInfo.setCount(1);
            price = resolveBasePrice(groupProductionMainProduct);
            productPriceInfo.setUnitPrice(price);
            priceInfos.add(productPriceInfo);
        }

        List<IGoods> sideGoodsList = groupProductionMainProduct.getSideGoodsPlacedList();
        if (!CollectionUtils2.isEmpty(sideGoodsList)) {
            for (IGoods sideGoods : sideGoodsList) {
                ProductPriceInfo sideGoodsPriceInfo = new ProductPriceInfo(sideGoods);
                // Side goods counts cover all groups, so they are divided by the group count to
                // get a per-group count; integer division drops the remainder, e.g. 5 side items
                // over 2 groups gives 2.
                sideGoodsPriceInfo.setCount(sideGoods.getCount() / goodsCount);
                price = resolveSidePrice(sideGoods);
                sideGoodsPriceInfo.setUnitPrice(price);
                priceInfos.add(sideGoodsPriceInfo);
            }
        }

        List<IGoodsAttrValue> cookMethodList = groupProductionMainProduct.getCookMethods();
        if (!CollectionUtils2.isEmpty(cookMethodList)) {
            for (IGoodsAttrValue cookMethod : cookMethodList) {
                // 只处理固定加价
                if (cookMethod.getChangeType() != GoodsChangePriceType.FIX_INCREASE.getType()) {
                    continue;
                }
                ProductPriceInfo priceInfo = new ProductPriceInfo(cookMethod);
                priceInfo.setCount(1);
                price = resolveCookMethodPrice(groupProductionMainProduct.getSpuId(), cookMethod);
                priceInfo.setUnitPrice(price);
                priceInfos.add(priceInfo);
            }
        }
        return priceInfos;
    }

    /**
     * 分摊价格
     *
     * @param newTotalPrice 新的总价
     */
    public void apportionPrice(BigDecimal newTotalPrice) {
        // A non-positive group count records a zero total and returns before any row or source
        // price is touched.
        if (mCount.compareTo(BigDecimal.ZERO) <= 0) {
            mApportionTotal = BigDecimal.ZERO;
            Logger2.e(TAG, "apportionPrice, mCount = " + mCount);
            return;
        }
        // 分摊前校验,几组时一定要能被整除,校验分摊完才会对
        if (newTotalPrice.remainder(mCount).compareTo(BigDecimal.ZERO) != 0) {
            throw new IllegalArgumentException("newTotalPrice = " + newTotalPrice + " count =  " + mCount + ", totalPrice % count != 0");
        }

        // 分摊后的总价格
        mApportionTotal = newTotalPrice;
        // Example: mCount 2 and newTotalPrice 3000 give 1500 per group; with rows main 1000×1,
        // side 500×2 and cook method 200×1, the weight is 2200.
        BigDecimal perGoodsGroupPrice = newTotalPrice.divideToIntegralValue(mCount);
        // 团购商品每组原价的总和
        BigDecimal configWeightSum = mConfigWeight;
        // 分摊后的总价
        BigDecimal apportionTotalSum = BigDecimal.ZERO;
        for (ProductPriceInfo productPriceInfo : mProductPriceInfoList) {
            // 如果原价为0, 分摊后的价格是0， 可以省略后面的一些计算
            if (productPriceInfo.getOriginalTotal().compareTo(BigDecimal.ZERO) <= 0) {
                // This skip also avoids dividing by a side goods count that came out as zero per
                // group.
                productPriceInfo.setApportionedPrice(BigDecimal.ZERO);
                continue;
            }

            // Continuing the example, each share is rounded to two places before multiplying: main
            // 1000/2200 → 0.45, ×1500 = 675; side 1000/2200 → 0.45, ×1500/2 = 337.5, rounded
            // half-down to 337; cook method 200/2200 → 0.09, ×1500 = 135.
            BigDecimal count = productPriceInfo.getCount();
            // 占比保留两位小数
            // 平摊后单价: ( 总价 / 组数 * ( 单个组商品原价之和 / 总商品原价 ) ) / 商品数量
            BigDecimal apportionedPrice = productPriceInfo.getOriginalTotal().divide(configWeightSum, 2, RoundingMode.HALF_DOWN)
                    .multiply(perGoodsGroupPrice).divide(count, 0, BigDecimal.ROUND_HALF_DOWN);

            // 判断是不是价格超了,超了的话用剩下的钱再次计算
            BigDecimal allTotalPriceBeyond = perGoodsGroupPrice.subtract(apportionTotalSum);
            // The cap compares the row total with what is left of one group's price; when it
            // applies, the unit price becomes that remainder divided by count, with the fraction
            // dropped.
            if (apportionedPrice.multiply(count).compareTo(allTotalPriceBeyond) > 0) {
                apportionedPrice = allTotalPriceBeyond.divideToIntegralValue(count);
            }
            productPriceInfo.setApportionedPrice(apportionedPrice);
            // The running sum is in per-group terms: 675 + 674 + 135 = 1484 in the example.
            apportionTotalSum = apportionTotalSum.add(productPriceInfo.getApportionedTotal());
        }

        // 由于价格以分为单位，分摊后的合计可能与每组价格有差额，所以用第一个商品将金额凑齐
        ProductPriceInfo firstProductPrice = mProductPriceInfoList.get(0);
        {
            // The first row takes the gap between the per-group price and the sum: 675 + (1500 −
            // 1484) = 691, so one group totals 691 + 674 + 135 = 1500 and two groups total 3000.
            // The cap above keeps the sum within the per-group price, so the gap is not negative.
            // Row 0 has count 1, so the division below keeps the value.
            BigDecimal firstApportionedPrice = firstProductPrice.getApportionedTotal().add(perGoodsGroupPrice.subtract(apportionTotalSum));
            // 用的整除, 而不是除不尽后量化精度
            firstApportionedPrice = firstApportionedPrice.divideToIntegralValue(firstProductPrice.getCount());
            firstProductPrice.setApportionedPrice(firstApportionedPrice);
        }
        BigDecimal apportionedPrice;
        // 更新IGood的数据
        for (ProductPriceInfo productPriceInfo : mProductPriceInfoList) {
            apportionedPrice = productPriceInfo.getApportionedPrice();
            Object sourceObject = productPriceInfo.getSource();
            // Sources are only IGoods or IGoodsAttrValue, and each receives its apportioned unit
            // price as a long.
            if (sourceObject instanceof IGoods) {
                ((IGoods) sourceObject).setPrice(apportionedPrice.longValue());
            }
            if (sourceObject instanceof IGoodsAttrValue) {
                ((IGoodsAttrValue) sourceObject).setPrice(apportionedPrice.longValue());
            }
        }
    }

    /**
     * 主商品基础价，取不到配置时用商品上的价格
     * @param goods 主商品
     * @return 价格
     */
    private static long resolveBasePrice(@NotNull IGoods goods) {
        SkuInfo skuInfo = DataServiceFacade.getInstance().getSkuInfo(goods.getSkuId());
        return skuInfo != null ? skuInfo.getPrice() : goods.getPrice();
    }

    /**
     * 子商品基础价，取不到配置时用商品上的价格
     * @param sideGoods 子菜
     * @return 价格
     */
    private static long resolveSidePrice(IGoods sideGoods) {
        SkuRef skuRef = DataServiceFacade.getInstance().getSkuRef(sideGoods.getSkuId());
        return skuRef != null ? skuRef.getPrice() : sideGoods.getPrice();
    }


    /**
     * 做法价格，取不到配置时用做法上的价格
     * @param spuId spuId
     * @param cookMethod 做法
     * @return 价格
     */
    private static long resolveCookMethodPrice(long spuId, IGoodsAttrValue cookMethod) {
        long price = cookMethod.getPrice();
        // The cook method reference is consulted only when the SPU is found; otherwise, or when no
        // reference matches the cook method id, the price already on the cook method is kept.
        if (DataServiceFacade.getInstance().getSpu(spuId) != null) {
            CookMethodRef cookMethodRef = GoodsPriceUtils2.getCookMethodRef(spuId, cookMethod.getId());
            if (cookMethodRef != null) {
                price = cookMethodRef.getPrice();
            }
        }
        return price;
    }

    @Override
    public String toString() {
        return "GroupProductionPriceCalculator{" +
                "mCount=" + mCount +
                ", mConfigWeight=" + mConfigWeight +
                ", mApportionTotal=" + mApportionTotal +
                ", mProductPriceInfoList=" + mProductPriceInfoList +
                '}';
    }
}
