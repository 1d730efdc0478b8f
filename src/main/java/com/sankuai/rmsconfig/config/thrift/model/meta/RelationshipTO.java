/*
 * Holds a Thrift struct with two string fields and one int field, and converts it to and from any
 * Thrift protocol. read and write look up a scheme factory in the static schemes map using the
 * protocol's scheme class, so the tagged standard encoding and the compact tuple encoding each get
 * their own reader and writer. A string field counts as present when it is non-null. Presence of
 * fieldNumber is kept in a one-bit BitSet, which the setters, readers and clear keep in step with
 * the value. Java serialization goes through the same Thrift code over the compact protocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.meta;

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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Instances are mutable and unsynchronized. The fields are public, so assigning fieldNumber
 * directly skips its isset bit, and isSetFieldNumber keeps whatever it reported before.
 */
public class RelationshipTO implements Serializable, Cloneable, TBase<RelationshipTO, RelationshipTO._Fields> {

    /**
     * The standard writer emits this struct name when it opens the struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RelationshipTO");

    /**
     * The type bytes 11 and 8 are Thrift's TType.STRING and TType.I32. The shorts are field ids,
     * and they must match both the ids in _Fields and the cases the standard reader switches on.
     */
    private static final TField OBJECT_KEY_FIELD_DESC = new TField(
            "objectKey", (byte) 11, (short) 1);
    private static final TField CHILD_RELATION_SHIP_NAME_FIELD_DESC = new TField(
            "childRelationShipName", (byte) 11, (short) 2);
    private static final TField FIELD_NUMBER_FIELD_DESC = new TField(
            "fieldNumber", (byte) 8, (short) 3);

    public String objectKey;
    public String childRelationShipName;
    public int fieldNumber;

    public RelationshipTO() {
    }

    /**
     * Copies the isset bits first, then the fields. The strings are shared references rather than
     * copied. fieldNumber is copied even when unset, which does no harm because the copied bit
     * still marks it unset.
     */
    public RelationshipTO(RelationshipTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetObjectKey()) {
            this.objectKey = other.objectKey;
        }
        if (other.isSetChildRelationShipName()) {
            this.childRelationShipName = other.childRelationShipName;
        }
        this.fieldNumber = other.fieldNumber;
    }

    /**
     * Marks fieldNumber as set even when it is 0. Passing null for a string leaves that field
     * unset.
     */
    public RelationshipTO(
            String objectKey,
            String childRelationShipName,
            int fieldNumber)
    {
        this();
        this.objectKey = objectKey;
        this.childRelationShipName = childRelationShipName;
        this.fieldNumber = fieldNumber;
        setFieldNumberIsSet(true);
    }

    /**
     * A copy constructor is enough for a deep copy because the struct holds only immutable strings
     * and a primitive.
     */
    @Override
    public RelationshipTO deepCopy() {
        return new RelationshipTO(this);
    }

    /**
     * Brings the struct back to the same state as the no-arg constructor, with both strings null
     * and fieldNumber 0 and unset.
     */
    @Override
    public void clear() {
        this.objectKey = null;
        this.childRelationShipName = null;
        setFieldNumberIsSet(false);
        this.fieldNumber = 0;
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public RelationshipTO setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        return this;
    }

    public void unsetObjectKey() {
        this.objectKey = null;
    }

    /**
     * Presence is inferred from the value itself: null means unset.
     */
    public boolean isSetObjectKey() {
        return this.objectKey != null;
    }

    /**
     * Passing true does nothing. The field only becomes set when a non-null value is assigned,
     * which is why the readers assign the value before calling this.
     */
    public void setObjectKeyIsSet(boolean value) {
        if (!value) {
            this.objectKey = null;
        }
    }

    public String getChildRelationShipName() {
        return this.childRelationShipName;
    }

    public RelationshipTO setChildRelationShipName(String childRelationShipName) {
        this.childRelationShipName = childRelationShipName;
        return this;
    }

    public void unsetChildRelationShipName() {
        this.childRelationShipName = null;
    }

    public boolean isSetChildRelationShipName() {
        return this.childRelationShipName != null;
    }

    public void setChildRelationShipNameIsSet(boolean value) {
        if (!value) {
            this.childRelationShipName = null;
        }
    }

    public int getFieldNumber() {
        return this.fieldNumber;
    }

    /**
     * Setting the bit lets an explicit 0 be told apart from a field that was never assigned.
     */
    public RelationshipTO setFieldNumber(int fieldNumber) {
        this.fieldNumber = fieldNumber;
        setFieldNumberIsSet(true);
        return this;
    }

    /**
     * Clears only the bit. The old value stays in the field, and getFieldNumber, equals, toString
     * and the standard writer still use it.
     */
    public void unsetFieldNumber() {
        __isset_bit_vector.clear(__FIELDNUMBER_ISSET_ID);
    }

    public boolean isSetFieldNumber() {
        return __isset_bit_vector.get(__FIELDNUMBER_ISSET_ID);
    }

    public void setFieldNumberIsSet(boolean value) {
        __isset_bit_vector.set(__FIELDNUMBER_ISSET_ID, value);
    }

    /**
     * A null value unsets the field. Any other value is cast to the field's type, so a wrong type
     * throws ClassCastException, and FIELD_NUMBER expects an Integer that is then unboxed.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case OBJECT_KEY:
                if (value == null) {
                    unsetObjectKey();
                } else {
                    setObjectKey((String)value);
                }
                break;

            case CHILD_RELATION_SHIP_NAME:
                if (value == null) {
                    unsetChildRelationShipName();
                } else {
                    setChildRelationShipName((String)value);
                }
                break;

            case FIELD_NUMBER:
                if (value == null) {
                    unsetFieldNumber();
                } else {
                    setFieldNumber((Integer)value);
                }
                break;

        }
    }

    /**
     * Returns the raw value whatever the isset state, so an unset fieldNumber comes back as its
     * stored int, 0 by default, boxed. A null field throws NullPointerException in the switch.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case OBJECT_KEY:
                return getObjectKey();

            case CHILD_RELATION_SHIP_NAME:
                return getChildRelationShipName();

            case FIELD_NUMBER:
                return Integer.valueOf(getFieldNumber());

        }
        throw new IllegalStateException();
    }

    /** Returns true if the given field is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case OBJECT_KEY:
                return isSetObjectKey();
            case CHILD_RELATION_SHIP_NAME:
                return isSetChildRelationShipName();
            case FIELD_NUMBER:
                return isSetFieldNumber();
        }
        // Only reachable if a _Fields constant is added without a matching case.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof RelationshipTO)
            return this.equals((RelationshipTO)that);
        return false;
    }

    /**
     * Each string must be either absent on both sides or present and equal on both. fieldNumber is
     * always compared by value, ignoring its bit, so an unset 0 equals a set 0.
     */
    public boolean equals(RelationshipTO that) {
        if (that == null)
            return false;

        boolean this_present_objectKey = true && this.isSetObjectKey();
        boolean that_present_objectKey = true && that.isSetObjectKey();
        if (this_present_objectKey || that_present_objectKey) {
            if (!(this_present_objectKey && that_present_objectKey))
                return false;
            if (!this.objectKey.equals(that.objectKey))
                return false;
        }

        boolean this_present_childRelationShipName = true && this.isSetChildRelationShipName();
        boolean that_present_childRelationShipName = true && that.isSetChildRelationShipName();
        if (this_present_childRelationShipName || that_present_childRelationShipName) {
            if (!(this_present_childRelationShipName && that_present_childRelationShipName))
                return false;
            if (!this.childRelationShipName.equals(that.childRelationShipName))
                return false;
        }

        boolean this_present_fieldNumber = true;
        boolean that_present_fieldNumber = true;
        if (this_present_fieldNumber || that_present_fieldNumber) {
            if (!(this_present_fieldNumber && that_present_fieldNumber))
                return false;
            if (this.fieldNumber != that.fieldNumber)
                return false;
        }

        return true;
    }

    /**
     * Every instance returns the same hash, so the result never contradicts equals, whatever state
     * the fields are in.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(RelationshipTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        RelationshipTO typedOther = (RelationshipTO)other;

        lastComparison = Boolean.valueOf(isSetObjectKey()).compareTo(typedOther.isSetObjectKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetObjectKey()) {
            lastComparison = TBaseHelper.compareTo(this.objectKey, typedOther.objectKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChildRelationShipName()).compareTo(typedOther.isSetChildRelationShipName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChildRelationShipName()) {
            lastComparison = TBaseHelper.compareTo(this.childRelationShipName, typedOther.childRelationShipName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFieldNumber()).compareTo(typedOther.isSetFieldNumber());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFieldNumber()) {
            lastComparison = TBaseHelper.compareTo(this.fieldNumber, typedOther.fieldNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol reports either StandardScheme or TupleScheme as its scheme class. Any other
        // class finds no entry in the map, and the chained call then fails with
        // NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * fieldNumber is printed even when unset, so an unset field appears as 0.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RelationshipTO(");

        sb.append("objectKey:");
        if (this.objectKey == null) {
            sb.append("null");
        } else {
            sb.append(this.objectKey);
        }
        sb.append(", ");
        sb.append("childRelationShipName:");
        if (this.childRelationShipName == null) {
            sb.append("null");
        } else {
            sb.append(this.childRelationShipName);
        }
        sb.append(", ");
        sb.append("fieldNumber:");
        sb.append(this.fieldNumber);
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check. Both standard-scheme paths still call
     * this before and after their work.
     */
    public void validate() throws TException {
    }

    /**
     * The serialized bytes are the Thrift compact encoding produced by the standard scheme. A
     * TException is wrapped so it fits ObjectOutputStream's contract.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Java deserialization does not run this class's field initializers, so the bit vector would
     * be null here. It is recreated before read sets any bits.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class RelationshipStandardSchemeFactory implements SchemeFactory {
        @Override
        public RelationshipStandardScheme getScheme() {
            return new RelationshipStandardScheme();
        }
    }

    /**
     * Reads tagged fields in any order until a STOP marker. Fields missing from the input keep the
     * values already in the struct, because nothing is cleared first.
     */
    private static class RelationshipStandardScheme extends StandardScheme<RelationshipTO> {

        @Override
        public void read(TProtocol iprot, RelationshipTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // A known id with an unexpected wire type is skipped, just as an unknown id is.
                // This lets data that carries extra or retyped fields still be read.
                switch (schemeField.id) {
                    case 1: // OBJECT_KEY
                        if (schemeField.type == TType.STRING) {
                            struct.objectKey = iprot.readString();
                            struct.setObjectKeyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CHILD_RELATION_SHIP_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.childRelationShipName = iprot.readString();
                            struct.setChildRelationShipNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // FIELD_NUMBER
                        if (schemeField.type == TType.I32) {
                            struct.fieldNumber = iprot.readI32();
                            struct.setFieldNumberIsSet(true);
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

            // Runs after the whole struct has been consumed, so the stream position is already
            // past the struct end.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, RelationshipTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // A null string is left out of the output entirely, and a reader then leaves that
            // field unset.
            if (struct.objectKey != null) {
                oprot.writeFieldBegin(OBJECT_KEY_FIELD_DESC);
                oprot.writeString(struct.objectKey);
                oprot.writeFieldEnd();
            }
            if (struct.childRelationShipName != null) {
                oprot.writeFieldBegin(CHILD_RELATION_SHIP_NAME_FIELD_DESC);
                oprot.writeString(struct.childRelationShipName);
                oprot.writeFieldEnd();
            }
            // fieldNumber is always written here, even when its bit is clear. The tuple scheme, by
            // contrast, writes it only when it is set.
            oprot.writeFieldBegin(FIELD_NUMBER_FIELD_DESC);
            oprot.writeI32(struct.fieldNumber);
            oprot.writeFieldEnd();
            // This STOP marker is what ends the standard reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RelationshipTupleSchemeFactory implements SchemeFactory {
        @Override
        public RelationshipTupleScheme getScheme() {
            return new RelationshipTupleScheme();
        }
    }

    /**
     * Writes no field ids. It sends a three-bit presence mask followed by the present values in a
     * fixed order, so both sides must agree on the bit count and the order.
     */
    private static class RelationshipTupleScheme extends TupleScheme<RelationshipTO> {

        @Override
        public void write(TProtocol prot, RelationshipTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits 0, 1 and 2 stand for objectKey, childRelationShipName and fieldNumber. For
            // example, if only objectKey and fieldNumber are set, the mask has bits 0 and 2,
            // followed by one string and then one i32.
            BitSet optionals = new BitSet();
            if (struct.isSetObjectKey()) {
                optionals.set(0);
            }
            if (struct.isSetChildRelationShipName()) {
                optionals.set(1);
            }
            if (struct.isSetFieldNumber()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetObjectKey()) {
                oprot.writeString(struct.objectKey);
            }
            if (struct.isSetChildRelationShipName()) {
                oprot.writeString(struct.childRelationShipName);
            }
            if (struct.isSetFieldNumber()) {
                oprot.writeI32(struct.fieldNumber);
            }
        }

        @Override
        public void read(TProtocol prot, RelationshipTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads with the same width of 3 that the writer used. Fields whose bit is clear are
            // not touched and keep their current values.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.objectKey = iprot.readString();
                struct.setObjectKeyIsSet(true);
            }
            if (incoming.get(1)) {
                struct.childRelationShipName = iprot.readString();
                struct.setChildRelationShipNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.fieldNumber = iprot.readI32();
                struct.setFieldNumberIsSet(true);
            }
        }
    }

    /**
     * Keyed by the class that TProtocol.getScheme returns. It is filled in the static block below,
     * which runs after this initializer because static initializers run in source order.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * Bit index for fieldNumber, the only field that needs a presence bit, which is why the BitSet
     * is sized 1.
     */
    private static final int __FIELDNUMBER_ISSET_ID = 0;
    private BitSet __isset_bit_vector = new BitSet(1);

    /**
     * An unmodifiable EnumMap that is also registered with FieldMetaData for this class. Every
     * field has DEFAULT requirement, which matches validate checking nothing.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        schemes.put(StandardScheme.class, new RelationshipStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RelationshipTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.OBJECT_KEY, new FieldMetaData("objectKey", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CHILD_RELATION_SHIP_NAME, new FieldMetaData("childRelationShipName", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.FIELD_NUMBER, new FieldMetaData("fieldNumber", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.I32)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RelationshipTO.class, metaDataMap);
    }

    /**
     * Links each field's wire id to its name, for generic access through getFieldValue,
     * setFieldValue and isSet.
     */
    public enum _Fields implements TFieldIdEnum {
        OBJECT_KEY((short)1, "objectKey"),
        CHILD_RELATION_SHIP_NAME((short)2, "childRelationShipName"),
        FIELD_NUMBER((short)3, "fieldNumber");

        /**
         * Filled once in the enum's static block, which runs after all the constants have been
         * constructed.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: // OBJECT_KEY
                    return OBJECT_KEY;
                case 2: // CHILD_RELATION_SHIP_NAME
                    return CHILD_RELATION_SHIP_NAME;
                case 3: // FIELD_NUMBER
                    return FIELD_NUMBER;
                default:
                    return null;
            }
        }

        /**
         * Use this where an unknown id is an error rather than something to skip. The message
         * includes the id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Matches the exact, case-sensitive field name and returns null when there is no match.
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

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }
}
