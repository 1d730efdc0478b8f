/*
 * Stateless Runnable that posts a ResetAction through BusinessWarningHandler when run; one shared
 * instance serves every call.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

public final class BusinessWarningAction implements Runnable {

    @Override
    public void run() {

        BusinessWarningHandler.postBusinessWarning();
    }

    public static final Runnable instance = new BusinessWarningAction();
}
