package com.sankuai.sjst.rms.ls.order.bo;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;

import org.apache.thrift.TBase;

/**
 * Order goods record exchanged through the Thrift TBase interface. Each field is addressed by a
 * _Fields constant and carries its own set or unset state, separate from its value.
 */
@TypeDoc(
        a = "OrderGoods",
        b = "\u8ba2\u5355\u5546\u54c1, \u660e\u7ec6\u53c2\u8003\uff1ahttps://docs.example/page/131811872",
        c = TypeCategory.STRUCT
)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods,OrderGoods._Fields> {

    /**
     * A null value unsets the field rather than storing null, so isSet(field) reports false
     * afterwards. A non-null value must already have the field's exact boxed type, because there
     * is no widening or conversion. For example, setFieldValue(COUNT, 2L) throws
     * ClassCastException; pass Integer.valueOf(2) instead. A null field throws
     * NullPointerException at the switch.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    // Boolean and numeric fields follow the same pattern as the others. Null
                    // clears the field's set state instead of storing a default value.
                    setType((java.lang.Integer)value);
                }
                break;
            case SKU_ID:
                if (value == null) {
                    unsetSkuId();
                } else {
                    setSkuId((java.lang.Long)value);
                }
                break;
            case NAME:
                if (value == null) {
                    unsetName();
                } else {
                    setName((java.lang.String)value);
                }
                break;
            case NO:
                if (value == null) {
                    unsetNo();
                } else {
                    setNo((java.lang.String)value);
                }
                break;
            case SPU_ID:
                if (value == null) {
                    unsetSpuId();
                } else {
                    setSpuId((java.lang.Long)value);
                }
                break;
            case SPU_NAME:
                if (value == null) {
                    unsetSpuName();
                } else {
                    setSpuName((java.lang.String)value);
                }
                break;
            case IS_COMBO:
                if (value == null) {
                    unsetIsCombo();
                } else {
                    setIsCombo((java.lang.Boolean)value);
                }
                break;
            case SPU_COUNT:
                if (value == null) {
                    unsetSpuCount();
                } else {
                    setSpuCount((java.lang.Integer)value);
                }
                break;
            case GROUP_ID:
                if (value == null) {
                    unsetGroupId();
                } else {
                    setGroupId((java.lang.Integer)value);
                }
                break;
            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((java.lang.Integer)value);
                }
                break;
            case IS_WEIGHT:
                if (value == null) {
                    unsetIsWeight();
                } else {
                    setIsWeight((java.lang.Boolean)value);
                }
                break;
            case IS_SERVING:
                if (value == null) {
                    unsetIsServing();
                } else {
                    setIsServing((java.lang.Boolean)value);
                }
                break;
            case SPECS:
                if (value == null) {
                    unsetSpecs();
                } else {
                    setSpecs((java.lang.String)value);
                }
                break;
            case UNIT:
                if (value == null) {
                    unsetUnit();
                } else {
                    setUnit((java.lang.String)value);
                }
                break;
            case COUNT:
                if (value == null) {
                    unsetCount();
                } else {
                    // COUNT takes an Integer, while the price fields around it take Long and
                    // WEIGHT takes Double. A value built for one of them cannot be reused for
                    // another.
                    setCount((java.lang.Integer)value);
                }
                break;
            case WEIGHT:
                if (value == null) {
                    unsetWeight();
                } else {
                    // WEIGHT is the only field here that takes a Double.
                    setWeight((java.lang.Double)value);
                }
                break;
            case PRICE:
                if (value == null) {
                    unsetPrice();
                } else {
                    // PRICE, ACTUAL_PRICE, TOTAL_PRICE and the other price fields take Long, not
                    // Double.
                    setPrice((java.lang.Long)value);
                }
                break;
            case ACTUAL_PRICE:
                if (value == null) {
                    unsetActualPrice();
                } else {
                    setActualPrice((java.lang.Long)value);
                }
                break;
            case TOTAL_PRICE:
                if (value == null) {
                    unsetTotalPrice();
                } else {
                    setTotalPrice((java.lang.Long)value);
                }
                break;
            case COMMENT:
                if (value == null) {
                    unsetComment();
                } else {
                    setComment((java.lang.String)value);
                }
                break;
            case ATTRS:
                if (value == null) {
                    unsetAttrs();
                } else {
                    // The cast to List<OrderGoodsAttr> is unchecked, so a list holding other
                    // element types is accepted here and only fails later, with a
                    // ClassCastException, where an element is read as OrderGoodsAttr.
                    setAttrs((java.util.List<OrderGoodsAttr>)value);
                }
                break;
            case REASON:
                if (value == null) {
                    unsetReason();
                } else {
                    setReason((java.lang.String)value);
                }
                break;
            case IS_TEMP:
                if (value == null) {
                    unsetIsTemp();
                } else {
                    setIsTemp((java.lang.Boolean)value);
                }
                break;
            case PARENT_NO:
                if (value == null) {
                    unsetParentNo();
                } else {
                    setParentNo((java.lang.String)value);
                }
                break;
            case PERFORMANCE_STATUS:
                if (value == null) {
                    unsetPerformanceStatus();
                } else {
                    setPerformanceStatus((java.lang.Integer)value);
                }
                break;
            case ATTR_PRICE:
                if (value == null) {
                    unsetAttrPrice();
                } else {
                    setAttrPrice((java.lang.Long)value);
                }
                break;
            case ATTR_ACTUAL_PRICE:
                if (value == null) {
                    unsetAttrActualPrice();
                } else {
                    setAttrActualPrice((java.lang.Long)value);
                }
                break;
            case APPORTION_PRICE:
                if (value == null) {
                    unsetApportionPrice();
                } else {
                    setApportionPrice((java.lang.Long)value);
                }
                break;
            case BATCH_NO:
                if (value == null) {
                    unsetBatchNo();
                } else {
                    setBatchNo((java.lang.String)value);
                }
                break;
            case PRINTER_ID:
                if (value == null) {
                    unsetPrinterId();
                } else {
                    setPrinterId((java.lang.String)value);
                }
                break;
            case CREATOR:
                if (value == null) {
                    unsetCreator();
                } else {
                    setCreator((java.lang.Integer)value);
                }
                break;
            case CREATED_TIME:
                if (value == null) {
                    unsetCreatedTime();
                } else {
                    setCreatedTime((java.lang.Long)value);
                }
                break;
            case MODIFIER:
                if (value == null) {
                    unsetModifier();
                } else {
                    setModifier((java.lang.Integer)value);
                }
                break;
            case MODIFY_TIME:
                if (value == null) {
                    unsetModifyTime();
                } else {
                    setModifyTime((java.lang.Long)value);
                }
                break;
            case DISCOUNT_COUNT:
                if (value == null) {
                    unsetDiscountCount();
                } else {
                    setDiscountCount((java.lang.Integer)value);
                }
                break;
            case GROUP_TYPE:
                if (value == null) {
                    unsetGroupType();
                } else {
                    setGroupType((java.lang.Integer)value);
                }
                break;
            case CATE_ID:
                if (value == null) {
                    unsetCateId();
                } else {
                    setCateId((java.lang.Long)value);
                }
                break;
            case IS_COMBO_CONTAIN_METHOD_PRICE:
                if (value == null) {
                    unsetIsComboContainMethodPrice();
                } else {
                    setIsComboContainMethodPrice((java.lang.Boolean)value);
                }
                break;
            case IS_COMBO_CONTAIN_SIDE_PRICE:
                if (value == null) {
                    unsetIsComboContainSidePrice();
                } else {
                    setIsComboContainSidePrice((java.lang.Boolean)value);
                }
                break;
            case ORDER_OPERATOR:
                if (value == null) {
                    unsetOrderOperator();
                } else {
                    setOrderOperator((java.lang.Long)value);
                }
                break;
            case ORDER_OPERATOR_TYPE:
                if (value == null) {
                    unsetOrderOperatorType();
                } else {
                    setOrderOperatorType((java.lang.Integer)value);
                }
                break;
            case SOURCE:
                if (value == null) {
                    unsetSource();
                } else {
                    setSource((java.lang.Integer)value);
                }
                break;
            case SUB_ORDER_ID:
                if (value == null) {
                    unsetSubOrderId();
                } else {
                    setSubOrderId((java.lang.String)value);
                }
                break;
            case MANDATORY_DISH:
                if (value == null) {
                    unsetMandatoryDish();
                } else {
                    setMandatoryDish((java.lang.Boolean)value);
                }
                break;
            case UNION_GROUP:
                if (value == null) {
                    unsetUnionGroup();
                } else {
                    setUnionGroup((java.lang.String)value);
                }
                break;
            case MEMBER_PRICE:
                if (value == null) {
                    unsetMemberPrice();
                } else {
                    setMemberPrice((java.lang.Long)value);
                }
                break;
            case ORIGINAL_TOTAL_PRICE:
                if (value == null) {
                    unsetOriginalTotalPrice();
                } else {
                    setOriginalTotalPrice((java.lang.Long)value);
                }
                break;
            case EXTRA:
                if (value == null) {
                    unsetExtra();
                } else {
                    setExtra((java.lang.String)value);
                }
                break;
            case PRICE_MODIFIED:
                if (value == null) {
                    unsetPriceModified();
                } else {
                    setPriceModified((java.lang.Integer)value);
                }
                break;
            case COMBO_ADD_PRICE:
                if (value == null) {
                    unsetComboAddPrice();
                } else {
                    setComboAddPrice((java.lang.Long)value);
                }
                break;
            case PACK:
                if (value == null) {
                    unsetPack();
                } else {
                    setPack((java.lang.Integer)value);
                }
                break;
            case ORDER_TIME:
                if (value == null) {
                    unsetOrderTime();
                } else {
                    setOrderTime((java.lang.Long)value);
                }
                break;
            case COMMISSION_STAFFS:
                if (value == null) {
                    unsetCommissionStaffs();
                } else {
                    // The cast to List<OrderStaff> is unchecked as well. Wrong element types get
                    // past this call and surface only when an element is used as an OrderStaff.
                    setCommissionStaffs((java.util.List<OrderStaff>)value);
                }
                break;
            case UNIT_ID:
                if (value == null) {
                    unsetUnitId();
                } else {
                    setUnitId((java.lang.Long)value);
                }
                break;
        }
    }

    /**
     * The value is read without consulting isSet, so an unset field and a stored value cannot be
     * told apart here. Call isSet(field) alongside this when that matters. Boolean, integer and
     * floating fields come back boxed.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TYPE:
                return getType();
            case SKU_ID:
                return getSkuId();
            case NAME:
                return getName();
            case NO:
                return getNo();
            case SPU_ID:
                return getSpuId();
            case SPU_NAME:
                return getSpuName();
            case IS_COMBO:
                // Boolean fields are read through isX getters, so the flag named IsCombo is read
                // by isIsCombo.
                return isIsCombo();
            case SPU_COUNT:
                return getSpuCount();
            case GROUP_ID:
                return getGroupId();
            case STATUS:
                return getStatus();
            case IS_WEIGHT:
                return isIsWeight();
            case IS_SERVING:
                return isIsServing();
            case SPECS:
                return getSpecs();
            case UNIT:
                return getUnit();
            case COUNT:
                return getCount();
            case WEIGHT:
                return getWeight();
            case PRICE:
                return getPrice();
            case ACTUAL_PRICE:
                return getActualPrice();
            case TOTAL_PRICE:
                return getTotalPrice();
            case COMMENT:
                return getComment();
            case ATTRS:
                return getAttrs();
            case REASON:
                return getReason();
            case IS_TEMP:
                return isIsTemp();
            case PARENT_NO:
                return getParentNo();
            case PERFORMANCE_STATUS:
                return getPerformanceStatus();
            case ATTR_PRICE:
                return getAttrPrice();
            case ATTR_ACTUAL_PRICE:
                return getAttrActualPrice();
            case APPORTION_PRICE:
                return getApportionPrice();
            case BATCH_NO:
                return getBatchNo();
            case PRINTER_ID:
                return getPrinterId();
            case CREATOR:
                return getCreator();
            case CREATED_TIME:
                return getCreatedTime();
            case MODIFIER:
                return getModifier();
            case MODIFY_TIME:
                return getModifyTime();
            case DISCOUNT_COUNT:
                return getDiscountCount();
            case GROUP_TYPE:
                return getGroupType();
            case CATE_ID:
                return getCateId();
            case IS_COMBO_CONTAIN_METHOD_PRICE:
                return isIsComboContainMethodPrice();
            case IS_COMBO_CONTAIN_SIDE_PRICE:
                return isIsComboContainSidePrice();
            case ORDER_OPERATOR:
                return getOrderOperator();
            case ORDER_OPERATOR_TYPE:
                return getOrderOperatorType();
            case SOURCE:
                return getSource();
            case SUB_ORDER_ID:
                return getSubOrderId();
            case MANDATORY_DISH:
                // Unlike the other boolean fields, MANDATORY_DISH is read through isMandatoryDish,
                // without the doubled prefix.
                return isMandatoryDish();
            case UNION_GROUP:
                return getUnionGroup();
            case MEMBER_PRICE:
                return getMemberPrice();
            case ORIGINAL_TOTAL_PRICE:
                return getOriginalTotalPrice();
            case EXTRA:
                return getExtra();
            case PRICE_MODIFIED:
                return getPriceModified();
            case COMBO_ADD_PRICE:
                return getComboAddPrice();
            case PACK:
                return getPack();
            case ORDER_TIME:
                return getOrderTime();
            case COMMISSION_STAFFS:
                return getCommissionStaffs();
            case UNIT_ID:
                return getUnitId();
        }
        // This is reached only for a non-null field that none of the cases match. A null field
        // fails earlier with NullPointerException at the switch.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // A null field is rejected here with IllegalArgumentException, which callers see instead
        // of the NullPointerException that setFieldValue and getFieldValue raise at their
        // switches.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case TYPE:
                return isSetType();
            case SKU_ID:
                return isSetSkuId();
            case NAME:
                return isSetName();
            case NO:
                return isSetNo();
            case SPU_ID:
                return isSetSpuId();
            case SPU_NAME:
                return isSetSpuName();
            case IS_COMBO:
                return isSetIsCombo();
            case SPU_COUNT:
                return isSetSpuCount();
            case GROUP_ID:
                return isSetGroupId();
            case STATUS:
                return isSetStatus();
            case IS_WEIGHT:
                return isSetIsWeight();
            case IS_SERVING:
                return isSetIsServing();
            case SPECS:
                return isSetSpecs();
            case UNIT:
                return isSetUnit();
            case COUNT:
                return isSetCount();
            case WEIGHT:
                return isSetWeight();
            case PRICE:
                return isSetPrice();
            case ACTUAL_PRICE:
                return isSetActualPrice();
            case TOTAL_PRICE:
                return isSetTotalPrice();
            case COMMENT:
                return isSetComment();
            case ATTRS:
                return isSetAttrs();
            case REASON:
                return isSetReason();
            case IS_TEMP:
                return isSetIsTemp();
            case PARENT_NO:
                return isSetParentNo();
            case PERFORMANCE_STATUS:
                return isSetPerformanceStatus();
            case ATTR_PRICE:
                return isSetAttrPrice();
            case ATTR_ACTUAL_PRICE:
                return isSetAttrActualPrice();
            case APPORTION_PRICE:
                return isSetApportionPrice();
            case BATCH_NO:
                return isSetBatchNo();
            case PRINTER_ID:
                return isSetPrinterId();
            case CREATOR:
                return isSetCreator();
            case CREATED_TIME:
                return isSetCreatedTime();
            case MODIFIER:
                return isSetModifier();
            case MODIFY_TIME:
                return isSetModifyTime();
            case DISCOUNT_COUNT:
                return isSetDiscountCount();
            case GROUP_TYPE:
                return isSetGroupType();
            case CATE_ID:
                return isSetCateId();
            case IS_COMBO_CONTAIN_METHOD_PRICE:
                return isSetIsComboContainMethodPrice();
            case IS_COMBO_CONTAIN_SIDE_PRICE:
                return isSetIsComboContainSidePrice();
            case ORDER_OPERATOR:
                return isSetOrderOperator();
            case ORDER_OPERATOR_TYPE:
                return isSetOrderOperatorType();
            case SOURCE:
                return isSetSource();
            case SUB_ORDER_ID:
                return isSetSubOrderId();
            case MANDATORY_DISH:
                return isSetMandatoryDish();
            case UNION_GROUP:
                return isSetUnionGroup();
            case MEMBER_PRICE:
                return isSetMemberPrice();
            case ORIGINAL_TOTAL_PRICE:
                return isSetOriginalTotalPrice();
            case EXTRA:
                return isSetExtra();
            case PRICE_MODIFIED:
                return isSetPriceModified();
            case COMBO_ADD_PRICE:
                return isSetComboAddPrice();
            case PACK:
                return isSetPack();
            case ORDER_TIME:
                return isSetOrderTime();
            case COMMISSION_STAFFS:
                return isSetCommissionStaffs();
            case UNIT_ID:
                return isSetUnitId();
        }
        // As in getFieldValue, this is reached only when a non-null field matches no case.
        throw new IllegalStateException();
    }


    /**
     * Only an OrderGoods, or an instance of a subclass, can compare equal. The comparison itself
     * is done by the typed equals(OrderGoods) overload.
     */
    @Override
    public boolean equals(Object that) {
        // The instanceof test below is already false for null, so this check only returns early.
        if (that == null)
            return false;
        if (that instanceof OrderGoods)
            return this.equals((OrderGoods)that);
        return false;
    }
}
