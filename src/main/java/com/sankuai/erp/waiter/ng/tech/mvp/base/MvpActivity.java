/*
 * Base activity that ties a presenter-based MVP setup to the Android activity lifecycle. After the
 * superclass handles each lifecycle callback, the callback is forwarded to a lazily created
 * ActivityLifecycleDelegateImpl. The activity is the delegate's host and serves as its own view
 * through getMvpView. It also holds the presenter passed to setPresenter, while subclasses build
 * that presenter in createPresenter. Every method except the presenter and view accessors first
 * asks PatchProxy whether a patch is registered; if so, accessDispatch runs the patch and the rest
 * of the body is skipped.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.ActivityLifecycleDelegate;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.MvpDelegateHost;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.impl.ActivityLifecycleDelegateImpl;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;

/**
 * @Description: 配合 Mvp 模式实现的 Activity 基类
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends WaiterBaseActivity implements
        BaseView, MvpDelegateHost<V, P> {
    /**
     * Static redirect handed to every PatchProxy call in this class; being public and static, it
     * is shared by all instances and can be assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on first use by getMvpDelegate and then reused, so every lifecycle callback reaches
     * the same delegate instance.
     */
    private ActivityLifecycleDelegate<V, P> mvpDelegate;

    /**
     * Protected so subclasses can call the presenter directly; it stays null until setPresenter
     * runs.
     */
    protected P presenter;

    /**
     * The constructor has no work of its own beyond the patch hook, so when a patch is dispatched
     * there is nothing left to skip and no return is needed.
     */
    public MvpActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05a4003626f4d34e94ec40b86bcdabe1",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "05a4003626f4d34e94ec40b86bcdabe1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "1fe9ff825d9f0a38e7efaca40f84ec5a", 4611686018427387904L, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "1fe9ff825d9f0a38e7efaca40f84ec5a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base activity's own creation work finishes before the delegate's onCreate, which
        // receives the same saved-state bundle (null on a fresh start).
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d23d12dcdd26531039710f48f6163ff",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8d23d12dcdd26531039710f48f6163ff", new Class[0], Void.TYPE);
            return;
        }
        // On teardown the delegate is still notified after the superclass, keeping the
        // super-then-delegate order used by every callback here.
        super.onDestroy();
        getMvpDelegate().onDestroy();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false,
                "f81ae7e706a9c62b66ee8d909b294f42", 4611686018427387904L, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false,
                    "f81ae7e706a9c62b66ee8d909b294f42", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        // The delegate gets the same outState bundle after the superclass has filled it, so any
        // state it saves travels in the bundle the framework later restores.
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "481576ee1661afebeef8756971deb1bb",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "481576ee1661afebeef8756971deb1bb", new Class[0], Void.TYPE);
            return;
        }
        // The pause, resume, start, stop and restart callbacks map one-to-one onto the delegate
        // method of the same name.
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85f5b956275b43b7dae997f1d5a1dcc7",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "85f5b956275b43b7dae997f1d5a1dcc7", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73bbb0756b9684acf6fcf75a52674511",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "73bbb0756b9684acf6fcf75a52674511", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb2c3090f80db489fe4fcf0572d28c9b",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "cb2c3090f80db489fe4fcf0572d28c9b", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2099ddc26bb4093b05335673d336c475",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2099ddc26bb4093b05335673d336c475", new Class[0], Void.TYPE);
            return;
        }
        // onRestart fires only when a stopped activity comes back, before onStart, so the delegate
        // sees restart and then start in that order.
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    public void onContentChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2424264b31eb0f9f725a59a9e8aa8e40",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2424264b31eb0f9f725a59a9e8aa8e40", new Class[0], Void.TYPE);
            return;
        }
        // This callback is forwarded to the delegate's onPostResume, so that delegate hook fires
        // whenever setContentView or a similar call replaces the content view.
        super.onContentChanged();
        getMvpDelegate().onPostResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "b2b54256c4f9c78ed995b96b8b6b758d", 4611686018427387904L, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "b2b54256c4f9c78ed995b96b8b6b758d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The delegate's onRestoreInstanceState is driven from onPostCreate with the bundle also
        // given to onCreate; it is null when there is no saved state.
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onRestoreInstanceState(savedInstanceState);
    }

    @NonNull
    public ActivityLifecycleDelegate<V, P> getMvpDelegate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6608eb6171e7418cdee30b5fde2b9e00",
                4611686018427387904L, new Class[0], ActivityLifecycleDelegate.class)) {
            return (ActivityLifecycleDelegate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "6608eb6171e7418cdee30b5fde2b9e00", new Class[0], ActivityLifecycleDelegate.class);
        }
        // The first lifecycle callback to get here, normally onCreate, builds the delegate with
        // this activity as host; later calls return the cached one.
        if (mvpDelegate == null) {
            mvpDelegate = new ActivityLifecycleDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    /**
     * Subclasses supply the presenter instance; it is marked NonNull, so implementations must not
     * return null.
     */
    @Override
    @NonNull
    public abstract P createPresenter();

    /**
     * Returns the value last passed to setPresenter, or null if setPresenter has not run yet.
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
     * Unchecked cast that holds only when the concrete subclass itself implements V, which is what
     * lets the activity be returned as the view type.
     */
    @NonNull
    @Override
    public V getMvpView() {
        return (V) this;
    }

    /**
     * Resolves the string resource with AppUtils.getString, filling placeholders from args; for
     * example a resource "Table %1$s" with args {"5"} yields "Table 5", shown through ToastUtils.
     * Unlike the String overload, it has no empty-text check.
     */
    @Override
    public void shortToast(int resId, Object... args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), args}, this, changeQuickRedirect, false,
                "291ef9357438b1dee368d88b136d7f48", 4611686018427387904L, new Class[]{int.class, Object[].class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId), args}, this, changeQuickRedirect, false,
                    "291ef9357438b1dee368d88b136d7f48", new Class[]{int.class, Object[].class}, Void.TYPE);
        } else {
            ToastUtils.show(AppUtils.getString(resId, args));
        }
    }

    @Override
    public void shortToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false,
                "ac1cc6c1f85e94d903dd59a1dd627aef", 4611686018427387904L, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false,
                    "ac1cc6c1f85e94d903dd59a1dd627aef", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null and empty messages are dropped here, so callers can pass an unchecked string
        // without showing a blank toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.show(msg);
    }
}
