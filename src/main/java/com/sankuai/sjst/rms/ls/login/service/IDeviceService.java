/*
 * Looks up device ids by device type; ControlService implements it over online devices.
 */
package com.sankuai.sjst.rms.ls.login.service;

import java.util.List;

/**
 * 已登录设备的查询：按设备类型取设备 id。
 */
public interface IDeviceService {

    List<Integer> getDeviceIdsByDeviceType(int deviceType);
}
