/*
 * An af that keeps a target Class and passes it, together with each upstream z, to
 * NetCallAdapter.decodeThriftUpstream.
 */
package com.sankuai.ng.kmp.common.net;

import io.reactivex.ae;
import io.reactivex.af;
import io.reactivex.z;

class ClassObservableTransformer implements af {
    private final Class clazz;

    public ClassObservableTransformer(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public ae apply(z upstream) {
        return NetCallAdapter.decodeThriftUpstream(clazz, upstream);
    }
}
