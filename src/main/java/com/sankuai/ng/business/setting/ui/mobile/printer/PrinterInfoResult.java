/*
 * Holds one printer row for the settings list: the presenter fills name, deviceID and isBind, and
 * the adapter and activity read them back.
 */
package com.sankuai.ng.business.setting.ui.mobile.printer;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.StringUtils;

@Keep
public class PrinterInfoResult {

    public String puid;

    public String name;

    public int type;

    public String deviceID;
    /**
     * 表示打印机是否已绑定
     */
    public boolean isBind;
    /**
     * 标识打印机的状态
     */
    public boolean status = true;
    /**
     * 宽度
     */
    public int width;

    /**
     * Two results are equal when their puid strings match by StringUtils.equals; comparison with
     * any other type falls back to Object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PrinterInfoResult) {
            PrinterInfoResult other = (PrinterInfoResult) o;
            return StringUtils.equals(puid, other.puid);
        } else {
            return super.equals(o);
        }
    }

    /**
     * Hashes by puid so that equal puids hash alike; a null puid hashes to zero.
     */
    @Override
    public int hashCode() {
        if (puid != null) {
            return puid.hashCode();
        } else {
            return 0;
        }
    }
}
