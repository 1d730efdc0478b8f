/*
 * Event carrying a device type and a numeric device id, built through the Lombok builder and
 * changeable through its setters.
 */
package com.sankuai.sjst.rms.ls.common.event;

import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
public class UnbindEvent {

    DeviceType deviceType;
    int deviceId;
}
