/*
 * Carries the message to the main thread, where run hands it to LoadingDialogHelper.showDialog.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

class ShowLoadingRunnable implements Runnable {

    private final String message;

    public ShowLoadingRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        LoadingDialogHelper.showDialog(message);
    }
}
