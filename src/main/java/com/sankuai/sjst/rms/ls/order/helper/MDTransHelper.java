/*
 * Converts item-center and cloud payloads for mandatory dishes into local objects. The settings
 * path maps each MDSettingTO and its sku list into CalculatedSetting and CalculatedSkuSetting
 * objects in input order. The goods path walks every spu's skus and keeps only those whose id is a
 * key of mdSkuMap. For each kept sku it builds one temporary, serving, mandatory OrderGoods, with
 * copies and category from the map entry and name, unit, price and cook attributes from the spu
 * and sku. Each stage returns an immutable empty list when its input is null or empty, so callers
 * must not append to the results.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.collect.Lists;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSettingTO;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSkuTO;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.pojo.MDSku;
import com.sankuai.sjst.rms.ls.order.service.md.CalculatedSetting;
import com.sankuai.sjst.rms.ls.order.service.md.CalculatedSkuSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 应打项下载相关转换
 *
 */
public class MDTransHelper {

    /**
     * Blocks instantiation; every member is static.
     */
    private MDTransHelper() {
    }

    /**
     * Maps settings one-to-one in input order. When CollectionUtils.isEmpty(settings) holds, an immutable empty list
     * is returned, so callers must not add to the result.
     */
    public static List<CalculatedSetting> toCalculatedSettings(List<MDSettingTO> settings) {
        if (CollectionUtils.isEmpty(settings)) {
            return Collections.emptyList();
        }
        List<CalculatedSetting> res = Lists.newArrayList();
        for (MDSettingTO setting : settings) {
            res.add(toCalculatedSetting(setting));
        }
        return res;
    }

    /**
     * Copies channel, type and the canModifyCopies flag field for field; a null element in the
     * settings list throws NullPointerException here.
     */
    private static CalculatedSetting toCalculatedSetting(MDSettingTO settingTo) {
        CalculatedSetting calculatedSetting = new CalculatedSetting();
        calculatedSetting.setChannel(settingTo.getChannel());
        calculatedSetting.setType(settingTo.getType());
        calculatedSetting.setCanModifyCopies(settingTo.isCanModifyCopies());
        // SKU lists go through the same emptiness guard, so a setting without skus gets an unmodifiable
        // empty list.
        calculatedSetting.setSkuSettings(toCalculatedSkuSettings(settingTo.getSkues()));
        return calculatedSetting;
    }

    private static List<CalculatedSkuSetting> toCalculatedSkuSettings(List<MDSkuTO> mdSkuTOS) {
        if (CollectionUtils.isEmpty(mdSkuTOS)) {
            return Collections.emptyList();
        }
        List<CalculatedSkuSetting> res = Lists.newArrayList();
        for (MDSkuTO mdSkuTO : mdSkuTOS) {
            res.add(toCalculatedSkuSetting(mdSkuTO));
        }
        return res;
    }


    /**
     * The TO's id becomes the sku id; only id and category are carried over.
     */
    private static CalculatedSkuSetting toCalculatedSkuSetting(MDSkuTO mdSkuTO) {
        CalculatedSkuSetting calculatedSkuSetting = new CalculatedSkuSetting();
        calculatedSkuSetting.setSkuId(mdSkuTO.getId());
        calculatedSkuSetting.setCategoryId(mdSkuTO.getCategoryId());
        return calculatedSkuSetting;
    }

    /**
     * Flattens the goods of every spu into one list, spu by spu in input order; a spu whose skus
     * are all absent from mdSkuMap contributes nothing.
     */
    public static List<OrderGoods> toOrderGoodses(List<PosGoodsSpuV1TO> spuList, Map<Long, MDSku> mdSkuMap) {
        if (CollectionUtils.isEmpty(spuList)) {
            return Collections.emptyList();
        }
        List<OrderGoods> res = Lists.newArrayList();
        for (PosGoodsSpuV1TO spu : spuList) {
            res.addAll(toOrderGoods(spu, mdSkuMap));
        }
        return res;
    }

    private static List<OrderGoods> toOrderGoods(PosGoodsSpuV1TO spu, Map<Long, MDSku> mdSkuMap) {
        List<PosGoodsSkuV1TO> skuList = spu.getGoodsSkuList();
        if (CollectionUtils.isEmpty(skuList)) {
            return Collections.emptyList();
        }
        List<OrderGoods> res = Lists.newArrayList();
        // One timestamp is taken per spu, so all goods built from the same spu share a created
        // time.
        long createTime = DateUtils.getTime();
        for (PosGoodsSkuV1TO posGoodsSku : skuList) {
            // Inclusion depends on the key, not the value: a sku whose id maps to null is still
            // converted, just without copies or category being set.
            if (!mdSkuMap.containsKey(posGoodsSku.getId())) {
                continue;
            }
            // A fresh random UUID per sku serves as both no and parentNo, so the two are equal on
            // every goods built here.
            String parentNo = UUIDUtil.randomUUID();
            OrderGoods orderGoods = new OrderGoods();
            MDSku mdSku = mdSkuMap.get(posGoodsSku.getId());
            if (mdSku != null) {
                // Null copies become 0 and a null category becomes 0L; count and spuCount both
                // take the copies value.
                orderGoods.setSpuCount(mdSku.getCopies() == null ? 0 : mdSku.getCopies());
                orderGoods.setCateId(mdSku.getCategoryId() == null ? 0L : mdSku.getCategoryId());
                orderGoods.setCount(mdSku.getCopies() == null ? 0 : mdSku.getCopies());
            }
            // Goods are built as normal, non-combo, non-weighed items with weight 0, group 0 and
            // empty comment and reason.
            orderGoods.setType(GoodsTypeEnum.NORMAL.getType());
            orderGoods.setSkuId(posGoodsSku.getId());
            orderGoods.setName(spu.getName());
            orderGoods.setNo(parentNo);
            orderGoods.setSpuId(spu.getId());
            orderGoods.setSpuName(spu.getName());
            orderGoods.setIsCombo(false);
            orderGoods.setGroupId(0);
            orderGoods.setStatus(GoodsStatusEnum.TEMP.getType());
            orderGoods.setIsWeight(false);
            orderGoods.setIsServing(true);
            orderGoods.setUnit(spu.getUnitName());
            orderGoods.setUnitId(spu.getUnitId());
            orderGoods.setWeight(0.0D);
            orderGoods.setPrice(posGoodsSku.getPrice());
            orderGoods.setActualPrice(posGoodsSku.getPrice());
            // Total is actual price times count; for example a sku price of 1500 with copies 2
            // gives 3000, which is also stored as the original total below.
            orderGoods.setTotalPrice(orderGoods.getActualPrice() * orderGoods.getCount());
            orderGoods.setComment("");
            // Cook attributes come from the spu, so every sku of one spu gets an equal attribute
            // list, built anew for each sku.
            orderGoods.setAttrs(genGoodsAttr(spu));
            orderGoods.setReason("");
            orderGoods.setIsTemp(false);
            orderGoods.setParentNo(parentNo);
            orderGoods.setPerformanceStatus(GoodsPerformanceStatusEnum.UNKNOWN.getType());
            orderGoods.setCreatedTime(createTime);
            orderGoods.setSource(OrderSourceEnum.POS.getSource());
            orderGoods.setMandatoryDish(true);
            orderGoods.setMemberPrice(posGoodsSku.getMemberPrice());
            orderGoods.setOriginalTotalPrice(orderGoods.getTotalPrice());
            res.add(orderGoods);
        }
        return res;
    }

    /**
     * Each group adds at most one COOK attribute, built from its first method with defaultMethod
     * == 1. Example: group A with defaults 0,1,1 and group B with all 0 give one attribute, from
     * A's second method. Groups with an empty method list add nothing.
     */
    private static List<OrderGoodsAttr> genGoodsAttr(PosGoodsSpuV1TO spu) {
        List<PosMethodGroupV1TO> groupTos = spu.getGoodsMethodGroupList();
        // With no method groups on the spu there are no attributes, and the immutable empty list
        // is returned.
        if (CollectionUtils.isEmpty(groupTos)) {
            return Collections.emptyList();
        }
        List<OrderGoodsAttr> orderGoodsAttrs = new ArrayList<>();
        for (PosMethodGroupV1TO posMethodGroupV1TO : groupTos) {
            if (CollectionUtils.isEmpty(posMethodGroupV1TO.getGoodsMethodList())) {
                continue;
            }
            for (PosMethodV1TO method : posMethodGroupV1TO.getGoodsMethodList()) {
                if (method.getDefaultMethod() != 1) {
                    continue;
                }
                OrderGoodsAttr orderGoodsAttr = new OrderGoodsAttr();
                orderGoodsAttr.setType(GoodsAttrTypeEnum.COOK.getType());
                orderGoodsAttr.setName(posMethodGroupV1TO.getName());
                OrderGoodsAttrValue orderGoodsAttrValue = new OrderGoodsAttrValue();
                orderGoodsAttrValue.setId(method.getId());
                orderGoodsAttrValue.setValue(method.getName());
                // Price change type and amount are copied unchanged from the chosen method.
                orderGoodsAttrValue.setChangeType(method.getChangePriceType());
                orderGoodsAttrValue.setPrice(method.getChangePrice());
                orderGoodsAttr.setValues(Lists.newArrayList(orderGoodsAttrValue));
                orderGoodsAttrs.add(orderGoodsAttr);
                // Leaving the inner loop here stops later default methods of the same group from
                // adding a second attribute.
                break;
            }

        }
        return orderGoodsAttrs;
    }
}
