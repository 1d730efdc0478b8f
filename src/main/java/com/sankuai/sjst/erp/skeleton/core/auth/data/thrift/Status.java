/*
 * Status is a Thrift struct holding a required int code and an optional String msg, with Java
 * serialization routed through Thrift. Presence of code is tracked by bit 0 of __isset_bit_vector,
 * while msg counts as present simply when it is non-null, so the isSet, equals, compareTo and
 * toString paths treat the two fields differently. read and write pick a scheme factory from the
 * static schemes map. The standard scheme walks tagged fields and demands code. The tuple scheme
 * always writes code, then a one-bit set flagging msg.
 */
package com.sankuai.sjst.erp.skeleton.core.auth.data.thrift;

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

public class Status implements Serializable, Cloneable, TBase<Status, Status._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("Status");
    /**
     * The ids 1 and 2 here must match _Fields and the case labels in StatusStandardScheme.read;
     * changing one means changing all three.
     */
    private static final TField CODE_FIELD_DESC = new TField("code", (byte)8, (short)1);
    private static final TField MSG_FIELD_DESC = new TField("msg", (byte)11, (short)2);
    /**
     * Filled only in the static block with StandardScheme and TupleScheme keys, so read and write
     * throw a NullPointerException for any other key.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public int code;
    public String msg;
    private static final int __CODE_ISSET_ID = 0;
    /**
     * Only bit 0 is used; the accessors use the literal 0 rather than __CODE_ISSET_ID, so the two
     * must stay equal.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    private Status._Fields[] optionals;
    public static final Map<Status._Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves code at 0 but unset, so a standard write still emits code 0 while isSetCode reports
     * false.
     */
    public Status() {
        this.optionals = new Status._Fields[]{Status._Fields.MSG};
    }

    /**
     * The only constructor that marks code as set: new Status(0) is set while new Status() is not,
     * though both hold 0.
     */
    public Status(int code) {
        this();
        this.code = code;
        this.setCodeIsSet(true);
    }

    /**
     * The bits are copied with clear then or, so the copy's presence flags match other's exactly;
     * the msg reference is shared, which is harmless because String is immutable.
     */
    public Status(Status other) {
        this.optionals = new Status._Fields[]{Status._Fields.MSG};
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.code = other.code;
        if (other.isSetMsg()) {
            this.msg = other.msg;
        }

    }

    public Status deepCopy() {
        return new Status(this);
    }

    public void clear() {
        this.setCodeIsSet(false);
        this.code = 0;
        this.msg = null;
    }

    public int getCode() {
        return this.code;
    }

    public Status setCode(int code) {
        this.code = code;
        this.setCodeIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored value stays, and equals and toString still see it.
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
     * msg has no presence bit: an empty string counts as set, null as unset.
     */
    public boolean isSetMsg() {
        return this.msg != null;
    }

    /**
     * Passing true does nothing, since presence follows msg itself; false nulls msg.
     */
    public void setMsgIsSet(boolean value) {
        if (!value) {
            this.msg = null;
        }

    }

    /**
     * A null value unsets the field; otherwise the value must be an Integer for CODE or a String
     * for MSG, or the cast throws ClassCastException.
     */
    public void setFieldValue(Status._Fields field, Object value) {
        switch(field) {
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

    public Object getFieldValue(Status._Fields field) {
        switch(field) {
            case CODE:
                return this.getCode();
            case MSG:
                return this.getMsg();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(Status._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case CODE:
                    return this.isSetCode();
                case MSG:
                    return this.isSetMsg();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof Status ? this.equals((Status)that) : false;
    }

    /**
     * code is compared even when unset on either side, so an unset 0 equals a set 0; msg must be
     * null on both sides or equal by String.equals.
     */
    public boolean equals(Status that) {
        if (that == null) {
            return false;
        } else {
            if (this.code != that.code) {
                return false;
            }

            boolean this_present_msg = this.isSetMsg();
            boolean that_present_msg = that.isSetMsg();
            if (this_present_msg || that_present_msg) {
                if (!this_present_msg || !that_present_msg) {
                    return false;
                }

                if (!this.msg.equals(that.msg)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name, then for each field by presence, with unset before set because Boolean
     * false compares below true, and only then by value. For example, an unset code against a set
     * code 5 returns negative before any value is looked at; other must be non-null.
     */
    public int compareTo(Status other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(this.isSetCode()).compareTo(other.isSetCode());
            int lastComparison1;
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetCode()) {
                    lastComparison1 = TBaseHelper.compareTo(this.code, other.code);
                    if (lastComparison1 != 0) {
                        return lastComparison1;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetMsg()).compareTo(other.isSetMsg());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetMsg()) {
                        lastComparison1 = TBaseHelper.compareTo(this.msg, other.msg);
                        if (lastComparison1 != 0) {
                            return lastComparison1;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    public Status._Fields fieldForId(int fieldId) {
        return Status._Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme comes from whatever key iprot.getScheme() yields in schemes, and a new scheme object is
     * made on every call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * code is always printed, even when unset; msg appears only when non-null.
     */
    public String toString() {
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
     * Checks nothing, but both standard read and write call it, so checks added here run on each.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default field serialization with Thrift compact encoding; a TException is rethrown
     * as IOException.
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
            // Deserialization does not run field initializers, so the bit vector must be rebuilt
            // before read sets bits in it.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        schemes.put(StandardScheme.class, new Status.StatusStandardSchemeFactory());
        schemes.put(TupleScheme.class, new Status.StatusTupleSchemeFactory());
        Map<Status._Fields, FieldMetaData> tmpMap = new EnumMap(Status._Fields.class);
        tmpMap.put(Status._Fields.CODE, new FieldMetaData("code", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(Status._Fields.MSG, new FieldMetaData("msg", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Status.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        CODE((short)1, "code"),
        MSG((short)2, "msg");

        /**
         * Filled in the enum's static block after all constants exist; findByName returns null for
         * unknown names.
         */
        private static final Map<String, Status._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids give null; findByThriftIdOrThrow is the strict form.
         */
        public static Status._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return CODE;
                case 2:
                    return MSG;
                default:
                    return null;
            }
        }

        public static Status._Fields findByThriftIdOrThrow(int fieldId) {
            Status._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static Status._Fields findByName(String name) {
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
            for (Status._Fields field : EnumSet.allOf(Status._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Writes no field headers, so reader and writer must agree on the order: code, then a one-bit
     * set, then msg only if bit 0 is set.
     */
    private static class StatusTupleScheme extends TupleScheme<Status> {
        private StatusTupleScheme() {
        }

        public void write(TProtocol prot, Status struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeI32(struct.code);
            BitSet optionals = new BitSet();
            if (struct.isSetMsg()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (struct.isSetMsg()) {
                oprot.writeString(struct.msg);
            }

        }

        /**
         * code is always marked set because the tuple form always carries it; bit 0 of incoming
         * decides whether msg follows.
         */
        public void read(TProtocol prot, Status struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.code = iprot.readI32();
            struct.setCodeIsSet(true);
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.msg = iprot.readString();
                // Has no effect here, since msg being non-null already marks it set.
                struct.setMsgIsSet(true);
            }

        }
    }

    private static class StatusTupleSchemeFactory implements SchemeFactory {
        private StatusTupleSchemeFactory() {
        }

        public Status.StatusTupleScheme getScheme() {
            return new Status.StatusTupleScheme();
        }
    }

    private static class StatusStandardScheme extends StandardScheme<Status> {
        private StatusStandardScheme() {
        }

        /**
         * Loops until schemeField.type is 0, then requires code to be set or throws
         * TProtocolException. The check reads the struct's existing bit, so a reused struct that
         * already had code set passes even if the data lacks it. A field with an unknown id, or a
         * known id with an unexpected type, is handed to TProtocolUtil.skip and not stored. For
         * example, id 1 with type 11 leaves code unset.
         */
        public void read(TProtocol iprot, Status struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    if (struct.isSetCode()) {
                        struct.validate();
                        return;
                    }

                    throw new TProtocolException("Required field 'code' was not found in serialized data! Struct: " + this.toString());
                }

                // Types 8 and 11 are the ones CODE_FIELD_DESC and MSG_FIELD_DESC declare for ids 1
                // and 2.
                switch(schemeField.id) {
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
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * code is written unconditionally, so an unset code goes out as its current value; msg is
         * written only when non-null.
         */
        public void write(TProtocol oprot, Status struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(Status.STRUCT_DESC);
            oprot.writeFieldBegin(Status.CODE_FIELD_DESC);
            oprot.writeI32(struct.code);
            oprot.writeFieldEnd();
            if (struct.msg != null && struct.isSetMsg()) {
                oprot.writeFieldBegin(Status.MSG_FIELD_DESC);
                oprot.writeString(struct.msg);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class StatusStandardSchemeFactory implements SchemeFactory {
        private StatusStandardSchemeFactory() {
        }

        public Status.StatusStandardScheme getScheme() {
            return new Status.StatusStandardScheme();
        }
    }
}
