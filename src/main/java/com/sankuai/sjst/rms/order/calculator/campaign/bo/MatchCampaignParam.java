/*
 * Carries the inputs for matching campaigns to an order: the candidate campaigns, goods discount
 * numbers and the records of discount limits already used. It adds these to the order, time and
 * discount type kept by BaseDiscountParam. Lombok builds the accessors, and its equality ignores
 * the base-class fields, so two params that differ only in order compare equal.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * @Description : 匹配优惠入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class MatchCampaignParam extends BaseDiscountParam {
    /**
     * 优惠活动
     */
    private List<AbstractCampaign> campaignList;
    /**
     * 商品折扣编号
     */
    private List<String> discountGoodsNoList;
    /**
     * 优惠已使用的记录
     */
    private List<DiscountLimitUsed> discountLimitUsedList;

    /**
     * No super constructor is called explicitly, so the base fields keep whatever
     * BaseDiscountParam's no-arg constructor gives them.
     */
    public MatchCampaignParam(List<AbstractCampaign> campaignList, List<String> discountGoodsNoList,
			List<DiscountLimitUsed> discountLimitUsedList) {
		this.campaignList = campaignList;
		this.discountGoodsNoList = discountGoodsNoList;
		this.discountLimitUsedList = discountLimitUsedList;
	}

	/**
	 * discountGoodsNoList is not set here and stays null until its setter is called.
	 */
	public MatchCampaignParam(Order order, List<AbstractCampaign> campaignList, Date orderTime, int discountType, List<DiscountLimitUsed> discountLimitUsedList) {
		super(order, orderTime, discountType);
		this.campaignList = campaignList;
		this.discountLimitUsedList = discountLimitUsedList;
	}
}
