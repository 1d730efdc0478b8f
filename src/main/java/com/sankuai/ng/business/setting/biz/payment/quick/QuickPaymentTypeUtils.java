/*
 * Decides whether a stored PaymentType corresponds to a PaymentConfig or to another PaymentType,
 * and whether either is the CCB bank payment. Matching first checks for special pay type ids,
 * meaning auto-pay ids other than SPDB and ICBC, and compares first-level codes for those.
 * Otherwise it compares ids, with an optional strict mode that lets any two SPDB types or any two
 * ICBC types match.
 */
package com.sankuai.ng.business.setting.biz.payment.quick;

import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.PayTypeFirstLevelEnum;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

/**
 * 用于处理PaymentType和PaymentConfig匹配关系的工具类
 */
public final class QuickPaymentTypeUtils {

    private static final String TAG = "QuickPaymentTypeUtils";

    private QuickPaymentTypeUtils() {
    }

    public static boolean isBankPayType(PaymentType bankPayType) {
        return bankPayType != null && isCcbFirstLevel(bankPayType.isBankPay, bankPayType.firstLevelCode);
    }

    public static boolean isBankPayConfig(PaymentConfig bankPayConfig) {
        // A config has no bank flag, so the auto-pay check on its sequence stands in for it, and
        // its name is compared as the first-level code.
        return bankPayConfig != null && isCcbFirstLevel(PayHelper.isAutoPayTypeId(bankPayConfig.getSequence()), bankPayConfig.getName());
    }

    public static boolean isCcbFirstLevel(boolean isBankPay, String name) {
        // When isBankPay is false the name is not compared.
        return isBankPay && StringUtils2.equals(name, PayTypeFirstLevelEnum.THIRD_PARTY_CCB.getFirstLevelCode());
    }


    public static boolean matchesPaymentConfig(PaymentType paymentType, PaymentConfig config) {
        return matchesPaymentConfigStrict(paymentType, config, false);
    }

    /**
     * 判断指定PaymentType和PaymentConfig是否匹配
     *
     * @param paymentType 支付方式
     * @param config      支付方式配置
     * @param strictMode  是否使用严格模式
     * @return 如果匹配返回true，否则返回false
     */
    public static boolean matchesPaymentConfigStrict(PaymentType paymentType, PaymentConfig config, boolean strictMode) {
        // 判空
        if (paymentType == null || config == null) {
            return false;
        }

        // One special side is enough to switch to first-level comparison; for example, a special
        // config whose name equals the type's firstLevelCode matches even if the ids differ.
        if (isSpecialPayTypeId(paymentType.id) || isSpecialPayConfig(config)) {
            // 特殊支付方式，比较一级分类编码
            return StringUtils2.equals(config.getName(), paymentType.firstLevelCode);
        }

        // 严格模式下，同为浦发支付或同为工行支付即视为匹配
        if (strictMode
                && ((PayHelper.isSpdbPayType(paymentType.id) && PayHelper.isSpdbPayType(config.getSequence())) ||
                (PayHelper.isIcbcPayType(paymentType.id) && PayHelper.isIcbcPayType(config.getSequence())))) {
            return true;
        } else {
            //比较id
            return (paymentType.id == config.getSequence());
        }
    }


    public static boolean matchesPaymentType(PaymentType paymentType, PaymentType otherPaymentType) {
        return matchesPaymentTypeStrict(paymentType, otherPaymentType, false);
    }

    /**
     * 判断指定的两个PaymentType对象是否匹配
     *
     * @param paymentType1 支付方式
     * @param paymentType2 另一个支付方式
     * @param strictMode   是否使用严格模式
     * @return 如果匹配返回true，否则返回false
     */
    public static boolean matchesPaymentTypeStrict(PaymentType paymentType1, PaymentType paymentType2, boolean strictMode) {
        // 判空
        if (paymentType1 == null || paymentType2 == null) {
            return false;
        }

        if (isSpecialPayTypeId(paymentType1.id) || isSpecialPayTypeId(paymentType2.id)) {
            // 特殊支付方式，比较付款方(firstLevelCode)
            return StringUtils2.equals(paymentType1.firstLevelCode, paymentType2.firstLevelCode);
        }

        // 严格模式下，同为浦发支付或同为工行支付且settingPayEnumCode相同即视为匹配
        if (strictMode
                && ((PayHelper.isSpdbPayType(paymentType1.id) && PayHelper.isSpdbPayType(paymentType2.id) && paymentType1.settingPayEnumCode == paymentType2.settingPayEnumCode) ||
                (PayHelper.isIcbcPayType(paymentType1.id) && PayHelper.isIcbcPayType(paymentType2.id) && paymentType1.settingPayEnumCode == paymentType2.settingPayEnumCode))) {
            return true;
        } else {
            //比较id
            return (paymentType1.id == paymentType2.id) && (paymentType1.settingPayEnumCode == paymentType2.settingPayEnumCode);
        }
    }

    public static boolean isSpecialPayConfig(PaymentConfig config) {
        // The config's sequence plays the role of the pay type id, as in the other config checks.
        return config != null && isSpecialPayTypeId(config.getSequence());
    }


    /**
     * 是否是特殊支付id，除浦发和工行支付外的自动支付类型均视为特殊支付
     *
     * @param payTypeId 支付id
     */
    public static boolean isSpecialPayTypeId(int payTypeId) {
        // Because SPDB and ICBC ids are excluded, they fall through to id comparison or to the
        // strict-mode family rule.
        return PayHelper.isAutoPayTypeId(payTypeId) && !PayHelper.isSpdbPayType(payTypeId) && !PayHelper.isIcbcPayType(payTypeId);
    }

}
