/*
 * An rx Func1 that maps each Boolean emission to the value returned by
 * NetTypeUtils.checkXmConnect; one shared instance is created in the static initialiser and
 * exposed as INSTANCE.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * 布尔结果映射器。
 *
 */
public final class BooleanResultMapper implements Func1 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The mapper keeps no state, so one object serves every stream. It stays null if a patch takes
     * over the static initialiser, because that branch assigns null.
     */
    public static final Func1 INSTANCE;
    static  {
        if(PatchProxy.isSupport(new Object[0],null,quickRedirect,true,"37d55075adf6d337fa66faef34627890",4611686018427387904L,new Class[0],void.class)) {
             PatchProxy.accessDispatch(new Object[0],null,quickRedirect,true,"37d55075adf6d337fa66faef34627890",new Class[0],void.class);
             INSTANCE = null;
        }
        else
            INSTANCE = new BooleanResultMapper();
    }

    @Override
    public Object call(Object result) {
        if(PatchProxy.isSupport(new Object[]{result},this,quickRedirect,false,"2fb38fe42a4678aee4e1f71e34fa07b0",4611686018427387904L,new Class[]{Object.class},Object.class)) {
            return (Object)PatchProxy.accessDispatch(new Object[]{result},this,quickRedirect,false,"2fb38fe42a4678aee4e1f71e34fa07b0",new Class[]{Object.class},Object.class);
        }
        // The cast runs before the call, so an item that isn't a Boolean throws ClassCastException
        // inside the stream.
        return NetTypeUtils.checkXmConnect((Boolean) result);
    }
}
