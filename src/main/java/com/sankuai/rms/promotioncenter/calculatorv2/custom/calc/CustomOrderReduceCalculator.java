/*
 * Applies a fixed custom reduction amount across the whole order's discountable goods. Validation
 * accepts only an OrderCustomReduceDetail of the order-reduce type with a positive reduce value.
 * calculateOnly takes goods from the inherited order-level helper, filters them for manual
 * discount, and reads their actual subtotal first. It then apportions the reduce value over them
 * through OrderUtil, which updates their actual subtotals. The applied amount and a rate derived
 * from it are stored on the detail, which is added to the order, and the order's actual total
 * drops by that amount.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.DiscountApportionResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.FilterResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomReduceDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;

import java.util.List;

public class CustomOrderReduceCalculator extends AbstractCustomOrderCalculator {
    public CustomOrderReduceCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, GlobalDiscountType.CUSTOM_ORDER_REDUCE);
    }

    @Override
    protected boolean isCustomDetailFieldsValid(AbstractDiscountDetail discountDetail) {
        if (!(discountDetail instanceof OrderCustomReduceDetail)) {
            return false;
        }
        OrderCustomReduceDetail orderCustomReduceDetail = (OrderCustomReduceDetail) discountDetail;
        if (orderCustomReduceDetail.getCustomType() != CustomType.ORDER_REDUCE.getValue()) {
            return false;
        }
        Long reduceValue = orderCustomReduceDetail.getReduceValue();
        // Null, zero and negative values fail; no upper limit is checked here.
        return reduceValue != null && reduceValue > 0;
    }

    @Override
    protected List<GoodsInfo> listAllDiscountableGoods(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail) {
        return getDiscountableGoodsForCustomOrderDiscount(baseOrderInfo, calcOrderInfo, calculatorConfig, discountDetail);
    }

    /**
     * 计算整单自定义减免额，并写入优惠明细
     */
    @Override
    public void calculateOnly(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail) {
        OrderCustomReduceDetail orderCustomReduceDetail = (OrderCustomReduceDetail) discountDetail;
        // This unfiltered list is filtered below; only the goods the filter leaves form the
        // detail's main-goods list.
        List<GoodsInfo> goodsInfoList = getDiscountableGoodsForCustomOrderDiscount(baseOrderInfo, calcOrderInfo, calculatorConfig, discountDetail);
        FilterResult<GoodsInfo> filterResult = GoodsUtil.filterManualDiscountableGoods(goodsInfoList);
        List<String> goodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(filterResult.getFilterLeftList());
        // 计算自定义减免比例
        boolean attrDiscounted = calculatorConfig.isAttrSupportDiscountForType(globalDiscountType);
        // Read before apportioning, because apportioning rewrites these actual subtotals.
        long totalActualSubTotal = OrderUtil.sumActualSubTotal(calcOrderInfo, Sets.newHashSet(goodsNoList), attrDiscounted);
        DiscountApportionResult apportionResult = OrderUtil.apportionAndUpdateActualSubTotalAndCouponThreshold(calcOrderInfo,
                Sets.newHashSet(goodsNoList), orderCustomReduceDetail.getReduceValue(), attrDiscounted);
        // Example: a subtotal of 20000 with 3000 applied calls calcDiscountRate(17000, 20000).
        long discountAmount = apportionResult.getActualDiscountAmount();
        // 按实际优惠金额反算折扣比例
        int actualDiscountRate = CalculateUtils.calcDiscountRate(totalActualSubTotal - discountAmount, totalActualSubTotal);
        // 设置自定义总的优惠金额和货品级别的优惠金额
        orderCustomReduceDetail.setMainGoodsList(GoodsUtil.transferToGoodsDetailBeanList(filterResult.getFilterLeftList()));
        // Per-goods amounts come straight from the apportionment, so they add up to what was
        // applied to each goods.
        orderCustomReduceDetail.setGoodsDiscountAmount(apportionResult.getGoodsDiscountDetailList());
        orderCustomReduceDetail.setDiscountAmount(discountAmount);
        orderCustomReduceDetail.setDiscountRate(actualDiscountRate);
        orderCustomReduceDetail.
                setNotDiscountGoodsList(GoodsUtil.transferToGoodsDetailBeanList(filterResult.getFilterOffList()));
        calcOrderInfo.addDiscountDetail(orderCustomReduceDetail);
        // The order total drops by the applied amount, which is the same value stored on the
        // detail.
        calcOrderInfo.setActualTotalPrice(calcOrderInfo.getActualTotalPrice() - discountAmount);
    }

}
