/*
 * Exposes the sale plan operations that the servlets call. Each method takes the POI id from
 * MasterPosContext and, where an operator is needed, the account id from RequestContext. Methods
 * that take a request object reject null with GOODS_PARAM_ERROR. The work is delegated to
 * IGoodsSalePlanService, or to IGoodsSalePlanCheckService for the pre-order check. Apart from the
 * two injected services the class holds no state, so its methods can be called in any order.
 */
package com.sankuai.sjst.rms.ls.goods.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfoReq;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsStockInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.SetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffReq;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanDetailsResp;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlansResp;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 商品售卖计划（沽清）接口：计划列表、详情、设置、取消、全部取消、库存校验、批量改库存、今日售卖状态。
 * 计划 id 即商品 id。
 */
@RestController
@Singleton
public class GoodsSalePlanController {

    @Inject
    IGoodsSalePlanService goodsSalePlanService;

    @Inject
    IGoodsSalePlanCheckService goodsSalePlanCheckService;

    /**
     * Dagger fills both service fields by field injection after this empty constructor runs.
     */
    @Inject
    public GoodsSalePlanController() {
    }

    public GoodsSalePlansResp list() {
        GoodsSalePlansResp resp = new GoodsSalePlansResp();
        // The list is scoped to the POI held in MasterPosContext, not to anything taken from the
        // request.
        resp.setGoodsSalePlanList(goodsSalePlanService.listAllGoodsPlan(MasterPosContext.getPoiId()));
        return resp;
    }

    public GoodsSalePlanTO getDetails(Long id) {
        return goodsSalePlanService.getGoodsSalePlanDetails(id);
    }

    public GoodsSalePlanDetailsResp getAllDetails() {
        GoodsSalePlanDetailsResp resp = new GoodsSalePlanDetailsResp();
        resp.setGoodsSalePlanDetailsList(goodsSalePlanService.getAllGoodsSalePlanDetails(MasterPosContext.getPoiId()));
        return resp;
    }

    public SetGoodsSalePlanResult set(GoodsSalePlanTO req) {
        if (req == null) {
            throw new RmsException(ExceptionCode.GOODS_PARAM_ERROR);
        }
        // The single plan is wrapped in a one-element list so the batch save can be reused, and
        // get(0) picks out its one result.
        return goodsSalePlanService.saveGoodsSalePlans(Collections.singletonList(req), MasterPosContext.getPoiId()).get(0);
    }

    public Boolean cancel(Long id) {
        // The third argument is passed as null, and RequestContext supplies the account id of the
        // current request.
        return goodsSalePlanService.cancelGoodsPlan(MasterPosContext.getPoiId(), id, null, RequestContext.getAccountId());
    }

    public Boolean cancelAll() {
        // Cancels every plan of the current POI in one service call, again passing the request's
        // account id.
        return goodsSalePlanService.cancelAllGoodsPlan(MasterPosContext.getPoiId(), RequestContext.getAccountId());
    }

    public List<GoodsCountCheckResult> check(OrderGoodsInfoReq req) {
        if (req == null) {
            throw new RmsException(ExceptionCode.GOODS_PARAM_ERROR);
        }
        // Only the check service is used here; the list it returns holds the goods that cannot be
        // fully sold.
        return goodsSalePlanCheckService.goodsSalePlanCheck(req);
    }

    public Boolean updateStock(List<OrderGoodsStockInfo> req) {
        if (req == null) {
            throw new RmsException(ExceptionCode.GOODS_PARAM_ERROR);
        }
        // An empty list is not rejected here and goes on to the service.
        return goodsSalePlanService.batchUpdateGoodsStock(req);
    }

    /**
     * 今日售卖状态；带同步下架设置时一并记到该商品的计划上
     */
    public Boolean setSaleStatus(Long skuId, Integer skuType, Integer status, Integer syncSellingOff) {
        // When there is no device type, terminal becomes null instead of calling getType on null.
        Integer terminal = RequestContext.getDeviceType() == null ? null : RequestContext.getDeviceType().getType();
        // The status is saved first, and only this call's result is returned; whatever
        // setSyncSellingOff does, the return value is this one.
        Boolean result = goodsSalePlanService.setSaleStatus(skuId, MasterPosContext.getPoiId(), status, RequestContext.getAccountId(), terminal);
        // A null syncSellingOff skips the second write. For example, status 2 with syncSellingOff
        // 1 makes two service calls, and the second records the sync setting for skuId.
        if (syncSellingOff != null) {
            SyncSellingOffReq req = new SyncSellingOffReq();
            req.setSkuId(skuId);
            req.setSyncSellingOff(syncSellingOff);
            goodsSalePlanService.setSyncSellingOff(req);
        }
        return result;
    }
}
