/*
 * Holds the log path setting, with Lombok-generated getters, setters, equals and toString.
 */
package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@EqualsAndHashCode
public class LogConfig {
    /**
     * 日志路径
     */
    String path;
}
