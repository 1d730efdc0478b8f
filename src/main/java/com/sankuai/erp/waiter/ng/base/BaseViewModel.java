/*
 * Turns a LiveData into a one-shot event channel from an AndroidViewModel to its lifecycle-bound
 * views. dispatchEvent may be called from any thread and moves the work to the main thread.
 * emitEvent pushes the value and immediately resets it to null. observeEvent attaches a
 * NullableObserver to that same LiveData, which is created in the constructor and is the only
 * state the three methods share.
 */
package com.sankuai.erp.waiter.ng.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;

/**
 * 基本ViewModel 实现
 * 扩展简单事件分派功能 {@link BaseViewModel#dispatchEvent(NamedValue)}
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Patch hook read by every PatchProxy check in this class; when PatchProxy reports support for
     * a method, accessDispatch handles the call and the body after the check does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, false, "965fc02d135d94a6d3f30dfd1eced50b", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, false, "965fc02d135d94a6d3f30dfd1eced50b", new Class[]{Application.class}, Void.TYPE);
        } else {
            liveData = new MutableLiveData<>();
        }
    }

    /**
     * 配合 {@link BaseViewModel#emitEvent(NamedValue)} 与 {@link BaseViewModel#observeEvent(LifecycleOwner, NullableObserver)}
     * 通知ViewModel管理的View 事件通知
     *
     * @param namedValue 事件消息
     */
    public void dispatchEvent(NamedValue namedValue) {
        if (PatchProxy.isSupport(new Object[]{namedValue}, this, changeQuickRedirect, false, "f5245971552187a5692b8308e8356509", 4611686018427387904L, new Class[]{NamedValue.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{namedValue}, this, changeQuickRedirect, false, "f5245971552187a5692b8308e8356509", new Class[]{NamedValue.class}, Void.TYPE);
        } else {
            // LiveData.setValue must run on the main thread, so the event is posted there rather
            // than emitted directly, which lets background callbacks use this method.
            AppHelper.runOnMainThread(() -> emitEvent(namedValue));
        }
    }

    private MutableLiveData<NamedValue> liveData;

    /**
     * ViewModel 负责分发事件的方法
     *
     * @param namedValue 事件通知
     */
    public final void emitEvent(NamedValue namedValue) {
        if (PatchProxy.isSupport(new Object[]{namedValue}, this, changeQuickRedirect, false, "0d7d16edeebe988256dac93e867d425d", 4611686018427387904L, new Class[]{NamedValue.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{namedValue}, this, changeQuickRedirect, false, "0d7d16edeebe988256dac93e867d425d", new Class[]{NamedValue.class}, Void.TYPE);
            return;
        }
        // Active observers receive the event synchronously here. Resetting to null right after
        // means an observer that becomes active later, or subscribes again, gets null instead of a
        // replay of the old event, which is why observers have to accept null.
        liveData.setValue(namedValue);
        liveData.setValue(null);
    }

    /**
     * 配合 {@link BaseViewModel#emitEvent(NamedValue)} 与 {@link BaseViewModel#observeEvent(LifecycleOwner, NullableObserver)}
     * 通知ViewModel管理的View 事件通知
     *
     * @param lifecycleOwner 生命周期感知的所有者
     * @param observer       执行事件消费的处理器
     */
    public void observeEvent(@NonNull LifecycleOwner lifecycleOwner, @NonNull NullableObserver<NamedValue> observer) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner, observer}, this, changeQuickRedirect, false, "04e6eae462d25f25080ebdaa8fea596a", 4611686018427387904L, new Class[]{LifecycleOwner.class, NullableObserver.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner, observer}, this, changeQuickRedirect, false, "04e6eae462d25f25080ebdaa8fea596a", new Class[]{LifecycleOwner.class, NullableObserver.class}, Void.TYPE);
        } else {
            // LiveData removes the observer by itself when the owner is destroyed; events emitted
            // while the owner is inactive are replaced by the trailing null before it sees them.
            liveData.observe(lifecycleOwner, observer);
        }
    }
}
