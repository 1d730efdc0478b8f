/*
 * Reads card and coupon counts out of a pay's JSON payDetail and maps a pay type id to a coupon
 * platform. Each get method takes an OrderPay and hands its detail string and detail type to the
 * matching parse method. The parse method picks the JSON class by PayDetailTypeEnum and returns
 * the parsed count. Every failure path gives 0, so callers cannot tell a missing detail from a
 * real zero.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.bo.KoubeiCardPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouDishPayDetail;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

public final class PayDetailHelper { //NOSONAR

    private PayDetailHelper() { }


    /**
     * 获取支付详情中口碑自有卡的张数
     *
     * @param pay
     * @return
     */
    public static int getKoubeiCardCount(OrderPay pay) {
        if (pay != null && !StringUtils2.isEmpty(pay.getPayDetail())) {
            // A null pay or an empty detail gives 0 without parsing.
            return parseKoubeiCardCount(pay.getPayDetail(), pay.getPayDetailType());
        }
        return 0;
    }

    /**
     * 解析口碑自有卡的count字段
     *
     * @param payDetail
     * @param payDetailType
     * @return
     */
    public static int parseKoubeiCardCount(String payDetail, int payDetailType) {
        int cardcount = 0;
        if (!StringUtils2.isEmpty(payDetail)) {
            // Only KOUBEI_CARD details are parsed. Any other detail type gives 0, as does a parse
            // that yields null or a null count field. Example: a KOUBEI_CARD detail whose count is
            // 3 returns 3.
            if (PayDetailTypeEnum.getByType(payDetailType) == PayDetailTypeEnum.KOUBEI_CARD) {
                KoubeiCardPayDetail koubeiCardPayDetail = JsonUtils.fromJson(payDetail, KoubeiCardPayDetail.class);
                if (koubeiCardPayDetail != null && koubeiCardPayDetail.getCount() != null) {
                    cardcount = koubeiCardPayDetail.getCount();
                }
            }
        }
        return cardcount;
    }

    /**
     * 获取支付详情中快手平台的张数
     *
     * @param pay
     * @return
     */
    public static int getKuaiShouCount(OrderPay pay) {
        if (pay != null && !StringUtils2.isEmpty(pay.getPayDetail())) {
            return parseKuaiShouCount(pay.getPayDetail(), pay.getPayDetailType());
        }
        return 0;
    }

    /**
     * 解析快手平台的count字段
     *
     * @param payDetail
     * @param payDetailType
     * @return
     */
    public static int parseKuaiShouCount(String payDetail, int payDetailType) {
        int cardcount = 0;
        if (!StringUtils2.isEmpty(payDetail)) {
            // KUAISHOU_CASH and KUAISHOU_DISH details use different JSON classes but read the same
            // count field; every other type gives 0.
            if (PayDetailTypeEnum.getByType(payDetailType) == PayDetailTypeEnum.KUAISHOU_CASH) {
                KuaiShouCashPayDetail kuaiShouCashPayDetail = JsonUtils.fromJson(payDetail, KuaiShouCashPayDetail.class);
                if (kuaiShouCashPayDetail != null && kuaiShouCashPayDetail.getCount() != null) {
                    cardcount = kuaiShouCashPayDetail.getCount();
                }
            } else if (PayDetailTypeEnum.getByType(payDetailType) == PayDetailTypeEnum.KUAISHOU_DISH) {
                KuaiShouDishPayDetail kuaiShouDishPayDetail = JsonUtils.fromJson(payDetail, KuaiShouDishPayDetail.class);
                if (kuaiShouDishPayDetail != null && kuaiShouDishPayDetail.getCount() != null) {
                    cardcount = kuaiShouDishPayDetail.getCount();
                }
            }
        }
        return cardcount;
    }

    /**
     * 获取券平台
     */
    public static CouponPlatformEnum getCouponPlatform (int payTypeId) {
        // MEITUAN_COUPONH is the result for any id that none of the checks claim. The checks run
        // in order, so an id matching several of them gets the first matching platform.
        CouponPlatformEnum couponPlatformEnum = CouponPlatformEnum.MEITUAN_COUPONH;
        if (PayHelper.isKoubeiType(payTypeId)) {
            couponPlatformEnum = CouponPlatformEnum.KOUBEI_COUPON;
        } else if (PayHelper.isDouyinGroupType(payTypeId)) {
            couponPlatformEnum = CouponPlatformEnum.DOUYIN_COUPON;
        } else if (PayHelper.isKuaishouType(payTypeId)) {
            couponPlatformEnum = CouponPlatformEnum.KUAISHOU_COUPON;
        }
        return couponPlatformEnum;
    }
}
