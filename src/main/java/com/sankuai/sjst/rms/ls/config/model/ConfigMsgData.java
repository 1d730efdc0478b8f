/*
 * Configuration change message whose fields are all strings, with Lombok generating accessors,
 * equals, hashCode and toString.
 */
package com.sankuai.sjst.rms.ls.config.model;

import lombok.Data;

/**
 * 配置变更消息数据
 */
@Data
public class ConfigMsgData {

    private String module;

    /**
     * 操作
     */
    private String action;

    /**
     * 来源
     */
    private String source;
    /**
     * 版本
     */
    private String version;
    /**
     * 实体
     */
    private String entity;
    /**
     * 实体对象ID
     */
    private String objectId;

}
