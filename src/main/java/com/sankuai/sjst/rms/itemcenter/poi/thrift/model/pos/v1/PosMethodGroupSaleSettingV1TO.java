/*
 * Holds one group's sale settings as five numbers (groupId, methodRequired, requiredCount,
 * upperLimit, upperCount) and moves them through Thrift. Each number has a bit in a shared BitSet
 * that records whether it was set; setters turn the bit on, unset methods turn it off, and both
 * read paths turn it on for each value they take in. read and write look up one of two scheme
 * factories by protocol and hand the work to it: the standard scheme sends every field with its
 * descriptor, while the tuple scheme sends a 5-bit presence mask and then only the set values.
 * Java serialization goes through the same write and read over TCompactProtocol.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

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

/**
 * Plain value struct with public fields; callers may assign the fields directly, but then the
 * isset bits do not change, so isSetX, compareTo and the tuple writer still see the old flags.
 */
public class PosMethodGroupSaleSettingV1TO implements Serializable, Cloneable, TBase<PosMethodGroupSaleSettingV1TO, PosMethodGroupSaleSettingV1TO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PosMethodGroupSaleSettingV1TO");

    /**
     * Field descriptors used only by the standard writer; their ids 1 to 5 must match the cases in
     * the standard reader and in _Fields.findByThriftId, and their type codes must match the ones
     * the reader checks.
     */
    private static final TField GROUP_ID_FIELD_DESC = new TField("groupId", (byte)10, (short)1);
    private static final TField METHOD_REQUIRED_FIELD_DESC = new TField("methodRequired", (byte)8, (short)2);
    private static final TField REQUIRED_COUNT_FIELD_DESC = new TField("requiredCount", (byte)8, (short)3);
    private static final TField UPPER_LIMIT_FIELD_DESC = new TField("upperLimit", (byte)8, (short)4);
    private static final TField UPPER_COUNT_FIELD_DESC = new TField("upperCount", (byte)8, (short)5);
    /**
     * Filled once in the static block with exactly two keys, StandardScheme and TupleScheme; read
     * and write fail on any other key.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Bit positions in __isset_bit_vector, one per field in declaration order; the accessors below
     * use the same positions as literals 0 to 4, so renumbering here alone changes nothing.
     */
    private static final int __GROUPID_ISSET_ID = 0;
    private static final int __METHODREQUIRED_ISSET_ID = 1;
    private static final int __REQUIREDCOUNT_ISSET_ID = 2;
    private static final int __UPPERLIMIT_ISSET_ID = 3;
    private static final int __UPPERCOUNT_ISSET_ID = 4;
    /**
     * One bit per field, true once a value was set or read; equals ignores it, while compareTo and
     * the tuple scheme depend on it.
     */
    private BitSet __isset_bit_vector;
    public long groupId;
    public int methodRequired;
    public int requiredCount;
    public int upperLimit;
    public int upperCount;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Starts with all five values 0 and all isset bits off, so a fresh object is not the same as
     * one built with five zeros through the full constructor.
     */
    public PosMethodGroupSaleSettingV1TO() {
        this.__isset_bit_vector = new BitSet(5);
    }

    /**
     * Sets every field and marks all five as set; calls this() first so the BitSet exists before
     * the setIsSet calls write to it.
     */
    public PosMethodGroupSaleSettingV1TO(long groupId, int methodRequired, int requiredCount, int upperLimit, int upperCount) {
        this();
        this.groupId = groupId;
        this.setGroupIdIsSet(true);
        this.methodRequired = methodRequired;
        this.setMethodRequiredIsSet(true);
        this.requiredCount = requiredCount;
        this.setRequiredCountIsSet(true);
        this.upperLimit = upperLimit;
        this.setUpperLimitIsSet(true);
        this.upperCount = upperCount;
        this.setUpperCountIsSet(true);
    }

    /**
     * Copies the isset bits by clearing a new BitSet and OR-ing in the other's bits, so the copy
     * and the source never share one BitSet; all values are primitives, so copying them is a full
     * copy.
     */
    public PosMethodGroupSaleSettingV1TO(PosMethodGroupSaleSettingV1TO other) {
        this.__isset_bit_vector = new BitSet(5);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.groupId = other.groupId;
        this.methodRequired = other.methodRequired;
        this.requiredCount = other.requiredCount;
        this.upperLimit = other.upperLimit;
        this.upperCount = other.upperCount;
    }

    /**
     * Goes through the copy constructor, so the result keeps both the values and the isset flags
     * of this object.
     */
    public PosMethodGroupSaleSettingV1TO deepCopy() {
        return new PosMethodGroupSaleSettingV1TO(this);
    }

    /**
     * Returns the object to the no-argument state: every value back to 0 and every isset bit off.
     */
    public void clear() {
        this.setGroupIdIsSet(false);
        this.groupId = 0L;
        this.setMethodRequiredIsSet(false);
        this.methodRequired = 0;
        this.setRequiredCountIsSet(false);
        this.requiredCount = 0;
        this.setUpperLimitIsSet(false);
        this.upperLimit = 0;
        this.setUpperCountIsSet(false);
        this.upperCount = 0;
    }

    public long getGroupId() {
        return this.groupId;
    }

    /**
     * Returns this so setters can be chained; turning the isset bit on is what makes the tuple
     * writer send the value.
     */
    public PosMethodGroupSaleSettingV1TO setGroupId(long groupId) {
        this.groupId = groupId;
        this.setGroupIdIsSet(true);
        return this;
    }

    /**
     * Only clears the flag; groupId keeps its old value, which getGroupId, equals and the standard
     * writer still use.
     */
    public void unsetGroupId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetGroupId() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Lets generic code and the readers change the flag without touching the value; false has the
     * same effect as unsetGroupId.
     */
    public void setGroupIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getMethodRequired() {
        return this.methodRequired;
    }

    public PosMethodGroupSaleSettingV1TO setMethodRequired(int methodRequired) {
        this.methodRequired = methodRequired;
        this.setMethodRequiredIsSet(true);
        return this;
    }

    public void unsetMethodRequired() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetMethodRequired() {
        return this.__isset_bit_vector.get(1);
    }

    public void setMethodRequiredIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getRequiredCount() {
        return this.requiredCount;
    }

    public PosMethodGroupSaleSettingV1TO setRequiredCount(int requiredCount) {
        this.requiredCount = requiredCount;
        this.setRequiredCountIsSet(true);
        return this;
    }

    public void unsetRequiredCount() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetRequiredCount() {
        return this.__isset_bit_vector.get(2);
    }

    public void setRequiredCountIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public int getUpperLimit() {
        return this.upperLimit;
    }

    public PosMethodGroupSaleSettingV1TO setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
        this.setUpperLimitIsSet(true);
        return this;
    }

    public void unsetUpperLimit() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetUpperLimit() {
        return this.__isset_bit_vector.get(3);
    }

    public void setUpperLimitIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public int getUpperCount() {
        return this.upperCount;
    }

    public PosMethodGroupSaleSettingV1TO setUpperCount(int upperCount) {
        this.upperCount = upperCount;
        this.setUpperCountIsSet(true);
        return this;
    }

    public void unsetUpperCount() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetUpperCount() {
        return this.__isset_bit_vector.get(4);
    }

    public void setUpperCountIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    /**
     * Generic setter keyed by _Fields: a null value unsets the field and leaves the number as it
     * is; any other value is unboxed, so it must be a Long for GROUP_ID and an Integer for the
     * other four, or a ClassCastException is thrown.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case GROUP_ID:
                if (value == null) {
                    this.unsetGroupId();
                } else {
                    // The cast and unboxing happen before setGroupId, so a wrong type throws
                    // before the value or the flag changes.
                    this.setGroupId((Long)value);
                }
                break;
            case METHOD_REQUIRED:
                if (value == null) {
                    this.unsetMethodRequired();
                } else {
                    this.setMethodRequired((Integer)value);
                }
                break;
            case REQUIRED_COUNT:
                if (value == null) {
                    this.unsetRequiredCount();
                } else {
                    this.setRequiredCount((Integer)value);
                }
                break;
            case UPPER_LIMIT:
                if (value == null) {
                    this.unsetUpperLimit();
                } else {
                    this.setUpperLimit((Integer)value);
                }
                break;
            case UPPER_COUNT:
                if (value == null) {
                    this.unsetUpperCount();
                } else {
                    this.setUpperCount((Integer)value);
                }
        }

    }

    /**
     * Returns the boxed current value whether or not its isset bit is on, so an unset field reads
     * back as 0 rather than null.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case GROUP_ID:
                return this.getGroupId();
            case METHOD_REQUIRED:
                return this.getMethodRequired();
            case REQUIRED_COUNT:
                return this.getRequiredCount();
            case UPPER_LIMIT:
                return this.getUpperLimit();
            case UPPER_COUNT:
                return this.getUpperCount();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException before the switch; the default branch covers
     * enum values not listed here.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case GROUP_ID:
                    return this.isSetGroupId();
                case METHOD_REQUIRED:
                    return this.isSetMethodRequired();
                case REQUIRED_COUNT:
                    return this.isSetRequiredCount();
                case UPPER_LIMIT:
                    return this.isSetUpperLimit();
                case UPPER_COUNT:
                    return this.isSetUpperCount();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Accepts any object; anything that is not this type, or null, is unequal without throwing.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof PosMethodGroupSaleSettingV1TO ? this.equals((PosMethodGroupSaleSettingV1TO)that) : false);
    }

    /**
     * Compares only the five numbers, not the isset bits; for example, a fresh object (groupId 0,
     * unset) equals one where setGroupId(0) was called.
     */
    public boolean equals(PosMethodGroupSaleSettingV1TO that) {
        return that == null ? false : (this.groupId != that.groupId ? false : (this.methodRequired != that.methodRequired ? false : (this.requiredCount != that.requiredCount ? false : (this.upperLimit != that.upperLimit ? false : this.upperCount == that.upperCount))));
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals, since
     * equal objects always give the same result.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders field by field in id order: first by whether the field is set, then by value only
     * when this side has it set; the first difference decides, and 0 means all five match in both
     * flag and value.
     */
    public int compareTo(PosMethodGroupSaleSettingV1TO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            // Boolean ordering puts false before true, so an object with groupId unset sorts
            // before one with groupId set, whatever the numbers are.
            int lastComparison = Boolean.valueOf(this.isSetGroupId()).compareTo(other.isSetGroupId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // Reached only when both sides agree on the flag; when both are unset the stored
                // numbers are skipped, so unset fields holding 3 and 7 still compare as equal.
                if (this.isSetGroupId()) {
                    lastComparison = TBaseHelper.compareTo(this.groupId, other.groupId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetMethodRequired()).compareTo(other.isSetMethodRequired());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetMethodRequired()) {
                        lastComparison = TBaseHelper.compareTo(this.methodRequired, other.methodRequired);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetRequiredCount()).compareTo(other.isSetRequiredCount());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetRequiredCount()) {
                            lastComparison = TBaseHelper.compareTo(this.requiredCount, other.requiredCount);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetUpperLimit()).compareTo(other.isSetUpperLimit());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetUpperLimit()) {
                                lastComparison = TBaseHelper.compareTo(this.upperLimit, other.upperLimit);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetUpperCount()).compareTo(other.isSetUpperCount());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetUpperCount()) {
                                    lastComparison = TBaseHelper.compareTo(this.upperCount, other.upperCount);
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
     * Returns null for an id outside 1 to 5 rather than throwing; use
     * _Fields.findByThriftIdOrThrow when an exception is wanted.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory in schemes by the key iprot.getScheme() returns and reads through a new scheme
     * instance; a key not registered in the static block gives null and a NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same lookup as read, so a protocol paired with read must give the same key for the bytes to
     * match.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints all five values whether or not they are set, so an unset field shows as 0.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PosMethodGroupSaleSettingV1TO(");
        sb.append("groupId:");
        sb.append(this.groupId);
        sb.append(", ");
        sb.append("methodRequired:");
        sb.append(this.methodRequired);
        sb.append(", ");
        sb.append("requiredCount:");
        sb.append(this.requiredCount);
        sb.append(", ");
        sb.append("upperLimit:");
        sb.append(this.upperLimit);
        sb.append(", ");
        sb.append("upperCount:");
        sb.append(this.upperCount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so both schemes accept any values, including negative counts.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default serialization: only the compact Thrift encoding goes into the stream, so
     * the object's Java fields, the BitSet included, are never written directly.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Default field reading is skipped here and no constructor of this class runs during
     * deserialization, so __isset_bit_vector would be null unless it is created first.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // A BitSet grows as needed, so the size given only affects the starting capacity; bits
            // 0 to 4 still work.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Must run before any read or write, since both look up their factory in this map; a class
        // static block runs on first use of the class, before any instance can exist.
        schemes.put(StandardScheme.class, new PosMethodGroupSaleSettingV1TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosMethodGroupSaleSettingV1TOTupleSchemeFactory());
        // EnumMap keeps entries in _Fields order; the map is then wrapped read-only and registered
        // with FieldMetaData for this class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(PosMethodGroupSaleSettingV1TO._Fields.GROUP_ID, new FieldMetaData("groupId", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(PosMethodGroupSaleSettingV1TO._Fields.METHOD_REQUIRED, new FieldMetaData("methodRequired", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(PosMethodGroupSaleSettingV1TO._Fields.REQUIRED_COUNT, new FieldMetaData("requiredCount", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(PosMethodGroupSaleSettingV1TO._Fields.UPPER_LIMIT, new FieldMetaData("upperLimit", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(PosMethodGroupSaleSettingV1TO._Fields.UPPER_COUNT, new FieldMetaData("upperCount", (byte)3, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PosMethodGroupSaleSettingV1TO.class, metaDataMap);
    }

    /**
     * Compact layout for TTupleProtocol: a presence mask, then the set values in field order; no
     * field descriptors are written, so order alone tells the reader which value is which.
     */
    private static class PosMethodGroupSaleSettingV1TOTupleScheme extends TupleScheme<PosMethodGroupSaleSettingV1TO> {
        private PosMethodGroupSaleSettingV1TOTupleScheme() {
        }

        /**
         * The cast means this scheme only works with a TTupleProtocol; any other protocol throws
         * ClassCastException.
         */
        public void write(TProtocol prot, PosMethodGroupSaleSettingV1TO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetGroupId()) {
                optionals.set(0);
            }

            if (struct.isSetMethodRequired()) {
                optionals.set(1);
            }

            if (struct.isSetRequiredCount()) {
                optionals.set(2);
            }

            if (struct.isSetUpperLimit()) {
                optionals.set(3);
            }

            if (struct.isSetUpperCount()) {
                optionals.set(4);
            }

            // Sends the five-bit mask before any value; for example, with only groupId and
            // upperCount set, bits 0 and 4 are on and exactly two values follow, groupId then
            // upperCount.
            oprot.writeBitSet(optionals, 5);
            // The checks must run in the same order as the mask bits and as the reader's checks,
            // or values land in the wrong fields.
            if (struct.isSetGroupId()) {
                oprot.writeI64(struct.groupId);
            }

            if (struct.isSetMethodRequired()) {
                oprot.writeI32(struct.methodRequired);
            }

            if (struct.isSetRequiredCount()) {
                oprot.writeI32(struct.requiredCount);
            }

            if (struct.isSetUpperLimit()) {
                oprot.writeI32(struct.upperLimit);
            }

            if (struct.isSetUpperCount()) {
                oprot.writeI32(struct.upperCount);
            }

        }

        /**
         * Mirrors write step for step: reads the five-bit mask, then one value per set bit in
         * field order, marking each one set; fields whose bit is off keep their current value and
         * flag.
         */
        public void read(TProtocol prot, PosMethodGroupSaleSettingV1TO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width here must equal the width passed when writing; both are 5, one bit per
            // field.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.groupId = iprot.readI64();
                struct.setGroupIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.methodRequired = iprot.readI32();
                struct.setMethodRequiredIsSet(true);
            }

            if (incoming.get(2)) {
                struct.requiredCount = iprot.readI32();
                struct.setRequiredCountIsSet(true);
            }

            if (incoming.get(3)) {
                struct.upperLimit = iprot.readI32();
                struct.setUpperLimitIsSet(true);
            }

            if (incoming.get(4)) {
                struct.upperCount = iprot.readI32();
                struct.setUpperCountIsSet(true);
            }

        }
    }

    /**
     * Gives a new tuple scheme object on each call, so no scheme state is shared between reads or
     * writes.
     */
    private static class PosMethodGroupSaleSettingV1TOTupleSchemeFactory implements SchemeFactory {
        private PosMethodGroupSaleSettingV1TOTupleSchemeFactory() {
        }

        public PosMethodGroupSaleSettingV1TOTupleScheme getScheme() {
            return new PosMethodGroupSaleSettingV1TOTupleScheme();
        }
    }

    /**
     * Field-tagged layout: each value is written with its descriptor, so a reader can skip fields
     * it does not know and take fields in any order.
     */
    private static class PosMethodGroupSaleSettingV1TOStandardScheme extends StandardScheme<PosMethodGroupSaleSettingV1TO> {
        private PosMethodGroupSaleSettingV1TOStandardScheme() {
        }

        /**
         * Does not clear the struct first; fields missing from the input keep their previous
         * values and isset bits.
         */
        public void read(TProtocol iprot, PosMethodGroupSaleSettingV1TO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // The loop ends only when the header's type is 0; then the struct is validated, which
                // here does nothing, and read returns.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Picks the target field by the header's id; a known id whose type does not equal the
                // expected code is passed to TProtocolUtil.skip instead of being stored, so that
                // field's flag is left as it was.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 10) {
                            struct.groupId = iprot.readI64();
                            struct.setGroupIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.methodRequired = iprot.readI32();
                            struct.setMethodRequiredIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.requiredCount = iprot.readI32();
                            struct.setRequiredCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 8) {
                            struct.upperLimit = iprot.readI32();
                            struct.setUpperLimitIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) {
                            struct.upperCount = iprot.readI32();
                            struct.setUpperCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids other than 1 to 5 go to TProtocolUtil.skip too, so input with extra fields
                    // still reads without error.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, known or not, before the next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes all five fields whether or not their isset bits are on, so an unset field goes
         * out as its stored number, 0 after clear or construction, and the reader then marks it
         * set.
         */
        public void write(TProtocol oprot, PosMethodGroupSaleSettingV1TO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PosMethodGroupSaleSettingV1TO.STRUCT_DESC);
            // Each field is a descriptor, the value, then oprot.writeFieldEnd(), always in id order 1 to 5.
            oprot.writeFieldBegin(PosMethodGroupSaleSettingV1TO.GROUP_ID_FIELD_DESC);
            oprot.writeI64(struct.groupId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PosMethodGroupSaleSettingV1TO.METHOD_REQUIRED_FIELD_DESC);
            oprot.writeI32(struct.methodRequired);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PosMethodGroupSaleSettingV1TO.REQUIRED_COUNT_FIELD_DESC);
            oprot.writeI32(struct.requiredCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PosMethodGroupSaleSettingV1TO.UPPER_LIMIT_FIELD_DESC);
            oprot.writeI32(struct.upperLimit);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PosMethodGroupSaleSettingV1TO.UPPER_COUNT_FIELD_DESC);
            oprot.writeI32(struct.upperCount);
            oprot.writeFieldEnd();
            // Follows the last field and comes before oprot.writeStructEnd(); the reader's loop ends only when
            // it sees a header whose type is 0.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Like the tuple factory, returns a fresh scheme object on each call.
     */
    private static class PosMethodGroupSaleSettingV1TOStandardSchemeFactory implements SchemeFactory {
        private PosMethodGroupSaleSettingV1TOStandardSchemeFactory() {
        }

        public PosMethodGroupSaleSettingV1TOStandardScheme getScheme() {
            return new PosMethodGroupSaleSettingV1TOStandardScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and name; ids must match the field descriptors and the
     * standard reader's cases.
     */
    public static enum _Fields implements TFieldIdEnum {
        GROUP_ID((short)1, "groupId"),
        METHOD_REQUIRED((short)2, "methodRequired"),
        REQUIRED_COUNT((short)3, "requiredCount"),
        UPPER_LIMIT((short)4, "upperLimit"),
        UPPER_COUNT((short)5, "upperCount");

        /**
         * Filled by the static block below from each constant's name; findByName returns null for
         * any name not in it, case included.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Hard-coded switch rather than a table lookup; any id other than 1 to 5, negatives
         * included, gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return GROUP_ID;
                case 2:
                    return METHOD_REQUIRED;
                case 3:
                    return REQUIRED_COUNT;
                case 4:
                    return UPPER_LIMIT;
                case 5:
                    return UPPER_COUNT;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but turns a null result into an IllegalArgumentException that names the id.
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
            // Enum static blocks run after all constants exist, so every field is in byName before
            // findByName can be called.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }
}
