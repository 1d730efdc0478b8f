/*
 * 配置模块 sms（smsConfig）：短信验证规则列表。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.util.List;

import java.io.Serializable;

import lombok.Data;

@Data
public class SmsConfigTO implements Serializable {

    /**
     * A missing verifyList leaves the field null, not an empty list.
     */
    private List<SmsVerifyTO> verifyList;
}
