/*
 * 门店信息：门店名称与电话；getName 是部分调用方用的名字，即门店名称。
 */
package com.sankuai.ng.config.sdk.poi;

/**
 * Store name and phone, fixed at construction. getName and getPoiName return the same field, so
 * they always agree.
 */
public class PoiModel {

    private final String poiName;

    private final String phone;

    public PoiModel(String poiName, String phone) {
        this.poiName = poiName;
        this.phone = phone;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getName() {
        return poiName;
    }

    public String getPhone() {
        return phone;
    }
}
