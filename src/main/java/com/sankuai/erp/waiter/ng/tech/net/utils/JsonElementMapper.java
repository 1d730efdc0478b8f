/*
 * An rx Func1 that turns each Gson JsonElement in a stream into whatever NetTypeUtils.parseLsDxUid
 * returns; the single shared INSTANCE is set up once in the static initialiser.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * JSON 元素映射器。
 *
 */
public final class JsonElementMapper implements Func1 {
    public static ChangeQuickRedirect quickRedirect;;
    /**
     * The mapper is stateless, so one instance serves all streams. The patched branch of the
     * static block leaves it null.
     */
    public static final Func1 INSTANCE;
    static {
        if(PatchProxy.isSupport(new Object[0],null,quickRedirect,true,"ffc26923722db40d13a2ed4f63454387",4611686018427387904L,new Class[0],void.class)) {
             PatchProxy.accessDispatch(new Object[0],null,quickRedirect,true,"ffc26923722db40d13a2ed4f63454387",new Class[0],void.class);
             INSTANCE = null;
        }
        else
            INSTANCE = new JsonElementMapper();
    }

    @Override
    public Object call(Object jsonElement) {
        if(PatchProxy.isSupport(new Object[]{jsonElement},this,quickRedirect,false,"3dd89edee7cb334ec777c64476868c8e",4611686018427387904L,new Class[]{Object.class},Object.class)) {
            return (Object)PatchProxy.accessDispatch(new Object[]{jsonElement},this,quickRedirect,false,"3dd89edee7cb334ec777c64476868c8e",new Class[]{Object.class},Object.class);
        }
        // Each item must be a JsonElement or null, or the cast throws ClassCastException before
        // parseLsDxUid is called.
        return NetTypeUtils.parseLsDxUid((JsonElement) jsonElement);
    }
}
