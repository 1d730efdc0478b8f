/*
 * Builds one OrderGoods business object from one OrderItemVO by copying fields one at a time.
 * Along the way it turns integer flags into booleans and converts the nested attribute and staff
 * lists into their business types. GoodsConverter and GoodsOnAccountConverter both get it through
 * OrderConverter.getAdapter and call from on every item, so any field added here reaches both. The
 * reverse direction always throws.
 */
package com.sankuai.ng.business.order.common.data.to.converter.account.goods;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.account.OrderGoodsAttr;
import com.sankuai.ng.business.order.common.data.to.account.OrderItemVO;
import com.sankuai.ng.business.order.common.data.to.account.OrderStaffVO;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 订单项基础信息 转换器
 *
 */
public class GoodsConverterAdapter extends BaseConverter<OrderItemVO, OrderGoods> {

    /**
     * Each call creates a fresh OrderGoods; no state is kept between calls, so one adapter
     * instance can serve every item.
     */
    @Override
    protected OrderGoods fromInternal(@NotNull OrderItemVO orderItem) {
        OrderGoods orderGoods = new OrderGoods();

        // 订单项基础字段转换
        orderGoods.setParentNo(orderItem.getParentItemNo());
        orderGoods.setReason(orderItem.getReason());
        orderGoods.setIsCombo(orderItem.isIsCombo());
        // The target type comes from the item's parentType, while the item's own type is used
        // further down only for the weighing checks.
        orderGoods.setType(orderItem.getParentType());
        orderGoods.setAttrActualPrice(orderItem.getAttrActualPrice());
        orderGoods.setPrice(orderItem.getPrice());
        orderGoods.setCreatedTime(orderItem.getCreatedTime());
        orderGoods.setApportionPrice(orderItem.getApportionPrice());

        // OrderGoodsAttr-规格属性列表
        orderGoods.setAttrs(convertGoodsAttr(orderItem.getNewAttrs()));

        // Serving, temp and commission flags are integers in the value objects; only the value 1
        // maps to true, so 0, 2 or any other value becomes false.
        orderGoods.setIsServing(orderItem.getServing() == 1);
        orderGoods.setStatus(orderItem.getStatus());

        orderGoods.setCateId(orderItem.getCateId());
        orderGoods.setSpuName(orderItem.getSpuName());
        orderGoods.setActualPrice(orderItem.getActualPrice());
        orderGoods.setTotalPrice(orderItem.getTotalPrice());
        orderGoods.setOriginalTotalPrice(orderItem.getOriginalTotalPrice());
        orderGoods.setCreator(orderItem.getCreator());
        orderGoods.setSpuId(orderItem.getSpuId());
        orderGoods.setGroupId(orderItem.getGroupId());
        orderGoods.setModifier(orderItem.getModifier());
        orderGoods.setSpecs(orderItem.getSpecs());
        orderGoods.setModifyTime(orderItem.getModifyTime());
        orderGoods.setSkuId(orderItem.getSkuId());
        orderGoods.setBatchNo(orderItem.getBatchNo());

        // 构建数量属性, 类型2(称重)的数量记为1
        if (orderItem.getType() == 2) {
            // Weighed items (type 2) always get a count of 1, and their amount is carried in
            // weight instead; every other item narrows getCount() to int with a plain cast.
            orderGoods.setCount(1);
        } else {
            orderGoods.setCount((int) orderItem.getCount());
        }

        orderGoods.setWeight(orderItem.getWeight());
        orderGoods.setUnit(orderItem.getUnit());
        orderGoods.setAttrPrice(orderItem.getAttrPrice());
        orderGoods.setIsTemp(orderItem.getTemp() == 1);
        orderGoods.setName(orderItem.getName());
        // isWeight uses the same type == 2 test as the count branch above, so a weighed item
        // always has both count 1 and isWeight true.
        orderGoods.setIsWeight(orderItem.getType() == 2);
        orderGoods.setNo(orderItem.getItemNo());
        orderGoods.setPerformanceStatus(orderItem.getPerformanceStatus());
        orderGoods.setComment(orderItem.getComment());
        orderGoods.setIsComboContainSidePrice(orderItem.isIsComboContainSidePrice());
        orderGoods.setIsComboContainMethodPrice(orderItem.isIsComboContainMethodPrice());
        orderGoods.setUnionGroup(orderItem.getUnionGroup());
        // The item's subLocalId becomes the subOrderId of the goods.
        orderGoods.setSubOrderId(orderItem.getSubLocalId());
        orderGoods.setMemberPrice(orderItem.getMemberPrice());
        orderGoods.setPack(orderItem.getPack());
        orderGoods.setComboAddPrice(orderItem.getComboAddPrice());

        orderGoods.setCommissionStaffs(convertOrderStaff(orderItem.getStaffs()));

        return orderGoods;
    }

    /**
     * Maps each attribute and each of its values to the business types, copying fields unchanged;
     * the value object and the business class share the simple name OrderGoodsAttr, so the target
     * type is written fully qualified.
     */
    private List<com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr> convertGoodsAttr(List<OrderGoodsAttr> goodsAttr) {
        return Stream.of(goodsAttr).map(attr -> {
            com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr temp = new com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr();
            temp.setType(attr.getType());
            temp.setName(attr.getName());
            // The values are converted by a nested stream, so both the attribute order and the
            // order of values within each attribute are kept.
            temp.setValues(Stream.of(attr.getValues()).map(value -> {
                OrderGoodsAttrValue attrValue = new OrderGoodsAttrValue();
                attrValue.setValue(value.getValue());
                attrValue.setPrice(value.getPrice());
                attrValue.setActual(value.getActual());
                attrValue.setChangeType(value.getChangeType());
                attrValue.setTotalPrice(value.getTotalPrice());
                attrValue.setId(value.getId());
                return attrValue;
            }).toList());

            return temp;
        }).toList();
    }

    /**
     * Copies each commission staff entry and keeps the list order; commission == 1 becomes
     * isCommission true, and anything else becomes false.
     */
    private List<OrderStaff> convertOrderStaff(List<OrderStaffVO> list) {
        return Stream.of(list).map(staff -> {
            OrderStaff temp = new OrderStaff();
            temp.setStaffId(staff.getStaffId());
            temp.setPositionId(staff.getPositionId());
            temp.setIsCommission(staff.getCommission() == 1);
            temp.setCreator(staff.getCreator());
            temp.setCreatedTime(staff.getCreatedTime());
            temp.setModifier(staff.getModifier());
            temp.setModifyTime(staff.getModifyTime());
            return temp;
        }).toList();
    }

    /**
     * Always throws; only the conversion from value object to business object exists.
     */
    @Override
    protected OrderItemVO toInternal(@NotNull OrderGoods orderGoods) {
        throw new UnsupportedOperationException("暂不支持转换");
    }
}
