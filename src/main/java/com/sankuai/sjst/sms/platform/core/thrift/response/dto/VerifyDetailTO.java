/*
 * Holds two Thrift i32 values, type and onOff, and moves them through Thrift protocols and Java
 * serialization. Each value has a bit in __isset_bit_vector. Setters raise the bit, unset methods
 * clear it and the tuple codec reads it; the ints stay public, so assigning them directly leaves
 * the bit as it was. read and write pick a codec from schemes by the protocol's scheme class. The
 * standard codec streams tagged fields ended by a stop marker, while the tuple codec writes a
 * presence bitmap followed by only the set values. Java serialization reuses the standard codec
 * over a compact protocol, and _Fields maps field ids and names onto the generic accessors.
 */
package com.sankuai.sjst.sms.platform.core.thrift.response.dto;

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

public class VerifyDetailTO implements Serializable, Cloneable, TBase<VerifyDetailTO, VerifyDetailTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("VerifyDetailTO");
    /**
     * Type code 8 is Thrift's i32; the standard reader checks for this same code on field ids 1
     * and 2 before calling readI32.
     */
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 1);
    private static final TField ON_OFF_FIELD_DESC = new TField("onOff", (byte) 8, (short) 2);
    /**
     * Filled once by the static block; read and write index it by the protocol's getScheme(), so a
     * scheme class not registered here yields a null factory and a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final int __TYPE_ISSET_ID = 0;
    private static final int __ONOFF_ISSET_ID = 1;
    /**
     * Bit 0 records whether type was assigned and bit 1 onOff; an int cannot hold "missing", so a
     * 0 value alone cannot tell unset from set-to-zero.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    public int type;
    public int onOff;

    /**
     * Raises both bits, so the tuple codec writes both values even when either is 0.
     */
    public VerifyDetailTO(int type, int onOff) {
        this();
        this.type = type;
        this.setTypeIsSet(true);
        this.onOff = onOff;
        this.setOnOffIsSet(true);
    }

    /**
     * Clears and then ORs the other vector in, so this object gets its own BitSet instead of
     * sharing one; the ints copy by value.
     */
    public VerifyDetailTO(VerifyDetailTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.type = other.type;
        this.onOff = other.onOff;
    }

    public VerifyDetailTO deepCopy() {
        return new VerifyDetailTO(this);
    }

    /**
     * Returns to the state of the no-arg constructor: both bits cleared and both ints 0.
     */
    public void clear() {
        this.setTypeIsSet(false);
        this.type = 0;
        this.setOnOffIsSet(false);
        this.onOff = 0;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns this so calls chain; new VerifyDetailTO().setType(1).setOnOff(0) leaves both bits
     * raised.
     */
    public VerifyDetailTO setType(int type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; type keeps its value, and the standard codec still writes it.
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

    public int getOnOff() {
        return this.onOff;
    }

    public VerifyDetailTO setOnOff(int onOff) {
        this.onOff = onOff;
        this.setOnOffIsSet(true);
        return this;
    }

    public void unsetOnOff() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetOnOff() {
        return this.__isset_bit_vector.get(1);
    }

    public void setOnOffIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Generic setter reached through _Fields: null unsets the field, and any other value must be
     * an Integer or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TYPE:
                if (value == null) {
                    this.unsetType();
                } else {
                    this.setType((Integer) value);
                }
                break;
            case ON_OFF:
                if (value == null) {
                    this.unsetOnOff();
                } else {
                    this.setOnOff((Integer) value);
                }
        }
    }

    /**
     * Both cases hand back a boxed Integer; presence bits are not consulted, so an unset field
     * reads as its current int.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TYPE:
                return this.getType();
            case ON_OFF:
                return Integer.valueOf(this.getOnOff());
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        // Throws IllegalArgumentException before the switch, which would otherwise throw
        // NullPointerException on a null enum.
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case TYPE:
                    return this.isSetType();
                case ON_OFF:
                    return this.isSetOnOff();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof VerifyDetailTO ? this.equals((VerifyDetailTO) that) : false;
    }

    /**
     * Compares only the two ints and ignores presence bits, so an unset type of 0 equals a set
     * type of 0.
     */
    public boolean equals(VerifyDetailTO that) {
        return that == null ? false : this.type == that.type && this.onOff == that.onOff;
    }

    /**
     * Every instance hashes to 0, which stays consistent with equals because equal objects then
     * share a hash.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when runtime classes differ, then field by field in id order. Presence
     * comes first, where Boolean ordering puts unset before set, and values are compared only when
     * both sides are set. Example: this.type unset and other.type set gives -1 at once; types 3
     * and 5 give a negative result without looking at onOff.
     */
    public int compareTo(VerifyDetailTO other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(this.isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
            if ( lastComparison == 0) {
                if (this.isSetType()) {
                    lastComparison = TBaseHelper.compareTo(this.type, other.type);
                    if ( lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetOnOff()).compareTo(Boolean.valueOf(other.isSetOnOff()));
                if ( lastComparison == 0) {
                    if (this.isSetOnOff()) {
                        lastComparison = TBaseHelper.compareTo(this.onOff, other.onOff);
                        if ( lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = 0;
                }
            }
        }


        return lastComparison;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A TTupleProtocol reports TupleScheme and so selects the tuple codec; other protocols report
     * StandardScheme and get the standard codec.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the raw ints regardless of presence bits, e.g. VerifyDetailTO(type:1, onOff:0).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("VerifyDetailTO(");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("onOff:");
        sb.append(this.onOff);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty, so neither codec rejects a struct with unset fields.
     */
    public void validate() throws TException {
    }

    /**
     * Encodes through the compact protocol and hence the standard codec, which writes both fields;
     * a TException is rethrown wrapped in IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization skips field initializers, so the vector would be null here; the
            // fresh BitSet grows as the reader sets bits 0 and 1.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(s)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Leaves both ints 0 and both bits clear, the starting state every reader fills in.
     */
    public VerifyDetailTO() {
    }

    static {
        // Both codecs must be registered before any read or write. The metadata marks each field
        // with Thrift's default requirement (3) and i32 value type, and is added to
        // FieldMetaData's shared registry for this class.
        schemes.put(StandardScheme.class, new VerifyDetailTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new VerifyDetailTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ON_OFF, new FieldMetaData("onOff", (byte) 3, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(VerifyDetailTO.class, metaDataMap);    }

    /**
     * Ids 1 and 2 here must match the field descriptors and the standard reader's switch.
     */
    public enum _Fields implements TFieldIdEnum {
        TYPE((short) 1, "type"),
        ON_OFF((short) 2, "onOff");

        private final short _thriftId;
        private final String _fieldName;
        /**
         * Filled from every constant by the static block below, so findByName("onOff") gives
         * ON_OFF and an unknown name gives null.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields _Fields : EnumSet.allOf(_Fields.class)) {
                byName.put(_Fields.getFieldName(), _Fields);
            }
        }

        /**
         * Ids other than 1 and 2 give null, which fieldForId passes on; findByThriftIdOrThrow
         * turns that null into an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            _Fields fields;
            switch (fieldId) {
                case 1:
                    fields = TYPE;
                    break;
                case 2:
                    fields = ON_OFF;
                    break;
                default:
                    fields = null;
                    break;
            }

            return fields;
        }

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

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }
    }

    private static class VerifyDetailTOTupleSchemeFactory implements SchemeFactory {
        private VerifyDetailTOTupleSchemeFactory() {
        }

        public VerifyDetailTOTupleScheme getScheme() {
            return new VerifyDetailTOTupleScheme();
        }
    }


    /**
     * Both sides must agree on field order and bitmap width, since no field ids or types go on the
     * wire.
     */
    private static class VerifyDetailTOTupleScheme extends TupleScheme<VerifyDetailTO> {
        private VerifyDetailTOTupleScheme() {
        }

        /**
         * Writes a 2-bit presence bitmap, then only the set values in id order. Example: with only
         * onOff set, the bitmap is {1}, followed by one i32.
         */
        public void write(TProtocol prot, VerifyDetailTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetType()) {
                optionals.set(0);
            }

            if (struct.isSetOnOff()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }

            if (struct.isSetOnOff()) {
                oprot.writeI32(struct.onOff);
            }

        }

        /**
         * Reads the same 2-bit bitmap and assigns only the flagged fields, raising their bits;
         * unflagged fields keep what the struct already held.
         */
        public void read(TProtocol prot, VerifyDetailTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }

            if (incoming.get(1)) {
                struct.onOff = iprot.readI32();
                struct.setOnOffIsSet(true);
            }

        }
    }

    private static class VerifyDetailTOStandardSchemeFactory implements SchemeFactory {
        private VerifyDetailTOStandardSchemeFactory() {
        }

        public VerifyDetailTOStandardScheme getScheme() {
            return new VerifyDetailTOStandardScheme();
        }
    }

    private static class VerifyDetailTOStandardScheme extends StandardScheme<VerifyDetailTO> {
        private VerifyDetailTOStandardScheme() {
        }

        /**
         * Loops over tagged fields until the stop marker (type 0), then runs validate. A known id
         * with the wrong type, or an unknown id, is skipped instead of failing; a repeated id
         * overwrites the earlier value.
         */
        public void read(TProtocol prot, VerifyDetailTO struct) throws TException {
            TProtocol iprot = prot;
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.onOff = iprot.readI32();
                            struct.setOnOffIsSet(true);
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

        /**
         * Writes both fields whether set or not, then the stop marker; a reader therefore sees
         * both as set, unlike after a tuple round trip.
         */
        public void write(TProtocol prot, VerifyDetailTO struct) throws TException {
            struct.validate();
            prot.writeStructBegin(VerifyDetailTO.STRUCT_DESC);
            prot.writeFieldBegin(VerifyDetailTO.TYPE_FIELD_DESC);
            prot.writeI32(struct.type);
            prot.writeFieldEnd();
            prot.writeFieldBegin(VerifyDetailTO.ON_OFF_FIELD_DESC);
            prot.writeI32(struct.onOff);
            prot.writeFieldEnd();
            prot.writeFieldStop();
            prot.writeStructEnd();
        }
    }
}
