/*
 * Holds one rule attribute (a numeric id, a string key, an integer type and a list of string
 * detail values) and converts it to and from Thrift protocols. The two primitive fields record
 * presence in a two-bit BitSet, while the key and the list count as present when non-null. The
 * copy constructor, compareTo and both wire schemes all rely on these presence checks. read and
 * write choose a scheme through the static schemes map, so the static block must register both
 * factories before any struct is encoded. Java serialization goes through the same Thrift path
 * using the compact protocol.
 */
package com.sankuai.rmscashier.rule.thrift.model.dto;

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

/**
 * Public fields may be assigned directly, but doing that for id or attributeType leaves its
 * presence bit unchanged, so later isSetId or isSetAttributeType calls still report the old flag;
 * the fluent setters keep the value and the flag together.
 */
public class RuleAttributeDTO implements Serializable, Cloneable, TBase<RuleAttributeDTO, RuleAttributeDTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("RuleAttributeDTO");
    /**
     * Each descriptor pairs the wire name with a type byte and the field id. The bytes 10, 11, 8
     * and 15 are the Thrift type codes for i64, string, i32 and list, and ids 1 to 4 must match
     * the _Fields constants and the case labels in the standard reader.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 10, (short) 1);
    private static final TField ATTRIBUTE_KEY_FIELD_DESC = new TField("attributeKey", (byte) 11, (short) 2);
    private static final TField ATTRIBUTE_TYPE_FIELD_DESC = new TField("attributeType", (byte) 8, (short) 3);
    private static final TField DETAIL_VALUES_FIELD_DESC = new TField("detailValues", (byte) 15, (short) 4);
    // scheme factories keyed by the scheme class the protocol asks for
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * A value of 0 cannot by itself show whether id was set; only bit 0 of __isset_bit_vector
     * records that.
     */
    public long id;
    public String attributeKey;
    public int attributeType;
    public List<String> detailValues;
    /**
     * Bit positions inside __isset_bit_vector: 0 flags id and 1 flags attributeType, because
     * primitives cannot be null. The accessors below use the literals 0 and 1 directly, so these
     * positions cannot be changed here alone.
     */
    private static final int __ID_ISSET_ID = 0;
    private static final int __ATTRIBUTETYPE_ISSET_ID = 1;
    private BitSet __isset_bit_vector;
    /**
     * Filled once in the static block and wrapped as unmodifiable, so callers can read it but not
     * alter it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public RuleAttributeDTO() {
        this.__isset_bit_vector = new BitSet(2);
    }

    /**
     * Both primitives are marked present even when passed 0, whereas attributeKey and detailValues
     * count as present only if their arguments are non-null; the list is kept by reference, not
     * copied.
     */
    public RuleAttributeDTO(long id, String attributeKey, int attributeType, List<String> detailValues) {
        this();
        this.id = id;
        this.setIdIsSet(true);
        this.attributeKey = attributeKey;
        this.attributeType = attributeType;
        this.setAttributeTypeIsSet(true);
        this.detailValues = detailValues;
    }

    /**
     * Presence bits are OR-ed into a fresh BitSet, so later flag changes on either object stay
     * independent. The list gets a new ArrayList holding the same String references, so adding to
     * or removing from one object's list leaves the other's alone; a null list stays null.
     */
    public RuleAttributeDTO(RuleAttributeDTO other) {
        this.__isset_bit_vector = new BitSet(2);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.id = other.id;
        if (other.isSetAttributeKey()) {
            this.attributeKey = other.attributeKey;
        }

        this.attributeType = other.attributeType;
        if (other.isSetDetailValues()) {
            List<String> copiedDetailValues = new ArrayList();
            for (String otherElement : other.detailValues) {
                copiedDetailValues.add(otherElement);
            }

            this.detailValues = copiedDetailValues;
        }

    }

    public RuleAttributeDTO deepCopy() {
        return new RuleAttributeDTO(this);
    }

    /**
     * Both flags and values are reset, so afterwards every isSet method returns false and the
     * getters return 0 or null.
     */
    public void clear() {
        this.setIdIsSet(false);
        this.id = 0L;
        this.attributeKey = null;
        this.setAttributeTypeIsSet(false);
        this.attributeType = 0;
        this.detailValues = null;
    }

    public long getId() {
        return this.id;
    }

    public RuleAttributeDTO setId(long id) {
        this.id = id;
        this.setIdIsSet(true);
        return this;
    }

    /**
     * Only the flag is cleared; id keeps its last value, which getId, toString, equals and the
     * standard writer still use.
     */
    public void unsetId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetId() {
        return this.__isset_bit_vector.get(0);
    }

    public void setIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getAttributeKey() {
        return this.attributeKey;
    }

    public RuleAttributeDTO setAttributeKey(String attributeKey) {
        this.attributeKey = attributeKey;
        return this;
    }

    public void unsetAttributeKey() {
        this.attributeKey = null;
    }

    public boolean isSetAttributeKey() {
        return this.attributeKey != null;
    }

    /**
     * Passing true does nothing, because presence of the key is defined by the value being
     * non-null; only false has an effect, which is to null the value.
     */
    public void setAttributeKeyIsSet(boolean value) {
        if (!value) {
            this.attributeKey = null;
        }

    }

    public int getAttributeType() {
        return this.attributeType;
    }

    public RuleAttributeDTO setAttributeType(int attributeType) {
        this.attributeType = attributeType;
        this.setAttributeTypeIsSet(true);
        return this;
    }

    public void unsetAttributeType() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetAttributeType() {
        return this.__isset_bit_vector.get(1);
    }

    public void setAttributeTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Reports 0 for an absent list so callers need no null check, unlike getDetailValuesIterator,
     * which returns null in that case.
     */
    public int getDetailValuesSize() {
        return this.detailValues == null ? 0 : this.detailValues.size();
    }

    public Iterator<String> getDetailValuesIterator() {
        return this.detailValues == null ? null : this.detailValues.iterator();
    }

    /**
     * Creates the list on first use, so adding to a struct whose list was absent also makes
     * detailValues present.
     */
    public void addToDetailValues(String elem) {
        if (this.detailValues == null) {
            this.detailValues = new ArrayList();
        }

        this.detailValues.add(elem);
    }

    public List<String> getDetailValues() {
        return this.detailValues;
    }

    /**
     * Stores the caller's list itself, so later changes made through that reference show up here
     * and in what gets written; passing null makes the list absent.
     */
    public RuleAttributeDTO setDetailValues(List<String> detailValues) {
        this.detailValues = detailValues;
        return this;
    }

    public void unsetDetailValues() {
        this.detailValues = null;
    }

    public boolean isSetDetailValues() {
        return this.detailValues != null;
    }

    public void setDetailValuesIsSet(boolean value) {
        if (!value) {
            this.detailValues = null;
        }

    }

    /**
     * A null value unsets the field. Otherwise the value is cast to the field's Java type, so a
     * wrong type, such as an Integer for ID, fails with ClassCastException. Lists are stored by
     * reference without checking that their elements are Strings.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ID:
                if (value == null) {
                    this.unsetId();
                } else {
                    this.setId((Long)value);
                }
                break;
            case ATTRIBUTE_KEY:
                if (value == null) {
                    this.unsetAttributeKey();
                } else {
                    this.setAttributeKey((String)value);
                }
                break;
            case ATTRIBUTE_TYPE:
                if (value == null) {
                    this.unsetAttributeType();
                } else {
                    this.setAttributeType((Integer)value);
                }
                break;
            case DETAIL_VALUES:
                if (value == null) {
                    this.unsetDetailValues();
                } else {
                    this.setDetailValues((List)value);
                }
        }

    }

    /**
     * The primitives come back boxed as Long and Integer whether or not they were set; use isSet
     * to learn presence. A null field fails at the switch with NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ID:
                return this.getId();
            case ATTRIBUTE_KEY:
                return this.getAttributeKey();
            case ATTRIBUTE_TYPE:
                return this.getAttributeType();
            case DETAIL_VALUES:
                return this.getDetailValues();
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
                case ID:
                    return this.isSetId();
                case ATTRIBUTE_KEY:
                    return this.isSetAttributeKey();
                case ATTRIBUTE_TYPE:
                    return this.isSetAttributeType();
                case DETAIL_VALUES:
                    return this.isSetDetailValues();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null ? false : (that instanceof RuleAttributeDTO ? this.equals((RuleAttributeDTO)that) : false);
    }

    /**
     * Presence flags are not compared for id and attributeType, so an object with id unset and
     * value 0 equals one with id set to 0. The key and the list must be both absent, or both
     * present and equal; a null key never equals "a", while two null lists match.
     */
    public boolean equals(RuleAttributeDTO that) {
        if (that == null) {
            return false;
        } else {
            if (this.id != that.id) {
                return false;
            }

            boolean this_present_attributeKey = this.isSetAttributeKey();
            boolean that_present_attributeKey = that.isSetAttributeKey();
            if (this_present_attributeKey || that_present_attributeKey) {
                if (!this_present_attributeKey || !that_present_attributeKey) {
                    return false;
                }

                if (!this.attributeKey.equals(that.attributeKey)) {
                    return false;
                }
            }

            if (this.attributeType != that.attributeType) {
                return false;
            }

            boolean this_present_detailValues = this.isSetDetailValues();
            boolean that_present_detailValues = that.isSetDetailValues();
            if (this_present_detailValues || that_present_detailValues) {
                if (!this_present_detailValues || !that_present_detailValues) {
                    return false;
                }

                if (!this.detailValues.equals(that.detailValues)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared in id order, 1 to 4, and the method stops at the first difference. For
     * each field, presence is compared first, and because false orders before true, an object
     * without the field sorts ahead of one that has it. Values are compared only when both objects
     * have the field. For example, this with id unset against other with id 5 returns -1 without
     * looking at the key.
     */
    public int compareTo(RuleAttributeDTO other) {
        // When the runtime classes differ, their fully qualified names are compared as strings
        // instead of the fields.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison;
            lastComparison = Boolean.valueOf(this.isSetId()).compareTo(other.isSetId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetId()) {
                    lastComparison = TBaseHelper.compareTo(this.id, other.id);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetAttributeKey()).compareTo(other.isSetAttributeKey());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetAttributeKey()) {
                        lastComparison = TBaseHelper.compareTo(this.attributeKey, other.attributeKey);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetAttributeType()).compareTo(other.isSetAttributeType());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetAttributeType()) {
                            lastComparison = TBaseHelper.compareTo(this.attributeType, other.attributeType);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetDetailValues()).compareTo(other.isSetDetailValues());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetDetailValues()) {
                                lastComparison = TBaseHelper.compareTo(this.detailValues, other.detailValues);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            return 0;
                        }
                    }
                }
            }
        }
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's getScheme() result is the key into schemes and must be StandardScheme.class or
     * TupleScheme.class; any other key yields null from the map, and the chained call throws
     * NullPointerException. Each call builds a new scheme object.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the raw primitive values whether or not they are flagged as set, and prints "null"
     * for an absent key or list.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RuleAttributeDTO(");
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");

        sb.append("attributeKey:");
        if (this.attributeKey == null) {
            sb.append("null");
        } else {
            sb.append(this.attributeKey);
        }

        sb.append(", ");

        sb.append("attributeType:");
        sb.append(this.attributeType);
        sb.append(", ");

        sb.append("detailValues:");
        if (this.detailValues == null) {
            sb.append("null");
        } else {
            sb.append(this.detailValues);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Holds no checks, so the calls to validate in the standard scheme never reject a struct.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding of this struct instead of the default
     * field layout; a TException is wrapped so the caller sees an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run this class's constructors, so the presence BitSet would
            // be null when read sets flags; it is therefore created first. BitSet grows as needed,
            // so the initial size of 1 still holds both bits.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both factories must be in the map before read or write is called; running this in the
        // static initializer guarantees that by the time the class is loaded.
        schemes.put(StandardScheme.class, new RuleAttributeDTO.StandardSchemeFactory());
        schemes.put(TupleScheme.class, new RuleAttributeDTO.TupleSchemeFactory());
        // The EnumMap keeps its entries in _Fields declaration order. The list entry nests the
        // string element metadata inside the list metadata.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(RuleAttributeDTO._Fields.ID, new FieldMetaData("id", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(RuleAttributeDTO._Fields.ATTRIBUTE_KEY, new FieldMetaData("attributeKey", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(RuleAttributeDTO._Fields.ATTRIBUTE_TYPE, new FieldMetaData("attributeType", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(RuleAttributeDTO._Fields.DETAIL_VALUES, new FieldMetaData("detailValues", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)11))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in FieldMetaData's global registry under this class, so generic Thrift
        // code can look up the field metadata by class.
        FieldMetaData.addStructMetaDataMap(RuleAttributeDTO.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),
        ATTRIBUTE_KEY((short)2, "attributeKey"),
        ATTRIBUTE_TYPE((short)3, "attributeType"),
        DETAIL_VALUES((short)4, "detailValues");

        /**
         * Filled in the enum's static block after all constants exist, mapping wire names such as
         * "attributeKey" to their constants.
         */
        private static final Map<String, RuleAttributeDTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Any id other than 1 to 4, including 0 or 5, returns null, so callers must treat null as
         * an unknown field.
         */
        public static RuleAttributeDTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ID;
                case 2:
                    return ATTRIBUTE_KEY;
                case 3:
                    return ATTRIBUTE_TYPE;
                case 4:
                    return DETAIL_VALUES;
                default:
                    return null;
            }
        }

        /**
         * Use this when an unknown id is an error: fieldId 7 throws IllegalArgumentException with
         * the message "Field 7 doesn't exist!".
         */
        public static RuleAttributeDTO._Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static RuleAttributeDTO._Fields findByName(String name) {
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
            for (RuleAttributeDTO._Fields field : EnumSet.allOf(RuleAttributeDTO._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        public RuleAttributeDTO.RuleAttributeDTOTupleScheme getScheme() {
            return new RuleAttributeDTO.RuleAttributeDTOTupleScheme();
        }
    }

    /**
     * Tuple encoding writes no per-field headers. A leading set of four presence bits says which
     * values follow, so writer and reader must agree on the bit order and on the order of the
     * values after it.
     */
    private static class RuleAttributeDTOTupleScheme extends TupleScheme<RuleAttributeDTO> {
        private RuleAttributeDTOTupleScheme() {
        }

        public void write(TProtocol prot, RuleAttributeDTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i flags field i+1. For example, with id and attributeType set but the key and
            // list null, bits 0 and 2 are set, and only id and then attributeType are written
            // after the bits.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }

            if (struct.isSetAttributeKey()) {
                optionals.set(1);
            }

            if (struct.isSetAttributeType()) {
                optionals.set(2);
            }

            if (struct.isSetDetailValues()) {
                optionals.set(3);
            }

            oprot.writeBitSet(optionals, 4);
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }

            if (struct.isSetAttributeKey()) {
                oprot.writeString(struct.attributeKey);
            }

            if (struct.isSetAttributeType()) {
                oprot.writeI32(struct.attributeType);
            }

            // The size of the list goes out before its elements; the reader reads the value in
            // that same position when it builds its TList.
            if (struct.isSetDetailValues()) {
                oprot.writeI32(struct.detailValues.size());
                for (String element : struct.detailValues) {
                    oprot.writeString(element);
                }
            }

        }

        /**
         * Fields whose bit is clear are left untouched, so reading into a reused struct keeps the
         * earlier values and flags for them.
         */
        public void read(TProtocol prot, RuleAttributeDTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.attributeKey = iprot.readString();
                struct.setAttributeKeyIsSet(true);
            }

            if (incoming.get(2)) {
                struct.attributeType = iprot.readI32();
                struct.setAttributeTypeIsSet(true);
            }

            if (incoming.get(3)) {
                // No list header is read in tuple form: the element type byte 11 is fixed here,
                // and only the value written from detailValues.size() comes from the stream.
                TList list = new TList((byte)11, iprot.readI32());
                struct.detailValues = new ArrayList(list.size);

                for (int i = 0; i < list.size; ++i) {
                    String element = iprot.readString();
                    struct.detailValues.add(element);
                }

                struct.setDetailValuesIsSet(true);
            }

        }
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        public RuleAttributeDTO.RuleAttributeDTOStandardScheme getScheme() {
            return new RuleAttributeDTO.RuleAttributeDTOStandardScheme();
        }
    }

    /**
     * Standard encoding tags every field with its id, so fields may arrive in any order, and each
     * one is matched by id rather than by position.
     */
    private static class RuleAttributeDTOStandardScheme extends StandardScheme<RuleAttributeDTO> {
        private RuleAttributeDTOStandardScheme() {
        }

        /**
         * The struct is not cleared first, so any field absent from the input keeps the value and
         * presence flag it had before the read.
         */
        public void read(TProtocol iprot, RuleAttributeDTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A header whose type is 0 ends the struct; apart from an exception, this is the
                // loop's only exit.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Dispatch is on the header's id. Each case stores the value only when the header's
                // type equals the type byte of the matching descriptor (10, 11, 8 or 15); otherwise
                // the header goes to TProtocolUtil.skip and the struct keeps its old value.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 10) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.attributeKey = iprot.readString();
                            struct.setAttributeKeyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.attributeType = iprot.readI32();
                            struct.setAttributeTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            struct.detailValues = new ArrayList(list.size);

                            for (int i = 0; i < list.size; ++i) {
                                String element = iprot.readString();
                                struct.detailValues.add(element);
                            }

                            iprot.readListEnd();
                            struct.setDetailValuesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 4 are handled like a type mismatch, and the loop then
                    // continues with the next header.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * id and attributeType are always written, even when their presence bits are clear, while
         * the key and the list are written only when non-null. A freshly constructed struct
         * therefore emits id 0 and attributeType 0 and nothing else.
         */
        public void write(TProtocol oprot, RuleAttributeDTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(RuleAttributeDTO.STRUCT_DESC);
            oprot.writeFieldBegin(RuleAttributeDTO.ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            if (struct.attributeKey != null) {
                oprot.writeFieldBegin(RuleAttributeDTO.ATTRIBUTE_KEY_FIELD_DESC);
                oprot.writeString(struct.attributeKey);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(RuleAttributeDTO.ATTRIBUTE_TYPE_FIELD_DESC);
            oprot.writeI32(struct.attributeType);
            oprot.writeFieldEnd();
            if (struct.detailValues != null) {
                oprot.writeFieldBegin(RuleAttributeDTO.DETAIL_VALUES_FIELD_DESC);
                // The TList carries the element type byte 11 and the size taken at this moment, so
                // the list must not change size while the loop below writes its elements.
                oprot.writeListBegin(new TList((byte)11, struct.detailValues.size()));
                for (String element : struct.detailValues) {
                    oprot.writeString(element);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
