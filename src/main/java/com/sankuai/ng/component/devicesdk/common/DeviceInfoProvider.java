package com.sankuai.ng.component.devicesdk.common;

/**
 * 获取设备信息接口
 */
public interface DeviceInfoProvider {

    /**
     * 获取unionId
     *
     * @return unionId
     */
    String getUnionId();
}
