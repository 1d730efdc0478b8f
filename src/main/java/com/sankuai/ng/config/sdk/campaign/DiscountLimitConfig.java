/*
 * 活动的优惠使用上限配置（多维度限购）；设置了即按多维度限购处理。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class DiscountLimitConfig {
}
