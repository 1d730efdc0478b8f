/*
 * Static helpers that end RxJava subscriptions without the caller checking for null or an earlier
 * release. There is one method each for the RxJava 1 Subscription, the RxJava 1
 * CompositeSubscription and the RxJava 2 CompositeDisposable, and each one skips null input and
 * anything already ended, so a second call does nothing.
 */
package com.sankuai.erp.waiter.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class SubscriptionUtils {
    /**
     * Static patch hook shared by every method here; when PatchProxy.isSupport reports a patch for
     * a method's key, accessDispatch runs the patch and the shown body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubscriptionUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f50ad667f6841057939b8c28f93c8b0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f50ad667f6841057939b8c28f93c8b0c", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null or already unsubscribed subscription is left alone; otherwise unsubscribe is called
     * exactly once per live subscription.
     */
    public static void unsubscribe(Subscription subscription) {
        if (PatchProxy.isSupport(new Object[]{subscription}, null, changeQuickRedirect, true, "ce8f2430fc299a55dfc2a483fa8ca5b9", 4611686018427387904L, new Class[]{Subscription.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscription}, null, changeQuickRedirect, true, "ce8f2430fc299a55dfc2a483fa8ca5b9", new Class[]{Subscription.class}, Void.TYPE);
        } else if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Unsubscribing a composite also ends every subscription it holds, and later additions are
     * unsubscribed at once, so a caller needs a new composite afterwards.
     */
    public static void unsubscribeComposite(CompositeSubscription compositeSubscription) {
        if (PatchProxy.isSupport(new Object[]{compositeSubscription}, null, changeQuickRedirect, true, "0ee939238ab53337fc7df0837c417f23", 4611686018427387904L, new Class[]{CompositeSubscription.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compositeSubscription}, null, changeQuickRedirect, true, "0ee939238ab53337fc7df0837c417f23", new Class[]{CompositeSubscription.class}, Void.TYPE);
        } else if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
    }

    /**
     * The same rule holds for RxJava 2: a disposed CompositeDisposable disposes its contents and
     * anything added later, so it must be replaced rather than reused.
     */
    public static void disposeQuietly(io.reactivex.disposables.CompositeDisposable disposable) {
        if (PatchProxy.isSupport(new Object[]{disposable}, null, changeQuickRedirect, true, "4a37fb306e88250b622000d828d64514", 4611686018427387904L, new Class[]{io.reactivex.disposables.CompositeDisposable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{disposable}, null, changeQuickRedirect, true, "4a37fb306e88250b622000d828d64514", new Class[]{io.reactivex.disposables.CompositeDisposable.class}, Void.TYPE);
        } else if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
