/*
 * Fetches configuration from the routed network service, stores it in ConfigCenter2, and decides
 * when the app must go back to the loading screen. fetchConfig builds a cold RxJava chain out of
 * the small singleton adapters in this package, and each adapter calls back into a static method
 * here. Fetching, logging, saving and clearing the loading flag therefore run in the order the
 * chain sets. refreshIfExpired compares a version carried in a JSON hint with the stored version
 * and asks ConfigCenter2 for an update when the hint is newer or unreadable. The remaining methods
 * show a retry dialog when shop info exists, or relaunch NgLoadingActivity when local configs are
 * missing.
 */
package com.sankuai.erp.waiter.ng.config;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.event.action.DismissAction;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.load.NgLoadingActivity;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;

/**
 * 配置加载器
 */
public class ConfigLoader {

    private static final String TAG = "";

    /** loading线程保护 */
    private static AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 从网络加载配置
     * @param forceRefresh 是否强制刷新
     * @return 异步推送
     */
    public static Observable<Boolean> fetchConfig(boolean forceRefresh) {
        // Nothing runs until subscribed. The seed value is handed to ForceRefreshFunc, which makes
        // the network call. The first error hook sits before the save step, so it sees fetch and
        // transformer failures but not save failures. The last hook also sees exceptions thrown by
        // updateConfig inside map, and either ending clears the loading flag.
        return Observable.just(true)
                .flatMap(new ForceRefreshFunc(forceRefresh))
                .compose(RxErrorTransformer.<ConfigRespThrift>defaultErrorTransformer())
                .doOnNext(ConfigResponseAction.INSTANCE)
                .doOnError(ConfigErrorAction.INSTANCE)
                .map(SaveConfigFunc.INSTANCE)
                .doOnNext(LoadDoneAction.INSTANCE)
                .doOnError(LoadErrorAction.INSTANCE);
    }

    /**
     * 拉取最新配置数据
     *
     * @return 异步推送
     */
    public static final Observable<ConfigRespThrift> fetchConfigSince(boolean forceRefresh, Boolean b) {
        // Without forcing, the request carries the version stored in ConfigCenter2; with forcing
        // it carries 0 in place of that version, so the local version plays no part.
        if (!forceRefresh) {
            return WaiterNetworkManager.getRoutedService(LsNgApiService.class).getConfigByCv(ConfigCenter2.getInstance().getConfigVersion());
        }else {

            return WaiterNetworkManager.getRoutedService(LsNgApiService.class).getConfigByCv(0L);
        }
    }

    /* ---------------------------------------------- 事件响应 ------------------------------------------------------ */

    /**
     * 配置获取结果后处理（日志）
     *
     * @param configRespThrift 配置获取响应
     */
    public static final void onConfigResponse(ConfigRespThrift configRespThrift) {
        Logger.debug(TAG, "");
    }

    /**
     * 配置获取错误处理（日志）
     *
     * @param throwable 错误
     */
    public static final void onConfigError(Throwable throwable) {
        Logger.error(TAG, "");
    }

    /**
     * 保存拉取的配置
     *
     * @param configRespThrift 配置获取响应
     * @return 刷新结果
     */
    public static final Boolean saveConfig(ConfigRespThrift configRespThrift) {
        // A failure inside updateConfig surfaces as an exception, which the chain turns into an
        // error rather than a false result.
        ConfigCenter2.getInstance().updateConfig(configRespThrift);
        return true;
    }

    /**
     * 拉取处理完成，释放loading锁
     *
     * @param aBoolean 结果
     */
    public static final void onLoadDone(Boolean aBoolean) {
        // Reached only after the save step succeeds.
        loading.set(false);
    }

    /**
     * 拉取出错，释放loading锁
     *
     * @param throwable 错误
     */
    public static final void onLoadError(Throwable throwable) {
        // Reached for an error from any earlier step, the save included, so the flag is cleared on
        // failure too.
        loading.set(false);
    }

    /**
     * 显示重试弹窗，点击后重新进入加载页
     */
    public static void showScanBindTip() {
        //门店信息未获取到时不显示扫码绑定
        if (!ScanBindManager.getInstance().hasShopInfo()) {
            return;
        }
        // The first argument is passed through unchanged, and both texts depend on whether the
        // build is the pad flavor. The button is wired to RetryClickListener, which calls
        // onRetryClick.
        ConfirmDialogUtils.showDialog(50, FlavorChecker.isPadFlavor() ? "" : "",
                FlavorChecker.isPadFlavor() ? "" : "",
                RetryClickListener.INSTANCE);
        // The view report is sent right after the dialog is requested, and only on the path where
        // shop info exists.
        AnalyticsUtils.reportView(AppHelper.encodeStatsData((Object) null), "", null, "");
    }

    /**
     * Reports the click, reopens NgLoadingActivity from the top context, and then posts a
     * DismissAction event on RxBus.
     */
    public static final void onRetryClick(View view) {
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData((Object) null), "", null, "");
        NgLoadingActivity.launch(AppUtils.getTopContext(), "");
        RxBus.getInstance().post(new DismissAction());
    }

    /**
     * 检查本地配置，缺失时重新进入加载页
     *
     * @return 是否缺少配置
     */
    public static boolean checkLoginState() {
        // Returns false with no side effects when configs exist. A true result means the loading
        // screen has already been relaunched, a toast shown and the case logged.
        if (ConfigCenter2.getInstance().hasConfigs()) {
            return false;
        }
        NgLoadingActivity.launch(AppUtils.getTopContext(), "");
        ToastUtils.show("");
        LoganLogger.e("", "");
        return true;
    }

    /* ---------------------------------------------- 方法行为 ------------------------------------------------------ */

    /**
     * 如果配置到期则刷新
     *
     * @param conf 配置数据提示
     */
    public static void refreshIfExpired(String conf) {
        // Example: a stored version of 5 and a hint holding 7 gives 7 > 5, so an update is
        // requested, while a hint holding 5 or 3 keeps local data. A null result from a missing
        // key or a failed parse also requests an update, and testing for null first avoids
        // unboxing a null Long.
        Long configId = parseTimestamp(conf);
        //非强制更新，使用本地数据
        if (configId == null || configId > ConfigCenter2.getInstance().getConfigVersion()) {
            ConfigCenter2.getInstance().requestUpdate();
        }
    }

    /**
     * 解析时间戳数据
     *
     * @param timestamp 时间戳json
     * @return 时间戳
     */
    private static Long parseTimestamp(String timestamp) {
        try {
            // The anonymous TypeToken subclass captures the generic type Map<String, Long> at
            // runtime, which a plain class literal cannot express.
            Type type = new TypeToken<Map<String, Long>>() {
            }.getType();
            Map<String, Long> map = JsonUtils.fromJson(timestamp, type);
            return map.get("");
        } catch (Exception e) {
            // Any exception here is logged and mapped to null, including a NullPointerException
            // when the parse yields no map; the caller treats null as a reason to update.
            LoganLogger.logException(e);
            return null;
        }
    }
}
