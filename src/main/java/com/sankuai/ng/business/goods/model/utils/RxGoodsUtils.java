/*
 * Two RxJava helpers for goods loading: one merges several goods-list streams into one flat list,
 * and one moves subscription off the caller while delivering results on the main thread.
 */
package com.sankuai.ng.business.goods.model.utils;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Rx 工具类
 *
 */
public final class RxGoodsUtils {

    private RxGoodsUtils() {
    }

    public static Observable<List<GoodsItemVO>> combineGoodsLists(List<Observable<List<GoodsItemVO>>> sources) {
        // combineLatest emits only after every source has emitted at least once, then again on
        // each later emission. The merged list keeps the order of the sources and skips null or
        // empty lists.
        return Observable.combineLatest(sources, new Function<Object[], List<GoodsItemVO>>() {
            @Override
            public List<GoodsItemVO> apply(Object[] objects) throws Exception {
                List<GoodsItemVO> out = new ArrayList<>();
                for (Object obj : objects) {
                    List<GoodsItemVO> goodsList = (List<GoodsItemVO>) obj;
                    if (!CollectionUtils3.isEmpty(goodsList)) {
                        out.addAll(goodsList);
                    }
                }
                return out;
            }
        });
    }

    public static <T> ObservableTransformer<T, T> ioToMainScheduler() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscription happens on Schedulers.io(), and downstream callbacks run on
                // RxSchedulers.mainThread().
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread());
            }
        };
    }
}
