/*
 * 管控配额同步：经云端配置查询取门店的管控配置（posControlConfig）中各配额的购买总数。
 * 云端没有给出管控配置时即没有购买任何配额；云端不通时抛出云端调用的异常。
 */
package com.sankuai.sjst.rms.ls.control.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.controlcenter.model.verify.PosControlSettingsTO;
import com.sankuai.sjst.rms.controlcenter.model.verify.QuotaRemainderTO;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfigReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.ConfigResp;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Used by QuotaRemainderSyncTask, which only logs the returned list; nothing here writes to the
 * local database.
 */
@Singleton
public class ControlSyncService {

    @Inject
    CloudApi cloudApi;

    @Inject
    public ControlSyncService() {
    }

    public List<QuotaRemainderTO> pullQuotaRemainders() throws Exception {
        ConfigReq req = new ConfigReq();
        // Only the control module is requested, and the value "0" is sent as given.
        req.getModules().put(ConfigModuleEnum.CONTROL.getModule(), "0");
        // get() unwraps the cloud call's result, and whatever it throws reaches the caller through
        // throws Exception.
        ConfigResp resp = cloudApi.getConfig(req).get();
        List<QuotaRemainderTO> remainders = new ArrayList<>();
        // A null response or blank items string returns an empty list before any JSON parsing.
        if (resp == null || StringUtils.isBlank(resp.getItems())) {
            return remainders;
        }
        // items must hold a JSON object, and the control settings sit under the member named by
        // getModuleRes(); a body that is not an object throws from getAsJsonObject.
        JsonElement content = new JsonParser().parse(resp.getItems()).getAsJsonObject()
                .get(ConfigModuleEnum.CONTROL.getModuleRes());
        if (content != null && !content.isJsonNull()) {
            PosControlSettingsTO settings = GsonUtil.getGson().fromJson(content, PosControlSettingsTO.class);
            // A settings object without quotaRemainders also yields an empty list rather than
            // null.
            if (settings.getQuotaRemainders() != null) {
                remainders.addAll(settings.getQuotaRemainders());
            }
        }
        return remainders;
    }
}
