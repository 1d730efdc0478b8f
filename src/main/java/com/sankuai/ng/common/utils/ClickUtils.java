package com.sankuai.ng.common.utils;

import android.view.View;

import io.reactivex.ab;
import io.reactivex.ac;
import io.reactivex.ag;
import io.reactivex.annotations.NonNull;
import io.reactivex.z;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * description: Click时间间隔过滤工具类。
 *
 */
public class ClickUtils {
    public final static String TAG = "ClickUtils";

    /**
     * Holds the view weakly. If the view is gone at subscription, no listener is set and nothing
     * is emitted.
     */
    private static class ViewClickSource implements ac<View> {
        private WeakReference<View> viewRef;

        public ViewClickSource(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * setOnClickListener replaces any click listener the view already had.
         */
        @Override
        public void a(final ab<View> emitter) throws Exception {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks after disposal are dropped.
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
                view.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * 给View添加点击事件，并过滤掉重复点击。
     */
    public static ag<View> debounceClick(@NonNull View view, final View.OnClickListener listener) {
        // The anonymous observer forwards each view to listener. A null listener turns clicks into
        // no-ops, and errors and completion are ignored.
        return z.a(new ViewClickSource(view))
                .m(500L, TimeUnit.MILLISECONDS)
                .e(new ag<View>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b d) {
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
