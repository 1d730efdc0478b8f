/*
 * Carries an integer code and a list of name strings as a Thrift struct. The code keeps an is-set
 * bit, while the list counts as set whenever it is non-null. Reading and writing look up a scheme
 * factory in a static map filled by the static initializer. The standard scheme writes tagged
 * fields ended by a stop marker and skips unknown or mistyped fields on read. The tuple scheme
 * writes a two-bit presence mask and then only the present values. Java serialization goes through
 * the same read and write with the compact protocol, and the generic accessors, equality and
 * ordering dispatch on the _Fields enum.
 */
package com.sankuai.sjst.rms.permission.thrift.model.pm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class PermissionNameTO implements Serializable, Cloneable, TBase<PermissionNameTO, PermissionNameTO._Fields>{
    private static final TStruct STRUCT_DESC = new TStruct("PermissionNameTO");

    /**
     * Byte 8 is the Thrift I32 type and 15 is LIST; the short is the field id written on the wire
     * and matched by the standard scheme's reader.
     */
    private static final TField CODE_FIELD_DESC = new TField("code", (byte)8, (short)1);
    private static final TField NAMES_FIELD_DESC = new TField("names", (byte)15, (short)2);

    /**
     * Keyed by the class a protocol returns from getScheme(); read and write look it up here, so a
     * protocol whose scheme class is not registered yields null and a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
            new HashMap();
    private static final int __CODE_ISSET_ID = 0;
    /**
     * Bit 0 records whether code was assigned, because a primitive int cannot be null; names needs
     * no bit since null already means unset.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    public int code;

    public List<String> names;

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public PermissionNameTO() {
    }

    /**
     * Copies the is-set bits first, so an unset code stays unset although its value is copied too.
     * Names are copied into a new ArrayList, so adding to or removing from either list leaves the
     * other alone; the String elements themselves are shared, and a null list stays null.
     */
    public PermissionNameTO(PermissionNameTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.code = other.code;
        if (other.isSetNames()) {
            List names = new ArrayList();
            for (String other_element : other.names) {
                names.add(other_element);
            }
            this.names = names;
        }
    }

    /**
     * Marks code as set, but stores the caller's list itself, so later changes to that list show
     * up in this object.
     */
    public PermissionNameTO(int code, List<String> names) {
        this();
        this.code = code;
        setCodeIsSet(true);
        this.names = names;
    }

    public PermissionNameTO deepCopy() {
        return new PermissionNameTO(this);
    }

    @Override
    public void clear() {
        // Clearing the bit alone would leave the old value readable, so code is also reset to 0.
        setCodeIsSet(false);
        this.code = 0;
        this.names = null;
    }

    public int getCode() {
        return this.code;
    }

    public PermissionNameTO setCode(int code) {
        this.code = code;
        setCodeIsSet(true);
        return this;
    }

    public void unsetCode() {
        // Only the flag is cleared; getCode still returns the last value assigned.
        __isset_bit_vector.clear(0);
    }

    public boolean isSetCode() {
        return __isset_bit_vector.get(0);
    }

    public void setCodeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * A null list reports size 0, but the iterator method below returns null for it, so callers
     * must check isSetNames before iterating.
     */
    public int getNamesSize() {
        return this.names == null ? 0 : this.names.size();
    }

    public Iterator<String> getNamesIterator() {
        return this.names == null ? null : this.names.iterator();
    }

    public void addToNames(String elem) {
        // Creates the list on first use, so adding to an unset struct makes names set.
        if (this.names == null) {
            this.names = new ArrayList();
        }
        this.names.add(elem);
    }

    public List<String> getNames() {
        return this.names;
    }

    public PermissionNameTO setNames(List<String> names) {
        this.names = names;
        return this;
    }

    public void unsetNames() {
        this.names = null;
    }

    public boolean isSetNames() {
        return this.names != null;
    }

    /**
     * Presence of names is just non-null, so false nulls the list and true leaves it as it is; the
     * readers call this with true after they have already assigned the list.
     */
    public void setNamesIsSet(boolean value) {
        if (!value)
            this.names = null;
    }

    /**
     * A null value unsets the field. A non-null value for CODE must be an Integer or the cast
     * throws ClassCastException, and NAMES accepts any List without checking its element type.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case CODE:
                if (value == null)
                    unsetCode();
                else {
                    setCode(((Integer)value).intValue());
                }
                break;
            case NAMES:
                if (value == null)
                    unsetNames();
                else
                    setNames((List)value);
                break;

            default:
        }
    }

    public Object getFieldValue(_Fields field) {
        switch(field) {
            case CODE:
                // The code is boxed whether or not it is set, so after clear() this returns 0
                // rather than null.
                return Integer.valueOf(getCode());
            case NAMES:
                return getNames();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field)
    {
        // A null field is rejected here, before the switch would fail on it.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case CODE:
                return isSetCode();
            case NAMES:
                return isSetNames();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that)
    {
        if ((that == null) || (!(that instanceof PermissionNameTO))) {
            return false;
        }
        return equals((PermissionNameTO)that);
    }

    /**
     * Compares the code values directly and ignores the is-set bit, so an unset code of 0 equals a
     * set code of 0. Two null lists are equal, one null list makes the objects unequal, and
     * otherwise List.equals compares elements in order.
     */
    public boolean equals(PermissionNameTO that) {
        if (that == null) {
            return false;
        }

        if (this.code != that.code) {
            return false;
        }
        boolean this_present_names = isSetNames();
        boolean that_present_names = that.isSetNames();
        if (this_present_names || that_present_names) {
            if ((!this_present_names) || (!that_present_names)) {
                return false;
            }
            if (!this.names.equals(that.names)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode()
    {
        return 0;
    }

    /**
     * Orders objects of different classes by class name. Otherwise it compares the is-set flags
     * before the values, field by field, code first. Unset sorts before set because false < true,
     * so a struct with no code sorts before one with code 5 whatever its names. A null argument
     * throws from other.getClass().
     */
    public int compareTo(PermissionNameTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        PermissionNameTO typedOther = other;

        lastComparison = Boolean.valueOf(isSetCode()).compareTo(Boolean.valueOf(typedOther.isSetCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCode()) {
            lastComparison = TBaseHelper.compareTo(this.code, typedOther.code);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNames()).compareTo(Boolean.valueOf(typedOther.isSetNames()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNames()) {
            lastComparison = TBaseHelper.compareTo(this.names, typedOther.names);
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
        // Both readers assign only fields present in the input, so reading into a reused object
        // keeps its old values for absent fields.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PermissionNameTO(");

        sb.append("code:");
        // Prints the code value even when its is-set bit is clear.
        sb.append(this.code);
        sb.append(", ");
        sb.append("names:");
        if (this.names == null)
            sb.append("null");
        else {
            sb.append(this.names);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so neither scheme rejects a struct with a missing field, even though both
     * call this.
     */
    public void validate() throws TException
    {
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        try
        {
            // Replaces default Java serialization with the Thrift compact encoding of the two
            // fields; a TException is rethrown wrapped in an IOException so it fits the
            // serialization contract.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        try {
            // Deserialization does not run field initializers, so the bit set must be created
            // here, before read calls setCodeIsSet on it.
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }

    static
    {
        // Both scheme factories must be registered before any read or write, because the lookup in
        // read and write has no fallback.
        schemes.put(StandardScheme.class, new PermissionNameTOStandardSchemeFactory());

        schemes.put(TupleScheme.class, new PermissionNameTOTupleSchemeFactory());

        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement byte 3 is Thrift's default requirement; names is described as a list (15) of
        // strings (11).
        tmpMap.put(_Fields.CODE, new FieldMetaData("code", (byte)3, new FieldValueMetaData((byte)8)));

        tmpMap.put(_Fields.NAMES, new FieldMetaData("names", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)11))));

        metaDataMap = Collections.unmodifiableMap(tmpMap);

        // Registers this metadata globally under the class, so Thrift utilities can look up the
        // field descriptions by class.
        FieldMetaData.addStructMetaDataMap(PermissionNameTO.class, metaDataMap);
    }

    public static enum _Fields
            implements TFieldIdEnum
    {
        CODE((short)1, "code"), NAMES((short)2, "names");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Any id other than 1 or 2 returns null; the standard reader does not use this and
         * switches on the raw id instead.
         */
        public static _Fields findByThriftId(int fieldId)
        {
            switch (fieldId) {
                case 1:
                    return CODE;
                case 2:
                    return NAMES;
            }
            return null;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId)
        {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Looks up the map filled by the static block below; an unknown name returns null.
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

        static
        {
            // Enum constants are constructed before this block runs, so every field name is
            // available to index.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator(); while (iterator.hasNext()) { _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Writes no field ids or types, only a presence mask and the values in fixed order, so both
     * ends must agree on field count and order. For example, a set code with null names gives a
     * mask with only bit 0 set, followed by a single i32.
     */
    private static class PermissionNameTOTupleScheme extends TupleScheme<PermissionNameTO>
    {
        public void write(TProtocol prot, PermissionNameTO struct)
                throws TException
        {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetCode()) {
                optionals.set(0);
            }
            if (struct.isSetNames()) {
                optionals.set(1);
            }
            // The width 2 must match the readBitSet(2) call in read, since the mask is decoded by
            // width alone.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetCode()) {
                oprot.writeI32(struct.code);
            }
            if (struct.isSetNames()) {
                // The tuple encoding has no list header, only an i32 count followed by that many
                // strings.
                oprot.writeI32(struct.names.size());
                for (String element : struct.names)
                    oprot.writeString(element);
            }
        }

        public void read(TProtocol prot, PermissionNameTO struct)
                throws TException
        {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Bit 0 means code follows, and bit 1 means a count and strings follow, in the same
            // order the writer used.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.code = iprot.readI32();
                struct.setCodeIsSet(true);
            }
            if (incoming.get(1)) {
                // A TList is built here only to hold the element type and the count just read; no
                // list markers are consumed.
                TList list = new TList((byte)11, iprot.readI32());

                struct.names = new ArrayList(list.size);
                for (int i = 0; i < list.size; i++)
                {
                    String element = iprot.readString();
                    struct.names.add(element);
                }
                struct.setNamesIsSet(true);
            }
        }
    }

    private static class PermissionNameTOTupleSchemeFactory
            implements SchemeFactory
    {
        public PermissionNameTO.PermissionNameTOTupleScheme getScheme()
        {
            return new PermissionNameTO.PermissionNameTOTupleScheme();
        }
    }

    /**
     * Reads fields in any order until one with type 0, the stop marker. Field 1 is accepted only
     * as I32 (8) and field 2 only as LIST (15). Mistyped fields and unknown ids are skipped rather
     * than failing.
     */
    private static class PermissionNameTOStandardScheme extends StandardScheme<PermissionNameTO>
    {
        public void read(TProtocol iprot, PermissionNameTO struct)
                throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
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
                        if (schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            // The new list is sized to the count announced on the wire and
                            // replaces any list already present.
                            struct.names = new ArrayList(list.size);
                            for (int i = 0; i < list.size; i++)
                            {
                                String element = iprot.readString();
                                struct.names.add(element);
                            }
                            iprot.readListEnd();
                            struct.setNamesIsSet(true);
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

        public void write(TProtocol oprot, PermissionNameTO struct) throws TException {
            // Unlike the tuple scheme, this writes code even when its bit is clear, so a reader
            // always receives field 1 and marks it set. For example, after clear() it arrives as a
            // set code of 0.
            struct.validate();

            oprot.writeStructBegin(PermissionNameTO.STRUCT_DESC);
            oprot.writeFieldBegin(PermissionNameTO.CODE_FIELD_DESC);
            oprot.writeI32(struct.code);
            oprot.writeFieldEnd();
            // Names are written only when the list is non-null, so on read a null list stays
            // absent and is not turned into an empty list.
            if (struct.names != null) {
                oprot.writeFieldBegin(PermissionNameTO.NAMES_FIELD_DESC);
                oprot.writeListBegin(new TList((byte)11, struct.names.size()));
                for (String element : struct.names) {
                    oprot.writeString(element);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's field loop; without it the reader would
            // keep reading fields past the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PermissionNameTOStandardSchemeFactory
            implements SchemeFactory
    {
        public PermissionNameTO.PermissionNameTOStandardScheme getScheme()
        {
            return new PermissionNameTO.PermissionNameTOStandardScheme();
        }
    }
}
