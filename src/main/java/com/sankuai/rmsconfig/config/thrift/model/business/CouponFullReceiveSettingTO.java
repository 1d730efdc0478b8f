/*
 * Holds one int setting, couponFullReceive, as a Thrift struct, together with a one-bit flag that
 * records whether the value has been assigned. The int constructor, the setters and both decoders
 * raise the flag; clear and unsetCouponFullReceive lower it. read and write pick a scheme from the
 * static schemes map: either the field-tagged standard scheme or the compact tuple scheme. Java
 * serialization is routed through those same read and write calls over a compact protocol. _Fields
 * ties field id 1 and the name couponFullReceive to the single enum constant that the generic
 * accessors switch on.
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

public class CouponFullReceiveSettingTO implements Serializable, Cloneable, TBase<CouponFullReceiveSettingTO, CouponFullReceiveSettingTO._Fields> {

    private static final TStruct STRUCT_DESC = new TStruct("CouponFullReceiveSettingTO");
    /**
     * Descriptor for field id 1, written by the standard scheme before the value. Its type code 8
     * is the one the standard reader requires before it accepts id 1.
     */
    private static final TField COUPON_FULL_RECEIVE_FIELD_DESC = new TField("couponFullReceive", (byte) 8, (short) 1);
    /**
     * Filled in the static block with exactly two entries, keyed by StandardScheme.class and
     * TupleScheme.class; read and write look up their scheme factory here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    public int couponFullReceive;
    private static final int __COUPONFULLRECEIVE_ISSET_ID = 0;
    /**
     * Bit 0 is the assigned flag for couponFullReceive. An int field cannot be null, so this bit
     * alone tells a deliberately set 0 from a value never assigned.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public CouponFullReceiveSettingTO() {
    }

    /**
     * Stores the value and raises the flag, so new CouponFullReceiveSettingTO(0) counts as set,
     * while the no-argument constructor leaves the same value 0 unset.
     */
    public CouponFullReceiveSettingTO(int couponFullReceive) {
        this();
        this.couponFullReceive = couponFullReceive;
        setCouponFullReceiveIsSet(true);
    }

    /**
     * Copies the flag by clearing this object's freshly initialized bit vector and OR-ing in the
     * other's bits, then copies the int; a null other throws NullPointerException.
     */
    public CouponFullReceiveSettingTO(CouponFullReceiveSettingTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.couponFullReceive = other.couponFullReceive;
    }

    public CouponFullReceiveSettingTO deepCopy() {
        return new CouponFullReceiveSettingTO(this);
    }

    /**
     * Lowers the flag and zeroes the value, returning the object to the state the no-argument
     * constructor produces.
     */
    public void clear() {
        setCouponFullReceiveIsSet(false);
        this.couponFullReceive = 0;
    }

    public int getCouponFullReceive() {
        return this.couponFullReceive;
    }

    public CouponFullReceiveSettingTO setCouponFullReceive(int couponFullReceive) {
        this.couponFullReceive = couponFullReceive;
        setCouponFullReceiveIsSet(true);
        return this;
    }

    public void unsetCouponFullReceive() {
        __isset_bit_vector.clear(0);
    }

    public boolean isSetCouponFullReceive() {
        return __isset_bit_vector.get(0);
    }

    public void setCouponFullReceiveIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    /**
     * A null value lowers the flag but leaves the stored int as it was; any other value must be an
     * Integer or the cast throws ClassCastException. There is no default branch, and a null field
     * makes the enum switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case COUPON_FULL_RECEIVE:
                if (value == null) {
                    unsetCouponFullReceive();
                } else {
                    setCouponFullReceive(((Integer) value).intValue());
                }
        }
    }

    /**
     * Boxes the stored int even when the flag is down, so an unset field reads back as 0 after
     * construction or clear rather than as null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case COUPON_FULL_RECEIVE:
                return Integer.valueOf(getCouponFullReceive());

            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case COUPON_FULL_RECEIVE:
                return isSetCouponFullReceive();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CouponFullReceiveSettingTO) {
            return equals((CouponFullReceiveSettingTO) that);
        }
        return false;
    }

    /**
     * Both presence flags are fixed at true, so the condition reduces to couponFullReceive !=
     * that.couponFullReceive. The isset bits play no part here, unlike in compareTo.
     */
    public boolean equals(CouponFullReceiveSettingTO that) {
        if (that == null)
            return false;

        boolean this_present_couponFullReceive = true;
        boolean that_present_couponFullReceive = true;
        if ((this_present_couponFullReceive || that_present_couponFullReceive) &&
                (!this_present_couponFullReceive || !that_present_couponFullReceive || couponFullReceive != that.couponFullReceive))
            return false;

        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ, then by flag, with unset before set because
     * Boolean false sorts below true. Only when both flags are set does it compare the ints
     * through TBaseHelper.compareTo, so two unset objects compare as 0 whatever their stored values. A
     * null other throws NullPointerException.
     */
    public int compareTo(CouponFullReceiveSettingTO other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetCouponFullReceive()).compareTo(other.isSetCouponFullReceive());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCouponFullReceive())
        {
            lastComparison = TBaseHelper.compareTo(this.couponFullReceive, other.couponFullReceive);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Delegates to _Fields.findByThriftId, so any id other than 1 returns null instead of
     * throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the scheme factory keyed by what iprot.getScheme() returns. Only StandardScheme.class and
     * TupleScheme.class are registered, so any other key yields null from the map and a
     * NullPointerException here. A new scheme object is obtained on every call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString()
    {
        StringBuilder s = new StringBuilder("CouponFullReceiveSettingTO(");
        s.append("couponFullReceive:");
        s.append(this.couponFullReceive);
        s.append(")");
        return s.toString();
    }

    public void validate()
            throws TException
    {
    }

    /**
     * Replaces default Java serialization with the Thrift write path over a compact protocol
     * wrapped around the object stream, producing the bytes readObject expects; TException is
     * rethrown as IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        try
        {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization does not run this class's field initializers, so the bit vector would
     * be null. It is recreated before read repopulates the value and flag from the compact-encoded
     * stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try
        {
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Runs once at class load. It registers both scheme factories, builds the field metadata keyed
     * by _Fields, wraps it as unmodifiable and registers it with FieldMetaData under this class,
     * so metaDataMap never changes afterwards.
     */
    static
    {
        schemes.put(StandardScheme.class, new StructStandardSchemeFactory());
        schemes.put(TupleScheme.class, new StructTupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.COUPON_FULL_RECEIVE, new FieldMetaData("couponFullReceive", (byte) 3, new FieldValueMetaData((byte) 8)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);

        FieldMetaData.addStructMetaDataMap(CouponFullReceiveSettingTO.class, metaDataMap);
    }

    private static class StructStandardSchemeFactory
            implements SchemeFactory
    {
        public CouponFullReceiveSettingTO.StructStandardScheme getScheme()
        {
            return new CouponFullReceiveSettingTO.StructStandardScheme();
        }
    }

    private static class StructStandardScheme extends StandardScheme<CouponFullReceiveSettingTO>
    {
        public void read(TProtocol iprot, CouponFullReceiveSettingTO struct)
                throws TException
        {
            iprot.readStructBegin();
            TField schemeField;
            // Reads field headers until one whose type is 0. Id 1 is stored and flagged only when type
            // is 8, matching the descriptor. Every other header, including id 1 with a different
            // type, is passed to TProtocolUtil.skip without changing the struct.
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.couponFullReceive = iprot.readI32();
                            struct.setCouponFullReceiveIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }

            iprot.readStructEnd();
            // validate has an empty body, so nothing is checked after decoding; a message without
            // id 1 leaves the flag down and the previous value in place.
            struct.validate();
        }

        /**
         * Always emits field id 1 with the stored int, whether or not the flag is set, so an unset
         * object goes out as 0 under the standard scheme.
         */
        public void write(TProtocol oprot, CouponFullReceiveSettingTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(CouponFullReceiveSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(CouponFullReceiveSettingTO.COUPON_FULL_RECEIVE_FIELD_DESC);
            oprot.writeI32(struct.couponFullReceive);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class StructTupleSchemeFactory implements SchemeFactory {
        public CouponFullReceiveSettingTO.StructTupleScheme getScheme() {
            return new CouponFullReceiveSettingTO.StructTupleScheme();
        }
    }

    private static class StructTupleScheme extends TupleScheme<CouponFullReceiveSettingTO> {
        /**
         * Writes a one-bit presence set first, then the int only if it is set. For example, a set
         * value of 5 gives bit 0 on followed by 5, while an unset object writes only the cleared
         * bit. The cast makes any non-tuple protocol throw ClassCastException.
         */
        public void write(TProtocol prot, CouponFullReceiveSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetCouponFullReceive()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetCouponFullReceive())
                oprot.writeI32(struct.couponFullReceive);
        }

        /**
         * Mirrors write: it reads a one-bit presence set and assigns the int and flag only when
         * bit 0 is on, otherwise leaving the struct untouched. Writer and reader must both use a
         * bit count of 1.
         */
        public void read(TProtocol prot, CouponFullReceiveSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.couponFullReceive = iprot.readI32();
                struct.setCouponFullReceiveIsSet(true);
            }
        }
    }

    public static enum _Fields implements TFieldIdEnum {
        COUPON_FULL_RECEIVE((short) 1, "couponFullReceive");

        /**
         * Filled once when the enum loads, mapping each field name to its constant for findByName;
         * an unknown name, or null, returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap();

        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName)
        {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // COUPON_FULL_RECEIVE
                    return COUPON_FULL_RECEIVE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         *  Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }
    }
}
