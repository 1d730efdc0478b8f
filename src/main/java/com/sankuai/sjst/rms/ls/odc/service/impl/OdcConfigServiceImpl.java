/*
 * Reads config values by key from the local table and derives the accept mode from the
 * autoTakeOrder entry. updateAutoAccept validates the value, then submits it to the cloud with the
 * shop id and operator. Only after the cloud call succeeds does it write the same one-entry map
 * locally through saveConfigs. A cloud failure throws and leaves the local value unchanged.
 */
package com.sankuai.sjst.rms.ls.odc.service.impl;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.ModifyAcceptOrderConfigReq;
import com.sankuai.sjst.rms.ls.common.constant.odc.OdcConstants;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcConfigDao;
import com.sankuai.sjst.rms.ls.odc.domain.OdcConfigDO;
import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 接单配置：本地库保存各配置项；修改接单方式先提交云端，云端成功后写入本地
 */
@Slf4j
@Singleton
public class OdcConfigServiceImpl implements OdcConfigService {

    private static final String AUTO = "1";

    @Inject
    CloudApi cloudApi;

    @Inject
    OdcConfigDao odcConfigDao;

    @Inject
    public OdcConfigServiceImpl() {
    }

    @Override
    public String getConfig(String key) {
        OdcConfigDO config = odcConfigDao.queryById(key);
        return config == null ? null : config.getConfigValue();
    }

    @Override
    public boolean isAutoAccept() {
        // Only the exact string "1" means auto. A missing entry, "0" or any other value reads as
        // manual, so getAcceptOrderConfig returns 0 for them.
        return AUTO.equals(getConfig(OdcConstants.AUTO_TAKE_ORDER));
    }

    @Override
    public Integer getAcceptOrderConfig() {
        return isAutoAccept() ? 1 : 0;
    }

    @Override
    public boolean updateAutoAccept(Integer autoAccept, String operator) {
        // Example: null, 2 or -1 throw ODC_PARAM_ERROR before any cloud call, while 0 and 1 pass.
        // The Integer is unboxed against the int literals, so values are compared, not references.
        if (autoAccept == null || (autoAccept != 0 && autoAccept != 1)) {
            throw new RmsException(ExceptionCode.ODC_PARAM_ERROR);
        }
        // The same one-entry map is sent to the cloud and then saved locally, so both sides store
        // the identical string. For example, autoAccept 1 becomes "1".
        Map<String, String> kv = Collections.singletonMap(OdcConstants.AUTO_TAKE_ORDER, String.valueOf(autoAccept));
        ModifyAcceptOrderConfigReq req = new ModifyAcceptOrderConfigReq();
        req.setPoiId(MasterPosContext.getPoiId());
        req.setOperator(operator);
        req.setConfigKV(kv);
        try {
            // Blocks on the cloud call and ignores its return value. Only the translated
            // exceptions decide failure.
            cloudApi.modifyOdcConfigs(req).get();
        } catch (CloudTimeoutException e) {
            log.warn("修改接单配置超时", e);
            throw new RmsException(ExceptionCode.ODC_NETWORK_ERROR);
        } catch (CloudBusinessException e) {
            throw new RmsException(e.getCode(), e.getMsg());
        }
        // Reached only if the cloud call returned without throwing.
        saveConfigs(kv);
        return true;
    }

    @Override
    public void saveConfigs(Map<String, String> configs) {
        // A null map does nothing, and an empty map writes no rows.
        if (configs == null) {
            return;
        }
        // One timestamp is shared by the whole batch.
        long now = DateUtils.getTime();
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            OdcConfigDO config = new OdcConfigDO();
            config.setConfigKey(entry.getKey());
            config.setConfigValue(entry.getValue());
            config.setModifyTime(now);
            // Upserts by key, so each key keeps a single row with its latest value.
            odcConfigDao.saveOrUpdate(config);
        }
    }
}
