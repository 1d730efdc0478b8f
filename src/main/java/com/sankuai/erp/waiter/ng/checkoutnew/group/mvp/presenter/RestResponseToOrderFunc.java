/*
 * Shared RxJava 1 mapping step that turns each query-order response into the OrderTO it carries.
 * It casts the input to RestThriftResponse and delegates to GroupCouponPresenter.extractOrderTO.
 * setCouponCodes uses INSTANCE as its map stage.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Func1;

public final class RestResponseToOrderFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the static block when the class loads and reused by every query chain. The
     * class has no instance fields, so one object serves all calls.
     */
    public static Func1 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9c28dafa5ccac5c54d601bc58c72b59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c9c28dafa5ccac5c54d601bc58c72b59", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new RestResponseToOrderFunc();
        }
    }

    @Override
    public Object call(final Object carrier) {
        // If PatchProxy supplies a replacement, its return value is used as the mapped result, and
        // the cast and delegation are skipped.
        if (PatchProxy.isSupport(new Object[]{carrier}, this, changeQuickRedirect, false, "38ad3869fcededc23b2aa291189760e9", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{carrier}, this, changeQuickRedirect, false, "38ad3869fcededc23b2aa291189760e9", new Class[]{Object.class}, Object.class);
        }
        return GroupCouponPresenter.extractOrderTO((RestThriftResponse) carrier);
    }
}
