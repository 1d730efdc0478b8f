/*
 * 设备的登录状态被挤占：弹窗提示事件自带的消息，没有时用一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.POSKickedOffEvent;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * Gives BaseEventHandler the text and log tag for a POSKickedOffEvent. getMessage prefers the
 * event's own msg. When StringUtils2 reports it empty, getMessage falls back to the
 * forceoff_pos_kicked_off string resource.
 */
public class PosKickedOffHandler extends BaseEventHandler<POSKickedOffEvent> {
    private static final String logTag = "PosKickedOffHandler";

    @Override
    protected String getMessage(POSKickedOffEvent event) {
        return StringUtils2.isEmpty(event.getMsg()) ? ResourceUtils.getString(R.string.forceoff_pos_kicked_off) : event.getMsg();
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
