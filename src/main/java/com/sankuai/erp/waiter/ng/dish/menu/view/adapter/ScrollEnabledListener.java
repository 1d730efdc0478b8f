/*
 * Wraps RecyclerView scroll callbacks with an on/off flag that subclasses receive rather than act
 * on directly: onScrolled is final and forwards each dx/dy pair plus the current flag to
 * handleScroll. Callers can flip the flag at any time through setScrollEnabled. Events are still
 * delivered while it is off, so suppressing work is left to handleScroll.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ScrollEnabledListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Read on every onScrolled call; set to true on the unpatched constructor path.
     */
    private boolean scrollEnabled;

    // Receives every scroll event together with the current enabled flag.
    public abstract void handleScroll(@NonNull RecyclerView recyclerView, int dx, int dy, boolean scrollEnabled);

    public ScrollEnabledListener() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "445bc8ee3482927ecc1132c1cdb79a7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "445bc8ee3482927ecc1132c1cdb79a7b", new Class[0], Void.TYPE);
        } else {
            this.scrollEnabled = true;
        }
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, redirectTarget, false, "88d3cef9b189964cbf4d8e2fe2d9d5c9", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, redirectTarget, false, "88d3cef9b189964cbf4d8e2fe2d9d5c9", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            handleScroll(recyclerView, dx, dy, this.scrollEnabled);
        }
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }

    public boolean isScrollEnabled() {
        return this.scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
