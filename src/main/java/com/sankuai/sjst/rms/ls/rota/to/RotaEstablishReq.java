/*
 * Carries a shift name and integer shift code, two optional long amounts, an optional remark and
 * two optional flags, and converts them to and from Apache Thrift protocols. The string fields
 * count as set when they are non-null. The five primitive fields record presence in one shared bit
 * vector, which setters, unsetters, the copy constructor, equality, ordering, toString and both
 * codecs read. read and write choose a codec from a static map using the protocol's scheme class.
 * The standard codec writes tagged fields and skips unknown ones, while the tuple codec writes
 * values in a fixed order after a five-bit presence mask.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 开班信息
 */
@TypeDoc(
        name = "RotaEstablishReq",
        description = "开班请求",
        category = TypeCategory.STRUCT
)
public class RotaEstablishReq implements TBase<RotaEstablishReq, RotaEstablishReq._Fields>, Serializable, Cloneable {
    /**
     * Struct descriptor that the standard codec passes to writeStructBegin before it writes any
     * field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaEstablishReq");

    /**
     * Each descriptor holds the wire name, wire type and field id. Ids 1 to 7 must match the
     * _Fields constants and the case labels in the standard read, or incoming values land in the
     * wrong field or are skipped.
     */
    private static final TField SHIFT_NAME_FIELD_DESC = new TField("shiftName", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final TField SHIFT_CODE_FIELD_DESC = new TField("shiftCode", org.apache.thrift.protocol.TType.I32, (short)2);
    private static final TField PRE_IMPREST_MONEY_FIELD_DESC = new TField("preImprestMoney", org.apache.thrift.protocol.TType.I64, (short)3);
    private static final TField CURRENT_IMPREST_MONEY_FIELD_DESC = new TField("currentImprestMoney", org.apache.thrift.protocol.TType.I64, (short)4);
    private static final TField REMARK_FIELD_DESC = new TField("remark", org.apache.thrift.protocol.TType.STRING, (short)5);
    private static final TField NEED_IMPREST_MONEY_FIELD_DESC = new TField("needImprestMoney", org.apache.thrift.protocol.TType.BOOL, (short)6);
    private static final TField CASH_ABNORMAL_FIELD_DESC = new TField("cashAbnormal", org.apache.thrift.protocol.TType.BOOL, (short)7);

    /**
     * Only the standard and tuple scheme classes are registered here. read and write look up the
     * protocol's getScheme() result in this map, so each protocol resolves to one of these two
     * codecs.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new RotaEstablishReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaEstablishReqTupleSchemeFactory());
    }

    /**
     * Required field whose presence is its non-null value. validate throws when it is null, so the
     * standard codec refuses to write or finish reading a struct without it.
     */
    @FieldDoc(
            name = "shiftName", description = "班次", example = "早班", requiredness = Requiredness.REQUIRED
    )
    public String shiftName; // required
    /**
     * Required field stored as a primitive, so 0 cannot be told apart from an absent value. Its
     * presence is tracked in bit 0 of __isset_bit_vector instead.
     */
    @FieldDoc(
            name = "shiftCode", description = "班次code", example = "100", requiredness = Requiredness.REQUIRED
    )
    public int shiftCode; // required
    /**
     * Optional amount whose presence is bit 1 of __isset_bit_vector. The documented sample value
     * is 50000.
     */
    @FieldDoc(
            name = "preImprestMoney", description = "预留备用金", example = "50000", requiredness = Requiredness.OPTIONAL
    )
    public long preImprestMoney; // optional
    /**
     * Optional amount whose presence is bit 2 of __isset_bit_vector. The documented sample value
     * is 40000.
     */
    @FieldDoc(
            name = "currentImprestMoney", description = "实际预留备用金:点击现金与备用金不一致时输入", example = "40000", requiredness = Requiredness.OPTIONAL
    )
    public long currentImprestMoney; // optional
    /**
     * Optional string that counts as set exactly when it is non-null.
     */
    @FieldDoc(
            name = "remark", description = "备注", requiredness = Requiredness.OPTIONAL
    )
    public String remark; // optional
    /**
     * Optional flag whose presence is bit 3 of __isset_bit_vector. A false value with the bit set
     * differs from an unset field in equals, compareTo and both codecs.
     */
    @FieldDoc(
            name = "needImprestMoney", description = "是否打开备用金开关", example = "true", requiredness = Requiredness.OPTIONAL
    )
    public boolean needImprestMoney; // optional
    /**
     * Optional flag whose presence is bit 4 of __isset_bit_vector.
     */
    @FieldDoc(
            name = "cashAbnormal", description = "点击现金与预留备用金是否不一致", example = "true", requiredness = Requiredness.OPTIONAL
    )
    public boolean cashAbnormal; // optional

    /**
     * Presence bits for the five primitive fields, indexed by the __..._ISSET_ID constants. The
     * two string fields keep no bit and use null instead.
     */
    private BitSet __isset_bit_vector = new BitSet(5);

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a wire field id with the wire name. The names fill byName and the
         * ids drive findByThriftId.
         */
        SHIFT_NAME((short)1, "shiftName"),
        SHIFT_CODE((short)2, "shiftCode"),
        PRE_IMPREST_MONEY((short)3, "preImprestMoney"),
        CURRENT_IMPREST_MONEY((short)4, "currentImprestMoney"),
        REMARK((short)5, "remark"),
        NEED_IMPREST_MONEY((short)6, "needImprestMoney"),
        CASH_ABNORMAL((short)7, "cashAbnormal");

        /**
         * Maps each wire name to its constant and is filled once by the static block below.
         * Lookups are exact and case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // The loop walks every constant, so adding a constant registers it by name without
            // further edits.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 7 return null, which lets callers such as fieldForId treat an
            // unknown id as a field to skip.
            switch(fieldId) {
                case 1: // SHIFT_NAME
                    return SHIFT_NAME;
                case 2: // SHIFT_CODE
                    return SHIFT_CODE;
                case 3: // PRE_IMPREST_MONEY
                    return PRE_IMPREST_MONEY;
                case 4: // CURRENT_IMPREST_MONEY
                    return CURRENT_IMPREST_MONEY;
                case 5: // REMARK
                    return REMARK;
                case 6: // NEED_IMPREST_MONEY
                    return NEED_IMPREST_MONEY;
                case 7: // CASH_ABNORMAL
                    return CASH_ABNORMAL;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Gives a checked lookup for callers that must not go on with an unknown id. For
            // example, id 8 throws with the message "Field 8 doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for a name that no constant carries, for example a name that differs
            // only in letter case.
            return byName.get(name);
        }

        /**
         * The wire id and wire name are fixed when the constant is built and never change
         * afterwards.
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
    private static final int __SHIFTCODE_ISSET_ID = 0;
    /**
     * Indexes into __isset_bit_vector, with shiftCode at 0 and the others at 1 to 4. These indexes
     * are separate from the positions in the tuple codec's optionals mask, which count only the
     * five optional fields, remark included.
     */
    private static final int __PREIMPRESTMONEY_ISSET_ID = 1;
    private static final int __CURRENTIMPRESTMONEY_ISSET_ID = 2;
    private static final int __NEEDIMPRESTMONEY_ISSET_ID = 3;
    private static final int __CASHABNORMAL_ISSET_ID = 4;
    private _Fields optionals[] = {_Fields.PRE_IMPREST_MONEY,_Fields.CURRENT_IMPREST_MONEY,_Fields.REMARK,_Fields.NEED_IMPREST_MONEY,_Fields.CASH_ABNORMAL};
    /**
     * Read-only metadata keyed by field, registered globally for this class so that generic Thrift
     * code can look up each field's name, requiredness and wire type.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap iterates in constant order, so the metadata lists fields in id order 1 to 7.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.SHIFT_NAME, new FieldMetaData("shiftName", org.apache.thrift.TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.SHIFT_CODE, new FieldMetaData("shiftCode", org.apache.thrift.TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.PRE_IMPREST_MONEY, new FieldMetaData("preImprestMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.CURRENT_IMPREST_MONEY, new FieldMetaData("currentImprestMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.REMARK, new FieldMetaData("remark", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.NEED_IMPREST_MONEY, new FieldMetaData("needImprestMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.CASH_ABNORMAL, new FieldMetaData("cashAbnormal", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        // Wrapping the map makes it unmodifiable before it is published and registered. Callers
        // that try to change it get an exception.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RotaEstablishReq.class, metaDataMap);
    }

    /**
     * Leaves both strings null and every presence bit clear. Until shiftName and shiftCode are
     * supplied, validate fails and the standard read rejects the data.
     */
    public RotaEstablishReq() {
    }

    /**
     * Fills both required fields. shiftName becomes set by being non-null, while shiftCode needs
     * its bit raised explicitly on the next lines.
     */
    public RotaEstablishReq(
            String shiftName,
            int shiftCode)
    {
        this();
        this.shiftName = shiftName;
        this.shiftCode = shiftCode;
        setShiftCodeIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaEstablishReq(RotaEstablishReq other) {
        // The bits are copied before the values, so each primitive keeps the same set or unset
        // status as in other. Strings are shared rather than duplicated, since String is
        // immutable.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetShiftName()) {
            this.shiftName = other.shiftName;
        }
        // Primitive values are copied whether or not they are set. An unset field keeps whatever
        // stale value other held, but it stays invisible because its bit is clear.
        this.shiftCode = other.shiftCode;
        this.preImprestMoney = other.preImprestMoney;
        this.currentImprestMoney = other.currentImprestMoney;
        if (other.isSetRemark()) {
            this.remark = other.remark;
        }
        this.needImprestMoney = other.needImprestMoney;
        this.cashAbnormal = other.cashAbnormal;
    }

    public RotaEstablishReq deepCopy() {
        return new RotaEstablishReq(this);
    }

    @Override
    public void clear() {
        // Each string is nulled, and each primitive has its bit cleared and then its default
        // restored. After this the struct matches one built with the no-arg constructor.
        this.shiftName = null;
        setShiftCodeIsSet(false);
        this.shiftCode = 0;
        setPreImprestMoneyIsSet(false);
        this.preImprestMoney = 0;
        setCurrentImprestMoneyIsSet(false);
        this.currentImprestMoney = 0;
        this.remark = null;
        setNeedImprestMoneyIsSet(false);
        this.needImprestMoney = false;
        setCashAbnormalIsSet(false);
        this.cashAbnormal = false;
    }

    public String getShiftName() {
        return this.shiftName;
    }

    /**
     * Needs no presence bookkeeping: passing null here has the same effect as unsetShiftName.
     */
    public RotaEstablishReq setShiftName(String shiftName) {
        this.shiftName = shiftName;
        return this;
    }

    public void unsetShiftName() {
        this.shiftName = null;
    }

    /** Returns true if field shiftName is set (has been assigned a value) and false otherwise */
    public boolean isSetShiftName() {
        return this.shiftName != null;
    }

    /**
     * Only false has an effect, by nulling the string. true cannot create a value, so the field
     * stays unset if shiftName is still null.
     */
    public void setShiftNameIsSet(boolean value) {
        if (!value) {
            this.shiftName = null;
        }
    }

    public int getShiftCode() {
        return this.shiftCode;
    }

    /**
     * The assignment and the bit change happen together. Setting 0 therefore still counts as
     * present, unlike a fresh struct where shiftCode is 0 but unset.
     */
    public RotaEstablishReq setShiftCode(int shiftCode) {
        this.shiftCode = shiftCode;
        setShiftCodeIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared. getShiftCode keeps returning the old value, so callers must check
     * isSetShiftCode to learn whether the field is present.
     */
    public void unsetShiftCode() {
        __isset_bit_vector.clear(__SHIFTCODE_ISSET_ID);
    }

    /** Returns true if field shiftCode is set (has been assigned a value) and false otherwise */
    public boolean isSetShiftCode() {
        return __isset_bit_vector.get(__SHIFTCODE_ISSET_ID);
    }

    public void setShiftCodeIsSet(boolean value) {
        __isset_bit_vector.set(__SHIFTCODE_ISSET_ID, value);
    }

    public long getPreImprestMoney() {
        return this.preImprestMoney;
    }

    public RotaEstablishReq setPreImprestMoney(long preImprestMoney) {
        this.preImprestMoney = preImprestMoney;
        setPreImprestMoneyIsSet(true);
        return this;
    }

    public void unsetPreImprestMoney() {
        __isset_bit_vector.clear(__PREIMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field preImprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetPreImprestMoney() {
        return __isset_bit_vector.get(__PREIMPRESTMONEY_ISSET_ID);
    }

    public void setPreImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__PREIMPRESTMONEY_ISSET_ID, value);
    }

    public long getCurrentImprestMoney() {
        return this.currentImprestMoney;
    }

    public RotaEstablishReq setCurrentImprestMoney(long currentImprestMoney) {
        this.currentImprestMoney = currentImprestMoney;
        setCurrentImprestMoneyIsSet(true);
        return this;
    }

    public void unsetCurrentImprestMoney() {
        __isset_bit_vector.clear(__CURRENTIMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field currentImprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetCurrentImprestMoney() {
        return __isset_bit_vector.get(__CURRENTIMPRESTMONEY_ISSET_ID);
    }

    public void setCurrentImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__CURRENTIMPRESTMONEY_ISSET_ID, value);
    }

    public String getRemark() {
        return this.remark;
    }

    public RotaEstablishReq setRemark(String remark) {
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

    public boolean isNeedImprestMoney() {
        return this.needImprestMoney;
    }

    public RotaEstablishReq setNeedImprestMoney(boolean needImprestMoney) {
        this.needImprestMoney = needImprestMoney;
        setNeedImprestMoneyIsSet(true);
        return this;
    }

    public void unsetNeedImprestMoney() {
        __isset_bit_vector.clear(__NEEDIMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field needImprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetNeedImprestMoney() {
        return __isset_bit_vector.get(__NEEDIMPRESTMONEY_ISSET_ID);
    }

    public void setNeedImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__NEEDIMPRESTMONEY_ISSET_ID, value);
    }

    public boolean isCashAbnormal() {
        return this.cashAbnormal;
    }

    public RotaEstablishReq setCashAbnormal(boolean cashAbnormal) {
        this.cashAbnormal = cashAbnormal;
        setCashAbnormalIsSet(true);
        return this;
    }

    public void unsetCashAbnormal() {
        __isset_bit_vector.clear(__CASHABNORMAL_ISSET_ID);
    }

    /** Returns true if field cashAbnormal is set (has been assigned a value) and false otherwise */
    public boolean isSetCashAbnormal() {
        return __isset_bit_vector.get(__CASHABNORMAL_ISSET_ID);
    }

    public void setCashAbnormalIsSet(boolean value) {
        __isset_bit_vector.set(__CASHABNORMAL_ISSET_ID, value);
    }

    /**
     * Generic setter used by reflective callers. A null value unsets the field, and any other
     * value is cast and unboxed. A value of the wrong boxed type, such as an Integer for a long
     * field, throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case SHIFT_NAME:
                if (value == null) {
                    unsetShiftName();
                } else {
                    setShiftName((String)value);
                }
                break;

            case SHIFT_CODE:
                if (value == null) {
                    unsetShiftCode();
                } else {
                    setShiftCode((Integer)value);
                }
                break;

            case PRE_IMPREST_MONEY:
                if (value == null) {
                    unsetPreImprestMoney();
                } else {
                    setPreImprestMoney((Long)value);
                }
                break;

            case CURRENT_IMPREST_MONEY:
                if (value == null) {
                    unsetCurrentImprestMoney();
                } else {
                    setCurrentImprestMoney((Long)value);
                }
                break;

            case REMARK:
                if (value == null) {
                    unsetRemark();
                } else {
                    setRemark((String)value);
                }
                break;

            case NEED_IMPREST_MONEY:
                if (value == null) {
                    unsetNeedImprestMoney();
                } else {
                    setNeedImprestMoney((Boolean)value);
                }
                break;

            case CASH_ABNORMAL:
                if (value == null) {
                    unsetCashAbnormal();
                } else {
                    setCashAbnormal((Boolean)value);
                }
                break;

        }
    }

    /**
     * Returns boxed values even for unset primitives. For example, an unset preImprestMoney yields
     * Long 0, so presence must be checked through isSet.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case SHIFT_NAME:
                return getShiftName();

            case SHIFT_CODE:
                return getShiftCode();

            case PRE_IMPREST_MONEY:
                return getPreImprestMoney();

            case CURRENT_IMPREST_MONEY:
                return getCurrentImprestMoney();

            case REMARK:
                return getRemark();

            case NEED_IMPREST_MONEY:
                return isNeedImprestMoney();

            case CASH_ABNORMAL:
                return isCashAbnormal();

        }
        // Every current constant returns above. A null field throws NullPointerException at the
        // switch before this point is reached.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly here, unlike getFieldValue, which relies on the switch to fail.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case SHIFT_NAME:
                return isSetShiftName();
            case SHIFT_CODE:
                return isSetShiftCode();
            case PRE_IMPREST_MONEY:
                return isSetPreImprestMoney();
            case CURRENT_IMPREST_MONEY:
                return isSetCurrentImprestMoney();
            case REMARK:
                return isSetRemark();
            case NEED_IMPREST_MONEY:
                return isSetNeedImprestMoney();
            case CASH_ABNORMAL:
                return isSetCashAbnormal();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Anything that is not a RotaEstablishReq, including a subclass-unaware type, compares
        // unequal rather than throwing.
        if (that == null)
            return false;
        if (that instanceof RotaEstablishReq)
            return this.equals((RotaEstablishReq)that);
        return false;
    }

    public boolean equals(RotaEstablishReq that) {
        if (that == null)
            return false;

        // For each field, presence on one side only makes the structs unequal, and absence on both
        // sides skips the value check. Two structs with no remark are therefore equal on that
        // field whatever their stale values were.
        boolean this_present_shiftName = true && this.isSetShiftName();
        boolean that_present_shiftName = true && that.isSetShiftName();
        if (this_present_shiftName || that_present_shiftName) {
            if (!(this_present_shiftName && that_present_shiftName))
                return false;
            // Reached only when both sides are non-null, so calling equals on shiftName here
            // cannot dereference null.
            if (!this.shiftName.equals(that.shiftName))
                return false;
        }

        // shiftCode is treated as present on both sides regardless of its bit, so the two stored
        // ints are always compared. For example, an unset 0 equals a set 0.
        boolean this_present_shiftCode = true;
        boolean that_present_shiftCode = true;
        if (this_present_shiftCode || that_present_shiftCode) {
            if (!(this_present_shiftCode && that_present_shiftCode))
                return false;
            if (this.shiftCode != that.shiftCode)
                return false;
        }

        // For the optional primitives, a field set to 0 or false and an unset field are unequal,
        // because the presence check fires before the values are compared.
        boolean this_present_preImprestMoney = true && this.isSetPreImprestMoney();
        boolean that_present_preImprestMoney = true && that.isSetPreImprestMoney();
        if (this_present_preImprestMoney || that_present_preImprestMoney) {
            if (!(this_present_preImprestMoney && that_present_preImprestMoney))
                return false;
            if (this.preImprestMoney != that.preImprestMoney)
                return false;
        }

        boolean this_present_currentImprestMoney = true && this.isSetCurrentImprestMoney();
        boolean that_present_currentImprestMoney = true && that.isSetCurrentImprestMoney();
        if (this_present_currentImprestMoney || that_present_currentImprestMoney) {
            if (!(this_present_currentImprestMoney && that_present_currentImprestMoney))
                return false;
            if (this.currentImprestMoney != that.currentImprestMoney)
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

        boolean this_present_needImprestMoney = true && this.isSetNeedImprestMoney();
        boolean that_present_needImprestMoney = true && that.isSetNeedImprestMoney();
        if (this_present_needImprestMoney || that_present_needImprestMoney) {
            if (!(this_present_needImprestMoney && that_present_needImprestMoney))
                return false;
            if (this.needImprestMoney != that.needImprestMoney)
                return false;
        }

        boolean this_present_cashAbnormal = true && this.isSetCashAbnormal();
        boolean that_present_cashAbnormal = true && that.isSetCashAbnormal();
        if (this_present_cashAbnormal || that_present_cashAbnormal) {
            if (!(this_present_cashAbnormal && that_present_cashAbnormal))
                return false;
            if (this.cashAbnormal != that.cashAbnormal)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which agrees with equals because equal structs always share
        // a hash code. Hash-based collections of these objects therefore place all entries in one
        // bucket.
        int hashCode = 0;

        return hashCode;
    }

    /**
     * Orders field by field in id order, returning at the first difference. Within a field,
     * presence is compared first, and Boolean ordering puts unset before set. For example, if this
     * lacks preImprestMoney and other has it, the result is -1 before any amount is read.
     */
    public int compareTo(RotaEstablishReq other) {
        // A different runtime class is ordered by class name, so mixed types sort consistently
        // without comparing fields.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetShiftName()).compareTo(other.isSetShiftName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are set, which the preceding presence
        // comparison has already guaranteed.
        if (isSetShiftName()) {
            lastComparison = TBaseHelper.compareTo(this.shiftName, other.shiftName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike equals, this step honours the shiftCode bit, so an unset 0 sorts before a set 0.
        lastComparison = Boolean.valueOf(isSetShiftCode()).compareTo(other.isSetShiftCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShiftCode()) {
            lastComparison = TBaseHelper.compareTo(this.shiftCode, other.shiftCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreImprestMoney()).compareTo(other.isSetPreImprestMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.preImprestMoney, other.preImprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCurrentImprestMoney()).compareTo(other.isSetCurrentImprestMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCurrentImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.currentImprestMoney, other.currentImprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRemark()).compareTo(other.isSetRemark());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRemark()) {
            lastComparison = TBaseHelper.compareTo(this.remark, other.remark);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNeedImprestMoney()).compareTo(other.isSetNeedImprestMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNeedImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.needImprestMoney, other.needImprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCashAbnormal()).compareTo(other.isSetCashAbnormal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCashAbnormal()) {
            lastComparison = TBaseHelper.compareTo(this.cashAbnormal, other.cashAbnormal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Used when decoding to map a wire id to a constant. Unknown ids give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The protocol reports which scheme class it uses. For example, binary and compact
        // protocols resolve to the standard codec and TTupleProtocol resolves to the tuple codec.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // shiftName and shiftCode are always printed, and optional fields appear only when set.
        // For example, name "A", code 100 and preImprestMoney 50000 print as
        // RotaEstablishReq(shiftName:A, shiftCode:100, preImprestMoney:50000).
        StringBuilder sb = new StringBuilder("RotaEstablishReq(");
        boolean first = true;

        sb.append("shiftName:");
        if (this.shiftName == null) {
            sb.append("null");
        } else {
            sb.append(this.shiftName);
        }
        // shiftName is always printed first, so every later field needs the separator. The first
        // flag only matters for keeping the optional blocks uniform.
        first = false;
        if (!first) sb.append(", ");
        sb.append("shiftCode:");
        sb.append(this.shiftCode);
        first = false;
        if (isSetPreImprestMoney()) {
            if (!first) sb.append(", ");
            sb.append("preImprestMoney:");
            sb.append(this.preImprestMoney);
            first = false;
        }
        if (isSetCurrentImprestMoney()) {
            if (!first) sb.append(", ");
            sb.append("currentImprestMoney:");
            sb.append(this.currentImprestMoney);
            first = false;
        }
        // The inner null test cannot fire here, since isSetRemark already means remark is
        // non-null.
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
        if (isSetNeedImprestMoney()) {
            if (!first) sb.append(", ");
            sb.append("needImprestMoney:");
            sb.append(this.needImprestMoney);
            first = false;
        }
        if (isSetCashAbnormal()) {
            if (!first) sb.append(", ");
            sb.append("cashAbnormal:");
            sb.append(this.cashAbnormal);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only shiftName is checked here. A missing shiftCode is caught separately at the end of the
     * standard read, and the tuple codec does not call validate at all.
     */
    public void validate() throws TException {
        // check for required fields
        if (shiftName == null) {
            // The message embeds toString, so the rejected struct's other fields appear in the
            // exception text.
            throw new TProtocolException("Required field 'shiftName' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization is replaced by the Thrift compact encoding, which uses the standard
     * codec. The same required-field checks therefore run, and a null shiftName fails the
     * serialization with an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            // The TException is wrapped because writeObject may only throw IOException.
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run field initializers for this class, so the bit
            // vector would be null. It is recreated before read sets any bits, and BitSet grows
            // past the initial size as bits 0 to 4 are set.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each call hands out a new codec object, and the codec keeps no state between calls.
     */
    private static class RotaEstablishReqStandardSchemeFactory implements SchemeFactory {
        public RotaEstablishReqStandardScheme getScheme() {
            return new RotaEstablishReqStandardScheme();
        }
    }

    private static class RotaEstablishReqStandardScheme extends StandardScheme<RotaEstablishReq> {

        /**
         * Reads tagged fields until the STOP marker. A known id with an unexpected wire type is
         * skipped rather than rejected, and so is an unknown id, which lets older or newer senders
         * add or drop fields.
         */
        public void read(TProtocol iprot, RotaEstablishReq struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // SHIFT_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.shiftName = iprot.readString();
                            // This call changes nothing, because the non-null string already marks
                            // the field as set.
                            struct.setShiftNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // SHIFT_CODE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.shiftCode = iprot.readI32();
                            // The bit must be raised here, because the check after the loop uses
                            // it to confirm the required code actually arrived.
                            struct.setShiftCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PRE_IMPREST_MONEY
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.preImprestMoney = iprot.readI64();
                            struct.setPreImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // CURRENT_IMPREST_MONEY
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.currentImprestMoney = iprot.readI64();
                            struct.setCurrentImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // REMARK
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.remark = iprot.readString();
                            struct.setRemarkIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // NEED_IMPREST_MONEY
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.needImprestMoney = iprot.readBool();
                            struct.setNeedImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // CASH_ABNORMAL
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.cashAbnormal = iprot.readBool();
                            struct.setCashAbnormalIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field end is consumed before the next header is read, and skipped fields
                // pass through here as well.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Tracking presence by bit is the only way to notice a missing shiftCode, since a
            // primitive 0 looks the same as a value that never arrived. validate then checks
            // shiftName.
            if (!struct.isSetShiftCode()) {
                throw new TProtocolException("Required field 'shiftCode' was not found in serialized data! Struct: " + struct.toString());
            }
            struct.validate();
        }

        public void write(TProtocol oprot, RotaEstablishReq struct) throws TException {
            // Validation runs before any bytes are written, so a null shiftName throws without
            // leaving a partial struct in the output.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.shiftName != null) {
                oprot.writeFieldBegin(SHIFT_NAME_FIELD_DESC);
                oprot.writeString(struct.shiftName);
                oprot.writeFieldEnd();
            }
            // Always written because it is required. If its bit is unset, the default 0 goes on
            // the wire and reads back as set.
            oprot.writeFieldBegin(SHIFT_CODE_FIELD_DESC);
            oprot.writeI32(struct.shiftCode);
            oprot.writeFieldEnd();
            if (struct.isSetPreImprestMoney()) {
                oprot.writeFieldBegin(PRE_IMPREST_MONEY_FIELD_DESC);
                oprot.writeI64(struct.preImprestMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCurrentImprestMoney()) {
                oprot.writeFieldBegin(CURRENT_IMPREST_MONEY_FIELD_DESC);
                oprot.writeI64(struct.currentImprestMoney);
                oprot.writeFieldEnd();
            }
            // The outer null test and isSetRemark are the same condition, so remark is written
            // exactly when it is non-null.
            if (struct.remark != null) {
                if (struct.isSetRemark()) {
                    oprot.writeFieldBegin(REMARK_FIELD_DESC);
                    oprot.writeString(struct.remark);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetNeedImprestMoney()) {
                oprot.writeFieldBegin(NEED_IMPREST_MONEY_FIELD_DESC);
                oprot.writeBool(struct.needImprestMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCashAbnormal()) {
                oprot.writeFieldBegin(CASH_ABNORMAL_FIELD_DESC);
                oprot.writeBool(struct.cashAbnormal);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field loop in the reader. Without it, the reader would take
            // the next bytes as a field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RotaEstablishReqTupleSchemeFactory implements SchemeFactory {
        public RotaEstablishReqTupleScheme getScheme() {
            return new RotaEstablishReqTupleScheme();
        }
    }

    /**
     * Writes values by position with no ids or types, so the writer and reader must follow the
     * same field order and mask layout. Unknown or reordered fields cannot be skipped the way the
     * standard codec skips them.
     */
    private static class RotaEstablishReqTupleScheme extends TupleScheme<RotaEstablishReq> {

        @Override
        public void write(TProtocol prot, RotaEstablishReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The two required fields lead with no presence marker, so the reader takes them
            // unconditionally.
            oprot.writeString(struct.shiftName);
            oprot.writeI32(struct.shiftCode);
            // Mask positions 0 to 4 follow the optional fields in id order. For example, a struct
            // with only preImprestMoney and remark set gets bits 0 and 2.
            BitSet optionals = new BitSet();
            if (struct.isSetPreImprestMoney()) {
                optionals.set(0);
            }
            if (struct.isSetCurrentImprestMoney()) {
                optionals.set(1);
            }
            if (struct.isSetRemark()) {
                optionals.set(2);
            }
            if (struct.isSetNeedImprestMoney()) {
                optionals.set(3);
            }
            if (struct.isSetCashAbnormal()) {
                optionals.set(4);
            }
            // Exactly five bits are written, matching the readBitSet(5) call in read. Changing the
            // number of optional fields requires updating both calls together.
            oprot.writeBitSet(optionals, 5);
            // The values follow the mask in the same order as its bits, which is the order the
            // reader consumes them.
            if (struct.isSetPreImprestMoney()) {
                oprot.writeI64(struct.preImprestMoney);
            }
            if (struct.isSetCurrentImprestMoney()) {
                oprot.writeI64(struct.currentImprestMoney);
            }
            if (struct.isSetRemark()) {
                oprot.writeString(struct.remark);
            }
            if (struct.isSetNeedImprestMoney()) {
                oprot.writeBool(struct.needImprestMoney);
            }
            if (struct.isSetCashAbnormal()) {
                oprot.writeBool(struct.cashAbnormal);
            }
        }

        @Override
        public void read(TProtocol prot, RotaEstablishReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The required fields are read first and marked set without any check, mirroring their
            // unconditional write.
            struct.shiftName = iprot.readString();
            struct.setShiftNameIsSet(true);
            struct.shiftCode = iprot.readI32();
            struct.setShiftCodeIsSet(true);
            // Each set bit selects the next value in order. With bits 0 and 2 set, the reader
            // takes one long into preImprestMoney and then one string into remark, leaving the
            // other three optional fields unset.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.preImprestMoney = iprot.readI64();
                struct.setPreImprestMoneyIsSet(true);
            }
            if (incoming.get(1)) {
                struct.currentImprestMoney = iprot.readI64();
                struct.setCurrentImprestMoneyIsSet(true);
            }
            if (incoming.get(2)) {
                struct.remark = iprot.readString();
                struct.setRemarkIsSet(true);
            }
            if (incoming.get(3)) {
                struct.needImprestMoney = iprot.readBool();
                struct.setNeedImprestMoneyIsSet(true);
            }
            if (incoming.get(4)) {
                struct.cashAbnormal = iprot.readBool();
                struct.setCashAbnormalIsSet(true);
            }
        }
    }

}
