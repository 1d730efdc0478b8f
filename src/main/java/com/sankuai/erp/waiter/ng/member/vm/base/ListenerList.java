/*
 * Queues view actions and hands them out through a MutableLiveData to each Registrar passed to
 * observe. addListener appends to the pending list, publishes it, and then publishes null. An
 * observer that is active at that moment runs registerAll, which registers each pending listener
 * and starts a fresh list. If no observer is active, the listeners stay pending until a later add
 * happens while one is.
 */
package com.sankuai.erp.waiter.ng.member.vm.base;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ListenerList<T> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds the pending list only during addListener and is null otherwise.
     */
    protected MutableLiveData<List<Listener<T>>> liveData;
    /**
     * Replaced with a new list after a non-empty delivery rather than cleared in place, so the
     * list object already published is left intact.
     */
    protected List<Listener<T>> listeners;

    public ListenerList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "184f0805cc7a9e05cfec208c2d62c8dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "184f0805cc7a9e05cfec208c2d62c8dd", new Class[0], Void.TYPE);
        } else {
            liveData = new MutableLiveData<>();
            listeners = new ArrayList<>();
        }
    }

    /**
     * setValue calls active observers synchronously and must run on the main thread. For example,
     * adding A with one active observer publishes [A], A is registered, the field is replaced, and
     * the null that follows registers nothing.
     */
    @MainThread
    public void addListener(@NonNull Listener<T> listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "fba99ca5461bf3073f6d1006e7e97b4d", 4611686018427387904L, new Class[]{Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "fba99ca5461bf3073f6d1006e7e97b4d", new Class[]{Listener.class}, Void.TYPE);
        } else {
            listeners.add(listener);
            liveData.setValue(listeners);
            // Reset right away so observers attaching later do not get the same listeners again.
            liveData.setValue(null);
        }
    }

    public void observe(LifecycleOwner owner, @NonNull Registrar<T> registrar) {
        if (PatchProxy.isSupport(new Object[]{owner, registrar}, this, patchRedirect, false, "a5ae9be9a3ef820092df891abaae198d", 4611686018427387904L, new Class[]{LifecycleOwner.class, Registrar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner, registrar}, this, patchRedirect, false, "a5ae9be9a3ef820092df891abaae198d", new Class[]{LifecycleOwner.class, Registrar.class}, Void.TYPE);
        } else {
            // Each call adds another observer, and later observers still get the same published
            // list object after the first one replaces the field.
            liveData.observe(owner, new ListenerObserver(this, registrar));
        }
    }

    public final void registerAll(Registrar registrar, List<Listener> list) {
        if (PatchProxy.isSupport(new Object[]{registrar, list}, this, patchRedirect, false, "fb46c64c364e5ae37f5242bfd61a452f", 4611686018427387904L, new Class[]{Registrar.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{registrar, list}, this, patchRedirect, false, "fb46c64c364e5ae37f5242bfd61a452f", new Class[]{Registrar.class, List.class}, Void.TYPE);
            return;
        }
        // A null list comes from the reset in addListener and is skipped.
        if (list != null) {
            for (Listener listener : list) {
                //noinspection unchecked
                registrar.register(listener);
            }
        }
        // Once delivered, pending listeners start over in a fresh list.
        if (list != null && !list.isEmpty()) {
            listeners = new ArrayList<>();
        }
    }

    public interface Listener<E> {
        void accept(E output);
    }

    /**
     * Supplied to observe, and registerAll calls it once per delivered listener.
     */
    public interface Registrar<R> {
        void register(Listener<R> listener);
    }
}
