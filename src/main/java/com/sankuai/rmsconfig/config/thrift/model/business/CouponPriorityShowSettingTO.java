/*
 * Wraps one int setting, couponPriorityShow, as a Thrift struct, paired with a one-bit flag that
 * says whether the value was assigned. The int constructor, the setter and both decoders raise
 * that flag; clear and unsetCouponPriorityShow lower it. read and write choose between a
 * field-tagged standard scheme and a compact tuple scheme via the static schemes map. Java
 * serialization is redirected through the same read and write calls using a compact protocol. The
 * _Fields enum maps id 1 and the name couponPriorityShow to the single constant that the generic
 * accessors use.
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

public class CouponPriorityShowSettingTO implements Serializable, Cloneable, TBase<CouponPriorityShowSettingTO, CouponPriorityShowSettingTO._Fields> {

    private static final TStruct STRUCT_DESC = new TStruct("CouponPriorityShowSettingTO");
    /**
     * Descriptor for field id 1, emitted by the standard scheme ahead of the value. The standard
     * reader accepts id 1 only when the incoming header carries the same type code, 8.
     */
    private static final TField COUPON_PRIORITY_SHOW_FIELD_DESC = new TField("couponPriorityShow", (byte) 8, (short) 1);
    /**
     * Populated in the static block with two entries, one keyed by StandardScheme.class and one by
     * TupleScheme.class; read and write resolve their scheme through this map.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    public int couponPriorityShow;
    private static final int __COUPONPRIORITYSHOW_ISSET_ID = 0;
    /**
     * Bit 0 records whether couponPriorityShow was assigned. Because an int always holds some
     * number, this bit is the only way to tell an explicit 0 from an unassigned field.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public CouponPriorityShowSettingTO() {
    }

    /**
     * Assigns the value and raises the flag, so even an argument of 0 is reported as set, unlike
     * the no-argument constructor.
     */
    public CouponPriorityShowSettingTO(int couponPriorityShow) {
        this();
        this.couponPriorityShow = couponPriorityShow;
        setCouponPriorityShowIsSet(true);
    }

    /**
     * Copies presence by clearing this object's newly initialized bit vector and OR-ing the
     * other's bits into it, then copies the int; passing null throws NullPointerException.
     */
    public CouponPriorityShowSettingTO(CouponPriorityShowSettingTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.couponPriorityShow = other.couponPriorityShow;
    }

    public CouponPriorityShowSettingTO deepCopy() {
        return new CouponPriorityShowSettingTO(this);
    }

    /**
     * Drops the flag and resets the int to 0, matching a newly built object from the no-argument
     * constructor.
     */
    public void clear() {
        setCouponPriorityShowIsSet(false);
        this.couponPriorityShow = 0;
    }

    public int getCouponPriorityShow() {
        return this.couponPriorityShow;
    }

    public CouponPriorityShowSettingTO setCouponPriorityShow(int couponPriorityShow) {
        this.couponPriorityShow = couponPriorityShow;
        setCouponPriorityShowIsSet(true);
        return this;
    }

    public void unsetCouponPriorityShow() {
        __isset_bit_vector.clear(0);
    }

    public boolean isSetCouponPriorityShow() {
        return __isset_bit_vector.get(0);
    }

    public void setCouponPriorityShowIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    /**
     * Passing null lowers the flag but keeps the old int; a non-null value must be an Integer or a
     * ClassCastException is thrown. Unknown constants fall through silently since there is no
     * default, and a null field throws NullPointerException from the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case COUPON_PRIORITY_SHOW:
                if (value == null) {
                    unsetCouponPriorityShow();
                } else {
                    setCouponPriorityShow(((Integer) value).intValue());
                }
        }
    }

    /**
     * Returns the boxed int regardless of the flag, so an unassigned field yields Integer 0 rather
     * than null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case COUPON_PRIORITY_SHOW:
                return Integer.valueOf(getCouponPriorityShow());

            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case COUPON_PRIORITY_SHOW:
                return isSetCouponPriorityShow();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CouponPriorityShowSettingTO) {
            return equals((CouponPriorityShowSettingTO) that);
        }
        return false;
    }

    /**
     * Since both presence locals are always true, equality depends only on whether the two ints
     * match. A set 0 and an unset 0 are equal here, although compareTo orders them apart.
     */
    public boolean equals(CouponPriorityShowSettingTO that) {
        if (that == null)
            return false;

        boolean this_present_couponPriorityShow = true;
        boolean that_present_couponPriorityShow = true;
        if ((this_present_couponPriorityShow || that_present_couponPriorityShow) &&
                (!this_present_couponPriorityShow || !that_present_couponPriorityShow || couponPriorityShow != that.couponPriorityShow))
            return false;

        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Different classes are ordered by class name. Otherwise the flag decides first, unset before
     * set, as Boolean false is below true. The ints are compared through TBaseHelper.compareTo only when
     * both are set, so unset objects compare as 0 regardless of their values. A null argument
     * throws NullPointerException.
     */
    public int compareTo(CouponPriorityShowSettingTO other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetCouponPriorityShow()).compareTo(other.isSetCouponPriorityShow());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCouponPriorityShow())
        {
            lastComparison = TBaseHelper.compareTo(this.couponPriorityShow, other.couponPriorityShow);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Forwards to _Fields.findByThriftId, returning null for every id except 1.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Fetches the scheme factory under the key iprot.getScheme() returns. Only the two scheme classes
     * registered in the static block are present, so an unregistered key gives null and then a
     * NullPointerException. A new scheme instance is created per call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString()
    {
        StringBuilder s = new StringBuilder("CouponPriorityShowSettingTO(");
        s.append("couponPriorityShow:");
        s.append(this.couponPriorityShow);
        s.append(")");
        return s.toString();
    }

    public void validate()
            throws TException
    {
    }

    /**
     * Serializes through the Thrift write path on a compact protocol over the object stream
     * instead of default field serialization; TException becomes IOException.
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
     * Field initializers do not run when Java deserializes this class, leaving the bit vector
     * null. It is therefore rebuilt before read decodes the compact bytes and restores the value
     * and flag.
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
     * Executed once at class load. It registers the standard and tuple scheme factories, builds
     * the EnumMap of field metadata, freezes it as unmodifiable and registers it with
     * FieldMetaData for this class.
     */
    static
    {
        schemes.put(StandardScheme.class, new StructStandardSchemeFactory());
        schemes.put(TupleScheme.class, new StructTupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.COUPON_PRIORITY_SHOW, new FieldMetaData("couponPriorityShow", (byte) 3, new FieldValueMetaData((byte) 8)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);

        FieldMetaData.addStructMetaDataMap(CouponPriorityShowSettingTO.class, metaDataMap);
    }

    private static class StructStandardSchemeFactory
            implements SchemeFactory
    {
        public CouponPriorityShowSettingTO.StructStandardScheme getScheme()
        {
            return new CouponPriorityShowSettingTO.StructStandardScheme();
        }
    }

    private static class StructStandardScheme extends StandardScheme<CouponPriorityShowSettingTO>
    {
        public void read(TProtocol iprot, CouponPriorityShowSettingTO struct)
                throws TException
        {
            iprot.readStructBegin();
            TField schemeField;
            // Loops over field headers until one has type equal to 0. Id 1 with type equal to 8 sets the
            // int and its flag. Any other header, or id 1 with another type, is handed to
            // TProtocolUtil.skip and leaves the struct unchanged.
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.couponPriorityShow = iprot.readI32();
                            struct.setCouponPriorityShowIsSet(true);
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
            // validate does nothing, so decoding never rejects a message; if id 1 was absent, the
            // flag stays as it was before the read.
            struct.validate();
        }

        /**
         * Writes field id 1 and the stored int unconditionally, without consulting the flag, so an
         * unassigned object is sent as 0 by this scheme.
         */
        public void write(TProtocol oprot, CouponPriorityShowSettingTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(CouponPriorityShowSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(CouponPriorityShowSettingTO.COUPON_PRIORITY_SHOW_FIELD_DESC);
            oprot.writeI32(struct.couponPriorityShow);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class StructTupleSchemeFactory implements SchemeFactory {
        public CouponPriorityShowSettingTO.StructTupleScheme getScheme() {
            return new CouponPriorityShowSettingTO.StructTupleScheme();
        }
    }

    private static class StructTupleScheme extends TupleScheme<CouponPriorityShowSettingTO> {
        /**
         * Emits a one-bit presence set and then the int only when it is assigned. For example, a
         * set value of 3 produces bit 0 on then 3, and an unset object produces only the empty
         * bit. A protocol that is not a TTupleProtocol fails the cast with ClassCastException.
         */
        public void write(TProtocol prot, CouponPriorityShowSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetCouponPriorityShow()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetCouponPriorityShow())
                oprot.writeI32(struct.couponPriorityShow);
        }

        /**
         * Reads back the one-bit presence set and assigns the int and flag only if bit 0 is on;
         * otherwise the struct keeps its current state. The width 1 must match what write used.
         */
        public void read(TProtocol prot, CouponPriorityShowSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.couponPriorityShow = iprot.readI32();
                struct.setCouponPriorityShowIsSet(true);
            }
        }
    }

    public static enum _Fields implements TFieldIdEnum {
        COUPON_PRIORITY_SHOW((short) 1, "couponPriorityShow");

        /**
         * Built once in the enum's static block, keyed by each constant's field name and read by
         * findByName, which returns null for unknown names.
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
                case 1: // COUPON_PRIORITY_SHOW
                    return COUPON_PRIORITY_SHOW;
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
