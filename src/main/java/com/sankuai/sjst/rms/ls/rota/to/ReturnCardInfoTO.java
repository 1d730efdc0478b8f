/*
 * Carries five optional numeric figures for a card-return statistic and moves them across the wire
 * as an Apache Thrift struct. Each field is a primitive paired with a bit in a shared presence
 * BitSet. Every setter, unsetter, equals, compareTo, toString and both encoders go by that bit
 * rather than by the stored value, so a field holding 0 can count as either present or absent. The
 * read and write methods look up the protocol's scheme class and hand off either to a standard
 * scheme that tags each field with an id and type, or to a tuple scheme that writes a presence
 * bitmask followed by bare values. Java serialization is routed through the compact protocol using
 * the same read and write path.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.Serializable;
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
 * 会员统计-退卡
 */

@TypeDoc(
    description = "ReturnCardInfoTO",
    summary = "会员统计-退卡",
    category = TypeCategory.STRUCT
)
public class ReturnCardInfoTO implements Serializable, Cloneable, org.apache.thrift.TBase<ReturnCardInfoTO, ReturnCardInfoTO._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard writer; the tuple writer sends no
     * struct header, so this name never appears in tuple output.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ReturnCardInfoTO");

    /**
     * Id 1 with wire type 8, the i32 code the standard reader checks before calling readI32; the
     * id and type here must match the case in that reader, or a peer reading this struct will skip
     * the field as unknown or mistyped.
     */
    private static final org.apache.thrift.protocol.TField RETURN_CARD_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("returnCardNum", (byte) 8, (short)1);
    /**
     * Ids 2 through 4 carry type 10, the i64 code, which matches the long fields and the readI64
     * calls in the standard reader.
     */
    private static final org.apache.thrift.protocol.TField RETURN_CARD_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("returnCardMoney", (byte) 10, (short)2);
    private static final org.apache.thrift.protocol.TField DEPOSIT_OPERATE_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("depositOperateMoney", (byte) 10, (short)3);
    private static final org.apache.thrift.protocol.TField GRANT_OPERATE_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("grantOperateMoney", (byte) 10, (short)4);
    /**
     * Id 5 returns to type 8 because giftPointsNum is an int, like returnCardNum.
     */
    private static final org.apache.thrift.protocol.TField GIFT_POINTS_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("giftPointsNum", (byte) 8, (short)5);

    /**
     * Keyed by the scheme class a protocol reports; read and write call get on it, so a protocol
     * whose scheme class is not registered below gets null back and fails with a
     * NullPointerException on the chained getScheme call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Both factories build a fresh scheme object on every getScheme call, so no scheme state
        // is shared between reads or writes.
        schemes.put(StandardScheme.class, new ReturnCardInfoTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ReturnCardInfoTOTupleSchemeFactory());
    }

    /**
     * 退卡笔数
     */
     @FieldDoc(
        description = "returnCardNum",
        remark = "退卡笔数",
        requiredness = Requiredness.OPTIONAL
    )
    public int returnCardNum; // optional

    /**
     * 退卡退款
     */
     @FieldDoc(
        description = "returnCardMoney",
        remark = "退卡退款",
        requiredness = Requiredness.OPTIONAL
    )
    public long returnCardMoney; // optional

    /**
     * 储值余额变动
     */
     @FieldDoc(
        description = "depositOperateMoney",
        remark = "储值余额变动",
        requiredness = Requiredness.OPTIONAL
    )
    public long depositOperateMoney; // optional

    /**
     * 赠送余额变动
     */
     @FieldDoc(
        description = "grantOperateMoney",
        remark = "赠送余额变动",
        requiredness = Requiredness.OPTIONAL
    )
    public long grantOperateMoney; // optional

    /**
     * 积分变动
     */
     @FieldDoc(
        description = "giftPointsNum",
        remark = "积分变动",
        requiredness = Requiredness.OPTIONAL
    )
    public int giftPointsNum; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * The short ids must stay equal to the FIELD_DESC ids and to the cases in findByThriftId
         * and the standard reader; the tuple scheme instead relies on this declaration order for
         * its bit positions 0 to 4.
         */
        RETURN_CARD_NUM((short)1, "returnCardNum"),
        RETURN_CARD_MONEY((short)2, "returnCardMoney"),
        DEPOSIT_OPERATE_MONEY((short)3, "depositOperateMoney"),
        GRANT_OPERATE_MONEY((short)4, "grantOperateMoney"),
        GIFT_POINTS_NUM((short)5, "giftPointsNum");

        /**
         * Name-to-constant index built once when the enum loads; because it is a HashMap, a lookup
         * with an unknown name or with null returns null rather than throwing.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Field names are unique, so no put overwrites an earlier entry and all five constants
            // are reachable by name.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Unknown ids, including 0 and negative values, fall through to null; fieldForId on
            // the struct passes that null straight back to its caller.
            switch(fieldId) {
                case 1: // RETURN_CARD_NUM
                    return RETURN_CARD_NUM;
                case 2: // RETURN_CARD_MONEY
                    return RETURN_CARD_MONEY;
                case 3: // DEPOSIT_OPERATE_MONEY
                    return DEPOSIT_OPERATE_MONEY;
                case 4: // GRANT_OPERATE_MONEY
                    return GRANT_OPERATE_MONEY;
                case 5: // GIFT_POINTS_NUM
                    return GIFT_POINTS_NUM;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example, an id of 6 makes findByThriftId return null, and this throws
            // IllegalArgumentException with the message "Field 6 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Wire id read back by getThriftFieldId; together with the name it identifies the field to
         * generic Thrift code.
         */
        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __RETURNCARDNUM_ISSET_ID = 0;
    /**
     * Each ISSET_ID is a bit index into __isset_bit_vector below, one per field, in the same order
     * as the field ids.
     */
    private static final int __RETURNCARDMONEY_ISSET_ID = 1;
    private static final int __DEPOSITOPERATEMONEY_ISSET_ID = 2;
    private static final int __GRANTOPERATEMONEY_ISSET_ID = 3;
    private static final int __GIFTPOINTSNUM_ISSET_ID = 4;
    /**
     * Sole record of whether a field was assigned, since primitives cannot be null; a field whose
     * bit is clear is treated as absent everywhere even if its value is nonzero.
     */
    private BitSet __isset_bit_vector = new BitSet(5);
    private _Fields optionals[] = {_Fields.RETURN_CARD_NUM, _Fields.RETURN_CARD_MONEY, _Fields.DEPOSIT_OPERATE_MONEY, _Fields.GRANT_OPERATE_MONEY, _Fields.GIFT_POINTS_NUM};
    /**
     * Public per-field metadata, filled in the static block below and left read-only.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in enum declaration order, so iterating the metadata visits fields
        // in id order.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        // The byte 2 is the optional requirement code, in line with the OPTIONAL requiredness in
        // the field annotations, and the inner value metadata repeats the i32 wire type 8.
        tmpMap.put(_Fields.RETURN_CARD_NUM, new org.apache.thrift.meta_data.FieldMetaData("returnCardNum", (byte) 2,
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.RETURN_CARD_MONEY, new org.apache.thrift.meta_data.FieldMetaData("returnCardMoney", (byte) 2,
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DEPOSIT_OPERATE_MONEY, new org.apache.thrift.meta_data.FieldMetaData("depositOperateMoney", (byte) 2,
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.GRANT_OPERATE_MONEY, new org.apache.thrift.meta_data.FieldMetaData("grantOperateMoney", (byte) 2,
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.GIFT_POINTS_NUM, new org.apache.thrift.meta_data.FieldMetaData("giftPointsNum", (byte) 2,
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        // Wrapped as unmodifiable so callers holding the public map cannot add or replace entries.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's class-keyed metadata registry, so generic code can find
        // this struct's field descriptions from the class alone.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ReturnCardInfoTO.class, metaDataMap);
    }

    /**
     * A new instance has every presence bit clear, so it serializes with no fields even though
     * each primitive reads as 0.
     */
    public ReturnCardInfoTO() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ReturnCardInfoTO(ReturnCardInfoTO other) {
        // Clearing and then OR-ing copies the other instance's presence bits exactly; because
        // every field is a primitive, plain assignment below is enough for a full deep copy.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.returnCardNum = other.returnCardNum;
        this.returnCardMoney = other.returnCardMoney;
        this.depositOperateMoney = other.depositOperateMoney;
        this.grantOperateMoney = other.grantOperateMoney;
        this.giftPointsNum = other.giftPointsNum;
    }

    /**
     * Delegates to the copy constructor, so the copy has its own BitSet and later unsets on one
     * instance do not affect the other.
     */
    public ReturnCardInfoTO deepCopy() {
        return new ReturnCardInfoTO(this);
    }

    /**
     * Clears each bit and zeroes each value, so afterwards the instance equals a freshly
     * constructed one and writes an empty struct.
     */
    @Override
    public void clear() {
        setReturnCardNumIsSet(false);
        this.returnCardNum = 0;
        setReturnCardMoneyIsSet(false);
        this.returnCardMoney = 0;
        setDepositOperateMoneyIsSet(false);
        this.depositOperateMoney = 0;
        setGrantOperateMoneyIsSet(false);
        this.grantOperateMoney = 0;
        setGiftPointsNumIsSet(false);
        this.giftPointsNum = 0;
    }

    /**
     * 退卡笔数
     */
    public int getReturnCardNum() {
        // Returns the stored value whether or not the field is set; an untouched field reads as 0,
        // so callers who need to tell absence from zero must check isSetReturnCardNum.
        return this.returnCardNum;
    }

    /**
     * 退卡笔数
     */
    public ReturnCardInfoTO setReturnCardNum(int returnCardNum) {
        // Assigning the value and then marking it present lets calls chain, for example new
        // ReturnCardInfoTO().setReturnCardNum(3).setReturnCardMoney(500L) leaves bits 0 and 1 set.
        this.returnCardNum = returnCardNum;
        setReturnCardNumIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the old value stays in the field and the getter still returns
     * it, but equals, compareTo, toString and both writers now ignore it.
     */
    public void unsetReturnCardNum() {
        __isset_bit_vector.clear(__RETURNCARDNUM_ISSET_ID);
    }

    /** Returns true if field returnCardNum is set (has been assigned a value) and false otherwise */
    public boolean isSetReturnCardNum() {
        return __isset_bit_vector.get(__RETURNCARDNUM_ISSET_ID);
    }

    /**
     * Passing false has the same effect as the unset method; passing true marks the field present
     * without touching its value, so a default 0 would then be written out.
     */
    public void setReturnCardNumIsSet(boolean value) {
        __isset_bit_vector.set(__RETURNCARDNUM_ISSET_ID, value);
    }

    /**
     * 退卡退款
     */
    public long getReturnCardMoney() {
        // Same presence rule as the other getters: an unset field still returns whatever value was
        // last stored, or 0.
        return this.returnCardMoney;
    }

    /**
     * 退卡退款
     */
    public ReturnCardInfoTO setReturnCardMoney(long returnCardMoney) {
        // Marks bit 1 after storing, so a refund amount of 0 set explicitly is still sent on the
        // wire and compared by equals.
        this.returnCardMoney = returnCardMoney;
        setReturnCardMoneyIsSet(true);
        return this;
    }

    public void unsetReturnCardMoney() {
        __isset_bit_vector.clear(__RETURNCARDMONEY_ISSET_ID);
    }

    /** Returns true if field returnCardMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetReturnCardMoney() {
        return __isset_bit_vector.get(__RETURNCARDMONEY_ISSET_ID);
    }

    public void setReturnCardMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__RETURNCARDMONEY_ISSET_ID, value);
    }

    /**
     * 储值余额变动
     */
    public long getDepositOperateMoney() {
        return this.depositOperateMoney;
    }

    /**
     * 储值余额变动
     */
    public ReturnCardInfoTO setDepositOperateMoney(long depositOperateMoney) {
        // Negative amounts are stored as given; no range check is made here or in validate.
        this.depositOperateMoney = depositOperateMoney;
        setDepositOperateMoneyIsSet(true);
        return this;
    }

    public void unsetDepositOperateMoney() {
        __isset_bit_vector.clear(__DEPOSITOPERATEMONEY_ISSET_ID);
    }

    /** Returns true if field depositOperateMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetDepositOperateMoney() {
        return __isset_bit_vector.get(__DEPOSITOPERATEMONEY_ISSET_ID);
    }

    public void setDepositOperateMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__DEPOSITOPERATEMONEY_ISSET_ID, value);
    }

    /**
     * 赠送余额变动
     */
    public long getGrantOperateMoney() {
        return this.grantOperateMoney;
    }

    /**
     * 赠送余额变动
     */
    public ReturnCardInfoTO setGrantOperateMoney(long grantOperateMoney) {
        // Returns this after marking bit 3, in the same chaining form as the other setters.
        this.grantOperateMoney = grantOperateMoney;
        setGrantOperateMoneyIsSet(true);
        return this;
    }

    public void unsetGrantOperateMoney() {
        __isset_bit_vector.clear(__GRANTOPERATEMONEY_ISSET_ID);
    }

    /** Returns true if field grantOperateMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetGrantOperateMoney() {
        return __isset_bit_vector.get(__GRANTOPERATEMONEY_ISSET_ID);
    }

    public void setGrantOperateMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__GRANTOPERATEMONEY_ISSET_ID, value);
    }

    /**
     * 积分变动
     */
    public int getGiftPointsNum() {
        // Returns the int value regardless of the presence bit at index 4.
        return this.giftPointsNum;
    }

    /**
     * 积分变动
     */
    public ReturnCardInfoTO setGiftPointsNum(int giftPointsNum) {
        // Stores the value and sets bit 4, which also makes toString print this field.
        this.giftPointsNum = giftPointsNum;
        setGiftPointsNumIsSet(true);
        return this;
    }

    public void unsetGiftPointsNum() {
        __isset_bit_vector.clear(__GIFTPOINTSNUM_ISSET_ID);
    }

    /** Returns true if field giftPointsNum is set (has been assigned a value) and false otherwise */
    public boolean isSetGiftPointsNum() {
        return __isset_bit_vector.get(__GIFTPOINTSNUM_ISSET_ID);
    }

    public void setGiftPointsNumIsSet(boolean value) {
        __isset_bit_vector.set(__GIFTPOINTSNUM_ISSET_ID, value);
    }

    /**
     * Generic setter: null unsets the field, otherwise the value is cast to the boxed type of the
     * field, Integer for the two int fields and Long for the three long fields. A boxed Integer
     * passed for a long field throws ClassCastException because the cast does not widen, so
     * setFieldValue(RETURN_CARD_MONEY, 5) fails while 5L works.
     */
    public void setFieldValue(_Fields field, Object value) {
        // A null field makes the enum switch throw NullPointerException before any case runs.
        switch (field) {
        case RETURN_CARD_NUM:
            if (value == null) {
                unsetReturnCardNum();
            } else {
                setReturnCardNum((Integer)value);
            }
            break;

        case RETURN_CARD_MONEY:
            if (value == null) {
                unsetReturnCardMoney();
            } else {
                setReturnCardMoney((Long)value);
            }
            break;

        case DEPOSIT_OPERATE_MONEY:
            if (value == null) {
                unsetDepositOperateMoney();
            } else {
                setDepositOperateMoney((Long)value);
            }
            break;

        case GRANT_OPERATE_MONEY:
            if (value == null) {
                unsetGrantOperateMoney();
            } else {
                setGrantOperateMoney((Long)value);
            }
            break;

        case GIFT_POINTS_NUM:
            if (value == null) {
                unsetGiftPointsNum();
            } else {
                setGiftPointsNum((Integer)value);
            }
            break;

        }
    }

    /**
     * Boxes the current value whether or not the field is set, so an unset field comes back as 0
     * rather than null; use isSet to tell the two apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case RETURN_CARD_NUM:
            return Integer.valueOf(getReturnCardNum());

        case RETURN_CARD_MONEY:
            return Long.valueOf(getReturnCardMoney());

        case DEPOSIT_OPERATE_MONEY:
            return Long.valueOf(getDepositOperateMoney());

        case GRANT_OPERATE_MONEY:
            return Long.valueOf(getGrantOperateMoney());

        case GIFT_POINTS_NUM:
            return Integer.valueOf(getGiftPointsNum());

        }
        // Reached only for a constant with no case above; every current constant returns before
        // this.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null with IllegalArgumentException up front, unlike getFieldValue and
        // setFieldValue, where a null field fails inside the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case RETURN_CARD_NUM:
            return isSetReturnCardNum();
        case RETURN_CARD_MONEY:
            return isSetReturnCardMoney();
        case DEPOSIT_OPERATE_MONEY:
            return isSetDepositOperateMoney();
        case GRANT_OPERATE_MONEY:
            return isSetGrantOperateMoney();
        case GIFT_POINTS_NUM:
            return isSetGiftPointsNum();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Objects of any other type, and null, compare unequal; a ReturnCardInfoTO is handed to
        // the typed overload.
        if (that == null)
            return false;
        if (that instanceof ReturnCardInfoTO)
            return this.equals((ReturnCardInfoTO)that);
        return false;
    }

    public boolean equals(ReturnCardInfoTO that) {
        if (that == null)
            return false;

        // For each field, two instances match when both lack it, or when both have it with equal
        // values; if only one side has it they differ, so a field set to 0 on one instance and
        // never set on the other makes them unequal.
        boolean this_present_returnCardNum = true && this.isSetReturnCardNum();
        boolean that_present_returnCardNum = true && that.isSetReturnCardNum();
        if (this_present_returnCardNum || that_present_returnCardNum) {
            if (!(this_present_returnCardNum && that_present_returnCardNum))
                return false;
            if (!(this.returnCardNum == that.returnCardNum))
                return false;
        }

        boolean this_present_returnCardMoney = true && this.isSetReturnCardMoney();
        boolean that_present_returnCardMoney = true && that.isSetReturnCardMoney();
        // The same presence-then-value test, in field id order; the first mismatch returns false
        // without checking later fields.
        if (this_present_returnCardMoney || that_present_returnCardMoney) {
            if (!(this_present_returnCardMoney && that_present_returnCardMoney))
                return false;
            if (!(this.returnCardMoney == that.returnCardMoney))
                return false;
        }

        boolean this_present_depositOperateMoney = true && this.isSetDepositOperateMoney();
        boolean that_present_depositOperateMoney = true && that.isSetDepositOperateMoney();
        if (this_present_depositOperateMoney || that_present_depositOperateMoney) {
            if (!(this_present_depositOperateMoney && that_present_depositOperateMoney))
                return false;
            if (!(this.depositOperateMoney == that.depositOperateMoney))
                return false;
        }

        boolean this_present_grantOperateMoney = true && this.isSetGrantOperateMoney();
        boolean that_present_grantOperateMoney = true && that.isSetGrantOperateMoney();
        if (this_present_grantOperateMoney || that_present_grantOperateMoney) {
            if (!(this_present_grantOperateMoney && that_present_grantOperateMoney))
                return false;
            if (!(this.grantOperateMoney == that.grantOperateMoney))
                return false;
        }

        boolean this_present_giftPointsNum = true && this.isSetGiftPointsNum();
        boolean that_present_giftPointsNum = true && that.isSetGiftPointsNum();
        if (this_present_giftPointsNum || that_present_giftPointsNum) {
            if (!(this_present_giftPointsNum && that_present_giftPointsNum))
                return false;
            if (!(this.giftPointsNum == that.giftPointsNum))
                return false;
        }

        // Reached only when all five fields agree on both presence and value.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders instances by class name if the classes differ, then field by field in id order:
     * presence first, then value, with the first difference deciding. An unset field sorts before
     * a set one, so an instance lacking returnCardNum compares below one that has it, whatever the
     * values.
     */
    public int compareTo(ReturnCardInfoTO other) {
        // A null argument throws NullPointerException here, since getClass is called on it.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, giving -1 when only the other instance has the
        // field set.
        lastComparison = Boolean.valueOf(isSetReturnCardNum()).compareTo(other.isSetReturnCardNum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReturnCardNum()) {
            // Values are compared only when both sides have the field, since a presence mismatch
            // has already returned above; the comparison is numeric.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.returnCardNum, other.returnCardNum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReturnCardMoney()).compareTo(other.isSetReturnCardMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReturnCardMoney()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.returnCardMoney, other.returnCardMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDepositOperateMoney()).compareTo(other.isSetDepositOperateMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDepositOperateMoney()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.depositOperateMoney, other.depositOperateMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGrantOperateMoney()).compareTo(other.isSetGrantOperateMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGrantOperateMoney()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.grantOperateMoney, other.grantOperateMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGiftPointsNum()).compareTo(other.isSetGiftPointsNum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGiftPointsNum()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.giftPointsNum, other.giftPointsNum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in both presence and value, the same cases in which
        // equals returns true.
        return 0;
    }

    /**
     * Returns null for an id outside 1 to 5, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        // The protocol's scheme class picks the standard or tuple encoding; reading sets bits only
        // for fields found in the input and does not clear the others first.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        // Writing uses the same dispatch, so a struct must be read with a protocol of the same
        // scheme it was written with.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only set fields, in id order, each as name:value; for example, with only
        // returnCardMoney 500 and giftPointsNum 10 set, the result is
        // "ReturnCardInfoTO(returnCardMoney:500, giftPointsNum:10)", and with no fields set it is
        // "ReturnCardInfoTO()".
        StringBuilder sb = new StringBuilder("ReturnCardInfoTO(");
        // Tracks whether anything has been printed yet, so the ", " separator goes only between
        // entries and never before the first.
        boolean first = true;

        if (isSetReturnCardNum()) {
            sb.append("returnCardNum:");
            sb.append(this.returnCardNum);
            first = false;
        }
        if (isSetReturnCardMoney()) {
            if (!first) sb.append(", ");
            sb.append("returnCardMoney:");
            sb.append(this.returnCardMoney);
            first = false;
        }
        if (isSetDepositOperateMoney()) {
            if (!first) sb.append(", ");
            sb.append("depositOperateMoney:");
            sb.append(this.depositOperateMoney);
            first = false;
        }
        if (isSetGrantOperateMoney()) {
            if (!first) sb.append(", ");
            sb.append("grantOperateMoney:");
            sb.append(this.grantOperateMoney);
            first = false;
        }
        if (isSetGiftPointsNum()) {
            if (!first) sb.append(", ");
            sb.append("giftPointsNum:");
            sb.append(this.giftPointsNum);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, since every field is optional; the standard reader calls it after reading and
     * the standard writer before writing, and the tuple scheme calls it in neither direction.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the struct in the compact protocol over the object stream,
     * wrapping any TException in an IOException so the serialization API can report it.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // deserialization skips the field initializers, so the isset flags are recreated here
            __isset_bit_vector = new BitSet(1);
            // Reads back what writeObject produced, through the same compact protocol; the read
            // sets a presence bit for each field it finds.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Hands a new standard scheme to read and write whenever the protocol reports the standard
     * scheme class.
     */
    private static class ReturnCardInfoTOStandardSchemeFactory implements SchemeFactory {
        public ReturnCardInfoTOStandardScheme getScheme() {
            return new ReturnCardInfoTOStandardScheme();
        }
    }

    private static class ReturnCardInfoTOStandardScheme extends StandardScheme<ReturnCardInfoTO> {

        /**
         * Reads tagged fields until the stop marker. A known id with the expected type is stored
         * and its bit set; a wrong type or an unknown id is skipped, so input from a peer with
         * extra or retyped fields still reads without error, and fields missing from the input
         * keep their earlier values and bits.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, ReturnCardInfoTO struct) throws TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker that the writer emits with writeFieldStop, ending the
                // loop.
                if (schemeField.type == 0) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // RETURN_CARD_NUM
                        // On a type mismatch the value is skipped and the presence bit is left as
                        // it was, not cleared.
                        if (schemeField.type == 8) {
                            struct.returnCardNum = iprot.readI32();
                            struct.setReturnCardNumIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // RETURN_CARD_MONEY
                        if (schemeField.type == 10) {
                            struct.returnCardMoney = iprot.readI64();
                            struct.setReturnCardMoneyIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // DEPOSIT_OPERATE_MONEY
                        if (schemeField.type == 10) {
                            struct.depositOperateMoney = iprot.readI64();
                            struct.setDepositOperateMoneyIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // GRANT_OPERATE_MONEY
                        if (schemeField.type == 10) {
                            struct.grantOperateMoney = iprot.readI64();
                            struct.setGrantOperateMoneyIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // GIFT_POINTS_NUM
                        if (schemeField.type == 8) {
                            struct.giftPointsNum = iprot.readI32();
                            struct.setGiftPointsNumIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this struct does not know are consumed and dropped, which keeps the
                    // stream aligned on the next field.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs only after the whole struct has been consumed, so it sees the final state of
            // every field.
            struct.validate();
        }

        /**
         * Emits only set fields, in id order, each framed by its descriptor, then the stop marker;
         * unset fields take no space on the wire.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, ReturnCardInfoTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetReturnCardNum()) {
                oprot.writeFieldBegin(RETURN_CARD_NUM_FIELD_DESC);
                oprot.writeI32(struct.returnCardNum);
                oprot.writeFieldEnd();
            }
            if (struct.isSetReturnCardMoney()) {
                oprot.writeFieldBegin(RETURN_CARD_MONEY_FIELD_DESC);
                oprot.writeI64(struct.returnCardMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetDepositOperateMoney()) {
                oprot.writeFieldBegin(DEPOSIT_OPERATE_MONEY_FIELD_DESC);
                oprot.writeI64(struct.depositOperateMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetGrantOperateMoney()) {
                oprot.writeFieldBegin(GRANT_OPERATE_MONEY_FIELD_DESC);
                oprot.writeI64(struct.grantOperateMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetGiftPointsNum()) {
                oprot.writeFieldBegin(GIFT_POINTS_NUM_FIELD_DESC);
                oprot.writeI32(struct.giftPointsNum);
                oprot.writeFieldEnd();
            }
            // Without this stop marker the reader's loop would keep reading past the end of the
            // struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class ReturnCardInfoTOTupleSchemeFactory implements SchemeFactory {
        public ReturnCardInfoTOTupleScheme getScheme() {
            return new ReturnCardInfoTOTupleScheme();
        }
    }

    /**
     * Writes no field headers: a five-bit presence mask, then the values of the set fields in id
     * order. Both sides must agree on the field list and its order, since nothing in the stream
     * names or types the values.
     */
    private static class ReturnCardInfoTOTupleScheme extends TupleScheme<ReturnCardInfoTO> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, ReturnCardInfoTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit positions follow the field ids less one, so returnCardNum is bit 0 and
            // giftPointsNum is bit 4.
            BitSet optionals = new BitSet();
            if (struct.isSetReturnCardNum()) {
                optionals.set(0);
            }
            if (struct.isSetReturnCardMoney()) {
                optionals.set(1);
            }
            if (struct.isSetDepositOperateMoney()) {
                optionals.set(2);
            }
            if (struct.isSetGrantOperateMoney()) {
                optionals.set(3);
            }
            if (struct.isSetGiftPointsNum()) {
                optionals.set(4);
            }
            // For example, with only returnCardNum and giftPointsNum set, bits 0 and 4 go out,
            // followed by two i32 values.
            oprot.writeBitSet(optionals, 5);
            // Values follow in the same order as the bits, and only for set fields; the reader
            // depends on this exact order to match each value with its field.
            if (struct.isSetReturnCardNum()) {
                oprot.writeI32(struct.returnCardNum);
            }
            if (struct.isSetReturnCardMoney()) {
                oprot.writeI64(struct.returnCardMoney);
            }
            if (struct.isSetDepositOperateMoney()) {
                oprot.writeI64(struct.depositOperateMoney);
            }
            if (struct.isSetGrantOperateMoney()) {
                oprot.writeI64(struct.grantOperateMoney);
            }
            if (struct.isSetGiftPointsNum()) {
                oprot.writeI32(struct.giftPointsNum);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, ReturnCardInfoTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width of 5 must equal the width passed to writeBitSet, or the mask is misread
            // and every value after it shifts.
            BitSet incoming = iprot.readBitSet(5);
            // Each set bit consumes the next value from the stream; fields whose bits are clear
            // are left as they were, with their presence bits untouched.
            if (incoming.get(0)) {
                struct.returnCardNum = iprot.readI32();
                struct.setReturnCardNumIsSet(true);
            }
            if (incoming.get(1)) {
                struct.returnCardMoney = iprot.readI64();
                struct.setReturnCardMoneyIsSet(true);
            }
            if (incoming.get(2)) {
                struct.depositOperateMoney = iprot.readI64();
                struct.setDepositOperateMoneyIsSet(true);
            }
            if (incoming.get(3)) {
                struct.grantOperateMoney = iprot.readI64();
                struct.setGrantOperateMoneyIsSet(true);
            }
            if (incoming.get(4)) {
                struct.giftPointsNum = iprot.readI32();
                struct.setGiftPointsNumIsSet(true);
            }
        }
    }

}
