/*
 * Turns a View's clicks into an RxJava stream and passes them to a listener, dropping clicks that
 * come within 500 ms of the last one passed on. ViewClickSource installs its own OnClickListener
 * when the stream is subscribed, and the returned Observer hands each surviving click to the given
 * listener.
 */
package com.sankuai.ng.common.utils;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * description: Click时间间隔过滤工具类。
 *
 */
public class ClickUtils {
    public final static String TAG = "ClickUtils";

    private static class ViewClickSource implements ObservableOnSubscribe<View> {
        /**
         * Weak so the source does not keep the View alive; if the View is collected before
         * subscription, no listener is set and nothing is emitted.
         */
        private WeakReference<View> viewRef;

        public ViewClickSource(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks arriving after the stream is disposed are dropped.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    if (view != null) {
                        emitter.onNext(view);
                    }
                }
            };
            View view = this.viewRef.get();
            if (view != null) {
                // Replaces any OnClickListener already set on this view.
                view.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * 给View添加点击事件，并过滤掉重复点击。
     */
    public static Observer<View> debounceClick(@NonNull View view, final View.OnClickListener listener) {
        // throttleFirst keeps the first click of each 500 ms window: clicks at 0, 200 and 600 ms
        // deliver those at 0 and 600; a null listener receives nothing.
        return Observable.create(new ViewClickSource(view))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeWith(new Observer<View>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(View view) {
                        dispatchClick(view);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    /**
                     * 透传点击的View
                     */
                    private void dispatchClick(View view) {
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    }
                });
    }
}
