/*
 * Rx success callback for the menu query. It casts each emitted item to RestThriftResponse and
 * hands it to the presenter together with the Bundle captured when the load started, so the data
 * from the starting message reaches the UI message sent afterwards.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Action1;

/**
 * Rx Action
 * 菜单加载结果Message回调接口
 */
public final class DishMenuBundleAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;
    private final Bundle bundle;

    public DishMenuBundleAction(DishMenuPresenter presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bc69fa79aed67008d382039a5f82e854", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bc69fa79aed67008d382039a5f82e854", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException if the stream emits anything other than a
            // RestThriftResponse.
            presenter.onMenuLoadedWithBundle(bundle, (RestThriftResponse) obj);
        }
    }
}
