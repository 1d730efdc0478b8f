/*
 * Holds an int receiptType and two strings, receiptData and settingData, as a Thrift struct whose
 * three fields are all optional. Presence is tracked in two ways: the int has a one-bit BitSet,
 * and each string counts as present when it is non-null. equals, compareTo, toString and both
 * serializers check presence rather than raw values. read and write pick one of two nested schemes
 * from the static schemes map: the standard scheme writes tagged fields and skips unknown ones on
 * input, while the tuple scheme writes a three-bit presence mask and then the present values in a
 * fixed order. Java serialization is routed through the Thrift compact protocol.
 */
package com.sankuai.sjst.rms.print.thrift.model.sync;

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

/**
 * 打印回执TO
 */
public class PrintReceiptSyncTO implements Serializable, Cloneable, TBase<PrintReceiptSyncTO, PrintReceiptSyncTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PrintReceiptSyncTO");

    /**
     * The ids 1 to 3 and the type codes here must match _Fields, the metadata map and the type
     * checks in the standard scheme's read, or fields will be skipped on input.
     */
    private static final TField RECEIPT_TYPE_FIELD_DESC = new TField("receiptType", (byte) 8, (short)1);
    private static final TField RECEIPT_DATA_FIELD_DESC = new TField("receiptData", (byte) 11, (short)2);
    private static final TField SETTING_DATA_FIELD_DESC = new TField("settingData", (byte) 11, (short)3);

    /**
     * Has exactly two entries, so read and write only work with protocols whose scheme key is
     * StandardScheme or TupleScheme; any other key makes the lookup return null and the call fail
     * with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new PrintReceiptSyncTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PrintReceiptSyncTOTupleSchemeFactory());
    }

    /**
     * The fields are public, but assigning receiptType directly does not set its presence bit, so
     * the value is neither written nor compared until setReceiptType or setReceiptTypeIsSet(true)
     * is called.
     */
    public int receiptType;
    public String receiptData;
    public String settingData;

    public enum _Fields implements TFieldIdEnum {
        RECEIPT_TYPE((short)1, "receiptType"),
        RECEIPT_DATA((short)2, "receiptData"),
        SETTING_DATA((short)3, "settingData");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Builds the name index from getFieldName, so findByName matches the wire names such
            // as "receiptData", not the enum constant names.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for an id this struct doesn't define; fieldForId passes that null on, while
         * findByThriftIdOrThrow turns it into an IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return RECEIPT_TYPE;
            case 2:
                return RECEIPT_DATA;
            case 3:
                return SETTING_DATA;
            default:
                return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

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

    /**
     * Bit index of receiptType's presence flag. It is needed because a primitive int has no null
     * to mean absent; the two strings need no bit.
     */
    private static final int __RECEIPTTYPE_ISSET_ID = 0;
    private BitSet __isset_bit_vector = new BitSet(1);
    private _Fields[] optionals = {_Fields.RECEIPT_TYPE, _Fields.RECEIPT_DATA, _Fields.SETTING_DATA};

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Built in an EnumMap, wrapped as unmodifiable and registered with FieldMetaData under
        // this class, so callers can look up field metadata by class but cannot change it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.RECEIPT_TYPE, new FieldMetaData("receiptType", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.RECEIPT_DATA, new FieldMetaData("receiptData", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SETTING_DATA, new FieldMetaData("settingData", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PrintReceiptSyncTO.class, metaDataMap);
    }

    public PrintReceiptSyncTO() {
    }

    public PrintReceiptSyncTO(
        PrintReceiptSyncTO other) {
        // Copies the presence bits before the values, so an unset receiptType stays unset in the
        // copy even though its raw value is copied too.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.receiptType = other.receiptType;
        if (other.isSetReceiptData()) {
            // String is immutable, so sharing the reference is enough for deepCopy; a null source
            // string stays null and so stays absent.
            this.receiptData = other.receiptData;
        }
        if (other.isSetSettingData()) {
            this.settingData = other.settingData;
        }
    }

    public PrintReceiptSyncTO deepCopy() {
        return new PrintReceiptSyncTO(this);
    }

    public void clear() {
        // Clearing the bit and nulling the strings leaves every field absent, so a cleared object
        // serializes with no fields and equals a newly constructed one.
        setReceiptTypeIsSet(false);
        this.receiptType = 0;
        this.receiptData = null;
        this.settingData = null;
    }

    public int getReceiptType() {
        return this.receiptType;
    }

    /**
     * Returns this so calls can be chained, and marks the field present even when the value is 0.
     */
    public PrintReceiptSyncTO setReceiptType(int receiptType) {
        this.receiptType = receiptType;
        setReceiptTypeIsSet(true);
        return this;
    }

    public void unsetReceiptType() {
        __isset_bit_vector.clear(__RECEIPTTYPE_ISSET_ID);
    }

    /** Returns true if field receiptType is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiptType() {
        return __isset_bit_vector.get(__RECEIPTTYPE_ISSET_ID);
    }

    public void setReceiptTypeIsSet(boolean value) {
        __isset_bit_vector.set(__RECEIPTTYPE_ISSET_ID, value);
    }

    public String getReceiptData() {
        return this.receiptData;
    }

    /**
     * Passing null here makes the field absent, because presence for strings is just a non-null
     * check.
     */
    public PrintReceiptSyncTO setReceiptData(String receiptData) {
        this.receiptData = receiptData;
        return this;
    }

    public void unsetReceiptData() {
        this.receiptData = null;
    }

    /** Returns true if field receiptData is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiptData() {
        return this.receiptData != null;
    }

    /**
     * Only false has an effect: true cannot make a null string present, so presence still depends
     * on assigning a non-null value.
     */
    public void setReceiptDataIsSet(boolean value) {
        if (!value) {
            this.receiptData = null;
        }
    }

    public String getSettingData() {
        return this.settingData;
    }

    public PrintReceiptSyncTO setSettingData(String settingData) {
        this.settingData = settingData;
        return this;
    }

    public void unsetSettingData() {
        this.settingData = null;
    }

    /** Returns true if field settingData is set (has been assigned a value) and false otherwise */
    public boolean isSetSettingData() {
        return this.settingData != null;
    }

    public void setSettingDataIsSet(boolean value) {
        if (!value) {
            this.settingData = null;
        }
    }

    /**
     * A null value unsets the field; any other value is cast to Integer or String, so a value of
     * the wrong type throws ClassCastException before anything changes.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case RECEIPT_TYPE:
            if (value == null) {
                unsetReceiptType();
            } else {
                setReceiptType((Integer)value);
            }
            break;

        case RECEIPT_DATA:
            if (value == null) {
                unsetReceiptData();
            } else {
                setReceiptData((String)value);
            }
            break;

        case SETTING_DATA:
            if (value == null) {
                unsetSettingData();
            } else {
                setSettingData((String)value);
            }
            break;

        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case RECEIPT_TYPE:
            // Boxes the raw int whether or not the field is set, so an unset receiptType reads
            // back as its stored value, 0 after clear.
            return Integer.valueOf(getReceiptType());

        case RECEIPT_DATA:
            return getReceiptData();

        case SETTING_DATA:
            return getSettingData();

        }
        throw new IllegalStateException();
    }

    /** Returns true if the given field is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly, because the switch below would otherwise throw a
        // NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case RECEIPT_TYPE:
            return isSetReceiptType();
        case RECEIPT_DATA:
            return isSetReceiptData();
        case SETTING_DATA:
            return isSetSettingData();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PrintReceiptSyncTO)
            return this.equals((PrintReceiptSyncTO)that);
        return false;
    }

    /**
     * Each field counts only if it is set on at least one side, and then it must be set on both
     * and equal. For example, two objects with receiptType unset but stored values 5 and 0 are
     * equal, while one with receiptData "a" and one with it null are not.
     */
    public boolean equals(PrintReceiptSyncTO that) {
        if (that == null)
            return false;

        boolean this_present_receiptType = true && this.isSetReceiptType();
        boolean that_present_receiptType = true && that.isSetReceiptType();
        if (this_present_receiptType || that_present_receiptType) {
            if (!(this_present_receiptType && that_present_receiptType))
                return false;
            if (this.receiptType != that.receiptType)
                return false;
        }

        boolean this_present_receiptData = true && this.isSetReceiptData();
        boolean that_present_receiptData = true && that.isSetReceiptData();
        if (this_present_receiptData || that_present_receiptData) {
            if (!(this_present_receiptData && that_present_receiptData))
                return false;
            if (!this.receiptData.equals(that.receiptData))
                return false;
        }

        boolean this_present_settingData = true && this.isSetSettingData();
        boolean that_present_settingData = true && that.isSetSettingData();
        if (this_present_settingData || that_present_settingData) {
            if (!(this_present_settingData && that_present_settingData))
                return false;
            if (!this.settingData.equals(that.settingData))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first, then field by field in id order: an absent field sorts before a
     * present one (false compares below true), and values are compared only when both sides have
     * them. For example, if this has receiptType unset and other has it set, the result is -1 and
     * no later field is checked.
     */
    public int compareTo(PrintReceiptSyncTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetReceiptType()).compareTo(other.isSetReceiptType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceiptType()) {
            lastComparison = TBaseHelper.compareTo(this.receiptType, other.receiptType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReceiptData()).compareTo(other.isSetReceiptData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceiptData()) {
            lastComparison = TBaseHelper.compareTo(this.receiptData, other.receiptData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSettingData()).compareTo(other.isSetSettingData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSettingData()) {
            lastComparison = TBaseHelper.compareTo(this.settingData, other.settingData);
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
        // Routes through the scheme chosen from the protocol, so the struct logic lives in the
        // nested scheme classes and this method has no format code of its own.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only present fields, and the first flag places ", " before every field but the
        // first. For example, with only settingData "x" set, the result is
        // "PrintReceiptSyncTO(settingData:x)".
        StringBuilder sb = new StringBuilder("PrintReceiptSyncTO(");
        boolean first = true;

        if (isSetReceiptType()) {
            sb.append("receiptType:");
            sb.append(this.receiptType);
            first = false;
        }
        if (isSetReceiptData()) {
            if (!first) sb.append(", ");
            sb.append("receiptData:");
            if (this.receiptData == null) {
                sb.append("null");
            } else {
                sb.append(this.receiptData);
            }
            first = false;
        }
        if (isSetSettingData()) {
            if (!first) sb.append(", ");
            sb.append("settingData:");
            if (this.settingData == null) {
                sb.append("null");
            } else {
                sb.append(this.settingData);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // Replaces Java's default field serialization with the Thrift compact encoding of this
            // struct, wrapping any TException in an IOException so it fits the serialization
            // contract.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run this class's field initializers, so the presence
            // BitSet would be null here; it must be recreated before read sets bits in it.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class PrintReceiptSyncTOStandardSchemeFactory implements SchemeFactory {
        public PrintReceiptSyncTOStandardScheme getScheme() {
            return new PrintReceiptSyncTOStandardScheme();
        }
    }

    /**
     * Reads and writes tagged fields, so data can carry fields in any order and fields this class
     * doesn't know.
     */
    private static class PrintReceiptSyncTOStandardScheme extends StandardScheme<PrintReceiptSyncTO> {

        public void read(TProtocol iprot, PrintReceiptSyncTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // A field whose type code is 0 ends the struct and stops the loop; every other
                // field is handled and then its end is consumed before the next one is read.
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                case 1:
                    // The value is taken only when the incoming type code matches the
                    // descriptor's; a mismatched type falls through to the same TProtocolUtil call
                    // as an unknown id, so the field stays as it was.
                    if (schemeField.type == (byte) 8) {
                        struct.receiptType = iprot.readI32();
                        struct.setReceiptTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == (byte) 11) {
                        struct.receiptData = iprot.readString();
                        struct.setReceiptDataIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if (schemeField.type == (byte) 11) {
                        struct.settingData = iprot.readString();
                        struct.setSettingDataIsSet(true);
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

        public void write(TProtocol oprot, PrintReceiptSyncTO struct) throws TException {
            // Fields are written in id order and only when present, so absent fields take no
            // space. The extra null checks mean a null string is never written even when presence
            // is tested.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetReceiptType()) {
                oprot.writeFieldBegin(RECEIPT_TYPE_FIELD_DESC);
                oprot.writeI32(struct.receiptType);
                oprot.writeFieldEnd();
            }
            if (struct.receiptData != null) {
                if (struct.isSetReceiptData()) {
                    oprot.writeFieldBegin(RECEIPT_DATA_FIELD_DESC);
                    oprot.writeString(struct.receiptData);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.settingData != null) {
                if (struct.isSetSettingData()) {
                    oprot.writeFieldBegin(SETTING_DATA_FIELD_DESC);
                    oprot.writeString(struct.settingData);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PrintReceiptSyncTOTupleSchemeFactory implements SchemeFactory {
        public PrintReceiptSyncTOTupleScheme getScheme() {
            return new PrintReceiptSyncTOTupleScheme();
        }
    }

    /**
     * Writes no field ids or types, so both sides must agree on this exact field order and bit
     * layout; the format cannot skip unknown fields.
     */
    private static class PrintReceiptSyncTOTupleScheme extends TupleScheme<PrintReceiptSyncTO> {

        @Override
        public void write(TProtocol prot, PrintReceiptSyncTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 is receiptType, bit 1 is receiptData and bit 2 is settingData. For example,
            // with receiptType and settingData set, bits 0 and 2 are written, followed by the int
            // and then the settingData string.
            BitSet optionals = new BitSet();
            if (struct.isSetReceiptType()) {
                optionals.set(0);
            }
            if (struct.isSetReceiptData()) {
                optionals.set(1);
            }
            if (struct.isSetSettingData()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetReceiptType()) {
                oprot.writeI32(struct.receiptType);
            }
            if (struct.isSetReceiptData()) {
                oprot.writeString(struct.receiptData);
            }
            if (struct.isSetSettingData()) {
                oprot.writeString(struct.settingData);
            }
        }

        @Override
        public void read(TProtocol prot, PrintReceiptSyncTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same three-bit mask and then the values in bit order. Fields whose bit is
            // clear are left untouched, so values already on the target object survive a tuple
            // read.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.receiptType = iprot.readI32();
                struct.setReceiptTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.receiptData = iprot.readString();
                struct.setReceiptDataIsSet(true);
            }
            if (incoming.get(2)) {
                struct.settingData = iprot.readString();
                struct.setSettingDataIsSet(true);
            }
        }
    }

}
