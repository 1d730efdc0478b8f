/*
 * KDS 配置项，保存通知顾客、通知骑手配置时作为请求体。
 */
package com.sankuai.sjst.rms.ls.kds.bo;

import lombok.Data;

/**
 * Lombok's equals makes two configs equal exactly when their version strings match.
 */
@Data
public class KdsConfig {

    /** 配置版本，新旧比较用 */
    private String version;
}
