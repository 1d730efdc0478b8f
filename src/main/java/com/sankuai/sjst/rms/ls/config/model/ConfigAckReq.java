/*
 * 端上确认已收到预同步配置：确认的配置版本号与设备号
 */
package com.sankuai.sjst.rms.ls.config.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Lombok generates accessors, equals and hashCode, and a constructor taking cv and then deviceId.
 */
@Data
@AllArgsConstructor
public class ConfigAckReq implements Serializable {

    private long cv;

    private int deviceId;
}
