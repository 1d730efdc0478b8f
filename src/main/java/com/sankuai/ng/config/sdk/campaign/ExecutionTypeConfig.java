/*
 * 活动执行时间口径配置：各渠道的执行类型。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class ExecutionTypeConfig {
    /**
     * Null when unset; find a channel by scanning for a matching channel value.
     */
    private List<ChannelExecutionConfig> channelExecutionList;
}
