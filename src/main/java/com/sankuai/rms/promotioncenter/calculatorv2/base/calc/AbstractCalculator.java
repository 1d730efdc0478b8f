/*
 * Base class for discount calculators: checkAndCalculate stamps the discount with its rank and
 * attribute-price flag from calculatorConfig, asks the subclass's checkOnly whether the discount
 * conflicts, and calls calculateOnly to apply it only when there is no conflict. The resulting
 * CalculateResult carries the order plus either a conflict or null. The protected helpers share
 * one rule for campaigns that are not shared with member price: any MEMBER_GOODS_SPECIAL discount
 * already in the order blocks them. The match path reports this as an ORDER_CONFLICT reason, and
 * the check path reports it as a DIRECT_CONFLICT.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.PromptUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class AbstractCalculator {
    protected CalculatorConfig calculatorConfig;

    public AbstractCalculator(CalculatorConfig calculatorConfig) {
        this.calculatorConfig = calculatorConfig;
    }

    /**
     * 计算优惠是否可用，如果可用，直接将优惠应用到订单
     * @Param order
     * @Param discountDetail
     * @Param calculateTime
     * @Return CalculateResult 计算结果（包含订单、是否可用以及不可用原因）
     */
    public CalculateResult checkAndCalculate(OrderInfo orderGoodsInfo, OrderInfo order, AbstractDiscountDetail discountDetail, Date calculateTime) {
        //设置优惠计算排序
        discountDetail.setRank(calculatorConfig.getDiscountCalcSequence().indexOf(discountDetail.getGlobalDiscountType()));
        //设置是否参与属性价的分摊
        discountDetail.setAttrPriceDiscounted(calculatorConfig.isAttrSupportDiscountForType(discountDetail.getGlobalDiscountType()));

        // Rank and the attribute-price flag are set before this call, so both checkOnly and
        // calculateOnly see them on the detail.
        ConflictDiscountDetailInfo conflictDiscountDetailInfo = checkOnly(orderGoodsInfo, order, discountDetail, calculateTime);
        // A non-null conflict means the discount is unusable, and calculateOnly is skipped.
        if (conflictDiscountDetailInfo != null) {
            return new CalculateResult(order, conflictDiscountDetailInfo);
        }

        // calculateOnly returns nothing, so it works by changing order, which is then handed back
        // in the result.
        calculateOnly(orderGoodsInfo, order, discountDetail);

        // A null conflict in the result marks the discount as usable and already applied.
        return new CalculateResult(order, null);
    }

    /**
     * 检查优惠是否可用
     * @Param goodsOrder
     * @Param discountDetail
     * @Param calculateTime
     * @Return ConflictDiscountDetailInfo 如果为null，表示可用，否则不可用
     */
    public abstract ConflictDiscountDetailInfo checkOnly(OrderInfo goodsOrder, OrderInfo order, AbstractDiscountDetail discountDetail, Date calculateTime);


    /**
     * 将优惠应用到订单
     * @Param goodsOrder
     * @Param discountDetail
     */
    public abstract void calculateOnly(OrderInfo goodsOrder, OrderInfo order, AbstractDiscountDetail discountDetail);

    /**
     * 获取订单中与即将下单优惠冲突的优惠
     * @Param goodsOrder 点菜数据
     * @Param discountDetail 即将下单的优惠
     */
    public List<AbstractDiscountDetail> getConflictDiscountsInOrder(OrderInfo goodsOrder, AbstractDiscountDetail discountDetail) {
        // Finds conflicts by handing goodsOrder, the incoming discount and this calculator's
        // config to ConflictUtilsV2.
        return ConflictUtilsV2.getConflictDetailsOfCheck(goodsOrder, discountDetail, calculatorConfig);
    }

    /**
     * 会员价货品与会员货品特价优惠的匹配逻辑
     *
     * @param campaign 优惠活动规则
     * @param orderInfo 账单
     * @param result 活动匹配结果
     * @return 匹配结果
     */
    protected AbstractCampaignMatchResult memberCampaignMatchDealSharedRelationWithMemberPrice(AbstractCampaign campaign, OrderInfo orderInfo, AbstractCampaignMatchResult result) {
        // A result that is already unusable is returned untouched, so its earlier reasons are
        // never overwritten.
        if (!result.isUsable()) {
            return result;
        }

        List<AbstractDiscountDetail> discountDetails = getNotSharedWithMemberPriceDiscountDetail(campaign, orderInfo);
        if (CollectionUtils.isNotEmpty(discountDetails)) {
            result.setUsable(false);
            // Replaces any previous reason list with a single ORDER_CONFLICT reason whose extra
            // lists the discount numbers of the blocking details.
            result.setUnusableReasonList(Lists.newArrayList(UnusableReason.builder().code(CampaignUnusableReason.ORDER_CONFLICT.getCode()).msg(PromptUtils.buildMessageForMatchCampaignWhenOrderConflict(discountDetails))
                    .extra(new UnusableReason.Extra(DiscountUtil.listDiscountNo(discountDetails))).build()));
        }

        return result;
    }

    /**
     * 会员价货品与会员货品特价优惠的校验逻辑
     *
     * @param campaign 优惠活动规则
     * @param orderInfo 当前订单
     * @return 冲突信息
     */
    protected ConflictDiscountDetailInfo memberCampaignCheckDealSharedRelationWithMemberPrice(AbstractCampaign campaign, OrderInfo orderInfo) {
        List<AbstractDiscountDetail> discountDetails = getNotSharedWithMemberPriceDiscountDetail(campaign, orderInfo);
        // Only the first blocking detail is reported, even when the order holds several
        // member-goods-special discounts.
        return CollectionUtils.isEmpty(discountDetails) ? null : new ConflictDiscountDetailInfo(discountDetails.get(0),
                ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
    }

    /**
     * 活动未设置与会员价共享时，返回订单中的会员货品特价优惠，否则返回空列表
     *
     * @param campaign 优惠活动规则
     * @param orderInfo 当前订单
     * @return 不与会员价共享的优惠
     */
    protected List<AbstractDiscountDetail> getNotSharedWithMemberPriceDiscountDetail(AbstractCampaign campaign, OrderInfo orderInfo) {
        // A null sharedWithMemberPrice counts as not shared, so an unset campaign is blocked by
        // member-goods-special discounts.
        boolean isShared = campaign.getSharedWithMemberPrice() == null ? false : campaign.getSharedWithMemberPrice();

        List<AbstractDiscountDetail> discountDetails = new ArrayList<>();
        // When the campaign is shared, the fresh empty list is returned, and both callers then
        // find no conflict.
        if (!isShared) {
            discountDetails = OrderUtil.getDetailsOfGlobalType(orderInfo, GlobalDiscountType.MEMBER_GOODS_SPECIAL);
        }
        return discountDetails;
    }
}
