/*
 * Sizes and positions the window of a Dialog, or of a DialogFragment's dialog. Each DialogFragment
 * overload unwraps getDialog() and delegates to the matching Dialog overload. Centering is
 * setDialogGravity with Gravity.CENTER.
 */
package com.sankuai.erp.platform.util;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框工具类
 */
public class DialogUtils {

    private DialogUtils() {
        // Throws even when reached by reflection, so the class can only be used through its static
        // methods.
        throw new UnsupportedOperationException();
    }

    /**
     * 让Dialog居中显示
     */
    public static void centerDialog(@NonNull Dialog dialog) {
        setDialogGravity(dialog, Gravity.CENTER);
    }

    public static void centerDialog(@NonNull DialogFragment dialogFragment) {
        if (dialogFragment == null) {
            return;
        }
        // getDialog() may be null before the fragment has built its dialog; the null check in
        // setDialogGravity turns that case into a no-op.
        centerDialog(dialogFragment.getDialog());
    }

    public static void setDialogGravity(@NonNull Dialog dialog, int gravity) {
        if (dialog == null) {
            return;
        }
        // A gravity of 0 is treated as nothing requested and leaves the window untouched.
        if (gravity == 0) {
            return;
        }

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // Both dimensions are forced to WRAP_CONTENT together with the gravity, overriding
                // any size set earlier on this window.
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = gravity;
            }
            // The attributes are written back explicitly so the window picks up the edited values.
            window.setAttributes(lp);
        }
    }

    public static void setDialogGravity(@NonNull DialogFragment dialogFragment, int gravity) {
        if (dialogFragment == null) {
            return;
        }
        setDialogGravity(dialogFragment.getDialog(), gravity);
    }

}
