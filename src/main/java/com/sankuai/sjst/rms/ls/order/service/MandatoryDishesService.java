/*
 * Works out which mandatory dishes apply to an order at a store. queryDishes loads the store's
 * cached mandatory-dish settings and keeps those whose channels and table areas both match the
 * request. It runs them through CalculatorContext with the guest count to get SKU results keyed by
 * SKU id. It then fetches the goods for those SKUs and turns the still-sellable ones into
 * OrderGoods. The injected fields are set after the empty constructor runs, so they cannot be used
 * inside it.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSettingTO;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService;
import com.sankuai.sjst.rms.ls.order.common.GoodsSalesStatusEnum;
import com.sankuai.sjst.rms.ls.order.helper.MDTransHelper;
import com.sankuai.sjst.rms.ls.order.pojo.MDSku;
import com.sankuai.sjst.rms.ls.order.service.md.CalculatedVariable;
import com.sankuai.sjst.rms.ls.order.service.md.CalculatorContext;
import com.sankuai.sjst.rms.ls.order.service.param.MDQueryParam;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.apache.thrift.TException;

@Singleton
@Log
@Slf4j
public class MandatoryDishesService {

    @Inject
    MDConfigCacheService mdConfigCacheService;

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    IGoodsService goodsService;

    @Inject
    public MandatoryDishesService() {
    }

    /**
     * 获取必点品列表
     */
    public List<OrderGoods> queryDishes(Integer poiId, MDQueryParam param) throws TException {
        // A null or empty settings list for the store returns an immutable empty list without
        // calling the calculator or the goods service.
        List<MDSettingTO> allSettings = mdConfigCacheService.getMDConfigsByPoiId(poiId);
        if (CollectionUtils.isEmpty(allSettings)) {
            return Collections.emptyList();
        }
        List<MDSettingTO> filterSettings = filterNotMatchedSettings(param, allSettings);
        CalculatedVariable calculatedVariable = wrapCaculatedVariable(param);
        // The calculator returns a map from SKU id to MDSku. Its keys drive the goods lookup, and
        // the full map is passed on to MDTransHelper.toOrderGoodses together with the selected
        // SPUs.
        Map<Long, MDSku> skuMap = CalculatorContext.calculate(calculatedVariable,
                MDTransHelper.toCalculatedSettings(filterSettings));
        return fillWithSpu(skuMap);
    }

    /**
     * 通过规则计算的sku结果，填充具体的spu信息
     *
     * @param skuMap 规则计算后的sku信息
     */
    private List<OrderGoods> fillWithSpu(Map<Long, MDSku> skuMap) throws TException {
        List<Long> skuIds = Lists.newArrayList();
        skuIds.addAll(skuMap.keySet());
        List<PosGoodsSpuV1TO> spusWithSku = goodsService.listGoodsBySkuIds(skuIds);
        List<PosGoodsSpuV1TO> calculatedSpus = Lists.newArrayList();
        Map<Long, PosGoodsSpuV1TO> skuNameMap = getSkuNameMap(spusWithSku);

        // An SPU is kept only if goodsService.isSpuInTimeBasedGoodsMenu accepts it and it also
        // passed needFilterSpu inside getSkuNameMap. The lookup is per SKU, so an accepted SPU
        // with SKUs 11 and 12 lands in calculatedSpus twice, once for each.
        for (PosGoodsSpuV1TO posGoodsSpuV1TO : spusWithSku) {
            if (goodsService.isSpuInTimeBasedGoodsMenu(posGoodsSpuV1TO)) {
                List<PosGoodsSkuV1TO> goodsSkuList = posGoodsSpuV1TO.getGoodsSkuList();
                if (CollectionUtils.isEmpty(goodsSkuList)) {
                    continue;
                }
                for (PosGoodsSkuV1TO posGoodsSkuV1TO : goodsSkuList) {
                    PosGoodsSpuV1TO spu = skuNameMap.get(posGoodsSkuV1TO.getId());
                    if(null != spu){
                        calculatedSpus.add(spu);
                    }
                }
            }
        }
        return MDTransHelper.toOrderGoodses(calculatedSpus, skuMap);
    }

    private Map<Long, PosGoodsSpuV1TO> getSkuNameMap(List<PosGoodsSpuV1TO> spusWithSku) throws TException {
        if (CollectionUtils.isEmpty(spusWithSku)) {
            return Collections.emptyMap();
        }
        Map<Long, PosGoodsSpuV1TO> skuNameMap = Maps.newHashMap();
        for (PosGoodsSpuV1TO spuTO : spusWithSku) {
            List<PosGoodsSkuV1TO> skuList = spuTO.getGoodsSkuList();
            if (needFilterSpu(spuTO, skuList)) {
                continue;
            }
            // Maps every SKU id of a kept SPU to that SPU; if two SPUs list the same SKU id, the
            // later one in the list wins.
            for (PosGoodsSkuV1TO sku : skuList) {
                skuNameMap.put(sku.getId(), spuTO);
            }

        }
        return skuNameMap;
    }

    /**
     * Returns true, meaning drop, when the SPU has no SKUs, its status is not ON_SALE, or its
     * effective time is later than DateUtils.getTime(). An SPU that becomes effective exactly now
     * is kept.
     */
    private boolean needFilterSpu(PosGoodsSpuV1TO spuTO, List<PosGoodsSkuV1TO> skuList) {
        return CollectionUtils.isEmpty(skuList) || GoodsSalesStatusEnum.ON_SALE.getStatus() != spuTO.getStatus() ||
                spuTO.getEffectiveTime() > DateUtils.getTime();
    }

    /**
     * 封装变量
     */
    private CalculatedVariable wrapCaculatedVariable(MDQueryParam param) {
        // Only the guest count from the request reaches the rule calculator; channel and table
        // area were already applied by filterNotMatchedSettings.
        CalculatedVariable calculatedVariable = new CalculatedVariable();
        calculatedVariable.setCustomerNum(param.getCustomerNum());
        return calculatedVariable;
    }

    /**
     * 过滤未生效的规则
     */
    private List<MDSettingTO> filterNotMatchedSettings(MDQueryParam param, List<MDSettingTO> allSettings) {
        List<MDSettingTO> filterList = Lists.newArrayList();
        for (MDSettingTO item : allSettings) {
            Integer channel = param.getChannel();
            List<Integer> allChannels = item.getChannel();
            Integer tableAreaId = param.getTableAreaId();
            // A setting is kept only when it lists at least one channel and one table area and
            // contains both of the request's values. For example, channels [1, 2] with areas [5]
            // keeps a request for channel 2 at area 5 but drops one at area 6. A setting with an
            // empty channel list never matches.
            if (!CollectionUtils.isEmpty(allChannels) && !CollectionUtils.isEmpty(item.getTableAreaIds())) {
                if (allChannels.contains(channel) && item.getTableAreaIds().contains(tableAreaId)) {
                    filterList.add(item);
                }
            }
        }
        return filterList;
    }
}
