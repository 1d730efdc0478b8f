/*
 * 当前可用的智能餐盘读写器：设备名与型号。
 */
package com.sankuai.erp.hid.bean;

import com.sankuai.erp.hid.constants.SmartPlateEnum;

/**
 * Plain holder like ICReaderInfo: name and type start as null and the setters accept any value,
 * null included.
 */
public class SmartPlateInfo {
    private String name;
    private SmartPlateEnum type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SmartPlateEnum getType() {
        return type;
    }

    public void setType(SmartPlateEnum type) {
        this.type = type;
    }
}
