/*
 * 串口数据解析失败的类别（监控上报用，DcbMonitorReporter.reportResolveError 上报其类别码）；
 * 本版没有上报解析失败的调用方，故不列类别
 */
package com.sankuai.erp.wx.bean;

public enum ParseMessageResultType {
    ;

    /**
     * Category code for a parse failure; with no constants declared, no instance holds one.
     */
    private int typeCode;

    public int getTypeCode() {
        return typeCode;
    }
}
