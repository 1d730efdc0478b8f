/*
 * Applies a manual percentage discount (1 to 99) to one service-fee item in the order's
 * service-fee list. isCustomDetailFieldsValid accepts only a ServiceFeeCustomDetail of the
 * service-fee custom type with a non-blank goods number and an in-range rate. calculateServiceFee
 * relies on those fields, since it casts and unboxes without checks of its own. It hands the item
 * to a GoodsDiscountOperator chosen by the order's rounding strategy, marks the discounted goods
 * in the shared service-fee list, and writes the amounts back onto the same detail object, which
 * it returns.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateServiceFeeDiscountParam;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ServiceFeeCalInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.ServiceFeeCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.operator.GoodsDiscountOperator;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.StringUtil;

/**
 * 服务费折扣的计算
 */
public class CustomServiceFeeDiscountCalculator extends AbstractCustomServiceFeeCalculator {
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.CUSTOM_SERVICE_FEE_DISCOUNT;

    /**
     * The discount type goes to the parent constructor together with the config.
     */
    public CustomServiceFeeDiscountCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, GlobalDiscountType.CUSTOM_SERVICE_FEE_DISCOUNT);
    }

    @Override
    protected boolean isCustomDetailFieldsValid(AbstractDiscountDetail discountDetail) {
        // Any other detail class is rejected here, so the cast in calculateServiceFee cannot fail
        // for a detail that passed this check.
        if (!(discountDetail instanceof ServiceFeeCustomDetail)) {
            return false;
        }

        ServiceFeeCustomDetail customDetail = (ServiceFeeCustomDetail) discountDetail;
        if (customDetail.getCustomType() != CustomType.SERVICE_FEE_CUSTOM.getValue()) {
            return false;
        }

        // 服务费商品编号合法性
        if (StringUtil.isBlank(customDetail.getGoodsNo())) {
            return false;
        }
        // 折扣率的合法性（限制在 1-99 范围内）
        Integer discountRate = customDetail.getDiscountRate();
        // Both bounds are inclusive: 1 and 99 pass, while 0, 100 and null fail.
        return discountRate != null && discountRate >= 1 && discountRate <= 99;
    }

    @Override
    public AbstractDiscountDetail calculateServiceFee(ServiceFeeCalInfo serviceFeeCalInfo,
                                                            AbstractDiscountDetail discountDetail) {
        ServiceFeeCustomDetail customDetail = (ServiceFeeCustomDetail) discountDetail;
        String goodsNo = customDetail.getGoodsNo();
        // Auto-unboxing throws NullPointerException on a null rate, which the validity check rules
        // out.
        int discountRate = customDetail.getDiscountRate();

        // 服务费主商品计算后实收
        GoodsDiscountOperator operator =
                GoodsDiscountOperator.strategy(serviceFeeCalInfo.getCalculateStrategy().getGoodsDiscountRoundStrategy());
        GoodsInfo serviceFeeGoods = GoodsUtil.getGoodsByGoodsNo(serviceFeeCalInfo.getServiceFeeList(), goodsNo);
        // The operator receives a one-item list holding only the service fee found by goods
        // number, plus the integer rate.
        CalculateDiscountResult discountResult = operator.calcServiceFeeDiscount(CalculateServiceFeeDiscountParam.builder()
                .serviceFeeList(Lists.newArrayList(serviceFeeGoods)).discountRate(discountRate)
                .modifyActualPrice(true).build());

        // 标记优惠
        GoodsUtil.markDiscountGoods(serviceFeeCalInfo.getServiceFeeList(), GoodsUtil.getGoodsNo(discountResult.getMainGoodsList()));

        // 设置优惠信息到活动明细
        customDetail.setDiscountAmount(discountResult.getTotalAmount()
                - Math.round(discountResult.getTotalAmountAfterDiscount().doubleValue()));
        // The discount amount set just above is the total before discount minus the after-discount
        // total rounded half up. For example, 1000 before and 883.5 after gives 1000 - 884 = 116.
        customDetail.setGoodsDiscountAmount(discountResult.getGoodsDiscountDetailList());

        // The detail that was passed in is returned, now carrying its amounts.
        return customDetail;
    }
}
