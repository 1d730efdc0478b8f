/*
 * Defines a Thrift request struct that carries a takeaway platform type, a platform order ID and
 * an invoice QR code string, all three marked required. Presence of the int field wmType is
 * tracked in a one-bit BitSet, because an int cannot be null, while each string counts as set
 * whenever it is non-null. read and write look up a Standard or Tuple scheme in a static map,
 * keyed by the protocol's scheme class. Java serialization goes through the same path over a
 * compact protocol. validate checks that both strings are present: it runs before every standard
 * write and after every standard read, and the standard read also requires wmType.
 */
package com.sankuai.sjst.rms.ls.wm.to;

import java.io.IOException;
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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class PrintInvoiceQrCodeReq implements Serializable, Cloneable, TBase<PrintInvoiceQrCodeReq, PrintInvoiceQrCodeReq._Fields> {
    /**
     * The struct name is written only by the standard scheme's writeStructBegin; the tuple scheme
     * sends no struct or field headers.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PrintInvoiceQrCodeReq");

    /**
     * Field IDs 1 to 3 must match the cases in findByThriftId and in the standard reader's switch.
     * The type bytes match the TType.I32 and TType.STRING values listed in metaDataMap.
     */
    private static final TField WM_TYPE_FIELD_DESC = new TField("wmType", (byte)8, (short)1);
    private static final TField PLATFORM_ORDER_ID_FIELD_DESC = new TField("platformOrderId", (byte)11, (short)2);
    private static final TField INVOICE_QR_CODE_STR_FIELD_DESC = new TField("invoiceQrCodeStr", (byte)11, (short)3);

    /**
     * Keys are scheme classes as returned by TProtocol.getScheme(). A protocol whose scheme is
     * neither of the two keys gets null from this map, and read or write then fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    static {
        schemes.put(StandardScheme.class, new PrintInvoiceQrCodeReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PrintInvoiceQrCodeReqTupleSchemeFactory());
    }

    /**
     * 外卖平台
     *
     */
    public int wmType; // required
    /**
     * 外卖平台单Id
     *
     */
    public String platformOrderId; // required
    /**
     * No isset bit exists for this field; null means unset.
     */
    public String invoiceQrCodeStr; // required

    /**
     * Bit index for wmType in the BitSet. It is the only bit, so the BitSet is sized for one.
     */
    private static final int __WMTYPE_ISSET_ID = 0;
    /**
     * Without this bit, an unset wmType and a wmType explicitly set to 0 would look the same. It
     * is reinitialised in readObject.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * 外卖平台
         *
         */
        WM_TYPE((short)1, "wmType"),
        /**
         * 外卖平台单Id
         *
         */
        PLATFORM_ORDER_ID((short)2, "platformOrderId"),
        INVOICE_QR_CODE_STR((short)3, "invoiceQrCodeStr");

        /**
         * Filled once from every constant, so findByName("wmType") returns WM_TYPE and an unknown
         * name returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Any ID other than 1, 2 or 3 yields null, which lets callers decide whether to skip
            // or reject the field.
            switch (fieldId) {
                case 1: // WM_TYPE
                    return WM_TYPE;
                case 2: // PLATFORM_ORDER_ID
                    return PLATFORM_ORDER_ID;
                case 3: // INVOICE_QR_CODE_STR
                    return INVOICE_QR_CODE_STR;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, except that an unknown ID, for example 7, raises
            // IllegalArgumentException("Field 7 doesn't exist!") instead of returning null.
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

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // The EnumMap keeps the entries in enum order. The map is made unmodifiable and then
        // registered with FieldMetaData under this class, so Thrift's metadata lookups can find
        // it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.WM_TYPE, new FieldMetaData("wmType", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.PLATFORM_ORDER_ID, new FieldMetaData("platformOrderId", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.INVOICE_QR_CODE_STR, new FieldMetaData("invoiceQrCodeStr", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PrintInvoiceQrCodeReq.class, metaDataMap);
    }

    /**
     * Leaves wmType at 0 with its bit clear and both strings null, so validate, and therefore
     * write, throws until the strings are set.
     */
    public PrintInvoiceQrCodeReq() {
    }

    public PrintInvoiceQrCodeReq(
            int wmType,
            String platformOrderId,
            String invoiceQrCodeStr)
    {
        // Marks wmType as set even when the given value is 0. A null string argument leaves that
        // field unset.
        this();
        this.wmType = wmType;
        setWmTypeIsSet(true);
        this.platformOrderId = platformOrderId;
        this.invoiceQrCodeStr = invoiceQrCodeStr;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PrintInvoiceQrCodeReq(PrintInvoiceQrCodeReq other) {
        // The isset bits are cleared and then OR-ed from the other instance, so this copy ends
        // with exactly the other's bits. The strings are immutable, so sharing their references
        // still gives an independent copy.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.wmType = other.wmType;
        if (other.isSetPlatformOrderId()) {
            this.platformOrderId = other.platformOrderId;
        }
        if (other.isSetInvoiceQrCodeStr()) {
            this.invoiceQrCodeStr = other.invoiceQrCodeStr;
        }
    }

    public PrintInvoiceQrCodeReq deepCopy() {
        return new PrintInvoiceQrCodeReq(this);
    }

    /**
     * Returns the object to the same state as the no-arg constructor.
     */
    public void clear() {
        setWmTypeIsSet(false);
        this.wmType = 0;
        this.platformOrderId = null;
        this.invoiceQrCodeStr = null;
    }

    /**
     * 外卖平台
     *
     */
    public int getWmType() {
        return this.wmType;
    }

    /**
     * 外卖平台
     *
     */
    public PrintInvoiceQrCodeReq setWmType(int wmType) {
        this.wmType = wmType;
        setWmTypeIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared; the stored value stays. After setWmType(3) and then unsetWmType(),
     * getWmType() still returns 3 while isSetWmType() returns false.
     */
    public void unsetWmType() {
        __isset_bit_vector.clear(__WMTYPE_ISSET_ID);
    }

    /**
     * Returns true if field wmType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetWmType() {
        return __isset_bit_vector.get(__WMTYPE_ISSET_ID);
    }

    public void setWmTypeIsSet(boolean value) {
        __isset_bit_vector.set(__WMTYPE_ISSET_ID, value);
    }

    /**
     * 外卖平台单Id
     *
     */
    public String getPlatformOrderId() {
        return this.platformOrderId;
    }

    /**
     * 外卖平台单Id
     *
     */
    public PrintInvoiceQrCodeReq setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
        return this;
    }

    public void unsetPlatformOrderId() {
        this.platformOrderId = null;
    }

    /**
     * Returns true if field platformOrderId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPlatformOrderId() {
        return this.platformOrderId != null;
    }

    /**
     * Passing true does nothing, because presence follows only from a non-null value; only false
     * has an effect, and it nulls the field.
     */
    public void setPlatformOrderIdIsSet(boolean value) {
        if (!value) {
            this.platformOrderId = null;
        }
    }

    public String getInvoiceQrCodeStr() {
        return this.invoiceQrCodeStr;
    }

    public PrintInvoiceQrCodeReq setInvoiceQrCodeStr(String invoiceQrCodeStr) {
        this.invoiceQrCodeStr = invoiceQrCodeStr;
        return this;
    }

    public void unsetInvoiceQrCodeStr() {
        this.invoiceQrCodeStr = null;
    }

    /**
     * Returns true if field invoiceQrCodeStr is set (has been assigned a value) and false otherwise
     */
    public boolean isSetInvoiceQrCodeStr() {
        return this.invoiceQrCodeStr != null;
    }

    /**
     * As with platformOrderId, only false has an effect, and it nulls the string.
     */
    public void setInvoiceQrCodeStrIsSet(boolean value) {
        if (!value) {
            this.invoiceQrCodeStr = null;
        }
    }

    /**
     * A null value unsets the field. For WM_TYPE the value must be an Integer, or the cast throws
     * ClassCastException. A null field argument makes the switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case WM_TYPE:
                if (value == null) {
                    unsetWmType();
                } else {
                    setWmType((Integer)value);
                }
                break;

            case PLATFORM_ORDER_ID:
                if (value == null) {
                    unsetPlatformOrderId();
                } else {
                    setPlatformOrderId((String)value);
                }
                break;

            case INVOICE_QR_CODE_STR:
                if (value == null) {
                    unsetInvoiceQrCodeStr();
                } else {
                    setInvoiceQrCodeStr((String)value);
                }
                break;

        }
    }

    /**
     * WM_TYPE is boxed and returned even when its bit is clear. The default branch throws
     * IllegalStateException for a field with no case.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case WM_TYPE:
                return getWmType();

            case PLATFORM_ORDER_ID:
                return getPlatformOrderId();

            case INVOICE_QR_CODE_STR:
                return getInvoiceQrCodeStr();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // A null field is rejected with IllegalArgumentException before the switch is reached.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case WM_TYPE:
                return isSetWmType();
            case PLATFORM_ORDER_ID:
                return isSetPlatformOrderId();
            case INVOICE_QR_CODE_STR:
                return isSetInvoiceQrCodeStr();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object that) {
        return that != null && that instanceof PrintInvoiceQrCodeReq && this.equals((PrintInvoiceQrCodeReq)that);
    }

    /**
     * Checks the fields in declaration order and returns false at the first difference.
     */
    public boolean equals(PrintInvoiceQrCodeReq that) {
        if (that == null) {
            return false;
        }

        // wmType is compared by value alone, ignoring the isset bits, so an unset 0 equals a set
        // 0.
        boolean boolEqual = this.wmType == that.wmType;

        if (!boolEqual) {
            return false;
        }

        // The two strings match when both are null or both are non-null and equal. The presence
        // checks keep equals from being called on a null.
        boolean entryBoolPresent = this.isSetPlatformOrderId();
        boolean thatBoolPresent = that.isSetPlatformOrderId();
        boolEqual = (!entryBoolPresent && !thatBoolPresent) || (entryBoolPresent && thatBoolPresent && this.platformOrderId
                .equals(that.platformOrderId));

        if (!boolEqual) {
            return false;
        }

        boolean entryBoolPresent1 = this.isSetInvoiceQrCodeStr();
        boolean thatBoolPresent1 = that.isSetInvoiceQrCodeStr();
        boolEqual = (!entryBoolPresent1 && !thatBoolPresent1) || (entryBoolPresent1 && thatBoolPresent1 && this.invoiceQrCodeStr
                .equals(that.invoiceQrCodeStr));

        if (!boolEqual) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Instances of different classes are ordered by class name. Otherwise each field is compared
     * first by presence, then by value. Boolean ordering puts false before true, so an instance
     * with wmType unset sorts before one with it set. With both set, wmType 1 against 2 gives a
     * negative result.
     */
    public int compareTo(PrintInvoiceQrCodeReq other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison;

        lastComparison = Boolean.valueOf(isSetWmType()).compareTo(other.isSetWmType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWmType()) {
            lastComparison = TBaseHelper.compareTo(this.wmType, other.wmType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPlatformOrderId()).compareTo(other.isSetPlatformOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPlatformOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.platformOrderId, other.platformOrderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetInvoiceQrCodeStr()).compareTo(other.isSetInvoiceQrCodeStr());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInvoiceQrCodeStr()) {
            lastComparison = TBaseHelper.compareTo(this.invoiceQrCodeStr, other.invoiceQrCodeStr);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme object is fetched from the factory on every call, and it fills this instance in
     * place.
     */
    public void read(TProtocol prot) throws TException {
        schemes.get(prot.getScheme()).getScheme().read(prot, this);
    }

    public void write(TProtocol prot) throws TException {
        schemes.get(prot.getScheme()).getScheme().write(prot, this);
    }

    /**
     * wmType is printed even when its bit is clear, and a missing string prints as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PrintInvoiceQrCodeReq(");

        sb.append("wmType:");
        sb.append(this.wmType);
        sb.append(", ");
        sb.append("platformOrderId:");
        if (this.platformOrderId == null) {
            sb.append("null");
        } else {
            sb.append(this.platformOrderId);
        }
        sb.append(", ");
        sb.append("invoiceQrCodeStr:");
        if (this.invoiceQrCodeStr == null) {
            sb.append("null");
        } else {
            sb.append(this.invoiceQrCodeStr);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only the two strings are checked here. wmType presence is checked separately at the end of
     * the standard read, since an int value alone cannot show whether it was set.
     */
    public void validate() throws TException {
        if (this.platformOrderId == null) {
            throw new TProtocolException(
                    "Required field 'platformOrderId' was not present! Struct: " + toString());
        }
        if (this.invoiceQrCodeStr == null) {
            throw new TProtocolException(
                    "Required field 'invoiceQrCodeStr' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization writes the Thrift compact encoding straight into the object stream. A
     * TException, such as a failed validate, is wrapped in IOException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run field initialisers, and defaultReadObject is not
            // called, so the BitSet would otherwise be null when read sets the wmType bit.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class PrintInvoiceQrCodeReqStandardSchemeFactory implements SchemeFactory {
        public PrintInvoiceQrCodeReqStandardScheme getScheme() {
            return new PrintInvoiceQrCodeReqStandardScheme();
        }
    }

    private static class PrintInvoiceQrCodeReqStandardScheme extends StandardScheme<PrintInvoiceQrCodeReq> {

        /**
         * Fields are read in any order until a STOP field arrives. An unknown ID, or a known ID
         * with an unexpected type, is skipped rather than rejected. A repeated ID overwrites the
         * earlier value.
         */
        public void read(TProtocol iprot, PrintInvoiceQrCodeReq struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // If field 1 arrives with another type it is skipped, leaving wmType
                        // unset, and the check after the loop then throws.
                        if (schemeField.type == TType.I32) {
                            struct.wmType = iprot.readI32();
                            struct.setWmTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.STRING) {
                            struct.platformOrderId = iprot.readString();
                            struct.setPlatformOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.STRING) {
                            struct.invoiceQrCodeStr = iprot.readString();
                            struct.setInvoiceQrCodeStrIsSet(true);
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

            // After the loop, wmType presence is checked first; validate then checks both strings,
            // so a struct missing any of the three fails the read.
            if (!struct.isSetWmType()) {
                throw new TProtocolException("Required field 'wmType' was not found in serialized data! Struct: " + toString());
            }
            struct.validate();
        }

        public void write(TProtocol oprot, PrintInvoiceQrCodeReq struct) throws TException {
            // Validation runs before anything is written, so an incomplete struct leaves nothing
            // on the protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // wmType is always written, whether or not its bit is set.
            oprot.writeFieldBegin(WM_TYPE_FIELD_DESC);
            oprot.writeI32(struct.wmType);
            oprot.writeFieldEnd();
            if (struct.platformOrderId != null) {
                oprot.writeFieldBegin(PLATFORM_ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.platformOrderId);
                oprot.writeFieldEnd();
            }
            if (struct.invoiceQrCodeStr != null) {
                oprot.writeFieldBegin(INVOICE_QR_CODE_STR_FIELD_DESC);
                oprot.writeString(struct.invoiceQrCodeStr);
                oprot.writeFieldEnd();
            }
            // The stop field ends the reader's loop; without it the reader would keep consuming
            // input as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PrintInvoiceQrCodeReqTupleSchemeFactory implements SchemeFactory {
        public PrintInvoiceQrCodeReqTupleScheme getScheme() {
            return new PrintInvoiceQrCodeReqTupleScheme();
        }
    }

    private static class PrintInvoiceQrCodeReqTupleScheme extends TupleScheme<PrintInvoiceQrCodeReq> {

        @Override
        public void write(TProtocol prot, PrintInvoiceQrCodeReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(struct.wmType);
            oprot.writeString(struct.platformOrderId);
            oprot.writeString(struct.invoiceQrCodeStr);
        }

        @Override
        public void read(TProtocol prot, PrintInvoiceQrCodeReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // All three values are read unconditionally, and wmType is marked set. The string
            // setIsSet(true) calls change nothing, since presence comes from the non-null values
            // just read.
            struct.wmType = iprot.readI32();
            struct.setWmTypeIsSet(true);
            struct.platformOrderId = iprot.readString();
            struct.setPlatformOrderIdIsSet(true);
            struct.invoiceQrCodeStr = iprot.readString();
            struct.setInvoiceQrCodeStrIsSet(true);
        }

    }

}
