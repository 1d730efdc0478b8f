/*
 * Holds one record of five optional values (a name, two int counts, a unit string and a long
 * total) and converts it to and from Apache Thrift encodings. Presence is tracked in two ways: the
 * two strings count as set when non-null, while each of the three primitives owns a bit in a
 * BitSet that its setter turns on. read and write look up a scheme by the protocol's scheme class
 * and pick either the tagged standard encoding or the compact tuple encoding; both write only the
 * fields that are set. Java serialization goes through the same write and read using the compact
 * protocol. Equality and ordering compare fields in id order and treat presence as part of the
 * value.
 */
package com.sankuai.sjst.rms.ls.rota.to;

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
 * Every field is optional, so callers must check the matching isSet method before trusting a
 * getter, because unset primitives still return whatever value they last held.
 */
public class SensitiveOperTO implements Serializable, Cloneable, TBase<SensitiveOperTO, SensitiveOperTO._Fields> {
    /**
     * Struct name passed to writeStructBegin; the field descriptors below pair each wire name with
     * its Thrift type code and field id.
     */
    private static final TStruct STRUCT_DESC = new TStruct("SensitiveOperTO");
    /**
     * Field id 1, Thrift type 11, which is STRING in Thrift's TType constants; the standard reader
     * checks the same type code before it accepts field 1.
     */
    private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)1);
    /**
     * Field id 2, Thrift type 8, which is I32.
     */
    private static final TField OPERATE_COUNT_FIELD_DESC = new TField("operateCount", (byte)8, (short)2);
    private static final TField UNIT_COUNT_FIELD_DESC = new TField("unitCount", (byte)8, (short)3);
    /**
     * Field id 4, also a STRING field, so presence comes from the unit reference being non-null.
     */
    private static final TField UNIT_FIELD_DESC = new TField("unit", (byte)11, (short)4);
    /**
     * Field id 5, Thrift type 10, which is I64.
     */
    private static final TField TOTAL_AMOUNT_FIELD_DESC = new TField("totalAmount", (byte)10, (short)5);
    /**
     * Maps a protocol's scheme class to the factory that encodes this struct for it; the static
     * block fills it with the standard and tuple entries, and read and write look it up on every
     * call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public String name;
    public int operateCount;
    public int unitCount;
    public String unit;
    public long totalAmount;
    private _Fields[] optionals;
    /**
     * Bit positions in __isset_bit_vector for the three primitive fields. The accessors below use
     * the literals 0, 1 and 2 directly, so these constants and those literals must stay in step.
     */
    private static final int __OPERATECOUNT_ISSET_ID = 0;
    private static final int __UNITCOUNT_ISSET_ID = 1;
    private static final int __TOTALAMOUNT_ISSET_ID = 2;
    /**
     * Presence flags for the int and long fields, which cannot be null; a cleared bit means the
     * field is absent even when the stored number is non-zero.
     */
    private BitSet __isset_bit_vector;
    /**
     * Read-only per-field metadata, also registered globally with FieldMetaData so Thrift
     * utilities can find this struct's fields by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * A new instance has no fields set: both strings are null and all three presence bits are
     * clear.
     */
    public SensitiveOperTO() {
        this.__isset_bit_vector = new BitSet(3);
        this.optionals = new _Fields[]{SensitiveOperTO._Fields.NAME, SensitiveOperTO._Fields.OPERATE_COUNT, SensitiveOperTO._Fields.UNIT_COUNT, SensitiveOperTO._Fields.UNIT, SensitiveOperTO._Fields.TOTAL_AMOUNT};
    }

    /**
     * Copies the presence bits first, then the values. Strings are shared by reference, which is
     * enough because String is immutable. Primitives are copied whether or not they are set, so an
     * unset but non-zero count stays hidden behind a clear bit in the copy as well.
     */
    public SensitiveOperTO(SensitiveOperTO other) {
        this.__isset_bit_vector = new BitSet(3);
        this.optionals = new _Fields[]{SensitiveOperTO._Fields.NAME, SensitiveOperTO._Fields.OPERATE_COUNT, SensitiveOperTO._Fields.UNIT_COUNT, SensitiveOperTO._Fields.UNIT, SensitiveOperTO._Fields.TOTAL_AMOUNT};
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetName()) {
            this.name = other.name;
        }

        this.operateCount = other.operateCount;
        this.unitCount = other.unitCount;
        if (other.isSetUnit()) {
            this.unit = other.unit;
        }

        this.totalAmount = other.totalAmount;
    }

    /**
     * Returns an independent copy via the copy constructor; later setters on either object do not
     * affect the other.
     */
    public SensitiveOperTO deepCopy() {
        return new SensitiveOperTO(this);
    }

    /**
     * Resets the object to the state of a new instance, clearing each presence bit and zeroing its
     * value so no stale number survives.
     */
    public void clear() {
        this.name = null;
        this.setOperateCountIsSet(false);
        this.operateCount = 0;
        this.setUnitCountIsSet(false);
        this.unitCount = 0;
        this.unit = null;
        this.setTotalAmountIsSet(false);
        this.totalAmount = 0L;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Presence follows the reference, so setName(null) leaves the name unset. Returns this so
     * setters can be chained.
     */
    public SensitiveOperTO setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Passing true has no effect; the name becomes set only when a non-null string is assigned.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }

    }

    public int getOperateCount() {
        return this.operateCount;
    }

    /**
     * Stores the value and raises presence bit 0; the wire encoders use that bit to decide whether
     * to send the field.
     */
    public SensitiveOperTO setOperateCount(int operateCount) {
        this.operateCount = operateCount;
        this.setOperateCountIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The stored number stays, so getOperateCount still returns it,
     * but equals, compareTo, toString and both encoders ignore it.
     */
    public void unsetOperateCount() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetOperateCount() {
        return this.__isset_bit_vector.get(0);
    }

    public void setOperateCountIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getUnitCount() {
        return this.unitCount;
    }

    /**
     * Same pattern as setOperateCount, using presence bit 1.
     */
    public SensitiveOperTO setUnitCount(int unitCount) {
        this.unitCount = unitCount;
        this.setUnitCountIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 and keeps the old number, as with unsetOperateCount.
     */
    public void unsetUnitCount() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetUnitCount() {
        return this.__isset_bit_vector.get(1);
    }

    public void setUnitCountIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public String getUnit() {
        return this.unit;
    }

    /**
     * As with setName, null here means unset; there is no separate flag.
     */
    public SensitiveOperTO setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public void unsetUnit() {
        this.unit = null;
    }

    public boolean isSetUnit() {
        return this.unit != null;
    }

    /**
     * Passing true has no effect; unit presence comes only from a non-null reference.
     */
    public void setUnitIsSet(boolean value) {
        if (!value) {
            this.unit = null;
        }

    }

    public long getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * Stores the total and raises presence bit 2.
     */
    public SensitiveOperTO setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
        this.setTotalAmountIsSet(true);
        return this;
    }

    /**
     * Clears bit 2 only; the previous total stays readable through getTotalAmount.
     */
    public void unsetTotalAmount() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetTotalAmount() {
        return this.__isset_bit_vector.get(2);
    }

    public void setTotalAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    /**
     * Generic setter used by reflective Thrift code. A null value unsets the field. Any other
     * value is cast to the field's boxed type, so passing, say, a Long for OPERATE_COUNT throws
     * ClassCastException instead of converting.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case NAME:
                if (value == null) {
                    this.unsetName();
                } else {
                    this.setName((String)value);
                }
                break;
            case OPERATE_COUNT:
                if (value == null) {
                    this.unsetOperateCount();
                } else {
                    this.setOperateCount((Integer)value);
                }
                break;
            case UNIT_COUNT:
                if (value == null) {
                    this.unsetUnitCount();
                } else {
                    this.setUnitCount((Integer)value);
                }
                break;
            case UNIT:
                if (value == null) {
                    this.unsetUnit();
                } else {
                    this.setUnit((String)value);
                }
                break;
            case TOTAL_AMOUNT:
                if (value == null) {
                    this.unsetTotalAmount();
                } else {
                    this.setTotalAmount((Long)value);
                }
        }

    }

    /**
     * Returns the raw value boxed, whether or not the field is set. An unset operateCount on a new
     * object comes back as Integer 0, so use isSet to tell absence from zero.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case NAME:
                return this.getName();
            case OPERATE_COUNT:
                return this.getOperateCount();
            case UNIT_COUNT:
                return this.getUnitCount();
            case UNIT:
                return this.getUnit();
            case TOTAL_AMOUNT:
                return this.getTotalAmount();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Dispatches to the per-field presence check; a null field throws IllegalArgumentException
     * instead of returning false.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case NAME:
                    return this.isSetName();
                case OPERATE_COUNT:
                    return this.isSetOperateCount();
                case UNIT_COUNT:
                    return this.isSetUnitCount();
                case UNIT:
                    return this.isSetUnit();
                case TOTAL_AMOUNT:
                    return this.isSetTotalAmount();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Accepts only SensitiveOperTO instances; any other type or null gives false.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof SensitiveOperTO ? this.equals((SensitiveOperTO)that) : false);
    }

    /**
     * Compares fields in id order, stopping at the first difference. For each field, presence must
     * match, and values are compared only when both sides are set. For example, if a sets
     * operateCount to 5 and then unsets it, a still equals a new instance on that field, because
     * both have it absent.
     */
    public boolean equals(SensitiveOperTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_name = this.isSetName();
            boolean that_present_name = that.isSetName();
            if (!this_present_name && !that_present_name || this_present_name && that_present_name && this.name.equals(that.name)) {
                boolean this_present_operateCount = this.isSetOperateCount();
                boolean that_present_operateCount = that.isSetOperateCount();
                if (!this_present_operateCount && !that_present_operateCount || this_present_operateCount && that_present_operateCount && this.operateCount == that.operateCount) {
                    boolean this_present_unitCount = this.isSetUnitCount();
                    boolean that_present_unitCount = that.isSetUnitCount();
                    if (!this_present_unitCount && !that_present_unitCount || this_present_unitCount && that_present_unitCount && this.unitCount == that.unitCount) {
                        boolean this_present_unit = this.isSetUnit();
                        boolean that_present_unit = that.isSetUnit();
                        if (!this_present_unit && !that_present_unit || this_present_unit && that_present_unit && this.unit.equals(that.unit)) {
                            boolean this_present_totalAmount = this.isSetTotalAmount();
                            boolean that_present_totalAmount = that.isSetTotalAmount();
                            return !this_present_totalAmount && !that_present_totalAmount || this_present_totalAmount && that_present_totalAmount && this.totalAmount == that.totalAmount;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Every instance hashes to 0. This agrees with equals, since equal objects get equal hashes,
     * but all instances share one hash value in hashed collections.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first if the classes differ. Otherwise it walks fields in id order,
     * comparing presence before value. Because Boolean false sorts before true, an unset field
     * sorts first: a record with no name precedes one with any name, whatever the later fields
     * hold.
     */
    public int compareTo(SensitiveOperTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetName()).compareTo(other.isSetName());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetName()) {
                    lastComparison = TBaseHelper.compareTo(this.name, other.name);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetOperateCount()).compareTo(other.isSetOperateCount());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetOperateCount()) {
                        lastComparison = TBaseHelper.compareTo(this.operateCount, other.operateCount);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetUnitCount()).compareTo(other.isSetUnitCount());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetUnitCount()) {
                            lastComparison = TBaseHelper.compareTo(this.unitCount, other.unitCount);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetUnit()).compareTo(other.isSetUnit());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetUnit()) {
                                lastComparison = TBaseHelper.compareTo(this.unit, other.unit);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetTotalAmount()).compareTo(other.isSetTotalAmount());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetTotalAmount()) {
                                    lastComparison = TBaseHelper.compareTo(this.totalAmount, other.totalAmount);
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
     * Maps a numeric field id to its enum constant, or null for ids other than 1 to 5.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Uses the protocol's scheme class to pick the standard or tuple reader. A scheme class not
     * registered in schemes yields a null factory, and the call then throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Write counterpart of read, chosen by the same scheme lookup.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only set fields, separated by commas. For example, with operateCount 3 and unit "kg"
     * set, the result is SensitiveOperTO(operateCount:3, unit:kg); with nothing set it is
     * SensitiveOperTO().
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("SensitiveOperTO(");
        boolean first = true;
        if (this.isSetName()) {
            sb.append("name:");
            if (this.name == null) {
                sb.append("null");
            } else {
                sb.append(this.name);
            }

            first = false;
        }

        if (this.isSetOperateCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("operateCount:");
            sb.append(this.operateCount);
            first = false;
        }

        if (this.isSetUnitCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("unitCount:");
            sb.append(this.unitCount);
            first = false;
        }

        if (this.isSetUnit()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("unit:");
            if (this.unit == null) {
                sb.append("null");
            } else {
                sb.append(this.unit);
            }

            first = false;
        }

        if (this.isSetTotalAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("totalAmount:");
            sb.append(this.totalAmount);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check. Both standard scheme paths still call
     * this, after reading and before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with the Thrift compact encoding, so the byte stream
     * holds only set fields; a TException is wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization does not run this class's constructors, so the presence BitSet is
     * created here before read sets bits in it. BitSet grows as needed, so bit 2 fits even though
     * the initial size is 1.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers one factory per scheme class; read and write depend on both entries being
        // present before first use.
        schemes.put(StandardScheme.class, new SensitiveOperTO.SensitiveOperTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new SensitiveOperTO.SensitiveOperTOTupleSchemeFactory());
        // Builds the metadata in an EnumMap keyed by field. Requirement code 2 is OPTIONAL in
        // Thrift's TFieldRequirementType, and the value type codes repeat those in the field
        // descriptors.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(SensitiveOperTO._Fields.NAME, new FieldMetaData("name", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(SensitiveOperTO._Fields.OPERATE_COUNT, new FieldMetaData("operateCount", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(SensitiveOperTO._Fields.UNIT_COUNT, new FieldMetaData("unitCount", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(SensitiveOperTO._Fields.UNIT, new FieldMetaData("unit", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(SensitiveOperTO._Fields.TOTAL_AMOUNT, new FieldMetaData("totalAmount", (byte)2, new FieldValueMetaData((byte)10)));
        // Wrapped as unmodifiable before publishing, so callers cannot alter the shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SensitiveOperTO.class, metaDataMap);
    }

    /**
     * Compact encoding with no field ids or type tags: a 5-bit presence mask followed by the set
     * values in fixed id order. Reader and writer must agree exactly on this order and width. For
     * example, with only name and totalAmount set, it writes bits 0 and 4, then the string, then
     * the 64-bit total.
     */
    private static class SensitiveOperTOTupleScheme extends TupleScheme<SensitiveOperTO> {
        private SensitiveOperTOTupleScheme() {
        }

        public void write(TProtocol prot, SensitiveOperTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i in this mask stands for field id i + 1; the reader tests the same positions.
            BitSet optionals = new BitSet();
            if (struct.isSetName()) {
                optionals.set(0);
            }

            if (struct.isSetOperateCount()) {
                optionals.set(1);
            }

            if (struct.isSetUnitCount()) {
                optionals.set(2);
            }

            if (struct.isSetUnit()) {
                optionals.set(3);
            }

            if (struct.isSetTotalAmount()) {
                optionals.set(4);
            }

            // Always writes exactly 5 bits, one per field, even when none are set.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }

            if (struct.isSetOperateCount()) {
                oprot.writeI32(struct.operateCount);
            }

            if (struct.isSetUnitCount()) {
                oprot.writeI32(struct.unitCount);
            }

            if (struct.isSetUnit()) {
                oprot.writeString(struct.unit);
            }

            if (struct.isSetTotalAmount()) {
                oprot.writeI64(struct.totalAmount);
            }

        }

        /**
         * Reads the 5-bit mask, then only the values it flags, in the same order the writer used.
         * Fields whose bit is clear are left untouched, so reading into a used object keeps their
         * old values.
         */
        public void read(TProtocol prot, SensitiveOperTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.name = iprot.readString();
                // This call has no effect because the assignment above already made the name
                // non-null; the call is kept for symmetry with the primitive fields.
                struct.setNameIsSet(true);
            }

            if (incoming.get(1)) {
                struct.operateCount = iprot.readI32();
                struct.setOperateCountIsSet(true);
            }

            if (incoming.get(2)) {
                struct.unitCount = iprot.readI32();
                struct.setUnitCountIsSet(true);
            }

            if (incoming.get(3)) {
                struct.unit = iprot.readString();
                struct.setUnitIsSet(true);
            }

            if (incoming.get(4)) {
                struct.totalAmount = iprot.readI64();
                struct.setTotalAmountIsSet(true);
            }

        }
    }

    /**
     * Returns a new stateless tuple scheme on each call, so no scheme instance is shared between
     * reads or writes.
     */
    private static class SensitiveOperTOTupleSchemeFactory implements SchemeFactory {
        private SensitiveOperTOTupleSchemeFactory() {
        }

        public SensitiveOperTO.SensitiveOperTOTupleScheme getScheme() {
            return new SensitiveOperTO.SensitiveOperTOTupleScheme();
        }
    }

    /**
     * Tagged encoding: each field carries its id and type, which lets readers skip fields they do
     * not recognise.
     */
    private static class SensitiveOperTOStandardScheme extends StandardScheme<SensitiveOperTO> {
        private SensitiveOperTOStandardScheme() {
        }

        /**
         * Loops over tagged fields until the STOP marker. A field is accepted only when both its
         * id and its type code match; anything else is skipped with TProtocolUtil.skip, so data
         * with extra or retyped fields still parses. Fields missing from the input keep their
         * current values.
         */
        public void read(TProtocol iprot, SensitiveOperTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker, which ends the struct; validate then runs on the
                // filled object.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.operateCount = iprot.readI32();
                            struct.setOperateCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.unitCount = iprot.readI32();
                            struct.setUnitCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.unit = iprot.readString();
                            struct.setUnitIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 10) {
                            struct.totalAmount = iprot.readI64();
                            struct.setTotalAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown field ids are consumed and discarded, so newer data with extra
                    // fields does not break this reader.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Must follow every field, including skipped ones, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes each set field with its descriptor, in id order, and ends with a STOP marker that
         * the reader's loop relies on to finish.
         */
        public void write(TProtocol oprot, SensitiveOperTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(SensitiveOperTO.STRUCT_DESC);
            // The null check repeats isSetName, so a name is written only when it is non-null.
            if (struct.name != null && struct.isSetName()) {
                oprot.writeFieldBegin(SensitiveOperTO.NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }

            if (struct.isSetOperateCount()) {
                oprot.writeFieldBegin(SensitiveOperTO.OPERATE_COUNT_FIELD_DESC);
                oprot.writeI32(struct.operateCount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetUnitCount()) {
                oprot.writeFieldBegin(SensitiveOperTO.UNIT_COUNT_FIELD_DESC);
                oprot.writeI32(struct.unitCount);
                oprot.writeFieldEnd();
            }

            if (struct.unit != null && struct.isSetUnit()) {
                oprot.writeFieldBegin(SensitiveOperTO.UNIT_FIELD_DESC);
                oprot.writeString(struct.unit);
                oprot.writeFieldEnd();
            }

            if (struct.isSetTotalAmount()) {
                oprot.writeFieldBegin(SensitiveOperTO.TOTAL_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.totalAmount);
                oprot.writeFieldEnd();
            }

            // Without this STOP field, the standard reader would keep reading past the struct's
            // end.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Returns a new standard scheme on each call, like the tuple factory.
     */
    private static class SensitiveOperTOStandardSchemeFactory implements SchemeFactory {
        private SensitiveOperTOStandardSchemeFactory() {
        }

        public SensitiveOperTO.SensitiveOperTOStandardScheme getScheme() {
            return new SensitiveOperTO.SensitiveOperTOStandardScheme();
        }
    }

    /**
     * Links each field's Thrift id to its wire name; ids 1 to 5 must match the field descriptors
     * and the cases in the standard reader.
     */
    public static enum _Fields implements TFieldIdEnum {
        NAME((short)1, "name"),
        OPERATE_COUNT((short)2, "operateCount"),
        UNIT_COUNT((short)3, "unitCount"),
        UNIT((short)4, "unit"),
        TOTAL_AMOUNT((short)5, "totalAmount");

        /**
         * Name-to-constant lookup, filled once by the static block at the end of this enum.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for an unknown id instead of throwing; fieldForId passes that null straight
         * through.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return NAME;
                case 2:
                    return OPERATE_COUNT;
                case 3:
                    return UNIT_COUNT;
                case 4:
                    return UNIT;
                case 5:
                    return TOTAL_AMOUNT;
                default:
                    return null;
            }
        }

        /**
         * Strict variant: an unknown id, for example 6, throws IllegalArgumentException naming
         * that id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up by wire name such as "operateCount" rather than the constant name; an unknown
         * name gives null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            // Registers every constant under its wire name, so findByName works once the enum
            // class is initialised.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }
}
