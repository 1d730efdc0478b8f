/*
 * Declares the stock checks and stock movements that the goods sale plans apply to orders, all
 * driven by an OrderGoodsInfoReq. The checks come in three forms: one reports the short items, one
 * answers with a Boolean, and goodsSalePlanCheckV2 also locks stock and takes
 * CommonBusinessSettingTO and PosAllGoodsV1TO from the caller. Each reduce call has a return or
 * restore call that takes the same request type.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfoReq;
import com.sankuai.sjst.rms.ls.goods.pojo.StockCheckResult;
import com.sankuai.sjst.rms.ls.goods.pojo.StockReduceResult;

import java.util.List;

/**
 * 商品沽清校验相关
 */
public interface IGoodsSalePlanCheckService {

    /**
     * 库存校验
     *
     * @param ordered 下单的商品id及对应数量
     * @return 如果库存不足，返回库存不足的商品
     */
    List<GoodsCountCheckResult> goodsSalePlanCheck(OrderGoodsInfoReq ordered);

    /**
     * 库存检查并锁定库存
     */
    StockCheckResult goodsSalePlanCheckV2(OrderGoodsInfoReq ordered,
                                          CommonBusinessSettingTO commonBusinessSettingTO,
                                          PosAllGoodsV1TO posAllGoodsV1TO);

    /**
     * 再次扣减库存
     */
    Boolean reduceStockAgain(OrderGoodsInfoReq ordered);

    /**
     * 校验库存是否足够
     *
     * @param req 下单的商品及数量
     * @return true 库存足够或者不限量
     */
    Boolean goodsSalePlanCheck4PreOrderMade(OrderGoodsInfoReq req);

    /**
     * 商品数量减少，例如下单时，减少库存数量
     */
    Boolean goodsQuantityReduce(OrderGoodsInfoReq orderGoodsInfoReq);

    /**
     * 商品库存增加，例如退货时，增加库存数量
     */
    Boolean goodsQuantityRestore(OrderGoodsInfoReq orderGoodsInfoReq);

    /**
     * 返还库存
     */
    Boolean returnStock(OrderGoodsInfoReq orderGoodsInfoReq);

    /**
     * Variant of returnStock named for SelfRunWm orders; it takes the same OrderGoodsInfoReq and
     * reports its outcome as a Boolean, like the other return calls.
     */
    Boolean returnStock4SelfRunWm(OrderGoodsInfoReq orderGoodsInfoReq);

    /**
     * 商品数量减少，例如下单时，减少库存数量并返回减库存的商品
     */
    StockReduceResult goodsQuantityReduceV2(OrderGoodsInfoReq orderGoodsInfoReq);

    /**
     * 平台商品减少库存数量
     */
    void reduceStockPlatformWm(OrderGoodsInfoReq orderGoodsInfoReq);

    /**
     * 平台商品增加库存数量
     */
    void returnStockPlatformWm(OrderGoodsInfoReq orderGoodsInfoReq);
}
