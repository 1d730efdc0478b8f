/*
 * Binds the dish menu activity's views and click handlers from a view tree, and later releases
 * them. The two-argument constructor looks up each required view by resource id and stores it in a
 * field of the activity. It also attaches debounced click listeners to six views, and every one of
 * them forwards to the activity's single onClick method. Those six clicked views are also kept in
 * this object's own fields, so unbind can clear the activity's fields, detach each listener and
 * drop every reference. Each constructor, listener and unbind first asks PatchProxy whether a
 * replacement body should run; when it says yes, the call is dispatched there instead of running
 * its own code.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.VibrationTextView;
import com.sankuai.erp.waiter.ng.member.view.MemberLoginView;

public class DishActivity_ViewBinding implements Unbinder {
    /**
     * Passed to every PatchProxy call in this class's own constructors and unbind; each anonymous
     * listener declares and uses its own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Activity whose fields get filled. It is null after unbind, and unbind uses that to detect a
     * second call.
     */
    private DishActivity target;

    /**
     * Clicked views are held here, apart from the activity's fields, so unbind can still reach
     * them to remove their listeners after those fields are nulled.
     */
    private View viewDishCartBtn;

    private View viewDishTitleMlogin;

    private View viewDishTitleSearch;

    private View viewDishTitleMenu;

    private View viewDishTitleBack;

    private View viewDishCartSum;

    @UiThread
    public DishActivity_ViewBinding(DishActivity target) {
        // The window's decor view is the root, so any id in the activity's whole layout can be
        // found. Because this(...) must come first, the binding has already run by the time the
        // patch check below is reached.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "1b601ab454616da25b28a0175eb8abdd", 4611686018427387904L, new Class[]{DishActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "1b601ab454616da25b28a0175eb8abdd", new Class[]{DishActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public DishActivity_ViewBinding(final DishActivity target, View source) {
        // When a patch takes over, none of the lookups below run, and target and the activity
        // fields stay unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "ac6a449a8bd2575cc67addfd23e7a7be", 4611686018427387904L, new Class[]{DishActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "ac6a449a8bd2575cc67addfd23e7a7be", new Class[]{DishActivity.class, View.class}, Void.TYPE);
        } else {
            // Stored before the lookups so unbind later has the same activity to clear.
            this.target = target;
            // Each findRequiredViewAsType throws, naming the quoted field, if the id is missing
            // from the tree or the view has another type. A layout change therefore fails here
            // rather than later with a null.
            target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.dish_title_txt, "field 'mTitleTxt'", TextView.class);
            target.mMenuListView = Utils.findRequiredViewAsType(source, R.id.dish_menu_list, "field 'mMenuListView'", ExpandableListView.class);
            target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", RecyclerView.class);
            target.mDishCount = Utils.findRequiredViewAsType(source, R.id.dish_cart_count, "field 'mDishCount'", VibrationTextView.class);
            target.mDishSum = Utils.findRequiredViewAsType(source, R.id.dish_cart_sum, "field 'mDishSum'", TextView.class);
            target.mDishSumOrigin = Utils.findRequiredViewAsType(source, R.id.dish_cart_sum_origin, "field 'mDishSumOrigin'", TextView.class);
            target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.dish_price_layout, "field 'mPriceLayout'", ConstraintLayout.class);
            target.mPriceEmptyTextView = Utils.findRequiredViewAsType(source, R.id.dish_price_empty, "field 'mPriceEmptyTextView'", TextView.class);
            // Looked up once as a plain View so the same instance gets both the typed field and
            // the listener. The description names both the field and the method, so a failure
            // message points at both.
            View view = Utils.findRequiredView(source, R.id.dish_cart_btn, "field 'mGoCart' and method 'onClick'");
            target.mGoCart = Utils.castView(view, R.id.dish_cart_btn, "field 'mGoCart'", TextView.class);
            viewDishCartBtn = view;
            // The debouncing base class ignores a click that arrives while an earlier debounced
            // click is still pending, so a quick double tap does not call onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "dacc70c20b2fa907bd983bd1604171ab", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "dacc70c20b2fa907bd983bd1604171ab", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // All six listeners call the same onClick, so the activity must tell the views
                    // apart by the id of v.
                    target.onClick(v);
                }
            });
            // Bound as a plain View with no type check, so any widget type at this id is accepted.
            target.mDishEmptyView = Utils.findRequiredView(source, R.id.container_dish_empty, "field 'mDishEmptyView'");
            target.mDishContentView = Utils.findRequiredView(source, R.id.view_scroll_layout, "field 'mDishContentView'");
            target.memberLoginView = Utils.findRequiredViewAsType(source, R.id.member_login_view, "field 'memberLoginView'", MemberLoginView.class);
            target.cardInfoLayout = Utils.findRequiredViewAsType(source, R.id.card_info_layout, "field 'cardInfoLayout'", ViewGroup.class);
            // The listener goes on the dish_title_mlogin view. The field on the next line gets the
            // separate member_login view, so unbind detaches the listener through
            // viewDishTitleMlogin, not through that field.
            view = Utils.findRequiredView(source, R.id.dish_title_mlogin, "field 'mMemberLoginBtn' and method 'onClick'");
            target.mMemberLoginBtn = Utils.findRequiredView(source, R.id.member_login, "field 'mMemberLoginBtn'");
            viewDishTitleMlogin = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "453c81c569d7e73b98bf429081a56950", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "453c81c569d7e73b98bf429081a56950", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    target.onClick(v);
                }
            });
            // These two are bound without listeners, so they only give the activity access to the
            // views.
            target.mServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'mServiceFeeTv'", TextView.class);
            target.mTableCommentView = Utils.findRequiredViewAsType(source, R.id.cart_comment_layout, "field 'mTableCommentView'", ViewGroup.class);
            view = Utils.findRequiredView(source, R.id.dish_title_search, "field 'mSearch' and method 'onClick'");
            target.mSearch = Utils.castView(view, R.id.dish_title_search, "field 'mSearch'", ImageView.class);
            viewDishTitleSearch = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "ce7f7828e7e5c00eabbea0004e950135", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "ce7f7828e7e5c00eabbea0004e950135", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    target.onClick(v);
                }
            });
            // The list title is bound between two clickable views, but the order only matters for
            // which missing id is reported first.
            target.mListTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'mListTitle'", TextView.class);
            view = Utils.findRequiredView(source, R.id.dish_title_menu, "field 'mMenuView' and method 'onClick'");
            target.mMenuView = Utils.castView(view, R.id.dish_title_menu, "field 'mMenuView'", TextView.class);
            viewDishTitleMenu = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "47cc929c831dd83a7e7a279b699852f2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "47cc929c831dd83a7e7a279b699852f2", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    target.onClick(v);
                }
            });
            // Both containers are bound as plain Views; nothing here sets their visibility.
            target.containerLight = Utils.findRequiredView(source, R.id.container_light, "field 'containerLight'");
            target.containerDark = Utils.findRequiredView(source, R.id.container_dark, "field 'containerDark'");
            // The back button has no field on the activity, so viewDishTitleBack is the only
            // reference used to detach its listener.
            view = Utils.findRequiredView(source, R.id.dish_title_back, "method 'onClick'");
            viewDishTitleBack = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "fe5f7491f5734fcb515073006fb1dd03", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "fe5f7491f5734fcb515073006fb1dd03", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    target.onClick(v);
                }
            });
            // This uses the same id as mDishSum, so the total price text bound earlier also
            // becomes clickable. It is stored a second time here for listener removal.
            view = Utils.findRequiredView(source, R.id.dish_cart_sum, "method 'onClick'");
            viewDishCartSum = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "8ac5ebce2b62fcc484f099d2f571dd45", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "8ac5ebce2b62fcc484f099d2f571dd45", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch replaces the whole of unbind, including the double-call check below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "82d4866f9cdcf20770d004cd6e154790", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "82d4866f9cdcf20770d004cd6e154790", new Class[0], Void.TYPE);
            return;
        }
        DishActivity target = this.target;
        // A second unbind fails here rather than passing silently. So does an unbind after a
        // patched constructor left target unset.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding already reads as unbound while the rest of
        // this method runs.
        this.target = null;
        // Every field the constructor assigned on the activity is nulled, including those that
        // also hold clickable views.
        target.mTitleTxt = null;
        target.mMenuListView = null;
        target.mContentLayout = null;
        target.mDishCount = null;
        target.mDishSum = null;
        target.mDishSumOrigin = null;
        target.mPriceLayout = null;
        target.mPriceEmptyTextView = null;
        target.mGoCart = null;
        target.mDishEmptyView = null;
        target.mDishContentView = null;
        target.memberLoginView = null;
        target.cardInfoLayout = null;
        target.mMemberLoginBtn = null;
        target.mServiceFeeTv = null;
        target.mTableCommentView = null;
        target.mSearch = null;
        target.mListTitle = null;
        target.mMenuView = null;
        target.containerLight = null;
        target.containerDark = null;
        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer keep the activity reachable through this binding.
        viewDishCartBtn.setOnClickListener(null);
        viewDishCartBtn = null;
        viewDishTitleMlogin.setOnClickListener(null);
        viewDishTitleMlogin = null;
        viewDishTitleSearch.setOnClickListener(null);
        viewDishTitleSearch = null;
        viewDishTitleMenu.setOnClickListener(null);
        viewDishTitleMenu = null;
        viewDishTitleBack.setOnClickListener(null);
        viewDishTitleBack = null;
        viewDishCartSum.setOnClickListener(null);
        viewDishCartSum = null;
    }
}
