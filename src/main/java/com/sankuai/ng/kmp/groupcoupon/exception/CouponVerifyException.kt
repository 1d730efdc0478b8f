/*
 * Carries a coupon verification failure as an exception, holding a numeric reason code, a dialog
 * title, a main message, an optional sub-message and the coupon involved. Callers take the code,
 * title and message from the companion constants, or build the text for an unavailable platform
 * coupon with a tip function. The secondary constructor sets the sub-message to an empty string.
 * The message text lives in verifyErrorMessage, while the inherited message stays null because
 * Exception() is called with no arguments. As a data class, two instances with equal fields
 * compare equal.
 */
package com.sankuai.ng.kmp.groupcoupon.exception

import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo

/**
 * 团购券核销异常类
 *
 * 该异常类用于处理团购券核销过程中的验证错误，封装了详细的错误信息和团购券信息。
 *
 * 使用示例：
 * ```kotlin
 * throw CouponVerifyException(
 *     verifyErrorCode = CouponVerifyException.COUPON_NOT_RELATE_GOODS,
 *     showTitle = CouponVerifyException.TITLE_COUPON_NOT_CONNECT_GOODS,
 *     verifyErrorMessage = "团购券未关联菜品，请前往管家PC端设置(营销中心>团购管理)",
 *     groupCouponInfo = couponInfo
 * )
 * ```
 *
 */
data class CouponVerifyException(
    val verifyErrorCode: Int = -1,

    /** 用于展示的标题 */
    val showTitle: String,

    /** 验证错误信息 */
    val verifyErrorMessage: String,

    /** 附加的错误子信息 */
    val verifyErrorSubMessage: String,

    /** 相关的团购券信息，可为空 */
    val groupCouponInfo: GroupCouponInfo?
) : Exception() {

    /**
     * 不带子信息的构造函数，子信息为空字符串
     */
    constructor(
        verifyErrorCode: Int,
        showTitle: String,
        verifyErrorMessage: String,
        groupCouponInfo: GroupCouponInfo?
    ) : this(
        verifyErrorCode = verifyErrorCode,
        showTitle = showTitle,
        verifyErrorMessage = verifyErrorMessage,
        verifyErrorSubMessage = "",
        groupCouponInfo = groupCouponInfo
    )

    /**
     * The code does not link codes to titles or messages, so each caller pairs them itself, for
     * example COUPON_NOT_RELATE_GOODS with TITLE_COUPON_NOT_CONNECT_GOODS and
     * COUPON_NOT_RELATE_GOODS_MSG.
     */
    companion object {

        // 团购券核销错误码常量
        const val COUPON_UNKNOW_ERROR = 1
        const val COUPON_NOT_RELATE_GOODS = 2
        const val COUPON_NOT_DOWNLOAD_GOODS = 3
        const val COUPON_USE_NUM_0 = 4
        const val UNKNOW_PAYTYPE = 5
        const val BEFOREPAY_VOUCHERCOUPON = 6
        const val DEAL_LIMIT_RULE = 7
        // These local codes 1 to 8 are separate from the server codes in CouponExceptionCode, and
        // the default verifyErrorCode of -1 lies outside this range.
        const val KOUBEI_CARD_CONFIG_ERROR = 8

        // 错误标题常量
        const val TITLE_COUPON_NO_GOODS = "订单中没有可抵扣的菜品"
        const val TITLE_COUPON_NOT_CONNECT_GOODS = "团购券未关联菜品"
        const val TITLE_COUPON_CANNOT_USE = "团购券不可用"
        const val TITLE_COUPON_NO_COUNT = "团购券可用张数为0"

        // 错误消息常量
        const val COUPON_UNKNOW_ERROR_MSG = "验券失败，团购券信息返回为空"
        const val COUPON_NOT_RELATE_GOODS_MSG = "团购券未关联菜品，请前往管家PC端设置(营销中心>团购管理)"
        const val COUPON_NOT_DOWNLOAD_GOODS_MSG = "团购券不可用，请到管家PC端获取最新团购券(营销中心>团购管理)"
        const val KOUBEI_CARD_CONFIG_ERROR_MSG = "该券在云帆管家PC设置的类型不是次卡，请修改后核销"
        const val UNKNOW_PAYTYPE_MSG = "不支持的团购券核销类型，请联系收银客服"
        const val BEFOREPAY_VOUCHERCOUPON_MSG = "本入口不支持核销团购代金券，请前往结账页核销"

        /**
         * 获取口碑券的提示信息
         * @param dealId 商品ID
         * @return 格式化的提示信息
         */
        fun getKoubeiTip(dealId: String?): String {
            // String interpolation turns a null dealId into the literal text "null". The other two
            // tip functions differ from this one only in the platform name.
            return "团购券不可用，请到管家PC端(营销中心>团购管理)添加商品ID为${dealId}的口碑团购项目"
        }

        /**
         * 获取抖音券的提示信息
         * @param dealId 商品ID
         * @return 格式化的提示信息
         */
        fun getDouyinTip(dealId: String?): String {
            return "团购券不可用，请到管家PC端(营销中心>团购管理)添加商品ID为${dealId}的抖音团购项目"
        }

        /**
         * 获取快手券的提示信息
         * @param dealId 商品ID
         * @return 格式化的提示信息
         */
        fun getKuaishouTip(dealId: String?): String {
            return "团购券不可用，请到管家PC端(营销中心>团购管理)添加商品ID为${dealId}的快手团购项目"
        }
    }
}
