/*
 * Adapts calls to RxJava 1 return types. get accepts Completable, Observable<T> and Single<T>,
 * returns null for any other raw type, and works out the body type and whether the caller wants
 * the whole Response. adapt wraps the call in Observable.fromCallable, so nothing runs until
 * subscription and each subscription executes its own clone. The result then optionally subscribes
 * on the configured scheduler and is converted to the declared type.
 */
package com.sankuai.ng.retrofit2.adapter.rxjava;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.Retrofit;
import com.sankuai.ng.retrofit2.exception.HttpException;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * 让接口方法返回 RxJava1 类型：Observable/Single&lt;T&gt; 发出 2xx 的响应体，非 2xx 以 HttpException 结束；
 * &lt;Response&lt;T&gt;&gt; 则原样发出 Response；Completable 只报完成或错误。订阅时才执行请求
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    /**
     * When null, no subscribeOn is applied and the blocking execute runs on the subscribing
     * thread.
     */
    private final Scheduler scheduler;

    private RxJavaCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory(null);
    }

    /**
     * Null is rejected here, so the only way to get a factory without a scheduler is create().
     */
    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return new RxJavaCallAdapterFactory(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            // Completable needs no type argument; Void.class stands as its response type.
            return new RxJavaCallAdapter(Void.class, scheduler, false, rawType);
        }
        if (rawType != Observable.class && rawType != Single.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
        }
        // Observable<Response<User>> gives Response<User> here, and then User with isResponse
        // true; Observable<User> gives User with isResponse false.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) == Response.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo>");
            }
            return new RxJavaCallAdapter(getParameterUpperBound(0, (ParameterizedType) observableType), scheduler, true, rawType);
        }
        return new RxJavaCallAdapter(observableType, scheduler, false, rawType);
    }

    private static final class RxJavaCallAdapter implements CallAdapter<Object, Object> {
        private final Type responseType;
        private final Scheduler scheduler;
        private final boolean isResponse;
        private final Class<?> rawType;

        RxJavaCallAdapter(Type responseType, Scheduler scheduler, boolean isResponse, Class<?> rawType) {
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
                    // Cloning on every subscription means that resubscribing sends a new request,
                    // and the adapted call itself is never executed.
                    Call<Object> fresh = call.clone();
                    Response<Object> response = fresh.execute();
                    // In Response mode, non-2xx replies are delivered as values; the stream errors
                    // only when execute throws.
                    if (isResponse) {
                        return response;
                    }
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    return response.body();
                }
            });
            if (scheduler != null) {
                observable = observable.subscribeOn(scheduler);
            }
            if (rawType == Single.class) {
                // fromCallable emits exactly one item or an error, which is the shape toSingle
                // expects.
                return observable.toSingle();
            }
            if (rawType == Completable.class) {
                return observable.toCompletable();
            }
            return observable;
        }
    }
}
