/*
 * Applies a fixed-amount manual reduction to one service-fee item. Validation requires a reduce
 * detail of the reduce custom type, a non-blank goods number and a positive reduce value.
 * calculateServiceFee finds the item and skips it when it is missing, is not a service fee, or is
 * already discounted, then caps the reduction at the item's actual price. It records the capped
 * amount and the equivalent discount rate on the detail, rewrites the item's actual price and
 * subtotal, marks it in the shared service-fee list, and recomputes coupon threshold prices.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ServiceFeeCalInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GoodsType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.ServiceFeeCustomReduceDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsPriceUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.StringUtil;

import java.util.Collections;

/**
 * 服务费立减的计算
 */
public class CustomServiceFeeReduceCalculator extends AbstractCustomServiceFeeCalculator {
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.CUSTOM_SERVICE_FEE_REDUCE;

    public CustomServiceFeeReduceCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, GlobalDiscountType.CUSTOM_SERVICE_FEE_REDUCE);
    }

    @Override
    protected boolean isCustomDetailFieldsValid(AbstractDiscountDetail discountDetail) {
        if (!(discountDetail instanceof ServiceFeeCustomReduceDetail)) {
            return false;
        }

        ServiceFeeCustomReduceDetail customDetail = (ServiceFeeCustomReduceDetail) discountDetail;
        if (customDetail.getCustomType() != CustomType.SERVICE_FEE_REDUCE.getValue()) {
            return false;
        }

        // 服务费商品编号合法性
        if (StringUtil.isBlank(customDetail.getGoodsNo())) {
            return false;
        }
        // 减价金额要 > 0
        Long discountAmount = customDetail.getReduceValue();
        // Zero, negative and null amounts fail. Any positive amount passes, even one above the
        // fee, because capping happens during calculation.
        return discountAmount != null && discountAmount > 0;
    }

    @Override
    public AbstractDiscountDetail calculateServiceFee(ServiceFeeCalInfo calInfo, AbstractDiscountDetail discountDetail) {
        ServiceFeeCustomReduceDetail reduceDetail = (ServiceFeeCustomReduceDetail) discountDetail;
        String goodsNo = reduceDetail.getGoodsNo();
        GoodsInfo serviceFee = GoodsUtil.getGoodsByGoodsNo(calInfo.getServiceFeeList(), goodsNo);
        // In these cases the detail is returned with no amounts or rate set and the service-fee
        // list untouched.
        if (serviceFee == null || serviceFee.getGoodsType() != GoodsType.SERVICE_FEE.getValue() || serviceFee.isDiscountGoods()) {
            return reduceDetail;
        }
        // 服务费实收
        long actualPrice = serviceFee.getActualPrice();
        // 用户输入的优惠的金额，服务费减价力度有范围（0, 实收价]
        long discountAmount = reduceDetail.getReduceValue();
        // A reduction of 500 on a fee of 300 is capped to 300, leaving 0. A reduction of 100 stays
        // 100.
        long limitDiscountAmount = Math.min(discountAmount, actualPrice);
        // 按减价后实收换算的折扣率
        int recordDiscountRate = CalculateUtils.calcDiscountRate((actualPrice - limitDiscountAmount), actualPrice);


        // Holds the capped amount for this goods number, zero for the second amount, and no
        // sub-entries.
        GoodsDiscountDetail serviceFeeDiscountDetail = new GoodsDiscountDetail(goodsNo, limitDiscountAmount, 0L, Collections.emptyList());
        // 重设服务费商品实收、明细和优惠金额
        GoodsUtil.updateGoodsActualPriceByGoodsDiscountDetail(serviceFee, serviceFeeDiscountDetail);

        // Replaces any earlier goods discount list on the detail with this single entry.
        reduceDetail.setGoodsDiscountAmount(Lists.newArrayList(serviceFeeDiscountDetail));
        reduceDetail.setDiscountAmount(limitDiscountAmount);
        // The derived rate is stored next to the amount on the detail.
        reduceDetail.setDiscountRate(recordDiscountRate);

        // 重设服务费实收与小计
        resetSubTotal(serviceFee);
        // 标记优惠
        GoodsUtil.markDiscountGoods(calInfo.getServiceFeeList(), Lists.newArrayList(goodsNo));
        // 重算优惠门槛值
        GoodsPriceUtils.updateGoodsActualTotalPriceOfCouponThreshold(GoodsUtil.mapByGoodsNo(calInfo.getServiceFeeList()),
                Maps.newHashMap(), GoodsUtil.mapGoodsDiscountDetailByGoodsNoNew(reduceDetail.getGoodsDiscountAmount()));
        // The same detail instance is returned.
        return reduceDetail;
    }

    /**
     * Sets the actual price to the non-attribute actual total, and the subtotal to that plus the
     * attribute total; for example, 200 and 30 give 200 and 230. It is called after the price
     * update, so it reads the totals that update left.
     */
    private void resetSubTotal(GoodsInfo goodsInfo) {
        goodsInfo.setActualPrice(goodsInfo.getActualTotalPriceWithoutAttr());
        goodsInfo.setSubTotal(goodsInfo.getActualTotalPriceWithoutAttr() + goodsInfo.getActualTotalPriceOfAttr());
    }
}
