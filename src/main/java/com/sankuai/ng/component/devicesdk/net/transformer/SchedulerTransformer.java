package com.sankuai.ng.component.devicesdk.net.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Passes the upstream type through unchanged, so it fits any Observable chain.
 */
public class SchedulerTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .c(io.reactivex.schedulers.b.b())
                .a(io.reactivex.schedulers.b.b())
                .f(io.reactivex.schedulers.b.b());
    }

}
