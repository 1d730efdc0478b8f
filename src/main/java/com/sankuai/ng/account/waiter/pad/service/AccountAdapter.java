/*
 * Registered under the key waiter_account_adapter as the IAccountAdapter service. Every
 * getEnvironment call returns a new PadComponentConfig, so callers never share an instance.
 */
package com.sankuai.ng.account.waiter.pad.service;

import com.sankuai.ng.account.waiter.init.AccountEnvironment;
import com.sankuai.ng.account.waiter.pad.init.PadComponentConfig;
import com.sankuai.ng.account.waiter.service.IAccountAdapter;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(interfaceClass = IAccountAdapter.class, key = "waiter_account_adapter")
public class AccountAdapter implements IAccountAdapter {

    @Override
    public AccountEnvironment getEnvironment() {
        return new PadComponentConfig();
    }

}
