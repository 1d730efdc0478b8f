/*
 * Loads the online-order switch items from several backend queries and merges them into one map
 * keyed by item type. loadControlInfo zips a URL expiry query, two order-source queries and a
 * service-provider query. Each request is retried up to 3 times, 1 second apart, and on final
 * failure is replaced by an empty or error-coded value, so the zip still emits. fillUrlControls
 * must run before fillSpecialControls, because the latter merges into item 4 created by the
 * former. The merged map and the provider info are also stored in ServicePackageManager.
 */
package com.sankuai.ng.business.onlineorder.utils;

import com.sankuai.erp.ng.paysdk.cmd.RetryWithDelay2;
import com.sankuai.ng.business.onlineorder.api.ExpiredTimeApi;
import com.sankuai.ng.business.onlineorder.api.OrderSourceApi;
import com.sankuai.ng.business.onlineorder.to.ServiceProviderInfo;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeReq;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeResp;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeUrl;
import com.sankuai.ng.business.onlineorder.vo.control.CombineControlVO;
import com.sankuai.ng.business.onlineorder.vo.control.ControlStatusVO;
import com.sankuai.ng.business.onlineorder.vo.control.ControlVO;
import com.sankuai.ng.business.onlineorder.vo.control.ExpiredTimeUrlVO;
import com.sankuai.ng.business.onlineorder.vo.control.OrderSourceControlVO;
import com.sankuai.ng.business.onlineorder.vo.control.StatusCodeVO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线订单控制信息管理器
 */
public class ControlInfoManager {
    private static final String LOG_TAG = "OnlineOrder_ControlInfoManager";

    //最多重试次数
    private static final int MAX_RETRY_COUNT = 3;
    //每次重试的间隔
    private static final int RETRY_DELAY_MS = 1000;

    /**
     * Single shared instance; the private constructor stops other code from creating more.
     */
    public static ControlInfoManager INSTANCE = new ControlInfoManager();

    private ControlInfoManager(){

    }

    /**
     * 获取在线订单控制信息
     */
    public Observable<Map<Integer, ControlVO>> loadControlInfo() {
        // zip emits once all four sources have emitted. Their values are matched by position: the
        // first order-source call feeds the delivery response and the second feeds item 1.
        return Observable.zip(requestExpiredTime(OnlineOrderUrlUtils.getExpiredTimeUrls()),
                requestOrderSource(37625, 157),
                requestOrderSource(37671, 157),
                requestServiceProvider(),
                new Function4<ExpiredTimeResp, ApiResponse<String>, ApiResponse<String>, ServiceProviderInfo, Map<Integer, ControlVO>>() {
                    @NonNull
                    @Override
                    public Map<Integer, ControlVO> apply(@NonNull ExpiredTimeResp expiredTimeResp, @NonNull ApiResponse<String> deliveryControlApiResponse, @NonNull ApiResponse<String> preOdcControlApiResponse, @NonNull ServiceProviderInfo serviceProviderInfo) {
                        Map<Integer, ControlVO> combineControlMap = new HashMap<>();

                        // URL-based items go in first, so fillSpecialControls can find and extend
                        // item 4.
                        fillUrlControls(expiredTimeResp, combineControlMap);
                        fillSpecialControls(expiredTimeResp, deliveryControlApiResponse, preOdcControlApiResponse, combineControlMap);

                        //填充控制点信息
                        ServicePackageManager.getInstance().setControlMap(combineControlMap);
                        //设置服务商信息
                        Logger2.info(LOG_TAG, "第三方小程序自营外卖 业务开关 serviceProviderInfo = " + serviceProviderInfo);
                        // The map handed to ServicePackageManager is the same instance returned
                        // downstream, so a change through either reference is seen by both.
                        ServicePackageManager.getInstance().setServiceProviderInfo(serviceProviderInfo);
                        return combineControlMap;
                    }

                });
    }

    /**
     * 单独获取一个开关单元信息
     */
    public Observable<ControlVO> loadControlItem(final int catType1, final int catType2, int source, @NonNull String url) {
        // Builds the expiry query for this one URL and pairs it with a single order-source query.
        String method = OnlineOrderUrlUtils.getMethodByUrl(url);
        List<ExpiredTimeUrl> urls = OnlineOrderUrlUtils.buildExpiredTimeUrls(url, method);
        return Observable.zip(requestExpiredTime(urls),
                requestOrderSource(catType1,catType2),
                new BiFunction<ExpiredTimeResp, ApiResponse<String>, ControlVO>() {
                    @NonNull
                    @Override
                    public ControlVO apply(@NonNull ExpiredTimeResp expiredTimeResp, @NonNull ApiResponse<String> response) throws Exception {
                        ExpiredTimeUrlVO urlVO = null;
                        // An empty or missing resource list, which includes the fallback response
                        // after failed retries, leaves the URL part null.
                        if (expiredTimeResp.getControlUrlResources() != null && expiredTimeResp.getControlUrlResources().size() > 0) {
                            urlVO = new ExpiredTimeUrlVO(expiredTimeResp.getControlUrlResources().get(0));
                        }
                        // The status code is tagged with the caller's source value, not a fixed
                        // one.
                        return new CombineControlVO(urlVO, new StatusCodeVO(response.getErrorCode(), source));
                    }
                });
    }

    /**
     * 将URL拉取的开关项内容填充到开关项集合。
     * 开关项0和1跳过，开关项1在fillSpecialControls中处理
     * @see #fillSpecialControls
     * @param expiredTimeResp url控制接口返回的在线订单开关单元数据源
     * @param outControlMap 开关单元集合
     */
    private void fillUrlControls(ExpiredTimeResp expiredTimeResp, Map<Integer, ControlVO> outControlMap) {
        if (expiredTimeResp != null && expiredTimeResp.getControlUrlResources() != null) {
            for (ExpiredTimeUrl urlResource : expiredTimeResp.getControlUrlResources()) {
                // The URL alone decides which item the resource fills; a second resource of the
                // same type overwrites the first.
                final int type = OnlineOrderUrlUtils.getTypeByUrl(urlResource.url);//url唯一标识控制项
                // Items 0 and 1 are never put here; item 1 is built in fillSpecialControls.
                if(type == 0 || 1 == type){
                    continue;
                }else if(4 == type){
                    //开关项4可再合并第三方小程序自营外卖的开关
                    outControlMap.put(type, new ControlStatusVO(new ExpiredTimeUrlVO(urlResource)));
                }else {
                    // Items other than 0, 1 and 4 store the URL VO directly, with no status code.
                    outControlMap.put(type, new ExpiredTimeUrlVO(urlResource));
                }
            }
        }
    }

    /**
     * 将特殊开关项内容填充到开关项集合。
     * 除此之外的开关单元适用常规填充规则
     * @see #fillUrlControls
     * @param expiredTimeResp url控制接口返回的在线订单开关单元数据源
     * @param deliveryControlApiResponse 第三方小程序自营外卖
     * @param preOdcControlApiResponse 开关项1的订单来源控制
     * @param outControlMap 开关单元集合
     */
    private void fillSpecialControls(ExpiredTimeResp expiredTimeResp, ApiResponse<String> deliveryControlApiResponse, ApiResponse<String> preOdcControlApiResponse, Map<Integer, ControlVO> outControlMap) {
        //1. 开关项1：URL控制与订单来源控制合并
        ExpiredTimeUrlVO preOdcControlUrlVO = null;
        // Only the first URL resource of type 1 is used, so the loop stops at the first match.
        if (expiredTimeResp != null && expiredTimeResp.getControlUrlResources() != null) {
            for (ExpiredTimeUrl urlResource : expiredTimeResp.getControlUrlResources()) {
                final int type = OnlineOrderUrlUtils.getTypeByUrl(urlResource.url);//url唯一标识控制项
                if(1 == type){
                    preOdcControlUrlVO = new ExpiredTimeUrlVO(urlResource);
                    break;
                }
            }
        }
        if(preOdcControlUrlVO != null || preOdcControlApiResponse != null){
            // Item 1 pairs the URL VO, which may be null, with the error code of the item-1
            // order-source response, tagged as the third-applet source.
            outControlMap.put(1,new OrderSourceControlVO(preOdcControlUrlVO, new StatusCodeVO(preOdcControlApiResponse.getErrorCode(), OrderSourceEnum.THIRD_APPLET.getSource())));
        }
        //2. 第三方小程序自营外卖，合并到开关项4
        if (deliveryControlApiResponse != null) {
            // Item 4 exists here only if fillUrlControls found a type-4 URL, in which case it is a
            // ControlStatusVO.
            ControlVO deliveryControl = outControlMap.get(4);
            if(deliveryControl == null){
                // Without a type-4 URL, item 4 holds only the delivery status code.
                deliveryControl = new ControlStatusVO(new StatusCodeVO(deliveryControlApiResponse.getErrorCode(), OrderSourceEnum.THIRD_APPLET.getSource()));
                outControlMap.put(4, deliveryControl);
            }else if(deliveryControl.getClass().isAssignableFrom(ControlStatusVO.class)){
                ((ControlStatusVO) deliveryControl).addControl(new StatusCodeVO(deliveryControlApiResponse.getErrorCode(), OrderSourceEnum.THIRD_APPLET.getSource()));
            }
        }else {
            Logger2.info(LOG_TAG, "没有购买 第三方小程序自营外卖");
        }

        //3. 第三方小程序自营外卖 业务开关
        if (deliveryControlApiResponse != null) {
            // Item 6 holds the delivery status alone, apart from the combined item 4.
            outControlMap.put(6, new StatusCodeVO(deliveryControlApiResponse.getErrorCode(),OrderSourceEnum.THIRD_APPLET.getSource()));
        }
    }

    /**
     * 请求过期控制
     */
    private Observable<ExpiredTimeResp> requestExpiredTime(@NonNull List<ExpiredTimeUrl> urls) {
        ExpiredTimeReq req = new ExpiredTimeReq();
        req.setControlUrlResources(urls);
        // handleResponse unwraps the response. After the retries run out, an empty response is
        // emitted, and its resource list then goes through the null and size checks of the fill
        // methods.
        return ApiClient.create(ExpiredTimeApi.class).queryExpiredTime(req)
                .compose(ApiTransformers.handleResponse())
                .retryWhen(new RetryWithDelay2(MAX_RETRY_COUNT, RETRY_DELAY_MS))
                .onErrorReturn(new Function<Throwable, ExpiredTimeResp>() {
                    @Override
                    public ExpiredTimeResp apply(Throwable throwable) throws Exception {
                        return new ExpiredTimeResp();
                    }
                });
    }

    /**
     * 查询订单来源控制
     * @param catType1 AppInfo.isChannelA 为真时使用
     * @param catType2 AppInfo.isChannelA 为假时使用
     */
    private Observable<ApiResponse<String>> requestOrderSource(final int catType1, final int catType2) {
        // AppInfo.isChannelA picks which of the two category values is sent.
        int catType = AppInfo.isChannelA ? catType1 : catType2;
        // The raw ApiResponse is kept without unwrapping, because callers read its error code to
        // build status items.
        return ApiClient.create(OrderSourceApi.class).queryOrderSource(catType)
                .retryWhen(new RetryWithDelay2(MAX_RETRY_COUNT, RETRY_DELAY_MS))
                .onErrorReturn(new Function<Throwable, ApiResponse<String>>() {
                    @Override
                    public ApiResponse<String> apply(Throwable throwable) throws Exception {
                        ApiResponse<String> response = new ApiResponse<>();
                        // Error code -1 marks a query that failed after all retries.
                        response.setErrorCode(-1);
                        return response;
                    }
                });
    }

    /**
     * 查询服务商信息
     */
    private Observable<ServiceProviderInfo> requestServiceProvider() {
        return ApiClient.create(OrderSourceApi.class).queryServiceProviderInfo()
                .compose(ApiTransformers.handleResponse())
                .retryWhen(new RetryWithDelay2(MAX_RETRY_COUNT, RETRY_DELAY_MS))
                .onErrorReturn(new Function<Throwable, ServiceProviderInfo>() {
                    @Override
                    public ServiceProviderInfo apply(Throwable throwable) throws Exception {
                        // An empty provider info stands in after failed retries, so the zip in
                        // loadControlInfo still emits.
                        return new ServiceProviderInfo();
                    }
                });
    }
}
