/*
 * Static helpers for group coupon flows: they build the rule text shown after a coupon is
 * consumed, join dish names, map a platform and deal type to a pay detail type, and classify
 * failures by error code, network cause or revoke result. Every method works only on its arguments
 * and shared enum constants, so they can be called in any order. Bad input mostly yields an empty
 * string, 0 or false plus a log under LOG_TAG rather than an exception.
 */
package com.sankuai.ng.sdk.groupcoupon.util;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.exception.NetDisableException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.msg.constants.OrderExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelResp;

import java.util.List;

public final class CouponAssistUtil {

    public static final String LOG_TAG = LogTagFactory.createLogTag("CouponAssistUtil");

    private CouponAssistUtil() {
    }

    /**
     * 团购券核销成功后显示的规则描述文字, 有一定的格式
     *
     * @param groupCouponInfo 团购券核销信息类
     * @return 规则描述文字
     */
    @NonNull
    public static String getRuleDescription(@NonNull final GroupCouponInfo groupCouponInfo) {
        // Although the parameter is marked non-null, a null info or a missing couponInfo or
        // dealInfo is still handled by logging and returning an empty string, so callers always
        // get a non-null result.
        if (groupCouponInfo == null || groupCouponInfo.couponInfo == null || groupCouponInfo.dealInfo == null) {
            Logger2.e(LOG_TAG, "getRuleDes: groupCouponInfo = ", groupCouponInfo);
            return "";
        }

        //美团券标题
        StringBuilder ruleDescriptionBuilder = new StringBuilder();
        String dealTitle = groupCouponInfo.couponInfo.dealTitle;
        // The deal title is wrapped in 【】 brackets; a null title is formatted by String.format as
        // the literal text null.
        String ruleDescription = String.format("【%s】", dealTitle);
        ruleDescriptionBuilder.append(ruleDescription);

        // ruleRestriction picks the dish-scope suffix: 2 appends the only-these-dishes text, 1 the
        // not-these-dishes text, and any other value the no-list text; for title A with value 2
        // the result is 【A】仅适用于以下菜品.
        int ruleRestriction = groupCouponInfo.dealInfo.ruleRestriction;

        //美团券限制菜品描述
        if (ruleRestriction == 2) {
            ruleDescriptionBuilder.append("仅适用于以下菜品");
        } else if (ruleRestriction == 1) {
            ruleDescriptionBuilder.append("不适用于以下菜品");
        } else {
            ruleDescriptionBuilder.append("菜品未设置黑名单或者白名单");
        }

        return ruleDescriptionBuilder.toString();
    }

    /**
     * 将列表中的菜品名放入字符串中，以；为分割符
     *
     * @param goodsList 菜品列表
     * @return 菜品名称
     */
    @NonNull
    public static String joinGoodsNames(@NonNull final List<String> goodsList) {
        if (CollectionUtils2.isEmpty(goodsList)) {
            Logger2.e(LOG_TAG, "goodsList is null");
            return "";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (String goodsName : goodsList) {
            // Empty names are skipped, so they never produce doubled separators.
            if (!StringUtils2.isEmpty(goodsName)) {
                stringBuilder.append(goodsName);
                stringBuilder.append("；");
            }
        }

        // Each kept name is followed by a one-character full-width separator, so removing the last
        // character strips the trailing one; for ["a", "", "b"] the builder holds a；b； and the
        // result is a；b. If every name was empty nothing is removed and an empty string is
        // returned.
        if (!StringUtils2.isEmpty(stringBuilder)) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }

        return stringBuilder.toString();
    }

    /**
     * 根据平台+插入方式，转换成对应的支付方式
     * 注意：只针对团购券，其它平台返回0
     *
     * @param platform 平台
     * @param dealType 插入方式
     * @return 支付方式
     */
    public static int getPayType(String platform, int dealType) {
        // dealType 1 对应现金券，2 对应菜品券
        int payType = 0;
        // Platform is checked first, then dealType; only Koubei has a third case, sending any
        // dealType other than 1 or 2 to KOUBEI_CARD, while the other three platforms treat every
        // value except 1 as a dish coupon.
        if (CouponPlatformEnum.isKoubeiCoupon(platform)) {
            if (dealType == 1) {
                payType = PayDetailTypeEnum.KOUBEI_CASH.getType();
            } else if (dealType == 2) {
                payType = PayDetailTypeEnum.KOUBEI_DISH.getType();
            } else {
                payType = PayDetailTypeEnum.KOUBEI_CARD.getType();
            }
        } else if (CouponPlatformEnum.isMeituanCoupon(platform)) {
            if (dealType == 1) {
                payType = PayDetailTypeEnum.COUPON_CASH.getType();
            } else {
                payType = PayDetailTypeEnum.COUPON_DISH.getType();
            }
        } else if (CouponPlatformEnum.isDouYinCoupon(platform)) {
            if (dealType == 1) {
                payType = PayDetailTypeEnum.DOUYIN_CASH.getType();
            } else {
                payType = PayDetailTypeEnum.DOUYIN_DISH.getType();
            }
        } else if (CouponPlatformEnum.isKuaiShouCoupon(platform)) {
            if (dealType == 1) {
                payType = PayDetailTypeEnum.KUAISHOU_CASH.getType();
            } else {
                payType = PayDetailTypeEnum.KUAISHOU_DISH.getType();
            }
        } else {
            // An unmatched platform leaves payType at 0.
            Logger2.e(LOG_TAG, "getPayType: 不匹配 platform： " + platform + " dealType: " + dealType);
        }

        return payType;
    }

    /**
     * 判断是否是超时的错误码，超时特殊处理
     *
     * @param errorCode 错误码
     * @return 是否超时
     */
    public static boolean isTimeoutErrorCode(int errorCode) {
        return errorCode == ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR.getCode()
                || errorCode == ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode();
    }

    /**
     * 判断当前券是否因为网络原因不可用
     *
     * @param apiException 接口异常
     * @return 是否网络异常引起的不可用
     */
    public static boolean isNetDisabled(@NonNull final ApiException apiException) {
        // Only the exception itself and its direct cause are checked; a NetDisableException nested
        // deeper in the cause chain is not detected.
        final Throwable cause = apiException.getCause();
        return (apiException instanceof NetDisableException) || (cause instanceof NetDisableException);
    }

    /**
     * 判断是否可以重发券 条件：已撤销 && 撤销成功时间>0 && 撤销来源不是 MS_PLAT
     *
     * @param couponPayRevoke 撤销结果
     * @return 是否已撤销
     */
    public static boolean isCouponRevoked(CouponPayCancelResp couponPayRevoke) {
        //撤销是否成功
        if (couponPayRevoke == null || couponPayRevoke.getCouponPayRevoke() == null) {
            return false;
        }
        // All three conditions must hold: the status flag is true, the revoke time is positive,
        // and the source is anything other than MS_PLAT; a null source passes the last check
        // because equals is called on the constant.
        if (couponPayRevoke.getCouponPayRevoke().status && couponPayRevoke.getCouponPayRevoke().getRevokeTime() > 0
                && !"MS_PLAT".equals(couponPayRevoke.getCouponPayRevoke().revokeSource)) {
            return true;
        }
        return false;
    }

    /**
     * Maps 1 to 7 onto 星期一 through 星期日, with 7 as 星期日; any other value yields an empty string.
     */
    public static String getWeekdayName(int i) {
        String weekdayName = "";
        switch (i) {
            case 1:
                weekdayName = "星期一";
                break;
            case 2:
                weekdayName = "星期二";
                break;
            case 3:
                weekdayName = "星期三";
                break;
            case 4:
                weekdayName = "星期四";
                break;
            case 5:
                weekdayName = "星期五";
                break;
            case 6:
                weekdayName = "星期六";
                break;
            case 7:
                weekdayName = "星期日";
                break;
            default:
                break;
        }
        return weekdayName;
    }

    /**
     * 判断是否是撤销超时的错误码
     *
     * @param errorCode 错误码
     * @return 是否撤销超时
     */
    public static boolean isRevokeTimeout(int errorCode) {
        // Only the Douyin and Kuaishou revoke-timeout codes match.
        return errorCode == OrderExceptionCode.ORDER_COUPON_DOUYIN_REVOKE_TIME_OUT.getCode() || errorCode == OrderExceptionCode.ORDER_COUPON_KUAISHOU_REVOKE_TIME_OUT.getCode();
    }
}
