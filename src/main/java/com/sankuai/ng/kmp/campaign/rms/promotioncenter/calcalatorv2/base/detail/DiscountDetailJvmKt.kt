/*
 * Supplies JvmDiscountDetail's mutable discount fields as extension properties whose getters and
 * setters all delegate to throwUnsupported with the same label, so none of them stores or returns
 * data. DiscountDetailHolder reaches these only when isEnabled() is false and its jvmDetail is
 * non-null. With a null jvmDetail, the holder's safe calls skip them entirely.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.base.detail

import com.sankuai.ng.kmp.common.utils.throwUnsupported

actual var JvmDiscountDetail.discountNo: String
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")

actual var JvmDiscountDetail.rank: Int
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")

actual var JvmDiscountDetail.discountName: String
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")

actual var JvmDiscountDetail.discountMode: Int
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")

actual var JvmDiscountDetail.discountAmount: Long
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")

actual var JvmDiscountDetail.needCheckTime: Boolean
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")

actual var JvmDiscountDetail.attrPriceDiscounted: Boolean
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")

actual var JvmDiscountDetail.applyTime: Long
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")

/**
 * The list getter also goes to throwUnsupported, so no list is produced here for
 * DiscountDetailHolder to copy.
 */
actual var JvmDiscountDetail.actualEffectiveTime: List<String>
    get() = throwUnsupported("AbstractDiscountDetailJvm")
    set(value) = throwUnsupported("AbstractDiscountDetailJvm")
