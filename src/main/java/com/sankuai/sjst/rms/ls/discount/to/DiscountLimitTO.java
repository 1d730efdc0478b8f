/*
 * 发给本地服务的优惠使用上限（营销计算的 DiscountLimit 转来）。
 */
package com.sankuai.sjst.rms.ls.discount.to;

import lombok.Data;

@Data
public class DiscountLimitTO {
}
