/*
 * Wraps configuration-center data, returned as one unparsed string in items.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取配置中心数据
 */
@Data
@NoArgsConstructor
public class ConfigResp {
    String items;
}
