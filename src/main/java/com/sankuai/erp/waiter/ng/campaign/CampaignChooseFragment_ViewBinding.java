/*
 * Wires CampaignChooseFragment's views from an inflated layout. The constructor assigns the
 * recycler view and empty view into the fragment's fields and routes the close and confirm buttons
 * to the fragment's onClick, and unbind undoes all of it. The two button views are kept in fields
 * so unbind can detach their listeners. Construct once per inflated view and call unbind once; a
 * second call throws.
 */
package com.sankuai.erp.waiter.ng.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class CampaignChooseFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Non-null between construction and unbind; unbind treats null as a repeated call.
     */
    private CampaignChooseFragment target;

    private View closeView;
    private View confirmView;

    @UiThread
    public CampaignChooseFragment_ViewBinding(CampaignChooseFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "c95ff1ed57b2e404747b697c1ae688a0", 4611686018427387904L, new Class[]{CampaignChooseFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "c95ff1ed57b2e404747b697c1ae688a0", new Class[]{CampaignChooseFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // Required lookups: the quoted text names the field or method in the error raised when the
        // id is missing from source.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.campaign_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.campaign_empty, "field 'mEmptyView'");
        view = Utils.findRequiredView(source, R.id.campaign_close, "method 'onClick'");
        closeView = view;
        // DebouncingOnClickListener drops a tap that arrives while the previous one is still being
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "65cc5ac2eb147cd71461322da94ce7af", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "65cc5ac2eb147cd71461322da94ce7af", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.campaign_confirm_btn, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "f82e92970f37864abc05c9ecc308a5b8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "f82e92970f37864abc05c9ecc308a5b8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Both buttons call the same target.onClick, so the fragment has to tell them
                // apart by the view v it receives.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a4bb131e82b635ac2e6c49e881cfc7d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a4bb131e82b635ac2e6c49e881cfc7d1", new Class[0], Void.TYPE);
            return;
        }
        CampaignChooseFragment target = this.target;
        // Throws on a second call; target is set to null right after the check so that later calls
        // hit it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;

        // Listeners are removed before the references are dropped, so the buttons no longer point
        // back to the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
