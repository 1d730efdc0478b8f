/*
 * Looks up cashier names through the account Thrift service. When a call fails with TException,
 * the result is an empty map or null and the failure is logged at warn level. Other runtime
 * exceptions are not caught.
 */
package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 * 交班对账号服务的访问：收银员姓名
 */
@Slf4j
@Singleton
public class RotaAccountRemote {

    @Inject
    Lazy<IAccountServiceThrift.Iface> accountService;

    @Inject
    public RotaAccountRemote() {
    }

    /**
     * 门店全部账号的姓名（账号 id -> 姓名）；查询失败时为空
     */
    public Map<Integer, String> queryNames() {
        try {
            Map<Integer, String> names = accountService.get().queryNameAccountIdMap();
            // A null result from the service becomes an immutable empty map, so callers must not
            // add entries to it.
            return names == null ? Collections.<Integer, String>emptyMap() : names;
        } catch (TException e) {
            log.warn("查询账号姓名失败", e);
            return Collections.emptyMap();
        }
    }

    /**
     * 收银员姓名；账号为空或查询失败时为 null
     */
    public String queryOperatorName(Integer accountId) {
        // A null account skips the remote call and returns null directly.
        if (accountId == null) {
            return null;
        }
        try {
            // A null name returned by the service is passed through unchanged.
            return accountService.get().queryNameByAccountId(accountId);
        } catch (TException e) {
            log.warn("查询收银员姓名失败 accountId={}", accountId, e);
            return null;
        }
    }
}
