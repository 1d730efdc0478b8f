/*
 * An af that keeps a reflective Type and passes it, together with each upstream z, to
 * NetCallAdapter.decodeJsonUpstream to get the decoded result.
 */
package com.sankuai.ng.kmp.common.net;

import io.reactivex.ae;
import io.reactivex.af;
import io.reactivex.z;

import java.lang.reflect.Type;

class TypeObservableTransformer implements af {
    /**
     * A Type rather than a Class, so generic target types keep their type arguments.
     */
    private final Type type;

    public TypeObservableTransformer(Type type) {
        this.type = type;
    }

    @Override
    public ae apply(z upstream) {
        return NetCallAdapter.decodeJsonUpstream(type, upstream);
    }
}
