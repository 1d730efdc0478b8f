/*
 * Turns a list of campaign configs into goods discount view objects, one per campaign and in the
 * same order. Each one copies the description as the title, the limit text as the purchase-limit
 * tag, and the colour and campaign id.
 */
package com.sankuai.ng.business.goods.model.converter;

import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.goods.common.bean.GoodsDiscountVO;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动---> 商品上的优惠
 */
public final class CampaignDiscountConverter {

    private CampaignDiscountConverter(){

    }

    public static List<GoodsDiscountVO> convertDiscounts(List<ConfigGoodsCampaignInfo> campaignInfoList){
        List<GoodsDiscountVO> result = new ArrayList<>();
        // A null or empty input gives a new empty list rather than null, so callers can iterate
        // the result without a null check.
        if(CollectionUtils3.isEmpty(campaignInfoList)){
            return result;
        }
        for (ConfigGoodsCampaignInfo campaignInfo : campaignInfoList) {
            GoodsDiscountVO goodsDiscountVO = new GoodsDiscountVO();
            goodsDiscountVO.setTitle(campaignInfo.getDes());
            goodsDiscountVO.setPurchaseLimitTag(campaignInfo.getLimitStr());
            goodsDiscountVO.setCampaignColor(campaignInfo.getCampaignColor());
            goodsDiscountVO.setCampaignId(campaignInfo.getCampaignId());
            result.add(goodsDiscountVO);
        }
        return result;
    }
}
