/*
 * Decides, for each declared return type, whether ThriftCallAdapter handles it: only a
 * parameterized ThriftCall qualifies, and every other type gets null.
 */
package com.sankuai.sjst.rms.ls.common.cloud.thrift;

import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Retrofit;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Thrift Call Adapter Factory.
 *
 */
public class ThriftCallAdapterFactory extends CallAdapter.Factory {

    public static ThriftCallAdapterFactory create() {
        return new ThriftCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != ThriftCall.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For ThriftCall<Foo>, this takes the upper bound of Foo and builds
        // RestThriftResponse<Foo> by hand, so the adapter receives the wrapper type rather than
        // the payload type.
        final Type callReturnType = getParameterUpperBound(0, (ParameterizedType)returnType);
        Type thriftType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[] {callReturnType};
            }

            @Override
            public Type getOwnerType() {
                // A null owner marks the hand-built type as having no enclosing type.
                return null;
            }

            @Override
            public Type getRawType() {
                return RestThriftResponse.class;
            }
        };
        return new ThriftCallAdapter(thriftType);
    }
}
