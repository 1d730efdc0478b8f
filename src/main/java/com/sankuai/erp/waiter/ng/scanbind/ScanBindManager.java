/*
 * Manages the waiter app's store binding and its main POS device binding. Account, store and shop
 * data are written into UserCenter and persisted through commitInfo, while the connected POS
 * device is kept in memory and its IP and JSON are saved through LocalServerUtil and NetConfig.
 * Unbinding runs as an Rx chain, unbindRequest, that calls the logout service and turns errors in
 * its logout steps into false. refreshBinding wraps a combining step and then clears the POS
 * binding for each emitted value. Static methods such as returnTrue and returnFalseOnError back
 * the small Func1 adapter classes and ignore their arguments.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.epassport.modules.login.model.User;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.entry.login.base.UserBindInfo;
import com.sankuai.erp.waiter.ng.entry.login.logic.AccountRecordStore;
import com.sankuai.erp.waiter.ng.entry.login.logic.DeviceIdStore;
import com.sankuai.erp.waiter.ng.entry.login.logic.LoginInfo;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiBindInfo;
import com.sankuai.erp.waiter.ng.event.action.FlagAction;
import com.sankuai.erp.waiter.ng.event.action.StateAction;
import com.sankuai.erp.waiter.ng.load.DeviceLoader;
import com.sankuai.erp.waiter.ng.tech.net.NetConfig;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsAccountService;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmApi;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.erp.waiter.utils.TagLogger;
import com.sankuai.ng.common.info.UserCenter;
import com.sankuai.ng.rxbus.RxBus;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScanBindManager {

    /**
     * Single shared instance built in the static block; the public constructor still allows other
     * instances, each with its own posDeviceInfo.
     */
    private static final ScanBindManager INSTANCE;

    private static final String USER_KEY = "KEY3";
    private Gson gson;

    private static final TagLogger logger;

    static {
        INSTANCE = new ScanBindManager();
        logger = new TagLogger(ScanBindManager.class);
    }

    public static ScanBindManager getInstance() {
        return INSTANCE;
    }

    public ScanBindManager() {
        gson = new Gson();
    }

    /**
     * 请优先使用{@link ScanBindManager#unbindRequest()},更加规范化
     * 解除扫码绑定
     */
    @Deprecated
    public void unbind() {
        // The logout request is fired with an empty subscriber, and local bind info and session
        // data are cleared right after subscribing, without waiting for its result.
        unbindRequest().subscribe(SubscriberFactory.createEmpty());
        clearBindInfo();
        AppHelper.clearSessionData();
    }

    public rx.Observable<Boolean> unbindRequest() {
        // Calls the logout service with a 2 second timeout, maps any emitted response to true and
        // a failure to false. The onErrorResumeNext(just(false)) before the switch to the main
        // thread turns any error raised above it, including the later 1 second timeouts, into a
        // single false. The doOnSubscribe and doAfterTerminate hooks wrap the whole subscription,
        // and the last doOnNext runs an action built with this manager.
        return WaiterNetworkManager.getRoutedApi(LsAccountService.class)
                .logout()
                .timeout(2L, TimeUnit.SECONDS)
                .compose(RxErrorTransformer.<Boolean>errorTransformer(false))
                .flatMap(ReturnTrueFunction.INSTANCE)
                .onErrorResumeNext(ReturnFalseErrorFunction.INSTANCE)
                .flatMap(BooleanMapFunction.INSTANCE)
                .timeout(1L, TimeUnit.SECONDS)
                .onErrorResumeNext(ThrowableMapFunction.INSTANCE)
                .observeOn(Schedulers.io())
                .doOnNext(BooleanEnableAction.INSTANCE)
                .timeout(1L, TimeUnit.SECONDS)
                .onErrorResumeNext(rx.Observable.just(false))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(WidgetShowAction.INSTANCE)
                .doAfterTerminate(WidgetResetAction.INSTANCE)
                .doOnNext(BooleanDisableAction.INSTANCE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new BooleanDelegateAction(this));
    }

    public static final rx.Observable returnTrue(Object o) {
        return rx.Observable.just(true);
    }

    public static final rx.Observable returnFalseOnError(Throwable throwable) {
        return rx.Observable.just(false);
    }

    public static final rx.Observable loadData(Boolean result) {
        // The result argument is ignored; this only returns the observable from
        // DeviceLoader.releaseDevice.
        return DeviceLoader.releaseDevice();
    }

    public static final rx.Observable returnFalse(Throwable throwable) {
        return rx.Observable.just(false);
    }

    public static final void clearXmCache(Boolean useless) {
        // The argument is unused; this only disconnects XmApi.
        XmApi.disconnect();
    }

    public static final void postDeviceEvent(Boolean userLess) {
        // Posts a StateAction carrying whether a login token and a non-zero poiId are both
        // present, read at the moment of posting.
        RxBus.getInstance().post(new StateAction(ScanBindManager.getInstance().hasShopInfo()));
    }

    public final void onLogout(Boolean userLess) {
        // The Boolean argument is ignored, so user info, session data and the ConfigCenter2
        // configuration are cleared the same way whether logout succeeded or not.
        clearBindInfo();
        AppHelper.clearSessionData();

        LoganLogger.d("账号退出登陆，清空配置信息");
        ConfigCenter2.getInstance().clear();
    }

    /**
     * 判断是否已经绑定过门店
     */
    public boolean hasShopInfo() {
        // Both conditions must hold: a token with poiId 0, or a poiId with a null or empty token,
        // counts as not bound.
        return !TextUtils.isEmpty(UserCenter.getInstance().getLoginToken())
                && UserCenter.getInstance().getPoiId() != 0;
    }


    /**
     * 保存账号的信息
     */
    public void saveUserBindInfo(UserBindInfo bindInfo) {
        UserCenter.getInstance().setLoginToken(bindInfo.accessToken);
        UserCenter.getInstance().setAccountId(bindInfo.accountId);
        UserCenter.getInstance().setUserName(bindInfo.username);

        // Each UserCenter save method here ends with commitInfo, which calls saveUserInfo after
        // the setters have run.
        commitInfo();
    }

    /**
     * 保存shopNo
     */
    public void saveToken(String shopNo) {
        UserCenter.getInstance().setMerchantNo(shopNo);

        commitInfo();
    }

    /**
     * 保存登陆时的信息
     */
    public void handleLoginResult(@NonNull LoginInfo info) {
        // Stores only the username and validation through AccountRecordStore; nothing is written
        // to UserCenter and commitInfo is not called.
        AccountRecordStore.saveRecord(info.userName, info.validation);
    }

    /**
     * 保存门店信息
     */
    public void savePoiBindInfo(PoiBindInfo bindInfo) {
        UserCenter.getInstance().setPoiId(bindInfo.poiId);
        UserCenter.getInstance().setPoiName(bindInfo.poiName);
        commitInfo();
    }

    /**
     * 提交信息
     */
    public void commitInfo() {
        UserCenter.getInstance().saveUserInfo();
    }

    /**
     * 获取字符串类型的ShopId
     */
    public String getShopIdString() {
        return UserCenter.getInstance().getMerchantNo();
    }

    /**
     * 获取整型类型的ShopId
     */
    public int getShopId() {
        // Example traces: "D1024" becomes "1024" and returns 1024; "L77" returns 77; null or ""
        // returns 0 early; "Dx9" or a number beyond int range throws NumberFormatException and
        // yields 0 with the error logged.
        String shopIdString = getShopIdString();
        if (TextUtils.isEmpty(shopIdString)) {
            return 0;
        }
        // 去掉 D 或 L 前缀
        if (shopIdString.startsWith("D")) {
            shopIdString = shopIdString.replace("D", "");
        } else if (shopIdString.startsWith("L")) {
            shopIdString = shopIdString.replace("L", "");
        }


        int value;
        try {
            value = Integer.valueOf(shopIdString);
        } catch (NumberFormatException e) {
            value = 0;
            Logger.error(e);
        }
        return value;
    }

    @Deprecated
    public String getRealTenantId() {
        // Returns the raw preference, or "0" when the key is absent.
        return ComponentHolder.getComponent().getSharedPreferences().getString("REAL_TENANT_ID", "0");
    }

    /**
     * 获取保存的用户信息
     */
    @Deprecated
    public User getSavedUser() {
        User user = null;
        // A missing key yields null, which Gson turns into a null User; malformed JSON is caught,
        // logged and also gives null.
        String userJsonString = ComponentHolder.getComponent().getSharedPreferences().getString(USER_KEY, null);
        try {
            user = gson.fromJson(userJsonString, User.class);
        } catch (Exception e) {
            user = null;
            LoganLogger.error(e);
        }

        return user;
    }

    /**
     * 清除绑定的信息
     */
    private void clearBindInfo() {
        UserCenter.getInstance().clearUserInfo();
    }

    /**
     * Held only in memory: set by bindPosDevice and cleared by unbindPosDevice; the JSON saved by
     * bindPosDevice is not read back in this class.
     */
    private DeviceInfo posDeviceInfo;

    /**
     * 获取已经连接的Pos信息
     *
     * @return PosInfo
     */
    public DeviceInfo getPosDeviceInfo() {
        return posDeviceInfo;
    }

    /**
     * 是否是同一台设备
     */
    public boolean isSameDevice(DeviceInfo deviceInfo1, DeviceInfo deviceInfo2) {
        // Matches on poiId and merchantNo only, so the same store device reached at a new
        // ipAddress counts as the same; either argument being null gives false.
        return deviceInfo1 != null && deviceInfo2 != null
                && deviceInfo1.poiId == deviceInfo2.poiId
                && TextUtils.equals(deviceInfo1.merchantNo, deviceInfo2.merchantNo);
    }

    public void bindPosDevice(DeviceInfo deviceInfo) {
        // A null device is ignored, leaving any previous binding in place.
        if (deviceInfo == null) {
            return;
        }
        logger.log("bindPosDeviceInfo " + deviceInfo);
        logger.printStack(10);

        this.posDeviceInfo = deviceInfo;

        Gson gson = new Gson();
        String ipAddress = deviceInfo.ipAddress;

        // The device IP becomes both the saved local server address and the network host, and the
        // whole DeviceInfo is saved as JSON; unbindPosDevice resets these three with null.
        LocalServerUtil.saveLocalServerIp(ipAddress);
        NetConfig.setHost(ipAddress);
        LocalServerUtil.saveMainPosDevInfo(gson.toJson(deviceInfo));
    }

    public void unbindPosDevice() {
        // Reverses bindPosDevice by nulling the in-memory device, the saved IP, the host and the
        // saved JSON, and also clears the stored device id.
        this.posDeviceInfo = null;

        LocalServerUtil.saveLocalServerIp(null);
        NetConfig.setHost(null);
        LocalServerUtil.saveMainPosDevInfo(null);

        // 清空手持端id
        DeviceIdStore.clearDeviceId();
    }

    public rx.Observable<Boolean> refreshBinding(final boolean withOutLogout) {
        // Starts from a single true and runs BooleanCombineFunction with withOutLogout, then
        // clears the POS binding through UnbindDoneAction for each emitted value, whatever the
        // Boolean. Subscription and observation are on the main thread, so the after-terminate
        // hook and the final doOnNext run there.
        return rx.Observable
                .just(true)
                .flatMap((rx.functions.Func1) new BooleanCombineFunction(this, withOutLogout))
                .doOnNext(new UnbindDoneAction(this))
                .doOnSubscribe(ScanBindStartAction.INSTANCE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(WidgetHideAction.INSTANCE)
                .doOnNext(BooleanStateAction.INSTANCE);
    }

    public final rx.Observable refreshIfNeeded(boolean withOutLogout, Boolean pureReplacementBind) {
        // When withOutLogout is true this issues unbindRequest; otherwise it emits true at once.
        // pureReplacementBind is not read.
        if (withOutLogout) {
            return unbindRequest();
        }
        return rx.Observable.just(true);
    }

    public final void onPosUnbound(Boolean success) {
        // The success value is ignored, so the POS binding is cleared even when the logout step
        // produced false.
        unbindPosDevice();
    }

    public static final void showUnbindingToast() {
        LoadingDialogManager.postShowLoading("解绑门店中...");
    }


    public static final void postUnbindEvent(Boolean success) {
        // Posts FlagAction(false) whatever success holds.
        RxBus.getInstance().post(new FlagAction(false));
    }
}
