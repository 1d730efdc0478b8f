/*
 * Request carrying module settings as string key-value pairs.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class ConfigReq {
    /**
     * Starts as an empty map, so entries can be added without creating one first.
     */
    Map<String, String> modules = new HashMap<>();
}
