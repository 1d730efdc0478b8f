/*
 * Applies a fixed custom reduction amount to the goods named in the detail, and optionally to the
 * side goods attached to them. Validation accepts only a GoodsCustomReduceDetail of the
 * goods-reduce custom type that has a non-empty goods list and a positive reduce value.
 * calculateOnly gathers the targets and any allowed side goods, and drops those that fail the
 * manual-discount filter. It spreads the reduce value over the rest through OrderUtil, which also
 * updates their actual subtotals, then records amount, rate and excluded goods on the detail and
 * lowers the order's actual total. resetSubTotal runs last because it rebuilds subtotals from the
 * actual prices the apportionment has just changed.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.DiscountApportionResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.FilterResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomReduceDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomGoodsReduceCalculator extends AbstractCustomCalculator {
    /**
     * Same type that is passed to the superclass; it is kept here so the attr and side-goods
     * configuration lookups below use it directly.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.CUSTOM_GOODS_REDUCE;

    public CustomGoodsReduceCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, GlobalDiscountType.CUSTOM_GOODS_REDUCE);
    }

    @Override
    protected boolean isCustomDetailFieldsValid(AbstractDiscountDetail discountDetail) {
        if (!(discountDetail instanceof GoodsCustomReduceDetail)) {
            return false;
        }
        GoodsCustomReduceDetail goodsCustomReduceDetail = (GoodsCustomReduceDetail) discountDetail;
        // A detail carrying a goods list but another custom type is rejected here, so it cannot be
        // applied as a goods reduction.
        if (goodsCustomReduceDetail.getCustomType() != CustomType.GOODS_REDUCE.getValue()) {
            return false;
        }

        if (CollectionUtils.isEmpty(goodsCustomReduceDetail.getGoodsNoList())) {
            return false;
        }

        Long reduceValue = goodsCustomReduceDetail.getReduceValue();

        // Null, zero and negative values all fail. calculateOnly unboxes this value into a
        // primitive long, so it relies on the value being non-null.
        return reduceValue != null && reduceValue > 0;
    }

    @Override
    protected List<GoodsInfo> listAllDiscountableGoods(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo,
            AbstractDiscountDetail discountDetail) {
        GoodsCustomReduceDetail goodsCustomReduceDetail = (GoodsCustomReduceDetail) discountDetail;
        List<String> goodsNoList = goodsCustomReduceDetail.getGoodsNoList();
        // Candidates come from the calc order, not the base order, and include side goods through
        // the inherited helper.
        return getDiscountGoodsAndSideList(calcOrderInfo.getGoodsInfoList(), goodsNoList);
    }

    /**
     * 计算指定商品的自定义减免额，并写入优惠明细
     */
    @Override
    public void calculateOnly(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail) {
        GoodsCustomReduceDetail goodsCustomReduceDetail = (GoodsCustomReduceDetail) discountDetail;
        List<String> goodsNoList = goodsCustomReduceDetail.getGoodsNoList();
        long reduceValue = goodsCustomReduceDetail.getReduceValue();
        boolean attrDiscounted = calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE);
        List<GoodsInfo> goodsInfoList = calcOrderInfo.getGoodsInfoList();
        List<GoodsInfo> discountGoodsList = new ArrayList<>();
        // This overload of getGoodsByGoodsNo returns a keyed collection; only its values are taken
        // as the target goods.
        discountGoodsList.addAll(GoodsUtil.getGoodsByGoodsNo(goodsInfoList, goodsNoList).values());
        // Side goods are looked up whatever the configuration says, because their numbers are also
        // recorded on the detail and passed to resetSubTotal further down.
        List<GoodsInfo> needCalcSideGoodsInfoList = GoodsUtil.getNeedCalcSideGoodsInfoList(goodsInfoList, Sets.newHashSet(goodsNoList));
        // Side goods share the reduction only when the configuration enables side-goods discount
        // for this type and at least one side goods exists.
        if (calculatorConfig.isSideGoodsSupportDiscountForType(GLOBAL_DISCOUNT_TYPE)&&
                CollectionUtils.isNotEmpty(needCalcSideGoodsInfoList)) {
            discountGoodsList.addAll(needCalcSideGoodsInfoList);
        }
        // Goods left after the filter share the reduction; filtered-off goods are reported as not
        // discounted further down.
        FilterResult<GoodsInfo> filterResult = GoodsUtil.filterManualDiscountableGoods(discountGoodsList);
        List<String> discountGoodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(filterResult.getFilterLeftList());
        // 计算自定义减免比例
        long totalActualSubTotal = OrderUtil.sumActualSubTotal(calcOrderInfo, Sets.newHashSet(discountGoodsNoList), attrDiscounted);
        DiscountApportionResult apportionResult = OrderUtil.apportionAndUpdateActualSubTotalAndCouponThreshold(calcOrderInfo,
                Sets.newHashSet(discountGoodsNoList), reduceValue, attrDiscounted);
        // The apportionment's applied amount, not reduceValue, drives the rate, the detail and the
        // order total. Those figures therefore match what was actually distributed to the goods.
        long discountAmount = apportionResult.getActualDiscountAmount();
        // Example: a subtotal of 10000 with 2000 applied calls calcDiscountRate(8000, 10000).
        int actualDiscountRate = CalculateUtils.calcDiscountRate(totalActualSubTotal - discountAmount, totalActualSubTotal);

        List<String> sideGoodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(needCalcSideGoodsInfoList);
        goodsCustomReduceDetail.setSideGoodsNoList(sideGoodsNoList);
        // 货品级别优惠金额明细
        goodsCustomReduceDetail.setGoodsDiscountAmount(apportionResult.getGoodsDiscountDetailList());
        goodsCustomReduceDetail.setDiscountAmount(discountAmount);
        goodsCustomReduceDetail.setDiscountRate(actualDiscountRate);
        goodsCustomReduceDetail.
                setNotDiscountGoodsList(GoodsUtil.transferToGoodsDetailBeanList(filterResult.getFilterOffList()));

        calcOrderInfo.addDiscountDetail(goodsCustomReduceDetail);
        calcOrderInfo.setActualTotalPrice(calcOrderInfo.getActualTotalPrice() - discountAmount);
        // The requested goods numbers are passed here, not the filtered list, so filtered-off
        // targets also get their subtotal rebuilt.
        resetSubTotal(calcOrderInfo, goodsNoList, sideGoodsNoList, attrDiscounted);
    }

    // 当主卖品存在自定义减免，则主卖品的subTotal使用实收结果
    // 自定义减免针对主卖品或单品的副卖品，则副卖品的subTotal=副卖品的实收结果，若存在多份，则取单份的subTotal
    private void resetSubTotal(OrderInfo calcOrderInfo, List<String> discountGoodsNoList, List<String> sideGoodsNoList, boolean attrDiscounted) {
        // Goods matched by number as main or side targets are reset. Non-combo goods get subtotal
        // = actual price without attr + actual attr price, plus refreshed attr subtotals. A combo
        // is only handled through its combo-total row, which resets the whole combo.
        for (GoodsInfo goodsInfo : calcOrderInfo.getGoodsInfoList()) {
            if (!discountGoodsNoList.contains(goodsInfo.getGoodsNo()) && !sideGoodsNoList.contains(goodsInfo.getGoodsNo())) {
                continue;
            }
            if (!goodsInfo.isCombo()) {
                goodsInfo.setSubTotal(goodsInfo.getActualTotalPriceWithoutAttr() + goodsInfo.getActualTotalPriceOfAttr());
                GoodsUtil.updateGoodsAttrSubTotalByActualTotalPrice(goodsInfo);
                continue;
            }
            if (goodsInfo.isComboTotal()) {
                resetSubTotalForOneCombo(calcOrderInfo, goodsInfo.getGoodsNo());
            }
        }
    }

    /**
     * Splits the combo's new actual amount into per-unit side subtotals and gives the rest to the
     * combo total. Example: combo count 2, combo total actual 3000, one side actual 1001. The side
     * unit is 1001/2 = 500 by integer division. The combo total becomes 4001 - 500*2 = 3001, so
     * the division remainder stays with the combo total.
     */
    private void resetSubTotalForOneCombo(OrderInfo calcOrderInfo, String comboTotalGoodsNo) {
        GoodsInfo comboTotal = GoodsUtil.getGoodsByGoodsNo(calcOrderInfo.getGoodsInfoList(), comboTotalGoodsNo);
        List<GoodsInfo> sideGoodsList = getSideGoodsOfCombo(calcOrderInfo, comboTotalGoodsNo);
        // A count of zero would make the division below throw, so the combo total is expected to
        // have a positive count.
        int comboCount = comboTotal.getCount();
        long comboTotalPrice = sumComboAmount(comboTotal, sideGoodsList);
        // 副卖品
        for (GoodsInfo sideGoods : sideGoodsList) {
            long sideGoodsCalculatedUnitActualPrice = (sideGoods.getActualTotalPriceWithoutAttr() +
                    sideGoods.getActualTotalPriceOfAttr()) / comboCount;
            sideGoods.setSubTotal(sideGoodsCalculatedUnitActualPrice);
            comboTotalPrice -= (sideGoodsCalculatedUnitActualPrice * comboCount);
        }
        // 主卖品
        comboTotal.setSubTotal(comboTotalPrice);
        // 主卖品Attr
        for (GoodsInfo mainDish : getComboItems(calcOrderInfo, comboTotalGoodsNo)) {
            // Only the attribute subtotals of the combo's main dishes are refreshed; their own
            // subtotals are not set here.
            GoodsUtil.updateGoodsAttrSubTotalByActualTotalPrice(mainDish);
        }
    }

    /**
     * Collects combo main-dish rows whose root goods number equals the given combo-total number.
     */
    private List<GoodsInfo> getComboItems(OrderInfo calcOrderInfo, String comboTotalGoodsNo) {
        List<GoodsInfo> mainDishList = Lists.newArrayList();
        for (GoodsInfo goodsInfo : calcOrderInfo.getGoodsInfoList()) {
            if (goodsInfo.isComboItemMainDish() && comboTotalGoodsNo.equals(GoodsUtil.getRootGoodsNo(goodsInfo))) {
                mainDishList.add(goodsInfo);
            }
        }
        return mainDishList;
    }

    private long sumComboAmount(GoodsInfo comboTotal, List<GoodsInfo> sideGoodsList) {
        long totalPrice = 0L;
        // Both the combo total and every side dish count their goods part plus their attr part.
        if (comboTotal != null) {
            totalPrice += (comboTotal.getActualTotalPriceWithoutAttr() + comboTotal.getActualTotalPriceOfAttr());
        }
        for (GoodsInfo sideDish : sideGoodsList) {
            totalPrice += (sideDish.getActualTotalPriceWithoutAttr() + sideDish.getActualTotalPriceOfAttr());
        }
        return totalPrice;
    }

    /**
     * Collects combo side-dish rows whose root goods number equals the given combo-total number.
     */
    private List<GoodsInfo> getSideGoodsOfCombo(OrderInfo calcOrderInfo, String comboTotalGoodsNo) {
        List<GoodsInfo> sideGoodsList = Lists.newArrayList();
        for (GoodsInfo goodsInfo : calcOrderInfo.getGoodsInfoList()) {
            if (goodsInfo.isComboSideDish() && comboTotalGoodsNo.equals(GoodsUtil.getRootGoodsNo(goodsInfo))) {
                sideGoodsList.add(goodsInfo);
            }
        }
        return sideGoodsList;
    }
}
