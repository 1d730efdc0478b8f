/*
 * Answers the imprest money query for one rota by handing the rotaId straight to
 * RotaDataDetailService. Unlike RotaController, it reads nothing from the request context.
 */
package com.sankuai.sjst.rms.ls.rota.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.to.detail.RotaImprestMoneyInfoTo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班数据明细接口：备用金
 */
@Singleton
@RestController
public class RotaDataDetailController {

    @Inject
    public RotaDataDetailService rotaDataDetailService;

    @Inject
    public RotaBaseService rotaBaseService;

    @Inject
    public RotaDataDetailController() {
    }

    /**
     * GET /api/v1/rota/detail/imprest-money/query?rotaId=
     */
    public RotaImprestMoneyInfoTo queryImprestMoney(String rotaId) {
        // The rotaId is the only input; neither store nor account is consulted, and the service
        // result is returned unchanged.
        return rotaDataDetailService.queryImprestMoney(rotaId);
    }
}
