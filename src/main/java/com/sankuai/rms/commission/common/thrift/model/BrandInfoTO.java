/*
 * Thrift struct carrying a brand's integer id and name, read and written through a field-tagged
 * standard scheme or a compact tuple scheme, chosen by the protocol in use. Set-state is tracked
 * per field: a bit in __isset_bit_vector for the primitive brandId, and non-null for brandName.
 * Generic access goes through the _Fields enum, whose ids 1 and 2 match the field descriptors'
 * ids. Java serialization is routed through a Thrift compact protocol instead of default field
 * serialization.
 */
package com.sankuai.rms.commission.common.thrift.model;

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

public class BrandInfoTO implements Serializable, Cloneable, TBase<BrandInfoTO, BrandInfoTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("BrandInfoTO");
    /**
     * Field id 1 here and 2 below must match the case labels in the standard scheme's read and the
     * ids in _Fields.
     */
    private static final TField BRAND_ID_FIELD_DESC = new TField("brandId", (byte) 8, (short) 1);
    private static final TField BRAND_NAME_FIELD_DESC = new TField("brandName", (byte) 11, (short) 2);
    /**
     * Filled in the static block with one factory per scheme kind; read and write look a scheme up
     * here on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * 品牌ID
     */
    public int brandId;
    /**
     * 品牌名称
     */
    public String brandName;

    // isset id assignments
    private static final int __BRANDID_ISSET_ID = 0;
    /**
     * Only brandId needs a bit, since an int cannot be null; the bit at __BRANDID_ISSET_ID records
     * whether it was assigned.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    public static final Map<BrandInfoTO._Fields, FieldMetaData> metaDataMap;

    static {
        schemes.put(StandardScheme.class, new BrandInfoTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new BrandInfoTOTupleSchemeFactory());
        // Per-field metadata is gathered in an EnumMap, exposed read-only, and registered for
        // BrandInfoTO so generic Thrift code can find it by class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.BRAND_ID, new FieldMetaData("brandId", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.BRAND_NAME, new FieldMetaData("brandName", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(BrandInfoTO.class, metaDataMap);
    }

    public BrandInfoTO() {
    }

    /**
     * brandId is flagged as set explicitly; brandName needs no flag because a non-null value
     * already counts as set.
     */
    public BrandInfoTO(
            int brandId,
            String brandName) {
        this();
        this.brandId = brandId;
        setBrandIdIsSet(true);
        this.brandName = brandName;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public BrandInfoTO(BrandInfoTO other) {
        // Copies the isset bits into this object's own BitSet rather than sharing it, so later set
        // or unset calls on either copy stay independent; the immutable String is shared by
        // reference.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.brandId = other.brandId;
        if (other.isSetBrandName()) {
            this.brandName = other.brandName;
        }
    }

    public BrandInfoTO deepCopy() {
        return new BrandInfoTO(this);
    }

    @Override
    public void clear() {
        // Clears the flag as well as the value, so isSetBrandId reports false afterwards.
        setBrandIdIsSet(false);
        this.brandId = 0;
        this.brandName = null;
    }

    /**
     * 品牌ID
     */
    public int getBrandId() {
        return this.brandId;
    }

    /**
     * 品牌ID
     */
    public BrandInfoTO setBrandId(int brandId) {
        this.brandId = brandId;
        setBrandIdIsSet(true);
        return this;
    }

    /**
     * Only the flag is cleared; brandId keeps its last value, and the standard scheme still passes
     * it to the protocol.
     */
    public void unsetBrandId() {
        __isset_bit_vector.clear(__BRANDID_ISSET_ID);
    }

    /**
     * Returns true if field brandId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBrandId() {
        return __isset_bit_vector.get(__BRANDID_ISSET_ID);
    }

    public void setBrandIdIsSet(boolean value) {
        __isset_bit_vector.set(__BRANDID_ISSET_ID, value);
    }

    /**
     * 品牌名称
     */
    public String getBrandName() {
        return this.brandName;
    }

    /**
     * 品牌名称
     */
    public BrandInfoTO setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    public void unsetBrandName() {
        this.brandName = null;
    }

    /**
     * Returns true if field brandName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBrandName() {
        return this.brandName != null;
    }

    public void setBrandNameIsSet(boolean value) {
        // Passing true does nothing: brandName counts as set only when non-null, so this method
        // can only unset it.
        if (!value) {
            this.brandName = null;
        }
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case BRAND_ID:
                // A null value unsets the field; otherwise the value must be an Integer for
                // BRAND_ID or a String for BRAND_NAME, or the cast throws ClassCastException.
                if (value == null) {
                    unsetBrandId();
                } else {
                    setBrandId((Integer) value);
                }
                break;

            case BRAND_NAME:
                if (value == null) {
                    unsetBrandName();
                } else {
                    setBrandName((String) value);
                }
                break;

        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case BRAND_ID:
                // The int is boxed to fit the Object return type.
                return Integer.valueOf(getBrandId());

            case BRAND_NAME:
                return getBrandName();

        }
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // A null field is rejected with IllegalArgumentException rather than the
        // NullPointerException a switch on null would throw.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case BRAND_ID:
                return isSetBrandId();
            case BRAND_NAME:
                return isSetBrandName();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof BrandInfoTO) {
            return this.equals((BrandInfoTO) that);
        }
        return false;
    }

    public boolean equals(BrandInfoTO that) {
        if (that == null) {
            return false;
        }

        // brandId is treated as always present, so values are compared even when the isset flag is
        // clear; two unset ids both holding 0 are equal.
        boolean this_present_brandId = true;
        boolean that_present_brandId = true;
        if (this_present_brandId || that_present_brandId) {
            if (!(this_present_brandId && that_present_brandId)) {
                return false;
            }
            if (this.brandId != that.brandId) {
                return false;
            }
        }

        // brandName must be set on both sides or on neither; when both are set the strings are
        // compared with equals, and two nulls are equal.
        boolean this_present_brandName = true && this.isSetBrandName();
        boolean that_present_brandName = true && that.isSetBrandName();
        if (this_present_brandName || that_present_brandName) {
            if (!(this_present_brandName && that_present_brandName)) {
                return false;
            }
            if (!this.brandName.equals(that.brandName)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Objects of another class are ordered by class name; otherwise fields are compared in id
     * order, an unset field sorting before a set one (false before true), and values reach
     * TBaseHelper.compareTo only when both sides have the field set. E.g. an unset brandId sorts before
     * brandId 5.
     */
    public int compareTo(BrandInfoTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        BrandInfoTO typedOther = (BrandInfoTO) other;

        lastComparison = Boolean.valueOf(isSetBrandId()).compareTo(typedOther.isSetBrandId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBrandId()) {
            lastComparison = TBaseHelper.compareTo(this.brandId, typedOther.brandId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBrandName()).compareTo(typedOther.isSetBrandName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBrandName()) {
            lastComparison = TBaseHelper.compareTo(this.brandName, typedOther.brandName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Delegates to whichever of the two registered schemes the protocol's key selects; a fresh
        // scheme instance is made on each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BrandInfoTO(");
        boolean first = true;

        sb.append("brandId:");
        sb.append(this.brandId);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("brandName:");
        if (this.brandName == null) {
            sb.append("null");
        } else {
            sb.append(this.brandName);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct through a TCompactProtocol over the object stream, and
     * readObject reads it back the same way.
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
            // Deserialization does not run this Serializable class's field initializers, so the
            // BitSet must be recreated before read sets bits in it.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class BrandInfoTOStandardSchemeFactory implements SchemeFactory {
        public BrandInfoTOStandardScheme getScheme() {
            return new BrandInfoTOStandardScheme();
        }
    }

    private static class BrandInfoTOStandardScheme extends StandardScheme<BrandInfoTO> {

        public void read(TProtocol iprot, BrandInfoTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                // Fields are matched by the ids in the case labels, and a value is stored only
                // when the header's type value equals the code in that field's descriptor (8 for
                // brandId, 11 for brandName); unknown ids and mismatched codes go to
                // TProtocolUtil.skip instead.
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // BRAND_ID
                        if (schemeField.type == 8) {
                            struct.brandId = iprot.readI32();
                            struct.setBrandIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // BRAND_NAME
                        if (schemeField.type == 11) {
                            struct.brandName = iprot.readString();
                            struct.setBrandNameIsSet(true);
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

            struct.validate();
        }

        public void write(TProtocol oprot, BrandInfoTO struct) throws TException {
            // validate runs both after reading and before writing; its body enforces no required
            // field.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // brandId is always passed to the protocol, even when its isset flag is clear;
            // brandName is passed only when non-null, so a null name is left out of the output.
            oprot.writeFieldBegin(BRAND_ID_FIELD_DESC);
            oprot.writeI32(struct.brandId);
            oprot.writeFieldEnd();
            if (struct.brandName != null) {
                oprot.writeFieldBegin(BRAND_NAME_FIELD_DESC);
                oprot.writeString(struct.brandName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class BrandInfoTOTupleSchemeFactory implements SchemeFactory {
        public BrandInfoTOTupleScheme getScheme() {
            return new BrandInfoTOTupleScheme();
        }
    }

    private static class BrandInfoTOTupleScheme extends TupleScheme<BrandInfoTO> {

        @Override
        public void write(TProtocol prot, BrandInfoTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple form passes a two-bit presence mask (bit 0 brandId, bit 1 brandName),
            // followed only by the present values in that order, which read must mirror. E.g. id 7
            // with a null name sets only bit 0 and passes just 7.
            BitSet optionals = new BitSet();
            if (struct.isSetBrandId()) {
                optionals.set(0);
            }
            if (struct.isSetBrandName()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetBrandId()) {
                oprot.writeI32(struct.brandId);
            }
            if (struct.isSetBrandName()) {
                oprot.writeString(struct.brandName);
            }
        }

        @Override
        public void read(TProtocol prot, BrandInfoTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Takes back the same two-bit mask and restores only the fields whose bit is set,
            // marking each one as set.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.brandId = iprot.readI32();
                struct.setBrandIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.brandName = iprot.readString();
                struct.setBrandNameIsSet(true);
            }
        }
    }

    /**
     * Fields of BrandInfoTO
     */
    public static enum _Fields implements TFieldIdEnum {

        BRAND_ID((short) 1, "brandId"),
        BRAND_NAME((short) 2, "brandName");

        /**
         * Built once from all constants and keyed by field name, for use by findByName.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Unknown ids give null; findByThriftIdOrThrow turns that null into an
            // IllegalArgumentException.
            switch (fieldId) {
                case 1: // BRAND_ID
                    return BRAND_ID;
                case 2: // BRAND_NAME
                    return BRAND_NAME;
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
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }
}
