/*
 * 多重限购的入参：活动、按限购算出的可优惠商品、已用的优惠上限记录和本单已优惠的份数（skuId -> 份数）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * MultiPurchaseLimitUtil.multiLimitMatch reads only goodsDetailBeans; the campaign, the used-limit
 * records and curOrderUsedMap are not read there.
 */
@Data
public class MultiPurchaseLimit {

    private AbstractCampaign campaign;

    /**
     * May be null; multiLimitMatch then returns an empty list.
     */
    private List<GoodsDetailBean> goodsDetailBeans;

    private List<DiscountLimitUsed> discountLimitUsedList;

    private Map<Long, Integer> curOrderUsedMap;
}
