/*
 * Reacts to table-lock events by showing a tip dialog over the current activity, with the event's
 * message and an acknowledge button. Pressing the button routes the top activity to the
 * /table/main page with extra_key_verify set to false, and TableLockJumpCallback logs how the
 * routing turned out. Errors from the event stream are only logged.
 */
package com.sankuai.erp.waiter.init;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.network.interceptor.ErrorCode702Handler;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.TipDialog;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class TableLockSubscriber implements Observer<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TableLockEventInit tableLockEventInit;

    public TableLockSubscriber(TableLockEventInit tableLockEventInit) {
        this.tableLockEventInit = tableLockEventInit;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull Object object) {
        // The cast is unchecked, so the stream must carry only ErrorCode702Event objects.
        // TableLockEventInit requests the stream for exactly that class.
        showLockDialog((ErrorCode702Handler.ErrorCode702Event) object);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "aa07d0c90c1a72f7402974b51edb1ec7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "aa07d0c90c1a72f7402974b51edb1ec7");
            return;
        }
        // Under the RxJava contract an error ends the stream, so no lock dialogs appear for events
        // after this point.
        Logger2.exception(TableLockEventInit.TAG, e);
    }

    @Override
    public void onComplete() {
    }

    public void showLockDialog(@NonNull ErrorCode702Handler.ErrorCode702Event event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "2ed3f821dca579f211cf2482386f15bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "2ed3f821dca579f211cf2482386f15bc");
            return;
        }
        Logger2.info(TableLockEventInit.TAG, "弹出被锁台的提示");
        // The dialog attaches to ActivityUtils.getCurrentActivity(). The button handler looks up
        // getTopActivity() separately, at the moment it is pressed.
        TipDialog.show(ActivityUtils.getCurrentActivity()
                , event.getMessage()
                , ResourceUtils.getString(R.string.nw_messages_button_i_know)
                , this::jumpToMainPage);
    }

    /**
     * 切换到首页
     */
    private void jumpToMainPage(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "31ad5911fd440201c21120dcfaf605a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "31ad5911fd440201c21120dcfaf605a2");
            return;
        }
        // Looked up at click time. If no activity is found, the jump is logged and abandoned.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.error(TableLockEventInit.TAG, "获取上下文为空");
            return;
        }

        // The route is built against the top activity with extra_key_verify set to false, and its
        // outcome goes to TableLockJumpCallback.
        DefaultUriRequest launchMainPageRequest = new DefaultUriRequest(activity, "/table/main")
                .putExtra("extra_key_verify", false)
                .onComplete(new TableLockJumpCallback(this));
        launchMainPageRequest.l();
    }
}
