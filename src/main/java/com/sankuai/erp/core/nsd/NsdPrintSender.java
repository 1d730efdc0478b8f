/*
 * Callback with two separate entry points: one for a plain text message and one for a
 * NsdPrintInfo.
 */
package com.sankuai.erp.core.nsd;

public interface NsdPrintSender {

    void sendMessage(String msg);

    void sendInfo(NsdPrintInfo printInfo);
}
