/*
 * Converts a WmOrderDetailV2TO order detail into the OrderLiteVO used for display. buildOrderVo
 * resolves the platform, status, shipping and business enums once, then fills the builder with
 * formatted times, codes and flags. Helpers that walk nested lists (payments, operate logs, abort
 * histories) wrap their input in a one-element RxJava Observable, then flatten, filter and map it
 * and block for the first or last value. An exception thrown inside such a chain reaches
 * onErrorReturn and comes back as a value rather than propagating. The static helpers keep no
 * state, and the class itself is a lazily created singleton.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderAppointmentTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderCancelStatusEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderImportanceEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderOperateTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderPayBehaviorEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderPayOnlineTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderPickUpTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;
import com.sankuai.ng.waimai.sdk.constant.WmAbortTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmBusinessTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPayTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;
import com.sankuai.ng.waimai.sdk.util.TimeUtils2;
import com.sankuai.ng.waimai.sdk.vo.OrderLiteVO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.MessageFormat;

/**
 * 订单详情 转 视图对象
 */
public final class OrderDetailVoMapper implements Mapper {
    /**
     * Tag used by every debug and error log written by the fallbacks and by getTodoMessageTime.
     */
    private static final String LOG_TAG = "WM_LOG_LiteV2Mapper";

    /**
     * Mapper entry point; the cast throws ClassCastException for any input that is not a
     * WmOrderDetailV2TO.
     */
    @NonNull
    @Override
    public Object map2(@NonNull Object o) {
        return buildOrderVo((WmOrderDetailV2TO) o);
    }

    /**
     * Reads identity, base, kitchen, shipping, consignee, consignee.recipient, milestone and
     * pricing.payed without null checks, so each must be present. shipping.lastApplication itself
     * may be null. The status and shipping enums computed first feed both their own fields and
     * displayStatus, which needs platform, status, preparation, shipping type, delivery platform
     * group and shipping status together.
     */
    @NonNull
    public OrderLiteVO buildOrderVo(@NonNull WmOrderDetailV2TO orderDetailVO) {
        WmPlatformTypeEnum platformType = WmPlatformTypeEnum.getType(orderDetailVO.identity.wmPlatformType);
        WmStatusEnum status = WmStatusEnum.getStatus(orderDetailVO.base.status, orderDetailVO.kitchen.preparationStatus);
        WmShippingTypeEnum shippingType = getShippingType(orderDetailVO.shipping);
        WmShippingStatusEnum shippingStatus = getShippingStatus(orderDetailVO.shipping.lastApplication);
        WmBusinessTypeEnum businessType = WmBusinessTypeEnum.getType(orderDetailVO.consignee.pickUpType);

        // statusTime goes through TimeUtils2.toSeconds inside getExpectedDeliveryTime, while
        // placeTimeMillis passes milestone.placeTime through unconverted. hideCoreInfo is always
        // true for orders built here.
        return OrderLiteVO.builder()
                .platform(platformType)
                .orderId(String.valueOf(orderDetailVO.identity.wmOrderId))
                .daySeq(OrderLiteMapper.formatDaySeq(orderDetailVO.identity.platformDaySeq))
                .deliveryTime(formatSelfPickTime(WmBusinessTypeEnum.getType(orderDetailVO.consignee.pickUpType),
                        orderDetailVO.consignee.appointmentType, orderDetailVO.consignee.expectingDeliveryTime,
                        WmPlatformTypeEnum.getType(orderDetailVO.identity.wmPlatformType)))
                .status(status)
                .shippingStatus(getShippingStatus(orderDetailVO.shipping.lastApplication))
                .preparationStatus(WmPreparationStatusEnum.getStatus(orderDetailVO.kitchen.preparationStatus))
                .displayStatus(OrderLiteMapper.getDisplayStatus(
                        platformType.type,
                        status.status,
                        status.preparationStatus.status,
                        shippingType.type,
                        shippingType.deliveryPlatformTypeGroup.unifiedType,
                        shippingStatus.status
                ))
                .statusTime(getExpectedDeliveryTime(orderDetailVO))
                .placeTime(TimeUtils2.formatTimestampMinutes(orderDetailVO.milestone.placeTime))
                .placeTimeMillis(orderDetailVO.milestone.placeTime)
                .pickCode(formatPickupCode(orderDetailVO.consignee.pickupCode))
                .payType(getPayType(orderDetailVO.payment))
                .originalPrice(OrderLiteMapper.formatDaySeq(orderDetailVO.pricing.payed.actual))
                .businessType(businessType)
                .recipientName(orderDetailVO.consignee.recipient.name)
                .recipientPhone(orderDetailVO.consignee.recipient.phone)
                .recipientAddress(OrderLiteMapper.getBusinessTypeName(businessType.type, orderDetailVO.consignee.recipient.address))
                .reminded(isReminded(orderDetailVO.operateLog))
                .bigOrder(isHighImportance(orderDetailVO.consignee.importance))
                .acceptFailedReason(getAcceptFailedReason(status, orderDetailVO.operateLog))
                .todoMessageTime(getTodoMessageTime(orderDetailVO))
                .todoMessageDeliveryTime(formatExpectedTime(businessType, orderDetailVO.consignee.expectingDeliveryTime))
                .item(orderDetailVO.item)
                .aborting(orderDetailVO.aborting)
                .kcScene(orderDetailVO.kcScene)
                .hideCoreInfo(true)
                .serviceProvider(orderDetailVO.identity.serviceProvider)
                .build();
    }

    /**
     * Any code that StringUtils2.isEmpty accepts gives an empty string, so the label never appears
     * alone; otherwise the code is inserted into the fixed pickup-number label.
     */
    private String formatPickupCode(String pickupCode) {
        return StringUtils2.isEmpty(pickupCode) ? "" : MessageFormat.format("取餐号：{0}", pickupCode);
    }

    /**
     * 格式化商家配送时间
     *
     * @param pickUpType      - 配送方式
     * @param appointmentType - 预约类型
     * @param expectingTime   - 预计配送时间
     * @param placeTime       - 订单下单时间
     * @return 格式化后的配送时间
     */
    @Deprecated
    @NonNull
    static String formatDeliveryTime(UnifiedWmOrderPickUpTypeEnum pickUpType,
                                     UnifiedWmOrderAppointmentTypeEnum appointmentType,
                                     long expectingTime,
                                     long placeTime,
                                     int avgShippingDuration) {
        // Both times are converted to seconds first, so avgShippingDuration is added as seconds
        // when the fallback below is used.
        long builtInPlaceTime = TimeUtils2.toSeconds(placeTime);
        long builtInExpectingTime = TimeUtils2.toSeconds(expectingTime);

        // 期望配送时间
        String deliveryTime = TimeUtils2.formatSmartTime(builtInExpectingTime);

        // 到店自提
        if (UnifiedWmOrderPickUpTypeEnum.IN_PERSON.equals(pickUpType)) {
            // In-person pickup returns before the appointment type is checked, so booked and
            // immediate pickups share this wording.
            return MessageFormat.format("预约 {0} 自提", deliveryTime);
        }
        // 商家配送
        if (UnifiedWmOrderPickUpTypeEnum.DELIVERY_BY_SHIPPER.equals(pickUpType)) {
            // 预约
            if (UnifiedWmOrderAppointmentTypeEnum.PRE_BOOK.equals(appointmentType)) {
                return MessageFormat.format("预约  {0}送达", deliveryTime);
            }
            // 期望配送时间为 0，使用平均配送时长；平均配送时长为 0，展示立即
            if (builtInExpectingTime != 0) {
                return MessageFormat.format("立即  期望{0}送达", deliveryTime);
            } else {
                // Reached only when the converted expecting time is 0: a placeTime of 1,000 s and
                // an avgShippingDuration of 1,800 format 2,800 s. When both are 0, the flow falls
                // through to the plain immediate label.
                if (avgShippingDuration != 0) {
                    return MessageFormat.format("立即  期望{0}送达", TimeUtils2.formatSmartTime(builtInPlaceTime + avgShippingDuration));
                }
            }
        }
        // 其他：立即
        return "立即";
    }

    /**
     * 活动自提：期望立即自提 ｜ 预约 14:15 自提
     * 待取货：预约 14:15 自取 ｜ 立即
     * 预约：预约  10:00送达 ｜ 立即
     * 其他：立即  期望14:15送达 ｜ 立即
     *
     * @param businessType    业务类型 待取货 ｜ 配送中
     * @param appointmentType 预约类型
     * @param expectingTime   预计送达时间
     * @param platformType    订单平台类型
     */
    @NonNull
    static String formatSelfPickTime(WmBusinessTypeEnum businessType,
                                     UnifiedWmOrderAppointmentTypeEnum appointmentType,
                                     long expectingTime,
                                     WmPlatformTypeEnum platformType) {
        // A converted expecting time of 0 means there is no target time, so the result carries no
        // time; SELF_PICK orders get their own immediate wording. Otherwise the checks run in a
        // fixed priority: a SELF_PICK platform beats a PICKUP business type, which beats PRE_BOOK.
        // For example, a PICKUP order that is also PRE_BOOK shows the pickup wording.
        long builtInExpectingTime = TimeUtils2.toSeconds(expectingTime);

        // 期望立即
        if (builtInExpectingTime == 0) {
            return WmPlatformTypeEnum.SELF_PICK.equals(platformType)
                    ? "期望立即自提"
                    : "立即";
        }

        // 期望配送时间
        String deliveryTime = TimeUtils2.formatSmartTime(builtInExpectingTime);

        // 期望时间
        return MessageFormat.format(WmPlatformTypeEnum.SELF_PICK.equals(platformType)
                        // 平台为活动自提，展示：预约 14:15 自提
                        ? "预约 {0} 自提"
                        // 待取货，展示：预约 14:15 自取
                        : WmBusinessTypeEnum.PICKUP.equals(businessType)
                        ? "预约 {0} 自取"
                        // 预约，展示：预约  10:00送达
                        : UnifiedWmOrderAppointmentTypeEnum.PRE_BOOK.equals(appointmentType)
                        ? "预约  {0}送达"
                        :
                        // 立即，展示：立即  期望14:15送达
                        "立即  期望{0}送达",
                // 格式化期望时间
                deliveryTime);
    }

    /**
     * A null group maps to OTHER. While no logistics application exists, the contract shipping
     * type is used with no delivery platform. Once an application exists, its type and delivery
     * platform take over, so the result can change as shipping progresses.
     */
    @NonNull
    static WmShippingTypeEnum getShippingType(WmOrderDetailV2TO.ShippingGroup shippingGroup) {
        return shippingGroup == null
                ? WmShippingTypeEnum.OTHER
                : shippingGroup.lastApplication == null
                // 未申请物流，使用合同配送类型
                ? WmShippingTypeEnum.getType(
                shippingGroup.contractShippingType,
                null
        )
                // 已申请物流，使用物流记录的配送类型
                : WmShippingTypeEnum.getType(
                shippingGroup.lastApplication.type,
                shippingGroup.lastApplication.deliveryPlatformType
        );
    }

    /**
     * A null application, meaning logistics has not been requested, maps to OTHER instead of
     * throwing.
     */
    @NonNull
    static WmShippingStatusEnum getShippingStatus(WmOrderDetailV2TO.ShippingGroup.Application shippingGroup) {
        return shippingGroup == null
                ? WmShippingStatusEnum.OTHER
                : WmShippingStatusEnum.getStatus(shippingGroup.status);
    }

    /**
     * Only the CANCELLATION and REFUNDING abort types are looked up; any other type, or a null
     * group, gives OTHER. In the cancellation branch, CancelStatusMapper reads the status through
     * getCancelStatus and RefundStatusMapper converts it with WmRefundStatusEnum.getStatus. A
     * thrown error is replaced by onErrorReturn, and blockingFirst(OTHER) covers a stream that
     * completes empty.
     */
    static WmRefundStatusEnum getRefundStatus(WmAbortTypeEnum abortingType, WmOrderDetailV2TO.AbortingGroup abortingGroup) {
        return abortingGroup == null
                ? WmRefundStatusEnum.OTHER
                : WmAbortTypeEnum.CANCELLATION.equals(abortingType)
                ? (WmRefundStatusEnum) Observable.just(abortingGroup)
                .map(CancelStatusMapper.INSTANCE)
                .map(RefundStatusMapper.INSTANCE)
                .onErrorReturn(ErrorToCountMapper.INSTANCE)
                .blockingFirst(WmRefundStatusEnum.OTHER)
                : WmAbortTypeEnum.REFUNDING.equals(abortingType)
                ? (WmRefundStatusEnum) Observable.just(abortingGroup)
                .map(AbortingGroupMapper.INSTANCE)
                .map(RefundStatusMapper2.INSTANCE)
                .onErrorReturn(ErrorToStringMapper.INSTANCE)
                .blockingFirst(WmRefundStatusEnum.OTHER)
                : WmRefundStatusEnum.OTHER;
    }

    /**
     * Throws NullPointerException when cancellation or its application is missing; because
     * CancelStatusMapper calls it inside an Rx map, the exception becomes an error signal for
     * onErrorReturn.
     */
    static UnifiedWmOrderCancelStatusEnum getCancelStatus(WmOrderDetailV2TO.AbortingGroup abortingGroup) throws Exception {
        return abortingGroup.cancellation.application.status;
    }

    /**
     * Logs the message at debug level and substitutes OTHER, so a failed lookup still yields a
     * status.
     */
    static WmRefundStatusEnum cancelStatusFallback(Throwable e) throws Exception {
        Logger2.d(LOG_TAG, "mapAbortingStatus onErrorReturn,", e.getMessage());
        return WmRefundStatusEnum.OTHER;
    }

    /**
     * Same behavior as getCancelStatus, but for refunding.lastApplication: a missing refunding
     * group or application throws.
     */
    private static UnifiedWmOrderRefundStatusEnum getRefundingStatus(WmOrderDetailV2TO.AbortingGroup abortingGroup) throws Exception {
        return abortingGroup.refunding.lastApplication.status;
    }

    /**
     * Refunding counterpart of cancelStatusFallback: logs at debug level and returns OTHER.
     */
    static WmRefundStatusEnum refundStatusFallback(Throwable throwable) throws Exception {
        Logger2.d(LOG_TAG, "mapAbortingStatus onErrorReturn,", throwable.getMessage());
        return WmRefundStatusEnum.OTHER;
    }

    /**
     * 期望配送时间
     *
     * @param orderLiteVO 订单对象
     * @return 期望送达时间
     */
    static long getExpectedDeliveryTime(@NonNull WmOrderDetailV2TO orderLiteVO) {
        // Starts at 0 and stays 0 for any status the switch does not list, and for SELF_RUN orders
        // in ACCEPT.
        long timeSeconds = 0;
        WmPlatformTypeEnum wmPlatformType = WmPlatformTypeEnum.getType(orderLiteVO.identity.wmPlatformType);
        WmStatusEnum wmStatus = WmStatusEnum.getStatus(orderLiteVO.base.status, orderLiteVO.kitchen.preparationStatus);
        switch (wmStatus) {
            case ACCEPT:
                // 非自营订单：下单时间 + 5 分钟
                if (!WmPlatformTypeEnum.SELF_RUN.equals(wmPlatformType)) {
                    // Example: an order placed at 1,000,000 s gives 1,000,300 s, a five-minute
                    // target for acceptance.
                    timeSeconds = TimeUtils2.toSeconds(orderLiteVO.milestone.placeTime) + 5 * 60;
                }
                break;
            case CONFIRMED:
            case PREPARED:
            case DELIVERY:
            case DELIVERING:
                timeSeconds = TimeUtils2.toSeconds(orderLiteVO.consignee.expectingDeliveryTime);
                // With no expecting time, falls back to placeTime plus the consigner's average
                // shipping duration, in seconds. For example, 1,000,000 s plus 1,800 gives
                // 1,001,800. Because of short-circuiting, consigner is read only when the
                // expecting time is 0. If the duration is also 0, the result stays 0.
                if (timeSeconds == 0L && orderLiteVO.consigner.avgShippingDuration != 0) {
                    timeSeconds = TimeUtils2.toSeconds(orderLiteVO.milestone.placeTime) + orderLiteVO.consigner.avgShippingDuration;
                }
                break;
            case DELIVERED:
            case COMPLETE:
                // Finished orders report their completion time instead of a target.
                timeSeconds = TimeUtils2.toSeconds(orderLiteVO.milestone.completeTime);
                break;
        }

        return timeSeconds;
    }

    /**
     * 获取流水类型
     *
     * @param paymentGroup 流水类型
     * @return 支付类型，默认 ONLINE
     */
    @NonNull
    static WmPayTypeEnum getPayType(WmOrderDetailV2TO.PaymentGroup paymentGroup) {
        // A null group defaults to ONLINE. Otherwise the items are flattened, filtered and mapped,
        // and the first value that survives is returned. Errors raised inside the chain go to
        // PayTypeFallback, which also gives ONLINE. blockingFirst defaults to ONLINE here, so a
        // stream that completes with no item also gives ONLINE.
        return paymentGroup == null
                ? WmPayTypeEnum.ONLINE
                : (WmPayTypeEnum) Observable.just(paymentGroup)
                .flatMap(PaymentGroupMapper.INSTANCE)
                .filter(PaymentItemFilter.INSTANCE)
                .map(PaymentItemMapper.INSTANCE)
                .map(PayTypeMapper.INSTANCE)
                .onErrorReturn(PayTypeFallback.INSTANCE)
                .blockingFirst(WmPayTypeEnum.ONLINE);
    }

    /**
     * An empty items list gives an empty stream, so the caller's blockingFirst returns its
     * ONLINE default.
     */
    private static ObservableSource getPaymentItems(WmOrderDetailV2TO.PaymentGroup paymentGroup) throws Exception {
        return Observable.fromIterable(paymentGroup.items);
    }

    /**
     * Only items whose behavior is PAY pass; refunds or other behaviors are ignored.
     */
    private static boolean isPayBehavior(WmOrderDetailV2TO.PaymentGroup.Item item) throws Exception {
        return UnifiedWmOrderPayBehaviorEnum.PAY.equals(item.behavior);
    }

    /**
     * A null onlineType is rejected by an RxJava 2 map as an error, which the chain's
     * onErrorReturn then handles.
     */
    private static UnifiedWmOrderPayOnlineTypeEnum getOnlineType(WmOrderDetailV2TO.PaymentGroup.Item item) throws Exception {
        return item.onlineType;
    }

    /**
     * Error handler reached through PayTypeFallback: logs at debug level and returns ONLINE, the
     * same default as a null group.
     */
    static WmPayTypeEnum payTypeFallback(Throwable e) throws Exception {
        Logger2.d(LOG_TAG, "mapPayType onErrorReturn,", e.getMessage());
        return WmPayTypeEnum.ONLINE;
    }

    /**
     * 获取待办消息体使用的时间
     *
     * @param orderLiteVO 订单详情
     * @return 时间
     */
    static long getTodoMessageTime(@NonNull WmOrderDetailV2TO orderLiteVO) {
        // Both refund statuses are computed up front whatever branch runs. ACCEPT uses placeTime
        // and CONFIRMED uses preparationOverdueTime, both passed through unconverted. Every other
        // status uses a createdTime from the abort histories, and the cancellation flow takes
        // priority when both flows are PROCESSING.
        long todoMessageTime = 0L;

        WmStatusEnum wmStatus = WmStatusEnum.getStatus(orderLiteVO.base.status, orderLiteVO.kitchen.preparationStatus);
        WmRefundStatusEnum refundStatusEnum1 = getRefundStatus(WmAbortTypeEnum.CANCELLATION, orderLiteVO.aborting);
        WmRefundStatusEnum refundStatusEnum2 = getRefundStatus(WmAbortTypeEnum.REFUNDING, orderLiteVO.aborting);
        if (WmStatusEnum.ACCEPT.equals(wmStatus)) {
            todoMessageTime = orderLiteVO.milestone.placeTime;
        } else if (WmStatusEnum.CONFIRMED.equals(wmStatus)) {
            todoMessageTime = orderLiteVO.milestone.preparationOverdueTime;
        } else {
            if (WmRefundStatusEnum.PROCESSING.equals(refundStatusEnum1)) {
                // CancellationHistoriesFn streams the cancellation histories and CancelApplyFilter
                // keeps only CANCELLATION_APPLY entries. blockingLast returns the value from the
                // last surviving entry, or 0 when none survives.
                todoMessageTime = (Long) Observable.just(orderLiteVO)
                        .flatMap(CancellationHistoriesFn.INSTANCE)
                        .filter(CancelApplyFilter.INSTANCE)
                        .map(AbortingHistoryMapper.INSTANCE)
                        .onErrorReturn(ErrorToResultMapper.INSTANCE)
                        .blockingLast(0L);
            } else if (WmRefundStatusEnum.PROCESSING.equals(refundStatusEnum2)) {
                // Refund counterpart of the chain above: the value from the last entry that passes
                // the filter, or 0 when the stream is empty.
                todoMessageTime = (Long) Observable.just(orderLiteVO)
                        .flatMap(OrderDetailToVoMapper.INSTANCE)
                        .filter(AbortingRefundHistoryFilter.INSTANCE)
                        .map(RefundingHistoryMapper.INSTANCE)
                        .onErrorReturn(ErrorToPageMapper.INSTANCE)
                        .blockingLast(0L);
            }

            // Zero here means neither abort flow is processing or no apply entry was found; this
            // is logged as an error, but 0 is still returned.
            if (todoMessageTime == 0L) {
                Logger2.e(LOG_TAG, "mapTodoMessageTime: messageTime is 0");
            }
        }
        return todoMessageTime;
    }

    /**
     * A null aborting, cancellation or application branch throws inside flatMap, and the chain's
     * onErrorReturn turns that into a value.
     */
    static ObservableSource getCancellationHistories(WmOrderDetailV2TO orderLiteVO) throws Exception {
        return Observable.fromIterable(orderLiteVO.aborting.cancellation.application.histories);
    }

    /**
     * Used through CancelApplyFilter; history entries with any other behavior are dropped.
     */
    static boolean isCancelApply(WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History history) throws Exception {
        return UnifiedWmOrderOperateTypeEnum.CANCELLATION_APPLY.equals(history.behavior);
    }

    /**
     * Returns the boxed createdTime; a null here would be rejected by an RxJava 2 map as an error.
     */
    private static Long getCancelCreatedTime(WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History history) throws Exception {
        return history.createdTime;
    }

    /**
     * Logs at debug level and returns 0, the same value blockingLast gives for an empty stream.
     */
    static Long cancelTimeFallback(Throwable throwable) throws Exception {
        Logger2.d(LOG_TAG, "mapTodoMessageTime onErrorReturn,", throwable.getMessage());
        return 0L;
    }

    /**
     * Same as getCancellationHistories, but reads refunding.lastApplication; any missing level
     * throws inside the chain.
     */
    static ObservableSource getRefundingHistories(WmOrderDetailV2TO orderLiteVO) throws Exception {
        return Observable.fromIterable(orderLiteVO.aborting.refunding.lastApplication.histories);
    }

    /**
     * Only REFUNDING_APPLY entries pass, mirroring isCancelApply for the refund flow.
     */
    private static boolean isRefundApply(WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
        return UnifiedWmOrderOperateTypeEnum.REFUNDING_APPLY.equals(history.behavior);
    }

    private static Long getRefundCreatedTime(WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
        return history.createdTime;
    }

    /**
     * Logs at debug level and returns 0, matching the empty default of the refund chain.
     */
    static Long refundTimeFallback(Throwable throwable) throws Exception {
        Logger2.d(LOG_TAG, "mapTodoMessageTime onErrorReturn,", throwable.getMessage());
        return 0L;
    }

    /**
     * 期望配送时间，格式化
     *
     * @param businessType  业务类型 待取货 ｜ 配送中
     * @param expectingTime 期望配送时间
     * @return 格式化的期望配送时间
     */
    @NonNull
    static String formatExpectedTime(WmBusinessTypeEnum businessType, long expectingTime) {
        // The zero test uses the raw expectingTime, not the converted seconds; 0 shows the
        // immediate word instead of a time. A PICKUP business type ends with the pickup verb, and
        // every other type ends with the delivery verb.
        String time = TimeUtils2.formatTime(TimeUtils2.toSeconds(expectingTime));
        String behavior = WmBusinessTypeEnum.PICKUP.equals(businessType) ? "取货" : "送达";
        return MessageFormat.format("期望{0}{1}", expectingTime == 0 ? "立即" : time, behavior);
    }

    /**
     * 是否被催单（催接单或催配送）
     *
     * @param operateLogGroup 操作日志
     */
    static boolean isReminded(WmOrderDetailV2TO.OperateLogGroup operateLogGroup) {
        // True as soon as any success entry passes the chain; a null group, or a stream that
        // completes empty, gives false through blockingFirst(false).
        return operateLogGroup != null ?
                (Boolean) Observable.just(operateLogGroup)
                        .flatMap(OperateLogGroupMapper.INSTANCE)
                        .filter(OperateLogItemFilter.INSTANCE)
                        .map(OperateLogItemMapper.INSTANCE)
                        .onErrorReturn(ErrorToStatusMapper.INSTANCE)
                        .blockingFirst(false)
                : false;
    }

    static ObservableSource getSuccessItems(WmOrderDetailV2TO.OperateLogGroup operateLogGroup) throws Exception {
        return Observable.fromIterable(operateLogGroup.successItems);
    }

    /**
     * Both the remind-accept and the remind-delivery operations count as a reminder.
     */
    private static boolean isRemindOperate(WmOrderDetailV2TO.OperateLogGroup.Item item) throws Exception {
        return UnifiedWmOrderOperateTypeEnum.REMIND_ACCEPT.equals(item.operateType)
                || UnifiedWmOrderOperateTypeEnum.REMIND_DELIVERY.equals(item.operateType);
    }

    /**
     * Constant true: reaching this step means a matching reminder entry was found.
     */
    private static Boolean getRemindedValue(WmOrderDetailV2TO.OperateLogGroup.Item item) throws Exception {
        return true;
    }

    /**
     * Logs at debug level and treats a failed lookup as not reminded.
     */
    static Boolean remindedFallback(Throwable throwable) throws Exception {
        Logger2.d(LOG_TAG, "mapReminded onErrorReturn,", throwable.getMessage());
        return false;
    }

    /**
     * 订单重要性
     *
     * @param importance 订单重要程度
     * @return 是否高重要程度的订单
     */
    static boolean isHighImportance(UnifiedWmOrderImportanceEnum importance) {
        // Only HIGH counts; null and every other level give false.
        return UnifiedWmOrderImportanceEnum.HIGH.equals(importance);
    }

    /**
     * 获取接单失败原因
     *
     * @param wmStatus          订单状态
     * @param operateLogGroup   操作日志
     */
    @Nullable
    static String getAcceptFailedReason(WmStatusEnum wmStatus, WmOrderDetailV2TO.OperateLogGroup operateLogGroup) {
        // Returns null for any status other than ACCEPT. For ACCEPT, it returns the first value
        // the chain yields, or an empty string when the group is null or the stream completes empty.
        return !WmStatusEnum.ACCEPT.equals(wmStatus) ? null
                : operateLogGroup == null ? ""
                : (String) Observable.just(operateLogGroup)
                .flatMap(OperateLogGroupConverter.INSTANCE)
                .filter(FailedItemFilter.INSTANCE)
                .map(FailedItemMapper.INSTANCE)
                .onErrorReturn(ErrorToTimeMapper.INSTANCE)
                .blockingFirst("");
    }

    /**
     * Streams failedItems; an empty list leads to the empty-string default in
     * getAcceptFailedReason.
     */
    private static ObservableSource getFailedItems(WmOrderDetailV2TO.OperateLogGroup operateLogGroup) throws Exception {
        return Observable.fromIterable(operateLogGroup.failedItems);
    }

    /**
     * Only failures of the ACCEPTANCE_CONFIRMED operation pass.
     */
    private static boolean isAcceptanceConfirmed(WmOrderDetailV2TO.OperateLogGroup.FailedItem item) throws Exception {
        return UnifiedWmOrderOperateTypeEnum.ACCEPTANCE_CONFIRMED.equals(item.operateType);
    }

    /**
     * Returns the stored reason; a null reason would be rejected by an RxJava 2 map as an error.
     */
    private static String getOperateFailedReason(WmOrderDetailV2TO.OperateLogGroup.FailedItem item) throws Exception {
        return item.operateFailedReason;
    }

    /**
     * Logs at debug level and returns an empty string, the same as when no failure is found.
     */
    static String acceptFailedReasonFallback(Throwable throwable) throws Exception {
        Logger2.d(LOG_TAG, "mapAcceptFailedReason onErrorReturn,", throwable.getMessage());
        return "";
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, on the first call to getInstance, so the
     * mapper is created lazily and only once.
     */
    private static class InstanceHolder {
        static final OrderDetailVoMapper INSTANCE = new OrderDetailVoMapper();
    }

    public static OrderDetailVoMapper getInstance() {
        return InstanceHolder.INSTANCE;
    }

}
