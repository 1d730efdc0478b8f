/*
 * Exposes each field of AbstractDiscountDetail as a pair of internal extension functions: a getter
 * that returns the property and a setter that assigns it, with no checks or conversion. A second
 * group declares same-named extension properties on AbstractDiscountDetailJvm. Every accessor in
 * that group passes the tag "JVMKtAbstractDiscountDetail" to UnsupportedUtils.throwUnsupported.
 * The two groups have different receiver types, so neither resolves to the other.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.detail

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail

/**
 * Inside these bodies, this.discountNo binds to the receiver's own member, because Kotlin prefers
 * a member over an extension of the same name; null is returned unchanged.
 */
internal fun AbstractDiscountDetail.getDiscountNo(): String? = this.discountNo

/**
 * Stores the given reference as is, so a later getDiscountNo returns the same value, null
 * included.
 */
internal fun AbstractDiscountDetail.setDiscountNo(discountNo: String?) {
    this.discountNo = discountNo
}

internal fun AbstractDiscountDetail.getRank(): Int? = this.rank

internal fun AbstractDiscountDetail.setRank(rank: Int?) {
    this.rank = rank
}

internal fun AbstractDiscountDetail.getDiscountName(): String? = this.discountName

internal fun AbstractDiscountDetail.setDiscountName(discountName: String?) {
    this.discountName = discountName
}

/**
 * discountMode is a non-null Int, so unlike rank and discountName it has no null state to pass
 * through.
 */
internal fun AbstractDiscountDetail.getDiscountMode(): Int = this.discountMode

internal fun AbstractDiscountDetail.setDiscountMode(discountMode: Int) {
    this.discountMode = discountMode
}

/**
 * The Long is returned as stored; no sign or range check happens here.
 */
internal fun AbstractDiscountDetail.getDiscountAmount(): Long = this.discountAmount

internal fun AbstractDiscountDetail.setDiscountAmount(discountAmount: Long) {
    this.discountAmount = discountAmount
}

/**
 * No copy is made here: the caller gets the same list reference the detail holds, or null.
 */
internal fun AbstractDiscountDetail.getGoodsDiscountAmount(): List<GoodsDiscountDetail>? {
    return this.goodsDiscountAmount
}

internal fun AbstractDiscountDetail.setGoodsDiscountAmount(goodsDiscountAmount: List<GoodsDiscountDetail>?) {
    this.goodsDiscountAmount = goodsDiscountAmount
}

/**
 * The flag is read through the is-prefixed member, and setNeedCheckTime writes that same member.
 */
internal fun AbstractDiscountDetail.isNeedCheckTime(): Boolean = this.isNeedCheckTime

internal fun AbstractDiscountDetail.setNeedCheckTime(needCheckTime: Boolean) {
    this.isNeedCheckTime = needCheckTime
}

internal fun AbstractDiscountDetail.isAttrPriceDiscounted(): Boolean = this.isAttrPriceDiscounted

internal fun AbstractDiscountDetail.setAttrPriceDiscounted(attrPriceDiscounted: Boolean) {
    this.isAttrPriceDiscounted = attrPriceDiscounted
}

internal fun AbstractDiscountDetail.getApplyTime(): Long = this.applyTime

internal fun AbstractDiscountDetail.setApplyTime(applyTime: Long) {
    this.applyTime = applyTime
}

/**
 * A null list and an empty list stay distinct values, since nothing here normalises one into the
 * other.
 */
internal fun AbstractDiscountDetail.getActualEffectiveTime(): List<String>? =
    this.actualEffectiveTime

internal fun AbstractDiscountDetail.setActualEffectiveTime(actualEffectiveTime: List<String>?) {
    this.actualEffectiveTime = actualEffectiveTime
}

// 此类型不支持这些属性，读写时直接抛出异常
internal var AbstractDiscountDetailJvm.discountNo: String?
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
internal var AbstractDiscountDetailJvm.rank: Int?
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
internal var AbstractDiscountDetailJvm.discountName: String?
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
/**
 * throwUnsupported serves as the result for String?, Int?, Int, Long, Boolean and list properties
 * alike, so its result type must fit any of them.
 */
internal var AbstractDiscountDetailJvm.discountMode: Int
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
internal var AbstractDiscountDetailJvm.discountAmount: Long
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
internal var AbstractDiscountDetailJvm.goodsDiscountAmount: List<GoodsDiscountDetail>?
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
internal var AbstractDiscountDetailJvm.needCheckTime: Boolean
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
internal var AbstractDiscountDetailJvm.attrPriceDiscounted: Boolean
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
internal var AbstractDiscountDetailJvm.applyTime: Long
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
/**
 * The setter only calls throwUnsupported and ignores value, so no write in this group stores
 * anything on AbstractDiscountDetailJvm.
 */
internal var AbstractDiscountDetailJvm.actualEffectiveTime: List<String>?
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractDiscountDetail")
