/*
 * Holds Pike settings: a map of business ids keyed by Env, so each environment carries its own id.
 */
package com.sankuai.sjst.local.server.config.config;

import com.sankuai.sjst.local.server.config.context.constants.Env;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Map;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class PikeConfig {
    Map<Env, String> businessId;
}
