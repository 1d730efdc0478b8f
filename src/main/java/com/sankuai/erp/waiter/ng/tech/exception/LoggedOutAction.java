/*
 * Stateless Runnable that posts the logged-out notice through LoggedOutHandler when run; one
 * shared instance is reused.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

public final class LoggedOutAction implements Runnable {

    @Override
    public void run() {

        LoggedOutHandler.postLoggedOut();
    }

    public static final Runnable instance = new LoggedOutAction();
}
