/*
 * 点位余额不足：弹窗提示事件自带的消息，没有时用一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.PointControlNotEnoughEvent;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * Feeds the message and log tag for a PointControlNotEnoughEvent to BaseEventHandler. A non-empty
 * event msg is returned as is. A null or empty one is replaced by the forceoff_point_not_enough
 * string resource. getLogTag returns a constant tag.
 */
public class PointControlNotEnoughHandler extends BaseEventHandler<PointControlNotEnoughEvent> {
    private static final String logTag = "PointControlNotEnoughHandler";

    @Override
    protected String getMessage(PointControlNotEnoughEvent event) {
        return StringUtils2.isEmpty(event.getMsg()) ? ResourceUtils.getString(R.string.forceoff_point_not_enough) : event.getMsg();
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
