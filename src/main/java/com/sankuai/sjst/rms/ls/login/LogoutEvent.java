package com.sankuai.sjst.rms.ls.login;

import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * 注销事件
 */
@Builder
@Getter
@Setter
public class LogoutEvent {

    /**
     * 当前token
     */
    String token;

    /**
     * 设备类型
     */
    DeviceType deviceType;

    /**
     * 设备ID
     */
    int deviceId;
}
