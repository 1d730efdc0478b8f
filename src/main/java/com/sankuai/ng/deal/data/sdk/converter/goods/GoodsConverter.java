/*
 * 单个点菜行在本地服务的 OrderGoods 与应用的 Goods 之间转换（只转本行，不转子节点）：
 * 各编码字段与枚举互转（未知编码为 null，回写时不写），规格/做法属性逐项复制，extra 为 json 与 Map 互转。
 * 点菜行树（套餐内菜、加料、餐盒）的拆分与组装见 GoodsMapConverter。
 */
package com.sankuai.ng.deal.data.sdk.converter.goods;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsGroupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static-only converter. Both directions copy one row and return null for null input.
 */
public final class GoodsConverter {

    private GoodsConverter() {
    }

    public static IGoods toGoods(OrderGoods src) {
        if (src == null) {
            return null;
        }
        Goods goods = new Goods();
        goods.setUUID(src.getNo());
        // The raw parentNo is copied as is. GoodsMapConverter later repoints roots and orphans to
        // their own UUID.
        goods.setParentNo(src.getParentNo());
        goods.setType(GoodsTypeEnum.getByType(src.getType()));
        goods.setSkuId(src.getSkuId());
        goods.setName(src.getName());
        goods.setSpuId(src.getSpuId());
        goods.setSpuName(src.getSpuName());
        goods.setCombo(src.isIsCombo());
        goods.setGroupId(src.getGroupId());
        goods.setStatus(GoodsStatusEnum.getByType(src.getStatus()));
        goods.setWeight(src.isIsWeight());
        goods.setServing(src.isIsServing());
        goods.setSpecs(src.getSpecs());
        goods.setUnit(src.getUnit());
        goods.setCount(src.getCount());
        goods.setWeight(src.getWeight());
        goods.setPrice(src.getPrice());
        goods.setActualPrice(src.getActualPrice());
        goods.setTotalPrice(src.getTotalPrice());
        goods.setComment(src.getComment());
        // Attributes are converted by toAttrs, which gives null for a null list.
        goods.setAttrs(toAttrs(src.getAttrs()));
        goods.setReason(src.getReason());
        goods.setTemp(src.isIsTemp());
        goods.setPerformanceStatus(GoodsPerformanceStatusEnum.getByType(src.getPerformanceStatus()));
        goods.setAttrPrice(src.getAttrPrice());
        goods.setAttrActualPrice(src.getAttrActualPrice());
        goods.setApportionPrice(src.getApportionPrice());
        goods.setBatchNo(src.getBatchNo());
        goods.setPrinterId(src.getPrinterId());
        goods.setCreator(src.getCreator());
        goods.setCreatedTime(src.getCreatedTime());
        goods.setModifier(src.getModifier());
        goods.setModifyTime(src.getModifyTime());
        goods.setGoodsGroupTypeEnum(GoodsGroupTypeEnum.getByType(src.getGroupType()));
        goods.setCateId(src.getCateId());
        goods.setComboIncludeMethodChangePrice(src.isIsComboContainMethodPrice());
        goods.setComboIncludeSideGoodsPrice(src.isIsComboContainSidePrice());
        goods.setOrderOperator(src.getOrderOperator());
        goods.setOrderOperatorType(src.getOrderOperatorType());
        // The sub-order id is copied so that GoodsMapConverter can filter goods by joined-table
        // sub-order.
        goods.setSubOrderId(src.getSubOrderId());
        goods.setIsMandatory(src.isMandatoryDish());
        // The server's union group id maps to the app's unionUuid.
        goods.setUnionUuid(src.getUnionGroup());
        goods.setMemberPrice(src.getMemberPrice());
        goods.setOriginalTotalPrice(src.getOriginalTotalPrice());
        goods.setComboAddPrice(src.getComboAddPrice());
        // A null or empty extra string is skipped, leaving goods extra at its default.
        if (!StringUtils2.isEmpty(src.getExtra())) {
            Map<String, Object> extra = JsonUtils.toMap(src.getExtra());
            // If JsonUtils.toMap yields null, the goods extra is left untouched rather than set to
            // null.
            if (extra != null) {
                goods.setGoodsExtra(extra);
            }
        }
        return goods;
    }

    public static OrderGoods toOrderGoods(IGoods src) {
        if (src == null) {
            return null;
        }
        OrderGoods target = new OrderGoods();
        target.setNo(src.getUUID());
        // 主菜（含套餐本身）的 parentNo 指向自己
        target.setParentNo(StringUtils2.isEmpty(src.getParentUUID()) ? src.getUUID() : src.getParentUUID());
        // A null type, status, performance status or group type enum leaves the matching int field
        // at OrderGoods' default instead of writing a code.
        if (src.getType() != null) {
            target.setType(src.getType().getType());
        }
        target.setSkuId(src.getSkuId());
        target.setName(src.getName());
        target.setSpuId(src.getSpuId());
        target.setSpuName(src.getSpuName());
        target.setIsCombo(src.isCombo());
        target.setSpuCount(src.getSpuCount());
        // The app-side group id is cast to int because OrderGoods stores it as int.
        target.setGroupId((int) src.getGroupId());
        if (src.getStatus() != null) {
            target.setStatus(src.getStatus().getType());
        }
        target.setIsWeight(src.isWeight());
        target.setIsServing(src.isServing());
        target.setSpecs(src.getSpecs());
        target.setUnit(src.getUnit());
        target.setCount(src.getCount());
        target.setWeight(src.getWeight());
        target.setPrice(src.getPrice());
        target.setActualPrice(src.getActualPrice());
        target.setTotalPrice(src.getTotalPrice());
        target.setComment(src.getComment());
        target.setAttrs(toOrderGoodsAttrs(src.getAttrs()));
        target.setReason(src.getReason());
        target.setIsTemp(src.isTemp());
        if (src.getPerformanceStatus() != null) {
            target.setPerformanceStatus(src.getPerformanceStatus().getType());
        }
        target.setAttrPrice(src.getAttrPrice());
        target.setAttrActualPrice(src.getAttrActualPrice());
        target.setApportionPrice(src.getApportionPrice());
        target.setBatchNo(src.getBatchNo());
        target.setPrinterId(src.getPrinterId());
        target.setCreator(src.getCreator());
        target.setCreatedTime(src.getCreatedTime());
        target.setModifier(src.getModifier());
        target.setModifyTime(src.getModifyTime());
        if (src.getGoodsGroupTypeEnum() != null) {
            target.setGroupType(src.getGoodsGroupTypeEnum().getType());
        }
        target.setCateId(src.getCateId());
        target.setIsComboContainMethodPrice(src.isComboIncludeMethodChangePrice());
        target.setIsComboContainSidePrice(src.isComboIncludeSideGoodsPrice());
        target.setOrderOperator(src.getOrderOperator());
        target.setOrderOperatorType(src.getOrderOperatorType());
        target.setSubOrderId(src.getSubOrderId());
        // The app's mandatory flag maps to the server's mandatoryDish field.
        target.setMandatoryDish(src.isMandatory());
        target.setUnionGroup(src.getUnionUuid());
        target.setMemberPrice(src.getMemberPrice());
        target.setOriginalTotalPrice(src.getOriginalTotalPrice());
        target.setComboAddPrice(src.getComboAddPrice());
        Map<String, Object> extra = src.getGoodsExtra();
        // A null or empty extra map leaves extra unset, so an empty map and no extra both
        // round-trip to no extra.
        if (!CollectionUtils2.isEmpty(extra)) {
            target.setExtra(JsonUtils.toJson(extra));
        }
        return target;
    }

    /**
     * A null list gives null. Null attributes are dropped, so the result can be shorter than the
     * input; the list is presized to the input length.
     */
    private static List<IGoodsAttr> toAttrs(List<OrderGoodsAttr> attrs) {
        if (attrs == null) {
            return null;
        }
        List<IGoodsAttr> result = new ArrayList<>(attrs.size());
        for (OrderGoodsAttr src : attrs) {
            if (src == null) {
                continue;
            }
            GoodsAttr attr = new GoodsAttr();
            // An unknown attribute type code gives a null type here.
            attr.setType(GoodsAttrTypeEnum.getByType(src.getType()));
            attr.setName(src.getName());
            List<IGoodsAttrValue> values = new ArrayList<>();
            // A null value list becomes an empty list, so a round trip turns null values into [],
            // and null values inside the list are dropped.
            if (src.getValues() != null) {
                for (OrderGoodsAttrValue value : src.getValues()) {
                    if (value == null) {
                        continue;
                    }
                    GoodsAttrValue attrValue = new GoodsAttrValue();
                    attrValue.setId(value.getId());
                    attrValue.setValue(value.getValue());
                    attrValue.setPrice(value.getPrice());
                    attrValue.setChangeType(value.getChangeType());
                    attrValue.setTotalPrice(value.getTotalPrice());
                    values.add(attrValue);
                }
            }
            attr.setValues(values);
            result.add(attr);
        }
        return result;
    }

    /**
     * Mirror of toAttrs: a null list gives null, and null attributes and values are dropped.
     */
    private static List<OrderGoodsAttr> toOrderGoodsAttrs(List<IGoodsAttr> attrs) {
        if (attrs == null) {
            return null;
        }
        List<OrderGoodsAttr> result = new ArrayList<>(attrs.size());
        for (IGoodsAttr src : attrs) {
            if (src == null) {
                continue;
            }
            OrderGoodsAttr attr = new OrderGoodsAttr();
            // A null attribute type leaves the OrderGoodsAttr type at its default.
            if (src.getType() != null) {
                attr.setType(src.getType().getType());
            }
            attr.setName(src.getName());
            List<OrderGoodsAttrValue> values = new ArrayList<>();
            if (src.getValues() != null) {
                for (IGoodsAttrValue value : src.getValues()) {
                    if (value == null) {
                        continue;
                    }
                    // OrderGoodsAttrValue setters return the object, which lets the five fields be
                    // chained into one expression.
                    values.add(new OrderGoodsAttrValue()
                            .setId(value.getId())
                            .setValue(value.getValue())
                            .setPrice(value.getPrice())
                            .setChangeType(value.getChangeType())
                            .setTotalPrice(value.getTotalPrice()));
                }
            }
            attr.setValues(values);
            result.add(attr);
        }
        return result;
    }
}
