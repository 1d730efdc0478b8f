/*
 * Stateless Runnable that posts a CancelAction through PermissionDeniedHandler when run; one
 * shared instance serves every call.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

public final class PermissionDeniedAction implements Runnable {

    @Override
    public void run() {

        PermissionDeniedHandler.postPermissionDenied();
    }

    public static final Runnable instance = new PermissionDeniedAction();
}
