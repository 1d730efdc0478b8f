/*
 * Applies a custom whole-order discount rate to the discountable goods. Validation accepts only an
 * OrderCustomDetail of the order-custom type with a rate from 1 to 99. calculateOnly filters the
 * inherited discountable goods for manual discount, then hands the remaining numbers and the rate
 * to GoodsDiscountOperator. It uses the strategy that rounds on the total price of all goods and
 * asks it not to modify actual prices. From the result it marks the discounted goods, derives the
 * order discount amount, fills the detail, and lowers the order's actual total.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateGoodsDiscountParam;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.FilterResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.operator.GoodsDiscountOperator;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv3.utils.GoodsDiscountDetailUtils;

import java.util.HashMap;
import java.util.List;

public class CustomOrderDiscountCalculator extends AbstractCustomOrderCalculator {
    public CustomOrderDiscountCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, GlobalDiscountType.CUSTOM_ORDER_DISCOUNT);
    }

    @Override
    protected boolean isCustomDetailFieldsValid(AbstractDiscountDetail discountDetail) {
        if (!(discountDetail instanceof OrderCustomDetail)) {
            return false;
        }
        OrderCustomDetail orderCustomDetail = (OrderCustomDetail) discountDetail;
        if (orderCustomDetail.getCustomType() != CustomType.ORDER_CUSTOM.getValue()) {
            return false;
        }
        // Inclusive range 1 to 99: null, 0 and anything from 100 up fail.
        Integer discountRate = orderCustomDetail.getDiscountRate();
        // 订单折扣不支持0
        return discountRate != null && discountRate >= 1 && discountRate <= 99;
    }

    @Override
    protected List<GoodsInfo> listAllDiscountableGoods(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail) {
        // Discountable goods come from the inherited order-level helper; calculateOnly calls the
        // same helper, so both see the same candidates.
        return getDiscountableGoodsForCustomOrderDiscount(baseOrderInfo, calcOrderInfo, calculatorConfig, discountDetail);
    }

    /**
     * 按自定义折扣率计算整单折扣额，并写入优惠明细
     */
    @Override
    public void calculateOnly(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail) {
        OrderCustomDetail orderCustomDetail = (OrderCustomDetail) discountDetail;
        int discountRate = orderCustomDetail.getDiscountRate();
        // Goods that fail the manual-discount filter are kept aside and reported as not discounted
        // on the detail.
        FilterResult<GoodsInfo> filterResult = GoodsUtil.filterManualDiscountableGoods(getDiscountableGoodsForCustomOrderDiscount(
                baseOrderInfo, calcOrderInfo, calculatorConfig, discountDetail));
        List<String> goodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(filterResult.getFilterLeftList());

        // An empty per-goods rate map is passed, so the single discountRate is the only rate
        // supplied. The attr flag comes from the configuration for this discount type.
        CalculateGoodsDiscountParam calculateGoodsDiscountParam = CalculateGoodsDiscountParam.builder().
                orderInfo(calcOrderInfo).
                discountGoodsNoList(goodsNoList).goodsNoDiscountRateMap(new HashMap<>()).discountRate(discountRate).
                attrDiscounted(calculatorConfig.isAttrSupportDiscountForType(globalDiscountType)).
                // 计算时不修改实收价
                modifyActualPrice(false).build();
        CalculateDiscountResult calculateDiscountResult =
                GoodsDiscountOperator.strategy(CalculateStrategy.GoodsDiscountRoundStrategy.ROUND_ON_ALL_GOODS_TOTAL_PRICE).calcGoodsDiscount(calculateGoodsDiscountParam);
        // Only the operator's main goods are marked as discounted. The amount below rounds just
        // the discounted total, e.g. 10000 before and 8849.6 after gives 10000 - 8850 = 1150.
        GoodsUtil.markDiscountGoods(calcOrderInfo.getGoodsInfoList(), GoodsUtil.getGoodsNo(calculateDiscountResult.getMainGoodsList()));
        // 优惠金额 = 原总价 - 四舍五入后的折后总价
        long totalDiscountAmount = calculateDiscountResult.getTotalAmount() -
                Math.round(calculateDiscountResult.getTotalAmountAfterDiscount().doubleValue());
        List<GoodsDiscountDetail> goodsDiscountDetailList = calculateDiscountResult.getGoodsDiscountDetailList();

        // 设置自定义总的优惠金额和货品级别的优惠金额
        orderCustomDetail.setDiscountAmount(totalDiscountAmount);
        orderCustomDetail.setMainGoodsList(calculateDiscountResult.getMainGoodsList());
        // Per-goods details go through filterOffInvalidDetail before being stored, while the total
        // amount above is taken from the result as is.
        orderCustomDetail.setGoodsDiscountAmount(GoodsDiscountDetailUtils.filterOffInvalidDetail(goodsDiscountDetailList));
        orderCustomDetail.
                setNotDiscountGoodsList(GoodsUtil.transferToGoodsDetailBeanList(filterResult.getFilterOffList()));
        calcOrderInfo.addDiscountDetail(orderCustomDetail);
        // Only the order-level actual total is changed in this method, lowered by the rounded
        // amount.
        calcOrderInfo.setActualTotalPrice(calcOrderInfo.getActualTotalPrice() - totalDiscountAmount);
    }

}
