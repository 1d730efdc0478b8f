/*
 * Reads printer settings from ro.mt.printer.* system properties through
 * PlatformUtils2.getSystemProperty, each with an empty-string default. The settings are whether a
 * service class is set, the brand, whether the type is TSPL, and the paper width. Every call reads
 * the property again; nothing is cached.
 */
package com.sankuai.erp.print.utils;

import com.sankuai.erp.core.bean.PaperWidth;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;

public class PrinterProperties {

    private static final String PROP_SERVICE_CLASS = "ro.mt.printer.serviceclass";
    private static final String PROP_BRAND = "ro.mt.printer.brand";
    private static final String PROP_TYPE = "ro.mt.printer.type";
    private static final String PROP_PAPER_WIDTH = "ro.mt.printer.paperwidth";

    private static final String DEVICE_SERVICE_CLASS = "com.centerm.mtsdk.deviceservice.DeviceService";
    private static final String DEFAULT_BRAND = "MTDP";

    private static final String TYPE_ESC = "esc";
    private static final String TYPE_TSPL = "tspl";

    private static final String PAPER_58MM = "58mm";
    private static final String PAPER_80MM = "80mm";
    private static final String PAPER_76MM = "76mm";
    private static final String PAPER_40X30 = "40*30";
    private static final String PAPER_50X30 = "50*30";
    private static final String PAPER_50X40 = "50*40";
    private static final String PAPER_80X50 = "80*50";
    private static final String PAPER_60X40 = "60*40";
    private static final String PAPER_40X60 = "40*60";

    /**
     * 是否有打印机
     *
     * @return FALSE : 无打印机
     * TRUE : 有打印机
     */
    public static boolean hasServiceClass() {
        // Checks only that the property is non-empty. Its value is never compared with a class
        // name.
        return PrinterTextUtils.isNotEmpty(PlatformUtils2.getSystemProperty(PROP_SERVICE_CLASS, ""));
    }

    /**
     * 获取打印机品牌
     *
     * @return 未设置时为 MTDP
     */
    public static String getBrand() {
        String result = PlatformUtils2.getSystemProperty(PROP_BRAND, "");
        // An unset property reads as "" and is replaced by DEFAULT_BRAND.
        return CommonUtils.isEqual(result, "") ? DEFAULT_BRAND : result;
    }

    /**
     * 是否为tspl类型
     *
     * @return true : 是tspl类型
     * false : 不是tspl类型
     */
    public static boolean isTsplType() {
        // This is an exact match against "tspl". Any other value, including an unset property, is
        // reported as not TSPL.
        return CommonUtils.isEqual(PlatformUtils2.getSystemProperty(PROP_TYPE, ""), TYPE_TSPL);
    }

    /**
     * 获取打印机的纸张宽度
     */
    public static int getPaperWidthValue() {
        String result = PlatformUtils2.getSystemProperty(PROP_PAPER_WIDTH, "");

        // Each recognised string maps to one PaperWidth value, and anything else falls to the 58mm
        // width, including "58mm" itself and an empty property. For example, "80*50" gives
        // TSPL_WIDTH_80MM, while "80mm" gives WIDTH_80MM.
        switch (result) {
            case PAPER_80MM:
                return PaperWidth.WIDTH_80MM.getValue();
            case PAPER_76MM:
                return PaperWidth.WIDTH_76MM.getValue();
            case PAPER_40X30:
                return PaperWidth.WIDTH_40MM.getValue();
            case PAPER_50X30:
                return PaperWidth.WIDTH_50MM.getValue();
            case PAPER_50X40:
                return PaperWidth.WIDTH_50_40MM.getValue();
            case PAPER_80X50:
                return PaperWidth.TSPL_WIDTH_80MM.getValue();
            case PAPER_60X40:
                return PaperWidth.TSPL_WIDTH_40MM_60MM.getValue();
            case PAPER_40X60:
                return PaperWidth.TSPL_WIDTH_60MM_40MM.getValue();
            default:
                return PaperWidth.WIDTH_58MM.getValue();
        }

    }
}
