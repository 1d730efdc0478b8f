/*
 * A base dialog fragment. On start it sets the dialog's cancel behaviour, a transparent background
 * and a size, and once its view exists it centres the window. Its show and dismiss overrides wrap
 * the support-library calls in try/catch, report exceptions to LoganLogger, and avoid adding the
 * fragment twice. An optional DismissListener is called once per dismissal and then cleared. A
 * lazily built LoadingDialog2 can be shown over the dialog. Most methods first call
 * PatchProxy.isSupport; when it answers true, the call goes to PatchProxy.accessDispatch and the
 * body is skipped, returning the dispatched result where there is one.
 */
package com.sankuai.erp.waiter.ng.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.dialog.LoadingDialog2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.List;

/**
 * Subclasses adjust the window through getTheme, shouldAllowCancel, getDialogWidth and
 * getDialogHeight, which onStart reads each time the fragment starts.
 */
public class WaiterBaseDialogFragment extends DialogFragment {
    /**
     * Static and shared by all instances; it is passed as-is to every PatchProxy check and
     * dispatch in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "WaiterBaseDialogFragment";
    /**
     * Null until the first showLoading call. dismissLoading sets it back to null, so the next
     * showLoading builds a new one from the current context.
     */
    protected LoadingDialog2 loadingDialog;
    /**
     * One-shot: onDismiss calls it and then clears it, so a listener set once fires at most once.
     */
    protected DismissListener dismissListener;

    public interface DismissListener {
        void onFragmentDismissed(WaiterBaseDialogFragment fragment);
    }

    public WaiterBaseDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "818b2e9505ad101bfbfa7c3dd71fc44a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "818b2e9505ad101bfbfa7c3dd71fc44a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getTheme() {
        return R.style.NwTransparentDialog;
    }

    /**
     * Read twice in onStart, controlling both back-key cancel and touch-outside cancel; a subclass
     * returning false makes the dialog closable only from code.
     */
    public boolean shouldAllowCancel() {
        return true;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c55608636480b7721c57cf9d0318538c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c55608636480b7721c57cf9d0318538c", new Class[0], Void.TYPE);
            return;
        }
        // super.onStart runs first so the dialog exists and is shown before its window is
        // configured below.
        super.onStart();
        final Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then there is no
        // window to configure.
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(shouldAllowCancel());
        dialog.setCanceledOnTouchOutside(shouldAllowCancel());
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        AppHelper.applyHardwareAcceleration(window);
        // The transparent background lets the layout's own background decide the visible shape;
        // setLayout then applies the width and height hooks.
        dialog.getWindow().setBackgroundDrawableResource(R.color.NcTransparent);
        dialog.getWindow().setLayout(getDialogWidth(), getDialogHeight());
    }

    public int getDialogWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0c5c72c1d1779a270a31e1f1920aba2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0c5c72c1d1779a270a31e1f1920aba2", new Class[0], Integer.TYPE);
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Width is a percentage of the screen width taken from an integer resource. For example, a
        // value of 60 on a 1280-pixel-wide screen gives 0.6 × 1280 = 768 pixels, and the cast
        // truncates any fraction.
        return (int) ((((double) getResources().getInteger(R.integer.nw_dialog_default_width_size_percent)) / 100.0d) * screenWidth);
    }

    public int getDialogHeight() {
        // Wrap content, so the height follows the layout unless a subclass returns a fixed size.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "3b6f64c041729ee7e83233b11ee7c174", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "3b6f64c041729ee7e83233b11ee7c174", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // The listener is notified before super.onDismiss and then dropped, so a second dismissal
        // does not call it again and no reference to it is kept.
        if (this.dismissListener != null) {
            this.dismissListener.onFragmentDismissed(this);
            this.dismissListener = null;
        }
        super.onDismiss(dialogInterface);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "17cf59794036fa44fa6d1451f7976029", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "17cf59794036fa44fa6d1451f7976029", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        try {
            // Gravity is written straight into the window's attribute object. Any exception here
            // is reported rather than thrown, so view creation still completes.
            if (!(getDialog() == null || getDialog().getWindow() == null)) {
                getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
            }
        } catch (Exception e) {
            LoganLogger.reportException(e);
        }
    }

    public void adjustSoftInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "645d0be87ffc504d8452c4e285554e49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "645d0be87ffc504d8452c4e285554e49", new Class[0], Void.TYPE);
        } else if (getDialog() != null && getDialog().getWindow() != null) {
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE | SOFT_INPUT_ADJUST_RESIZE
            getDialog().getWindow().setSoftInputMode(20);
        }
    }

    /**
     * Returns the back-stack id from super.show, or -1 when the fragment is already added or the
     * show throws.
     */
    public int show(FragmentTransaction transaction, String tag) {
        if (PatchProxy.isSupport(new Object[]{transaction, tag}, this, changeQuickRedirect, false, "ce7428bf0aa1ed1a32492a0a7dab81bf", 4611686018427387904L, new Class[]{FragmentTransaction.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{transaction, tag}, this, changeQuickRedirect, false, "ce7428bf0aa1ed1a32492a0a7dab81bf", new Class[]{FragmentTransaction.class, String.class}, Integer.TYPE)).intValue();
        }
        try {
            if (!isAdded()) {
                return super.show(transaction, tag);
            }
            return -1;
        } catch (Exception e) {
            LoganLogger.reportException(e);
            return -1;
        }
    }

    public void show(FragmentManager fragmentManager, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, "5e0e6a8f02b175a1632aed9c3bfe7aa4", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, "5e0e6a8f02b175a1632aed9c3bfe7aa4", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        try {
            if (!isInManager(fragmentManager)) {
                // The remove is committed in its own transaction before super.show adds the
                // fragment, under the tag given.
                fragmentManager.beginTransaction().remove(this).commit();
                super.show(fragmentManager, tag);
                return;
            }
            // Already known to the manager, so nothing is shown and only an info log is written.
            LoganLogger.info(TAG, "Fragment已添加，不重复添加");
        } catch (Exception e) {
            LoganLogger.reportException(TAG, e);
        }
    }

    /**
     * True when isAdded is true, or when the manager's fragment list contains this instance; the
     * list check is skipped when CollectionUtils2.isEmpty reports the list empty.
     */
    private boolean isInManager(FragmentManager fragmentManager) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager}, this, changeQuickRedirect, false, "b6c01b298505401b579870c25bdce87d", 4611686018427387904L, new Class[]{FragmentManager.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fragmentManager}, this, changeQuickRedirect, false, "b6c01b298505401b579870c25bdce87d", new Class[]{FragmentManager.class}, Boolean.TYPE)).booleanValue();
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        return isAdded() || (!CollectionUtils2.isEmpty(fragmentList) && fragmentList.contains(this));
    }

    public void showNow(FragmentManager fragmentManager, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, "4620f6dc193177a83153621b3027fd6a", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, "4620f6dc193177a83153621b3027fd6a", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        try {
            // If the normal synchronous show throws, the fallback below adds the fragment and
            // commits immediately while allowing state loss.
            super.showNow(fragmentManager, tag);
        } catch (Exception e) {
            LoganLogger.info(TAG, "尝试Android 10兜底方式显示");
            try {
                FragmentTransaction t = fragmentManager.beginTransaction();
                t.add(this, tag);
                t.commitNowAllowingStateLoss();
            } catch (Exception e2) {
                LoganLogger.error(TAG, "弹窗显示失败", e);
                LoganLogger.error(TAG, "弹窗显示失败", e2);
            }
        }
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ab627c992dafc63e6b8fd506f3f27de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ab627c992dafc63e6b8fd506f3f27de", new Class[0], Void.TYPE);
            return;
        }
        // Built lazily from getContext and reused by later calls until dismissLoading clears it.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog2(getContext());
        }
        // Fixed default message; use showLoading(String) for custom text.
        this.loadingDialog.setMessage("加载中...");
        this.loadingDialog.show();
    }

    public void showLoading(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "39f9732d6c7e2f1ac38ca8a8b3791db8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "39f9732d6c7e2f1ac38ca8a8b3791db8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same lazy creation as the no-argument overload; only the message differs.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog2(getContext());
        }
        this.loadingDialog.setMessage(msg);
        this.loadingDialog.show();
    }

    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0077fc16a0e65510c18c05e4ede5539b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0077fc16a0e65510c18c05e4ede5539b", new Class[0], Void.TYPE);
            return;
        }
        // A no-op when no loading dialog is showing. Nulling the field releases the dialog and its
        // context.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "721723175bb46be6c5d36371d87e47c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "721723175bb46be6c5d36371d87e47c0", new Class[0], Void.TYPE);
            return;
        }
        try {
            // No fragment manager means the fragment is not attached, and the call returns
            // quietly.
            if (getFragmentManager() == null) {
                return;
            }
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (fragmentTransaction == null) {
                return;
            }
            // Both the transaction commit and the dismissal allow state loss, so a call after the
            // host has saved its state does not throw for that reason. Any other exception is
            // reported instead of thrown.
            fragmentTransaction.commitAllowingStateLoss();
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            LoganLogger.reportException(e);
        }
    }

    public void showToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "b4ebf26d6f93538dd286e97f162ab1a4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "b4ebf26d6f93538dd286e97f162ab1a4", new Class[]{String.class}, Void.TYPE);
        } else if (getDialog() != null) {
            ToastUtils.show(message);
        }
    }

    public void dismissAllowingStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4db58f63bb05ab7239cbbc270ef0cde6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4db58f63bb05ab7239cbbc270ef0cde6", new Class[0], Void.TYPE);
            return;
        }
        try {
            // Same behaviour as the support-library call, except that exceptions are reported to
            // LoganLogger instead of reaching the caller.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            LoganLogger.reportException(e);
        }
    }
}
