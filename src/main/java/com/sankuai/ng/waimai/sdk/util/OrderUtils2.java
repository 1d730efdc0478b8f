/*
 * Static helpers that turn takeaway order data into display text, status checks, shipping choices
 * and refund goods lists. Time hints and the overdue and time-limit checks compare an order status
 * and its status time in seconds with TimeUtils2. Shipping and platform helpers read
 * IConfigService through ServiceLocator, and ServicePackageManager, at call time to decide which
 * delivery platforms are offered and whether a platform is on. Retreat helpers pick a goods list
 * from the part refund, the full refund or all goods, then turn it into RetreatGoodsInfoVO
 * entries. No state is kept between calls.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.business.onlineorder.utils.ServicePackageManager;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.delivery.DeliveryConfig;
import com.sankuai.ng.config.sdk.delivery.DeliveryPlatformConfig;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupConfig;
import com.sankuai.ng.config.sdk.waimai.WaimaiConfig;
import com.sankuai.ng.waimai.sdk.constant.WmAbortTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmBusinessTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDeliveryPlatformServiceEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDishTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmInvoiceTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;
import com.sankuai.ng.waimai.sdk.vo.OrderLiteVO;
import com.sankuai.ng.waimai.sdk.vo.OrderPageVo;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2.OrderDetailBody.GoodsItem2;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2.RefundInfo;
import com.sankuai.ng.waimai.sdk.vo.PartRefundVO;
import com.sankuai.ng.waimai.sdk.vo.RetreatGoodsInfoVO;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * 外卖订单相关工具方法
 */
public final class OrderUtils2 {

    /**
     * Log tag shared by every warning and info line in this class.
     */
    private static final String TAG = "WM_LOG_OrderUtils";

    /**
     * Throwing here means even a reflective call cannot create an instance; all members are
     * static.
     */
    private OrderUtils2() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    /**
     * 构建时间提示文本
     *
     * @param orderLite 订单信息
     * @return 时间提示文本
     */
    private static String buildTimeHint(@NonNull OrderLiteVO orderLite) {
        // A zero status time means there is nothing to count from, so the hint is empty and
        // TimeUtils2 is never called with 0.
        if (orderLite.statusTime == 0) {
            return "";
        }

        // 格式化时间文本
        String timeText = formatTimeText(orderLite);

        // 按优先级判断构建时间提示
        if (isThirdPartyAccepted(orderLite)) {
            // The checks below run in order and the first match wins. A SELF_PICK order in ACCEPT
            // is not third-party accepted, and ACCEPT appears in no later list, so it ends with an
            // empty hint.
            return MessageFormat.format("接单剩余时间{0} ", timeText);
        }

        // Self-pick is tested before the general branch, so a self-pick order in CONFIRMED,
        // PREPARED or DELIVERY shows the pickup text whatever its businessType. DELIVERING is not
        // listed here, so a self-pick order in DELIVERING falls through and is decided by
        // businessType.
        if (WmPlatformTypeEnum.SELF_PICK.equals(orderLite.platform)
                && (WmStatusEnum.CONFIRMED.equals(orderLite.status)
                || WmStatusEnum.PREPARED.equals(orderLite.status)
                || WmStatusEnum.DELIVERY.equals(orderLite.status))) {
            return MessageFormat.format("距期望自提时间{0} ", timeText);
        }

        if (WmStatusEnum.CONFIRMED.equals(orderLite.status)
                || WmStatusEnum.PREPARED.equals(orderLite.status)
                || WmStatusEnum.DELIVERY.equals(orderLite.status)
                || WmStatusEnum.DELIVERING.equals(orderLite.status)) {
            // Any businessType other than DELIVERY, including null, gets the expected pickup
            // wording.
            if (WmBusinessTypeEnum.DELIVERY.equals(orderLite.businessType)) {
                return MessageFormat.format("距期望送达时间{0} ", timeText);
            } else {
                return MessageFormat.format("距期望自提时间{0} ", timeText);
            }
        }

        if (WmStatusEnum.COMPLETE.equals(orderLite.status)
                || WmStatusEnum.DELIVERED.equals(orderLite.status)) {
            // Completed or delivered orders show a full date only within the past day. Older ones
            // fall through to the empty hint, and this branch ignores timeText.
            if (TimeUtils2.isWithinPastDay(orderLite.statusTime)) {
                return MessageFormat.format("已完成{0} ", TimeUtils2.formatFullDate(orderLite.statusTime));
            }
        }

        return "";
    }

    /**
     * 是否为三方已接单
     *
     * @param orderLite 订单信息
     * @return true-是三方已接单
     */
    private static boolean isThirdPartyAccepted(@NonNull OrderLiteVO orderLite) {
        // True only for ACCEPT on a platform that is neither SELF_RUN nor SELF_PICK; a null
        // platform counts as third party.
        return WmStatusEnum.ACCEPT.equals(orderLite.status)
                && !WmPlatformTypeEnum.SELF_RUN.equals(orderLite.platform)
                && !WmPlatformTypeEnum.SELF_PICK.equals(orderLite.platform);
    }

    /**
     * 格式化时间文本
     *
     * @param orderLite 订单信息
     * @return 时间文本
     */
    private static String formatTimeText(@NonNull OrderLiteVO orderLite) {
        // Times within the next day use formatTimeAgo, anything else uses formatHoursUntil. The
        // same text feeds every branch of buildTimeHint except the completed one.
        return TimeUtils2.isWithinNextDay(orderLite.statusTime)
                ? TimeUtils2.formatTimeAgo(orderLite.statusTime)
                : TimeUtils2.formatHoursUntil(orderLite.statusTime);
    }

    /**
     * 获取时间提示，包括接单剩余、期望送达、期望自提、已完成等
     *
     * @param orderLite 订单信息
     * @return 时间提示文本
     */
    @NonNull
    public static String getTimeHint(@NonNull OrderLiteVO orderLite) {
        // Never returns null, since every path in buildTimeHint ends in a string, empty when no
        // rule matches.
        return buildTimeHint(orderLite);
    }

    /**
     * 是否超时
     *
     * @param wse           订单状态
     * @param statusTimeSec 状态时间
     * @return 超时与否
     */
    public static boolean isOverdue(WmStatusEnum wse, long statusTimeSec) {
        // Zero marks an unset time, so such an order is never overdue.
        if (statusTimeSec == 0) {
            return false;
        }

        // 根据不同的状态判断，是否超时
        boolean isOutTime = false;
        if (WmStatusEnum.CONFIRMED.equals(wse)
                || WmStatusEnum.PREPARED.equals(wse)
                || WmStatusEnum.DELIVERY.equals(wse)
                || WmStatusEnum.DELIVERING.equals(wse)) {
            // Overdue once the current second is strictly past statusTimeSec. With statusTimeSec
            // 1000, now 1000 gives false and now 1001 gives true. Every other status stays false.
            isOutTime = (TimeUtils2.currentTimeSeconds() - statusTimeSec > 0);
        }
        return isOutTime;
    }

    /**
     * 是否在限定时间内可以操作
     *
     * @param wse           订单状态
     * @param statusTimeSec 状态时间
     * @return 限定时间内操作的标记
     */
    public static boolean isWithinLimit(WmStatusEnum wse, long statusTimeSec) {
        // 根据不同的状态判断，是否在限定的范围内（接单 60 秒，进行中 1800 秒）
        boolean isInLimitTime = false;
        // wse must not be null, because a switch on a null enum throws NullPointerException.
        switch (wse) {
            case ACCEPT:
                // The absolute difference counts times on either side of now. ACCEPT allows up to
                // and including 60 seconds: status 1000 with now 1060 is true, with now 1061 it is
                // false.
                isInLimitTime = (Math.abs(TimeUtils2.currentTimeSeconds() - statusTimeSec) <= 60L);
                break;
            case CONFIRMED:
            case PREPARED:
            case DELIVERY:
            case DELIVERING:
                // The bound is strict here. A difference of 1799 seconds is within the limit, 1800
                // is not. Statuses not listed fall to default and return false.
                isInLimitTime = (Math.abs(TimeUtils2.currentTimeSeconds() - statusTimeSec) < 1800L);
                break;
            default:
                break;
        }
        return isInLimitTime;
    }

    /**
     * 判断是否表示空列表
     *
     * @param orderPage 订单
     * @return true-空列表
     */
    public static boolean isEmptyRetreat(@NonNull OrderPageVo orderPage) {
        // Empty when the total count is zero, or when pageType is 1 and the list is empty.
        // pageInfo must be non-null.
        return orderPage.pageInfo.totalCount == 0
                || (orderPage.pageInfo.pageType == 1 && CollectionUtils2.isEmpty(orderPage.orderList));
    }

    /**
     * 将英文字符中的x去除，然后将其转换为数字
     *
     * @param prefixQuality 待处理的字符串
     * @return 转换之后的int类型
     */
    public static int parsePrefixQuality(@NonNull String prefixQuality) {
        // Returns 0 for empty input or anything NumberUtils cannot parse, since 0 is the fallback
        // passed in.
        int nonPrefixQualityInt = 0;
        if (StringUtils2.isEmpty(prefixQuality)) {
            Logger2.warn(TAG, "getNonPrefixQuality prefixQuality is null");
        } else {
            // Every lowercase x is removed before parsing, so "x3" becomes "3" and then 3. An
            // uppercase X is kept, and the parse falls back to 0.
            nonPrefixQualityInt = NumberUtils.parseInt(prefixQuality.replace("x", ""), 0);
        }
        return nonPrefixQualityInt;
    }

    /**
     * 解析数字
     *
     * @param number 待转换的数值
     * @return 解析的结果
     */
    public static int parseIntOrZero(@NonNull String number) {
        int numberInt = 0;
        if (StringUtils2.isEmpty(number)) {
            Logger2.warn(TAG, "convertIntByString number is null");
        } else {
            // Same as parsePrefixQuality but without stripping, so "x3" parses to the fallback 0.
            numberInt = NumberUtils.parseInt(number, 0);
        }
        return numberInt;
    }

    /**
     * 计算顾客到手金额: 顾客实付金额 - 配送费
     *
     * @param customerPaid 顾客支付金额的原标识文本
     * @param deliveryFee  配送费原标识文本
     * @return 真实金额的展现文本
     */
    @NonNull
    public static String formatDiffAmount(@Nullable String customerPaid, @Nullable String deliveryFee) {
        // A missing customerPaid formats as zero even when a delivery fee is given, because the
        // fee is only read inside this branch.
        long customerPaidLong = 0;
        if (!StringUtils2.isEmpty(customerPaid)) {
            // The label text is stripped before parsing, so "顾客实付：25.00" parses as 25.00.
            customerPaidLong = MoneyUtils.parseMoney(customerPaid.replace("顾客实付：", ""));
            long deliveryFeeLong = 0;
            if (!StringUtils2.isEmpty(deliveryFee)) {
                deliveryFeeLong = MoneyUtils.parseMoney(deliveryFee.replace("配送费：", ""));
            }
            // With paid 25.00 and fee 5.00 the result is the formatted difference, 20.00. A fee
            // larger than the amount paid gives a negative amount.
            customerPaidLong -= deliveryFeeLong;
        }
        return MoneyUtils.formatMoney(customerPaidLong);
    }

    /**
     * 是否存在退款处理中的状态 {@link WmRefundStatusEnum#PROCESSING}
     *
     * @param orderDetail 订单详情
     * @return 是否存在退款处理中的状态 {@link WmRefundStatusEnum#PROCESSING}
     */
    public static boolean isRefundProcessing(@Nullable OrderVO2 orderDetail) {
        if (null == orderDetail) {
            return false;
        }
        // True when either the full refund or the part refund is PROCESSING. A missing refund
        // object counts as not processing.
        return (null != orderDetail.fullRefund
                && WmRefundStatusEnum.PROCESSING.equals(orderDetail.fullRefund.refundStatus))
                || (null != orderDetail.partRefund
                && WmRefundStatusEnum.PROCESSING.equals(orderDetail.partRefund.refundStatus));
    }

    @NonNull
    public static WmInvoiceTypeEnum getInvoiceType(@Nullable OrderVO2 orderDetail) {
        WmInvoiceTypeEnum invoiceTypeEnum = WmInvoiceTypeEnum.OTHER;
        if (null != orderDetail) {
            invoiceTypeEnum = orderDetail.orderInfo.todoMessageTime;
        }
        return invoiceTypeEnum;
    }

    // ============================ 物流平台可用，名称等工具，请别包含其他非物流相关信息 ============================ //

    /**
     * 获取当前配置下达达是否可用
     *
     * @return 当前配置下达达是否可用
     */
    private static boolean isDadaDeliveryEnabled(@NonNull WmShippingTypeEnum shippingType) {
        // THIRD_PARTY_DADA is enabled outright. SELF, or any type whose type code equals
        // THIRD_PARTY_GROUP's, defers to the waimai config. Every other type is false with a
        // warning.
        boolean isDadaEnabled = false;

        if (WmShippingTypeEnum.THIRD_PARTY_DADA.equals(shippingType)) {
            isDadaEnabled = true;
        } else {
            if (WmShippingTypeEnum.SELF.equals(shippingType)
                    || shippingType.type == WmShippingTypeEnum.THIRD_PARTY_GROUP.type) {
                final IConfigService configProvider = ServiceLocator.getService(IConfigService.class);
                if (configProvider == null) {
                    Logger2.warn(TAG, "service == null");
                } else {
                    WaimaiConfig waimaiConfig = configProvider.getWaimai();
                    // When the config wrapper holds no value, Dada is treated as disabled.
                    if (waimaiConfig.get() == null) {
                        Logger2.warn(TAG, "configProvider.get() == null");
                    } else {
                        isDadaEnabled = waimaiConfig.get().isDadaEnabled();
                    }
                }
            } else {
                Logger2.warn(TAG, "shippingType not SELF and not third party but " + shippingType);
            }
        }
        return isDadaEnabled;
    }

    /**
     * 获取美团配送是否可用
     *
     * @return 美团配送是否可用
     */
    public static boolean isMtDeliveryEnabled(@NonNull WmShippingTypeEnum shippingType) {
        // Unlike the Dada check, only SELF reads the config here; THIRD_PARTY_GROUP types log a
        // warning and return false.
        boolean isEnabled = false;
        if (WmShippingTypeEnum.THIRD_PARTY_MT.equals(shippingType)) {
            isEnabled = true;
        } else if (WmShippingTypeEnum.SELF.equals(shippingType)) {
            final IConfigService configProvider = ServiceLocator.getService(IConfigService.class);
            if (configProvider == null) {
                Logger2.warn(TAG, "service == null");
            } else {
                DeliveryConfig deliveryConfig = configProvider.getDelivery();
                if (deliveryConfig == null) {
                    Logger2.warn(TAG, "configProvider == null");
                } else {
                    // Looks up the platform config by the MT_DELIVERY enum name. It is enabled
                    // only when that entry exists and is enabled.
                    DeliveryPlatformConfig config = deliveryConfig
                            .getPlatformConfig(WmDeliveryPlatformServiceEnum.Group.MT_DELIVERY.name());
                    isEnabled = (config != null && config.isEnabled());
                }
            }
        } else {
            Logger2.warn(TAG, "shippingType not SELF but " + shippingType);
        }
        return isEnabled;
    }

    /**
     * 添加外卖物流类型
     *
     * @param shippingType 物流类型
     * @param shippingTypes 要添加到的列表对象
     */
    private static void collectThirdPartyTypes(@NonNull WmShippingTypeEnum shippingType, WmPlatformTypeEnum platformType, @Nonnull List<WmShippingTypeEnum> shippingTypes) {
        // Uses the same gate as isDadaDeliveryEnabled, so this adds entries only for SELF or
        // group-type shipping.
        if (WmShippingTypeEnum.SELF.equals(shippingType)
                || shippingType.type == WmShippingTypeEnum.THIRD_PARTY_GROUP.type) {
            final IConfigService configProvider = ServiceLocator.getService(IConfigService.class);
            if (configProvider == null) {
                Logger2.warn(TAG, "service == null");
            } else {
                DeliveryConfig deliveryConfig = configProvider.getDelivery();
                if (deliveryConfig == null) {
                    Logger2.warn(TAG, "configProvider == null");
                } else {
                    // Results follow the order of getPlatformConfigs.
                    for (DeliveryPlatformConfig configItem : deliveryConfig.getPlatformConfigs()) {

                        // 达达配送，剔除
                        if (StringUtils2.isEqual(configItem.getName(), WmDeliveryPlatformServiceEnum.Group.DADA.name())) {
                            // Dada is skipped because getAvailableShippingTypes adds it first on
                            // its own, and adding it here would list it twice.
                            continue;
                        }

                        // 美团订单，剔除 providerType 为 3 的配送平台
                        if (WmPlatformTypeEnum.MT.equals(platformType) && configItem.getProviderType() == 3) {
                            // This filter applies only to MT orders; other platforms keep
                            // providerType 3 entries.
                            continue;
                        }

                        // 只保留已开启的配送平台
                        boolean isEnabled = (configItem != null && configItem.isEnabled());

                        if (isEnabled) {
                            // Each enabled config item is mapped to a shipping type through
                            // getType and appended to the caller's list in place.
                            WmShippingTypeEnum shippingTypeConfig = WmShippingTypeEnum.getType(configItem);
                            shippingTypes.add(shippingTypeConfig);
                        }
                    }
                }
            }
        } else {
            Logger2.warn(TAG, "shippingType not SELF and not third party but " + shippingType);
        }
    }

    /**
     * 获取可用的物流类型列表，达达在前，其余按配置顺序
     *
     * @param shippingType 物流类型
     * @param platformType 订单平台
     * @return 可用的物流类型列表
     */
    public static List<WmShippingTypeEnum> getAvailableShippingTypes(@NonNull WmShippingTypeEnum shippingType, WmPlatformTypeEnum platformType) {
        // A fresh list is built on every call. For SELF with Dada enabled and configs [DADA, X
        // enabled, Y disabled], the result is [THIRD_PARTY_DADA, type of X]. For THIRD_PARTY_DADA
        // alone it is just [THIRD_PARTY_DADA], and the collect step only logs a warning.
        List<WmShippingTypeEnum> shippingTypes = new ArrayList<>();

        if (isDadaDeliveryEnabled(shippingType)) {
            shippingTypes.add(WmShippingTypeEnum.THIRD_PARTY_DADA);
        }

        collectThirdPartyTypes(shippingType, platformType, shippingTypes);

        return shippingTypes;
    }

    /**
     * 配送成功提示文本
     */
    public static String formatSuccessText(WmShippingTypeEnum shippingType) {
        // The shipping type's name fills the single placeholder; the two methods below work the
        // same way.
        return MessageFormat.format("{0}成功", shippingType.name);
    }

    /**
     * 配送费文本
     */
    public static String formatFeeText(WmShippingTypeEnum shippingType) {
        return MessageFormat.format("{0}费", shippingType.name);
    }

    /**
     * 配送确认文本
     */
    public static String formatConfirmText(WmShippingTypeEnum shippingType) {
        return MessageFormat.format("确认{0}", shippingType.name);
    }

    /**
     * 是否可以是已取货取消（物流取消）
     *
     * @param orderDetail 订单详情
     * @return 是否可以已取货取消
     */
    public static boolean isTakenCancelable(OrderVO2 orderDetail) {
        boolean isCancelable = false;
        if (orderDetail != null) {
            // Cancelable only when the shipping option limits delivery cancel and the shipping
            // status is TAKEN. shippingDetail and its shippingOption must be non-null.
            isCancelable = orderDetail.shippingDetail.shippingOption.limitDeliveryCancel()
                    && WmShippingStatusEnum.TAKEN.equals(orderDetail.shippingDetail.shippingStatus);
        }
        return isCancelable;
    }


    // ================================ 申请退货相关 ===================================== //

    /**
     * 获取异常申请退菜信息
     * 出口参数不支持null
     *
     * @param orderDetail 订单
     * @return 可退菜列表信息
     */
    @NonNull
    public static ArrayList<RetreatGoodsInfoVO> getAbortRetreatGoods(OrderVO2 orderDetail) {
        // Never returns null; a null order yields an empty list.
        ArrayList<RetreatGoodsInfoVO> retreatGoodsList;
        if (orderDetail == null) {
            retreatGoodsList = new ArrayList<>();
        } else {
            List<GoodsItem2> allDishList = null;
            // orderInfo.reminded chooses the source: CANCELLATION reads the part refund goods and
            // REFUNDING reads the full refund goods. Any other value, or an empty refund list,
            // leaves the list null.
            if (WmAbortTypeEnum.CANCELLATION.equals(orderDetail.orderInfo.reminded)) {
                if (orderDetail.partRefund != null && !CollectionUtils2.isEmpty(orderDetail.partRefund.refundGoods)) {
                    allDishList = orderDetail.partRefund.refundGoods;
                }
            } else if (WmAbortTypeEnum.REFUNDING.equals(orderDetail.orderInfo.reminded)) {
                if (orderDetail.fullRefund != null && !CollectionUtils2.isEmpty(orderDetail.fullRefund.refundGoods)) {
                    allDishList = orderDetail.fullRefund.refundGoods;
                }
            }

            // 没有退菜列表时按全单退处理
            if (CollectionUtils2.isEmpty(allDishList)) {
                Logger2.info(TAG, "getAbortRetreatGoods:全单退报损");

                // 为每个dishInfo添加退菜数量: 直接将goodsDetail的数量填进去
                allDishList = orderDetail.goodsDetail.goodsItems;
                for (GoodsItem2 info : allDishList) {
                    // Copying quantityText into retreatQuantity lets toRetreatGoodsInfos parse it
                    // the same way as refund goods.
                    info.retreatQuantity = info.quantityText;
                }
            }

            // Conversion drops zero-quantity items and combo children.
            retreatGoodsList = toRetreatGoodsInfos(allDishList);
        }

        return retreatGoodsList;
    }

    /**
     * 构建退菜商品展示信息
     *
     * @param orderDetail 订单
     * @return 页面退菜列表信息
     */
    @Deprecated
    @NonNull
    public static ArrayList<RetreatGoodsInfoVO> getRetreatGoodsLegacy(OrderVO2 orderDetail) {
        // Unlike toRetreatGoodsInfos, this reads quantityText and keeps combo children.
        // orderDetail must be non-null.
        ArrayList<RetreatGoodsInfoVO> goodsInfoArrayList = new ArrayList<>();

        for (GoodsItem2 info : orderDetail.goodsDetail.goodsItems) {
            int nonPrefixQuality = parsePrefixQuality(info.quantityText);
            if (nonPrefixQuality != 0) {
                final RetreatGoodsInfoVO goodsInfo = RetreatGoodsInfoVO.builder()
                        .dishName(info.dishName)
                        .skuId(info.skuId)
                        .specName(info.specName)
                        .quantity(nonPrefixQuality)
                        .unitPrice(info.unitPrice)
                        .build();
                goodsInfoArrayList.add(goodsInfo);
            }
        }
        return goodsInfoArrayList;
    }

    /**
     * 转化成退菜列表信息
     * 出口参数不支持null
     *
     * @param allDishList 全部商品列表
     * @return 退菜列表信息
     */
    @NonNull
    public static ArrayList<RetreatGoodsInfoVO> toRetreatGoodsInfos(List<GoodsItem2> allDishList) {
        ArrayList<RetreatGoodsInfoVO> goodsInfoList = new ArrayList<>();

        // A null or empty input gives an empty list.
        if (!CollectionUtils2.isEmpty(allDishList)) {
            for (GoodsItem2 info : allDishList) {
                // retreatQuantity like "x2" parses to 2. Empty or unparsable text gives 0, and the
                // item is skipped.
                int nonPrefixQuality = parsePrefixQuality(info.retreatQuantity);

                // 当数量为0或者为套餐子项的时候不做处理
                if (nonPrefixQuality == 0
                        || WmDishTypeEnum.COMBO_ITEM.equals(info.dishType)) {
                    continue;
                }
                RetreatGoodsInfoVO goodsInfo = RetreatGoodsInfoVO.builder()
                        .dishName(info.dishName)
                        .skuId(info.skuId)
                        .specName(info.specName)
                        .quantity(nonPrefixQuality)
                        .unitPrice(info.unitPrice)
                        .build();
                goodsInfoList.add(goodsInfo);
            }
        }

        return goodsInfoList;
    }

    /**
     * 是否允许部分退款过程中的报损操作,
     * 条件: 非套餐子项的菜品中不存在重复的 skuId
     *
     * @param allDishList 待检查的全部菜品列表
     * @return 是否允许报损
     */
    public static boolean isAllowReportLoss(List<GoodsItem2> allDishList) {

        // allDishList must be non-null, since the loop below iterates it directly.
        Logger2.info(TAG, "检查： allDishList -> " + allDishList);
        // skuId, info
        Map<String, GoodsItem2> checkedDishMap = new HashMap<>();

        // For [A, child of a combo, B] the answer is true. For [A, B, A] it is false as soon as
        // the second A is reached. Combo children never count as duplicates.
        for (GoodsItem2 info : allDishList) {
            // This is an identity comparison with the enum constant, which works because enum
            // constants are singletons.
            if (info.dishType == WmDishTypeEnum.COMBO_ITEM) {
                continue;
            }

            // Items are keyed by skuId in a HashMap, so two non-combo items with a null skuId also
            // count as a duplicate.
            GoodsItem2 needCheckInfo = checkedDishMap.get(info.skuId);
            if (needCheckInfo == null) {
                // 现在校验列表中没有, 就放进去
                Logger2.info(TAG, "[put] info -> " + info);
                checkedDishMap.put(info.skuId, info);
            } else {
                Logger2.info(TAG, "[重复] info -> " + info + ", needCheckInfo -> " + needCheckInfo);

                checkedDishMap.clear();
                Logger2.info(TAG, "isAllowReportLoss -> false");
                // 当前在所有菜品中出现多次, 直接return false
                return false;
            }
        }

        Logger2.info(TAG, "isAllowReportLoss -> true");
        return true;
    }

    /**
     * 指定外卖平台是否已开启
     *
     * @param platformType 外卖平台类型
     * @return 是否可用
     */
    public static boolean isPlatformEnabled(WmPlatformTypeEnum platformType) {
        boolean isEnabled = false;
        // Without the config service every platform reports disabled.
        final IConfigService configProvider = ServiceLocator.getService(IConfigService.class);
        if (configProvider != null) {
            WaimaiConfig waimaiConfig = configProvider.getWaimai();
            SelfPickupConfig selfPickupConfig = configProvider.getSelfPickup();

            // platformType must not be null, because a switch on a null enum throws.
            switch (platformType) {
                case SELF_RUN:
                    // SELF_RUN depends only on ServicePackageManager switches: either the takeaway
                    // switch or mini apps turns it on.
                    if (ServicePackageManager.getInstance().isTakeAwaySwitchOn()
                            || ServicePackageManager.getInstance().isMiniAppsEnabled()) {
                        isEnabled = true;
                    }
                    break;
                case ELE:
                    isEnabled =
                            (waimaiConfig.get() != null && waimaiConfig.get().isEleEnabled());
                    break;
                case MT:
                    isEnabled =
                            (waimaiConfig.get() != null && waimaiConfig.get().isMtEnabled());
                    break;
                case OPEN_PLATFORM:
                    // The open platform counts as on when either MT or ELE is enabled in the
                    // waimai config.
                    isEnabled = (waimaiConfig.get() != null && (waimaiConfig.get().isMtEnabled() || waimaiConfig.get().isEleEnabled()));
                    break;
                case SELF_PICK:
                    // Self pickup reads its own config, not the waimai config.
                    isEnabled = (selfPickupConfig != null && selfPickupConfig.isEnabled());
                    break;
                default:
                    break;
            }
        }
        return isEnabled;
    }

    /**
     * 获取当前平台类型不可用的 toast 提示
     *
     * @param platformType 平台类型
     * @return 不可用的 toast 提示
     */
    public static String getUnavailableHint(WmPlatformTypeEnum platformType) {
        // This default is returned for a null platform or any type not listed below.
        String hint = "外卖未开启，请开启后重试";
        if (platformType != null) {
            switch (platformType) {
                case SELF_RUN:
                    // May be null, meaning no hint or interception is needed, so callers must
                    // handle a null result for SELF_RUN.
                    hint = getSelfRunHint();
                    break;
                case ELE:
                case MT:
                case OPEN_PLATFORM:
                    hint = "您未绑定外卖，请到\"美团管家>外卖管理\"绑定后重试";
                    break;
                case SELF_PICK:
                    hint = "您未开启自提业务，请到\"美团管家>手机点餐>自提\"开启后重试";
                    break;
                default:
                    break;
            }
        }
        return hint;
    }

    /**
     * 自营外卖 toast 提示
     *
     * @return 自营外卖 toast 提示，无需拦截时为 null
     */
    private static String getSelfRunHint() {
        // The branches are tried in order. With self delivery on, no purchased package and the
        // takeaway switch off, the second hint is returned. With a purchased package and mini apps
        // on but self delivery off, the third is returned. Nothing matching gives null.
        String hint = null;
        ServicePackageManager packageManager = ServicePackageManager.getInstance();
        // When both self delivery and the purchased package hold, only this branch runs. Either
        // switch being on then yields null, even if later branches would match.
        if (packageManager.isSelfDeliveryEnabled() && packageManager.isPackagePurchased()) {
            if (packageManager.isMiniAppsEnabled() || ServicePackageManager.isTakeAwaySwitchOn()) {
                // 任一开关已打开，不需要拦截
            } else {
                // 两个开关都未打开时，引导开启自营外卖
                hint = "您未开启自营外卖，请到\"美团管家>手机点餐>自营外卖\"开启后重试";
            }
        } else if (packageManager.isSelfDeliveryEnabled() && !ServicePackageManager.isTakeAwaySwitchOn()) {
            // 外卖一体化开关未打开时，引导开启自营外卖
            hint = "您未开启自营外卖，请到\"美团管家>手机点餐>自营外卖\"开启后重试";
        } else if (packageManager.isPackagePurchased() && packageManager.isMiniAppsEnabled()) {
            // 引导联系销售开启第三方小程序自营外卖开关
            hint = "请联系销售开启\"第三方小程序自营外卖\"业务开关";
        }
        return hint;
    }

    /**
     * 指定订单状态下是否处于备餐操作允许状态
     *
     * @param logisticsState 订单状态
     * @param preparation    备餐状态
     * @return 是否处于备餐操作允许状态
     */
    public static boolean isAllowedByPreparation(@NonNull WmStatusEnum logisticsState, @NonNull WmPreparationStatusEnum preparation) {
        // Plain delegate with the same rule as isPreparationRelevant.
        return isPreparationRelevant(logisticsState, preparation);
    }

    /**
     * 指定备餐的状态是否可操作
     *
     * @param status      订单状态
     * @param preparation 备餐状态
     * @return 是否可操作
     */
    public static boolean isPreparationRelevant(@NonNull WmStatusEnum status, @Nullable WmPreparationStatusEnum preparation) {
        // 排除配送中且无需备餐的组合
        return !(WmStatusEnum.DELIVERING.equals(status) && WmPreparationStatusEnum.NO_PREPARATION.equals(preparation))
                // 排除以下订单状态
                && !WmStatusEnum.OTHER.equals(status)
                && !WmStatusEnum.ACCEPT.equals(status)
                && !WmStatusEnum.CONFIRMED.equals(status);
    }

    /**
     * 解析长整型
     *
     * @param number 待转换的数值
     * @return 解析的结果
     */
    public static long parseLongOrZero(String number) {
        // Unlike parseIntOrZero, there is no empty check or warning; NumberUtils is given 0L as
        // the fallback.
        return NumberUtils.parseLong(number, 0L);
    }

    /**
     * True when refundInfo is null or its status is REFUND_ING, REFUND_FAIL or OTHER. Any other
     * status returns false.
     */
    public static boolean isRefundFinished(@Nullable RefundInfo refundInfo) {
        return null == refundInfo
                || WmRefundStatusEnum.REFUND_ING.equals(refundInfo.refundStatus)
                || WmRefundStatusEnum.REFUND_FAIL.equals(refundInfo.refundStatus)
                || WmRefundStatusEnum.OTHER.equals(refundInfo.refundStatus);
    }

    /**
     * 整单退款是否是退款中
     *
     * @return 是否属于退款中状态
     */
    public static boolean isRefundIng(@Nullable OrderVO2 orderDetail) {
        // Only the full refund is checked; a part refund in progress returns false.
        return null != orderDetail
                && null != orderDetail.fullRefund
                && WmRefundStatusEnum.REFUND_ING.equals(orderDetail.fullRefund.refundStatus);
    }

    /**
     * 根据外卖订单详情，填充部分退款对象属性信息
     *
     * @param orderDetail 外卖信息
     * @param event       部分退款信息
     * @return 部分退款对象
     */
    public static PartRefundVO fillPartRefundVO(@Nullable OrderVO2 orderDetail, @NonNull PartRefundVO event) {
        // The same event object is filled in and returned. A null order leaves every field as the
        // caller set it.
        if (null == orderDetail) {
            Logger2.warn(TAG, "postPartRefundEvent: orderDetail is null");
        } else {

            // 初始化全部参数
            // refundAmount   -> 退款金额
            event.refundAmount = OrderUtils2.formatDiffAmount(orderDetail.amountDetail.customerPaid, orderDetail.amountDetail.deliveryFee);
            // dishesHasPreparation   -> 是否存在备餐菜品
            event.dishesHasPreparation = OrderUtils2.isPreparationRelevant(orderDetail.orderInfo.STATE_TWO, orderDetail.orderInfo.checked);
            // invoiceType          -> 发票类型
            event.invoiceType = OrderUtils2.getInvoiceType(orderDetail);

            // 是否反向退款
            event.isReverseRefund = orderDetail.orderInfo.placeTime;

            // The same STATE_TWO value is also passed to isPreparationRelevant above, so wmStatus
            // and dishesHasPreparation agree.
            event.wmStatus = orderDetail.orderInfo.STATE_TWO;
        }
        return event;
    }

    /**
     * 是否配送取消(物流取消)
     *
     * @param status         外卖状态
     * @param shippingStatus 物流状态
     * @return 是否配送取消(物流取消)
     */
    public static boolean isShippingCanceled(WmStatusEnum status, WmShippingStatusEnum shippingStatus) {
        // Null status or shipping status gives false. Otherwise it is true only for PREPARED or
        // DELIVERY with a CANCELED shipping status.
        return null != shippingStatus
                && null != status
                && (WmStatusEnum.PREPARED.equals(status) || WmStatusEnum.DELIVERY.equals(status))
                && WmShippingStatusEnum.CANCELED.equals(shippingStatus);
    }

    /**
     * 是否为美团或饿了么平台的反向流程订单
     *
     * @param detail 订单
     * @return true -> 是反向流程的订单
     */
    public static boolean isMtOrEleReverse(@NonNull OrderVO2 detail) {

        // The platform comes from orderInfo.STATE_ONE.
        boolean isMtOrEleOrder = WmPlatformTypeEnum.MT.equals(detail.orderInfo.STATE_ONE)
                || WmPlatformTypeEnum.ELE.equals(detail.orderInfo.STATE_ONE);

        // Requires both an MT or ELE platform and the orderInfo.placeTime flag, which
        // fillPartRefundVO also copies into isReverseRefund.
        return (isMtOrEleOrder) && detail.orderInfo.placeTime;
    }
}
