/*
 * Stateless Runnable that posts a TextAction through BusinessNoticeHandler when run; one shared
 * instance serves every call.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

public final class BusinessNoticeAction implements Runnable {

    @Override
    public void run() {

        BusinessNoticeHandler.postBusinessNotice();
    }

    public static final Runnable instance = new BusinessNoticeAction();
}
