/*
 * Holds gateway settings: domains keyed by environment, a business path prefix and a shark id,
 * with Lombok accessors.
 */
package com.sankuai.sjst.local.server.config.config;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.config.context.constants.Env;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Map;

/**
 * 网关配置
 *
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class GatewayConfig {
    /**
     * 域名
     */
    Map<Env, String> domain;

    /**
     * 业务前缀
     */
    String path;

    /**
     * shark id
     */
    Integer sharkId;

    /**
     * Resolves the domain by looking up the Env from HostContext.getAppEnv() at call time, so the
     * result follows whichever environment the host context currently reports.
     */
    public String getBaseDomain() {
        return domain.get(HostContext.getAppEnv().getEnv());
    }
}
