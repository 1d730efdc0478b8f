/*
 * Presents one non-null view of a discount detail whose data lives in one of two objects, chosen
 * on every access. Each getter and setter calls isEnabled() again instead of caching it, so if
 * that result changes between a write and a later read, the read goes to the other object and does
 * not see the written value. Getters normalize what they read through the or* helpers, and setters
 * use safe calls, so a write does nothing when the chosen object is null.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.base.detail

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils.isEnabled
import com.sankuai.ng.kmp.common.utils.orEmptyString
import com.sankuai.ng.kmp.common.utils.orFalse
import com.sankuai.ng.kmp.common.utils.orZeroInt
import com.sankuai.ng.kmp.common.utils.orZeroLong
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail

/**
 * Reads and writes the detail object when [isEnabled] is true, otherwise the JVM detail.
 */
actual open class DiscountDetailHolder actual constructor(val discountDetail: AbstractDiscountDetail?, val jvmDetail: JvmDiscountDetail?) {

    /**
     * Every property below follows the same pattern: branch on isEnabled(), read through an or*
     * helper to meet the non-null type, and write with a safe call.
     */
    actual var discountNo: String
        get() {
            return if (isEnabled()) {
                orEmptyString(discountDetail?.discountNo)
            } else {
                orEmptyString(jvmDetail?.discountNo)
            }
        }
        set(value) {
            if (isEnabled()) {
                discountDetail?.discountNo = value
            } else {
                // With isEnabled() false and a non-null jvmDetail, this reaches
                // JvmDiscountDetail's discountNo extension, which delegates to throwUnsupported;
                // the same holds for every other property of the holder.
                jvmDetail?.discountNo = value
            }
        }
    actual var rank: Int
        get() {
            return if (isEnabled()) {
                orZeroInt(discountDetail?.rank)
            } else {
                orZeroInt(jvmDetail?.rank)
            }

        }
        set(value) {
            if (isEnabled()) {
                discountDetail?.rank = value
            } else {
                jvmDetail?.rank = value
            }
        }
    actual var discountName: String
        get() {
            return if (isEnabled()) {
                orEmptyString(discountDetail?.discountName)
            } else {
                orEmptyString(jvmDetail?.discountName)
            }
        }
        set(value) {
            if (isEnabled()) {
                discountDetail?.discountName = value
            } else {
                jvmDetail?.discountName = value
            }
        }
    actual var discountMode: Int
        get() {
            return if (isEnabled()) {
                orZeroInt(discountDetail?.discountMode)
            } else {
                orZeroInt(jvmDetail?.discountMode)
            }
        }
        set(value) {
            if (isEnabled()) {
                discountDetail?.discountMode = value
            } else {
                jvmDetail?.discountMode = value
            }
        }
    /**
     * Amounts are Long and go through orZeroLong, as applyTime does below.
     */
    actual var discountAmount: Long
        get() {
            return if (isEnabled()) {
                orZeroLong(discountDetail?.discountAmount)
            } else {
                orZeroLong(jvmDetail?.discountAmount)
            }
        }
        set(value) {
            if (isEnabled()) {
                discountDetail?.discountAmount = value
            } else {
                jvmDetail?.discountAmount = value
            }
        }
    actual var needCheckTime: Boolean
        get() {
            return if (isEnabled()) {
                // The two sources name this flag differently, isNeedCheckTime and needCheckTime,
                // but both feed the same holder property.
                orFalse(discountDetail?.isNeedCheckTime)
            } else {
                orFalse(jvmDetail?.needCheckTime)
            }
        }
        set(value) {
            if (isEnabled()) {
                discountDetail?.isNeedCheckTime = value
            } else {
                jvmDetail?.needCheckTime = value
            }
        }
    actual var attrPriceDiscounted: Boolean
        get() {
            return if (isEnabled()) {
                orFalse(discountDetail?.isAttrPriceDiscounted)
            } else {
                orFalse(jvmDetail?.attrPriceDiscounted)
            }
        }
        set(value) {
            if (isEnabled()) {
                discountDetail?.isAttrPriceDiscounted = value
            } else {
                jvmDetail?.attrPriceDiscounted = value
            }
        }
    actual var applyTime: Long
        get() {
            return if (isEnabled()) {
                orZeroLong(discountDetail?.applyTime)
            } else {
                orZeroLong(jvmDetail?.applyTime)
            }
        }
        set(value) {
            if (isEnabled()) {
                discountDetail?.applyTime = value
            } else {
                jvmDetail?.applyTime = value
            }
        }
    actual var actualEffectiveTime: List<String>
        get() {
            val list = if (isEnabled()) {
                discountDetail?.actualEffectiveTime
            } else {
                jvmDetail?.actualEffectiveTime
            }
            // toList() returns a separate list, so callers who change the result leave the stored
            // one untouched; a null source yields an empty list, never null.
            return list?.toList() ?: emptyList()

        }
        set(value) {
            // Unlike the getter, this code makes no copy before passing value on.
            if (isEnabled()) {
                discountDetail?.actualEffectiveTime = value
            } else {
                jvmDetail?.actualEffectiveTime = value
            }
        }

    /**
     * Read-only: there is no setter, so this value can only be set on the backing object itself.
     */
    actual val subDiscountTypeOfMode: Int
        get() {
            return if (isEnabled()) {
                orZeroInt(discountDetail?.subDiscountTypeOfMode)
            } else {
                orZeroInt(jvmDetail?.subDiscountTypeOfMode)
            }
        }

}
