/*
 * Wraps the injected account Thrift client so every lookup returns a default instead of throwing:
 * an empty name, a staff-name fallback, an empty map, or staff ID zero.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 * 账号相关业务
 *
 */
@Singleton
@Slf4j
public class AccountRemote {

    @Inject
    IAccountServiceThrift.Iface accountServiceThrift;

    /**
     * Field injection fills accountServiceThrift only after this no-arg constructor runs, so the
     * client is still null inside it.
     */
    @Inject
    public AccountRemote() {
    }

    public String queryAccountName(Integer accId) {
        try {
            String name = "";
            // Null, zero and negative IDs skip the remote call and return an empty string.
            if (accId != null && accId > 0) {
                name = accountServiceThrift.queryNameByAccountId(accId);
                log.info("AccountRemote.queryAccountName, accId:{}, result: {}", accId, name);
                if (StringUtils.isNotEmpty(name)) {
                    return name;
                }
            }
            return "";
        } catch (Exception e) {
            // Any exception, not only TException, is logged here and turned into an empty name.
            log.error("query account name by id error, id:{}", accId, e);
            return "";
        }
    }

    public String queryAccountName(Integer accId, String staffName) {
        String accAlias = queryAccountName(accId);
        // A blank account name, including the empty string returned on failure, falls back to
        // staffName, which may itself be null.
        if (StringUtils.isBlank(accAlias)) {
            return staffName;
        }
        return accAlias;
    }

    public Map<Integer, String> queryAccountMap() {
        Map<Integer, String> accIdMap = new HashMap<>();
        try {
            accIdMap = accountServiceThrift.queryNameAccountIdMap();
        } catch (TException e) {
            log.error("queryAccountMap error,", e);
        }
        return accIdMap;
    }

    public long queryStaffIdByAccId(int accId) {
        long staffId = 0L;
        try {
            staffId = accountServiceThrift.queryStaffIdByAccId(accId);
        } catch (TException e) {
            log.error("queryStaffIdByAccId error,", e);
        }
        return staffId;
    }
}
