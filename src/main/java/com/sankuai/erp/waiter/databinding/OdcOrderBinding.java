/*
 * Gives typed access to the 32 views of the ordertaking_activity_odc_order layout. The inflate
 * overloads all reach DataBindingUtil.inflate with that layout id, supplying a null parent, false
 * attach or the default component when the caller leaves them out; the bind overloads wrap a view
 * inflated earlier. The constructor receives every view from the concrete subclass and stores it
 * in the matching public field. Like every method here, it first lets PatchProxy take the call,
 * with its arguments packed into an Object array.
 */
package com.sankuai.erp.waiter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public abstract class OdcOrderBinding extends ViewDataBinding {
    /**
     * Read by all methods of this class; a subclass field of the same name would hide it, not
     * replace it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * None of the 32 view fields is final; each is written once in the constructor's else branch
     * and stays null if a patch handles construction instead.
     */
    @NonNull
    public TextView backIcon;
    @NonNull
    public LinearLayout bottomPanel;
    @NonNull
    public TextView noteText;
    @NonNull
    public FrameLayout contentFrame;
    /**
     * A Guideline only positions other children of a ConstraintLayout and draws nothing.
     */
    @NonNull
    public Guideline guideline;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public RecyclerView ordersRecycler;
    @NonNull
    public ImageView ivOdcLogo;
    @NonNull
    public RelativeLayout titleBar;
    @NonNull
    public TextView remarkText;
    @NonNull
    public TextView taxText;
    @NonNull
    public TextView tvOdcOrderNo;
    @NonNull
    public Space spacer;
    @NonNull
    public TextView payText;
    @NonNull
    public TextView statusText;
    @NonNull
    public TextView totalText;
    @NonNull
    public TextView serviceText;
    @NonNull
    public TextView tableText;
    @NonNull
    public TextView timeText;
    @NonNull
    public TextView numberText;
    @NonNull
    public TextView discountText;
    @NonNull
    public TextView headerTitle;
    @NonNull
    public TextView nameText;
    @NonNull
    public TextView price;
    @NonNull
    public LinearLayout rightPanel;
    @NonNull
    public View bottomDivider;
    @NonNull
    public View shadowView;
    @NonNull
    public LinearLayout footerLayout;
    @NonNull
    public LinearLayout headerLayout;
    @NonNull
    public LinearLayout leftPanel;
    @NonNull
    public LinearLayout centerPanel;
    @NonNull
    public View dividerView;

    @NonNull
    public static OdcOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The boolean becomes Byte 1 or 0 so it fits the Object array; e.g. attachToParent false
        // is stored as Byte 0.
        Object[] args = {inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "de5d63ce1bcb441c1505b77d2d65f6fd", 4611686018427387904L))
            return (OdcOrderBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "de5d63ce1bcb441c1505b77d2d65f6fd");
        // When container is null there is no parent to attach to, so the root comes back
        // unattached whatever the flag says.
        return (OdcOrderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.ordertaking_activity_odc_order, container, attachToParent, bindingComponent);
    }

    @NonNull
    public static OdcOrderBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = {inflater};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1feec56da671c4cb77d33c80306064ce", 4611686018427387904L))
            return (OdcOrderBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1feec56da671c4cb77d33c80306064ce");
        // Chain: this overload, then the component overload, then DataBindingUtil.inflate with a
        // null parent and false, so the view is never attached here.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OdcOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        Object[] args = {inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d99032d223393b6f6c97fe406e2c38ff", 4611686018427387904L))
            return (OdcOrderBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d99032d223393b6f6c97fe406e2c38ff");
        // Same as the four-argument form except that the component comes from DataBindingUtil's
        // default.
        return inflate(inflater, container, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OdcOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object[] args = {inflater, bindingComponent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "63ba05164006b00fe548310828e236d6", 4611686018427387904L))
            return (OdcOrderBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "63ba05164006b00fe548310828e236d6");
        // Without a parent the root's layout params cannot be resolved against one, so the caller
        // must attach the view later.
        return (OdcOrderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.ordertaking_activity_odc_order, null, false, bindingComponent);
    }

    public static OdcOrderBinding bind(@NonNull View view) {
        Object[] args = {view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1a0a031a83a2b7b3ce327d30b7abdbaf", 4611686018427387904L))
            return (OdcOrderBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1a0a031a83a2b7b3ce327d30b7abdbaf");
        // Wraps an already inflated view using the default component, through the two-argument
        // bind.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OdcOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object[] args = {view, bindingComponent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d2e327bcdf408f880cf8bbc8d836b2d7", 4611686018427387904L))
            return (OdcOrderBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d2e327bcdf408f880cf8bbc8d836b2d7");
        // Passing the layout id lets ViewDataBinding build the binding class generated for this
        // layout.
        return (OdcOrderBinding) bind(bindingComponent, view, R.layout.ordertaking_activity_odc_order);
    }

    /**
     * Views arrive by position and most are TextView, so swapping two of the same type still
     * compiles but wires the wrong views to the fields.
     */
    public OdcOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView backIcon
            , LinearLayout bottomPanel, TextView noteText, FrameLayout contentFrame, Guideline guideline
            , ImageView iconImage, RecyclerView ordersRecycler, ImageView ivOdcLogo
            , RelativeLayout titleBar, TextView remarkText, TextView taxText
            , TextView tvOdcOrderNo, Space spacer, TextView payText
            , TextView statusText, TextView totalText, TextView serviceText
            , TextView tableText, TextView timeText, TextView numberText
            , TextView discountText, TextView headerTitle, TextView nameText
            , TextView price, LinearLayout rightPanel, View bottomDivider, View shadowView
            , LinearLayout footerLayout, LinearLayout headerLayout, LinearLayout leftPanel
            , LinearLayout centerPanel, View dividerView) {
        // A Java constructor must call super first, so the base binding state is set up even when
        // a patch takes over the rest.
        super(bindingComponent, root, localFieldCount);
        {
            // 35 entries: the component, the root, localFieldCount boxed as Integer, then the 32
            // views in parameter order.
            Object[] args = {bindingComponent, root, new Integer(localFieldCount), backIcon, bottomPanel, noteText, contentFrame, guideline, iconImage, ordersRecycler, ivOdcLogo, titleBar, remarkText, taxText, tvOdcOrderNo, spacer, payText, statusText, totalText, serviceText, tableText, timeText, numberText, discountText, headerTitle, nameText, price, rightPanel, bottomDivider, shadowView, footerLayout, headerLayout, leftPanel, centerPanel, dividerView};
            // Unlike the static methods, this passes this and false where they pass null and true.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f7f51980ad5c098c9dfa8eaa381687a5", 4611686018427387904L))
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f7f51980ad5c098c9dfa8eaa381687a5");
            else {
                // Assignment order follows the parameter list; adding a view means updating the
                // fields, the parameters, the args array and this list together.
                this.backIcon = backIcon;
                this.bottomPanel = bottomPanel;
                this.noteText = noteText;
                this.contentFrame = contentFrame;
                this.guideline = guideline;
                this.iconImage = iconImage;
                this.ordersRecycler = ordersRecycler;
                this.ivOdcLogo = ivOdcLogo;
                this.titleBar = titleBar;
                this.remarkText = remarkText;
                this.taxText = taxText;
                this.tvOdcOrderNo = tvOdcOrderNo;
                this.spacer = spacer;
                this.payText = payText;
                this.statusText = statusText;
                this.totalText = totalText;
                this.serviceText = serviceText;
                this.tableText = tableText;
                this.timeText = timeText;
                this.numberText = numberText;
                this.discountText = discountText;
                this.headerTitle = headerTitle;
                this.nameText = nameText;
                this.price = price;
                this.rightPanel = rightPanel;
                this.bottomDivider = bottomDivider;
                this.shadowView = shadowView;
                this.footerLayout = footerLayout;
                this.headerLayout = headerLayout;
                this.leftPanel = leftPanel;
                this.centerPanel = centerPanel;
                this.dividerView = dividerView;
            }
        }
    }

}
