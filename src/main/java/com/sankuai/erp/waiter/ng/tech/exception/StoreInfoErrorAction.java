/*
 * Stateless Runnable that posts the store-information notice through StoreInfoErrorHandler when
 * run; one shared instance serves every call.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

public final class StoreInfoErrorAction implements Runnable {

    @Override
    public void run() {

        StoreInfoErrorHandler.postStoreInfoError();
    }

    public static final Runnable instance = new StoreInfoErrorAction();
}
