/*
 * Holds one int setting, buttonSize, plus a one-bit flag recording whether it was assigned, and
 * moves it through Thrift protocols. Setters, the int constructor and both read paths turn the
 * flag on, while clear and unsetButtonSize turn it off. read and write pick a scheme from the
 * static schemes map. The standard scheme sends the value in every case, while the tuple scheme
 * sends a bit set and then the value only when the flag is on. Java serialization reuses read and
 * write over TCompactProtocol.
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

public class ButtonSizeSettingTO implements Serializable, Cloneable, TBase<ButtonSizeSettingTO, ButtonSizeSettingTO._Fields> {

    private static final int __BUTTONSIZE_ISSET_ID = 0;
    /**
     * Bit 0 is the assigned flag. Since an int can't be null, this bit is the only record of
     * whether 0 was set or is just the default.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    private static final TStruct STRUCT_DESC = new TStruct("ButtonSizeSettingTO");
    private static final TField BUTTON_SIZE_FIELD_DESC = new TField("buttonSize", (byte) 8, (short) 1);
    /**
     * The static block fills this map with two factories. If the key passed to get is not one of
     * them, get returns null and read or write throws NullPointerException on the chained call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public int buttonSize;

    public ButtonSizeSettingTO() {
    }

    /**
     * Copies the flag bits as well as the value, so a copy of an unset object stays unset.
     */
    public ButtonSizeSettingTO(ButtonSizeSettingTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.buttonSize = other.buttonSize;
    }

    public ButtonSizeSettingTO(int buttonSize) {
        this();
        this.buttonSize = buttonSize;
        setButtonSizeIsSet(true);
    }

    public ButtonSizeSettingTO deepCopy() {
        return new ButtonSizeSettingTO(this);
    }

    public void clear() {
        setButtonSizeIsSet(false);
        this.buttonSize = 0;
    }

    public int getButtonSize() {
        return this.buttonSize;
    }

    public ButtonSizeSettingTO setButtonSize(int buttonSize) {
        this.buttonSize = buttonSize;
        setButtonSizeIsSet(true);
        return this;
    }

    /**
     * Leaves buttonSize at its last value, which getButtonSize, equals and the standard scheme
     * still use; only the flag and the tuple scheme see the change.
     */
    public void unsetButtonSize() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetButtonSize() {
        return this.__isset_bit_vector.get(0);
    }

    public void setButtonSizeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * A null value unsets the field without touching the number. A non-Integer value throws
     * ClassCastException at the cast.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case BUTTON_SIZE:
                if (value == null) {
                    unsetButtonSize();
                } else {
                    setButtonSize((Integer) value);
                }
                break;
        }
    }

    /**
     * Returns the value even when the flag is off, so an unset field reads as 0 after
     * construction. A null field throws NullPointerException from the enum switch, and no current
     * constant reaches the IllegalStateException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case BUTTON_SIZE:
                return Integer.valueOf(getButtonSize());
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case BUTTON_SIZE:
                return isSetButtonSize();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that) {
        if ((that == null) || (!(that instanceof ButtonSizeSettingTO))) {
            return false;
        }
        return equals((ButtonSizeSettingTO) that);
    }

    /**
     * Ignores the flags: an unset object holding 0 equals new ButtonSizeSettingTO(0), although
     * compareTo ranks the unset one first.
     */
    public boolean equals(ButtonSizeSettingTO that) {
        if (that == null) {
            return false;
        }
        return this.buttonSize == that.buttonSize;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ, then unset before set, then by value only when
     * both are set. For example, two unset objects holding 3 and 7 compare as 0.
     */
    public int compareTo(ButtonSizeSettingTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetButtonSize()).compareTo(Boolean.valueOf(other.isSetButtonSize()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetButtonSize()) {
            lastComparison = TBaseHelper.compareTo(this.buttonSize, other.buttonSize);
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
     * The key from iprot.getScheme() selects the factory, and each call builds a new scheme object.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ButtonSizeSettingTO(");
        sb.append("buttonSize:");
        sb.append(this.buttonSize);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Serialization writes the compact-protocol encoding into the object stream. TException is
     * wrapped because this hook may only throw IOException.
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
            // Deserialization runs no field initializers, and no defaultReadObject call restores
            // this field. Without this line, the flag updates in read would hit a null bit set.
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registers the factories that read and write look up, then publishes the single field's
        // metadata, unmodifiable, to FieldMetaData under this class.
        schemes.put(StandardScheme.class, new ButtonSizeSettingTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ButtonSizeSettingTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.BUTTON_SIZE, new FieldMetaData("buttonSize", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ButtonSizeSettingTO.class, metaDataMap);
    }

    private static class ButtonSizeSettingTOStandardSchemeFactory implements SchemeFactory {
        private ButtonSizeSettingTOStandardSchemeFactory() {
        }

        public ButtonSizeSettingTOStandardScheme getScheme() {
            return new ButtonSizeSettingTOStandardScheme();
        }
    }

    private static class ButtonSizeSettingTOStandardScheme extends StandardScheme<ButtonSizeSettingTO> {
        public void read(TProtocol iprot, ButtonSizeSettingTO struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // A type of 0 ends the loop. The case 1 branch stores the value only when type is 8, the
                // code given in BUTTON_SIZE_FIELD_DESC; every other header goes to
                // TProtocolUtil.skip.
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 8) {
                            struct.buttonSize = iprot.readI32();
                            struct.setButtonSizeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }

                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                }

                iprot.readFieldEnd();
            }

            iprot.readStructEnd();

            // validate is empty, so a stream lacking the field is accepted, and the value and flag
            // keep what they held before read.
            struct.validate();
        }

        public void write(TProtocol oprot, ButtonSizeSettingTO struct) throws TException {
            // The value is written with no flag check, so an unset object still sends its number
            // and the reader marks it set.
            struct.validate();

            oprot.writeStructBegin(ButtonSizeSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(ButtonSizeSettingTO.BUTTON_SIZE_FIELD_DESC);
            oprot.writeI32(struct.buttonSize);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class ButtonSizeSettingTOTupleSchemeFactory implements SchemeFactory {
        private ButtonSizeSettingTOTupleSchemeFactory() {
        }

        public ButtonSizeSettingTOTupleScheme getScheme() {
            return new ButtonSizeSettingTOTupleScheme();
        }
    }

    private static class ButtonSizeSettingTOTupleScheme extends TupleScheme<ButtonSizeSettingTO> {
        public void write(TProtocol prot, ButtonSizeSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One flag bit goes out first, and the int follows only when that bit is on. The 1
            // here matches the 1 that read passes to iprot.readBitSet.
            BitSet optionals = new BitSet();
            if (struct.isSetButtonSize()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetButtonSize())
                oprot.writeI32(struct.buttonSize);
        }

        public void read(TProtocol prot, ButtonSizeSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When bit 0 is clear, nothing more is read and the struct keeps its current value and
            // flag.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.buttonSize = iprot.readI32();
                struct.setButtonSizeIsSet(true);
            }
        }
    }

    public enum _Fields implements TFieldIdEnum {
        BUTTON_SIZE((short) 1, "buttonSize");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Any id other than 1 yields null. fieldForId returns that null as is, while
         * findByThriftIdOrThrow turns it into IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return BUTTON_SIZE;
            }
            return null;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Exact HashMap lookup, filled by the static block below; only "buttonSize" finds a
         * constant, and anything else returns null.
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
            for (_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);
        }
    }
}
