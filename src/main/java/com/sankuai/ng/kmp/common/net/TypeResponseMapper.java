/*
 * A mapping function that turns each raw item into an object by calling
 * NetCallAdapter.decodeJsonResponse with the stored Type.
 */
package com.sankuai.ng.kmp.common.net;

import com.sankuai.ng.common.network.NetworkResponse;

import java.lang.reflect.Type;

class TypeResponseMapper implements io.reactivex.functions.Function {
    private final Type type;

    public TypeResponseMapper(Type type) {
        this.type = type;
    }

    @Override
    public Object apply(Object rawResponse) {
        // Throws ClassCastException unless the item is a NetworkResponse.
        return NetCallAdapter.decodeJsonResponse(type, (NetworkResponse) rawResponse);
    }
}
