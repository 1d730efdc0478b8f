/*
 * 营销活动的优惠使用上限（多维度限购）；设置了即按多维度限购处理。
 */
package com.sankuai.sjst.rms.promotioncenter.base.bo.limit;

import lombok.Data;

/**
 * Declares no fields, so its Lombok equals holds between any two instances.
 */
@Data
public class DiscountLimit {
}
