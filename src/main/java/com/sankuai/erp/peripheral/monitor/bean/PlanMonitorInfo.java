/*
 * Builds monitoring records for plan-level peripheral events. Every string field is turned from
 * null into an empty string, and several fields are fixed when the record is built. The static
 * notNull helpers do the null conversion. The nested Builder gathers the caller's values, and
 * build() applies the defaults and creates the record.
 */
package com.sankuai.erp.peripheral.monitor.bean;

import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;

public class PlanMonitorInfo extends PeripheralInfo {
    /**
     * Both overloads return "" for null, so the record never carries a null string. The enum
     * overload reports a constant by its declared name().
     */
    private static String notNull(String s) {
        return s == null ? "" : s;
    }

    private static String notNull(PeripheralActionEnum action) {
        return action == null ? "" : action.name();
    }

    /**
     * Builder declares no constructor, so it is created with new PlanMonitorInfo.Builder(). Fields
     * left unset become empty strings, 0, or the type default chosen in build().
     */
    public static final class Builder {

        private PeripheralActionEnum action;
        private String plan;
        private int result;
        private String puid;
        private String errMsg;
        private String desc;
        private PeripheralDeviceEnum deviceType;
        private String brand;
        private String model;
        private String selectedBrand;
        private String selectedModel;
        private long costTime;
        private String sdkVersion;

        public Builder withAction(PeripheralActionEnum action) {
            this.action = action;
            return this;
        }

        public Builder withPlan(String plan) {
            this.plan = plan;
            return this;
        }

        public Builder withResult(int result) {
            this.result = result;
            return this;
        }

        public Builder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public Builder withError(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public Builder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder withPeripheralType(PeripheralDeviceEnum deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public Builder withModel(String model) {
            this.model = model;
            return this;
        }

        public Builder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public Builder withCostTime(long costTimeMs) {
            this.costTime = costTimeMs;
            return this;
        }

        public Builder withSdkVersion(String sdkVersionCode) {
            this.sdkVersion = sdkVersionCode;
            return this;
        }

        /**
         * Module type and monitor type are fixed values. eventTime is read from the clock here, so
         * it records when the record was built rather than when the event happened.
         */
        public PlanMonitorInfo build() {
            PlanMonitorInfo info = new PlanMonitorInfo();
            info.setModuleType(100);
            info.setEventTime(System.currentTimeMillis());
            info.setMonitorType(0);
            info.setSdkVersion(notNull(sdkVersion));
            info.setPuid(notNull(puid));
            info.setAction(notNull(action));
            // Without a device type, the record's type is -1.
            info.setType(deviceType == null ? -1 : deviceType.getType());
            info.setResult(result);
            info.setBrand(notNull(brand));
            info.setSelectedBrand(notNull(selectedBrand));
            info.setModel(notNull(model));
            info.setSelectedModel(notNull(selectedModel));
            info.setCostTime(costTime);
            info.setDesc(notNull(desc));
            info.setErrMsg(notNull(errMsg));
            // The plan string has no field of its own and is stored as the record's name.
            info.setName(notNull(plan));
            return info;
        }

    }

}
