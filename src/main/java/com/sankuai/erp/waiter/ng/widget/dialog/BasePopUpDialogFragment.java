/*
 * Bottom-anchored pop-up dialog base: when the view is created it stretches the dialog window to
 * the full display width and the display height, pins it to the bottom edge with the system
 * input-method slide animation, and on Lollipop and later sets the status bar to a transparent
 * colour. It then hands content inflation to the subclass through createContentView. Each
 * implemented method except getTheme first asks PatchProxy, with the shared patchRedirect, whether
 * a hot patch replaces it, and if so returns the patched result instead of running its own body.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;

public abstract class BasePopUpDialogFragment extends WaiterBaseDialogFragment {
    /**
     * Static, so shared by all instances; every PatchProxy.isSupport and accessDispatch call in
     * this class receives it.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 获取屏幕高度
     */
    private static int getScreenHeight(Activity activity) {
        // This method is static, so null is passed as the target and true as the static flag; when
        // a patch is reported, its Integer result is unboxed and returned.
        if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, "00e1e39d981d2a0e67d2ea5b1f1faa2d", 4611686018427387904L, new Class[]{Activity.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, "00e1e39d981d2a0e67d2ea5b1f1faa2d", new Class[]{Activity.class}, int.class));
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            // Fills the metrics from the activity's default display; the activity is dereferenced
            // directly, so it must be non-null.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.heightPixels;
        }
    }

    public BasePopUpDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3e3b40d52e683a2b5a551fe8a366b43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3e3b40d52e683a2b5a551fe8a366b43", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public int getTheme() {
        return R.style.NwTransparentPopUpDialog;
    }

    /**
     * 创建弹框内部的Content View
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "948a5f06ab6ae46080429c5bccad76b8", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return ((View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "948a5f06ab6ae46080429c5bccad76b8", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class));
        }
        // 高度设置成屏幕高度
        Window window = getDialog().getWindow();
        if (window != null) {
            int dialogHeight = getDialogHeight(getActivity());
            // A height of 0 falls back to MATCH_PARENT; for example, a display 1920 pixels high
            // gives setLayout(MATCH_PARENT, 1920).
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);
            // The flag and setStatusBarColor both exist from API 21; the flag makes the window
            // paint the status bar itself, here with the transparent colour resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.nw_transparent));
            }
            // setAttributes is what pushes the edited bottom gravity and slide animation to the
            // window; editing the returned object alone is not enough.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(attributes);
        }
        // Window setup runs first, then the subclass inflates and returns the dialog body.
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public int getDialogWidth() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bf525f1799a643248d4fd5c30fa02840", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bf525f1799a643248d4fd5c30fa02840", new Class[0], Integer.TYPE));
        } else {
            return getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * Unless patched, this always returns the display height from getScreenHeight, so the zero
     * fallback in onCreateView applies only if the display reports a height of 0.
     */
    private int getDialogHeight(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "61d97e66904a016bbe55647eca888ef9", 4611686018427387904L, new Class[]{Activity.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "61d97e66904a016bbe55647eca888ef9", new Class[]{Activity.class}, Integer.TYPE));
        } else {
            return getScreenHeight(activity);
        }
    }
}
