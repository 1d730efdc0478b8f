/*
 * 本地服务返回的优惠上限已用量（会员在某活动上已使用的量），端上转成 DiscountLimitUsed 使用。
 */
package com.sankuai.sjst.rms.ls.discount.to;

import lombok.Data;

/**
 * With no fields, Lombok's equals treats any two instances as equal.
 */
@Data
public class DiscountLimitUsedTO {
}
