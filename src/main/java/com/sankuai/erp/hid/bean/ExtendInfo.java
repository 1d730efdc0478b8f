/*
 * 一次扫码输入的附加信息：来源设备、是否以回车结束、从首个按键到提交的耗时（毫秒）。
 */
package com.sankuai.erp.hid.bean;

import com.sankuai.erp.hid.annotation.KeepThis;

@KeepThis
public class ExtendInfo {
    /**
     * Public mutable fields with no validation; any of them may be left at null, false or 0.
     */
    public HIDevice hidevice;
    public boolean withEnter;
    public long duration;

    @Override
    public String toString() {
        // hidevice is printed through its own toString, and a null device prints as "null".
        return "ExtendInfo{" +
                "hidevice=" + hidevice +
                ", withEnter=" + withEnter +
                ", duration=" + duration +
                '}';
    }
}
