/*
 * Performs the same layout binding as the cart activity's binder, but for DishCartMvpActivity.
 * Views found by id fill eight of the activity's fields. Eight clickable views get listeners that
 * all call the activity's onClick. This class retains those clickable views until unbind clears
 * their listeners. Construction must complete normally before unbind is called, and unbind works
 * only once. The ids, field names and listener set match the other binder, so a layout change has
 * to be applied to both.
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
 * Lives between the two-argument constructor's normal branch and unbind. The non-null target field
 * marks an active binding.
 */
public class DishCartMvpActivity_ViewBinding implements Unbinder {
    /**
     * Class-wide redirect hook. Whenever isSupport returns true for a method here, accessDispatch
     * replaces that method's body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * unbind checks this to refuse a second call. It is assigned only when the constructor's
     * redirect check returns false.
     */
    private DishCartMvpActivity target;

    /**
     * The eight clickable views, kept so unbind can reach them again. Only three of them (comment,
     * cover, order) are also given to the activity.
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
     * Uses the decor view as the search root. This only works once the activity's layout has been
     * inflated into its window.
     */
    @UiThread
    public DishCartMvpActivity_ViewBinding(DishCartMvpActivity target) {
        this(target, target.getWindow().getDecorView());
        // Since the delegating this(...) call must be the first statement, the binding has already
        // finished before this check runs.
        if (PatchProxy.isSupport(new Object[]{target}, this, quickRedirect, false, "0533e8a115e6542a98e075748feace01", 4611686018427387904L, new Class[]{DishCartMvpActivity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, quickRedirect, false, "0533e8a115e6542a98e075748feace01", new Class[]{DishCartMvpActivity.class}, void.class);
        }
    }

    /**
     * Resolves each id under source with ButterKnife's required lookups. A missing view or wrong
     * type raises an exception whose message includes the quoted field or method label.
     */
    @UiThread
    public DishCartMvpActivity_ViewBinding(final DishCartMvpActivity target, View source) {
        // A true result here skips every lookup and leaves target null. Any later unbind then
        // fails with Bindings already cleared.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "37fc62658de61f0abbe0a98cd042c3f4", 4611686018427387904L, new Class[]{DishCartMvpActivity.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "37fc62658de61f0abbe0a98cd042c3f4", new Class[]{DishCartMvpActivity.class, View.class}, void.class);
        } else {
            // Set before the lookups, so target is recorded even if a lookup then fails.
            this.target = target;

            // Direct field writes like this require the activity's fields to be non-private within
            // this package.
            target.mPrice = Utils.findRequiredViewAsType(source, R.id.cart_price, "field 'mPrice'", TextView.class);
            target.mDishMsg = Utils.findRequiredViewAsType(source, R.id.cart_dish_msg, "field 'mDishMsg'", TextView.class);
            View view;
            // One lookup serves both roles: the raw View becomes the listener host, and castView
            // checks that it is a TextView for mComment.
            view = Utils.findRequiredView(source, R.id.cart_comment, "field 'mComment' and method 'onClick'");
            target.mComment = Utils.castView(view, R.id.cart_comment, "field 'mComment'", TextView.class);
            commentView = view;
            // The DebouncingOnClickListener drops repeat clicks arriving too quickly before
            // calling doClick. The same pattern repeats for each of the eight click sources.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "cc3b49a8eb720e396ad69a01c8d7e2e7", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "cc3b49a8eb720e396ad69a01c8d7e2e7", new Class[]{View.class}, void.class);
                    } else {
                        // All clicks share onClick, so the activity branches on the view it
                        // receives. A tap on cart_do_dish, for instance, reaches onClick with the
                        // view whose id is R.id.cart_do_dish.
                        target.onClick(v);
                    }
                }
            });
            target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
            // The cover is typed only as View on the activity, so it is assigned without castView.
            view = Utils.findRequiredView(source, R.id.cart_cover, "field 'mCartCover' and method 'onClick'");
            target.mCartCover = view;
            coverView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "68f7e1850a7dd0e13b90f5d5f684c706", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "68f7e1850a7dd0e13b90f5d5f684c706", new Class[]{View.class}, void.class);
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
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "d4e27c886de33712ade353a6b8542c44", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "d4e27c886de33712ade353a6b8542c44", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
            // The campaign layout and tip view are field-only bindings. No listener is set, so
            // unbind just nulls them.
            target.mCampaignTipLayout = Utils.findRequiredViewAsType(source, R.id.cart_campaign_layout, "field 'mCampaignTipLayout'", FrameLayout.class);
            target.mCampaignTipView = Utils.findRequiredViewAsType(source, R.id.cart_campaign_tip, "field 'mCampaignTipView'", CampaignTipView.class);
            // The remaining five views exist only as click sources. The activity never receives a
            // reference to them.
            view = Utils.findRequiredView(source, R.id.cart_ic_back, "method 'onClick'");
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "5586e6d7deed3590f920e92c6633e213", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "5586e6d7deed3590f920e92c6633e213", new Class[]{View.class}, void.class);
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
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "b4442e42c37b5f6d6ba455d1f1c1499f", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "b4442e42c37b5f6d6ba455d1f1c1499f", new Class[]{View.class}, void.class);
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
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "161b6938550a60c7e49b2bddcb71d050", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "161b6938550a60c7e49b2bddcb71d050", new Class[]{View.class}, void.class);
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
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "5390ec7aa3858d5d86390c5ff26e7543", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "5390ec7aa3858d5d86390c5ff26e7543", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
            // This is the final listener. Any new click source needs its own field here and a
            // matching detach in unbind.
            view = Utils.findRequiredView(source, R.id.cart_clear, "method 'onClick'");
            clearView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "6a590b98bf2ae2bea8a9dc5848a81ceb", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "6a590b98bf2ae2bea8a9dc5848a81ceb", new Class[]{View.class}, void.class);
                    } else {
                        target.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Undoes the constructor's work once. Because target is nulled up front, a second call reaches
     * the IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A redirect returns early, leaving target and all listeners in place.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dddbbf7098cc52cfd794b8c7fe616c02", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dddbbf7098cc52cfd794b8c7fe616c02", new Class[0], void.class);
            return;
        }
        // target is cleared before any cleanup, so even if a later step throws, calling unbind
        // again still fails the null check.
        DishCartMvpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments, the activity's view fields read as null. Code running after
        // unbind must not depend on them.
        target.mPrice = null;
        target.mDishMsg = null;
        target.mComment = null;
        target.mRecyclerView = null;
        target.mCartCover = null;
        target.mDinnerOrder = null;
        target.mCampaignTipLayout = null;
        target.mCampaignTipView = null;

        // Each listener is detached before its reference is released, so a click arriving after
        // unbind no longer calls onClick.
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
