/*
 * MNS rule payload with one int type, which defaults to 0.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * MNS 规则数据
 *
 */
@Data
public class MnsRuleData {
    private int type;
}
