/*
 * Holds two int values, code and status, as a Thrift struct with one presence bit per field, and
 * moves it through Thrift protocols and Java serialization. Setters and both read paths turn bits
 * on in __isset_bit_vector, while unset and clear turn them off; the copy constructor copies them,
 * and compareTo and the tuple scheme consult them. read and write pick a scheme object from the
 * static schemes map, so the static block must fill that map and metaDataMap before any instance
 * is encoded. Java serialization is routed through the same write and read, over a
 * TCompactProtocol.
 */
package com.sankuai.sjst.rms.permission.thrift.model.pm;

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

public class PosPermissionCodeTO implements Serializable, Cloneable, TBase<PosPermissionCodeTO, PosPermissionCodeTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PosPermissionCodeTO");

    /**
     * Header for code with id 1 and byte 8; the standard reader matches incoming headers against
     * these same id and byte values.
     */
    private static final TField CODE_FIELD_DESC = new TField("code", (byte)8, (short)1);

    private static final TField STATUS_FIELD_DESC = new TField("status", (byte)8, (short)2);

    /**
     * Keyed by scheme class; read and write find their factory here, so a protocol giving any
     * other key gets null and the call fails with NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;

    /**
     * Public and directly writable; assigning it this way leaves its presence bit untouched,
     * unlike setCode.
     */
    public int code;

    public int status;

    private static final int __CODE_ISSET_ID = 0;

    private static final int __STATUS_ISSET_ID = 1;

    /**
     * Bit 0 tracks code and bit 1 tracks status; a new instance starts with both bits clear even
     * though both ints read 0.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    /**
     * Filled once in the static block and wrapped unmodifiable, so callers can read it but not
     * change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public PosPermissionCodeTO() {
    }

    /**
     * Clears and then ORs in the other vector, so this instance ends with exactly the other's bits
     * in its own BitSet rather than sharing one.
     */
    public PosPermissionCodeTO(PosPermissionCodeTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.code = other.code;
        this.status = other.status;
    }

    /**
     * Marks both fields set, so even 0 passed here counts as present, unlike the no-argument
     * constructor.
     */
    public PosPermissionCodeTO(int code, int status) {
        this();
        this.code = code;
        setCodeIsSet(true);
        this.status = status;
        setStatusIsSet(true);
    }

    public PosPermissionCodeTO deepCopy() {
        return new PosPermissionCodeTO(this);
    }

    /**
     * Returns the object to its no-argument state: both bits off and both values 0.
     */
    public void clear() {
        setCodeIsSet(false);
        this.code = 0;
        setStatusIsSet(false);
        this.status = 0;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns this for chaining; for example, new PosPermissionCodeTO().setCode(5).setStatus(1)
     * leaves both bits on.
     */
    public PosPermissionCodeTO setCode(int code) {
        this.code = code;
        setCodeIsSet(true);
        return this;
    }

    /**
     * Clears only the bit; the old value stays in code, so getCode and the standard scheme's write
     * still see it.
     */
    public void unsetCode() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCode() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCodeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getStatus() {
        return this.status;
    }

    public PosPermissionCodeTO setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    public void unsetStatus() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetStatus() {
        return this.__isset_bit_vector.get(1);
    }

    public void setStatusIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * A null value unsets the field; a non-Integer value fails the cast with ClassCastException,
     * and a null field makes the enum switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CODE:
                if (value == null) {
                    unsetCode();
                    break;
                }
                setCode((Integer)value);
                break;
            case STATUS:
                if (value == null) {
                    unsetStatus();
                    break;
                }
                setStatus((Integer)value);
                break;
        }
    }

    /**
     * Boxes the current int whether or not its bit is set, so an unset field comes back as 0 or as
     * its old value.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CODE:
                return Integer.valueOf(getCode());
            case STATUS:
                return Integer.valueOf(getStatus());
        }
        throw new IllegalStateException();
    }

    /**
     * Rejects a null field up front with IllegalArgumentException, before the switch would fail on
     * it.
     */
    public boolean isSet(_Fields field) {
        if (field == null)
            throw new IllegalArgumentException();
        switch (field) {
            case CODE:
                return isSetCode();
            case STATUS:
                return isSetStatus();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PosPermissionCodeTO)
            return equals((PosPermissionCodeTO)that);
        return false;
    }

    /**
     * Compares only the two int values and ignores presence bits, so a field set to 0 equals the
     * same field unset at 0; compareTo, by contrast, does weigh the bits.
     */
    public boolean equals(PosPermissionCodeTO that) {
        if (that == null)
            return false;
        boolean code = (this.code == that.code);
        return (!code) ? false : ((this.status == that.status));
    }

    /**
     * Returns a constant, which stays consistent with equals for any values because equal objects
     * always share it.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Different classes are ordered by class name; otherwise fields go in id order, comparing
     * presence bits as Booleans first so that unset sorts before set, and only when both are set
     * does TBaseHelper.compareTo on the two values decide. Example: this with code unset against other
     * with code set returns a negative result before status is looked at.
     */
    public int compareTo(PosPermissionCodeTO other) {
        int lastComparison = 0;
        if (!getClass().equals(other.getClass()))
            return getClass().getName().compareTo(other.getClass().getName());
        lastComparison = Boolean.valueOf(isSetCode()).compareTo(Boolean.valueOf(other.isSetCode()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetCode()) {
            lastComparison = TBaseHelper.compareTo(this.code, other.code);
            if (lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(other.isSetStatus()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetStatus()) {
            lastComparison = TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory in schemes under iprot.getScheme() and hands over to its scheme; all decoding
     * lives in the scheme classes below.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints both values whatever their presence bits, for example PosPermissionCodeTO(code:3,
     * status:0).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PosPermissionCodeTO(");
        boolean first = true;
        sb.append("code:");
        sb.append(this.code);
        first = false;
        if (!first) sb.append(", ");
        sb.append("status:");
        sb.append(this.status);
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * Holds no checks, so both schemes call it without effect and it never throws.
     */
    public void validate() throws TException {}

    /**
     * Java serialization encodes the struct with TCompactProtocol over the object stream and wraps
     * any TException in IOException to fit the stream's contract.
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
            // Deserialization does not run this class's field initializers, so the vector must be
            // made here before read sets bits on it; BitSet grows past its size hint once bit 1 is
            // set.
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registers one factory per scheme class; read and write rely on these entries being
        // present.
        schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        schemes.put(StandardScheme.class, new PosPermissionCodeTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosPermissionCodeTOTupleSchemeFactory());

        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.CODE, new FieldMetaData("code", (byte)3, new FieldValueMetaData((byte)8)));

        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte)3, new FieldValueMetaData((byte)8)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with FieldMetaData so it can be looked up by class from elsewhere.
        FieldMetaData.addStructMetaDataMap(PosPermissionCodeTO.class, metaDataMap);
    }

    private static class PosPermissionCodeTOStandardSchemeFactory implements SchemeFactory {
        private PosPermissionCodeTOStandardSchemeFactory() {}

        public PosPermissionCodeTO.PosPermissionCodeTOStandardScheme getScheme() {
            return new PosPermissionCodeTO.PosPermissionCodeTOStandardScheme();
        }
    }

    private static class PosPermissionCodeTOStandardScheme extends StandardScheme<PosPermissionCodeTO> {
        private PosPermissionCodeTOStandardScheme() {}

        /**
         * Reads headers in a loop until one has type 0; id 1 or 2 with type 8, the
         * byte in the field descriptors, stores the value and sets its bit, while any other id or
         * byte is passed to TProtocolUtil.skip and leaves the struct unchanged. validate runs once
         * the loop ends.
         */
        public void read(TProtocol iprot, PosPermissionCodeTO struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0)
                    break;
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.code = iprot.readI32();
                            struct.setCodeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.status = iprot.readI32();
                            struct.setStatusIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        /**
         * Always writes both fields in id order, set or not; unlike the tuple scheme it never
         * consults the presence bits.
         */
        public void write(TProtocol oprot, PosPermissionCodeTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PosPermissionCodeTO.STRUCT_DESC);
            oprot.writeFieldBegin(PosPermissionCodeTO.CODE_FIELD_DESC);
            oprot.writeI32(struct.code);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PosPermissionCodeTO.STATUS_FIELD_DESC);
            oprot.writeI32(struct.status);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PosPermissionCodeTOTupleSchemeFactory implements SchemeFactory {
        private PosPermissionCodeTOTupleSchemeFactory() {}

        public PosPermissionCodeTO.PosPermissionCodeTOTupleScheme getScheme() {
            return new PosPermissionCodeTO.PosPermissionCodeTOTupleScheme();
        }
    }

    private static class PosPermissionCodeTOTupleScheme extends TupleScheme<PosPermissionCodeTO> {
        private PosPermissionCodeTOTupleScheme() {}

        /**
         * Bit 0 marks code and bit 1 marks status in optionals, which goes out with width 2 ahead
         * of the values; only values whose bit is on follow, code before status, and read below
         * must take them in that same order.
         */
        public void write(TProtocol prot, PosPermissionCodeTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetCode())
                optionals.set(0);
            if (struct.isSetStatus())
                optionals.set(1);
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetCode())
                oprot.writeI32(struct.code);
            if (struct.isSetStatus())
                oprot.writeI32(struct.status);
        }

        /**
         * Takes the two-bit set from iprot.readBitSet(2), then reads values only for bits that are on, so
         * fields absent on the wire keep their bits off and their current values.
         */
        public void read(TProtocol prot, PosPermissionCodeTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.code = iprot.readI32();
                struct.setCodeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }
        }
    }

    /**
     * Maps each field to its id and name; these ids must agree with the field descriptors and with
     * the case labels in findByThriftId and in the standard reader.
     */
    public enum _Fields implements TFieldIdEnum {
        CODE((short) 1, "code"),
        STATUS((short) 2, "status");

        private static final Map<String, _Fields> byName;

        private final short _thriftId;

        static {
            // Runs after the enum constants are built, so every constant is present when the name
            // map is filled.
            byName = new HashMap<String, _Fields>();
            for (_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);
        }

        private final String _fieldName;

        /**
         * Returns null for an unknown id such as 3, so fieldForId passes null back rather than
         * throwing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CODE;
                case 2:
                    return STATUS;
            }
            return null;
        }

        /**
         * Same lookup, but an unknown id becomes an IllegalArgumentException that names it, for
         * example "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Exact, case-sensitive lookup: findByName("code") gives CODE and any other string gives
         * null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }
}
