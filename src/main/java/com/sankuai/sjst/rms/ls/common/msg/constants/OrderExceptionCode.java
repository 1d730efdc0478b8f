/*
 * Pairs five fixed codes, 13001 to 13005 in declaration order, with messages held in final fields.
 * There is no lookup from a code back to its constant here.
 */
package com.sankuai.sjst.rms.ls.common.msg.constants;

/**
 * 订单查询、三方会员登录、三方券撤销的异常码：由云端订单/券服务给出，本地服务不产生它们。
 * 树里没有这些码的原值，这里用本项目自己的编号（13001-13005，ExceptionCode 未用的号段）；
 * App 的网络层按码认出它们（OrderQueryExceptionHandler、ThirdVipLoginQueryHandler、CouponAssistUtil）。
 */
public enum OrderExceptionCode {

    ORDER_QUERY_UNDERWAY_OR_REFUNDFAIL_ERROR(13001, "订单查询中或退款失败"),

    ORDER_QUERY_REFUNDED(13002, "订单已退款"),

    THIRD_VIP_LOGIN_QUERY_ORDER(13003, "三方会员登录后需查询订单"),

    ORDER_COUPON_DOUYIN_REVOKE_TIME_OUT(13004, "抖音券撤销超时"),

    ORDER_COUPON_KUAISHOU_REVOKE_TIME_OUT(13005, "快手券撤销超时");

    private final int code;

    private final String msg;

    OrderExceptionCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
