/*
 * Declares the goods sale plan service for a store. Its first part saves, reads and cancels
 * per-item plans, and batch saves can force an overwrite. Its second part moves plans and plan
 * logs between the store and the cloud: downloadGoodsSalePlans and saveGoodsSalePlansFromCloud
 * bring them in, and uploadGoodsSalePlans sends them out. Its third part keeps external channel
 * stock in step through sync, retry, query and set calls. Several refresh and check methods take
 * CommonBusinessSettingTO and PosAllGoodsV1TO as arguments, so the caller supplies the business
 * settings and the goods configuration.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.ls.common.cloud.request.DownloadSellingPlanLogListResp;
import com.sankuai.sjst.rms.ls.common.cloud.request.SalePlanReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.stock.WaiMaiBatchOperateStockReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.ElemeWaiMaiStockTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.SalePlanResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.WaiMaiStockTO;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchCancelGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchSetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchSetWMStockResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsStockInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.SetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffReq;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffResp;
import com.sankuai.sjst.rms.ls.goods.pojo.WmStockSyncResult;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;

import java.util.List;
import java.util.Set;

import org.apache.thrift.TException;

/**
 * 商品沽清计划服务
 *
 */
public interface IGoodsSalePlanService {

    /**
     * 商品设置沽清计划
     *
     * @param goodsSalePlans 售卖计划
     * @param organizationId 门店id
     * @param force          是否强覆盖
     * @return 保存结果
     */
    BatchSetGoodsSalePlanResult batchSaveGoodsSalePlans(List<GoodsSalePlanTO> goodsSalePlans, Integer organizationId, boolean force);

    /**
     * 获取商品售卖计划明细。
     *
     * @param itemId         商品id
     * @return 挂卖计划详情。
     */
    GoodsSalePlanTO getGoodsSalePlanDetails(Long itemId);

    /**
     * 获取所有商品售卖计划明细。
     *
     * @param organizationId 门店id
     * @return 所有商品售卖计划列表。
     */
    List<GoodsSalePlanTO> getAllGoodsSalePlanDetails(Integer organizationId);

    /**
     * 取消商品的售卖计划,多个。
     *
     * @param itemIds        商品id
     * @param organizationId 门店id
     */
    BatchCancelGoodsSalePlanResult batchCancelGoodsPlan(Set<Long> itemIds, Integer organizationId);

    /**
     * 取消商品售卖计划，单个
     *
     * @param organizationId 门店id
     * @param itemId         商品id
     * @param type           售卖计划类型
     * @param userId         操作用户id
     */
    Boolean cancelGoodsPlan(Integer organizationId, Long itemId, Integer type, Integer userId);

    /**
     * 取消所有商品售卖
     *
     * @param organizationId 门店id
     * @param userId         操作用户id
     */
    Boolean cancelAllGoodsPlan(Integer organizationId, Integer userId);

    /**
     * 设置今日是否售卖。
     *
     * @param itemIds        商品id
     * @param organizationId 门店id
     * @param saleStatus     售卖状态
     */
    Boolean setSaleStatus(Long itemIds, Integer organizationId, Integer saleStatus, Integer userId,Integer terminal);

    /**
     * 根据itemId获取售卖计划
     */
    GoodsSalePlan getGoodsPlanByItemId(long itemIds, int type);

    /**
     * 返回计划购买数量
     *
     * @param itemIds 商品id
     */
    Double getTodayReserveCount(Long itemIds);

    /**
     * Returns GoodsSalePlan records for the store given by poiId, whereas
     * getAllGoodsSalePlanDetails returns GoodsSalePlanTO.
     */
    List<GoodsSalePlan> listAllGoodsPlan(Integer poiId);

    /**
     * Stores sale plan log entries from a cloud download, and the boolean reports whether the save
     * went through.
     */
    boolean saveSalePlanLogsFromCloud(List<DownloadSellingPlanLogListResp.SellingPlanLogDTO> planLogList);

    /**
     * 处理云端商品变更
     */
    void cloudGoodsChangeHandle() throws TException;

    /**
     * 小票售卖计划打印
     */
    Boolean salePlanPrint(Integer itemId, Integer poiId);

    /**
     * Saves plans for one store without the force flag that batchSaveGoodsSalePlans takes, and
     * returns a list of SetGoodsSalePlanResult instead of one batch result.
     */
    List<SetGoodsSalePlanResult> saveGoodsSalePlans(List<GoodsSalePlanTO> goodsSalePlans,
                                                                       Integer organizationId);

    /**
     * 下载售卖计划
     */
    Boolean downloadGoodsSalePlans();

    /**
     * 上传售卖计划
     */
    Boolean uploadGoodsSalePlans(SalePlanReq planReq);

    /**
     * Applies a SalePlanResp from the cloud to the local plans, the inbound counterpart of
     * uploadGoodsSalePlans.
     */
    boolean saveGoodsSalePlansFromCloud(SalePlanResp planResp);

    /**
     * The four sync methods differ in scope: the two retry methods take no ids, while syncWmStock
     * and syncWmStockWithOnceRetry are given the spu ids and the Integer wm type codes to sync.
     */
    boolean syncWmStockRetryAsynchronous();

    void syncWmStockRetry(boolean needDegradeCheck);

    void syncWmStock(Set<Long> spuIds, List<Integer> wmTypes);

    void syncWmStockWithOnceRetry(Set<Long> spuIds, List<Integer> wmTypes);

    /**
     * 批量更新商品库存
     */
    Boolean batchUpdateGoodsStock(List<OrderGoodsStockInfo> orderGoodsStockInfo);

    /**
     * 查询外卖库存同步结果
     */
    WmStockSyncResult queryWmStockSyncResult();

    /**
     * Applies one batch stock request and returns the outcome as a BatchSetWMStockResult.
     */
    BatchSetWMStockResult batchOperateWaiMaiStock(WaiMaiBatchOperateStockReq waiMaiBatchOperateStockReq);

    /**
     * Query and set methods come in pairs, one pair per channel: each query returns that channel's
     * stock list, and each set writes a single entry back and reports success as a boolean.
     */
    List<WaiMaiStockTO> queryMeiTuanStock();

    boolean setMeiTuanStock(WaiMaiStockTO waiMaiStock);

    List<ElemeWaiMaiStockTO> queryElemeStock();

    boolean setElemeStock(ElemeWaiMaiStockTO elemeWaiMaiStockTO);

    /**
     * refreshGoodsSalePlans takes only checkSync; the two variants below also take the business
     * settings and the goods configuration from the caller, and all three may throw TException.
     */
    void refreshGoodsSalePlans(boolean checkSync) throws TException;

    void refreshGoodsSalePlansStatusAndRemainQuantity(boolean checkSync, CommonBusinessSettingTO commonBusinessSettingTO,
                                                      PosAllGoodsV1TO posAllGoodsV1TO) throws TException;

    /**
     * Takes item ids and sku ids as two separate sets and reports the outcome as a Boolean.
     */
    Boolean syncComboSellingOff(Set<Long> itemIds, Set<Long> skuIds);

    void refreshGoodsSalePlansTimeInterval(boolean checkSync, CommonBusinessSettingTO commonBusinessSettingTO,
                                                      PosAllGoodsV1TO posAllGoodsV1TO) throws TException;

    /**
     * 获取同步沽清设置
     */
    SyncSellingOffResp getSyncSellingOff(SyncSellingOffReq req);

    /**
     * 设置同步沽清设置
     */
    Boolean setSyncSellingOff(SyncSellingOffReq req);
}
