/*
 * Adapts calls to RxJava 2 return types. get accepts Completable and a parameterized Observable,
 * Flowable, Single or Maybe, returns null for other raw types, and records the body type and
 * whether the whole Response is wanted. adapt defers a cloned execute inside
 * Observable.fromCallable, so the request runs per subscription. The result optionally subscribes
 * on the configured scheduler and is converted to the declared type. Null bodies are replaced for
 * Completable and rejected otherwise, because RxJava 2 does not allow null values.
 */
package com.sankuai.ng.retrofit2.adapter.rxjava2;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.Retrofit;
import com.sankuai.ng.retrofit2.exception.HttpException;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * 让接口方法返回 RxJava2 类型：Observable/Flowable/Single/Maybe&lt;T&gt; 发出 2xx 的响应体，
 * 非 2xx 以 HttpException 结束；&lt;Response&lt;T&gt;&gt; 则原样发出 Response。订阅时才执行请求
 */
public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {

    /**
     * When null, no subscribeOn is applied and the request blocks the subscribing thread.
     */
    private final Scheduler scheduler;

    private RxJava2CallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory(null);
    }

    public static RxJava2CallAdapterFactory createWithScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return new RxJava2CallAdapterFactory(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            // Completable needs no type argument; Void.class stands as its response type.
            return new RxJava2CallAdapter(Void.class, scheduler, false, rawType);
        }
        // Any raw type not listed here is declined with null and not treated as an error.
        if (rawType != Observable.class && rawType != Flowable.class && rawType != Single.class && rawType != Maybe.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
        }
        // Single<Response<User>> yields the response type User with isResponse true; Maybe<User>
        // yields User with isResponse false.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) == Response.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo>");
            }
            return new RxJava2CallAdapter(getParameterUpperBound(0, (ParameterizedType) observableType), scheduler, true, rawType);
        }
        return new RxJava2CallAdapter(observableType, scheduler, false, rawType);
    }

    private static final class RxJava2CallAdapter implements CallAdapter<Object, Object> {
        private final Type responseType;
        private final Scheduler scheduler;
        private final boolean isResponse;
        private final Class<?> rawType;

        RxJava2CallAdapter(Type responseType, Scheduler scheduler, boolean isResponse, Class<?> rawType) {
            this.responseType = responseType;
            this.scheduler = scheduler;
            this.isResponse = isResponse;
            this.rawType = rawType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Object adapt(final Call<Object> call) {
            Observable<Object> observable = Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // A fresh clone per subscription means that retrying or resubscribing sends a
                    // new request.
                    Call<Object> fresh = call.clone();
                    Response<Object> response = fresh.execute();
                    // In Response mode, non-2xx replies are emitted as values and not as
                    // HttpException.
                    if (isResponse) {
                        return response;
                    }
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    Object body = response.body();
                    // fromCallable in RxJava 2 rejects a null result. Completable gets the
                    // non-null Response as a placeholder, which ignoreElements then drops; other
                    // types fail with a message that includes the response.
                    if (body == null) {
                        if (rawType == Completable.class) {
                            return response;
                        }
                        throw new NullPointerException("Response body is null: " + response);
                    }
                    return body;
                }
            });
            if (scheduler != null) {
                observable = observable.subscribeOn(scheduler);
            }
            if (rawType == Flowable.class) {
                // fromCallable emits at most one item, so the LATEST backpressure strategy never
                // has to drop anything.
                return observable.toFlowable(BackpressureStrategy.LATEST);
            }
            if (rawType == Single.class) {
                return observable.singleOrError();
            }
            if (rawType == Maybe.class) {
                // A success always carries a non-null body here, so the Maybe ends with a value or
                // an error and not with empty completion.
                return observable.singleElement();
            }
            if (rawType == Completable.class) {
                // The single item is discarded, leaving only completion or the error.
                return observable.ignoreElements();
            }
            return observable;
        }
    }
}
