/*
 * LiveData observer base that splits each change by nullness, so subclasses handle present values
 * and absent ones in separate methods.
 */
package com.sankuai.erp.waiter.ng.base;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * LiveData Observer类，实现了对onChange的空值类型判空
 * 回调{@link #onValue(Object)} 不会接收空值，若可能存在空值，可通过重写{@link #onNull()} 处理
 *
 * @param <T> value type
 */
public abstract class NullableObserver<T> implements Observer<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public NullableObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "097fcf652a5be9a8f5cabed6e9cd5f6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "097fcf652a5be9a8f5cabed6e9cd5f6a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Called by LiveData for each dispatched value; a PatchProxy redirect for this method bypasses
     * both callbacks.
     */
    @Override
    public void onChanged(@Nullable T t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "40b7e44abd3f2b2ac5220632ff89e020", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "40b7e44abd3f2b2ac5220632ff89e020", new Class[]{Object.class}, Void.TYPE);
        } else if (t == null) {
            onNull();
        } else {
            onValue(t);
        }
    }

    /**
     * do something with nonnull value
     *
     * @param value
     */
    public abstract void onValue(@NonNull T value);

    /**
     * do something with null value.
     */
    public void onNull() {
    }
}
