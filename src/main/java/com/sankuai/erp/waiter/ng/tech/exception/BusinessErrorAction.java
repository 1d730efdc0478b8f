/*
 * Stateless Runnable that posts a ClearAction through BusinessErrorHandler when run; one shared
 * instance is reused.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

public final class BusinessErrorAction implements Runnable {

    @Override
    public void run() {

        BusinessErrorHandler.postBusinessError();
    }

    public static final Runnable instance = new BusinessErrorAction();
}
