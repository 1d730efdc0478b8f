/*
 * 团购券请求的应答处理：应答原样交给下游（失败的业务应答也在 onNext 里，由调用方看 isSuccessful），
 * 网络或解析上的错误统一转成 ApiException。
 */
package com.sankuai.ng.sdk.groupcoupon.util;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class RxApiUtils {

    private RxApiUtils() {
    }

    /**
     * Wraps the given Observable without subscribing to it. The conversion runs only after the
     * result is subscribed and an error arrives.
     */
    public static <T> Observable<ApiResponse<T>> handleResponse(Observable<ApiResponse<T>> observable) {
        return observable.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse<T>>>() {
            @Override
            public ObservableSource<? extends ApiResponse<T>> apply(Throwable throwable) throws Exception {
                // Any Throwable from upstream, whether network or parsing, is replaced by the
                // converted ApiException, so subscribers handle one exception type. The stream
                // still ends at that error.
                return Observable.error(ApiExceptionConverter.toApiException(throwable));
            }
        });
    }
}
