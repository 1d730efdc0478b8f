/*
 * Holds one process-wide PrinterInfoProvider that must be registered through setProvider before
 * getPrinterInfo is used. getPrinterInfo forwards the driver puid to that provider and returns its
 * PrinterInfo, and throws IllegalStateException while no provider is set.
 */
package com.sankuai.erp.core.utils;

/**
 * 如何获取打印机信息的工具
 */
public class PrinterInfoTool {

    @SuppressWarnings("WeakerAccess")
    public static class PrinterInfo {
        public int width;
        public int height;
        public int marginLeft;
        public int marginTop;
        public int marginRight;
        public int marginBottom;
    }

    @SuppressWarnings("WeakerAccess")
    public interface PrinterInfoProvider {
        PrinterInfo queryInfo(String driverPuid);
    }

    /**
     * Shared by all callers, and each setProvider call replaces the previous provider.
     */
    private static PrinterInfoProvider provider;

    public static void setProvider(PrinterInfoProvider provider) {
        PrinterInfoTool.provider = provider;
    }

    public static void reset(){
    }

    public static PrinterInfo getPrinterInfo(String driverPuid) {

        if (null == provider) {
            throw new IllegalStateException("No PrinterInfoTool ！ You must onInit an PrinterInfoTool");
        }

        return provider.queryInfo(driverPuid);
    }
}
