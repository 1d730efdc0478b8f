/*
 * Turns a payment that leaves the current activity into an Observable result. Subscribing to
 * createResultObservable runs PayResultSubscriber, which calls addListenerSafely to attach a
 * headless LifeCycleListenFragment holding the emitter. That fragment listens for PayResultEvent
 * on the RxBus while it lives. When the activity comes back to the foreground after a pause, the
 * fragment emits success, the event's error or a cancel exception, then removes itself. The
 * fragment tag is shared, so only one listener per activity is kept.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.sankuai.ng.checkout.mobile.pay.event.PayResultEvent;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayBizException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

/**
 * 支持跨Activity支付的BasePayView类
 */
public abstract class AbsCrossActivityPayView<P extends BasePayPresenter> extends BasePayView<P> {

    private final static String LIFECYCLE_FRAGMENT_TAG = "PAY_LifeCycleListenFragment";

    public AbsCrossActivityPayView(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    protected Observable<PayResult> createResultObservable() {
        // No listener is attached until something subscribes, because the fragment is added inside
        // PayResultSubscriber.subscribe.
        return Observable.create(new PayResultSubscriber(this));
    }

    void addListenerSafely(ObservableEmitter<PayResult> emitter) throws Exception {
        addLifeCycleListener(emitter);
    }

    private void addLifeCycleListener(ObservableEmitter<PayResult> emitter) {
        final LifeCycleListenFragment lifeCycleListenFragment = new LifeCycleListenFragment();
        lifeCycleListenFragment.setResultObserver(emitter);
        final FragmentManager fragmentManager = getActivity2().getSupportFragmentManager();
        // A listener left over from an earlier payment is removed first so two fragments never
        // emit into different emitters for the same activity.
        Fragment oldFragment = fragmentManager.findFragmentByTag(LIFECYCLE_FRAGMENT_TAG);
        if (oldFragment != null) {
            Logger2.info(LIFECYCLE_FRAGMENT_TAG, "跨页面支付过程:->onPause():" + this);
            fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
        }
        Logger2.info(LIFECYCLE_FRAGMENT_TAG, "添加监听:fragment" + this);
        // commitAllowingStateLoss lets the add go through even if the activity has already saved
        // its state, at the cost of the change being lost on restore.
        fragmentManager.beginTransaction().add(lifeCycleListenFragment, LIFECYCLE_FRAGMENT_TAG).commitAllowingStateLoss();
    }


    /**
     * 跨Activity支付，生命周期监听Fragment
     */
    public static class LifeCycleListenFragment extends Fragment {
        /**
         * Set only in onPause; onResume acts only when this is true, so the first resume right
         * after the fragment is added does nothing.
         */
        private boolean paused; //页面是否进入过onPause
        /**
         * Null for any fragment that setResultObserver was not called on, such as one recreated by
         * the fragment manager; onResume then only logs.
         */
        private ObservableEmitter<PayResult> resultObserver;
        private Disposable subscription;
        private PayResultEvent payEvent;

        public LifeCycleListenFragment() {
            paused = false;
        }

        public void setResultObserver(ObservableEmitter<PayResult> resultObserver) {
            this.resultObserver = resultObserver;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Logger2.info(LIFECYCLE_FRAGMENT_TAG, "监听fragment-onCreate" + this);
            // Subscribed in onCreate and disposed in onDestroy, so events are only received while
            // the fragment exists.
            subscription = RxBus.getInstance().toObservable(PayResultEvent.class)
                    .subscribe(new LifeCycleEventConsumer(this));
        }

        void setPayEvent(PayResultEvent payEvent) throws Exception {
            this.payEvent = payEvent;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            Logger2.info(LIFECYCLE_FRAGMENT_TAG, "监听fragment-onDestroy" + this);
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            paused = true;
            Logger2.info(LIFECYCLE_FRAGMENT_TAG, "监听fragment-onPause" + this);
        }

        @Override
        public void onResume() {
            super.onResume();
            Logger2.info(LIFECYCLE_FRAGMENT_TAG, "跨页面支付过程:->onResume back=" + paused + ",page=" + this);
            // Returning after a pause decides the result: no event means the user came back
            // without paying and a PayFlowCancelException is emitted; an event with no error emits
            // PayResult(TRUE); otherwise the event's error is emitted as is.
            if (paused) {
                if (resultObserver == null) {
                    Logger2.info(LIFECYCLE_FRAGMENT_TAG, "跨页面支付过程-页面已经被回收:->onDestroy()");
                } else {
                    if (payEvent == null) {
                        PayRxUtils.emit(resultObserver,
                                new PayFlowCancelException("用户取消支付"));
                    } else {
                        if (payEvent.getError() == null) {
                            PayRxUtils.emit(resultObserver,
                                    new PayResult(Boolean.TRUE));
                        } else {
                            Logger2.info(LIFECYCLE_FRAGMENT_TAG, "跨页面支付过程-支付有异常");
                            final Throwable error = payEvent.getError();
                            if (error != null) {
                                Logger2.info(LIFECYCLE_FRAGMENT_TAG, "跨页面支付过程-支付有异常,error={}", error);
                                PayRxUtils.emit(resultObserver, error);
                            } else {
                                PayRxUtils.emit(resultObserver,
                                        new PayBizException("抱歉，发生未知异常", true, false));
                            }
                        }
                    }
                }
                // The fragment removes itself after deciding so a later pause and resume cannot
                // emit a second result; a failure here, for example when it is no longer attached,
                // is only logged.
                try {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(this)
                            .commitAllowingStateLoss();
                } catch (Exception e) {
                    Logger2.error(LIFECYCLE_FRAGMENT_TAG, "移除LifeCycleListenFragment出错:{}", Log.getStackTraceString(e));
                }
            }
        }
    }
}
