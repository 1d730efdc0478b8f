/*
 * Matches a member goods discount campaign by reusing the goods discount campaign matching and
 * widening its condition goods. Goods already discounted by a goods discount campaign on the order
 * whose SKU is in this campaign's discount SKU list are added as condition goods, on top of
 * whatever the parent match found. If the parent finds no match but such goods exist, a new result
 * is built from them alone.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsDiscountCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 菜品类会员折扣计算
 */
public class MemberGoodsDiscountCalculator extends GoodsDiscountCampaignCalculator {

    public MemberGoodsDiscountCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
        // Set after super returns, so code in the parent constructor still sees the parent's type;
        // afterwards the inherited logic runs under the member goods discount type.
        globalDiscountType = GlobalDiscountType.MEMBER_GOODS_DISCOUNT;
    }

    @Override
    public GoodsDiscountMatchResult matchCampaign(OrderInfo orderInfo, AbstractCampaign campaign, Date datetime) {
        List<GoodsDetailBean> conditionGoods = Lists.newArrayList();
        GoodsDiscountCampaign campaignInfo = (GoodsDiscountCampaign) campaign;
        List<Long> discountSkuIdList = campaignInfo.listDiscountSkuIdList();
        // 从已有菜品活动优惠详情中查询出已参与菜品打折活动的菜品,求交集
        List<AbstractDiscountDetail> existDiscountDetails = OrderUtil.getDetailsOfGlobalType(orderInfo, GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN);
        // Lookup from goods number to the order's goods, used to read the SKU of each goods named
        // in existing details; a goods number not in the order's list is skipped.
        Map<String, GoodsInfo> discountGoods = GoodsUtil.mapByGoodsNo(orderInfo.getGoodsInfoList());
        for (AbstractDiscountDetail abstractDiscountDetail : existDiscountDetails) {
            List<GoodsDetailBean> existDiscountGoodsList = ((GoodsDiscountCampaignDetail) abstractDiscountDetail).getMainGoodsList();
            for (GoodsDetailBean goodsDetailBean : existDiscountGoodsList) {
                GoodsInfo discountGoodsInfo = discountGoods.get(goodsDetailBean.getGoodsNo());
                // E.g. with discount SKUs 1 and 2, a goods of SKU 1 is added and one of SKU 3 is
                // not; a goods found in several existing details is added once per detail.
                if (null != discountGoodsInfo && discountSkuIdList.contains(discountGoodsInfo.getSkuId())) {
                    conditionGoods.add(goodsDetailBean);
                }
            }
        }
        GoodsDiscountMatchResult goodsDiscountMatchResult = super.matchCampaign(orderInfo, campaign, datetime);
        // With no extra goods, the parent result, which may be null, is returned as is.
        if (CollectionUtils.isEmpty(conditionGoods)) {
            return goodsDiscountMatchResult;
        }
        // 有满足条件的菜品，追加到条件菜品列表
        if (goodsDiscountMatchResult == null) {
            // Result built only from the goods already discounted.
            goodsDiscountMatchResult = new GoodsDiscountMatchResult(campaignInfo);
            goodsDiscountMatchResult.setConditionGoodsList(conditionGoods);
        } else {
            // Appends in place to the parent result's condition list.
            goodsDiscountMatchResult.getConditionGoodsList().addAll(conditionGoods);
        }
        return goodsDiscountMatchResult;
    }
}
