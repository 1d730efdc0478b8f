/*
 * Builds the list of payment configurations a waiter-side checkout can offer, and answers whether
 * a pay type, a config or an existing order payment is supported. Configs flow from PayHelper
 * wrappers through getAllPayConfigs, then filterEnabledPayConfigs applies app, activity and
 * usability rules and rewrites scan-capable configs, then aggregatePayConfigs keeps one config per
 * group key, and filterSelectablePayConfigs keeps those that are shown or manually recordable.
 * Lookups such as findPayConfigByType and toPayConfig map types and order payments back to
 * configs. Bank card, online and multi-pay availability is asked of the IPayTypesService from
 * ServiceLocator, and a missing service always counts as unavailable.
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.checkout.AppTypeUtils;
import com.sankuai.ng.checkout.mobile.pay.helper.PayEntryHelper;
import com.sankuai.ng.checkout.mobile.service.IPayTypesService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.pay.PayConfigStatusEnum;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayConfigWrapper;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MobilePayTypeHelper {

    private static final String TAG = "MobilePayTypeHelper";

    /**
     * The constructor is private and every member is static, so the class only groups helpers; it
     * holds no state of its own.
     */
    private MobilePayTypeHelper() {
    }

    /**
     * Keeps the preferred config of each wrapper in wrapper order and skips null wrappers and
     * wrappers without one. The result is never null: with no wrappers it is an empty list.
     */
    public static List<PaymentConfig> getAllPayConfigs() {
        List<PayConfigWrapper> payConfigWrappers = PayHelper.getPayConfigWrappers();
        List<PaymentConfig> allEnableConfigs = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(payConfigWrappers)) {
            for (PayConfigWrapper wrapper : payConfigWrappers) {
                if (wrapper != null && wrapper.getPreferredConfig() != null) {
                    allEnableConfigs.add(wrapper.getPreferredConfig());
                }
            }
        }
        return allEnableConfigs;
    }

    /**
     * Can return null: an empty list from getAllPayConfigs reaches filterEnabledPayConfigs, which
     * returns null rather than an empty list for empty input.
     */
    public static List<PaymentConfig> getEnabledPayConfigs(boolean hasAutoPayConfig) {

        List<PaymentConfig> configs = filterEnabledPayConfigs(getAllPayConfigs(), hasAutoPayConfig);

        return configs;
    }

    /**
     * Checks each config in a fixed order and appends survivors to resultConfigs in input order,
     * then aggregates them. The order is app filters, activity, waiter usability, bank card
     * hand-off, scan rewriting, and finally the remaining types. hasAutoPayType only decides
     * whether CRM_STORE_PAY is kept.
     */
    private static List<PaymentConfig> filterEnabledPayConfigs(List<PaymentConfig> payConfigs, boolean hasAutoPayType) {

        // Null or empty input returns null, not an empty list, so callers must handle a null
        // result.
        if (CollectionUtils2.isEmpty(payConfigs)) {
            return null;
        }

        List<PaymentConfig> resultConfigs = new ArrayList<>();
        for (PaymentConfig payConfig : payConfigs) {
            if (payConfig == null) {
                continue;
            }

            Logger2.info(TAG, "[method = getAllEnablePayType] payConfig no = " + payConfig.getSequence());
            // Both app checks run in turn, so a config must match every app variant whose flag is
            // set; configs of other kinds are dropped early.
            if (PayEntryHelper.isElemeApp() && !PayHelper.isElemeWaimaiConfig(payConfig)) {
                continue;
            }
            if (PayEntryHelper.isOwnPlatformApp() && !PayHelper.isMtWaimaiConfig(payConfig)) {
                continue;
            }

            if (!PayHelper.isPayConfigActive(payConfig)) {
                Logger2.info(TAG, "[method = getAllEnablePayType] is not enable, return");
                continue;
            }
            if (!isPayConfigUsable(payConfig)) {
                Logger2.info(TAG, "[method = getAllEnablePayType]  no : " + payConfig.getSequence() + " is waiter not support, return");
                continue;
            }

            // Bank card configs are never added directly here: the service receives the live
            // resultConfigs list and may append to it. The continue keeps the config out of the
            // scan and default branches. Without a service the config is dropped.
            if (PayHelper.isBankCardConfig(payConfig)) {

                IPayTypesService payTypesService = ServiceLocator.getService(IPayTypesService.class);
                Logger2.info(TAG, "[method = getAllEnablePayType] payTypesService = " + payTypesService);
                if (payTypesService != null) {
                    payTypesService.updatePayTypes(resultConfigs, payConfig);
                } else {
                    Logger2.info(TAG, "[method = getAllEnablePayType] payTypesService null");
                }

                continue;
            }

            // Scan-capable configs are added only while PayHelper.isPayStateEnabled() is true;
            // otherwise they are dropped without a log line.
            if (isSupportedPayConfig(payConfig)) {

                if (PayHelper.isPayStateEnabled()) {
                    // Auto-pay configs are added unchanged. The other three branches add a new
                    // config built from copyPayConfig's builder, with a replaced sequence.
                    if (PayHelper.isAutoPayConfig(payConfig)) {
                        Logger2.info(TAG, "[method = getAllEnablePayType] isScanPay... add payConfig no = " + payConfig.getSequence() + " case bank pay");
                        resultConfigs.add(payConfig);
                    } else if (PayHelper.isIcbcPayType(payConfig.getSequence())) {
                        Logger2.info(TAG, "[method = getAllEnablePayType] isScanPay... add payConfig no = " + payConfig.getSequence() + " case old ICBC");
                        PaymentConfig.Builder builder = PayHelper.copyPayConfig(payConfig);
                        // The old bank types get the THIRD_PAY_ICBC_PAY or THIRD_PAY_SPDB_PAY id,
                        // and findPayConfigByType matches those bank types through isIcbcConfig
                        // and isSpdbConfig rather than through the sequence.
                        builder.setSequence(PayTypeEnum.THIRD_PAY_ICBC_PAY.getTypeId());
                        resultConfigs.add(builder.build());
                    } else if (PayHelper.isSpdbPayType(payConfig.getSequence())) {
                        Logger2.info(TAG, "[method = getAllEnablePayType] isScanPay... add payConfig no = " + payConfig.getSequence() + " case old SPDB");
                        PaymentConfig.Builder builder = PayHelper.copyPayConfig(payConfig);
                        builder.setSequence(PayTypeEnum.THIRD_PAY_SPDB_PAY.getTypeId());
                        resultConfigs.add(builder.build());
                    } else {
                        Logger2.info(TAG, "[method = getAllEnablePayType] isScanPay... add payConfig no = " + payConfig.getSequence() + " case default");
                        // Sequence, short name and name all come from PayTypeEnum.SCAN. If several plain
                        // scan configs end up with the same key in buildPayGroupKey, for example
                        // "payNo=" plus the SCAN id, aggregation keeps only the first.
                        PaymentConfig.Builder builder = PayHelper.copyPayConfig(payConfig);
                        builder.setSequence(PayTypeEnum.SCAN.getTypeId());
                        builder.setShortName(PayTypeEnum.SCAN.getPayName());
                        builder.setName(PayTypeEnum.SCAN.getFirstLevelCode());
                        resultConfigs.add(builder.build());
                    }
                }
            } else {
                // CRM_POINT_PAY is never added by this method. CRM_STORE_PAY is added only when
                // hasAutoPayType is true. Platform pay types pass isPayConfigUsable but are left
                // out of this list.
                if (payConfig.getSequence() != PayTypeEnum.CRM_POINT_PAY.getTypeId()) {
                    if (payConfig.getSequence() == PayTypeEnum.CRM_STORE_PAY.getTypeId() && !hasAutoPayType) {
                        continue;
                    }

                    if (!PayHelper.isWaimaiType(payConfig.getSequence())) {
                        resultConfigs.add(payConfig);
                    }
                }
            }
        }

        // Aggregation runs last, after all sequence rewrites, so the group keys are built from the
        // final sequences and names.
        resultConfigs = aggregatePayConfigs(resultConfigs);
        return resultConfigs;
    }

    /**
     * 合并同一分组的支付方式，每组只保留第一个，并保持原有顺序
     */
    public static List<PaymentConfig> aggregatePayConfigs(List<PaymentConfig> payConfigs) {

        Logger2.info("聚合支付方式");
        if (CollectionUtils2.isEmpty(payConfigs)) {
            return new ArrayList<>();
        }
        // 记录每个支付方式的原始下标，分组后按下标恢复原有顺序
        List<Pair<Integer, PaymentConfig>> sequence2PayConfigs = new ArrayList<>();
        // The loop index becomes Pair.first and is the only record of input order once configs are
        // grouped by key.
        for (int i = 0; i < payConfigs.size(); i++) {
            sequence2PayConfigs.add(Pair.create(i, payConfigs.get(i)));
        }

        // Four functions are passed in turn: the group key from buildPayGroupKey, the first pair
        // of each key's list, the pair's index, and the pair's config. Example keys: configs with
        // the WEIXIN and ALIPAY sequences both get "AggregatedScan", so they share a key.
        List<PaymentConfig> aggregatedPayConfigs = Stream.ofNullable(sequence2PayConfigs).groupBy(new Function<Pair<Integer, PaymentConfig>, String>() {
            @Override
            public String apply(Pair<Integer, PaymentConfig> entry) {
                return buildPayGroupKey(entry.second);
            }
        }).map(new Function<Map.Entry<String, List<Pair<Integer, PaymentConfig>>>, Pair<Integer, PaymentConfig>>() {
            @Override
            public Pair<Integer, PaymentConfig> apply(Map.Entry<String, List<Pair<Integer, PaymentConfig>>> entry) {
                // Takes element 0, so the list for each key must be non-empty; the first pair
                // listed under a key represents the whole group.
                return entry.getValue().get(0);
            }
        }).sortBy(new Function<Pair<Integer, PaymentConfig>, Integer>() {
            @Override
            public Integer apply(Pair<Integer, PaymentConfig> integerPayConfigEntry) {
                return integerPayConfigEntry.first;
            }
        }).map(new Function<Pair<Integer, PaymentConfig>, PaymentConfig>() {
            @Override
            public PaymentConfig apply(Pair<Integer, PaymentConfig> integerPayConfigEntry) {
                return integerPayConfigEntry.second;
            }
        }).toList();


        return aggregatedPayConfigs;
    }

    private static String buildPayGroupKey(PaymentConfig payConfig) {

        String result = "";
        if (payConfig.getSequence() == PayTypeEnum.WEIXIN.getTypeId() ||
                payConfig.getSequence() == PayTypeEnum.ALIPAY.getTypeId() ||
                payConfig.getSequence() == PayTypeEnum.WEIXIN_SELF.getTypeId() ||
                payConfig.getSequence() == PayTypeEnum.ALIPAY_SELF.getTypeId() ||
                payConfig.getSequence() == PayTypeEnum.BANK_UNION_QRCODE_DEBIT.getTypeId() ||
                payConfig.getSequence() == PayTypeEnum.BANK_UNION_QRCODE_CREDIT.getTypeId() ||
                payConfig.getSequence() == PayTypeEnum.E_CNY.getTypeId()) {
            result = "AggregatedScan";
        } else {
            boolean isIcbcConfig = PayHelper.isIcbcConfig(payConfig);
            boolean isSpdbConfig = PayHelper.isSpdbConfig(payConfig);
            boolean isAutoPayConfig = PayHelper.isAutoPayConfig(payConfig);
            if (isIcbcConfig || isSpdbConfig || isAutoPayConfig) {
                result = "BankScan%@" + payConfig.getName();
            } else {
                result = "payNo=" + payConfig.getSequence();
            }
        }

        return result;
    }

    public static List<PaymentConfig> getSelectablePayConfigs(boolean hasAutoPayType) {

        return filterSelectablePayConfigs(getAllPayConfigs(), hasAutoPayType);
    }

    private static List<PaymentConfig> filterSelectablePayConfigs(List<PaymentConfig> payConfigs, boolean hasPayAuto) {

        // Because && binds tighter than ||, a non-null config passes if it is displayed
        // (isDcHelperDisplay), or if getDcHelperManualRecord() is 1 and manual recording is
        // enabled. The null check guards elements, not the list that filterEnabledPayConfigs may
        // return.
        List<PaymentConfig> result = Stream.ofNullable(filterEnabledPayConfigs(payConfigs, hasPayAuto)).filter(new Predicate<PaymentConfig>() {
            @Override
            public boolean test(PaymentConfig paymentConfig) {
                return paymentConfig != null && (paymentConfig.isDcHelperDisplay() || paymentConfig.getDcHelperManualRecord() == 1 && PayEntryHelper.isManualRecordEnabled());
            }
        }).toList();
        return result;
    }

    public static boolean containsScanPayType(List<PaymentConfig> payConfigs) {

        // Each containsPayType call scans the whole list again, so a miss costs up to nine passes;
        // the first id found ends the check.
        return containsPayType(payConfigs, PayTypeEnum.SCAN.getTypeId())
                || containsPayType(payConfigs, PayTypeEnum.THIRD_PAY_ICBC_PAY.getTypeId())
                || containsPayType(payConfigs, PayTypeEnum.THIRD_PAY_ICBC.getTypeId())
                || containsPayType(payConfigs, PayTypeEnum.THIRD_PAY_ICBC_WECHAT.getTypeId())
                || containsPayType(payConfigs, PayTypeEnum.THIRD_PAY_ICBC_ALI.getTypeId())
                || containsPayType(payConfigs, PayTypeEnum.THIRD_PAY_SPDB_PAY.getTypeId())
                || containsPayType(payConfigs, PayTypeEnum.THIRD_PAY_SPDB_UNION.getTypeId())
                || containsPayType(payConfigs, PayTypeEnum.THIRD_PAY_SPDB_WECHAT.getTypeId())
                || containsPayType(payConfigs, PayTypeEnum.THIRD_PAY_SPDB_ALI.getTypeId());
    }

    /**
     * Compares with equals, so boxed sequence ids match by value. An empty list or a null payType
     * returns false before the loop, and the first match returns true.
     */
    public static boolean containsPayType(List<PaymentConfig> payConfigs, Integer payType) {

        boolean result = false;

        if (CollectionUtils2.isEmpty(payConfigs) || payType == null) {
            return result;
        }

        for (int i = 0; i < payConfigs.size(); i++) {
            PaymentConfig payConfig = payConfigs.get(i);
            if (payConfig.getSequence().equals(payType)) {
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * A null bean gives null; otherwise its orderPay goes to toPayConfig, which also returns null
     * for a null pay.
     */
    public static PaymentConfig toPayConfigFromBean(OrderPayBean payBean) {
        return payBean == null ? null : toPayConfig(payBean.orderPay);
    }

    /**
     * Non-scan payments are found by type. Scan payments are resolved through the firstLevelCode
     * stored in the payment's extra, because the type alone does not say which scan config was
     * used.
     */
    public static PaymentConfig toPayConfig(OrderPay pay) {
        if (pay == null) {
            return null;
        }

        PaymentConfig config = null;
        int payType = pay.getPayType();
        if (payType != PayTypeEnum.SCAN.getTypeId()) {
            config = findPayConfigByType(payType);
        } else {
            // 扫码支付根据流水中的 firstLevelCode 查找对应的支付配置
            PayConfigWrapper payConfigWrapper = null;
            OrderPayExtraHelper.OnlinePayExtra extra = OrderPayExtraHelper.parseExtra(pay.getExtra());
            if (extra != null && !StringUtils2.isEmpty(extra.getFirstLevelCode())) {
                payConfigWrapper = PayHelper.getPayConfigWrapperByFirstLevelCode(extra.getFirstLevelCode());
            }
            if (payConfigWrapper != null && payConfigWrapper.getPreferredConfig() != null) {
                config = payConfigWrapper.getPreferredConfig();
            } else {
                // Fallback when the extra cannot be parsed, its firstLevelCode is empty, or no
                // wrapper or preferred config is found for that code.
                config = PayHelper.findEnabledScanPayConfig(false);
            }

        }

        return config;

    }

    /**
     * Tries a direct lookup by id first. On a miss it runs the full enabled and selectable
     * filtering over PayHelper.getPayConfigs(), with hasPayAuto set to true so CRM_STORE_PAY can
     * be found, and returns the first match in list order. The two bank type groups match by
     * isIcbcConfig or isSpdbConfig, not by sequence; any other type must equal a sequence exactly.
     * No match gives null.
     */
    @Nullable
    public static PaymentConfig findPayConfigByType(int payType) {
        PaymentConfig config = PayHelper.getPayConfigById(payType);
        if (config == null) {
            List<PaymentConfig> payConfigs = filterSelectablePayConfigs(PayHelper.getPayConfigs(), true);
            if (CollectionUtils2.isEmpty(payConfigs)) {
                return null;
            }

            if (payType == PayTypeEnum.ICBC.getTypeId()
                    || payType == PayTypeEnum.ICBC_SCAN.getTypeId()) {
                for (PaymentConfig c : payConfigs) {
                    if (c != null && PayHelper.isIcbcConfig(c)) {
                        return c;
                    }
                }
            } else if (payType == PayTypeEnum.SPDB_SCAN.getTypeId()) {
                for (PaymentConfig c : payConfigs) {
                    if (c != null && PayHelper.isSpdbConfig(c)) {
                        return c;
                    }
                }
            } else {
                for (PaymentConfig c : payConfigs) {
                    if (c != null && payType == c.getSequence()) {
                        return c;
                    }
                }
            }
        }

        return config;

    }

    /**
     * 判断类型为payType的支付方式是否可用
     */
    static boolean isPayTypeUsable(int payType) {
        boolean result = true;

        PaymentConfig payConfig;
        if (!PayHelper.isScanPayCapable(payType)) {
            payConfig = findPayConfigByType(payType);
            result = false;
            if (payConfig != null) {
                result = payConfig.getPayMode().getType() == 1;
            }
        }

        return result;
    }

    public static boolean isSupportedPayConfig(PaymentConfig payConfig) {
        // A null config gives false; otherwise only PayHelper.isScanPayBasic on the sequence
        // decides.
        return payConfig == null ? false : isSupportedPayType(payConfig.getSequence());
    }

    public static boolean isSupportedPayType(int payType) {
        return PayHelper.isScanPayBasic(payType);
    }

    /**
     * The first config in list order that passes isIcbcConfig or isSpdbConfig decides, and the
     * Icbc check runs first for each config. An empty list, or one without such configs, gives
     * SCAN.
     */
    public static PayTypeEnum getDefaultPayType() {
        List<PaymentConfig> payConfs = PayHelper.getPayConfigs();
        for (int i = 0; i < payConfs.size(); i++) {
            PaymentConfig payConf = payConfs.get(i);
            if (PayHelper.isIcbcConfig(payConf)) {
                return PayTypeEnum.THIRD_PAY_ICBC_PAY;
            }
            if (PayHelper.isSpdbConfig(payConf)) {
                return PayTypeEnum.THIRD_PAY_SPDB_PAY;
            }
        }
        return PayTypeEnum.SCAN;
    }

    /**
     * 是否可以使用指定类型的支付方式，逐个规则检测
     */
    public static boolean canUsePayType(int payType) {
        boolean result = false;

        PaymentConfig payConfig = findPayConfigByType(payType);
        if (payConfig != null) {
            if (PayHelper.isVoucherConfig(payConfig)) {
                return true;
            }
            if (PayHelper.isCustomPayConfig(payConfig)) {
                return true;
            }
            if (PayHelper.isCustomOfflineConfig(payConfig)) {
                return true;
            }
            if (PayHelper.isCrmPayType(payType)) {
                return true;
            }
            if (PayHelper.isChargePayType(payType)) {
                return true;
            }
            // 前台扫码枪
            if (PayHelper.isFrontDeskCodeType(payType)) {
                return true;
            }
            if (PayHelper.isCashierPayType(payType)) {
                return true;
            }
            if (PayHelper.isWaimaiType(payType) && payConfig.isDcHelperDisplay()) {
                // For these types the answer comes from the service's isOnlinePayEnabled flag; the
                // flag each service helper reads is noted on that helper.
                return isPayTypesServiceEnabled();
            }

            if (PayHelper.isBankCardConfig(payConfig)) {
                return isPayTypesServiceSupported();
            }

            if (PayHelper.isSmartPosReceiptConfig(payConfig)) {
                return isPayTypesServiceReady();
            }
        }

        return result;
    }

    /**
     * 是否支持银行卡支付
     */
    public static boolean isSupportBankCardPay() {

        IPayTypesService payTypesService = ServiceLocator.getService(IPayTypesService.class);
        Logger2.error(TAG, "[method = isSupportBankCardPay] payTypesService = " + payTypesService);
        if (payTypesService != null) {
            return payTypesService.isCardPayEnabled();
        }
        return false;
    }

    /**
     * Reads isCardPayEnabled; canUsePayType uses this for bank card configs.
     */
    public static boolean isPayTypesServiceSupported() {
        IPayTypesService payTypesService = ServiceLocator.getService(IPayTypesService.class);
        return payTypesService != null && payTypesService.isCardPayEnabled();
    }

    /**
     * Reads isOnlinePayEnabled; canUsePayType uses this for displayed platform types.
     */
    public static boolean isPayTypesServiceEnabled() {
        IPayTypesService payTypesService = ServiceLocator.getService(IPayTypesService.class);
        return payTypesService != null && payTypesService.isOnlinePayEnabled();
    }

    /**
     * Reads isPayTypesAvailable; both usability checks use this for smart POS receipt configs.
     */
    public static boolean isPayTypesServiceAvailable() {
        IPayTypesService payTypesService = ServiceLocator.getService(IPayTypesService.class);
        return payTypesService != null && payTypesService.isPayTypesAvailable();
    }

    /**
     * Reads isMultiPayEnabled; canUsePayType uses this for smart POS receipt configs.
     */
    public static boolean isPayTypesServiceReady() {
        IPayTypesService payTypesService = ServiceLocator.getService(IPayTypesService.class);
        return payTypesService != null && payTypesService.isMultiPayEnabled();
    }

    /**
     * 判断服务员端是否支持该支付方式
     */
    public static boolean isPayConfigUsable(PaymentConfig payConfig) {
        boolean result = false;

        if (payConfig == null) {
            return false;
        }

        if (PayHelper.isWaimaiType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isCustomPayConfig(payConfig)) {
            return true;
        }
        if (PayHelper.isCustomOfflineConfig(payConfig)) {
            return true;
        }
        //前台扫码支付
        if (PayHelper.isFrontDeskCodeConfig(payConfig)) {
            return true;
        }

        if (isSupportedPayConfig(payConfig)) {
            return true;
        }

        // With loyalty integration on, CRM types match no rule below and end as false, unless a
        // later check such as isChargePayType matches.
        if (!OrderPayHelper2.isLoyaltyIntegrateEnabled() && PayHelper.isCrmPayType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isVoucherConfig(payConfig)) {
            return payConfig.getStatus() == PayConfigStatusEnum.ENABLE;
        }

        if (PayHelper.isChargePayType(payConfig.getSequence())) {
            return true;
        }

        //收银员卡支付
        if (PayHelper.isCashierPayType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isMtGroupPayType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isWaimaiType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isKoubeiType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isDouyinGroupType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isKuaishouType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isBankCardConfig(payConfig)) {
            return isSupportBankCardPay();
        }

        if (PayHelper.isSmartPosReceiptConfig(payConfig)) {
            return isPayTypesServiceAvailable();
        }

        if (PayHelper.isThirdOtherPayConfig(payConfig)) {
            return true;
        }

        /**
         * 过滤掉不支持的支付方式
         */
        return result;
    }

    /**
     * 判断支付流水对应的支付配置是否受支持
     *
     * @param payConfig
     * @return
     */
    public static boolean isPayConfigUsableForCheckout(PaymentConfig payConfig) {
        boolean result = false;

        if (payConfig == null) {
            return false;
        }

        if (PayHelper.isWaimaiType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isCustomPayConfig(payConfig)) {
            return true;
        }
        if (PayHelper.isCustomOfflineConfig(payConfig)) {
            return true;
        }
        //前台扫码支付
        if (PayHelper.isFrontDeskCodeConfig(payConfig)) {
            return true;
        }

        if (isSupportedPayConfig(payConfig)) {
            return true;
        }

        if (PayHelper.isCrmPayType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isVoucherConfig(payConfig)) {
            // Example: with app type 2, a voucher whose status is not ENABLE gives false. With any
            // other app type it gives true whatever its status.
            return AppTypeUtils.getAppType() != 2 || payConfig.getStatus() == PayConfigStatusEnum.ENABLE;
        }

        if (PayHelper.isChargePayType(payConfig.getSequence())) {
            return true;
        }

        //收银员卡支付
        if (PayHelper.isCashierPayType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isMtGroupPayType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isWaimaiType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isKoubeiType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isDouyinGroupType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isKuaishouType(payConfig.getSequence())) {
            return true;
        }

        if (PayHelper.isBankCardConfig(payConfig)) {
            return isSupportBankCardPay();
        }

        if (PayHelper.isSmartPosReceiptConfig(payConfig)) {
            return isPayTypesServiceAvailable();
        }

        /**
         * 过滤掉不支持的支付方式
         */
        return result;
    }

    /**
     * 查找订单中服务员不支持的支付流水
     */
    public static OrderPay findUnsupportedPay(Order order) {

        if (order == null) {
            return null;
        }

        List<OrderPay> pays = order.getPays();
        OrderPay orderPay;
        for (int i = 0; i < pays.size(); i++) {
            orderPay = pays.get(i);
            if (orderPay != null
                    && !PayHelper.isScanPayBasic(orderPay.getPayType())) {

                int payType = orderPay.getPayType();

                //判断是否支持该支付方式
                PaymentConfig payConfig = findPayConfigByType(payType);

                // Third-other configs and payments whose detail type passes isDouyinCardDetail are
                // returned at once, before the usability check, so no exception can save them.
                if (PayHelper.isThirdOtherPayConfig(payConfig) || PayHelper.isDouyinCardDetail(PayDetailTypeEnum.getByType(orderPay.getPayDetailType()))) {
                    return orderPay;
                }

                if (!isPayConfigUsableForCheckout(payConfig)) {
                    // These payments are skipped even though their config failed the check: bank
                    // card types while isSupportBankCardPay holds, and every smart POS receipt
                    // type and isIcbcPayType type.
                    if ((PayHelper.isBankCardPayType(orderPay.getPayType()) && MobilePayTypeHelper.isSupportBankCardPay())
                            || PayHelper.isSmartPosReceiptType(orderPay.getPayType())
                            || PayHelper.isIcbcPayType(orderPay.getPayType())) {
                        continue;
                    }
                    Logger2.info(TAG, "服务员不支持的支付流水：{}", orderPay);
                    return orderPay;
                }
            }
        }

        return null;
    }

    public static String getPayNameOf(PayConfigWrapper payConfig) {
        return payConfig == null ? "" : getPayDisplayName(payConfig.getPreferredConfig());
    }

    /**
     * Null gives an empty string. A bank card config is shown with the BANK_APPLE name only while
     * the service's card-pay flag is on; otherwise, and for every other config, buildDisplayName
     * with true supplies the name.
     */
    public static String getPayDisplayName(PaymentConfig payConfig) {
        if (payConfig == null) {
            return "";
        } else if (PayHelper.isBankCardConfig(payConfig) && isSupportBankCardPay()) {
            return PayTypeEnum.BANK_APPLE.getPayName();
        }
        return PayHelper.getPayTypeDisplayName(payConfig, true);
    }

    /**
     * Scan payments are named from their type plus the firstLevelCode in the extra, using an empty
     * code when the extra cannot be parsed. Other payments use getPayTypeNameWithMode with true.
     */
    public static String getPayDisplayNameOf(OrderPay pay) {

        String payName = "";
        int payType = pay.getPayType();
        if (payType == PayTypeEnum.SCAN.getTypeId()) {
            OrderPayExtraHelper.OnlinePayExtra extra = OrderPayExtraHelper.parseExtra(pay.getExtra());
            payName = PayHelper.getPayTypeName(payType, extra != null ? extra.getFirstLevelCode() : "");
        } else {
            payName = PayHelper.getPayTypeNameWithMode(payType, true);
        }

        return payName;
    }


    public static boolean isSmartPosPayType(int payType) {
        return PayTypeEnum.SMART_POS_WEIXIN.getTypeId() == payType || PayTypeEnum.SMART_POS_ALIPAY.getTypeId() == payType;
    }

    /**
     * Removes entries in place through the iterator, which avoids the concurrent-modification
     * failure a for-each removal would cause. Null elements are kept. The list must support
     * removal. An empty list is left unchanged.
     */
    public static void removeNonPaymentFormPayConfigs(List<PaymentConfig> payTypeConfig) {
        if (!CollectionUtils.isEmpty(payTypeConfig)) {
            Iterator<PaymentConfig> iterator = payTypeConfig.iterator();
            while (iterator.hasNext()) {
                PaymentConfig config = iterator.next();
                if (config != null && config.getFormType() != PaymentFormType.PAYMENT) { //  只保留支付方式
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns false when PayHelper finds no such config; otherwise returns that config's display
     * flag.
     */
    public static boolean isFirstPayConfigRealtime() {
        PaymentConfig config = PayHelper.findFirstSpecialPayConfig();
        return config != null ? config.isDcHelperDisplay() : false;
    }

    /**
     * 按在线支付展示的支付方式（扫码）：有支付中、退款中状态，可查询结果
     */
    public static boolean isGeneralPayType(int payType) {
        return PayHelper.isScanPayCapable(payType);
    }

    /**
     * 同样按在线支付展示的其他支付方式（银行卡）
     */
    public static boolean isExtraGeneralPayType(int payType) {
        return PayHelper.isBankCardPayType(payType);
    }
}
