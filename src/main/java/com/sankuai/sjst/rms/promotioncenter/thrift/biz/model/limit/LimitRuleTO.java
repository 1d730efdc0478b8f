/*
 * Holds one limit rule as an Apache Thrift struct with two required JSON strings, one optional
 * JSON string, and two required ints, limitType and limitValue. Thrift drives it through read and
 * write, which pick the standard or the tuple scheme from the static schemes map using the
 * protocol's getScheme() result. A string counts as set when it is non-null, while the ints record
 * set-ness in a bit vector, because an int cannot be null. The standard read and write both call
 * validate, and Java serialization reuses that path over TCompactProtocol.
 */
package com.sankuai.sjst.rms.promotioncenter.thrift.biz.model.limit;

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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Every field is public, so code may assign fields directly; assigning limitType or limitValue
 * that way leaves its isset bit unchanged, unlike the setters, which mark it.
 */
public class LimitRuleTO implements Serializable, Cloneable, TBase<LimitRuleTO, LimitRuleTO._Fields> {
    
    /**
     * Passed to the protocol at the start of the standard write, before any field descriptor.
     */
    private static final TStruct STRUCT_DESC = new TStruct("LimitRuleTO");

    /**
     * Each descriptor pairs a field id with its wire type; ids 1 to 5 here must match the ids in
     * _Fields and the case labels of the standard read, or values land in the wrong member or are
     * skipped.
     */
    private static final TField CONDITION_LIST_JSON_FIELD_DESC = new TField("conditionListJson", TType.STRING, (short)1);
    private static final TField LIMIT_TYPE_FIELD_DESC = new TField("limitType", TType.I32, (short)2);
    private static final TField LIMIT_VALUE_FIELD_DESC = new TField("limitValue", TType.I32, (short)3);
    private static final TField DYNAMIC_FACTOR_PROPERTY_JSON_FIELD_DESC = new TField("dynamicFactorPropertyJson", TType.STRING, (short)4);
    private static final TField LIMIT_TYPE_PROPERTY_JSON_FIELD_DESC = new TField("limitTypePropertyJson", TType.STRING, (short)5);

    /**
     * Maps a scheme class to its factory; read and write look up the entry keyed by the protocol's
     * getScheme() result, so a key missing here makes get return null and the getScheme call fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new LimitRuleTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LimitRuleTOTupleSchemeFactory());
    }

    /**
     * Required; null counts as unset, and validate rejects a null value before any standard write
     * goes out.
     */
    public String conditionListJson; // required
    /**
     * Required, but the default 0 cannot be told apart from a sent 0, so set-ness lives in bit 0
     * of __isset_bit_vector rather than in the value.
     */
    public int limitType; // required
    /**
     * Tracked the same way as limitType, by bit 1 of the bit vector.
     */
    public int limitValue; // required
    /**
     * The only optional field; the value-taking constructor leaves it null, and both schemes write
     * it only when it is non-null.
     */
    public String dynamicFactorPropertyJson; // optional
    /**
     * Required like conditionListJson and rejected by validate in the same way when null.
     */
    public String limitTypePropertyJson; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a field's Thrift id with its name; fieldForId, setFieldValue,
         * getFieldValue and isSet all take these constants to pick a field.
         */
        CONDITION_LIST_JSON((short)1, "conditionListJson"),
        LIMIT_TYPE((short)2, "limitType"),
        LIMIT_VALUE((short)3, "limitValue"),
        DYNAMIC_FACTOR_PROPERTY_JSON((short)4, "dynamicFactorPropertyJson"),
        LIMIT_TYPE_PROPERTY_JSON((short)5, "limitTypePropertyJson");

        /**
         * Filled once in the static block below and only read afterwards by findByName.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 5 return null, so callers must check the result;
            // findByThriftIdOrThrow turns that null into an exception.
            switch(fieldId) {
                case 1: // CONDITION_LIST_JSON
                    return CONDITION_LIST_JSON;
                case 2: // LIMIT_TYPE
                    return LIMIT_TYPE;
                case 3: // LIMIT_VALUE
                    return LIMIT_VALUE;
                case 4: // DYNAMIC_FACTOR_PROPERTY_JSON
                    return DYNAMIC_FACTOR_PROPERTY_JSON;
                case 5: // LIMIT_TYPE_PROPERTY_JSON
                    return LIMIT_TYPE_PROPERTY_JSON;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: id 6 gives null from findByThriftId, so this throws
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
    private static final int __LIMITTYPE_ISSET_ID = 0;
    private static final int __LIMITVALUE_ISSET_ID = 1;
    /**
     * Bit 0 holds whether limitType was set and bit 1 whether limitValue was; clear, the unset
     * methods and the copy constructor all work on these bits instead of the int values.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    private _Fields optionals[] = {_Fields.DYNAMIC_FACTOR_PROPERTY_JSON};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Built in an EnumMap and then wrapped read-only, so callers of metaDataMap can inspect
        // the recorded requirement levels and types but cannot change them.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.CONDITION_LIST_JSON, new FieldMetaData("conditionListJson", TFieldRequirementType.REQUIRED, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.LIMIT_TYPE, new FieldMetaData("limitType", TFieldRequirementType.REQUIRED, 
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.LIMIT_VALUE, new FieldMetaData("limitValue", TFieldRequirementType.REQUIRED, 
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.DYNAMIC_FACTOR_PROPERTY_JSON, new FieldMetaData("dynamicFactorPropertyJson", TFieldRequirementType.OPTIONAL, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.LIMIT_TYPE_PROPERTY_JSON, new FieldMetaData("limitTypePropertyJson", TFieldRequirementType.REQUIRED, 
                new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under LimitRuleTO.class in FieldMetaData's static registry.
        FieldMetaData.addStructMetaDataMap(LimitRuleTO.class, metaDataMap);
    }

    /**
     * Leaves every string null and both isset bits clear, so an instance built this way fails
     * validate until both required strings are assigned.
     */
    public LimitRuleTO() {
    }

    /**
     * Takes every required field and marks both int bits set; dynamicFactorPropertyJson stays
     * null, so the optional field is left out on write.
     */
    public LimitRuleTO(
            String conditionListJson,
            int limitType,
            int limitValue,
            String limitTypePropertyJson)
    {
        this();
        this.conditionListJson = conditionListJson;
        this.limitType = limitType;
        setLimitTypeIsSet(true);
        this.limitValue = limitValue;
        setLimitValueIsSet(true);
        this.limitTypePropertyJson = limitTypePropertyJson;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public LimitRuleTO(LimitRuleTO other) {
        // Replaces this object's bits with the source's, so the int fields keep the source's set
        // state even when their value is 0.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetConditionListJson()) {
            // Strings are immutable, so sharing the reference gives the same result as copying the
            // characters.
            this.conditionListJson = other.conditionListJson;
        }
        // The ints are copied regardless of their bits; the bits copied above carry whether they
        // count as set.
        this.limitType = other.limitType;
        this.limitValue = other.limitValue;
        if (other.isSetDynamicFactorPropertyJson()) {
            this.dynamicFactorPropertyJson = other.dynamicFactorPropertyJson;
        }
        if (other.isSetLimitTypePropertyJson()) {
            this.limitTypePropertyJson = other.limitTypePropertyJson;
        }
    }

    public LimitRuleTO deepCopy() {
        return new LimitRuleTO(this);
    }

    /**
     * Returns every field to its unset state, strings to null and each int to 0 with its bit
     * cleared, so a reused instance carries nothing into the next read.
     */
    @Override
    public void clear() {
        this.conditionListJson = null;
        setLimitTypeIsSet(false);
        this.limitType = 0;
        setLimitValueIsSet(false);
        this.limitValue = 0;
        this.dynamicFactorPropertyJson = null;
        this.limitTypePropertyJson = null;
    }

    public String getConditionListJson() {
        return this.conditionListJson;
    }

    public LimitRuleTO setConditionListJson(String conditionListJson) {
        this.conditionListJson = conditionListJson;
        return this;
    }

    public void unsetConditionListJson() {
        this.conditionListJson = null;
    }

    /** Returns true if field conditionListJson is set (has been assigned a value) and false otherwise */
    public boolean isSetConditionListJson() {
        return this.conditionListJson != null;
    }

    /**
     * Passing true does nothing, because a string's set-ness is only whether it is non-null; the
     * readers call this right after assigning a value.
     */
    public void setConditionListJsonIsSet(boolean value) {
        if (!value) {
            this.conditionListJson = null;
        }
    }

    public int getLimitType() {
        return this.limitType;
    }

    public LimitRuleTO setLimitType(int limitType) {
        this.limitType = limitType;
        setLimitTypeIsSet(true);
        return this;
    }

    /**
     * Clears only bit 0; the stored int stays, so getLimitType still returns the old value while
     * isSetLimitType returns false.
     */
    public void unsetLimitType() {
        __isset_bit_vector.clear(__LIMITTYPE_ISSET_ID);
    }

    /** Returns true if field limitType is set (has been assigned a value) and false otherwise */
    public boolean isSetLimitType() {
        return __isset_bit_vector.get(__LIMITTYPE_ISSET_ID);
    }

    public void setLimitTypeIsSet(boolean value) {
        __isset_bit_vector.set(__LIMITTYPE_ISSET_ID, value);
    }

    public int getLimitValue() {
        return this.limitValue;
    }

    public LimitRuleTO setLimitValue(int limitValue) {
        this.limitValue = limitValue;
        setLimitValueIsSet(true);
        return this;
    }

    public void unsetLimitValue() {
        __isset_bit_vector.clear(__LIMITVALUE_ISSET_ID);
    }

    /** Returns true if field limitValue is set (has been assigned a value) and false otherwise */
    public boolean isSetLimitValue() {
        return __isset_bit_vector.get(__LIMITVALUE_ISSET_ID);
    }

    public void setLimitValueIsSet(boolean value) {
        __isset_bit_vector.set(__LIMITVALUE_ISSET_ID, value);
    }

    public String getDynamicFactorPropertyJson() {
        return this.dynamicFactorPropertyJson;
    }

    public LimitRuleTO setDynamicFactorPropertyJson(String dynamicFactorPropertyJson) {
        this.dynamicFactorPropertyJson = dynamicFactorPropertyJson;
        return this;
    }

    public void unsetDynamicFactorPropertyJson() {
        this.dynamicFactorPropertyJson = null;
    }

    /** Returns true if field dynamicFactorPropertyJson is set (has been assigned a value) and false otherwise */
    public boolean isSetDynamicFactorPropertyJson() {
        return this.dynamicFactorPropertyJson != null;
    }

    public void setDynamicFactorPropertyJsonIsSet(boolean value) {
        if (!value) {
            this.dynamicFactorPropertyJson = null;
        }
    }

    public String getLimitTypePropertyJson() {
        return this.limitTypePropertyJson;
    }

    public LimitRuleTO setLimitTypePropertyJson(String limitTypePropertyJson) {
        this.limitTypePropertyJson = limitTypePropertyJson;
        return this;
    }

    public void unsetLimitTypePropertyJson() {
        this.limitTypePropertyJson = null;
    }

    /** Returns true if field limitTypePropertyJson is set (has been assigned a value) and false otherwise */
    public boolean isSetLimitTypePropertyJson() {
        return this.limitTypePropertyJson != null;
    }

    public void setLimitTypePropertyJsonIsSet(boolean value) {
        if (!value) {
            this.limitTypePropertyJson = null;
        }
    }

    /**
     * A null value unsets the field; otherwise the value is cast to the field's Java type, so
     * passing a Long for LIMIT_TYPE throws ClassCastException, while an Integer is unboxed and the
     * setter marks the bit.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case CONDITION_LIST_JSON:
            if (value == null) {
                unsetConditionListJson();
            } else {
                setConditionListJson((String)value);
            }
            break;

        case LIMIT_TYPE:
            if (value == null) {
                unsetLimitType();
            } else {
                setLimitType((Integer)value);
            }
            break;

        case LIMIT_VALUE:
            if (value == null) {
                unsetLimitValue();
            } else {
                setLimitValue((Integer)value);
            }
            break;

        case DYNAMIC_FACTOR_PROPERTY_JSON:
            if (value == null) {
                unsetDynamicFactorPropertyJson();
            } else {
                setDynamicFactorPropertyJson((String)value);
            }
            break;

        case LIMIT_TYPE_PROPERTY_JSON:
            if (value == null) {
                unsetLimitTypePropertyJson();
            } else {
                setLimitTypePropertyJson((String)value);
            }
            break;

        }
    }

    /**
     * Ints come back boxed even when unset, so a result of 0 does not tell a set 0 from an unset
     * field; isSet answers that instead.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case CONDITION_LIST_JSON:
            return getConditionListJson();

        case LIMIT_TYPE:
            return Integer.valueOf(getLimitType());

        case LIMIT_VALUE:
            return Integer.valueOf(getLimitValue());

        case DYNAMIC_FACTOR_PROPERTY_JSON:
            return getDynamicFactorPropertyJson();

        case LIMIT_TYPE_PROPERTY_JSON:
            return getLimitTypePropertyJson();

        }
        // All five constants return above, so none of them reaches this line; a null field throws
        // NullPointerException at the switch instead.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue and setFieldValue, a null field is rejected here with
        // IllegalArgumentException before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case CONDITION_LIST_JSON:
            return isSetConditionListJson();
        case LIMIT_TYPE:
            return isSetLimitType();
        case LIMIT_VALUE:
            return isSetLimitValue();
        case DYNAMIC_FACTOR_PROPERTY_JSON:
            return isSetDynamicFactorPropertyJson();
        case LIMIT_TYPE_PROPERTY_JSON:
            return isSetLimitTypePropertyJson();
        }
        throw new IllegalStateException();
    }

    /**
     * Delegates to the typed overload for LimitRuleTO instances; null or any other type is
     * unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LimitRuleTO)
            return this.equals((LimitRuleTO)that);
        return false;
    }

    public boolean equals(LimitRuleTO that) {
        if (that == null)
            return false;

        // Each string follows one pattern: two structs match on it when both leave it null or both
        // hold equal strings, and differ when only one side holds it.
        boolean this_present_conditionListJson = true && this.isSetConditionListJson();
        boolean that_present_conditionListJson = true && that.isSetConditionListJson();
        if (this_present_conditionListJson || that_present_conditionListJson) {
            if (!(this_present_conditionListJson && that_present_conditionListJson))
                return false;
            if (!this.conditionListJson.equals(that.conditionListJson))
                return false;
        }

        // The ints are treated as always present, so they are compared by value and their isset
        // bits are ignored; an unset limitType of 0 equals a set limitType of 0.
        boolean this_present_limitType = true;
        boolean that_present_limitType = true;
        if (this_present_limitType || that_present_limitType) {
            if (!(this_present_limitType && that_present_limitType))
                return false;
            if (this.limitType != that.limitType)
                return false;
        }

        boolean this_present_limitValue = true;
        boolean that_present_limitValue = true;
        if (this_present_limitValue || that_present_limitValue) {
            if (!(this_present_limitValue && that_present_limitValue))
                return false;
            if (this.limitValue != that.limitValue)
                return false;
        }

        boolean this_present_dynamicFactorPropertyJson = true && this.isSetDynamicFactorPropertyJson();
        boolean that_present_dynamicFactorPropertyJson = true && that.isSetDynamicFactorPropertyJson();
        if (this_present_dynamicFactorPropertyJson || that_present_dynamicFactorPropertyJson) {
            if (!(this_present_dynamicFactorPropertyJson && that_present_dynamicFactorPropertyJson))
                return false;
            if (!this.dynamicFactorPropertyJson.equals(that.dynamicFactorPropertyJson))
                return false;
        }

        boolean this_present_limitTypePropertyJson = true && this.isSetLimitTypePropertyJson();
        boolean that_present_limitTypePropertyJson = true && that.isSetLimitTypePropertyJson();
        if (this_present_limitTypePropertyJson || that_present_limitTypePropertyJson) {
            if (!(this_present_limitTypePropertyJson && that_present_limitTypePropertyJson))
                return false;
            if (!this.limitTypePropertyJson.equals(that.limitTypePropertyJson))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Walks the fields in id order; for each, an unset field sorts before a set one because
     * Boolean false compares below true, and when both are set the values go to TBaseHelper.compareTo,
     * whose first nonzero result decides. Unlike equals, the ints are compared by their bits
     * first. Example: if only this side has conditionListJson, the result is positive at once and
     * no later field is examined.
     */
    public int compareTo(LimitRuleTO other) {
        // An object of another class, such as a subclass, is ordered by class name before any
        // field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        LimitRuleTO typedOther = (LimitRuleTO)other;

        lastComparison = Boolean.valueOf(isSetConditionListJson()).compareTo(typedOther.isSetConditionListJson());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConditionListJson()) {
            lastComparison = TBaseHelper.compareTo(this.conditionListJson, typedOther.conditionListJson);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLimitType()).compareTo(typedOther.isSetLimitType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLimitType()) {
            lastComparison = TBaseHelper.compareTo(this.limitType, typedOther.limitType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLimitValue()).compareTo(typedOther.isSetLimitValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLimitValue()) {
            lastComparison = TBaseHelper.compareTo(this.limitValue, typedOther.limitValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDynamicFactorPropertyJson()).compareTo(typedOther.isSetDynamicFactorPropertyJson());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDynamicFactorPropertyJson()) {
            lastComparison = TBaseHelper.compareTo(this.dynamicFactorPropertyJson, typedOther.dynamicFactorPropertyJson);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLimitTypePropertyJson()).compareTo(typedOther.isSetLimitTypePropertyJson());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLimitTypePropertyJson()) {
            lastComparison = TBaseHelper.compareTo(this.limitTypePropertyJson, typedOther.limitTypePropertyJson);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for unknown ids, exactly as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reads into this object in place; fields absent from the input keep whatever they held
     * before, so clear a reused instance first.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Dispatches like read, through the factory keyed by oprot.getScheme(); the chosen scheme decides the
     * layout written.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Required fields always appear, showing "null" for a null string, while
     * dynamicFactorPropertyJson appears only when set. Example: new LimitRuleTO("c", 1, 2, "p")
     * gives LimitRuleTO(conditionListJson:c, limitType:1, limitValue:2, limitTypePropertyJson:p).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LimitRuleTO(");
        boolean first = true;

        sb.append("conditionListJson:");
        if (this.conditionListJson == null) {
            sb.append("null");
        } else {
            sb.append(this.conditionListJson);
        }
        // first is false from here on, so every later field is preceded by a comma.
        first = false;
        if (!first) sb.append(", ");
        sb.append("limitType:");
        sb.append(this.limitType);
        first = false;
        if (!first) sb.append(", ");
        sb.append("limitValue:");
        sb.append(this.limitValue);
        first = false;
        if (isSetDynamicFactorPropertyJson()) {
            if (!first) sb.append(", ");
            sb.append("dynamicFactorPropertyJson:");
            if (this.dynamicFactorPropertyJson == null) {
                sb.append("null");
            } else {
                sb.append(this.dynamicFactorPropertyJson);
            }
            first = false;
        }
        if (!first) sb.append(", ");
        sb.append("limitTypePropertyJson:");
        if (this.limitTypePropertyJson == null) {
            sb.append("null");
        } else {
            sb.append(this.limitTypePropertyJson);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called at the end of the standard read and at the start of the standard write, but never by
     * the tuple scheme; the exception message includes toString() so the whole struct appears with
     * the error.
     */
    public void validate() throws TException {
        // check for required fields
        if (conditionListJson == null) {
            throw new TProtocolException("Required field 'conditionListJson' was not present! Struct: " + toString());
        }
        if (limitTypePropertyJson == null) {
            throw new TProtocolException("Required field 'limitTypePropertyJson' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization writes the struct with TCompactProtocol over the object stream instead of
     * writing the fields one by one, wrapping any TException in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // field initializers do not run on deserialization
            this.__isset_bit_vector = new BitSet(1);
            // Mirrors writeObject with the same protocol over the stream, so the bytes written
            // there are read back here.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class LimitRuleTOStandardScheme extends StandardScheme<LimitRuleTO> {

        /**
         * Accepts field entries in any order and skips what it does not recognise, then checks the
         * required fields only once the loop has ended.
         */
        public void read(TProtocol iprot, LimitRuleTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // The loop exits only when the descriptor's type equals TType.STOP; its id picks the
                // case below.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Each case takes the value only when type carries the expected TType; a mismatch,
                // like an unknown id in default, goes to TProtocolUtil.skip with that type and the
                // member keeps its previous value.
                switch (schemeField.id) {
                case 1: // CONDITION_LIST_JSON
                    if (schemeField.type == TType.STRING) {
                        // Marking a non-null string set changes nothing here; the int cases below
                        // need the same call to record that their value arrived.
                        struct.conditionListJson = iprot.readString();
                        struct.setConditionListJsonIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // LIMIT_TYPE
                    if (schemeField.type == TType.I32) {
                        // Assigning the int and setting bit 0 together is what lets the check
                        // after the loop tell a sent 0 from a missing field.
                        struct.limitType = iprot.readI32();
                        struct.setLimitTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // LIMIT_VALUE
                    if (schemeField.type == TType.I32) {
                        struct.limitValue = iprot.readI32();
                        struct.setLimitValueIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // DYNAMIC_FACTOR_PROPERTY_JSON
                    if (schemeField.type == TType.STRING) {
                        struct.dynamicFactorPropertyJson = iprot.readString();
                        struct.setDynamicFactorPropertyJsonIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5: // LIMIT_TYPE_PROPERTY_JSON
                    if (schemeField.type == TType.STRING) {
                        struct.limitTypePropertyJson = iprot.readString();
                        struct.setLimitTypePropertyJsonIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Called after every entry, including skipped ones, before the next descriptor is
                // taken.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check for required fields of primitive type, which can't be checked in the validate method
            if (!struct.isSetLimitType()) {
                throw new TProtocolException("Required field 'limitType' was not found in serialized data! Struct: " + toString());
            }
            // Example: a stream with ids 1, 2, 4 and 5 but no 3 ends the loop with bit 0 set and
            // bit 1 clear, so this check throws before validate runs.
            if (!struct.isSetLimitValue()) {
                throw new TProtocolException("Required field 'limitValue' was not found in serialized data! Struct: " + toString());
            }
            // Finishes with the string checks; if this throws, the struct keeps whatever was read
            // into it.
            struct.validate();
        }

        public void write(TProtocol oprot, LimitRuleTO struct) throws TException {
            // Validation runs before the first protocol call, so a struct missing a required
            // string throws without anything being written to oprot.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // A null string is left out entirely; for the required strings validate has already
            // ruled that out.
            if (struct.conditionListJson != null) {
                oprot.writeFieldBegin(CONDITION_LIST_JSON_FIELD_DESC);
                oprot.writeString(struct.conditionListJson);
                oprot.writeFieldEnd();
            }
            // The ints are always written, even when their bits are clear, so an unset limitType
            // goes out as its current value.
            oprot.writeFieldBegin(LIMIT_TYPE_FIELD_DESC);
            oprot.writeI32(struct.limitType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(LIMIT_VALUE_FIELD_DESC);
            oprot.writeI32(struct.limitValue);
            oprot.writeFieldEnd();
            if (struct.dynamicFactorPropertyJson != null) {
                if (struct.isSetDynamicFactorPropertyJson()) {
                    oprot.writeFieldBegin(DYNAMIC_FACTOR_PROPERTY_JSON_FIELD_DESC);
                    oprot.writeString(struct.dynamicFactorPropertyJson);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.limitTypePropertyJson != null) {
                oprot.writeFieldBegin(LIMIT_TYPE_PROPERTY_JSON_FIELD_DESC);
                oprot.writeString(struct.limitTypePropertyJson);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new scheme object on each call; the schemes map holds this factory, not a scheme.
     */
    private static class LimitRuleTOStandardSchemeFactory implements SchemeFactory {
        public LimitRuleTOStandardScheme getScheme() {
            return new LimitRuleTOStandardScheme();
        }
    }

    private static class LimitRuleTOTupleScheme extends TupleScheme<LimitRuleTO> {

        /**
         * Writes the required fields by position with no ids or descriptors, then a one-bit BitSet
         * telling whether the optional field follows.
         */
        @Override
        public void write(TProtocol prot, LimitRuleTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The order is conditionListJson, limitType, limitValue, limitTypePropertyJson,
            // matching the read below; changing it on one side only shifts every later value into
            // the wrong member.
            oprot.writeString(struct.conditionListJson);
            oprot.writeI32(struct.limitType);
            oprot.writeI32(struct.limitValue);
            oprot.writeString(struct.limitTypePropertyJson);
            // Bit 0 stands for dynamicFactorPropertyJson, and the width passed is 1 because it is
            // the only optional field. Example: with it null, bit 0 is clear and nothing follows
            // the set.
            BitSet optionals = new BitSet();
            if (struct.isSetDynamicFactorPropertyJson()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetDynamicFactorPropertyJson()) {
                oprot.writeString(struct.dynamicFactorPropertyJson);
            }
        }

        @Override
        public void read(TProtocol prot, LimitRuleTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // All four required values are taken as present and marked set, since this layout has
            // no way to leave one out.
            struct.conditionListJson = iprot.readString();
            struct.setConditionListJsonIsSet(true);
            struct.limitType = iprot.readI32();
            struct.setLimitTypeIsSet(true);
            struct.limitValue = iprot.readI32();
            struct.setLimitValueIsSet(true);
            struct.limitTypePropertyJson = iprot.readString();
            struct.setLimitTypePropertyJsonIsSet(true);
            // The width of 1 must equal the width used by write; when bit 0 is set the optional
            // string is read next.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.dynamicFactorPropertyJson = iprot.readString();
                struct.setDynamicFactorPropertyJsonIsSet(true);
            }
        }
    }

    /**
     * Like the standard factory, hands out a new tuple scheme on each call.
     */
    private static class LimitRuleTOTupleSchemeFactory implements SchemeFactory {

        public LimitRuleTOTupleScheme getScheme() {
            return new LimitRuleTOTupleScheme();
        }
    }

}
