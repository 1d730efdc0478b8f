/*
 * Static helpers that turn business events such as order booking, payment, member operations,
 * group coupons and price calculation into CommonBusinessInfo records and pass them to
 * RmsMonitorManager's shared instance. Each plain log method picks the builder for its category,
 * fills business id and order id with the same orderId, stores the caller's label as the action
 * and the action text as the description, stamps the event time from ServerTimeUtils, and reports
 * the result. The *Error variants derive the message and result code from a Throwable through
 * getErrorMessage and getErrorCode, then forward to the matching plain method. Nested label
 * classes supply string constants for the label argument, and elapsedSince produces non-negative
 * durations for costTime. Each method of the outer class first asks PatchProxy, using the static
 * quickRedirect, whether to dispatch the call elsewhere, and returns without running its own body
 * when it does.
 */
package com.sankuai.erp.waiter.service.core.utils;

import android.util.Log;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.GroupCouponBuilder;
import com.sankuai.ng.business.common.monitor.bean.manage.MemberManageBuilder;
import com.sankuai.ng.business.common.monitor.bean.manage.MemberPayBuilder;
import com.sankuai.ng.business.common.monitor.bean.manage.OrderBookingBuilder;
import com.sankuai.ng.business.common.monitor.bean.manage.OrderCalculateBuilder;
import com.sankuai.ng.business.common.monitor.bean.manage.OrderPayBuilder;
import com.sankuai.ng.common.network.exception.ApiException;

import java.util.Map;

/**
 * 描述: 业务统计工具
 * <p>
 * MONITOR的管理工具
 */
public final class BusinessMonitor {
    /**
     * Shared redirect hook passed to every PatchProxy.isSupport check in the outer class; the
     * answer to that check decides whether a method runs the code written below it or returns the
     * dispatched result instead.
     */
    public static ChangeQuickRedirect quickRedirect;

    public BusinessMonitor() {
        // When PatchProxy reports support for this constructor, the call is dispatched and
        // construction returns early; otherwise the constructor does nothing, because all useful
        // members are static.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c9bdb4f45150998f4950599ba3a12ba8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c9bdb4f45150998f4950599ba3a12ba8", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * monitor 类型： 业务上报
     * 业务级的上报类型
     */
    private static final int MONITOR_TYPE_FLAG = 1;

    /**
     * 业务上报level
     * 一般信息级别
     */
    private static final int LEVEL_INFO = 1;

    /**
     * 业务上报level
     * 错误信息级别
     */
    private static final int LEVEL_ERROR = 2;

    //region DiscountActionLabels

    /**
     * 优惠处理标签
     */
    public static final class DiscountActionLabels {
        /**
         * This nested class has its own redirect field, separate from the outer quickRedirect that
         * the outer methods check.
         */
        public static ChangeQuickRedirect quickRedirect;

        /**
         * 取消优惠-数据为空
         */
        public static final String CANCEL_DISCOUNT_EMPTY_DATA = "取消优惠-数据为空";

        /**
         * 取消优惠-后置处理
         */
        public static final String CANCEL_DISCOUNT_POST_PROCESS = "取消优惠-后置处理";

        /**
         * 取消优惠-同步商品
         */
        public static final String CANCEL_DISCOUNT_SYNC_GOODS = "取消优惠-同步商品";

        /**
         * 取消优惠-取消失败
         */
        public static final String CANCEL_DISCOUNT_FAILED = "取消优惠-取消失败";

        /**
         * 添加商品-同步购物车到订单
         */
        public static final String ADD_GOODS_SYNC_CART = "添加商品-同步购物车到订单";

        /**
         * 添加商品-更新优惠信息
         */
        public static final String ADD_GOODS_UPDATE_DISCOUNT = "添加商品-更新优惠信息";

        /**
         * 添加商品-后续处理
         */
        public static final String ADD_GOODS_POST_PROCESS = "添加商品-后续处理";

        /**
         * 添加商品-优惠处理失败
         */
        public static final String ADD_GOODS_DISCOUNT_FAILED = "添加商品-优惠处理失败";

        /**
         * 删除商品-删除的商品为空
         */
        public static final String DELETE_GOODS_EMPTY = "删除商品-删除的商品为空";

        /**
         * 删除商品-同步购物车到订单
         */
        public static final String DELETE_GOODS_SYNC_CART = "删除商品-同步购物车到订单";

        /**
         * 删除商品-更新优惠信息
         */
        public static final String DELETE_GOODS_UPDATE_DISCOUNT = "删除商品-更新优惠信息";

        /**
         * 删除商品-后续处理
         */
        public static final String DELETE_GOODS_POST_PROCESS = "删除商品-后续处理";

        /**
         * 删除商品-显示弹窗
         */
        public static final String DELETE_GOODS_SHOW_DIALOG = "删除商品-显示弹窗";

        /**
         * 删除商品-优惠处理失败
         */
        public static final String DELETE_GOODS_DISCOUNT_FAILED = "删除商品-优惠处理失败";

        /**
         * 修改商品-修改的商品为空
         */
        public static final String MODIFY_GOODS_EMPTY = "修改商品-修改的商品为空";

        /**
         * 修改商品-同步购物车到订单
         */
        public static final String MODIFY_GOODS_SYNC_CART = "修改商品-同步购物车到订单";

        /**
         * 修改商品-更新优惠信息
         */
        public static final String MODIFY_GOODS_UPDATE_DISCOUNT = "修改商品-更新优惠信息";

        /**
         * 修改商品-后续处理
         */
        public static final String MODIFY_GOODS_POST_PROCESS = "修改商品-后续处理";

        /**
         * 修改商品-显示弹窗
         */
        public static final String MODIFY_GOODS_SHOW_DIALOG = "修改商品-显示弹窗";

        /**
         * 修改商品-优惠处理失败
         */
        public static final String MODIFY_GOODS_DISCOUNT_FAILED = "修改商品-优惠处理失败";

        /**
         * 应用优惠-获取先前的优惠discount
         */
        public static final String APPLY_DISCOUNT_GET_PREVIOUS = "应用优惠-获取先前的优惠discount";

        /**
         * 应用优惠-拆菜
         */
        public static final String APPLY_DISCOUNT_SPLIT_DISH = "应用优惠-拆菜";

        /**
         * 应用优惠-将优惠菜品加入到购物车
         */
        public static final String APPLY_DISCOUNT_ADD_TO_CART = "应用优惠-将优惠菜品加入到购物车";

        /**
         * 应用优惠-初始化优惠的门槛值
         */
        public static final String APPLY_DISCOUNT_INIT_THRESHOLD = "应用优惠-初始化优惠的门槛值";

        /**
         * 应用优惠-应用优惠
         */
        public static final String APPLY_DISCOUNT_APPLY = "应用优惠-应用优惠";

        /**
         * 应用优惠-后续处理
         */
        public static final String APPLY_DISCOUNT_POST_PROCESS = "应用优惠-后续处理";

        /**
         * 应用优惠-应用失败
         */
        public static final String APPLY_DISCOUNT_FAILED = "应用优惠-应用失败";

        /**
         * 取消优惠-批量取消
         */
        public static final String CANCEL_DISCOUNT_BATCH = "取消优惠-批量取消";

        /**
         * Nothing is set here; callers read the labels as static constants, for example
         * DiscountActionLabels.APPLY_DISCOUNT_FAILED passed as the label argument, which every log
         * method stores through withAction.
         */
        public DiscountActionLabels() {
        }
    }
    //endregion

    //region GroupCouponLabels

    /**
     * 团购标签
     */
    public static final class GroupCouponLabels {
        /**
         * Each group coupon label has the form category-step-outcome, so reports for the query
         * step and the verify step stay separable by their action text.
         */
        public static ChangeQuickRedirect quickRedirect;

        /**
         * 团购-查询核销结果-查询失败
         */
        public static final String RESULT_QUERY_FAILED = "团购-查询核销结果-查询失败";

        /**
         * 团购-查询核销结果-刷新订单
         */
        public static final String RESULT_REFRESH_ORDER = "团购-查询核销结果-刷新订单";

        /**
         * 团购-团购券查询-查询出现错误
         */
        public static final String QUERY_ERROR = "团购-团购券查询-查询出现错误";

        /**
         * 团购-团购券查询-查询成功
         */
        public static final String QUERY_SUCCESS = "团购-团购券查询-查询成功";

        /**
         * 团购-团购券核销-遇到冲突
         */
        public static final String VERIFY_CONFLICT = "团购-团购券核销-遇到冲突";

        /**
         * 团购-团购券核销-核销成功
         */
        public static final String VERIFY_SUCCESS = "团购-团购券核销-核销成功";

        /**
         * 团购-团购券核销-核销失败
         */
        public static final String VERIFY_FAILED = "团购-团购券核销-核销失败";

        /**
         * 团购-查询核销结果-核销失败
         */
        public static final String RESULT_VERIFY_FAILED = "团购-查询核销结果-核销失败";

        /**
         * 团购-查询核销结果-核销成功
         */
        public static final String RESULT_VERIFY_SUCCESS = "团购-查询核销结果-核销成功";

        /**
         * Empty constructor; the class is only a namespace for its constants.
         */
        public GroupCouponLabels() {
        }
    }
    //endregion

    //region OrderCalcLabels

    /**
     * 算价标签
     */
    public static final class OrderCalcLabels {
        /**
         * Redirect field for this nested class, kept apart from the outer quickRedirect.
         */
        public static ChangeQuickRedirect quickRedirect;

        /**
         * 订单算价
         */

        public static final String ORDER_CALCULATE = "订单算价";

        /**
         * 菜品算价
         */
        public static final String DISH_CALCULATE = "菜品算价";

        /**
         * Empty constructor; ORDER_CALCULATE and DISH_CALCULATE are meant to be passed as the
         * label to the calculation reporting methods.
         */
        public OrderCalcLabels() {
        }
    }
    //endregion

    //region OrderBookingLabels

    /**
     * 订单标签
     */
    public static final class OrderBookingLabels {
        /**
         * OrderCalcLabels.ORDER_CALCULATE and this class's ORDER_CALCULATE hold the same text, so
         * a report's action field alone does not reveal which constant was used.
         */
        public static ChangeQuickRedirect quickRedirect;

        /**
         * 正餐下单
         */
        public static final String PLACE_ORDER = "正餐下单";

        /**
         * 订单算价
         */
        public static final String ORDER_CALCULATE = "订单算价";

        /**
         * 正餐退菜
         */
        public static final String RETURN_DISH = "退菜";

        /**
         * 正餐划菜
         */
        public static final String MARK_DISH_SERVED = "划菜";

        /**
         * Empty constructor; the labels here fit the booking methods, whose label parameter
         * becomes the report's action.
         */
        public OrderBookingLabels() {
        }
    }
    //endregion

    //region CouponPayLabels

    /**
     * 抵用券标签
     */
    public static final class CouponPayLabels {
        public static ChangeQuickRedirect quickRedirect;

        /**
         * Voucher labels have no Javadoc; like the other label classes they use hyphen-separated
         * category, step and outcome parts, here voucher, pay and dialog.
         */
        public static final String PAY_DIALOG = "抵用券-支付-弹窗";

        public static final String PAY_SUCCESS = "抵用券-支付-支付成功";

        /**
         * Conflict during voucher payment, kept distinct from VERIFY_CONFLICT_CANCEL, which
         * records cancelling a verification after a conflict.
         */
        public static final String PAY_CONFLICT = "抵用券-支付-遇到冲突";

        public static final String VERIFY_FAILED = "抵用券-核销-失败";

        public static final String VERIFY_CONFLICT_CANCEL = "抵用券-核销-遇到冲突-取消核销";


        /**
         * Empty constructor; the labels are static constants.
         */
        public CouponPayLabels() {
        }
    }
    //endregion

    /*----------------------------------------- 普通业务 ----------------------------------------*/

    //region 下单业务

    /**
     * 正餐下单
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param errorMsg 操作时的错误信息
     * @param result   操作的结果
     */
    public static void logOrderBooking(String label, String orderId, String action, String errorMsg, long costTime, int result) {
        // The arguments are packed into an Object array with a matching Class array. The primitive
        // costTime and result are boxed with new Long and new Integer and described as Long.TYPE
        // and Integer.TYPE, so the dispatcher sees the primitive signature. When the call is
        // dispatched, nothing is reported here.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "bdca1d9457525bf34b447f57183e7849", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "bdca1d9457525bf34b447f57183e7849", new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The parameter named action becomes the description and label becomes the action, so
        // callers pass a constant such as OrderBookingLabels.PLACE_ORDER as label and free text as
        // action. orderId also fills businessId. The event time is the server time when this
        // method runs, not when the operation started; the duration comes only from costTime, for
        // example a value from elapsedSince.
        CommonBusinessInfo commonBusinessInfo = new OrderBookingBuilder()
                .withBusinessId(orderId)
                .withOrderId(orderId)
                .withCostTime(costTime)
                .withDesc(action)
                .withErrMsg(errorMsg)
                .withResult(result)
                .withEventTime(ServerTimeUtils.currentTimeMillis())
                .withAction(label).build();
        // The finished record is handed to the manager's shared instance, and nothing is returned
        // to the caller; any queueing or sending is up to RmsMonitorManager.
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }

    /**
     * 订单支付
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param errorMsg 操作时的错误信息
     * @param costTime 耗时
     * @param result   操作的结果
     */
    public static void logOrderPay(String label, String orderId, String action, String errorMsg, long costTime, int result) {
        // Same dispatch check as the other reporters; when it answers yes, the method returns
        // before any record is built.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "418f62227a8e46d6cd527bc3018a8ff0", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "418f62227a8e46d6cd527bc3018a8ff0", new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same field mapping as logOrderBooking, but OrderPayBuilder classes the record as a
        // payment event. logOrderPayError reaches this builder with a message and code taken from
        // a Throwable.
        CommonBusinessInfo commonBusinessInfo = new OrderPayBuilder()
                .withBusinessId(orderId)
                .withOrderId(orderId)
                .withCostTime(costTime)
                .withDesc(action)
                .withErrMsg(errorMsg)
                .withResult(result)
                .withEventTime(ServerTimeUtils.currentTimeMillis())
                .withAction(label).build();
        // A single report per call; calling twice for one operation produces two records with
        // different event times.
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }

    /**
     * 订单支付
     *
     * @param label     操作时的label
     * @param orderId   订单的id
     * @param context   操作的context
     * @param costTime  耗时
     * @param errorMsg  操作时的错误信息
     * @param result    操作的结果
     */
    public static void logOrderBookingWithContext(String label, String orderId, Map<String, Object> context, long costTime, String context2, String errorMsg, int result) {
        // Seven parameters are described here, including the Map and the second String context2,
        // so the Class array must list them in exactly the order of the Object array.
        if (PatchProxy.isSupport(new Object[]{label, orderId, context, new Long(costTime), context2, errorMsg, new Integer(result)}, null, quickRedirect, true, "5723ee70e60a734d47edfc1b0362319b", 4611686018427387904L, new Class[]{String.class, String.class, Map.class, Long.TYPE, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, context, new Long(costTime), context2, errorMsg, new Integer(result)}, null, quickRedirect, true, "5723ee70e60a734d47edfc1b0362319b", new Class[]{String.class, String.class, Map.class, Long.TYPE, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The builder comes from the static factory aOrderBookingBuilder instead of a constructor.
        // Unlike the other reporters, businessId comes from context2 rather than orderId, no
        // description is set, and the context map goes to withContext. With orderId "A1" and
        // context2 "B7", for example, the record carries order id A1 and business id B7.
        CommonBusinessInfo commonBusinessInfo = OrderPayBuilder.aOrderBookingBuilder()
                .withOrderId(orderId)
                .withCostTime(costTime)
                .withErrMsg(errorMsg)
                .withContext(context)
                .withBusinessId(context2)
                .withResult(result)
                .withEventTime(ServerTimeUtils.currentTimeMillis())
                .withAction(label)
                .build();
        // Reported through the same shared manager instance as every other record.
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }

    //endregion

    //region 支付业务

    /**
     * 会员支付
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param errorMsg 操作时的错误信息
     * @param costTime 耗时
     * @param result   操作的结果
     */
    public static void logMemberPay(String label, String orderId, String action, String errorMsg, long costTime, int result) {
        // Dispatch check; logMemberPayError also passes through this check, because it calls this
        // method on its normal path.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "22ac548036132ac39798648894f81c85", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "22ac548036132ac39798648894f81c85", new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Member payment record with the usual mapping: orderId fills both ids, action becomes the
        // description, label becomes the action, and result is stored as given.
        CommonBusinessInfo commonBusinessInfo = new MemberPayBuilder()
                .withBusinessId(orderId)
                .withOrderId(orderId)
                .withCostTime(costTime)
                .withDesc(action)
                .withErrMsg(errorMsg)
                .withResult(result)
                .withEventTime(ServerTimeUtils.currentTimeMillis())
                .withAction(label).build();
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }

    /**
     * 会员支付失败
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param costTime 耗时
     * @param error    操作时的异常
     */
    public static void logMemberPayError(String label, String orderId, String action, long costTime, Throwable error) {
        // When dispatched, the else branch is skipped, so no member payment record is built here.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, new Long(costTime), error}, null, quickRedirect, true, "856169f384119585545db484e50b83d6", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Long.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, new Long(costTime), error}, null, quickRedirect, true, "856169f384119585545db484e50b83d6", new Class[]{String.class, String.class, String.class, Long.TYPE, Throwable.class}, Void.TYPE);
        } else {
            // The Throwable is turned into a message and a result code before forwarding. A null
            // error gives an empty message and result -1. An ApiException gives its own message
            // and code. Any other throwable gives the stack trace of its innermost cause and -1.
            logMemberPay(label, orderId, action, getErrorMessage(error), costTime, getErrorCode(error));
        }
    }

    //endregion

    //region 会员业务

    /**
     * 会员业务
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param errorMsg 操作时的错误信息
     * @param costTime 耗时
     * @param result   操作的结果
     */
    public static void logMemberManage(String label, String orderId, String action, String errorMsg, long costTime, int result) {
        // Dispatch check for the member management reporter; when it answers yes, the method
        // returns before anything is built.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "c30d7d5e971f1cc1f3fc2f70b28290c4", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "c30d7d5e971f1cc1f3fc2f70b28290c4", new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same mapping as the other reporters, but MemberManageBuilder classes the record as
        // member management rather than member payment.
        CommonBusinessInfo commonBusinessInfo = new MemberManageBuilder()
                .withBusinessId(orderId)
                .withOrderId(orderId)
                .withCostTime(costTime)
                .withDesc(action)
                .withErrMsg(errorMsg)
                .withResult(result)
                .withEventTime(ServerTimeUtils.currentTimeMillis())
                .withAction(label).build();
        // One record per call goes to the shared manager.
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }

    /**
     * 会员业务
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param costTime 耗时
     * @param error    操作时的异常
     */
    public static void logMemberManageError(String label, String orderId, String action, long costTime, Throwable error) {
        // When dispatched, the forwarding call below does not run.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, new Long(costTime), error}, null, quickRedirect, true, "b09a56246708b58fac70aba3764598d0", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Long.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, new Long(costTime), error}, null, quickRedirect, true, "b09a56246708b58fac70aba3764598d0", new Class[]{String.class, String.class, String.class, Long.TYPE, Throwable.class}, Void.TYPE);
        } else {
            // Same conversion as the other error variants: getErrorMessage supplies errorMsg and
            // getErrorCode supplies the result passed to logMemberManage.
            logMemberManage(label, orderId, action, getErrorMessage(error), costTime, getErrorCode(error));
        }
    }
    //endregion

    //region 团购券业务

    /**
     * 团购券业务
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param errorMsg 操作时的错误信息
     * @param costTime 耗时
     * @param result   操作的结果
     */
    public static void logGroupCoupon(String label, String orderId, String action, String errorMsg, long costTime, int result) {
        // Dispatch check for group coupon reports; when it answers yes, the method returns early.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "af8c68bb1b19a515c42dbc68e8d29c73", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "af8c68bb1b19a515c42dbc68e8d29c73", new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // GroupCouponBuilder record; callers usually pass a GroupCouponLabels constant as label so
        // that query and verify outcomes appear in the action field.
        CommonBusinessInfo commonBusinessInfo = new GroupCouponBuilder()
                .withBusinessId(orderId)
                .withOrderId(orderId)
                .withCostTime(costTime)
                .withDesc(action)
                .withErrMsg(errorMsg)
                .withResult(result)
                .withEventTime(ServerTimeUtils.currentTimeMillis())
                .withAction(label).build();
        // Report goes to the shared manager instance.
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }

    /**
     * 团购券业务
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param costTime 耗时
     * @param error    操作时的异常
     */
    public static void logGroupCouponError(String label, String orderId, String action, long costTime, Throwable error) {
        // When dispatched, no group coupon record is produced on this path.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, new Long(costTime), error}, null, quickRedirect, true, "5f7665dde7c298b956b52373ff35c9e8", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Long.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, new Long(costTime), error}, null, quickRedirect, true, "5f7665dde7c298b956b52373ff35c9e8", new Class[]{String.class, String.class, String.class, Long.TYPE, Throwable.class}, Void.TYPE);
        } else {
            // For example, an ApiException whose message is "busy" and whose code is 500 is
            // reported with errorMsg "busy" and result 500.
            logGroupCoupon(label, orderId, action, getErrorMessage(error), costTime, getErrorCode(error));
        }
    }
    //endregion

    //region 算价业务

    /**
     * 算价业务
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param errorMsg 操作时的错误信息
     * @param costTime 耗时
     * @param result   操作的结果
     */
    public static void logOrderCalculate(String label, String orderId, String action, String errorMsg, long costTime, int result) {
        // Dispatch check for the price calculation reporter.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "22b537f6f066f267eaa29c0ebbc68fc9", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "22b537f6f066f267eaa29c0ebbc68fc9", new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // OrderCalculateBuilder record with the standard mapping; costTime typically measures how
        // long the calculation took and can be computed with elapsedSince.
        CommonBusinessInfo commonBusinessInfo = new OrderCalculateBuilder()
                .withBusinessId(orderId)
                .withOrderId(orderId)
                .withCostTime(costTime)
                .withDesc(action)
                .withErrMsg(errorMsg)
                .withResult(result)
                .withEventTime(ServerTimeUtils.currentTimeMillis())
                .withAction(label).build();
        // Single report to the shared manager.
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }
    //endregion

    //region 下单记录

    /**
     * 正餐下单记录
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param errorMsg 操作时的错误信息
     * @param costTime 耗时
     * @param result   操作的结果
     */
    public static void logOrderBookingRecord(String label, String orderId, String action, String errorMsg, long costTime, int result) {
        // Dispatch check; when it answers yes, the method returns before building.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "0d4217b04aee58c459bd8cca31b98d38", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, errorMsg, new Long(costTime), new Integer(result)}, null, quickRedirect, true, "0d4217b04aee58c459bd8cca31b98d38", new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses the same builder and the same field mapping as logOrderBooking, so the two methods
        // produce records of identical shape for the same arguments.
        CommonBusinessInfo commonBusinessInfo = new OrderBookingBuilder()
                .withBusinessId(orderId)
                .withOrderId(orderId)
                .withCostTime(costTime)
                .withDesc(action)
                .withErrMsg(errorMsg)
                .withResult(result)
                .withEventTime(ServerTimeUtils.currentTimeMillis())
                .withAction(label).build();
        // Reported through the shared manager like every other record.
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }
    //endregion

    //region 支付

    /**
     * 订单支付失败
     *
     * @param label    操作时的label
     * @param orderId  订单的id
     * @param action   操作的描述
     * @param costTime 耗时
     * @param error    操作时的异常
     */
    public static void logOrderPayError(String label, String orderId, String action, long costTime, Throwable error) {
        // When dispatched, logOrderPay is not called from here.
        if (PatchProxy.isSupport(new Object[]{label, orderId, action, new Long(costTime), error}, null, quickRedirect, true, "82b6432138fcb2d32d74e7de099ecba3", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Long.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, orderId, action, new Long(costTime), error}, null, quickRedirect, true, "82b6432138fcb2d32d74e7de099ecba3", new Class[]{String.class, String.class, String.class, Long.TYPE, Throwable.class}, Void.TYPE);
        } else {
            // The payment record's result becomes the ApiException code, or -1 for any other
            // throwable, and its errorMsg comes from the innermost cause.
            logOrderPay(label, orderId, action, getErrorMessage(error), costTime, getErrorCode(error));
        }
    }

    /*----------------------------------------- 内部方法 ---------------------------------------*/

    //region 内部方法

    /**
     * 给MonitorInfo设置默认的属性
     *
     * @param monitorInfo
     */
    private static void applyMonitorDefaults(CommonBusinessInfo monitorInfo) {
        // Dispatch check for the defaults helper; when it answers yes, the record is left
        // untouched by the code below.
        if (PatchProxy.isSupport(new Object[]{monitorInfo}, null, quickRedirect, true, "4118a559f04d03c2279299252c294b7d", 4611686018427387904L, new Class[]{CommonBusinessInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{monitorInfo}, null, quickRedirect, true, "4118a559f04d03c2279299252c294b7d", new Class[]{CommonBusinessInfo.class}, Void.TYPE);
            return;
        }
        // A null record is ignored instead of throwing. For a non-null record, the monitor type is
        // set to MONITOR_TYPE_FLAG, which is 1, and the event time is overwritten with the current
        // server time, replacing any value set earlier through withEventTime.
        if (monitorInfo != null) {
            //一般是业务上报(业务级)
            monitorInfo.setMonitorType(MONITOR_TYPE_FLAG);
            monitorInfo.setEventTime(ServerTimeUtils.currentTimeMillis());
        }
    }

    //endregion

    //region 错误信息

    /**
     * 取最内层异常的信息：ApiException 取其错误信息，其余取堆栈
     */
    public static String getErrorMessage(Throwable e) {
        // When dispatched, the String returned by the dispatcher is returned directly, without the
        // unwrapping below.
        if (PatchProxy.isSupport(new Object[]{e}, null, quickRedirect, true, "056dfa665a54d8e043f2f9517816b845", 4611686018427387904L, new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{e}, null, quickRedirect, true, "056dfa665a54d8e043f2f9517816b845", new Class[]{Throwable.class}, String.class);
        }
        // A null throwable gives an empty message instead of failing, which lets the error
        // variants accept a null error.
        if (e == null) {
            return "";
        }
        // Walks the cause chain down to the innermost throwable. For example, a RuntimeException
        // wrapping an IOException wrapping an ApiException ends at the ApiException.
        while (e.getCause() != null) {
            e = e.getCause();
        }
        // The message of an ApiException comes from its getErrorMsg, not from getMessage.
        if (e instanceof ApiException) {
            return ((ApiException) e).getErrorMsg();
        } else {
            // Any other innermost throwable yields its full stack trace text from
            // android.util.Log, so errorMsg can run to many lines.
            return Log.getStackTraceString(e);
        }
    }

    /**
     * Maps a throwable to the result code used by the error variants: the ApiException code, or -1
     * for everything else.
     */
    public static int getErrorCode(Throwable e) {
        // When dispatched, the boxed Integer from the dispatcher is unboxed and returned.
        if (PatchProxy.isSupport(new Object[]{e}, null, quickRedirect, true, "8a77b907808886ab35990a097a9f2537", 4611686018427387904L, new Class[]{Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{e}, null, quickRedirect, true, "8a77b907808886ab35990a097a9f2537", new Class[]{Throwable.class}, Integer.TYPE)).intValue();
        }
        // Only the throwable passed in is tested, not its causes, so a RuntimeException wrapping
        // an ApiException yields -1 here, while getErrorMessage still returns the ApiException's
        // message. A null e fails the instanceof test and also yields -1.
        if (e instanceof ApiException) {
            return ((ApiException) e).getErrorCode();
        } else {
            // -1 is returned for every throwable that is not an ApiException, and for null.
            return -1;
        }
    }
    //endregion

    public static long elapsedSince(long startTime) {
        // When dispatched, the boxed Long from the dispatcher is unboxed and returned.
        if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, null, quickRedirect, true, "1b8398935624153f36386e35128a5af1", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, null, quickRedirect, true, "1b8398935624153f36386e35128a5af1", new Class[]{Long.TYPE}, Long.TYPE)).longValue();
        }
        // Measured against server time, so startTime must also come from
        // ServerTimeUtils.currentTimeMillis. For example, startTime 1000 with a current time of
        // 1500 gives 500.
        long elapsed = ServerTimeUtils.currentTimeMillis() - startTime;
        // A negative difference, for example a current time of 900 after a start of 1000, is
        // clamped to 0, so costTime is never negative.
        return elapsed > 0 ? elapsed : 0;
    }

    //endregion
}
