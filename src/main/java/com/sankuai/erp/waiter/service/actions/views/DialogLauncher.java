/*
 * Shows a button dialog from any thread by packing the caller's texts, flags and listeners into a
 * task and posting it to a handler bound to the main looper. showDialog fills a DialogTask and
 * schedules it, and the task's run later builds an ActionDialogFragment through its chained
 * setters and shows it with the given FragmentManager and tag. The static mainHandler is created
 * when the class loads and is shared by every task. When the dialog is dismissed, the task drops
 * its manager and listener references. Any exception while building or showing the dialog is
 * logged rather than thrown.
 */
package com.sankuai.erp.waiter.service.actions.views;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

public class DialogLauncher {

    /**
     * Patch redirect checked at the start of every method here; when PatchProxy reports support
     * for a method, the call is dispatched through it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Handler on the main looper, shared by all tasks; schedule posts to it, so it has to exist
     * before showDialog is called.
     */
    private static Handler mainHandler;

    static {

        // Unless a patch takes over class initialisation, the handler is created here, before any
        // static method of the class can run.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "0222967fae9183f7c989c461126e020a", 4611686018427387904L, new Class[0], Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "0222967fae9183f7c989c461126e020a", new Class[0], Void.TYPE);

        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }

    }

    public DialogLauncher() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9d16ca9982e07c1e3777a28622aaf598", 4611686018427387904L, new Class[0], Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9d16ca9982e07c1e3777a28622aaf598", new Class[0], Void.TYPE);

            return;

        }

    }

    /**
     * Exposes the shared main-looper handler so callers can post their own work to the UI thread.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Returns at once, and the dialog appears later on the main thread, because the task is always
     * posted rather than run inline, even from the main thread. Null listeners are passed through
     * as they are; a null positive listener is additionally reported to the fragment as missing.
     */
    public static void showDialog(final FragmentManager mgr, final String tag,
            final String title, final String content,
            final String button1Text, final String button2Text,
            final String button3Text,
            final boolean cancelable,
            final DialogInterface.OnClickListener positiveListener,
            final DialogInterface.OnClickListener negativeListener,
            final DialogInterface.OnClickListener neutralListener) {

        // The boolean cancelable travels as a Byte, 1 for true and 0 for false, in the argument
        // array handed to the patch.
        if (PatchProxy.isSupport(new Object[]{mgr, tag, title, content, button1Text, button2Text, button3Text, new Byte(cancelable ? (byte) 1 : (byte) 0), positiveListener, negativeListener, neutralListener}, null, patchRedirect, true, "c19efa73c7ed636816e59d64b6af7585", 4611686018427387904L, new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{mgr, tag, title, content, button1Text, button2Text, button3Text, new Byte(cancelable ? (byte) 1 : (byte) 0), positiveListener, negativeListener, neutralListener}, null, patchRedirect, true, "c19efa73c7ed636816e59d64b6af7585", new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);

            return;

        }

        final DialogTask task = new DialogTask(mgr, tag);

        task.title = title;
        task.content = content;
        task.button1Text = button1Text;
        task.button2Text = button2Text;
        task.cancelable = cancelable;
        task.positiveListener = positiveListener;
        task.negativeListener = negativeListener;
        task.neutralListener = neutralListener;
        task.button3Text = button3Text;

        // Posting defers all fragment work to the main looper, so nothing is shown before this
        // method returns.
        task.schedule();

    }

    /**
     * Carries one dialog's settings from the calling thread to the main thread; showDialog writes
     * the fields before schedule, and run reads them.
     */
    private static final class DialogTask implements Runnable {

        public static ChangeQuickRedirect patchRedirect;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener neutralListener;
        private FragmentManager mgr;
        private String tag;
        private String title;
        private String content;
        private String button1Text;
        private String button2Text;
        private String button3Text;
        private boolean cancelable;

        /**
         * Only the manager and tag are set here; showDialog assigns the remaining fields after
         * construction and before schedule.
         */
        public DialogTask(final FragmentManager mgr, final String tag) {

            if (PatchProxy.isSupport(new Object[]{mgr, tag}, this, patchRedirect, false, "8ab9e855b065bc2e9e02db60157ba765", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {

                PatchProxy.accessDispatch(new Object[]{mgr, tag}, this, patchRedirect, false, "8ab9e855b065bc2e9e02db60157ba765", new Class[]{FragmentManager.class, String.class}, Void.TYPE);

                return;

            }

            this.mgr = mgr;
            this.tag = tag;

        }

        public void schedule() {

            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9e0c188f495eb544a051eceb9331abcd", 4611686018427387904L, new Class[0], Void.TYPE)) {

                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9e0c188f495eb544a051eceb9331abcd", new Class[0], Void.TYPE);

                return;

            }

            // Handler.post queues run at the back of the main message queue; the boolean it
            // returns is ignored.
            mainHandler.post(this);

        }

        @Override
        public void run() {

            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "677a275be3837a43a774b61fd455545b", 4611686018427387904L, new Class[0], Void.TYPE)) {

                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "677a275be3837a43a774b61fd455545b", new Class[0], Void.TYPE);

                return;

            }

            try {
                ActionDialogFragment dialog = new ActionDialogFragment();

                // positiveListener == null is passed separately so the fragment can tell that the
                // positive listener is missing; the other listeners are passed as given, null
                // included.
                dialog.withTitle(title).withContent(content).withButton1Text(button1Text).withButton2Text(button2Text)
                        .withCancelable(cancelable).withPositiveListenerMissing(positiveListener == null).withButton3Text(button3Text)
                        .withNeutralListener(neutralListener)
                        .withNegativeListener(negativeListener)
                        .withPositiveListener(positiveListener);

                // The fragment is shown under the caller's tag, and the dismiss listener is
                // attached right after.
                dialog.show(mgr, tag);

                dialog.setDismissListener(new DialogInterface.OnDismissListener() {

                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onDismiss(final DialogInterface dialog) {

                        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "b877b04ed6ebe4c122c4e28e7d21a300", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {

                            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "b877b04ed6ebe4c122c4e28e7d21a300", new Class[]{DialogInterface.class}, Void.TYPE);

                            return;

                        }

                        // Release references once the dialog is gone.
                        mgr = null;
                        neutralListener = null;
                        negativeListener = null;
                        positiveListener = null;
                    }
                });
            } catch (Exception e) {
                // Any exception from building or showing the fragment is logged and swallowed, so
                // it does not propagate out of the posted runnable on the main thread.
                LoganLogger.logError(e);
            }

        }

    }

}
