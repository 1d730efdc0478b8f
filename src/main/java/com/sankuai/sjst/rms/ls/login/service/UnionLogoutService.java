/*
 * Queues login tokens that must be invalidated in the cloud and sends them one at a time. A failed
 * call leaves that token, and any not yet sent, queued for the next retry.
 */
package com.sankuai.sjst.rms.ls.login.service;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.LogoutReq;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 联合登出：设备在本地服务登出后，其登录 token 要在云端作废；作废失败（如断网）的 token 留下，
 * 由 UnionLogoutTask 定时重试。
 */
@Slf4j
@Singleton
public class UnionLogoutService {

    @Inject
    CloudApi cloudApi;

    /**
     * A concurrent set, so logout calls and a scheduled retry can use it at the same time; a
     * duplicate token collapses into one entry.
     */
    private final Set<String> invalidTokens = ConcurrentHashMap.newKeySet();

    @Inject
    public UnionLogoutService() {
    }

    public void logout(String token) {
        if (StringUtils.isBlank(token)) {
            return;
        }
        invalidTokens.add(token);
        // Every logout also retries any tokens still queued.
        retry();
    }

    public void retry() {
        Iterator<String> iterator = invalidTokens.iterator();
        while (iterator.hasNext()) {
            String token = iterator.next();
            LogoutReq req = new LogoutReq();
            req.setLoginToken(token);
            try {
                cloudApi.invalidToken(req).get();
                iterator.remove();
            } catch (Exception e) {
                log.warn("云端作废登录 token 失败，稍后重试", e);
                // The pass stops at the first failure, so tokens after it wait for the next call.
                return;
            }
        }
    }
}
