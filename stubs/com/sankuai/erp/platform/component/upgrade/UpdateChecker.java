/*
 * 替身（stand-in for the maker's upgrade platform's version check）：这里没有升级服务，检查不发请求，
 * 直接按“没有新版本”结束，告诉监听检查已完成，不弹下载框。
 */
package com.sankuai.erp.platform.component.upgrade;

import android.support.v4.app.FragmentManager;

public final class UpdateChecker {

    private UpdateChecker() {
    }

    public static void checkUpdate(boolean isForced, FragmentManager fm, CheckListener listener, UpdateDialog.DialogListener notify) {
        if (listener != null) {
            listener.onCheckFinished();
        }
    }

    public interface CheckListener {

        void onCheckFinished();

        void onCheckFailed();

        void onCheckCancelled();
    }
}
