package com.sankuai.ng.business.stock.model.repository.shop;

import com.sankuai.ng.business.stock.model.bean.vo.ShopStockSummaryVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockShopEditFailedVO;
import com.sankuai.ng.business.stock.model.repository.base.StockRepository;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.to.BatchCancelSalePlanReq;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsStockInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffResp;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanBatchSet;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import io.reactivex.Observable;

import java.util.List;

/**
 * 门店库存Repository
 * 提供门店商品的销售计划、售罄相关接口
 */
public interface ShopStockRepository extends StockRepository {

    /**
     * 获取商品售卖计划
     *
     * @param goodsId 商品id
     * @return 售卖计划
     */
    Observable<GoodsSalePlanTO> getSalePlan(long goodsId);

    /**
     * 设置售卖计划
     *
     * @param goodsSalePlan 售卖请求
     * @return 操作结果
     */
    Observable<Pair<Boolean, StockShopEditFailedVO>> setSalePlan(GoodsSalePlanTO goodsSalePlan);

    /**
     * 批量设置售卖计划
     *
     * @param batchSalePlan 批量售卖计划
     * @return 操作结果
     */
    Observable<Pair<Boolean, List<StockErrorItemVO>>> batchSetSalePlans(GoodsSalePlanBatchSet batchSalePlan);

    /**
     * 验证商品
     * 检验是否验证成功
     *
     * @param saleInfos 待检验的商品列表
     * @return 校验结果
     */
    Observable<Boolean> buildSourceTypes(List<OrderGoodsStockInfo> saleInfos);

    /**
     * 门店售罄操作
     *
     * @param goodsId    售卖商品的id
     * @param goodsType  {@link GoodsTypeEnum}
     * @param saleStatus {@link SaleStatusEnum}
     * @param source     售卖来源
     * @return 开/停售商品的结果
     */
    Observable<Boolean> updateSaleStatus(long goodsId, GoodsTypeEnum goodsType, SaleStatusEnum saleStatus, Integer source);


    /**
     * 取消售卖计划
     *
     * @param goodsId 商品id
     * @return 操作结果
     */
    Observable<Boolean> cancelSalePlan(long goodsId);

    /**
     * 批量取消售卖计划
     *
     * @param cancelReq 批量取消售卖计划请求
     * @return 操作结果
     */
    Observable<Pair<Boolean, List<StockErrorItemVO>>> batchCancelSalePlans(BatchCancelSalePlanReq cancelReq);

    /**
     * 同步售罄状态
     *
     * @param skuId  商品的id
     * @param source 售卖计划来源
     * @return 同步售罄结果
     */
    Observable<SyncSellingOffResp> syncSellingOff(Long skuId, Integer source);

    /**
     * 同步售罄状态
     *
     * @param source 来源
     * @return 是否同步成功
     */
    Observable<Boolean> syncByType(Integer source);


    /**
     * 获取售卖计划列表
     *
     * @return 售卖计划列表
     */
    Observable<List<ShopStockSummaryVO>> listSummaries();

    /**
     * 获取商品的售卖计划
     *
     * @param skuId 商品id
     * @return 售卖计划
     */
    Observable<GoodsSalePlan> getSpuName(long skuId);

    /**
     * 获取售卖计划的库存视图VO，没有数据则返回null
     *
     * @param isCombo 是否套餐
     * @param id      商品id
     * @return 库存视图VO
     */
    ShopStockSummaryVO getSummary(boolean isCombo, long id);

    /**
     * 获取库存信息
     *
     * @param goodsId 商品id
     * @return 当前商品的库存
     */
    Observable<Double> getStockQuantity(long goodsId);

    /**
     * 商品--刷新商品售卖计划信息
     */
    Observable<Boolean> refreshShopStock();

}
