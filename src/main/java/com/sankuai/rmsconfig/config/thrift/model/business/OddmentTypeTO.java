/*
 * Holds a Thrift struct with an int type, two strings (typeName and example) and two ints (tipFlag
 * and group), along with getters, chaining setters, presence checks, equality, ordering and
 * copying. For the three ints, presence is kept in a shared BitSet, while the strings count as
 * present whenever they are non-null. read and write look up a scheme in the static schemes map
 * and hand the object to it. The standard scheme streams tagged fields until a stop marker, and
 * the tuple scheme writes a five-bit presence mask followed by only the present values. Java
 * serialization goes through the same Thrift write and read over a TCompactProtocol stream.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class OddmentTypeTO implements Serializable, Cloneable, TBase<OddmentTypeTO, OddmentTypeTO._Fields> {
    /**
     * These are bit indexes into __isset_bit_vector: type is 0, tipFlag is 1 and group is 2. The
     * accessors below use the literal indexes, so any change here must be matched in unsetX,
     * isSetX and setXIsSet.
     */
    private static final int __GROUP_ISSET_ID = 2;
    private static final int __TIPFLAG_ISSET_ID = 1;
    private static final int __TYPE_ISSET_ID = 0;
    /**
     * The short in each descriptor is the Thrift field id and matches _Fields. The standard
     * scheme's read checks the same byte codes: 8 on the fields written with writeI32 and 11 on
     * the fields written with writeString.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OddmentTypeTO");
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte)8, (short)1);
    private static final TField TYPE_NAME_FIELD_DESC = new TField("typeName", (byte)11, (short)2);
    private static final TField EXAMPLE_FIELD_DESC = new TField("example", (byte)11, (short)3);
    private static final TField TIP_FLAG_FIELD_DESC = new TField("tipFlag", (byte)8, (short)4);
    private static final TField GROUP_FIELD_DESC = new TField("group", (byte)8, (short)5);
    /**
     * Keyed by scheme class and filled once in the static block with exactly two entries,
     * StandardScheme and TupleScheme.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public int type;
    public String typeName;
    public String example;
    public int tipFlag;
    public int group;
    /**
     * Tracks presence only for the three int fields, because an int cannot be null. The two
     * strings signal absence by being null instead.
     */
    private BitSet __isset_bit_vector;
    /**
     * Built in the static block as an unmodifiable EnumMap and registered with FieldMetaData for
     * this class.
     */
    public static final Map<OddmentTypeTO._Fields, FieldMetaData> metaDataMap;

    public OddmentTypeTO() {
        this.__isset_bit_vector = new BitSet(3);
    }

    /**
     * Copies the presence bits first, so the copy reports the same isSet results as the original.
     * The ints are copied whatever their flags, and the strings are copied only when non-null,
     * which leaves an absent string null in the copy too.
     */
    public OddmentTypeTO(OddmentTypeTO other) {
        this.__isset_bit_vector = new BitSet(3);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.type = other.type;
        if (other.isSetTypeName()) {
            this.typeName = other.typeName;
        }

        if (other.isSetExample()) {
            this.example = other.example;
        }

        this.tipFlag = other.tipFlag;
        this.group = other.group;
    }

    /**
     * Marks all three ints as set. Each string is present only if the argument passed for it is
     * non-null.
     */
    public OddmentTypeTO(int type, String typeName, String example, int tipFlag, int group) {
        this();
        this.type = type;
        this.setTypeIsSet(true);
        this.typeName = typeName;
        this.example = example;
        this.tipFlag = tipFlag;
        this.setTipFlagIsSet(true);
        this.group = group;
        this.setGroupIsSet(true);
    }

    /**
     * Delegates to the copy constructor, so the copy and the original share the same String
     * references.
     */
    public OddmentTypeTO deepCopy() {
        return new OddmentTypeTO(this);
    }

    /**
     * Returns the object to the state of a newly built instance: all flags clear, ints 0 and
     * strings null.
     */
    public void clear() {
        this.setTypeIsSet(false);
        this.type = 0;
        this.typeName = null;
        this.example = null;
        this.setTipFlagIsSet(false);
        this.tipFlag = 0;
        this.setGroupIsSet(false);
        this.group = 0;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Sets the presence bit along with the value and returns this, so calls can be chained.
     */
    public OddmentTypeTO setType(int type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    /**
     * Clears only the flag and leaves type holding its old value. The standard scheme still writes
     * that value, and equals still compares it.
     */
    public void unsetType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetType() {
        return this.__isset_bit_vector.get(0);
    }

    public void setTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getTypeName() {
        return this.typeName;
    }

    /**
     * There is no flag for a string: passing null here makes the field absent.
     */
    public OddmentTypeTO setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    public void unsetTypeName() {
        this.typeName = null;
    }

    public boolean isSetTypeName() {
        return this.typeName != null;
    }

    /**
     * Passing true does nothing, because presence follows from typeName being non-null. Only false
     * has an effect, which is to null the field.
     */
    public void setTypeNameIsSet(boolean value) {
        if (!value) {
            this.typeName = null;
        }

    }

    public String getExample() {
        return this.example;
    }

    public OddmentTypeTO setExample(String example) {
        this.example = example;
        return this;
    }

    public void unsetExample() {
        this.example = null;
    }

    public boolean isSetExample() {
        return this.example != null;
    }

    /**
     * Like setTypeNameIsSet, only false has an effect here: it nulls example.
     */
    public void setExampleIsSet(boolean value) {
        if (!value) {
            this.example = null;
        }

    }

    public int getTipFlag() {
        return this.tipFlag;
    }

    public OddmentTypeTO setTipFlag(int tipFlag) {
        this.tipFlag = tipFlag;
        this.setTipFlagIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 but keeps the value. The standard writer and equals ignore the flag.
     */
    public void unsetTipFlag() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetTipFlag() {
        return this.__isset_bit_vector.get(1);
    }

    public void setTipFlagIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getGroup() {
        return this.group;
    }

    public OddmentTypeTO setGroup(int group) {
        this.group = group;
        this.setGroupIsSet(true);
        return this;
    }

    /**
     * Clears bit 2 but keeps the value. compareTo and the tuple writer respect the flag, while
     * equals and the standard writer do not.
     */
    public void unsetGroup() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetGroup() {
        return this.__isset_bit_vector.get(2);
    }

    public void setGroupIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    /**
     * A null value unsets the field. Other values are cast, so an int field given a non-Integer
     * throws ClassCastException. The GROUP case has no break, but it is the last case, so nothing
     * falls through.
     */
    public void setFieldValue(OddmentTypeTO._Fields field, Object value) {
        switch(field) {
            case TYPE:
                if (value == null) {
                    this.unsetType();
                } else {
                    this.setType((Integer)value);
                }
                break;
            case TYPE_NAME:
                if (value == null) {
                    this.unsetTypeName();
                } else {
                    this.setTypeName((String)value);
                }
                break;
            case EXAMPLE:
                if (value == null) {
                    this.unsetExample();
                } else {
                    this.setExample((String)value);
                }
                break;
            case TIP_FLAG:
                if (value == null) {
                    this.unsetTipFlag();
                } else {
                    this.setTipFlag((Integer)value);
                }
                break;
            case GROUP:
                if (value == null) {
                    this.unsetGroup();
                } else {
                    this.setGroup((Integer)value);
                }
        }

    }

    /**
     * The ints are returned boxed even when unset. For example, after clear() the TYPE case
     * returns 0, not null.
     */
    public Object getFieldValue(OddmentTypeTO._Fields field) {
        switch(field) {
            case TYPE:
                return this.getType();
            case TYPE_NAME:
                return this.getTypeName();
            case EXAMPLE:
                return this.getExample();
            case TIP_FLAG:
                return this.getTipFlag();
            case GROUP:
                return this.getGroup();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before the switch. For every enum
     * constant, the result is the matching isSetX.
     */
    public boolean isSet(OddmentTypeTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case TYPE:
                    return this.isSetType();
                case TYPE_NAME:
                    return this.isSetTypeName();
                case EXAMPLE:
                    return this.isSetExample();
                case TIP_FLAG:
                    return this.isSetTipFlag();
                case GROUP:
                    return this.isSetGroup();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Anything that is null or not an OddmentTypeTO is unequal. Otherwise the typed overload
     * decides.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof OddmentTypeTO ? this.equals((OddmentTypeTO)that) : false);
    }

    /**
     * Compares type, tipFlag and group by value alone, ignoring their presence flags. Each string
     * is equal when both sides are absent, unequal when only one is present, and otherwise
     * compared with String.equals.
     */
    public boolean equals(OddmentTypeTO that) {
        if (that == null) {
            return false;
        } else if (this.type != that.type) {
            return false;
        } else {
            boolean this_present_typeName = this.isSetTypeName();
            boolean that_present_typeName = that.isSetTypeName();
            if (this_present_typeName || that_present_typeName) {
                if (!this_present_typeName || !that_present_typeName) {
                    return false;
                }

                if (!this.typeName.equals(that.typeName)) {
                    return false;
                }
            }

            boolean this_present_example = this.isSetExample();
            boolean that_present_example = that.isSetExample();
            if (this_present_example || that_present_example) {
                if (!this_present_example || !that_present_example) {
                    return false;
                }

                if (!this.example.equals(that.example)) {
                    return false;
                }
            }

            if (this.tipFlag != that.tipFlag) {
                return false;
            } else if (this.group != that.group) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Every instance returns 0, so objects that equals treats as equal always share a hash code,
     * as the Object contract requires.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared in id order, and the first difference decides. For each field, presence
     * is compared first: unset sorts before set because Boolean false is less than true. Values
     * are compared only when both are set. For example, a with type unset against b with type 5
     * gives false compared with true, which is -1, so a sorts first. A null other throws a
     * NullPointerException at getClass.
     */
    public int compareTo(OddmentTypeTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetType()).compareTo(other.isSetType());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetType()) {
                    lastComparison = TBaseHelper.compareTo(this.type, other.type);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetTypeName()).compareTo(other.isSetTypeName());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetTypeName()) {
                        lastComparison = TBaseHelper.compareTo(this.typeName, other.typeName);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetExample()).compareTo(other.isSetExample());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetExample()) {
                            lastComparison = TBaseHelper.compareTo(this.example, other.example);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetTipFlag()).compareTo(other.isSetTipFlag());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetTipFlag()) {
                                lastComparison = TBaseHelper.compareTo(this.tipFlag, other.tipFlag);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetGroup()).compareTo(other.isSetGroup());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetGroup()) {
                                    lastComparison = TBaseHelper.compareTo(this.group, other.group);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                return 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for an id outside 1–5. findByThriftIdOrThrow is the variant that rejects
     * unknown ids.
     */
    public OddmentTypeTO._Fields fieldForId(int fieldId) {
        return OddmentTypeTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory in schemes under the key returned by getScheme() and lets a new scheme fill
     * this object. schemes holds only the StandardScheme and TupleScheme keys.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read, so a value written by one scheme must be read back with the
     * same scheme.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OddmentTypeTO(");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("typeName:");
        if (this.typeName == null) {
            sb.append("null");
        } else {
            sb.append(this.typeName);
        }

        sb.append(", ");
        sb.append("example:");
        if (this.example == null) {
            sb.append("null");
        } else {
            sb.append(this.example);
        }

        sb.append(", ");
        sb.append("tipFlag:");
        sb.append(this.tipFlag);
        sb.append(", ");
        sb.append("group:");
        sb.append(this.group);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so every combination of present and absent fields passes. The standard
     * scheme calls it before writing and after reading.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift form rather than the default field layout, so the
     * stream carries what the standard scheme emits.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run this class's constructor, so the bit vector would be
            // null without this line. A BitSet grows as bits are set, so the read can still record
            // all three flags.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers one factory per scheme class. read and write look these up by key.
        schemes.put(StandardScheme.class, new OddmentTypeTO.OddmentTypeTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OddmentTypeTO.OddmentTypeTOTupleSchemeFactory());
        Map<OddmentTypeTO._Fields, FieldMetaData> tmpMap = new EnumMap(OddmentTypeTO._Fields.class);
        tmpMap.put(OddmentTypeTO._Fields.TYPE, new FieldMetaData("type", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(OddmentTypeTO._Fields.TYPE_NAME, new FieldMetaData("typeName", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(OddmentTypeTO._Fields.EXAMPLE, new FieldMetaData("example", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(OddmentTypeTO._Fields.TIP_FLAG, new FieldMetaData("tipFlag", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(OddmentTypeTO._Fields.GROUP, new FieldMetaData("group", (byte)3, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the metadata under this class so that Thrift utilities can find it by class.
        FieldMetaData.addStructMetaDataMap(OddmentTypeTO.class, metaDataMap);
    }

    /**
     * Maps each field to its Thrift id and name. The ids must stay in step with the descriptors
     * and with the case labels in both schemes.
     */
    public static enum _Fields implements TFieldIdEnum {
        TYPE((short)1, "type"),
        TYPE_NAME((short)2, "typeName"),
        EXAMPLE((short)3, "example"),
        TIP_FLAG((short)4, "tipFlag"),
        GROUP((short)5, "group");

        /**
         * Filled by the enum's own static block once all constants exist. Until then, findByName
         * would find nothing.
         */
        private static final Map<String, OddmentTypeTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static OddmentTypeTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return TYPE;
                case 2:
                    return TYPE_NAME;
                case 3:
                    return EXAMPLE;
                case 4:
                    return TIP_FLAG;
                case 5:
                    return GROUP;
                default:
                    return null;
            }
        }

        /**
         * Turns the null from findByThriftId into an IllegalArgumentException that names the bad
         * id.
         */
        public static OddmentTypeTO._Fields findByThriftIdOrThrow(int fieldId) {
            OddmentTypeTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null for an unknown name, and name matching is case-sensitive.
         */
        public static OddmentTypeTO._Fields findByName(String name) {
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
            // Indexes every constant by its Thrift field name, such as "typeName", rather than by
            // the enum constant name.
            for (OddmentTypeTO._Fields field : EnumSet.allOf(OddmentTypeTO._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class OddmentTypeTOTupleSchemeFactory implements SchemeFactory {
        private OddmentTypeTOTupleSchemeFactory() {
        }

        public OddmentTypeTOTupleScheme getScheme() {
            return new OddmentTypeTOTupleScheme();
        }
    }

    /**
     * Writes a compact form in which the field tags are replaced by one presence mask. Reader and
     * writer must agree on the bit order and on the field order.
     */
    private static class OddmentTypeTOTupleScheme extends TupleScheme<OddmentTypeTO> {
        private OddmentTypeTOTupleScheme() {
        }

        public void write(TProtocol prot, OddmentTypeTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i stands for the field with Thrift id i+1. Ints are counted by their flags and
            // strings by non-null.
            BitSet optionals = new BitSet();
            if (struct.isSetType()) {
                optionals.set(0);
            }

            if (struct.isSetTypeName()) {
                optionals.set(1);
            }

            if (struct.isSetExample()) {
                optionals.set(2);
            }

            if (struct.isSetTipFlag()) {
                optionals.set(3);
            }

            if (struct.isSetGroup()) {
                optionals.set(4);
            }

            // Always writes exactly five bits, followed by only the flagged values in id order.
            // For example, with typeName set, example null and all ints set, bits 0, 1, 3 and 4 go
            // out, followed by type, typeName, tipFlag and group.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }

            if (struct.isSetTypeName()) {
                oprot.writeString(struct.typeName);
            }

            if (struct.isSetExample()) {
                oprot.writeString(struct.example);
            }

            if (struct.isSetTipFlag()) {
                oprot.writeI32(struct.tipFlag);
            }

            if (struct.isSetGroup()) {
                oprot.writeI32(struct.group);
            }

        }

        /**
         * Reads the mask and then the values in the same order write used. Absent fields are left
         * as they were on struct, not reset.
         */
        public void read(TProtocol prot, OddmentTypeTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width of 5 must match the writeBitSet call above, or the bits that follow would
            // be misread.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }

            if (incoming.get(1)) {
                struct.typeName = iprot.readString();
                // This call does not change anything, since typeName was just assigned. Presence
                // of a string is its being non-null.
                struct.setTypeNameIsSet(true);
            }

            if (incoming.get(2)) {
                struct.example = iprot.readString();
                struct.setExampleIsSet(true);
            }

            if (incoming.get(3)) {
                struct.tipFlag = iprot.readI32();
                struct.setTipFlagIsSet(true);
            }

            if (incoming.get(4)) {
                struct.group = iprot.readI32();
                struct.setGroupIsSet(true);
            }

        }
    }

    private static class OddmentTypeTOStandardSchemeFactory implements SchemeFactory {
        private OddmentTypeTOStandardSchemeFactory() {
        }

        public OddmentTypeTOStandardScheme getScheme() {
            return new OddmentTypeTOStandardScheme();
        }
    }

    /**
     * Reads and writes fields tagged with their id and byte code, so the reader can skip ids or
     * codes it does not expect.
     */
    private static class OddmentTypeTOStandardScheme extends StandardScheme<OddmentTypeTO> {
        private OddmentTypeTOStandardScheme() {
        }

        /**
         * readStructBegin() is called once before the loop. Each pass then takes the next descriptor from readFieldBegin(),
         * and the only way out is the return below.
         */
        public void read(TProtocol iprot, OddmentTypeTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                while(true) {
                    TField schemeField = iprot.readFieldBegin();
                    // When schemeField.type is 0, the read ends: readStructEnd() is called, validate runs, and the method
                    // returns with whatever fields were seen.
                    if (schemeField.type == 0) {
                        iprot.readStructEnd();
                        struct.validate();
                        return;
                    }

                    // Cases 1–5 match the ids in _Fields. Each case assigns its field only when schemeField.type
                    // equals the code that field's descriptor declares, and marks it set.
                    switch(schemeField.id) {
                        case 1:
                            if (schemeField.type == 8) {
                                struct.type = iprot.readI32();
                                struct.setTypeIsSet(true);
                            } else {
                                // A field whose code does not match is skipped whole with
                                // TProtocolUtil.skip, so the stream stays aligned and the field
                                // keeps its earlier value.
                                TProtocolUtil.skip(iprot, schemeField.type);
                            }
                            break;
                        case 2:
                            if (schemeField.type == 11) {
                                struct.typeName = iprot.readString();
                                struct.setTypeNameIsSet(true);
                            } else {
                                TProtocolUtil.skip(iprot, schemeField.type);
                            }
                            break;
                        case 3:
                            if (schemeField.type == 11) {
                                struct.example = iprot.readString();
                                struct.setExampleIsSet(true);
                            } else {
                                TProtocolUtil.skip(iprot, schemeField.type);
                            }
                            break;
                        case 4:
                            if (schemeField.type == 8) {
                                struct.tipFlag = iprot.readI32();
                                struct.setTipFlagIsSet(true);
                            } else {
                                TProtocolUtil.skip(iprot, schemeField.type);
                            }
                            break;
                        case 5:
                            if (schemeField.type == 8) {
                                struct.group = iprot.readI32();
                                struct.setGroupIsSet(true);
                            } else {
                                TProtocolUtil.skip(iprot, schemeField.type);
                            }
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so a stream carrying
                            // extra fields still reads.
                            TProtocolUtil.skip(iprot, schemeField.type);
                    }

                    // readFieldEnd() runs after every field, including skipped and unknown ones, before the
                    // next descriptor is read.
                    iprot.readFieldEnd();
                }
            }
        }

        /**
         * validate runs first, so any failure there stops the write before anything is emitted.
         */
        public void write(TProtocol oprot, OddmentTypeTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(OddmentTypeTO.STRUCT_DESC);
            // type, tipFlag and group are written whatever their presence flags. An unset int
            // still goes out with its held value, such as 0 after clear().
            oprot.writeFieldBegin(OddmentTypeTO.TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            // The strings are written only when non-null, so a reader sees an absent string as a
            // missing id and leaves its own field unchanged.
            if (struct.typeName != null) {
                oprot.writeFieldBegin(OddmentTypeTO.TYPE_NAME_FIELD_DESC);
                oprot.writeString(struct.typeName);
                oprot.writeFieldEnd();
            }

            if (struct.example != null) {
                oprot.writeFieldBegin(OddmentTypeTO.EXAMPLE_FIELD_DESC);
                oprot.writeString(struct.example);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(OddmentTypeTO.TIP_FLAG_FIELD_DESC);
            oprot.writeI32(struct.tipFlag);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(OddmentTypeTO.GROUP_FIELD_DESC);
            oprot.writeI32(struct.group);
            oprot.writeFieldEnd();
            // writeFieldStop() and writeStructEnd() are called once each after the last field, in that order, and nothing is
            // written after them.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
