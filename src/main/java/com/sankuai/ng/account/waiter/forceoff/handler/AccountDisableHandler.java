/*
 * 帐号已停用：事件不带消息，弹窗提示一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.AccountDisableEvent;
import com.sankuai.ng.common.utils.ResourceUtils;

public class AccountDisableHandler extends BaseEventHandler<AccountDisableEvent> {
    /**
     * Also the key under which the base class registers and removes this handler's confirm
     * listener, so it keeps the handlers' listeners apart.
     */
    private static final String logTag = "AccountDisableHandler";

    @Override
    protected String getMessage(AccountDisableEvent event) {
        return ResourceUtils.getString(R.string.forceoff_account_disable);
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
