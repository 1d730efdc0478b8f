/*
 * Adds non-null Int views over CrowdLimit's scope and crowdType; getters pass the stored value
 * through orZeroInt, setters assign directly.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.base.bo

import com.sankuai.ng.kmp.common.utils.orZeroInt
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CrowdLimit

var CrowdLimit.kScope: Int
    get() = orZeroInt(scope)
    set(value) {
        scope = value
    }

var CrowdLimit.kCrowdType: Int
    get() = orZeroInt(crowdType)
    set(value) {
        crowdType = value
    }
