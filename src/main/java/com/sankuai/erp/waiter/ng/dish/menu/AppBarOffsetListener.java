/*
 * Forwards each AppBarLayout offset change to DishActivity.onAppBarOffsetChanged. The listener
 * holds nine views and three numbers fixed at construction and has no logic of its own. The
 * constructor captures these values, and each callback passes them back in constructor order,
 * followed by the layout and its current vertical offset. PatchProxy is consulted first, and a
 * replacement supplied through redirector runs in place of that call.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect redirector;

    /**
     * This is the only receiver of the callbacks, and the reference keeps the activity reachable
     * for as long as the AppBarLayout holds this listener.
     */
    private final DishActivity activity;

    private final View firstView;

    /**
     * Passed through unchanged on every offset change and never read or scaled here.
     */
    private final float factor;

    private final View secondView;

    private final View thirdView;

    /**
     * firstValue and secondValue are both set once in the constructor and reused on every
     * callback.
     */
    private final int firstValue;

    private final int secondValue;

    private final TextView firstTextView;

    private final TextView secondTextView;

    private final View fourthView;

    private final View fifthView;

    private final View sixthView;

    private final View seventhView;

    /**
     * Every argument is stored as given with no checks. onOffsetChanged sends them to the activity
     * in this same order, so reordering parameters here means changing that call to match.
     */
    public AppBarOffsetListener(DishActivity dishActivity, View firstView, float factor, View secondView, View thirdView,
            int firstValue, int secondValue, TextView firstTextView, TextView secondTextView, View fourthView,
            View fifthView, View sixthView, View seventhView) {
        this.activity = dishActivity;
        this.firstView = firstView;
        this.factor = factor;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
    }

    @Override // android.support.design.widget.AppBarLayout.OnOffsetChangedListener
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The int offset is boxed so it fits the Object[] argument array, while Integer.TYPE in
        // the class array below records that the parameter is a primitive int.
        Object[] objArr = {appBarLayout, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e6279ec9bfaa738ac2f879b431910a8", 4611686018427387904L, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e6279ec9bfaa738ac2f879b431910a8", new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The captured values go first and the layout and offset last, matching the parameter
            // order of onAppBarOffsetChanged.
            this.activity.onAppBarOffsetChanged(this.firstView, this.factor, this.secondView, this.thirdView, this.firstValue, this.secondValue, this.firstTextView, this.secondTextView, this.fourthView, this.fifthView, this.sixthView, this.seventhView, appBarLayout, i);
        }
    }
}
