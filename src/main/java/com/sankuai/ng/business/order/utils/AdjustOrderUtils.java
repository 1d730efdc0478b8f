/*
 * Decides whether order adjustment is switched on, sorts adjustment types into positive or
 * negative, and formats text and money amounts so negative adjustments show a minus sign or the
 * "(-x)" form. The enum overloads null-check the enum and then pass its Integer type to the
 * order-common AdjustTypeEnum checks. A null enum therefore never counts as adjusted, positive or
 * negative. Each formatter takes either an enum or a ready boolean; the enum versions only compute
 * isNegative and pass it on. Every formatter logs its input before it returns.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StrUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig;
import com.sankuai.ng.config.sdk.business.IBusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.ModifyOrderSetting;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;

/**
 * 格式化正负向调整金额
 *
 */
public final class AdjustOrderUtils {

    private static final String LOG_TAG = "AdjustOrderUtils";

    /**
     * 订单列表的金额占据
     */
    private static final String DASH_PLACEHOLDER = "--";

    private AdjustOrderUtils() {
        // empty constructor
    }

    /**
     * 订单修改开关
     *
     * @return 开关状态
     */
    public static boolean isAdjustEnabled() {

        // Walks the chain config service → business provider → business config → modify-order
        // setting. Any null link logs which one was missing and returns false, so the switch reads
        // as off until every link exists.
        boolean enable = false;
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (null == configService) {
            Logger2.info(LOG_TAG, "IConfigService == null");
            return false;
        }

        IBusinessConfigProvider businessConfigProvider = configService.getBusiness();
        if (null == businessConfigProvider) {
            Logger2.info(LOG_TAG, "IBusinessConfigProvider == null");
            return false;
        }

        BusinessConfig businessConfig = businessConfigProvider.getBusinessConfig();
        if (null == businessConfig) {
            Logger2.info(LOG_TAG, "BusinessConfig == null");
            return false;
        }

        ModifyOrderSetting modifyOrderSetting = businessConfig.getModifyOrderSetting();
        if (null == modifyOrderSetting) {
            Logger2.info(LOG_TAG, "modifyOrderSetting == null");
            return false;
        }

        enable = modifyOrderSetting.isEnabled();
        Logger2.info(LOG_TAG, String.format("enable = %s", enable));
        return enable;
    }

    /**
     * 是否存在调整
     *
     * @param adjustType AdjustTypeEnum
     * @return 是否存在调整
     * @see AdjustTypeEnum
     */
    public static boolean isAdjust(AdjustTypeEnum adjustType) {
        // The null check is needed because the Integer overload is handed adjustType.getType(),
        // which would fail on a null enum.
        return adjustType != null && isAdjustType(adjustType.getType());
    }

    /**
     * 是否存在调整
     *
     * @param adjustType 订单调整类型
     * @return 是否存在调整
     * @see com.sankuai.sjst.rms.ls.order.common.AdjustTypeEnum
     */
    public static boolean isAdjustType(Integer adjustType) {
        // All three Integer checks hand the decision entirely to the order-common enum, so the
        // rules for adjusted, positive and negative live there.
        return com.sankuai.sjst.rms.ls.order.common.AdjustTypeEnum.isAdjustType(adjustType);
    }

    /**
     * 是否正向调整
     *
     * @param adjustType AdjustTypeEnum
     * @return 是否正向调整
     * @see AdjustTypeEnum
     */
    public static boolean isPositive(AdjustTypeEnum adjustType) {
        return adjustType != null && isPositiveType(adjustType.getType());
    }

    /**
     * 是否正向调整
     *
     * @param adjustType 订单调整类型
     * @return 是否正向调整
     * @see com.sankuai.sjst.rms.ls.order.common.AdjustTypeEnum
     */
    public static boolean isPositiveType(Integer adjustType) {
        return com.sankuai.sjst.rms.ls.order.common.AdjustTypeEnum.isPositive(adjustType);
    }


    /**
     * 是否负向调整
     *
     * @param adjustType AdjustTypeEnum
     * @return 是否负向调整
     * @see AdjustTypeEnum
     */
    public static boolean isNegative(AdjustTypeEnum adjustType) {
        return adjustType != null && isNegativeType(adjustType.getType());
    }


    /**
     * 是否负向调整
     *
     * @param adjustType 订单调整类型
     * @return 是否负向调整
     * @see com.sankuai.sjst.rms.ls.order.common.AdjustTypeEnum
     */
    public static boolean isNegativeType(Integer adjustType) {
        return com.sankuai.sjst.rms.ls.order.common.AdjustTypeEnum.isNegative(adjustType);
    }

    /**
     * 将原始数据通过括号包装成负向调整
     *
     * @param origin 原始数据
     * @param adjustType AdjustTypeEnum
     * @return 格式化后的数据
     * @see AdjustTypeEnum
     */
    public static String formatAdjustedText(String origin, AdjustTypeEnum adjustType) {
        // Example: origin "12.00" with a negative type gives "(-12.00)"; a null or non-negative
        // type returns origin unchanged.
        return wrapNegativeText(origin, isNegative(adjustType));
    }

    /**
     * 将原始数据通过括号包装成负向调整
     *
     * @param origin           原始数据
     * @param isNegativeAdjust 是否负向调整
     * @return ±格式化后的数据
     */
    public static String wrapNegativeText(String origin, boolean isNegativeAdjust) {
        Logger2.info(LOG_TAG, String.format("origin = %s,isNegativeAdjust = %s", origin, isNegativeAdjust));
        // Unlike prefixNegativeSign, this wraps even placeholder or zero text, so "--" becomes
        // "(---)" when isNegativeAdjust is true.
        return isNegativeAdjust ? String.format("(-%s)", origin) : origin;
    }

    /**
     * 将原始数据加上负号
     *
     * @param origin 原始数据
     * @param adjustType AdjustTypeEnum
     * @return 格式化后的数据
     * @see AdjustTypeEnum
     */
    public static String formatAdjustedSign(String origin, AdjustTypeEnum adjustType) {
        return prefixNegativeSign(origin, isNegative(adjustType));
    }

    /**
     * 将原始数据加上负号
     *
     * @param origin           原始数据
     * @param isNegativeAdjust 是否负向调整
     * @return ±格式化后的数据
     */
    public static String prefixNegativeSign(String origin, boolean isNegativeAdjust) {
        Logger2.info(LOG_TAG, String.format("origin = %s,isNegativeAdjust = %s", origin, isNegativeAdjust));
        // Zero-like values come back as-is even for a negative adjustment, so "0" never becomes
        // "-0". Example: "5" gives "-5" when negative and "5" otherwise.
        return isZeroAmount(origin) || !isNegativeAdjust ? origin : String.format("-%s", origin);
    }

    /**
     * Counts empty text, "0", the dash placeholder and the escaped symbol followed by 0 as zero.
     * Any other spelling, such as "0.00", is not matched and still gets a minus sign.
     */
    private static boolean isZeroAmount(String origin) {
        return StrUtils.isEqual(origin, DASH_PLACEHOLDER) || StrUtils.isEqual(origin, String.format("%s0", "\u00a5"))
                || StrUtils.isEqual(origin, "0") || StrUtils.isEmpty(origin);
    }


    /**
     * 按是否负向调整格式化金额
     *
     * @param origin 原始金额
     * @param adjustType AdjustTypeEnum
     * @return 格式化后的数据
     * @see AdjustTypeEnum
     */
    public static String formatAdjustedAmount(long origin, AdjustTypeEnum adjustType) {
        // The long amount goes straight to MoneyUtils, which decides its unit and layout.
        return formatAmount(origin, isNegative(adjustType));
    }

    /**
     * 按是否负向调整格式化金额
     *
     * @param origin           原始金额
     * @param isNegativeAdjust 是否负向调整
     * @return ±格式化后的数据
     */
    public static String formatAmount(long origin, boolean isNegativeAdjust) {
        Logger2.info(LOG_TAG, String.format("amount = %s,isNegativeAdjust = %s", origin, isNegativeAdjust));
        // Negative adjustments use MoneyUtils.formatNegative and all others MoneyUtils.format. No
        // zero check is made here, unlike prefixNegativeSign.
        return isNegativeAdjust ? MoneyUtils.formatNegative(origin) : MoneyUtils.format(origin);
    }

}
