/*
 * 读取配置缓存的结果：缓存可能为空（null），包一层后在数据流里往下传
 */
package com.sankuai.ng.config;

import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * Holds one response reference, possibly null, which is fixed at construction; getThrift returns
 * that same reference unchanged.
 */
class ConfigResult {

    private final ConfigRespThrift thrift;

    ConfigResult(ConfigRespThrift thrift) {
        this.thrift = thrift;
    }

    ConfigRespThrift getThrift() {
        return thrift;
    }
}
