/*
 * Shows a list of text labels by keeping a pool of LabelItemView children. Ten are created at
 * construction, setLabels grows the pool to fit and writes the texts, and onMeasure decides which
 * children are visible. No code here removes a child, so the pool only grows; items past the
 * current label count keep their old text but are set to GONE at the next measure. labels is the
 * caller's list, held by reference, so its size when measuring decides how many items show.
 */
package com.sankuai.erp.waiter.ng.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：客户标签控件
 */


public class MemberLabelView extends FrameLayout {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Size of the pool built at construction, before any labels arrive.
     */
    private static final int INITIAL_ITEM_COUNT = 10;
    /**
     * Stored without copying; a null list counts as zero labels in getLabelSize.
     */
    private List<String> labels;
    /**
     * Children in the same order as labels, so item i always displays labels.get(i).
     */
    private List<LabelItemView> labelItems;

    public MemberLabelView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "2c163d603a05fab24d0f24f88dbef392", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "2c163d603a05fab24d0f24f88dbef392", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Builds the pool only on the non-redirected path; otherwise labelItems stays null.
            initItems(context);
        }
    }

    public MemberLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeRedirect, false, "4c31e9b77b5c6f543778fb0ccbf12ec6", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeRedirect, false, "4c31e9b77b5c6f543778fb0ccbf12ec6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initItems(context);
        }
    }

    public MemberLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeRedirect, false, "917559826cb9a619590e04273aebce5b", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeRedirect, false, "917559826cb9a619590e04273aebce5b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initItems(context);
        }
    }

    private void initItems(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "0a0ce20f9422b335ddacc0e07e7a49f2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "0a0ce20f9422b335ddacc0e07e7a49f2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Every constructor goes through here, so labelItems is non-null afterwards;
        // addMissingItems and onMeasure depend on that.
        labelItems = new ArrayList<>();
        for (int i = 0; i < INITIAL_ITEM_COUNT; i++) {
            LabelItemView label = new LabelItemView(context);
            addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            labelItems.add(label);
        }
    }

    private void addMissingItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "ac64fc2efe9b6c5e1e5efd501bbfd43b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "ac64fc2efe9b6c5e1e5efd501bbfd43b", new Class[0], Void.TYPE);
            return;
        }
        // Adds just the shortfall; for example 13 labels against a pool of 10 adds 3 items, while
        // 7 labels add none.
        if (labels != null && labels.size() > labelItems.size()) {
            int addItemCount = labels.size() - labelItems.size();
            for (int i = 0; i < addItemCount; i++) {
                LabelItemView label = new LabelItemView(getContext());
                addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                labelItems.add(label);
            }
        }
    }

    public void setLabels(List<String> labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, changeRedirect, false, "1f813516aa4347b5bb0426a76f885ae8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labels}, this, changeRedirect, false, "1f813516aa4347b5bb0426a76f885ae8", new Class[]{List.class}, Void.TYPE);
        } else {
            // The reference is stored before addMissingItems, which reads this.labels to size the
            // pool.
            this.labels = labels;
            // Passing null keeps the old texts, but onMeasure then hides every item because
            // getLabelSize returns 0.
            if (this.labels != null) {
                addMissingItems();
                // Indexing is within range because addMissingItems has just made the pool at least
                // labels.size() long.
                for (int i = 0; i < labels.size(); i++) {
                    labelItems.get(i).binding.labelView.setText(labels.get(i));
                }
            }
        }
    }

    /**
     * Drives onMeasure's choice of how many items are visible; null labels give 0.
     */
    private int getLabelSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "a7b8aef498da8cf1d43a6c1114ae5ece", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "a7b8aef498da8cf1d43a6c1114ae5ece", new Class[0], Integer.TYPE);
        } else if (labels != null) {
            return labels.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeRedirect, false, "1a1dcfba2bbd7e9a22d52d416905005a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeRedirect, false, "1a1dcfba2bbd7e9a22d52d416905005a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Visibility is decided here, not in setLabels. The first getLabelSize() items are
            // shown and measured, and the rest are set to GONE. Width and height are both capped
            // at the parent's width. This view takes the largest shown item's size.
            int specWidth = MeasureSpec.getSize(widthMeasureSpec);
            int widthSpec = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.AT_MOST);
            int heightSpec = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.AT_MOST);
            int width = 0;
            int height = 0;
            for (int i = 0; i < labelItems.size(); i++) {
                LabelItemView label = labelItems.get(i);
                // With 3 labels and a pool of 10, items 0–2 are measured and shown and items 3–9
                // become GONE.
                if (i < getLabelSize()) {
                    label.setVisibility(View.VISIBLE);
                    label.measure(widthSpec, heightSpec);
                    width = Math.max(width, label.getMeasuredWidth());
                    height = Math.max(height, label.getMeasuredHeight());
                } else {
                    label.setVisibility(View.GONE);
                }
            }
            // resolveSize gives the parent's size under EXACTLY, the smaller of content and parent
            // under AT_MOST, and the content size under UNSPECIFIED; for label widths 80, 120 and
            // 60 within a 300 AT_MOST width, the result is 120.
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeRedirect, false, "b215c40e8b7b7a7ba221243fed576b29", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeRedirect, false, "b215c40e8b7b7a7ba221243fed576b29", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Placement is left to FrameLayout, which uses each child's measured size and lays out
            // only the visible ones.
            super.onLayout(changed, left, top, right, bottom);
        }
    }
}
