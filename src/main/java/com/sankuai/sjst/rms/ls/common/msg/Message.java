package com.sankuai.sjst.rms.ls.common.msg;

import lombok.Data;

/**
 * @description: 数据变更消息/配置变更消息/操作请求消息
 */
@Data
public class Message {
    /**
     * 消息模块
     */
    int module;

    /**
     * 消息类型，表示某模块中具体的业务操作
     */
    int type;

    /**
     * 消息详情
     */
    String data;

}
