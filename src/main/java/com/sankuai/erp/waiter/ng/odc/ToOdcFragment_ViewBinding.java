/*
 * Fills five view fields of the fragment from its inflated layout on construction and clears them
 * again in unbind. The two calls form a one-time pair, because unbind treats a null target as
 * already cleared and throws. Each lookup goes through ButterKnife's Utils, which fails on a
 * missing id, and the quoted field name labels that failure. A Robust redirect can replace either
 * step, in which case no field is touched.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.NetErrorLayout;

/**
 * ToOdcFragment_ViewBinding
 * <p>
 * ButterKnife生成代码
 */
public class ToOdcFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between a completed constructor and unbind. If the constructor's redirect path
     * returns early, it stays null and a later unbind throws.
     */
    private ToOdcFragment target;

    @UiThread
    public ToOdcFragment_ViewBinding(ToOdcFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "975bc09ad6ec5de24a8aea5375b20b63", 4611686018427387904L, new Class[]{ToOdcFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "975bc09ad6ec5de24a8aea5375b20b63", new Class[]{ToOdcFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The typed lookup also casts the found view to the given class, so an id bound to a
        // different widget type fails at bind time rather than at first use.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.to_odc_rv, "field 'mRecyclerView'", RecyclerView.class);
        // The empty view is looked up untyped, so any View subclass under that id is accepted.
        target.mEmptyView = Utils.findRequiredView(source, R.id.to_odc_empty, "field 'mEmptyView'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.to_odc_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNetErrorLayout = Utils.findRequiredViewAsType(source, R.id.to_odc_neterror, "field 'mNetErrorLayout'", NetErrorLayout.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09a230d3ae228dcfa28517ae489682c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09a230d3ae228dcfa28517ae489682c6", new Class[0], Void.TYPE);
            return;
        }
        // Taken into a local so the field can be cleared while the fragment's references are still
        // reachable for nulling.
        ToOdcFragment target = this.target;
        if (target == null) {
            // A second unbind, or one after a redirected constructor, ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw, so the fragment's fields are nulled
        // only once.
        this.target = null;
        // The fragment's view fields are null after this, so fragment code that runs after unbind
        // must not use them.
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mSwipeRefreshLayout = null;
        target.mNetErrorLayout = null;
        target.mEmptyText = null;
    }
}
