/*
 * Shows and dismisses global loading dialogs from any thread by posting work to the main looper:
 * ShowLoadingRunnable calls showDialog, and DismissAllRunnable calls dismissAll. Each shown dialog
 * is recorded in a shared list of weak references, so dismissLoading can close every one that is
 * still alive.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.base.BaseLoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 提供{@link BaseLoadingDialog}管理操作的Helper类实现
 */
public final class LoadingDialogHelper {

    /**
     * Weak references keep the list from holding dialogs in memory; each showLoading call adds a
     * new entry, so repeated calls stack dialogs.
     */
    private static List<WeakReference<DialogInterface>> dialogs = new ArrayList<>();

    private LoadingDialogHelper() {
        // 私有修饰，禁止外部实例化
    }

    /**
     * 显示loading，message默认为"加载中"
     * 详见 {@link #showLoadingMessage(String)}
     */
    public static void showLoading() {
        showLoadingMessage(null);
    }

    /**
     * 显示loading，message可为空
     *
     * @param message loading弹窗文本内容
     */
    public static void showLoadingMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new ShowLoadingRunnable(message));
    }

    static void showDialog(String message) {
        final BaseLoadingDialog dialog = new BaseLoadingDialog(AppContext.getContext());
        dialog.setCancelable(false);
        // A null or empty message falls back to a default text.
        dialog.setMessage(TextUtils.isEmpty(message) ? "加载中" : message);
        dialog.show();
        dialogs.add(new WeakReference<DialogInterface>(dialog));
    }

    /**
     * 关闭所有loading
     */
    public static void dismissLoading() {
        new Handler(Looper.getMainLooper()).post(DismissAllRunnable.INSTANCE);
    }

    static void dismissAll() {
        Iterator<WeakReference<DialogInterface>> it = dialogs.iterator();
        while (it.hasNext()) {
            WeakReference<DialogInterface> element = it.next();
            if (element != null) {
                DialogInterface dialog = element.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            // Every entry is removed, including cleared references, so the list is empty after
            // each dismiss pass.
            it.remove();
        }
    }

}
