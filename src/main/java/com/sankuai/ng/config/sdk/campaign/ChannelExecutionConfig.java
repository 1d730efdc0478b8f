/*
 * 一个渠道的活动执行时间口径：渠道值与执行类型。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class ChannelExecutionConfig {
    private int channel;
    /**
     * Boxed and may be null, unlike channel, which defaults to 0.
     */
    private Integer executionType;
}
