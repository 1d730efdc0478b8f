/*
 * 帐号在其他设备登录（被挤下线）：事件不带消息，弹窗提示一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.utils.ResourceUtils;

public class AccountKickHandler extends BaseEventHandler<AccountIsKickEvent> {
    /**
     * Also the key for the base class's confirm listener and dialog builder, so it keeps this
     * handler's listener apart from the others.
     */
    private static final String logTag = "AccountKickHandler";

    @Override
    protected String getMessage(AccountIsKickEvent event) {
        return ResourceUtils.getString(R.string.forceoff_account_kick);
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
