/*
 * Holds feature switches for printing: print-code formats, offline mode, USB flow control and
 * retry, Windows driver options, local image and typeface mappings, and vendor service printing.
 * The constructor is private, so instances come from the nested Builder. The builder hands out its
 * single instance from build, so builder calls made later still change a config already in use.
 * Instance setters log each new value before storing it, while builder setters assign silently. By
 * default every switch is off except USB retry transmit, both formats are "%d", image mappings is
 * an empty CopyOnWriteArrayList, and typeface mappings is null.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 打印配置
 */
@KeepThis
public class PrinterConfig {

    /**
     * Shared by all instances. Every instance setter logs the incoming value under this tag before
     * assigning it, so runtime changes appear in the log while builder calls do not.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("PrinterConfig");

    /**
     * Off by default. The start and end format strings are stored apart from this switch and keep
     * their "%d" defaults whether or not it is on.
     */
    private boolean printCode = false;

    private boolean offLine = false;

    private boolean enableNsdPrinter = false;

    /**
     * USB 标准流控
     */
    private boolean enableUsbStandardFlowControl = false;

    /**
     * 重试发送操作
     */
    private boolean enableUsbRetryTransmit = true;

    private boolean enableVellerelSdkPrint = false;

    /**
     * 打印编码开始/结束格式
     */
    private String startPrintCodeFormat = "%d";
    /**
     * The builder fills this through setPreviousPrintCodeFormat, while the instance setter uses
     * the matching name setEndPrintCodeFormat.
     */
    private String endPrintCodeFormat = "%d";

    /**
     * 绝对区域打印
     */
    private boolean enableAbsoluteAreaPrint = false;

    /**
     * windows 驱动开钱箱
     */
    private boolean enableWinDriverOpenBox = false;

    /**
     * windows 独立加粗功能
     */
    private boolean enableWinDriverBoldStroke = false;

    /**
     * windows 驱动-进行打印 即使发送指令 检测到打印机错误状态
     */
    private boolean enablePrintWithDriverErrorStatus;

    /**
     * 本地图片映射配置
     */
    private List<LocalImageMapping> localImageMappings = new CopyOnWriteArrayList<>();

    /**
     * 升腾（Centerm）一体机经其系统打印服务打印
     */
    private boolean enableCentermServicePrint = false;

    /**
     * 字体映射，null 为未设置
     */
    private List<TypefaceMapping> typefaceMappings;

    /**
     * Private, so a config can only be obtained through Builder.
     */
    private PrinterConfig() {

    }

    public boolean isEnableAbsoluteAreaPrint() {
        return enableAbsoluteAreaPrint;
    }

    /**
     * Each instance setter logs the value with its method name and then assigns it. None of them
     * validates input, so null strings or lists are stored as given.
     */
    public void setEnableAbsoluteAreaPrint(boolean enableAbsoluteAreaPrint) {
        LOGGER.info("setEnableAbsoluteAreaPrint -> param:{}", enableAbsoluteAreaPrint);
        this.enableAbsoluteAreaPrint = enableAbsoluteAreaPrint;
    }

    public boolean isPrintCode() {
        return printCode;
    }

    public boolean isOffLine() {
        return offLine;
    }

    public void setOffLine(boolean offLine) {
        LOGGER.info("setOffLine -> param:{}", offLine);
        this.offLine = offLine;
    }

    public String getEndPrintCodeFormat() {
        return endPrintCodeFormat;
    }

    public void setEndPrintCodeFormat(String endPrintCodeFormat) {
        LOGGER.info("setEndPrintCodeFormat -> param:{}", endPrintCodeFormat);
        this.endPrintCodeFormat = endPrintCodeFormat;
    }

    public void setPrintCode(boolean printCode) {
        LOGGER.info("setPrintCode -> param:{}", printCode);
        this.printCode = printCode;
    }

    public String getStartPrintCodeFormat() {
        return startPrintCodeFormat;
    }

    public void setStartPrintCodeFormat(String startPrintCodeFormat) {
        LOGGER.info("setStartPrintCodeFormat -> param:{}", startPrintCodeFormat);
        this.startPrintCodeFormat = startPrintCodeFormat;
    }

    public boolean isEnableWinDriverBoldStroke() {
        return enableWinDriverBoldStroke;
    }

    public void setEnableWinDriverBoldStroke(boolean enableWinDriverBoldStroke) {
        LOGGER.info("setEnableWinDriverBoldStroke -> param:{}", enableWinDriverBoldStroke);
        this.enableWinDriverBoldStroke = enableWinDriverBoldStroke;
    }

    public boolean isEnableNsdPrinter() {
        return enableNsdPrinter;
    }

    public void setEnableNsdPrinter(boolean enableNsdPrinter) {
        LOGGER.info("setEnableNsdPrinter -> param:{}", enableNsdPrinter);
        this.enableNsdPrinter = enableNsdPrinter;
    }

    public boolean isEnableVellerelSdkPrint() {
        return enableVellerelSdkPrint;
    }

    public void setEnableVellerelSdkPrint(boolean enableVellerelSdkPrint) {
        LOGGER.info("setEnableVellerelSdkPrint -> param:{}", enableVellerelSdkPrint);
        this.enableVellerelSdkPrint = enableVellerelSdkPrint;
    }

    public boolean isEnableUsbStandardFlowControl() {
        return enableUsbStandardFlowControl;
    }

    public void setEnableUsbStandardFlowControl(boolean enableUsbStandardFlowControl) {
        LOGGER.info("setEnableUsbStandardFlowControl -> param:{}", enableUsbStandardFlowControl);
        this.enableUsbStandardFlowControl = enableUsbStandardFlowControl;
    }

    public boolean isEnableUsbRetryTransmit() {
        return enableUsbRetryTransmit;
    }

    /**
     * This is the only USB switch that starts true, so turning retries off needs an explicit false
     * here or in the builder.
     */
    public void setEnableUsbRetryTransmit(boolean enableUsbRetryTransmit) {
        LOGGER.info("setEnableUsbRetryTransmit -> param:{}", enableUsbRetryTransmit);
        this.enableUsbRetryTransmit = enableUsbRetryTransmit;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add to it change this config.
     * The default CopyOnWriteArrayList lets readers iterate while another thread adds. A list
     * passed to a setter replaces it with whatever list type the caller chose.
     */
    public List<LocalImageMapping> getLocalImageMappings() {
        return localImageMappings;
    }

    public void setLocalImageMappings(List<LocalImageMapping> localImageMappings) {
        LOGGER.info("setLocalImageMappings -> param:{}", localImageMappings);
        this.localImageMappings = localImageMappings;
    }

    public boolean isEnableWinDriverOpenBox() {
        return enableWinDriverOpenBox;
    }

    public void setEnableWinDriverOpenBox(boolean enableWinDriverOpenBox) {
        LOGGER.info("setEnableWinDriverOpenBox -> param:{}", enableWinDriverOpenBox);
        this.enableWinDriverOpenBox = enableWinDriverOpenBox;
    }

    public boolean isEnableCentermServicePrint() {
        return enableCentermServicePrint;
    }

    public void setEnableCentermServicePrint(boolean enableCentermServicePrint) {
        LOGGER.info("setEnableCentermServicePrint -> param:{}", enableCentermServicePrint);
        this.enableCentermServicePrint = enableCentermServicePrint;
    }

    /**
     * Null means no mapping has been set, which callers can tell apart from an empty list.
     */
    public List<TypefaceMapping> getTypefaceMappings() {
        return typefaceMappings;
    }

    public void setTypefaceMappings(List<TypefaceMapping> typefaceMappings) {
        LOGGER.info("setTypefaceMappings -> param:{}", typefaceMappings);
        this.typefaceMappings = typefaceMappings;
    }

    public boolean isEnablePrintWithDriverErrorStatus() {
        return enablePrintWithDriverErrorStatus;
    }

    public void setEnablePrintWithDriverErrorStatus(boolean enablePrintWithDriverErrorStatus) {
        LOGGER.info("setEnablePrintWithDriverErrorStatus -> param:{}", enablePrintWithDriverErrorStatus);
        this.enablePrintWithDriverErrorStatus = enablePrintWithDriverErrorStatus;
    }

    /**
     * Leaves out enableCentermServicePrint and typefaceMappings, so those two values never appear
     * in logs built from this string.
     */
    @Override
    public String toString() {
        return "PrinterConfig{" +
                "printCode=" + printCode +
                ", offLine=" + offLine +
                ", enableNsdPrinter=" + enableNsdPrinter +
                ", enableUsbStandardFlowControl=" + enableUsbStandardFlowControl +
                ", enableUsbRetryTransmit=" + enableUsbRetryTransmit +
                ", enableVellerelSdkPrint=" + enableVellerelSdkPrint +
                ", enableAbsoluteAreaPrint=" + enableAbsoluteAreaPrint +
                ", enableWinDriverOpenBox=" + enableWinDriverOpenBox +
                ", enableWinDriverBoldStroke=" + enableWinDriverBoldStroke +
                ", enablePrintWithDriverErrorStatus=" + enablePrintWithDriverErrorStatus +
                ", localImageMappings=" + localImageMappings +
                ", startPrintCodeFormat='" + startPrintCodeFormat + '\'' +
                ", endPrintCodeFormat='" + endPrintCodeFormat + '\'' +
                '}';
    }

    /**
     * Writes straight into one PrinterConfig created with the builder, bypassing the logging
     * setters. It has no methods for enableCentermServicePrint or typefaceMappings, so those are
     * set on the built object through its instance setters.
     */
    public static class Builder {
        private PrinterConfig config = new PrinterConfig();

        public Builder setPrintCode(boolean printCode) {
            config.printCode = printCode;
            return this;
        }

        public Builder setOffLine(boolean offLine) {
            config.offLine = offLine;
            return this;
        }

        public Builder setEnableAbsoluteAreaPrint(boolean enableAbsoluteAreaPrint) {
            config.enableAbsoluteAreaPrint = enableAbsoluteAreaPrint;
            return this;
        }

        public Builder setEnableWinDriverBoldStroke(boolean enableWinDriverBoldStroke) {
            config.enableWinDriverBoldStroke = enableWinDriverBoldStroke;
            return this;
        }

        /**
         * Fills endPrintCodeFormat, so "previous" in this builder name maps to the end format.
         */
        public Builder setPreviousPrintCodeFormat(String previousPrintCodeFormat) {
            config.endPrintCodeFormat = previousPrintCodeFormat;
            return this;
        }

        /**
         * Fills startPrintCodeFormat, so "current" maps to the start format.
         */
        public Builder setCurrentPrintCodeFormat(String currentPrintCodeFormat) {
            config.startPrintCodeFormat = currentPrintCodeFormat;
            return this;
        }

        public Builder setEnableNsdPrinter(boolean enableNsdPrinter) {
            config.enableNsdPrinter = enableNsdPrinter;
            return this;
        }

        public Builder setEnableUsbStandardFlowControl(boolean enableUsbStandardFlowControl) {
            config.enableUsbStandardFlowControl = enableUsbStandardFlowControl;
            return this;
        }

        public Builder setEnableVellerelSdkPrint(boolean enableVellerelSdkPrint) {
            config.enableVellerelSdkPrint = enableVellerelSdkPrint;
            return this;
        }

        public Builder setEnableUsbRetryTransmit(boolean enableUsbRetryTransmit) {
            config.enableUsbRetryTransmit = enableUsbRetryTransmit;
            return this;
        }

        /**
         * Stores the given list directly. Passing null replaces the default empty list, after
         * which getLocalImageMappings returns null.
         */
        public Builder setLocalImageMappings(List<LocalImageMapping> localImageMappings) {
            config.localImageMappings = localImageMappings;
            return this;
        }

        public Builder setEnableWinDriverOpenBox(boolean enableWinDriverOpenBox) {
            config.enableWinDriverOpenBox = enableWinDriverOpenBox;
            return this;
        }

        public Builder setEnablePrintWithDriverErrorStatus(boolean enablePrintWithDriverErrorStatus) {
            config.enablePrintWithDriverErrorStatus = enablePrintWithDriverErrorStatus;
            return this;
        }

        /**
         * Returns the same object on every call rather than a fresh copy. Two build calls
         * therefore yield one shared instance, and builder calls after build change a config
         * already handed out.
         */
        public PrinterConfig build() {
            return config;
        }
    }
}
