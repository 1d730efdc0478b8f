/*
 * Turns the outcomes of group-coupon calls into monitor events sent through MonitorManager:
 * fetching coupon details, consuming coupons, single and batch revokes, and pay or refund result
 * queries, plus a few user-flow steps. Each handle*Response method inspects an ApiResponse. A null
 * response becomes a NullResponseException, and an unsuccessful one becomes an ApiException that
 * is first passed to ExceptionCenter; both then go to the matching report*Failed2 method, while a
 * successful response builds a success event. Success and failure events for one operation share
 * an action constant and differ in description, result code and error message. Every report method
 * checks its inputs first and, when they fail, only logs an error and sends nothing; all members
 * are static and no mutable state is kept.
 */
package com.sankuai.ng.sdk.groupcoupon.util;

import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.GroupCouponBuilder;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.common.network.exception.NullResponseException;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.bean.monitor.GroupCouponInfoV2;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRevoke;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.PayResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 券监控上报工具
 */
public final class CouponMonitorReporter {
    /**
     * Action identifiers written into each event with withAction. A success event and a failure
     * event for the same operation reuse one identifier, so the two are told apart by result and
     * description rather than by action.
     */
    private static final String GET_COUPON_INFO_ACTION = "ACTION_GET_COUPON_INFO";
    private static final String CONSUME_COUPON_ACTION = "ACTION_CONSUME_COUPON";
    private static final String REVOKE_COUPON_ACTION = "ACTION_REVOKE_COUPON";
    private static final String BATCH_REVOKE_COUPON_ACTION = "ACTION_BATCH_REVOKE_COUPON";
    private static final String QUERY_REVOKE_COUPON_ACTION = "ACTION_QUERY_REVOKE_COUPON";
    private static final String QUERY_PAY_COUPON_ACTION = "ACTION_QUERY_PAY_COUPON";
    private static final String START_PRE_VERIFY_ACTION = "ACTION_START_PRE_VERIFY";
    private static final String DISPLAY_CONSUME_COUPON_DIALOG_ACTION = "ACTION_DISPLAY_CONSUME_COUPON_DIALOG";
    private static final String CLICK_CONFIRM_AND_START_VERIFY_ACTION = "ACTION_CLICK_CONFIRM_AND_START_VERIFY";
    private static final String START_REVOKE_ACTION = "ACTION_START_REVOKE";
    private static final String START_BATCH_REVOKE_ACTION = "ACTION_START_BATCH_REVOKE";
    /**
     * Tag for every Logger2 call in this class, created once through LogTagFactory.
     */
    private static final String LOG_TAG = LogTagFactory.createLogTag("CouponMonitorHelper");

    /**
     * Private constructor keeps the class static-only.
     */
    private CouponMonitorReporter() {
    }

    /**
     * Builds a success event for one revoked coupon. The guard rejects a null request, a negative
     * order version or a negative cost time; businessType is not checked. The coupon count is
     * fixed at 1, and the request's couponNo goes into the cancel list with 0 as its second
     * argument.
     */
    public static void reportRevokeCouponSuccess(CouponPayCancelReq couponPayCancelReq, int orderVersion, long costTime, int businessType) {
        Logger2.info(LOG_TAG, "reportRevokeCouponSuccess: ");
        if (couponPayCancelReq == null || orderVersion < 0 || costTime < 0) {
            Logger2.error(LOG_TAG, "reportRevokeCouponSuccess() called with: couponPayCancelReq = [" + couponPayCancelReq + "], orderVersion = [" + orderVersion + "], costTime = [" + costTime + "], businessType = [" + businessType + "]");
            return;
        }
        // The context attaches the raw request and the order version returned by the server to the
        // event.
        Map<String, Object> context = new HashMap(2);
        context.put("couponPayCancelReq", couponPayCancelReq);
        context.put("orderVersion", orderVersion);
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(couponPayCancelReq.orderId)
                .withBusinessId(couponPayCancelReq.orderId)
                .withAction(REVOKE_COUPON_ACTION)
                .withCouponsCount(1)
                .withCostTime(costTime)
                .withDesc("撤销单张团购券结果成功")
                .withOrderType(businessType)
                .withContext(context)
                .withChannel(resolveChannelCode(couponPayCancelReq.couponPlatform))
                .addCancelList(couponPayCancelReq.couponNo, 0);
        Logger2.info(LOG_TAG, "ACTION_REVOKE_COUPON_SUCCESS ");
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }

    /**
     * Routes a single-revoke response. An unsuccessful response is wrapped in an ApiException
     * built from it, handed to ExceptionCenter.handleException with false as the second argument,
     * and reported as a failure, as are a null response and a successful one without data. A
     * successful response reports success with the orderVersion taken from the response data.
     */
    public static void handleRevokeCouponResponse(CouponPayCancelReq couponPayCancelReq, ApiResponse<CouponPayCancelResp> apiResponse, long costTime, int businessType) {
        Logger2.info(LOG_TAG, "reportRevokeCouponSuccess: ");
        if (apiResponse == null) {
            reportRevokeCouponFailed(couponPayCancelReq, new NullResponseException("ApiResponse is null"), costTime, businessType);
        } else if (!apiResponse.isSuccessful()) {
            ApiException apiException = ApiException.builder(apiResponse);
            // ExceptionCenter receives the exception before the failure report is built, and both
            // use the same ApiException instance.
            ExceptionCenter.handleException(apiException, false);
            reportRevokeCouponFailed(couponPayCancelReq, apiException, costTime, businessType);
        } else if (apiResponse.getData() == null) {
            reportRevokeCouponFailed(couponPayCancelReq, new NullResponseException("ApiResponse data is null"), costTime, businessType);
        } else {
            // A negative orderVersion in the response is caught by the success method's guard,
            // which then logs and sends nothing.
            reportRevokeCouponSuccess(couponPayCancelReq, apiResponse.getData().orderVersion, costTime, businessType);
        }

    }

    /**
     * Failure counterpart of the single-revoke report. The error code and message come from the
     * ApiException when the throwable is one; otherwise getMessage() is used with -1 as the
     * result. Example: a RuntimeException with message "timeout" is reported with result -1 and
     * errMsg "timeout".
     */
    public static void reportRevokeCouponFailed(CouponPayCancelReq couponPayCancelReq, Throwable throwable, long costTime, int businessType) {
        Logger2.info(LOG_TAG, "reportRevokeCouponFailed: ");
        if (couponPayCancelReq == null || throwable == null || costTime < 0) {

            Logger2.error(LOG_TAG, "reportRevokeCouponFailed() called with: couponPayCancelReq = [" + couponPayCancelReq + "], throwable = [" + throwable + "], costTime = [" + costTime + "], businessType = [" + businessType + "]");
            return;
        }
        // Only the request goes into the context, since a failure has no response data to attach.
        Map<String, Object> context = new HashMap(1);
        context.put("couponPayCancelReq", couponPayCancelReq);
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(couponPayCancelReq.orderId)
                .withBusinessId(couponPayCancelReq.orderId)
                .withAction(REVOKE_COUPON_ACTION)
                .withCostTime(costTime)
                .withCouponsCount(1)
                .withContext(context)
                .withDesc("撤销单张团购券结果失败")
                .withOrderType(businessType)
                .withChannel(resolveChannelCode(couponPayCancelReq.couponPlatform))
                .withErrMsg(throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg() : throwable.getMessage())
                .withResult(throwable instanceof ApiException ? ((ApiException) throwable).getErrorCode() : -1);
        Logger2.info(LOG_TAG, "ACTION_REVOKE_COUPON_FAILED ");

        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }

    /**
     * Dispatches a coupon-detail response. A successful response hands getData() to the success
     * path, which itself treats null data as a failure.
     */
    public static void handleGetCouponInfoResponse(String orderId, String couponNo, ApiResponse<GroupCouponInfo> apiResponse) {
        Logger2.info(LOG_TAG, "reportGetCouponInfoSuccess: ");
        // A null response becomes a NullResponseException, so it follows the same failure path as
        // a server error.
        if (apiResponse == null) {
            reportGetCouponInfoFailed(orderId, couponNo, new NullResponseException("ApiResponse is null"));
        } else if (!apiResponse.isSuccessful()) {
            ApiException apiException = ApiException.builder(apiResponse);
            ExceptionCenter.handleException(apiException, false);
            reportGetCouponInfoFailed(orderId, couponNo, apiException);
        } else {
            reportGetCouponInfoSuccess(orderId, couponNo, apiResponse.getData());
        }
    }

    /**
     * Shortcut that reports success with a cost time of 0.
     */
    public static void reportGetCouponInfoSuccess(String orderId, String couponCode, GroupCouponInfo groupCouponInfo) {
        reportGetCouponInfoSuccessWithCost(orderId, couponCode, groupCouponInfo, 0L);
    }

    /**
     * 获取券信息成功,带去时间
     */
    public static void reportGetCouponInfoSuccessWithCost(String orderId, String couponCode, GroupCouponInfo groupCouponInfo, long costTime) {
        Logger2.info(LOG_TAG, "reportGetCouponInfoSuccess: ");
        // Null coupon info is reported as a failure rather than a success, with the same
        // NullResponseException message that a null response gets.
        if (groupCouponInfo == null) {
            reportGetCouponInfoFailed(orderId, couponCode, new NullResponseException("ApiResponse is null"));
        } else if (StringUtils2.isEmpty(orderId) || StringUtils2.isEmpty(couponCode)) {
            Logger2.error(LOG_TAG, "reportGetCouponInfoSuccess() called with: orderId = [" + orderId + "], couponCode = [" + couponCode + "], groupCouponInfo = [" + groupCouponInfo + "]");
        } else {
            Map<String, Object> context = new HashMap(2);
            context.put("couponCode", couponCode);
            context.put("GroupCouponInfo", groupCouponInfo);

            Logger2.info(LOG_TAG, "ACTION_GET_COUPON_INFO_SUCCESS ");
            // Coupon-detail events use GroupCouponBuilder rather than GroupCouponInfoV2Builder,
            // and they carry no channel or order type.
            RmsMonitorManager.getInstance().report(GroupCouponBuilder.aOrderBookingBuilder()
                    .withOrderId(orderId)
                    .withBusinessId(orderId)
                    .withAction(GET_COUPON_INFO_ACTION)
                    .withCostTime(costTime)
                    .withContext(context)
                    .withDesc("获取团购券详情成功")
                    .build());
        }
    }

    /**
     * Converts a throwable into an error code and message, using the ApiException fields or
     * getMessage() with -1, and forwards them to reportGetCouponInfoFailedWithCode. An empty id or
     * a null throwable stops the report after logging.
     */
    public static void reportGetCouponInfoFailed(String orderId, String couponCode, Throwable throwable) {
        Logger2.info(LOG_TAG, "reportGetCouponInfoFailed: ");
        if (StringUtils2.isEmpty(orderId) || StringUtils2.isEmpty(couponCode) || throwable == null) {
            Logger2.error(LOG_TAG, "reportGetCouponInfoFailed() called with: orderId = [" + orderId + "], couponCode = [" + couponCode + "], throwable = [" + throwable + "]");
        } else {
            reportGetCouponInfoFailedWithCode(orderId, couponCode, throwable instanceof ApiException ? ((ApiException) throwable).getErrorCode() : -1, throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg() : throwable.getMessage());
        }
    }

    /**
     * Fixes the cost time at 0.
     */
    public static void reportGetCouponInfoFailedWithCode(String orderId, String couponCode, int errorCode, String errMsg) {
        reportGetCouponInfoFailedWithCost(orderId,couponCode,errorCode,errMsg,0L);
    }

    /**
     * 获取券信息失败,带去时间
     */
    public static void reportGetCouponInfoFailedWithCost(String orderId, String couponCode, int errorCode, String errMsg, long costTime) {
        // Does no validation of its own. Callers that come through reportGetCouponInfoFailed have
        // already had their ids checked; direct callers have not.
        Map<String, Object> context = new HashMap(1);
        context.put("couponCode", couponCode);
        Logger2.info(LOG_TAG, "ACTION_GET_COUPON_INFO_FAILED ");
        RmsMonitorManager.getInstance().report(GroupCouponBuilder.aOrderBookingBuilder()
                .withOrderId(orderId)
                .withBusinessId(orderId)
                .withAction(GET_COUPON_INFO_ACTION)
                .withContext(context)
                .withCostTime(costTime)
                .withDesc("获取团购券详情失败")
                .withErrMsg(errMsg)
                .withResult(errorCode).build());
    }

    /**
     * Handles a pay-result query. The success branch requires the request, the response data, a
     * non-negative cost time, an order and order.base, because the event's order type comes from
     * order.base.businessType; if any of these is missing, the method logs and drops the event.
     * Each PayResult in the response is then sorted into a status list by addPayResultsToBuilder.
     */
    public static void handleQueryPayCouponResponse(PayQueryReq payQueryReq, ApiResponse<PayQueryResp> apiResponse, long costTime, Order order) {
        Logger2.info(LOG_TAG, "reportQueryPayCouponSuccess: ");
        if (apiResponse == null) {
            reportQueryPayCouponFailed(payQueryReq, new NullResponseException("ApiResponse is null"), costTime, order);
        } else if (!apiResponse.isSuccessful()) {
            ApiException apiException = ApiException.builder(apiResponse);
            ExceptionCenter.handleException(apiException, false);
            reportQueryPayCouponFailed(payQueryReq, apiException, costTime, order);
        } else {
            PayQueryResp data = apiResponse.getData();
            if (payQueryReq == null || data == null || costTime < 0 || order == null || order.base == null) {
                Logger2.error(LOG_TAG, "reportQueryPayCouponSuccess() called with: payQueryReq = [" + payQueryReq +
                        "], payQueryResp = [" + data + "], costTime = [" + costTime + "], order = [" + order + "]");
                return;
            } else {
                Map<String, Object> context = new HashMap(2);
                context.put("payQueryReq", payQueryReq);
                context.put("payQueryResp", data);
                GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                        .withOrderId(payQueryReq.getOrderId())
                        .withBusinessId(payQueryReq.getOrderId())
                        .withAction(QUERY_PAY_COUPON_ACTION)
                        .withCostTime(costTime)
                        .withDesc("查询团购核销结果成功")
                        .withOrderType(order.base.businessType)
                        .withChannel(resolveChannelCode(payQueryReq.couponPlatform))
                        .withContext(context);
                // Status lists are filled after the common fields. A pay list that
                // CollectionUtils2 reports as empty leaves them untouched, and the event is still
                // sent.
                addPayResultsToBuilder(data.getPayList(), groupCouponInfoV2Builder);
                Logger2.info(LOG_TAG, "ACTION_QUERY_PAY_COUPON_SUCCESS ");
                RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
            }
        }
    }

    /**
     * Failure counterpart of the pay-result query report, with the same input checks except that
     * there is no response data to require.
     */
    public static void reportQueryPayCouponFailed(PayQueryReq payQueryReq, Throwable throwable, long costTime, Order order) {
        Logger2.info(LOG_TAG, "reportQueryPayCouponFailed: ");
        if (payQueryReq == null || throwable == null || costTime < 0 || order == null || order.base == null) {
            Logger2.error(LOG_TAG, "reportQueryPayCouponFailed() called with: payQueryReq = [" + payQueryReq + "], throwable = [" + throwable + "], costTime = [" + costTime + "], order = [" + order + "]");
            return;
        }
        Map<String, Object> context = new HashMap(1);
        context.put("payQueryReq", payQueryReq);
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(payQueryReq.orderId)
                .withBusinessId(payQueryReq.orderId)
                .withAction(QUERY_PAY_COUPON_ACTION)
                .withCostTime(costTime)
                .withContext(context)
                .withDesc("查询团购核销结果失败")
                .withOrderType(order.base.businessType)
                .withChannel(resolveChannelCode(payQueryReq.couponPlatform))
                .withErrMsg(throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg() : throwable.getMessage())
                .withResult(throwable instanceof ApiException ? ((ApiException) throwable).getErrorCode() : -1);
        Logger2.info(LOG_TAG, "ACTION_QUERY_PAY_COUPON_FAILED ");
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }

    /**
     * Same flow as the pay-result query, but for refund results. The order type is passed in as
     * businessType instead of read from an Order, so no Order is needed and only the request, the
     * data and the cost time are checked.
     */
    public static void handleQueryRevokeCouponResponse(PayQueryReq payQueryReq, ApiResponse<PayQueryResp> apiResponse, long costTime, int businessType) {
        Logger2.info(LOG_TAG, "reportQueryRevokeCouponSuccess: ");
        if (apiResponse == null) {
            reportQueryRevokeCouponFailed(payQueryReq, new NullResponseException("ApiResponse is null"), costTime, businessType);
        } else if (!apiResponse.isSuccessful()) {
            ApiException apiException = ApiException.builder(apiResponse);
            ExceptionCenter.handleException(apiException, false);
            reportQueryRevokeCouponFailed(payQueryReq, apiException, costTime, businessType);
        } else {
            PayQueryResp data = apiResponse.getData();
            if (payQueryReq == null || data == null || costTime < 0) {
                Logger2.error(LOG_TAG, "reportQueryRevokeCouponSuccess() called with: payQueryReq = [" + payQueryReq + "], payQueryResp = [" + data + "], costTime = [" + costTime + "], businessType = [" + businessType + "]");
                return;
            } else {
                Map<String, Object> context = new HashMap<>();
                context.put("payQueryReq", payQueryReq);
                context.put("payQueryResp", data);
                GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                        .withOrderId(payQueryReq.getOrderId())
                        .withBusinessId(payQueryReq.getOrderId())
                        .withAction(QUERY_REVOKE_COUPON_ACTION)
                        .withCostTime(costTime)
                        .withOrderType(businessType)
                        .withDesc("查询团购退款结果成功")
                        .withChannel(resolveChannelCode(payQueryReq.couponPlatform))
                        .withContext(context);
                addPayResultsToBuilder(data.getPayList(), groupCouponInfoV2Builder);
                Logger2.info(LOG_TAG, "ACTION_QUERY_REVOKE_COUPON_SUCCESS ");
                RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
            }
        }
    }

    /**
     * Sorts each PayResult into the builder list that matches its status, comparing against the
     * int values of the OrderPayStatusEnum statuses CANCEL, PAID, PAY_FAIL, REFUND_FAIL and
     * UNPAID. A result whose status matches none of them is not recorded. Example: results with
     * statuses CANCEL, PAID and a value outside the enum put the first code in the cancel list and
     * the second in the paid list, and drop the third.
     */
    private static void addPayResultsToBuilder(List<PayResult> payResults, GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder) {
        if (CollectionUtils2.isEmpty(payResults)) {
            return;
        }
        // Every check is a separate if, so each result is compared against all five statuses.
        for (PayResult payResult : payResults) {
            if (payResult.status == OrderPayStatusEnum.CANCEL.getStatus().intValue()) {
                groupCouponInfoV2Builder.addCancelList(payResult.couponCode, 0);
            }
            if (payResult.status == OrderPayStatusEnum.PAID.getStatus().intValue()) {
                groupCouponInfoV2Builder.addPaidList(payResult.couponCode, 0);
            }
            if (payResult.status == OrderPayStatusEnum.PAY_FAIL.getStatus().intValue()) {
                groupCouponInfoV2Builder.addPayFailList(payResult.couponCode, 0);
            }
            if (payResult.status == OrderPayStatusEnum.REFUND_FAIL.getStatus().intValue()) {
                groupCouponInfoV2Builder.addRefundFailList(payResult.couponCode, 0);
            }
            if (payResult.status == OrderPayStatusEnum.UNPAID.getStatus().intValue()) {
                groupCouponInfoV2Builder.addUnPaidList(payResult.couponCode, 0);
            }
        }
    }

    /**
     * Failure counterpart of the refund-result query. Like its success path, it takes businessType
     * directly and needs no Order.
     */
    public static void reportQueryRevokeCouponFailed(PayQueryReq payQueryReq, Throwable throwable, long costTime, int businessType) {
        Logger2.info(LOG_TAG, "reportQueryRevokeCouponFailed: ");
        if (payQueryReq == null || throwable == null || costTime < 0) {
            Logger2.error(LOG_TAG, "reportQueryRevokeCouponFailed() called with: payQueryReq = [" + payQueryReq + "], throwable = [" + throwable + "], costTime = [" + costTime + "], businessType = [" + businessType + "]");
            return;
        }

        Map<String, Object> context = new HashMap<>();
        context.put("payQueryReq", payQueryReq);
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(payQueryReq.orderId)
                .withBusinessId(payQueryReq.orderId)
                .withAction(QUERY_REVOKE_COUPON_ACTION)
                .withCostTime(costTime)
                .withContext(context)
                .withOrderType(businessType)
                .withDesc("查询团购退款结果失败")
                .withChannel(resolveChannelCode(payQueryReq.couponPlatform))
                .withErrMsg(throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg() : throwable.getMessage())
                .withResult(throwable instanceof ApiException ? ((ApiException) throwable).getErrorCode() : -1);
        Logger2.info(LOG_TAG, "ACTION_QUERY_REVOKE_COUPON_FAILED ");
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }

    /**
     * Handles a consume response. A successful response flagged hasDiscountConflict sends nothing
     * at all, neither success nor failure. Otherwise, success requires the request, the response
     * data, a non-negative cost time, an order and order.base. The event then records the coupon
     * type, the requested count and every returned coupon code as paid.
     */
    public static void handleConsumeCouponResponse(CouponPayReqV2 couponPayReqV2, ApiResponse<CouponPayRespV2> apiResponse, long costTime, Order order) {
        Logger2.info(LOG_TAG, "reportConsumeCouponSucess: ");
        if (apiResponse == null) {
            reportConsumeCouponFailed(couponPayReqV2, new NullResponseException("ApiResponse is null"), costTime, order);
        } else if (!apiResponse.isSuccessful()) {
            ApiException apiException = ApiException.builder(apiResponse);
            ExceptionCenter.handleException(apiException, false);
            reportConsumeCouponFailed(couponPayReqV2, apiException, costTime, order);
        } else if (apiResponse.getData() != null && apiResponse.getData().hasDiscountConflict) {
            // 存在优惠冲突时不上报
        } else {
            CouponPayRespV2 data = apiResponse.getData();
            if (couponPayReqV2 == null || data == null || costTime < 0 || order == null || order.base == null) {
                Logger2.error(LOG_TAG, "reportConsumeCouponSucess() called with: couponPayReqV2 = [" + couponPayReqV2 + "], apiResponse = [" + apiResponse + "], costTime = [" + costTime + "], order = [" + order + "]");
                return;
            } else {
                Map<String, Object> context = new HashMap<>();
                context.put("couponPayReqV2", couponPayReqV2);
                context.put("couponPayRespV2", data);
                // All coupon codes returned in the response go into the paid list at once. The
                // paid list therefore reflects the server's answer, while the coupon count is
                // taken from the request's count field.
                GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                        .withOrderId(couponPayReqV2.getOrderId())
                        .withBusinessId(couponPayReqV2.getOrderId())
                        .withAction(CONSUME_COUPON_ACTION)
                        .withCostTime(costTime)
                        .withDesc("团购券核销成功")
                        .withOrderType(order.base.businessType)
                        .withContext(context)
                        .withGroupCouponType(couponPayReqV2.dishCouponPayType)
                        .withCouponsCount(couponPayReqV2.count)
                        .withChannel(resolveChannelCode(couponPayReqV2.couponPlatform))
                        .addPaidListAll(data.couponCodes);
                Logger2.info(LOG_TAG, "ACTION_CONSUME_COUPON_SUCCESS ");
                RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
            }
        }
    }

    /**
     * Failure counterpart of the consume report. Besides the request, it stores the whole order in
     * the context. It puts the request's single couponCode into the pay-fail list with -1 as the
     * second argument, where the other list calls in this class pass 0.
     */
    public static void reportConsumeCouponFailed(CouponPayReqV2 couponPayReqV2, Throwable throwable, long costTime, Order order) {
        Logger2.info(LOG_TAG, "reportConsumeCouponFailed: ");
        if (couponPayReqV2 == null || throwable == null || costTime < 0 || order == null || order.base == null) {
            Logger2.error(LOG_TAG, "reportConsumeCouponFailed() called with: couponPayReqV2 = [" + couponPayReqV2 + "], throwable = [" + throwable + "], costTime = [" + costTime + "], order = [" + order + "]");
            return;
        }
        Map<String, Object> context = new HashMap<>();
        context.put("couponPayReqV2", couponPayReqV2);
        context.put("order", order);
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(couponPayReqV2.getOrderId())
                .withBusinessId(couponPayReqV2.getOrderId())
                .withAction(CONSUME_COUPON_ACTION)
                .withCostTime(costTime)
                .withDesc("团购券核销失败")
                .withContext(context)
                .withOrderType(order.base.businessType)
                .withCouponsCount(couponPayReqV2.count)
                .withGroupCouponType(couponPayReqV2.dishCouponPayType)
                .withChannel(resolveChannelCode(couponPayReqV2.couponPlatform))
                .withErrMsg(throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg() : throwable.getMessage())
                .withResult(throwable instanceof ApiException ? ((ApiException) throwable).getErrorCode() : -1)
                .addPayFailList(couponPayReqV2.couponCode, -1);
        Logger2.info(LOG_TAG, "ACTION_CONSUME_COUPON_FAILED ");
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }

    /**
     * Handles a batch-revoke response. The coupon count is the size of the list chosen by
     * mergeCouponCodes, not the number of results returned. Non-null response data has each
     * CouponPayRevoke sorted into a status list by addRevokePayStatusToBuilder.
     */
    public static void handleBatchRevokeCouponResponse(CouponPayBatchCancelReq couponPayBatchCancelReq, ApiResponse<CouponPayBatchCancelResp> apiResponse, long costTime, Order order) {
        Logger2.info(LOG_TAG, "reportBatchRevokeCouponSuccess: ");
        if (apiResponse == null) {
            reportBatchRevokeCouponFailed(couponPayBatchCancelReq, new NullResponseException("ApiResponse is null"), costTime, order);
        } else if (!apiResponse.isSuccessful()) {
            ApiException apiException = ApiException.builder(apiResponse);
            ExceptionCenter.handleException(apiException, false);
            reportBatchRevokeCouponFailed(couponPayBatchCancelReq, apiException, costTime, order);
        } else {
            // The request is checked only after the response checks, so a null request with a
            // failed response reaches the failure method and is rejected there.
            if (couponPayBatchCancelReq == null || costTime < 0 || order == null || order.base == null) {
                Logger2.error(LOG_TAG, "reportBatchRevokeCouponSuccess() called with: req = [" + couponPayBatchCancelReq + "], apiResponse = [" + apiResponse + "], costTime = [" + costTime + "], order = [" + order + "]");
                return;
            }
            Map<String, Object> context = new HashMap();
            context.put("CouponPayBatchCancelReq", couponPayBatchCancelReq);
            context.put("CouponPayBatchCancelResp", apiResponse.getData());
            GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                    .withOrderId(couponPayBatchCancelReq.getOrderId())
                    .withBusinessId(couponPayBatchCancelReq.getOrderId())
                    .withAction(BATCH_REVOKE_COUPON_ACTION)
                    .withCouponsCount(mergeCouponCodes(couponPayBatchCancelReq.couponCodes, couponPayBatchCancelReq.encryptedCodes).size())
                    .withCostTime(costTime)
                    .withOrderType(order.base.businessType)
                    .withChannel(resolveChannelCode(couponPayBatchCancelReq.couponPlatform))
                    .withDesc("批量撤销成功")
                    .withContext(context);
            // This check runs after the builder is set up, and returning here discards the
            // builder, so a successful response without data produces an error log and no event.
            if (apiResponse.getData() == null) {
                Logger2.error(LOG_TAG, "reportBatchRevokeCouponSuccess() called with: apiResponse.getData() = [" + apiResponse.getData() + "]");
                return;
            }
            addRevokePayStatusToBuilder(apiResponse.getData(), groupCouponInfoV2Builder);
            Logger2.info(LOG_TAG, "ACTION_BATCH_REVOKE_COUPON_SUCCESS ");
            RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
        }
    }

    /**
     * Failure counterpart of the batch-revoke report. Every coupon from mergeCouponCodes is listed
     * as failed, and that same list's size is the coupon count. Example: an empty couponCodes list
     * and two encryptedCodes give a count of 2, with both encrypted codes in the pay-fail list.
     */
    public static void reportBatchRevokeCouponFailed(CouponPayBatchCancelReq couponPayBatchCancelReq, Throwable throwable, long costTime, Order order) {
        Logger2.info(LOG_TAG, "reportBatchRevokeCouponFailed: ");
        if (couponPayBatchCancelReq == null || throwable == null || costTime < 0 || order == null || order.base == null) {

            Logger2.error(LOG_TAG, "reportBatchRevokeCouponFailed() called with: couponPayBatchCancelReq = [" + couponPayBatchCancelReq + "], throwable = [" + throwable + "], costTime = [" + costTime + "], order = [" + order + "]");
            return;
        }
        Map<String, Object> context = new HashMap<>();
        context.put("couponPayBatchCancelReq", couponPayBatchCancelReq);
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(couponPayBatchCancelReq.getOrderId())
                .withBusinessId(couponPayBatchCancelReq.getOrderId())
                .withAction(BATCH_REVOKE_COUPON_ACTION)
                .withCostTime(costTime)
                .withOrderType(order.base.businessType)
                .withCouponsCount(mergeCouponCodes(couponPayBatchCancelReq.couponCodes, couponPayBatchCancelReq.encryptedCodes).size())
                .withDesc("团购券撤销失败")
                .withContext(context)
                .withChannel(resolveChannelCode(couponPayBatchCancelReq.couponPlatform))
                .withErrMsg(throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg() : throwable.getMessage())
                .withResult(throwable instanceof ApiException ? ((ApiException) throwable).getErrorCode() : -1)
                .addPayFailListAll(mergeCouponCodes(couponPayBatchCancelReq.couponCodes, couponPayBatchCancelReq.encryptedCodes));
        Logger2.info(LOG_TAG, "ACTION_BATCH_REVOKE_COUPON_FAILED ");
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }


    /**
     * Reports the start of verification once a coupon code is obtained. The channel is written as
     * given rather than resolved from a platform string, and the coupon type is 1 when isMultiple
     * is true and 2 otherwise. Nothing is sent for an order that isOrderValid rejects, and no cost
     * time is set.
     */
    public static void reportPreVerifyStart(Order order, String couponCode, int channel, int payMethod, boolean isMultiple) {
        if (!isOrderValid(order)) {
            return;
        }
        Map<String, Object> context = new HashMap<>();
        context.put("couponCode", couponCode);
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(order.getOrderId())
                .withBusinessId(order.getOrderId())
                .withAction(START_PRE_VERIFY_ACTION)
                .withOrderType(order.base.businessType)
                .withPayMethod(payMethod)
                .withChannel(channel)
                .withGroupCouponType(isMultiple?1:2)
                .withDesc("获取券码并开始验券")
                .withContext(context);
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }

    /**
     * 开始显示核销弹窗
     */
    public static void reportDisplayConsumeDialog(Order order, boolean isMulti, String couponPlatform) {
        if (!isOrderValid(order)) {
            return;
        }

        // The coupon type follows the same rule as the other flow events, 1 for multiple coupons
        // and 2 otherwise, and the channel comes from the platform string.
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(order.getOrderId())
                .withBusinessId(order.getOrderId())
                .withAction(DISPLAY_CONSUME_COUPON_DIALOG_ACTION)
                .withGroupCouponType(isMulti ? 1 : 2)
                .withChannel(CouponMonitorReporter.resolveChannelCode(couponPlatform)).withOrderType(order.base.businessType)
                .withDesc("展示团购券核销弹窗");
        // The event goes to MonitorManager.record, while every other method in this class calls
        // report.
        RmsMonitorManager.getInstance().recordEvent(groupCouponInfoV2Builder.build());
    }

    /**
     * 点击确认并开始验券
     */
    public static void reportClickConfirmAndStartVerify(Order order, String couponPlatform, boolean isMulti) {
        if (!isOrderValid(order)) {
            return;
        }
        // Same fields as the dialog event, differing only in action and description, and sent
        // through report.
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(order.getOrderId())
                .withBusinessId(order.getOrderId())
                .withAction(CLICK_CONFIRM_AND_START_VERIFY_ACTION)
                .withOrderType(order.base.businessType)
                .withGroupCouponType(isMulti?1:2)
                .withChannel(resolveChannelCode(couponPlatform))
                .withDesc("点击确认核销并开始核销流程");
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }

    /**
     * One method serves both revoke flows. isMulti selects START_BATCH_REVOKE_ACTION or
     * START_REVOKE_ACTION and fills the description's placeholder with the multi-coupon or
     * single-coupon wording. Unlike the other flow events, this one sets no coupon type.
     */
    public static void reportStartRevoke(Order order, String couponPlatform, boolean isMulti) {
        if (!isOrderValid(order)) {
            return;
        }
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder
                .aGroupCouponInfo()
                .withOrderId(order.getOrderId())
                .withBusinessId(order.getOrderId())
                .withAction(isMulti ? START_BATCH_REVOKE_ACTION : START_REVOKE_ACTION)
                .withOrderType(order.base.businessType)
                .withChannel(resolveChannelCode(couponPlatform))
                .withDesc(String.format("点击确认撤销并开始%s撤销流程", isMulti ? "多张券" : "单张券"));
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }


    /**
     * Batch-revoke version of addPayResultsToBuilder, reading payStatus from each CouponPayRevoke.
     * It uses the same five statuses and the same 0 argument, and skips any status outside them.
     * The response must be non-null, which the null check just before the call in
     * handleBatchRevokeCouponResponse ensures.
     */
    private static void addRevokePayStatusToBuilder(CouponPayBatchCancelResp batchCancelResp, GroupCouponInfoV2.GroupCouponInfoV2Builder builder) {
        if (CollectionUtils2.isEmpty(batchCancelResp.couponPayRevokes)) {
            return;
        }
        for (CouponPayRevoke couponPayRevoke : batchCancelResp.couponPayRevokes) {
            if (couponPayRevoke.payStatus == OrderPayStatusEnum.CANCEL.getStatus().intValue()) {
                builder.addCancelList(couponPayRevoke.couponCode, 0);
            }
            if (couponPayRevoke.payStatus == OrderPayStatusEnum.PAID.getStatus().intValue()) {
                builder.addPaidList(couponPayRevoke.couponCode, 0);
            }
            if (couponPayRevoke.payStatus == OrderPayStatusEnum.PAY_FAIL.getStatus().intValue()) {
                builder.addPayFailList(couponPayRevoke.couponCode, 0);
            }
            if (couponPayRevoke.payStatus == OrderPayStatusEnum.REFUND_FAIL.getStatus().intValue()) {
                builder.addRefundFailList(couponPayRevoke.couponCode, 0);
            }
            if (couponPayRevoke.payStatus == OrderPayStatusEnum.UNPAID.getStatus().intValue()) {
                builder.addUnPaidList(couponPayRevoke.couponCode, 0);
            }
        }
    }

    /**
     * Generic error event with no input checks. orderId may be null or empty, a null exception
     * gives an empty error message, and errCode goes straight into the result. The action is the
     * literal "reportError" rather than one of the constants, and no order type, channel or cost
     * time is set.
     */
    public static void reportError(String orderId, int errCode, String desc, Exception e) {
        GroupCouponInfoV2.GroupCouponInfoV2Builder groupCouponInfoV2Builder = GroupCouponInfoV2.GroupCouponInfoV2Builder.aGroupCouponInfo()
                .withOrderId(orderId)
                .withBusinessId(orderId)
                .withAction("reportError")
                .withDesc(desc)
                .withErrMsg(e == null ? "" : e.getMessage())
                .withResult(errCode);
        Logger2.info(LOG_TAG, "reportError ");
        RmsMonitorManager.getInstance().report(groupCouponInfoV2Builder.build());
    }

    /**
     * Maps a platform string to the integer channel code in two steps:
     * CouponPlatformUtil.findPlatform picks the platform, and getPlatformType gives its number.
     * Every event except the pre-verify, coupon-detail and error events gets its channel from
     * here.
     */
    private static int resolveChannelCode(String couponPlatform) {
        return CouponPlatformUtil.getPlatformType(CouponPlatformUtil.findPlatform(couponPlatform));
    }

    /**
     * Picks the coupon list used for batch-revoke counts and failure lists. Plain codes win
     * whenever they are non-empty, and encrypted codes are used only when the plain ones are
     * empty. With both empty, an empty list comes back, so callers can always call size().
     * Example: plain [A] and encrypted [x, y] return [A], size 1. The chosen list itself is
     * returned, not a copy.
     */
    private static List<String> mergeCouponCodes(List<String> couponCodes, List<String> encryptedCouponCodes) {
        // 优先返回编号
        if (CollectionUtils2.isEmpty(couponCodes)) {
            if (!CollectionUtils2.isEmpty(encryptedCouponCodes)) {
                couponCodes = encryptedCouponCodes;
            } else {
                couponCodes = Collections.emptyList();
            }
        }
        return couponCodes;
    }

    /**
     * Gate for the flow events. An order counts as valid only when it is non-null, has a non-empty
     * orderId and has a base, which those methods need for getOrderId and base.businessType.
     */
    private static boolean isOrderValid(Order order) {
        return !(order == null || StringUtils2.isEmpty(order.orderId) || order.base == null);
    }
}
