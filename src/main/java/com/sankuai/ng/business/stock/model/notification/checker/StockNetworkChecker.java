/*
 * Turns connection signals into a delayed disconnection notice. Booleans pushed through
 * pushConnectionState go into a PublishSubject that observeConnection subscribes to when start is
 * called; values pushed before that are lost. A disconnect signal starts a countdown of
 * delayMillis. The notice is raised only if no reconnect signal arrives first and the shop and
 * device checks still hold at the end. A reconnect signal clears the notice at once. The result
 * reaches showNotification or dismissNotification on the main thread.
 */
package com.sankuai.ng.business.stock.model.notification.checker;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.MessageVOFactory;
import com.sankuai.ng.business.stock.model.notification.StockNotificationState;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * 网络异常转状态机
 */
public class StockNetworkChecker extends AbstractStockChecker {
    private static final String TAG = "StockNetworkChecker";
    /**
     * Shared by the outer chain and by each countdown's takeUntil, so one pushed true both cancels
     * a running timer and produces the dismiss.
     */
    private final PublishSubject<Boolean> connectionSubject = PublishSubject.create();
    private StockCheckTask listener;
    /**
     * Read when each countdown starts, not when start is called, so a later start changes the
     * delay of the next countdowns.
     */
    private long delayMillis;
    private Disposable connectionDisposable;

    public static StockNetworkChecker getInstance() {
        return StockNetworkCheckerHolder.INSTANCE;
    }

    private static final class StockNetworkCheckerHolder {
        private static final StockNetworkChecker INSTANCE = new StockNetworkChecker();
    }

    /**
     * 网络链接监控
     *
     * @param task 监控任务
     * @param delaySetMills 断网持续多久后发出通知（毫秒）
     */
    public void start(@NonNull StockCheckTask task, long delaySetMills) {
        this.listener = task;
        this.delayMillis = delaySetMills;
        // The task is attached before subscribing, so it can push signals only once this checker
        // is set up.
        task.attach(this);

        observeConnection();
    }

    public StockCheckTask getListener() {
        return listener;
    }

    /**
     * 网络连接状态影响通知的消息
     * 网络中断需要进行时长判断
     */
    private void observeConnection() {
        if (connectionDisposable != null && !connectionDisposable.isDisposed()) {
            connectionDisposable.dispose();
        }
        // The chain's output is inverted relative to its input: true means "show the disconnection
        // notice" and false means "dismiss it".
        connectionSubject
                .filter(new Predicate<Boolean>() {
                    // A false is dropped unless both the shop and device checks pass. A dropped
                    // false never reaches distinctUntilChanged, so it does not count as the last
                    // value.
                    @Override
                    public boolean test(@NonNull Boolean connected) throws Exception {
                        //1.网络恢复信号直接放行
                        return connected
                                //断网信号仅在满足检测条件时放行
                                || (isShopConnected() && isDeviceOnline());
                    }
                })
                //2.去除重复状态
                .distinctUntilChanged()
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    // Repeated falls never reach here because of distinctUntilChanged, so one
                    // outage starts one countdown, not one per pushed false.
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull Boolean isConnected) throws Exception {
                        // Example with delayMillis 60000: false at t=0 starts the timer. A true at
                        // t=20s ends the timer without output and, through the outer chain, emits
                        // false to dismiss. With no true, the timer fires at t=60s, the checks run
                        // again, and true is emitted.
                        return isConnected
                                //网络恢复不进行时长判断，即刻下发恢复
                                ? Observable.just(false)
                                //网络断开需等待设定时长
                                : Observable
                                        .timer(delayMillis, TimeUnit.MILLISECONDS,
                                                io.reactivex.schedulers.Schedulers.computation())
                                        //3.网络恢复后取消倒计时
                                        .takeUntil(connectionSubject.filter(new Predicate<Boolean>() {
                                            @Override
                                            public boolean test(@NonNull Boolean connected) throws Exception {
                                                // Only true values end the countdown; further falses
                                                // pushed meanwhile are ignored here.
                                                if (connected) {
                                                    Logger2.i(TAG, "网络恢复，打断断网检测倒计时");
                                                }
                                                return connected;
                                            }
                                        }))
                                        //4.倒计时结束后仍满足检测条件才发送断网通知
                                        .filter(new Predicate<Long>() {
                                            @Override
                                            public boolean test(@NonNull Long aLong) throws Exception {
                                                // The state may have changed during the wait, so
                                                // both checks run again at expiry; if either fails,
                                                // nothing is emitted and no notice appears.
                                                return isShopConnected() && isDeviceOnline();
                                            }
                                        })
                                        //true 表示发送断网通知
                                        .map(new Function<Long, Boolean>() {
                                            @Override
                                            public Boolean apply(@NonNull Long aLong) throws Exception {
                                                return true;
                                            }
                                        });
                    }
                })
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        connectionDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Boolean connected) {
                        // Receives the inverted flag: true means the outage lasted the full delay.
                        onConnectionChanged(connected);
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    private boolean isShopConnected() {
        return ShopStockRepositoryImpl.getInstance().isConnected();
    }

    private boolean isDeviceOnline() {
        return ShopInfoManager.getInstance().isOnline();
    }

    /**
     * Despite the parameter name, true shows the notice with no payload and false dismisses it.
     */
    private void onConnectionChanged(boolean isConnected) {
        if (isConnected) {
            Logger2.i(TAG, "发生网络中断持续特定时间");
            showNotification(null, true);
        } else {
            Logger2.i(TAG, "网络恢复");
            dismissNotification(true);
        }
    }

    @Override
    protected StockNotificationState getNotificationState() {
        // This state supplies the message id that buildMessage receives.
        return StockNotificationState.DISCONNECTION;
    }

    @Override
    protected MessageVO buildMessage(String msgId, Object payload) {
        // The payload is ignored; the message comes from the id alone, since the notice is always
        // shown with a null payload.
        return MessageVOFactory.create(msgId);
    }

    void pushConnectionState(boolean isConnected) {
        // Feeds the raw subject, so every value also reaches any running countdown's takeUntil
        // before the outer filter drops it.
        connectionSubject.onNext(isConnected);
    }
}
