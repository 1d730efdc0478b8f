/*
 * 一次配置同步的附加参数：追踪 id、配置变更消息的唯一 id、是否二次登录（无需处理配置）、
 * 变更消息里的目标版本号 msgCv 与引起变更的操作 uuid（上报用）
 */
package com.sankuai.ng.config;

import java.util.List;

/**
 * Public mutable fields with Java defaults: needUpdateConfig starts false, msgCv starts 0 and the
 * other fields start null.
 */
public class ConfigExtParam {

    public String traceId;

    public String msgUniqueID;

    public boolean needUpdateConfig;

    public long msgCv;

    public List<String> operationUuids;

    @Override
    public String toString() {
        // The log text leaves out operationUuids.
        return "ConfigExtParam{traceId=" + traceId + ", msgUniqueID=" + msgUniqueID
                + ", needUpdateConfig=" + needUpdateConfig + ", msgCv=" + msgCv + "}";
    }
}
