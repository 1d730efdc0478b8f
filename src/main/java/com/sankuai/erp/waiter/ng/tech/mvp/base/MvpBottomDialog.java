/*
 * Turns MvpDialog into a sheet anchored to the bottom of the screen. After the parent's view
 * setup, it sets the window gravity to BOTTOM and lets both a back press and an outside touch
 * cancel the dialog. It also reports the full display width as the dialog width and applies the
 * NwBottomSlideDialog theme. Its toast and loading methods forward to the parent fragment's own
 * helpers behind the PatchProxy hook used throughout.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

/**
 * @describe 基于MVP模式的底部Dialog
 */
public abstract class MvpBottomDialog<V extends MvpView, P extends MvpPresenter<V>> extends MvpDialog<V, P>
        implements BaseView {
    /**
     * Separate static redirect for this subclass's PatchProxy checks; the inherited MvpDialog
     * methods consult MvpDialog's own redirect field instead.
     */
    public static ChangeQuickRedirect patchRedirect28;

    public MvpBottomDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect28, false, "c8e14ecea91b3bdc9aaeef913e086beb",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect28, false,
                    "c8e14ecea91b3bdc9aaeef913e086beb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onViewCreated(View originView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{originView, savedInstanceState}, this, patchRedirect28, false,
                "8563c779b12ba72e69a6c665661846bb", 4611686018427387904L,
                new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originView, savedInstanceState}, this, patchRedirect28, false,
                    "8563c779b12ba72e69a6c665661846bb", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The parent runs first, so MvpDialog starts the delegate before the window is adjusted.
        super.onViewCreated(originView, savedInstanceState);
        final Dialog dialog = getDialog();
        // The dialog's window can be null, in which case the gravity is left alone and only the
        // cancel settings below are applied.
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // Both flags are set together, so a tap outside the sheet or the back key closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public int getDialogWidth() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect28, false, "73b2f492c447986eae786c513a1070dc",
                4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect28, false,
                    "73b2f492c447986eae786c513a1070dc", new Class[0], Integer.TYPE);
        }
        // Full display width in pixels, e.g. 1080 on a screen 1080 pixels wide, returned as the
        // dialog width so the sheet spans edge to edge.
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The only method here without a PatchProxy hook; it always returns the same style resource.
     */
    @Override
    public int getTheme() {
        return R.style.NwBottomSlideDialog;
    }

    @Override
    public void shortToast(int resId, Object... args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), args}, this, patchRedirect28, false,
                "d2e8a2f12154e96dbcf40fd7fcb9b645", 4611686018427387904L, new Class[]{int.class, Object[].class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId), args}, this, patchRedirect28, false,
                    "d2e8a2f12154e96dbcf40fd7fcb9b645", new Class[]{int.class, Object[].class}, Void.TYPE);
        } else {
            // Formats the resource with args through the fragment's getString and shows the result
            // through the parent's showToast rather than ToastUtils.
            super.showToast(getString(resId, args));
        }
    }

    @Override
    public void shortToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect28, false, "a95d4972b94b26fce89ef0433852341d",
                4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect28, false,
                    "a95d4972b94b26fce89ef0433852341d", new Class[]{String.class}, Void.TYPE);
        } else {
            // Unlike the activity version, no empty-message check is made here; the text goes
            // straight to the parent's showToast.
            super.showToast(msg);
        }
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect28, false, "4e1d75938147b6b5b7b4c5063a3db509",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect28, false,
                    "4e1d75938147b6b5b7b4c5063a3db509", new Class[0], Void.TYPE);
        } else {
            // Only forwards to the parent; the override adds nothing beyond the patch hook.
            super.dismissLoading();
        }
    }
}
