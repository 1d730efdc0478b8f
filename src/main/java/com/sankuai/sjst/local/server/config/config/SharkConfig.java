package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * mns-shark 通道配置，application.yml 的 mns.shark 段
 *
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class SharkConfig {
}
