/*
 * Static factory methods that wrap zero to three callbacks in a new CallbackSubscriber and return
 * it typed as plain rx.Subscriber, so callers see only the RxJava type. The chosen overload
 * decides how the subscriber reacts to events it has no callback for: values and completion are
 * then ignored and errors are logged rather than rethrown. Every call builds a new instance;
 * nothing is cached or shared between calls.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Subscriber工厂
 */
public final class SubscriberFactory {


    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds no state; every factory method is static and works without an instance.
     */
    public SubscriberFactory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c73f90669a51bf4918ead6afc4866ba8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c73f90669a51bf4918ead6afc4866ba8", new Class[0], Void.TYPE);
        }
    }

    /**
     * 创建Subscriber
     */
    public static <T> rx.Subscriber<T> create(rx.functions.Action1<? super T> onNext,
                                     rx.functions.Action1<Throwable> onError, rx.functions.Action0 onCompleted) {
        // Static methods pass null as the receiver to PatchProxy since there is no instance; a
        // patched version returns its own Subscriber in place of the one built below.
        if (PatchProxy.isSupport(new Object[]{onNext, onError, onCompleted}, null, patchRedirect, true, "caa7aba9c3cc3c3c79541c6f4de275e8", 4611686018427387904L, new Class[]{rx.functions.Action1.class, rx.functions.Action1.class, rx.functions.Action0.class}, rx.Subscriber.class)) {
            return (rx.Subscriber) PatchProxy.accessDispatch(new Object[]{onNext, onError, onCompleted}, null, patchRedirect, true, "caa7aba9c3cc3c3c79541c6f4de275e8", new Class[]{rx.functions.Action1.class, rx.functions.Action1.class, rx.functions.Action0.class}, rx.Subscriber.class);
        }
        // The diamond infers CallbackSubscriber<T> from the declared return type.
        return new CallbackSubscriber<>(onNext, onError, onCompleted);
    }

    /**
     * 创建Subscriber
     */
    public static <T> rx.Subscriber<T> create(rx.functions.Action1<? super T> onNext,
                                     rx.functions.Action1<Throwable> onError) {
        if (PatchProxy.isSupport(new Object[]{onNext, onError}, null, patchRedirect, true, "e509fc8689ee17db2260a4836fc8f1ae", 4611686018427387904L, new Class[]{rx.functions.Action1.class, rx.functions.Action1.class}, rx.Subscriber.class)) {
            return (rx.Subscriber) PatchProxy.accessDispatch(new Object[]{onNext, onError}, null, patchRedirect, true, "e509fc8689ee17db2260a4836fc8f1ae", new Class[]{rx.functions.Action1.class, rx.functions.Action1.class}, rx.Subscriber.class);
        }
        // No completion callback, so completion passes silently.
        return new CallbackSubscriber<>(onNext, onError);
    }

    /**
     * 创建Subscriber
     */
    public static <T> rx.Subscriber<T> create(rx.functions.Action1<? super T> onNext) {
        if (PatchProxy.isSupport(new Object[]{onNext}, null, patchRedirect, true, "c29998dd7d141ef0760b8b022d81f183", 4611686018427387904L, new Class[]{rx.functions.Action1.class}, rx.Subscriber.class)) {
            return (rx.Subscriber) PatchProxy.accessDispatch(new Object[]{onNext}, null, patchRedirect, true, "c29998dd7d141ef0760b8b022d81f183", new Class[]{rx.functions.Action1.class}, rx.Subscriber.class);
        }
        // Errors from the source or from the onNext callback are only logged; completion is
        // ignored.
        return new CallbackSubscriber<>(onNext);
    }

    /**
     * 创建Subscriber
     */
    public static <T> rx.Subscriber<T> createEmpty() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "dde26b8b58f9b2c82332bab6d0214029", 4611686018427387904L, new Class[0], rx.Subscriber.class)) {
            return (rx.Subscriber) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "dde26b8b58f9b2c82332bab6d0214029", new Class[0], rx.Subscriber.class);
        }
        // All callbacks null: values and completion are dropped and errors logged, unless the
        // caller casts to CallbackSubscriber and assigns its public fields.
        return new CallbackSubscriber<>();
    }
}
