/*
 * Returns DishActivity.onSearchEditTouch for every touch it receives and holds no fields, so the
 * one static INSTANCE can be attached to any number of views at once.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点菜页滚动区域的touchListener
 */
public final class ScrollTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Built once in the static block; left null when PatchProxy claims class initialization.
     */
    public static final View.OnTouchListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "03268dc951e0ca67111ea19cb6e98041",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "03268dc951e0ca67111ea19cb6e98041",
                    new Class[0], void.class);
            INSTANCE = null;
        } else {
            INSTANCE = new ScrollTouchListener();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A patched body may supply the boolean, which is unboxed before it is returned.
        if (PatchProxy.isSupport(new Object[]{view, event}, this, patchRedirect, false, "d819e21db2fce60f4c1088c49a85a26f",
                4611686018427387904L, new Class[]{View.class, MotionEvent.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view, event}, this, patchRedirect, false,
                    "d819e21db2fce60f4c1088c49a85a26f", new Class[]{View.class, MotionEvent.class}, boolean.class);
        }
        // The view and event are passed through unchanged and in the same order.
        return DishActivity.onSearchEditTouch(view, event);
    }
}
