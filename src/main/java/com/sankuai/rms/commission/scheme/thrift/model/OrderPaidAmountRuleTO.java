/*
 * Bundles four optional nested rule structs into one Thrift struct and moves them to and from a
 * Thrift protocol. A field counts as present exactly when its reference is non-null, and the isSet
 * methods, equals, compareTo, toString and both schemes all test presence that way. read and write
 * pick a scheme from the schemes map using the protocol's key. The standard scheme writes each
 * present field under its id 1 to 4 and reads by id. The tuple scheme writes a 4-bit presence mask
 * followed by the present structs in a fixed order. Java serialization reuses write and read over
 * a TCompactProtocol, and metadata for the four fields is registered once when the class is
 * initialised.
 */
package com.sankuai.rms.commission.scheme.thrift.model;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 规则相关to
 */
@SuppressWarnings("all")
public class OrderPaidAmountRuleTO implements Serializable, Cloneable, TBase<OrderPaidAmountRuleTO, OrderPaidAmountRuleTO._Fields> {
    /**
     * Struct descriptor passed to oprot.writeStructBegin at the start of the standard scheme's write, before any
     * field is written.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OrderPaidAmountRuleTO");

    // field type 12 is a struct
    private static final TField FIXED_AMOUNT_RULE_FIELD_DESC = new TField("fixedAmountRule", (byte) 12, (short)1);
    /**
     * Each descriptor's id must equal the matching _Fields id and the case label in the standard
     * read, because read assigns the incoming value to a field by that id alone.
     */
    private static final TField FIXED_RATIO_RULE_FIELD_DESC = new TField("fixedRatioRule", (byte) 12, (short)2);
    private static final TField INTERVAL_RATIO_RULE_FIELD_DESC = new TField("intervalRatioRule", (byte) 12, (short)3);
    private static final TField INTERVAL_AMOUNT_RULE_FIELD_DESC = new TField("intervalAmountRule", (byte) 12, (short)4);

    /**
     * Keyed by scheme class and indexed by read and write with the protocol's key. A key other
     * than StandardScheme or TupleScheme gets null back, so the call fails with a
     * NullPointerException at getScheme.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Each factory builds a new scheme object on every getScheme call, so no state is carried
        // from one read or write to the next.
        schemes.put(StandardScheme.class, new OrderPaidAmountRuleTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OrderPaidAmountRuleTOTupleSchemeFactory());
    }

    /**
     * Public and directly assignable. Assigning null here has the same effect as
     * unsetFixedAmountRule, because presence is only the null check.
     */
    public CrmFixedAmountRuleTO fixedAmountRule;
    public CrmFixedRatioRuleTO fixedRatioRule;
    public OrderPaidIntervalRatioRuleTO intervalRatioRule;
    public OrderPaidIntervalAmtRuleTO intervalAmountRule;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The ids 1 to 4 here must agree with the *_FIELD_DESC ids, the cases in findByThriftId
         * and the standard read. The tuple scheme's bit indexes 0 to 3 follow this same order.
         */
        FIXED_AMOUNT_RULE((short)1, "fixedAmountRule"),
        FIXED_RATIO_RULE((short)2, "fixedRatioRule"),
        INTERVAL_RATIO_RULE((short)3, "intervalRatioRule"),
        INTERVAL_AMOUNT_RULE((short)4, "intervalAmountRule");

        /**
         * Filled once in the static block below with every constant, keyed by its wire name such
         * as "fixedRatioRule".
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /** Find the _Fields constant that matches fieldId, or null if its not found. */
        public static _Fields findByThriftId(int fieldId) {
            // Only ids 1 to 4 map to constants. An unknown id such as 5 yields null, and
            // fieldForId passes that null on unchanged.
            switch(fieldId) {
                case 1: // FIXED_AMOUNT_RULE
                    return FIXED_AMOUNT_RULE;
                case 2: // FIXED_RATIO_RULE
                    return FIXED_RATIO_RULE;
                case 3: // INTERVAL_RATIO_RULE
                    return INTERVAL_RATIO_RULE;
                case 4: // INTERVAL_AMOUNT_RULE
                    return INTERVAL_AMOUNT_RULE;
                default:
                    return null;
            }
        }

        /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Example: findByThriftIdOrThrow(7) gets null from findByThriftId and throws with the
            // message "Field 7 doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /** Find the _Fields constant that matches name, or null if its not found. */
        public static _Fields findByName(String name) {
            // Lookup is an exact, case-sensitive HashMap key match, so "FixedAmountRule" or null
            // returns null.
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

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // requirement type 3 is the default requirement, value type 12 is a struct
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Each entry pairs the wire name with requirement type 3 and a StructMetaData naming the
        // nested class. EnumMap keeps the entries in _Fields order.
        tmpMap.put(_Fields.FIXED_AMOUNT_RULE, new FieldMetaData("fixedAmountRule", (byte) 3,
                new StructMetaData((byte) 12, CrmFixedAmountRuleTO.class)));
        tmpMap.put(_Fields.FIXED_RATIO_RULE, new FieldMetaData("fixedRatioRule", (byte) 3,
                new StructMetaData((byte) 12, CrmFixedRatioRuleTO.class)));
        tmpMap.put(_Fields.INTERVAL_RATIO_RULE, new FieldMetaData("intervalRatioRule", (byte) 3,
                new StructMetaData((byte) 12, OrderPaidIntervalRatioRuleTO.class)));
        tmpMap.put(_Fields.INTERVAL_AMOUNT_RULE, new FieldMetaData("intervalAmountRule", (byte) 3,
                new StructMetaData((byte) 12, OrderPaidIntervalAmtRuleTO.class)));
        // Wrapped unmodifiable before being published, so code reading metaDataMap cannot add or
        // replace entries.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's FieldMetaData under this class, so metadata can be
        // looked up by the struct's class.
        FieldMetaData.addStructMetaDataMap(OrderPaidAmountRuleTO.class, metaDataMap);
    }

    public OrderPaidAmountRuleTO() {
    }

    public OrderPaidAmountRuleTO(
            CrmFixedAmountRuleTO fixedAmountRule,
            CrmFixedRatioRuleTO fixedRatioRule,
            OrderPaidIntervalRatioRuleTO intervalRatioRule,
            OrderPaidIntervalAmtRuleTO intervalAmountRule)
    {
        this();
        // The arguments are stored as given, not copied, so later changes to a passed-in rule
        // object show through this struct.
        this.fixedAmountRule = fixedAmountRule;
        this.fixedRatioRule = fixedRatioRule;
        this.intervalRatioRule = intervalRatioRule;
        this.intervalAmountRule = intervalAmountRule;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public OrderPaidAmountRuleTO(OrderPaidAmountRuleTO other) {
        // Each present field is rebuilt through its own type's copy constructor, so this object
        // never holds the same top-level nested instances as other. Absent fields stay null.
        // Passing null as other throws a NullPointerException at the first isSet call.
        if (other.isSetFixedAmountRule()) {
            this.fixedAmountRule = new CrmFixedAmountRuleTO(other.fixedAmountRule);
        }
        if (other.isSetFixedRatioRule()) {
            this.fixedRatioRule = new CrmFixedRatioRuleTO(other.fixedRatioRule);
        }
        if (other.isSetIntervalRatioRule()) {
            this.intervalRatioRule = new OrderPaidIntervalRatioRuleTO(other.intervalRatioRule);
        }
        if (other.isSetIntervalAmountRule()) {
            this.intervalAmountRule = new OrderPaidIntervalAmtRuleTO(other.intervalAmountRule);
        }
    }

    public OrderPaidAmountRuleTO deepCopy() {
        // Delegates to the copy constructor, so the same rules apply: unset fields stay unset in
        // the copy.
        return new OrderPaidAmountRuleTO(this);
    }

    @Override
    public void clear() {
        // Sets all four fields to null, which is the unset state that isSet, equals, toString and
        // both schemes test for.
        this.fixedAmountRule = null;
        this.fixedRatioRule = null;
        this.intervalRatioRule = null;
        this.intervalAmountRule = null;
    }

    public CrmFixedAmountRuleTO getFixedAmountRule() {
        // Returns the stored reference, so changes made through it affect this struct directly.
        return this.fixedAmountRule;
    }

    /**
     * Returns this so setters can be chained, e.g. new
     * OrderPaidAmountRuleTO().setFixedAmountRule(a).setFixedRatioRule(b). Passing null leaves the
     * field unset.
     */
    public OrderPaidAmountRuleTO setFixedAmountRule(CrmFixedAmountRuleTO fixedAmountRule) {
        this.fixedAmountRule = fixedAmountRule;
        return this;
    }

    public void unsetFixedAmountRule() {
        this.fixedAmountRule = null;
    }

    /** Returns true if field fixedAmountRule is set (has been assigned a value) and false otherwise */
    public boolean isSetFixedAmountRule() {
        return this.fixedAmountRule != null;
    }

    /**
     * Passing true does nothing, because presence is the non-null value itself; only false clears
     * the field. The schemes call this with true right after assigning, which leaves the assigned
     * value in place.
     */
    public void setFixedAmountRuleIsSet(boolean value) {
        if (!value) {
            this.fixedAmountRule = null;
        }
    }

    public CrmFixedRatioRuleTO getFixedRatioRule() {
        return this.fixedRatioRule;
    }

    public OrderPaidAmountRuleTO setFixedRatioRule(CrmFixedRatioRuleTO fixedRatioRule) {
        this.fixedRatioRule = fixedRatioRule;
        return this;
    }

    public void unsetFixedRatioRule() {
        this.fixedRatioRule = null;
    }

    /** Returns true if field fixedRatioRule is set (has been assigned a value) and false otherwise */
    public boolean isSetFixedRatioRule() {
        return this.fixedRatioRule != null;
    }

    /**
     * Same rule as setFixedAmountRuleIsSet: true has no effect and false nulls the field.
     */
    public void setFixedRatioRuleIsSet(boolean value) {
        if (!value) {
            this.fixedRatioRule = null;
        }
    }

    public OrderPaidIntervalRatioRuleTO getIntervalRatioRule() {
        return this.intervalRatioRule;
    }

    public OrderPaidAmountRuleTO setIntervalRatioRule(OrderPaidIntervalRatioRuleTO intervalRatioRule) {
        this.intervalRatioRule = intervalRatioRule;
        return this;
    }

    public void unsetIntervalRatioRule() {
        this.intervalRatioRule = null;
    }

    /** Returns true if field intervalRatioRule is set (has been assigned a value) and false otherwise */
    public boolean isSetIntervalRatioRule() {
        return this.intervalRatioRule != null;
    }

    /**
     * Same rule as setFixedAmountRuleIsSet: true has no effect and false nulls the field.
     */
    public void setIntervalRatioRuleIsSet(boolean value) {
        if (!value) {
            this.intervalRatioRule = null;
        }
    }

    public OrderPaidIntervalAmtRuleTO getIntervalAmountRule() {
        return this.intervalAmountRule;
    }

    public OrderPaidAmountRuleTO setIntervalAmountRule(OrderPaidIntervalAmtRuleTO intervalAmountRule) {
        this.intervalAmountRule = intervalAmountRule;
        return this;
    }

    public void unsetIntervalAmountRule() {
        this.intervalAmountRule = null;
    }

    /** Returns true if field intervalAmountRule is set (has been assigned a value) and false otherwise */
    public boolean isSetIntervalAmountRule() {
        return this.intervalAmountRule != null;
    }

    /**
     * Same rule as setFixedAmountRuleIsSet: true has no effect and false nulls the field.
     */
    public void setIntervalAmountRuleIsSet(boolean value) {
        if (!value) {
            this.intervalAmountRule = null;
        }
    }

    public void setFieldValue(_Fields field, Object value) {
        // Routes a generic value to the typed setter, and a null value unsets the field. A value
        // of the wrong class fails with a ClassCastException at the cast, leaving the field
        // unchanged.
        switch (field) {
            case FIXED_AMOUNT_RULE:
                if (value == null) {
                    unsetFixedAmountRule();
                } else {
                    setFixedAmountRule((CrmFixedAmountRuleTO)value);
                }
                break;

            case FIXED_RATIO_RULE:
                if (value == null) {
                    unsetFixedRatioRule();
                } else {
                    setFixedRatioRule((CrmFixedRatioRuleTO)value);
                }
                break;

            case INTERVAL_RATIO_RULE:
                if (value == null) {
                    unsetIntervalRatioRule();
                } else {
                    setIntervalRatioRule((OrderPaidIntervalRatioRuleTO)value);
                }
                break;

            case INTERVAL_AMOUNT_RULE:
                if (value == null) {
                    unsetIntervalAmountRule();
                } else {
                    setIntervalAmountRule((OrderPaidIntervalAmtRuleTO)value);
                }
                break;

        }
    }

    public Object getFieldValue(_Fields field) {
        // Returns the raw reference, so an unset field yields null. A null field argument throws a
        // NullPointerException at the switch. The trailing IllegalStateException is reached only
        // by a constant not listed in the cases.
        switch (field) {
            case FIXED_AMOUNT_RULE:
                return getFixedAmountRule();

            case FIXED_RATIO_RULE:
                return getFixedRatioRule();

            case INTERVAL_RATIO_RULE:
                return getIntervalRatioRule();

            case INTERVAL_AMOUNT_RULE:
                return getIntervalAmountRule();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected with an IllegalArgumentException before
        // the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case FIXED_AMOUNT_RULE:
                return isSetFixedAmountRule();
            case FIXED_RATIO_RULE:
                return isSetFixedRatioRule();
            case INTERVAL_RATIO_RULE:
                return isSetIntervalRatioRule();
            case INTERVAL_AMOUNT_RULE:
                return isSetIntervalAmountRule();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof OrderPaidAmountRuleTO)
            return this.equals((OrderPaidAmountRuleTO)that);
        return false;
    }

    public boolean equals(OrderPaidAmountRuleTO that) {
        if (that == null)
            return false;

        // Fields are checked in id order. If both sides lack a field, that field counts as equal.
        // If exactly one side has it, the method returns false. If both have it, the nested type's
        // equals decides. Example: this has only fixedRatioRule set and that has none, so the
        // second block sees true and false and returns false.
        boolean this_present_fixedAmountRule = true && this.isSetFixedAmountRule();
        boolean that_present_fixedAmountRule = true && that.isSetFixedAmountRule();
        if (this_present_fixedAmountRule || that_present_fixedAmountRule) {
            if (!(this_present_fixedAmountRule && that_present_fixedAmountRule))
                return false;
            if (!this.fixedAmountRule.equals(that.fixedAmountRule))
                return false;
        }

        boolean this_present_fixedRatioRule = true && this.isSetFixedRatioRule();
        boolean that_present_fixedRatioRule = true && that.isSetFixedRatioRule();
        if (this_present_fixedRatioRule || that_present_fixedRatioRule) {
            if (!(this_present_fixedRatioRule && that_present_fixedRatioRule))
                return false;
            if (!this.fixedRatioRule.equals(that.fixedRatioRule))
                return false;
        }

        boolean this_present_intervalRatioRule = true && this.isSetIntervalRatioRule();
        boolean that_present_intervalRatioRule = true && that.isSetIntervalRatioRule();
        if (this_present_intervalRatioRule || that_present_intervalRatioRule) {
            if (!(this_present_intervalRatioRule && that_present_intervalRatioRule))
                return false;
            if (!this.intervalRatioRule.equals(that.intervalRatioRule))
                return false;
        }

        boolean this_present_intervalAmountRule = true && this.isSetIntervalAmountRule();
        boolean that_present_intervalAmountRule = true && that.isSetIntervalAmountRule();
        if (this_present_intervalAmountRule || that_present_intervalAmountRule) {
            if (!(this_present_intervalAmountRule && that_present_intervalAmountRule))
                return false;
            if (!this.intervalAmountRule.equals(that.intervalAmountRule))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(OrderPaidAmountRuleTO other) {
        // Objects of different runtime classes are ordered by class name alone. other must not be
        // null, since other.getClass() would throw a NullPointerException.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are compared in id order, and the first difference decides. Presence is compared
        // first, and Boolean true ranks above false. So if this has fixedAmountRule and other does
        // not, the result is 1 and this sorts after other. Only when both sides hold the field are
        // the two values passed to TBaseHelper.compareTo, and a non-zero result is returned.
        lastComparison = Boolean.valueOf(isSetFixedAmountRule()).compareTo(other.isSetFixedAmountRule());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFixedAmountRule()) {
            lastComparison = TBaseHelper.compareTo(this.fixedAmountRule, other.fixedAmountRule);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFixedRatioRule()).compareTo(other.isSetFixedRatioRule());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFixedRatioRule()) {
            lastComparison = TBaseHelper.compareTo(this.fixedRatioRule, other.fixedRatioRule);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIntervalRatioRule()).compareTo(other.isSetIntervalRatioRule());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIntervalRatioRule()) {
            lastComparison = TBaseHelper.compareTo(this.intervalRatioRule, other.intervalRatioRule);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIntervalAmountRule()).compareTo(other.isSetIntervalAmountRule());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIntervalAmountRule()) {
            lastComparison = TBaseHelper.compareTo(this.intervalAmountRule, other.intervalAmountRule);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when every field is absent on both sides or every pair of present fields
        // compared as 0.
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        // Returns null for ids outside 1 to 4, exactly as findByThriftId does.
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The scheme is chosen on every call from schemes, using the key iprot.getScheme() returns.
        // Neither scheme clears fields before reading, so a field missing from the input keeps
        // whatever value this object already had.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Uses the same scheme lookup as read. The standard scheme calls validate before writing;
        // the tuple scheme does not.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists all four fields in id order, printing null for an unset field and the nested
        // object's own toString otherwise. With nothing set the result is
        // OrderPaidAmountRuleTO(fixedAmountRule:null, fixedRatioRule:null, intervalRatioRule:null,
        // intervalAmountRule:null).
        StringBuilder sb = new StringBuilder("OrderPaidAmountRuleTO(");

        sb.append("fixedAmountRule:");
        if (this.fixedAmountRule == null) {
            sb.append("null");
        } else {
            sb.append(this.fixedAmountRule);
        }
        sb.append(", ");
        sb.append("fixedRatioRule:");
        if (this.fixedRatioRule == null) {
            sb.append("null");
        } else {
            sb.append(this.fixedRatioRule);
        }
        sb.append(", ");
        sb.append("intervalRatioRule:");
        if (this.intervalRatioRule == null) {
            sb.append("null");
        } else {
            sb.append(this.intervalRatioRule);
        }
        sb.append(", ");
        sb.append("intervalAmountRule:");
        if (this.intervalAmountRule == null) {
            sb.append("null");
        } else {
            sb.append(this.intervalAmountRule);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty, so no field is required. A struct with all four fields null passes, and
     * the standard read and write both continue.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook that sends the object's state through write over a TCompactProtocol
     * wrapping the stream. A TException is rethrown as an IOException with the original as its
     * cause.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Mirror of writeObject. It uses the same compact protocol, so the fields written there are
     * restored here through read, and a TException is wrapped the same way.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class OrderPaidAmountRuleTOStandardSchemeFactory implements SchemeFactory {
        public OrderPaidAmountRuleTOStandardScheme getScheme() {
            return new OrderPaidAmountRuleTOStandardScheme();
        }
    }

    private static class OrderPaidAmountRuleTOStandardScheme extends StandardScheme<OrderPaidAmountRuleTO> {

        public void read(org.apache.thrift.protocol.TProtocol iprot, OrderPaidAmountRuleTO struct) throws TException {
            // Fields may arrive in any order and are assigned by id until the end marker; ids the
            // input leaves out are not touched.
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the fields
                if (schemeField.type == 0) {
                    break;
                }
                // Cases 1 to 4 match the descriptor ids. Any other id, and a known id whose type
                // is not the struct type 12, goes to TProtocolUtil.skip with the received type
                // instead of changing the struct.
                switch (schemeField.id) {
                    case 1: // FIXED_AMOUNT_RULE
                        if (schemeField.type == 12) {
                            // A new instance is created each time, so a repeated id replaces the
                            // earlier value rather than merging into it.
                            struct.fixedAmountRule = new CrmFixedAmountRuleTO();
                            struct.fixedAmountRule.read(iprot);
                            struct.setFixedAmountRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // FIXED_RATIO_RULE
                        if (schemeField.type == 12) {
                            struct.fixedRatioRule = new CrmFixedRatioRuleTO();
                            struct.fixedRatioRule.read(iprot);
                            struct.setFixedRatioRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // INTERVAL_RATIO_RULE
                        if (schemeField.type == 12) {
                            struct.intervalRatioRule = new OrderPaidIntervalRatioRuleTO();
                            struct.intervalRatioRule.read(iprot);
                            struct.setIntervalRatioRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // INTERVAL_AMOUNT_RULE
                        if (schemeField.type == 12) {
                            struct.intervalAmountRule = new OrderPaidIntervalAmtRuleTO();
                            struct.intervalAmountRule.read(iprot);
                            struct.setIntervalAmountRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Called once after every field, whether the field was assigned or passed to
                // TProtocolUtil.skip. iprot.readStructEnd() follows once when the loop ends.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // validate runs only after the whole struct has been consumed, so it sees the final
            // field values.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, OrderPaidAmountRuleTO struct) throws TException {
            struct.validate();

            // Only non-null fields are written, in id order 1 to 4, each between oprot.writeFieldBegin with its
            // descriptor and oprot.writeFieldEnd(). A struct with every field unset produces only the
            // STRUCT_DESC call, writeFieldStop() and writeStructEnd().
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.fixedAmountRule != null) {
                oprot.writeFieldBegin(FIXED_AMOUNT_RULE_FIELD_DESC);
                struct.fixedAmountRule.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.fixedRatioRule != null) {
                oprot.writeFieldBegin(FIXED_RATIO_RULE_FIELD_DESC);
                struct.fixedRatioRule.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.intervalRatioRule != null) {
                oprot.writeFieldBegin(INTERVAL_RATIO_RULE_FIELD_DESC);
                struct.intervalRatioRule.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.intervalAmountRule != null) {
                oprot.writeFieldBegin(INTERVAL_AMOUNT_RULE_FIELD_DESC);
                struct.intervalAmountRule.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class OrderPaidAmountRuleTOTupleSchemeFactory implements SchemeFactory {
        public OrderPaidAmountRuleTOTupleScheme getScheme() {
            return new OrderPaidAmountRuleTOTupleScheme();
        }
    }

    private static class OrderPaidAmountRuleTOTupleScheme extends TupleScheme<OrderPaidAmountRuleTO> {

        public void write(org.apache.thrift.protocol.TProtocol prot, OrderPaidAmountRuleTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The presence mask is built before any struct is written so the reader knows which
            // structs follow. Example: with only fixedRatioRule and intervalAmountRule set, bits 1
            // and 3 are set and just those two structs follow, in that order.
            BitSet optionals = new BitSet();
            if (struct.isSetFixedAmountRule()) {
                optionals.set(0);
            }
            if (struct.isSetFixedRatioRule()) {
                optionals.set(1);
            }
            if (struct.isSetIntervalRatioRule()) {
                optionals.set(2);
            }
            if (struct.isSetIntervalAmountRule()) {
                optionals.set(3);
            }
            // The width 4 here must match iprot.readBitSet(4) in read. Adding a field means raising both
            // widths and appending a new bit after bit 3, so existing bit positions keep their
            // meaning.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetFixedAmountRule()) {
                struct.fixedAmountRule.write(oprot);
            }
            if (struct.isSetFixedRatioRule()) {
                struct.fixedRatioRule.write(oprot);
            }
            if (struct.isSetIntervalRatioRule()) {
                struct.intervalRatioRule.write(oprot);
            }
            if (struct.isSetIntervalAmountRule()) {
                struct.intervalAmountRule.write(oprot);
            }
        }

        public void read(org.apache.thrift.protocol.TProtocol prot, OrderPaidAmountRuleTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads in exactly the order write used, bit 0 through bit 3, reading a nested struct
            // for each set bit. No top-level field descriptors are written in this scheme, so any
            // change in order on one side misreads every struct after it.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                // A fresh instance is created for each set bit, so a prior value is replaced. A
                // clear bit leaves that field as it was before the read.
                struct.fixedAmountRule = new CrmFixedAmountRuleTO();
                struct.fixedAmountRule.read(iprot);
                struct.setFixedAmountRuleIsSet(true);
            }
            if (incoming.get(1)) {
                struct.fixedRatioRule = new CrmFixedRatioRuleTO();
                struct.fixedRatioRule.read(iprot);
                struct.setFixedRatioRuleIsSet(true);
            }
            if (incoming.get(2)) {
                struct.intervalRatioRule = new OrderPaidIntervalRatioRuleTO();
                struct.intervalRatioRule.read(iprot);
                struct.setIntervalRatioRuleIsSet(true);
            }
            if (incoming.get(3)) {
                struct.intervalAmountRule = new OrderPaidIntervalAmtRuleTO();
                struct.intervalAmountRule.read(iprot);
                struct.setIntervalAmountRuleIsSet(true);
            }
        }
    }

}
