/*
 * 会员价的匹配入参：订单与校验时间（BaseDiscountParam）。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * This class declares no fields and sets callSuper = false, so any two instances compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MatchMemberPriceParam extends BaseDiscountParam {
}
