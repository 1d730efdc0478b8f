/*
 * Runs an offline login: it builds a LoginReq for the bound store, shows a loading dialog, sends
 * the request through AccountManager.requestUserLogin and reports the result to an
 * OfflineAuthListener. buildLoginRequest fills the merchant number from the main POS device info
 * and then lets the strategy add its own fields if it implements LoginRequestListener. The
 * response flows through OfflineSuccessAction or OfflineErrorAction into notifyOfflineSucceeded or
 * notifyOfflineFailed, and DismissLoadingAction closes the dialog after either one.
 */
package com.sankuai.erp.waiter.ng.entry.login.auth;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.entry.login.base.LoginRequestListener;
import com.sankuai.erp.waiter.ng.entry.login.base.OfflineAuthListener;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.load.AccountManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

public final class OfflineAuthHelper {
    /**
     * Every PatchProxy.isSupport check in this class reads this field; when a check succeeds,
     * PatchProxy.accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "AuthNetOfflineHelper";

    public OfflineAuthHelper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "be06d40e6023ee5d2f0e9ab3229f151f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "be06d40e6023ee5d2f0e9ab3229f151f", new Class[0], Void.TYPE);
            return;
        }
    }

    private static LoginReq buildLoginRequest(@NonNull LoginStrategy loginStrategy) {
        if (PatchProxy.isSupport(new Object[]{loginStrategy}, null, patchRedirect, true, "0dd8addaf7d6a46f57507f9a8ff985a8", 4611686018427387904L, new Class[]{LoginStrategy.class}, LoginReq.class)) {
            return (LoginReq) PatchProxy.accessDispatch(new Object[]{loginStrategy}, null, patchRedirect, true, "0dd8addaf7d6a46f57507f9a8ff985a8", new Class[]{LoginStrategy.class}, LoginReq.class);
        }
        // Every request built here starts with temp false and force true, along with the merchant
        // number.
        LoginReq loginReq = new LoginReq();
        loginReq.setMerchantNo(currentMerchantNo());
        loginReq.setTemp(false);
        loginReq.setForce(true);
        // The hook runs last, so a strategy implementing LoginRequestListener sees these defaults
        // and may overwrite them; other strategies get the request as built.
        if (loginStrategy instanceof LoginRequestListener) {
            ((LoginRequestListener) loginStrategy).onLoginRequest(loginReq);
        }
        return loginReq;
    }

    private static String currentMerchantNo() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c98dbd4b53f0232924202d7098f49d3d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c98dbd4b53f0232924202d7098f49d3d", new Class[0], String.class);
        }
        DeviceInfo mainPosDevInfo = LocalServerUtil.getMainPosDevInfo();
        // A null device info, one whose isValid is false, or an empty merchantNo all throw
        // IllegalStateException, so no request is built without a merchant number.
        if (mainPosDevInfo == null || !mainPosDevInfo.isValid() || TextUtils.isEmpty(mainPosDevInfo.merchantNo)) {
            throw new IllegalStateException("不应该在未绑定门店状态下进行离线登录，请检查代码逻辑");
        }
        return mainPosDevInfo.merchantNo;
    }

    /**
     * Logs first and then notifies; a null callback is allowed, and then the failure is only
     * logged.
     */
    public static final void notifyOfflineFailed(OfflineAuthListener callback, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{callback, th}, null, patchRedirect, true, "d5a0e5e6845838d2837590001c11cb0a", 4611686018427387904L, new Class[]{OfflineAuthListener.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, th}, null, patchRedirect, true, "d5a0e5e6845838d2837590001c11cb0a", new Class[]{OfflineAuthListener.class, Throwable.class}, Void.TYPE);
            return;
        }
        LoganLogger.e(TAG, "离线鉴权失败", th);
        if (callback != null) {
            callback.onAuthOfflineFailed(th);
        }
    }

    /**
     * With a null callback the UserTO is dropped, and unlike the failure path nothing is logged.
     */
    public static final void notifyOfflineSucceeded(OfflineAuthListener callback, UserTO userTO) {
        if (PatchProxy.isSupport(new Object[]{callback, userTO}, null, patchRedirect, true, "666ec6eb5ac8f0fc61f37405e58c7497", 4611686018427387904L, new Class[]{OfflineAuthListener.class, UserTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, userTO}, null, patchRedirect, true, "666ec6eb5ac8f0fc61f37405e58c7497", new Class[]{OfflineAuthListener.class, UserTO.class}, Void.TYPE);
        } else if (callback != null) {
            callback.onAuthOfflineSucceed(userTO);
        }
    }

    public static void startOfflineLogin(@NonNull LoginStrategy strategy, OfflineAuthListener callback) {
        if (PatchProxy.isSupport(new Object[]{strategy, callback}, null, patchRedirect, true, "82fb0b53ef9a3ad53edc62f9d9074587", 4611686018427387904L, new Class[]{LoginStrategy.class, OfflineAuthListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strategy, callback}, null, patchRedirect, true, "82fb0b53ef9a3ad53edc62f9d9074587", new Class[]{LoginStrategy.class, OfflineAuthListener.class}, Void.TYPE);
            return;
        }
        // buildLoginRequest runs before the dialog is shown and before the request chain exists.
        // Its IllegalStateException therefore reaches this method's caller, not the listener.
        LoginReq loginReq = buildLoginRequest(strategy);
        // Shown before the request is subscribed, so the dialog stays up while the login runs.
        LoadingDialogManager.postShowLoading("离线登录中...");
        // No scheduler or timeout is added here, so threading and time limits come from what
        // requestUserLogin returns; the Subscription is not handed back to the caller.
        AccountManager.requestUserLogin(loginReq).doAfterTerminate(DismissLoadingAction.INSTANCE).subscribe(SubscriberFactory.create(new OfflineSuccessAction(callback), new OfflineErrorAction(callback)));
    }
}
