/*
 * Keeps the process-wide count of orders waiting to be accepted and pushes it to Rx subscribers.
 * register hooks this handler onto the WebSocket client for the accept, reject, new-order, refresh
 * and urge message types and fetches once. Any of those messages triggers a new fetch of the first
 * page, whose total becomes the count and is emitted to every live emitter. Callers should pair
 * register with unregister, and observeCount can be subscribed at any time because it replays the
 * current count.
 */
package com.sankuai.ng.waiter.ordertaking;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiService;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiServiceImpl;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 统计待接单订单消息传递
 * <p>
 *
 */
public class ToOdcCountManager implements MessageHandler {

    public static final String TAG = "ToOdcCountManager";

    /**
     * Last fetched total, 0 before the first successful fetch or when the response is null; shared
     * by every emitter.
     */
    private int count;
    private WebSocketClient connection;
    private OrderTakingApiService model;
    /**
     * Emitters are held through weak references so a subscriber the manager still lists can be
     * collected; notifyObservers skips cleared entries.
     */
    private final List<WeakReference<ObservableEmitter<Integer>>> observers = new ArrayList<>();
    /**
     * Tracks only the newest fetch, so an earlier in-flight request is disposed and cannot
     * overwrite the count with an older total.
     */
    private Disposable disposable;


    private ToOdcCountManager() {
    }

    public void register() {
        connection = WebSocketManager.getInstance().getClient();
        if (null != connection) {
            // The client is connected if it is not yet, before the handlers are added; when there
            // is no client, no handlers are attached but a single fetch still runs through the
            // lazily created model.
            connection.ensureConnected();
            // 接单成功
            connection.addMessageHandler(MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(), this);
            // 拒单成功
            connection.addMessageHandler(MessageEnum.ODC_REJECT_SUCCESS.getType(), this);
            // 新下单推送
            connection.addMessageHandler(MessageEnum.ODC_NEW_ORDER.getType(), this);
            // 刷新界面
            connection.addMessageHandler(MessageEnum.ODC_REFRESH_PAGE.getType(), this);
            // 催单
            connection.addMessageHandler(MessageEnum.ODC_URGE_ORDER.getType(), this);
            model = new OrderTakingApiServiceImpl();
        }
        fetchCount();
    }

    public void unregister() {
        // With no client captured by register, there is nothing to detach; an in-flight fetch is
        // not disposed here.
        if(null != connection) {
            // 接单成功
            connection.removeMessageHandler(MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(), this);
            // 拒单成功
            connection.removeMessageHandler(MessageEnum.ODC_REJECT_SUCCESS.getType(), this);
            // 新下单推送
            connection.removeMessageHandler(MessageEnum.ODC_NEW_ORDER.getType(), this);
            // 刷新界面
            connection.removeMessageHandler(MessageEnum.ODC_REFRESH_PAGE.getType(), this);
            // 催单
            connection.removeMessageHandler(MessageEnum.ODC_URGE_ORDER.getType(), this);
        }
    }

    /**
     * The holder class defers creating the singleton until getInstance is first called, relying on
     * class-initialisation locking for thread safety.
     */
    static class SingletonHolder {
        private static final ToOdcCountManager INSTANCE = new ToOdcCountManager();
    }

    public static ToOdcCountManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void handleMessage(Message message) {
        // All registered message types are handled the same way: the message content is not read,
        // and the count is simply fetched again.
        if (observers != null) {
            fetchCount();
        }
    }

    private OrderTakingApiService getModel() {
        // Lazily created for the case where register found no WebSocket client and fetchCount runs
        // anyway.
        if (null == model) {
            model = new OrderTakingApiServiceImpl();
        }
        return model;
    }

    private void fetchCount() {
        getModel().getOrderItems(0, 0, 10,
                false).subscribe(
                new ApiObserver<OdcOrderItemList>() {
                    @Override
                    public void onNext(@NonNull OdcOrderItemList data) {
                        onCountFetched(data);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.e(TAG, "fetch toOdc count failed " + e);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Disposing the previous subscription before storing the new one makes
                        // rapid messages collapse into the latest request.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        disposable = d;
                    }

                    public void onCountFetched(@NonNull OdcOrderItemList data) {
                        // A null response resets the count to 0 rather than keeping the old value.
                        count = data == null ? 0 : data.getTotalCount();
                        notifyObservers();
                    }
                }
        );
    }

    private void notifyObservers() {
        // Cleared references are skipped; an emitter removes itself from the list when disposed.
        for (WeakReference<ObservableEmitter<Integer>> item : new ArrayList<>(observers)) {
            if (item.get() != null) {
                item.get().onNext(count);
            }
        }
    }

    public Observable<Integer> observeCount() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                // Each subscriber is registered and then gets the current count at once, so it
                // never has to wait for the next push to show a value.
                final WeakReference<ObservableEmitter<Integer>> ref = new WeakReference<>(emitter);
                observers.add(ref);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        observers.remove(ref);
                    }
                });
                emitter.onNext(count);
            }
        });
    }
}
