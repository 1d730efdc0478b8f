/*
 * Reads two manual order entry switches from the local option configuration and turns each into a
 * boolean. A switch is true only when its stored value is numeric and equals 1.
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.local.server.optconfig.OptConfigManager;

public final class MobileEmisUtils {

    private static final String LOG_TAG = "MobileEmisUtils";

    private MobileEmisUtils() {
    }

    /**
     * 是否开启手动录单开关
     *
     * @return 配置值为1时返回true
     */
    public static boolean isManualRecordSwitchOn() {
        boolean isEmisOn = false;
        // An empty value is logged as an error and leaves the switch off. A non-numeric value also
        // leaves it off, but nothing is logged.
        String emisSwitch = OptConfigManager.getInstance().queryOptConfig("manual_order_entry_wq");
        if (StringUtils2.isEmpty(emisSwitch)) {
            Logger2.error(LOG_TAG, "[method = isManualRecordSwitchOn]: manual record switch is " + emisSwitch);
        } else if (StringUtils2.isNumeric(emisSwitch)) {
            isEmisOn = Integer.parseInt(emisSwitch) == 1;
        }
        return isEmisOn;
    }

    /**
     * 是否开启手动录单发票开关
     *
     * @return 配置值为1时返回true
     */
    public static boolean isManualRecordInvoiceSwitchOn() {
        boolean isEmisOn = false;
        // Follows the same parsing rule as isManualRecordSwitchOn, reading the invoice key.
        String emisSwitch = OptConfigManager.getInstance().queryOptConfig("manual_order_entry_invoices");
        if (StringUtils2.isEmpty(emisSwitch)) {
            Logger2.error(LOG_TAG, "[method = isManualRecordInvoiceSwitchOn]: invoice switch is " + emisSwitch);
        } else if (StringUtils2.isNumeric(emisSwitch)) {
            isEmisOn = Integer.parseInt(emisSwitch) == 1;
        }
        return isEmisOn;
    }
}
