/*
 * 某项优惠上限的已用量：会员在某活动上已使用的次数/份数，匹配活动时与上限比较。
 */
package com.sankuai.sjst.rms.promotioncenter.base.bo.limit;

import lombok.Data;

/**
 * No fields, so any two instances compare equal under the generated equals.
 */
@Data
public class DiscountLimitUsed {
}
