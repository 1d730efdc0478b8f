/*
 * Callback reporting whether an authentication attempt succeeded or failed with an error.
 */
package com.sankuai.erp.waiter.ng.entry.login.base;

public interface AuthResultListener {

    void onSuccess();

    void onFailure(Throwable throwable);
}
