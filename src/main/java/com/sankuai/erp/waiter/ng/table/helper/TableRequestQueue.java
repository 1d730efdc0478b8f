/*
 * Collects requests on a PublishSubject and hands subscribers a throttled stream of them.
 * emitRequest logs and pushes a running counter, and observeRequests wraps the subject so that at
 * most one value per five-second window reaches the main thread. Subscribers see only requests
 * emitted after they attach, because the subject does not replay.
 */
package com.sankuai.erp.waiter.ng.table.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public final class TableRequestQueue {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "TableRequestQueueHelper";
    /**
     * Source of all requests; each observeRequests call builds its own throttled chain on top of
     * it.
     */
    private PublishSubject<Integer> subject;
    /**
     * Next value to emit; it starts at 0 and post-increments, wrapping to negative after
     * Integer.MAX_VALUE.
     */
    private int emitCount;

    public TableRequestQueue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2239a1486e7d70b30b4a0764c72970ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2239a1486e7d70b30b4a0764c72970ec", new Class[0], Void.TYPE);
            return;
        }
        this.subject = PublishSubject.create();
        this.emitCount = 0;
    }

    public void emitRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e41784d8e83c15c759d15a0c6c00be1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e41784d8e83c15c759d15a0c6c00be1f", new Class[0], Void.TYPE);
            return;
        }
        LoganLogger.log(TAG, "table request emit: " + emitCount);
        // The logged number equals the value sent, because the increment happens only after the
        // value is read.
        subject.onNext(emitCount++);
    }

    public Flowable<Integer> observeRequests() {
        // throttleLatest passes the first value at once, then at each window's end the latest one
        // that arrived: emits of 0, 1, 2 at 0 s, 1 s and 2 s yield 0 at 0 s and 2 at 5 s. Work
        // runs on the io scheduler, and results arrive on the Android main thread.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6560810481860b698b6304bbfacf82e5", 4611686018427387904L, new Class[0], Flowable.class) ? (Flowable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6560810481860b698b6304bbfacf82e5", new Class[0], Flowable.class) : subject.ofType(Integer.class).throttleLatest(5L, TimeUnit.SECONDS).toFlowable(BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
