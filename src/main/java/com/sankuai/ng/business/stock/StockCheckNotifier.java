/*
 * Starts the stock checks at most once per process. dispatchCheck on the shared instance hands the
 * task and login time to StockNetworkChecker and then starts WaimaiSyncChecker listening. An
 * AtomicBoolean that is never reset makes every later call do nothing, from any thread and with
 * any arguments.
 */
package com.sankuai.ng.business.stock;

import com.sankuai.ng.business.stock.model.notification.checker.StockCheckTask;
import com.sankuai.ng.business.stock.model.notification.checker.StockNetworkChecker;
import com.sankuai.ng.business.stock.model.notification.checker.WaimaiSyncChecker;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StockCheckNotifier {

    /**
     * Flipped by the first dispatchCheck. compareAndSet lets exactly one caller win, even when
     * calls arrive at the same time.
     */
    private final AtomicBoolean notified = new AtomicBoolean(false);

    private static final class SingletonHolder {
        private static final StockCheckNotifier instance = new StockCheckNotifier();
    }

    public static StockCheckNotifier getInstance() {
        return SingletonHolder.instance;
    }

    public void dispatchCheck(@NonNull StockCheckTask task, long loginTime) {
        // the checkers are started only on the first call
        if (notified.compareAndSet(false, true)) {
            StockNetworkChecker.getInstance().start(task, loginTime);
            WaimaiSyncChecker.getInstance().startListening();
        }
    }
}
