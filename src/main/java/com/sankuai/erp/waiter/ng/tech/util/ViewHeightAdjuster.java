/*
 * Keeps a view's height equal to the bottom edge of its window's visible display frame, and
 * separately reports whether the device shows an on-screen navigation bar. attach builds an
 * instance whose constructor registers a global-layout listener on the view and caches its layout
 * parameters. After each layout pass the listener calls adjustHeight, which reads getVisibleBottom
 * and writes a new height only when that bottom has moved. Each method first asks PatchProxy
 * whether changeQuickRedirect supplies a replacement and, if so, dispatches to it instead of
 * running its own body.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.lang.reflect.Method;

public final class ViewHeightAdjuster {
    /**
     * Shared by every method of this class; PatchProxy.isSupport inspects it to decide whether to
     * route a call through accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible bottom always writes a height.
     */
    private int lastBottom;
    /**
     * The view must already have layout parameters when the constructor runs, because adjustHeight
     * writes into this cached object rather than fetching it again.
     */
    private ViewGroup.LayoutParams layoutParams;

    public ViewHeightAdjuster() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17a3bc19bd50e41850fae478fc04054e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17a3bc19bd50e41850fae478fc04054e", new Class[0], Void.TYPE);
        }
    }

    public static void attach(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "7ea14698a21d590e1047e16093eb9445", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "7ea14698a21d590e1047e16093eb9445", new Class[]{View.class}, Void.TYPE);
        } else {
            // The instance is not kept here, but it stays reachable because the anonymous listener
            // holds ViewHeightAdjuster.this and stays registered on the view's tree observer.
            new ViewHeightAdjuster(view);
        }
    }

    public ViewHeightAdjuster(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "803e5f6e89cc94627ce4f45293baeb11", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "803e5f6e89cc94627ce4f45293baeb11", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.view = view;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "241e321676fc49e67787bac7195fff5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    ViewHeightAdjuster.this.adjustHeight();
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "241e321676fc49e67787bac7195fff5d", new Class[0], Void.TYPE);
                }
            }
        });
        // Mutating this same object and then calling requestLayout makes the new height take
        // effect on the next pass.
        layoutParams = this.view.getLayoutParams();
    }

    // Resizes the view so that it ends at the bottom of the visible window frame.
    private void adjustHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12679d5d9aaa3ef35cded3b0d8916e3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12679d5d9aaa3ef35cded3b0d8916e3b", new Class[0], Void.TYPE);
            return;
        }
        int currentBottom = getVisibleBottom();
        // requestLayout triggers another global layout, so this comparison stops the loop: for
        // example, if the bottom drops from 1200 to 700, the height becomes 700, and the next pass
        // sees 700 again and does nothing.
        if (currentBottom != lastBottom) {
            // The bottom coordinate is used directly as the height.
            layoutParams.height = currentBottom;
            view.requestLayout();
            lastBottom = currentBottom;
        }
    }

    private int getVisibleBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2548be0443b676e6bd8f80ecad9b769e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2548be0443b676e6bd8f80ecad9b769e", new Class[0], Integer.TYPE);
        }
        Rect r = new Rect();
        // Fills r with the part of the window not covered by system decorations such as an input
        // method.
        view.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    /**
     * Static and independent of any attached view; consults the framework resource first and then
     * the system property.
     */
    public static boolean hasNavigationBar(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8fd3af38b3887e5aff9f84d408df749f", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8fd3af38b3887e5aff9f84d408df749f", new Class[]{Context.class}, Boolean.TYPE);
        }
        boolean hasNavigationBar = false;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the resource does not exist, which the check below treats
        // as absent.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        } else if (Build.VERSION.SDK_INT >= 28) {
            hasNavigationBar = false;
        }
        // Because of this early return, the property is read only when the resource gave false or
        // was missing, so in effect only "0" changes the result.
        if (hasNavigationBar) {
            return true;
        }
        // The qemu.hw.mainkeys system property overrides the resource: "1" means no navigation bar, "0" means one is shown.
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure here
            // is logged and leaves hasNavigationBar unchanged.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return hasNavigationBar;
    }

}
