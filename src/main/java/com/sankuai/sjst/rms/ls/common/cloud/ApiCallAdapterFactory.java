/*
 * Lets Retrofit interfaces declare ApiCall<X> return types by building an adapter for
 * ApiResponse<X>. Other return types are left to other factories.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ApiCallAdapterFactory extends CallAdapter.Factory {

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit wmRetrofit) {
        // A raw ApiCall without a type argument is not handled.
        if (getRawType(returnType) == ApiCall.class && returnType instanceof ParameterizedType) {
            // Takes the upper bound of the first argument; for example, ApiCall<? extends Order>
            // gives Order.
            Type callReturnType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Builds ApiResponse<X> by hand. The owner is null because ApiResponse is a top-level
            // class.
            ParameterizedType typeArgument = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{callReturnType};
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }

                @Override
                public Type getRawType() {
                    return ApiResponse.class;
                }
            };
            return new ApiCallAdapter(typeArgument);
        } else {
            // Returning null tells Retrofit to try the next factory.
            return null;
        }
    }
}
