/*
 * 商品打折计算：按参数里的商品号和折扣率算出折前总额、折后总额（未取整）和各商品的优惠明细。
 * 两种四舍五入策略：按单价四舍五入（每份折后单价先取整再乘份数），或按全部商品总价四舍五入
 * （折后总价只在最后取整一次，各商品的优惠按各自未取整的优惠额比例分摊总优惠）。
 * 套餐按套餐整体计算（套餐单品属性、有价配菜与套餐主商品，见 OrderUtil.calculateComboDiscount）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.operator;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateGoodsDiscountParam;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only the rounding flag, so the two shared instances serve every caller; calcGoodsDiscount
 * writes to the passed order's goods only when modifyActualPrice is set.
 */
public class GoodsDiscountOperator {

    private static final GoodsDiscountOperator ROUND_ON_BASE_PRICE = new GoodsDiscountOperator(true);

    private static final GoodsDiscountOperator ROUND_ON_ALL_GOODS_TOTAL_PRICE = new GoodsDiscountOperator(false);

    private final boolean roundOnBasePrice;

    /**
     * The constructor is private, so these two constants are the only instances and strategy
     * chooses between them.
     */
    private GoodsDiscountOperator(boolean roundOnBasePrice) {
        this.roundOnBasePrice = roundOnBasePrice;
    }

    /**
     * 按四舍五入策略取计算器，策略为空时按全部商品总价四舍五入
     */
    public static GoodsDiscountOperator strategy(CalculateStrategy.GoodsDiscountRoundStrategy roundStrategy) {
        // Any value other than ROUND_ON_BASE_PRICE picks total-price rounding.
        return roundStrategy == CalculateStrategy.GoodsDiscountRoundStrategy.ROUND_ON_BASE_PRICE
                ? ROUND_ON_BASE_PRICE : ROUND_ON_ALL_GOODS_TOTAL_PRICE;
    }

    public CalculateDiscountResult calcGoodsDiscount(CalculateGoodsDiscountParam param) {
        // The order and its goods list must be non-null; a null goods-number list is treated as
        // empty, giving zero totals and empty lists.
        OrderInfo orderInfo = param.getOrderInfo();
        List<String> discountGoodsNoList = param.getDiscountGoodsNoList() == null ? new ArrayList<String>() : param.getDiscountGoodsNoList();
        Map<String, Integer> rateMap = param.getGoodsNoDiscountRateMap();

        long totalAmount = 0L;
        BigDecimal totalAmountAfterDiscount = BigDecimal.ZERO;
        List<GoodsDetailBean> mainGoodsList = new ArrayList<>();
        List<GoodsDiscountDetail> goodsDiscountDetailList = new ArrayList<>();
        // Appended in step with goodsDiscountDetailList, one exact discount per detail, so
        // apportionTotalDiscount can pair them by index.
        List<BigDecimal> unroundedDiscountList = new ArrayList<>();
        Set<String> calculatedGoodsNo = new HashSet<>();

        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {
            String goodsNo = goodsInfo.getGoodsNo();
            // Skips repeated goods numbers and combo items already counted inside their combo
            // total; this requires the combo total to come before its items in the goods list.
            if (!discountGoodsNoList.contains(goodsNo) || calculatedGoodsNo.contains(goodsNo)) {
                continue;
            }
            // A rate in the map overrides param.getDiscountRate() for that goods; a missing or
            // null entry falls back to the default rate.
            int rate = rateMap != null && rateMap.get(goodsNo) != null ? rateMap.get(goodsNo) : param.getDiscountRate();

            if (goodsInfo.isComboTotal()) {
                // 套餐整体计算，套餐内商品不再单独计算
                List<GoodsInfo> comboGoodsList = OrderUtil.getComboItemGoodsList(orderInfo, goodsNo);
                CalculateDiscountResult comboResult = OrderUtil.calculateComboDiscount(comboGoodsList, goodsInfo.getCount(), rate, true);
                // Every combo item is marked done, so later entries for those items are skipped
                // even when their numbers are listed.
                for (GoodsInfo comboGoods : comboGoodsList) {
                    calculatedGoodsNo.add(comboGoods.getGoodsNo());
                }
                // Per-unit mode rounds the combo's discounted total half-up at once, so 1234.5
                // becomes 1235; total mode keeps 1234.5 for the final rounding.
                BigDecimal comboAfter = roundOnBasePrice
                        ? BigDecimal.valueOf(comboResult.getTotalAmountAfterDiscount().setScale(0, BigDecimal.ROUND_HALF_UP).longValue())
                        : comboResult.getTotalAmountAfterDiscount();
                totalAmount += comboResult.getTotalAmount();
                totalAmountAfterDiscount = totalAmountAfterDiscount.add(comboAfter);
                mainGoodsList.addAll(comboResult.getMainGoodsList());
                BigDecimal comboDiscount = BigDecimal.valueOf(comboResult.getTotalAmount()).subtract(comboAfter);
                // The detail stores the rounded discount, while unroundedDiscountList keeps the
                // exact one for apportioning.
                GoodsDiscountDetail detail = new GoodsDiscountDetail(goodsNo, comboDiscount.setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
                detail.setGoodsAmountBeforeDiscount(BigDecimal.valueOf(comboResult.getTotalAmount()));
                goodsDiscountDetailList.add(detail);
                unroundedDiscountList.add(comboDiscount);
                if (param.isModifyActualPrice()) {
                    // For a combo, only the price without attributes is written back.
                    goodsInfo.setActualTotalPriceWithoutAttr(comboAfter.setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
                }
                continue;
            }
            calculatedGoodsNo.add(goodsNo);

            // 套餐内单独参与的配菜按套餐份数计
            int comboCount = goodsInfo.isCombo() ? OrderUtil.getComboTotalCount(orderInfo, goodsInfo) : 1;
            // A weighed goods counts as one unit because its weight enters the base price below.
            long unitCount = goodsInfo.isWeight() ? 1 : goodsInfo.getCount();
            long subTotal = GoodsUtil.getGoodsSubTotalAmount(goodsInfo) * comboCount;
            // For example, 2 units outside a combo with a subtotal of 2400 and attributes at 200
            // each give attrTotal 400 and baseTotal 2000; in a combo counted 3, all three values
            // grow threefold.
            long attrTotal = GoodsUtil.getAttrActualTotalPrice(goodsInfo) * unitCount * comboCount;
            long baseTotal = subTotal - attrTotal;

            BigDecimal baseAfter;
            BigDecimal attrAfter;
            if (roundOnBasePrice) {
                // For weighed goods, base price times weightCount is rounded first, so the
                // discount starts from a whole unit total.
                long baseUnitTotal = goodsInfo.isWeight()
                        ? CalculateUtils.calcTotalPriceWithRound(goodsInfo.getGoodsBasePrice(), goodsInfo.getWeightCount())
                        : goodsInfo.getGoodsBasePrice();
                // With a discounted unit price of 9.5, each unit rounds to 10 before multiplying,
                // so 3 units give 30.
                baseAfter = BigDecimal.valueOf(CalculateUtils.calcDiscountPriceWithRound(baseUnitTotal, rate) * unitCount * comboCount);
                // Undiscounted attributes keep attrTotal in both modes, so their discount is 0.
                attrAfter = param.isAttrDiscounted()
                        ? BigDecimal.valueOf(CalculateUtils.calcDiscountPriceWithRound(GoodsUtil.getAttrActualTotalPrice(goodsInfo), rate) * unitCount * comboCount)
                        : BigDecimal.valueOf(attrTotal);
            } else {
                // In total mode, both parts stay fractional and are rounded only per detail and
                // once for the order total.
                baseAfter = CalculateUtils.calcDiscountPrice(baseTotal, rate);
                attrAfter = param.isAttrDiscounted() ? CalculateUtils.calcDiscountPrice(attrTotal, rate) : BigDecimal.valueOf(attrTotal);
            }

            totalAmount += subTotal;
            totalAmountAfterDiscount = totalAmountAfterDiscount.add(baseAfter).add(attrAfter);
            mainGoodsList.add(new GoodsDetailBean(goodsNo, goodsInfo.getCount()));

            // Goods and attribute discounts are rounded separately, so in total mode their sum
            // over all details can differ from the order-level discount until
            // apportionTotalDiscount adjusts them.
            long goodsDiscount = baseTotal - baseAfter.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            long attrDiscount = attrTotal - attrAfter.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            GoodsDiscountDetail detail = new GoodsDiscountDetail(goodsNo, goodsDiscount, attrDiscount, new ArrayList<>());
            detail.setGoodsAmountBeforeDiscount(BigDecimal.valueOf(baseTotal));
            detail.setAttrAmountBeforeDiscount(BigDecimal.valueOf(attrTotal));
            goodsDiscountDetailList.add(detail);
            // The exact discount of the whole goods, attributes included, is used later as its
            // apportioning weight.
            unroundedDiscountList.add(BigDecimal.valueOf(subTotal).subtract(baseAfter).subtract(attrAfter));

            if (param.isModifyActualPrice()) {
                // Writing back changes the caller's GoodsInfo, so later steps on the same order
                // see the discounted prices.
                goodsInfo.setActualTotalPriceWithoutAttr(baseAfter.setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
                goodsInfo.setActualTotalPriceOfAttr(attrAfter.setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
            }
        }

        // Per-unit mode skips apportioning because every amount there is already whole, so the
        // details add up exactly; nothing is done when no goods were discounted.
        if (!roundOnBasePrice && CollectionUtils.isNotEmpty(goodsDiscountDetailList)) {
            // For example, a totalAmount of 3000 and an unrounded discounted total of 2716.6 give
            // 3000 - 2717 = 283 to spread.
            apportionTotalDiscount(totalAmount - totalAmountAfterDiscount.setScale(0, BigDecimal.ROUND_HALF_UP).longValue(),
                    goodsDiscountDetailList, unroundedDiscountList);
        }

        CalculateDiscountResult result = new CalculateDiscountResult(totalAmount, totalAmountAfterDiscount, mainGoodsList);
        result.setGoodsDiscountDetailList(goodsDiscountDetailList);
        return result;
    }

    /**
     * 总价取整时，把整单优惠按各商品未取整的优惠额比例分到商品上，使明细之和等于总优惠
     */
    private void apportionTotalDiscount(long totalDiscount, List<GoodsDiscountDetail> detailList, List<BigDecimal> unroundedDiscountList) {
        // When the per-goods rounded discounts already add up to the order discount, the details
        // are left untouched.
        long roundedSum = 0L;
        for (GoodsDiscountDetail detail : detailList) {
            roundedSum += detail.getGoodsDiscountAmount() + detail.getAttrDiscountAmount();
        }
        if (roundedSum == totalDiscount) {
            return;
        }
        List<Long> ratios = new ArrayList<>();
        for (BigDecimal unrounded : unroundedDiscountList) {
            // Weights keep two decimals by shifting the point and truncating, so 12.345 becomes
            // 1234; negative exact discounts weigh 0.
            ratios.add(Math.max(0L, unrounded.movePointRight(2).longValue()));
        }
        // ratios line up with detailList by index because both source lists were appended once per
        // goods or combo; the loop stops at the shorter of detailList and shares.
        List<Long> shares = CalculateUtils.divideMoneyByRatio(totalDiscount, ratios);
        for (int i = 0; i < detailList.size() && i < shares.size(); i++) {
            GoodsDiscountDetail detail = detailList.get(i);
            // The attribute discount keeps its rounded value and the goods part takes the rest, so
            // each detail's goods discount plus attribute discount equals its share.
            detail.setGoodsDiscountAmount(shares.get(i) - detail.getAttrDiscountAmount());
        }
    }
}
