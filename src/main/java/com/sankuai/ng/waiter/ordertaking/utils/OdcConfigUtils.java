/*
 * Reads scan-order settings from the config map of the IConfigService that ServiceLocator returns.
 * Each reader checks that the scan section and its config exist, looks up one string key and
 * converts it to a boolean or a long. A null service or config map throws inside the try, and like
 * any other exception it is logged under TAG and turned into false or 0.
 */
package com.sankuai.ng.waiter.ordertaking.utils;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;

public final class OdcConfigUtils {

    public static final String TAG = "OdcConfigUtils";

    /**
     * OdcPayLater使用
     */
    private static final String PAY_LATER_VALUE = "2";
    /**
     * Keys read from the scan config map, whose values are strings.
     */
    private static final String AUTO_TAKE_ORDER_KEY = "autoTakeOrder";
    private static final String PAY_MODE_KEY = "payMode";
    private static final String RISK_AMOUNT_KEY = "riskAmount";


    private OdcConfigUtils() {
    }

    /**
     * 功能：判断Odc化扫码开单，是否开启了先下单再支付功能
     */
    public static boolean isOdcPayLater() {
        try {
            IConfigService cfgService = getConfigService();
            // Pay-later is on only when the payMode entry equals PAY_LATER_VALUE; a missing scan
            // section or config gives false without an exception.
            return cfgService.getScan() != null && cfgService.getScan().getConfig() != null
                    ? StringUtils2.equals(PAY_LATER_VALUE, cfgService.getScan().getConfig().getConfigMap().get(PAY_MODE_KEY)) : false;
        } catch (Exception e) {
            Logger2.e(TAG, "isOdcPayLater error -> " + StringUtils2.getStackTrace(e));
        }
        return false;
    }

    /**
     * 功能：odc 中扫码开单需要填充的 风控金额
     *
     * @return long 金额
     */
    public static long getRiskAmount() {
        try {
            IConfigService cfgService = getConfigService();
            // The riskAmount entry is parsed with 0L passed as the default, and a missing scan
            // section or config also yields 0.
            return cfgService.getScan() != null && cfgService.getScan().getConfig() != null
                    ? NumberUtils.parseLong(cfgService.getScan().getConfig().getConfigMap().get(RISK_AMOUNT_KEY), 0L) : 0L;
        } catch (Exception e) {
            Logger2.e(TAG, "isOdcPayLater error -> " + StringUtils2.getStackTrace(e));
        }
        return 0L;
    }

    /**
     * 功能：扫码开单是否自动接单
     */
    public static boolean isAutoOdc() {
        try {
            IConfigService cfgService = getConfigService();
            // Auto-accept holds only when the autoTakeOrder entry equals the literal "true".
            return cfgService.getScan() != null && cfgService.getScan().getConfig() != null
                    ? StringUtils2.equals("true", cfgService.getScan().getConfig().getConfigMap().get(AUTO_TAKE_ORDER_KEY)) : false;
        } catch (Exception e) {
            Logger2.e(TAG, "isAutoOdc error -> " + StringUtils2.getStackTrace(e));
        }
        return false;
    }

    /**
     * 功能：获取配置
     */
    public static IConfigService getConfigService() {
        // Looked up on every call; this class caches nothing.
        return ServiceLocator.getService(IConfigService.class);
    }
}
