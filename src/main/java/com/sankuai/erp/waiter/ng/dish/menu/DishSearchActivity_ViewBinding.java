/*
 * Connects a DishSearchActivity to its search screen views. The two-argument constructor fills
 * four activity fields by id and routes clicks on the delete and cancel views through debouncing
 * listeners to the activity's shared onClick. unbind nulls those fields, removes both listeners,
 * and throws if the bindings were already cleared. Each method first checks PatchProxy and hands
 * the call to accessDispatch when a replacement is reported.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class DishSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private DishSearchActivity target;

    private View deleteButton;
    /**
     * Only reference to the cancel view, since the activity keeps no field for it; unbind needs it
     * to detach the listener.
     */
    private View cancelButton;

    @UiThread
    public DishSearchActivity_ViewBinding(DishSearchActivity target) {
        // Uses the decor view, so the content view must already be set. The PatchProxy check runs
        // only after this(...) has finished binding.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "0347f10b161ed711627c43475f8305ba", 4611686018427387904L, new Class[]{DishSearchActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "0347f10b161ed711627c43475f8305ba", new Class[]{DishSearchActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public DishSearchActivity_ViewBinding(final DishSearchActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "653e024b12df06611598f270437923bc", 4611686018427387904L, new Class[]{DishSearchActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "653e024b12df06611598f270437923bc", new Class[]{DishSearchActivity.class, View.class}, Void.TYPE);
            // Returns before target is set, so unbind after a patched construction throws.
            return;
        }
        this.target = target;

        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.cart_search_edit, "field 'mSearchEt'", EditText.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.cart_content_layout, "field 'mContentLayout'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cart_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
        // Kept as a plain View both for the field and for the listener, so the field's type must
        // accept any View.
        View view = Utils.findRequiredView(source, R.id.cart_search_delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = view;
        deleteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c26c06fde1f61190ef8b064cbc8773c7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c26c06fde1f61190ef8b064cbc8773c7", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Both listeners forward to the same onClick, which must tell the views apart
                    // by the argument it receives.
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.cart_search_cancel, "method 'onClick'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a951d145e1bd5ca102fb84f4267707cc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a951d145e1bd5ca102fb84f4267707cc", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "690ff7246de4f57ede4e58f471a42bf7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "690ff7246de4f57ede4e58f471a42bf7", new Class[0], Void.TYPE);
            return;
        }
        DishSearchActivity target = this.target;
        // Thrown on a second unbind, or when construction was handed to a patch.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEt = null;
        target.mContentLayout = null;
        target.mEmptyLayout = null;
        target.mDelete = null;

        // Dropping the listeners releases the activity they capture; both views were set by the
        // constructor, or it threw.
        deleteButton.setOnClickListener(null);
        deleteButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
