/*
 * Reporter that discards every record; CatManager falls back to it.
 */
package com.sankuai.ng.business.common.monitor.cat;

public final class NoopCatReporter implements CatReporter {
    @Override
    public void report(CatInfo catInfo) {
    }
}
