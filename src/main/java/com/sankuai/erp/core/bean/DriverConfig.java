/*
 * Holds printer-driver settings: the print-code status with its start and end formats, the Windows
 * driver draw mode, a repeat-count cap, the screen-plugin and prevent-throw flags, serial-device
 * parameters and a dpi. Instances are made only through the nested Builder, either blank via
 * newBuilder() or seeded from an existing config via newBuilder(DriverConfig), then finished with
 * build(). After construction the object changes only through setDpi and copy. copy overwrites
 * every field in place from another instance, so a holder can keep one long-lived instance and
 * refresh it without swapping the reference.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

/**
 * @description: 驱动打印机配置
 **/
@KeepThis
public class DriverConfig {

    /**
     * 小票打印码配置
     */
    private DriverConfigItemStatus printCodeStatus;
    /**
     * The texts placed before and after the print code are stored as given; nothing here checks
     * their format.
     */
    private String startPrintCodeFormat;
    private String endPrintCodeFormat;

    /**
     * The private constructor overwrites these initial values with the Builder's values, so the
     * defaults that take effect are the Builder's own initializers, which match these.
     */
    private boolean openWinDriverDrawMode = false;
    private int maxRepeatCount = Integer.MAX_VALUE;
    private boolean enableScreenPlugin = false;
    private boolean enablePreventThrow = true;
    private SerialDeviceParams serialDeviceParams;
    /**
     * Stays 0 when the builder's dpi is never set; DriverConfigWrapper.set treats 0 or less as no
     * dpi given and keeps its current DPI.
     */
    private int dpi;

    /**
     * Copies all nine Builder fields. A field added to the Builder must also be added here, in
     * copy and in newBuilder(DriverConfig), or build, copy or rebuild will silently drop it.
     */
    private DriverConfig(Builder builder) {
        this.printCodeStatus = builder.printCodeStatus;
        this.startPrintCodeFormat = builder.startPrintCodeFormat;
        this.endPrintCodeFormat = builder.endPrintCodeFormat;
        this.openWinDriverDrawMode = builder.openWinDriverDrawMode;
        this.serialDeviceParams = builder.serialDeviceParams;
        this.enablePreventThrow = builder.enablePreventThrow;
        this.maxRepeatCount = builder.maxRepeatCount;
        this.enableScreenPlugin = builder.enableScreenPlugin;
        this.dpi = builder.dpi;
    }


    /**
     * Overwrites every field of this instance with the other config's values, and a null argument
     * leaves this instance unchanged. serialDeviceParams is assigned by reference, so both configs
     * then share the same SerialDeviceParams object.
     */
    public void copy(DriverConfig driverConfig) {
        if (driverConfig != null) {
            this.printCodeStatus = driverConfig.printCodeStatus;
            this.startPrintCodeFormat = driverConfig.startPrintCodeFormat;
            this.endPrintCodeFormat = driverConfig.endPrintCodeFormat;
            this.openWinDriverDrawMode = driverConfig.openWinDriverDrawMode;
            this.enablePreventThrow = driverConfig.enablePreventThrow;
            this.maxRepeatCount = driverConfig.maxRepeatCount;
            this.enableScreenPlugin = driverConfig.enableScreenPlugin;
            this.serialDeviceParams = driverConfig.serialDeviceParams;
            this.dpi = driverConfig.dpi;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns a Builder pre-filled from the given config, so callers can change a few settings and
     * build a new instance; with null it behaves like newBuilder() and gives the Builder defaults.
     */
    public static Builder newBuilder(DriverConfig driverConfig) {
        Builder builder = new Builder();
        if (driverConfig != null) {
            builder.printCodeStatus = driverConfig.getPrintCodeStatus();
            builder.startPrintCodeFormat = driverConfig.getStartPrintCodeFormat();
            builder.endPrintCodeFormat = driverConfig.getEndPrintCodeFormat();
            builder.openWinDriverDrawMode = driverConfig.isOpenWinDriverDrawMode();
            builder.enablePreventThrow = driverConfig.isEnablePreventThrow();
            builder.maxRepeatCount = driverConfig.getMaxRepeatCount();
            builder.enableScreenPlugin = driverConfig.isEnableScreenPlugin();
            builder.serialDeviceParams = driverConfig.serialDeviceParams;
            builder.dpi = driverConfig.dpi;
        }
        return builder;
    }

    public DriverConfigItemStatus getPrintCodeStatus() {
        return printCodeStatus;
    }

    public String getStartPrintCodeFormat() {
        return startPrintCodeFormat;
    }

    public String getEndPrintCodeFormat() {
        return endPrintCodeFormat;
    }

    public int getMaxRepeatCount() {
        return maxRepeatCount;
    }

    public boolean isEnablePreventThrow() {
        return enablePreventThrow;
    }

    public boolean isOpenWinDriverDrawMode() {
        return openWinDriverDrawMode;
    }

    public boolean isEnableScreenPlugin() {
        return enableScreenPlugin;
    }

    public int getDpi() {
        return dpi;
    }

    /**
     * Changes dpi on this instance only; a DriverConfigWrapper derives its DPI from this value
     * only inside its set method.
     */
    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    /**
     * Fluent builder in which each setter stores one value and returns this, so calls chain. Unset
     * fields keep the initializers below: maxRepeatCount Integer.MAX_VALUE, draw mode and screen
     * plugin false, prevent-throw true, dpi 0 and null for the object fields.
     */
    public static final class Builder {
        private DriverConfigItemStatus printCodeStatus;
        private String startPrintCodeFormat;
        private String endPrintCodeFormat;
        private int maxRepeatCount = Integer.MAX_VALUE;
        private boolean openWinDriverDrawMode = false;
        private boolean enableScreenPlugin = false;
        private boolean enablePreventThrow = true;
        private SerialDeviceParams serialDeviceParams;
        private int dpi;

        private Builder() {
        }


        public Builder printCodeStatus(DriverConfigItemStatus printCodeStatus) {
            this.printCodeStatus = printCodeStatus;
            return this;
        }

        public Builder maxRepeatCount(int maxRepeatCount) {
            this.maxRepeatCount = maxRepeatCount;
            return this;
        }

        public Builder startPrintCodeFormat(String startPrintCodeFormat) {
            this.startPrintCodeFormat = startPrintCodeFormat;
            return this;
        }

        public Builder endPrintCodeFormat(String endPrintCodeFormat) {
            this.endPrintCodeFormat = endPrintCodeFormat;
            return this;
        }

        public Builder openWinDriverDrawMode(boolean openWinDriverDrawMode) {
            this.openWinDriverDrawMode = openWinDriverDrawMode;
            return this;
        }

        public Builder setSerialDeviceParams(SerialDeviceParams params) {
            this.serialDeviceParams = params;
            return this;
        }

        public Builder enableScreenPlugin(boolean enableScreenPlugin) {
            this.enableScreenPlugin = enableScreenPlugin;
            return this;
        }

        public Builder enablePreventThrow(boolean enablePreventThrow) {
            this.enablePreventThrow = enablePreventThrow;
            return this;
        }

        public Builder dpi(int dpi) {
            this.dpi = dpi;
            return this;
        }

        /**
         * Each call creates a new DriverConfig from the Builder's current values, so one Builder
         * can produce several independent configs.
         */
        public DriverConfig build() {
            return new DriverConfig(this);
        }
    }

    @Override
    public String toString() {
        return "DriverConfig{" +
                "printCodeStatus=" + printCodeStatus +
                ", startPrintCodeFormat='" + startPrintCodeFormat + '\'' +
                ", endPrintCodeFormat='" + endPrintCodeFormat + '\'' +
                ", openWinDriverDrawMode=" + openWinDriverDrawMode +
                ", enableScreenPlugin=" + enableScreenPlugin +
                ", enablePreventThrow=" + enablePreventThrow +
                ", maxRepeatCount=" + maxRepeatCount +
                ", serialDeviceParams=" + serialDeviceParams +
                ", dpi=" + dpi +
                '}';
    }
}
