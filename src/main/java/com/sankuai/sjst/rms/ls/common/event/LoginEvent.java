/*
 * Carries the new and old tokens and the device of a login; as a CoreLoginEvent subclass, the
 * event service handles it on the core pool.
 */
package com.sankuai.sjst.rms.ls.common.event;

import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;

@Getter
@Builder
@Data
public class LoginEvent extends CoreLoginEvent {

    /**
     * 新登录token
     */
    String newToken;
    /**
     * 旧登录token
     */
    String oldToken;
    /**
     * 登陆设备类型
     */
    DeviceType deviceType;

    /**
     * 登陆设备id
     */
    int deviceId;
}
