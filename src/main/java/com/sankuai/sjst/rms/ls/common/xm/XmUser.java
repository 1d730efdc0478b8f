/*
 * Connects the xm channel for the current POI on one background thread. openOrReconnect queues a
 * task that acts when the login state or app user id calls for it. The task fetches the dx mapping
 * id from CloudApi, hands XmClient that id, a JSON token and the POI id, then initializes and
 * reconnects. Failures are logged, not thrown.
 */
package com.sankuai.sjst.rms.ls.common.xm;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.xm.XmClient;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.DxInfoResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.xm.login.LoginManager;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class XmUser {
    /**
     * One worker thread, so queued attempts run one at a time in submission order and never
     * overlap.
     */
    static final ExecutorService threadPool = Executors.newFixedThreadPool(1);
    @Inject
    CloudApi cloudApi;

    @Inject
    public XmUser() {
    }

    boolean initUser() throws Exception {
        // Any exception from fetching the dx info propagates to the catch in openOrReconnect.
        DxInfoResp resp = cloudApi.getDxInfo().get();
        // A blank mapping id skips both init and reconnect.
        if (StringUtils.isBlank(resp.getDxMappingId())) {
            log.warn("xm get dxMappingId is null");
            return false;
        }
        XmClient.initUserInfo(resp.getDxMappingId(), createDxToken(), String.valueOf(MasterPosContext.getPoiId()));
        XmClient.init();
        return true;
    }

    private String createDxToken() {
        // Serializes merchantNo and token into one JSON object.
        return GsonUtil.getGson().toJson(new DxAuthToken(MasterPosContext.getMerchantNo(), MasterPosContext.getToken()));
    }

    @Data
    @AllArgsConstructor
    private static class DxAuthToken {
        private String merchantNo;
        private String token;
    }

    /**
     * synchronized only guards the submit; the work itself runs later on the pool thread.
     */
    public synchronized void openOrReconnect() {
        threadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // re-init unless the login state is 4 and the xm user already matches the current POI
                    if (LoginManager.getInstance().getLoginState() != 4
                            || !Objects.equals(String.valueOf(MasterPosContext.getPoiId()), XmClient.getAppUserId())) {
                        if (initUser()) {
                            XmClient.openOrReconnect();
                        }
                    }
                } catch (Throwable e) {
                    log.warn("xm通道连接失败", e);
                }
            }
        });
    }
}
