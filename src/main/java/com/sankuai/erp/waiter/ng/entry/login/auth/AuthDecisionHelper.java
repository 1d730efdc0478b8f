/*
 * Decides in the background whether a login strategy may fall back to offline authentication, and
 * reports the result to a DecisionCallback. decideAsync wraps the strategy in a DecisionCallable,
 * which calls resolveDecision and so computeDecision on the io scheduler, and the result is
 * observed on the Android main thread. A success value goes through DecisionSuccessAction to
 * dispatchDecision, which maps 2 to onDenied and 4 to onOfflineAllowed. Any error, including the
 * timeout, goes through DecisionErrorAction to onDecisionError, which also calls onDenied and
 * logs.
 */
package com.sankuai.erp.waiter.ng.entry.login.auth;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.entry.login.base.AuthType;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiDeviceHelper;
import com.sankuai.erp.waiter.ng.entry.login.logic.DeviceIdStore;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.tech.net.utils.PingHelper;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public final class AuthDecisionHelper {
    /**
     * Every PatchProxy.isSupport check in this class reads this field; when a check succeeds, the
     * call goes to PatchProxy.accessDispatch and the normal body below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "AuthDecisionHelper";
    /**
     * The limit covers the whole decision, including the ping, and an expiry reaches
     * onDecisionError, so a slow check ends in a denial.
     */
    private static final int TIMEOUT_SECONDS = 15;

    public AuthDecisionHelper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6fa252a091ba07a47f2d9d768b3e818f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6fa252a091ba07a47f2d9d768b3e818f", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * DecisionCallable calls this; it boxes computeDecision's int so the Callable can emit it, and
     * it declares Exception to match Callable.call.
     */
    public static final Integer resolveDecision(LoginStrategy strategy) throws Exception {
        if (PatchProxy.isSupport(new Object[]{strategy}, null, patchRedirect, true, "a3f16734823e4f4f0416db99f90f6978", 4611686018427387904L, new Class[]{LoginStrategy.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{strategy}, null, patchRedirect, true, "a3f16734823e4f4f0416db99f90f6978", new Class[]{LoginStrategy.class}, Integer.class);
        }
        return computeDecision(strategy);
    }

    /**
     * Error path of decideAsync: the callback gets onDenied before the throwable is logged, so a
     * failed or timed-out check still gives the caller an answer.
     */
    public static final void onDecisionError(DecisionCallback decisionCallback, LoginStrategy loginStrategy, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{decisionCallback, loginStrategy, th}, null, patchRedirect, true, "6b1efc4b8ac56519b49b9ecdb871c172", 4611686018427387904L, new Class[]{DecisionCallback.class, LoginStrategy.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{decisionCallback, loginStrategy, th}, null, patchRedirect, true, "6b1efc4b8ac56519b49b9ecdb871c172", new Class[]{DecisionCallback.class, LoginStrategy.class, Throwable.class}, Void.TYPE);
            return;
        }
        decisionCallback.onDenied(loginStrategy);
        LoganLogger.e(TAG, "check async call failed", th);
    }

    /**
     * Returns the Subscription so the caller can unsubscribe and stop delivery to the callback.
     */
    @MainThread
    public static Subscription decideAsync(@NonNull LoginStrategy strategy, @NonNull DecisionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{strategy, callback}, null, patchRedirect, true, "57e2028540a6063637e69c43f8f6c2d5", 4611686018427387904L, new Class[]{LoginStrategy.class, DecisionCallback.class}, Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{strategy, callback}, null, patchRedirect, true, "57e2028540a6063637e69c43f8f6c2d5", new Class[]{LoginStrategy.class, DecisionCallback.class}, Subscription.class);
        }
        // timeout wraps the callable, subscribeOn moves computeDecision and its ping off the main
        // thread, and observeOn brings both success and error delivery back to the main thread.
        return rx.Observable.fromCallable(new DecisionCallable(strategy)).timeout((long) TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(SubscriberFactory.create(new DecisionSuccessAction(callback, strategy), new DecisionErrorAction(callback, strategy)));
    }

    public static final void dispatchDecision(DecisionCallback callback, LoginStrategy strategy, Integer result) {
        if (PatchProxy.isSupport(new Object[]{callback, strategy, result}, null, patchRedirect, true, "e0222c232d37d4a144928cb39dcdd8e5", 4611686018427387904L, new Class[]{DecisionCallback.class, LoginStrategy.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, strategy, result}, null, patchRedirect, true, "e0222c232d37d4a144928cb39dcdd8e5", new Class[]{DecisionCallback.class, LoginStrategy.class, Integer.class}, Void.TYPE);
            return;
        }
        // A result of 2 reaches onDenied and a result of 4 reaches onOfflineAllowed; any other
        // value triggers no callback at all.
        switch (result.intValue()) {
            case 2: {
                callback.onDenied(strategy);
                return;
            }
            case 4: {
                callback.onOfflineAllowed(strategy);
                return;
            }
            default: {
                return;
            }
        }
    }

    // Returns 4 when offline authentication may be used, 2 otherwise.
    @WorkerThread
    private static int computeDecision(@NonNull LoginStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, null, patchRedirect, true, "579b145cab56dd446f31381c134701a5", 4611686018427387904L, new Class[]{LoginStrategy.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{strategy}, null, patchRedirect, true, "579b145cab56dd446f31381c134701a5", new Class[]{LoginStrategy.class}, Integer.TYPE)).intValue();
        } else if (!AuthType.hasFlag(strategy.getType(), 4)) {
            return 2;
        } else {
            // The first failing check returns 2, so the ping in the last step runs only when a
            // valid device and a positive device id are both present.
            if (!PoiDeviceHelper.hasValidDevice()) {
                return 2;
            }
            // A device id of 0 or below counts as missing.
            if (DeviceIdStore.getDeviceId() <= 0) {
                return 2;
            }
            // A ping that reports true yields 2, and only a ping that reports false yields 4; for
            // example flag set, valid device, id 7 and ping false gives 4, while the same with
            // ping true gives 2.
            return PingHelper.pingWithDefaultTimeout() ? 2 : 4;
        }
    }

    /**
     * One decideAsync run calls at most one of these, on the main thread; onDenied covers both a
     * computed 2 and any error or timeout.
     */
    public interface DecisionCallback {
        void onDenied(@NonNull LoginStrategy strategy);

        void onOfflineAllowed(@NonNull LoginStrategy strategy);
    }
}
