/*
 * Contract for one takeaway channel's stock: loading and caching per-dish summaries, single and
 * batch stock writes, sell-out sync, change notification, and checks for channel binding, channel
 * goods and platform control. Each implementation serves a single channel, identified by
 * getServiceBusinessType, whose type code the control-status queries use; the summaries returned
 * here are raw and are meant to be combined with control status and the current business-day stock
 * before display.
 */
package com.sankuai.ng.business.stock.model.repository.waimai.base;

import com.sankuai.ng.business.stock.model.bean.to.WaimaiSettingResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockTO;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.bean.vo.WaimaiStockSummaryVO;
import com.sankuai.ng.business.stock.model.repository.base.StockRepository;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.waimai.sdk.constant.WmServiceBusinessEnum;
import com.sankuai.sjst.rms.ls.common.cloud.request.stock.WaiMaiBatchOperateStockReq;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffReq;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 外卖库存：对于当前登录帐号绑定的外卖渠道，提供外卖售罄/重开能力
 */
public interface WaimaiStockRepository extends StockRepository {

    /**
     * 查询外卖库存对象
     * 若Repository缓存中未保存库存，尝试从商品库存中获取转化
     *
     * @param isCombo       是否为套餐
     * @param dishId        菜品/套餐 ID
     * @param dishStockVo   商品的外卖库存
     * @return 外卖库存对象，非最终外卖库存状态，以 门店是否控制 & 当前营业日库存 再次处理 得到
     */
    WaimaiStockSummaryVO findSummary(boolean isCombo, long dishId, StockVO dishStockVo);

    /**
     * 更新平台库存
     *
     * @param newStock 新的库存请求参数
     * @return 是否成功
     */
    Observable<WaimaiSettingResp> updateSetting(WaimaiStockTO newStock);

    /**
     * 批量设置外卖库存
     *
     * @param req 请求参数
     * @return 第一个字段是操作是否成功, 第二个字段是错误菜品列表
     */
    Observable<Pair<Boolean, List<StockErrorItemVO>>> batchOperateStock(WaiMaiBatchOperateStockReq req);

    /**
     * 同步外卖售罄
     *
     * @param req 请求参数
     * @return 同步结果
     */
    Observable<Boolean> syncSellingOff(SyncSellingOffReq req);

    /**
     * 获取外卖库存对象
     *
     * @param isCombo  是否为套餐
     * @param dishId 菜品 ID
     * @return 结果
     */
    WaimaiStockSummaryVO getSummary(final boolean isCombo, final long dishId);

    /**
     * 获取门店外卖库存列表
     *
     * @return 外卖库存列表
     */
    Observable<List<WaimaiStockSummaryVO>> loadStockSummaries();

    /**
     * notify waimai stock change
     */
    void notifyStockChanged();

    /**
     * 判断是否有外卖菜品（根据商品售罄配置类型【是否按基础分类、展示分类售罄】判断）
     *
     * @return 判断结果
     */
    boolean hasWaimaiDishes();

    /**
     * 获取控制状态
     * @return Single
     */
    Single<Boolean> observeControlStatus();

    /**
     * 判断控制状态
     * @return true:控制中
     */
    boolean isControlled();

    /**
     * 获取服务业务类型
     * @return WmServiceBusinessEnum
     */
    @NonNull
    WmServiceBusinessEnum getServiceBusinessType();

    /**
     * Maps a goods spec ID to the ID of the dish or combo that owns it, returning null when no
     * owner is found.
     */
    Long findSourceId(long goodsId);
}
