/*
 * Holds a return code and an optional message, and lets Thrift write and read them. Because code
 * is a primitive int, whether it was set is kept in a one-bit BitSet, while msg counts as set
 * whenever it is non-null. read and write look up the protocol's scheme class in the static
 * schemes map and pass the struct to a new standard or tuple scheme, which does the field-by-field
 * work. Java serialization goes through the same path using the compact protocol.
 */
package com.sankuai.sjst.rms.ls.book.model;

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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 基础返回码，包含错误码和错误信息
 */
public class Status implements Serializable, Cloneable, TBase<Status, Status._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("Status");
    /**
     * Field id 1 with Thrift type 8 (i32). The standard scheme writes this header before code, and
     * on read it accepts id 1 only when the type byte matches.
     */
    private static final TField CODE_FIELD_DESC = new TField("code", (byte)8, (short)1);
    /**
     * Field id 2 with Thrift type 11 (string), written only when msg is non-null.
     */
    private static final TField MSG_FIELD_DESC = new TField("msg", (byte)11, (short)2);
    /**
     * Keyed by scheme class and filled in the static block. If a protocol reports a scheme class
     * that is not in this map, read and write get null and fail with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Bit index of code in __isset_bit_vector; the accessors below use the literal 0 for the same
     * bit.
     */
    private static final int __CODE_ISSET_ID = 0;
    /**
     * Records whether code was assigned, since an int cannot be null. The copy constructor copies
     * it and readObject recreates it.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    private _Fields[] optionals = {_Fields.MSG};
    /**
     * Read-only map from each field to its name, requirement and type, built in the static block.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * 返回码
     */
    public int code;
    /**
     * 返回信息
     */
    public String msg;

    public Status() {
    }

    /**
     * Unlike the no-arg constructor, this marks code as set.
     */
    public Status(int code) {
        this();
        this.code = code;
        this.setCodeIsSet(true);
    }

    /**
     * Copies the set bits first, then the values. msg is a String reference, so both structs share
     * the same immutable string.
     */
    public Status(Status that) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(that.__isset_bit_vector);
        this.code = that.code;
        if (that.isSetMsg()) {
            this.msg = that.msg;
        }
    }

    @Override
    public Status deepCopy() {
        // Uses the copy constructor, so the copy has its own BitSet.
        return new Status(this);
    }

    @Override
    public void clear() {
        // Returns both fields to their unset state: the code bit off with code 0, and msg null.
        this.setCodeIsSet(false);
        this.code = 0;
        this.msg = null;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Sets the bit together with the value and returns this, so setters can be chained.
     */
    public Status setCode(int code) {
        this.code = code;
        this.setCodeIsSet(true);
        return this;
    }

    /**
     * Clears only the bit. code keeps its value, and the standard write and toString still output
     * it.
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

    public String getMsg() {
        return this.msg;
    }

    public Status setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public void unsetMsg() {
        this.msg = null;
    }

    /**
     * A null check is the only record of whether msg is set.
     */
    public boolean isSetMsg() {
        return this.msg != null;
    }

    /**
     * Passing true changes nothing; msg becomes set only when a non-null string is assigned.
     * Passing false clears it.
     */
    public void setMsgIsSet(boolean value) {
        if (!value) {
            this.msg = null;
        }

    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CODE:
                if (value == null) {
                    this.unsetCode();
                } else {
                    this.setCode((Integer)value);
                }
                break;
            case MSG:
                if (value == null) {
                    this.unsetMsg();
                } else {
                    this.setMsg((String)value);
                }
        }

    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CODE:
                return this.getCode();
            case MSG:
                return this.getMsg();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case CODE:
                    return this.isSetCode();
                case MSG:
                    return this.isSetMsg();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        return that != null && that instanceof Status ? this.equals((Status)that) : false;
    }

    /**
     * Compares code values without looking at the set bit. msg matches when both are null or the
     * strings are equal; for example, Status(5) and a struct with code 5 later unset are equal.
     */
    public boolean equals(Status that) {
        if (that == null) {
            return false;
        } else if (this.code != that.code) {
            return false;
        } else {
            boolean this_present_msg = this.isSetMsg();
            boolean that_present_msg = that.isSetMsg();
            return !this_present_msg && !that_present_msg || this_present_msg && that_present_msg && this.msg.equals(that.msg);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals because every instance gets the same value.
        return 0;
    }

    @Override
    public int compareTo(Status other) {
        // Instances of different classes are ordered by class name before any field is compared.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // An unset field sorts before a set one because false < true; for example, unset code
            // against set code returns -1.
            lastComparison = Boolean.valueOf(this.isSetCode()).compareTo(other.isSetCode());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // The bits are equal at this point, so values are compared only when both sides
                // are set.
                if (this.isSetCode()) {
                    lastComparison = TBaseHelper.compareTo(this.code, other.code);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetMsg()).compareTo(other.isSetMsg());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetMsg()) {
                        lastComparison = TBaseHelper.compareTo(this.msg, other.msg);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an unknown id.
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Both read and write choose the scheme through the schemes map, keyed by the protocol's
     * scheme class.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // code is always printed; msg only when set. For example, Status(200) with msg "ok" gives
        // Status(code:200, msg:ok).
        StringBuilder sb = new StringBuilder("Status(");
        sb.append("code:");
        sb.append(this.code);
        if (this.isSetMsg()) {
            sb.append(", ");
            sb.append("msg:");
            if (this.msg == null) {
                sb.append("null");
            } else {
                sb.append(this.msg);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty. It is called before every standard write and after every standard read, so any check
     * added here runs on both paths.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook: the struct is written as compact Thrift bytes instead of default
     * field serialization, and a TException is wrapped in an IOException.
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
            // Deserialization does not run field initializers for this class, so the BitSet must
            // be created here before read sets bits in it.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // These two keys decide which scheme read and write pick for each protocol.
        schemes.put(StandardScheme.class, new StatusStandardSchemeFactory());
        schemes.put(TupleScheme.class, new StatusTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement 1 marks code as required and 2 marks msg as optional; the standard read
        // enforces code.
        tmpMap.put(Status._Fields.CODE, new FieldMetaData("code", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(Status._Fields.MSG, new FieldMetaData("msg", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally, so Thrift utilities can look up Status field metadata by
        // class.
        FieldMetaData.addStructMetaDataMap(Status.class, metaDataMap);
    }

    public enum _Fields implements TFieldIdEnum {
        CODE((short)1, "code"),
        MSG((short)2, "msg");

        /**
         * Filled in the enum's static block, which runs after all constants exist.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CODE;
                case 2:
                    return MSG;
                default:
                    return null;
            }
        }

        /**
         * Like findByThriftId, but an unknown id throws instead of returning null.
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
         * Returns null for an unknown name.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Writes no field headers, so both sides must agree on the layout: the i32 code, a 1-bit set,
     * then msg if that bit is on.
     */
    private static class StatusTupleScheme extends TupleScheme<Status> {
        private StatusTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, Status struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // code is always present and needs no bit, because it is required.
            oprot.writeI32(struct.code);
            BitSet optionals = new BitSet();
            if (struct.isSetMsg()) {
                optionals.set(0);
            }

            // Width 1 covers msg only. For example, msg "ok" sets bit 0 and the string follows; a
            // null msg leaves the bit clear and nothing follows.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetMsg()) {
                oprot.writeString(struct.msg);
            }

        }

        @Override
        public void read(TProtocol prot, Status struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // code is always in the tuple data, so its bit is set without a check.
            struct.code = iprot.readI32();
            struct.setCodeIsSet(true);
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.msg = iprot.readString();
                struct.setMsgIsSet(true);
            }

        }
    }

    /**
     * Each call returns a new scheme instance.
     */
    private static class StatusTupleSchemeFactory implements SchemeFactory {
        private StatusTupleSchemeFactory() {
        }

        @Override
        public StatusTupleScheme getScheme() {
            return new StatusTupleScheme();
        }
    }

    /**
     * Writes each field with an id and type header, so a reader can skip fields it does not know.
     */
    private static class StatusStandardScheme extends StandardScheme<Status> {
        private StatusStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, Status struct) throws TException {
            iprot.readStructBegin();

            // Reads field headers until the stop marker (type 0).
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Only code is required. Data without msg leaves it null, but data without
                    // code throws here.
                    if (!struct.isSetCode()) {
                        throw new TProtocolException("Required field 'code' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                // A known id with the wrong type is skipped and stays unset. For code, that makes
                // the required check fail at the stop marker.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.code = iprot.readI32();
                            struct.setCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.msg = iprot.readString();
                            struct.setMsgIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped, so data with extra fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, Status struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(Status.STRUCT_DESC);
            oprot.writeFieldBegin(Status.CODE_FIELD_DESC);
            // code is written even when its bit is clear, so reading it back always marks it set.
            oprot.writeI32(struct.code);
            oprot.writeFieldEnd();
            if (struct.msg != null && struct.isSetMsg()) {
                oprot.writeFieldBegin(Status.MSG_FIELD_DESC);
                oprot.writeString(struct.msg);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class StatusStandardSchemeFactory implements SchemeFactory {
        private StatusStandardSchemeFactory() {
        }

        @Override
        public StatusStandardScheme getScheme() {
            return new StatusStandardScheme();
        }
    }
}
