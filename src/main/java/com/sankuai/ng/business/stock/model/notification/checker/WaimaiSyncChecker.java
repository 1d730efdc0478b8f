/*
 * Watches for failed stock syncs to the delivery platforms and manages the related message-center
 * notice. startListening registers a websocket handler for sync messages. While the shop is
 * online, each message makes onWaimaiSyncTriggered query the sync result, and the outcome decides
 * whether to show or dismiss the notice. The notice built by buildMessage carries a retry button;
 * its click comes back as a MessageCenterEvent on RxBus and leads to retrySync, which dismisses
 * the notice and triggers a new sync. Results are handled on the main thread.
 */
package com.sankuai.ng.business.stock.model.notification.checker;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;
import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.business.stock.model.notification.StockNotificationState;
import com.sankuai.ng.business.stock.model.repository.waimai.WaimaiStockRepositories;
import com.sankuai.ng.business.stock.model.repository.waimai.base.WaimaiStockRepository;
import com.sankuai.ng.business.stock.util.StockSourceUtil;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.WmStockSyncResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 外卖同步失败检测
 */
public final class WaimaiSyncChecker extends AbstractStockChecker {
    private final static String TAG = "WaimaiSyncChecker";

    private final WaimaiStockRepository syncRepository;

    public static WaimaiSyncChecker getInstance() {
        return WaimaiSyncCheckerHolder.INSTANCE;
    }

    private WaimaiSyncChecker() {
        // The repository is fetched once, when the singleton is first created, and reused for
        // every query and trigger.
        this.syncRepository = WaimaiStockRepositories.get();
    }

    public void startListening() {
        // If no websocket exists yet, only an error is logged; no handler is registered and no
        // retry is scheduled, but the retry-button subscription below is still set up.
        WebSocketClient webSocket = WebSocketManager.getInstance().getClient();
        if (null != webSocket) {
            webSocket.addMessageHandler(MessageEnum.WM_LINK_SYNC_MSG.getType(),
                    new MessageHandler() {
                        @Override
                        public void handleMessage(Message message) {
                            // Messages are ignored while the shop is offline, so no result query
                            // is made for them.
                            if (ShopInfoManager.getInstance().isOnline()) {
                                onWaimaiSyncTriggered(true);
                            }
                        }
            });
        } else {
            Logger2.e(TAG, "webSocket is null");
        }

        //点击重试按钮触发
        RxBus.getInstance().toObservable(MessageCenterEvent.class)
                .filter(new Predicate<MessageCenterEvent>() {
                    @Override
                    public boolean test(@NonNull MessageCenterEvent event) throws Exception {
                        // Only the first button of a message whose id matches this checker's state
                        // id counts. That is the retry button set up in buildMessage, given that
                        // its msgId is that state id. Other messages' buttons are ignored.
                        return event.mUserActionEnum == UserActionVO.UserActionEnum.FIRST
                                && StringUtils2.equals((CharSequence) event.mMessageVO.getId(),
                                (CharSequence) getNotificationState().getMsgId());
                    }
                })
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<MessageCenterEvent>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MessageCenterEvent event) {
                        Logger2.i(TAG, "点击外卖沽清同步失败消息中心重试按钮");
                        // The retry flag true makes retrySync dismiss the current notice before
                        // triggering the sync.
                        retrySync(true);
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    public void onWaimaiSyncTriggered(boolean isConnected) {
        // Each call issues its own query; overlapping calls are handled in the order their results
        // arrive.
        syncRepository.querySyncResult()
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<WmStockSyncResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull WmStockSyncResult result) {
                        // The isConnected argument is passed through unchanged to showNotification
                        // on failure.
                        handleSyncResult(result, isConnected);
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    private void handleSyncResult(@NonNull WmStockSyncResult result, boolean isConnected) {
        // On failure, the result object itself becomes the payload, and buildMessage reads the
        // failed sources and failure info from it.
        if (!result.isSuccess()) {
            showNotification(result, isConnected);
        } else {
            dismissNotification(true);
        }
    }

    public void retrySync(boolean isConnected) {
        // The notice is dismissed before the sync request, so it disappears even if triggering
        // fails; a later failed result can show it again.
        if (isConnected) {
            dismissNotification(true);
        }
        syncRepository.triggerSync()
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull Boolean isSuccess) throws Exception {
                        // A false reply is turned into an error, so onNext runs only for a true
                        // one and the success toast never follows a rejected trigger.
                        return isSuccess
                                ? Observable.just(isSuccess)
                                : Observable.error(
                                        new IllegalStateException("触发外卖同步接口返回 false"));
                    }
                })
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        // This only confirms that the request was accepted; the real outcome
                        // arrives later through the websocket handler and the result query.
                        ToastUtils.show("发起同步成功,如果最终同步失败会再次提醒您");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        ToastUtils.show("发起失败,请确保网络网络通畅后重试");
                    }
                });
    }

    @Override
    protected StockNotificationState getNotificationState() {
        return StockNotificationState.WAIMAI_SYNC_FAILED;
    }

    @Override
    protected MessageVO buildMessage(String msgId, Object payload) {
        // Any payload that is not a WmStockSyncResult, including null, yields a null message.
        MessageVO messageVO = null;
        if (payload instanceof WmStockSyncResult) {
            WmStockSyncResult result = (WmStockSyncResult) payload;
            // The names of the failed sources go into both the title and the content, and the
            // content also carries the failure info from the result.
            String errorSource = StockSourceUtil.getWmSourceNames(result.getFailWmSourceList());
            //同步不成功的
            messageVO = new MessageVO();
            messageVO.setId(msgId);
            messageVO.setTitle(String.format("可售量同步%s失败", errorSource));
            messageVO.setContent(String.format("菜品可售量同步到%s失败,原因:%s", errorSource,
                    result.getFailInfo()));
            messageVO.setType(MessageTypeEnum.NETWORK_DISCONNECT_STOCK_ERROR);
            messageVO.setCatalog(MessageCatalogEnum.WAIMAI);
            // The duration is set to 10 * 1000, that is 10000.
            messageVO.setDuration(10 * 1000);
            messageVO.setAutoCancelAddToDo(true);

            UserActionVO action = new UserActionVO();
            // FIRST is the action the RxBus filter in startListening looks for, which is what
            // links this button to retrySync.
            action.setAction(UserActionVO.UserActionEnum.FIRST);
            action.setActionName("重试");
            action.setAddTodo(true);
            action.setMainAction(true);
            messageVO.setBtnFirstAction(action);
        }
        return messageVO;
    }

    private static final class WaimaiSyncCheckerHolder {
        private static final WaimaiSyncChecker INSTANCE = new WaimaiSyncChecker();
    }
}
