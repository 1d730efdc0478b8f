/*
 * Static helpers that classify payment methods, read payment on/off switches, build display names
 * and create or filter OrderPay records. Most checks take a PaymentConfig or a pay type id. They
 * compare the config's sequence (its id) or its name (a first-level code) with PayTypeEnum and
 * PayTypeFirstLevelEnum constants. Checks that need more than the id resolve the current config or
 * wrapper through the PayWrapperProvider singleton, so their answers follow whatever that provider
 * holds at call time. Switch checks walk the IConfigService from ServiceLocator and treat any
 * missing level as off, and the name, record and amount-label helpers build on these checks.
 */
package com.sankuai.ng.deal.data.sdk.transfer;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.AmountUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.credit.CreditConfig;
import com.sankuai.ng.config.sdk.credit.CreditModel;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyConfig;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyStatus;
import com.sankuai.ng.config.sdk.pay.PayConfigByMethod;
import com.sankuai.ng.config.sdk.pay.PayConfigStatusEnum;
import com.sankuai.ng.config.sdk.pay.PaymentCodeType;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.ng.config.sdk.payState.PayStateConfig;
import com.sankuai.ng.config.sdk.payState.PayStateModel;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.consants.enums.PayTypeFirstLevelEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayConfigWrapper;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 支付类工具方法
 */
public final class PayHelper {

    /**
     * Tag passed to every Logger2.debug call in this class, so all of its debug lines can be
     * filtered together.
     */
    private static final String LOG_TAG = "PayHelper";

    /**
     * Upper bound used only by isPayTypeIdAboveLimit; the comparison there is strict, so an id
     * equal to this value is not above the limit.
     */
    private static final int PAY_TYPE_ID_LIMIT = 1000;

    /**
     * Value compared with PaymentConfig.getCanChange() in isPayConfigActiveNotTwo; no other method
     * reads it.
     */
    private static final int MODE_TWO = 2;

    /**
     * The class only holds static helpers; the constructor throws so that even a reflective
     * instantiation fails instead of yielding a useless instance.
     */
    private PayHelper() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the provider's config list as it stands; the scan-pay searches below walk it in this
     * order, so the first matching entry wins.
     */
    public static List<PaymentConfig> getPayConfigs() {
        return PayWrapperProvider.getInstance().getPayConfigs();
    }

    /**
     * Returns the provider's wrapper list; each wrapper exposes a preferred config that the
     * wrapper-based checks below delegate to.
     */
    public static List<PayConfigWrapper> getPayConfigWrappers() {
        return PayWrapperProvider.getInstance().getWrappers();
    }

    /**
     * 复制支付方式配置信息，返回可继续修改的Builder.
     *
     * @param from 支付方式原始配置信息
     * @return 支付方式Builder
     */
    public static PaymentConfig.Builder copyPayConfig(@NonNull PaymentConfig from) {
        // Builds a new Builder filled from every getter listed here, so a caller can change
        // fields without touching the source config; any field not listed starts at the builder's
        // own default. from must not be null, because its getters are called directly.
        return new PaymentConfig.Builder()
                .setSequence(from.getSequence())
                .setName(from.getName())
                .setShortName(from.getShortName())
                .setRemark(from.getRemark())
                .setCode(from.getCode())
                .setSubtitle(from.getSubtitle())
                .setStatus(from.getStatus())
                .setCanInvoice(from.isCanInvoice())
                .setCanRealReceive(from.isCanRealReceive())
                .setCanRepayment(from.isCanRepayment())
                .setCanDeposit(from.isCanDeposit())
                .setCanRisePoints(from.isCanRisePoints())
                .setPayMode(from.getPayMode())
                .setCustom(from.isCustom())
                .setCanGivenBalanceRealReceive(from.isCanGivenBalanceRealReceive())
                .setCanPointsDeductionRealReceive(from.isCanPointsDeductionRealReceive())
                .setCouponRealReceiveType(from.isCouponRealReceiveType())
                .setDcHelperDisplay(from.isDcHelperDisplay())
                .setPaymentCodeType(from.getPaymentCodeType())
                .setPosDisplay(from.isPosDisplay())
                .setDeleted(from.isDeleted())
                .setFormType(from.getFormType())
                .setLimitRange(from.getLimitRange())
                .setCanReceiveDeposit(from.isCanReceiveDeposit())
                .setAttribute1(from.getAttribute1())
                .setAttribute2(from.getAttribute2())
                .setAttribute3(from.getAttribute3())
                .setMaxAmount(from.getMaxAmount())
                .setCanBuyGiftCard(from.isCanBuyGiftCard())
                .setVoucherInfo(from.getVoucherInfo())
                .setCanChange(from.getCanChange())
                .setDcHelperMemberRights(from.isDcHelperMemberRights())
                .setSystemAttr(from.getSystemAttr())
                .setPaymentIcon(from.getPaymentIcon());
    }

    /**
     * A null wrapper gives false; otherwise the answer is isPayConfigActive applied to the
     * wrapper's preferred config.
     */
    @Deprecated
    public static boolean isWrapperEnabledFor(@Nullable PayConfigWrapper wrapper,
                                              boolean isPos) {
        if (wrapper == null) {
            return false;
        }
        return isPayConfigActive(wrapper.getPreferredConfig());
    }

    /**
     * Delegates straight to isPayConfigActive, so a null config gives false and only status and
     * the deleted flag count.
     */
    @Deprecated
    public static boolean isPayConfigEnabledFor(@Nullable PaymentConfig config, boolean isPos) {
        return isPayConfigActive(config);
    }

    /**
     * A null wrapper gives false; otherwise the preferred config decides through
     * isPayConfigActive, so the POS and DcHelper display flags are not consulted here
     * (isWrapperUsable adds them).
     */
    public static boolean isWrapperEnabled(@Nullable PayConfigWrapper wrapper) {
        if (wrapper == null) {
            return false;
        }
        return isPayConfigActive(wrapper.getPreferredConfig());
    }

    /**
     * 判断支付方式是否在配置中启用且未删除.
     *
     * @return true-启用，false-未启用
     */
    public static boolean isPayConfigActive(@Nullable PaymentConfig payConfig) {
        // A missing config is treated as inactive rather than raising an error.
        if (payConfig == null) {
            return false;
        }
        // A null status is not DISABLE, so it counts as active; only an explicit DISABLE status or
        // the deleted flag makes the config inactive.
        return payConfig.getStatus() != PayConfigStatusEnum.DISABLE && !payConfig.isDeleted();
    }

    /**
     * 判断是否可用.
     *
     * @param isPos true-按POS端显示字段判断，false-按点餐助手显示字段判断
     */
    public static boolean isPayConfigUsable(@Nullable PaymentConfig config, boolean isPos) {
        if (config == null) {
            return false;
        }
        // isPos picks which display flag applies: isPosDisplay for true, isDcHelperDisplay for
        // false.
        boolean isConfigEnabled = isPos ? config.isPosDisplay() : config.isDcHelperDisplay();
        // Both conditions must hold; for example an active config with posDisplay true but
        // dcHelperDisplay false is usable for isPos=true and not usable for isPos=false.
        return isPayConfigActive(config) && isConfigEnabled;
    }

    /**
     * 判断包装类中的支付方式是否可用.
     */
    public static boolean isWrapperUsable(@Nullable PayConfigWrapper wrapper, boolean isPos) {
        // A null wrapper is unusable; otherwise the preferred config goes through the same status,
        // deleted and display checks as isPayConfigUsable.
        if (wrapper == null) {
            return false;
        }
        return isPayConfigUsable(wrapper.getPreferredConfig(), isPos);
    }

    /**
     * 是否支持按下单时间生效的活动：订单的活动匹配按订单创建时间校验这类活动（OrderCampaignFinder）
     */
    public static boolean supportOrderTimeCampaign() {
        return true;
    }

    /**
     * 是否开启支付状态.
     */
    public static boolean isPayStateEnabled() {
        // Each level of the pay-state lookup may be missing; a null service, config or model each
        // yields false instead of an exception.
        IConfigService manager = ServiceLocator.getService(IConfigService.class);
        if (manager == null) {
            return false;
        }
        PayStateConfig config = manager.getPayState();
        if (config == null) {
            return false;
        }
        PayStateModel model = config.getPayStateModel();
        if (model == null) {
            return false;
        }
        return model.isEnabled();
    }

    @Nullable
    public static PaymentConfig findEnabledScanPayConfig(boolean isPos) {
        Logger2.debug(LOG_TAG, "getEnableScanPay(isPos=+" + isPos + ")...");
        // The pay-state switch gates the whole search: while it is off, null comes back even if
        // usable scan configs exist.
        if (!isPayStateEnabled()) {
            return null;
        }
        List<PaymentConfig> configs = getPayConfigs();
        for (PaymentConfig config : configs) {
            // Null entries and ids outside isScanPayCapable are skipped; the isAutoPayTypeId part
            // of that check looks up a config, so this filter is not purely numeric.
            if (config == null || !isScanPayCapable(config.getSequence())) {
                continue;
            }

            // The first config that is also active and displayed for the chosen side is returned;
            // later matches are never examined.
            if (isPayConfigUsable(config, isPos)) {
                Logger2.debug(LOG_TAG, "getEnableScanPay ... finally find payTypeId=" + config.getSequence());
                return config;
            }
        }
        return null;
    }

    /**
     * 是否存在可用的扫码支付.
     */
    public static boolean hasEnabledScanPay(boolean isPos) {
        // Same gate and loop as findEnabledScanPayConfig, but it only reports whether any match
        // exists.
        if (!isPayStateEnabled()) {
            return false;
        }
        List<PaymentConfig> configs = getPayConfigs();
        for (PaymentConfig config : configs) {
            if (config == null || !isScanPayCapable(config.getSequence())) {
                continue;
            }
            if (isPayConfigUsable(config, isPos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 第一个扫码类型支付方式.
     */
    @Deprecated
    @Nullable
    public static PaymentConfig findFirstScanCodeConfig() {
        // Gated by the same pay-state switch as the other scan searches.
        if (!isPayStateEnabled()) {
            return null;
        }
        List<PaymentConfig> configs = getPayConfigs();
        for (PaymentConfig config : configs) {
            // Only the deleted flag is checked here: a disabled or hidden config still matches,
            // unlike in findEnabledScanPayConfig.
            if (config == null || config.isDeleted()) {
                continue;
            }

            // Membership uses the narrower isScanCodePayType set, which leaves out the union QR,
            // C_SCAN, MT and DY ids that isScanPayCapable accepts.
            if (isScanCodePayType(config.getSequence())) {
                return config;
            }
        }
        return null;
    }

    /**
     * 获取未删除的扫码类型支付方式列表.
     */
    @Nullable
    public static List<PaymentConfig> listScanCodeConfigs() {
        // Returns null rather than an empty list while pay state is off, so callers must handle
        // both null and an empty result.
        if (!isPayStateEnabled()) {
            return null;
        }
        return Stream.ofNullable(getPayConfigs())
                .filter(new Predicate<PaymentConfig>() {
                    @Override
                    public boolean test(PaymentConfig config) {
                        // The predicate keeps non-null, non-deleted configs whose sequence passes
                        // isScanCodePayType; status and display flags are not checked.
                        return config != null &&
                                !config.isDeleted() &&
                                isScanCodePayType(config.getSequence());
                    }
                }).toList();
    }

    /**
     * 第一个未删除的数字人民币支付方式.
     */
    @Nullable
    public static PaymentConfig findFirstSpecialPayConfig() {
        // Not gated by isPayStateEnabled, unlike listScanCodeConfigs; the method is @Nullable, so
        // callers must handle the case where no config qualifies.
        return Stream.ofNullable(getPayConfigs())
                .filter(new Predicate<PaymentConfig>() {
                    @Override
                    public boolean test(PaymentConfig config) {
                        // Accepts only non-null, non-deleted configs whose sequence is the
                        // SCAN_E_CNY_PAY id.
                        return config != null &&
                                !config.isDeleted() &&
                                isScanECnyPayType(config.getSequence());
                    }
                }).findFirst().orElse(null);
    }

    /**
     * 赊账支付开关.
     */
    public static boolean isCreditPayEnabled() {
        // Same null-guarded chain as isPayStateEnabled, applied to the credit config; any missing
        // level means the switch is off.
        IConfigService pm = ServiceLocator.getService(IConfigService.class);
        if (pm == null) {
            return false;
        }
        CreditConfig config = pm.getCredit();
        if (config == null) {
            return false;
        }
        CreditModel model = config.getCreditModel();
        if (model == null) {
            return false;
        }
        return model.isEnabled();
    }

    /**
     * 聚单总开关
     */
    public static boolean isAnyGroupBuyEnabled() {
        // True when any one of the three group-buy flags is on; a missing config at any level
        // gives false.
        GroupBuyStatus status = getGroupBuyConfig();
        if (status == null) {
            return false;
        }
        return status.isEnabled() || status.isDealEnabled() || status.isCouponEnabled();
    }

    /**
     * Checks only the main enabled flag and ignores the deal and coupon flags that
     * isAnyGroupBuyEnabled also accepts.
     */
    public static boolean isGroupBuyEnabled() {
        GroupBuyStatus status = getGroupBuyConfig();
        if (status == null) {
            return false;
        }
        return status.isEnabled();
    }

    /**
     * 判断聚单功能是否开启
     */
    public static boolean isGroupBuyOpen() {
        // Same check as isGroupBuyEnabled: only the main enabled flag counts.
        GroupBuyStatus status = getGroupBuyConfig();
        if (status == null) {
            return false;
        }
        return status.isEnabled();
    }

    /**
     * Reads only the coupon flag; a missing group-buy status gives false.
     */
    public static boolean isGroupBuyCouponEnabled() {
        GroupBuyStatus status = getGroupBuyConfig();
        if (status == null) {
            return false;
        }
        return status.isCouponEnabled();
    }

    /**
     * Reads only the deal flag; a missing group-buy status gives false.
     */
    public static boolean isGroupBuyDealEnabled() {
        GroupBuyStatus status = getGroupBuyConfig();
        if (status == null) {
            return false;
        }
        return status.isDealEnabled();
    }

    /**
     * Shared lookup for the group-buy checks; null at any level is passed back as null, and every
     * caller maps that null to false.
     */
    private static GroupBuyStatus getGroupBuyConfig() {
        IConfigService pm = ServiceLocator.getService(IConfigService.class);
        if (pm == null) {
            return null;
        }
        GroupBuyConfig config = pm.getGroupBuy();
        if (config == null) {
            return null;
        }
        return config.getStatus();
    }

    /**
     * 是否是自定义支付方式.
     */
    public static boolean isCustomPayConfig(@Nullable PaymentConfig config) {
        // Only the payment code type decides; a null code type is not CUSTOM, so it gives false.
        return config != null && config.getPaymentCodeType() == PaymentCodeType.CUSTOM;
    }

    /**
     * 是否是折扣自定义线下支付方式.
     */
    public static boolean isCustomOfflineConfig(@Nullable PaymentConfig config) {
        // getName() holds a first-level code here; the null check keeps equals from being called
        // on a missing name.
        return config != null &&
                config.getName() != null &&
                config.getName().equals(PayTypeFirstLevelEnum.DISCOUNT_CUSTOM_OFFLINE.getFirstLevelCode());
    }

    /**
     * 是否是收银员支付方式得ID.
     */
    public static boolean isCashierPayType(int payId) {
        // Plain id comparison with no config lookup; isCashierLikePayType is the broader,
        // name-based variant.
        return payId == PayTypeEnum.CASHIER.getTypeId();
    }

    /**
     * 判断给定的配置是否是cashier配置.
     */
    public static boolean isCashierConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Delegates to the id check, so only the CASHIER id counts, not the other cashier-like
        // names.
        return isCashierPayType(config.getSequence());
    }

    /**
     * 判断是否是 CRM 储值或积分支付方式ID.
     */
    public static boolean isCrmPayType(int payId) {
        // Covers both the CRM ids and the THIRD_CRM ids for store and point; isCrmStorePayType and
        // isCrmPointPayType split this same set of four into two pairs.
        return payId == PayTypeEnum.CRM_STORE_PAY.getTypeId()
                || payId == PayTypeEnum.CRM_POINT_PAY.getTypeId()
                || payId == PayTypeEnum.THIRD_CRM_POINT_PAY.getTypeId()
                || payId == PayTypeEnum.THIRD_CRM_STORE_PAY.getTypeId();
    }

    /**
     * 判断当前配置是否是Crm的配置.
     */
    public static boolean isCrmConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        return isCrmPayType(config.getSequence());
    }

    /**
     * 是否是CRM储值卡的ID.
     */
    public static boolean isCrmStorePayType(int payTypeId) {
        // The store half of the isCrmPayType set: the CRM and THIRD_CRM store ids.
        return payTypeId == PayTypeEnum.CRM_STORE_PAY.getTypeId()
                || payTypeId == PayTypeEnum.THIRD_CRM_STORE_PAY.getTypeId();
    }

    /**
     * 是否是CRM积分支付ID.
     */
    public static boolean isCrmPointPayType(int payTypeId) {
        // The point half of the isCrmPayType set: the CRM and THIRD_CRM point ids.
        return payTypeId == PayTypeEnum.CRM_POINT_PAY.getTypeId()
                || payTypeId == PayTypeEnum.THIRD_CRM_POINT_PAY.getTypeId();

    }

    /**
     * 是否是美团聚单支付方式.
     */
    public static boolean isMtGroupPayType(int payId) {
        // Single id comparison against MT_GROUP, with no lookup.
        return payId == PayTypeEnum.MT_GROUP.getTypeId();
    }

    /**
     * 是否是美团聚单支付.
     *
     * @see #isMtGroupPayType(int)
     */
    public static boolean isMtGroupConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        return isMtGroupPayType(config.getSequence());
    }

    /**
     * 判断是否是礼品卡或第三方礼品卡.
     */
    public static boolean isGiftCardPayType(int payId) {
        // GIFT_CARD is recognised by id alone; any other id is looked up and counts only when its
        // wrapper's preferred config has the THIRD_GIFT_CARD code type.
        if (payId == PayTypeEnum.GIFT_CARD.getTypeId()) {
            return true;
        }
        // An id without a wrapper is not a gift card; for example any id the provider does not
        // know gives false here.
        if (getPayConfigWrapperById(payId) == null) {
            return false;
        }
        PaymentConfig config = getPayConfigWrapperById(payId).getPreferredConfig();
        // A wrapper whose preferred config or code type is missing is also treated as not a gift
        // card.
        if (config == null || config.getPaymentCodeType() == null) {
            return false;
        }
        return config.getPaymentCodeType() == PaymentCodeType.THIRD_GIFT_CARD;

    }

    /**
     * 是否是优惠券抵现.
     */
    public static boolean isCouponCashDetail(final PayDetailTypeEnum detailTypeEnum) {
        // getType() returns an Integer, so both sides are unboxed with intValue to compare values
        // instead of object identity; a null enum or null type gives false.
        if (detailTypeEnum == null || detailTypeEnum.getType() == null) {
            return false;
        }
        return detailTypeEnum.getType().intValue() == PayDetailTypeEnum.COUPON_CASH.getType().intValue();
    }

    /**
     * 是否是优惠券抵菜.
     */
    public static boolean isCouponDishDetail(final PayDetailTypeEnum detailTypeEnum) {
        // Same value comparison as isCouponCashDetail, against COUPON_DISH.
        if (detailTypeEnum == null || detailTypeEnum.getType() == null) {
            return false;
        }
        return detailTypeEnum.getType().intValue() == PayDetailTypeEnum.COUPON_DISH.getType().intValue();
    }

    /**
     * 是否是银行卡类型.
     *
     * @param payTypeId 支付类型Id
     */
    public static boolean isBankCardPayType(int payTypeId) {
        // Same eight ids as isBankOrUnionPayType: the three smart POS ids, the four union ids and
        // UNION_PAY_CARD_OTHER.
        return isBankOrUnionPayType(payTypeId);
    }

    /**
     * 判断是否是银行卡支付.
     *
     * @see #isBankCardPayType(int)
     */
    public static boolean isBankCardConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Delegates by the config's sequence, so a config's name plays no part.
        return isBankCardPayType(config.getSequence());
    }

    /**
     * 是否是银联刷卡或银联二维码.
     */
    public static boolean isUnionPayType(int payId) {
        // Four ids, card and QR, debit and credit; UNION_PAY_CARD_OTHER is not included here,
        // though isBankOrUnionPayType includes it.
        return payId == PayTypeEnum.UNION_PAY_CARD_DEBIT_CARD.getTypeId()
                || payId == PayTypeEnum.UNION_PAY_CARD_CREDIT_CARD.getTypeId()
                || payId == PayTypeEnum.UNION_PAY_QR_DEBIT_CARD.getTypeId()
                || payId == PayTypeEnum.UNION_PAY_QR_CREDIT_CARD.getTypeId();
    }

    /**
     * 判断是否是智能 POS 支付类型.
     *
     * @param payTypeId 支付类型Id
     * @return 是智能 POS 支付方式则返回true, 否则为false
     */
    public static boolean isSmartPosPayType(int payTypeId) {
        // The same three ids that open isBankOrUnionPayType, with no config lookup.
        return payTypeId == PayTypeEnum.BANK_APPLE.getTypeId()
                || payTypeId == PayTypeEnum.SMART_POS_WEIXIN.getTypeId()
                || payTypeId == PayTypeEnum.SMART_POS_ALIPAY.getTypeId();
    }

    /**
     * 是否是云闪付与花呗分期类型.
     *
     * @param payTypeId 支付方式Id
     */
    public static boolean isChargePayType(int payTypeId) {
        // Two fixed ids: CHARGE_WECHAT and CHARGE_ALI_PAY.
        return payTypeId == PayTypeEnum.CHARGE_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.CHARGE_ALI_PAY.getTypeId();
    }

    /**
     * 是否是云闪付与花呗分期.
     *
     * @see #isChargePayType(int)
     */
    public static boolean isUnionPayConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }

        // Matches the two CHARGE ids through isChargePayType, not the four ids that isUnionPayType
        // checks.
        return isChargePayType(config.getSequence());
    }

    /**
     * 是否是云闪付.
     */
    public static boolean isChargeWechatType(int payTypeId) {
        return PayTypeEnum.CHARGE_WECHAT.getTypeId() == payTypeId;
    }

    /**
     * 是否是云闪付配置.
     *
     * @see #isChargeWechatType(int)
     */
    public static boolean isChargeWechatConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }

        // Null config gives false; otherwise only CHARGE_WECHAT matches.
        return isChargeWechatType(config.getSequence());
    }

    /**
     * 是否是花呗分期.
     */
    public static boolean isChargeAliPayType(int payTypeId) {
        return PayTypeEnum.CHARGE_ALI_PAY.getTypeId() == payTypeId;
    }

    /**
     * 是否是花呗分期配置.
     *
     * @see #isChargeAliPayType(int)
     */
    public static boolean isChargeAliPayConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }

        // Null config gives false; otherwise only CHARGE_ALI_PAY matches.
        return isChargeAliPayType(config.getSequence());
    }

    /**
     * 支付记录是否是支付类型.
     * 对应的是类型字段.
     *
     * @param defaultValue 若为空，则返回默认值
     */
    public static boolean isPayOrderOrDefault(@Nullable final OrderPay payType, boolean defaultValue) {
        // A null record returns the caller's default; otherwise only the PAY value counts, so
        // CHANGE and REFUND records give false.
        if (payType == null) {
            return defaultValue;
        }
        return isPaymentType(payType.getType());
    }

    /**
     * 是否是支付类型.
     */
    public static boolean isPaymentType(@Nullable final OrderPayTypeEnum orderPayTypeEnum) {
        // Enum constants are compared by reference; a null argument gives false.
        return orderPayTypeEnum == OrderPayTypeEnum.PAY;
    }

    /**
     * 是否是找零.
     */
    public static boolean isChangeType(@Nullable final OrderPayTypeEnum orderPayTypeEnum) {
        // Only the CHANGE constant matches; null gives false.
        return orderPayTypeEnum == OrderPayTypeEnum.CHANGE;
    }

    /**
     * 是支付类或者退款类.
     */
    public static boolean isPaymentOrRefundType(@Nullable final OrderPayTypeEnum orderPayTypeEnum) {
        // PAY and REFUND both count, while CHANGE and null do not.
        return orderPayTypeEnum == OrderPayTypeEnum.PAY || orderPayTypeEnum == OrderPayTypeEnum.REFUND;
    }

    /**
     * 是否是线上支付方式.
     *
     * @param defaultValue 为null的时候使用
     */
    public static boolean isOrderPayKindOrDefault(@Nullable final OrderPay payType,
                                                  boolean defaultValue) {
        // The default applies only to a null record; otherwise the record's pay type id goes
        // through isScanOrThirdPartyPayType.
        if (payType == null) {
            return defaultValue;
        }
        return isScanOrThirdPartyPayType(payType.getPayType());
    }

    /**
     * 是否是扫码或者第三方支付类型.
     *
     * @param payTypeId 支付类型Id
     */
    public static boolean isScanOrThirdPartyPayType(int payTypeId) {
        // The plain id comparisons run first; isAutoPayTypeId and isGiftCardPayType, which query
        // the provider, are reached only when nothing earlier matched, thanks to short-circuit
        // evaluation.
        return isVirtualPayType(payTypeId)
                || payTypeId == PayTypeEnum.MT_MAIDAN.getTypeId()
                || payTypeId == PayTypeEnum.SCAN.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_WE_ALI_PAY.getTypeId()
                // CRM储值卡、CRM积分
                || payTypeId == PayTypeEnum.CRM_STORE_PAY.getTypeId()
                || payTypeId == PayTypeEnum.CRM_POINT_PAY.getTypeId()
                || payTypeId == PayTypeEnum.THIRD_CRM_POINT_PAY.getTypeId()
                || payTypeId == PayTypeEnum.THIRD_CRM_STORE_PAY.getTypeId()
                // 当面付
                || payTypeId == PayTypeEnum.C_SCAN_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.C_SCAN_ALI_PAY.getTypeId()
                // 赊账
                || payTypeId == PayTypeEnum.DEBTOR_PAY.getTypeId()
                // 储值支付
                || payTypeId == PayTypeEnum.DEPOSIT_PAY.getTypeId()
                // 银联二维码扫码
                || payTypeId == PayTypeEnum.SCAN_UNION_PAY_QR_DEBIT_CARD.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_UNION_PAY_QR_CREDIT_CARD.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_E_CNY_PAY.getTypeId()
                // 工行相关支付
                || isIcbcPayType(payTypeId)
                // 浦发相关支付
                || isSpdbPayType(payTypeId)
                // 美团相关支付
                || isMtPayType(payTypeId)
                // 抖音相关支付
                || isDyPayType(payTypeId)
                // 自动收款
                || isAutoPayTypeId(payTypeId)
                // 礼品卡
                || isGiftCardPayType(payTypeId)
                // 智能POS及银联刷卡
                || isBankOrUnionPayType(payTypeId);
    }

    /**
     * 是否是智能POS等刷卡类型.
     *
     * @param payTypeId 支付类型Id
     */
    public static boolean isBankOrUnionPayType(int payTypeId) {
        // Eight fixed ids with no lookup; isBankCardPayType is a plain alias of this check.
        return payTypeId == PayTypeEnum.BANK_APPLE.getTypeId()
                || payTypeId == PayTypeEnum.SMART_POS_WEIXIN.getTypeId()
                || payTypeId == PayTypeEnum.SMART_POS_ALIPAY.getTypeId()
                || payTypeId == PayTypeEnum.UNION_PAY_CARD_DEBIT_CARD.getTypeId()
                || payTypeId == PayTypeEnum.UNION_PAY_CARD_CREDIT_CARD.getTypeId()
                || payTypeId == PayTypeEnum.UNION_PAY_QR_DEBIT_CARD.getTypeId()
                || payTypeId == PayTypeEnum.UNION_PAY_QR_CREDIT_CARD.getTypeId()
                || payTypeId == PayTypeEnum.UNION_PAY_CARD_OTHER.getTypeId()
                ;
    }

    /**
     * 是否是美团支付.
     *
     * @param config 当前配置
     * @see #isMtPayType(int)
     */
    public static boolean isMtPayConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Delegates by sequence to the four MT_PAY ids.
        return isMtPayType(config.getSequence());
    }

    /**
     * 是否是美团支付.
     */
    public static boolean isMtPayType(int payTypeId) {
        // 包括美团的支付方式：微信、支付宝、美团、apple.
        return payTypeId == PayTypeEnum.MT_PAY_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.MT_PAY_ALI_PAY.getTypeId()
                || payTypeId == PayTypeEnum.MT_PAY_MEITUAN.getTypeId()
                || payTypeId == PayTypeEnum.MT_PAY_APPLE_PAY.getTypeId();

    }

    /**
     * Alias of isMtPayType with the same four ids.
     */
    public static boolean isMtPayTypeId(int payTypeId) {
        return isMtPayType(payTypeId);
    }

    public static boolean isDyPayType(int payTypeId) {
        // The three DY_PAY ids, matched by number only.
        return payTypeId == PayTypeEnum.DY_PAY_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.DY_PAY_ALIPAY.getTypeId()
                || payTypeId == PayTypeEnum.DY_PAY_DOUYIN.getTypeId();

    }

    /**
     * 是否是工行.
     */
    public static boolean isIcbcConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }

        // Null config gives false; otherwise the four ICBC ids decide.
        return isIcbcPayType(config.getSequence());
    }

    /**
     * 是否是工行.
     */
    public static boolean isIcbcPayType(int payTypeId) {
        // All four ICBC ids count, including ICBC itself, which getPayTypeDisplayName also treats
        // separately.
        return payTypeId == PayTypeEnum.ICBC.getTypeId()
                || payTypeId == PayTypeEnum.ICBC_SCAN.getTypeId()
                || payTypeId == PayTypeEnum.ICBC_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.ICBC_ALI_PAY.getTypeId();
    }

    /**
     * 是否是浦发.
     */
    public static boolean isSpdbConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }

        // Null config gives false; otherwise the four SPDB ids decide.
        return isSpdbPayType(config.getSequence());
    }


    /**
     * 是否是浦发.
     */
    public static boolean isSpdbPayType(int payTypeId) {
        // The four SPDB ids, including SPDB_UNION_PAY, which addPayLabel groups with the union QR
        // ids.
        return payTypeId == PayTypeEnum.SPDB_SCAN.getTypeId()
                || payTypeId == PayTypeEnum.SPDB_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.SPDB_ALI_PAY.getTypeId()
                || payTypeId == PayTypeEnum.SPDB_UNION_PAY.getTypeId();
    }

    /**
     * 是否是建行配置.
     */
    public static boolean isThirdCcbConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Decided by the config name holding the THIRD_PARTY_CCB first-level code, not by the id.
        return isThirdCcbFirstLevel(config.getName());
    }

    /**
     * 是否是建行类型.
     */
    public static boolean isThirdCcbFirstLevel(@Nullable String firstLevelCode) {
        // equals is called on the enum's code, so a null argument yields false without an explicit
        // null check.
        return PayTypeFirstLevelEnum.THIRD_PARTY_CCB.getFirstLevelCode().equals(firstLevelCode);
    }

    /**
     * 是自动收款一类.
     */
    public static boolean isAutoPayTypeId(int payTypeId) {
        // Needs a config for the id; an id with no config in the provider is never an auto-pay
        // type.
        return isAutoPayConfig(getPayConfigById(payTypeId));
    }

    /**
     * 是否是自动收款类型, 按配置的系统属性类型判断.
     */
    public static boolean isAutoPayConfig(@Nullable PaymentConfig config) {
        if (config == null || config.getSystemAttr() == null) {
            return false;
        }
        // Only the system attribute's type decides, and only the value 1 matches; a config without
        // a system attribute gives false.
        return config.getSystemAttr().getAttrType() == 1;
    }

    public static boolean isPayTypeIdCashless(int payTypeId1, int payTypeId2) {
        return isScanOrThirdPartyPayType(payTypeId1);
    }

    /**
     * 是否是数字人民币的配置信息.
     */
    public static boolean isScanECnyConfig(@Nullable PaymentConfig config) {
        if (config != null) {
            // Null config gives false; otherwise only the SCAN_E_CNY_PAY id matches.
            return PayHelper.isScanECnyPayType(config.getSequence());
        }
        return false;
    }

    /**
     * 是数字人民币类型.
     */
    public static boolean isScanECnyPayType(int payTypeId) {
        return payTypeId == PayTypeEnum.SCAN_E_CNY_PAY.getTypeId();
    }

    /**
     * 是否是线下代金券抵现或者抵菜的 payType.
     */
    public static boolean isOfflineVoucherPayType(int payTypeId) {
        // The pay type id is compared against PayDetailTypeEnum type values, not PayTypeEnum ids,
        // for the two offline voucher detail types.
        return payTypeId == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()
                || payTypeId == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType();
    }

    /**
     * 是否是扫码支付的.
     *
     * @return true 是扫码方式 false不是扫码方式
     */
    public static boolean isScanCodePayType(int payTypeId) {
        // Narrowest scan set: the base SCAN ids, SCAN_E_CNY_PAY, all ICBC and SPDB ids and
        // auto-pay ids; union QR, C_SCAN, MT and DY ids are excluded.
        return payTypeId == PayTypeEnum.SCAN.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_WE_ALI_PAY.getTypeId()
                // 数字人民币
                || payTypeId == PayTypeEnum.SCAN_E_CNY_PAY.getTypeId()
                // 工行、浦发的扫码
                || isIcbcPayType(payTypeId)
                || isSpdbPayType(payTypeId)
                // 自动收款
                || isAutoPayTypeId(payTypeId);

    }

    /**
     * 是否是可扫码支付的方式.
     */
    public static boolean isScanPayCapable(int payTypeId) {
        // Widest scan set: everything in isScanPayBasic plus the MT and DY ids.
        // findEnabledScanPayConfig, hasEnabledScanPay and isRestrictedPayType use this one.
        return payTypeId == PayTypeEnum.SCAN.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_WE_ALI_PAY.getTypeId()
                // 银联二维码扫码
                || payTypeId == PayTypeEnum.SCAN_UNION_PAY_QR_DEBIT_CARD.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_UNION_PAY_QR_CREDIT_CARD.getTypeId()
                // 数字人民币
                || payTypeId == PayTypeEnum.SCAN_E_CNY_PAY.getTypeId()
                // 当面付
                || payTypeId == PayTypeEnum.C_SCAN_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.C_SCAN_ALI_PAY.getTypeId()
                // 工行相关支付
                || isIcbcPayType(payTypeId)
                // 浦发相关支付
                || isSpdbPayType(payTypeId)
                // 美团相关支付
                || isMtPayType(payTypeId)
                // 抖音相关支付
                || isDyPayType(payTypeId)
                // 自动收款
                || isAutoPayTypeId(payTypeId);

    }


    /**
     * 是否是扫码支付（不含美团、抖音支付）.
     */
    public static boolean isScanPayBasic(int payTypeId) {
        // Same list as isScanPayCapable minus the MT and DY branches; an id added to one list
        // should be weighed for the other so the two stay consistent.
        return payTypeId == PayTypeEnum.SCAN.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_WE_ALI_PAY.getTypeId()
                // 银联二维码扫码
                || payTypeId == PayTypeEnum.SCAN_UNION_PAY_QR_DEBIT_CARD.getTypeId()
                || payTypeId == PayTypeEnum.SCAN_UNION_PAY_QR_CREDIT_CARD.getTypeId()
                // 数字人民币
                || payTypeId == PayTypeEnum.SCAN_E_CNY_PAY.getTypeId()
                // 当面付
                || payTypeId == PayTypeEnum.C_SCAN_WECHAT.getTypeId()
                || payTypeId == PayTypeEnum.C_SCAN_ALI_PAY.getTypeId()
                // 工行相关支付
                || isIcbcPayType(payTypeId)
                // 浦发相关支付
                || isSpdbPayType(payTypeId)
                // 自动收款
                || isAutoPayTypeId(payTypeId);

    }

    /**
     * 是否是收银员类型.
     * 与{@link #isCashierLikeConfig(PaymentConfig)}中的name对应.
     */
    public static boolean isCashierLikePayType(int payTypeId) {
        // The CASHIER id matches without a lookup; any other id needs a config whose name is one
        // of the three cashier-like first-level codes.
        if (payTypeId == PayTypeEnum.CASHIER.getTypeId()) {
            return true;
        }
        return isCashierLikeConfig(getPayConfigById(payTypeId));

    }

    /**
     * name方式是否是第一联类型的收银员方式.
     *
     * @param config 给出的配置信息
     */
    public static boolean isCashierLikeConfig(PaymentConfig config) {
        // A null config gives false; otherwise its name is compared with StringUtils2.isEqual
        // against the cashier, custom offline and discount custom offline codes, and any one of
        // them matches.
        if (config == null) {
            return false;
        }
        // 收银
        return StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.CASHIER.getFirstLevelCode())
                // 自定义线下
                || StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.CUSTOM_OFFLINE.getFirstLevelCode())
                // 折扣自定义线下
                || StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.DISCOUNT_CUSTOM_OFFLINE.getFirstLevelCode());

    }

    /**
     * 是否是代金券或商品券.
     */
    public static boolean isVoucherConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }

        // Both VOUCHER and GOODS_COUPON form types count; isVoucherFormConfig below accepts
        // VOUCHER only.
        return (config.getFormType() == PaymentFormType.VOUCHER)
                || (config.getFormType() == PaymentFormType.GOODS_COUPON);

    }

    public static boolean isVoucherWrapper(@Nullable PayConfigWrapper wrapper) {
        if (wrapper == null) {
            return false;
        }
        // A null wrapper gives false; otherwise the preferred config's form type decides.
        return isVoucherConfig(wrapper.getPreferredConfig());
    }

    /**
     * 是否是线下的代金券.
     */
    public static boolean isOfflineVoucherDetail(final PayDetailTypeEnum detailTypeEnum) {
        if (detailTypeEnum == null || detailTypeEnum.getType() == null) {
            return false;
        }
        // Matches either offline voucher detail type, compared as int values so that boxed
        // Integers are not compared by identity.
        return (detailTypeEnum.getType().intValue() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType().intValue())
                || (detailTypeEnum.getType().intValue() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType().intValue());
    }

    /**
     * 是否是代金券形式
     */
    public static boolean isVoucherFormConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Stricter than isVoucherConfig: GOODS_COUPON does not count here.
        return config.getFormType() == PaymentFormType.VOUCHER;
    }

    /**
     * 若是赊账支付，则重新设置赊账支付类型并返回true.
     */
    public static boolean markAsDebtorPay(final OrderPay orderPay) {
        // Only a record whose pay type id already equals DEBTOR_PAY returns true; null or any
        // other id returns false and leaves the record untouched.
        if (orderPay != null && orderPay.getPayType() == PayTypeEnum.DEBTOR_PAY.getTypeId()) {
            orderPay.setPayType(PayTypeEnum.DEBTOR_PAY.getTypeId());
            return true;
        }

        return false;
    }

    /**
     * 是否是赊账支付.
     */
    public static boolean isDebtorPayType(int payTypeId) {
        // Single id comparison against DEBTOR_PAY.
        return payTypeId == PayTypeEnum.DEBTOR_PAY.getTypeId();
    }

    /**
     * 是否是储值支付.
     */
    public static boolean isDepositPayType(int payTypeId) {
        // Single id comparison against DEPOSIT_PAY.
        return payTypeId == PayTypeEnum.DEPOSIT_PAY.getTypeId();
    }

    /**
     * 是否是前台收款码.
     *
     * @param payTypeId 支付方式.
     */
    public static boolean isFrontDeskCodeType(int payTypeId) {
        // Single id comparison against FRONT_DESK_CODE.
        return payTypeId == PayTypeEnum.FRONT_DESK_CODE.getTypeId();
    }

    /**
     * 一级类型是第三方其它支付.
     */
    public static boolean isThirdOtherPayConfig(@Nullable PaymentConfig config) {

        // The config name must equal the THIRD_OTHER_PAY first-level code; the id is not
        // consulted.
        return config != null &&
                StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.THIRD_OTHER_PAY.getFirstLevelCode());
    }

    /**
     * 是否是第三方其它支付类型.
     */
    public static boolean isThirdOtherPayType(int payTypeId) {
        // The id is first resolved to a config, so an unconfigured id is never third-other.
        return isThirdOtherPayConfig(getPayConfigById(payTypeId));
    }

    /**
     * 是否有第三方账户.
     *
     * @return boolean
     */
    public static boolean hasThirdPartyAccount(@Nullable PaymentConfig config) {
        // isThirdOtherPayConfig fails on null first, so the short-circuit keeps the later getters
        // from running on a null config; a missing attribute or empty account string gives false.
        return isThirdOtherPayConfig(config) && config.getOwnPaymentAttr() != null
                && !StringUtils2.isEmpty(config.getOwnPaymentAttr().getThirdPartyAccount());
    }

    /**
     * 第三方其它支付的配置是否带有记账标识.
     *
     * @return boolean
     */
    public static boolean isThirdOtherPayFlagged(@Nullable PaymentConfig config) {
        // Same guard order as hasThirdPartyAccount; the own-payment attribute's flag decides.
        return isThirdOtherPayConfig(config) && config.getOwnPaymentAttr() != null
        && config.getOwnPaymentAttr().isFlagged();
    }

    /**
     * 支付方式Id对应的第三方其它支付是否带有记账标识.
     *
     * @return  boolean
     */
    public static boolean isThirdOtherPayFlaggedType(int payTypeId) {
        // Resolves the id to a config first, so an unknown id gives false.
        return isThirdOtherPayFlagged(getPayConfigById(payTypeId));
    }


    /**
     * 第三方其它支付，且支付方法为其它设备.
     */
    public static boolean isThirdOtherDeviceConfig(@Nullable PaymentConfig config) {
        // Matches only when the config is third-other and its own-payment attribute's pay method
        // is OTHER_DEVICE; a missing attribute gives false.
        return isThirdOtherPayConfig(config) && config.getOwnPaymentAttr() != null &&
                config.getOwnPaymentAttr().getMethod() == PayConfigByMethod.OTHER_DEVICE;
    }

    /**
     * 是否是前台收款码类型.
     */
    public static boolean isFrontDeskCodeConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Null config gives false; otherwise only FRONT_DESK_CODE matches.
        return isFrontDeskCodeType(config.getSequence());
    }

    /**
     * 支付方式Id对应第三方其它支付，且支付方法为其它设备.
     */
    public static boolean isThirdOtherDeviceType(int payTypeId) {
        // Resolves the id to a config, then applies the same third-other and OTHER_DEVICE test.
        return isThirdOtherDeviceConfig(getPayConfigById(payTypeId));
    }

    /**
     * Id是否是智能 POS 签购单类型.
     */
    public static boolean isSmartPosReceiptType(int payTypeId) {

        // Single id comparison against SMART_POS_RECEIPT.
        return payTypeId == PayTypeEnum.SMART_POS_RECEIPT.getTypeId();
    }

    /**
     * 是否是智能POS签购单支付.
     *
     * @see #isSmartPosReceiptType(int)
     */
    public static boolean isSmartPosReceiptConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Delegates by sequence to isSmartPosReceiptType.
        return isSmartPosReceiptType(config.getSequence());
    }

    /**
     * 是否是二维码支付方式.
     * 包装类已启用时以包装类为准.
     *
     * @param payTypeId 类型
     * @return 如果是二维码支付方式则返回true
     */
    public static boolean isQrCodePayType(int payTypeId) {
        // When the id has a wrapper whose primary config is enabled, that wrapper's
        // isSupportCancel value is returned as is and the id list below is never reached.
        PayConfigWrapper wrapper = getPayConfigWrapperById(payTypeId);
        if (wrapper != null && wrapper.isPrimaryEnabled()) {
            // For example a SCAN_WECHAT id whose enabled wrapper reports false yields false,
            // though the fallback list contains that id.
            return wrapper.isSupportCancel();
        }
        // Fallback used only without an enabled wrapper: the scan wallet, C_SCAN, union QR,
        // SCAN_E_CNY_PAY, MT_PAY, the two smart POS wallet ids and DY ids; BANK_APPLE and plain
        // SCAN are not in it.
        return payTypeId == PayTypeEnum.SCAN_WECHAT.getTypeId() ||
                payTypeId == PayTypeEnum.SCAN_WE_ALI_PAY.getTypeId() ||
                // 当面付
                payTypeId == PayTypeEnum.C_SCAN_WECHAT.getTypeId() ||
                payTypeId == PayTypeEnum.C_SCAN_ALI_PAY.getTypeId() ||
                // 银联二维码扫码
                payTypeId == PayTypeEnum.SCAN_UNION_PAY_QR_DEBIT_CARD.getTypeId() ||
                payTypeId == PayTypeEnum.SCAN_UNION_PAY_QR_CREDIT_CARD.getTypeId() ||
                // 数字人民币
                payTypeId == PayTypeEnum.SCAN_E_CNY_PAY.getTypeId() ||
                // 美团支付
                payTypeId == PayTypeEnum.MT_PAY_WECHAT.getTypeId() ||
                payTypeId == PayTypeEnum.MT_PAY_ALI_PAY.getTypeId() ||
                payTypeId == PayTypeEnum.MT_PAY_MEITUAN.getTypeId() ||
                payTypeId == PayTypeEnum.MT_PAY_APPLE_PAY.getTypeId() ||
                // 智能POS
                payTypeId == PayTypeEnum.SMART_POS_WEIXIN.getTypeId()||
                payTypeId == PayTypeEnum.SMART_POS_ALIPAY.getTypeId() ||
                isDyPayType(payTypeId);

    }

    /**
     * 是否是收银类、扫码、CRM、刷卡、礼品卡或带记账标识的第三方其它支付类型.
     *
     * @param payTypeId 类型
     */
    public static boolean isRestrictedPayType(int payTypeId) {

        // Union of several checks; cashier-like, gift card, auto-pay inside isScanPayCapable and
        // the flagged third-other check may each query the provider, while the rest compare ids
        // only.
        return isCashierLikePayType(payTypeId) || isScanPayCapable(payTypeId) || isCrmPointPayType(payTypeId)
                || isBankOrUnionPayType(payTypeId) || isGiftCardPayType(payTypeId) || isCrmStorePayType(payTypeId)
                || isThirdOtherPayFlaggedType(payTypeId);

    }

    /**
     * 这个支付方式是否可以取消支付.
     *
     * @param payTypeId      支付方式ID，对应PayTypeEnum
     * @param firstLevelCode 第一类型字段，{@link PayTypeFirstLevelEnum}，扫一扫时使用
     * @return [true -可以取消支付，false-不能取消支付]
     */
    public static boolean isCancelablePayType(int payTypeId, String firstLevelCode) {
        Logger2.debug(LOG_TAG, "isCanCancelPaying(payTypeId=" + payTypeId + ",firstLevelCode=" + firstLevelCode + ")");

        // SCAN records are resolved through the first-level code instead of the id; an enabled
        // wrapper's isSupportRefund decides, and without such a wrapper the answer is true.
        if (payTypeId == PayTypeEnum.SCAN.getTypeId()) {
            PayConfigWrapper wrapper = getPayConfigWrapperByFirstLevelCode(firstLevelCode);
            if (wrapper != null && wrapper.isPrimaryEnabled()) {
                Logger2.debug(LOG_TAG, "isCanCancelPaying(...) payConfigWrapper.isCanCancelPaying = false");
                return wrapper.isSupportRefund();
            }
            return true;
        } else {
            // Every other id uses the wrapper for the id; an enabled wrapper decides through
            // isSupportRefund, so it overrides the ICBC and SPDB rule below.
            PayConfigWrapper wrapper = getPayConfigWrapperById(payTypeId);
            if (wrapper != null && wrapper.isPrimaryEnabled()) {
                Logger2.debug(LOG_TAG, "isCanCancelPaying(...) payConfigWrapper.isCanCancelPaying = false");
                return wrapper.isSupportRefund();
            }


            // 工行相关支付
            if (isIcbcPayType(payTypeId)
                    // 浦发相关支付
                    || isSpdbPayType(payTypeId)) {
                // Reached only without an enabled wrapper: ICBC and SPDB ids are then not
                // cancelable.
                Logger2.debug(LOG_TAG, "isCanCancelPaying(...) false");
                return false;
            }

        }

        // All remaining cases, including ids with no wrapper at all, are cancelable.
        return true;
    }

    /**
     * 是否不是银联刷卡或银联二维码支付方式.
     * 包装类已启用时以包装类为准.
     *
     * @param payTypeId 支付方式Id
     */
    public static boolean isNonUnionPayType(int payTypeId) {
        // An enabled wrapper decides via its isSupportDiscount value; otherwise every id gives
        // true except the four union card and QR ids.
        PayConfigWrapper wrapper = getPayConfigWrapperById(payTypeId);
        if (wrapper != null && wrapper.isPrimaryEnabled()) {
            return wrapper.isSupportDiscount();
        }
        // For example UNION_PAY_QR_CREDIT_CARD with no enabled wrapper gives false, while
        // UNION_PAY_CARD_OTHER gives true because it is not in this list.
        return !(payTypeId == PayTypeEnum.UNION_PAY_CARD_DEBIT_CARD.getTypeId() ||
                payTypeId == PayTypeEnum.UNION_PAY_CARD_CREDIT_CARD.getTypeId() ||
                payTypeId == PayTypeEnum.UNION_PAY_QR_DEBIT_CARD.getTypeId() ||
                payTypeId == PayTypeEnum.UNION_PAY_QR_CREDIT_CARD.getTypeId());
    }

    /**
     * 是否是收银员币种支付方式（美元、欧元等）.
     *
     * @param payTypeId 支付方式Id
     */
    public static boolean isCashierCurrencyType(int payTypeId) {
        // Unknown ids map to no enum value and give false before the currency comparison.
        PayTypeEnum payType = PayTypeEnum.getPayType(payTypeId);
        if (payType == null) {
            return false;
        }
        // Nine cashier currency constants count; plain CASHIER is not one of them.
        return payType == PayTypeEnum.CASHIER_AUD
                || payType == PayTypeEnum.CASHIER_CAD
                || payType == PayTypeEnum.CASHIER_EUR
                || payType == PayTypeEnum.CASHIER_GBP
                || payType == PayTypeEnum.CASHIER_HKD
                || payType == PayTypeEnum.CASHIER_JPY
                || payType == PayTypeEnum.CASHIER_MOP
                || payType == PayTypeEnum.CASHIER_NZD
                || payType == PayTypeEnum.CASHIER_USD;
    }

    /**
     * 获取展示的支付方式名称.
     * 依次使用配置、扫一扫的第一类型包装类、枚举的名称.
     *
     * @param payTypeId 支付类型Id
     */
    public static String getPayTypeName(int payTypeId, String firstLevelCode) {
        Logger2.debug(LOG_TAG, "getPayTypeName( payTypeId=" + payTypeId + ", firstLevelCode=" + firstLevelCode + ")");

        // Three sources are tried in order, each only if the previous left the name empty: the
        // config display name, then for SCAN with a first-level code the wrapper's pay icon value,
        // then the enum's pay name; the empty string comes back if all fail.
        String payTypeName = "";
        PaymentConfig config = getPayConfigById(payTypeId);
        if (config != null) {
            // isCashierSpecial is false here, so a cashier config gets shortName-code whenever its
            // code is non-empty and differs from its name.
            payTypeName = getPayTypeDisplayName(config, false);
        }
        if (!StringUtils2.isEmpty(payTypeName)) {
            return payTypeName;
        }
        // Only SCAN ids with a non-empty first-level code reach the wrapper step.
        if (payTypeId == PayTypeEnum.SCAN.getTypeId() && !StringUtils2.isEmpty(firstLevelCode)) {
            PayConfigWrapper payConfigWrapper = getPayConfigWrapperByFirstLevelCode(firstLevelCode);
            if (payConfigWrapper != null) {
                // The wrapper's getPayIcon value (its preferred config's short name) is taken as the
                // name here, the same name OnlinePayRequests stores on a scan payment.
                payTypeName = payConfigWrapper.getPayIcon();
            }
            Logger2.debug(LOG_TAG, "payConfigWrapper is null");
        }

        if (!StringUtils2.isEmpty(payTypeName)) {
            return payTypeName;
        }
        // 使用枚举的名称
        PayTypeEnum payType = PayTypeEnum.getPayType(payTypeId);
        // Unknown ids leave the name empty, so the method can return the empty string.
        if (payType != null ) {
            payTypeName = payType.getPayName();
        }

        return payTypeName;
    }

    /**
     * 获取展示的支付方式名称.
     *
     * @see #getPayTypeNameWithMode(int, boolean)
     */
    public static String getDisplayPayTypeName(int payTypeId) {

        // isCashierSpecial is false, so cashier configs show their code appended where
        // getPayTypeDisplayName adds it.
        return getPayTypeNameWithMode(payTypeId, false);

    }

    public static String getPayTypeNameFallback(int payTypeId, String fallbackName) {
        String payTypeName = getDisplayPayTypeName(payTypeId);
        // The fallback is used only when the computed name is empty and the fallback itself has
        // text; for example a computed empty name with an empty fallback returns the empty string.
        if (StringUtils2.isEmpty(payTypeName) && !StringUtils2.isEmpty(fallbackName)) {
            return fallbackName;
        } else {
            return payTypeName;
        }
    }

    /**
     * 获取支付记录展示的支付方式名称.
     *
     * @param orderPay 当前支付记录
     */
    public static String getOrderPayName(OrderPay orderPay) {
        if (orderPay == null) {
            return "";
        } else {
            // The stored pay type name serves as the fallback, so a record whose id no longer
            // resolves still shows the name it was created with.
            return getPayTypeNameFallback(orderPay.getPayType(), orderPay.getPayTypeName());
        }
    }

    /**
     * 获取展示的支付方式名称, 配置中没有时使用枚举的名称.
     *
     * @param payTypeId        支付方式Id
     * @param isCashierSpecial 是否是收银员币种单独处理
     */
    public static String getPayTypeNameWithMode(int payTypeId,
                                                boolean isCashierSpecial) {

        // Unlike getPayTypeName there is no SCAN wrapper step: the config display name comes
        // first, then the enum's pay name, else the empty string.
        String payTypeName = "";
        PaymentConfig config = getPayConfigById(payTypeId);
        if (config != null) {
            payTypeName = getPayTypeDisplayName(config, isCashierSpecial);
        }

        if (StringUtils2.isEmpty(payTypeName)) {
            // 使用枚举的名称
            PayTypeEnum payType = PayTypeEnum.getPayType(payTypeId);
            if (payType != null ) {
                payTypeName = payType.getPayName();
            }
        }
        Logger2.debug(LOG_TAG, "getPayTypeNameById(payTypeId=+" + payTypeId
                + ",isCashierSpecial=" + isCashierSpecial + ") and payTypeName=" + payTypeName);
        return payTypeName;
    }

    public static String getShowNameByPayId(int payId) {
        Logger2.debug(LOG_TAG, "getShowNameByPayConfig(payId=+" + payId + ")");
        // SCAN ids always return the enum's pay name without consulting the configs.
        if (PayTypeEnum.SCAN.getTypeId() == payId) {
            return PayTypeEnum.SCAN.getPayName();
        }

        PaymentConfig config = getPayConfigById(payId);
        if (config == null) {
            // An unconfigured id gives the empty string instead of an enum name.
            return "";
        }

        return getShowNameByConfig(config);

    }

    public static String getShowNameByWrapper(PayConfigWrapper wrapper) {
        if (wrapper == null) {
            return "";
        }
        // A null wrapper gives the empty string; otherwise the preferred config is passed on.
        return getShowNameByConfig(wrapper.getPreferredConfig());
    }

    /**
     * 获取配置的展示名称.
     *
     * @return 中文名
     */
    public static String getShowNameByConfig(PaymentConfig config) {
        // Fixes isCashierSpecial to false, so cashier configs may show a code suffix.
        return getShowNameByConfigDisplay(config, false);
    }

    public static String getShowNameByConfigDisplay(PaymentConfig config, boolean isCashierSpecial) {
        // config must not be null, since its name is read first; voucher, both custom offline and
        // third-other names show the code alone.
        if (StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.VOUCHER.getFirstLevelCode()) ||
                StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.CUSTOM_OFFLINE.getFirstLevelCode()) ||
                StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.DISCOUNT_CUSTOM_OFFLINE.getFirstLevelCode()) ||
                StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.THIRD_OTHER_PAY.getFirstLevelCode())) {
            return config.getCode();

        }
        // For the CASHIER id: isCashierSpecial gives the short name; otherwise the code is
        // appended with a hyphen unless it is empty or equal to the short name.
        if (config.getSequence() == PayTypeEnum.CASHIER.getTypeId()) {
            // 显示的时候带收银方式的 code 标示展示
            if (isCashierSpecial) {
                return config.getShortName();
            }
            if (StringUtils2.isEmpty(config.getCode()) || config.getCode().equals(config.getShortName())) {
                return config.getShortName();
            }
            // Example: short name "A" and code "B" give "A-B", while code "A" gives just "A".
            return config.getShortName() + "-" + config.getCode();
        }

        if (isCashierCurrencyType(config.getSequence())) {
            // Currency cashiers always show shortName-code, with no empty or equality check on the
            // code.
            return config.getShortName() + "-" + config.getCode();
        }

        // Checked after the cashier branches; both waimai ids show the code alone.
        if (isWaimaiType(config.getSequence())) {
            // 外卖支付方式显示code
            return config.getCode();
        }


        // Every other config shows its short name alone.
        return config.getShortName();
    }

    /**
     * 若没有找到，则返回null.
     */
    @Nullable
    public static OrderPay findFirstOrderPay(final List<OrderPay> payments, final Checker<OrderPay> checker) {
        // A null or empty list, or a null checker, returns null; null elements are skipped and
        // never passed to the checker.
        if (CollectionUtils2.isEmpty(payments) || checker == null) {
            return null;
        }

        for (OrderPay orderPay : payments) {
            if (orderPay == null) {
                continue;
            }

            if (checker.check(orderPay)) {
                return orderPay;
            }
        }

        return null;
    }

    public static List<OrderPay> filterOrderPays(final List<OrderPay> payments, final Checker<OrderPay> checker) {
        // A fresh list is returned even on empty input, never null; matching records keep their
        // input order.
        List<OrderPay> result = new ArrayList<>();
        if (CollectionUtils2.isEmpty(payments) || checker == null) {
            return result;
        }


        for (OrderPay orderPay : payments) {
            if (orderPay == null) {
                continue;
            }

            if (checker.check(orderPay)) {
                result.add(orderPay);
            }
        }

        return result;
    }

    public static boolean removeOrderPays(final List<OrderPay> payments, final Checker<OrderPay> checker) {
        // Changes the given list in place through its iterator, so it must support removal; the
        // return value says whether anything was removed.
        if (CollectionUtils2.isEmpty(payments) || checker == null) {
            return false;
        }

        boolean needRemove = false;
        Iterator<OrderPay> iterator = payments.iterator();
        while (iterator.hasNext()) {
            // Unlike the two methods above, null elements are not skipped here, so the checker
            // receives them and must accept null.
            if (checker.check(iterator.next())) {
                iterator.remove();
                needRemove = true;
            }
        }

        return needRemove;

    }

    /**
     * @param pellet       支付金额
     */
    public static OrderPay createOrderPay(int payTypeId, long pellet,
                                          @NonNull OrderPayTypeEnum orderPayType,
                                          String tradeNo,
                                          @NonNull OrderPayStatusEnum status) {
        // Delegates with an empty extra string; the caller's orderPayType and status are stored
        // unchanged.
        return createOrderPayWithExtra(payTypeId, pellet, orderPayType, tradeNo, status, "");
    }

    /**
     * 创建OrderPay,包含extra信息
     *
     * @param pellet       支付金额
     */
    private static OrderPay createOrderPayWithExtra(int payTypeId,
                                                    long pellet,
                                                    @NonNull OrderPayTypeEnum orderPayType,
                                                    String tradeNo,
                                                    @NonNull OrderPayStatusEnum status,
                                                    String extra) {
        // Each call builds a new record; nothing is shared between calls.
        OrderPay orderPay = new OrderPay();
        orderPay.setPayType(payTypeId);
        orderPay.setPayed(pellet);
        orderPay.setStatus(status);
        orderPay.setType(orderPayType);
        orderPay.setTradeNo(tradeNo);
        // The display name is computed from the provider now and stored on the record, so later
        // config changes do not alter it.
        orderPay.setPayTypeName(getDisplayPayTypeName(payTypeId));
        orderPay.setExtra(extra);

        return orderPay;
    }

    /**
     * 获取当前支付类型的配置信息.
     */
    @Nullable
    public static PaymentConfig getPayConfigById(int payTypeId) {
        // Every id-based lookup in this class goes through here, so results follow the provider's
        // current configs.
        return PayWrapperProvider.getInstance().getPayConfig(payTypeId);
    }

    /**
     * 获取当前支付类型的包装类.
     */
    public static PayConfigWrapper getPayConfigWrapperById(int payTypeId) {
        // Logs whether the lookup found a wrapper; each id-based check that uses it writes one
        // debug line per call.
        PayConfigWrapper wrapper = PayWrapperProvider.getInstance().getWrapper(payTypeId);
        Logger2.debug(LOG_TAG, "getPayConfigWrapperById(payTypedId=" + payTypeId + ") payConfigWrapper is null?"
                + (wrapper == null));
        return wrapper;
    }

    /**
     * 获取第一类型对应的包装类.
     */
    public static PayConfigWrapper getPayConfigWrapperByFirstLevelCode(String firstLevelCode) {
        // Same as the id lookup but keyed by first-level code; used for SCAN records.
        PayConfigWrapper wrapper = PayWrapperProvider.getInstance().getWrapperByFirstLevelCode(firstLevelCode);
        Logger2.debug(LOG_TAG, "getPayConfigWrapperFirstLevelCode(firstLevelCode=" + firstLevelCode + ") payConfigWrapper is null?"
                + (wrapper == null));
        return wrapper;
    }

    /**
     * 根据配置获取支付名称.
     *
     * @param isCashierSpecial 是否是收银员币种单独处理
     */
    public static String getPayTypeDisplayName(PaymentConfig config, boolean isCashierSpecial) {
        // A null config gives the empty string.
        if (config == null) {
            return "";
        }

        int payTypeId = config.getSequence();
        // Debtor, deposit, ICBC and virtual ids (MT_GROUP, KOUBEI, DY_GROUP, KUAISHOU) show the
        // short name alone.
        if (payTypeId == PayTypeEnum.DEBTOR_PAY.getTypeId() ||
                payTypeId == PayTypeEnum.DEPOSIT_PAY.getTypeId() ||
                payTypeId == PayTypeEnum.ICBC.getTypeId() ||
                isVirtualPayType(payTypeId)
        ) {
            return config.getShortName();
        }
        if (payTypeId == PayTypeEnum.CASHIER.getTypeId()) {
            if (isCashierSpecial) {
                return config.getShortName();
            }
            // The cashier code is compared with getName(), not with the short name as
            // getShowNameByConfigDisplay does; for example name "N", short name "S" and code "N"
            // give "S".
            if (StringUtils2.isEmpty(config.getCode()) || config.getCode().equals(config.getName())) {
                return config.getShortName();
            }
            return config.getShortName() + "-" + config.getCode();
        }

        // Voucher and both custom offline names show the code alone.
        if (StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.VOUCHER.getFirstLevelCode()) ||
                StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.CUSTOM_OFFLINE.getFirstLevelCode()) ||
                StringUtils2.isEqual(config.getName(), PayTypeFirstLevelEnum.DISCOUNT_CUSTOM_OFFLINE.getFirstLevelCode())) {

            // 代金券、自定义线下、折扣自定义线下使用的是code
            return config.getCode();
        } else {
            // Every remaining config shows shortName-code, for example short name "S" and code "C"
            // give "S-C".
            return config.getShortName() + "-" + config.getCode();
        }
    }


    /**
     * Fixes the record type to PAY.
     */
    public static OrderPay createPaymentOrderPay(int payTypeId, long pellet, String tradeNo, @NonNull OrderPayStatusEnum status) {
        return createOrderPay(payTypeId, pellet, OrderPayTypeEnum.PAY, tradeNo, status);
    }

    /**
     * 创建OrderPay,带扩充信息
     */
    public static OrderPay createPaymentOrderPayWithExtra(int payTypeId, long pellet, String tradeNo, @NonNull OrderPayStatusEnum status, String extra) {
        // Fixes the record type to PAY and keeps the caller's extra text.
        return createOrderPayWithExtra(payTypeId, pellet, OrderPayTypeEnum.PAY, tradeNo, status, extra);
    }

    /**
     * 过滤出收款的支付
     */
    public static List<OrderPay> filterPayableOrderPays(List<OrderPay> payments) {
        // A record is kept when it is a PAY record, its id is not third-other and it is not scan
        // or third-party; filterOrderPays never passes null, so the true default of
        // isOrderPayKindOrDefault never applies.
        List<OrderPay> payOrderPays = filterOrderPays(payments, new Checker<OrderPay>() {
            @Override
            public boolean check(@NonNull OrderPay orderPay) {
                // 支付类型，且不是第三方其它支付，也不是扫码或第三方支付
                return isPayOrderOrDefault(orderPay, false) &&
                        !isThirdOtherPayType(orderPay.getPayType()) &&
                        !isOrderPayKindOrDefault(orderPay, true);
            }
        });

        return payOrderPays;
    }

    /**
     * 支付方式类型，返回1表示可以收款，返回2表示不可以收款.
     *
     * @return 1表示可以收款，2表示不可以收款
     */
    public static int getPayModeCode(int payTypeId) {
        // No config means 1, so receiving is allowed; a config with isCanRealReceive false gives
        // 2.
        PaymentConfig payConfig = getPayConfigById(payTypeId);
        int payModeCode = 1;
        // 查询不到配置数据,默认返回可以操作
        if (payConfig == null) {
            return payModeCode;
        }
        if (!payConfig.isCanRealReceive()) {
            // 不能实收,表示不可以操作
            payModeCode = 2;
        }
        return payModeCode;
    }

    public static boolean isKoubeiConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Null config gives false; otherwise only KOUBEI matches.
        return isKoubeiType(config.getSequence());
    }

    /**
     * 是否是口碑支付方式.
     */
    public static boolean isKoubeiType(int payTypeId) {
        return PayTypeEnum.KOUBEI.getTypeId() == payTypeId;
    }

    /**
     * 是否是口碑现金.
     */
    public static boolean isKoubeiCashDetail(final PayDetailTypeEnum detailTypeEnum) {
        if (detailTypeEnum == null || detailTypeEnum.getType() == null) {
            return false;
        }

        // Value comparison of the unboxed type against KOUBEI_CASH.
        return PayDetailTypeEnum.KOUBEI_CASH.getType().intValue() == detailTypeEnum.getType().intValue();
    }

    /**
     * 是否是口碑卡券.
     */
    public static boolean isKoubeiCardDetail(final PayDetailTypeEnum detailTypeEnum) {
        if (detailTypeEnum == null || detailTypeEnum.getType() == null) {
            return false;
        }

        // Value comparison of the unboxed type against KOUBEI_CARD.
        return PayDetailTypeEnum.KOUBEI_CARD.getType().intValue() == detailTypeEnum.getType().intValue();
    }

    public static boolean isDouyinCardDetail(final PayDetailTypeEnum type) {
        if (type == null || type.getType() == null) {
            return false;
        }

        // Value comparison of the unboxed type against DOUYIN_CARD; null input gives false.
        return PayDetailTypeEnum.DOUYIN_CARD.getType().intValue() == type.getType().intValue();
    }

    public static boolean isDouyinGroupConfig(@Nullable PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Null config gives false; otherwise only DY_GROUP matches.
        return isDouyinGroupType(config.getSequence());
    }

    /**
     * 是否是聚单支付方式.
     * 包括{@link PayTypeEnum#MT_GROUP}和{@link PayTypeEnum#KOUBEI}.
     */
    public static boolean isGroupPayType(int payTypeId) {

        // MT_GROUP and KOUBEI both count; DY_GROUP and KUAISHOU are added only in
        // isVirtualPayType.
        return PayTypeEnum.MT_GROUP.getTypeId() == payTypeId
                || isKoubeiType(payTypeId);

    }

    public static boolean isGroupPayConfig(PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Null config gives false; otherwise the sequence goes through isGroupPayType.
        return isGroupPayType(config.getSequence());
    }

    /**
     * 是否是抖音团购现金部分.
     */
    public static boolean isDouyinCashDetail(final PayDetailTypeEnum detailTypeEnum) {
        if (detailTypeEnum == null || detailTypeEnum.getType() == null) {
            return false;
        }

        // Value comparison of the unboxed type against DOUYIN_CASH.
        return PayDetailTypeEnum.DOUYIN_CASH.getType().intValue() == detailTypeEnum.getType().intValue();
    }

    /**
     * 是否是抖音团购支付方式
     */
    public static boolean isDouyinGroupType(int payTypeId) {
        // Single id comparison against DY_GROUP.
        return PayTypeEnum.DY_GROUP.getTypeId() == payTypeId;
    }

    /**
     * 是否是快手支付.
     */
    public static boolean isKuaishouConfig(@Nullable PaymentConfig config) {
        // The sequence is checked for null before it is unboxed for isKuaishouType.
        if (config == null || config.getSequence() == null) {
            return false;
        }
        return isKuaishouType(config.getSequence());
    }

    /**
     * 是否是快手支付方式
     */
    public static boolean isKuaishouType(int payTypeId) {
        return PayTypeEnum.KUAISHOU.getTypeId() == payTypeId;
    }

    /**
     * 是否是快手现金部分.
     */
    public static boolean isKuaishouCashDetail(final PayDetailTypeEnum detailTypeEnum) {
        if (detailTypeEnum == null || detailTypeEnum.getType() == null) {
            return false;
        }

        // Value comparison of the unboxed type against KUAISHOU_CASH.
        return PayDetailTypeEnum.KUAISHOU_CASH.getType().intValue() == detailTypeEnum.getType().intValue();
    }

    /**
     * 是否是快手抵菜部分.
     */
    public static boolean isKuaishouDishDetail(final PayDetailTypeEnum detailTypeEnum) {
        if (detailTypeEnum == null || detailTypeEnum.getType() == null) {
            return false;
        }

        // Value comparison of the unboxed type against KUAISHOU_DISH.
        return PayDetailTypeEnum.KUAISHOU_DISH.getType().intValue() == detailTypeEnum.getType().intValue();
    }

    public static boolean isVirtualPayConfig(PaymentConfig config) {
        if (config == null) {
            return false;
        }

        // Null config gives false; otherwise the sequence goes through isVirtualPayType.
        return isVirtualPayType(config.getSequence());
    }

    /**
     * 是否是虚拟支付方式
     */
    public static boolean isVirtualPayType(int payTypeId) {
        // Four ids count as virtual: MT_GROUP and KOUBEI via isGroupPayType, then DY_GROUP and
        // KUAISHOU.
        return isGroupPayType(payTypeId)
                || isDouyinGroupType(payTypeId)
                || isKuaishouType(payTypeId);
    }

    /**
     * {@link #isCashierLikePayType(int)}||{@link #isCashierCurrencyType(int)}||{@link #isThirdOtherPayType(int)}
     *
     * @param payTypeId 支付类型.
     */
    public static boolean isPaymentCategoryType(int payTypeId) {
        // Cashier-like and third-other checks resolve a config, while the currency check needs
        // only the enum.
        return isCashierLikePayType(payTypeId)
                || isCashierCurrencyType(payTypeId)
                || isThirdOtherPayType(payTypeId);

    }

    /**
     * 获取支付标签.
     */
    public static String[] buildAmountLabels(int paymentType, long amount) {
        // Each character of the text from AmountUtils.toChineseUpper becomes its own label after
        // the pay label.
        String chineseUpper = AmountUtils.toChineseUpper(amount);
        char[] chars = chineseUpper.toCharArray();

        LinkedList<String> list = new LinkedList<>();

        int length = chars.length;
        PaymentConfig config;
        String targetPayName;
        // Only auto-pay ids with a config supply a name, namely the config code; for all other ids
        // targetPayName stays null and the id branch in addPayLabel picks the label.
        if (isAutoPayTypeId(paymentType) && (config = getPayConfigById(paymentType)) != null) {
            targetPayName = config.getCode();
        } else {
            targetPayName = null;
        }
        // The pay label is added while the list is still empty, so a label appended with add lands
        // before the amount characters; for example SCAN_E_CNY_PAY with three amount characters
        // gives five entries: prefix, suffix label, then the three characters.
        addPayLabel(targetPayName, list, paymentType);
        for (int i = 0; i < length; i++) {
            list.add(String.valueOf(chars[i]));
        }
        return list.toArray(new String[0]);
    }

    private static void addPayLabel(String targetPayName, LinkedList<String> list, int paymentType) {
        // A non-empty name takes priority; only otherwise does the id pick a fixed label.
        if (addLabelFromName(targetPayName, list)) {
            return;
        }
        // The three WECHAT ids share one prefix and the three ALI_PAY ids another; the union QR
        // ids with SPDB_UNION_PAY, and SCAN_E_CNY_PAY, add a prefix plus a suffix label; any other
        // id gets one generic label.
        if (paymentType == PayTypeEnum.SCAN_WECHAT.getTypeId()
                || paymentType == PayTypeEnum.ICBC_WECHAT.getTypeId()
                || paymentType == PayTypeEnum.SPDB_WECHAT.getTypeId()) {
            list.addFirst("微信收款");
        } else if (paymentType == PayTypeEnum.SCAN_WE_ALI_PAY.getTypeId()
                || paymentType == PayTypeEnum.ICBC_ALI_PAY.getTypeId()
                || paymentType == PayTypeEnum.SPDB_ALI_PAY.getTypeId()) {
            list.addFirst("支付宝收款");
        } else if (paymentType == PayTypeEnum.SCAN_UNION_PAY_QR_DEBIT_CARD.getTypeId()
                || paymentType == PayTypeEnum.SCAN_UNION_PAY_QR_CREDIT_CARD.getTypeId()
                || paymentType == PayTypeEnum.SPDB_UNION_PAY.getTypeId()) {
            list.addFirst("银联二维码");
            list.add("收款");
        } else if (paymentType == PayTypeEnum.SCAN_E_CNY_PAY.getTypeId()) {
            list.addFirst("数字人民币");
            list.add("收款");
        } else {
            list.addFirst("收款");
        }
    }

    private static boolean addLabelFromName(String targetPayName, LinkedList<String> list) {
        // Keyword checks run in order and the first match wins; a name matching no keyword becomes
        // the prefix itself with the suffix label appended. Any non-empty name returns true.
        if (!StringUtils2.isEmpty(targetPayName)) {
            if (targetPayName.contains("微信")) {
                list.addFirst("微信收款");
            } else if (targetPayName.contains("支付宝")) {
                list.addFirst("支付宝收款");
            } else if (targetPayName.contains("银联")) {
                list.addFirst("银联云闪付");
                list.add("收款");
            } else if (targetPayName.contains("数字人民币")) {
                list.addFirst("数字人民币");
                list.add("收款");
            } else {
                list.addFirst(targetPayName);
                list.add("收款");
            }
            return true;
        }
        return false;
    }

    /**
     * 是否开启支付策略.
     */
    public static boolean isPayStrategyEnabled() {
        IConfigService manager = ServiceLocator.getService(IConfigService.class);
        if (manager == null || manager.getBusiness() == null) {
            return false;
        }
        // Returns false when the business pay config or its strategy is missing; otherwise the
        // strategy's enabled flag decides.
        BusinessConfig3 config = manager.getBusiness().getPayConfig();
        if (config == null || config.getPayStrategy() == null) {
            return false;
        }
        return config.getPayStrategy().isEnabled();
    }


    /**
     * 是否是饿了么外卖.
     *
     * @param payTypeId 支付方式Id
     */
    public static boolean isElemeWaimaiType(int payTypeId) {
        // Single id comparison against ELEME_WAIMAI.
        return payTypeId == PayTypeEnum.ELEME_WAIMAI.getTypeId();
    }

    public static boolean isElemeWaimaiConfig(PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Null config gives false; otherwise only ELEME_WAIMAI matches.
        return isElemeWaimaiType(config.getSequence());
    }

    /**
     * 是否是美团外卖支付方式
     */
    public static boolean isMtWaimaiType(int payTypeId) {
        // Single id comparison against MT_WAIMAI.
        return payTypeId == PayTypeEnum.MT_WAIMAI.getTypeId();
    }

    public static boolean isMtWaimaiConfig(PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Null config gives false; otherwise only MT_WAIMAI matches.
        return isMtWaimaiType(config.getSequence());
    }

    /**
     * 是否是外卖支付方式
     */
    public static boolean isWaimaiType(int payTypeId) {
        // Both waimai ids; getShowNameByConfigDisplay uses this to show the code instead of the
        // short name.
        return isElemeWaimaiType(payTypeId) || isMtWaimaiType(payTypeId);
    }

    public static boolean isWaimaiConfig(PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // Null config gives false; otherwise the sequence goes through isWaimaiType.
        return isWaimaiType(config.getSequence());
    }

    /**
     * 当前配置的找零方式不是2的情况.
     */
    public static boolean isPayConfigActiveNotTwo(PaymentConfig config) {
        if (config == null) {
            return false;
        }
        // A null config gives false; otherwise any canChange value other than 2 gives true.
        return config.getCanChange() != MODE_TWO;
    }

    /**
     * 支付方式id是否超过最大值.
     */
    public static boolean isPayTypeIdAboveLimit(int payTypeId) {
        // Example: 1000 gives false and 1001 gives true.
        return payTypeId > PAY_TYPE_ID_LIMIT;
    }

    /**
     * 支付流水按明细展示（智能POS刷卡、前台码）：与扫码支付一样有支付中、退款中状态
     */
    public static boolean isGeneralDetailPayType(int payTypeId) {
        return isSmartPosPayType(payTypeId) || isFrontDeskCodeType(payTypeId);
    }

    /**
     * 会员支付是否有明细（储值支付分本金、赠送）
     */
    public static boolean hasMemberPayDetail(int payTypeId) {
        return isCrmStorePayType(payTypeId);
    }

    /**
     * 有退款后能否删除：非码牌的扫码支付有退款后不能再删除
     */
    public static boolean isDeletableAfterRefund(int payTypeId) {
        return !(isScanPayCapable(payTypeId) && !isQrCodePayType(payTypeId));
    }
}
