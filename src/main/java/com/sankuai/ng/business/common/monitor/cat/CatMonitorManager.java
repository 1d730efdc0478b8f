/*
 * 持有 Cat 上报通道：CatInit 启动时 init 设入，未设时 getSender 返回丢弃一切的通道。
 */
package com.sankuai.ng.business.common.monitor.cat;

import java.util.List;

public final class CatMonitorManager {

    private static final CatMonitorManager INSTANCE = new CatMonitorManager();

    /**
     * Accepts both calls and does nothing, so callers can report before init without a null check.
     */
    private static final CatSender NO_OP = new CatSender() {
        @Override
        public void reportInfo(CatMessage catMessage) {
        }

        @Override
        public void reportDns(String domain, List<String> cnames) {
        }
    };

    /**
     * volatile so a sender set by init on one thread is visible to reporting threads.
     */
    private volatile CatSender sender;

    private CatMonitorManager() {
    }

    public static CatMonitorManager getInstance() {
        return INSTANCE;
    }

    public void init(CatSender catSender) {
        this.sender = catSender;
    }

    public CatSender getSender() {
        // Reads the field once, so the null test and the return use the same value; init(null)
        // falls back to the no-op sender.
        CatSender current = sender;
        return current == null ? NO_OP : current;
    }
}
