/*
 * Holds one optional int field, lockTableType, under Thrift field id 1. A primitive int cannot be
 * null, so presence lives in bit 0 of a BitSet, the index named by __LOCKTABLETYPE_ISSET_ID. The
 * setters raise that bit and unset and clear lower it. The tuple scheme reads and writes the value
 * only when the bit is up. read and write hand the instance to the nested StandardScheme or
 * TupleScheme found in schemes, and Java serialization reuses them over a compact protocol.
 * equals, toString and the standard writer look only at the int value, never at the bit.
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
import org.apache.thrift.transport.TIOStreamTransport;

public class LockTableSettingTO implements Serializable, Cloneable, TBase<LockTableSettingTO, LockTableSettingTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("LockTableSettingTO");
    /**
     * Header with type code 8 and id 1; StandardScheme.read stores the value only when both match,
     * and metaDataMap uses the same code.
     */
    private static final TField LOCK_TABLE_TYPE_FIELD_DESC = new TField("lockTableType", (byte) 8, (short) 1);
    // Serialization schemes keyed by the scheme class the protocol asks for
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Names bit 0 of __isset_bit_vector; the methods below use the literal 0 for that same bit.
     */
    private static final int __LOCKTABLETYPE_ISSET_ID = 0;
    /**
     * Records whether lockTableType holds a real value. It is created in every constructor and
     * again in readObject, so it is never null while methods run.
     */
    private BitSet __isset_bit_vector;
    /**
     * Meaningful only while bit 0 is set; otherwise it holds 0 or a value left over from before an
     * unset.
     */
    public int lockTableType;

    /**
     * Starts unset with the value 0.
     */
    public LockTableSettingTO() {
        this.__isset_bit_vector = new BitSet(1);
    }

    /**
     * Copies both the presence bit and the value, so a copy of an unset instance stays unset.
     */
    public LockTableSettingTO(LockTableSettingTO other) {
        this.__isset_bit_vector = new BitSet(1);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.lockTableType = other.lockTableType;
    }

    /**
     * Stores the value and marks it set, so even 0 counts as present here.
     */
    public LockTableSettingTO(int lockTableType) {
        this();
        this.lockTableType = lockTableType;
        this.setLockTableTypeIsSet(true);
    }

    @Override
    public LockTableSettingTO deepCopy() {
        return new LockTableSettingTO(this);
    }

    /**
     * Lowers the bit and resets the value to 0, giving the state of a fresh instance.
     */
    @Override
    public void clear() {
        this.setLockTableTypeIsSet(false);
        this.lockTableType = 0;
    }

    public int getLockTableType() {
        return this.lockTableType;
    }

    /**
     * Always marks the field set and returns this for chaining.
     */
    public LockTableSettingTO setLockTableType(int lockTableType) {
        this.lockTableType = lockTableType;
        this.setLockTableTypeIsSet(true);
        return this;
    }

    /**
     * Lowers only the bit; the old value stays in lockTableType and getLockTableType still returns
     * it.
     */
    public void unsetLockTableType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetLockTableType() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Writes value straight into bit 0, so true marks whatever value is stored as present without
     * changing it.
     */
    public void setLockTableTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field; any other value must be an Integer, or the cast throws
        // ClassCastException. The fall-through into default does nothing more.
        switch (field) {
            case LOCK_TABLE_TYPE:
                if (value == null) {
                    this.unsetLockTableType();
                } else {
                    this.setLockTableType((Integer) value);
                }
            default:
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Returns the boxed value even when the field is unset, so 0 can come back for an unset
        // field; an unhandled constant throws IllegalStateException.
        switch (field) {
            case LOCK_TABLE_TYPE:
                return this.getLockTableType();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        // A null field is rejected before the switch, which would otherwise fail on null.
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case LOCK_TABLE_TYPE:
                    return this.isSetLockTableType();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        return that != null && that instanceof LockTableSettingTO ? this.equals((LockTableSettingTO) that) : false;
    }

    public boolean equals(LockTableSettingTO that) {
        // Compares only the int values and not the presence bit, so an unset instance holding 0
        // equals a set instance holding 0.
        return that != null && this.lockTableType == that.lockTableType;
    }

    @Override
    public int hashCode() {
        // Same value for every instance, which stays consistent with equals.
        return 0;
    }

    @Override
    public int compareTo(LockTableSettingTO other) {
        // other must be non-null; instances of different runtime classes are ordered by class
        // name.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Unset sorts before set: this unset against other set gives -1, and the reverse gives
            // 1.
            lastComparison = Boolean.valueOf(this.isSetLockTableType()).compareTo(other.isSetLockTableType());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetLockTableType()) {
                    // Reached only when both are set; the result of TBaseHelper.compareTo on the two ints
                    // decides, and 0 means equal.
                    lastComparison = TBaseHelper.compareTo(this.lockTableType, other.lockTableType);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for every id except 1.
        return LockTableSettingTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory in schemes and lets a fresh scheme decode into this instance, setting
     * both the value and the bit when the field arrives.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the value even when unset, for example LockTableSettingTO(lockTableType:0) for a
     * fresh instance, so the output cannot show presence.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LockTableSettingTO(");
        sb.append("lockTableType:");
        sb.append(this.lockTableType);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so an unset field passes.
     */
    public void validate() throws TException {
    }

    /**
     * Stores the Thrift encoding from write over a compact protocol instead of the default field
     * layout; a TException comes back as IOException.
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
            // Java deserialization does not run this class's constructors, so the bit set would
            // still be null when read marks the field. It is created here before reading for that
            // reason.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Code 8 matches the int field and LOCK_TABLE_TYPE_FIELD_DESC; the byte 3 is the
        // requirement level given to FieldMetaData.
        tmpMap.put(LockTableSettingTO._Fields.LOCK_TABLE_TYPE, new FieldMetaData("lockTableType", (byte) 3, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LockTableSettingTO.class, metaDataMap);
    }

    /**
     * Hands out a fresh, stateless TupleScheme on each request.
     */
    private static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public LockTableSettingTO.TupleScheme getScheme() {
            return new LockTableSettingTO.TupleScheme();
        }
    }

    /**
     * Headerless form: a one-bit set saying whether the value follows, then the value itself.
     */
    private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            read(prot, (LockTableSettingTO) base);
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            write(prot, (LockTableSettingTO) base);
        }

        /**
         * A set field holding 12 writes bit 0 and then 12. An unset field writes only the empty
         * bit set, so its stored value does not travel.
         */
        public void write(TProtocol prot, LockTableSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetLockTableType()) {
                optionals.set(0);
            }

            // Width 1 must match the width read back in read.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetLockTableType()) {
                oprot.writeI32(struct.lockTableType);
            }

        }

        /**
         * When bit 0 is clear nothing changes, so a reused instance keeps its earlier value and
         * flag.
         */
        public void read(TProtocol prot, LockTableSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.lockTableType = iprot.readI32();
                struct.setLockTableTypeIsSet(true);
            }

        }
    }

    /**
     * Hands out a fresh, stateless StandardScheme on each request.
     */
    private static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public StandardScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Self-describing form where the field travels with its id and type, so a reader can accept
     * fields in any order.
     */
    private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            read(prot, (LockTableSettingTO) base);
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            write(prot, (LockTableSettingTO) base);
        }

        /**
         * Reads headers until the check against 0 succeeds, then validates. If id 1 never arrives,
         * the value and bit stay as they were.
         */
        public void read(TProtocol iprot, LockTableSettingTO struct) throws TException {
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
                        // Case 1 together with code 8 matches LOCK_TABLE_TYPE_FIELD_DESC; any
                        // other combination goes to TProtocolUtil.skip and leaves the struct as it
                        // was.
                        if (schemeField.type == 8) {
                            struct.lockTableType = iprot.readI32();
                            struct.setLockTableTypeIsSet(true);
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
         * Always writes the field, even when its bit is clear. An unset instance therefore goes
         * out as lockTableType 0, and the standard reader then marks it set.
         */
        public void write(TProtocol oprot, LockTableSettingTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(LockTableSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(LockTableSettingTO.LOCK_TABLE_TYPE_FIELD_DESC);
            oprot.writeI32(struct.lockTableType);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Maps id 1 and the name lockTableType to the single field. Lookups of anything else return
     * null, which findByThriftIdOrThrow turns into IllegalArgumentException.
     */
    public static enum _Fields implements TFieldIdEnum {
        LOCK_TABLE_TYPE((short) 1, "lockTableType");

        /**
         * Built by the static block below; declared before that block so it exists when the block
         * runs.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return LOCK_TABLE_TYPE;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive match on lockTableType; any other name gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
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

        static {
            // Runs once after the constants exist, keying each one by getFieldName.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
