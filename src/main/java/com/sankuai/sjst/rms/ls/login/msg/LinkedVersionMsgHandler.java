/*
 * Handles the cloud message announcing changed linked-upgrade rules by re-pulling them with the
 * app and version of the last master pull. If that throws, it reloads the rule cache from the
 * local table, so lookups keep using the rules already stored.
 */
package com.sankuai.sjst.rms.ls.login.msg;

import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 云端通知联动升级规则变化：按主收银的应用与版本重新拉取；拉取失败时从库中重新读入。
 */
@Slf4j
@Singleton
public class LinkedVersionMsgHandler extends MnsMsgHandler {

    @Inject
    LinkedVersionService linkedVersionService;

    @Inject
    LinkedVersionConfigsCache linkedVersionConfigsCache;

    @Inject
    LinkedVersionMsgHandler() {
    }

    @Override
    public void handleMsg(String data, String rawMsg, String msgUniqueID) {
        log.info("LinkedVersionMsgHandler data:{}, msgUniqueID:{}", data, msgUniqueID);
        // resync does nothing until a master login has recorded an app and version.
        try {
            linkedVersionService.resync();
        } catch (Exception e) {
            log.warn("拉取联动升级规则失败", e);
            linkedVersionConfigsCache.refresh();
        }
    }
}
