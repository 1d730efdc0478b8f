/*
 * Forwards a request to bind a temporary authorization action, for a duration, to a list of
 * devices, and logs the boolean outcome. A false result and any exception are only logged, so the
 * caller gets no return value and never sees an error.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.permission.service.PermissionService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 权限远程调用
 *
 */
@Slf4j
@Singleton
public class PermissionRemote {
    @Inject
    PermissionService permissionService;

    @Inject
    public PermissionRemote() {
    }

    public void bindInterimAuthAction(String authAction, Integer duration, List<String> targetImeis) {
        try {
            // The fourth argument is always an empty string here.
            boolean interimAuthResult = permissionService.bindInterimAuthAction(authAction, duration, targetImeis, "");
            log.info("bind interimAuth end, result:{}", interimAuthResult);
            if (!interimAuthResult) {
                log.warn("bind interimAuth failed");
            }
        } catch (Exception e) {
            log.error("bind interimAth error", e);
        }
    }
}
