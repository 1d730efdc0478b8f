/*
 * Completion listener for the main-page route started from the table-lock dialog. It logs success
 * and failure under the TableLockEventInit tag and takes no further action, ignoring both the
 * request and the error code.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import io.reactivex.annotations.NonNull;

public class TableLockJumpCallback implements OnCompleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TableLockSubscriber subscriber;

    public TableLockJumpCallback(TableLockSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(@NonNull UriRequest request) {
        Logger2.error(TableLockEventInit.TAG, "跳转主页成功");
    }

    @Override
    public void onError(@NonNull UriRequest request, int code) {
        Logger2.error(TableLockEventInit.TAG, "跳转主页失败");
    }
}
