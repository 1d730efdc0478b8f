/*
 * Runnable that holds one payload and passes it to VersionWarningMsgHandler.postWarning when the
 * delayed run fires.
 */
package com.sankuai.erp.waiter.init.update;

public class ParseWarningTask implements Runnable {
    public final String json;

    public ParseWarningTask(String json) {
        this.json = json;
    }

    @Override
    public void run() {
        VersionWarningMsgHandler.postWarning(json);
    }
}
