/*
 * Runnable that shows a loading dialog with the message fixed at construction each time it runs.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

class LogRunnable implements Runnable{
    private final String message;

    public LogRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        LoadingBridge.showLoadingDialog(message);
    }
}
