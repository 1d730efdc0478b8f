/*
 * Receives a pushed message and reacts by asking ServiceExpireService to refresh the stored expiry
 * list from the cloud; the message content is only logged, never parsed.
 */
package com.sankuai.sjst.rms.ls.market.msg;

import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class ServiceExpireMsgHandler extends MnsMsgHandler {

    @Inject
    ServiceExpireService serviceExpireService;

    @Inject
    ServiceExpireMsgHandler() {
    }

    @Override
    public void handleMsg(String data, String rawMsg, String msgUniqueID) {
        log.info("ServiceExpireMsgHandler data:{}, rawMsg:{}, msgUniqueID:{}", data, rawMsg, msgUniqueID);
        // pull() catches and logs its own exceptions, so a failed refresh does not escape this
        // handler.
        serviceExpireService.pull();
    }
}
