/*
 * 叫号电视的配置：名称、版本、IP 地址、是否在线，由 /api/v1/kds/config/tv/list 返回。
 */
package com.sankuai.sjst.rms.ls.kds.bo;

import lombok.Data;

@Data
public class KdsTVConfig {

    private String name;

    private String tvVersionName;

    private String ipAddress;

    /**
     * Boxed Boolean: null when not supplied, distinct from an explicit false.
     */
    private Boolean active;
}
