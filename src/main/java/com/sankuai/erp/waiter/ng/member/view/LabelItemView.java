/*
 * Wraps one inflated label layout so a caller can show a single text tag. MemberLabelView creates
 * these in bulk and writes to binding.labelView directly, while setText gives other callers the
 * same effect. Each method first checks PatchProxy.isSupport, and when it returns true the normal
 * body is skipped, including the inflation in initView.
 */
package com.sankuai.erp.waiter.ng.member.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.MemberLabelItemViewBinding;

/**
 * Function：客户标签控件
 */

public class LabelItemView extends FrameLayout {
    /**
     * Static, so one value serves every instance; it is the redirect object passed to each
     * PatchProxy.isSupport call here.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Assigned only in initView; it stays null if a constructor was redirected, and setText
     * dereferences it without a check.
     */
    public MemberLabelItemViewBinding binding;

    public LabelItemView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "9eba32374c9f0e47ad5581cbc7446e31", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "9eba32374c9f0e47ad5581cbc7446e31", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Inflation happens only on the non-redirected path, so any constructor that takes the
            // PatchProxy branch leaves the view empty.
            initView(context);
        }
    }

    public LabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeRedirect, false, "85a0f89b7f035618b813fcc10f694c6f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeRedirect, false, "85a0f89b7f035618b813fcc10f694c6f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    public LabelItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeRedirect, false, "0b9f2d0e6eaba782755b7720afa7685d", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeRedirect, false, "0b9f2d0e6eaba782755b7720afa7685d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "899d7e5e8746bf1c0935e119a8206e9d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "899d7e5e8746bf1c0935e119a8206e9d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // attachToRoot true places the label layout inside this FrameLayout, so the wrapper itself
        // adds no separate content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nw_member_label_item_view, this, true);
    }

    public void setText(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, this, changeRedirect, false, "c53254f823e541abc64078b35ee73581", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{string}, this, changeRedirect, false, "c53254f823e541abc64078b35ee73581", new Class[]{String.class}, Void.TYPE);
        } else {
            // Sets the label text directly; a null string is passed through to labelView
            // unchanged.
            binding.labelView.setText(string);
        }
    }
}
