/*
 * Holds one Thrift i32 field, canSale, plus a one-bit flag that records whether it has been
 * assigned, and moves it to and from Thrift protocols. read and write choose a scheme from the
 * static schemes map. The standard scheme walks tagged fields until a stop marker. The tuple
 * scheme writes a presence bitset followed only by present values. Java serialization goes through
 * the same write and read over a compact protocol, and the _Fields enum maps id 1 and the name
 * "canSale" to the field for the generic accessors and metadata.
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
import java.util.Iterator;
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

public class SwitchDeductSettingTO implements Serializable, Cloneable, TBase<SwitchDeductSettingTO, SwitchDeductSettingTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("SwitchDeductSettingTO");
    /**
     * Descriptor with name canSale, type code 8 (Thrift's i32) and id 1; the standard scheme
     * writes it just before the value.
     */
    private static final TField CAN_SALE_FIELD_DESC = new TField("canSale", (byte)8, (short)1);
    /**
     * Keyed by scheme class and filled in the static block with exactly two factories,
     * StandardScheme.class and TupleScheme.class; any other key makes get return null.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<SwitchDeductSettingTO._Fields, FieldMetaData> metaDataMap;
    private static final int __CANSALE_ISSET_ID = 0;
    /**
     * Bit 0 records whether canSale was assigned, because an int cannot be null and a value of 0
     * alone cannot tell unset from set to zero.
     */
    private BitSet __isset_bit_vector;
    public int canSale;

    public SwitchDeductSettingTO() {
        this.__isset_bit_vector = new BitSet(1);
    }

    /**
     * Marks the field present even when canSale is 0, unlike the no-argument constructor, which
     * leaves bit 0 clear.
     */
    public SwitchDeductSettingTO(int canSale) {
        this();
        this.canSale = canSale;
        this.setCanSaleIsSet(true);
    }

    /**
     * Copies the presence bits by OR-ing them into a fresh cleared BitSet, so the copy never
     * shares a BitSet with other; if other has bit 0 set and canSale 5, the copy reports
     * isSetCanSale() true and 5.
     */
    public SwitchDeductSettingTO(SwitchDeductSettingTO other) {
        this.__isset_bit_vector = new BitSet(1);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.canSale = other.canSale;
    }

    public SwitchDeductSettingTO deepCopy() {
        return new SwitchDeductSettingTO(this);
    }

    /**
     * Returns the object to the same state as the no-argument constructor: flag cleared and value
     * 0.
     */
    public void clear() {
        this.setCanSaleIsSet(false);
        this.canSale = 0;
    }

    public int getCanSale() {
        return this.canSale;
    }

    /**
     * Returns this so calls can be chained, and always marks the field present.
     */
    public SwitchDeductSettingTO setCanSale(int canSale) {
        this.canSale = canSale;
        this.setCanSaleIsSet(true);
        return this;
    }

    /**
     * Clears only the flag; the old value stays in canSale and is still returned by getCanSale and
     * written by the standard scheme.
     */
    public void unsetCanSale() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCanSale() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCanSaleIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * A null value unsets the field; any other value is cast to Integer and unboxed, so a
     * non-Integer throws ClassCastException.
     */
    public void setFieldValue(SwitchDeductSettingTO._Fields field, Object value) {
        switch(field) {
            case CAN_SALE:
                if (value == null) {
                    this.unsetCanSale();
                } else {
                    this.setCanSale((Integer)value);
                }
            default:
        }
    }

    /**
     * Boxes the current value into an Integer whether or not the field is set.
     */
    public Object getFieldValue(SwitchDeductSettingTO._Fields field) {
        switch(field) {
            case CAN_SALE:
                return this.getCanSale();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(SwitchDeductSettingTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case CAN_SALE:
                    return this.isSetCanSale();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null?false:(that instanceof SwitchDeductSettingTO?this.equals((SwitchDeductSettingTO)that):false);
    }

    /**
     * Compares values only, not presence flags, so an unset instance holding 0 equals a set
     * instance holding 0.
     */
    public boolean equals(SwitchDeductSettingTO that) {
        if (that == null) {
            return false;
        } else {
            if(this.canSale != that.canSale) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by presence first, then by value. Because Boolean false sorts before true, an unset
     * instance compared with a set one gives -1 without looking at values, and values are compared
     * only when both are set. Different runtime classes are ordered by class name.
     */
    public int compareTo(SwitchDeductSettingTO other) {
        if(this.getClass().equals(other.getClass())) {
            int lastComparison;
            lastComparison = Boolean.valueOf(this.isSetCanSale()).compareTo(Boolean.valueOf(other.isSetCanSale()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetCanSale()) {
                    lastComparison = TBaseHelper.compareTo(this.canSale, other.canSale);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        } else {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
    }

    /**
     * Returns null for any id other than 1.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Uses the result of iprot.getScheme() as the key into schemes, and the scheme it gets fills this
     * object in place.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SwitchDeductSettingTO(");
        sb.append("canSale:");
        sb.append(this.canSale);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Replaces default field serialization with Thrift's compact protocol over the object stream,
     * wrapping any TException in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * The BitSet is re-created first because Java deserialization runs no constructor of this
     * class, which would leave __isset_bit_vector null when read tries to set bit 0.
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
        schemes.put(StandardScheme.class, new SwitchDeductSettingStandardSchemeFactory());
        schemes.put(TupleScheme.class, new SwitchDeductSettingTupleSchemeFactory());
        Map tmpMap = new EnumMap(SwitchDeductSettingTO._Fields.class);
        // Records canSale with requirement type 3 (Thrift's default requirement) and value type 8.
        // The map is made unmodifiable and registered globally under this class so generic Thrift
        // code can look it up.
        tmpMap.put(SwitchDeductSettingTO._Fields.CAN_SALE, new FieldMetaData("canSale", (byte)3, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SwitchDeductSettingTO.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        CAN_SALE((short)1, "canSale");

        private static final Map<String, SwitchDeductSettingTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static SwitchDeductSettingTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return CAN_SALE;
                default:
                    return null;
            }
        }

        /**
         * Turns the null from findByThriftId into an IllegalArgumentException naming the id; id 7
         * gives "Field 7 doesn't exist!".
         */
        public static SwitchDeductSettingTO._Fields findByThriftIdOrThrow(int fieldId) {
            SwitchDeductSettingTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup in the names collected by the static block; unknown names
         * return null.
         */
        public static SwitchDeductSettingTO._Fields findByName(String name) {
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
            // Fills byName once all enum constants exist, since constants are built before the
            // enum's static initializer runs.
            Iterator iterator = EnumSet.allOf(SwitchDeductSettingTO._Fields.class).iterator();

            while(iterator.hasNext()) {
                SwitchDeductSettingTO._Fields field = (SwitchDeductSettingTO._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class SwitchDeductSettingTupleSchemeFactory implements SchemeFactory {
        private SwitchDeductSettingTupleSchemeFactory() {
        }

        public SwitchDeductSettingTO.SwitchDeductSettingTupleScheme getScheme() {
            return new SwitchDeductSettingTO.SwitchDeductSettingTupleScheme();
        }
    }

    private static class SwitchDeductSettingTupleScheme extends TupleScheme<SwitchDeductSettingTO> {
        private SwitchDeductSettingTupleScheme() {
        }

        /**
         * Writes a one-bit presence bitset, then the value only when present. A set value of 4
         * gives bit 0 on followed by 4, while an unset field gives the bitset alone.
         */
        public void write(TProtocol prot, SwitchDeductSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if(struct.isSetCanSale()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if(struct.isSetCanSale()) {
                oprot.writeI32(struct.canSale);
            }

        }

        /**
         * Mirrors write by reading one bit and reading the value only when that bit is on;
         * otherwise the struct keeps whatever value and flag it already had.
         */
        public void read(TProtocol prot, SwitchDeductSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                struct.canSale = iprot.readI32();
                struct.setCanSaleIsSet(true);
            }

        }
    }

    private static class SwitchDeductSettingStandardSchemeFactory implements SchemeFactory {
        private SwitchDeductSettingStandardSchemeFactory() {
        }

        public SwitchDeductSettingTO.SwitchDeductSettingStandardScheme getScheme() {
            return new SwitchDeductSettingTO.SwitchDeductSettingStandardScheme();
        }
    }

    private static class SwitchDeductSettingStandardScheme extends StandardScheme<SwitchDeductSettingTO> {
        private SwitchDeductSettingStandardScheme() {
        }

        /**
         * Reads fields until one has type byte 0, Thrift's stop marker, then runs validate and
         * returns.
         */
        public void read(TProtocol iprot, SwitchDeductSettingTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Id 1 is accepted only with type 8; a mismatched type or any other id is skipped,
                // so unknown fields are read past and ignored.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 8) {
                            struct.canSale = iprot.readI32();
                            struct.setCanSaleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs once after every field, whether it was assigned or skipped.
                iprot.readFieldEnd();
            }
        }

        /**
         * Always writes canSale, even when its flag is clear, so an unset field goes out as its
         * stored value (0 after clear).
         */
        public void write(TProtocol oprot, SwitchDeductSettingTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(SwitchDeductSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(SwitchDeductSettingTO.CAN_SALE_FIELD_DESC);
            oprot.writeI32(struct.canSale);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
