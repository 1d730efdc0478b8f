/*
 * A LinearLayout holding a refresh control that callers show or hide. Each constructor inflates
 * nw_fragment_odc_network into itself and binds it with ButterKnife, which routes taps on
 * neterror_refresh to onClick. onClick forwards the tap to whatever listener was last passed to
 * setRefreshClickListener, so a caller registers that listener and toggles visibility with show
 * and hide.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * @desc 加载异常界面
 */
public class NetErrorLayout extends LinearLayout {
    /**
     * Patch hook. When a patch handles a method here, that method returns before its own body, so
     * inflation, binding or the visibility change is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Caller-supplied handler for the refresh tap. It stays null until set, and while null, taps
     * do nothing.
     */
    private View.OnClickListener refreshClickListener;

    public NetErrorLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b8524d5aa579cf867d2f5bc1da17695e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b8524d5aa579cf867d2f5bc1da17695e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // All three constructors end with the same call, so the child views exist whether the
        // layout is built in code or inflated from XML.
        initView(context);
    }

    public NetErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "eb72add0732925c813ff5a81972ed260", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "eb72add0732925c813ff5a81972ed260", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        initView(context);
    }

    public NetErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "6a0411f14c57cf191e5b0b1bc3a1af20", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "6a0411f14c57cf191e5b0b1bc3a1af20", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "46cec14beff5433ac68e9783f1a2b5f6", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "46cec14beff5433ac68e9783f1a2b5f6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this as the root puts the children directly inside this LinearLayout.
        // Binding must come afterwards, because ButterKnife looks up neterror_refresh among those
        // children and fails if it is missing.
        inflate(context, R.layout.nw_fragment_odc_network, this);
        ButterKnife.bind(this);
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9e0ed05a72351e5d12baacdc04ae7d28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9e0ed05a72351e5d12baacdc04ae7d28", new Class[0], Void.TYPE);
            return;
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "870d57843b32401dc71796749c7b7acb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "870d57843b32401dc71796749c7b7acb", new Class[0], Void.TYPE);
            return;
        }
        // GONE, unlike INVISIBLE, also frees the space the layout took in its parent.
        setVisibility(GONE);
    }

    @OnClick(R.id.neterror_refresh)
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "92611ff98c8b2d27212525962b60a612", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "92611ff98c8b2d27212525962b60a612", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The binding's listener calls this method with the refresh view, and that same view is
        // handed on to the caller's listener.
        if (refreshClickListener != null) {
            refreshClickListener.onClick(view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns refresh taps into no-ops. Unlike the other
     * methods, it has no patch check.
     */
    public void setRefreshClickListener(View.OnClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }
}
