/*
 * Applies a free-order custom discount, where the goods amount and the service fee together become
 * the discount. Validation only checks the detail type and the order-free custom type, since there
 * is no rate or amount to check. calculateOnly walks every goods row, adding up the amount to free
 * and building the main-goods list and per-goods discount details. Combo rows follow separate
 * rules per role, and all combo rows are skipped unless the configuration lists this type among
 * combo-supported discounts. The discount total is recorded, the order's actual total drops by it,
 * and the goods part alone is apportioned across the detail's discount goods.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AttrDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv3.utils.GoodsDiscountDetailUtils;

import java.util.LinkedList;
import java.util.List;

public class CustomOrderFreeCalculator extends AbstractCustomOrderCalculator {
    /**
     * Checked against the configuration's combo-supported discounts and passed as the attr setting
     * to the apportionment.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.CUSTOM_ORDER_FREE;

    public CustomOrderFreeCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, GlobalDiscountType.CUSTOM_ORDER_FREE);
    }

    @Override
    protected boolean isCustomDetailFieldsValid(AbstractDiscountDetail discountDetail) {
        if (!(discountDetail instanceof OrderCustomDetail)) {
            return false;
        }
        OrderCustomDetail orderCustomDetail = (OrderCustomDetail) discountDetail;
        if (orderCustomDetail.getCustomType() != CustomType.ORDER_FREE.getValue()) {
            return false;
        }
        // Any OrderCustomDetail of the order-free type passes, whatever its other fields hold.
        return true;
    }

    @Override
    protected List<GoodsInfo> listAllDiscountableGoods(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail) {
        return getDiscountableGoodsForCustomOrderDiscount(baseOrderInfo, calcOrderInfo, calculatorConfig, discountDetail);
    }

    /**
     * 免单：商品金额与服务费全部计入优惠金额，并写入优惠明细
     */
    @Override
    public void calculateOnly(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail) {
        OrderCustomDetail orderCustomDetail = (OrderCustomDetail) discountDetail;
        // Both lists are filled in goods-row order during the loop and stored on the detail
        // afterwards.
        List<GoodsDetailBean> mainGoodsList = new LinkedList<>();
        List<GoodsDiscountDetail> goodsDiscountDetailList = new LinkedList<>();
        long totalGoodsAmount = 0;
        // 先算商品的总金额
        for (GoodsInfo goodsInfo : calcOrderInfo.getGoodsInfoList()) {
            if (goodsInfo.isCombo()) {
                // When combos are excluded, every combo row is skipped entirely: nothing is added
                // to the total, the main-goods list or the details.
                if (!calculatorConfig.getComboSupportedDiscounts().contains(GLOBAL_DISCOUNT_TYPE)) {
                    continue;
                }
                // Multiplier for combo main dishes and side dishes below; the combo-total row uses
                // its own subtotal amount instead.
                int comboTotalCount = OrderUtil.getComboTotalCount(calcOrderInfo, goodsInfo);

                if (goodsInfo.isComboItemMainDish()) {
                    // A main dish frees only its attribute part, scaled by its own count and the
                    // combo count. Example: attr 200, count 1, combo count 3 gives 600. The detail
                    // records 0 for goods and 600 for attr, and the main dish is not added to the
                    // main-goods list.
                    long comboTotalAmount = GoodsUtil.getAttrActualTotalPrice(goodsInfo) * goodsInfo.getCount() * comboTotalCount;
                    // 主卖品只免属性部分的金额
                    totalGoodsAmount += comboTotalAmount;
                    List<AttrDiscountDetail> attrDiscountDetails = GoodsUtil.buildAttrDiscountDetails(goodsInfo);
                    goodsDiscountDetailList.add(new GoodsDiscountDetail(goodsInfo.getGoodsNo(), 0L,
                            comboTotalAmount, attrDiscountDetails));
                } else if (goodsInfo.isComboSideDish()) {
                    // 配菜：实收价不大于0的跳过
                    if (goodsInfo.getActualPrice() <= 0) {
                        // Side dishes with an actual price of zero or less add nothing and get no
                        // detail.
                        continue;
                    }
                    // Example: a subtotal amount of 500 in a combo of count 2 frees 1000.
                    long comboTotalAmount = GoodsUtil.getGoodsSubTotalAmount(goodsInfo) * comboTotalCount;
                    totalGoodsAmount += comboTotalAmount;
                    mainGoodsList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
                    goodsDiscountDetailList.add(new GoodsDiscountDetail(goodsInfo.getGoodsNo(), comboTotalAmount));
                } else if (goodsInfo.isComboTotal()) {
                    // The total takes the combo-total subtotal amount, while the detail records
                    // its actual total price without attr and carries no attr details.
                    totalGoodsAmount += GoodsUtil.getGoodsSubTotalAmount(goodsInfo);
                    mainGoodsList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
                    goodsDiscountDetailList.add(new GoodsDiscountDetail(goodsInfo.getGoodsNo(), goodsInfo.getActualTotalPriceWithoutAttr()));
                } else {
                    // Any other combo row is treated like a plain goods row.
                    totalGoodsAmount += GoodsUtil.getGoodsSubTotalAmount(goodsInfo);
                    mainGoodsList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
                    List<AttrDiscountDetail> attrDiscountDetails = GoodsUtil.buildAttrDiscountDetails(goodsInfo);
                    goodsDiscountDetailList.add(new GoodsDiscountDetail(goodsInfo.getGoodsNo(),
                            goodsInfo.getActualTotalPriceWithoutAttr(),
                            goodsInfo.getActualTotalPriceOfAttr(), attrDiscountDetails));
                }
            } else {
                // 非组合商品
                totalGoodsAmount += GoodsUtil.getGoodsSubTotalAmount(goodsInfo);
                // Plain goods free their full subtotal amount; the detail splits the goods part
                // and attr part with attr details.
                mainGoodsList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
                List<AttrDiscountDetail> attrDiscountDetails = GoodsUtil.buildAttrDiscountDetails(goodsInfo);
                goodsDiscountDetailList.add(new GoodsDiscountDetail(goodsInfo.getGoodsNo(),
                        goodsInfo.getActualTotalPriceWithoutAttr(),
                        goodsInfo.getActualTotalPriceOfAttr(), attrDiscountDetails));
            }
        }
        // 优惠金额包含服务费
        long discountAmount = calcOrderInfo.getServiceFee() + totalGoodsAmount;
        // 设置自定义总的优惠金额和货品级别的优惠金额
        orderCustomDetail.setDiscountAmount(discountAmount);
        // Example: a service fee of 300 and goods of 5000 give a discount amount of 5300.
        orderCustomDetail.setMainGoodsList(mainGoodsList);
        orderCustomDetail.setGoodsDiscountAmount(GoodsDiscountDetailUtils.filterOffInvalidDetail(goodsDiscountDetailList));
        calcOrderInfo.addDiscountDetail(orderCustomDetail);
        calcOrderInfo.setActualTotalPrice(calcOrderInfo.getActualTotalPrice() - discountAmount);
        // Only totalGoodsAmount is apportioned, not the service fee, and over the detail's
        // discount goods numbers. This runs after the detail is added to the order and the order
        // total is already lowered.
        OrderUtil.apportionAndUpdateActualSubTotalAndCouponThreshold(calcOrderInfo, Sets.newHashSet(orderCustomDetail.getDiscountGoodsNoList()), totalGoodsAmount,
                calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE));
    }
}
