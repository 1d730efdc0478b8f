/*
 * Groups MNS settings: the tunnel type, string-keyed handler mappings, a logger name, and nested
 * cloud, Pike and Shark sections, each held in its own config class.
 */
package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Map;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class MnsConfig {
    /**
     * 隧道类型
     */
    MnsTunnelType tunnelType;

    /**
     * mns-业务处理 注册的handler
     */
    Map<String, String> msgHandler;

    /**
     * logger-name
     */
    String logName;

    /**
     * mns-cloud
     */
    MnsCloudConfig cloud;

    /**
     * mns-pike
     */
    PikeConfig pike;

    /**
     * mns-shark
     */
    SharkConfig shark;
}
