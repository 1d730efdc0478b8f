/*
 * Gives UnusableReason non-null code and message accessors. The getters pass this.getCode() and
 * this.getMsg() through NullableDefaults.orZeroInt and orEmptyString, and the setters forward the
 * value unchanged.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.campaign.result

import com.sankuai.ng.kmp.common.utils.NullableDefaults
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason

fun UnusableReason.getCode(): Int = NullableDefaults.orZeroInt(this.getCode())

fun UnusableReason.getMsg(): String = NullableDefaults.orEmptyString(this.getMsg())

fun UnusableReason.setCode(code: Int) {
    this.setCode(code)
}

fun UnusableReason.setMsg(value: String) {
    this.setMsg(value)
}
