/*
 * Carries optional extra settings: a default address for LAN-connected printers, the driver
 * version and serial-port parameters. Builder fills a single instance field by field.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class ExtraParam {
    //局域网直连打印机的默认地址
    public String nsdPrinterDefaultIp;
    //驱动版本
    public DriverVersion driverVersion;
    //串口打印机的串口参数
    public SerialDeviceParams serialDeviceParams;

    public static class Builder {
        private ExtraParam extraParam;

        public Builder() {
            this.extraParam = new ExtraParam();
        }

        public Builder setNsdPrinterDefaultIp(String nsdPrinterDefaultIp) {
            extraParam.nsdPrinterDefaultIp = nsdPrinterDefaultIp;
            return this;
        }

        public Builder setDriverVersion(DriverVersion driverVersion) {
            extraParam.driverVersion = driverVersion;
            return this;
        }

        /**
         * Returns the same object the builder has been filling, so calling a setter after build()
         * also changes the instance already returned.
         */
        public ExtraParam build() {
            return extraParam;
        }
    }
}
