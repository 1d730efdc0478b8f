/*
 * 弹窗按钮的回调
 */
package com.sankuai.ng.mobile.table.callback;

public interface ConfirmCallback {

    /**
     * Takes no arguments, so it only signals that the button was pressed.
     */
    void onCall();
}
