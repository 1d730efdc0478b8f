/*
 * Prompts that the connection presenter can ask for. The two Single-returning methods emit the
 * user's answer: the entered auth code, or the retry choice. The other methods only display
 * something.
 */
package com.sankuai.ng.account.waiter.connect;

import com.sankuai.ng.account.waiter.to.ShortAccountAuthResultTO;

import io.reactivex.Single;

public interface DialogView {
    /**
     * 展示登录口令校验框
     */
    Single<String> showAuthDialog(ShortAccountAuthResultTO response);

    /**
     * 消失口令校验框
     */
    void dismissAuthDialog();

    /**
     * 弹出重试对话框
     */
    Single<Boolean> showRetryDialog(String title, String message);

    /**
     * 快账版本不匹配时，进行提示
     */
    void showshortAccountVersionNotMatchDialog(String content);

    /**
     * 快账登录控制异常
     */
    void showLoginControlErrorDialog(String title, String message);

    /**
     * 展示 toast
     */
    void showToast(final String message);

    /**
     * Two-argument error dialog with a title and a message, without a confirmation callback.
     */
    void showErrorDialog(String title, String message);
}
