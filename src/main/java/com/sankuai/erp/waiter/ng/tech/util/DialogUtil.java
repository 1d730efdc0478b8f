/*
 * Shows WaiterDialogFragment dialogs from any thread. Callers fill a DialogShower with title,
 * message, button texts, listeners, colors and a fragment tag, then post it to a Handler bound to
 * the main looper, and its run method builds and shows the fragment there. showMessage,
 * showTitledMessage and showNoWifiDialog go through showDialogWithTag into showFullDialog, while
 * showDialog and the fluent Builder fill a shower themselves. The shower's fields are read only
 * when run executes, so whatever is set before the main thread reaches it is what appears. Methods
 * that start with a PatchProxy.isSupport guard hand the call to PatchProxy.accessDispatch and skip
 * their body when that guard reports true.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.widget.WaiterDialogFragment;

/**
 * Holds only static entry points and shared state; the public constructor sets nothing.
 */
public class DialogUtil {
    /**
     * Passed to every PatchProxy guard in this class as the place a replacement implementation is
     * looked up.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "WaiterDialogUtil";
    /**
     * Bound to the main looper in the static initializer, so Runnables posted from any thread run
     * on the UI thread, where fragment transactions and dialog views are handled.
     */
    private static Handler mainHandler;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "72ec0a4a2659f1ad43bbe35e13060708", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "72ec0a4a2659f1ad43bbe35e13060708", new Class[0], Void.TYPE);
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public DialogUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84dea52a07a72373ec8988e1a34b0b96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84dea52a07a72373ec8988e1a34b0b96", new Class[0], Void.TYPE);
        }
    }

    /**
     * DialogShower.postToMainHandler reaches the shared main-thread handler through this accessor.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Shows an untagged dialog whose ok listener becomes the positive listener. A null listener
     * makes run request a single button, and a non-null one makes it call setSingleButton(false)
     * with no negative text set.
     */
    public static void showMessage(FragmentManager fragmentManager, String title, String message, String okText, DialogInterface.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, title, message, okText, onClickListener}, null, changeQuickRedirect, true, "15ab7aba48674d88710af0708f394c9d", 4611686018427387904L, new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, title, message, okText, onClickListener}, null, changeQuickRedirect, true, "15ab7aba48674d88710af0708f394c9d", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE);
        } else {
            showDialogWithTag(fragmentManager, title, message, okText, onClickListener, null);
        }
    }

    /**
     * Fills a fresh shower with every option and posts it. Cancelable is never set on this path,
     * so it stays false from the field default. Two buttons are requested only when
     * okClickListener is non-null; with a null ok listener run asks for a single button even if
     * cancelText is given.
     */
    public static void showFullDialog(FragmentManager fragmentManager, String title, String message, String okText, String cancelText, DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, title, message, okText, cancelText, okClickListener, cancelClickListener, tag}, null, changeQuickRedirect, true, "f6268153d945db76e0b4407ff0b4cd7e", 4611686018427387904L, new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, title, message, okText, cancelText, okClickListener, cancelClickListener, tag}, null, changeQuickRedirect, true, "f6268153d945db76e0b4407ff0b4cd7e", new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE);
            return;
        }
        DialogShower dialogShower = new DialogShower(fragmentManager, tag);
        DialogShower.setTitle(dialogShower, title);
        DialogShower.setMessage(dialogShower, message);
        DialogShower.setPositiveText(dialogShower, okText);
        dialogShower.positiveListener = okClickListener;
        DialogShower.setTag(dialogShower, tag);
        DialogShower.setNegativeText(dialogShower, cancelText);
        dialogShower.negativeListener = cancelClickListener;
        // Nothing is shown synchronously. The dialog appears only once the main thread runs the
        // shower, even when this is called on the main thread.
        dialogShower.postToMainHandler();
    }

    /**
     * Passes a null cancel text and a null cancel listener, so only the ok side of the dialog is
     * configured.
     */
    private static void showDialogWithTag(FragmentManager fragmentManager, String title, String message, String okText, DialogInterface.OnClickListener okClickListener, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, title, message, okText, okClickListener, tag}, null, changeQuickRedirect, true, "8e072b30b11e43bc2d122080ab5f3c47", 4611686018427387904L, new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, title, message, okText, okClickListener, tag}, null, changeQuickRedirect, true, "8e072b30b11e43bc2d122080ab5f3c47", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE);
        } else {
            showFullDialog(fragmentManager, title, message, okText, null, okClickListener, null, tag);
        }
    }

    /**
     * Shows a non-cancelable single-button dialog, unless a fragment with the same tag is already
     * attached.
     */
    public static void showDialog(FragmentManager fragmentManager, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, title, message, positiveText, positiveListener, tag}, null, changeQuickRedirect, true, "540bca7343b74be8ed04a8f2e80b316b", 4611686018427387904L, new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, title, message, positiveText, positiveListener, tag}, null, changeQuickRedirect, true, "540bca7343b74be8ed04a8f2e80b316b", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE);
            return;
        }
        // A null tag skips the duplicate check, so repeated calls with a null tag each post a new
        // dialog.
        if (tag != null) {
            Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
            // Only a found fragment that is not detached stops the call. Example: with tag "pay"
            // and an attached fragment tagged "pay", the method returns; with no such fragment, or
            // a detached one, a new dialog is posted.
            if (!(fragmentByTag == null || fragmentByTag.isDetached())) {
                return;
            }
        }
        // The shower starts with a null tag here; setTag below stores the caller's tag before
        // posting.
        DialogShower dialogShower = new DialogShower(fragmentManager, null);
        DialogShower.setTitle(dialogShower, title);
        DialogShower.setMessage(dialogShower, message);
        // The caller's positive text and listener go into the negative slot, and positiveListener
        // stays null. run therefore requests a single button labelled positiveText and passes the
        // given listener as the negative listener.
        DialogShower.setNegativeText(dialogShower, positiveText);
        dialogShower.negativeListener = positiveListener;
        // Handed to the fragment's setCancelable in run, unlike showFullDialog, which leaves the
        // default.
        DialogShower.setCancelable(dialogShower, false);
        DialogShower.setTag(dialogShower, tag);
        dialogShower.postToMainHandler();
    }

    /**
     * Message-only dialog: the title, button text and listener are all null, so run requests a
     * single button.
     */
    public static void showMessage(FragmentManager fragmentManager, String message) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, message}, null, changeQuickRedirect, true, "9586e9c7200072800e269810b57db741", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, message}, null, changeQuickRedirect, true, "9586e9c7200072800e269810b57db741", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
        } else {
            showMessage(fragmentManager, null, message, null, null);
        }
    }

    /**
     * Passes a null title, so only the message and one button labelled positiveText are
     * configured. No listener is set, which keeps run in single-button mode.
     */
    public static void showTitledMessage(FragmentManager fragmentManager, String message, String positiveText) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, message, positiveText}, null, changeQuickRedirect, true, "70e8ae59105c00c7cdca0f5bc5f7ecac", 4611686018427387904L, new Class[]{FragmentManager.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, message, positiveText}, null, changeQuickRedirect, true, "70e8ae59105c00c7cdca0f5bc5f7ecac", new Class[]{FragmentManager.class, String.class, String.class}, Void.TYPE);
        } else {
            showMessage(fragmentManager, null, message, positiveText, null);
        }
    }

    /**
     * Does nothing when context is null, because the title and the retry label both come from its
     * string resources. The retry listener becomes the positive listener, so a null listener gives
     * a single-button dialog.
     */
    public static void showNoWifiDialog(Context context, FragmentManager fragmentManager, DialogInterface.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, listener}, null, changeQuickRedirect, true, "64553b77336cae50f44f91bee55d27d3", 4611686018427387904L, new Class[]{Context.class, FragmentManager.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, listener}, null, changeQuickRedirect, true, "64553b77336cae50f44f91bee55d27d3", new Class[]{Context.class, FragmentManager.class, DialogInterface.OnClickListener.class}, Void.TYPE);
        } else if (context != null) {
            showMessage(fragmentManager, context.getString(R.string.nw_common_title), "您未连接WiFi，请连接后重试", context.getString(R.string.nw_dialog_retry), listener);
        }
    }

    /**
     * Each call returns a new Builder with its own shower, so builders never share settings.
     */
    public static Builder builder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "53e0b8814c273b08f883ff9f8703aed4", 4611686018427387904L, new Class[0], Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "53e0b8814c273b08f883ff9f8703aed4", new Class[0], Builder.class);
        }
        return new Builder();
    }

    /**
     * Collects the dialog options and shows a WaiterDialogFragment on the main thread.
     */
    private static final class DialogShower implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Starts false in both constructors; only Builder.setCancelable can make it true.
         */
        private boolean cancelable;
        /**
         * 0 means unset: run applies a message color only when it is non-zero, so the color int 0
         * cannot be applied.
         */
        @ColorInt
        private int messageColor;
        /**
         * Public so the outer class and Builder assign it directly. The dismiss listener clears it
         * after the first handled dismissal.
         */
        public DialogInterface.OnClickListener negativeListener;
        private String negativeText;
        /**
         * Whether this is null decides single-button or two-button mode in run.
         */
        public DialogInterface.OnClickListener positiveListener;
        private String positiveText;
        /**
         * Fragment tag passed to show. It may be null, in which case the fragment is added
         * untagged.
         */
        private String tag;
        private String title;
        /**
         * Like messageColor, 0 means unset and run skips it.
         */
        @ColorInt
        private int titleColor;

        /**
         * These static accessors assign a field on the given shower and return the assigned value,
         * giving the outer class and Builder access to its private fields.
         */
        public static int setTitleColor(DialogShower dialogShower, int titleColor) {
            dialogShower.titleColor = titleColor;
            return titleColor;
        }

        /**
         * Builder.show uses this to reject a shower that has no manager before anything is posted.
         */
        public static FragmentManager getFragmentManager(DialogShower dialogShower) {
            return dialogShower.fragmentManager;
        }

        public static FragmentManager setFragmentManager(DialogShower dialogShower, FragmentManager fragmentManager) {
            dialogShower.fragmentManager = fragmentManager;
            return fragmentManager;
        }

        public static String setTitle(DialogShower dialogShower, String title) {
            dialogShower.title = title;
            return title;
        }

        public static boolean setCancelable(DialogShower dialogShower, boolean cancelable) {
            dialogShower.cancelable = cancelable;
            return cancelable;
        }

        public static int setMessageColor(DialogShower dialogShower, int messageColor) {
            dialogShower.messageColor = messageColor;
            return messageColor;
        }

        public static String setMessage(DialogShower dialogShower, String message) {
            dialogShower.message = message;
            return message;
        }

        public static String setPositiveText(DialogShower dialogShower, String positiveText) {
            dialogShower.positiveText = positiveText;
            return positiveText;
        }

        public static String setTag(DialogShower dialogShower, String tag) {
            dialogShower.tag = tag;
            return tag;
        }

        public static String setNegativeText(DialogShower dialogShower, String negativeText) {
            dialogShower.negativeText = negativeText;
            return negativeText;
        }

        /**
         * Used by Builder. The manager and tag start null, colors are 0 (unset) and cancelable is
         * false, so a manager must be set before Builder.show accepts the shower.
         */
        public DialogShower() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2c75e061d8e3c6ed8cbda0b3bb90792", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2c75e061d8e3c6ed8cbda0b3bb90792", new Class[0], Void.TYPE);
                return;
            }
            this.titleColor = 0;
            this.messageColor = 0;
        }

        /**
         * Used by the static helpers, which pass the manager and tag when the shower is created.
         */
        public DialogShower(FragmentManager manager, String tag) {
            if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, "6e04e41a4555b9fd7cb5b3b163d7c5af", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, "6e04e41a4555b9fd7cb5b3b163d7c5af", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
                return;
            }
            this.titleColor = 0;
            this.messageColor = 0;
            this.fragmentManager = manager;
            this.tag = tag;
        }

        /**
         * Besides feeding show, this acts as a once-only flag in the dismiss listener, which sets
         * it to null after the first handled dismissal.
         */
        private FragmentManager fragmentManager;
        private String message;

        /**
         * Posts this shower itself, so fields changed after posting and before run executes are
         * the ones shown. Posting the same shower twice runs it twice.
         */
        public void postToMainHandler() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e13b3125d568223fab5b7ab0db31b063", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e13b3125d568223fab5b7ab0db31b063", new Class[0], Void.TYPE);
            } else {
                DialogUtil.getMainHandler().post(this);
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca292517934d81bc291bc5947e0c6d30", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca292517934d81bc291bc5947e0c6d30", new Class[0], Void.TYPE);
                return;
            }
            // Any exception while building or showing the fragment is logged and swallowed, so it
            // never propagates out of the main looper. The caller, having only posted, never sees
            // it.
            try {
                final WaiterDialogFragment dialogFragment = WaiterDialogFragment.newInstance();
                dialogFragment.setTitle(this.title);
                dialogFragment.setMessage(this.message);
                dialogFragment.setPositiveText(this.positiveText);
                dialogFragment.setNegativeText(this.negativeText);
                dialogFragment.setCancelable(this.cancelable);
                // without a positive listener only one button is shown
                dialogFragment.setSingleButton(this.positiveListener == null);
                // Both listeners are handed over even in single-button mode; only the positive one
                // affects the button count.
                dialogFragment.setNegativeListener(this.negativeListener);
                dialogFragment.setPositiveListener(this.positiveListener);
                // With a null tag the fragment is added untagged, so a later showDialog check by
                // tag cannot find it.
                dialogFragment.show(this.fragmentManager, this.tag);
                // Colors are applied after show and only when non-zero.
                if (this.titleColor != 0) {
                    dialogFragment.setTitleColor(this.titleColor);
                }
                if (this.messageColor != 0) {
                    dialogFragment.setMessageColor(this.messageColor);
                }
                // The dismiss cleanup is attached only when getDialog already returns a Dialog at
                // this point; when it returns null, no cleanup listener is installed.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismiss(DialogInterface dialog2) {
                            if (PatchProxy.isSupport(new Object[]{dialog2}, this, changeQuickRedirect, false, "4bffafd19a2bbc966bb1af963fc4f478", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog2}, this, changeQuickRedirect, false, "4bffafd19a2bbc966bb1af963fc4f478", new Class[]{DialogInterface.class}, Void.TYPE);
                                return;
                            }
                            try {
                                // On the first dismissal the manager is non-null: the fragment is
                                // dismissed allowing state loss, then the manager and both
                                // listeners are cleared so the shower stops holding them. Any
                                // later dismissal sees null and does nothing.
                                if (DialogShower.this.fragmentManager != null) {
                                    // The DialogFragment dismissAllowingStateLoss call does not
                                    // throw when the host activity has already saved its state,
                                    // which a plain dismiss would do.
                                    dialogFragment.dismissAllowingStateLoss();
                                    DialogShower.setFragmentManager(DialogShower.this, null);
                                    DialogShower.this.positiveListener = null;
                                    DialogShower.this.negativeListener = null;
                                }
                            } catch (Exception e) {
                                // Failures during cleanup go to LoganLogger under this class's
                                // tag, while failures in run go to Logger.
                                LoganLogger.error(DialogUtil.TAG, e);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Fluent wrapper over a single DialogShower. Each setter writes straight into it and returns
     * this for chaining, and show posts it.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private DialogShower shower;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a16d6c7abc4197e53198d148df709745", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a16d6c7abc4197e53198d148df709745", new Class[0], Void.TYPE);
                return;
            }
            this.shower = new DialogShower();
        }

        /**
         * Only a FragmentActivity supplies a manager. Any other context, including null, fails the
         * instanceof test and throws IllegalArgumentException at once.
         */
        public Builder withContext(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e033b21db7a275cc510eb120a677caf7", 4611686018427387904L, new Class[]{Context.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e033b21db7a275cc510eb120a677caf7", new Class[]{Context.class}, Builder.class);
            }
            if (context instanceof FragmentActivity) {
                DialogShower.setFragmentManager(this.shower, ((FragmentActivity) context).getSupportFragmentManager());
                return this;
            }
            throw new IllegalArgumentException("DialogFragment can be only displayed by FragmentActivity " + "context");
        }

        /**
         * Accepts null without complaint; the manager is checked only in show.
         */
        public Builder withFragmentManager(FragmentManager manager) {
            if (PatchProxy.isSupport(new Object[]{manager}, this, changeQuickRedirect, false, "72d0b0d204235c1be9a5d86615c90dd9", 4611686018427387904L, new Class[]{FragmentManager.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{manager}, this, changeQuickRedirect, false, "72d0b0d204235c1be9a5d86615c90dd9", new Class[]{FragmentManager.class}, Builder.class);
            }
            DialogShower.setFragmentManager(this.shower, manager);
            return this;
        }

        public Builder setTitle(String title) {
            if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "d0d2ae644540741fd3698546fa3cfd67", 4611686018427387904L, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "d0d2ae644540741fd3698546fa3cfd67", new Class[]{String.class}, Builder.class);
            }
            DialogShower.setTitle(this.shower, title);
            return this;
        }

        public Builder setMessage(String message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "2b59edfc5710a5c7e251bfdac5467595", 4611686018427387904L, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "2b59edfc5710a5c7e251bfdac5467595", new Class[]{String.class}, Builder.class);
            }
            DialogShower.setMessage(this.shower, message);
            return this;
        }

        /**
         * The tag is passed to the fragment on show, but unlike showDialog the Builder does no
         * duplicate-tag check first.
         */
        public Builder setTag(String tag) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "b158f0cf939d79e018b36a6d5091513c", 4611686018427387904L, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "b158f0cf939d79e018b36a6d5091513c", new Class[]{String.class}, Builder.class);
            }
            DialogShower.setTag(this.shower, tag);
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            if (PatchProxy.isSupport(new Object[]{positiveText}, this, changeQuickRedirect, false, "16ecca1f8589ad389cf6bda6e17a5a1e", 4611686018427387904L, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{positiveText}, this, changeQuickRedirect, false, "16ecca1f8589ad389cf6bda6e17a5a1e", new Class[]{String.class}, Builder.class);
            }
            DialogShower.setPositiveText(this.shower, positiveText);
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            if (PatchProxy.isSupport(new Object[]{negativeText}, this, changeQuickRedirect, false, "f0a6314b3fc9d2005f0511b141f4e739", 4611686018427387904L, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{negativeText}, this, changeQuickRedirect, false, "f0a6314b3fc9d2005f0511b141f4e739", new Class[]{String.class}, Builder.class);
            }
            DialogShower.setNegativeText(this.shower, negativeText);
            return this;
        }

        /**
         * Passing 0 leaves the title color untouched, because run treats 0 as unset.
         */
        public Builder setTitleColor(@ColorInt int titleColor) {
            if (PatchProxy.isSupport(new Object[]{new Integer(titleColor)}, this, changeQuickRedirect, false, "3a32dd677d1025e76362776e4c87107b", 4611686018427387904L, new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(titleColor)}, this, changeQuickRedirect, false, "3a32dd677d1025e76362776e4c87107b", new Class[]{Integer.TYPE}, Builder.class);
            }
            DialogShower.setTitleColor(this.shower, titleColor);
            return this;
        }

        public Builder setMessageColor(@ColorInt int messageColor) {
            if (PatchProxy.isSupport(new Object[]{new Integer(messageColor)}, this, changeQuickRedirect, false, "a5d212d465784f7dc13592773208ec49", 4611686018427387904L, new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(messageColor)}, this, changeQuickRedirect, false, "a5d212d465784f7dc13592773208ec49", new Class[]{Integer.TYPE}, Builder.class);
            }
            DialogShower.setMessageColor(this.shower, messageColor);
            return this;
        }

        /**
         * Without this call the dialog is non-cancelable, since the shower's field defaults to
         * false.
         */
        public Builder setCancelable(boolean cancelable) {
            if (PatchProxy.isSupport(new Object[]{new Byte(cancelable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "eecd6c3ba6cc5d01d53149b87ddc104e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Byte(cancelable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "eecd6c3ba6cc5d01d53149b87ddc104e", new Class[]{Boolean.TYPE}, Builder.class);
            }
            DialogShower.setCancelable(this.shower, cancelable);
            return this;
        }

        /**
         * A non-null listener switches run to two-button mode, and null keeps single-button mode.
         */
        public Builder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
            this.shower.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.shower.negativeListener = negativeListener;
            return this;
        }

        /**
         * The manager check runs on the caller's thread, so a missing manager throws here rather
         * than inside run, while the dialog itself appears later on the main thread. Calling show
         * again posts the same shower again.
         */
        public void show() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f46db160d0cd45203dc15258a88696a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f46db160d0cd45203dc15258a88696a8", new Class[0], Void.TYPE);
            } else if (DialogShower.getFragmentManager(this.shower) != null) {
                this.shower.postToMainHandler();
            } else {
                throw new IllegalArgumentException("you must specify a FragmentManager to show a " + "DialogFragment ");
            }
        }
    }
}
