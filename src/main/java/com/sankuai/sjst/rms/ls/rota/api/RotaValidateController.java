/*
 * Runs the rota pre-checks by passing the store and account from the request context to
 * RotaValidateService and returning its responses unchanged. The store id comes from
 * RotaController.poiId(), so a request without one falls back to the master POS store, just as the
 * main rota endpoints do. Only the on-duty check adds device details, and only the network check
 * uses no context at all.
 */
package com.sankuai.sjst.rms.ls.rota.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService;
import com.sankuai.sjst.rms.ls.rota.service.RotaValidateService;
import com.sankuai.sjst.rms.ls.rota.to.RotaConfirmValidateResp;
import com.sankuai.sjst.rms.ls.rota.to.RotaEstablishValidateResp;
import com.sankuai.sjst.rms.ls.rota.to.RotaInfoValidateResp;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交接班校验接口：开班、开始交班、确认交班、登录当班、登出、网络
 */
@Singleton
@RestController
public class RotaValidateController {

    @Inject
    public RotaValidateService rotaValidateService;

    @Inject
    public RotaBaseService rotaBaseService;

    @Inject
    public RotaValidateController() {
    }

    /**
     * GET /api/v1/rota/validate/establish
     */
    public RotaEstablishValidateResp validateEstablish() {
        return rotaValidateService.validateEstablish(RotaController.poiId(), RequestContext.getAccountId());
    }

    /**
     * GET /api/v1/rota/validate/abnormal
     */
    public RotaInfoValidateResp validateAbnormal() {
        return rotaValidateService.validateAbnormal(RotaController.poiId(), RequestContext.getAccountId());
    }

    /**
     * GET /api/v1/rota/validate/confirm
     */
    public RotaConfirmValidateResp validateConfirm() {
        return rotaValidateService.validateConfirm(RotaController.poiId(), RequestContext.getAccountId());
    }

    /**
     * GET /api/v1/rota/validate/on-duty：记下本次登录，返回是否当班
     */
    public Boolean validateOnDuty() {
        // Read once so that the null test and the comparison below use the same value.
        Integer deviceId = RequestContext.getDeviceId();
        // The last argument is true only when the caller's device id is present and equals the
        // master POS device id. For example, device 7 against master 7 gives true, device 7
        // against master 9 gives false, and a null device id gives false even if the master id is
        // also null.
        return rotaValidateService.validateOnDuty(RotaController.poiId(), RequestContext.getAccountId(), deviceId,
                deviceId != null && Objects.equals(deviceId, MasterPosContext.getDeviceId()));
    }

    /**
     * GET /api/v1/rota/validate/logout
     */
    public Boolean validateLogout() {
        return rotaValidateService.validateLogout(RotaController.poiId(), RequestContext.getAccountId());
    }

    /**
     * GET /api/v1/rota/validate/network
     */
    public Boolean validateNetwork() {
        // Takes no store, account or device input, so the answer does not depend on who calls.
        return rotaValidateService.validateNetwork();
    }
}
