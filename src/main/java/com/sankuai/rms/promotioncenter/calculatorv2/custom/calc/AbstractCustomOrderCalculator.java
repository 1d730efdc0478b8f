/*
 * Provides the shared base for custom whole-order discounts, adding an order-level conflict rule
 * and a fixed discountable-goods list on top of AbstractCustomCalculator. The conflict rule starts
 * from the parent's conflict list. It adds every applied discount of a higher-priority type, or a
 * goods coupon, but only when those discounts together already cover every goods item that could
 * take a manual discount. The discountable goods are all suitable goods in the order, minus any
 * goods tied to a goods coupon in the base order. Subclasses supply the remaining calculator
 * behaviour.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsLimitScope;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignGoodsLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class AbstractCustomOrderCalculator extends AbstractCustomCalculator {

    /**
     * Kept here as well as passed to the parent, because the conflict check needs it to look up
     * the higher-priority types.
     */
    protected GlobalDiscountType globalDiscountType;

    public AbstractCustomOrderCalculator(
            CalculatorConfig calculatorConfig,
            GlobalDiscountType globalDiscountType) {
        super(calculatorConfig,globalDiscountType);
        this.globalDiscountType = globalDiscountType;
    }

    /**
     * 获取与订单营销冲突的营销策略
     * @param orderInfo
     * @param customDiscountDetail
     * @return
     */
    @Override
    public List<AbstractDiscountDetail> getConflictDiscountsInOrder(OrderInfo orderInfo, AbstractDiscountDetail customDiscountDetail) {
        // The parent's conflicts are kept, and the order-level conflicts found below are appended
        // to this same list.
        List<AbstractDiscountDetail> conflictDiscountsInOrder = super.getConflictDiscountsInOrder(orderInfo, customDiscountDetail);

        //是否存在未折扣商品（排除了不可以手工折扣的商品），若全部已被更优先的营销类型折扣，则与这些营销冲突
        List<GlobalDiscountType> higherPriorityDiscountTypes = calculatorConfig.listHigherPriorityDiscountType(globalDiscountType);
        // Goods coupons always count as higher priority here, whether or not the configured order
        // lists them.
        higherPriorityDiscountTypes.add(GlobalDiscountType.GOODS_COUPON);
        Set<String> discountGoods = Sets.newHashSet();
        List<AbstractDiscountDetail> notDiscountCampaignDetails = Lists.newArrayList();
        for (AbstractDiscountDetail discountDetail : orderInfo.getDiscountDetails()) {
            if (!higherPriorityDiscountTypes.contains(discountDetail.getGlobalDiscountType())) {
                continue;
            }
            // Both condition goods and discount goods count as covered, so goods that only
            // triggered a higher-priority discount also block this one.
            discountGoods.addAll(discountDetail.getConditionGoodsNoList());
            discountGoods.addAll(discountDetail.getDiscountGoodsNoList());
            notDiscountCampaignDetails.add(discountDetail);
        }
        // Stays true when no goods pass the filters below, for example an order with only combo
        // main dishes. In that case every higher-priority detail is reported as a conflict.
        boolean allDiscount = true;
        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {
            if (goodsInfo.isComboItemMainDish()) {
                continue;
            }
            // Goods that cannot take a manual discount are ignored, so they never make the order
            // look partly undiscounted.
            if (!goodsInfo.isManualDiscountable()) {
                continue;
            }
            if (!discountGoods.contains(goodsInfo.getGoodsNo())) {
                allDiscount = false;
            }
        }

        // Example: goods A and B are both manually discountable. If a higher-priority detail
        // covers A and B, that detail is a conflict. If only A is covered, nothing is added.
        if (allDiscount){
            conflictDiscountsInOrder.addAll(notDiscountCampaignDetails);
        }

        return conflictDiscountsInOrder;
    }

    /**
     * Builds the list from every suitable goods item, using an ALL_SUITABLE limit with an empty
     * goods list. It then removes the goods numbers linked to goods coupons in baseOrderInfo, so
     * coupon goods never share in this order discount.
     */
    @Override
    protected List<GoodsInfo> listAllDiscountableGoods(OrderInfo baseOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail customDiscountDetail) {
        return getDiscountableGoodsForCustomOrderDiscount(baseOrderInfo, orderInfo, calculatorConfig, customDiscountDetail);
    }

    /**
     * 取可以用来进行全单手工折扣的goodsInfo列表
     * @param baseOrderInfo
     * @param orderInfo
     * @param calculatorConfig
     * @param customDiscountDetail
     * @return
     */
    protected List<GoodsInfo> getDiscountableGoodsForCustomOrderDiscount(OrderInfo baseOrderInfo,
                                                                         OrderInfo orderInfo,
                                                                         CalculatorConfig calculatorConfig,
                                                                         AbstractDiscountDetail customDiscountDetail){
        //全部可折扣商品
        List<GoodsInfo> allDiscountGoods = OrderUtil.getGoodsInfoListForOrderDiscount(baseOrderInfo, orderInfo, new CampaignGoodsLimit(CouponGoodsLimitScope.ALL_SUITABLE.getValue(), new ArrayList<>()),calculatorConfig,customDiscountDetail);
        //优惠券使用商品
        Set<String> goodsCouponRelatedGoodsNo = OrderUtil.getGoodsCouponRelatedGoodsNo(baseOrderInfo);
        //允许折扣商品
        return GoodsUtil.filterOffGoodsInfoByGoodsNo(allDiscountGoods,goodsCouponRelatedGoodsNo) ;
    }

}
