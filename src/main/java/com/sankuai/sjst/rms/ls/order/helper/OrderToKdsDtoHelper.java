/*
 * Converts local order records into the DTOs sent to the kitchen display side. baseToDto builds
 * the order header, the batch overload of fillOrderDTO adds the batch number and time, and the
 * goods overload builds the item tree. In that tree each group's first goods becomes a top-level
 * item, normal goods later in the group become sub items, and feeding or box goods become extras.
 * Item extras come from two steps that must run in order: goodsDo2ItemDTO sets the extras list
 * from the attrs JSON, then itemFillExtraDTO appends to it.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.kds.facade.order.dto.ItemExtraDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderItemDTO;
import com.sankuai.sjst.rms.kds.facade.order.enums.DeliverTypeCode;
import com.sankuai.sjst.rms.kds.facade.order.enums.ExtraTypeCode;
import com.sankuai.sjst.rms.kds.facade.order.enums.SkuTypeCode;
import com.sankuai.sjst.rms.kds.facade.order.enums.SourceTypeCode;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class OrderToKdsDtoHelper {

    /**
     * Returns null for a null base record. Otherwise the trade number comes from the base record
     * while orderNo is the separate value passed in, and the type and source codes are translated
     * by the private mappers below.
     */
    public static OrderDTO baseToDto(OrderBaseDO obdo, String orderNo) {
        OrderDTO dto = new OrderDTO();
        if (obdo == null) {
            dto = null;
        } else {
            dto.setShopId(String.valueOf(obdo.getPoiId()));
            dto.setTradeNo(obdo.getOrderNo());
            dto.setDeliverType(getKdsDeliverType(obdo.getType()));
            dto.setSourceType(getDksSourceType(obdo.getSource()));
            dto.setPickupNo(obdo.getPickupNo());
            dto.setRemark(obdo.getComment());
            dto.setShopId(String.valueOf(obdo.getPoiId()));
            dto.setOrderNo(orderNo);
        }
        return dto;
    }

    /**
     * Expects a non-null dto and batch. It adds only the batch number as sub-trade number and the
     * batch creation time as order time, and leaves every other dto field as it is.
     */
    public static void fillOrderDTO(OrderDTO dto, OrderBatchDO obdo) {
        dto.setSubTradeNo(obdo.getBatchNo());
        dto.setOrderTime(obdo.getCreatedTime());
    }

    /**
     * Replaces the dto's item list with one top-level item per group key, in the key iteration
     * order of the map from OrderGoodsHelper.convertToMap. A group of one goods gets no sub item
     * list. A larger group always gets a list, which is empty when none of its later goods are
     * normal.
     */
    public static void fillOrderDTO(OrderDTO dto, List<OrderGoodsDO> goods) {
        List<OrderItemDTO> itemDtos = new ArrayList<>();
        Map<String, List<OrderGoodsDO>> goodsMap = OrderGoodsHelper.convertToMap(goods);
        Map<String, List<OrderGoodsDO>> childMap = OrderGoodsHelper.convertNormalChildMap(goods);
        for (String key : goodsMap.keySet()) {
            List<OrderGoodsDO> goodsGroup = goodsMap.get(key);
            // the first goods of a group is the main item, the rest belong to it
            OrderItemDTO mainItem = goodsDo2ItemDTO(goodsGroup.get(0));
            itemDtos.add(mainItem);
            if (goodsGroup.size() != 1) {
                List<OrderItemDTO> subItems = new ArrayList<>();
                for (int i = 1; i < goodsGroup.size(); i++) {
                    OrderGoodsDO ogdo = goodsGroup.get(i);
                    // Normal goods become sub items. Their own children are looked up by goods
                    // number in the child map, and entries from the second one onward are passed
                    // to itemFillExtraDTO, which keeps only feeding and box goods.
                    if (ObjectsUtil.safeEquals(GoodsTypeEnum.NORMAL.getType(), ogdo.getType())) {
                        OrderItemDTO subItem = goodsDo2ItemDTO(ogdo);
                        List<OrderGoodsDO> childGoods = childMap.get(ogdo.getNo());
                        if (CollectionUtils.isNotEmpty(childGoods)) {
                            for (int j = 1; j < childGoods.size(); j++) {
                                itemFillExtraDTO(subItem, childGoods.get(j));
                            }
                        }
                        subItems.add(subItem);
                    } else {
                        // Non-normal goods are attached as extras only when their parent is the
                        // group's first goods; goods whose parent is another goods add nothing
                        // here.
                        if (ogdo.getParentNo().equals(goodsGroup.get(0).getNo())) {
                            itemFillExtraDTO(mainItem, ogdo);
                        }
                    }
                }
                mainItem.setSubOrderItemDTOS(subItems);
            }
        }
        dto.setOrderItemDTOS(itemDtos);
    }

    /**
     * Maps one goods record to an item. A weighed goods gets the weight type and its weight as
     * text; any other goods gets the normal type and no weight. getIsWeight is unboxed, so it must
     * not be null.
     */
    public static OrderItemDTO goodsDo2ItemDTO(OrderGoodsDO ogdo) {
        OrderItemDTO dto = new OrderItemDTO();
        dto.setSkuId(String.valueOf(ogdo.getSkuId()));
        dto.setSkuName(ogdo.getName());
        dto.setSpec(ogdo.getSpecs());
        dto.setCount(ogdo.getCount());
        dto.setCombo(ogdo.getIsCombo());
        dto.setRemark(ogdo.getComment());
        if (ogdo.getIsWeight()) {
            dto.setSkuType(SkuTypeCode.WEIGHT);
            dto.setWeight(String.valueOf(ogdo.getWeight()));
        } else {
            dto.setSkuType(SkuTypeCode.NORMAL);
        }
        dto.setUom(ogdo.getUnit());
        // A blank attrs string leaves the extras list unset. Otherwise the JSON array is parsed
        // and only attributes of the normal attribute type become practice extras. The list set
        // here replaces any existing one, so this must run before itemFillExtraDTO adds to it.
        if (StringUtils.isNotBlank(ogdo.getAttrs())) {
            List<OrderGoodsAttr> attrList =  GsonUtil.getGson().fromJson(ogdo.getAttrs(), new TypeToken<List<OrderGoodsAttr>>() {}.getType());
            List<ItemExtraDTO> extras = new ArrayList<>();
            for (OrderGoodsAttr attr : attrList) {
                if (attr.getType() == GoodsAttrTypeEnum.NORMAL.getType()) {
                    extras.add(goodsAttr2ExtraDTO(attr));
                }
            }
            dto.setExtraDTOS(extras);
        }
        return dto;
    }

    /**
     * Does nothing unless the goods is feeding or box. Feeding becomes a charge extra and box an
     * other extra, each carrying name, count and SKU id. The extra is appended to the item's
     * extras list, which is created first when still null.
     */
    public static void itemFillExtraDTO(OrderItemDTO dto, OrderGoodsDO ogdo) {
        if (ObjectsUtil.safeEquals(GoodsTypeEnum.FEEDING.getType(), ogdo.getType()) || ObjectsUtil.safeEquals(GoodsTypeEnum.BOX.getType(), ogdo.getType())) {
            ItemExtraDTO extra = new ItemExtraDTO();
            if (ObjectsUtil.safeEquals(GoodsTypeEnum.FEEDING.getType(), ogdo.getType())) {
                extra.setType(ExtraTypeCode.CHARGE);
            } else {
                extra.setType(ExtraTypeCode.OTHER);
            }
            extra.setName(ogdo.getName());
            extra.setCount(ogdo.getCount());
            extra.setSkuId(String.valueOf(ogdo.getSkuId()));
            if (dto.getExtraDTOS() == null) {
                dto.setExtraDTOS(new ArrayList<>());
            }
            dto.getExtraDTOS().add(extra);
        }
    }

    /**
     * Builds a practice extra whose name is the list text of the attribute's values, e.g. values
     * Spicy and Less salt give "[Spicy, Less salt]". With no values the name stays unset.
     */
    public static ItemExtraDTO goodsAttr2ExtraDTO(OrderGoodsAttr attr) {
        ItemExtraDTO dto = new ItemExtraDTO();
        dto.setType(ExtraTypeCode.PRACTICE);
        if (CollectionUtils.isNotEmpty(attr.getValues())) {
            dto.setName(Lists.transform(attr.getValues(), new Function<OrderGoodsAttrValue, String>() {

                @Override
                public String apply(OrderGoodsAttrValue value) {
                    return value.getValue();
                }

            }).toString());
        }
        return dto;
    }

    /**
     * Translates the local order type into the deliver code of the display DTO. An unknown or null
     * type gives OTHER, and PART_TAKE_OUT maps to the literal value 5 rather than a
     * DeliverTypeCode constant.
     */
    private static Integer getKdsDeliverType(Integer type) {
        OrderTypeEnum byType = OrderTypeEnum.getByType(type);
        Integer deliverType;
        if (byType == null) {
            deliverType = DeliverTypeCode.OTHER;
        } else {
            switch (byType) {
                case DINE_IN:
                    deliverType = DeliverTypeCode.FOR_HERE;
                    break;
                case TAKE_OUT:
                    deliverType = DeliverTypeCode.TO_GO;
                    break;
                case WM:
                    deliverType = DeliverTypeCode.DELIVERY;
                    break;
                case PART_TAKE_OUT:
                    deliverType = 5;
                    break;
                default:
                    deliverType = DeliverTypeCode.OTHER;
                    break;
            }
        }
        return deliverType;
    }

    /**
     * Translates the local order source into a source code. POS, WAITER and ORDER_PDA all collapse
     * to POS, DC maps to MOBILE, each of the two WM sources maps to its own code, and anything
     * unknown or null gives OTHER.
     */
    private static Integer getDksSourceType(Integer source) {
        OrderSourceEnum bySource = OrderSourceEnum.getBySource(source);
        Integer sourceType;
        if (bySource == null) {
            sourceType = SourceTypeCode.OTHER;
        } else {
            switch (bySource) {
                case POS:
                case WAITER:
                case ORDER_PDA:
                    sourceType = SourceTypeCode.POS;
                    break;
                case DC:
                    sourceType = SourceTypeCode.MOBILE;
                    break;
                case MT_WM:
                    sourceType = SourceTypeCode.MEITAUN;
                    break;
                case ELE_WM:
                    sourceType = SourceTypeCode.ELEME;
                    break;
                default:
                    sourceType = SourceTypeCode.OTHER;
                    break;
            }
        }
        return sourceType;
    }

}
