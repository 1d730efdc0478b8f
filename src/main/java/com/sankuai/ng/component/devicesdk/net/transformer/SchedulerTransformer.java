/*
 * Moves subscription, emission and disposal of an Observable onto RxJava's io scheduler, so
 * downstream observers also run on io threads rather than on the caller's thread.
 */
package com.sankuai.ng.component.devicesdk.net.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class SchedulerTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
