/*
 * Adds the cloud request headers to each outgoing Request, then checks a cached online status
 * before sending and records how the send turned out. intercept picks one of two header sets: the
 * delayed set, built from MasterPosContext's delayed user, when the request carries a non-blank
 * delayed-token header and a delayed user exists; otherwise the normal set from MasterPosContext,
 * HostContext and RequestContext. Both paths then get the business-test header. NetUtil's online
 * status is shared state: a completed send sets it true, an IOException sets it false, and
 * isOnlineWithCache is consulted on later requests.
 */
package com.sankuai.sjst.rms.ls.common.cloud.interceptor;

import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.Response;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.NetUtil;
import com.sankuai.sjst.rms.ls.common.constant.HeaderEnum;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudOfflineException;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        // 带延迟token且存在延迟用户时，走延迟模式
        if (StringUtils.isNotBlank(request.header("delayed-token")) && MasterPosContext.getDelayedUser() != null) {
            // fillDelayedHeader relies on this check, since it reads getDelayedUser() for several
            // headers without testing it for null.
            fillDelayedHeader(newBuilder);
        }else {
            fillNormalHeader(newBuilder);
        }
        // Added in both modes, after the mode-specific headers and before build, so it is part of
        // the request that is sent.
        Boolean isBusinessTest = HostContext.isBusinessTest();
        newBuilder.addHeader(HeaderEnum.BUSINESS_TEST.getName(), isBusinessTest.toString());
        request = newBuilder.build();
        try {
            String checkNet = request.header("check-net-status");
            if (checkNet == null || !(StringUtils.safeEquals(checkNet, "false") || StringUtils.safeEquals(checkNet, "fasle"))) {
                // When this reports offline, CloudOfflineException is thrown before the request
                // reaches the chain, so nothing is sent.
                if (!NetUtil.isOnlineWithCache()) {
                    throw new CloudOfflineException();
                }
            }
            Response response = chain.proceed(request);
            // Any call that returns without throwing marks the network online, whatever status the
            // response itself carries.
            NetUtil.setOnlineStatus(true);
            return response;
        } catch (IOException e) {
            // Every IOException from the chain marks the network offline and is then rethrown to
            // the caller unchanged.
            NetUtil.setOnlineStatus(false);
            throw e;
        }
    }

    /**
     * 填充通用的header
     */
    private void fillNormalHeader(Request.Builder newBuilder) {
        // deviceId and masterDeviceId both carry MasterPosContext's device id, and each becomes an
        // empty string when that id is null.
        newBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("appCode",
                        HostContext.getPlatformType().equals(PlatformType.ANDROID) ? "41" : "42")
                .addHeader("versionName", AppProperties.getInstance().getVersionName())
                .addHeader("versionCode", String.valueOf(AppProperties.getInstance().getVersionCode()))
                .addHeader("deviceId", MasterPosContext.getDeviceId() == null ? "" : String.valueOf(MasterPosContext.getDeviceId()))
                .addHeader("masterDeviceId", MasterPosContext.getDeviceId() == null ? "" : String.valueOf(MasterPosContext.getDeviceId()))
                .addHeader("unionId", com.google.common.base.MoreObjects.firstNonNull(MasterPosContext.getUnionId(), ""))
                .addHeader("model", com.google.common.base.MoreObjects.firstNonNull(HostContext.getModel(), ""))
                .addHeader("merchantNo", com.google.common.base.MoreObjects.firstNonNull(MasterPosContext.getMerchantNo(), ""))
                .addHeader("brand", com.google.common.base.MoreObjects.firstNonNull(HostContext.getBrand(), ""));
        // swimlane is sent only when the configured value has non-whitespace text; otherwise the
        // header is left out.
        if(StringUtils.isNotBlank(HostContext.getAppEnv().getSwimLane())) {
            newBuilder.addHeader("swimlane", HostContext.getAppEnv().getSwimLane());
        }
        // In mock mode the token from getMockToken() wins, with a fixed mock token when it is
        // blank; otherwise RequestContext's login token is preferred over
        // MasterPosContext.getToken().
        if (RequestContext.isMock()) {
            newBuilder.addHeader("loginToken",
                    StringUtils.isBlank(RequestContext.getMockToken()) ? "mock:19000:10021:987:111155444:1234" : RequestContext.getMockToken());
        } else {
            newBuilder.addHeader("loginToken", com.google.common.base.MoreObjects.firstNonNull(RequestContext.getLoginToken() != null ? RequestContext.getLoginToken() : MasterPosContext.getToken(), ""));
        }
        // Only the normal set carries customerDeviceId, and it is read from RequestContext rather
        // than MasterPosContext, as an empty string when null.
        newBuilder.addHeader("customerDeviceId", RequestContext.getDeviceId() == null ? "" : String.valueOf(RequestContext.getDeviceId()));
    }

    /**
     * 填充延迟状态下的header
     */
    private void fillDelayedHeader(Request.Builder newBuilder) {
        // Same header names as the normal set, but device, union and merchant values come from the
        // delayed user, and there is no mock-token path and no customerDeviceId.
        newBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("appCode",
                        HostContext.getPlatformType().equals(PlatformType.ANDROID) ? "41" : "42")
                .addHeader("versionName", AppProperties.getInstance().getVersionName())
                .addHeader("versionCode", String.valueOf(AppProperties.getInstance().getVersionCode()))
                .addHeader("deviceId", String.valueOf(MasterPosContext.getDelayedUser().getDeviceId()))
                .addHeader("masterDeviceId", String.valueOf(MasterPosContext.getDelayedUser().getDeviceId()))
                .addHeader("unionId", com.google.common.base.MoreObjects.firstNonNull(MasterPosContext.getDelayedUser().getUnionId(), ""))
                .addHeader("model", com.google.common.base.MoreObjects.firstNonNull(HostContext.getModel(), ""))
                .addHeader("merchantNo", com.google.common.base.MoreObjects.firstNonNull(MasterPosContext.getDelayedUser().getMerchantNo(), ""))
                .addHeader("brand", com.google.common.base.MoreObjects.firstNonNull(HostContext.getBrand(), ""));
        if(StringUtils.isNotBlank(HostContext.getAppEnv().getSwimLane())) {
            newBuilder.addHeader("swimlane", HostContext.getAppEnv().getSwimLane());
        }
        // A login token on RequestContext still overrides the delayed user's own token.
        newBuilder.addHeader("loginToken", com.google.common.base.MoreObjects.firstNonNull(RequestContext.getLoginToken() != null ? RequestContext.getLoginToken() : MasterPosContext.getDelayedUser().getToken(), ""));
    }

}
