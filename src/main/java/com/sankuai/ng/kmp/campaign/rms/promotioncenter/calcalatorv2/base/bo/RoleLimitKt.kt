/*
 * Exposes RoleLimit's scope as a non-null Int, read through orZeroInt and written unchanged.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.base.bo

import com.sankuai.ng.kmp.common.utils.orZeroInt
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit

var RoleLimit.kScope: Int
    get() = orZeroInt(scope)
    set(value) {
        scope = value
    }
