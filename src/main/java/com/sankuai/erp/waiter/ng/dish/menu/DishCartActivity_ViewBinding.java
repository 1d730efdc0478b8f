/*
 * Wires the cart screen's layout into a DishCartActivity. The constructors look up views by
 * resource id and store eight of them into the activity's fields. They attach click listeners to
 * eight views, and each listener calls the activity's single onClick. The single-argument
 * constructor searches the window's decor view, so the activity's content view must already be set
 * when it runs. The View fields kept here exist only so unbind can detach those listeners later.
 * unbind may run once, after a binding that completed.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignTipView;

/**
 * Holds the bound activity and the clickable views between construction and unbind. A non-null
 * target means the bindings are live.
 */
public class DishCartActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class. When a check returns
     * true, accessDispatch runs in place of the method body that follows it.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only in the normal branch of the two-argument constructor and cleared first thing in
     * unbind. unbind uses it to detect a second call.
     */
    private DishCartActivity target;

    /**
     * References to the eight click-bound views, kept solely so unbind can remove their listeners.
     * Some of them are the same objects stored in the activity's fields.
     */
    private View commentView;
    private View coverView;
    private View dinnerOrderView;
    private View backView;
    private View opsView;
    private View doDishView;
    private View commentMoreView;
    private View clearView;

    /**
     * Binds against the whole window, so every id below is searched across the activity's full
     * view tree.
     */
    @UiThread
    public DishCartActivity_ViewBinding(DishCartActivity target) {
        this(target, target.getWindow().getDecorView());
        // Java requires the this(...) call to come first, so this check runs only after the
        // binding has already happened. A redirect here adds work but cannot skip the lookups.
        if (PatchProxy.isSupport(new Object[]{target}, this, quickRedirect, false, "dd25a87aa8a3afa9cf54fb8a3d0d8e02", 4611686018427387904L, new Class[]{DishCartActivity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, quickRedirect, false, "dd25a87aa8a3afa9cf54fb8a3d0d8e02", new Class[]{DishCartActivity.class}, void.class);
        }
    }

    /**
     * Looks up each required view under source and assigns it to the activity. If any id is absent
     * or has the wrong type, the ButterKnife utilities throw and binding stops partway. The
     * descriptive strings only label that error.
     */
    @UiThread
    public DishCartActivity_ViewBinding(final DishCartActivity target, View source) {
        // When this returns true, none of the assignments below run: target stays null, and a
        // later unbind throws IllegalStateException.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "f641c6b3c134f4c75115091c6d97e981", 4611686018427387904L, new Class[]{DishCartActivity.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "f641c6b3c134f4c75115091c6d97e981", new Class[]{DishCartActivity.class, View.class}, void.class);
        } else {
            // Recorded before any lookup, so even a partial binding that throws has already set
            // target.
            this.target = target;

            // Because these assignments write the activity's fields directly, those fields must be
            // visible from this package.
            target.mPrice = Utils.findRequiredViewAsType(source, R.id.cart_price, "field 'mPrice'", TextView.class);
            target.mDishMsg = Utils.findRequiredViewAsType(source, R.id.cart_dish_msg, "field 'mDishMsg'", TextView.class);
            View view;
            // cart_comment is both a field and a click source, so it is fetched once as a plain
            // View, cast for the field, and reused for the listener.
            view = Utils.findRequiredView(source, R.id.cart_comment, "field 'mComment' and method 'onClick'");
            target.mComment = Utils.castView(view, R.id.cart_comment, "field 'mComment'", TextView.class);
            commentView = view;
            // The DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All
            // eight listeners here differ only in their patch-check signature.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "473d6bb25e74ab2f09bf34c973cf0cc7", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "473d6bb25e74ab2f09bf34c973cf0cc7", new Class[]{View.class}, void.class);
                    } else {
                        // Every listener routes to the same onClick, so the activity must tell
                        // sources apart by v. For example, tapping cart_cover arrives as onClick
                        // with a view whose id is R.id.cart_cover.
                        target.onClick(v);
                    }
                }
            });
            target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
            // mCartCover is stored as a plain View, so unlike the comment and order views no cast
            // is applied.
            view = Utils.findRequiredView(source, R.id.cart_cover, "field 'mCartCover' and method 'onClick'");
            target.mCartCover = view;
            coverView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "5bd09a56158cd39a81462ae068708f0c", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "5bd09a56158cd39a81462ae068708f0c", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.cart_do_order, "field 'mDinnerOrder' and method 'onClick'");
            target.mDinnerOrder = Utils.castView(view, R.id.cart_do_order, "field 'mDinnerOrder'", TextView.class);
            dinnerOrderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "5ae2b7c87b5768c775c93bf1a69d4f25", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "5ae2b7c87b5768c775c93bf1a69d4f25", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
            // These two views are bound only as fields and receive no listener, so unbind only
            // nulls them.
            target.mCampaignTipLayout = Utils.findRequiredViewAsType(source, R.id.cart_campaign_layout, "field 'mCampaignTipLayout'", FrameLayout.class);
            target.mCampaignTipView = Utils.findRequiredViewAsType(source, R.id.cart_campaign_tip, "field 'mCampaignTipView'", CampaignTipView.class);
            // From here on, the views are bound only for clicks. The activity gets no field for
            // them, and only this class holds their references.
            view = Utils.findRequiredView(source, R.id.cart_ic_back, "method 'onClick'");
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "2083c8b06e53bb71616ad831ddcace74", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "2083c8b06e53bb71616ad831ddcace74", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.cart_ops, "method 'onClick'");
            opsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "d705129b9b34c595e59eaedbaa3dc3d3", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "d705129b9b34c595e59eaedbaa3dc3d3", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.cart_do_dish, "method 'onClick'");
            doDishView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "3245c2ea93c6654556cad0c6880ae87c", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "3245c2ea93c6654556cad0c6880ae87c", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.cart_comment_more, "method 'onClick'");
            commentMoreView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "67afab9dfea6e25c72b9a56f1046bb85", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "67afab9dfea6e25c72b9a56f1046bb85", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
            // This is the last click source. Adding a new one means adding a field above and
            // matching cleanup in unbind, or its listener stays attached.
            view = Utils.findRequiredView(source, R.id.cart_clear, "method 'onClick'");
            clearView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "fd8eee951efa43f0d3dc299f6deb1328", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "fd8eee951efa43f0d3dc299f6deb1328", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Releases everything the constructor attached. A second call throws, because target is
     * cleared on the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        // With a redirect active, this returns before target is cleared or any listener is
        // removed.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c11acd725af7db99b6d561601b01a431", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c11acd725af7db99b6d561601b01a431", new Class[0], void.class);
            return;
        }
        // Copying target to a local and nulling the field before cleanup makes any repeated call
        // fail at the null check, even if the cleanup below throws.
        DishCartActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Code in the activity
        // that reads them after unbind will see null.
        target.mPrice = null;
        target.mDishMsg = null;
        target.mComment = null;
        target.mRecyclerView = null;
        target.mCartCover = null;
        target.mDinnerOrder = null;
        target.mCampaignTipLayout = null;
        target.mCampaignTipView = null;

        // Each stored view has its listener removed before the reference is dropped, so a late
        // click cannot reach onClick on an unbound activity.
        commentView.setOnClickListener(null);
        commentView = null;
        coverView.setOnClickListener(null);
        coverView = null;
        dinnerOrderView.setOnClickListener(null);
        dinnerOrderView = null;
        backView.setOnClickListener(null);
        backView = null;
        opsView.setOnClickListener(null);
        opsView = null;
        doDishView.setOnClickListener(null);
        doDishView = null;
        commentMoreView.setOnClickListener(null);
        commentMoreView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
