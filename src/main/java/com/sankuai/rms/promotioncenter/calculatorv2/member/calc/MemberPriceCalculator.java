/*
 * Decides which order goods can take the member special price, then checks and applies
 * member-price discount details to an order. matchMemberPrice filters the goods down to eligible
 * ones, using filterGoodsHavingMemberPrice, coupon-linked goods and share-group conflicts, and
 * returns their goods numbers or an unusable reason. multiCheckAndCalculate first sets rank and
 * attribute flags on every detail, then runs checkOnly on all of them. Only when none fails does
 * it run calculateOnly on each one in list order. calculateOnly changes the goods lines and totals
 * of calculatedOrderInfo directly, so each later detail sees the prices left by the ones before
 * it.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.calc.AbstractCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.result.MemberPriceMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.PromptUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ShareGroupUtils;
import com.sankuai.rms.promotioncenter.calculatorv3.utils.GoodsDiscountDetailUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MemberPriceCalculator extends AbstractCalculator {

    // GlobalDiscountType 会员价固定为 MEMBER_GOODS_SPECIAL
    protected GlobalDiscountType globalDiscountType = GlobalDiscountType.MEMBER_GOODS_SPECIAL;

    /**
     * The config handed to the superclass is later read as calculatorConfig to get the discount
     * sequence, the attribute-discount flags and the conflict checks.
     */
    public MemberPriceCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
    }

    /**
     * 查询满足会员价条件的商品
     */
    public MemberPriceMatchResult matchMemberPrice(OrderInfo orderInfo) {
        // The result keeps its default state except on the early-return paths, and the success
        // path only fills in the usable goods numbers.
        MemberPriceMatchResult result = new MemberPriceMatchResult();
        // First keeps goods that carry a usable member price, then drops any goods whose number is
        // tied to a goods coupon in the order.
        List<GoodsInfo> usableGoodsList = GoodsUtil.filterOffGoodsInfoByGoodsNo(filterGoodsHavingMemberPrice(orderInfo.getGoodsInfoList()),
                OrderUtil.getGoodsCouponRelatedGoodsNo(orderInfo));

        // 剔除价格为0的商品
        usableGoodsList = GoodsUtil.filterOffGoodsOfPriceZero(usableGoodsList);

        // 校验所有的排他共存的冲突
        CheckShareGroupResult conflictResult = ConflictUtilsV2.getConflictDetailListOfMatchMemberPrice(orderInfo, globalDiscountType, usableGoodsList);
        // Conflicts are looked up under the default-id entity of MEMBER_GOODS_SPECIAL. An
        // order-level exclusive conflict returns before the empty-goods check, so ORDER_CONFLICT
        // is reported even when no goods qualify.
        List orderConflictList = (List) conflictResult.getOrderUniqueResultMap().get(SharedRelationEntity.buildEntityForDefaultId(globalDiscountType));
        if (CollectionUtils.isNotEmpty(orderConflictList)) {
            return (MemberPriceMatchResult) PromptUtils.buildMatchResultForOrderConflict(result, orderConflictList, CampaignUnusableReason.ORDER_CONFLICT);
        }

        // Reached when no goods are left after the member-price, coupon and zero-price filters, so
        // the result is NO_SUITABLE_GOODS.
        if (CollectionUtils.isEmpty(usableGoodsList)) {
            result.setUsable(false);
            result.setUnusableReasonList(Lists.newArrayList(UnusableReason.builder()
                    .code(CampaignUnusableReason.NO_SUITABLE_GOODS.getCode())
                    .msg(CampaignUnusableReason.NO_SUITABLE_GOODS.getMessage()).build()));
            return result;
        }

        // 需要剔除掉与其他优惠冲突的商品
        List coexistConflictList = (List) conflictResult.getOrderCoexistGoodsUniqueResultMap().get(SharedRelationEntity.buildEntityForDefaultId(globalDiscountType));
        new ArrayList<>();
        // Goods held by other discounts that cannot coexist are removed. If that leaves nothing,
        // the reason becomes GOODS_USED_IN_OTHER_CAMPAIGN rather than NO_SUITABLE_GOODS.
        if (CollectionUtils.isNotEmpty(coexistConflictList)) {
            //需要检查是否有符合条件的商品剩余
            usableGoodsList = GoodsUtil.filterOffGoodsInfoByGoodsNo(usableGoodsList, ShareGroupUtils.getGoodsNoFromShareGroupEntityItemList(coexistConflictList));
            if (CollectionUtils.isEmpty(usableGoodsList)) {
                return (MemberPriceMatchResult) PromptUtils.buildMatchResultForGoodsConflict(result, coexistConflictList, CampaignUnusableReason.GOODS_USED_IN_OTHER_CAMPAIGN);
            }
        }

        // Only goods numbers are returned, so every order line that shares a number is treated as
        // eligible downstream.
        result.setUsableGoodsNoList(GoodsUtil.getGoodsNoListFromGoodsInfoList(usableGoodsList));
        return result;
    }

    /**
     * 获取绑定了会员价的商品信息
     */
    private List<GoodsInfo> filterGoodsHavingMemberPrice(List<GoodsInfo> goodsInfoList) {
        // Returns an empty list for empty input; otherwise it keeps the input order of the goods
        // that pass every test.
        List<GoodsInfo> usableGoodsList = new LinkedList<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return usableGoodsList;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // 如果是主菜, 或者是非餐盒且单独计价的配菜 => 跳过
            if (goodsInfo.isComboItemMainDish() || (goodsInfo.isComboSideDish() && !(goodsInfo.isComboPackingBox()) && goodsInfo.isComboContainSidePrice())) {
                continue;
            }
            // A missing or negative member price means the goods has no member price, while zero
            // passes this test.
            if (goodsInfo.getMemberPrice() == null || goodsInfo.getMemberPrice() < 0) {
                continue;
            }
            // A member price equal to the unit price gives no saving, so it is skipped. For
            // example, unit 1000 with member 1000 is skipped, but member 800 is kept.
            if (goodsInfo.getMemberPrice() != null && goodsInfo.getMemberPrice().equals(goodsInfo.getUnitPrice())) {
                continue;
            }
            // 变价商品不参与
            if (goodsInfo.isPriceChangeable()) {
                continue;
            }
            usableGoodsList.add(goodsInfo);
        }
        return usableGoodsList;
    }

    /**
     * 仅校验，不进行计算
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo originalOrderInfo, OrderInfo calculatedOrderInfo, AbstractDiscountDetail abstractDiscountDetail, Date executeTime) {
        // Any other detail type is reported as a rule mismatch, which keeps the cast below from
        // failing.
        if (!(abstractDiscountDetail instanceof MemberPriceDiscountDetail)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        MemberPriceDiscountDetail discountDetail = (MemberPriceDiscountDetail) abstractDiscountDetail;
        GoodsDetailBean goods = discountDetail.getGoods();
        List<AbstractDiscountDetail> needInvalidDetails = new ArrayList<>();
        // Checks run in order: direct conflicts with discounts already on the calculated order,
        // then whether the goods is present, then whether the member price is valid. The first
        // failure wins.
        if (CollectionUtils.isNotEmpty(ConflictUtilsV2.getConflictDetailsOfCheck(calculatedOrderInfo, discountDetail, calculatorConfig))) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }
        // 检查商品是否存在
        if (!GoodsUtil.isDiscountGoodsInOrder(calculatedOrderInfo.getGoodsInfoList(), Lists.newArrayList(goods))) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // Every order line with this goods number must still have a non-negative member price.
        // Returning null means the detail is usable.
        for (GoodsInfo usableGoodsInfo : GoodsUtil.getGoodsByGoodsNo(calculatedOrderInfo.getGoodsInfoList(), Lists.newArrayList(goods.getGoodsNo())).values()) {
            if (usableGoodsInfo.getMemberPrice() == null || usableGoodsInfo.getMemberPrice() < 0) {
                return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
        }
        return null;
    }

    /**
     * 获取未配置与会员价共存的会员活动优惠
     */
    private List<AbstractDiscountDetail> listNotSharedMemberDiscount(OrderInfo calculatedOrderInfo) {
        List<AbstractDiscountDetail> discountDetailList = OrderUtil.getDetailsOfGlobalTypes(calculatedOrderInfo, GlobalDiscountType.getAllMemberCampaignDiscountType());
        List<AbstractDiscountDetail> sharedWithMemberPriceDiscountDetailList = new LinkedList<>();
        if (CollectionUtils.isEmpty(discountDetailList)) {
            return sharedWithMemberPriceDiscountDetailList;
        }
        for (AbstractDiscountDetail discountDetail : discountDetailList) {
            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail) discountDetail;
            // 设置了跟会员价共存,那么不排除
            Boolean sharedWithMemberPrice = campaignDetail.getCampaignRule().getSharedWithMemberPrice();
            if (sharedWithMemberPrice != null && sharedWithMemberPrice) {
                continue;
            }
            sharedWithMemberPriceDiscountDetailList.add(campaignDetail);
        }
        return sharedWithMemberPriceDiscountDetailList;
    }

    /**
     * 仅计算，不进行校验
     */
    @Override
    public void calculateOnly(OrderInfo originalOrderInfo, OrderInfo calculatedOrderInfo, AbstractDiscountDetail discountDetail) {
        // Casts without checking, so callers must pass only MemberPriceDiscountDetail, as
        // multiCheckAndCalculate ensures by running checkOnly first.
        MemberPriceDiscountDetail memberPriceCampaign = ((MemberPriceDiscountDetail) discountDetail);
        GoodsDetailBean discountGoods = memberPriceCampaign.getGoods();

        // Only the first order line that matches the goods number is repriced, because of the
        // break at the end of the block.
        for (GoodsInfo backupGoodsInfo : calculatedOrderInfo.getGoodsInfoList()) {
            if (backupGoodsInfo.getGoodsNo().equals(discountGoods.getGoodsNo())) {
                // The current actual price is saved before it is overwritten, since the per-unit
                // discount is the gap between it and the member price.
                long originActualPrice = backupGoodsInfo.getActualPrice();

                long needDiscountUnitPrice = backupGoodsInfo.getMemberPrice();
                backupGoodsInfo.setUseMemberPrice(true);
                backupGoodsInfo.setActualPrice(needDiscountUnitPrice);

                // The subtotal is recomputed from the new actual price and is then overwritten
                // below for combo totals.
                backupGoodsInfo.setSubTotal(GoodsUtil.getGoodsSubTotalAmount(backupGoodsInfo));

                // For a combo total, the subtotal is the member price plus each child main dish's
                // attribute price times its count, all times the combo count. For example, member
                // 3000 with one child (attribute 200, count 2) gives 3400, and a combo count of 2
                // gives 6800.
                if (backupGoodsInfo.isComboTotal()) {
                    long subTotal = needDiscountUnitPrice;
                    Iterator<GoodsInfo> iterator = calculatedOrderInfo.getGoodsInfoList().iterator();
                    while (iterator.hasNext()) {
                        GoodsInfo next = iterator.next();
                        if (next.isComboItemMainDish() && next.getParentGoods().getGoodsNo().equals(backupGoodsInfo.getGoodsNo())) {
                            subTotal += (GoodsUtil.getAttrActualTotalPrice(next) * next.getCount());
                        }
                    }
                    backupGoodsInfo.setSubTotal(subTotal * backupGoodsInfo.getCount());
                }

                // For example, actual 1000 and member 800 give 200 per unit, which is 600 for a
                // count of 3.
                long singleGoodsDiscountAmount = originActualPrice - needDiscountUnitPrice;

                long totalDiscountAmount = backupGoodsInfo.getCount() * singleGoodsDiscountAmount;
                // Weighed goods use the weight count with rounding instead of the item count.
                if (backupGoodsInfo.isWeight()) {
                    totalDiscountAmount = CalculateUtils.calcTotalPriceWithRound(singleGoodsDiscountAmount, backupGoodsInfo.getWeightCount());
                }

                // The discount count is the item count even for weighed goods.
                discountGoods.setDiscountCount(backupGoodsInfo.getCount());
                discountDetail.setDiscountAmount(totalDiscountAmount);

                // The detail is recorded, and the order total drops by the same amount that was
                // computed for the goods.
                calculatedOrderInfo.addDiscountDetail(discountDetail);
                calculatedOrderInfo.setActualTotalPrice(calculatedOrderInfo.getActualTotalPrice() - totalDiscountAmount);

                // The goods-level totals are reduced by the same amount, so later calculators and
                // coupon thresholds see the member-priced value.
                backupGoodsInfo.setActualTotalPriceWithoutAttr(backupGoodsInfo.getActualTotalPriceWithoutAttr() - totalDiscountAmount);
                backupGoodsInfo.setApportionForCouponThreshold(backupGoodsInfo.getApportionForCouponThreshold() - totalDiscountAmount);

                // 折扣元数据信息设置
                List<GoodsDiscountDetail> goodsDiscountDetailList = new ArrayList<>(1);
                goodsDiscountDetailList.add(new GoodsDiscountDetail(backupGoodsInfo.getGoodsNo(), totalDiscountAmount));
                discountDetail.setGoodsDiscountAmount(GoodsDiscountDetailUtils.filterOffInvalidDetail(goodsDiscountDetailList));
                break;
            }
        }
    }

    /**
     * 校验并计算会员价活动的优惠
     */
    public CalculateResult multiCheckAndCalculate(OrderInfo originalOrderInfo, OrderInfo calculatedOrderInfo, List<? extends AbstractDiscountDetail> notUsedMemberCampaignDetailList, Date executeTime) {
        // The rank is the index of the detail's type in the configured calculation sequence, and
        // it is -1 when the type is absent.
        for (AbstractDiscountDetail campaignDetail : notUsedMemberCampaignDetailList) {
            campaignDetail.setRank(calculatorConfig.getDiscountCalcSequence().indexOf(campaignDetail.getGlobalDiscountType()));
            campaignDetail.setAttrPriceDiscounted(calculatorConfig.isAttrSupportDiscountForType(campaignDetail.getGlobalDiscountType()));
        }
        // All details are checked before any is applied. On any failure, calculatedOrderInfo is
        // returned unchanged, with the first failure as the main error and the full list alongside
        // it.
        List<ConflictDiscountDetailInfo> multiLevelUnusableResult = this.multiCheckOnly(originalOrderInfo, calculatedOrderInfo, notUsedMemberCampaignDetailList, executeTime);
        if (CollectionUtils.isNotEmpty(multiLevelUnusableResult)) {
            CalculateResult result = new CalculateResult();
            result.setCalculatedOrderInfo(calculatedOrderInfo);
            result.setErrorDiscountInfo(multiLevelUnusableResult.get(0));
            result.setErrorDiscountInfoList(multiLevelUnusableResult);
            return result;
        }

        // Reached only when every check passed, and each detail is then applied in list order.
        this.multiCalculateOnly(originalOrderInfo, calculatedOrderInfo, notUsedMemberCampaignDetailList);
        return new CalculateResult(calculatedOrderInfo, null);
    }

    public List<ConflictDiscountDetailInfo> multiCheckOnly(OrderInfo originalOrderInfo, OrderInfo calculatedOrderInfo, List<? extends AbstractDiscountDetail> notUsedMemberCampaignDetailList, Date executeTime) {
        // Collects every failing detail instead of stopping at the first, and all checks see the
        // same order state before any change.
        List<ConflictDiscountDetailInfo> multiLevelUnusableResult = Lists.newArrayList();
        for (AbstractDiscountDetail campaignDetail : notUsedMemberCampaignDetailList) {
            ConflictDiscountDetailInfo checkResult = this.checkOnly(originalOrderInfo, calculatedOrderInfo, campaignDetail, executeTime);
            if (checkResult != null) {
                multiLevelUnusableResult.add(checkResult);
            }
        }
        return multiLevelUnusableResult;
    }

    private void multiCalculateOnly(OrderInfo originalOrderInfo, OrderInfo calculatedOrderInfo, List<? extends AbstractDiscountDetail> notUsedMemberCampaignDetailList) {
        // Runs in sequence, so each calculation builds on the goods prices and totals changed by
        // the previous one.
        for (AbstractDiscountDetail campaignDetail : notUsedMemberCampaignDetailList) {
            this.calculateOnly(originalOrderInfo, calculatedOrderInfo, campaignDetail);
        }
    }

}
