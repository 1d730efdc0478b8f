/*
 * Measures how long an RxJava 1 load takes from subscription to a response or an error, and writes
 * the result to LoganLogger under one tag. decorate, reached directly or through call, chains five
 * side-effect actions, and each one calls back into this instance. Subscribing stamps the start
 * time, onNext and onError stamp the end time, and then the matching log action formats the load
 * name together with the elapsed milliseconds. The start and end times live in one two-slot array
 * that every subscription to the decorated stream shares.
 */
package com.sankuai.erp.waiter.ng.load.log;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

/**
 * 可监测从订阅到响应的时间间隔
 */
public final class LoadTimer<T> implements rx.Observable.Transformer {
    /**
     * Patch hook checked at the top of every method and the constructor. When PatchProxy supports
     * the call, the normal body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String logTag = "NgLoadingPresenter";
    /**
     * Index 0 holds the subscribe time and index 1 the latest end time, both taken from
     * ServerTimeUtils. Only formatMessage reads them.
     */
    private long[] timestamps;
    private String loadName;

    @Override
    public Object call(final Object observable) {
        // This follows the raw Transformer signature, so the argument must be an rx.Observable or
        // the cast throws ClassCastException.
        return ((rx.Observable)(decorate((rx.Observable)observable)));
    }

    public LoadTimer(String loadName) {
        if(PatchProxy.isSupport(new Object[]{
            loadName
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            String.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                loadName
            }, this, patchRedirect, false, "", new Class[]{
                String.class
            }, Void.TYPE);
            return;
        }
        timestamps = new long[2];
        this.loadName = loadName;
    }

    /**
     * Static factory that lets the type parameter be inferred at the call site.
     */
    public static <H> LoadTimer<H> create(String name) {
        if(PatchProxy.isSupport(new Object[]{
            name
        }, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{
            String.class
        }, LoadTimer.class)) {
            return (LoadTimer)PatchProxy.accessDispatch(new Object[]{
                name
            }, null, patchRedirect, true, "", new Class[]{
                String.class
            }, LoadTimer.class);
        } else {
            return new LoadTimer<>(name);
        }
    }

    public rx.Observable<T> decorate(rx.Observable<T> observable) {
        if(PatchProxy.isSupport(new Object[]{
            observable
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            rx.Observable.class
        }, rx.Observable.class)) {
            return (rx.Observable)PatchProxy.accessDispatch(new Object[]{
                observable
            }, this, patchRedirect, false, "", new Class[]{
                rx.Observable.class
            }, rx.Observable.class);
        }  else {
            // The order matters: on each signal, the stop-timing action is chained before its log
            // action, so the end stamp is written before formatMessage reads it. For example,
            // subscribing at 1000 ms and receiving onNext at 1350 ms puts 350 ms in the success
            // log.
            return observable
                    .doOnSubscribe(new StartTimingAction(this))
                    .doOnNext(new StopTimingOnNextAction(this))
                    .doOnError(new StopTimingOnErrorAction(this))
                    .doOnError(new LogErrorAction(this))
                    .doOnNext(new LogSuccessAction(this));
        }
    }

    public final void markStart() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        } else {
            // Server time is used for the start, and both end stamps use it too, so the difference
            // comes from a single clock.
            timestamps[0] = ServerTimeUtils.currentTimeMillis();
        }
    }

    public final void markEnd(Object response) {
        if(PatchProxy.isSupport(new Object[]{
            response
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            Object.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                response
            }, this, patchRedirect, false, "", new Class[]{
                Object.class
            }, Void.TYPE);
            return;
        } else {
            timestamps[1] = ServerTimeUtils.currentTimeMillis();
        }
    }

    public final void markEndOnError(Throwable error) {
        if(PatchProxy.isSupport(new Object[]{
            error
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            Throwable.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                error
            }, this, patchRedirect, false, "", new Class[]{
                Throwable.class
            }, Void.TYPE);
            return;
        } else {
            timestamps[1] = ServerTimeUtils.currentTimeMillis();
        }
    }

    public final void logError(Throwable error) {
        if(PatchProxy.isSupport(new Object[]{
            error
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            Throwable.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                error
            }, this, patchRedirect, false, "", new Class[]{
                Throwable.class
            }, Void.TYPE);
            return;
        } else {
            // The throwable is passed to LoganLogger alongside the timed message.
            LoganLogger.e(logTag, formatMessage(loadName, ""), error);
        }
    }

    public final void logSuccess(Object response) {
        if(PatchProxy.isSupport(new Object[]{
            response
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            Object.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                response
            }, this, patchRedirect, false, "", new Class[]{
                Object.class
            }, Void.TYPE);
            return;
        } else {
            LoganLogger.i(logTag, formatMessage(loadName, ""));
        }
    }

    private String formatMessage(String message, String result) {
        if(PatchProxy.isSupport(new Object[]{
            message,
            result
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            String.class,
            String.class
        }, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{
                message,
                result
            }, this, patchRedirect, false, "", new Class[]{
                String.class,
                String.class
            }, String.class);
        } else {
            // End minus start gives the elapsed milliseconds, for example 1350 - 1000 = 350. This
            // is passed as the second format argument, after the name and before the result text.
            return String.format("", message, timestamps[1] - timestamps[0], result);
        }
    }
}
