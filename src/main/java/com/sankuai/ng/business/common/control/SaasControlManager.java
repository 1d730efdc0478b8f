/*
 * Keeps an expiry timestamp for each control page and answers whether that page is currently
 * available. refresh loads the times through ExpiredTimeSource, and it runs both when called from
 * outside and whenever a CONTROL_CONFIG_CHANGE websocket message arrives. Each successful load
 * replaces the whole map. getStatus and observeStatus compare TimeManager's current time against
 * the stored expiry for the page.
 */
package com.sankuai.ng.business.common.control;

import com.sankuai.ng.business.common.control.enums.SaasControlPage;
import com.sankuai.ng.business.common.control.enums.SaasControlStatus;
import com.sankuai.ng.business.common.control.network.ControlUrlExpiredTimeLoader;
import com.sankuai.ng.business.common.control.network.ExpiredTimeSource;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.common.websocket.WebSocketRegistry;
import com.sankuai.sjst.rms.ls.common.event.RetryWithDelay;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SaasControlManager {

    public static final String LOG_TAG = "SaasControlManager";

    /**
     * A ConcurrentHashMap lets getStatus read from any thread while updates write to it. The map
     * stays empty until the first successful refresh, so until then every page reports
     * UNAVAILABLE.
     */
    private Map<SaasControlPage, Long> expireTimes = new ConcurrentHashMap(32);

    private ExpiredTimeSource saasControlService;

    /**
     * The message body is ignored. Any push of the registered type triggers a full refresh.
     */
    private MessageHandler messageListener = new MessageHandler() {
        @Override
        public void handleMessage(Message message) {
            Logger2.notice(LOG_TAG, "receive SaasControl change message , refresh saas info");
            refresh();
        }
    };

    /**
     * Runs once, through the holder. The first getInstance call therefore also registers the
     * handler and starts the websocket registry.
     */
    private SaasControlManager() {
        saasControlService = new ControlUrlExpiredTimeLoader();
        WebSocketRegistry registry = WebSocketManager.getInstance().getRegistry();
        registry.register(MessageEnum.CONTROL_CONFIG_CHANGE.getType(), messageListener);
        registry.start();
    }

    public void refresh() {
        // A failed fetch goes through RetryWithDelay, created with Integer.MAX_VALUE and 3 * 1000,
        // before onError is reached. When refreshes overlap, each successful one replaces the map,
        // so the one that finishes last wins.
        saasControlService.fetchExpiredTimes()
                .retryWhen(new RetryWithDelay(Integer.MAX_VALUE, 3 * 1000))
                .subscribe(new ApiObserver<Map<SaasControlPage, Long>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Map<SaasControlPage, Long> ret) {
                        updateExpireTimes(ret);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(LOG_TAG, "refreshSaasControlInfo -> " + e.getErrorMsg(""));
                    }
                });
    }

    public SaasControlStatus getStatus(SaasControlPage page) {
        if (expireTimes != null && expireTimes.get(page) != null) {
            long expireTime = expireTimes.get(page);
            // The comparison is strictly less-than. With an expiry of 1000, a current time of 999
            // gives AVAILABLE and a current time of 1000 gives EXPIRED.
            return TimeManager.getInstance().currentTimeMillis() < expireTime ? SaasControlStatus.AVAILABLE : SaasControlStatus.EXPIRED;
        } else {
            return SaasControlStatus.UNAVAILABLE;
        }
    }

    public void updateExpireTimes(Map<SaasControlPage, Long> times) {
        // Pages that are absent from the new map become UNAVAILABLE. A null key or value in times
        // makes ConcurrentHashMap.putAll throw after clear has already emptied the map.
        expireTimes.clear();
        expireTimes.putAll(times);
    }

    public Observable<SaasControlStatus> observeStatus(SaasControlPage page) {
        // The status is read when the Observable is subscribed to, not when observeStatus is
        // called. Each subscriber gets one fresh value followed by completion.
        return Observable.create(new ObservableOnSubscribe<SaasControlStatus>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SaasControlStatus> e) throws Exception {
                e.onNext(getStatus(page));
                e.onComplete();
            }
        });
    }

    public static SaasControlManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static class InstanceHolder {
        private static SaasControlManager INSTANCE = new SaasControlManager();
    }
}
