/*
 * Registered as the IAccountModule service under waiter_account. initModule passes the context
 * from AppContext to init on the AccountComponentProxy singleton.
 */
package com.sankuai.ng.account.waiter.pad.service;

import com.sankuai.ng.account.common.interfaces.IAccountModule;
import com.sankuai.ng.account.waiter.pad.init.AccountComponentProxy;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.AppContext;

@ServiceInterface(interfaceClass = IAccountModule.class, key = "waiter_account")
public class AccountModule implements IAccountModule {

    @Override
    public void initModule() {
        AccountComponentProxy.getInstance().init(AppContext.getContext());
    }

}
