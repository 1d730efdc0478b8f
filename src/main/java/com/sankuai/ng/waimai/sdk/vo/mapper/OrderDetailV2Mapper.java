/*
 * Builds the OrderVO2 view model from a unified order detail object by handing the same
 * WmOrderDetailV2TO to nested singleton mappers, one per section: order info, goods, shipping,
 * pricing, cancellation, refund and membership. Each section mapper reads only its own groups of
 * the order. It formats display strings itself or through the shared builders in OrderDetailMapper
 * and OrderDetailVoMapper. Values drawn from history, item or payment collections are computed
 * with short blocking RxJava chains. In those chains, onErrorReturn turns any exception into a
 * logged fallback, such as a null met while walking the object graph, and later filters drop that
 * fallback or it surfaces as an empty string. The mappers hold no fields, so sections can be
 * mapped in any order and no state carries from one order to the next.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderInvoiceStatusEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderOperateTypeEnum;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;
import com.sankuai.ng.waimai.sdk.constant.WmAbortTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmBusinessTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDishItemShowTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDishTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmInvoiceSourceEnum;
import com.sankuai.ng.waimai.sdk.constant.WmInvoiceTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;
import com.sankuai.ng.waimai.sdk.util.TimeUtils2;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

/**
 * 统一版订单详情（V2）数据转换。包含订单信息、商品、配送、价格、取消、退款和会员信息。
 */
public final class OrderDetailV2Mapper implements Mapper {

    /**
     * Debug log tag shared by every nested mapper's skip and fallback paths, so all messages from
     * this conversion appear under one tag.
     */
    private static final String LOG_TAG = "WM_LOG_DetailV2Mapper";

    /**
     * Generic Mapper entry point. The unchecked cast means a source that is not a
     * WmOrderDetailV2TO fails with ClassCastException rather than being mapped.
     */
    @Override
    @NonNull
    public Object map2(@NonNull Object source) {
        return mapOrder((WmOrderDetailV2TO) source);
    }

    /**
     * Builds the full view model in one pass. No section mapper depends on another's output, so
     * the order of the builder calls carries no meaning. Cancellation, refund and membership
     * sections come back null when there is nothing to show, while extraInfo is always an empty
     * object. The params entry reads identity and consignee directly, so both must be non-null or
     * a NullPointerException escapes.
     */
    @NonNull
    public OrderVO2 mapOrder(@NonNull WmOrderDetailV2TO orderTo) {
        return OrderVO2.builder().orderInfo(OrderInfoMapper.getInstance().mapOrderInfo(orderTo))
                .detailBody(ItemMapper.getInstance().mapItem(orderTo))
                .shippingInfo(ShippingMapper.getInstance().mapShipping(orderTo))
                .extraInfo(OrderVO2.ExtraInfo.builder().build())
                .pricingInfo(PricingMapper.getInstance().mapPricing(orderTo))
                .cancelInfo(CancellationMapper.getInstance().mapCancellation(orderTo))
                .refundInfo(RefundMapper.getInstance().mapRefund(orderTo))
                .membershipInfo(MembershipMapper.getInstance().mapMembership(orderTo))
                .params(OrderDetailMapper.ParamMapBuilder.buildParams(orderTo.identity.platformOrderId,
                        orderTo.consignee.appointmentType, orderTo.identity.wmPlatformType))
                .build();
    }

    /**
     * Returns the shared instance, which is created the first time the holder class is loaded. JVM
     * class initialization guarantees that this happens only once, even with concurrent callers.
     */
    public static OrderDetailV2Mapper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 会员信息mapper
     */
    static final class MembershipMapper implements Mapper {
        /**
         * Untyped form of mapMembership. It returns null when no membership card is to be shown.
         */
        @Override
        @Nullable
        public Object map2(@NonNull Object source) {
            return mapMembership((WmOrderDetailV2TO) source);
        }

        /**
         * 映射会员数据
         *
         * @param orderModel 订单
         * @return 会员数据
         */
        @Nullable
        public OrderVO2.MembershipInfo mapMembership(@NonNull WmOrderDetailV2TO orderModel) {
            // Produces null unless a non-empty card number exists. A null membership group makes
            // the first map yield null, which RxJava 2 treats as a NullPointerException.
            // onErrorReturn then substitutes an empty MembershipInfo, whose null cardNo fails
            // hasCardNo, so blockingFirst falls back to null. Example: a cardNo of "" formats to
            // null, so the whole section is dropped even when the owner's name and phone are
            // present.
            return Observable.just(orderModel)
                    .map(source -> extractMembership(orderModel, source))
                    .map(MembershipMapper::toMembershipVo)
                    .onErrorReturn(MembershipMapper::fallbackOnError)
                    .filter(MembershipMapper::hasCardNo)
                    .filter(MembershipMapper::isNotEmpty)
                    .blockingFirst(null);
        }

        /**
         * Returns the membership group of the captured order. The second argument is the stream's
         * own copy of that same order and is ignored.
         */
        static WmOrderDetailV2TO.MembershipGroup extractMembership(WmOrderDetailV2TO order,
                WmOrderDetailV2TO unused) throws Exception {
            return order.membership;
        }

        /**
         * The card number is always run through formatCardNo. Name and phone are filled only when
         * an owner exists, so a null owner leaves both null in the result.
         */
        private static OrderVO2.MembershipInfo toMembershipVo(WmOrderDetailV2TO.MembershipGroup membership)
                throws Exception {
            OrderVO2.MembershipInfo.MembershipInfoBuilder builder = OrderVO2.MembershipInfo.builder()
                    .cardNo(formatCardNo(membership.cardNo));
            if (membership.owner != null) {
                builder.name(membership.owner.name).phone(formatOwnerPhone(membership.owner.phone));
            }
            return builder.build();
        }

        /**
         * Logs the failure and returns an empty value instead of propagating, so mapping of the
         * other sections continues. The empty value has no card number, so the next filter removes
         * it.
         */
        private static OrderVO2.MembershipInfo fallbackOnError(Throwable throwable) throws Exception {
            Logger2.d(LOG_TAG, "DetailV2MemberMapper#map onErrorReturn,", throwable.getMessage());
            return OrderVO2.MembershipInfo.builder().build();
        }

        /**
         * Rejects every result without a formatted card number, and that includes every fallback
         * value.
         */
        static boolean hasCardNo(OrderVO2.MembershipInfo membershipInfo) throws Exception {
            return membershipInfo.cardNo != null;
        }

        /**
         * Returns false only when card number, name and phone are all null.
         */
        static boolean isNotEmpty(OrderVO2.MembershipInfo membershipInfo) throws Exception {
            return !(membershipInfo.cardNo == null && membershipInfo.name == null && membershipInfo.phone == null);
        }

        @Nullable
        static String formatOwnerPhone(String ownerPhone) {
            return StringUtils2.isEmpty(ownerPhone) ? null
                    : MessageFormat.format("\u4f1a\u5458\u624b\u673a\u53f7\uff1a{0}", ownerPhone);
        }

        /**
         * Same rule as the phone label: null for an empty card number, otherwise the number placed
         * in a fixed label. Returning null here is what lets hasCardNo drop memberships that have
         * no card.
         */
        static String formatCardNo(String cardNo) {
            return StringUtils2.isEmpty(cardNo) ? null
                    : MessageFormat.format("\u4f1a\u5458\u5361\u53f7\uff1a{0}", cardNo);
        }

        /**
         * Private, so the holder's instance is the only one. The mapper has no fields, so that
         * single instance serves every order.
         */
        private MembershipMapper() {
        }

        public static MembershipMapper getInstance() {
            return MembershipMapper.InstanceHolder.INSTANCE;
        }

        /**
         * Lazy holder. The instance is created only when getInstance first touches this class.
         */
        private static class InstanceHolder {
            static final MembershipMapper INSTANCE = new MembershipMapper();
        }
    }

    /**
     * 退款信息mapper
     */
    public static final class RefundMapper implements Mapper {
        /**
         * Untyped form of mapRefund. A null result means the order has no refund section.
         */
        @Override
        @Nullable
        public Object map2(@NonNull Object sourceModel) {
            return mapRefund((WmOrderDetailV2TO) sourceModel);
        }

        /**
         * 映射退款信息
         *
         * @param orderModel 订单
         * @return 退款信息
         */
        @Nullable
        public OrderVO2.RefundInfo mapRefund(@NonNull WmOrderDetailV2TO orderModel) {
            // The result stays null through every early exit. A refund status of OTHER, a missing
            // refund type and a missing last application each leave it unset; the last two also
            // write a debug log.
            OrderVO2.RefundInfo refundInfo = null;
            WmPlatformTypeEnum wmPlatformTypeEnum = WmPlatformTypeEnum.getType(orderModel.identity.wmPlatformType);
            // The status is derived for the REFUNDING abort type. OTHER is the value that means
            // there is no refund to display.
            WmRefundStatusEnum refundStatusEnum = OrderDetailVoMapper.getRefundStatus(WmAbortTypeEnum.REFUNDING,
                    orderModel.aborting);
            if (!WmRefundStatusEnum.OTHER.equals(refundStatusEnum)) {
                // A non-null type from getRefundType means aborting, aborting.refunding and its
                // lastApplication were all non-null. That is what allows the direct field
                // navigation into aborting.refunding below.
                WmRefundTypeEnum refundType = OrderInfoMapper.getRefundType(orderModel.aborting);
                if (refundType == null) {
                    Logger2.d(LOG_TAG, "DetailV2RefundMapper map: refundType is null");
                } else {
                    WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application application = orderModel.aborting.refunding.lastApplication;
                    if (application == null) {
                        Logger2.d(LOG_TAG, "DetailV2RefundMapper map: application is null");
                    } else {
                        // milestone must be non-null here. The apply time prefers the last apply
                        // entry in the history and falls back to the milestone refund time. dishes
                        // and goodsItems are filled by two separate calls to buildRefundDishes, so
                        // they hold equal rows but are distinct list objects.
                        refundInfo = OrderVO2.RefundInfo.builder().refundStatus(refundStatusEnum).refundType(refundType)
                                .summary(formatRefundSummary(refundType, application))
                                .operatorName(getRefundOperator(orderModel.aborting.refunding))
                                .applyTime(formatRefundTime(application, orderModel.milestone.refundTime))
                                .refundTimeText(formatRefundStatus(refundStatusEnum, orderModel.milestone.refundTime))
                                .refundAmount(OrderDetailMapper.RefundMapper.buildRefundAmount(application.price))
                                .refundMethod(OrderDetailMapper.RefundMapper.buildRefundMethod(refundStatusEnum,
                                        application.refundPath))
                                .refundStatusText(OrderDetailMapper.RefundMapper.buildRefundStatus(refundStatusEnum))
                                .reason(getRefundNote(application))
                                .dishes(buildRefundDishes(wmPlatformTypeEnum.type, WmAbortTypeEnum.REFUNDING,
                                        orderModel.aborting))
                                .goodsItems(buildRefundDishes(wmPlatformTypeEnum.type, WmAbortTypeEnum.REFUNDING,
                                        orderModel.aborting))
                                .build();
                    }
                }
            }
            return refundInfo;
        }

        @Nullable
        static String formatRefundSummary(WmRefundTypeEnum refundType,
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application application) {
            // Adds the quantity of every refunded item into an int; a null or empty item list
            // gives 0. Example: items with quantities 2 and 1 give a count of 3, which goes to the
            // shared summary builder together with the application price. refundType must be
            // non-null, which mapRefund guarantees.
            int refundCount = 0;
            if (!CollectionUtils2.isEmpty(application.items)) {
                for (WmOrderDetailV2TO.AbortingGroup.Item item : application.items) {
                    refundCount += item.quantity;
                }
            }
            return OrderDetailMapper.RefundMapper.buildRefundSummary(refundType.type, refundCount,
                    application.price);
        }

        @Nullable
        static String getRefundOperator(WmOrderDetailV2TO.AbortingGroup.RefundingGroup refundingGroup) {
            // Walks the last application's history in list order and keeps only direct refunds
            // that carry an operator name. blockingLast picks the latest such entry and returns
            // null when none matches. Example: histories [apply by A, direct by B, direct by C]
            // yield C. Any exception, such as a null history list, ends the stream with an empty
            // string, which then becomes the value returned.
            return Observable.just(refundingGroup).flatMap(RefundMapper::flattenHistories).filter(
                    RefundMapper::isDirectRefund).filter(
                    RefundMapper::hasOperatorName).map(
                    RefundMapper::getOperatorName).onErrorReturn(
                    RefundMapper::fallbackOperatorName).blockingLast(null);
        }

        /**
         * Emits the histories one by one. fromIterable rejects a null list, and the caller's
         * onErrorReturn turns that into an empty operator name.
         */
        static ObservableSource<WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History> flattenHistories(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup refundingGroup) throws Exception {
            return Observable.fromIterable(refundingGroup.lastApplication.histories);
        }

        static boolean isDirectRefund(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
            // Calling equals on the constant keeps a null behavior from throwing; such entries are
            // simply skipped.
            return UnifiedWmOrderOperateTypeEnum.REFUNDING_DIRECT.equals(history.behavior);
        }

        static boolean hasOperatorName(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
            // Drops entries whose operator name is null or empty, so a later unnamed entry cannot
            // replace an earlier named operator.
            return !StringUtils2.isEmpty(history.operatorName);
        }

        private static String getOperatorName(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
            return history.operatorName;
        }

        /**
         * Returns an empty string rather than null, which separates a failed lookup from a history
         * that simply has no direct refund.
         */
        private static String fallbackOperatorName(Throwable throwable) throws Exception {
            Logger2.d(LOG_TAG, "mapOperatorName onErrorReturn,", throwable.getMessage());
            return "";
        }

        @Nullable
        static String formatRefundTime(WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application application,
                long refundTime) {
            // Takes the created time of the last REFUNDING_APPLY history entry, or 0 when there is
            // none. A null list throws, and so does a null createdTime, because map may not yield
            // null in RxJava 2; both cases become 0 through the fallback.
            long headerRefundTime = Observable.just(application).flatMap(
                    RefundMapper::flattenApplicationHistories).filter(
                    RefundMapper::isRefundApply).map(
                    RefundMapper::getCreatedTime).onErrorReturn(
                    RefundMapper::fallbackApplyTime).blockingLast(0L);
            // Null only when both the history time and the milestone refund time are 0. Otherwise
            // both values go to the shared builder, so a refund without any apply entry still gets
            // text from the milestone time.
            return headerRefundTime == 0 && refundTime == 0 ? null
                    : OrderDetailMapper.RefundMapper.buildApplyRefundTime(headerRefundTime, refundTime);
        }

        /**
         * Same flattening as flattenHistories, but it starts from the application itself; the
         * apply-time chain uses it.
         */
        static ObservableSource<WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History> flattenApplicationHistories(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application application) throws Exception {
            return Observable.fromIterable(application.histories);
        }

        private static boolean isRefundApply(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
            // Only REFUNDING_APPLY entries count, so direct refunds never set the apply time.
            return UnifiedWmOrderOperateTypeEnum.REFUNDING_APPLY.equals(history.behavior);
        }

        private static Long getCreatedTime(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
            return history.createdTime;
        }

        /**
         * Zero matches the empty-history default of blockingLast, so an error and a history
         * without an apply entry are treated alike.
         */
        private static Long fallbackApplyTime(Throwable throwable) throws Exception {
            Logger2.d(LOG_TAG, "mapDisplayApplyTime onErrorReturn,", throwable.getMessage());
            return 0L;
        }

        @Nullable
        static String formatRefundStatus(WmRefundStatusEnum refundStatusEnum, Long refundTime) {
            // Unboxes the time before delegating, so refundTime must not be null. mapRefund passes
            // an autoboxed primitive, which is never null.
            return OrderDetailMapper.RefundMapper.buildRefundTime(refundStatusEnum, refundTime.longValue());
        }

        @Nullable
        static String getRefundNote(WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application application) {
            // Returns the reason of the last history entry that is an apply, a direct refund or a
            // system direct refund, and null when none exists. If the matching entry has a null
            // reason or a null description, the map fails and the chain returns an empty string
            // instead of any reason.
            return Observable.just(application).flatMap(RefundMapper::flattenHistoriesOf).filter(
                    RefundMapper::isRefundOperation).map(RefundMapper::getReason).onErrorReturn(
                    RefundMapper::fallbackReason).blockingLast(null);
        }

        /**
         * Third flattening of the same application histories, used by the reason chain.
         */
        static ObservableSource<WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History> flattenHistoriesOf(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application application) throws Exception {
            return Observable.fromIterable(application.histories);
        }

        private static boolean isRefundOperation(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
            // Wider than isDirectRefund because system direct refunds count here. The note can
            // therefore come from an entry that getRefundOperator never considers.
            return UnifiedWmOrderOperateTypeEnum.REFUNDING_APPLY.equals(history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.REFUNDING_DIRECT.equals(history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.REFUNDING_DIRECT_BY_SYSTEM.equals(history.behavior);
        }

        private static String getReason(
                WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
            // Reads reason without a check; a null reason throws, and the caller's fallback
            // absorbs it.
            return history.reason.description;
        }

        /**
         * An empty string marks a failed reason lookup, as opposed to null for no matching entry.
         */
        private static String fallbackReason(Throwable throwable) throws Exception {
            Logger2.d(LOG_TAG, "mapReason onErrorReturn,", throwable.getMessage());
            return "";
        }

        /**
         * Picks the item list that matches the abort type: cancellation.application.items for
         * CANCELLATION and refunding.lastApplication.items for REFUNDING. Each lookup runs inside
         * a Single, so a null anywhere along that path, or a null result, becomes an empty list
         * instead of an exception. Both the refund and the cancellation sections use it.
         */
        @NonNull
        public static List<OrderVO2.OrderDetailBody.GoodsItem2> buildRefundDishes(int platformType, WmAbortTypeEnum type,
                WmOrderDetailV2TO.AbortingGroup abortingGroup) {

            // NONE or a missing aborting group short-circuits to the immutable empty list.
            if (WmAbortTypeEnum.NONE.equals(type) || abortingGroup == null) {
                return Collections.emptyList();
            }

            // Default kept for any abort type other than the two handled below.
            List<OrderVO2.OrderDetailBody.GoodsItem2> dishes = Collections.emptyList();
            if (WmAbortTypeEnum.CANCELLATION.equals(type)) {
                // 商品信息
                dishes = Single.just(abortingGroup)
                        .map(abortingGroup1 -> buildDishItems(platformType,
                                abortingGroup1.cancellation.application.items))
                        .onErrorReturn(throwable -> Collections.emptyList())
                        .blockingGet();
            } else if (WmAbortTypeEnum.REFUNDING.equals(type)) {
                // 商品信息
                dishes = Single.just(abortingGroup)
                        .map(abortingGroup1 -> buildDishItems(platformType,
                                abortingGroup1.refunding.lastApplication.items))
                        .onErrorReturn(throwable -> Collections.emptyList())
                        .blockingGet();
            }
            return dishes;
        }

        /**
         * Turns aborted items into refund-style goods rows, skipping items without a dish or an
         * inner dish before mapping. If toDishItem throws for one item, onErrorReturn emits a
         * nameless fallback for that item only, and hasDishInfo removes the fallback. Example:
         * items [ok, broken, ok] give a two-element list. A non-empty input yields the new mutable
         * list built by toList; an empty input yields the immutable empty list.
         */
        @NonNull
        static List<OrderVO2.OrderDetailBody.GoodsItem2> buildDishItems(int platformType,
                @Nullable List<WmOrderDetailV2TO.AbortingGroup.Item> items) {
            if (CollectionUtils2.isEmpty(items)) {
                return Collections.emptyList();
            }

            return Observable.fromIterable(items)
                    // filter商品
                    .filter(RefundMapper::hasDish)
                    .concatMap(item -> Observable.fromCallable(() -> toDishItem(platformType, item))
                            .onErrorReturn(RefundMapper::fallbackDishItem))
                    .onErrorReturn(RefundMapper::fallbackDishItem)
                    .filter(RefundMapper::hasDishInfo)
                    .toList()
                    .blockingGet();
        }

        /**
         * Both dish levels must exist, because toDishItem reads item.dish.dish fields without
         * checks.
         */
        private static boolean hasDish(WmOrderDetailV2TO.AbortingGroup.Item item) throws Exception {
            return item.dish != null && item.dish.dish != null;
        }

        /**
         * 映射商品数据
         *
         * @param platformType 平台类型
         * @param item 商品数据
         * @return 商品VO
         */
        static OrderVO2.OrderDetailBody.GoodsItem2 toDishItem(int platformType,
                WmOrderDetailV2TO.AbortingGroup.Item item) throws Exception {
            // Quantity and refund quantity both go through formatQuantity, so 2.0 is shown as 2
            // and 1.555 as 1.56; a null value in either throws and triggers the fallback. Origin
            // and actual price both come from item.price converted from cents, so refund rows show
            // no price difference. The offset is always the pair (0, 0).
            return OrderVO2.OrderDetailBody.GoodsItem2.builder()
                    .showType(WmDishItemShowTypeEnum.REFUND)
                    .dishType(WmDishTypeEnum.NORMAL)
                    .itemNo(item.dish.itemNo)
                    .skuId(String.valueOf(item.dish.dish.platformSkuId))
                    .name(OrderDetailMapper.DishMapper.buildDishName(platformType, item.dish.dish.nameV2,
                            item.dish.dish.specifications, item.dish.dish.properties))
                    .quantity(OrderDetailMapper.DishMapper.buildQuantityText(
                            ItemMapper.formatQuantity(item.quantity.doubleValue())))
                    .refundQuantity(OrderDetailMapper.DishMapper.buildQuantityText(
                            ItemMapper.formatQuantity(item.currentRefundNum.doubleValue())))
                    .originPrice(MoneyUtils.centToYuan(item.price))
                    .actualPrice(MoneyUtils.centToYuan(item.price))
                    .offset(Pair.create(Integer.valueOf(0), Integer.valueOf(0)))
                    .build();
        }

        /**
         * Placeholder emitted when mapping fails. It has no name, so hasDishInfo always filters it
         * out, and its only effect is to drop the failing row without an exception.
         */
        static OrderVO2.OrderDetailBody.GoodsItem2 fallbackDishItem(Throwable throwable)
                throws Exception {
            Logger2.d(LOG_TAG, "mapDishes onErrorReturn,", throwable.getMessage());
            return OrderVO2.OrderDetailBody.GoodsItem2.builder()
                    .showType(WmDishItemShowTypeEnum.REFUND)
                    .dishType(WmDishTypeEnum.NORMAL)
                    .itemNo("")
                    .offset(Pair.create(Integer.valueOf(0), Integer.valueOf(0)))
                    .build();
        }

        /**
         * Keeps rows whose name was built; a null name from buildDishName also drops the row.
         */
        private static boolean hasDishInfo(OrderVO2.OrderDetailBody.GoodsItem2 goodsItem) throws Exception {
            return goodsItem.name != null;
        }

        private RefundMapper() {
        }

        public static RefundMapper getInstance() {
            return RefundMapper.InstanceHolder.INSTANCE;
        }

        private static class InstanceHolder {
            static final RefundMapper INSTANCE = new RefundMapper();
        }
    }

    /**
     * 取消信息对象mapper
     */
    static final class CancellationMapper implements Mapper {

        /**
         * Untyped form of mapCancellation. A null result means there is no cancellation to show.
         */
        @Override
        @Nullable
        public Object map2(@NonNull Object source) {
            return mapCancellation((WmOrderDetailV2TO) source);
        }

        /**
         * 映射取消信息
         *
         * @param orderModel 订单
         * @return 取消信息
         */
        @Nullable
        public OrderVO2.CancelInfo mapCancellation(@NonNull WmOrderDetailV2TO orderModel) {
            // Returns null when the cancellation-side refund status is OTHER. Otherwise
            // aborting.cancellation and its application are read directly, so both must exist. The
            // operator and the reason come from different history filters, and the process time
            // comes from the last history entry whatever its behavior.
            WmPlatformTypeEnum wmPlatformTypeEnum = WmPlatformTypeEnum.getType(orderModel.identity.wmPlatformType);
            WmRefundStatusEnum refundStatusEnum = OrderDetailVoMapper.getRefundStatus(WmAbortTypeEnum.CANCELLATION,
                    orderModel.aborting);
            if (WmRefundStatusEnum.OTHER.equals(refundStatusEnum)) {
                return null;
            }
            // cancelTime reuses OrderInfoMapper.formatCancelTime, so the header and this section
            // show the same time, including the switch to the refund time for a confirmed full
            // refund. dishes reuses the refund dish builder with the CANCELLATION type.
            return OrderVO2.CancelInfo.builder()
                    .cancelStatus(refundStatusEnum)
                    .cancelerName(getCancelOperator(orderModel.aborting.cancellation))
                    .cancelTime(OrderInfoMapper.formatCancelTime(orderModel))
                    .cancelReason(getCancelReason(orderModel.aborting.cancellation))
                    .processTime(formatProcessTime(refundStatusEnum, orderModel.aborting.cancellation.application))
                    .operateResult(OrderDetailMapper.CancelMapper.buildOperateResult(refundStatusEnum))
                    .dishes(RefundMapper.buildRefundDishes(wmPlatformTypeEnum.type, WmAbortTypeEnum.CANCELLATION,
                            orderModel.aborting))
                    .build();
        }

        @Nullable
        static String getCancelOperator(WmOrderDetailV2TO.AbortingGroup.CancellationGroup abortingGroup) {
            // Returns the name from the latest history entry that has an operator name and is a
            // rejected acceptance, a direct cancellation by merchant or customer, or an agree or
            // reject decision. It returns null when none matches and an empty string on any error,
            // such as a null history list. A null group throws from Observable.just before the
            // chain starts.
            return Observable.just(abortingGroup).flatMap(CancellationMapper::flattenHistories).filter(
                    CancellationMapper::isCancelOperation)
                    .filter(CancellationMapper::hasOperatorName)
                    .map(CancellationMapper::getOperatorName)
                    .onErrorReturn(CancellationMapper::fallbackOperatorName)
                    .blockingLast(null);
        }

        /**
         * Emits the application's history entries. A null list throws inside the chain and ends in
         * the fallback.
         */
        private static ObservableSource<WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History> flattenHistories(
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup abortingGroup) throws Exception {
            return Observable.fromIterable(abortingGroup.application.histories);
        }

        static boolean isCancelOperation(
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History history)
                throws Exception {
            // CANCELLATION_APPLY is left out, so an entry that only requested the cancellation is
            // never reported as the canceler.
            return UnifiedWmOrderOperateTypeEnum.ACCEPTANCE_REJECTED.equals(history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.CANCELLATION_DIRECT_BY_MERCHANT.equals(
                    history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.CANCELLATION_DIRECT_BY_CUSTOMER.equals(
                    history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.CANCELLATION_AGREE.equals(history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.CANCELLATION_REJECT.equals(history.behavior);
        }

        static boolean hasOperatorName(
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History history)
                throws Exception {
            // Skips entries without an operator name, so blockingLast lands on the latest named
            // one.
            return !StringUtils2.isEmpty(history.operatorName);
        }

        static String getOperatorName(
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History history)
                throws Exception {
            return history.operatorName;
        }

        /**
         * An empty string marks a failed lookup, as opposed to null when no entry matched.
         */
        static String fallbackOperatorName(Throwable throwable) throws Exception {
            Logger2.d(LOG_TAG, "mapDisplayCancelerName onErrorReturn,", throwable.getMessage());
            return "";
        }

        @Nullable
        static String getCancelReason(WmOrderDetailV2TO.AbortingGroup.CancellationGroup abortingGroup) {
            // Returns the reason of the last entry that starts a cancellation: a rejected
            // acceptance, a direct cancellation or a cancellation apply. Agree and reject
            // decisions are excluded, so a later decision does not replace the requester's reason.
            // A null reason on the matching entry throws and yields an empty string.
            return Observable.just(abortingGroup)
                    .flatMap(CancellationMapper::flattenCancelHistories)
                    .filter(CancellationMapper::isCancelRequest)
                    .map(CancellationMapper::getReason)
                    .onErrorReturn(CancellationMapper::fallbackReason)
                    .blockingLast(null);
        }

        static ObservableSource<WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History> flattenCancelHistories(
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup abortingGroup) throws Exception {
            return Observable.fromIterable(abortingGroup.application.histories);
        }

        static boolean isCancelRequest(
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History history)
                throws Exception {
            // Differs from isCancelOperation by including CANCELLATION_APPLY and excluding
            // CANCELLATION_AGREE and CANCELLATION_REJECT.
            return UnifiedWmOrderOperateTypeEnum.ACCEPTANCE_REJECTED.equals(history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.CANCELLATION_DIRECT_BY_MERCHANT.equals(
                    history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.CANCELLATION_DIRECT_BY_CUSTOMER.equals(
                    history.behavior)
                    || UnifiedWmOrderOperateTypeEnum.CANCELLATION_APPLY.equals(history.behavior);
        }

        private static String getReason(
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History history)
                throws Exception {
            // Reads reason without a check; a null reason throws, and the caller's fallback
            // absorbs it.
            return history.reason.description;
        }

        static String fallbackReason(Throwable throwable) throws Exception {
            Logger2.d(LOG_TAG, "mapCancelReason onErrorReturn,", throwable.getMessage());
            return "";
        }

        @Nullable
        static String formatProcessTime(WmRefundStatusEnum refundStatusEnum,
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application application) {
            // Uses the created time of the entry at the end of the list, whatever its behavior, so
            // the list order decides which time is shown. Returns null for status OTHER or for a
            // null or empty history list. application itself must be non-null.
            if (!WmRefundStatusEnum.OTHER.equals(refundStatusEnum)
                    && !CollectionUtils2.isEmpty(application.histories)) {

                // The emptiness check above keeps this index at 0 or more.
                int lastIndex = application.histories.size() - 1;
                WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History historyModel = application.histories.get(
                        lastIndex);
                return MessageFormat.format("\u5904\u7406\u65f6\u95f4\uff1a{0}",
                        TimeUtils2.formatTimestampSeconds(historyModel.createdTime));
            }
            return null;
        }

        private CancellationMapper() {
        }

        public static CancellationMapper getInstance() {
            return CancellationMapper.InstanceHolder.INSTANCE;
        }

        private static class InstanceHolder {
            static final CancellationMapper INSTANCE = new CancellationMapper();
        }
    }

    /**
     * 价格信息对象mapper
     */
    static final class PricingMapper implements Mapper {

        /**
         * Untyped form of mapPricing; it never returns null.
         */
        @Override
        @NonNull
        public Object map2(@NonNull Object source) {
            return mapPricing((WmOrderDetailV2TO) source);
        }

        /**
         * 映射价格信息
         *
         * @param orderModel 订单
         * @return 价格信息
         */
        @NonNull
        public OrderVO2.PricingInfo mapPricing(@NonNull WmOrderDetailV2TO orderModel) {
            // Every text field may be null, but the two row lists are always present. Each list
            // ends with a summary row added after its per-entry rows.
            return OrderVO2.PricingInfo.builder()
                    .dishTotal(formatDishTotal(orderModel.item))
                    .shippingFee(formatShippingFee(orderModel.pricing))
                    .orderAmount(formatPayedAmount(orderModel.pricing))
                    .campaignItems(buildCampaignItems(orderModel.campaign, orderModel.pricing))
                    .paymentItems(buildPaymentItems(orderModel.payment, orderModel.pricing))
                    .build();
        }

        @Nullable
        static String formatDishTotal(WmOrderDetailV2TO.ItemGroup itemGroup) {
            // Null when there is no item group, no aggregate price or an original total of 0, so a
            // zero total is hidden rather than shown. Otherwise the cent value is converted to
            // yuan and placed after a fixed label.
            return itemGroup != null && itemGroup.dishTotalAggregatePrice != null
                    && itemGroup.dishTotalAggregatePrice.origin != 0
                    ? MessageFormat.format("\u83dc\u54c1\u4ef7\u683c\u5408\u8ba1\uff1a{0}",
                    MoneyUtils.centToYuan(itemGroup.dishTotalAggregatePrice.origin))
                    : null;
        }

        @Nullable
        static String formatShippingFee(WmOrderDetailV2TO.PricingGroup pricingGroup) {
            // A shipping fee of 0 hides the row; any other value goes to the shared fee formatter.
            return pricingGroup != null && pricingGroup.customerShippingFee != 0
                    ? OrderDetailMapper.FeeMapper.buildShippingFee(pricingGroup.customerShippingFee)
                    : null;
        }

        @Nullable
        static String formatPayedAmount(WmOrderDetailV2TO.PricingGroup pricingGroup) {
            // Uses payed.origin, while the highlighted payable and paid rows below use
            // payed.actual.
            return pricingGroup != null && pricingGroup.payed != null
                    ? MessageFormat.format("\u8ba2\u5355\u91d1\u989d\uff1a{0}",
                    MoneyUtils.formatCent(Long.valueOf(pricingGroup.payed.origin)))
                    : null;
        }

        @NonNull
        static List<OrderVO2.PricingInfo.PricingItem> buildCampaignItems(
                WmOrderDetailV2TO.CampaignGroup campaignGroup, WmOrderDetailV2TO.PricingGroup pricingGroup) {
            // campaignGroup must be non-null, because Observable.just rejects null. Entries
            // without a name are dropped. A failure while mapping emits an unlabeled fallback and
            // ends the stream; that fallback is then filtered out, so only rows mapped before the
            // failure remain. A null items list therefore yields no campaign rows.
            List<OrderVO2.PricingInfo.PricingItem> pricingItems = Observable.just(campaignGroup).flatMap(
                    PricingMapper::flattenCampaignItems).filter(
                    PricingMapper::hasCampaignName)
                    .map(PricingMapper::toCampaignItem).onErrorReturn(
                            PricingMapper::fallbackCampaignItem).filter(
                            PricingMapper::hasCampaignValue).toList()
                    .blockingGet();
            // Appends the customer-payable row after the campaign rows. When pricing or payed is
            // missing, this adds a null element, so consumers may meet a trailing null. The add
            // works because toList built a mutable list.
            pricingItems.add(buildCustomerPayable(pricingGroup));
            return pricingItems;
        }

        private static ObservableSource<WmOrderDetailV2TO.CampaignGroup.Item> flattenCampaignItems(
                WmOrderDetailV2TO.CampaignGroup campaignGroup) throws Exception {
            return Observable.fromIterable(campaignGroup.items);
        }

        private static boolean hasCampaignName(
                WmOrderDetailV2TO.CampaignGroup.Item campaignItem) throws Exception {
            return campaignItem.name != null;
        }

        private static OrderVO2.PricingInfo.PricingItem toCampaignItem(
                WmOrderDetailV2TO.CampaignGroup.Item campaignItem) throws Exception {
            // The reduction is negated before formatting so that it appears as a deduction: a
            // reduction of 500 cents is formatted from -500. The label is the campaign name
            // followed by a fixed suffix.
            return OrderVO2.PricingInfo.PricingItem.builder().label(
                    MessageFormat.format("{0}\uff1a", campaignItem.name))
                    .value(MoneyUtils.formatCent(Long.valueOf(-campaignItem.reduction)))
                    .build();
        }

        /**
         * Returns an unlabeled row that hasCampaignValue removes, so a failure only cuts the list
         * short.
         */
        private static OrderVO2.PricingInfo.PricingItem fallbackCampaignItem(Throwable throwable)
                throws Exception {
            Logger2.d(LOG_TAG, "mapCampaignItems onErrorReturn,", throwable.getMessage());
            return OrderVO2.PricingInfo.PricingItem.builder().build();
        }

        /**
         * Checks the label, which only fallback rows lack.
         */
        private static boolean hasCampaignValue(OrderVO2.PricingInfo.PricingItem pricingItem)
                throws Exception {
            return pricingItem.label != null;
        }

        @Nullable
        static OrderVO2.PricingInfo.PricingItem buildCustomerPayable(
                WmOrderDetailV2TO.PricingGroup pricingGroup) {
            // Highlighted row carrying payed.actual; it is null when pricing or payed is missing.
            return pricingGroup != null && pricingGroup.payed != null
                    ? OrderVO2.PricingInfo.PricingItem.builder()
                    .label("\u987e\u5ba2\u5e94\u4ed8\uff1a")
                    .value(MoneyUtils.formatCent(Long.valueOf(pricingGroup.payed.actual)))
                    .highlighted(true)
                    .build()
                    : null;
        }

        @NonNull
        static List<OrderVO2.PricingInfo.PricingItem> buildPaymentItems(
                WmOrderDetailV2TO.PaymentGroup paymentGroup, WmOrderDetailV2TO.PricingGroup pricingGroup) {
            // Same structure as buildCampaignItems, applied to the payment group, but amounts keep
            // their sign and a paid-total row is appended. paymentGroup must be non-null for
            // Observable.just.
            List<OrderVO2.PricingInfo.PricingItem> pricingItems = Observable.just(paymentGroup).flatMap(
                    PricingMapper::flattenPaymentItems).filter(
                    PricingMapper::hasPaymentName)
                    .map(PricingMapper::toPaymentItem).onErrorReturn(
                            PricingMapper::fallbackPaymentItem).filter(
                            PricingMapper::hasPaymentValue).toList()
                    .blockingGet();
            // The paid total carries the same payed.actual value as the customer-payable row. A
            // null element is appended when pricing or payed is missing.
            pricingItems.add(buildPaidTotal(pricingGroup));
            return pricingItems;
        }

        private static ObservableSource<WmOrderDetailV2TO.PaymentGroup.Item> flattenPaymentItems(
                WmOrderDetailV2TO.PaymentGroup paymentGroup) throws Exception {
            return Observable.fromIterable(paymentGroup.items);
        }

        private static boolean hasPaymentName(
                WmOrderDetailV2TO.PaymentGroup.Item paymentItem) throws Exception {
            return paymentItem.name != null;
        }

        private static OrderVO2.PricingInfo.PricingItem toPaymentItem(
                WmOrderDetailV2TO.PaymentGroup.Item paymentItem) throws Exception {
            // The amount is formatted from cents as given, unlike campaign reductions, which are
            // negated.
            return OrderVO2.PricingInfo.PricingItem.builder().label(
                    MessageFormat.format("{0}\uff1a", paymentItem.name))
                    .value(MoneyUtils.formatCent(Long.valueOf(paymentItem.amount)))
                    .build();
        }

        private static OrderVO2.PricingInfo.PricingItem fallbackPaymentItem(Throwable throwable)
                throws Exception {
            // Returns an unlabeled row, which hasPaymentValue removes.
            Logger2.d(LOG_TAG, "mapPayItems onErrorReturn,", throwable.getMessage());
            return OrderVO2.PricingInfo.PricingItem.builder().build();
        }

        private static boolean hasPaymentValue(OrderVO2.PricingInfo.PricingItem pricingItem)
                throws Exception {
            return pricingItem.label != null;
        }

        @Nullable
        static OrderVO2.PricingInfo.PricingItem buildPaidTotal(WmOrderDetailV2TO.PricingGroup pricingGroup) {
            return pricingGroup != null && pricingGroup.payed != null
                    ? OrderVO2.PricingInfo.PricingItem.builder()
                    .label("\u652f\u4ed8\u5408\u8ba1\uff1a")
                    .value(MoneyUtils.formatCent(Long.valueOf(pricingGroup.payed.actual)))
                    .highlighted(true)
                    .build()
                    : null;
        }

        private PricingMapper() {
        }

        public static PricingMapper getInstance() {
            return PricingMapper.InstanceHolder.INSTANCE;
        }

        private static class InstanceHolder {
            static final PricingMapper INSTANCE = new PricingMapper();
        }
    }

    /**
     * 配送信息对象mapper
     */
    static final class ShippingMapper implements Mapper {

        /**
         * Untyped form of mapShipping; it never returns null.
         */
        @Override
        @NonNull
        public Object map2(@NonNull Object source) {
            return mapShipping((WmOrderDetailV2TO) source);
        }

        /**
         * 映射配送信息
         *
         * @param orderModel 订单
         * @return 配送信息
         */
        @NonNull
        public OrderVO2.ShippingInfo mapShipping(@NonNull WmOrderDetailV2TO orderModel) {
            // Reads shipping, consignee, pricing and milestone without null checks, so all four
            // must be present. Type and status come from OrderDetailVoMapper. Rider name and phone
            // come from the last shipping application and are null when there is none. Recipient
            // fields become an empty string only when the recipient object itself is missing.
            WmShippingTypeEnum shippingTypeEnum = OrderDetailVoMapper.getShippingType(orderModel.shipping);
            WmShippingStatusEnum shippingStatusEnum = OrderDetailVoMapper.getShippingStatus(
                    orderModel.shipping.lastApplication);
            WmBusinessTypeEnum typeEnum = WmBusinessTypeEnum.getType(orderModel.consignee.pickUpType);
            return OrderVO2.ShippingInfo.builder().shippingType(shippingTypeEnum).shippingStatus(shippingStatusEnum)
                    .businessType(typeEnum).deliveryMethod(
                    formatShippingType(orderModel.shipping, shippingTypeEnum)).riderName(formatShipperName(
                    orderModel.shipping)).riderPhone(formatShipperPhone(orderModel.shipping)).riderTip(
                    OrderDetailMapper.ShippingMapper.buildRiderTip(orderModel.pricing.shippingTip)).recipientName(
                    getContactName(orderModel.consignee.recipient)).recipientPhone(
                    OrderDetailMapper.ShippingMapper.phoneOf(getContactPhone(orderModel.consignee.recipient)))
                    .recipientAddress(getContactAddress(orderModel.consignee.recipient)).unified(true).placeTime(
                    orderModel.milestone.placeTime).build();
        }

        @NonNull
        static String formatShippingType(@Nullable WmOrderDetailV2TO.ShippingGroup shippingGroup,
                @NonNull WmShippingTypeEnum shippingTypeEnum) {
            // Chooses the display name in this priority. With a last application, its name is used
            // if non-empty; without one, the contract shipping type name is used if non-empty;
            // every other case falls back to the enum's own name. Example: a last application with
            // an empty name, plus a contract name, gives the enum name, because the contract name
            // is read only when there is no application.
            String shippingTypeName;
            String shippingTypeName2 = shippingTypeEnum.name;
            if (shippingGroup == null) {
                shippingTypeName = shippingTypeName2;
            } else {
                shippingTypeName = shippingGroup.lastApplication == null
                        ? (StringUtils2.isEmpty(shippingGroup.contractShippingTypeName) ? shippingTypeEnum.name
                        : shippingGroup.contractShippingTypeName)
                        : (StringUtils2.isEmpty(shippingGroup.lastApplication.name) ? shippingTypeEnum.name
                        : shippingGroup.lastApplication.name);
            }
            // The chosen name is combined with the enum's type and delivery platform group by the
            // shared builder, so the enum's deliveryPlatformTypeGroup must be non-null.
            return OrderDetailMapper.ShippingMapper.buildDeliveryMethod(shippingTypeName, shippingTypeEnum.type,
                    shippingTypeEnum.deliveryPlatformTypeGroup.unifiedType);
        }

        @Nullable
        static String formatShipperName(WmOrderDetailV2TO.ShippingGroup shippingGroup) {
            // Null when there is no shipping group or last application. With an application but no
            // shipper, an empty name is passed to the builder.
            return shippingGroup != null && shippingGroup.lastApplication != null
                    ? OrderDetailMapper.ShippingMapper.buildRiderName(getContactName(shippingGroup.lastApplication.shipper))
                    : null;
        }

        @Nullable
        static String formatShipperPhone(WmOrderDetailV2TO.ShippingGroup shippingGroup) {
            // Same guard as the name. The phone then goes through blankToNull before it reaches
            // the view.
            return shippingGroup != null && shippingGroup.lastApplication != null
                    ? OrderDetailMapper.ShippingMapper.blankToNull(getContactPhone(shippingGroup.lastApplication.shipper))
                    : null;
        }

        @Nullable
        static String getContactName(@Nullable WmOrderDetailV2TO.Contact contact) {
            // A missing contact gives an empty string, but a present contact with a null name
            // gives null, so callers can receive either; the phone and address helpers below
            // follow the same rule.
            return contact != null ? contact.name : "";
        }

        @Nullable
        static String getContactPhone(@Nullable WmOrderDetailV2TO.Contact contact) {
            return contact != null ? contact.phone : "";
        }

        @Nullable
        static String getContactAddress(@Nullable WmOrderDetailV2TO.Contact contact) {
            return contact != null ? contact.address : "";
        }

        private ShippingMapper() {
        }

        public static ShippingMapper getInstance() {
            return ShippingMapper.InstanceHolder.INSTANCE;
        }

        private static class InstanceHolder {
            static final ShippingMapper INSTANCE = new ShippingMapper();
        }
    }

    /**
     * 商品信息对象mapper
     */
    public static final class ItemMapper implements Mapper {

        /**
         * Untyped form of mapItem; it never returns null.
         */
        @Override
        @NonNull
        public Object map2(@NonNull Object source) {
            return mapItem((WmOrderDetailV2TO) source);
        }

        /**
         * 映射商品信息
         *
         * @param orderModel 订单
         * @return 商品信息
         */
        @NonNull
        public OrderVO2.OrderDetailBody mapItem(@NonNull WmOrderDetailV2TO orderModel) {
            // item, its dishTotalQuantity and its dishTotalAggregatePrice must all be non-null.
            // The total quantity is formatted once and used for both the summary text and the
            // count: 3.0 becomes "3" and parses to 3, while a fractional total such as 2.5 is
            // passed to parseInt as "2.5" with 0 as the default.
            WmPlatformTypeEnum wmPlatformTypeEnum = WmPlatformTypeEnum.getType(orderModel.identity.wmPlatformType);
            String quantity = formatQuantity(orderModel.item.dishTotalQuantity.initial);
            return OrderVO2.OrderDetailBody.builder().summary(
                    OrderDetailMapper.DishMapper.buildDishSummary(quantity, orderModel.item.dishTotalAggregatePrice.origin))
                    .dishCount(NumberUtils.parseInt(quantity, 0)).goods(
                    buildItems(wmPlatformTypeEnum.type, WmDishItemShowTypeEnum.NORMAL, orderModel.item))
                    .itemGroup(orderModel.item).build();
        }

        /**
         * @param quantity 商品数量
         * @return 数量文本，四舍五入保留两位小数并去掉末尾的0
         */
        public static String formatQuantity(double quantity) {
            // BigDecimal.valueOf uses the double's shortest decimal text, so 1.005 is rounded from
            // 1.005 to 1.01 and not from its binary value. HALF_UP keeps two places and
            // stripTrailingZeros then removes zero decimals, for example 2.50 to 2.5 and 3.00 to
            // 3. toPlainString avoids the exponent form that stripTrailingZeros gives for values
            // like 100, whose plain toString would be 1E+2.
            String quantityStr = BigDecimal.valueOf(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            // For a nonzero value the fraction no longer ends in zero at this point, so this
            // branch can only trim a zero result still written as 0.00 down to 0. The substring
            // assumes the match sits at the end.
            if (quantityStr.contains(".00")) {
                quantityStr = quantityStr.substring(0,
                        quantityStr.length() - ".00".length());
            }
            return quantityStr;
        }

        /**
         * itemGroup must be non-null for Observable.just, and a null items list yields an empty
         * result. Entries without a dish are skipped, and every row gets the caller's showType. As
         * in the refund builder, a failing item is replaced by a nameless fallback that is
         * filtered out, so only that row is dropped.
         */
        @NonNull
        public static List<OrderVO2.OrderDetailBody.GoodsItem2> buildItems(int platformType,
                @NonNull WmDishItemShowTypeEnum showType, @NonNull WmOrderDetailV2TO.ItemGroup itemGroup) {
            // 菜品信息
            return Observable.just(itemGroup).flatMap(ItemMapper::flattenItems).filter(
                    ItemMapper::hasDish)
                    .concatMap(item -> Observable.fromCallable(() -> toGoodsItem(showType, platformType, item))
                            .onErrorReturn(ItemMapper::fallbackDishItem))
                    .onErrorReturn(ItemMapper::fallbackDishItem)
                    .filter(ItemMapper::hasDishInfo)
                    .toList()
                    .blockingGet();
        }

        private static ObservableSource<WmOrderDetailV2TO.ItemGroup.Item1> flattenItems(
                WmOrderDetailV2TO.ItemGroup itemGroup) throws Exception {
            return Observable.fromIterable(itemGroup.items);
        }

        /**
         * toGoodsItem reads dish fields without checks, so rows without a dish must be removed
         * first.
         */
        private static boolean hasDish(WmOrderDetailV2TO.ItemGroup.Item1 item) throws Exception {
            return item.dish != null;
        }

        static OrderVO2.OrderDetailBody.GoodsItem2 toGoodsItem(WmDishItemShowTypeEnum showType, int platformType,
                WmOrderDetailV2TO.ItemGroup.Item1 item) throws Exception {
            // quantity.initial and aggregatePrice are read without checks, so a missing one throws
            // and drops this row through the fallback. Unlike refund rows, origin and actual prices
            // come from separate fields, and the item's discounts go to the builder as is.
            String quantity = formatQuantity(item.quantity.initial);
            WmOrderDetailV2TO.ItemGroup.Item.Dish dish = item.dish;
            return OrderVO2.OrderDetailBody.GoodsItem2.builder()
                    .showType(showType)
                    .dishType(WmDishTypeEnum.NORMAL)
                    .itemNo(item.itemNo)
                    .skuId(String.valueOf(item.dish.skuId))
                    .name(OrderDetailMapper.DishMapper.buildDishName(platformType, dish.nameV2, dish.specifications,
                            dish.properties))
                    .quantity(OrderDetailMapper.DishMapper.buildQuantityText(quantity))
                    .originPrice(MoneyUtils.centToYuan(item.aggregatePrice.origin))
                    .actualPrice(MoneyUtils.centToYuan(item.aggregatePrice.actual))
                    .offset(Pair.create(Integer.valueOf(0), Integer.valueOf(0)))
                    .discounts(item.discounts)
                    .build();
        }

        /**
         * Nameless placeholder that never reaches the result, because hasDishInfo removes it.
         */
        private static OrderVO2.OrderDetailBody.GoodsItem2 fallbackDishItem(Throwable throwable)
                throws Exception {
            Logger2.d(LOG_TAG, "mapInfos onErrorReturn,", throwable.getMessage());
            return OrderVO2.OrderDetailBody.GoodsItem2.builder()
                    .showType(WmDishItemShowTypeEnum.NORMAL)
                    .dishType(WmDishTypeEnum.NORMAL)
                    .itemNo("")
                    .offset(Pair.create(Integer.valueOf(0), Integer.valueOf(0)))
                    .build();
        }

        private static boolean hasDishInfo(OrderVO2.OrderDetailBody.GoodsItem2 goodsItem) throws Exception {
            return goodsItem.name != null;
        }

        public static ItemMapper getInstance() {
            return ItemMapper.InstanceHolder.INSTANCE;
        }

        private ItemMapper() {
        }

        private static class InstanceHolder {
            static final ItemMapper INSTANCE = new ItemMapper();
        }
    }

    /**
     * 订单信息对象mapper
     */
    static final class OrderInfoMapper implements Mapper {

        /**
         * Untyped form of mapOrderInfo; it never returns null.
         */
        @Override
        @NonNull
        public Object map2(@NonNull Object source) {
            return mapOrderInfo((WmOrderDetailV2TO) source);
        }

        /**
         * 映射订单信息
         *
         * @param orderModel 订单
         * @return 订单信息
         */
        @NonNull
        public OrderVO2.OrderInfo mapOrderInfo(@NonNull WmOrderDetailV2TO orderModel) {
            // Reads identity, base, kitchen, shipping, consignee and its recipient, pricing.payed,
            // payment and milestone directly, so each must be present or the call throws. The
            // status combines the base status with the kitchen preparation status. The display
            // status is computed from platform, status, preparation, shipping type and shipping
            // status together. The contact phone is written twice, once plain and once passed
            // through maskSensitiveText, with the same label applied to both.
            WmPlatformTypeEnum wmPlatformTypeEnum = WmPlatformTypeEnum.getType(orderModel.identity.wmPlatformType);
            WmStatusEnum statusEnum = WmStatusEnum.getStatus(orderModel.base.status,
                    orderModel.kitchen.preparationStatus);
            WmShippingTypeEnum shippingTypeEnum = OrderDetailVoMapper.getShippingType(orderModel.shipping);
            WmShippingStatusEnum shippingStatusEnum = OrderDetailVoMapper.getShippingStatus(
                    orderModel.shipping.lastApplication);
            return OrderVO2.OrderInfo.builder().daySeq(OrderDisplayFormatter.formatDaySeq(
                    orderModel.identity.platformDaySeq)).platformType(wmPlatformTypeEnum)
                    .status(statusEnum).preparationStatus(WmPreparationStatusEnum.getStatus(
                    orderModel.kitchen.preparationStatus)).displayStatus(OrderDisplayFormatter.getDisplayStatus(
                    wmPlatformTypeEnum.type, statusEnum.status,
                    statusEnum.preparationStatus.status,
                    shippingTypeEnum.type, shippingTypeEnum.deliveryPlatformTypeGroup.unifiedType,
                    shippingStatusEnum.status)).expectedTime(OrderDetailVoMapper.formatSelfPickTime(
                    WmBusinessTypeEnum.getType(orderModel.consignee.pickUpType),
                    orderModel.consignee.appointmentType, orderModel.consignee.expectingDeliveryTime,
                    WmPlatformTypeEnum.getType(orderModel.identity.wmPlatformType))).payAmount(
                    OrderDetailMapper.OrderInfoMapper.buildPayAmount(orderModel.pricing.payed.actual,
                            OrderDetailVoMapper.getPayType(orderModel.payment).type)).platformOrderViewId(
                    orderModel.identity.platformOrderViewId).platformOrderId(orderModel.identity.platformOrderId)
                    .platformOrderNo(formatPlatformOrderNo(orderModel.identity.platformOrderViewId,
                            orderModel.identity.wmPlatformType)).pickupCode(
                    formatPickupCode(orderModel.consignee.pickupCode))
                    .contactPhone(formatContactPhone(orderModel.consignee.recipient.phone)).maskedContactPhone(
                    formatContactPhone(OrderDisplayUtils.maskSensitiveText(orderModel.consignee.recipient.phone)))
                    .wmOrderId(String.valueOf(orderModel.identity.wmOrderId)).cashierOrderNo(
                    OrderDetailMapper.OrderInfoMapper.buildCashierOrderNo(String.valueOf(orderModel.identity.wmOrderId)))
                    .orderTime(OrderDetailMapper.OrderInfoMapper.buildOrderTime(orderModel.milestone.placeTime))
                    .confirmName(getConfirmName(orderModel.operateLog)).completeTime(orderModel.milestone.completeTime)
                    .placeTime(orderModel.milestone.placeTime).completeTimeText(
                    OrderDetailMapper.OrderInfoMapper.buildCompleteTime(orderModel.milestone.completeTime))
                    .cancelTime(formatCancelTime(orderModel)).caution(orderModel.consignee.caution).invoiceTitle(
                    formatInvoiceTitle(orderModel.invoicing)).invoiceType(getInvoiceType(orderModel.invoicing))
                    .invoiceSource(getInvoiceSource(orderModel.invoicing)).abortType(
                    getAbortType(orderModel.aborting)).unified(true).build();
        }

        /**
         * No empty check here. MessageFormat renders a null argument as the text null, so a
         * missing phone still produces a label.
         */
        private String formatContactPhone(String phone) {
            return MessageFormat.format("\u8054\u7cfb\u7535\u8bdd\uff1a{0}", phone);
        }

        /**
         * Returns an empty string rather than null for a missing code, unlike most formatters in
         * this file.
         */
        private String formatPickupCode(String pickupCode) {
            return StringUtils2.isEmpty(pickupCode) ? ""
                    : MessageFormat.format("\u53d6\u9910\u53f7\uff1a{0}", pickupCode);
        }

        @NonNull
        static String formatPlatformOrderNo(@NonNull String orderNo,
                @NonNull UnifiedWmPlatformTypeEnum unifiedWmPlatformTypeEnum) {
            // Self-pickup orders get one fixed label and every other platform type gets the other.
            // A null enum also falls to the second label, because the identity comparison is then
            // false.
            return UnifiedWmPlatformTypeEnum.SELF_PICKUP == unifiedWmPlatformTypeEnum
                    ? MessageFormat.format("\u81ea\u63d0\u8ba2\u5355\u53f7\uff1a{0}", orderNo)
                    : MessageFormat.format("\u5916\u5356\u8ba2\u5355\u53f7\uff1a{0}", orderNo);
        }

        @Nullable
        static String formatCancelTime(@NonNull WmOrderDetailV2TO orderModel) {
            // The cancel time is normally milestone.cancelTime, but a confirmed full refund
            // switches it to milestone.refundTime. Text is produced only when that time is nonzero
            // and the combined status is CANCEL; otherwise the result is null. Example: on a
            // cancelled order with cancelTime 0, a confirmed full refund with a nonzero refundTime
            // shows the refund time, while a partial refund logs and returns null.
            String cancelTime = null;
            WmStatusEnum idSection = WmStatusEnum.getStatus(orderModel.base.status,
                    orderModel.kitchen.preparationStatus);
            long orderCancelTime = orderModel.milestone.cancelTime;
            WmRefundStatusEnum refundStatusEnum = OrderDetailVoMapper.getRefundStatus(WmAbortTypeEnum.REFUNDING,
                    orderModel.aborting);
            WmRefundTypeEnum refundType = getRefundType(orderModel.aborting);
            if (WmRefundStatusEnum.CONFIRMED.equals(refundStatusEnum) && WmRefundTypeEnum.FULL.equals(refundType)) {
                orderCancelTime = orderModel.milestone.refundTime;
            }
            // Zero marks a missing time. It is logged and never formatted, even for a cancelled
            // order.
            if (orderCancelTime == 0L) {
                Logger2.d(LOG_TAG, "mapDisplayCancelTime: orderCancelTime is 0");
            } else if (WmStatusEnum.CANCEL.equals(idSection)) {
                cancelTime = MessageFormat.format("\u53d6\u6d88\u65f6\u95f4\uff1a{0}",
                        TimeUtils2.formatTimestampSeconds(orderCancelTime));
            }
            return cancelTime;
        }

        @Nullable
        static WmRefundTypeEnum getRefundType(WmOrderDetailV2TO.AbortingGroup abortingGroup) {
            // Null whenever any link from the aborting group to the last refund application is
            // missing. mapRefund relies on a non-null result meaning that whole path exists.
            return abortingGroup != null && abortingGroup.refunding != null
                    && abortingGroup.refunding.lastApplication != null
                    ? WmRefundTypeEnum.getType(abortingGroup.refunding.lastApplication.type)
                    : null;
        }

        @Nullable
        static String getConfirmName(WmOrderDetailV2TO.OperateLogGroup operateLogGroup) {
            // The first successful operation of type ACCEPTANCE_CONFIRMED supplies the name, which
            // goes through the shared confirm-name builder. blockingFirst returns null when no
            // entry matches. An error before the first match, such as a null successItems list or
            // the builder returning null, gives an empty string. operateLogGroup must be non-null
            // for Observable.just.
            return Observable.just(operateLogGroup).flatMap(OrderInfoMapper::flattenSuccessItems).filter(
                    OrderInfoMapper::isAcceptanceConfirmed)
                    .map(OrderInfoMapper::getConfirmOperator)
                    .onErrorReturn(OrderInfoMapper::fallbackConfirmName)
                    .blockingFirst(null);
        }

        private static ObservableSource<WmOrderDetailV2TO.OperateLogGroup.Item> flattenSuccessItems(
                WmOrderDetailV2TO.OperateLogGroup operateLogGroup) throws Exception {
            return Observable.fromIterable(operateLogGroup.successItems);
        }

        static boolean isAcceptanceConfirmed(
                WmOrderDetailV2TO.OperateLogGroup.Item operateLogItem) throws Exception {
            // Calling equals on the constant keeps a null operate type from throwing; such entries
            // are skipped.
            return UnifiedWmOrderOperateTypeEnum.ACCEPTANCE_CONFIRMED.equals(operateLogItem.operateType);
        }

        private static String getConfirmOperator(
                WmOrderDetailV2TO.OperateLogGroup.Item operateLogItem) throws Exception {
            return OrderDetailMapper.OrderInfoMapper.buildConfirmName(operateLogItem.operatorName);
        }

        /**
         * An empty string separates a failed lookup from the null returned when no confirmation
         * exists.
         */
        private static String fallbackConfirmName(Throwable throwable) throws Exception {
            Logger2.d(LOG_TAG, "mapDisplayConfirmName onErrorReturn,", throwable.getMessage());
            return "";
        }

        @Nullable
        static String formatInvoiceTitle(WmOrderDetailV2TO.Invoicing invoicing) {

            // Shown only when a customer expectation exists and its status is anything but
            // NOT_APPLIED, a null status included. The title and taxpayer id go to the shared
            // builder with true as the first argument.
            return invoicing != null && invoicing.customerExpectation != null
                    && !UnifiedWmOrderInvoiceStatusEnum.NOT_APPLIED.equals(invoicing.customerExpectation.status)
                    ? OrderDetailMapper.OrderInfoMapper.buildInvoiceTitle(true, invoicing.customerExpectation.title,
                    invoicing.customerExpectation.taxpayerId)
                    : null;
        }

        @NonNull
        static WmInvoiceTypeEnum getInvoiceType(WmOrderDetailV2TO.Invoicing invoicing) {
            // Taken from merchantActuality.form; it defaults to OTHER when invoicing or
            // merchantActuality is missing.
            return invoicing != null && invoicing.merchantActuality != null
                    ? WmInvoiceTypeEnum.getType(invoicing.merchantActuality.form)
                    : WmInvoiceTypeEnum.OTHER;
        }

        @NonNull
        static WmInvoiceSourceEnum getInvoiceSource(WmOrderDetailV2TO.Invoicing invoicing) {
            // Taken from the customer expectation's role, which is a different sub-object than the
            // one getInvoiceType reads; it is OTHER when absent.
            return invoicing != null && invoicing.customerExpectation != null
                    ? WmInvoiceSourceEnum.getType(invoicing.customerExpectation.role)
                    : WmInvoiceSourceEnum.OTHER;
        }

        @NonNull
        static WmAbortTypeEnum getAbortType(WmOrderDetailV2TO.AbortingGroup abortingGroup) {
            // NONE when there is no aborting group. With that type, buildRefundDishes also returns
            // an empty list.
            return abortingGroup == null ? WmAbortTypeEnum.NONE : WmAbortTypeEnum.getType(abortingGroup.abortType);
        }

        private OrderInfoMapper() {
        }

        public static OrderInfoMapper getInstance() {
            return OrderInfoMapper.InstanceHolder.INSTANCE;
        }

        private static class InstanceHolder {
            static final OrderInfoMapper INSTANCE = new OrderInfoMapper();
        }
    }

    /**
     * Holder for the outer mapper's single instance, loaded on the first getInstance call.
     */
    private static class InstanceHolder {
        static final OrderDetailV2Mapper INSTANCE = new OrderDetailV2Mapper();
    }
}
