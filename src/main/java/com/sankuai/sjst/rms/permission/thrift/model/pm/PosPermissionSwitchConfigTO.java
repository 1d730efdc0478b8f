/*
 * Carries a single int, shortAccountSwitch, as a Thrift struct with a presence bit, and encodes it
 * through Thrift schemes and Java serialization. Its setter, its constructors and both readers
 * switch the bit on, while unset and clear switch it off. The bit decides compareTo ordering and
 * whether the tuple scheme sends the value at all. read and write dispatch through the static
 * schemes map filled in the static block, and writeObject and readObject reuse them over a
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

public class PosPermissionSwitchConfigTO implements Serializable, Cloneable, TBase<PosPermissionSwitchConfigTO, PosPermissionSwitchConfigTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PosPermissionSwitchConfigTO");

    /**
     * Header for the only field, id 1 with byte 8; the standard reader matches incoming headers
     * against these values.
     */
    private static final TField SHORT_ACCOUNT_SWITCH_FIELD_DESC = new TField("shortAccountSwitch", (byte)8, (short)1);

    /**
     * Keyed by scheme class and looked up by read and write; a key with no entry gives null and
     * the call fails with NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;

    /**
     * Public and directly assignable; writing it this way does not turn on its presence bit,
     * unlike setShortAccountSwitch.
     */
    public int shortAccountSwitch;

    private static final int __SHORTACCOUNTSWITCH_ISSET_ID = 0;

    /**
     * Bit 0 records whether shortAccountSwitch was set; it starts clear even though the int reads
     * 0.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    /**
     * Built once in the static block and wrapped unmodifiable, so readers cannot alter it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public PosPermissionSwitchConfigTO() {
    }

    /**
     * Clears and then ORs in the other vector, giving this instance the same bit in its own BitSet
     * with no shared state.
     */
    public PosPermissionSwitchConfigTO(PosPermissionSwitchConfigTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.shortAccountSwitch = other.shortAccountSwitch;
    }

    /**
     * Turns the bit on, so a 0 passed here counts as present, unlike the no-argument constructor.
     */
    public PosPermissionSwitchConfigTO(int shortAccountSwitch) {
        this();
        this.shortAccountSwitch = shortAccountSwitch;
        setShortAccountSwitchIsSet(true);
    }

    public PosPermissionSwitchConfigTO deepCopy() {
        return new PosPermissionSwitchConfigTO(this);
    }

    /**
     * Restores the no-argument state: bit off and value 0.
     */
    public void clear() {
        setShortAccountSwitchIsSet(false);
        this.shortAccountSwitch = 0;
    }

    public int getShortAccountSwitch() {
        return this.shortAccountSwitch;
    }

    /**
     * Returns this so calls can be chained; setShortAccountSwitch(0) still marks the field
     * present.
     */
    public PosPermissionSwitchConfigTO setShortAccountSwitch(int shortAccountSwitch) {
        this.shortAccountSwitch = shortAccountSwitch;
        setShortAccountSwitchIsSet(true);
        return this;
    }

    /**
     * Clears only the bit; the value stays in place, so getters and the standard scheme's write
     * still return it.
     */
    public void unsetShortAccountSwitch() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetShortAccountSwitch() {
        return this.__isset_bit_vector.get(0);
    }

    public void setShortAccountSwitchIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * A null value unsets the field; a non-Integer value fails the cast with ClassCastException,
     * and a null field makes the enum switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case SHORT_ACCOUNT_SWITCH:
                if (value == null) {
                    unsetShortAccountSwitch();
                    break;
                }
                setShortAccountSwitch((Integer)value);
                break;
        }
    }

    /**
     * Boxes the int whether or not its bit is on, so an unset field reads as 0 or its old value.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case SHORT_ACCOUNT_SWITCH:
                return Integer.valueOf(getShortAccountSwitch());
        }
        throw new IllegalStateException();
    }

    /**
     * Rejects a null field with IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(_Fields field) {
        if (field == null)
            throw new IllegalArgumentException();
        switch (field) {
            case SHORT_ACCOUNT_SWITCH:
                return isSetShortAccountSwitch();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PosPermissionSwitchConfigTO)
            return equals((PosPermissionSwitchConfigTO)that);
        return false;
    }

    /**
     * Both presence flags are fixed at true, so the outer check always passes and the result
     * depends only on whether the two ints match; the presence bits play no part, so a set 0
     * equals an unset 0.
     */
    public boolean equals(PosPermissionSwitchConfigTO that) {
        if (that == null)
            return false;
        boolean this_present_shortAccountSwitch = true;
        boolean that_present_shortAccountSwitch = true;
        if (this_present_shortAccountSwitch || that_present_shortAccountSwitch) {
            if (!this_present_shortAccountSwitch || !that_present_shortAccountSwitch)
                return false;
            if (this.shortAccountSwitch != that.shortAccountSwitch)
                return false;
        }
        return true;
    }

    /**
     * Returns a constant, which stays consistent with equals because equal objects always share
     * it.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Different classes are ordered by class name; otherwise the presence bits are compared as
     * Booleans, so unset sorts before set, and only when both are set does TBaseHelper.compareTo on the
     * two ints decide. Example: unset against set gives a negative result.
     */
    public int compareTo(PosPermissionSwitchConfigTO other) {
        int lastComparison = 0;
        if (!getClass().equals(other.getClass()))
            return getClass().getName().compareTo(other.getClass().getName());
        lastComparison = Boolean.valueOf(isSetShortAccountSwitch()).compareTo(Boolean.valueOf(other.isSetShortAccountSwitch()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetShortAccountSwitch()) {
            lastComparison = TBaseHelper.compareTo(this.shortAccountSwitch, other.shortAccountSwitch);
            if (lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the factory stored under iprot.getScheme() and lets its scheme do the decoding.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the value whatever its bit, for example
     * PosPermissionSwitchConfigTO(shortAccountSwitch:1).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PosPermissionSwitchConfigTO(");
        boolean first = true;
        sb.append("shortAccountSwitch:");
        sb.append(this.shortAccountSwitch);
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * Holds no checks, so both schemes call it and it never throws.
     */
    public void validate() throws TException {}

    /**
     * Routes Java serialization through TCompactProtocol over the object stream and wraps
     * TException in IOException to match the stream's signature.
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
            // Deserialization skips this class's field initializers, so the vector is null until
            // made here; read sets bit 0 on it, which would otherwise throw NullPointerException.
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registers the standard and tuple factories that read and write depend on.
        schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        schemes.put(StandardScheme.class, new PosPermissionSwitchConfigTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosPermissionSwitchConfigTOTupleSchemeFactory());

        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.SHORT_ACCOUNT_SWITCH, new FieldMetaData("shortAccountSwitch", (byte)3, new FieldValueMetaData((byte)8)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the metadata to FieldMetaData so it can be found by class.
        FieldMetaData.addStructMetaDataMap(PosPermissionSwitchConfigTO.class, metaDataMap);
    }

    private static class PosPermissionSwitchConfigTOStandardSchemeFactory implements SchemeFactory {
        private PosPermissionSwitchConfigTOStandardSchemeFactory() {}

        public PosPermissionSwitchConfigTO.PosPermissionSwitchConfigTOStandardScheme getScheme() {
            return new PosPermissionSwitchConfigTO.PosPermissionSwitchConfigTOStandardScheme();
        }
    }

    private static class PosPermissionSwitchConfigTOStandardScheme extends StandardScheme<PosPermissionSwitchConfigTO> {
        private PosPermissionSwitchConfigTOStandardScheme() {}

        /**
         * Loops over headers until one has type 0; id 1 with type 8 stores the value
         * and sets the bit, and any other header goes to TProtocolUtil.skip without touching the
         * struct. validate runs after the loop.
         */
        public void read(TProtocol iprot, PosPermissionSwitchConfigTO struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0)
                    break;
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.shortAccountSwitch = iprot.readI32();
                            struct.setShortAccountSwitchIsSet(true);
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
         * Writes the field whether or not its bit is on, so an unset field still goes out with its
         * current int.
         */
        public void write(TProtocol oprot, PosPermissionSwitchConfigTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PosPermissionSwitchConfigTO.STRUCT_DESC);
            oprot.writeFieldBegin(PosPermissionSwitchConfigTO.SHORT_ACCOUNT_SWITCH_FIELD_DESC);
            oprot.writeI32(struct.shortAccountSwitch);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PosPermissionSwitchConfigTOTupleSchemeFactory implements SchemeFactory {
        private PosPermissionSwitchConfigTOTupleSchemeFactory() {}

        public PosPermissionSwitchConfigTO.PosPermissionSwitchConfigTOTupleScheme getScheme() {
            return new PosPermissionSwitchConfigTO.PosPermissionSwitchConfigTOTupleScheme();
        }
    }

    private static class PosPermissionSwitchConfigTOTupleScheme extends TupleScheme<PosPermissionSwitchConfigTO> {
        private PosPermissionSwitchConfigTOTupleScheme() {}

        /**
         * Bit 0 of optionals flags the field and is sent with width 1 ahead of the value; the int
         * follows only when flagged, and read must expect the same width.
         */
        public void write(TProtocol prot, PosPermissionSwitchConfigTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetShortAccountSwitch())
                optionals.set(0);
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetShortAccountSwitch())
                oprot.writeI32(struct.shortAccountSwitch);
        }

        /**
         * Reads one flag bit through iprot.readBitSet(1) and takes the int only when it is on; otherwise
         * the bit and value stay as they were.
         */
        public void read(TProtocol prot, PosPermissionSwitchConfigTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.shortAccountSwitch = iprot.readI32();
                struct.setShortAccountSwitchIsSet(true);
            }
        }
    }

    /**
     * Holds the single field id and name, which must match the field descriptor and the case
     * labels in findByThriftId and the standard reader.
     */
    public enum _Fields implements TFieldIdEnum {
        SHORT_ACCOUNT_SWITCH((short) 1, "shortAccountSwitch");

        private static final Map<String, _Fields> byName;

        private final short _thriftId;

        static {
            // Runs after the constant is built, so the name map always contains
            // SHORT_ACCOUNT_SWITCH.
            byName = new HashMap<String, _Fields>();
            for (_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);
        }

        private final String _fieldName;

        /**
         * Returns null for any id but 1, for example 2, which fieldForId passes straight back.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SHORT_ACCOUNT_SWITCH;
            }
            return null;
        }

        /**
         * Turns an unknown id into IllegalArgumentException with the id in its message.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Exact, case-sensitive lookup: only "shortAccountSwitch" matches, and any other string
         * gives null.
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
