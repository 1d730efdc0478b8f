/*
 * Exposes the accept-order mode over HTTP. Reads go straight to OdcConfigService, and updates pass
 * the caller's account id from RequestContext as the operator string.
 */
package com.sankuai.sjst.rms.ls.odc.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 扫码点餐接单配置接口：查询与修改接单方式（手动/自动）
 */
@Singleton
@RestController
public class OdcConfigController {

    @Inject
    public OdcConfigService odcConfigService;

    @Inject
    public OdcConfigController() {
    }

    /**
     * GET /api/v1/odc/configs/accept-order：1 自动接单，0 手动接单
     */
    public Integer queryAcceptOrderConfig() {
        return odcConfigService.getAcceptOrderConfig();
    }

    /**
     * POST /api/v1/odc/configs/auto-accept-order?autoAccept=0|1
     */
    public Boolean updateAutoAcceptOrder(Integer autoAccept) {
        Integer accountId = RequestContext.getAccountId();
        // A missing account id is passed on as a null operator, not the text "null". The service
        // itself rejects any value other than 0 or 1.
        return odcConfigService.updateAutoAccept(autoAccept, accountId == null ? null : String.valueOf(accountId));
    }
}
