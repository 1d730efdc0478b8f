/*
 * Adapts the network layer's LogProxy interface to Logger2, forwarding each level's tag and
 * message unchanged to the matching Logger2 method; KmpInitializer installs it on NgNetInit.
 */
package com.sankuai.erp.waiter.init.kmp.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.kmp.common.net.proxy.LogProxy;

public class KmpLogBridge implements LogProxy {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void debug(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Logger2.warn(tag, msg);
    }
}
