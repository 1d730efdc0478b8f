/*
 * Handles the short-account switch-off event by supplying the message text the base handler uses:
 * the event's own show message, or a fixed default text when that message is empty.
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.ng.common.network.event.ShortCountSwitchOffEvent;
import com.sankuai.ng.commonutils.StringUtils2;

public class ShortCountSwitchOffEventHandler extends BaseEventHandler <ShortCountSwitchOffEvent> {
    @Override
    protected String getMessage(ShortCountSwitchOffEvent event) {
        return StringUtils2.isEmpty(event.getShowMessage()) ? "短帐号功能已关闭，如需使用请前往管家开启" : event.getShowMessage();
    }

    @Override
    protected String getLogTag() {
        return "ShortCountSwitchOffEventHandler";
    }
}
