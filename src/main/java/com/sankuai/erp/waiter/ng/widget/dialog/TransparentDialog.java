/*
 * A Dialog base using the NwTransparentDialog style or a caller's theme, which centers its window,
 * sets a fixed width on start and hides the system UI in the default flavor. The overridden
 * setters store the cancel settings in fields, and onCreate reapplies them, so values set before
 * creation survive it. show, tryShow and dismiss catch exceptions from the platform and log them
 * through LoganLogger rather than passing them to the caller. Subclasses such as SelectDialog call
 * super.onCreate before setting their own layout.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ImmersiveUtils;

/**
 * function : 透明 dialog
 */
public class TransparentDialog extends Dialog {
    /**
     * Robust patch slot shared by every instance; each method below skips its own body when
     * PatchProxy dispatches to a patch.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 是否可取消
     */
    private boolean cancelable;
    /**
     * Mirrors the last value given to setCanceledOnTouchOutside, so onCreate can reapply it.
     */
    private boolean canceledOnTouchOutside;

    public TransparentDialog(Context context) {
        super(context, R.style.NwTransparentDialog);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "f76091e8802582436995a1d8fd8c29e2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "f76091e8802582436995a1d8fd8c29e2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Defaults: the back key cancels, an outside touch does not. A patch that takes the
        // constructor returns first, leaving both fields at false.
        cancelable = true;
        canceledOnTouchOutside = false;
    }

    public TransparentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(themeResId)}, this, quickRedirect, false, "65dc3b7e34caa62d8699af1ed3d34b6e", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(themeResId)}, this, quickRedirect, false, "65dc3b7e34caa62d8699af1ed3d34b6e", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same defaults as the one-argument constructor; only the theme differs.
        cancelable = true;
        canceledOnTouchOutside = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "33aa15a3f604ed2139e24fd19d18c52f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "33aa15a3f604ed2139e24fd19d18c52f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // Reapplies the stored values through the overridden setters, which also write the same
        // values back to the fields.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);

        // Gravity is assigned after the window is configured, so CENTER replaces any gravity set
        // before.
        AppHelper.applyHardwareAcceleration(getWindow());
        if (getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().gravity = Gravity.CENTER;
        }
        // Only the default flavor hides the system UI; other flavors skip this call.
        if (FlavorChecker.isDefaultFlavor()) {
            ImmersiveUtils.hideSystemUI(getWindow());
        }

    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7d6c360ddfc6aa32aa0a5aa8fa01d505", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7d6c360ddfc6aa32aa0a5aa8fa01d505", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Without a window there is nothing to size, so setLayout is skipped.
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        //dialog的大小
        window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Width in pixels used by onStart. It is public and non-final, so a subclass can return
     * another width; the height is always WRAP_CONTENT.
     */
    public int getDialogWidth() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a5dcc945b76f190cd6c131b3646d1259", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a5dcc945b76f190cd6c131b3646d1259", new Class[0], Integer.TYPE);
        }
        // getDimensionPixelOffset truncates to whole pixels: a dimension resolving to 397.5 px
        // gives 397.
        return getContext().getResources().getDimensionPixelOffset(R.dimen.dp_265);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "84c06d3e16c164cc04b1fe8eb12fb455", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "84c06d3e16c164cc04b1fe8eb12fb455", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The platform is updated first, then the field, so a later onCreate reapplies this same
        // value.
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(canceled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "9c431ae1ad2753b51a7b68fc6659fd8e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(canceled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "9c431ae1ad2753b51a7b68fc6659fd8e", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The stored value is what onCreate passes back to this setter when the dialog is created.
        super.setCanceledOnTouchOutside(canceled);
        this.canceledOnTouchOutside = canceled;
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "79acbfc024f3b20fbad6b8eb3d0c0eba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "79acbfc024f3b20fbad6b8eb3d0c0eba", new Class[0], Void.TYPE);
            return;
        }
        // Without a window the call returns silently; tryShow reports false in the same case.
        if (getWindow() == null) {
            return;
        }
        // Platform errors, such as a window token that is no longer valid after the host activity
        // has gone, are logged instead of thrown.
        try {
            super.show();
        } catch (Exception e) {
            LoganLogger.logError(e);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "792b361d69f8f1576f6ea05ac4030978", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "792b361d69f8f1576f6ea05ac4030978", new Class[0], Void.TYPE);
            return;
        }
        // A failed dismiss is logged, so callers such as SelectDialog.dismiss never receive the
        // exception.
        try {
            super.dismiss();
        } catch (Exception e) {
            LoganLogger.logError(e);
        }
    }

    /**
     * Like show, but reports the outcome: true only when super.show returns without throwing. It
     * calls Dialog.show directly, so a subclass override of show is not run.
     */
    public boolean tryShow() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3bba03fab0002efabe41134cb9b8896e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3bba03fab0002efabe41134cb9b8896e", new Class[0], Boolean.TYPE);
        }
        if (getWindow() == null) {
            return false;
        }
        try {
            super.show();
            return true;
        } catch (Exception e) {
            LoganLogger.logError(e);
            return false;
        }
    }

    /**
     * 获取string
     *
     * @param resourceId 资源id
     * @return 获取的String
     */
    public String getString3(int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, "9196661aee245fb9e116df88067592b9", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, "9196661aee245fb9e116df88067592b9", new Class[]{Integer.TYPE}, String.class);
        }
        // Looks the text up through ResourceUtils rather than through this dialog's context.
        return ResourceUtils.getString(resourceId);
    }
}
