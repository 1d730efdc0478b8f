/*
 * A mapping function that turns each raw item into an object by calling
 * NetCallAdapter.decodeThriftResponse with the stored Class.
 */
package com.sankuai.ng.kmp.common.net;

import com.sankuai.ng.common.network.KmpThriftResponseBodyWrapper;

class ClassResponseMapper implements io.reactivex.functions.Function {
    private final Class clazz;

    public ClassResponseMapper(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Object apply(Object rawResponse) {
        // Throws ClassCastException unless the item is a KmpThriftResponseBodyWrapper.
        return NetCallAdapter.decodeThriftResponse(clazz, (KmpThriftResponseBodyWrapper) rawResponse);
    }
}
