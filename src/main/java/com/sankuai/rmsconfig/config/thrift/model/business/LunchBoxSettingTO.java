/*
 * Holds one integer setting, canSale, plus a one-bit flag in __isset_bit_vector that records
 * whether the value has been assigned, and moves it to and from Thrift protocols. The setters and
 * the value constructor raise the flag, unsetCanSale and clear lower it, and the read paths raise
 * it only when a value actually arrives. read and write pick a scheme factory from the static
 * schemes map using the key protocol.getScheme() returns. The standard scheme walks tagged fields, while
 * the tuple scheme sends a presence mask and then the values. Java serialization reuses the same
 * write and read over a TCompactProtocol wrapped around the object stream.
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

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LunchBoxSettingTO
        implements org.apache.thrift.TBase<LunchBoxSettingTO, LunchBoxSettingTO._Fields>,
        Serializable,
        Cloneable {
    // Index of canSale's flag in __isset_bit_vector; the accessors below use the literal 0 instead
    // of this constant, so the two have to agree.
    private static final int __CANSALE_ISSET_ID = 0;
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC =
            new org.apache.thrift.protocol.TStruct("LunchBoxSettingTO");
    // The standard write emits this descriptor before the value, and the standard read accepts a
    // field only when field.id is 1 and field.type is 8, the id and byte given here.
    private static final org.apache.thrift.protocol.TField CAN_SALE_FIELD_DESC =
            new org.apache.thrift.protocol.TField("canSale", (byte) 8, (short) 1);
    // Maps a scheme class to its factory; the static block fills it once with exactly two entries,
    // and every read and write looks up its scheme here.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
            new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registers both factories, then builds the per-field metadata, freezes it as an
        // unmodifiable map and registers it with FieldMetaData under this class so library code
        // can find it by class.
        schemes.put(StandardScheme.class, new LunchBoxSettingTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LunchBoxSettingTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(
                _Fields.CAN_SALE,
                new FieldMetaData("canSale", (byte) 3, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LunchBoxSettingTO.class, metaDataMap);
    }

    // Public and primitive, so it holds 0 until assigned; assigning it directly skips the isset
    // flag, unlike setCanSale.
    public int canSale;
    // Bit 0 says whether canSale counts as set; the flag and the int change independently, so a
    // flag can be down while the int still holds a nonzero value.
    private BitSet __isset_bit_vector = new BitSet(1);

    public LunchBoxSettingTO() {
    }

    // Clearing and then OR-ing copies other's flag bits exactly, so an unset source gives an unset
    // copy even though the int is always copied.
    public LunchBoxSettingTO(LunchBoxSettingTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.canSale = other.canSale;
    }

    // The value is stored and flagged after this(), so passing 0 still yields a set field.
    public LunchBoxSettingTO(int canSale) {
        this();
        this.canSale = canSale;
        setCanSaleIsSet(true);
    }

    public LunchBoxSettingTO deepCopy() {
        return new LunchBoxSettingTO(this);
    }

    // Lowers the flag and zeroes the int, leaving the same state as a new LunchBoxSettingTO().
    public void clear() {
        setCanSaleIsSet(false);
        this.canSale = 0;
    }

    public int getCanSale() {
        return this.canSale;
    }

    public LunchBoxSettingTO setCanSale(int canSale) {
        this.canSale = canSale;
        setCanSaleIsSet(true);
        return this;
    }

    // Only the flag drops: getCanSale still returns the old number, and the standard write still
    // sends it.
    public void unsetCanSale() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCanSale() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCanSaleIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    // A null value unsets the field; any other value must be an Integer or the cast throws
    // ClassCastException, and a null field makes the enum switch throw NullPointerException.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CAN_SALE:
                if (value == null) {
                    unsetCanSale();
                } else {
                    setCanSale(((Integer) value).intValue());
                }
                break;
        }
    }

    // Boxes the current int whether or not it is set, so an unset field reads back as its last
    // value, 0 by default.
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CAN_SALE:
                return Integer.valueOf(getCanSale());
        }
        throw new IllegalStateException();
    }

    // Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
    public boolean isSet(_Fields field) {
        if (field == null) throw new IllegalArgumentException();
        switch (field) {
            case CAN_SALE:
                return isSetCanSale();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object obj) {
        boolean sameType = (obj != null) && ((obj instanceof LunchBoxSettingTO));
        if (sameType) return equals((LunchBoxSettingTO) obj);
        return false;
    }

    // Compares only the int, never the flags: an unset object holding 0 equals a set object
    // holding 0.
    public boolean equals(LunchBoxSettingTO other) {
        if (other == null) return false;
        boolean sameCanSale = this.canSale == other.canSale;
        if (!sameCanSale) return false;
        return true;
    }

    // A constant keeps the hashCode contract with equals, since any two equal objects share it.
    public int hashCode() {
        return 0;
    }

    // Objects of different classes are ordered by class name. Otherwise the flags decide first,
    // with false before true, so this unset against other set gives -1. The ints go to
    // TBaseHelper.compareTo only when both are set, and its nonzero result is returned. Two unset objects
    // compare as 0 whatever their ints hold.
    public int compareTo(LunchBoxSettingTO other) {
        int j;
        if (!getClass().equals(other.getClass())) {
            j = getClass().getName().compareTo(other.getClass().getName());
        } else {
            int i;
            j = Boolean.valueOf(isSetCanSale()).compareTo(Boolean.valueOf(other.isSetCanSale()));
            if (j != 0) return j;
            if (isSetCanSale()) {
                i = TBaseHelper.compareTo(this.canSale, other.canSale);
                if (i != 0) return i;
            }
        }
        return j;
    }

    // Returns null for any id other than 1 rather than throwing.
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // The factory comes from schemes by the key protocol.getScheme() yields, and getScheme builds a fresh
    // scheme object on each call.
    public void read(TProtocol protocol)
            throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    public void write(TProtocol protocol)
            throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    // Prints canSale even when it is unset, so the text alone cannot tell an unset field from 0.
    public String toString() {
        StringBuilder builder = new StringBuilder("LunchBoxSettingTO(");
        builder.append("canSale:");
        builder.append(this.canSale);
        builder.append(")");
        return builder.toString();
    }

    // Empty, so the validate calls in both standard scheme paths never throw.
    public void validate()
            throws TException {
    }

    // Java serialization goes through this class's own write over a compact protocol; any
    // TException surfaces wrapped in an IOException.
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
            return;
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    // Deserialization skips this class's field initializers, so the BitSet is recreated before
    // read sets bits in it; without this the flag update would hit a null field.
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
            return;
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    // Binds canSale to wire id 1 and its name; the static block fills byName after the constants
    // exist, so findByName resolves the name canSale.
    public static enum _Fields
            implements TFieldIdEnum {
        CAN_SALE((short) 1, "canSale");

        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            byName = new HashMap();
            EnumSet allFields = EnumSet.allOf(_Fields.class);
            Iterator iterator = allFields.iterator();
            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Any other id, for example 2, returns null; findByThriftIdOrThrow turns that null into an
         * exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CAN_SALE;
            }
            return null;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * For id 7 this throws IllegalArgumentException with the message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null)
                throw new IllegalArgumentException(
                        new StringBuilder().append("Field ").append(fieldId).append(" doesn't exist!").toString());
            return field;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    private static class LunchBoxSettingTOStandardScheme extends StandardScheme<LunchBoxSettingTO> {
        /**
         * Calls protocol.readStructBegin(), then takes one TField per protocol.readFieldBegin() until one arrives with type
         * equal to 0, then calls protocol.readStructEnd() and validate.
         */
        public void read(TProtocol protocol, LunchBoxSettingTO struct)
                throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == 0) break;
                // Only id 1 with byte 8 fills canSale and raises its flag; a wrong byte or any
                // other id is passed to TProtocolUtil.skip with field.type, and canSale keeps its
                // earlier value and flag.
                switch (field.id) {
                    case 1:
                        if (field.type == 8) {
                            struct.canSale = protocol.readI32();
                            struct.setCanSaleIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(protocol, field.type);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            struct.validate();
        }

        /**
         * Sends canSale whether or not it is flagged, so an unset field still goes out as its
         * current int.
         */
        public void write(TProtocol protocol, LunchBoxSettingTO struct)
                throws TException {
            struct.validate();
            protocol.writeStructBegin(LunchBoxSettingTO.STRUCT_DESC);
            protocol.writeFieldBegin(LunchBoxSettingTO.CAN_SALE_FIELD_DESC);
            protocol.writeI32(struct.canSale);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    // Builds a new scheme per call, so no scheme instance is shared between calls.
    private static class LunchBoxSettingTOStandardSchemeFactory implements SchemeFactory {
        public LunchBoxSettingTO.LunchBoxSettingTOStandardScheme getScheme() {
            return new LunchBoxSettingTO.LunchBoxSettingTOStandardScheme();
        }
    }

    private static class LunchBoxSettingTOTupleScheme extends TupleScheme<LunchBoxSettingTO> {
        /**
         * Writes a one-bit mask with bit 0 set only when canSale is flagged, then writes the int
         * only in that case, so an unset field costs just the mask.
         */
        public void write(TProtocol protocol, LunchBoxSettingTO struct)
                throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (struct.isSetCanSale()) bitSet.set(0);
            tupleProtocol.writeBitSet(bitSet, 1);
            if (struct.isSetCanSale()) tupleProtocol.writeI32(struct.canSale);
        }

        /**
         * Mirrors write: the int is read only when bit 0 of the mask is set; otherwise canSale and
         * its flag keep what they held, which is 0 and unset on a fresh object.
         */
        public void read(TProtocol protocol, LunchBoxSettingTO struct)
                throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = tupleProtocol.readBitSet(1);
            if (bitSet.get(0)) {
                struct.canSale = tupleProtocol.readI32();
                struct.setCanSaleIsSet(true);
            }
        }
    }

    // Like the standard factory, returns a new tuple scheme on every call.
    private static class LunchBoxSettingTOTupleSchemeFactory implements SchemeFactory {
        public LunchBoxSettingTO.LunchBoxSettingTOTupleScheme getScheme() {
            return new LunchBoxSettingTO.LunchBoxSettingTOTupleScheme();
        }
    }
}
