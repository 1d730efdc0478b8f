/*
 * Wraps two discount-detail objects of different types and forwards each getter and setter to one
 * of them. The choice is made by EnvironmentUtils.isEnabled() at the moment of every call. The
 * flag is not cached: a value written while the flag is on goes to discountDetail, and a read made
 * after the flag flips goes to legacyDetail, which may hold something else. When the chosen object
 * is null, getters yield null or a non-null default and setters do nothing. There is never a
 * fallback to the other object.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.detail

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.ng.kmp.common.utils.NullableDefaults
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail

/**
 * Reads and writes through [discountDetail] when the environment flag is on,
 * otherwise through [legacyDetail].
 */
open class DiscountDetailWrapper(
    val discountDetail: AbstractDiscountDetail?,
    val legacyDetail: AbstractDiscountDetailJvm?
) {

    /**
     * The wrapper's names differ from the detail fields they reach: text is discountNo, count is
     * rank, code is discountName, quantity is discountMode, enabled is needCheckTime, visible is
     * attrPriceDiscounted, timestamp is applyTime, and tags is actualEffectiveTime.
     */
    fun getText(): String? = if (EnvironmentUtils.isEnabled()) {
        discountDetail?.getDiscountNo()
    } else {
        legacyDetail?.getDiscountNo()
    }

    /**
     * Writes only the active object, so the two details are not kept in sync, and a value set now
     * is absent from the other side.
     */
    fun setText(value: String?) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setDiscountNo(value)
        } else {
            legacyDetail?.setDiscountNo(value)
        }
    }

    fun getCount(): Int? = if (EnvironmentUtils.isEnabled()) {
        discountDetail?.getRank()
    } else {
        legacyDetail?.getRank()
    }

    fun setCount(value: Int?) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setRank(value)
        } else {
            legacyDetail?.setRank(value)
        }
    }

    fun getCode(): String? = if (EnvironmentUtils.isEnabled()) {
        discountDetail?.getDiscountName()
    } else {
        legacyDetail?.getDiscountName()
    }

    fun setCode(value: String?) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setDiscountName(value)
        } else {
            legacyDetail?.setDiscountName(value)
        }
    }

    /**
     * Unlike the nullable getters above, this returns a non-null Int by passing the possibly-null
     * mode through NullableDefaults.orZeroInt.
     */
    fun getQuantity(): Int = if (EnvironmentUtils.isEnabled()) {
        NullableDefaults.orZeroInt(discountDetail?.getDiscountMode())
    } else {
        NullableDefaults.orZeroInt(legacyDetail?.getDiscountMode())
    }

    fun setQuantity(value: Int) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setDiscountMode(value)
        } else {
            legacyDetail?.setDiscountMode(value)
        }
    }

    fun getAmount(): Long = if (EnvironmentUtils.isEnabled()) {
        NullableDefaults.orZeroLong(discountDetail?.getDiscountAmount())
    } else {
        NullableDefaults.orZeroLong(legacyDetail?.getDiscountAmount())
    }

    /**
     * Takes a non-null Long, so this setter cannot clear the amount to null on either detail.
     */
    fun setAmount(value: Long) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setDiscountAmount(value)
        } else {
            legacyDetail?.setDiscountAmount(value)
        }
    }

    /**
     * Returns the active detail's list reference without wrapping it. A null result comes from
     * either a missing detail or a missing list, and the two cases are not told apart.
     */
    fun getGoodsDetails(): List<GoodsDiscountDetail>? = if (EnvironmentUtils.isEnabled()) {
        discountDetail?.getGoodsDiscountAmount()
    } else {
        legacyDetail?.getGoodsDiscountAmount()
    }

    fun setGoodsDetails(value: List<GoodsDiscountDetail>?) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setGoodsDiscountAmount(value)
        } else {
            legacyDetail?.setGoodsDiscountAmount(value)
        }
    }

    /**
     * Passes the nullable flag through NullableDefaults.orFalse to return a non-null Boolean. A
     * missing detail reaches that call as null, the same as an unset field.
     */
    fun isEnabled(): Boolean = if (EnvironmentUtils.isEnabled()) {
        NullableDefaults.orFalse(discountDetail?.isNeedCheckTime())
    } else {
        NullableDefaults.orFalse(legacyDetail?.isNeedCheckTime())
    }

    fun setEnabled(value: Boolean) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setNeedCheckTime(value)
        } else {
            legacyDetail?.setNeedCheckTime(value)
        }
    }

    fun isVisible(): Boolean = if (EnvironmentUtils.isEnabled()) {
        NullableDefaults.orFalse(discountDetail?.isAttrPriceDiscounted())
    } else {
        NullableDefaults.orFalse(legacyDetail?.isAttrPriceDiscounted())
    }

    fun setVisible(value: Boolean) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setAttrPriceDiscounted(value)
        } else {
            legacyDetail?.setAttrPriceDiscounted(value)
        }
    }

    fun getTimestamp(): Long = if (EnvironmentUtils.isEnabled()) {
        NullableDefaults.orZeroLong(discountDetail?.getApplyTime())
    } else {
        NullableDefaults.orZeroLong(legacyDetail?.getApplyTime())
    }

    fun setTimestamp(value: Long) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setApplyTime(value)
        } else {
            legacyDetail?.setApplyTime(value)
        }
    }

    fun getTags(): List<String>? = if (EnvironmentUtils.isEnabled()) {
        discountDetail?.getActualEffectiveTime()
    } else {
        legacyDetail?.getActualEffectiveTime()
    }

    /**
     * As with the other setters, a null value is forwarded to the active detail, and nothing
     * happens when that detail itself is null.
     */
    fun setTags(value: List<String>?) {
        if (EnvironmentUtils.isEnabled()) {
            discountDetail?.setActualEffectiveTime(value)
        } else {
            legacyDetail?.setActualEffectiveTime(value)
        }
    }
}
