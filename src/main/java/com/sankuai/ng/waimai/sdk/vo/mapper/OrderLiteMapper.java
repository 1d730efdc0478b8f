/*
 * Converts lightweight order transfer objects into list view objects by turning raw integer codes
 * into enums, formatting prices and times, and building a display status string. toVoList calls
 * toVo once per element, and toVo fills each view field through the static helpers below.
 * getDisplayStatus combines order status, preparation status, shipping type and shipping status
 * into one label. The helpers share no state except the log tag, and unknown codes are logged
 * through Logger2 under it. Some package-level helpers, including the deprecated ones, are not
 * used by toVo.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedDeliveryPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderAppointmentTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.result.OrderLiteTO;
import com.sankuai.ng.waimai.sdk.constant.WmAggregateTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmBusinessTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPayTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;
import com.sankuai.ng.waimai.sdk.util.OrderUtils2;
import com.sankuai.ng.waimai.sdk.util.TimeUtils2;
import com.sankuai.ng.waimai.sdk.vo.OrderLiteVO;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderLiteMapper {
    private static final String logTag = "WM_LOG_LiteMapper";

    /**
     * Throwing here, rather than only hiding the constructor, means even a reflective call cannot
     * create an instance, so every helper stays static.
     */
    private OrderLiteMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    @NonNull
    public static List<OrderLiteVO> toVoList(@Nullable List<OrderLiteTO> orderLiteTos) {
        List<OrderLiteVO> orderLiteVOs;


        // Null and empty input both yield an immutable empty list, so the result is never null,
        // but callers must not add to it.
        if (CollectionUtils2.isEmpty(orderLiteTos)) {
            orderLiteVOs = Collections.emptyList();
        } else {
            // The list is presized and keeps input order, one view per transfer object; elements
            // must be non-null because toVo reads their fields directly.
            orderLiteVOs = new ArrayList<>(orderLiteTos.size());
            for (OrderLiteTO orderLiteTO : orderLiteTos) {
                orderLiteVOs.add(toVo(orderLiteTO));
            }
        }

        return orderLiteVOs;
    }

    public static OrderLiteVO toVo(@NonNull OrderLiteTO to) {

        // Both status and displayStatus are derived from the same status and preparationStatus
        // pair, so the two always agree on the order state. hideCoreInfo is always set to true,
        // and for non-delivery orders the recipient address is replaced by the pickup name.
        return OrderLiteVO.builder()
                .platform(mapPlatformType(to.waimaiType))
                .orderId(to.orderId)
                .wmOrderId(to.wmOrderId)
                .wmViewOrderId(to.wmViewOrderId)
                .daySeq(withHashPrefix(to.daySeq))
                .deliveryTime(OrderDetailVoMapper.formatSelfPickTime(WmBusinessTypeEnum.getType(to.businessType), UnifiedWmOrderAppointmentTypeEnum.getType(to.appointmentType),
                        to.expectingDeliveryTime, mapPlatformType(to.waimaiType)))
                .status(mapStatus(to.status, to.preparationStatus))
                .preparationStatus(WmPreparationStatusEnum.getStatus(to.preparationStatus))
                .shippingStatus(mapShippingStatus(to.shippingStatus))
                .displayStatus(getDisplayStatus(to.waimaiType, to.status, to.preparationStatus, to.deliveryCode, to.deliveryPlatformType, to.shippingStatus))
                .statusTime(getStatusTime(to))
                .payType(mapPayType(to.payType))
                .originalPrice(formatPrice(to.originalPrice))
                .businessType(mapBusinessType(to.businessType))
                .recipientName(to.recipientName)
                .recipientPhone(to.recipientPhone)
                .recipientAddress(getBusinessTypeName(to.businessType, to.recipientAddress))
                .kcScene(to.kcScene)
                .hideCoreInfo(true)
                .build();
    }

    private static WmShippingStatusEnum mapShippingStatus(int status) {
        return WmShippingStatusEnum.getStatus(status);
    }

    static WmPlatformTypeEnum mapPlatformType(int waimaiType) {
        return WmPlatformTypeEnum.getType(waimaiType);
    }


    /**
     * @return 以“#”开头的名称
     */
    @NonNull
    static String withHashPrefix(String name) {
        // Plain concatenation is used, so a daySeq of "12" becomes "#12" and a null name becomes
        // "#null", which is why the result is never null.
        return "#" + name;
    }

    /**
     * @return 格式化后的金额
     */
    @NonNull
    static String formatPrice(long price) {
        return MoneyUtils.format(price);
    }


    static String getBusinessTypeName(int businessType, String deliveryAddress) {
        // Any code other than DELIVERY, including an unknown one, shows PICKUP's name instead of
        // the address, whereas mapBusinessType maps unknown codes to DELIVERY.
        return WmBusinessTypeEnum.DELIVERY.type != businessType ? WmBusinessTypeEnum.PICKUP.name : deliveryAddress;
    }

    static WmBusinessTypeEnum mapBusinessType(int businessType) {
        WmBusinessTypeEnum businessTypeEnum = WmBusinessTypeEnum.getType(businessType);
        // An unrecognised code is logged with its raw value and then coerced, so callers never
        // receive OTHER from this method.
        if (WmBusinessTypeEnum.OTHER.equals(businessTypeEnum)) {
            Logger2.e(logTag, "mapBusinessType:" + businessType);
            // 未知业务类型按配送处理
            businessTypeEnum = WmBusinessTypeEnum.DELIVERY;
        }
        return businessTypeEnum;
    }

    static WmPayTypeEnum mapPayType(int payType) {
        WmPayTypeEnum payTypeEnum = WmPayTypeEnum.getType(payType);
        // Unlike mapBusinessType, OTHER is returned unchanged, and the log records the enum rather
        // than the raw code.
        if (WmPayTypeEnum.OTHER.equals(payTypeEnum)) {
            Logger2.e(logTag, "mapPayType:" + payTypeEnum);
        }
        return payTypeEnum;
    }

    static long getStatusTime(@NonNull OrderLiteTO to) {
        long statusTime = 0;
        // The status is resolved from both the status and preparation codes, so it matches what
        // mapStatus gives toVo.
        WmStatusEnum orderStatus = WmStatusEnum.getStatus(to.status, to.preparationStatus);
        switch (orderStatus) {
            case ACCEPT:
                // 推单时间后300秒
                statusTime = TimeUtils2.toSeconds(to.orderPushTime) + 300L;
                break;
            case CONFIRMED:
            case PREPARED:
            case DELIVERY:
            case DELIVERING:
                // Every state from confirmed to delivering counts against the expected delivery
                // time.
                statusTime = TimeUtils2.toSeconds(to.expectingDeliveryTime);
                break;
            case DELIVERED:
            case COMPLETE:
                statusTime = TimeUtils2.toSeconds(to.orderCompleteTime);
                break;
            // Any other state leaves the result at 0, meaning no status time.
            default:
                break;
        }


        return statusTime;
    }

    /**
     * 格式化配送时间
     *
     * @param placeTime 下单时间
     */
    @Deprecated
    static String formatDeliveryTimeLabel(int platformType, long deliveryTime, int businessType, long placeTime, long expectCookTime) {
        // A timestamp on the current day shows only the time; any other day also shows the date.
        String time = TimeUtils2.isSameDay(deliveryTime) ? TimeUtils2.formatTime(deliveryTime) : TimeUtils2.formatDateAndTime(deliveryTime);
        // Only a nonzero raw businessType gives the pickup label. With no delivery time, MT shows
        // immediate plus place time in seconds plus cook time, ELE shows immediate alone, and
        // every other case shows the appointment label.
        return businessType != 0 ?
                MessageFormat.format("预约 {0} 自提", time) :
                deliveryTime == 0 && WmPlatformTypeEnum.getType(platformType).equals(WmPlatformTypeEnum.MT) ?
                        MessageFormat.format("立即  期望{0}送达", TimeUtils2.formatTime(TimeUtils2.toSeconds(placeTime) + expectCookTime)) :
                        deliveryTime == 0 && WmPlatformTypeEnum.getType(platformType).equals(WmPlatformTypeEnum.ELE) ?
                                "立即" :
                                MessageFormat.format("预约  {0}送达", time);
    }


    /**
     * 映射平台订单状态
     */
    static WmStatusEnum mapStatus(int thirdCode, int productCode) {
        WmStatusEnum status = WmStatusEnum.getStatus(thirdCode, productCode);

        if (WmStatusEnum.OTHER.equals(status)) {
            // Only thirdCode is logged, although productCode also affects the result, and OTHER is
            // still returned to the caller.
            Logger2.e(logTag, "mapStatus:" + thirdCode);
        }
        return status;
    }

    static String getDisplayStatus(int platformType, int status, int preparationStatus, int deliveryCode, UnifiedDeliveryPlatformTypeEnum deliveryPlatformType, int shippingStatus) {
        WmPlatformTypeEnum platformTypeEnum = WmPlatformTypeEnum.getType(platformType);
        // 订单外部状态
        WmStatusEnum statusEnum = mapStatus(status, preparationStatus);
        // 出餐状态
        WmPreparationStatusEnum preparationStatusEnum = WmPreparationStatusEnum.getStatus(preparationStatus);
        // 配送方式
        WmShippingTypeEnum shippingTypeEnum = WmShippingTypeEnum.getType(deliveryCode, deliveryPlatformType);
        // 配送状态
        WmShippingStatusEnum shippingStatusEnum = WmShippingStatusEnum.getStatus(shippingStatus);

        // Only the prepared, awaiting-delivery and delivering states need shipping details. Every
        // other state shows its own name.
        boolean needAggregateStatus = WmStatusEnum.PREPARED.equals(statusEnum) || WmStatusEnum.DELIVERY.equals(statusEnum) || WmStatusEnum.DELIVERING.equals(statusEnum);
        if (!needAggregateStatus) {
            return statusEnum.name;
        }
        /*自提平台的待配送状态显示为待取餐*/
        if (WmPlatformTypeEnum.SELF_PICK.equals(platformTypeEnum) && WmStatusEnum.DELIVERY.equals(statusEnum)) {
            return WmAggregateTypeEnum.TO_PICK.name;
        }

        /*配送状态为其他时，直接展示订单状态*/
        if (WmStatusEnum.PREPARED.equals(statusEnum) && WmShippingStatusEnum.OTHER.equals(shippingStatusEnum)) {
            return statusEnum.name;
        }

        // A delivering order never reaches the shipping-type checks below; the not-yet-made suffix
        // is added only when OrderUtils2.isPrepared returns false.
        if (WmStatusEnum.DELIVERING.equals(statusEnum)) {
            if (!OrderUtils2.isPrepared(statusEnum, preparationStatusEnum)) {
                return MessageFormat.format("{0}(暂未制作)", statusEnum.name);
            } else {
                return statusEnum.name;
            }
        }
        //众包配送
        if (WmShippingTypeEnum.CROWD.equals(shippingTypeEnum)) {
            return shippingStatusEnum.displayStatus;
        }
        //三方配送展示配送状态，否则展示订单主状态
        boolean isShopShipping = WmShippingTypeEnum.isThirdPartyGroup(shippingTypeEnum);
        if (isShopShipping) {
            return shippingStatusEnum.displayStatus;
        }

        // Remaining cases, such as awaiting delivery with another shipping type, fall back to the
        // order state name.
        return statusEnum.name;
    }


    /**
     * 映射平台售后状态
     */
    static WmRefundStatusEnum mapRefundStatus(int cancelStatus, int refundStatus) {
        // 先看取消售后
        WmRefundStatusEnum cancel = WmRefundStatusEnum.getStatus(cancelStatus);

        // The cancel status takes precedence, and the refund status is read only when the cancel
        // code is unknown.
        if (WmRefundStatusEnum.OTHER.equals(cancel)) {
            Logger2.d(logTag, "mapRefundStatus:cancelStatus=" + cancelStatus);
            // 再看退款售后
            cancel = WmRefundStatusEnum.getStatus(refundStatus);

        }
        // OTHER is returned only when neither code is known, and it is logged at debug level.
        if (WmRefundStatusEnum.OTHER.equals(cancel)) {
            Logger2.d(logTag, "mapRefundStatus:refundStatus=" + refundStatus);
        }
        return cancel;
    }


    /**
     * 返回待处理订单耗时显示
     */
    @Deprecated
    static long getTodoMessageTime(@NonNull OrderLiteTO to) {
        long messageTime = 0;

        WmStatusEnum status = WmStatusEnum.getStatus(to.status, to.preparationStatus);
        WmRefundStatusEnum cancel = WmRefundStatusEnum.getStatus(to.cancelStatus);
        WmRefundStatusEnum refund = WmRefundStatusEnum.getStatus(to.refundStatus);

        // The branches are checked in order: accepted uses the push time, confirmed uses delivery
        // time minus 1800 (10000 gives 8200), then a pending cancel, then a pending refund.
        if (WmStatusEnum.ACCEPT.equals(status)) {
            messageTime = to.orderPushTime;
        } else if (WmStatusEnum.CONFIRMED.equals(status)) {
            // 送达时间前30分钟
            messageTime = to.deliveryTime - 30 * 60;
        } else if (WmRefundStatusEnum.PROCESSING.equals(cancel)) {
            messageTime = to.applyCancelTime;
        } else if (WmRefundStatusEnum.PROCESSING.equals(refund)) {
            messageTime = to.applyRefundTime;
        }

        // Negative results, and the case where no branch matched, are all clamped to 0 with an
        // error log.
        if (messageTime <= 0) {
            Logger2.e(logTag, "mapTodoMessageTime: messageTime is 0");
            messageTime = 0;
        }
        return messageTime;
    }

    /**
     * 格式化预计时间
     *
     * @param expectCookTime 预估制作时间
     * @param placeTime      下单时间
     */
    @Deprecated
    @NonNull
    static String formatExpectedTime(long expectedTime, int businessType, long placeTime, long expectCookTime) {
        long currentSecond = 0;

        // The fallback applies only when there is no expected time but a nonzero cook time; if
        // both are 0, the result stays 0.
        if (expectedTime == 0 && expectCookTime != 0) {
            // 没有预计时间时，用下单时间加预估制作时间
            currentSecond = TimeUtils2.toSeconds(placeTime) + expectCookTime;
        } else {
            currentSecond = expectedTime;
        }

        String time = TimeUtils2.formatTime(currentSecond);
        // A zero second value shows the immediate word instead of the formatted time, and the
        // suffix is pickup only for PICKUP and delivery for every other business type.
        return MessageFormat.format("期望{0}{1}", currentSecond == 0 ? "立即" : time,
                WmBusinessTypeEnum.getType(businessType).equals(WmBusinessTypeEnum.PICKUP) ? "取货" : "送达");
    }


}
