/*
 * Small check box used in member screens. Its checked state is the View selected flag, so
 * isSelected() reports it. On creation it inflates a data-binding layout, passes this view to it,
 * then sizes the bound root from the layout_width and layout_height attributes, falling back to
 * the dp_18 dimension. toggle flips the selected flag and then tells the listener set through
 * setOnCheckerStatusChangeListener, if there is one, the new value.
 */
package com.sankuai.erp.waiter.ng.member.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.databinding.CheckerViewBinding;

/**
 * 多选框，会员使用
 */

public class CheckerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CheckerViewBinding binding;
    /**
     * Single listener slot: a new one replaces the old, and null means toggles happen silently.
     */
    private CheckerStatusListener statusListener;

    public CheckerView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1e6a584359d8e071bf06e90dbba37654", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1e6a584359d8e071bf06e90dbba37654", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView(context, null, 0);
        }
    }

    public CheckerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6e3a1e761d2a187a944fdf324ac17183", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6e3a1e761d2a187a944fdf324ac17183", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView(context, attrs, 0);
        }
    }

    public CheckerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "b40c8a7f21ff4a5c1530813570e7ba5f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "b40c8a7f21ff4a5c1530813570e7ba5f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView(context, attrs, defStyleAttr);
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "5b0e3082ee059eda0c2522d94a77c3b8", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "5b0e3082ee059eda0c2522d94a77c3b8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nw_member_checker_view, this, true);
        binding.setChecker(this);

        // The attribute array holds only layout_width at index 0 and layout_height at index 1; the
        // indexes below depend on this order.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_width, android.R.attr.layout_height});
        //默认大小
        int widthSize = a.getLayoutDimension(0, UiUtils.getDimenPixelOffset(R.dimen.dp_18));
        int heightSize = a.getLayoutDimension(1, UiUtils.getDimenPixelOffset(R.dimen.dp_18));
        // Recycle is done before the values are applied; it is wrapped so that a failure only gets
        // logged and the sizing still happens.
        try {
            a.recycle();
        } catch (Exception e) {
            LoganLogger.logException(e);
        }

        // The size goes on the bound root's existing layout params, not on this view's own params.
        // Those params must already exist, which inflating with attachToParent true provides.
        binding.root.getLayoutParams().width = widthSize;
        binding.root.getLayoutParams().height = heightSize;
    }


    public void setOnCheckerStatusChangeListener(CheckerStatusListener statusListener) {
        this.statusListener = statusListener;
    }


    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e3c2544c628c69dc8bf1092eea7540a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e3c2544c628c69dc8bf1092eea7540a", new Class[0], Void.TYPE);
            return;
        }
        // The flag is flipped first, so the listener receives the new state: unselected becomes
        // true.
        setSelected(!isSelected());
        if (statusListener != null)
            statusListener.onStatusChanged(isSelected());
    }


    /**
     * Receives the checked state after each toggle; calls to setSelected that skip toggle do not
     * notify it.
     */
    public interface CheckerStatusListener {
        void onStatusChanged(boolean checked);
    }
}
