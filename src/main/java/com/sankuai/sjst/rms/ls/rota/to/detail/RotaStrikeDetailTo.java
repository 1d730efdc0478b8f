/*
 * Holds one Apache Thrift record with sixteen optional fields: order id, number and version,
 * operator and strike-operator ids and names, checkout and strike times, pay, strike and diff
 * money amounts, current and historical remark text, and the modified and deleteNewRemark flags.
 * Presence is tracked two ways: the six String fields count as set when non-null, while the ten
 * primitive fields each own a bit in __isset_bit_vector that setters turn on and unset methods
 * turn off. equals, compareTo, toString and both wire encodings consult those presence checks
 * rather than the raw values. read and write pick a codec from the static schemes map by the
 * protocol's scheme class. Java serialization goes through the same Thrift encoding over the
 * compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to.detail;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Struct-level documentation annotation with category STRUCT; it carries descriptive metadata only
 * and has no effect on encoding, equality or ordering.
 */
@TypeDoc(
        name = "RotaStrikeDetailTo",
        description = "交班反结详情",
        category = TypeCategory.STRUCT
)
public class RotaStrikeDetailTo implements org.apache.thrift.TBase<RotaStrikeDetailTo, RotaStrikeDetailTo._Fields>, java.io.Serializable, Cloneable   {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme; the name it holds is
     * informational and never drives field matching on read.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RotaStrikeDetailTo");

    /**
     * Each TField descriptor pairs a field name, a wire type and a numeric id. The standard scheme
     * writes the id and type before every value, and the reader's switch matches on the same id
     * and checks the same type, so the id here, the _Fields id and the read case must stay in
     * step.
     */
    private static final org.apache.thrift.protocol.TField ORDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("orderId", org.apache.thrift.protocol.TType.STRING, (short)1);
    /**
     * Declared as 32-bit integer on the wire, matching the int Java field; the tuple scheme relies
     * on the same width when it calls writeI32 and readI32.
     */
    private static final org.apache.thrift.protocol.TField ORDER_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("orderVersion", org.apache.thrift.protocol.TType.I32, (short)2);
    private static final org.apache.thrift.protocol.TField OPERATOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("operatorId", org.apache.thrift.protocol.TType.I32, (short)3);
    private static final org.apache.thrift.protocol.TField OPERATOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("operatorName", org.apache.thrift.protocol.TType.STRING, (short)4);
    /**
     * Times are carried as 64-bit integers; nothing in this class converts or checks their range,
     * so the long value round-trips unchanged.
     */
    private static final org.apache.thrift.protocol.TField CHECKOUT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("checkoutTime", org.apache.thrift.protocol.TType.I64, (short)5);
    /**
     * Money amounts are 64-bit integers on the wire and long in Java; this class stores each
     * amount as given and derives none of them from another.
     */
    private static final org.apache.thrift.protocol.TField PAY_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("payMoney", org.apache.thrift.protocol.TType.I64, (short)6);
    private static final org.apache.thrift.protocol.TField STRIKE_OPERATOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("strikeOperatorId", org.apache.thrift.protocol.TType.I32, (short)7);
    private static final org.apache.thrift.protocol.TField STRIKE_OPERATOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("strikeOperatorName", org.apache.thrift.protocol.TType.STRING, (short)8);
    private static final org.apache.thrift.protocol.TField STRIKE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("strikeTime", org.apache.thrift.protocol.TType.I64, (short)9);
    private static final org.apache.thrift.protocol.TField STRIKE_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("strikeMoney", org.apache.thrift.protocol.TType.I64, (short)10);
    private static final org.apache.thrift.protocol.TField DIFF_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("diffMoney", org.apache.thrift.protocol.TType.I64, (short)11);
    private static final org.apache.thrift.protocol.TField REMARK_HISTORY_FIELD_DESC = new org.apache.thrift.protocol.TField("remarkHistory", org.apache.thrift.protocol.TType.STRING, (short)12);
    private static final org.apache.thrift.protocol.TField REMARK_FIELD_DESC = new org.apache.thrift.protocol.TField("remark", org.apache.thrift.protocol.TType.STRING, (short)13);
    private static final org.apache.thrift.protocol.TField ORDER_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("orderNo", org.apache.thrift.protocol.TType.STRING, (short)14);
    /**
     * The two boolean fields use the BOOL wire type; their presence is a separate bit, so false
     * and unset are distinguishable.
     */
    private static final org.apache.thrift.protocol.TField MODIFIED_FIELD_DESC = new org.apache.thrift.protocol.TField("modified", org.apache.thrift.protocol.TType.BOOL, (short)15);
    private static final org.apache.thrift.protocol.TField DELETE_NEW_REMARK_FIELD_DESC = new org.apache.thrift.protocol.TField("deleteNewRemark", org.apache.thrift.protocol.TType.BOOL, (short)16);

    /**
     * Maps an IScheme class to the factory that builds the matching codec. read and write look up
     * the protocol's getScheme() result here, so only the two scheme classes registered below are
     * served; any other key yields null from get.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    static {
        // Standard scheme: used by protocols whose getScheme returns StandardScheme, which
        // includes the compact protocol used by Java serialization.
        schemes.put(StandardScheme.class, new RotaStrikeDetailToStandardSchemeFactory());
        // Tuple scheme: chosen when the protocol is a TTupleProtocol, giving a denser encoding
        // with no per-field ids.
        schemes.put(TupleScheme.class, new RotaStrikeDetailToTupleSchemeFactory());
    }

    /**
     * Fields are public, so code may assign them directly. For the String fields that is enough to
     * mark them present, because presence is just a non-null check.
     */
    @FieldDoc(name = "orderId", description = "\u8ba2\u5355\u53f7", requiredness = Requiredness.OPTIONAL)
    public String orderId; // optional
    /**
     * Direct assignment to a primitive field does not touch its isset bit. For example, writing
     * orderVersion = 5 without calling setOrderVersion leaves isSetOrderVersion false, so the
     * value is skipped by both encoders, equals, compareTo and toString.
     */
    @FieldDoc(name = "orderVersion", description = "\u7248\u672c\u53f7", requiredness = Requiredness.OPTIONAL)
    public int orderVersion; // optional
    @FieldDoc(name = "operatorId", description = "\u7ed3\u8d26\u4ebaid", requiredness = Requiredness.OPTIONAL)
    public int operatorId; // optional
    @FieldDoc(name = "operatorName", description = "\u7ed3\u8d26\u4ebaname", requiredness = Requiredness.OPTIONAL)
    public String operatorName; // optional
    @FieldDoc(name = "checkoutTime", description = "\u7ed3\u8d26\u65f6\u95f4", example = "", requiredness = Requiredness.OPTIONAL)
    public long checkoutTime; // optional
    /**
     * Presence for payMoney lives in bit 3 of __isset_bit_vector; a stored value of 0 and an
     * absent value differ only by that bit.
     */
    @FieldDoc(name = "payMoney", description = "\u5b9e\u6536\u91d1\u989d", example = "50000", requiredness = Requiredness.OPTIONAL)
    public long payMoney; // optional
    @FieldDoc(name = "strikeOperatorId", description = "\u53cd\u7ed3\u8d26\u4ebaid", example = "", requiredness = Requiredness.OPTIONAL)
    public int strikeOperatorId; // optional
    @FieldDoc(name = "strikeOperatorName", description = "\u53cd\u7ed3\u8d26\u4ebanme", example = "", requiredness = Requiredness.OPTIONAL)
    public String strikeOperatorName; // optional
    @FieldDoc(name = "strikeTime", description = "\u53cd\u7ed3\u65f6\u95f4", example = "", requiredness = Requiredness.OPTIONAL)
    public long strikeTime; // optional
    @FieldDoc(name = "strikeMoney", description = "\u53cd\u7ed3\u5b9e\u6536\u91d1\u989d", example = "28000", requiredness = Requiredness.OPTIONAL)
    public long strikeMoney; // optional
    /**
     * diffMoney is an independent stored field; no method here computes or checks it against
     * payMoney or strikeMoney.
     */
    @FieldDoc(name = "diffMoney", description = "\u5dee\u989d", example = "20000", requiredness = Requiredness.OPTIONAL)
    public long diffMoney; // optional
    @FieldDoc(name = "remarkHistory", description = "\u5907\u6ce8\u5386\u53f2", example = "", requiredness = Requiredness.OPTIONAL)
    public String remarkHistory; // optional
    @FieldDoc(name = "remark", description = "\u5f53\u524d\u5907\u6ce8", example = "", requiredness = Requiredness.OPTIONAL)
    public String remark; // optional
    @FieldDoc(name = "orderNo", description = "\u8ba2\u5355\u53f7", requiredness = Requiredness.OPTIONAL)
    public String orderNo; // optional
    /**
     * modified defaults to false; whether it was explicitly sent as false is known only from
     * isSetModified.
     */
    @FieldDoc(name = "modified", description = "\u662f\u5426\u88ab\u66f4\u65b0", requiredness = Requiredness.OPTIONAL)
    public boolean modified; // optional
    /**
     * deleteNewRemark follows the same rule as modified, using isset bit 9.
     */
    @FieldDoc(name = "deleteNewRemark", description = "\u4ea4\u73ed\u5907\u6ce8\u662f\u5426\u88ab\u5220\u9664", requiredness = Requiredness.OPTIONAL)
    public boolean deleteNewRemark; // optional

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant pairs the Thrift field id with the field name. Ids run 1 to 16 in
         * declaration order, which is also the order the encoders, equals, compareTo and toString
         * walk the fields.
         */
        ORDER_ID((short)1, "orderId"),
        ORDER_VERSION((short)2, "orderVersion"),
        OPERATOR_ID((short)3, "operatorId"),
        OPERATOR_NAME((short)4, "operatorName"),
        CHECKOUT_TIME((short)5, "checkoutTime"),
        PAY_MONEY((short)6, "payMoney"),
        STRIKE_OPERATOR_ID((short)7, "strikeOperatorId"),
        STRIKE_OPERATOR_NAME((short)8, "strikeOperatorName"),
        STRIKE_TIME((short)9, "strikeTime"),
        STRIKE_MONEY((short)10, "strikeMoney"),
        DIFF_MONEY((short)11, "diffMoney"),
        REMARK_HISTORY((short)12, "remarkHistory"),
        REMARK((short)13, "remark"),
        ORDER_NO((short)14, "orderNo"),
        MODIFIED((short)15, "modified"),
        DELETE_NEW_REMARK((short)16, "deleteNewRemark");

        /**
         * Name-to-constant index used by findByName; it is filled once during class initialisation
         * and only read afterwards.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            // Registers every constant under its field name, so lookups use the exact camel-case
            // names such as "orderId", and a name not in the list returns null.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Direct switch from wire id to constant; for example id 6 returns PAY_MONEY. Kept in
            // sync with the ids given to the constants above.
            switch(fieldId) {
                case 1: // ORDER_ID
                    return ORDER_ID;
                case 2: // ORDER_VERSION
                    return ORDER_VERSION;
                case 3: // OPERATOR_ID
                    return OPERATOR_ID;
                case 4: // OPERATOR_NAME
                    return OPERATOR_NAME;
                case 5: // CHECKOUT_TIME
                    return CHECKOUT_TIME;
                case 6: // PAY_MONEY
                    return PAY_MONEY;
                case 7: // STRIKE_OPERATOR_ID
                    return STRIKE_OPERATOR_ID;
                case 8: // STRIKE_OPERATOR_NAME
                    return STRIKE_OPERATOR_NAME;
                case 9: // STRIKE_TIME
                    return STRIKE_TIME;
                case 10: // STRIKE_MONEY
                    return STRIKE_MONEY;
                case 11: // DIFF_MONEY
                    return DIFF_MONEY;
                case 12: // REMARK_HISTORY
                    return REMARK_HISTORY;
                case 13: // REMARK
                    return REMARK;
                case 14: // ORDER_NO
                    return ORDER_NO;
                case 15: // MODIFIED
                    return MODIFIED;
                case 16: // DELETE_NEW_REMARK
                    return DELETE_NEW_REMARK;
                // Any id outside 1 to 16 gives null, which callers such as fieldForId pass
                // through; the standard reader does not use this method and skips unknown ids on
                // its own.
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Delegates to findByThriftId and converts its null result into an exception.
            _Fields fields = findByThriftId(fieldId);
            // For example fieldId 17 throws IllegalArgumentException with message "Field 17
            // doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Case-sensitive exact match on the field name; a null or unknown name returns null.
            return byName.get(name);
        }

        /**
         * Field id as sent on the wire, returned by getThriftFieldId for the Thrift library's
         * generic field handling.
         */
        private final short _thriftId;
        /**
         * Field name as used in toString, metadata and the byName index.
         */
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __ORDERVERSION_ISSET_ID = 0;
    /**
     * Bit positions inside __isset_bit_vector, one per primitive field, numbered 0 to 9 in field
     * order; String fields need no bit because null already marks them absent.
     */
    private static final int __OPERATORID_ISSET_ID = 1;
    private static final int __CHECKOUTTIME_ISSET_ID = 2;
    private static final int __PAYMONEY_ISSET_ID = 3;
    private static final int __STRIKEOPERATORID_ISSET_ID = 4;
    private static final int __STRIKETIME_ISSET_ID = 5;
    private static final int __STRIKEMONEY_ISSET_ID = 6;
    private static final int __DIFFMONEY_ISSET_ID = 7;
    private static final int __MODIFIED_ISSET_ID = 8;
    private static final int __DELETENEWREMARK_ISSET_ID = 9;
    /**
     * Presence bits for the ten primitive fields. A fresh instance has every bit clear, so every
     * primitive starts unset even though its Java value is 0 or false.
     */
    private BitSet __isset_bit_vector = new BitSet(10);
    private _Fields optionals[] = {_Fields.ORDER_ID,_Fields.ORDER_VERSION,_Fields.OPERATOR_ID,_Fields.OPERATOR_NAME,_Fields.CHECKOUT_TIME,_Fields.PAY_MONEY,_Fields.STRIKE_OPERATOR_ID,_Fields.STRIKE_OPERATOR_NAME,_Fields.STRIKE_TIME,_Fields.STRIKE_MONEY,_Fields.DIFF_MONEY,_Fields.REMARK_HISTORY,_Fields.REMARK,_Fields.ORDER_NO,_Fields.MODIFIED,_Fields.DELETE_NEW_REMARK};
    /**
     * Per-field metadata (name, requirement, value type), keyed by _Fields; exposed publicly so
     * generic Thrift utilities can inspect the struct.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in _Fields declaration order, so iteration over metaDataMap
        // follows field ids 1 to 16.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ORDER_ID, new org.apache.thrift.meta_data.FieldMetaData("orderId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.ORDER_VERSION, new org.apache.thrift.meta_data.FieldMetaData("orderVersion", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.OPERATOR_ID, new org.apache.thrift.meta_data.FieldMetaData("operatorId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.OPERATOR_NAME, new org.apache.thrift.meta_data.FieldMetaData("operatorName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.CHECKOUT_TIME, new org.apache.thrift.meta_data.FieldMetaData("checkoutTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.PAY_MONEY, new org.apache.thrift.meta_data.FieldMetaData("payMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.STRIKE_OPERATOR_ID, new org.apache.thrift.meta_data.FieldMetaData("strikeOperatorId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.STRIKE_OPERATOR_NAME, new org.apache.thrift.meta_data.FieldMetaData("strikeOperatorName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.STRIKE_TIME, new org.apache.thrift.meta_data.FieldMetaData("strikeTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.STRIKE_MONEY, new org.apache.thrift.meta_data.FieldMetaData("strikeMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.DIFF_MONEY, new org.apache.thrift.meta_data.FieldMetaData("diffMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.REMARK_HISTORY, new org.apache.thrift.meta_data.FieldMetaData("remarkHistory", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.REMARK, new org.apache.thrift.meta_data.FieldMetaData("remark", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.ORDER_NO, new org.apache.thrift.meta_data.FieldMetaData("orderNo", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.MODIFIED, new org.apache.thrift.meta_data.FieldMetaData("modified", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.DELETE_NEW_REMARK, new org.apache.thrift.meta_data.FieldMetaData("deleteNewRemark", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        // Wrapped read-only before publication, so callers cannot add or replace entries after
        // class initialisation.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally against this class, letting Thrift look it up by class
        // without creating an instance.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RotaStrikeDetailTo.class, metaDataMap);
    }

    /**
     * Leaves every field unset: Strings null and all isset bits clear.
     */
    public RotaStrikeDetailTo() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaStrikeDetailTo(RotaStrikeDetailTo other) {
        // Resets then ORs in the other instance's bits, so this copy ends with exactly the same
        // primitive presence as other.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Strings are copied by reference only when present; String is immutable, so sharing the
        // reference yields an independent copy in effect.
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }
        // Primitive values are copied even when their bit is clear; the copied bits above decide
        // whether they count as present, so the copy behaves the same as the source.
        this.orderVersion = other.orderVersion;
        this.operatorId = other.operatorId;
        if (other.isSetOperatorName()) {
            this.operatorName = other.operatorName;
        }
        this.checkoutTime = other.checkoutTime;
        this.payMoney = other.payMoney;
        this.strikeOperatorId = other.strikeOperatorId;
        if (other.isSetStrikeOperatorName()) {
            this.strikeOperatorName = other.strikeOperatorName;
        }
        this.strikeTime = other.strikeTime;
        this.strikeMoney = other.strikeMoney;
        this.diffMoney = other.diffMoney;
        if (other.isSetRemarkHistory()) {
            this.remarkHistory = other.remarkHistory;
        }
        if (other.isSetRemark()) {
            this.remark = other.remark;
        }
        if (other.isSetOrderNo()) {
            this.orderNo = other.orderNo;
        }
        this.modified = other.modified;
        this.deleteNewRemark = other.deleteNewRemark;
    }

    /**
     * Goes through the copy constructor, so the result equals this instance under equals and
     * shares no mutable state with it.
     */
    public RotaStrikeDetailTo deepCopy() {
        return new RotaStrikeDetailTo(this);
    }

    @Override
    public void clear() {
        // Resets each field to its Java default and clears each primitive's isset bit, returning
        // the instance to the same state as a fresh construction.
        this.orderId = null;
        // Clearing the bit alone would hide the value from encoders, but the value is also zeroed
        // so getters return 0 afterwards.
        setOrderVersionIsSet(false);
        this.orderVersion = 0;
        setOperatorIdIsSet(false);
        this.operatorId = 0;
        this.operatorName = null;
        setCheckoutTimeIsSet(false);
        this.checkoutTime = 0;
        setPayMoneyIsSet(false);
        this.payMoney = 0;
        setStrikeOperatorIdIsSet(false);
        this.strikeOperatorId = 0;
        this.strikeOperatorName = null;
        setStrikeTimeIsSet(false);
        this.strikeTime = 0;
        setStrikeMoneyIsSet(false);
        this.strikeMoney = 0;
        setDiffMoneyIsSet(false);
        this.diffMoney = 0;
        this.remarkHistory = null;
        this.remark = null;
        this.orderNo = null;
        setModifiedIsSet(false);
        this.modified = false;
        setDeleteNewRemarkIsSet(false);
        this.deleteNewRemark = false;
    }

    /**
     * Returns null when the field is absent.
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Returns this so setters can be chained. Passing null leaves the field unset, since presence
     * is only the non-null test.
     */
    public RotaStrikeDetailTo setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * Equivalent to setOrderId(null).
     */
    public void unsetOrderId() {
        this.orderId = null;
    }

    /** Returns true if field orderId is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderId() {
        // Presence of every String field is defined by this null check, not by a bit.
        return this.orderId != null;
    }

    /**
     * Only false has an effect, nulling the field; true is a no-op because a String cannot be
     * marked present without a value. The readers call it with true right after assigning, which
     * leaves the field untouched.
     */
    public void setOrderIdIsSet(boolean value) {
        if (!value) {
            this.orderId = null;
        }
    }

    /**
     * Returns the stored int regardless of presence; after unsetOrderVersion the previous value is
     * still returned, because unset clears only the bit.
     */
    public int getOrderVersion() {
        return this.orderVersion;
    }

    /**
     * Stores the value and marks it present in one step; every primitive setter follows this
     * pattern and returns this for chaining.
     */
    public RotaStrikeDetailTo setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
        setOrderVersionIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the old int stays in the field until overwritten or clear()
     * runs.
     */
    public void unsetOrderVersion() {
        __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
    }

    /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderVersion() {
        // Reads bit 0; true only after setOrderVersion, setOrderVersionIsSet(true), a decode that
        // contained field 2, or a copy of an instance where it was set.
        return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
    }

    /**
     * Flips the bit without touching the value, so setOrderVersionIsSet(true) on a fresh instance
     * makes the default 0 present and encodable.
     */
    public void setOrderVersionIsSet(boolean value) {
        __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
    }

    public int getOperatorId() {
        return this.operatorId;
    }

    /**
     * Same pattern as setOrderVersion, using isset bit 1.
     */
    public RotaStrikeDetailTo setOperatorId(int operatorId) {
        this.operatorId = operatorId;
        setOperatorIdIsSet(true);
        return this;
    }

    public void unsetOperatorId() {
        __isset_bit_vector.clear(__OPERATORID_ISSET_ID);
    }

    /** Returns true if field operatorId is set (has been assigned a value) and false otherwise */
    public boolean isSetOperatorId() {
        return __isset_bit_vector.get(__OPERATORID_ISSET_ID);
    }

    public void setOperatorIdIsSet(boolean value) {
        __isset_bit_vector.set(__OPERATORID_ISSET_ID, value);
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    /**
     * A null argument leaves operatorName absent, so it is dropped by both encoders.
     */
    public RotaStrikeDetailTo setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    public void unsetOperatorName() {
        this.operatorName = null;
    }

    /** Returns true if field operatorName is set (has been assigned a value) and false otherwise */
    public boolean isSetOperatorName() {
        return this.operatorName != null;
    }

    public void setOperatorNameIsSet(boolean value) {
        if (!value) {
            this.operatorName = null;
        }
    }

    public long getCheckoutTime() {
        return this.checkoutTime;
    }

    /**
     * Stores the 64-bit time and sets bit 2; no range or unit check is applied.
     */
    public RotaStrikeDetailTo setCheckoutTime(long checkoutTime) {
        this.checkoutTime = checkoutTime;
        setCheckoutTimeIsSet(true);
        return this;
    }

    public void unsetCheckoutTime() {
        __isset_bit_vector.clear(__CHECKOUTTIME_ISSET_ID);
    }

    /** Returns true if field checkoutTime is set (has been assigned a value) and false otherwise */
    public boolean isSetCheckoutTime() {
        return __isset_bit_vector.get(__CHECKOUTTIME_ISSET_ID);
    }

    public void setCheckoutTimeIsSet(boolean value) {
        __isset_bit_vector.set(__CHECKOUTTIME_ISSET_ID, value);
    }

    public long getPayMoney() {
        return this.payMoney;
    }

    /**
     * Sets bit 3; a negative amount is stored and encoded as given since no validation exists.
     */
    public RotaStrikeDetailTo setPayMoney(long payMoney) {
        this.payMoney = payMoney;
        setPayMoneyIsSet(true);
        return this;
    }

    public void unsetPayMoney() {
        __isset_bit_vector.clear(__PAYMONEY_ISSET_ID);
    }

    /** Returns true if field payMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetPayMoney() {
        return __isset_bit_vector.get(__PAYMONEY_ISSET_ID);
    }

    public void setPayMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__PAYMONEY_ISSET_ID, value);
    }

    public int getStrikeOperatorId() {
        return this.strikeOperatorId;
    }

    /**
     * Sets bit 4 for strikeOperatorId.
     */
    public RotaStrikeDetailTo setStrikeOperatorId(int strikeOperatorId) {
        this.strikeOperatorId = strikeOperatorId;
        setStrikeOperatorIdIsSet(true);
        return this;
    }

    public void unsetStrikeOperatorId() {
        __isset_bit_vector.clear(__STRIKEOPERATORID_ISSET_ID);
    }

    /** Returns true if field strikeOperatorId is set (has been assigned a value) and false otherwise */
    public boolean isSetStrikeOperatorId() {
        return __isset_bit_vector.get(__STRIKEOPERATORID_ISSET_ID);
    }

    public void setStrikeOperatorIdIsSet(boolean value) {
        __isset_bit_vector.set(__STRIKEOPERATORID_ISSET_ID, value);
    }

    public String getStrikeOperatorName() {
        return this.strikeOperatorName;
    }

    /**
     * Null argument means absent, as for every String field here.
     */
    public RotaStrikeDetailTo setStrikeOperatorName(String strikeOperatorName) {
        this.strikeOperatorName = strikeOperatorName;
        return this;
    }

    public void unsetStrikeOperatorName() {
        this.strikeOperatorName = null;
    }

    /** Returns true if field strikeOperatorName is set (has been assigned a value) and false otherwise */
    public boolean isSetStrikeOperatorName() {
        return this.strikeOperatorName != null;
    }

    public void setStrikeOperatorNameIsSet(boolean value) {
        if (!value) {
            this.strikeOperatorName = null;
        }
    }

    public long getStrikeTime() {
        return this.strikeTime;
    }

    /**
     * Sets bit 5 for strikeTime.
     */
    public RotaStrikeDetailTo setStrikeTime(long strikeTime) {
        this.strikeTime = strikeTime;
        setStrikeTimeIsSet(true);
        return this;
    }

    public void unsetStrikeTime() {
        __isset_bit_vector.clear(__STRIKETIME_ISSET_ID);
    }

    /** Returns true if field strikeTime is set (has been assigned a value) and false otherwise */
    public boolean isSetStrikeTime() {
        return __isset_bit_vector.get(__STRIKETIME_ISSET_ID);
    }

    public void setStrikeTimeIsSet(boolean value) {
        __isset_bit_vector.set(__STRIKETIME_ISSET_ID, value);
    }

    public long getStrikeMoney() {
        return this.strikeMoney;
    }

    /**
     * Sets bit 6 for strikeMoney.
     */
    public RotaStrikeDetailTo setStrikeMoney(long strikeMoney) {
        this.strikeMoney = strikeMoney;
        setStrikeMoneyIsSet(true);
        return this;
    }

    public void unsetStrikeMoney() {
        __isset_bit_vector.clear(__STRIKEMONEY_ISSET_ID);
    }

    /** Returns true if field strikeMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetStrikeMoney() {
        return __isset_bit_vector.get(__STRIKEMONEY_ISSET_ID);
    }

    public void setStrikeMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__STRIKEMONEY_ISSET_ID, value);
    }

    public long getDiffMoney() {
        return this.diffMoney;
    }

    /**
     * Sets bit 7 for diffMoney; the value is independent of the other money fields.
     */
    public RotaStrikeDetailTo setDiffMoney(long diffMoney) {
        this.diffMoney = diffMoney;
        setDiffMoneyIsSet(true);
        return this;
    }

    public void unsetDiffMoney() {
        __isset_bit_vector.clear(__DIFFMONEY_ISSET_ID);
    }

    /** Returns true if field diffMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetDiffMoney() {
        return __isset_bit_vector.get(__DIFFMONEY_ISSET_ID);
    }

    public void setDiffMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__DIFFMONEY_ISSET_ID, value);
    }

    public String getRemarkHistory() {
        return this.remarkHistory;
    }

    /**
     * Replaces the whole remarkHistory string; nothing here appends to earlier history.
     */
    public RotaStrikeDetailTo setRemarkHistory(String remarkHistory) {
        this.remarkHistory = remarkHistory;
        return this;
    }

    public void unsetRemarkHistory() {
        this.remarkHistory = null;
    }

    /** Returns true if field remarkHistory is set (has been assigned a value) and false otherwise */
    public boolean isSetRemarkHistory() {
        return this.remarkHistory != null;
    }

    public void setRemarkHistoryIsSet(boolean value) {
        if (!value) {
            this.remarkHistory = null;
        }
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Sets the current remark; remark and remarkHistory are stored separately and never merged by
     * this class.
     */
    public RotaStrikeDetailTo setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public void unsetRemark() {
        this.remark = null;
    }

    /** Returns true if field remark is set (has been assigned a value) and false otherwise */
    public boolean isSetRemark() {
        return this.remark != null;
    }

    public void setRemarkIsSet(boolean value) {
        if (!value) {
            this.remark = null;
        }
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    /**
     * orderNo is a separate String field from orderId with its own id 14.
     */
    public RotaStrikeDetailTo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void unsetOrderNo() {
        this.orderNo = null;
    }

    /** Returns true if field orderNo is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderNo() {
        return this.orderNo != null;
    }

    public void setOrderNoIsSet(boolean value) {
        if (!value) {
            this.orderNo = null;
        }
    }

    /**
     * Returns the stored boolean; false can mean either unset or explicitly false, so check
     * isSetModified to tell them apart.
     */
    public boolean isModified() {
        return this.modified;
    }

    /**
     * Sets bit 8 so an explicit false is still encoded.
     */
    public RotaStrikeDetailTo setModified(boolean modified) {
        this.modified = modified;
        setModifiedIsSet(true);
        return this;
    }

    public void unsetModified() {
        __isset_bit_vector.clear(__MODIFIED_ISSET_ID);
    }

    /** Returns true if field modified is set (has been assigned a value) and false otherwise */
    public boolean isSetModified() {
        return __isset_bit_vector.get(__MODIFIED_ISSET_ID);
    }

    public void setModifiedIsSet(boolean value) {
        __isset_bit_vector.set(__MODIFIED_ISSET_ID, value);
    }

    public boolean isDeleteNewRemark() {
        return this.deleteNewRemark;
    }

    /**
     * Sets bit 9 so an explicit false is still encoded.
     */
    public RotaStrikeDetailTo setDeleteNewRemark(boolean deleteNewRemark) {
        this.deleteNewRemark = deleteNewRemark;
        setDeleteNewRemarkIsSet(true);
        return this;
    }

    /**
     * Clears bit 9 only; the boolean keeps its old value.
     */
    public void unsetDeleteNewRemark() {
        __isset_bit_vector.clear(__DELETENEWREMARK_ISSET_ID);
    }

    /** Returns true if field deleteNewRemark is set (has been assigned a value) and false otherwise */
    public boolean isSetDeleteNewRemark() {
        return __isset_bit_vector.get(__DELETENEWREMARK_ISSET_ID);
    }

    /**
     * Direct access to bit 9 without changing deleteNewRemark.
     */
    public void setDeleteNewRemarkIsSet(boolean value) {
        __isset_bit_vector.set(__DELETENEWREMARK_ISSET_ID, value);
    }

    /**
     * Generic setter used through the TBase interface. A null value unsets the field; otherwise
     * the value is cast to the field's boxed type and routed to the typed setter, so primitive
     * fields also get their isset bit set.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ORDER_ID:
                if (value == null) {
                    unsetOrderId();
                } else {
                    // A value that is not a String makes this cast throw ClassCastException.
                    setOrderId((String)value);
                }
                break;

            case ORDER_VERSION:
                if (value == null) {
                    unsetOrderVersion();
                } else {
                    // Requires an Integer; a Long or other Number throws ClassCastException rather
                    // than being converted.
                    setOrderVersion((Integer)value);
                }
                break;

            case OPERATOR_ID:
                if (value == null) {
                    unsetOperatorId();
                } else {
                    setOperatorId((Integer)value);
                }
                break;

            case OPERATOR_NAME:
                if (value == null) {
                    unsetOperatorName();
                } else {
                    setOperatorName((String)value);
                }
                break;

            case CHECKOUT_TIME:
                if (value == null) {
                    unsetCheckoutTime();
                } else {
                    // Requires a Long; for example passing Integer 5 throws ClassCastException,
                    // since no widening happens on boxed casts.
                    setCheckoutTime((Long)value);
                }
                break;

            case PAY_MONEY:
                if (value == null) {
                    unsetPayMoney();
                } else {
                    setPayMoney((Long)value);
                }
                break;

            case STRIKE_OPERATOR_ID:
                if (value == null) {
                    unsetStrikeOperatorId();
                } else {
                    setStrikeOperatorId((Integer)value);
                }
                break;

            case STRIKE_OPERATOR_NAME:
                if (value == null) {
                    unsetStrikeOperatorName();
                } else {
                    setStrikeOperatorName((String)value);
                }
                break;

            case STRIKE_TIME:
                if (value == null) {
                    unsetStrikeTime();
                } else {
                    setStrikeTime((Long)value);
                }
                break;

            case STRIKE_MONEY:
                if (value == null) {
                    unsetStrikeMoney();
                } else {
                    setStrikeMoney((Long)value);
                }
                break;

            case DIFF_MONEY:
                if (value == null) {
                    unsetDiffMoney();
                } else {
                    setDiffMoney((Long)value);
                }
                break;

            case REMARK_HISTORY:
                if (value == null) {
                    unsetRemarkHistory();
                } else {
                    setRemarkHistory((String)value);
                }
                break;

            case REMARK:
                if (value == null) {
                    unsetRemark();
                } else {
                    setRemark((String)value);
                }
                break;

            case ORDER_NO:
                if (value == null) {
                    unsetOrderNo();
                } else {
                    setOrderNo((String)value);
                }
                break;

            case MODIFIED:
                if (value == null) {
                    unsetModified();
                } else {
                    // Requires a Boolean, auto-unboxed into setModified.
                    setModified((Boolean)value);
                }
                break;

            case DELETE_NEW_REMARK:
                if (value == null) {
                    unsetDeleteNewRemark();
                } else {
                    setDeleteNewRemark((Boolean)value);
                }
                break;

        }
    }

    /**
     * Generic getter used through the TBase interface; primitives come back boxed. Presence is not
     * checked, so an unset int returns its stored value, usually 0. A null field makes the switch
     * throw NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ORDER_ID:
                return getOrderId();

            case ORDER_VERSION:
                // Boxed to Integer, matching the type setFieldValue expects for this field.
                return getOrderVersion();

            case OPERATOR_ID:
                return getOperatorId();

            case OPERATOR_NAME:
                return getOperatorName();

            case CHECKOUT_TIME:
                return getCheckoutTime();

            case PAY_MONEY:
                return getPayMoney();

            case STRIKE_OPERATOR_ID:
                return getStrikeOperatorId();

            case STRIKE_OPERATOR_NAME:
                return getStrikeOperatorName();

            case STRIKE_TIME:
                return getStrikeTime();

            case STRIKE_MONEY:
                return getStrikeMoney();

            case DIFF_MONEY:
                return getDiffMoney();

            case REMARK_HISTORY:
                return getRemarkHistory();

            case REMARK:
                return getRemark();

            case ORDER_NO:
                return getOrderNo();

            case MODIFIED:
                return isModified();

            case DELETE_NEW_REMARK:
                return isDeleteNewRemark();

        }
        // Reached only if a _Fields constant had no case above.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ORDER_ID:
                return isSetOrderId();
            case ORDER_VERSION:
                return isSetOrderVersion();
            case OPERATOR_ID:
                return isSetOperatorId();
            case OPERATOR_NAME:
                return isSetOperatorName();
            case CHECKOUT_TIME:
                return isSetCheckoutTime();
            case PAY_MONEY:
                return isSetPayMoney();
            case STRIKE_OPERATOR_ID:
                return isSetStrikeOperatorId();
            case STRIKE_OPERATOR_NAME:
                return isSetStrikeOperatorName();
            case STRIKE_TIME:
                return isSetStrikeTime();
            case STRIKE_MONEY:
                return isSetStrikeMoney();
            case DIFF_MONEY:
                return isSetDiffMoney();
            case REMARK_HISTORY:
                return isSetRemarkHistory();
            case REMARK:
                return isSetRemark();
            case ORDER_NO:
                return isSetOrderNo();
            case MODIFIED:
                return isSetModified();
            case DELETE_NEW_REMARK:
                return isSetDeleteNewRemark();
        }
        // Reached only if a _Fields constant had no case above.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Null and foreign types are unequal; a RotaStrikeDetailTo goes to the typed overload.
        if (that == null)
            return false;
        if (that instanceof RotaStrikeDetailTo)
            return this.equals((RotaStrikeDetailTo)that);
        return false;
    }

    /**
     * Compares field by field in id order. For each field: both absent counts as equal, exactly
     * one present returns false, both present compares values. Absent primitives are equal
     * whatever their stored values.
     */
    public boolean equals(RotaStrikeDetailTo that) {
        if (that == null)
            return false;

        // The leading true && has no effect; the result is just the presence check.
        boolean this_present_orderId = true && this.isSetOrderId();
        boolean that_present_orderId = true && that.isSetOrderId();
        if (this_present_orderId || that_present_orderId) {
            // Presence must match: for example orderId set on one side and null on the other
            // returns false.
            if (!(this_present_orderId && that_present_orderId))
                return false;
            // Both present, so orderId is non-null here and equals cannot throw.
            if (!this.orderId.equals(that.orderId))
                return false;
        }

        boolean this_present_orderVersion = true && this.isSetOrderVersion();
        boolean that_present_orderVersion = true && that.isSetOrderVersion();
        if (this_present_orderVersion || that_present_orderVersion) {
            if (!(this_present_orderVersion && that_present_orderVersion))
                return false;
            // Primitive values are compared only when both sides have the bit set; two instances
            // with orderVersion 3 and 7 but both bits clear are still equal.
            if (this.orderVersion != that.orderVersion)
                return false;
        }

        boolean this_present_operatorId = true && this.isSetOperatorId();
        boolean that_present_operatorId = true && that.isSetOperatorId();
        if (this_present_operatorId || that_present_operatorId) {
            if (!(this_present_operatorId && that_present_operatorId))
                return false;
            if (this.operatorId != that.operatorId)
                return false;
        }

        boolean this_present_operatorName = true && this.isSetOperatorName();
        boolean that_present_operatorName = true && that.isSetOperatorName();
        if (this_present_operatorName || that_present_operatorName) {
            if (!(this_present_operatorName && that_present_operatorName))
                return false;
            if (!this.operatorName.equals(that.operatorName))
                return false;
        }

        boolean this_present_checkoutTime = true && this.isSetCheckoutTime();
        boolean that_present_checkoutTime = true && that.isSetCheckoutTime();
        if (this_present_checkoutTime || that_present_checkoutTime) {
            if (!(this_present_checkoutTime && that_present_checkoutTime))
                return false;
            if (this.checkoutTime != that.checkoutTime)
                return false;
        }

        boolean this_present_payMoney = true && this.isSetPayMoney();
        boolean that_present_payMoney = true && that.isSetPayMoney();
        if (this_present_payMoney || that_present_payMoney) {
            if (!(this_present_payMoney && that_present_payMoney))
                return false;
            if (this.payMoney != that.payMoney)
                return false;
        }

        boolean this_present_strikeOperatorId = true && this.isSetStrikeOperatorId();
        boolean that_present_strikeOperatorId = true && that.isSetStrikeOperatorId();
        if (this_present_strikeOperatorId || that_present_strikeOperatorId) {
            if (!(this_present_strikeOperatorId && that_present_strikeOperatorId))
                return false;
            if (this.strikeOperatorId != that.strikeOperatorId)
                return false;
        }

        boolean this_present_strikeOperatorName = true && this.isSetStrikeOperatorName();
        boolean that_present_strikeOperatorName = true && that.isSetStrikeOperatorName();
        if (this_present_strikeOperatorName || that_present_strikeOperatorName) {
            if (!(this_present_strikeOperatorName && that_present_strikeOperatorName))
                return false;
            if (!this.strikeOperatorName.equals(that.strikeOperatorName))
                return false;
        }

        boolean this_present_strikeTime = true && this.isSetStrikeTime();
        boolean that_present_strikeTime = true && that.isSetStrikeTime();
        if (this_present_strikeTime || that_present_strikeTime) {
            if (!(this_present_strikeTime && that_present_strikeTime))
                return false;
            if (this.strikeTime != that.strikeTime)
                return false;
        }

        boolean this_present_strikeMoney = true && this.isSetStrikeMoney();
        boolean that_present_strikeMoney = true && that.isSetStrikeMoney();
        if (this_present_strikeMoney || that_present_strikeMoney) {
            if (!(this_present_strikeMoney && that_present_strikeMoney))
                return false;
            if (this.strikeMoney != that.strikeMoney)
                return false;
        }

        boolean this_present_diffMoney = true && this.isSetDiffMoney();
        boolean that_present_diffMoney = true && that.isSetDiffMoney();
        if (this_present_diffMoney || that_present_diffMoney) {
            if (!(this_present_diffMoney && that_present_diffMoney))
                return false;
            if (this.diffMoney != that.diffMoney)
                return false;
        }

        boolean this_present_remarkHistory = true && this.isSetRemarkHistory();
        boolean that_present_remarkHistory = true && that.isSetRemarkHistory();
        if (this_present_remarkHistory || that_present_remarkHistory) {
            if (!(this_present_remarkHistory && that_present_remarkHistory))
                return false;
            if (!this.remarkHistory.equals(that.remarkHistory))
                return false;
        }

        boolean this_present_remark = true && this.isSetRemark();
        boolean that_present_remark = true && that.isSetRemark();
        if (this_present_remark || that_present_remark) {
            if (!(this_present_remark && that_present_remark))
                return false;
            if (!this.remark.equals(that.remark))
                return false;
        }

        boolean this_present_orderNo = true && this.isSetOrderNo();
        boolean that_present_orderNo = true && that.isSetOrderNo();
        if (this_present_orderNo || that_present_orderNo) {
            if (!(this_present_orderNo && that_present_orderNo))
                return false;
            if (!this.orderNo.equals(that.orderNo))
                return false;
        }

        boolean this_present_modified = true && this.isSetModified();
        boolean that_present_modified = true && that.isSetModified();
        if (this_present_modified || that_present_modified) {
            if (!(this_present_modified && that_present_modified))
                return false;
            if (this.modified != that.modified)
                return false;
        }

        boolean this_present_deleteNewRemark = true && this.isSetDeleteNewRemark();
        boolean that_present_deleteNewRemark = true && that.isSetDeleteNewRemark();
        if (this_present_deleteNewRemark || that_present_deleteNewRemark) {
            if (!(this_present_deleteNewRemark && that_present_deleteNewRemark))
                return false;
            if (this.deleteNewRemark != that.deleteNewRemark)
                return false;
        }

        // Every one of the sixteen fields matched under the rule above.
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, so equal objects always share a hash code;
        // hashed collections put all instances in one bucket and fall back on equals.
        return 0;
    }

    @Override
    public int compareTo(RotaStrikeDetailTo other) {
        // Instances of different runtime classes order by class name; other must be non-null,
        // since getClass on null throws NullPointerException.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Holds the latest per-field result; the first non-zero value decides the order.
        int lastComparison = 0;

        // Presence is compared first, with absent before present: Boolean false sorts below true,
        // so if only this has orderId the result is positive.
        lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both are present, since the line above already returned
        // when presence differed.
        if (isSetOrderId()) {
            // TBaseHelper.compareTo gives natural ordering: lexicographic for Strings, numeric for
            // ints and longs, false before true for booleans.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderId, other.orderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderVersion()).compareTo(other.isSetOrderVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperatorId()).compareTo(other.isSetOperatorId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperatorId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operatorId, other.operatorId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(other.isSetOperatorName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperatorName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operatorName, other.operatorName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCheckoutTime()).compareTo(other.isSetCheckoutTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCheckoutTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.checkoutTime, other.checkoutTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayMoney()).compareTo(other.isSetPayMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayMoney()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payMoney, other.payMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStrikeOperatorId()).compareTo(other.isSetStrikeOperatorId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStrikeOperatorId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strikeOperatorId, other.strikeOperatorId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStrikeOperatorName()).compareTo(other.isSetStrikeOperatorName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStrikeOperatorName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strikeOperatorName, other.strikeOperatorName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStrikeTime()).compareTo(other.isSetStrikeTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStrikeTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strikeTime, other.strikeTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStrikeMoney()).compareTo(other.isSetStrikeMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStrikeMoney()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strikeMoney, other.strikeMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDiffMoney()).compareTo(other.isSetDiffMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDiffMoney()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diffMoney, other.diffMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRemarkHistory()).compareTo(other.isSetRemarkHistory());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRemarkHistory()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.remarkHistory, other.remarkHistory);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRemark()).compareTo(other.isSetRemark());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRemark()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.remark, other.remark);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderNo()).compareTo(other.isSetOrderNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderNo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderNo, other.orderNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModified()).compareTo(other.isSetModified());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModified()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.modified, other.modified);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeleteNewRemark()).compareTo(other.isSetDeleteNewRemark());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeleteNewRemark()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deleteNewRemark, other.deleteNewRemark);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // All sixteen fields tie on presence and value, matching the cases where equals returns
        // true.
        return 0;
    }

    /**
     * Thrift id lookup for the TBase interface; unknown ids return null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // Picks the codec by the protocol's scheme class: TTupleProtocol maps to the tuple scheme,
        // other protocols to the standard one. Decoding assigns only fields found in the input and
        // never clears fields already set on this instance.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Uses the same scheme selection as read, so a value must be read with a protocol of the
        // same scheme class it was written with.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Output lists only present fields in id order, e.g. orderId "A1" and payMoney 50000 give
        // "RotaStrikeDetailTo(orderId:A1, payMoney:50000)".
        StringBuilder sb = new StringBuilder("RotaStrikeDetailTo(");
        // Tracks whether a field has been printed yet, so the ", " separator goes only between
        // entries.
        boolean first = true;

        if (isSetOrderId()) {
            sb.append("orderId:");
            if (this.orderId == null) {
                sb.append("null");
            } else {
                sb.append(this.orderId);
            }
            // Cleared after the first printed field; later fields prefix themselves with a
            // separator.
            first = false;
        }
        if (isSetOrderVersion()) {
            // Needed here because orderId may have been absent, making orderVersion the first
            // entry.
            if (!first) sb.append(", ");
            sb.append("orderVersion:");
            sb.append(this.orderVersion);
            first = false;
        }
        if (isSetOperatorId()) {
            if (!first) sb.append(", ");
            sb.append("operatorId:");
            sb.append(this.operatorId);
            first = false;
        }
        if (isSetOperatorName()) {
            if (!first) sb.append(", ");
            sb.append("operatorName:");
            if (this.operatorName == null) {
                sb.append("null");
            } else {
                sb.append(this.operatorName);
            }
            first = false;
        }
        if (isSetCheckoutTime()) {
            if (!first) sb.append(", ");
            sb.append("checkoutTime:");
            sb.append(this.checkoutTime);
            first = false;
        }
        if (isSetPayMoney()) {
            if (!first) sb.append(", ");
            sb.append("payMoney:");
            sb.append(this.payMoney);
            first = false;
        }
        if (isSetStrikeOperatorId()) {
            if (!first) sb.append(", ");
            sb.append("strikeOperatorId:");
            sb.append(this.strikeOperatorId);
            first = false;
        }
        if (isSetStrikeOperatorName()) {
            if (!first) sb.append(", ");
            sb.append("strikeOperatorName:");
            if (this.strikeOperatorName == null) {
                sb.append("null");
            } else {
                sb.append(this.strikeOperatorName);
            }
            first = false;
        }
        if (isSetStrikeTime()) {
            if (!first) sb.append(", ");
            sb.append("strikeTime:");
            sb.append(this.strikeTime);
            first = false;
        }
        if (isSetStrikeMoney()) {
            if (!first) sb.append(", ");
            sb.append("strikeMoney:");
            sb.append(this.strikeMoney);
            first = false;
        }
        if (isSetDiffMoney()) {
            if (!first) sb.append(", ");
            sb.append("diffMoney:");
            sb.append(this.diffMoney);
            first = false;
        }
        if (isSetRemarkHistory()) {
            if (!first) sb.append(", ");
            sb.append("remarkHistory:");
            if (this.remarkHistory == null) {
                sb.append("null");
            } else {
                sb.append(this.remarkHistory);
            }
            first = false;
        }
        if (isSetRemark()) {
            if (!first) sb.append(", ");
            sb.append("remark:");
            if (this.remark == null) {
                sb.append("null");
            } else {
                sb.append(this.remark);
            }
            first = false;
        }
        if (isSetOrderNo()) {
            if (!first) sb.append(", ");
            sb.append("orderNo:");
            if (this.orderNo == null) {
                sb.append("null");
            } else {
                sb.append(this.orderNo);
            }
            first = false;
        }
        if (isSetModified()) {
            if (!first) sb.append(", ");
            sb.append("modified:");
            sb.append(this.modified);
            first = false;
        }
        if (isSetDeleteNewRemark()) {
            if (!first) sb.append(", ");
            sb.append("deleteNewRemark:");
            sb.append(this.deleteNewRemark);
            first = false;
        }
        // With no field present the result is "RotaStrikeDetailTo()".
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check; both schemes still call it, before
     * writing and after reading.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization hook that replaces default field serialization with the Thrift encoding.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // The compact protocol reports StandardScheme, so the stream gets tagged fields with
            // ids, and absent fields are not written.
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException te) {
            // Thrift failures are wrapped so callers of ObjectOutputStream see the IOException
            // they expect.
            throw new java.io.IOException(te);
        }
    }

    /**
     * Counterpart of writeObject, decoding the same compact encoding back into this instance.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Field initializers do not run during deserialization, so the isset bits are recreated here.
            __isset_bit_vector = new BitSet(1);
            // The object starts with every field at its Java default, so anything missing from the
            // stream stays absent.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Creates a fresh standard codec on each getScheme call; the codec keeps no state between
     * calls.
     */
    private static class RotaStrikeDetailToStandardSchemeFactory implements SchemeFactory {
        public RotaStrikeDetailToStandardScheme getScheme() {
            return new RotaStrikeDetailToStandardScheme();
        }
    }

    /**
     * Field-tagged codec: every value is preceded by its id and type, so readers tolerate
     * reordered, missing or unknown fields.
     */
    private static class RotaStrikeDetailToStandardScheme extends StandardScheme<RotaStrikeDetailTo> {

        /**
         * Fills struct in place from a tagged field stream, ending at the STOP marker.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, RotaStrikeDetailTo struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            // Opens the struct on the protocol; its name is not checked against STRUCT_DESC.
            iprot.readStructBegin();
            while (true)
            {
                // Reads the header of the next field, giving its id and wire type.
                schemeField = iprot.readFieldBegin();
                // A STOP header marks the end of the struct and ends the loop.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // Dispatch is by numeric id only; field names are not used in this format.
                switch (schemeField.id) {
                    case 1: // ORDER_ID
                        // The wire type must match the declared one; a field sent with id 1 but
                        // another type is skipped rather than misread.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            // Direct field assignment is enough for a String, since non-null
                            // already means present.
                            struct.orderId = iprot.readString();
                            // No effect for a String field, because only false changes anything in
                            // setOrderIdIsSet.
                            struct.setOrderIdIsSet(true);
                        } else {
                            // TProtocolUtil.skip consumes the whole value of the given type,
                            // leaving the stream at the next field header.
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ORDER_VERSION
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            // For primitives the assignment alone would not mark the field
                            // present, so the next line sets its isset bit.
                            struct.orderVersion = iprot.readI32();
                            struct.setOrderVersionIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // OPERATOR_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.operatorId = iprot.readI32();
                            struct.setOperatorIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // OPERATOR_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operatorName = iprot.readString();
                            struct.setOperatorNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // CHECKOUT_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.checkoutTime = iprot.readI64();
                            struct.setCheckoutTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // PAY_MONEY
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.payMoney = iprot.readI64();
                            struct.setPayMoneyIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // STRIKE_OPERATOR_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.strikeOperatorId = iprot.readI32();
                            struct.setStrikeOperatorIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // STRIKE_OPERATOR_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.strikeOperatorName = iprot.readString();
                            struct.setStrikeOperatorNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // STRIKE_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.strikeTime = iprot.readI64();
                            struct.setStrikeTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // STRIKE_MONEY
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.strikeMoney = iprot.readI64();
                            struct.setStrikeMoneyIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // DIFF_MONEY
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.diffMoney = iprot.readI64();
                            struct.setDiffMoneyIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // REMARK_HISTORY
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.remarkHistory = iprot.readString();
                            struct.setRemarkHistoryIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // REMARK
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.remark = iprot.readString();
                            struct.setRemarkIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // ORDER_NO
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.orderNo = iprot.readString();
                            struct.setOrderNoIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // MODIFIED
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.modified = iprot.readBool();
                            struct.setModifiedIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // DELETE_NEW_REMARK
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.deleteNewRemark = iprot.readBool();
                            struct.setDeleteNewRemarkIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped, so data from a writer with extra fields still
                    // decodes into the known ones.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field is closed before reading the next header, as the protocol's begin and
                // end calls must pair.
                iprot.readFieldEnd();
            }
            // Closes the struct after STOP; fields absent from the stream keep whatever this
            // instance held before.
            iprot.readStructEnd();

            // Runs after the whole struct is read, so any check sees the final decoded state.
            struct.validate();
        }

        /**
         * Writes present fields in id order, each tagged with its descriptor, then a STOP marker.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, RotaStrikeDetailTo struct) throws org.apache.thrift.TException {
            // Checked before anything is written, so a failing check leaves no partial struct on
            // the protocol.
            struct.validate();

            // Opens the struct; nothing is emitted for absent fields, so an empty instance writes
            // only this and the STOP.
            oprot.writeStructBegin(STRUCT_DESC);
            // The outer null check and isSetOrderId test the same condition, so orderId is written
            // exactly when non-null.
            if (struct.orderId != null) {
                if (struct.isSetOrderId()) {
                    oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
                    oprot.writeString(struct.orderId);
                    oprot.writeFieldEnd();
                }
            }
            // Primitives are written only when their bit is set, regardless of their stored value.
            if (struct.isSetOrderVersion()) {
                oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
                oprot.writeI32(struct.orderVersion);
                oprot.writeFieldEnd();
            }
            if (struct.isSetOperatorId()) {
                oprot.writeFieldBegin(OPERATOR_ID_FIELD_DESC);
                oprot.writeI32(struct.operatorId);
                oprot.writeFieldEnd();
            }
            if (struct.operatorName != null) {
                if (struct.isSetOperatorName()) {
                    oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
                    oprot.writeString(struct.operatorName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCheckoutTime()) {
                oprot.writeFieldBegin(CHECKOUT_TIME_FIELD_DESC);
                oprot.writeI64(struct.checkoutTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPayMoney()) {
                oprot.writeFieldBegin(PAY_MONEY_FIELD_DESC);
                oprot.writeI64(struct.payMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetStrikeOperatorId()) {
                oprot.writeFieldBegin(STRIKE_OPERATOR_ID_FIELD_DESC);
                oprot.writeI32(struct.strikeOperatorId);
                oprot.writeFieldEnd();
            }
            if (struct.strikeOperatorName != null) {
                if (struct.isSetStrikeOperatorName()) {
                    oprot.writeFieldBegin(STRIKE_OPERATOR_NAME_FIELD_DESC);
                    oprot.writeString(struct.strikeOperatorName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetStrikeTime()) {
                oprot.writeFieldBegin(STRIKE_TIME_FIELD_DESC);
                oprot.writeI64(struct.strikeTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetStrikeMoney()) {
                oprot.writeFieldBegin(STRIKE_MONEY_FIELD_DESC);
                oprot.writeI64(struct.strikeMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetDiffMoney()) {
                oprot.writeFieldBegin(DIFF_MONEY_FIELD_DESC);
                oprot.writeI64(struct.diffMoney);
                oprot.writeFieldEnd();
            }
            if (struct.remarkHistory != null) {
                if (struct.isSetRemarkHistory()) {
                    oprot.writeFieldBegin(REMARK_HISTORY_FIELD_DESC);
                    oprot.writeString(struct.remarkHistory);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.remark != null) {
                if (struct.isSetRemark()) {
                    oprot.writeFieldBegin(REMARK_FIELD_DESC);
                    oprot.writeString(struct.remark);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.orderNo != null) {
                if (struct.isSetOrderNo()) {
                    oprot.writeFieldBegin(ORDER_NO_FIELD_DESC);
                    oprot.writeString(struct.orderNo);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetModified()) {
                oprot.writeFieldBegin(MODIFIED_FIELD_DESC);
                oprot.writeBool(struct.modified);
                oprot.writeFieldEnd();
            }
            if (struct.isSetDeleteNewRemark()) {
                oprot.writeFieldBegin(DELETE_NEW_REMARK_FIELD_DESC);
                oprot.writeBool(struct.deleteNewRemark);
                oprot.writeFieldEnd();
            }
            // STOP is what ends the read loop on the other side; without it the reader would keep
            // consuming headers.
            oprot.writeFieldStop();
            // Pairs with writeStructBegin above.
            oprot.writeStructEnd();
        }

    }

    /**
     * Creates a fresh tuple codec on each getScheme call.
     */
    private static class RotaStrikeDetailToTupleSchemeFactory implements SchemeFactory {
        public RotaStrikeDetailToTupleScheme getScheme() {
            return new RotaStrikeDetailToTupleScheme();
        }
    }

    /**
     * Compact codec without ids or types: a presence mask is followed by the present values in
     * fixed field order, so reader and writer must share the same field list and order.
     */
    private static class RotaStrikeDetailToTupleScheme extends TupleScheme<RotaStrikeDetailTo> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, RotaStrikeDetailTo struct) throws org.apache.thrift.TException {
            // The tuple scheme is chosen only for TTupleProtocol, which supplies writeBitSet.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i+1 as present: bit 0 is orderId and bit 15 is deleteNewRemark.
            BitSet optionals = new BitSet();
            // Presence is judged by the same isSet methods as everywhere else, so an unset
            // primitive is never written.
            if (struct.isSetOrderId()) {
                optionals.set(0);
            }
            if (struct.isSetOrderVersion()) {
                optionals.set(1);
            }
            if (struct.isSetOperatorId()) {
                optionals.set(2);
            }
            if (struct.isSetOperatorName()) {
                optionals.set(3);
            }
            if (struct.isSetCheckoutTime()) {
                optionals.set(4);
            }
            if (struct.isSetPayMoney()) {
                optionals.set(5);
            }
            if (struct.isSetStrikeOperatorId()) {
                optionals.set(6);
            }
            if (struct.isSetStrikeOperatorName()) {
                optionals.set(7);
            }
            if (struct.isSetStrikeTime()) {
                optionals.set(8);
            }
            if (struct.isSetStrikeMoney()) {
                optionals.set(9);
            }
            if (struct.isSetDiffMoney()) {
                optionals.set(10);
            }
            if (struct.isSetRemarkHistory()) {
                optionals.set(11);
            }
            if (struct.isSetRemark()) {
                optionals.set(12);
            }
            if (struct.isSetOrderNo()) {
                optionals.set(13);
            }
            if (struct.isSetModified()) {
                optionals.set(14);
            }
            if (struct.isSetDeleteNewRemark()) {
                optionals.set(15);
            }
            // Sends all sixteen flags packed into two bytes. For example orderId and payMoney set
            // gives bits 0 and 5; the values that follow are then a string and an i64, with
            // nothing for the other fields.
            oprot.writeBitSet(optionals, 16);
            // Values follow in the same order as the mask bits; writing them in another order
            // would make the reader assign them to the wrong fields.
            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }
            if (struct.isSetOrderVersion()) {
                oprot.writeI32(struct.orderVersion);
            }
            if (struct.isSetOperatorId()) {
                oprot.writeI32(struct.operatorId);
            }
            if (struct.isSetOperatorName()) {
                oprot.writeString(struct.operatorName);
            }
            if (struct.isSetCheckoutTime()) {
                oprot.writeI64(struct.checkoutTime);
            }
            if (struct.isSetPayMoney()) {
                oprot.writeI64(struct.payMoney);
            }
            if (struct.isSetStrikeOperatorId()) {
                oprot.writeI32(struct.strikeOperatorId);
            }
            if (struct.isSetStrikeOperatorName()) {
                oprot.writeString(struct.strikeOperatorName);
            }
            if (struct.isSetStrikeTime()) {
                oprot.writeI64(struct.strikeTime);
            }
            if (struct.isSetStrikeMoney()) {
                oprot.writeI64(struct.strikeMoney);
            }
            if (struct.isSetDiffMoney()) {
                oprot.writeI64(struct.diffMoney);
            }
            if (struct.isSetRemarkHistory()) {
                oprot.writeString(struct.remarkHistory);
            }
            if (struct.isSetRemark()) {
                oprot.writeString(struct.remark);
            }
            if (struct.isSetOrderNo()) {
                oprot.writeString(struct.orderNo);
            }
            if (struct.isSetModified()) {
                oprot.writeBool(struct.modified);
            }
            if (struct.isSetDeleteNewRemark()) {
                oprot.writeBool(struct.deleteNewRemark);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, RotaStrikeDetailTo struct) throws org.apache.thrift.TException {
            // Mirrors the tuple write: the cast requires a TTupleProtocol, which the scheme lookup
            // ensures.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width must equal the 16 used by the writer, or the mask and the values after it
            // would be misaligned.
            BitSet incoming = iprot.readBitSet(16);
            // Fields are read in mask order, consuming a value only when its bit is set; a clear
            // bit leaves the field as it was.
            if (incoming.get(0)) {
                struct.orderId = iprot.readString();
                // No effect for a String field; assigning it above already made it present.
                struct.setOrderIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.orderVersion = iprot.readI32();
                struct.setOrderVersionIsSet(true);
            }
            if (incoming.get(2)) {
                struct.operatorId = iprot.readI32();
                struct.setOperatorIdIsSet(true);
            }
            if (incoming.get(3)) {
                struct.operatorName = iprot.readString();
                struct.setOperatorNameIsSet(true);
            }
            if (incoming.get(4)) {
                struct.checkoutTime = iprot.readI64();
                struct.setCheckoutTimeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.payMoney = iprot.readI64();
                struct.setPayMoneyIsSet(true);
            }
            if (incoming.get(6)) {
                struct.strikeOperatorId = iprot.readI32();
                struct.setStrikeOperatorIdIsSet(true);
            }
            if (incoming.get(7)) {
                struct.strikeOperatorName = iprot.readString();
                struct.setStrikeOperatorNameIsSet(true);
            }
            if (incoming.get(8)) {
                struct.strikeTime = iprot.readI64();
                struct.setStrikeTimeIsSet(true);
            }
            if (incoming.get(9)) {
                struct.strikeMoney = iprot.readI64();
                struct.setStrikeMoneyIsSet(true);
            }
            if (incoming.get(10)) {
                struct.diffMoney = iprot.readI64();
                struct.setDiffMoneyIsSet(true);
            }
            if (incoming.get(11)) {
                struct.remarkHistory = iprot.readString();
                struct.setRemarkHistoryIsSet(true);
            }
            if (incoming.get(12)) {
                struct.remark = iprot.readString();
                struct.setRemarkIsSet(true);
            }
            if (incoming.get(13)) {
                struct.orderNo = iprot.readString();
                struct.setOrderNoIsSet(true);
            }
            if (incoming.get(14)) {
                struct.modified = iprot.readBool();
                struct.setModifiedIsSet(true);
            }
            if (incoming.get(15)) {
                struct.deleteNewRemark = iprot.readBool();
                struct.setDeleteNewRemarkIsSet(true);
            }
        }
    }

}
