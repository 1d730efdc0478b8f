/*
 * Reports the loading of an H5 page as one monitoring trace. reportStart opens the trace with the
 * page url in its context and returns a CommonBusinessInfo. That object, or the one each step
 * returns, is passed to reportStartLoad, reportDidStartLoad and reportDidFinishLoad.
 * reportDidFailLoad and reportObjectiveOut close the trace from such an object, while reportEnd
 * rebuilds the trace id from the url that addMonitorArgsToUrl produced. Every public method does
 * nothing when the enableH5WebviewReport setting is off, and recentTraceIds links reportEnd to
 * reportObjectiveOut so that a page already reported as finished is not also reported as an
 * objective out.
 */
package com.sankuai.ng.webbase.common.utils;

import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.ManageModuleEnum;
import com.sankuai.ng.business.common.monitor.util.MonitorUtils;
import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.HttpUrl;

import io.reactivex.annotations.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * 智能H5监控helper:负责H5监控埋点相关逻辑
 */
public final class H5MonitorHelper {

    /**
     * 日志tag
     */
    private static final String TAG = "H5_WB_H5MonitorHelper";
    /**
     * 开启H5容器上报开关key
     */
    private static final String ENABLE_REPORT_KEY = "enableH5WebviewReport";
    /**
     * 监控traceId标识
     **/
    private static final String TRACE_ID_KEY = "_saas_monitor_traceId";
    /**
     * 页面开始加载标识
     **/
    private static final String PAGE_START_TIME_KEY = "_fe_page_start_time";
    /**
     * 监控上报地址url标识
     **/
    private static final String URL_KEY = "url";
    /**
     * 监控上报结果成功
     **/
    private static final int RESULT_SUCCESS = 0;
    /**
     * 监控上报结果失败
     **/
    private static final int RESULT_FAILURE = 1;
    /**
     * 加载URL开始-埋点标识
     **/
    private static final String ACTION_START = "WebContainer_Start";
    /**
     * 创建并初始化WebView完成-埋点标识
     **/
    private static final String ACTION_START_LOAD = "WebContainer_StartLoad";
    /**
     * 接收到web发来的第一个字节-埋点标识
     **/
    private static final String ACTION_DID_START_LOAD = "WebContainer_DidStartLoad";
    /**
     * 页面静态资源请求完成且内容渲染完成-埋点标识
     **/
    private static final String ACTION_DID_FINISH_LOAD = "WebContainer_DidFinishLoad";
    /**
     * 访问静态资源错误-埋点标识
     **/
    private static final String ACTION_DID_FAIL_LOAD = "WebContainer_DidFailLoadStatic";
    /**
     * 页面在完全加载完成前客观点击跳出-埋点标识
     **/
    private static final String ACTION_OBJECTIVE_OUT = "WebContainer_ObjectiveOut";
    /**
     * 页面完全加载完成-埋点标识
     **/
    private static final String ACTION_END = "WebContainer_End";
    /**
     * 记录近短时间内ACTION_END信息最大数目
     **/
    private static final int MAX_RECENT_TRACE_IDS = 10;
    /**
     * 记录近短时间内发生的ACTION_END信息
     **/
    private static final Queue<String> recentTraceIds = new ArrayDeque<>(MAX_RECENT_TRACE_IDS);

    /**
     * 是否开启H5上报,默认开启
     */
    private static boolean isReportEnabled() {
        // The setting is read on every call rather than cached, so changing it affects the next
        // report; true is the fallback passed to getBoolean.
        return SettingManager.getInstance().getBoolean(ENABLE_REPORT_KEY, true);
    }

    /**
     * 未开启H5上报时返回null
     */
    @Nullable
    public static String getMonitorUrl() {
        if (!isReportEnabled()) {
            return null;
        }

        // The result is whatever MonitorUtils.generateId returns for the current merchant number
        // and app id; null only signals that reporting is off.
        return MonitorUtils.generateId(ShopInfoManager.getInstance().getMerchantNo(), AppInfo.appId);
    }

    /**
     * 拼接H5上报参数到原URL（traceId和开始加载时间）
     */
    public static String addMonitorArgsToUrl(String url, String traceId, long startTime) {
        // An empty url, or reporting turned off, returns the input unchanged so callers can load
        // it as is.
        if (StringUtils2.isEmpty((CharSequence) url) || !isReportEnabled()) {
            return url;
        }

        if (StringUtils2.isEmpty((CharSequence) traceId)) {
            // traceId为空时不添加上报标识
            return url;
        }

        try {
            // The HttpUrl chain receives TRACE_ID_KEY with traceId and PAGE_START_TIME_KEY with
            // startTime as a decimal string, e.g. 12345 becomes "12345"; reportEnd later reads the
            // trace id back through TRACE_ID_KEY.
            return HttpUrl.c(url).u()
                    .a(TRACE_ID_KEY, traceId)
                    .a(PAGE_START_TIME_KEY, String.valueOf(startTime))
                    .c()
                    .toString();
        } catch (Exception e) {
            // A failure while building the url is only logged and falls through to returning the
            // original url, so monitoring does not stop the page from loading.
            Logger2.e(TAG, "addMonitorArgsToUrl,", e);
        }
        return url;
    }

    /**
     * Desc: 创建公共部分CommonBusinessInfoBuilder
     */
    private static CommonBusinessInfo.CommonBusinessInfoBuilder createBaseInfoBuilder() {
        // Traces built here carry the SMART_H5 module type; reportStart and reportEnd both start
        // from this builder.
        return CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
                .withModuleType(ManageModuleEnum.SMART_H5.getType());
    }

    /**
     * Desc: 使用原实例信息创建新实例Builder（如不含url、result等）
     */
    private static CommonBusinessInfo.CommonBusinessInfoBuilder copyInfoBuilder(CommonBusinessInfo info) {
        // Copies only module type, business id, trace id and context; action, description, result
        // and error message are set by each caller, so a step does not inherit the previous step's
        // action or result.
        return CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
                .withModuleType(info.getModuleType())
                .withBusinessId(info.getBusinessId())
                .withTraceId(info.getTraceId())
                .withContext(info.getContext());
    }

    /**
     * Desc:监控上报-加载URL，链路起点
     */
    public static CommonBusinessInfo reportStart(String url, String traceId) {
        // Null is returned when reporting is off or url is empty, and that null then makes every
        // later step fail isInfoValid and report nothing.
        CommonBusinessInfo info = null;
        if (!isReportEnabled()) {
            return info;
        }

        if (StringUtils2.isEmpty((CharSequence) url)) {
            Logger2.e(TAG, "reportStart:url is null");
            return info;
        }

        // The url is kept in the context under URL_KEY; copyInfoBuilder carries this context to
        // later steps and reportObjectiveOut matches module names against it.
        Map<String, Object> context = new HashMap<>();
        context.put(URL_KEY, url);
        // traceId serves as both business id and trace id and is not checked here, so an empty
        // traceId still starts a trace but later steps reject the info in isInfoValid.
        info = createBaseInfoBuilder()
                .withBusinessId(traceId)
                .withTraceId(traceId)
                .withAction(ACTION_START)
                .withDesc("链路起点-开始加载URL")
                .withResult(RESULT_SUCCESS)
                .withContext(context)
                .build();
        // startTrace opens the trace; the intermediate steps use reportStep and the closing ones
        // use reportFinish.
        MonitorManager.getInstance().startTrace(info);
        return info;
    }

    /**
     * 检查监控上报bean是否有效
     */
    private static boolean isInfoValid(CommonBusinessInfo info) {
        if (!isReportEnabled()) {
            return false;
        }

        // Both a null info and one with an empty trace id are rejected, which is how a null from
        // reportStart stops the chain.
        if (info == null || StringUtils2.isEmpty((CharSequence) info.getTraceId())) {
            Logger2.e(TAG, "checkInfoValid:info is null");
            return false;
        }

        return true;
    }

    /**
     * Desc:监控上报-创建并初始化WebView完成
     */
    public static CommonBusinessInfo reportStartLoad(CommonBusinessInfo fromInfo) {
        if (!isInfoValid(fromInfo)) {
            return null;
        }

        // The new info differs from fromInfo only in action, description and result, so either
        // works as fromInfo for the next step.
        CommonBusinessInfo info = copyInfoBuilder(fromInfo)
                .withAction(ACTION_START_LOAD)
                .withDesc("容器初始化完成")
                .withResult(RESULT_SUCCESS)
                .build();
        MonitorManager.getInstance().reportStep(info, true);
        return info;
    }

    /**
     * Desc:监控上报-接收到web发来的第一个字节
     */
    public static CommonBusinessInfo reportDidStartLoad(CommonBusinessInfo fromInfo) {
        if (!isInfoValid(fromInfo)) {
            return null;
        }

        CommonBusinessInfo info = copyInfoBuilder(fromInfo)
                .withAction(ACTION_DID_START_LOAD)
                .withDesc("成功建立连接，接收到了首个字节")
                .withResult(RESULT_SUCCESS)
                .build();
        MonitorManager.getInstance().reportStep(info, true);
        return info;
    }

    /**
     * Desc:监控上报-页面静态资源请求完成,渲染完成
     */
    public static CommonBusinessInfo reportDidFinishLoad(CommonBusinessInfo fromInfo) {
        if (!isInfoValid(fromInfo)) {
            return null;
        }

        CommonBusinessInfo info = copyInfoBuilder(fromInfo)
                .withAction(ACTION_DID_FINISH_LOAD)
                .withDesc("静态资源加载并渲染完成")
                .withResult(RESULT_SUCCESS)
                .build();
        MonitorManager.getInstance().reportStep(info, true);
        return info;
    }

    /**
     * Desc:监控上报-静态资源加载失败
     */
    public static void reportDidFailLoad(CommonBusinessInfo fromInfo, int errorCode, String failingUrl) {
        if (!isInfoValid(fromInfo)) {
            return;
        }

        // errorCode is used as the result instead of RESULT_FAILURE, and the failing url is sent
        // as the error message; reportFinish closes the trace.
        CommonBusinessInfo info = copyInfoBuilder(fromInfo)
                .withAction(ACTION_DID_FAIL_LOAD)
                .withDesc("加载静态资源失败")
                .withResult(errorCode)
                .withErrMsg(failingUrl)
                .build();
        MonitorManager.getInstance().reportFinish(info, true);
    }

    /**
     * Desc:监控上报-客观点击跳出,未加载完成前客观点击跳出
     */
    public static void reportObjectiveOut(CommonBusinessInfo fromInfo) {
        if (!isInfoValid(fromInfo)) {
            return;
        }

        // 页面若已完全加载，则不上报客观跳出
        if (recentTraceIds.contains(fromInfo.getTraceId())) {
            return;
        }

        // 若非目标跳出页面,不加入上报
        Map<String, Object> callerContext = fromInfo.getContext();
        // String.valueOf turns a missing url into "null", which matches no module name, so such
        // pages are skipped; the match is a plain substring test, e.g. any url containing
        // "period-sales" qualifies.
        if (callerContext == null
                || !ObjectiveOutFilter.containsModuleName(String.valueOf(callerContext.get(URL_KEY)))) {
            return;
        }

        // Reported with RESULT_FAILURE and closed through reportFinish.
        CommonBusinessInfo info = copyInfoBuilder(fromInfo)
                .withAction(ACTION_OBJECTIVE_OUT)
                .withDesc("页面完全加载完成前客观点击跳出")
                .withResult(RESULT_FAILURE)
                .build();
        MonitorManager.getInstance().reportFinish(info, true);
    }

    /**
     * Desc:监控上报-页面完全加载完成
     */
    public static void reportEnd(String url) {
        // Only a url is given, so the info is rebuilt here: the trace id comes from the url
        // through HttpUrl with TRACE_ID_KEY, the key addMonitorArgsToUrl passes; a null url gives
        // a null trace id and isInfoValid then drops the report.
        HttpUrl httpUrl = url == null ? null : HttpUrl.c(url);
        String traceId = httpUrl == null ? null : httpUrl.e(TRACE_ID_KEY);
        Map<String, Object> context = new HashMap<>();
        context.put(URL_KEY, url);
        CommonBusinessInfo fromInfo = createBaseInfoBuilder()
                .withBusinessId(traceId)
                .withTraceId(traceId)
                .withContext(context)
                .build();
        if (!isInfoValid(fromInfo)) {
            return;
        }

        // 临时添加到已加载队列
        if (!recentTraceIds.contains(fromInfo.getTraceId())) {
            // The queue keeps at most ten trace ids, evicting the oldest when full, e.g. with ten
            // stored an eleventh pushes out the first; an id already present is not added again.
            if (recentTraceIds.size() >= MAX_RECENT_TRACE_IDS) {
                recentTraceIds.poll();
            }
            recentTraceIds.add(fromInfo.getTraceId());
        }

        CommonBusinessInfo toInfo = copyInfoBuilder(fromInfo)
                .withAction(ACTION_END)
                .withDesc("页面完全加载完成")
                .withResult(RESULT_SUCCESS)
                .build();
        MonitorManager.getInstance().reportFinish(toInfo, true);
    }

    /**
     * 客观跳出上报的目标模块过滤
     */
    private static class ObjectiveOutFilter {
        /**
         * 需上报客观跳出的模块名单
         */
        private static final List<String> OBJECTIVE_OUT_MODULES = new ArrayList<>();

        static {
            OBJECTIVE_OUT_MODULES.add("businessTotal");
            OBJECTIVE_OUT_MODULES.add("period-sales");
            OBJECTIVE_OUT_MODULES.add("sensitiveOrder");
            OBJECTIVE_OUT_MODULES.add("business-receivables");
            OBJECTIVE_OUT_MODULES.add("cashier-collection-statistics");
            OBJECTIVE_OUT_MODULES.add("dishSale");
            OBJECTIVE_OUT_MODULES.add("sensitiveDish");
            OBJECTIVE_OUT_MODULES.add("payment");
            OBJECTIVE_OUT_MODULES.add("group-verify-detail");
            OBJECTIVE_OUT_MODULES.add("payment-gh");
        }

        /**
         * 检查url字串中是否包含目标模块名
         */
        private static boolean containsModuleName(String urlStr) {
            // Linear scan over the ten names, returning true at the first one found as a
            // substring; callers pass String.valueOf output, so urlStr is not null here.
            for (String moduleName : OBJECTIVE_OUT_MODULES) {
                if (urlStr.contains(moduleName)) {
                    return true;
                }
            }

            return false;
        }
    }
}
