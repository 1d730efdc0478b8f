/*
 * Connects a DishMvpActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also wires six clickable views to the
 * activity's single onClick handler through debouncing listeners, and keeps its own references to
 * those six views so unbind can detach the listeners later. Build it on the UI thread once the
 * layout exists, and call unbind once when the views are no longer needed; a second call throws.
 * Each method, and the two-argument constructor, first asks PatchProxy; when the answer is yes,
 * the arguments go to accessDispatch and the generated body is skipped.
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

public class DishMvpActivity_ViewBinding implements Unbinder {
    /**
     * Static hook that every PatchProxy.isSupport call in this class reads, including the ones in
     * the listeners' own copies; the shown code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from binding until unbind, and unbind relies on it being null to detect a call
     * after the bindings were cleared.
     */
    private DishMvpActivity target;

    /**
     * The six views that receive click listeners, kept here so unbind can remove each listener.
     * The back button has no activity field, so backButton is the only reference to it.
     */
    private View searchButton;
    private View goCartButton;
    private View memberLoginButton;
    private View backButton;
    private View menuButton;
    private View cartSumView;

    @UiThread
    public DishMvpActivity_ViewBinding(DishMvpActivity target) {
        // Binds against the window's decor view, so the activity must have set its content view
        // first or the required lookups throw. Java requires this(...) to run first, so the
        // PatchProxy check below comes after the binding is done and cannot prevent it.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "8fc4754d8b822aa3529146a22802957d", 4611686018427387904L, new Class[]{DishMvpActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "8fc4754d8b822aa3529146a22802957d", new Class[]{DishMvpActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public DishMvpActivity_ViewBinding(final DishMvpActivity target, View source) {
        // When a patch takes over, the method returns before target is stored, so a later unbind
        // finds target null and throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "7010e7fa2976b699551b23efa8cf8432", 4611686018427387904L, new Class[]{DishMvpActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "7010e7fa2976b699551b23efa8cf8432", new Class[]{DishMvpActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent from source or
        // the view is not of the given class, and the quoted text names the field in that message.
        // A failure midway leaves the fields bound so far set on the activity.
        target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.dish_title_txt, "field 'mTitleTxt'", TextView.class);
        target.mMenuListView = Utils.findRequiredViewAsType(source, R.id.dish_menu_list, "field 'mMenuListView'", ExpandableListView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.dish_right_menu, "field 'mContentLayout'", RecyclerView.class);
        target.mDishCount = Utils.findRequiredViewAsType(source, R.id.dish_cart, "field 'mDishCount'", VibrationTextView.class);
        target.mDishSum = Utils.findRequiredViewAsType(source, R.id.dish_cart_sum, "field 'mDishSum'", TextView.class);
        target.mDishSumOrigin = Utils.findRequiredViewAsType(source, R.id.dish_cart_sum_origin, "field 'mDishSumOrigin'", TextView.class);
        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.dish_cart_price_tip, "field 'mPriceLayout'", ConstraintLayout.class);
        target.mPriceEmptyTextView = Utils.findRequiredViewAsType(source, R.id.dish_price_empty, "field 'mPriceEmptyTextView'", TextView.class);
        // Lookup and cast are split so that the raw View can be kept for the listener and for
        // unbind while the field receives the TextView cast.
        view = Utils.findRequiredView(source, R.id.dish_cart_btn, "field 'mGoCart' and method 'onClick'");
        target.mGoCart = Utils.castView(view, R.id.dish_cart_btn, "field 'mGoCart'", TextView.class);
        goCartButton = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run,
        // so a quick double tap reaches onClick once. All six listeners pass the view itself to
        // the same target.onClick, which must tell them apart, for example by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "59bbb8916f0c2d42e17cc5135e6b6101", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "59bbb8916f0c2d42e17cc5135e6b6101", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Without a patch, the clicked view is passed unchanged to the activity's
                    // shared handler.
                    target.onClick(v);
                }
            }
        });
        target.mDishEmptyView = Utils.findRequiredView(source, R.id.dish_empty_view, "field 'mDishEmptyView'");
        target.mDishContentView = Utils.findRequiredView(source, R.id.view_scroll_layout, "field 'mDishContentView'");
        target.memberLoginView = Utils.findRequiredViewAsType(source, R.id.card_info_view, "field 'memberLoginView'", MemberLoginView.class);
        target.cardInfoLayout = Utils.findRequiredViewAsType(source, R.id.card_info_layout, "field 'cardInfoLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.dish_title_mlogin, "field 'mMemberLoginBtn' and method 'onClick'");
        // Assigned without a cast, so the field's declared type accepts any View.
        target.mMemberLoginBtn = view;
        memberLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5b878fbcb7cb4c8f471f142b06c6ca9e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5b878fbcb7cb4c8f471f142b06c6ca9e", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.mServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.nw_tv_service_fee, "field 'mServiceFeeTv'", TextView.class);
        target.mTableCommentView = Utils.findRequiredViewAsType(source, R.id.view_container_table_comment, "field 'mTableCommentView'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.dish_title_search, "field 'mSearch' and method 'onClick'");
        target.mSearch = Utils.castView(view, R.id.dish_title_search, "field 'mSearch'", ImageView.class);
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "50b3c1dd0ceb9d0cb67006a35b0bf341", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "50b3c1dd0ceb9d0cb67006a35b0bf341", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.mListTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'mListTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dish_title_menu, "field 'mMenuView' and method 'onClick'");
        target.mMenuView = Utils.castView(view, R.id.dish_title_menu, "field 'mMenuView'", TextView.class);
        menuButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "95aec53489f0bd783bc03c2b31639b7f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "95aec53489f0bd783bc03c2b31639b7f", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.containerLight = Utils.findRequiredView(source, R.id.container_light, "field 'containerLight'");
        target.containerDark = Utils.findRequiredView(source, R.id.container_dark, "field 'containerDark'");
        // Bound only for its click. The description mentions no field because the activity stores
        // none for this view.
        view = Utils.findRequiredView(source, R.id.dish_title_back, "method 'onClick'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "87c583be155b5b5e818a0f0f9aae51e3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "87c583be155b5b5e818a0f0f9aae51e3", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        // Looks up dish_cart_sum a second time. This is the same id already stored in mDishSum, so
        // that one view both shows the sum and receives clicks.
        view = Utils.findRequiredView(source, R.id.dish_cart_sum, "method 'onClick'");
        cartSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3ccce1509a67f2b44923b6686795328b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3ccce1509a67f2b44923b6686795328b", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a9167b8b53e9824f6a08d9e25a48549", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a9167b8b53e9824f6a08d9e25a48549", new Class[0], Void.TYPE);
            return;
        }
        DishMvpActivity target = this.target;
        // Reached with null after a previous unbind, or after a patched constructor returned
        // before storing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any later call fails the check above.
        this.target = null;

        // Nulls every field the constructor set, so the activity stops holding views after unbind;
        // code that touches them afterwards gets a NullPointerException.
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

        // Each anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable. The six views are non-null here because the constructor either bound
        // all of them or threw.
        goCartButton.setOnClickListener(null);
        goCartButton = null;
        memberLoginButton.setOnClickListener(null);
        memberLoginButton = null;
        searchButton.setOnClickListener(null);
        searchButton = null;
        menuButton.setOnClickListener(null);
        menuButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        cartSumView.setOnClickListener(null);
        cartSumView = null;
    }
}
