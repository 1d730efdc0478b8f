/*
 * Finds the order lines whose goods are missing from the current goods configuration. The
 * configuration is loaded once. Combo lines are looked up by spu id and all other lines by sku id.
 * Every line whose id the goods service does not return is collected, in input order. A null or
 * empty list returns an empty list without loading anything.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.ls.goods.content.OrderGoodsTypeEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TException;

/**
 * 商品存在校验：按当前商品配置找出订单里已不存在的商品（单品按 sku id，套餐按套餐 id），返回这些商品
 */
@Singleton
public class GoodsCheckServiceImpl implements IGoodsCheckService {

    @Inject
    IGoodsService goodsService;

    @Inject
    public GoodsCheckServiceImpl() {
    }

    @Override
    public List<OrderGoodsInfo> goodsExistCheck(List<OrderGoodsInfo> orderGoodsInfoList) throws TException {
        List<OrderGoodsInfo> missing = new ArrayList<>();
        if (orderGoodsInfoList == null || orderGoodsInfoList.isEmpty()) {
            return missing;
        }
        // One snapshot serves both lookups, so both are judged against the same configuration.
        PosAllGoodsV1TO all = goodsService.getGoodsConfig();
        Set<Long> skuIds = new HashSet<>();
        Set<Long> comboIds = new HashSet<>();
        for (OrderGoodsInfo info : orderGoodsInfoList) {
            if (info.getType() == OrderGoodsTypeEnum.COMBO_GOODS) {
                comboIds.add(info.getSpuId());
            } else {
                skuIds.add(info.getSkuId());
            }
        }
        // Only the map keys matter: an id counts as existing if the lookup returns any entry for
        // it.
        Set<Long> foundSkus = goodsService.listGoodsMapContainWeightBySkuIds(skuIds, all).keySet();
        Set<Long> foundCombos = comboIds.isEmpty() ? Collections.<Long>emptySet()
                : goodsService.getGoodsNameMapByComboIds(comboIds, all).keySet();
        // Only top-level lines are checked and combo sub-lines are not looked at. A missing line
        // that appears twice is returned twice.
        for (OrderGoodsInfo info : orderGoodsInfoList) {
            boolean exists = info.getType() == OrderGoodsTypeEnum.COMBO_GOODS
                    ? foundCombos.contains(info.getSpuId()) : foundSkus.contains(info.getSkuId());
            if (!exists) {
                missing.add(info);
            }
        }
        return missing;
    }
}
