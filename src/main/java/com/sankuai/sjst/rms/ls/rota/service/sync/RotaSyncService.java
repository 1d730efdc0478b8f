/*
 * Uploads unsynchronized shift data to the cloud and flags it synchronized only after the upload
 * returns. uploadRotas sends shifts and summaries together in one JSON object. uploadLogins sends
 * login records as a JSON array. upload waits for the cloud call and turns timeouts and business
 * errors into false, leaving the flags untouched so the next run resends the same rows. Any other
 * exception propagates to the caller.
 */
package com.sankuai.sjst.rms.ls.rota.service.sync;

import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaLoginInfoDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaSummaryDO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 班次数据上报云端：未上报的班次与汇总一起上报，收银员登录记录单独上报；成功后标记已同步，
 * 云端不可达时保留标记待下次上报
 */
@Slf4j
@Singleton
public class RotaSyncService {

    @Inject
    RotaBaseDao rotaBaseDao;

    @Inject
    RotaSummaryDao rotaSummaryDao;

    @Inject
    RotaLoginInfoDao rotaLoginInfoDao;

    @Inject
    CloudApi cloudApi;

    @Inject
    public RotaSyncService() {
    }

    /**
     * 上报未同步的班次与汇总，返回上报条数（失败为 0）
     */
    public int uploadRotas() throws Exception {
        List<RotaBaseDO> rotas = rotaBaseDao.getCommonDao().queryForEq(RotaBaseDO.Properties.SyncFlag,
                SyncFlagEnum.NO_SYNCHRONIZED.getValue());
        List<RotaSummaryDO> summaries = rotaSummaryDao.getCommonDao().queryForEq(RotaSummaryDO.Properties.SyncFlag,
                SyncFlagEnum.NO_SYNCHRONIZED.getValue());
        // When nothing is pending, no request is made.
        if (rotas.isEmpty() && summaries.isEmpty()) {
            return 0;
        }
        // Both keys are always sent, even when one of the lists is empty.
        Map<String, Object> entity = new HashMap<>();
        entity.put("rotaBaseInfoList", rotas);
        entity.put("rotaSummaryInfoList", summaries);
        // On a failed upload, 0 is returned and no flags change.
        if (!upload(true, GsonUtil.getGson().toJson(entity))) {
            return 0;
        }
        // Flags are changed in memory and then persisted; if a batch update fails, those rows stay
        // unsynchronized and are sent again on a later run.
        for (RotaBaseDO rota : rotas) {
            rota.setSyncFlag(SyncFlagEnum.SYNCHRONIZED.getValue());
        }
        for (RotaSummaryDO summary : summaries) {
            summary.setSyncFlag(SyncFlagEnum.SYNCHRONIZED.getValue());
        }
        rotaBaseDao.batchUpdate(rotas);
        rotaSummaryDao.batchUpdate(summaries);
        // For example, 3 shifts and 2 summaries return 5.
        return rotas.size() + summaries.size();
    }

    /**
     * 上报未同步的收银员登录记录，返回上报条数（失败为 0）
     */
    public int uploadLogins() throws Exception {
        List<RotaLoginInfoDO> logins = rotaLoginInfoDao.getCommonDao().queryForEq(RotaLoginInfoDO.Properties.SyncFlag,
                SyncFlagEnum.NO_SYNCHRONIZED.getValue());
        // Short-circuit: an empty list returns 0 without making any request.
        if (logins.isEmpty() || !upload(false, GsonUtil.getGson().toJson(logins))) {
            return 0;
        }
        for (RotaLoginInfoDO login : logins) {
            login.setSyncFlag(SyncFlagEnum.SYNCHRONIZED.getValue());
        }
        rotaLoginInfoDao.batchUpdate(logins);
        return logins.size();
    }

    private boolean upload(boolean rota, String json) {
        try {
            if (rota) {
                // get blocks until the cloud call finishes, so the caller's thread waits for the
                // upload.
                cloudApi.uploadRotaInfo(json).get();
            } else {
                cloudApi.uploadRotaLogin(json).get();
            }
            return true;
        } catch (CloudTimeoutException e) {
            log.warn("交班数据上报超时", e);
        } catch (CloudBusinessException e) {
            log.warn("交班数据上报失败 {}", e.getMessage());
        }
        return false;
    }
}
