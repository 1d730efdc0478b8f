/*
 * Handles a cloud push message whose JSON data names a module. The message is logged and parsed
 * into ConfigMsgData, and that module is then pulled from the cloud through syncByModules with a
 * null cv. Messages that parse to null or carry no module are dropped. Sync errors are logged, not
 * rethrown. Because syncByModules splits on commas, the module value may list several modules.
 */
package com.sankuai.sjst.rms.ls.config.msg;

import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.config.model.ConfigMsgData;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 云端配置变更消息：按消息中的模块从云端同步该模块。
 */
@Slf4j
@Singleton
public class ConfigMsgHandler extends MnsMsgHandler {

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    ConfigMsgHandler() {
    }

    @Override
    public void handleMsg(String data, String rawMsg, String msgUniqueID) {
        log.info("ConfigMsgHandler data:{}, msgUniqueID:{}", data, msgUniqueID);
        ConfigMsgData msgData = GsonUtil.json2T(data, ConfigMsgData.class);
        if (msgData == null || msgData.getModule() == null) {
            return;
        }
        try {
            configServiceFacade.syncByModules(msgData.getModule(), null);
        } catch (Exception e) {
            log.error("同步变更的配置失败, module:{}", msgData.getModule(), e);
        }
    }
}
