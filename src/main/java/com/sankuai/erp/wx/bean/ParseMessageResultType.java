/*
 * 串口数据解析失败的类别（监控上报用），上报其类别码
 */
package com.sankuai.erp.wx.bean;

public enum ParseMessageResultType {
    ;

    private int typeCode;

    public int getTypeCode() {
        return typeCode;
    }
}
