/*
 * Implements the account module's Callback for one GoodsMenuActivity; each onResult passes the
 * untyped result, uncast and unchecked, with the activity to accessor$GoodsMenuActivity$lambda9.
 */
package com.sankuai.ng.business.goods.pad;

import com.sankuai.ng.account.common.interfaces.IAccountServiceControlModule;

/**
 * Forwards the account service result to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuAccountCallback implements IAccountServiceControlModule.Callback {

    private final GoodsMenuActivity activity;

    public GoodsMenuAccountCallback(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object p1) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda9(activity, p1);
    }
}
