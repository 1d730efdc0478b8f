/*
 * Serves account lookups by delegating names to AccountServiceFacade. The staff id lookup throws
 * TException for every account id.
 */
package com.sankuai.sjst.rms.ls.login.thrift;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TException;

/**
 * 帐号服务的实现：帐号名称取自离线帐号（联网登录过的帐号）；帐号与员工的对应在门店的员工配置中，
 * 本地服务未存员工配置时查不到员工 id。
 */
@Singleton
public class AccountServiceThrift implements IAccountServiceThrift.Iface {

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    AccountServiceFacade accountServiceFacade;

    @Inject
    public AccountServiceThrift() {
    }

    @Override
    public String queryNameByAccountId(int accountId) {
        return accountServiceFacade.queryAccountName(accountId);
    }

    @Override
    public Map<Integer, String> queryNameAccountIdMap() {
        // The facade's map is copied into a new HashMap, so a caller changing the result does not
        // touch the map PasswordService built.
        return new HashMap<>(accountServiceFacade.queryAccountNames());
    }

    @Override
    public long queryStaffIdByAccId(int accountId) throws TException {
        // The message includes the requested account id, so the caller can see which lookup
        // failed.
        throw new TException("未找到帐号 " + accountId + " 对应的员工");
    }
}
