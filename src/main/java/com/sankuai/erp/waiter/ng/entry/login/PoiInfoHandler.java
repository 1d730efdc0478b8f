/*
 * Feeds each PoiInfoTo it receives into the captured view model's onPoiInfoLoaded, unless a patch
 * claims the call, serving as an RxJava Action1.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.PoiInfoTo;

import rx.functions.Action1;

public final class PoiInfoHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once at construction, so all loaded results go to the same view model.
     */
    private final BaseLoginViewModel viewModel;

    public PoiInfoHandler(BaseLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "3fa1a38454f35b47b1c237d1648ed3e0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "3fa1a38454f35b47b1c237d1648ed3e0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-PoiInfoTo element throws ClassCastException at this cast; null passes through.
            this.viewModel.onPoiInfoLoaded((PoiInfoTo) obj);
        }
    }
}
