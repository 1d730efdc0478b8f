/*
 * Base dialog fragment that ties a presenter-based MVP setup to the fragment lifecycle through a
 * lazily created ViewLifecycleDelegateImpl. onCreate forwards to the delegate's onCreate. The
 * delegate's onStart and onStop follow the fragment's view being created and destroyed rather than
 * the fragment's own start and stop. The fragment acts as its own view and keeps the presenter
 * that subclasses build in createPresenter. Each lifecycle method calls the superclass first and
 * the delegate second, with a PatchProxy hook in front.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.MvpDelegateHost;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.ViewLifecycleDelegate;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.impl.ViewLifecycleDelegateImpl;

/**
 * @describe 基于MVP的Dialog
 */
public abstract class MvpDialog<V extends MvpView, P extends MvpPresenter<V>> extends WaiterBaseDialogFragment
        implements MvpView, MvpDelegateHost<V, P> {
    /**
     * Static redirect used only by the PatchProxy checks written in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Null until setPresenter is called; protected so subclasses can use it directly.
     */
    protected P presenter;

    /**
     * Built once by getMvpDelegate and reused by every lifecycle method below.
     */
    private ViewLifecycleDelegate<V, P> delegate;

    public MvpDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a21eef94d2d162cbc2f00128dac6e93b",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "a21eef94d2d162cbc2f00128dac6e93b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false,
                "a7eec7b5a5267c415201106304630dc8", 4611686018427387904L, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false,
                    "a7eec7b5a5267c415201106304630dc8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The delegate sees the same saved-state bundle as the fragment, which is null on first
        // creation.
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false,
                "69d53a4af17798d90669e3b6e2d24e01", 4611686018427387904L,
                new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false,
                    "69d53a4af17798d90669e3b6e2d24e01", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Starting the delegate here means it starts once per created view, so it can start again
        // if the view is rebuilt after onDestroyView.
        getMvpDelegate().onStart();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "94b410143d95714582b55e9eb3e1e614",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "94b410143d95714582b55e9eb3e1e614", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Paired with onViewCreated: the delegate stops when the view goes away, after the
        // superclass has handled the teardown.
        getMvpDelegate().onStop();
    }

    @NonNull
    public ViewLifecycleDelegate<V, P> getMvpDelegate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f3fccdb0d8ba0b02a7a4f7b6104df3c8",
                4611686018427387904L, new Class[0], ViewLifecycleDelegate.class)) {
            return (ViewLifecycleDelegate) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "f3fccdb0d8ba0b02a7a4f7b6104df3c8", new Class[0], ViewLifecycleDelegate.class);
        }
        // The first call, normally from onCreate, builds the delegate with this fragment as host;
        // later calls return the cached instance.
        if (delegate == null) {
            delegate = new ViewLifecycleDelegateImpl<>(this);
        }
        return delegate;
    }

    /**
     * Returns the value last passed to setPresenter, or null before that call.
     */
    @Override
    @NonNull
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    /**
     * Subclasses must return a non-null presenter, as the NonNull marker requires.
     */
    @Override
    @NonNull
    public abstract P createPresenter();

    /**
     * Unchecked cast that holds only when the concrete subclass implements V.
     */
    @NonNull
    @Override
    public V getMvpView() {
        return (V) this;
    }

}
