/*
 * Declares JvmDiscountDetail with a read-only subDiscountTypeOfMode; its other properties are
 * extensions in DiscountDetailJvmKt.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.base.detail

import com.sankuai.ng.kmp.common.utils.throwUnsupported

// Not supported on the JVM; every access throws.
actual open class JvmDiscountDetail {

    actual val subDiscountTypeOfMode: Int
        get() = throwUnsupported("AbstractDiscountDetailJvm")
}
