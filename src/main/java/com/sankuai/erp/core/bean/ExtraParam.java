package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class ExtraParam {
    //局域网直连打印机的默认地址
    public String nsdPrinterDefaultIp;

    public static class Builder {
        private ExtraParam extraParam;

        public Builder() {
            this.extraParam = new ExtraParam();
        }

        public Builder setNsdPrinterDefaultIp(String nsdPrinterDefaultIp) {
            extraParam.nsdPrinterDefaultIp = nsdPrinterDefaultIp;
            return this;
        }

        /**
         * Returns the same instance every time, so setter calls after build() also change objects
         * already built.
         */
        public ExtraParam build() {
            return extraParam;
        }
    }
}
