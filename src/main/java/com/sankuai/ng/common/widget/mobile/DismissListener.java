/*
 * 对话框关闭的回调。
 */
package com.sankuai.ng.common.widget.mobile;

public interface DismissListener {
    /**
     * Takes no arguments, so implementers must capture any dialog state they need themselves.
     */
    void onDismiss();
}
