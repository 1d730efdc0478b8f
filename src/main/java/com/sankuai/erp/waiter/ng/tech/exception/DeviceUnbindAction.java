/*
 * Runnable holding one ApiException that, when run, posts a device-unbind event with that
 * exception's message, so a new instance is made for each error.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import com.sankuai.ng.common.network.exception.ApiException;

public final class DeviceUnbindAction implements Runnable {

    @Override
    public void run() {

        DeviceUnbindHandler.postDeviceUnbind(exception);
    }

    public DeviceUnbindAction(ApiException exception) {

        this.exception = exception;
    }

    private final ApiException exception;
}
