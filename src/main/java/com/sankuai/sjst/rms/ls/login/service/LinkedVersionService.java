/*
 * Keeps a local table of per-terminal version ranges pulled from the cloud, and answers through
 * LinkedVersionConfigsCache whether a terminal's version lies inside its range. syncRules replaces
 * the whole table and then refreshes the cache. It also remembers the app and version it used, so
 * resync can repeat the pull when the cloud signals a change. Recommended download URLs are
 * fetched from the cloud on demand.
 */
package com.sankuai.sjst.rms.ls.login.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.AppRecommendUrlResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.QueryLinkUpgradeResp;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.db.dao.LinkedVersionConfigDao;
import com.sankuai.sjst.rms.ls.login.domain.LinkedVersionConfigDO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 联动升级：从云端拉取本地服务当前版本对应的终端版本规则存库；终端连接时版本不在规则范围内则拒绝（版本过低）；
 * 并向云端取终端的推荐下载地址。
 */
@Slf4j
@Singleton
public class LinkedVersionService {

    @Inject
    CloudApi cloudApi;

    @Inject
    LinkedVersionConfigDao linkedVersionConfigDao;

    @Inject
    LinkedVersionConfigsCache linkedVersionConfigsCache;

    /**
     * 最近一次拉取规则所用的主收银应用与版本，云端通知规则变化时按它重新拉取
     */
    private volatile Integer lastAppCode;

    private volatile Integer lastVersionCode;

    @Inject
    public LinkedVersionService() {
    }

    public void resync() {
        // Does nothing before the first syncRules call.
        if (lastAppCode != null && lastVersionCode != null) {
            syncRules(lastAppCode, lastVersionCode);
        }
    }

    public void syncRules(int appCode, int versionCode) {
        // The values are recorded before the pull, so even a failed pull is repeated with them by
        // the next resync.
        lastAppCode = appCode;
        lastVersionCode = versionCode;
        QueryLinkUpgradeResp resp;
        try {
            // get() blocks until the cloud answers. Any failure becomes
            // LINKED_VERSION_CONFIG_ERROR, and the table is left unchanged.
            resp = cloudApi.queryLinkedUpgradeRules(appCode, versionCode).get();
        } catch (Exception e) {
            log.error("拉取联动升级规则失败", e);
            throw new RmsException(ExceptionCode.LINKED_VERSION_CONFIG_ERROR);
        }
        List<LinkedVersionConfigDO> rows = new ArrayList<>();
        // A null response or item list yields no rows. The delete below then empties the table,
        // and every terminal becomes unrestricted.
        if (resp != null && resp.getItems() != null) {
            for (QueryLinkUpgradeResp.LinkUpgradeRuleItem item : resp.getItems()) {
                LinkedVersionConfigDO row = new LinkedVersionConfigDO();
                row.setTerminal(item.getTerminal());
                row.setMinVersionCode(item.getMinVersionCode());
                row.setMaxVersionCode(item.getMaxVersionCode());
                rows.add(row);
            }
        }
        // The old rows are kept in memory so they can be written back if saving the new ones
        // fails.
        List<LinkedVersionConfigDO> old = linkedVersionConfigDao.queryAll();
        if (!old.isEmpty()) {
            linkedVersionConfigDao.batchDelete(old);
        }
        if (!rows.isEmpty()) {
            try {
                // If the save fails, the partly saved rows are removed, the old rows are restored,
                // the cache is reloaded and the original error is rethrown.
                linkedVersionConfigDao.batchSave(rows);
            } catch (RuntimeException e) {
                log.error("保存联动升级规则失败，恢复原规则", e);
                List<LinkedVersionConfigDO> saved = linkedVersionConfigDao.queryAll();
                if (!saved.isEmpty()) {
                    linkedVersionConfigDao.batchDelete(saved);
                }
                if (!old.isEmpty()) {
                    linkedVersionConfigDao.batchSave(old);
                }
                linkedVersionConfigsCache.refresh();
                throw e;
            }
        }
        // The cache is refreshed only after the table holds the final rules.
        linkedVersionConfigsCache.refresh();
    }

    /**
     * 终端版本是否在规则范围内；没有该终端的规则或版本未知时不限制
     */
    public boolean isAllowed(Integer terminal, Integer versionCode) {
        if (terminal == null || versionCode == null) {
            return true;
        }
        LinkedVersionConfigDO rule = linkedVersionConfigsCache.get(terminal);
        if (rule == null) {
            return true;
        }
        // Example: a rule with min 100 and max 200 allows versions 100 and 200 and rejects 99 and
        // 201; a null bound leaves that side open.
        if (rule.getMinVersionCode() != null && versionCode < rule.getMinVersionCode()) {
            return false;
        }
        return rule.getMaxVersionCode() == null || versionCode <= rule.getMaxVersionCode();
    }

    public void checkVersion(Integer terminal, Integer versionCode) {
        if (!isAllowed(terminal, versionCode)) {
            throw new RmsException(ExceptionCode.VERSION_CHECK_LOW);
        }
    }

    /**
     * Blocks until the cloud answers; any failure becomes LINKED_VERSION_CONFIG_ERROR.
     */
    public AppRecommendUrlResp queryRecommendUrl(int appCode, int versionCode, int linkAppCode, String channel) {
        try {
            return cloudApi.queryRecommandDownLoadUrl(appCode, versionCode, linkAppCode, channel).get();
        } catch (Exception e) {
            log.error("查询推荐下载地址失败", e);
            throw new RmsException(ExceptionCode.LINKED_VERSION_CONFIG_ERROR);
        }
    }
}
