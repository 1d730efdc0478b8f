/*
 * Runs the steps after an order is called. It asks the server to call or pick up an order, saves
 * the result through IOrderProvider, and then decides whether to broadcast a voice announcement,
 * take the order automatically, or simply pass it on. callNumber and CallOrderMapper both end in
 * startCallVoice. That method saves the order, re-reads it, and returns an Observable that either
 * emits at once, runs a pickup request, or waits for the voice player's callback. takeNumber and
 * requestOrder handle pickup: they update the local order and return the stored copy.
 */
package com.sankuai.ng.business.callnumber;

import com.sankuai.ng.business.callnumber.api.CallOrderApi;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.OrderRequest;
import com.sankuai.ng.business.callnumber.callplayer.KdsCallPlayerManager;
import com.sankuai.ng.business.callnumber.config.ICfnSettingProvider;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.business.callnumber.util.VoiceBroadcastUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class CfnOrderOperator {

    private static final String TAG = "CfnOrderOperator";

    /**
     * Request code attached to every voice item this class queues.
     */
    private static final int REQUEST_CODE = 100;

    private final IOrderProvider orderProvider = ServiceLocator.getService(IOrderProvider.class);

    private final OrderRepository orderRepository = OrderRepository.create();

    public static CfnOrderOperator create() {
        return new CfnOrderOperator();
    }

    /**
     * 叫号
     *
     * @param tradeNo 取餐编号
     * @return Observable<CNOrder>
     */
    public Observable<CNOrder> callNumber(final String tradeNo) {
        // flatMap runs voice and take handling only after the server confirms the call. A server
        // failure skips that handling and reaches the subscriber as an error.
        return orderRepository.callOrder(tradeNo).flatMap(new Function<CNOrder, ObservableSource<CNOrder>>() {

            @Override
            public ObservableSource<CNOrder> apply(CNOrder order) throws Exception {
                return callVoice(order);
            }

            public ObservableSource<CNOrder> callVoice(CNOrder order) throws Exception {
                return startCallVoice(order);
            }


        });
    }

    /**
     * 开启叫号
     *
     * @param order 订单对象
     * @return Observable<CNOrder>
     */
    public Observable<CNOrder> startCallVoice(CNOrder order) {
        // A missing order or trade number ends the chain with an error before anything is saved,
        // since the trade number keys every later lookup.
        if (order == null || StringUtils.isEmpty(order.getTradeNo())) {
            Logger2.error(TAG, "叫号之后的订单为空");
            return Observable.<CNOrder>error(new Exception("叫号之后的订单为空"));
        }
        final ICfnSettingProvider settingProvider = ServiceLocator.getService(ICfnSettingProvider.class);

        // 语音播报使用的文字
        final String content = VoiceBroadcastUtil.buildBroadcastText(order);

        // 是否需要语音播报:true=需要，false=不需要
        final boolean isBroadcastSelf =
                !StringUtils.isEmpty(content) && settingProvider.isVoiceBroadcastEnabled();

        // 保存订单，通过回调修改叫号时间
        orderProvider.saveOrder(order, new VoiceAwareOrderCallback(isBroadcastSelf));

        // The saveOrder call above was given a callback that stamps the last call time and returns
        // true only when no broadcast is due.
        Observable<CNOrder> activeOrder;

        // 查询保存后的订单
        final CNOrder curOrder = orderProvider.getOrder(order.getTradeNo());
        // If the saved order cannot be read back, the original order is emitted as it is, with no
        // broadcast and no automatic take.
        if (curOrder == null) {
            activeOrder = Observable.just(order);
        } else {
            // 判断是否需要语音播报
            if (isBroadcastSelf) {
                activeOrder = Observable
                        .just(curOrder)
                        .flatMap(new Function<CNOrder, ObservableSource<? extends CNOrder>>() {

                            @Override
                            public ObservableSource<? extends CNOrder> apply(CNOrder order) throws Exception {
                                return callVoice(order);
                            }

                            public ObservableSource<? extends CNOrder> callVoice(CNOrder cnOrder) throws Exception {
                                // A PublishSubject turns the voice player's listener callbacks
                                // into the Rx chain. It emits nothing until handleVoiceResult
                                // runs, so the subscriber waits for the broadcast outcome.
                                final PublishSubject<CNOrder> s = PublishSubject.create();

                                // The configured repeat count is passed through, and success and
                                // failure both lead to the same handling.
                                VoiceData speechVoiceData = new VoiceData.VoiceDataBuilder()
                                        .key(cnOrder.getTradeNo())
                                        .content(content)
                                        .speed(VoiceBroadcastUtil.getVoiceSpeed())
                                        .times(settingProvider.getBroadcastTimes()) // 播报次数
                                        .listener(new VoiceListener() {

                                            @Override
                                            public void onStart(String content, String key) {}

                                            @Override
                                            public void onSuccess(String content, String key) {
                                                handleVoiceResult(key, cnOrder, s);
                                            }

                                            @Override
                                            public void onFailure(String content, String errorMsg, String key) {
                                                handleVoiceResult(key, cnOrder, s);
                                            }
                                        })
                                        .requestCode(REQUEST_CODE)
                                        .build();

                                // Queued on the shared player manager; playback and the callbacks
                                // happen outside this chain.
                                KdsCallPlayerManager.getInstance().addVoiceData(speechVoiceData);

                                return s;
                            }
                        });
            } else {
                // 是否点击就取餐:true=点击就取餐，false=不点击
                if (!settingProvider.isClickToTake()) {
                    // With no broadcast and isClickToTake() false, the order is picked up at once.
                    // The result is then the re-read order from the pickup, not curOrder.
                    activeOrder = takeNumber(curOrder.getTradeNo());
                } else {
                    // Otherwise the saved order is emitted unchanged.
                    activeOrder = Observable.just(curOrder);
                }
            }
        }

        return activeOrder;
    }

    /**
     * Takes the order only when the stored order's call count is zero or less; for any other count,
     * or a missing order, the order is emitted directly. With a null setting provider or isClickToTake()
     * true, the order is emitted directly. Otherwise the pickup result, or its error, is forwarded
     * to the subject.
     */
    private void handleVoiceResult(String key, CNOrder cnOrder, PublishSubject<CNOrder>
            subject) {
        // 第一次语音播报才进行取餐
        if (orderProvider.getOrder(key) != null && orderProvider.getOrder(key).getCallTimes() <= 0) {
            final ICfnSettingProvider settingProvider = ServiceLocator.getService(ICfnSettingProvider.class);

            if (settingProvider != null && !settingProvider.isClickToTake()) {
                takeNumber(cnOrder.getTradeNo()).subscribe(new Observer<CNOrder>() {

                    public void handleTakeResult(CNOrder cnOrder) {
                        subject.onNext(cnOrder);
                        subject.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                        subject.onComplete();
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CNOrder cnOrder) {
                        handleTakeResult(cnOrder);
                    }
                });
            } else {
                subject.onNext(cnOrder);
                subject.onComplete();
            }
        } else {
            subject.onNext(cnOrder);
            subject.onComplete();
        }
    }

    /**
     * Stamps the order with TimeManager's current time and returns the inverse of isBroadcast. The
     * result depends only on isBroadcast: with broadcast enabled it returns false.
     */
    static boolean markCallTime(boolean isBroadcast, CNOrder cnOrder, boolean isClickToTake) {
        if (cnOrder != null) {
            cnOrder.setLastCallTime(TimeManager.getInstance().currentTimeMillis());
        }

        return !isBroadcast;
    }

    /**
     * 播报叫号语音
     *
     * @param cnOrder 需要播报的订单
     */
    public void playVoice(CNOrder cnOrder) {
        // Only queues a broadcast: it does not save, take or emit anything, and its listener
        // callbacks are empty. Null orders and empty broadcast text are ignored.
        if (cnOrder != null) {
            final ICfnSettingProvider settingProvider = ServiceLocator.getService(ICfnSettingProvider.class);

            // 语音播报使用的文字
            final String content = VoiceBroadcastUtil.buildBroadcastText(cnOrder);
            // 是否需要语音播报:true=需要，false=不需要
            final boolean isBroadcastSelf = !StringUtils.isEmpty(content) && settingProvider.isVoiceBroadcastEnabled();

            if (isBroadcastSelf) {
                VoiceData speechVoiceData = new VoiceData.VoiceDataBuilder()
                        .key(cnOrder.getTradeNo())
                        .content(content)
                        .speed(VoiceBroadcastUtil.getVoiceSpeed())
                        .times(settingProvider.getBroadcastTimes())
                        .listener(new VoiceListener() {

                            @Override
                            public void onStart(String content, String key) {}

                            @Override
                            public void onSuccess(String content, String key) {}

                            @Override
                            public void onFailure(String content, String errorMsg, String key) {

                            }
                        })
                        .requestCode(REQUEST_CODE)
                        .build();

                KdsCallPlayerManager.getInstance().addVoiceData(speechVoiceData);
            }
        }
    }

    /**
     * 取餐
     *
     * @param serialNo 取餐编号
     * @return Observable<CNOrder>
     */
    public Observable<CNOrder> takeNumber(final String serialNo) {
        // Requests the pickup with isIncrementTakeTime true, then switches to the main thread and
        // shows the success toast for each emitted order.
        final Observable<CNOrder> cnOrderObservable = requestOrder(serialNo, true);
        return cnOrderObservable.observeOn(RxSchedulers.main())
                .doOnNext(TakeSuccessConsumer.INSTANCE);
    }

    /**
     * The order argument is not read; the toast text is fixed.
     */
    static void showTakeSuccess(CNOrder order) throws Exception {
        ToastUtils.showToast("取餐成功");
    }

    /**
     * Unlike OrderRepository.pickupOrder, this maps the response through the local store. An order
     * without a trade number fails the stream. Otherwise updateOrder receives the increment flag,
     * and the re-read stored order is emitted.
     */
    public Observable<CNOrder> requestOrder(final String serialNo, final boolean isIncrementTakeTime) {
        final OrderRequest request = new OrderRequest(serialNo);
        return ApiClient.getApi(CallOrderApi.class)
                .pickupOrder(request)
                .compose(ApiTransformers.<CNOrder>transformer())
                .map(new Function<CNOrder, CNOrder>() {

                    @Override
                    public CNOrder apply(CNOrder cnOrder) throws Exception {
                        return resolveOrder(cnOrder);
                    }

                    public CNOrder resolveOrder(CNOrder cnOrder) throws Exception {
                        if (cnOrder == null || StringUtils.isEmpty(cnOrder.getTradeNo())) {
                            Logger2.error(TAG, "取餐之后的订单为空");
                            throw new Exception("取餐之后的订单为空");
                        }

                        // 保存订单
                        orderProvider.updateOrder(cnOrder, isIncrementTakeTime);

                        // 查询保存后的订单
                        return orderProvider.getOrder(cnOrder.getTradeNo());
                    }
                });
    }
}
