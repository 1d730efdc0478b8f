/*
 * Holds no state, so the helper posts one shared INSTANCE to close all loading dialogs.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

class DismissAllRunnable implements Runnable {

    public static final DismissAllRunnable INSTANCE = new DismissAllRunnable();

    public DismissAllRunnable() {
    }

    @Override
    public void run() {
        LoadingDialogHelper.dismissAll();
    }

}
