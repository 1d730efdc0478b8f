/*
 * The option-config service's answer: a code (0 on success) and the values by key.
 */
package com.sankuai.sjst.local.server.optconfig.fetch.to;

import java.util.Map;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class OptConfigsResp {

    private int code;
    private Map<String, String> data;
}
