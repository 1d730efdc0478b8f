/*
 * Turns each rota HTTP call into one service call, adding the store id, account id, and device
 * type and id from the per-request RequestContext. This way servlets pass only explicit query
 * parameters such as rotaId or the time range. Most methods go to RotaService; establish goes to
 * RotaEstablishService and stats go to RotaStatsService. The store id always comes from poiId(),
 * which RotaValidateController also calls, so both controllers resolve the store the same way.
 */
package com.sankuai.sjst.rms.ls.rota.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.rota.common.RotaOrderStats;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService;
import com.sankuai.sjst.rms.ls.rota.service.RotaEstablishService;
import com.sankuai.sjst.rms.ls.rota.service.RotaService;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService;
import com.sankuai.sjst.rms.ls.rota.to.RotaConfirmReq;
import com.sankuai.sjst.rms.ls.rota.to.RotaEstablishReq;
import com.sankuai.sjst.rms.ls.rota.to.RotaHistoryTo;
import com.sankuai.sjst.rms.ls.rota.to.RotaInfoTo;
import com.sankuai.sjst.rms.ls.rota.to.RotaOverviewTo;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交接班接口：开班、交班信息、确认交班、结束、退出、概况、历史、统计与交班单打印；收银员、设备与门店取自请求上下文
 */
@Singleton
@RestController
public class RotaController {

    @Inject
    public RotaService rotaService;

    @Inject
    public RotaEstablishService rotaEstablishService;

    @Inject
    public RotaBaseService rotaBaseService;

    /**
     * Used only by queryStats, which needs just a rotaId.
     */
    @Inject
    public RotaStatsService rotaStatsService;

    @Inject
    public RotaController() {
    }

    /**
     * POST /api/v1/rota/establish
     */
    public Boolean establish(RotaEstablishReq req) {
        // The account and device come from the request context, and the store comes from poiId(),
        // so the request body supplies only the establish details.
        rotaEstablishService.establish(req, poiId(), RequestContext.getAccountId(), RequestContext.getDeviceId());
        // Returns true whenever the service returns normally; any failure reaches the caller only
        // as an exception.
        return true;
    }

    /**
     * GET /api/v1/rota/info
     */
    public RotaInfoTo queryRotaInfo() {
        return rotaService.queryRotaInfo(poiId(), RequestContext.getAccountId());
    }

    /**
     * POST /api/v1/rota/confirm
     */
    public Boolean confirm(RotaConfirmReq req) {
        // Confirm and prePrint are the only calls here that pass both device type and device id
        // together with the store and account.
        return rotaService.confirm(req, poiId(), RequestContext.getAccountId(), RequestContext.getDeviceType(),
                RequestContext.getDeviceId());
    }

    /**
     * POST /api/v1/rota/finish
     */
    public Boolean finish() {
        return rotaService.finish(poiId(), RequestContext.getAccountId());
    }

    /**
     * POST /api/v1/rota/exit
     */
    public Boolean exit() {
        return rotaService.exit(poiId(), RequestContext.getAccountId());
    }

    /**
     * GET /api/v1/rota/overview
     */
    public RotaOverviewTo queryOverview() {
        return rotaService.queryOverview(poiId(), RequestContext.getAccountId());
    }

    /**
     * GET /api/v1/rota/history?beginTime=&endTime=
     */
    public List<RotaHistoryTo> queryHistory(long beginTime, long endTime) {
        // Filtered by store and time range only; unlike info, finish, exit and overview, the
        // calling account is not passed.
        return rotaService.queryHistory(poiId(), beginTime, endTime);
    }

    /**
     * POST /api/v1/rota/pre-print：交班前预打印当班班次
     */
    public Boolean prePrint() {
        return rotaService.prePrint(poiId(), RequestContext.getAccountId(), RequestContext.getDeviceType(),
                RequestContext.getDeviceId());
    }

    /**
     * POST /api/v1/rota/print?rotaId=：补打已交班班次
     */
    public Boolean print(String rotaId) {
        // Neither store nor account is passed; the rotaId picks the rota, and the caller's device
        // type and id go along with the request.
        return rotaService.print(rotaId, RequestContext.getDeviceType(), RequestContext.getDeviceId());
    }

    /**
     * GET /api/v1/rota/operators：开过班的收银员（账号 id -> 姓名）
     */
    public Map<Integer, String> queryOperators() {
        // The result is keyed by account id and holds the operator name, scoped to the resolved
        // store.
        return rotaService.queryOperators(poiId());
    }

    /**
     * GET /api/v1/rota/stats?rotaId=
     */
    public RotaOrderStats queryStats(String rotaId) {
        // Keyed by rotaId alone; nothing is read from the request context.
        return rotaStatsService.queryStats(rotaId);
    }

    /**
     * Package-private and static so that RotaValidateController can share it. It prefers the store
     * id carried by the request and uses the master POS store id only when the request has none.
     * For example, a request whose context holds store 5 yields 5, while a request without one
     * yields whatever MasterPosContext holds.
     */
    static int poiId() {
        Integer poiId = RequestContext.getPoiId();
        // The int return type unboxes whichever value the ternary chooses.
        return poiId == null ? MasterPosContext.getPoiId() : poiId;
    }
}
