/*
 * A ScrollView that caps its own height. The cap is read once at construction, from the
 * nw_max_height layout attribute or from the dp_97 dimension as a fallback, and kept in maxHeight.
 * onMeasure lets the ScrollView measure normally, then shrinks the result to that cap when the
 * content would be taller. Both shorter constructors chain into the three-argument one, which is
 * the only path that sets the cap.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Hot-patch hook shared by all instances. Each method asks PatchProxy whether a patch handles
     * the call and, if so, dispatches to it. Where a return follows that dispatch, the method's
     * own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Upper bound in pixels for the measured height, assigned only in initAttributes. A resolved
     * value of 0 would clamp any positive measured height to 0.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        // Chains with null attrs, so initAttributes takes its fallback branch. The patch check
        // here runs only after that chain has finished, and it cannot skip anything.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "83c944db651fc387c68b4c3364a3a5e5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "83c944db651fc387c68b4c3364a3a5e5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr means no theme default style is applied.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "78696545975cc964546465c8318c29d0", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "78696545975cc964546465c8318c29d0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "0c7fd88f21e7c9fa32789b2e9e38a91f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "0c7fd88f21e7c9fa32789b2e9e38a91f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reached only when no patch takes over this constructor; otherwise maxHeight keeps its
        // default of 0.
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "ca7b5be647a726ee1284eb54b201aabd", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "ca7b5be647a726ee1284eb54b201aabd", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // A view created in code has no attribute set, so the fallback is used. getDimension
        // returns a float that the cast truncates, e.g. 145.5 becomes 145.
        if (attrs == null) {
            maxHeight = (int) AppUtils.getResources().getDimension(R.dimen.dp_97);
            return;
        }

        // Only one attribute is requested, so index 0 of the returned array is nw_max_height.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.nw_max_height});
        // Falls back to the same dp_97 resource when the attribute is absent.
        // getDimensionPixelSize rounds rather than truncates, so the two branches can differ by
        // one pixel for a fractional dimension.
        maxHeight = array.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.dp_97));
        // Recycling returns the array to the shared pool, so it must not be read after this line.
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "d16414ca3d8f5d5f6356a458b472fe51", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "d16414ca3d8f5d5f6356a458b472fe51", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Measuring with the parent's constraints first makes getMeasuredHeight below report the
        // unclamped size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // The variable now holds a plain pixel count, not an encoded MeasureSpec. It is only
            // compared and passed to setMeasuredDimension, never to another measure call.
            heightMeasureSpec = maxHeight;
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        // Clamp the measured height to the configured maximum
        if (getMeasuredHeight() > heightMeasureSpec) {
            // Keeps the measured width and replaces only the height. E.g. a measured 800 with
            // maxHeight 300 becomes 300, while 300 or less stays as measured.
            setMeasuredDimension(getMeasuredWidth(), heightMeasureSpec);
        }
    }
}
