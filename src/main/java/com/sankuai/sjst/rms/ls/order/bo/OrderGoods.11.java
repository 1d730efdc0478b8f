package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Thrift struct for one goods line of an order. Field identity for serialization lives in the
 * nested _Fields enum.
 */
@TypeDoc(a = "OrderGoods", b = "订单商品, 明细参考：https://docs.example/page/131811872", c = TypeCategory.STRUCT)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods, OrderGoods._Fields> {

    /**
     * Hands out a new scheme on every call rather than a shared instance.
     */
    private static class OrderGoodsStandardSchemeFactory implements SchemeFactory {
        @Override
        public OrderGoodsStandardScheme getScheme() {
            return new OrderGoodsStandardScheme();
        }
    }

    /**
     * Each constant pairs a wire field id with the name used by findByName. The ids are what a
     * serialized struct carries, so renumbering or reusing one breaks data written with the old
     * numbering. New fields need a fresh id above 54.
     */
    public enum _Fields implements TFieldIdEnum {
        TYPE((short) 1, "type"),
        SKU_ID((short) 2, "skuId"),
        NAME((short) 3, "name"),
        NO((short) 4, "no"),
        SPU_ID((short) 5, "spuId"),
        SPU_NAME((short) 6, "spuName"),
        IS_COMBO((short) 7, "isCombo"),
        SPU_COUNT((short) 8, "spuCount"),
        GROUP_ID((short) 9, "groupId"),
        STATUS((short) 10, "status"),
        IS_WEIGHT((short) 11, "isWeight"),
        IS_SERVING((short) 12, "isServing"),
        SPECS((short) 13, "specs"),
        UNIT((short) 14, "unit"),
        COUNT((short) 15, "count"),
        WEIGHT((short) 16, "weight"),
        PRICE((short) 17, "price"),
        ACTUAL_PRICE((short) 18, "actualPrice"),
        TOTAL_PRICE((short) 19, "totalPrice"),
        COMMENT((short) 20, "comment"),
        ATTRS((short) 21, "attrs"),
        REASON((short) 22, "reason"),
        IS_TEMP((short) 23, "isTemp"),
        PARENT_NO((short) 24, "parentNo"),
        PERFORMANCE_STATUS((short) 25, "performanceStatus"),
        ATTR_PRICE((short) 26, "attrPrice"),
        ATTR_ACTUAL_PRICE((short) 27, "attrActualPrice"),
        APPORTION_PRICE((short) 28, "apportionPrice"),
        BATCH_NO((short) 29, "batchNo"),
        PRINTER_ID((short) 30, "printerId"),
        CREATOR((short) 31, "creator"),
        CREATED_TIME((short) 32, "createdTime"),
        MODIFIER((short) 33, "modifier"),
        MODIFY_TIME((short) 34, "modifyTime"),
        DISCOUNT_COUNT((short) 35, "discountCount"),
        GROUP_TYPE((short) 36, "groupType"),
        CATE_ID((short) 37, "cateId"),
        IS_COMBO_CONTAIN_METHOD_PRICE((short) 38, "isComboContainMethodPrice"),
        IS_COMBO_CONTAIN_SIDE_PRICE((short) 39, "isComboContainSidePrice"),
        ORDER_OPERATOR((short) 40, "orderOperator"),
        ORDER_OPERATOR_TYPE((short) 41, "orderOperatorType"),
        SOURCE((short) 42, "source"),
        SUB_ORDER_ID((short) 43, "subOrderId"),
        MANDATORY_DISH((short) 44, "mandatoryDish"),
        UNION_GROUP((short) 45, "unionGroup"),
        MEMBER_PRICE((short) 46, "memberPrice"),
        ORIGINAL_TOTAL_PRICE((short) 47, "originalTotalPrice"),
        EXTRA((short) 48, "extra"),
        PRICE_MODIFIED((short) 49, "priceModified"),
        COMBO_ADD_PRICE((short) 50, "comboAddPrice"),
        PACK((short) 51, "pack"),
        ORDER_TIME((short) 52, "orderTime"),
        COMMISSION_STAFFS((short) 53, "commissionStaffs"),
        UNIT_ID((short) 54, "unitId");

        /**
         * Keys are the wire field names, not the constant names, so "skuId" resolves to SKU_ID but
         * "SKU_ID" does not.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        private final short _thriftId;
        private final String _fieldName;

        static {
            // This runs once, at class initialization, after every constant has been built. The
            // enum constructor therefore cannot use byName. If two constants shared a field name,
            // the later one would silently replace the earlier in the map.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids give null rather than an exception, so the caller decides whether to skip or
         * reject a field. This switch must list every constant by hand. A constant added without a
         * case here can never be found by id.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // TYPE
                    return TYPE;
                case 2: // SKU_ID
                    return SKU_ID;
                case 3: // NAME
                    return NAME;
                case 4: // NO
                    return NO;
                case 5: // SPU_ID
                    return SPU_ID;
                case 6: // SPU_NAME
                    return SPU_NAME;
                case 7: // IS_COMBO
                    return IS_COMBO;
                case 8: // SPU_COUNT
                    return SPU_COUNT;
                case 9: // GROUP_ID
                    return GROUP_ID;
                case 10: // STATUS
                    return STATUS;
                case 11: // IS_WEIGHT
                    return IS_WEIGHT;
                case 12: // IS_SERVING
                    return IS_SERVING;
                case 13: // SPECS
                    return SPECS;
                case 14: // UNIT
                    return UNIT;
                case 15: // COUNT
                    return COUNT;
                case 16: // WEIGHT
                    return WEIGHT;
                case 17: // PRICE
                    return PRICE;
                case 18: // ACTUAL_PRICE
                    return ACTUAL_PRICE;
                case 19: // TOTAL_PRICE
                    return TOTAL_PRICE;
                case 20: // COMMENT
                    return COMMENT;
                case 21: // ATTRS
                    return ATTRS;
                case 22: // REASON
                    return REASON;
                case 23: // IS_TEMP
                    return IS_TEMP;
                case 24: // PARENT_NO
                    return PARENT_NO;
                case 25: // PERFORMANCE_STATUS
                    return PERFORMANCE_STATUS;
                case 26: // ATTR_PRICE
                    return ATTR_PRICE;
                case 27: // ATTR_ACTUAL_PRICE
                    return ATTR_ACTUAL_PRICE;
                case 28: // APPORTION_PRICE
                    return APPORTION_PRICE;
                case 29: // BATCH_NO
                    return BATCH_NO;
                case 30: // PRINTER_ID
                    return PRINTER_ID;
                case 31: // CREATOR
                    return CREATOR;
                case 32: // CREATED_TIME
                    return CREATED_TIME;
                case 33: // MODIFIER
                    return MODIFIER;
                case 34: // MODIFY_TIME
                    return MODIFY_TIME;
                case 35: // DISCOUNT_COUNT
                    return DISCOUNT_COUNT;
                case 36: // GROUP_TYPE
                    return GROUP_TYPE;
                case 37: // CATE_ID
                    return CATE_ID;
                case 38: // IS_COMBO_CONTAIN_METHOD_PRICE
                    return IS_COMBO_CONTAIN_METHOD_PRICE;
                case 39: // IS_COMBO_CONTAIN_SIDE_PRICE
                    return IS_COMBO_CONTAIN_SIDE_PRICE;
                case 40: // ORDER_OPERATOR
                    return ORDER_OPERATOR;
                case 41: // ORDER_OPERATOR_TYPE
                    return ORDER_OPERATOR_TYPE;
                case 42: // SOURCE
                    return SOURCE;
                case 43: // SUB_ORDER_ID
                    return SUB_ORDER_ID;
                case 44: // MANDATORY_DISH
                    return MANDATORY_DISH;
                case 45: // UNION_GROUP
                    return UNION_GROUP;
                case 46: // MEMBER_PRICE
                    return MEMBER_PRICE;
                case 47: // ORIGINAL_TOTAL_PRICE
                    return ORIGINAL_TOTAL_PRICE;
                case 48: // EXTRA
                    return EXTRA;
                case 49: // PRICE_MODIFIED
                    return PRICE_MODIFIED;
                case 50: // COMBO_ADD_PRICE
                    return COMBO_ADD_PRICE;
                case 51: // PACK
                    return PACK;
                case 52: // ORDER_TIME
                    return ORDER_TIME;
                case 53: // COMMISSION_STAFFS
                    return COMMISSION_STAFFS;
                case 54: // UNIT_ID
                    return UNIT_ID;
                default:
                    return null;
            }
        }

        /**
         * Use this when an unknown id is an error. For example, id 99 throws with the message
         * "Field 99 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Unknown names give null, and so does a null name, because the map never holds a null
         * key.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Values are fixed per constant and never change after construction, so lookups by id and
         * by name always agree.
         */
        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returned as a short because Thrift field ids are 16-bit. Every id here fits well within
         * that range.
         */
        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }
}
