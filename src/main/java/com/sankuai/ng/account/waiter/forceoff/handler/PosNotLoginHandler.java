/*
 * 服务员设备未登录：事件不带消息，弹窗提示一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.PosNotLoginEvent;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * Gives BaseEventHandler the text and log tag for a PosNotLoginEvent. Unlike the sibling handlers,
 * getMessage reads nothing from the event and returns the forceoff_pos_not_login string resource
 * every time.
 */
public class PosNotLoginHandler extends BaseEventHandler<PosNotLoginEvent> {
    private static final String logTag = "PosNotLoginHandler";

    @Override
    protected String getMessage(PosNotLoginEvent event) {
        return ResourceUtils.getString(R.string.forceoff_pos_not_login);
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
