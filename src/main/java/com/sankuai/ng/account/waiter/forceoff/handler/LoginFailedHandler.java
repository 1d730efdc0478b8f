/*
 * 登录失效（token 失效、超时被离线、点位缩减）：弹窗提示事件自带的消息，没有时用一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.LoginFailedEvent;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;

public class LoginFailedHandler extends BaseEventHandler<LoginFailedEvent> {
    /**
     * Also the key under which the base class registers and removes this handler's confirm
     * listener.
     */
    private static final String logTag = "LoginFailedHandler";

    @Override
    protected String getMessage(LoginFailedEvent event) {
        return StringUtils2.isEmpty(event.getMsg()) ? ResourceUtils.getString(R.string.forceoff_login_failed) : event.getMsg();
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
