/*
 * 取消会员活动优惠的请求参数。
 */
package com.sankuai.ng.business.discount.common.bean;

/**
 * Has no fields, so any two instances are interchangeable.
 */
public class MemberCampaignCancelParam {
}
