/*
 * Runs the login screen's flow. It exposes LiveData that the page observes for device binding,
 * login mode and cashier text, and it carries one LoginInfo session from the entered credentials
 * through merchant choice, cloud auth, store info fetch and device binding. The online path runs
 * onLoginSuccess, then selectMerchant and loginMerchant, then finishLogin(2), fetchPoiInfo,
 * bindDevice and finally notifyStateChanged. The offline path goes through onOfflineLogin and
 * finishLogin(4) straight to gotoMain. Navigation and prompts reach the page only as named events
 * through dispatchEvent. Every Rx request is kept in one CompositeSubscription, which
 * unsubscribeAll cancels.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.epassport.EPassportSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.BaseViewModel;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.base.NamedValue;
import com.sankuai.erp.waiter.ng.bean.PoiInfoTo;
import com.sankuai.erp.waiter.ng.bean.PoiListTo;
import com.sankuai.erp.waiter.ng.entry.login.base.UserBindInfo;
import com.sankuai.erp.waiter.ng.entry.login.component.LoginType;
import com.sankuai.erp.waiter.ng.entry.login.logic.DeviceIdStore;
import com.sankuai.erp.waiter.ng.entry.login.logic.LoginInfo;
import com.sankuai.erp.waiter.ng.entry.login.logic.PoiUserPersistHelper;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiBindInfo;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiEntity;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.event.action.StateAction;
import com.sankuai.erp.waiter.ng.load.AccountManager;
import com.sankuai.erp.waiter.ng.load.DeviceLoader;
import com.sankuai.erp.waiter.ng.load.DeviceSDKException;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.RmsApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.utils.AndroidVersion;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.component.devicesdk.DeviceSdkConfig;
import com.sankuai.ng.rxbus.RxBus;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Extends BaseViewModel, whose dispatchEvent carries every RouteNames event sent from here. Each
 * method opens with a guard: when patchRedirect supports that method, the call goes to
 * PatchProxy.accessDispatch and the body below is skipped.
 */
public class BaseLoginViewModel extends BaseViewModel {
    /**
     * Stays null unless assigned from outside. While it is null, every guard falls through to the
     * method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    protected static final String TAG = "LoginViewModel";
    /**
     * Cloud auth error code that onMerchantLoginError turns into a prompt telling the user to
     * unbind the current store before logging in.
     */
    private static final int UNBIND_POI_ERROR_CODE = 14103;

    /**
     * Holds the version name and cashier name. On Android Q or later, a second line adds the
     * Android ID. Set by initCashierInfo.
     */
    public MutableLiveData<String> cashierInfo;

    /**
     * Holds the main POS device info, or null when that info is missing or invalid. It is the
     * single source of poiName, deviceValid and merchantNo.
     */
    public MutableLiveData<DeviceInfo> deviceInfo;

    public LiveData<String> poiName;

    /**
     * Read directly by isPoiBound. A mapped LiveData only recomputes while it has an active
     * observer, so this value lags deviceInfo unless the page observes it.
     */
    public LiveData<Boolean> deviceValid;

    public LiveData<String> merchantNo;

    /**
     * Set to PASSWORD by init and toggled by switchLoginType. loginTypeName maps every change to
     * the switch button label.
     */
    public MutableLiveData<LoginType> loginType;

    public LiveData<String> loginTypeName;

    public MutableLiveData<Boolean> loginResult;

    /**
     * A single session object is reused across attempts. login resets it; selectMerchant, setIp,
     * onLoginSuccess and onOfflineLogin fill it; finishLogin reads it to persist the result.
     */
    private LoginInfo loginSession;

    /**
     * Shared by every request started here. Once unsubscribeAll has unsubscribed it, RxJava
     * unsubscribes any subscription added afterwards at once.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public BaseLoginViewModel(@NonNull Application application) {
        super(application);
        if (PatchProxy.isSupport(new Object[]{application}, this, patchRedirect, false, "82ef6da8cb7ac701fe5dcd9c6936eb39", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, patchRedirect, false, "82ef6da8cb7ac701fe5dcd9c6936eb39", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        // LiveData objects are created before init runs, so the page can observe them as soon as
        // the view model exists.
        cashierInfo = new MutableLiveData<>();

        deviceInfo = new MutableLiveData<>();

        // The three device mappings each turn a null or invalid DeviceInfo into a fallback: empty
        // text or false.
        poiName = Transformations.map(deviceInfo, BaseLoginViewModel::poiNameOf);

        deviceValid = Transformations.map(deviceInfo, BaseLoginViewModel::isDeviceValid);

        merchantNo = Transformations.map(deviceInfo, BaseLoginViewModel::merchantNoOf);

        loginType = new MutableLiveData<>();

        loginTypeName = Transformations.map(loginType, BaseLoginViewModel::loginTypeNameOf);

        loginResult = new MutableLiveData<>();

        loginSession = new LoginInfo();

        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Event names sent through dispatchEvent. The receiving page matches on these exact strings, so
     * changing a value breaks routing.
     */
    static final class RouteNames {
        public static ChangeQuickRedirect patchRedirect;

        // 登录后跳转门店选择, 传参 accessToken
        public static final String gotoPoiSelect = "goto_poi_select";

        // 登录后跳转强制绑定门店
        public static final String forceBind = "force_bind";

        // 登录后直接进入主页
        public static final String gotoMain = "goto_main";

        // 页面提示框, 传参 提示语
        public static final String confirmDialog = "confirm_dialog";

        public RouteNames() {
        }
    }

    /**
     * Mapping function for poiName. It returns the store name only for valid info, and an empty
     * string for null or invalid info.
     */
    public static final String poiNameOf(DeviceInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, patchRedirect, true, "7a1d3f71eb91a67292d1c9131a66710f", 4611686018427387904L, new Class[]{DeviceInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{info}, null, patchRedirect, true, "7a1d3f71eb91a67292d1c9131a66710f", new Class[]{DeviceInfo.class}, String.class);
        }
        return info != null && info.isValid() ? info.poiName : "";
    }

    /**
     * Null counts as invalid, so once computed deviceValid holds false rather than null.
     */
    public static final Boolean isDeviceValid(DeviceInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, patchRedirect, true, "ad2f960cfbba73cea21627e0cbc5b5d4", 4611686018427387904L, new Class[]{DeviceInfo.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{info}, null, patchRedirect, true, "ad2f960cfbba73cea21627e0cbc5b5d4", new Class[]{DeviceInfo.class}, Boolean.class);
        }
        return info != null && info.isValid();
    }

    /**
     * Mapping function for merchantNo, with the same empty-string fallback as poiNameOf.
     */
    public static final String merchantNoOf(DeviceInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, patchRedirect, true, "bd2ed92cff1fe10c921028f007f447a3", 4611686018427387904L, new Class[]{DeviceInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{info}, null, patchRedirect, true, "bd2ed92cff1fe10c921028f007f447a3", new Class[]{DeviceInfo.class}, String.class);
        }
        return info != null && info.isValid() ? info.merchantNo : "";
    }

    // 当前登录方式对应的切换按钮文案
    public static final String loginTypeNameOf(LoginType type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, patchRedirect, true, "a85e7d235e54714df6ca6fb98102a2e2", 4611686018427387904L, new Class[]{LoginType.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type}, null, patchRedirect, true, "a85e7d235e54714df6ca6fb98102a2e2", new Class[]{LoginType.class}, String.class);
        }
        switch (type) {
            case PASSWORD:
                return "验证码登录";
            case SMS_CODE:
                return "密码登录";
            default:
                return "";
        }
    }

    /**
     * Call on the main thread, because it uses setValue. The order is: refresh the passport SDK
     * parameters, reset the mode, build the cashier text, then read device info.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1ab5e81c2ab0235e4d695c2107f4d8c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1ab5e81c2ab0235e4d695c2107f4d8c2", new Class[0], Void.TYPE);
            return;
        }
        // Hands a fresh EPassportParams to the passport SDK before any credential login can start.
        EPassportSDK.getInstance().refreshRequiredParams(new EPassportParams());

        initLoginType();

        initCashierInfo();

        updateDeviceInfo();
    }

    /**
     * Always starts in password mode, so calling init again undoes an earlier switch.
     */
    private void initLoginType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "294595d79ab66b34320dab262a3ddc39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "294595d79ab66b34320dab262a3ddc39", new Class[0], Void.TYPE);
        } else {
            loginType.setValue(LoginType.PASSWORD);
        }

    }

    private void initCashierInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "41ea4ac265e27043f350d85b3e79ac84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "41ea4ac265e27043f350d85b3e79ac84", new Class[0], Void.TYPE);
            return;
        }
        final String info;

        // From Android Q on, the Android ID goes on a second line after the version and cashier
        // name.
        if (AndroidVersion.isQOrLater()) {
            info =
                    String.format("%s %s \n%s", AppHelper.getVersionName(), getCashierName(), AppHelper.getAndroidId
                            ());
        } else {
            info = String.format("%s %s", AppHelper.getVersionName(), getCashierName());
        }

        cashierInfo.setValue(info);
    }

    /**
     * Public, so a subclass can supply a different cashier name for the cashierInfo text.
     */
    public String getCashierName() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b034f7545425f9f9f5f25ab859392b7e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b034f7545425f9f9f5f25ab859392b7e", new Class[0], String.class);
        }
        return ResourceUtils.getString(R.string.nc_cashier_name);
    }

    /**
     * Invalid device info is stored as null, so the mapped values fall back to empty text and
     * false. Each branch reports its own page analytics event.
     */
    private void updateDeviceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fa3f95876c24db2dc4b0bde4af0e1103", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fa3f95876c24db2dc4b0bde4af0e1103", new Class[0], Void.TYPE);
            return;
        }
        DeviceInfo posDeviceInfo = LocalServerUtil.getMainPosDevInfo();
        if (posDeviceInfo == null || !posDeviceInfo.isValid()) {
            deviceInfo.setValue(null);
            AnalyticsUtils.reportPageEvent(AppHelper.encodeStatsData(this), "c_eco_lxwz66ob", null);
        } else {
            deviceInfo.setValue(posDeviceInfo);
            AnalyticsUtils.reportPageEvent(AppHelper.encodeStatsData(this), "c_eco_aqasvxq8", null);
        }
    }

    public void switchLoginType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8a6a5142a51450f70ef327d0389d93e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8a6a5142a51450f70ef327d0389d93e6", new Class[0], Void.TYPE);
            return;
        }
        // Only PASSWORD moves to SMS_CODE. SMS_CODE, and also null, move to PASSWORD. For example,
        // two calls starting from PASSWORD end back on PASSWORD.
        final LoginType nextType = (loginType.getValue() == LoginType.PASSWORD) ? LoginType.SMS_CODE : LoginType.PASSWORD;
        loginType.setValue(nextType);
    }

    /**
     * Asks ScanBindManager for a binding refresh. For each emitted value, device info is re-read
     * first and the persisted user and store data are refreshed after it; the two doOnNext steps
     * run in that order.
     */
    public void refreshDeviceBinding() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cd24aaab2443a2ff6526cec319e3f01b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cd24aaab2443a2ff6526cec319e3f01b", new Class[0], Void.TYPE);
            return;
        }
        ScanBindManager.getInstance().refreshBinding(false)
                .doOnNext(this::onDeviceBindingRefreshed)
                .doOnNext(BaseLoginViewModel::afterDeviceBindingRefreshed)
                .subscribe(SubscriberFactory.createEmpty());
    }

    /**
     * Ignores the flag and re-reads device info on every emission.
     */
    public final void onDeviceBindingRefreshed(Boolean refreshed) {
        if (PatchProxy.isSupport(new Object[]{refreshed}, this, patchRedirect, false, "3e8ca9f977ddffb619adfb4695678fa7", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshed}, this, patchRedirect, false, "3e8ca9f977ddffb619adfb4695678fa7", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // 刷新pos设备信息
        updateDeviceInfo();
    }

    /**
     * 刷新设备信息完毕
     */
    public static final void afterDeviceBindingRefreshed(final Boolean completed) {
        // Static because it needs no view model state. The flag is ignored.
        if (PatchProxy.isSupport(new Object[]{completed}, null, patchRedirect, true, "e70438f973083e9e7d17887078bc40c7", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{completed}, null, patchRedirect, true, "e70438f973083e9e7d17887078bc40c7", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        PoiUserPersistHelper.refresh();
    }

    /**
     * Clears the shared session before the strategy writes the credentials for this attempt, then
     * logs the session summary.
     */
    public void login(@NonNull final LoginStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, patchRedirect, false, "9727a8ca991683a3c482f7208ef2155e", 4611686018427387904L, new Class[]{LoginStrategy.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strategy}, this, patchRedirect, false, "9727a8ca991683a3c482f7208ef2155e", new Class[]{LoginStrategy.class}, Void.TYPE);
            return;
        }
        loginSession.reset();

        strategy.fillLoginParams(loginSession);

        LoganLogger.info(TAG, "点击登录: " + loginSession.describe());

    }

    /**
     * Null or empty merchant numbers stop here with a prompt. Otherwise the number goes into the
     * session and cloud auth starts.
     */
    public void selectMerchant(String merchantNo) {
        if (PatchProxy.isSupport(new Object[]{merchantNo}, this, patchRedirect, false, "e1685ed03aeaf8e360abe76537228379", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{merchantNo}, this, patchRedirect, false, "e1685ed03aeaf8e360abe76537228379", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(merchantNo)) {
            showConfirmDialog("门店编号不正确");
            return;
        }

        loginSession.merchantNo = merchantNo;

        loginMerchant();
    }

    /**
     * The stored IP is saved as the local server IP by finishLogin, and only when it is non-empty.
     */
    public void setIp(String ip) {
        loginSession.ip = ip;
    }

    /**
     * The merchant number comes from the bound device info, not from poiBindInfo. An unbound
     * device throws IllegalStateException. Step 4 skips cloud auth, the store info fetch and
     * device binding.
     */
    public void onOfflineLogin(@NonNull UserBindInfo bindInfo, @NonNull PoiBindInfo poiBindInfo) {
        if (PatchProxy.isSupport(new Object[]{bindInfo, poiBindInfo}, this, patchRedirect, false, "5d4c439c351662f24018c65c231515ed", 4611686018427387904L, new Class[]{UserBindInfo.class, PoiBindInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindInfo, poiBindInfo}, this, patchRedirect, false, "5d4c439c351662f24018c65c231515ed", new Class[]{UserBindInfo.class, PoiBindInfo.class}, Void.TYPE);
            return;
        }
        // 主流程要用到这些信息
        final String merchantNo = getBoundMerchantNo();
        if (TextUtils.isEmpty(merchantNo)) {
            throw new IllegalStateException("离线登录成功，但未获取到门店信息");
        }

        loginSession.userBindInfo = bindInfo;
        loginSession.merchantNo = merchantNo;

        // 保存门店绑定信息
        savePoiBindInfo(poiBindInfo);
        // 在设置完毕后跳转到主页
        finishLogin(4);

    }


    /**
     * hasCachedMerchant can only be true when isPoiBound is true. Both of the first two branches
     * therefore select the device's merchant and differ only in the log line. Only an unbound
     * device falls through to loading the account's merchant list.
     */
    public void onLoginSuccess(@NonNull UserBindInfo bindInfo) {
        if (PatchProxy.isSupport(new Object[]{bindInfo}, this, patchRedirect, false, "240fdc24c5d4d17179f4b7d5db554c1f", 4611686018427387904L, new Class[]{UserBindInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindInfo}, this, patchRedirect, false, "240fdc24c5d4d17179f4b7d5db554c1f", new Class[]{UserBindInfo.class}, Void.TYPE);
            return;
        }
        loginSession.userBindInfo = bindInfo;
        if (hasCachedMerchant()) {  // 尝试跳过门店选择

            final String nextMerchantNo = getBoundMerchantNo();

            selectMerchant(nextMerchantNo);

            LoganLogger.info(TAG, String.format("本地存在帐号门店信息, 自动选择门店: %s", nextMerchantNo));

        } else if (isPoiBound()) {  // 使用已绑定的门店

            final String nextMerchantNo = getBoundMerchantNo();

            selectMerchant(nextMerchantNo);

            LoganLogger.info(TAG, String.format("已绑定门店: %s", nextMerchantNo));

        } else {
            loadMerchantList(bindInfo);
        }
    }

    /**
     * Returns true only when three checks pass: the device is bound, the cache for the session
     * user has a merchant list, and that list contains the device's merchant number. For example,
     * a cached list of A1 and B2 with a device merchant of B2 gives true; a device merchant of C3
     * gives false.
     */
    private boolean hasCachedMerchant() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8ddcb21979eb66fc9a9891b7cd7de920", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8ddcb21979eb66fc9a9891b7cd7de920", new Class[0], Boolean.TYPE);
        }
        if (!isPoiBound()) {
            return false;
        }

        // 检查缓存是否存在合法的门店信息

        final PoiUserPersistHelper.BindPoiInfo bindPoiInfo = PoiUserPersistHelper.getBindPoiInfo(loginSession
                .userName);

        // 没门店，不存在合法的门店记录
        if (bindPoiInfo == null || bindPoiInfo.merchantList == null) {
            return false;
        }

        final String nextMerchantNo = getBoundMerchantNo();
        // 当前绑定门店包含在缓存的门店列表中
        return bindPoiInfo.merchantList.contains(nextMerchantNo);
    }


    /**
     * 只有 deviceInfo 有效才能算绑定门店
     */
    private boolean isPoiBound() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9c4c01e6e47550d6fbdcf1300adad2b1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9c4c01e6e47550d6fbdcf1300adad2b1", new Class[0], Boolean.TYPE);
        } else {
            // The null check avoids unboxing a LiveData that has not been computed yet.
            return deviceValid.getValue() != null && deviceValid.getValue();
        }
    }

    @NonNull
    private String getBoundMerchantNo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "762d6d41d44564323e376695d28f61e5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "762d6d41d44564323e376695d28f61e5", new Class[0], String.class);
        } else {
            if (deviceInfo.getValue() == null) {
                return "";
            } else {
                return String.format("%s", deviceInfo.getValue().merchantNo);
            }
        }
    }

    /**
     * Sends the access token and passes failures through the default error transformer. Each
     * response's pois are flattened into single merchants, mapped to PoiEntity and collected into
     * one list. The loading widget shows on subscribe and is dismissed after the stream
     * terminates.
     */
    private void loadMerchantList(@NonNull UserBindInfo bindInfo) {
        if (PatchProxy.isSupport(new Object[]{bindInfo}, this, patchRedirect, false, "4a946ace16028d542d37d9a79625e0a2", 4611686018427387904L, new Class[]{UserBindInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindInfo}, this, patchRedirect, false, "4a946ace16028d542d37d9a79625e0a2", new Class[]{UserBindInfo.class}, Void.TYPE);
            return;
        }
        Subscription subscription = WaiterNetworkManager.getApi(RmsApiService.class).getLoggedMerchants(bindInfo.accessToken)
                .compose(RxErrorTransformer.<PoiListTo>defaultErrorTransformer())
                .flatMap(BaseLoginViewModel::flattenPois)
                .map(BaseLoginViewModel::toPoiEntity)
                .toList()
                .doOnSubscribe(ShowWidgetAction.INSTANCE)
                .doAfterTerminate(DismissWidgetOnceAction.INSTANCE)
                .subscribe(SubscriberFactory.create(list -> onMerchantListLoaded(bindInfo, list), this::onMerchantListError));
        subscriptions.add(subscription);
    }

    /**
     * Emits each merchant in the response's pois list separately, so toList downstream can rebuild
     * them as PoiEntity values.
     */
    public static final Observable<PoiListTo.Merchant> flattenPois(PoiListTo poiList) {
        if (PatchProxy.isSupport(new Object[]{poiList}, null, patchRedirect, true, "22a2ff617c1eed7073e1f4c8f86ccbe2", 4611686018427387904L, new Class[]{PoiListTo.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{poiList}, null, patchRedirect, true, "22a2ff617c1eed7073e1f4c8f86ccbe2", new Class[]{PoiListTo.class}, Observable.class);
        } else {
            return Observable.from(poiList.pois);
        }
    }

    public static final PoiEntity toPoiEntity(PoiListTo.Merchant merchant) {
        if (PatchProxy.isSupport(new Object[]{merchant}, null, patchRedirect, true, "5d7b1cfa52c2c19fcddc9423e6d5757d", 4611686018427387904L, new Class[]{PoiListTo.Merchant.class}, PoiEntity.class)) {
            return (PoiEntity) PatchProxy.accessDispatch(new Object[]{merchant}, null, patchRedirect, true, "5d7b1cfa52c2c19fcddc9423e6d5757d", new Class[]{PoiListTo.Merchant.class}, PoiEntity.class);
        } else {
            return PoiEntity.create(merchant.name, merchant.merchantNo);
        }
    }

    /**
     * An empty list shows a prompt. Exactly one store is selected without asking. Two or more
     * route the page to store selection, passing the access token.
     */
    public final void onMerchantListLoaded(UserBindInfo bindInfo, List<PoiEntity> poiEntities) {
        if (PatchProxy.isSupport(new Object[]{bindInfo, poiEntities}, this, patchRedirect, false, "1add238eaf67aa467b06bdaab8c207e4", 4611686018427387904L, new Class[]{UserBindInfo.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindInfo, poiEntities}, this, patchRedirect, false, "1add238eaf67aa467b06bdaab8c207e4", new Class[]{UserBindInfo.class, List.class}, Void.TYPE);
            return;
        }
        if (poiEntities.size() <= 0) {
            showConfirmDialog("该帐号未绑定任何门店");
            return;
        }

        // Zero returned above, so this branch means exactly one store.
        if (poiEntities.size() <= 1) {

            // 选中唯一门店，进入门店登录流程

            final PoiEntity only = poiEntities.get(0);

            selectMerchant(only.merchantNo);

            return;
        }

        dispatchEvent(NamedValue.ofValue(RouteNames.gotoPoiSelect, bindInfo.accessToken));
    }

    /**
     * Shows the error's own message when RxErrorTransformer finds one, else the generic store-list
     * failure text.
     */
    public final void onMerchantListError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "886a732c9b9c93fb0593852f791539d0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "886a732c9b9c93fb0593852f791539d0", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        showConfirmDialog(RxErrorTransformer.getErrorMessage(throwable, "加载门店列表失败"));
    }

    /**
     * Needs both a merchant number and user bind info in the session; without either it prompts
     * for a retry. The second subscribeOn(mainThread) makes the subscribe call, and with it the
     * loading post in doOnSubscribe, happen on the main thread.
     */
    private void loginMerchant() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "629b0584f41849ecde63166e0b95537c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "629b0584f41849ecde63166e0b95537c", new Class[0], Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(loginSession.merchantNo) || loginSession.userBindInfo == null) {
            showConfirmDialog("登录信息已失效，请重试");
            return;
        }

        Subscription subscription = AccountManager.loginWithCredentials(loginSession.merchantNo, loginSession.userBindInfo.accessToken)
                .doOnSubscribe(BaseLoginViewModel::showAuthLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(DismissWidgetAction.INSTANCE)
                .subscribe(SubscriberFactory.create(this::onMerchantLoginSuccess, this::onMerchantLoginError));
        subscriptions.add(subscription);
    }

    public static final void showAuthLoading() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "867534d3fdc7a38887e13e988aa77484", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "867534d3fdc7a38887e13e988aa77484", new Class[0], Void.TYPE);
        } else {
            LoadingDialogManager.postShowLoading("云端鉴权中...");
        }
    }

    /**
     * The Boolean value is ignored. Any success moves on with step 2, which fetches store info.
     */
    public final void onMerchantLoginSuccess(Boolean success) {
        if (PatchProxy.isSupport(new Object[]{success}, this, patchRedirect, false, "facb42a7fb738c0e71f5824cc5cd3fd3", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{success}, this, patchRedirect, false, "facb42a7fb738c0e71f5824cc5cd3fd3", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        finishLogin(2);
    }

    /**
     * The default toast is the generic failure text. An ApiException not yet handled shows its own
     * message, or the unbind prompt when its code is 14103. A handled ApiException keeps the
     * default. Unbind runs in every case.
     */
    public final void onMerchantLoginError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "fc4d3d7ba68c2c149c8e2b833d3203b8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "fc4d3d7ba68c2c149c8e2b833d3203b8", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        LoganLogger.exception("云端鉴权失败", throwable);

        String toast = "登录失败";
        if (throwable instanceof ApiException) {
            final ApiException apiException = (ApiException) throwable;
            if (!apiException.isHandle()) {
                toast = apiException.getErrorMsg();
                if (apiException.getErrorCode() == UNBIND_POI_ERROR_CODE) {
                    toast = "请解绑当前门店后登录";
                }
            }
        }

        ToastUtils.show(toast);
        // 直接解绑, 忽略最终结果
        unbind();
    }


    /**
     * Persists the user bind info, the token keyed by merchant number, and the login result before
     * branching. Step 2 fetches store info, step 4 goes to main, and any other step stops after
     * persisting.
     */
    private void finishLogin(int step) {
        if (PatchProxy.isSupport(new Object[]{new Integer(step)}, this, patchRedirect, false, "d687cd61bd8ee0bd4c1d98789b2b1092", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(step)}, this, patchRedirect, false, "d687cd61bd8ee0bd4c1d98789b2b1092", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // 保存登录成功信息
        com.meituan.epassport.utils.d.b(AppUtils.getApplication(), loginSession.userName);

        ScanBindManager.getInstance().saveUserBindInfo(loginSession.userBindInfo);

        ScanBindManager.getInstance().saveToken(loginSession.merchantNo);

        ScanBindManager.getInstance().handleLoginResult(loginSession);

        // An empty or null IP leaves the saved local server IP untouched.
        if (!TextUtils.isEmpty(loginSession.ip)) {

            LocalServerUtil.saveLocalServerIp(loginSession.ip);

            LoganLogger.info(TAG, String.format("提前设置 IP: %s", loginSession.ip));
        }

        switch (step) {

            case 2: {
                // 获取门店信息
                fetchPoiInfo();
                break;
            }

            case 4: {
                gotoMain();
                break;
            }

            default: {
            }
        }
    }

    private void savePoiBindInfo(PoiBindInfo poiBindInfo) {
        if (PatchProxy.isSupport(new Object[]{poiBindInfo}, this, patchRedirect, false, "897a8d9efe1d0f1d16b15282419f71f3", 4611686018427387904L, new Class[]{PoiBindInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiBindInfo}, this, patchRedirect, false, "897a8d9efe1d0f1d16b15282419f71f3", new Class[]{PoiBindInfo.class}, Void.TYPE);
            return;
        }
        ScanBindManager.getInstance().savePoiBindInfo(poiBindInfo);
    }

    /**
     * Fetches the current store's core info using the error transformer built with true. The
     * loading widget shows on subscribe, and the retry variant of the dismiss action runs after
     * the stream terminates.
     */
    private void fetchPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6bf7f4dc59fc5ff47d1bfe9158bcff57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6bf7f4dc59fc5ff47d1bfe9158bcff57", new Class[0], Void.TYPE);
            return;
        }
        Subscription subscription = WaiterNetworkManager.getApi(RmsApiService.class).queryPoiCoreInfo()
                .compose(RxErrorTransformer.<PoiInfoTo>errorTransformer(true))
                .doOnSubscribe(BaseLoginViewModel::showPoiInfoLoading)
                .doAfterTerminate(DismissWidgetRetryAction.INSTANCE)
                .subscribe(this::onPoiInfoLoaded, this::onPoiInfoError);
        subscriptions.add(subscription);
    }

    public static final void showPoiInfoLoading() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "882bbbfd180c080db2dcdfcc71c094d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "882bbbfd180c080db2dcdfcc71c094d8", new Class[0], Void.TYPE);
        } else {
            LoadingDialogManager.postShowLoading("门店信息获取中...");
        }
    }

    public final void onPoiInfoLoaded(PoiInfoTo poiInfoTo) {
        if (PatchProxy.isSupport(new Object[]{poiInfoTo}, this, patchRedirect, false, "e49232e9dbf8c9ce5bfd6fbc905f797c", 4611686018427387904L, new Class[]{PoiInfoTo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiInfoTo}, this, patchRedirect, false, "e49232e9dbf8c9ce5bfd6fbc905f797c", new Class[]{PoiInfoTo.class}, Void.TYPE);
            return;
        }
        // 有 poi id 才算获取到门店信息
        if (poiInfoTo == null || poiInfoTo.getPoiId() <= 0) {
            showConfirmDialog("门店信息获取失败，请重试");
        } else {
            // Bind info is saved before binding, and false asks for a plain connect rather than a
            // restart.
            savePoiBindInfo(PoiBindInfo.create(poiInfoTo));
            bindDevice(false);
        }
    }

    public final void onPoiInfoError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "47b500756e6649f515f0c9406091b571", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "47b500756e6649f515f0c9406091b571", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        LoganLogger.error(TAG, "fetch poi info error", throwable);
        // An ApiException flagged as handled produces no dialog here, only the log entry.
        if (throwable instanceof ApiException && ((ApiException) throwable).isHandle()) {
            return;
        }
        showConfirmDialog("门店信息获取失败，请重试");
    }

    /**
     * The message reaches the page as a confirmDialog event; the page does the displaying.
     */
    private void showConfirmDialog(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "0c247149f1eb48132fb86b306b3bfa34", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "0c247149f1eb48132fb86b306b3bfa34", new Class[]{String.class}, Void.TYPE);
            return;
        }
        dispatchEvent(NamedValue.ofValue(RouteNames.confirmDialog, msg));
    }

    /**
     * The result is discarded. Adding the subscription lets unsubscribeAll cancel a pending
     * unbind.
     */
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b7f7cb398fee9fb48a491c4ac9dc43c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b7f7cb398fee9fb48a491c4ac9dc43c", new Class[0], Void.TYPE);
            return;
        }

        Subscription subscribe = ScanBindManager.getInstance().unbindRequest().subscribe(SubscriberFactory.createEmpty());
        subscriptions.add(subscribe);
    }

    /**
     * After this call, the shared composite refuses new work: any request started later is
     * unsubscribed as soon as it is added.
     */
    public void unsubscribeAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "07420ff166bd4d9792ed269a6950ee88", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "07420ff166bd4d9792ed269a6950ee88", new Class[0], Void.TYPE);
            return;
        }
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();

        }
    }


    /**
     * The poi id is read from the current waiter user when the call is made. true restarts the
     * device, false connects it. The upstream subscribeOn(newThread) sets where the device call
     * runs, and the later subscribeOn(mainThread) sets where the loading post in doOnSubscribe
     * runs.
     */
    public void bindDevice(boolean forceReconnect) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forceReconnect ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d866f9369b3f197d2f10eb7af0968911", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forceReconnect ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d866f9369b3f197d2f10eb7af0968911", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        final Observable<Boolean> completableObservable =
                (forceReconnect ? DeviceLoader.restartDevice(ComponentHolder.getComponent().getWaiterUser().getPoiId()) : DeviceLoader.connectDevice
                        (ComponentHolder.getComponent().getWaiterUser().getPoiId()));

        Subscription subscription = completableObservable
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .doOnSubscribe(BaseLoginViewModel::showBindLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(DismissWidgetDelayedAction.INSTANCE)
                .subscribe(this::onDeviceBound, this::onDeviceBindError);
        subscriptions.add(subscription);

    }

    public static final void showBindLoading() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "5ff83c5e43142d1ebf78cb10cc9d1cb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "5ff83c5e43142d1ebf78cb10cc9d1cb5", new Class[0], Void.TYPE);
        } else {
            LoadingDialogManager.postShowLoading("门店绑定中...");
        }
    }

    /**
     * false shows a retry prompt. true stores the device SDK's current device id and then posts
     * the shop state.
     */
    public final void onDeviceBound(Boolean bound) {
        if (PatchProxy.isSupport(new Object[]{bound}, this, patchRedirect, false, "00eeb9602001836d56594f1d4ec20e75", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bound}, this, patchRedirect, false, "00eeb9602001836d56594f1d4ec20e75", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        if (!bound) {
            showConfirmDialog("门店绑定失败，请重试...");
        } else {
            // 保存当前设备 id

            DeviceIdStore.saveDeviceId(DeviceSdkConfig.getDeviceId());

            notifyStateChanged();
        }
    }

    /**
     * A DeviceSDKException with code 1 routes the page to forced binding, carrying the exception's
     * message. Every other error, including other codes, shows the generic retry prompt.
     */
    public final void onDeviceBindError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "8106af5a6573066b02d4afd2044a124f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "8106af5a6573066b02d4afd2044a124f", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        String message = "门店信息获取失败，请重试...";
        if (throwable instanceof DeviceSDKException) {
            switch (((DeviceSDKException) throwable).code) {
                case 1: {
                    // 强制绑定
                    dispatchEvent(NamedValue.ofValue(RouteNames.forceBind, ((DeviceSDKException) throwable).message));
                    return;
                }
                default: {
                    break;
                }
            }
        }

        showConfirmDialog(message);
    }


    // 直接结束登录流程, 进入 main

    private void gotoMain() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "101fdeb7886dbe840a99b93a40bcb8e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "101fdeb7886dbe840a99b93a40bcb8e4", new Class[0], Void.TYPE);
            return;
        }
        RxBus.getInstance()
                .post(new StateAction(ScanBindManager.getInstance().hasShopInfo()));

        // 进入主页面, 由外部接收跳转事件并处理
        dispatchEvent(NamedValue.of(RouteNames.gotoMain));
    }

    /**
     * Posts the same state as gotoMain but without navigating. It is used once device binding
     * succeeds.
     */
    public void notifyStateChanged() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "62d46098bd74ce4b8f0419bc7dc1784f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "62d46098bd74ce4b8f0419bc7dc1784f", new Class[0], Void.TYPE);
        } else {
            RxBus.getInstance()
                    .post(new StateAction(ScanBindManager.getInstance().hasShopInfo()));
        }
    }
}
