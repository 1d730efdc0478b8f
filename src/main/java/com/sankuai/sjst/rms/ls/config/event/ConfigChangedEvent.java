package com.sankuai.sjst.rms.ls.config.event;

import lombok.Builder;
import lombok.Data;

/**
 * 模块配置变更事件
 */
@Data
@Builder
public class ConfigChangedEvent {

    /**
     * 模块
     */
    private String module;
}
