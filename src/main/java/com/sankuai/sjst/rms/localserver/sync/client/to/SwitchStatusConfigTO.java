/*
 * 只有一个开关的配置模块（挂账 onAccountPos、收银支付功能 pay）：状态 1 为开启。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class SwitchStatusConfigTO implements Serializable {

    /**
     * Primitive int, so a module without status reads as 0, meaning not enabled.
     */
    private int status;
}
