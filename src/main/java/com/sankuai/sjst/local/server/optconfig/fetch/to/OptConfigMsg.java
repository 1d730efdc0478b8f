/*
 * A config-change message: the keys whose values changed on the server.
 */
package com.sankuai.sjst.local.server.optconfig.fetch.to;

import java.util.List;

import lombok.Getter;

@Getter
public class OptConfigMsg {

    private List<String> configKey;
}
