/*
 * Downloads the settlement rules through RemoteReq and replaces the rule list in
 * IBillingDataServiceImpl with them.
 */
package com.sankuai.sjst.rms.ls.config.service;

import com.sankuai.sjst.rms.ls.book.remote.RemoteReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.SettlementRuleDTO;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 记账规则同步：从云端下载结算规则，交给收入折扣计算使用。
 */
@Singleton
public class ConfigDataSyncHandler {

    @Inject
    RemoteReq remoteReq;

    @Inject
    public ConfigDataSyncHandler() {
    }

    public void syncConfigData() {
        List<SettlementRuleDTO> rules = remoteReq.downloadConfigData();
        // A null download becomes an empty list, which clears every rule.
        IBillingDataServiceImpl.updateRules(rules);
    }
}
