/*
 * 提交自定义折扣的请求。
 */
package com.sankuai.ng.deal.campaign.bean;

public class CustomDiscountReq {
}
