/*
 * Resolves an account ID to a display name through the injected account Thrift service, falling
 * back to an empty string so callers never receive null.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class AccountRemote {

    @Inject
    IAccountServiceThrift.Iface accountServiceThrift;
    @Inject
    public AccountRemote(){}

    /**
     * Returns "" when the service gives a null or empty name, or when the call throws. In the
     * throwing case the failure is logged with the ID.
     */
    public String getAccountNameById(final Integer accountId){
        try {
            String name = accountServiceThrift.queryNameByAccountId(accountId);
            return StringUtils.isNotEmpty(name) ? name : "";
        }catch (Exception e){
            log.error("getAccountName error, id:{}",accountId,e);
        }
        return "";
    }
}
