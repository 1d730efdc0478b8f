/*
 * 配置模块 sms 里的一条短信验证规则：规则类型与开关（1 为开启）。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class SmsVerifyTO implements Serializable {

    private int type;

    /**
     * Primitive int, so an absent status reads as 0, not the enabled value 1.
     */
    private int status;
}
