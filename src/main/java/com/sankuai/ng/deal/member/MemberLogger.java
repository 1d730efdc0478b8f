/*
 * 会员核销与优惠流程的埋点日志：每一步（会员/权益/属性模型的核销开始、成功、失败，活动的匹配与应用，券的匹配、使用与撤销，
 * 订单异常，会员卡登录订单与会员支付退款）记一条会员日志，带订单号与附加信息（ext 按 JSON 记下）。
 */
package com.sankuai.ng.deal.member;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CouponBatchApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchCouponParam;

import java.util.List;
import java.util.Map;

public final class MemberLogger {

    /**
     * One tag for every line, so all member-flow logs can be filtered together.
     */
    private static final String TAG = "MemberLogger";

    private MemberLogger() {
    }

    /**
     * Info line in the form event orderId=id ext=json; ext is JSON-serialized so maps and request
     * objects show their fields, and a null order id prints as null.
     */
    private static void log(String event, String orderId, Object ext) {
        Logger2.info(TAG, event + " orderId=" + orderId + " ext=" + JsonUtils.toJson(ext));
    }

    /**
     * Error variant with the same fields plus the throwable's toString; only that string reaches
     * Logger2, so the stack trace is not logged.
     */
    private static void error(String event, String orderId, Object ext, Throwable throwable) {
        Logger2.error(TAG, event + " orderId=" + orderId + " ext=" + JsonUtils.toJson(ext) + " error=" + throwable);
    }

    private static String orderIdOf(Order order) {
        // A null order gives a null id, so the order-based report methods accept a null order.
        return order == null ? null : order.getOrderId();
    }

    /**
     * Each report method fixes its event name, which is the text to search for in the logs.
     */
    public static void reportVerifyMemberModelBegin(String orderId, Map<String, Object> ext) {
        log("verifyMemberModelBegin", orderId, ext);
    }

    public static void reportVerifyMemberModelSuccess(String orderId, Map<String, Object> ext) {
        log("verifyMemberModelSuccess", orderId, ext);
    }

    public static void reportVerifyEquityModelBegin(String orderId, Map<String, Object> ext) {
        log("verifyEquityModelBegin", orderId, ext);
    }

    public static void reportVerifyDiscountEnd(String orderId, Map<String, Object> ext) {
        log("verifyDiscountEnd", orderId, ext);
    }

    public static void reportOrderException(String orderId, Map<String, Object> ext, Throwable throwable) {
        // Order exceptions are logged at error level with the throwable text.
        error("orderException", orderId, ext, throwable);
    }

    public static void reportPreVerifyPropertyBegin(String orderId, Map<String, Object> ext) {
        log("preVerifyPropertyBegin", orderId, ext);
    }

    /**
     * For failures reported as a code and a message rather than thrown; logged at error level with
     * both fields.
     */
    public static void reportPreVerifyPropertyFailed(String orderId, Map<String, Object> ext, String errorMsg, int errorCode) {
        Logger2.error(TAG, "preVerifyPropertyFailed orderId=" + orderId + " ext=" + JsonUtils.toJson(ext)
                + " code=" + errorCode + " msg=" + errorMsg);
    }

    public static void reportPrePayResp(VipPrePayResp resp) {
        // The whole pre-pay response is logged as JSON, with no separate order id field.
        Logger2.info(TAG, "prePayResp " + JsonUtils.toJson(resp));
    }

    public static void reportVerifyPropertyBegin(String orderId, Map<String, Object> ext) {
        log("verifyPropertyBegin", orderId, ext);
    }

    public static void reportVerifyPropertySuccess(VipPrePayReq prePayReq, VipPayReqV2 payReq, int orderVersion, long duration,
            Map<String, Object> ext) {
        // Order id and trade numbers are read from payReq, which must be non-null; version and
        // duration are logged as given.
        Logger2.info(TAG, "verifyPropertySuccess orderId=" + payReq.orderId + " orderVersion=" + orderVersion
                + " tradeNos=" + payReq.tradeNos + " duration=" + duration + " ext=" + JsonUtils.toJson(ext));
    }

    public static void reportVerifyPropertyFailed(String orderId, int businessType, Map<String, Object> parameter, Throwable throwable,
            long duration, Map<String, Object> ext, List<String> tradeNos) {
        // Business type, trade numbers, JSON request parameters and duration sit on the same line
        // as the error, so one line carries the failed call's inputs.
        Logger2.error(TAG, "verifyPropertyFailed orderId=" + orderId + " businessType=" + businessType + " tradeNos=" + tradeNos
                + " parameter=" + JsonUtils.toJson(parameter) + " duration=" + duration + " ext=" + JsonUtils.toJson(ext)
                + " error=" + throwable);
    }

    public static void reportCampaignInfo(Order order, Map<String, Object> ext) {
        // The order id comes from the order, which may be null.
        log("campaignInfo", orderIdOf(order), ext);
    }

    public static void reportCampaignApplyResult(Order order, Map<String, Object> ext) {
        log("campaignApplyResult", orderIdOf(order), ext);
    }

    /**
     * Takes ext before the order, unlike the other order-based methods, so callers must keep this
     * argument order.
     */
    public static void reportCampaignChooseFailed(Map<String, Object> ext, Order order, Throwable throwable) {
        error("campaignChooseFailed", orderIdOf(order), ext, throwable);
    }

    public static void reportCouponBatchApply(CouponBatchApplyParam param) {
        // param must be non-null, though its order may be null; the coupon id list prints through
        // its toString.
        Logger2.info(TAG, "couponBatchApply orderId=" + orderIdOf(param.getOrder()) + " couponIds=" + param.getCouponIdList()
                + " couponType=" + param.getCouponType() + " applyTime=" + param.getApplyTime());
    }

    public static void reportCouponBatchApplyResult(CouponBatchApplyParam param, DiscountApplyResult result, long duration) {
        // result is printed through its toString, not as JSON, next to the coupon ids and
        // duration.
        Logger2.info(TAG, "couponBatchApplyResult orderId=" + orderIdOf(param.getOrder()) + " couponIds=" + param.getCouponIdList()
                + " result=" + result + " duration=" + duration);
    }

    public static void reportMatchCoupon(MatchCouponParam param, MatchCouponResult result) {
        // param must be non-null; the match result prints through its toString.
        Logger2.info(TAG, "matchCoupon orderId=" + orderIdOf(param.getOrder()) + " result=" + result);
    }

    public static void reportCancelCouponBegin(String orderId, Map<String, Object> ext) {
        log("cancelCouponBegin", orderId, ext);
    }

    public static void reportCancelCouponEnd(String orderId, Map<String, Object> ext) {
        log("cancelCouponEnd", orderId, ext);
    }

    public static void reportCancelCouponFailure(Order order, Map<String, Object> ext, Throwable throwable) {
        // Coupon-cancel failures carry the order id, ext and throwable text.
        error("cancelCouponFailure", orderIdOf(order), ext, throwable);
    }

    public static void reportOrder(Order order) {
        // Logs the whole order as JSON, so large orders give long lines.
        Logger2.info(TAG, "order " + JsonUtils.toJson(order));
    }

    public static void reportLogin(VipLoginReq req) {
        // The login request is both the source of the order id and the ext payload, so all of its
        // fields are logged.
        log("vipLogin", req.orderId, req);
    }

    public static void reportLoginSuccess(VipLoginReq req, int orderVersion) {
        // ext is only the new order version, serialized as a number.
        log("vipLoginSuccess", req.orderId, orderVersion);
    }

    public static void reportLoginFailed(VipLoginReq req, Throwable throwable) {
        // req must be non-null, because its orderId is read directly; the request is logged as
        // ext.
        error("vipLoginFailed", req.orderId, req, throwable);
    }

    public static void reportRefund(String tradeNo, Integer result) {
        // The refund result is boxed and may be null, which prints as null.
        Logger2.info(TAG, "payRefund tradeNo=" + tradeNo + " result=" + result);
    }

    public static void reportRefundFailed(String tradeNo, Throwable throwable) {
        // Refund failures are logged only by trade number and throwable text, without an order id.
        Logger2.error(TAG, "payRefundFailed tradeNo=" + tradeNo + " error=" + throwable);
    }
}
