/*
 * Shows and dismisses loading dialogs on the top screen, and remembers each one it shows so that a
 * single call can close them all. The post methods hand a LoadingDialogTask or DismissDialogsTask
 * to AppUtils.postToMainThread. Those tasks call back into showLoadingDialog or dismissAll, so the
 * dialog work and the changes to the shared dialogRefs list happen inside posted tasks. Each
 * method first asks PatchProxy whether to forward the call, and when it does, the normal body is
 * skipped.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.waiter.ng.widget.dialog.LoadingDialog2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadingDialogManager {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Weak references let a dialog that nothing else holds be garbage-collected while it is still
     * listed. The list is a plain ArrayList with no locking.
     */
    private static List<WeakReference<DialogInterface>> dialogRefs;


    public LoadingDialogManager() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0fc4696aac2a65fe3ccd79726c63c78f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0fc4696aac2a65fe3ccd79726c63c78f", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "e0e8a6e584e21e722d5956feacf84e54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "e0e8a6e584e21e722d5956feacf84e54", new Class[0], Void.TYPE);
        } else {
            dialogRefs = new ArrayList();
        }
    }

    public static void showLoading() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "54854ee2313f0340ebf7908e72d32420", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "54854ee2313f0340ebf7908e72d32420", new Class[0], Void.TYPE);
        } else {
            // Passing null makes showLoadingDialog use its default message, because
            // TextUtils.isEmpty treats null as empty.
            postShowLoading(null);
        }
    }

    public static void postShowLoading(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, quickRedirect, true, "5105df9ed4c9e88de8cab7b6d8404f75", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, quickRedirect, true, "5105df9ed4c9e88de8cab7b6d8404f75", new Class[]{String.class}, Void.TYPE);
        } else {
            AppUtils.postToMainThread(new LoadingDialogTask(message));
        }
    }

    public static final void showLoadingDialog(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, quickRedirect, true, "1a2428588591b7215487e7871b7429f9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, quickRedirect, true, "1a2428588591b7215487e7871b7429f9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The dialog is built on whatever AppUtils.getTopContext returns when the posted task
        // runs, not when postShowLoading was called.
        LoadingDialog2 dialog = new LoadingDialog2(AppUtils.getTopContext());
        dialog.setMessage(TextUtils.isEmpty(message) ? "加载中" : message);
        DialogUtils2.showDialog(dialog);
        // The dialog is added only after showDialog returns, so if showing throws, the dialog is
        // never tracked.
        dialogRefs.add(new WeakReference<>(dialog));
    }

    public static void postDismissDialogs() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "dd8473480b25a874b039956865eefd13", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "dd8473480b25a874b039956865eefd13", new Class[0], Void.TYPE);
        } else {
            AppUtils.postToMainThread(DismissDialogsTask.instance);
        }
    }

    public static final void dismissAll() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "733136ea4a62e0c7393c7a8d241af26c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "733136ea4a62e0c7393c7a8d241af26c", new Class[0], Void.TYPE);
            return;
        }
        // Every entry is removed whether or not it could be dismissed, so the list is empty
        // afterwards. For example, with two entries where one dialog was already collected, the
        // live dialog is dismissed and both entries are dropped.
        Iterator<WeakReference<DialogInterface>> it = dialogRefs.iterator();
        while (it.hasNext()) {
            WeakReference<DialogInterface> next = it.next();
            if (next != null) {
                DialogInterface dialogInterface = next.get();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
            it.remove();
        }
    }
}
