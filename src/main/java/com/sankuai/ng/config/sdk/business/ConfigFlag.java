/*
 * 经营设置中"订单以本地服务为准"的开关。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * getValue returns a boxed Boolean that may be null, so unboxing it directly can throw.
 */
public class ConfigFlag {
    private Boolean value;

    public Boolean getValue() {
        return value;
    }
}
