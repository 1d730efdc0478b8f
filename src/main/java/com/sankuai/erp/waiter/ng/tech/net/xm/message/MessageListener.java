/*
 * Callback that receives each incoming message as an untyped Object.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.message;

public interface MessageListener {

    void onMessage(Object message);
}
