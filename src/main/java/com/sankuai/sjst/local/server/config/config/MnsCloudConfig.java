/*
 * Holds MNS cloud settings: interceptor names and the push app code sent with offline-message
 * pulls and acks.
 */
package com.sankuai.sjst.local.server.config.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@ToString
@Setter
@Getter
@EqualsAndHashCode
public class MnsCloudConfig {

    /**
     * mns 注册与转发
     */
    List<String> cloudInterceptor;

    /**
     * 推送应用编码：拉取离线消息和 ack 时带给云端
     */
    int appCode;
}
