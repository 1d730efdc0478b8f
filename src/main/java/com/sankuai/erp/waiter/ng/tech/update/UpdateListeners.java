/*
 * Bridges the platform upgrade component to the app's RxBus. UpdateManager.checkUpdate hands both
 * listener classes to UpdateChecker.checkUpdate, and each listener turns a callback into an
 * UpdateEvents event on the default bus. The checker listener posts a ForceUpdateEvent whichever
 * way the check ends. The dialog listener posts a RecommendUpdateEvent only after a successful
 * finish. Neither listener holds state, and a fresh pair is created for each check.
 */
package com.sankuai.erp.waiter.ng.tech.update;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.upgrade.UpdateChecker;
import com.sankuai.erp.platform.component.upgrade.UpdateDialog;
import com.sankuai.ng.rxbus.RxBus;

public class UpdateListeners {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Posts the same ForceUpdateEvent on finish, failure and cancellation, so subscribers learn
     * only that the check has ended, not how it ended.
     */
    public static class CheckerListener implements UpdateChecker.CheckListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CheckerListener() {
            // The constructor does nothing beyond offering PatchProxy a redirect.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7110192acb2573dfd4108c129d038e5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7110192acb2573dfd4108c129d038e5f", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void onCheckFinished() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba33b75af9eeb1cee7e2d13b2293acd6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba33b75af9eeb1cee7e2d13b2293acd6", new Class[0], Void.TYPE);
            } else {
                RxBus.getDefault().post(new UpdateEvents.ForceUpdateEvent());
            }
        }

        @Override
        public void onCheckFailed() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcb3d29286f84923da11961ee27f2378", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcb3d29286f84923da11961ee27f2378", new Class[0], Void.TYPE);
            } else {
                RxBus.getDefault().post(new UpdateEvents.ForceUpdateEvent());
            }
        }

        @Override
        public void onCheckCancelled() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87ee4158c44075ee2977a0a2388a8f1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87ee4158c44075ee2977a0a2388a8f1a", new Class[0], Void.TYPE);
            } else {
                RxBus.getDefault().post(new UpdateEvents.ForceUpdateEvent());
            }
        }
    }

    /**
     * Only onFinish posts an event; cancellation and moving to the background post nothing.
     */
    public static class DialogListener implements UpdateDialog.DialogListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DialogListener() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "721ca7a10e8a8e1b7bd2a823dc4862af", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "721ca7a10e8a8e1b7bd2a823dc4862af", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void onFinish(boolean isSuccess) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can pass through
            // PatchProxy; when a redirect runs, the method returns before posting anything.
            if (PatchProxy.isSupport(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aea75a72cf4cd18b40036abd0bf6c33d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aea75a72cf4cd18b40036abd0bf6c33d", new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            // A failed finish posts nothing, so RecommendUpdateEvent subscribers hear only of
            // successful outcomes.
            if (isSuccess) {
                RxBus.getDefault().post(new UpdateEvents.RecommendUpdateEvent());
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onBackground() {
        }
    }
}
