/*
 * Holds a pair of optional strings as a Thrift struct and moves it to and from a protocol,
 * treating a field as set exactly when it is non-null, so presence checks, equals, compareTo,
 * copying and both schemes all come down to null checks. read and write look up a factory in the
 * static schemes map by the key the protocol supplies and hand the work to one of two nested
 * schemes. The standard scheme emits each present field tagged with id 1 or 2, while the tuple
 * scheme sends a two-bit presence BitSet followed by only the present values. Java serialization
 * goes through the same path over the compact protocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.meta;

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

public class RecordFieldTO implements Serializable, Cloneable, TBase<RecordFieldTO, RecordFieldTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("RecordFieldTO");
    /**
     * The type code 11 and the ids 1 and 2 here must agree with _Fields and with the checks in the
     * standard scheme's read; if they drift apart, read sends the field to its skip branch instead
     * of assigning it.
     */
    private static final TField FIELD_KEY_FIELD_DESC = new TField("fieldKey", (byte)11, (short)1);
    private static final TField FIELD_VALUE_FIELD_DESC = new TField("fieldValue", (byte)11, (short)2);

    /**
     * Both fields are public, and assigning null directly has the same effect as the unset
     * methods, because presence is nothing more than a non-null value.
     */
    public String fieldKey;
    public String fieldValue;
    /**
     * Filled once in the static block below as an unmodifiable EnumMap and registered with
     * FieldMetaData for this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    // Serialization schemes keyed by the scheme type a protocol asks for
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    public RecordFieldTO() {
    }

    public RecordFieldTO(String fieldKey, String fieldValue) {
        this();
        this.fieldKey = fieldKey;
        this.fieldValue = fieldValue;
    }

    /**
     * Copies only non-null fields, sharing the String references, which is enough because String
     * is immutable; a null argument throws NullPointerException on the first isSet call.
     */
    public RecordFieldTO(RecordFieldTO other) {
        if (other.isSetFieldKey()) {
            this.fieldKey = other.fieldKey;
        }
        if (other.isSetFieldValue()) {
            this.fieldValue = other.fieldValue;
        }
    }

    /**
     * Same result as the copy constructor, so the copy shares the same strings.
     */
    public RecordFieldTO deepCopy() {
        return new RecordFieldTO(this);
    }

    public void clear() {
        this.fieldKey = null;
        this.fieldValue = null;
    }

    public String getFieldKey() {
        return this.fieldKey;
    }

    public RecordFieldTO setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
        return this;
    }

    public void unsetFieldKey() {
        this.fieldKey = null;
    }

    public boolean isSetFieldKey() {
        return this.fieldKey != null;
    }

    /**
     * Passing true does nothing, since presence cannot be recorded apart from the value; readers
     * therefore assign the string first and call this afterwards, and only false changes state.
     */
    public void setFieldKeyIsSet(boolean value) {
        if (!value) {
            this.fieldKey = null;
        }
    }

    public String getFieldValue() {
        return this.fieldValue;
    }

    public RecordFieldTO setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
        return this;
    }

    public void unsetFieldValue() {
        this.fieldValue = null;
    }

    public boolean isSetFieldValue() {
        return this.fieldValue != null;
    }

    public void setFieldValueIsSet(boolean value) {
        if (!value) {
            this.fieldValue = null;
        }
    }

    /**
     * Generic setter chosen by field enum: null unsets, anything else is cast to String, so a
     * value of another type throws ClassCastException; the last case has no break but nothing
     * follows it.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case FIELD_KEY:
                if (value == null) {
                    this.unsetFieldKey();
                } else {
                    this.setFieldKey((String)value);
                }
                break;
            case FIELD_VALUE:
                if (value == null) {
                    this.unsetFieldValue();
                } else {
                    this.setFieldValue((String)value);
                }
        }

    }

    /**
     * The default branch cannot be reached with the two constants, but a null field throws
     * NullPointerException from the switch itself.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case FIELD_KEY:
                return this.getFieldKey();
            case FIELD_VALUE:
                return this.getFieldValue();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case FIELD_KEY:
                    return this.isSetFieldKey();
                case FIELD_VALUE:
                    return this.isSetFieldValue();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof RecordFieldTO ? this.equals((RecordFieldTO)that) : false;
    }

    /**
     * A field matches when both sides are unset, or both are set and equal by String.equals; for
     * example ("a", null) equals ("a", null) but not ("a", "b"), where the second field is set on
     * only one side.
     */
    public boolean equals(RecordFieldTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_fieldKey = this.isSetFieldKey();
            boolean that_present_fieldKey = that.isSetFieldKey();
            if (!this_present_fieldKey && !that_present_fieldKey || this_present_fieldKey && that_present_fieldKey && this.fieldKey.equals(that.fieldKey)) {
                boolean this_present_fieldValue = this.isSetFieldValue();
                boolean that_present_fieldValue = that.isSetFieldValue();
                if (!this_present_fieldValue && !that_present_fieldValue || this_present_fieldValue && that_present_fieldValue && this.fieldValue.equals(that.fieldValue)) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ; otherwise for each field in id order an unset
     * field sorts before a set one, because Boolean false compares below true, and only then are
     * set values compared. Example: ("a", null) against ("a", "x") has equal keys, then presence
     * false versus true gives a negative result.
     */
    public int compareTo(RecordFieldTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetFieldKey()).compareTo(other.isSetFieldKey());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // The presence comparison above has already returned unless both sides agree, so
                // when this side is set the other is too.
                if (this.isSetFieldKey()) {
                    lastComparison = TBaseHelper.compareTo(this.fieldKey, other.fieldKey);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetFieldValue()).compareTo(other.isSetFieldValue());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetFieldValue()) {
                        lastComparison = TBaseHelper.compareTo(this.fieldValue, other.fieldValue);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Returns null for ids other than 1 and 2.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * If the protocol's key has no registered factory, schemes.get returns null and this line
     * throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RecordFieldTO(");
        sb.append("fieldKey:");
        if (this.fieldKey == null) {
            sb.append("null");
        } else {
            sb.append(this.fieldKey);
        }

        sb.append(", ");

        sb.append("fieldValue:");
        if (this.fieldValue == null) {
            sb.append("null");
        } else {
            sb.append(this.fieldValue);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so every combination of null fields passes both read and the standard
     * write.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default field serialization with the Thrift compact encoding, wrapping TException
     * in IOException because writeObject may throw only IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Must use the same protocol as writeObject, or the bytes in the stream will not decode into
     * the fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // schemes is already initialized by its declaration, which runs first because it appears
        // earlier in the class; both factories must be registered before any read or write.
        schemes.put(StandardScheme.class, new RecordFieldTO.RecordFieldTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RecordFieldTO.RecordFieldTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(RecordFieldTO._Fields.FIELD_KEY, new FieldMetaData("fieldKey", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(RecordFieldTO._Fields.FIELD_VALUE, new FieldMetaData("fieldValue", (byte)3, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RecordFieldTO.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        FIELD_KEY((short)1, "fieldKey"),
        FIELD_VALUE((short)2, "fieldValue");

        /**
         * Filled by the enum's static block, keyed by each constant's field name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * The ids mirror the field descriptors at the top of the class; unknown ids give null
         * rather than an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return FIELD_KEY;
                case 2:
                    return FIELD_VALUE;
                default:
                    return null;
            }
        }

        /**
         * Turns the null from findByThriftId into an IllegalArgumentException that names the
         * missing id.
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
         * Returns null for an unknown name, and also for null, since HashMap.get accepts a null
         * key.
         */
        public static _Fields findByName(String name) {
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
            // Enum constants are built before this block runs, so every getFieldName result is
            // already in place.
            for (_Fields field : EnumSet.allOf(RecordFieldTO._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class RecordFieldTOTupleSchemeFactory implements SchemeFactory {
        public RecordFieldTOTupleScheme getScheme() {
            return new RecordFieldTOTupleScheme();
        }
    }

    /**
     * The tuple form carries no field ids, so write and read must keep the same bit order: bit 0
     * for fieldKey, bit 1 for fieldValue. For key "k" and value null, only bit 0 is set and one
     * value follows.
     */
    private static class RecordFieldTOTupleScheme extends TupleScheme<RecordFieldTO> {
        public void write(TProtocol prot, RecordFieldTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetFieldKey()) {
                optionals.set(0);
            }

            if (struct.isSetFieldValue()) {
                optionals.set(1);
            }

            // The width 2 must equal the count that read passes, or the two sides disagree on the
            // presence bits.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetFieldKey()) {
                oprot.writeString(struct.fieldKey);
            }

            if (struct.isSetFieldValue()) {
                oprot.writeString(struct.fieldValue);
            }

        }

        /**
         * Fields whose bit is clear are left as they are on struct, not cleared, so reading into a
         * reused instance keeps its earlier values for absent fields.
         */
        public void read(TProtocol prot, RecordFieldTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.fieldKey = iprot.readString();
                struct.setFieldKeyIsSet(true);
            }

            if (incoming.get(1)) {
                struct.fieldValue = iprot.readString();
                struct.setFieldValueIsSet(true);
            }

        }
    }

    private static class RecordFieldTOStandardSchemeFactory implements SchemeFactory {
        public RecordFieldTOStandardScheme getScheme() {
            return new RecordFieldTOStandardScheme();
        }
    }

    private static class RecordFieldTOStandardScheme extends StandardScheme<RecordFieldTO> {
        /**
         * The loop ends only through the zero check below, after which validate runs. Fields
         * missing from the input keep their prior values, and a repeated id overwrites the earlier
         * value because each match is a plain assignment.
         */
        public void read(TProtocol iprot, RecordFieldTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // An id match whose code is not 11 goes to the same skip call as an
                        // unknown id, so a type mismatch drops the field rather than failing.
                        if (schemeField.type == 11) {
                            struct.fieldKey = iprot.readString();
                            struct.setFieldKeyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.fieldValue = iprot.readString();
                            struct.setFieldValueIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every branch, including skipped fields, so each iteration ends the
                // same way before the next field is fetched.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only non-null fields, so an unset field is absent from the output and a reader
         * leaves that value untouched; validate runs before anything is written.
         */
        public void write(TProtocol oprot, RecordFieldTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(RecordFieldTO.STRUCT_DESC);
            if (struct.fieldKey != null) {
                oprot.writeFieldBegin(RecordFieldTO.FIELD_KEY_FIELD_DESC);
                oprot.writeString(struct.fieldKey);
                oprot.writeFieldEnd();
            }

            if (struct.fieldValue != null) {
                oprot.writeFieldBegin(RecordFieldTO.FIELD_VALUE_FIELD_DESC);
                oprot.writeString(struct.fieldValue);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
