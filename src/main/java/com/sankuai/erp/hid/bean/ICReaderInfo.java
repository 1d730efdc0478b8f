/*
 * 当前可用的 IC 读卡器：设备名（打开通道用）与读卡器型号。
 */
package com.sankuai.erp.hid.bean;

import com.sankuai.erp.hid.constants.ReaderCardEnum;

/**
 * Plain holder: name and type are null until set, and the setters accept null.
 */
public class ICReaderInfo {
    private String name;
    private ReaderCardEnum type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ReaderCardEnum getType() {
        return type;
    }

    public void setType(ReaderCardEnum type) {
        this.type = type;
    }
}
