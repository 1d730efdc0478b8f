/*
 * 选用会员活动时传给优惠模块的参数。
 */
package com.sankuai.ng.business.discount.common.bean;

public class MemberCampaignChooseParam {
}
