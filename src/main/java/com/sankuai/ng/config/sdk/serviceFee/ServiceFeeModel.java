/*
 * 一条区域服务费配置：所属区域 id（端上尚无读取其收费规则的调用方，成员随调用方加入）。
 */
package com.sankuai.ng.config.sdk.serviceFee;

/**
 * Holds an area id set at construction. As an int it has no null case.
 */
public class ServiceFeeModel {

    private final int areaId;

    public ServiceFeeModel(int areaId) {
        this.areaId = areaId;
    }

    public int getAreaId() {
        return areaId;
    }
}
