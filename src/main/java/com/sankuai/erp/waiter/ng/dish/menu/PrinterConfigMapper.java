/*
 * RxJava 1 mapping function that turns a RestThriftResponse into whatever
 * _lambda$requestPrinterConfig$645$DishTempActivity returns. It keeps no state, so one static
 * INSTANCE is shared, and the mapped value comes back as a raw Object.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Func1;

public final class PrinterConfigMapper implements Func1 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned only in the static block; if PatchProxy handles the static initializer, it is set
     * to null and no mapper object exists.
     */
    public static final Func1 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "35338b537f22e2bba140f84b8a14ae66",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "35338b537f22e2bba140f84b8a14ae66",
                    new Class[0], void.class);
            INSTANCE = null;
        } else {
            INSTANCE = new PrinterConfigMapper();
        }
    }

    @Override
    public Object call(Object response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "8d9428b68ecabb85c41315ddc01436a0",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false,
                    "8d9428b68ecabb85c41315ddc01436a0", new Class[]{Object.class}, Object.class);
        }
        // Input that is not a RestThriftResponse throws ClassCastException before the static
        // method runs.
        return DishTempActivity._lambda$requestPrinterConfig$645$DishTempActivity((RestThriftResponse) response);
    }
}
