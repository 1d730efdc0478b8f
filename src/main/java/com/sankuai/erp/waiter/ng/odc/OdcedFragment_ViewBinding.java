/*
 * Fills the @BindView fields of OdcedFragment from a root view and clears them again on unbind.
 * The constructor looks up each id in source and throws if a view is missing or has the wrong
 * type; the quoted string names the field in that error.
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

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.NetErrorLayout;

public class OdcedFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; unbind sets it to null to mark the binding as
     * released.
     */
    private OdcedFragment target;

    @UiThread
    public OdcedFragment_ViewBinding(OdcedFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.odced_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.odced_empty, "field 'mEmptyView'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.odced_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNetErrorLayout = Utils.findRequiredViewAsType(source, R.id.odced_neterror, "field 'mNetErrorLayout'", NetErrorLayout.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OdcedFragment target = this.target;
        if (target == null) {
            // A second unbind call throws instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling mSwipeRefreshLayout makes the null check in OdcedFragment.refreshData skip any
        // later refresh.
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mSwipeRefreshLayout = null;
        target.mNetErrorLayout = null;
        target.mEmptyText = null;
    }
}
