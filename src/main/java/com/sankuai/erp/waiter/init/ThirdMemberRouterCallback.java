/*
 * Receives the outcome of the main-table route started by ThirdMemberEventObserver. It only writes
 * a log line for success or failure and takes no further action.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import io.reactivex.annotations.NonNull;

public class ThirdMemberRouterCallback implements OnCompleteListener {

    private final ThirdMemberEventObserver owner;

    public ThirdMemberRouterCallback(ThirdMemberEventObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(@NonNull UriRequest request) {
        Logger2.error(ThirdMemberEventInit.TAG, "跳转主页成功");
    }

    @Override
    public void onError(@NonNull UriRequest request, int code) {
        // The router's failure code is not recorded; only the fact of failure is logged.
        Logger2.error(ThirdMemberEventInit.TAG, "跳转主页失败");
    }
}
