/*
 * Holds two optional nested rule objects, an interval amount rule and an interval ratio rule, and
 * converts them to and from Thrift protocols and Java serialization. A field counts as present
 * exactly when it is non-null, so set, unset, isSet, equals, compareTo and both wire schemes all
 * rest on null checks. read and write look up a factory in the static schemes map and delegate to
 * a fresh standard or tuple scheme, which reads or writes each nested struct through that struct's
 * own read and write. The static block fills that map and the field metadata, and it runs before
 * any instance can be read or written.
 */
package com.sankuai.rms.commission.scheme.thrift.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
 *  总账单收入金额规则
 */
public class OrderIncomeAmtRuleTO implements Serializable, Cloneable, TBase<OrderIncomeAmtRuleTO, OrderIncomeAmtRuleTO._Fields> {
    /**
     * Struct descriptor passed to oprot.writeStructBegin at the start of every standard-scheme write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OrderIncomeAmtRuleTO");

    /**
     * Descriptors used only by the standard scheme; their numbers 1 and 2 are the same as the ids
     * in _Fields and the case labels in the standard read loop.
     */
    private static final TField INTERVAL_AMOUNT_RULE_FIELD_DESC = new TField("intervalAmountRule", (byte)12, (short)1);
    private static final TField INTERVAL_RATIO_RULE_FIELD_DESC = new TField("intervalRatioRule", (byte)12, (short)2);
    /**
     * Keyed by scheme class, filled once in the static block with a StandardScheme and a
     * TupleScheme entry, and afterwards only read, by read and write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Public and nullable; null means unset, and callers may assign these fields directly without
     * going through the setters.
     */
    public OrderIncomeIntervalAmtRuleTO intervalAmountRule;
    public OrderIncomeIntervalRatioRuleTO intervalRatioRule;

    public OrderIncomeAmtRuleTO() {
    }

    /**
     * Stores both arguments as given, so passing null leaves that field unset.
     */
    public OrderIncomeAmtRuleTO(OrderIncomeIntervalAmtRuleTO intervalAmountRule, OrderIncomeIntervalRatioRuleTO intervalRatioRule) {
        this();
        this.intervalAmountRule = intervalAmountRule;
        this.intervalRatioRule = intervalRatioRule;
    }

    /**
     * Each present field is rebuilt through the nested type's copy constructor, so the new object
     * holds its own nested instances rather than the source's references; absent fields stay null.
     * A null other throws NullPointerException at the first isSet call.
     */
    public OrderIncomeAmtRuleTO(OrderIncomeAmtRuleTO other) {
        if (other.isSetIntervalAmountRule()) {
            this.intervalAmountRule = new OrderIncomeIntervalAmtRuleTO(other.intervalAmountRule);
        }

        if (other.isSetIntervalRatioRule()) {
            this.intervalRatioRule = new OrderIncomeIntervalRatioRuleTO(other.intervalRatioRule);
        }

    }

    public OrderIncomeAmtRuleTO deepCopy() {
        return new OrderIncomeAmtRuleTO(this);
    }

    public void clear() {
        this.intervalAmountRule = null;
        this.intervalRatioRule = null;
    }

    public OrderIncomeIntervalAmtRuleTO getIntervalAmountRule() {
        return this.intervalAmountRule;
    }

    /**
     * Returns this so setters chain, e.g. new
     * OrderIncomeAmtRuleTO().setIntervalAmountRule(a).setIntervalRatioRule(r).
     */
    public OrderIncomeAmtRuleTO setIntervalAmountRule(OrderIncomeIntervalAmtRuleTO intervalAmountRule) {
        this.intervalAmountRule = intervalAmountRule;
        return this;
    }

    public void unsetIntervalAmountRule() {
        this.intervalAmountRule = null;
    }

    public boolean isSetIntervalAmountRule() {
        return this.intervalAmountRule != null;
    }

    /**
     * Passing true does nothing, because presence is the non-null reference itself; only false
     * changes state, by clearing the field. Both read paths call this with true right after
     * assigning the field.
     */
    public void setIntervalAmountRuleIsSet(boolean value) {
        if (!value) {
            this.intervalAmountRule = null;
        }

    }

    public OrderIncomeIntervalRatioRuleTO getIntervalRatioRule() {
        return this.intervalRatioRule;
    }

    public OrderIncomeAmtRuleTO setIntervalRatioRule(OrderIncomeIntervalRatioRuleTO intervalRatioRule) {
        this.intervalRatioRule = intervalRatioRule;
        return this;
    }

    public void unsetIntervalRatioRule() {
        this.intervalRatioRule = null;
    }

    public boolean isSetIntervalRatioRule() {
        return this.intervalRatioRule != null;
    }

    public void setIntervalRatioRuleIsSet(boolean value) {
        if (!value) {
            this.intervalRatioRule = null;
        }

    }

    /**
     * A null value routes to unset. There is no default branch; a null field makes the switch
     * throw NullPointerException, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case INTERVAL_AMOUNT_RULE:
                if (value == null) {
                    this.unsetIntervalAmountRule();
                } else {
                    this.setIntervalAmountRule((OrderIncomeIntervalAmtRuleTO)value);
                }
                break;
            case INTERVAL_RATIO_RULE:
                if (value == null) {
                    this.unsetIntervalRatioRule();
                } else {
                    this.setIntervalRatioRule((OrderIncomeIntervalRatioRuleTO)value);
                }
        }

    }

    /**
     * Returns the nested object itself, or null when unset; a null field throws
     * NullPointerException from the switch.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case INTERVAL_AMOUNT_RULE:
                return this.getIntervalAmountRule();
            case INTERVAL_RATIO_RULE:
                return this.getIntervalRatioRule();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike setFieldValue and getFieldValue, a null field is checked up front and reported as
     * IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case INTERVAL_AMOUNT_RULE:
                    return this.isSetIntervalAmountRule();
                case INTERVAL_RATIO_RULE:
                    return this.isSetIntervalRatioRule();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        // Null or any other type is unequal; otherwise the typed overload decides.
        return that != null && that instanceof OrderIncomeAmtRuleTO ? this.equals((OrderIncomeAmtRuleTO)that) : false;
    }

    public boolean equals(OrderIncomeAmtRuleTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_intervalAmountRule = this.isSetIntervalAmountRule();
            boolean that_present_intervalAmountRule = that.isSetIntervalAmountRule();
            // Both absent counts as a match and moves on to the next field; exactly one present
            // returns false; both present falls to the nested equals. For example, two objects
            // that both lack intervalAmountRule pass this check and are decided by
            // intervalRatioRule alone.
            if (this_present_intervalAmountRule || that_present_intervalAmountRule) {
                if (!this_present_intervalAmountRule || !that_present_intervalAmountRule) {
                    return false;
                }

                if (!this.intervalAmountRule.equals(that.intervalAmountRule)) {
                    return false;
                }
            }

            boolean this_present_intervalRatioRule = this.isSetIntervalRatioRule();
            boolean that_present_intervalRatioRule = that.isSetIntervalRatioRule();
            if (this_present_intervalRatioRule || that_present_intervalRatioRule) {
                if (!this_present_intervalRatioRule || !that_present_intervalRatioRule) {
                    return false;
                }

                if (!this.intervalRatioRule.equals(that.intervalRatioRule)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Every instance returns the same value, which stays consistent with equals because equal
     * objects always share a hash code.
     */
    public int hashCode() {
        return 0;
    }

    public int compareTo(OrderIncomeAmtRuleTO other) {
        // Different classes are ordered by class name; a null other throws NullPointerException at
        // getClass.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Presence decides before content: Boolean false sorts before true, so an object
            // lacking intervalAmountRule compares negative against one that has it. Only when both
            // have it are the nested values passed to TBaseHelper.compareTo.
            lastComparison = Boolean.valueOf(this.isSetIntervalAmountRule()).compareTo(other.isSetIntervalAmountRule());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetIntervalAmountRule()) {
                    lastComparison = TBaseHelper.compareTo(this.intervalAmountRule, other.intervalAmountRule);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // Reached only when the amount rule tied, so intervalAmountRule is the primary key
                // and intervalRatioRule the secondary one.
                lastComparison = Boolean.valueOf(this.isSetIntervalRatioRule()).compareTo(other.isSetIntervalRatioRule());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetIntervalRatioRule()) {
                        lastComparison = TBaseHelper.compareTo(this.intervalRatioRule, other.intervalRatioRule);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    public _Fields fieldForId(int fieldId) {
        // Returns null for any id other than 1 or 2 instead of throwing.
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The factory is picked by the value iprot.getScheme() returns; if it matches neither key registered
     * in the static block, get returns null and the call throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints null for unset fields and uses the nested objects' toString otherwise, giving e.g.
     * OrderIncomeAmtRuleTO(intervalAmountRule:null, intervalRatioRule:...).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderIncomeAmtRuleTO(");
        sb.append("intervalAmountRule:");
        if (this.intervalAmountRule == null) {
            sb.append("null");
        } else {
            sb.append(this.intervalAmountRule);
        }

        sb.append(", ");
        sb.append("intervalRatioRule:");
        if (this.intervalRatioRule == null) {
            sb.append("null");
        } else {
            sb.append(this.intervalRatioRule);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty, so neither field is required; the standard scheme still calls it before writing
     * anything and after reading the struct's end.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook: the object goes onto the stream in Thrift compact protocol instead
     * of default field serialization, and TException is wrapped in IOException to fit the
     * serialization signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirror of writeObject, so the stream must hold data written by it; fields absent from that
     * data stay null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Both factories are in place before any read or write, which look up this map without a
        // fallback.
        schemes.put(StandardScheme.class, new OrderIncomeAmtRuleTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OrderIncomeAmtRuleTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(OrderIncomeAmtRuleTO._Fields.INTERVAL_AMOUNT_RULE, new FieldMetaData("intervalAmountRule", (byte)3, new StructMetaData((byte)12, OrderIncomeIntervalAmtRuleTO.class)));
        tmpMap.put(OrderIncomeAmtRuleTO._Fields.INTERVAL_RATIO_RULE, new FieldMetaData("intervalRatioRule", (byte)3, new StructMetaData((byte)12, OrderIncomeIntervalRatioRuleTO.class)));
        // Wrapped unmodifiable so callers of the public metaDataMap cannot change it, and
        // registered with Thrift's FieldMetaData under this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(OrderIncomeAmtRuleTO.class, metaDataMap);
    }

    /**
     * Links the wire ids and names to the two fields; ids 1 and 2 must stay in step with the field
     * descriptors and both schemes.
     */
    public static enum _Fields implements TFieldIdEnum {
        INTERVAL_AMOUNT_RULE((short)1, "intervalAmountRule"),
        INTERVAL_RATIO_RULE((short)2, "intervalRatioRule");

        /**
         * Filled by the enum's static block; findByName returns null for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return INTERVAL_AMOUNT_RULE;
                case 2:
                    return INTERVAL_RATIO_RULE;
                default:
                    return null;
            }
        }

        /**
         * Like findByThriftId but throws on an unknown id, e.g. 3 gives "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Runs after all constants are constructed, so every field name, such as
            // "intervalRatioRule", is registered.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Writes no per-field tags: a presence mask goes first, then only the present nested structs
     * in field order, so writer and reader must agree on bit order and width.
     */
    private static class OrderIncomeAmtRuleTOTupleScheme extends TupleScheme<OrderIncomeAmtRuleTO> {
        private OrderIncomeAmtRuleTOTupleScheme() {
        }

        public void write(TProtocol prot, OrderIncomeAmtRuleTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 marks intervalAmountRule and bit 1 marks intervalRatioRule; with only the
            // ratio rule set the mask is {1} and only that struct's data follows.
            BitSet optionals = new BitSet();
            if (struct.isSetIntervalAmountRule()) {
                optionals.set(0);
            }

            if (struct.isSetIntervalRatioRule()) {
                optionals.set(1);
            }

            // The width 2 here must equal the width given to iprot.readBitSet in read, and the nested
            // writes must follow in bit order.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetIntervalAmountRule()) {
                struct.intervalAmountRule.write(oprot);
            }

            if (struct.isSetIntervalRatioRule()) {
                struct.intervalRatioRule.write(oprot);
            }

        }

        public void read(TProtocol prot, OrderIncomeAmtRuleTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Fields whose bit is clear are left untouched, so reading into a reused object keeps
            // their earlier values.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.intervalAmountRule = new OrderIncomeIntervalAmtRuleTO();
                struct.intervalAmountRule.read(iprot);
                struct.setIntervalAmountRuleIsSet(true);
            }

            if (incoming.get(1)) {
                struct.intervalRatioRule = new OrderIncomeIntervalRatioRuleTO();
                struct.intervalRatioRule.read(iprot);
                struct.setIntervalRatioRuleIsSet(true);
            }

        }
    }

    /**
     * Returns a new scheme on every call; the scheme holds no state.
     */
    private static class OrderIncomeAmtRuleTOTupleSchemeFactory implements SchemeFactory {
        private OrderIncomeAmtRuleTOTupleSchemeFactory() {
        }

        public OrderIncomeAmtRuleTOTupleScheme getScheme() {
            return new OrderIncomeAmtRuleTOTupleScheme();
        }
    }

    /**
     * Each present field is written with its descriptor, and fields that are null produce no
     * output at all.
     */
    private static class OrderIncomeAmtRuleTOStandardScheme extends StandardScheme<OrderIncomeAmtRuleTO> {
        private OrderIncomeAmtRuleTOStandardScheme() {
        }

        public void read(TProtocol iprot, OrderIncomeAmtRuleTO struct) throws TException {
            // Fields not found in the input are never cleared, so reading into a reused object
            // keeps their earlier values.
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A zero in schemeField.type ends the loop; validate then runs on the filled struct.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Case labels 1 and 2 are the ids from _Fields; any other value in schemeField.id,
                // or a matching case whose schemeField.type is not 12, goes to TProtocolUtil.skip
                // without being stored, and the loop carries on.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 12) {
                            // A fresh nested object is built for each matching entry, so a
                            // repeated entry replaces the earlier one instead of merging into it.
                            struct.intervalAmountRule = new OrderIncomeIntervalAmtRuleTO();
                            struct.intervalAmountRule.read(iprot);
                            struct.setIntervalAmountRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 12) {
                            struct.intervalRatioRule = new OrderIncomeIntervalRatioRuleTO();
                            struct.intervalRatioRule.read(iprot);
                            struct.setIntervalRatioRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, OrderIncomeAmtRuleTO struct) throws TException {
            // validate runs before anything is emitted; an object with both fields null writes no
            // field descriptor at all.
            struct.validate();
            oprot.writeStructBegin(OrderIncomeAmtRuleTO.STRUCT_DESC);
            if (struct.intervalAmountRule != null) {
                oprot.writeFieldBegin(OrderIncomeAmtRuleTO.INTERVAL_AMOUNT_RULE_FIELD_DESC);
                struct.intervalAmountRule.write(oprot);
                oprot.writeFieldEnd();
            }

            if (struct.intervalRatioRule != null) {
                oprot.writeFieldBegin(OrderIncomeAmtRuleTO.INTERVAL_RATIO_RULE_FIELD_DESC);
                struct.intervalRatioRule.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class OrderIncomeAmtRuleTOStandardSchemeFactory implements SchemeFactory {
        private OrderIncomeAmtRuleTOStandardSchemeFactory() {
        }

        /**
         * Returns a new scheme on every call; the scheme holds no state.
         */
        public OrderIncomeAmtRuleTOStandardScheme getScheme() {
            return new OrderIncomeAmtRuleTOStandardScheme();
        }
    }
}
