/*
 * Stateless raw Transformer that hands each upstream Observable to
 * ResponseTransformers.mapResponse; because it holds no state, one shared instance serves all
 * callers.
 */
package com.meituan.epassport.network;

import rx.Observable;

public final class ResponseDataOperator implements Observable.Transformer {
    private static final ResponseDataOperator INSTANCE = new ResponseDataOperator();

    private ResponseDataOperator() {
    }

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        return ResponseTransformers.mapResponse((Observable) arg);
    }
}
