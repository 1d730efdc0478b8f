/*
 * 平板帐号组件的入口：以平板的环境初始化 AccountComponent
 */
package com.sankuai.ng.account.waiter.pad.init;

import android.content.Context;

import com.sankuai.ng.account.waiter.init.AccountComponent;

public final class AccountComponentProxy {

    private static final AccountComponentProxy INSTANCE = new AccountComponentProxy();

    private AccountComponentProxy() {
    }

    public static AccountComponentProxy getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Every call passes a new PadComponentConfig; what happens on repeated init is up to
        // AccountComponent.
        AccountComponent.getInstance().init(context, new PadComponentConfig());
    }
}
