/*
 * Turns a server-side OrderDetailTO into the OrderVO2 shown on the order detail page. toOrderVO
 * gives the same OrderDetailTO to one static nested mapper per page section: order info, dishes,
 * delivery, fees, cancellation, refund, reverse refund and route params. Each mapper only reads
 * the input and returns its section, mostly as ready-to-display Chinese label strings built with
 * MessageFormat. The mappers share no mutable state apart from the LOG_TAG constant, so they can
 * run in any order. The only step that depends on other sections is the abort-type patch in
 * toOrderVO, which runs after the whole VO is built. Some sections call across mappers; for
 * example, CancelMapper reuses OrderInfoMapper.buildCancelTime and RefundMapper.buildRefundDishes.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.waimai.sdk.util.TimeUtils2;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedDeliveryPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderAppointmentTypeEnum;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.result.OrderDetailTO;
import com.sankuai.ng.waimai.sdk.constant.WmAbortTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmBusinessTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmChargeModeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDishItemShowTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDishTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmInvoiceSourceEnum;
import com.sankuai.ng.waimai.sdk.constant.WmInvoiceTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPayTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.order.item.UnifiedWmOrderItemTypeEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情 Mapper
 * <p>
 * 按订单详情各区域拆分为独立 Mapper。
 * <p>
 * 本类只作为构造详情 VO {@link OrderVO2} 的入口：{@link #toOrderVO} 将订单详情实体转换为详情 VO。
 * 各区域 Mapper（{@link OrderInfoMapper} / {@link FeeMapper} / {@link ShippingMapper}
 * / {@link DishMapper} / {@link CancelMapper} / {@link RefundMapper} 等）作为静态内部类。
 * </p>
 */
public final class OrderDetailMapper {

    /**
     * Debug log tag shared by every nested mapper below, so all detail-mapping logs can be
     * filtered together.
     */
    private static final String LOG_TAG = "WM_LOG_DetailMapper";

    /**
     * Throwing here, rather than leaving an empty private constructor, also stops instantiation
     * through reflection; the class is only a holder for static methods.
     */
    private OrderDetailMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    /**
     * Builds every section from the same input and then derives the body's abort type from the
     * finished refund and cancel sections. The input must be non-null, and FeeMapper also
     * dereferences its poiReceiveDetail without a check.
     */
    @NonNull
    public static OrderVO2 toOrderVO(@NonNull OrderDetailTO orderDetail) {
        // The section builders only read orderDetail and do not see each other's output, so their
        // order in this chain does not matter. The button section is always an empty builder
        // result, and the params map uses the platform type mapped from waimaiType.
        OrderVO2 orderVO2 = OrderVO2.builder()
                .orderInfo(OrderInfoMapper.buildOrderInfo(orderDetail))
                .goodsInfo(DishMapper.buildDishInfo(orderDetail))
                .deliveryInfo(ShippingMapper.buildShippingInfo(orderDetail))
                .moneyInfo(FeeMapper.buildFeeInfo(orderDetail))
                .buttonInfo(OrderVO2.ButtonInfo.builder().build())
                .cancelInfo(CancelMapper.buildCancelInfo(orderDetail))
                .refundInfo(RefundMapper.buildRefundInfo(orderDetail))
                .params(ParamMapBuilder.buildParams(orderDetail.wmViewOrderId,
                        UnifiedWmOrderAppointmentTypeEnum.getType(orderDetail.appointmentType),
                        WmPlatformTypeEnum.convert(OrderLiteMapper.mapPlatformType(orderDetail.waimaiType))))
                .reverseRefund(ReverseRefundMapper.buildReverseRefund(orderDetail))
                .build();
        // Runs after build() because it reads the refundInfo and cancelInfo sections, which may be
        // null when their status maps to OTHER. A processing refund wins over a processing
        // cancellation: if both are PROCESSING, the abort type becomes REFUNDING and the cancel
        // branch is never checked.
        if (orderVO2.refundInfo != null && WmRefundStatusEnum.PROCESSING.equals(orderVO2.refundInfo.status)) {
            // Only fills an abort type that is still null, so a value already set on the body is
            // never overwritten here.
            if (orderVO2.body.abortType == null) {
                orderVO2.body.abortType = WmAbortTypeEnum.REFUNDING;
            }
        } else if (orderVO2.cancelInfo != null && WmRefundStatusEnum.PROCESSING.equals(orderVO2.cancelInfo.status)) {
            if (orderVO2.body.abortType == null) {
                orderVO2.body.abortType = WmAbortTypeEnum.CANCELLATION;
            }
        }
        return orderVO2;
    }

    /**
     * Builds the small parameter map attached to the VO. The public key constants let readers of
     * the map look values up by the same names.
     */
    public static class ParamMapBuilder {

        public static final String PLATFORM_ORDER_ID_KEY = "wmPlatformOrderId";
        public static final String APPOINTMENT_TYPE_KEY = "appointmentType";
        public static final String PLATFORM_TYPE_KEY = "platformType";

        /**
         * Returns a new mutable HashMap on every call with exactly three keys. Null arguments are
         * still stored: the order id may be null, and a null appointment type is replaced by the
         * DEFAULT code.
         */
        public static Map<String, Object> buildParams(String wmPlatformOrderId, UnifiedWmOrderAppointmentTypeEnum appointmentType, UnifiedWmPlatformTypeEnum platformType){
            // With HashMap's default load factor of 0.75, a requested capacity of 3 rounds up to a
            // table of 4 with a resize threshold of 3, so the three puts below never trigger a
            // rehash.
            Map<String, Object> params = new HashMap<>(3); // 初始容量设为3
            params.put(PLATFORM_ORDER_ID_KEY, wmPlatformOrderId);
            // Stores the enum's code, not the enum itself. For example, a null appointmentType is
            // written as UnifiedWmOrderAppointmentTypeEnum.DEFAULT.getCode().
            params.put(APPOINTMENT_TYPE_KEY,
                    appointmentType != null ? appointmentType.getCode() : UnifiedWmOrderAppointmentTypeEnum.DEFAULT.getCode());
            // Unlike the appointment type, the platform type is stored as the enum object itself,
            // and it is put even when it is null.
            params.put(PLATFORM_TYPE_KEY, platformType);
            return params;
        }
    }

    /**
     * 退款信息 Mapper（{@code refundInfo} 区域）
     */
    static final class RefundMapper {

        /**
         * Static-only helper. The throwing constructor blocks instances, including reflective
         * ones.
         */
        private RefundMapper() {
            throw new UnsupportedOperationException("u can't instance me");
        }

        /**
         * 构造退款信息
         *
         * @param orderDetail 服务端原始订单详情
         * @return 退款信息，未知状态返回 {@code null}
         */
        @Nullable
        public static OrderVO2.RefundInfo buildRefundInfo(@NonNull OrderDetailTO orderDetail) {
            // The raw int is mapped first, then possibly promoted below. Every later builder in
            // this method receives the promoted status, not the raw one.
            WmRefundStatusEnum refundStatus = WmRefundStatusEnum.getStatus(orderDetail.refundStatus);
            // 如果状态为 OTHER 且订单退款时间不为 0，则将状态修改为 CONFIRMED
            if (WmRefundStatusEnum.OTHER.equals(refundStatus)
                    && orderDetail.orderRefundTime != 0L) {
                // Example: an unmapped raw status with orderRefundTime 1000 becomes CONFIRMED, so
                // the refund block is shown with a refund time. The same status with
                // orderRefundTime 0 stays OTHER, and the method returns null.
                refundStatus = WmRefundStatusEnum.CONFIRMED;
            }
            if (WmRefundStatusEnum.OTHER.equals(refundStatus)) {
                // A null refund section is what toOrderVO checks before deciding the abort type,
                // so returning null here also rules out REFUNDING.
                return null;
            }
            // refundDishes and lastRefundDishes go through the same row builder and differ only in
            // their source lists, refundDetails versus lastRefundDetails. The reason text is
            // passed through unformatted.
            return OrderVO2.RefundInfo.builder()
                    .status(refundStatus)
                    .refundType(WmRefundTypeEnum.getType(orderDetail.refundType))
                    .refundSummary(buildRefundSummary(orderDetail.refundType, orderDetail.refundDishCount, orderDetail.refundPrice))
                    .applyRefundTime(buildApplyRefundTime(orderDetail.applyRefundTime, orderDetail.orderRefundTime))
                    .refundTime(buildRefundTime(refundStatus, orderDetail.orderRefundTime))
                    .refundAmount(buildRefundAmount(orderDetail.refundPrice))
                    .refundMethod(buildRefundMethod(refundStatus, orderDetail.refundPath))
                    .refundStatusText(buildRefundStatus(refundStatus))
                    .refundReason(orderDetail.refundReason)
                    .refundDishes(buildRefundDishes(orderDetail.waimaiType, orderDetail.refundDetails))
                    .lastRefundDishes(buildRefundDishes(orderDetail.waimaiType, orderDetail.lastRefundDetails))
                    .build();
        }

        /**
         * 构造退款摘要
         * <p>全额退款时不展示；其余显示菜品摘要（份数与合计金额）</p>
         *
         * @param refundType     退款类型
         * @param refundDishCount 退款菜品份数
         * @param refundPrice    退款金额
         * @return 退款摘要文案，全额退款返回 {@code null}
         */
        @Nullable
        static String buildRefundSummary(int refundType, int refundDishCount, long refundPrice) {
            // Any type other than FULL, including types that getType cannot map, gets a summary.
            // Example: a partial refund with 2 dishes and refundPrice 1500 produces the "共 2 项，合计
            // … 元" text through DishMapper.buildDishSummary.
            if (WmRefundTypeEnum.FULL.equals(WmRefundTypeEnum.getType(refundType))) {
                return null;
            }
            // The count is converted to a String first, so MessageFormat inserts it as-is rather
            // than applying locale number grouping.
            return DishMapper.buildDishSummary(String.valueOf(refundDishCount), refundPrice);
        }

        /**
         * 构造申请退款时间文案
         * <p>优先 {@code applyRefundTime}，兜底取 {@code orderRefundTime}</p>
         *
         * @param applyRefundTime 申请退款时间
         * @param orderRefundTime 订单退款时间
         * @return 申请退款时间文案
         */
        @NonNull
        static String buildApplyRefundTime(long applyRefundTime, long orderRefundTime) {
            // Zero is the sentinel for "not set". Example: applyRefundTime 0 and orderRefundTime
            // 800 format 800. When both are 0, the value 0 is still passed to the formatter,
            // because this label is never suppressed.
            long timestamp = applyRefundTime != 0L ? applyRefundTime : orderRefundTime;
            return MessageFormat.format("申请退款时间：{0}", TimeUtils2.formatTimestampSeconds(timestamp));
        }

        /**
         * 构造退款时间文案
         * <p>仅 {@code orderRefundTime != 0} 且 {@code refundStatus = CONFIRMED} 时返回</p>
         *
         * @param refundStatus    退款状态
         * @param orderRefundTime 订单退款时间
         * @return 退款时间文案，无法展示返回 {@code null}
         */
        @Nullable
        static String buildRefundTime(WmRefundStatusEnum refundStatus, long orderRefundTime) {
            // Receives the status after buildRefundInfo's promotion, so an unmapped status that
            // carries a refund time still shows its time here. Any non-CONFIRMED status, such as
            // PROCESSING, logs and returns null.
            if (orderRefundTime == 0L || !WmRefundStatusEnum.CONFIRMED.equals(refundStatus)) {
                Logger2.d(LOG_TAG, "mapDisplayRefundTime: refundStatus=" + refundStatus + ",orderRefundTime=" + orderRefundTime);
                return null;
            }
            return MessageFormat.format("退款时间：{0}", TimeUtils2.formatTimestampSeconds(orderRefundTime));
        }

        /**
         * 构造退款金额文案
         *
         * @param refundPrice 退款金额
         * @return 退款金额文案
         */
        @NonNull
        static String buildRefundAmount(long refundPrice) {
            // Always produces a label, even for a refundPrice of 0, unlike the zero-suppressed fee
            // labels in FeeMapper.
            return MessageFormat.format("退款金额：{0}", MoneyUtils.formatMoney(refundPrice));
        }

        /**
         * 构造退款状态文案
         *
         * @param refundStatus 退款状态
         * @return 退款状态文案
         */
        @NonNull
        static String buildRefundStatus(@NonNull WmRefundStatusEnum refundStatus) {
            // Shows the enum's display name field, not the constant name. The status must be
            // non-null, which buildRefundInfo guarantees because it returns before this call when
            // the status is OTHER.
            return MessageFormat.format("退款状态：{0}", refundStatus.name);
        }

        /**
         * 构造退款方式文案
         * <p>仅 {@code refundPath} 非空且 {@code refundStatus = CONFIRMED} 时返回</p>
         *
         * @param refundStatus 退款状态
         * @param refundPath   退款方式原始值
         * @return 退款方式文案，无法展示返回 {@code null}
         */
        @Nullable
        static String buildRefundMethod(WmRefundStatusEnum refundStatus, String refundPath) {
            // Both conditions are required. A path present on a PROCESSING refund is hidden, and a
            // CONFIRMED refund with an empty path shows no method line.
            if (!StringUtils2.isEmpty(refundPath) && WmRefundStatusEnum.CONFIRMED.equals(refundStatus)) {
                return MessageFormat.format("退款方式：{0}", refundPath);
            }
            return null;
        }

        /**
         * 构造退款菜品列表
         * <p>退款信息块内的菜品行，{@code itemType = REFUND}</p>
         *
         * @param waimaiType    外卖平台类型
         * @param refundDetails 退款详情列表
         * @return 退款菜品列表
         */
        @NonNull
        public static List<OrderVO2.OrderDetailBody.GoodsItem2> buildRefundDishes(int waimaiType,
                                                                         @NonNull List<OrderDetailTO.RefundDetailTO> refundDetails) {
            // Guards null as well as empty despite the annotation. The returned
            // Collections.emptyList() is immutable, so callers must not add rows to it.
            if (CollectionUtils2.isEmpty(refundDetails)) {
                Logger2.d(LOG_TAG, "mapDishes: refundDetails is empty");
                return Collections.emptyList();
            }

            // One output row per refund detail, in input order, sized up front so the list does
            // not grow.
            List<OrderVO2.OrderDetailBody.GoodsItem2> dishes = new ArrayList<>(refundDetails.size());
            for (OrderDetailTO.RefundDetailTO refundDetail : refundDetails) {
                // Each row is a plain REFUND/NORMAL row. The same quantity text is used for both
                // the quantity and refundQuantity fields, and the badge is fixed at (0, 0).
                dishes.add(OrderVO2.OrderDetailBody.GoodsItem2.builder()
                        .itemType(WmDishItemShowTypeEnum.REFUND)
                        .dishType(WmDishTypeEnum.NORMAL)
                        .id(refundDetail.platformSku != null ? refundDetail.platformSku : "")
                        .platformSku(refundDetail.platformSku != null ? refundDetail.platformSku : "")
                        .name(DishMapper.buildDishName(waimaiType,
                                refundDetail.dishNameV2,
                                specOf(refundDetail.dish),
                                foodPropertyOf(refundDetail.dish)))
                        .quantity(DishMapper.buildQuantityText(String.valueOf(refundDetail.quantity)))
                        .refundQuantity(DishMapper.buildQuantityText(String.valueOf(refundDetail.quantity)))
                        .refundPrice(MoneyUtils.formatMoney(refundDetail.refundPrice))
                        .unit(refundDetail.dish == null ? null : refundDetail.dish.unit)
                        .refundBadge(Pair.create(0, 0))
                        .build());
            }
            return dishes;
        }

        /**
         * Lets refund details whose dish is null still build a name with no spec suffix, instead
         * of failing on the field access.
         */
        @Nullable
        private static String specOf(@Nullable OrderDetailTO.FoodTO food) {
            return food == null ? null : food.spec;
        }

        /**
         * Null-tolerant counterpart of specOf for the taste/property suffix.
         */
        @Nullable
        private static String foodPropertyOf(@Nullable OrderDetailTO.FoodTO food) {
            return food == null ? null : food.foodProperty;
        }
    }

    /**
     * 取消信息 Mapper（{@code cancelInfo} 区域）
     */
    static final class CancelMapper {

        /**
         * Static-only helper; instantiation always throws.
         */
        private CancelMapper() {
            throw new UnsupportedOperationException("u can't instance me");
        }

        /**
         * 构造取消信息
         *
         * @param orderDetail 服务端原始订单详情
         * @return 取消信息，无法展示返回 {@code null}
         */
        @Nullable
        public static OrderVO2.CancelInfo buildCancelInfo(@NonNull OrderDetailTO orderDetail) {
            // Cancel status reuses the refund status enum, so the same OTHER / PROCESSING /
            // CONFIRMED / REJECTED / ARBITRATING values apply here.
            WmRefundStatusEnum cancelStatus = WmRefundStatusEnum.getStatus(orderDetail.cancelStatus);
            // Calling equals on this result below requires WmStatusEnum.getStatus to return a
            // non-null value for every input pair.
            WmStatusEnum wmStatus = WmStatusEnum.getStatus(orderDetail.status, orderDetail.preparationStatus);
            // 如果订单已取消、状态为 OTHER 且订单取消时间不为 0，则将状态修改为 CONFIRMED
            if (wmStatus.equals(WmStatusEnum.CANCEL)
                    && WmRefundStatusEnum.OTHER.equals(cancelStatus)
                    && orderDetail.orderCancelTime != 0L) {
                // Unlike the refund promotion, this also requires the order itself to be CANCEL.
                // For example, an unmapped cancel status with orderCancelTime 500 on an order that
                // is not cancelled stays OTHER, and the section is dropped.
                cancelStatus = WmRefundStatusEnum.CONFIRMED;
            }
            if (WmRefundStatusEnum.OTHER.equals(cancelStatus)) {
                // Returning null here means toOrderVO cannot set CANCELLATION, and
                // buildOperateTime never sees OTHER from this path.
                return null;
            }

            // The cancel time label comes from OrderInfoMapper, so it follows that method's
            // full-refund rule and its CANCEL-only check. The dish rows reuse the refund row
            // builder on lastRefundDetails.
            return OrderVO2.CancelInfo.builder()
                    .status(cancelStatus)
                    .cancelerName(CancelMapper.blankToNull(orderDetail.cancelerName))
                    .cancelTime(OrderInfoMapper.buildCancelTime(orderDetail))
                    .cancelReason(orderDetail.cancelReason)
                    .operateTime(buildOperateTime(cancelStatus, orderDetail))
                    .operateResult(buildOperateResult(cancelStatus))
                    .refundDishes(RefundMapper.buildRefundDishes(orderDetail.waimaiType, orderDetail.lastRefundDetails))
                    .build();
        }

        /**
         * Turns an empty name into null so the view can hide the field; a non-empty value is
         * returned unchanged.
         */
        @Nullable
        static String blankToNull(String value) {
            return StringUtils2.isEmpty(value) ? null : value;
        }

        /**
         * 构造处理时间文案
         * <p>不同状态取不同时间字段：<br>
         *   {@code PROCESSING}取{@code applyCancelTime}；<br>
         *   {@code CONFIRMED}取{@code max(agreeCancelTime, agreeArbitratingCancelTime, orderCancelTime)}；<br>
         *   {@code REJECTED}取{@code max(rejectCancelTime, rejectArbitratingCancelTime)}；<br>
         *   {@code ARBITRATING}取{@code applyArbitratingCancelTime}；<br>
         *   其他返回 {@code null}
         * </p>
         *
         * @param cancelStatus 取消状态
         * @param orderDetail  服务端原始订单详情
         * @return 处理时间文案，无法展示返回 {@code null}
         */
        @Nullable
        static String buildOperateTime(WmRefundStatusEnum cancelStatus, @NonNull OrderDetailTO orderDetail) {
            // The time field is chosen by status, and 0 in any source means "not set", which is
            // why max() is used to pick whichever candidate is filled.
            long operateTime;
            if (WmRefundStatusEnum.PROCESSING.equals(cancelStatus)) {
                operateTime = orderDetail.applyCancelTime;
            } else if (WmRefundStatusEnum.CONFIRMED.equals(cancelStatus)) {
                // Example for CONFIRMED: agreeCancelTime 100, agreeArbitratingCancelTime 0 and
                // orderCancelTime 150 give max(100, 0) = 100, then max(150, 100) = 150.
                operateTime = Math.max(orderDetail.agreeCancelTime, orderDetail.agreeArbitratingCancelTime);
                operateTime = Math.max(orderDetail.orderCancelTime, operateTime);
            } else if (WmRefundStatusEnum.REJECTED.equals(cancelStatus)) {
                // A rejection may come directly or after arbitration; the later non-zero time is
                // shown. For example, 0 and 220 give 220.
                operateTime = Math.max(orderDetail.rejectCancelTime, orderDetail.rejectArbitratingCancelTime);
            } else if (WmRefundStatusEnum.ARBITRATING.equals(cancelStatus)) {
                operateTime = orderDetail.applyArbitratingCancelTime;
            } else {
                // Statuses not listed, such as OTHER, fall back to 0 and therefore produce no
                // label.
                operateTime = 0L;
            }
            // A status whose time field was never filled also lands here. For example, a
            // PROCESSING status with applyCancelTime 0 returns null rather than formatting 0.
            if (operateTime == 0L) {
                Logger2.d(LOG_TAG, "mapDisplayOperateTime: operateTime=0");
                return null;
            }
            return MessageFormat.format("处理时间：{0}", TimeUtils2.formatTimestampSeconds(operateTime));
        }

        /**
         * 构造处理结果文案
         *
         * @param cancelStatus 取消状态
         * @return 处理结果文案
         */
        @NonNull
        static String buildOperateResult(@NonNull WmRefundStatusEnum cancelStatus) {
            // Shows the status enum's display name. The status must be non-null, which
            // buildCancelInfo guarantees.
            return MessageFormat.format("处理结果：{0}", cancelStatus.name);
        }
    }


    /**
     * 费用信息 Mapper（{@code moneyInfo} 区域）
     */
    static final class FeeMapper {

        /**
         * Static-only helper; instantiation always throws.
         */
        private FeeMapper() {
            throw new UnsupportedOperationException("u can't instance me");
        }

        /**
         * 构造费用信息
         * <p>
         * 履约服务费及各分项收费仅在 {@code chargeMode = MT_20} 时展示
         * </p>
         *
         * @param orderDetail 服务端原始订单详情
         * @return 费用信息
         */
        @NonNull
        public static OrderVO2.FeeInfo buildFeeInfo(@NonNull OrderDetailTO orderDetail) {
            // Dereferences poiReceiveDetail without a check, so the input must carry a non-null
            // poiReceiveDetail or this section throws a NullPointerException.
            WmChargeModeEnum chargeMode = WmChargeModeEnum.getMode(orderDetail.poiReceiveDetail.chargeMode);
            // Two display rules are mixed here. Labels without a charge mode are hidden when their
            // amount is 0, while the MT_20-only labels are hidden for every other mode but are
            // shown under MT_20 even when the amount is 0.
            return OrderVO2.FeeInfo.builder()
                    .customerPaid(buildCustomerPaid(orderDetail.totalPrice))
                    .shippingFee(buildShippingFee(orderDetail.shippingFee))
                    .serviceFee(buildServiceFee(chargeMode, orderDetail.poiReceiveDetail.serviceFee))
                    .performanceServiceFee(buildAppointmentServiceFee(chargeMode, orderDetail.poiReceiveDetail.performanceServiceFee))
                    .slaFee(buildTimeSlotFee(chargeMode, orderDetail.poiReceiveDetail.slaFee))
                    .priceFee(buildPriceFee(chargeMode, orderDetail.poiReceiveDetail.priceFee))
                    .distanceFee(buildDistanceFee(chargeMode, orderDetail.poiReceiveDetail.distanceFee))
                    .technicalServiceFee(buildTechServiceFee(chargeMode, orderDetail.poiReceiveDetail.technicalServiceFee))
                    .campaignFee(buildCampaignFee(orderDetail.poiReceiveDetail.campaignFee))
                    .packageFee(buildPackageFee(orderDetail.packageFee))
                    .dishTotalPrice(buildDishTotal(orderDetail.dishTotalPrice))
                    .expectedIncome(buildExpectedIncome(orderDetail.poiReceiveDetail.receivable))
                    .orderAmount(buildOrderAmount(orderDetail.originalPrice))
                    .build();
        }

        @Nullable
        static String buildCustomerPaid(long totalPrice) {
            // Example: a totalPrice of 0 returns null, and 2350 returns "顾客实付：" followed by
            // MoneyUtils.formatMoney(2350).
            return totalPrice == 0L ? null : MessageFormat.format("顾客实付：{0}", MoneyUtils.formatMoney(totalPrice));
        }

        @Nullable
        static String buildShippingFee(long shippingFee) {
            return shippingFee == 0L ? null : MessageFormat.format("配送费：{0}", MoneyUtils.formatMoney(shippingFee));
        }

        /**
         * The zero check comes before the mode check, so a zero service fee is hidden in every
         * mode, including MT_20.
         */
        @Nullable
        static String buildServiceFee(WmChargeModeEnum chargeMode, long serviceFee) {
            if (serviceFee == 0L) {
                return null;
            }
            // Under MT_20 this line is labelled as a total, because the itemized MT_20 fee lines
            // are shown alongside it; other modes get the plain label.
            String pattern = WmChargeModeEnum.MT_20.equals(chargeMode) ? "服务费合计：{0}" : "服务费：{0}";
            return MessageFormat.format(pattern, MoneyUtils.formatMoney(serviceFee));
        }

        @Nullable
        static String buildAppointmentServiceFee(WmChargeModeEnum chargeMode,
                                                 long performanceServiceFee) {
            // No zero check follows. Under MT_20 a performanceServiceFee of 0 still produces a
            // label with formatMoney(0), while any other mode returns null whatever the amount.
            if (!WmChargeModeEnum.MT_20.equals(chargeMode)) {
                return null;
            }
            return MessageFormat.format("履约服务费：{0}", MoneyUtils.formatMoney(performanceServiceFee));
        }

        @Nullable
        static String buildTimeSlotFee(WmChargeModeEnum chargeMode, long slaFee) {
            // Same MT_20-only rule as the performance service fee: the mode decides visibility,
            // not the amount.
            if (!WmChargeModeEnum.MT_20.equals(chargeMode)) {
                return null;
            }
            return MessageFormat.format("时段增值收费：{0}", MoneyUtils.formatMoney(slaFee));
        }

        @Nullable
        static String buildPriceFee(WmChargeModeEnum chargeMode, long priceFee) {
            // MT_20-only itemized line; shown under MT_20 even at 0.
            if (!WmChargeModeEnum.MT_20.equals(chargeMode)) {
                return null;
            }
            return MessageFormat.format("价格收费：{0}", MoneyUtils.formatMoney(priceFee));
        }

        @Nullable
        static String buildDistanceFee(WmChargeModeEnum chargeMode, long distanceFee) {
            // MT_20-only itemized line; shown under MT_20 even at 0.
            if (!WmChargeModeEnum.MT_20.equals(chargeMode)) {
                return null;
            }
            return MessageFormat.format("距离收费：{0}", MoneyUtils.formatMoney(distanceFee));
        }

        @Nullable
        static String buildTechServiceFee(WmChargeModeEnum chargeMode, long technicalServiceFee) {
            // MT_20-only itemized line; shown under MT_20 even at 0.
            if (!WmChargeModeEnum.MT_20.equals(chargeMode)) {
                return null;
            }
            return MessageFormat.format("技术服务费：{0}", MoneyUtils.formatMoney(technicalServiceFee));
        }

        @Nullable
        static String buildCampaignFee(long campaignFee) {
            // Shown in every charge mode, but only when non-zero.
            return campaignFee == 0L ? null : MessageFormat.format("商家活动支出：{0}", MoneyUtils.formatMoney(campaignFee));
        }

        @Nullable
        static String buildPackageFee(long packageFee) {
            return packageFee == 0L ? null : MessageFormat.format("餐盒费：{0}", MoneyUtils.formatMoney(packageFee));
        }

        @Nullable
        static String buildDishTotal(long dishTotalPrice) {
            return dishTotalPrice == 0L ? null : MessageFormat.format("菜品总价：{0}", MoneyUtils.formatMoney(dishTotalPrice));
        }

        @Nullable
        static String buildExpectedIncome(long receivable) {
            // Uses the receivable from poiReceiveDetail, not an amount computed from the other
            // fees here; a value of 0 hides the line.
            return receivable == 0L ? null : MessageFormat.format("本单预计收入：{0}", MoneyUtils.formatMoney(receivable));
        }

        @Nullable
        static String buildOrderAmount(long originalPrice) {
            // Uses originalPrice, whereas customerPaid uses totalPrice, so the two labels can
            // differ.
            return originalPrice == 0L ? null : MessageFormat.format("订单金额：{0}", MoneyUtils.formatMoney(originalPrice));
        }
    }

    /**
     * 配送信息 Mapper（{@code deliveryInfo} 区域）
     */
    static final class ShippingMapper {

        /**
         * Static-only helper; instantiation always throws.
         */
        private ShippingMapper() {
            throw new UnsupportedOperationException("u can't instance me");
        }

        /**
         * 构造配送信息
         * <p>
         * 配送类型按 {@code deliveryCode} / {@code deliveryPlatformType} 映射，
         * 配送方式优先取 {@code deliveryName}
         * </p>
         *
         * @param orderDetail 服务端原始订单详情
         * @return 配送信息
         */
        @NonNull
        public static OrderVO2.ShippingInfo buildShippingInfo(@NonNull OrderDetailTO orderDetail) {
            // Only the shipping type, rider fields and delivery method are derived here. The
            // recipient name, address, phone, favorites, first-order flag and raw ctime pass
            // through unchanged, and detailPage is always true for this mapper.
            return OrderVO2.ShippingInfo.builder()
                    .shippingType(mapShippingType(orderDetail.deliveryCode, orderDetail.deliveryPlatformType))
                    .shippingStatus(WmShippingStatusEnum.getStatus(orderDetail.shippingStatus))
                    .businessType(WmBusinessTypeEnum.getType(orderDetail.businessType))
                    .deliveryMethod(buildDeliveryMethod(orderDetail.deliveryName, orderDetail.deliveryCode, orderDetail.deliveryPlatformType))
                    .riderName(buildRiderName(orderDetail.dispatcherName))
                    .riderPhone(blankToNull(orderDetail.dispatcherMobile))
                    .riderTip(buildRiderTip(orderDetail.deliveryTip))
                    .recipientName(orderDetail.recipientName)
                    .recipientPhone(phoneOf(orderDetail.recipientPhone))
                    .recipientAddress(orderDetail.recipientAddress)
                    .favorites(orderDetail.favorites)
                    .poiFirstOrder(orderDetail.poiFirstOrder)
                    .detailPage(true)
                    .createTime(orderDetail.ctime)
                    .build();
        }

        /**
         * Shared by the shippingType field and the delivery-method fallback. When deliveryName is
         * empty, an unmapped code is therefore logged twice for one order.
         */
        static WmShippingTypeEnum mapShippingType(int deliveryCode, @Nullable UnifiedDeliveryPlatformTypeEnum deliveryPlatformType) {
            // The platform type may be null and is passed through as-is to
            // WmShippingTypeEnum.getType.
            WmShippingTypeEnum shippingType = WmShippingTypeEnum.getType(deliveryCode, deliveryPlatformType);
            if (WmShippingTypeEnum.OTHER.equals(shippingType)) {
                Logger2.d(LOG_TAG, "mapType:" + deliveryCode);
            }
            return shippingType;
        }

        @NonNull
        static String buildDeliveryMethod(String deliveryName,
                                          int deliveryCode,
                                          UnifiedDeliveryPlatformTypeEnum deliveryPlatformType) {
            // A non-empty deliveryName from the server wins. Otherwise the mapped type's display
            // name is shown, which for an unmapped code is the OTHER entry's name.
            String displayName = StringUtils2.isEmpty(deliveryName)
                    ? mapShippingType(deliveryCode, deliveryPlatformType).name
                    : deliveryName;
            return MessageFormat.format("配送方式：{0}", displayName);
        }

        @Nullable
        static String buildRiderName(String dispatcherName) {
            // An empty or null name hides the rider line instead of showing a bare label.
            return StringUtils2.isEmpty(dispatcherName)
                    ? null
                    : MessageFormat.format("骑手姓名：{0}", dispatcherName);
        }

        @Nullable
        static String blankToNull(String value) {
            // Same behaviour as CancelMapper.blankToNull: the empty string is normalised to null,
            // and any other value is returned unchanged.
            return StringUtils2.isEmpty(value) ? null : value;
        }

        @Nullable
        static String buildRiderTip(long deliveryTip) {
            // A tip of 0 means no tip and hides the line; any non-zero amount goes through
            // MoneyUtils.formatMoney.
            return deliveryTip == 0L
                    ? null
                    : MessageFormat.format("骑手小费：{0}", MoneyUtils.formatMoney(deliveryTip));
        }

        /**
         * Identity pass-through; the argument is returned unchanged.
         */
        @NonNull
        static String textOf(String value) {
            return value;
        }

        /**
         * Identity pass-through: the recipient phone reaches the view exactly as received,
         * including null or empty values.
         */
        static String phoneOf(String value) {
            return value;
        }
    }

    /**
     * 菜品信息 Mapper（{@code goodsInfo} 区域）
     */
    static final class DishMapper {

        /**
         * Static-only helper; instantiation always throws.
         */
        private DishMapper() {
            throw new UnsupportedOperationException("u can't instance me");
        }

        /**
         * 构造商品信息
         * <p>
         * 商品展示规则：
         * <ul>
         *   <li>{@code itemType = NORMAL}：菜品行，{@code dishType = NORMAL}</li>
         *   <li>{@code itemType = NORMAL, dishType = COMBO_ITEM}：套餐选项，无价格</li>
         * </ul>
         * </p>
         *
         * @param orderDetail 服务端原始订单详情
         * @return 商品信息
         */
        @NonNull
        public static OrderVO2.OrderDetailBody buildDishInfo(@NonNull OrderDetailTO orderDetail) {
            // The summary and the dish list come from different fields: the count and total from
            // the order-level totals, the rows from foods. Rows that are filtered out do not
            // change the summary count.
            return OrderVO2.OrderDetailBody.builder()
                    .dishTotalCount(orderDetail.dishTotalCount)
                    .dishSummary(buildDishSummary(String.valueOf(orderDetail.dishTotalCount), orderDetail.dishTotalPrice))
                    .dishes(buildDishes(orderDetail.waimaiType, orderDetail.foods))
                    .build();
        }

        /**
         * 构造菜品摘要文案
         *
         * @param dishTotalCount 菜品总份数
         * @param dishTotalPrice 菜品总价
         * @return 菜品摘要文案
         */
        @NonNull
        static String buildDishSummary(String dishTotalCount, long dishTotalPrice) {
            // The count is passed as a String so MessageFormat does not apply locale grouping, for
            // example to 1234. The total uses MoneyUtils.formatYuan, unlike the per-row prices,
            // which use formatMoney.
            return MessageFormat.format("共 {0} 项，合计 {1} 元", dishTotalCount, MoneyUtils.formatYuan(dishTotalPrice));
        }

        /**
         * 构造菜品列表
         * <ul>
         *     <li>{@code DishTypeEnum = NORMAL}：菜品行，带价格</li>
         *     <li>{@code DishTypeEnum = COMBO_ITEM}：套餐选项</li>
         * </ul>
         *
         * @param waimaiType 外卖平台类型
         * @param foods      菜品列表
         * @return 菜品列表
         */
        @NonNull
        static List<OrderVO2.OrderDetailBody.GoodsItem2> buildDishes(int waimaiType,
                                                                   @NonNull List<OrderDetailTO.FoodTO> foods) {
            // Null or empty foods produce the immutable empty list; the summary still uses
            // dishTotalCount.
            if (CollectionUtils2.isEmpty(foods)) {
                Logger2.d(LOG_TAG, "mapInfos: foods is empty");
                return Collections.emptyList();
            }

            // Rows come out in input order: each food's own row first, then its combo items.
            // Capacity is only a starting size, since combo items can add more rows.
            List<OrderVO2.OrderDetailBody.GoodsItem2> dishes = new ArrayList<>(foods.size());
            for (OrderDetailTO.FoodTO food : foods) {
                // 饿了么平台不单独展示小料行
                if (!WmPlatformTypeEnum.getType(waimaiType).equals(WmPlatformTypeEnum.ELE)
                        || UnifiedWmOrderItemTypeEnum.SIDE.getCode() != food.typeCode
                        && WmPlatformTypeEnum.getType(waimaiType).equals(WmPlatformTypeEnum.ELE)) {
                    // Because && binds tighter than ||, a food row is added unless the platform is
                    // ELE and the item's typeCode equals SIDE. Example: on ELE a SIDE item is
                    // skipped; on any other platform it is kept.
                    dishes.add(OrderVO2.OrderDetailBody.GoodsItem2.builder()
                            .itemType(WmDishItemShowTypeEnum.NORMAL)
                            .dishType(WmDishTypeEnum.NORMAL)
                            .id(food.platformSku)
                            .platformSku(food.platformSku)
                            .name(buildDishName(waimaiType, food.foodNameV2, food.spec, food.foodProperty))
                            .quantity(buildQuantityText(String.valueOf(food.quantity)))
                            .price(MoneyUtils.formatMoney(food.price))
                            .refundBadge(Pair.create(0, 0))
                            .sideItems(food.sideItems)
                            .typeCode(food.typeCode)
                            .build());
                }

                // 套餐选项
                if (CollectionUtils2.isEmpty(food.items)) {
                    continue;
                }
                for (OrderDetailTO.FoodTO.DishItemTO comboItem : food.items) {
                    // Combo rows borrow the parent's platformSku as their id, carry no price or
                    // platformSku, and fold the quantity into the name text.
                    dishes.add(OrderVO2.OrderDetailBody.GoodsItem2.builder()
                            .itemType(WmDishItemShowTypeEnum.NORMAL)
                            .dishType(WmDishTypeEnum.COMBO_ITEM)
                            .id(food.platformSku)
                            .name(buildComboItemName(waimaiType, comboItem.foodNameV2, comboItem.spec, comboItem.amountOnCombo))
                            .refundBadge(Pair.create(0, 0))
                            .build());
                }
            }
            return dishes;
        }

        /**
         * 构造菜品名称
         * <p>{@code spec} / {@code foodProperty} 非空时附加，合并为单行展示</p>
         *
         * @param waimaiType   外卖平台类型
         * @param dishName     菜品原始名称
         * @param spec         规格
         * @param foodProperty 口味 / 属性
         * @return 菜品名称
         */
        @NonNull
        static String buildDishName(int waimaiType,
                                    @NonNull String dishName,
                                    String spec,
                                    String foodProperty) {
            // new StringBuilder throws a NullPointerException for a null String, so dishName must
            // be non-null. The refund path passes dishNameV2 straight through, so the same
            // requirement applies there.
            StringBuilder result = new StringBuilder(dishName);
            // Example: "宫保鸡丁", spec "大份" and property "微辣" give "宫保鸡丁（大份）（微辣）", using full-width
            // parentheses. Empty parts add nothing.
            if (!StringUtils2.isEmpty(spec)) {
                result.append(MessageFormat.format("（{0}）", spec));
            }
            if (!StringUtils2.isEmpty(foodProperty)) {
                result.append((MessageFormat.format("（{0}）", foodProperty)));
            }
            return result.toString();
        }

        /**
         * 构造份数数量文案
         *
         * @param dishQuantity 菜品份数
         * @return 份数数量文案（{@code x{quantity}}）
         */
        @NonNull
        static String buildQuantityText(String dishQuantity) {
            // Example: "3" gives "x3". Callers pass a String so no grouping is applied.
            return MessageFormat.format("x{0}", dishQuantity);
        }

        /**
         * 构造套餐选项名称
         * <p>格式：{@code {foodNameV2}（{spec}）  x{quantity}}</p>
         *
         * @param waimaiType 外卖平台类型
         * @param foodNameV2 菜品名称
         * @param spec       规格
         * @param quantity   份数数量
         * @return 套餐选项名称
         */
        @NonNull
        static String buildComboItemName(int waimaiType, String foodNameV2, String spec, String quantity) {
            // As with buildDishName, foodNameV2 must be non-null for the StringBuilder
            // constructor.
            StringBuilder result = new StringBuilder(foodNameV2);
            // The quantity text is computed first but appended last, after the optional spec. The
            // two leading spaces separate it from the name, and 0.0 is the default given to
            // parseDouble.
            String quantityText = MessageFormat.format("  x{0}",
                    OrderListMapper.QuantityFormatter.formatQuantity(NumberUtils.parseDouble(quantity, 0.0)));
            if (!StringUtils2.isEmpty(spec)) {
                result.append(MessageFormat.format("（{0}）", spec));
            }
            // Example: "可乐", spec "中杯" and quantity "2" give "可乐（中杯）  x" followed by the
            // formatter's output for 2.0.
            return result.append(quantityText).toString();
        }
    }

    /**
     * 订单信息 Mapper（{@code orderInfo} 区域）
     */
    static final class OrderInfoMapper {

        /**
         * Static-only helper; instantiation always throws.
         */
        private OrderInfoMapper() {
            throw new UnsupportedOperationException("u can't instance me");
        }

        /**
         * 构造订单信息
         *
         * @param orderDetail 服务端原始订单详情
         * @return 订单级信息
         */
        @NonNull
        public static OrderVO2.OrderInfo buildOrderInfo(@NonNull OrderDetailTO orderDetail) {
            // Shares its platform, status and day-sequence mapping with OrderLiteMapper, so list
            // and detail views map these fields the same way. The cancel time here goes through
            // the same method that CancelMapper uses.
            return OrderVO2.OrderInfo.builder()
                    .daySeq(OrderLiteMapper.formatDaySeq(orderDetail.daySeq))
                    .platformType(OrderLiteMapper.mapPlatformType(orderDetail.waimaiType))
                    .status(OrderLiteMapper.mapStatus(orderDetail.status, orderDetail.preparationStatus))
                    .preparationStatus(WmPreparationStatusEnum.getStatus(orderDetail.preparationStatus))
                    .displayStatus(OrderLiteMapper.getDisplayStatus(orderDetail.waimaiType,
                            orderDetail.status,
                            orderDetail.preparationStatus,
                            orderDetail.deliveryCode,
                            orderDetail.deliveryPlatformType,
                            orderDetail.shippingStatus))
                    .selfPickTime(OrderDetailVoMapper.formatSelfPickTime(WmBusinessTypeEnum.getType(orderDetail.businessType),
                            UnifiedWmOrderAppointmentTypeEnum.getType(orderDetail.appointmentType),
                            orderDetail.expectingDeliveryTime,
                            OrderLiteMapper.mapPlatformType(orderDetail.waimaiType)))
                    .payAmount(buildPayAmount(orderDetail.totalPrice, orderDetail.payType))
                    .platformOrderId(orderDetail.wmViewOrderId)
                    .platformOrderNo(buildPlatformOrderNo(orderDetail.wmViewOrderId))
                    .orderId(orderDetail.orderId)
                    .cashierOrderNo(buildCashierOrderNo(orderDetail.orderId))
                    .orderTime(buildOrderTime(orderDetail.ctime))
                    .confirmName(buildConfirmName(orderDetail.confirmName))
                    .orderCompleteTime(orderDetail.orderCompleteTime)
                    .completeTime(buildCompleteTime(orderDetail.orderCompleteTime))
                    .cancelTime(buildCancelTime(orderDetail))
                    .caution(orderDetail.caution)
                    .invoiceTitle(buildInvoiceTitle(orderDetail.hasInvoiced, orderDetail.invoiceTitle, orderDetail.taxpayerId))
                    .invoiceType(WmInvoiceTypeEnum.getType(orderDetail.invoiceType))
                    .invoiceSource(WmInvoiceSourceEnum.getType(orderDetail.invoiceSource))
                    .detailPage(true)
                    .createTime(orderDetail.ctime)
                    .orderTagList(orderDetail.orderTagList)
                    .groupShippingInfo(orderDetail.groupShippingInfo)
                    .reverseRefundEnabled(isFlagSet(orderDetail.reverseRefundType))
                    .build();
        }

        /**
         * Only the exact value 1 counts as set. For example, 0, 2 or -1 all leave reverse refund
         * disabled.
         */
        static boolean isFlagSet(int flag) {
            return flag == 1;
        }

        /**
         * 构造实付金额文案
         * <p>格式：{@code {amount} {payTypeName}}</p>
         *
         * @param totalPrice 订单总金额
         * @param payType    支付方式
         * @return 实付金额文案
         */
        @NonNull
        static String buildPayAmount(long totalPrice, int payType) {
            // Example: totalPrice 2350 and a payType mapped to "在线支付" give formatMoney(2350), a
            // space, and then that name. WmPayTypeEnum.getType must return non-null because its
            // name field is read directly.
            return MessageFormat.format("{0} {1}", MoneyUtils.formatMoney(totalPrice), WmPayTypeEnum.getType(payType).name);
        }

        /**
         * 构造平台订单号文案（外部订单号）
         *
         * @param viewOrderId 平台订单号
         * @return 平台订单号文案
         */
        @NonNull
        static String buildPlatformOrderNo(@NonNull String viewOrderId) {
            // MessageFormat prints a null argument as the text "null", so a missing view order id
            // would appear in the label rather than hide it.
            return MessageFormat.format("外卖订单号：{0}", viewOrderId);
        }

        /**
         * 构造收银订单号文案
         *
         * @param orderId 收银订单号
         * @return 收银订单号文案
         */
        @NonNull
        static String buildCashierOrderNo(String orderId) {
            return MessageFormat.format("收银订单号：{0}", orderId);
        }

        /**
         * 构造下单时间文案
         *
         * @param ctime 下单时间
         * @return 下单时间文案
         */
        @NonNull
        static String buildOrderTime(long ctime) {
            // Always formatted, even for a ctime of 0, unlike the completion time below, which is
            // hidden at 0.
            return MessageFormat.format("下单时间：{0}", TimeUtils2.formatTimestampSeconds(ctime));
        }

        /**
         * 构造接单人文案
         *
         * @param confirmName 接单人姓名
         * @return 接单人文案，{@code confirmName} 为空返回 {@code null}
         */
        @Nullable
        static String buildConfirmName(String confirmName) {
            return StringUtils2.isEmpty(confirmName) ? null : MessageFormat.format("接单人：{0}", confirmName);
        }

        /**
         * 构造完成时间文案
         * <p>仅 {@code orderCompleteTime} 非零时返回</p>
         *
         * @param orderCompleteTime 订单完成时间
         * @return 完成时间文案，无法展示返回 {@code null}
         */
        @Nullable
        static String buildCompleteTime(long orderCompleteTime) {
            // A completion time of 0 means the order is not complete yet and hides the line; the
            // raw value is still passed separately as orderCompleteTime.
            return orderCompleteTime != 0L ? MessageFormat.format("完成时间：{0}", TimeUtils2.formatTimestampSeconds(orderCompleteTime)) : null;
        }

        /**
         * 构造取消时间文案
         * <p>
         * 业务规则：<br>
         * 1. {@code refund_status = CONFIRMED && refund_type = FULL} 时，取消时间取自 {@code order_refund_time}<br>
         * 2. 其他情况取 {@code order_cancel_time}<br>
         * 仅 {@code status = CANCEL} 时返回
         * </p>
         *
         * @param orderDetail 服务端原始订单详情
         * @return 取消时间文案，无法展示返回 {@code null}
         */
        @Nullable
        static String buildCancelTime(@NonNull OrderDetailTO orderDetail) {
            String cancelTime = null;
            // Starts from the cancel time and switches to the refund time only for a confirmed
            // full refund.
            long cancelTimeInSeconds = orderDetail.orderCancelTime;
            // Uses the raw refund status with no OTHER-to-CONFIRMED promotion. Example: refund
            // CONFIRMED and FULL, orderRefundTime 300 and orderCancelTime 200 on a CANCEL order
            // give a label for 300.
            if (WmRefundStatusEnum.CONFIRMED.equals(WmRefundStatusEnum.getStatus(orderDetail.refundStatus))
                    && WmRefundTypeEnum.FULL.equals(WmRefundTypeEnum.getType(orderDetail.refundType))) {
                cancelTimeInSeconds = orderDetail.orderRefundTime;
            }
            // A selected time of 0 suppresses the label before the status is checked. A non-zero
            // time on an order that is not CANCEL also returns null, without logging.
            if (cancelTimeInSeconds == 0L) {
                Logger2.d(LOG_TAG, "mapDisplayCancelTime: orderCancelTime is 0");
            } else if (WmStatusEnum.getStatus(orderDetail.status, orderDetail.preparationStatus).equals(WmStatusEnum.CANCEL)) {
                cancelTime = MessageFormat.format("取消时间：{0}", TimeUtils2.formatTimestampSeconds(cancelTimeInSeconds));
            }

            return cancelTime;
        }

        /**
         * 构造发票抬头文案
         * <p>格式：{@code {invoiceTitle} {taxpayerId}}；{@code hasInvoiced = false} 时返回 {@code null}</p>
         *
         * @param hasInvoiced  是否已开发票
         * @param invoiceTitle 发票抬头
         * @param taxpayerId   纳税人识别号
         * @return 发票抬头文案，无法展示返回 {@code null}
         */
        @Nullable
        static String buildInvoiceTitle(boolean hasInvoiced, String invoiceTitle, String taxpayerId) {
            // MessageFormat prints null arguments as "null", so an invoiced order with a missing
            // taxpayerId shows "<title> null". Orders that are not invoiced always return null.
            return !hasInvoiced ? null : MessageFormat.format("{0} {1}", invoiceTitle, taxpayerId);
        }
    }

    /**
     * 逆向退款 Mapper（{@code reverseRefund} 字段）
     */
    static final class ReverseRefundMapper {

        /**
         * Static-only helper; instantiation always throws.
         */
        private ReverseRefundMapper() {
            throw new UnsupportedOperationException("u can't instance me");
        }

        /**
         * 构造逆向退款信息
         *
         * @param orderDetailTO 服务端原始订单详情
         * @return 逆向退款信息
         */
        public static OrderVO2.ReverseRefundInfo buildReverseRefund(@NonNull OrderDetailTO orderDetailTO) {
            // Wraps the server's reverseRefund value unchanged. The enabling flag is decided
            // separately by OrderInfoMapper.isFlagSet on reverseRefundType.
            return OrderVO2.ReverseRefundInfo.builder()
                    .reverseRefund(orderDetailTO.reverseRefund)
                    .build();
        }
    }
}
