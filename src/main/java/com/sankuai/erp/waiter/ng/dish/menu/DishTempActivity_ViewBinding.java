/*
 * Binds DishTempActivity's temp-dish form to its layout. The constructor looks up each required
 * view under a source root, writes the seven form widgets into the activity's fields, and attaches
 * a debounced click listener to eleven views that all forward to the activity's single onClick.
 * Views that carry a listener are also kept here, because unbind needs them to detach those
 * listeners after it has nulled the activity's fields. The binding is one-shot: construct it once
 * the layout is inflated, call unbind once when the views go away, and a second unbind throws.
 * Every method first checks for a Robust patch, which replaces the body when present.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class DishTempActivity_ViewBinding implements Unbinder {

    /**
     * Robust hook for this class only; each anonymous listener below declares its own, so patches
     * target them separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private DishTempActivity target;

    /**
     * Each of these is set by the constructor and dereferenced by unbind, so all of them must be
     * non-null before unbind runs.
     */
    private View priceView;
    private View countView;
    private View printerView;
    private View categoryView;
    private View unitView;
    private View commentView;
    /**
     * From confirmView on, the views have no matching activity field; the activity sees them only
     * as the argument passed to onClick.
     */
    private View confirmView;
    private View printSelectIndicator;
    private View categorySelectIndicator;
    private View unitSelectIndicator;
    private View rootView;

    /**
     * Convenience form that searches the whole window, using the decor view as the root.
     */
    @UiThread
    public DishTempActivity_ViewBinding(DishTempActivity target) {
        // Java requires this(...) first, so binding under the decor view is complete before the
        // patch check; a patch for this constructor runs after that binding, not instead of it.
        this(target, target.getWindow().getDecorView());
        // Unpatched, nothing is left to do, since the two-argument constructor has done all the
        // work.
        if (!PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "f01b16038a32dff4239576497acc0e1c", 4611686018427387904L, new Class[]{DishTempActivity.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "f01b16038a32dff4239576497acc0e1c", new Class[]{DishTempActivity.class}, Void.TYPE);
    }

    /**
     * Must run on the main thread; source is the subtree searched for every id, and any id not
     * found below it makes construction fail.
     */
    @UiThread
    public DishTempActivity_ViewBinding(final DishTempActivity target, View source) {
        if (!PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "2b8ede23bc44f218bd72ed5ca8a55420", 4611686018427387904L, new Class[]{DishTempActivity.class, View.class}, Void.TYPE)) {
            // The listeners below capture the final parameter target, not this field, so they keep
            // reaching the activity after unbind nulls the field until unbind also detaches them.
            this.target = target;
            // Looked up and cast in one step; ButterKnife throws IllegalStateException carrying
            // the quoted description when the id is absent or the view is not an EditText.
            target.mName = Utils.findRequiredViewAsType(source, R.id.temp_dish_name_et, "field 'mName'", EditText.class);
            View view;
            // Clickable fields take two steps, find then cast, so the raw view can be kept in a
            // field of this binding and given a listener.
            view = Utils.findRequiredView(source, R.id.temp_dish_price_et, "field 'mPrice' and method 'onClick'");
            target.mPrice = Utils.castView(view, R.id.temp_dish_price_et, "field 'mPrice'", TextView.class);
            priceView = view;
            // DebouncingOnClickListener drops a click that arrives before the previous debounced
            // click's reset has run on the main thread, so a fast double tap on any of these views
            // reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    // Each listener forwards the tapped view itself, so onClick has to tell the
                    // eleven sources apart from that argument; a patch registered for this
                    // listener replaces the forward.
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "94efdda72a6a274fba278004cbd63e66", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "94efdda72a6a274fba278004cbd63e66", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            // Count, printer, category, unit and comment follow the price pattern: activity field,
            // stored view, listener forwarding to onClick.
            view = Utils.findRequiredView(source, R.id.temp_dish_count_et, "field 'mCount' and method 'onClick'");
            target.mCount = Utils.castView(view, R.id.temp_dish_count_et, "field 'mCount'", TextView.class);
            countView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "80864734e62034004e5957121a01c7ad", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "80864734e62034004e5957121a01c7ad", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.temp_dish_printer_et, "field 'mPrinter' and method 'onClick'");
            target.mPrinter = Utils.castView(view, R.id.temp_dish_printer_et, "field 'mPrinter'", TextView.class);
            printerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "9e507d6ba0843184b80d34e25597c01b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "9e507d6ba0843184b80d34e25597c01b", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.temp_dish_category_et, "field 'mCategory' and method 'onClick'");
            target.mCategory = Utils.castView(view, R.id.temp_dish_category_et, "field 'mCategory'", TextView.class);
            categoryView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "c0d2b489cd9e9f776d8d89ccaa2414af", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "c0d2b489cd9e9f776d8d89ccaa2414af", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.temp_dish_unit_et, "field 'mUnitEt' and method 'onClick'");
            target.mUnitEt = Utils.castView(view, R.id.temp_dish_unit_et, "field 'mUnitEt'", TextView.class);
            unitView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "06c219c8a62f51203e2bc52df54902b9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "06c219c8a62f51203e2bc52df54902b9", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.temp_dish_comment_et, "field 'mComment' and method 'onClick'");
            target.mComment = Utils.castView(view, R.id.temp_dish_comment_et, "field 'mComment'", TextView.class);
            commentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "b39e9ce490cc6e3e8312c16fc139e6f3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "b39e9ce490cc6e3e8312c16fc139e6f3", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            // Confirm is found but never cast, since only its click is used; findRequiredView
            // still throws if the id is missing.
            view = Utils.findRequiredView(source, R.id.temp_dish_confirm, "method 'onClick'");
            confirmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "01ce9332b839a1eba0437e5a447b1cb9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "01ce9332b839a1eba0437e5a447b1cb9", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            // The three indicators and the root are bound the same listener-only way as confirm.
            view = Utils.findRequiredView(source, R.id.nw_print_select_indicator, "method 'onClick'");
            printSelectIndicator = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "ab2b26b91c6a0ecab781c48a39c542b3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "ab2b26b91c6a0ecab781c48a39c542b3", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.nw_category_select_indicator, "method 'onClick'");
            categorySelectIndicator = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "5e59490cb6cec4dd837a4b8cf54745fd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "5e59490cb6cec4dd837a4b8cf54745fd", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            view = Utils.findRequiredView(source, R.id.nw_unit_select_indicator, "method 'onClick'");
            unitSelectIndicator = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "a579b986718f1cd0c72d8f70d38abd4c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "a579b986718f1cd0c72d8f70d38abd4c", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            // Taps that land on the root view itself also reach onClick.
            view = Utils.findRequiredView(source, R.id.temp_root_view, "method 'onClick'");
            rootView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View p0) {
                    if (!PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "5fecec7a991459bc91457d4a6134e7ba", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        target.onClick(p0);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "5fecec7a991459bc91457d4a6134e7ba", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
        } else {
            // When patched, none of the fields or listeners above are set here, and all binding is
            // left to the patch.
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "2b8ede23bc44f218bd72ed5ca8a55420", new Class[]{DishTempActivity.class, View.class}, Void.TYPE);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98856f4769fc0dd21c5111bba5e2521c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            DishTempActivity target = this.target;
            // A second call finds target null and throws, which makes the binding single-use.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The local copy keeps the activity in hand while its fields are cleared below.
            this.target = null;
            // Nulling the activity's fields lets the views be collected even if the activity
            // outlives them; any later use of these fields in the activity meets null.
            target.mName = null;
            target.mPrice = null;
            target.mCount = null;
            target.mPrinter = null;
            target.mCategory = null;
            target.mUnitEt = null;
            target.mComment = null;
            // Detaching each listener drops the view's link to a listener that captured the
            // activity, so a view held elsewhere no longer keeps the activity alive or sends it
            // clicks.
            priceView.setOnClickListener(null);
            priceView = null;
            countView.setOnClickListener(null);
            countView = null;
            printerView.setOnClickListener(null);
            printerView = null;
            categoryView.setOnClickListener(null);
            categoryView = null;
            unitView.setOnClickListener(null);
            unitView = null;
            commentView.setOnClickListener(null);
            commentView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            printSelectIndicator.setOnClickListener(null);
            printSelectIndicator = null;
            categorySelectIndicator.setOnClickListener(null);
            categorySelectIndicator = null;
            unitSelectIndicator.setOnClickListener(null);
            unitSelectIndicator = null;
            rootView.setOnClickListener(null);
            rootView = null;
        } else {
            // A patch for unbind replaces the whole cleanup, including the repeated-call check.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98856f4769fc0dd21c5111bba5e2521c", new Class[0], Void.TYPE);
        }
    }
}
