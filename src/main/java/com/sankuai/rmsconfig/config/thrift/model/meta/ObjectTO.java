/*
 * Holds a Thrift struct that describes an object by key, label and help text, plus lists of
 * ObjectFieldTO and RelationshipTO entries, and moves it to and from Thrift protocols. A field
 * counts as set exactly when it is non-null, and equals, compareTo, the copy constructor and both
 * schemes all judge presence that way. read and write pick a scheme from the static schemes map.
 * The standard scheme writes tagged fields and skips ones it does not know, while the tuple scheme
 * writes a five-bit presence mask followed by the present values in field-id order. Java
 * serialization goes through the same write and read using TCompactProtocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.meta;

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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Generated-style Thrift struct with no separate isset bit vector; nullness of each field is its
 * only presence flag.
 */
public class ObjectTO implements Serializable, Cloneable, TBase<ObjectTO, ObjectTO._Fields> {

    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme writer.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ObjectTO");

    /**
     * Each descriptor pairs a field name with its wire type and id. Ids 1 to 5 must stay in step
     * with _Fields, findByThriftId and the case labels in the standard reader, or a field written
     * by one side lands in the wrong slot on the other.
     */
    private static final TField OBJECT_KEY_FIELD_DESC = new TField("objectKey", TType.STRING, (short) 1);
    private static final TField OBJECT_LABEL_FIELD_DESC = new TField("objectLabel", TType.STRING, (short) 2);
    private static final TField OBJECT_HELP_FIELD_DESC = new TField("objectHelp", TType.STRING, (short) 3);
    private static final TField FIELDS_FIELD_DESC = new TField("fields", TType.LIST, (short) 4);
    private static final TField CHILD_RELATIONSHIPS_FIELD_DESC = new TField("childRelationships", TType.LIST, (short) 5);

    /**
     * Keyed by scheme class, filled once in the static block below and only read afterwards by
     * read and write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Public and unguarded: assigning null directly is the same as calling the matching unset
     * method.
     */
    public String objectKey;
    public String objectLabel;
    public String objectHelp;
    /**
     * Setters and the all-fields constructor store the caller's list reference, so later changes
     * to that list show up in this struct.
     */
    public List<ObjectFieldTO> fields;
    public List<RelationshipTO> childRelationships;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        OBJECT_KEY((short) 1, "objectKey"),
        OBJECT_LABEL((short) 2, "objectLabel"),
        OBJECT_HELP((short) 3, "objectHelp"),
        FIELDS((short) 4, "fields"),
        CHILD_RELATIONSHIPS((short) 5, "childRelationships");

        /**
         * Built once at class load from every constant's field name; findByName returns null for
         * any name not in this map.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /** Find the _Fields constant that matches fieldId, or null if its not found. */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 5, including 0 and negative values, give null so callers can treat
            // the field as unknown.
            switch (fieldId) {
            case 1: // OBJECT_KEY
                return OBJECT_KEY;
            case 2: // OBJECT_LABEL
                return OBJECT_LABEL;
            case 3: // OBJECT_HELP
                return OBJECT_HELP;
            case 4: // FIELDS
                return FIELDS;
            case 5: // CHILD_RELATIONSHIPS
                return CHILD_RELATIONSHIPS;
            default:
                return null;
            }
        }

        /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from findByThriftId into an IllegalArgumentException naming the id,
            // for callers that treat an unknown id as an error.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /** Find the _Fields constant that matches name, or null if its not found. */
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
     * An EnumMap keyed by _Fields and wrapped unmodifiable, so callers cannot add or replace
     * entries. The list entries record ObjectFieldTO and RelationshipTO as their element struct
     * classes.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.OBJECT_KEY, new FieldMetaData("objectKey", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.OBJECT_LABEL, new FieldMetaData("objectLabel", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.OBJECT_HELP, new FieldMetaData("objectHelp", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.FIELDS, new FieldMetaData("fields", TFieldRequirementType.DEFAULT, new ListMetaData(
                TType.LIST, new StructMetaData(TType.STRUCT, ObjectFieldTO.class))));
        tmpMap.put(_Fields.CHILD_RELATIONSHIPS, new FieldMetaData("childRelationships", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, RelationshipTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with FieldMetaData under ObjectTO.class during static initialization,
        // so it is in place as soon as the class is first used.
        FieldMetaData.addStructMetaDataMap(ObjectTO.class, metaDataMap);
    }

    public ObjectTO() {
    }

    /**
     * Stores every argument as given, so the lists are not copied and any null argument leaves
     * that field unset.
     */
    public ObjectTO(String objectKey, String objectLabel, String objectHelp, List<ObjectFieldTO> fields,
            List<RelationshipTO> childRelationships) {
        this();
        this.objectKey = objectKey;
        this.objectLabel = objectLabel;
        this.objectHelp = objectHelp;
        this.fields = fields;
        this.childRelationships = childRelationships;
    }

    /** Performs a deep copy on <i>other</i>. */
    public ObjectTO(ObjectTO other) {
        if (other.isSetObjectKey()) {
            this.objectKey = other.objectKey;
        }
        if (other.isSetObjectLabel()) {
            this.objectLabel = other.objectLabel;
        }
        if (other.isSetObjectHelp()) {
            this.objectHelp = other.objectHelp;
        }
        if (other.isSetFields()) {
            List<ObjectFieldTO> copiedFields = new ArrayList<ObjectFieldTO>();
            for (ObjectFieldTO other_element : other.fields) {
                copiedFields.add(new ObjectFieldTO(other_element));
            }
            this.fields = copiedFields;
        }
        if (other.isSetChildRelationships()) {
            List<RelationshipTO> copiedChildRelationships = new ArrayList<RelationshipTO>();
            for (RelationshipTO other_element : other.childRelationships) {
                copiedChildRelationships.add(new RelationshipTO(other_element));
            }
            this.childRelationships = copiedChildRelationships;
        }
    }

    /**
     * Delegates to the copy constructor, so it follows the same per-field rules.
     */
    public ObjectTO deepCopy() {
        return new ObjectTO(this);
    }

    @Override
    public void clear() {
        this.objectKey = null;
        this.objectLabel = null;
        this.objectHelp = null;
        this.fields = null;
        this.childRelationships = null;
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public ObjectTO setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        return this;
    }

    public void unsetObjectKey() {
        this.objectKey = null;
    }

    // Returns true if field objectKey is set (has been assigned a value) and false otherwise
    public boolean isSetObjectKey() {
        return this.objectKey != null;
    }

    /**
     * Only false has an effect, and it clears the value. Passing true changes nothing, because
     * presence is the value itself, so the readers' calls with true after assigning are no-ops.
     */
    public void setObjectKeyIsSet(boolean value) {
        if (!value) {
            this.objectKey = null;
        }
    }

    public String getObjectLabel() {
        return this.objectLabel;
    }

    public ObjectTO setObjectLabel(String objectLabel) {
        this.objectLabel = objectLabel;
        return this;
    }

    public void unsetObjectLabel() {
        this.objectLabel = null;
    }

    // Returns true if field objectLabel is set (has been assigned a value) and false otherwise
    public boolean isSetObjectLabel() {
        return this.objectLabel != null;
    }

    /**
     * As with setObjectKeyIsSet, true is a no-op and false clears the label.
     */
    public void setObjectLabelIsSet(boolean value) {
        if (!value) {
            this.objectLabel = null;
        }
    }

    public String getObjectHelp() {
        return this.objectHelp;
    }

    public ObjectTO setObjectHelp(String objectHelp) {
        this.objectHelp = objectHelp;
        return this;
    }

    public void unsetObjectHelp() {
        this.objectHelp = null;
    }

    // Returns true if field objectHelp is set (has been assigned a value) and false otherwise
    public boolean isSetObjectHelp() {
        return this.objectHelp != null;
    }

    /**
     * True is a no-op here; false clears the help text.
     */
    public void setObjectHelpIsSet(boolean value) {
        if (!value) {
            this.objectHelp = null;
        }
    }

    /**
     * Returns 0 both when the list is unset and when it is empty, so isSetFields is needed to tell
     * those apart.
     */
    public int getFieldsSize() {
        return (this.fields == null) ? 0 : this.fields.size();
    }

    /**
     * Gives null rather than an empty iterator when unset, so callers must check before iterating.
     */
    public Iterator<ObjectFieldTO> getFieldsIterator() {
        return (this.fields == null) ? null : this.fields.iterator();
    }

    /**
     * Creates the list lazily on the first add, which also makes the field set. Otherwise it
     * appends to whatever list is stored, including one passed to setFields, so an unmodifiable
     * list there makes add throw UnsupportedOperationException.
     */
    public void addToFields(ObjectFieldTO elem) {
        if (this.fields == null) {
            this.fields = new ArrayList<ObjectFieldTO>();
        }
        this.fields.add(elem);
    }

    public List<ObjectFieldTO> getFields() {
        return this.fields;
    }

    public ObjectTO setFields(List<ObjectFieldTO> fields) {
        this.fields = fields;
        return this;
    }

    public void unsetFields() {
        this.fields = null;
    }

    // Returns true if field fields is set (has been assigned a value) and false otherwise
    public boolean isSetFields() {
        return this.fields != null;
    }

    /**
     * Passing false drops the whole list; true leaves it untouched.
     */
    public void setFieldsIsSet(boolean value) {
        if (!value) {
            this.fields = null;
        }
    }

    /**
     * Same as getFieldsSize: 0 for both an unset and an empty list.
     */
    public int getChildRelationshipsSize() {
        return (this.childRelationships == null) ? 0 : this.childRelationships.size();
    }

    /**
     * Null when unset, not an empty iterator.
     */
    public Iterator<RelationshipTO> getChildRelationshipsIterator() {
        return (this.childRelationships == null) ? null : this.childRelationships.iterator();
    }

    /**
     * Lazily creates an ArrayList on the first add, which marks the field set.
     */
    public void addToChildRelationships(RelationshipTO elem) {
        if (this.childRelationships == null) {
            this.childRelationships = new ArrayList<RelationshipTO>();
        }
        this.childRelationships.add(elem);
    }

    public List<RelationshipTO> getChildRelationships() {
        return this.childRelationships;
    }

    public ObjectTO setChildRelationships(List<RelationshipTO> childRelationships) {
        this.childRelationships = childRelationships;
        return this;
    }

    public void unsetChildRelationships() {
        this.childRelationships = null;
    }

    // Returns true if field childRelationships is set (has been assigned a value) and false otherwise
    public boolean isSetChildRelationships() {
        return this.childRelationships != null;
    }

    /**
     * Only false has an effect, clearing the list.
     */
    public void setChildRelationshipsIsSet(boolean value) {
        if (!value) {
            this.childRelationships = null;
        }
    }

    /**
     * Generic setter keyed by _Fields; a null value unsets the field. A non-String value for a
     * string field throws ClassCastException. The list casts are unchecked, so a list with the
     * wrong element type is stored silently and only fails when its elements are later used as
     * ObjectFieldTO or RelationshipTO.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case OBJECT_KEY:
            if (value == null) {
                unsetObjectKey();
            } else {
                setObjectKey((String) value);
            }
            break;

        case OBJECT_LABEL:
            if (value == null) {
                unsetObjectLabel();
            } else {
                setObjectLabel((String) value);
            }
            break;

        case OBJECT_HELP:
            if (value == null) {
                unsetObjectHelp();
            } else {
                setObjectHelp((String) value);
            }
            break;

        case FIELDS:
            if (value == null) {
                unsetFields();
            } else {
                setFields((List<ObjectFieldTO>) value);
            }
            break;

        case CHILD_RELATIONSHIPS:
            if (value == null) {
                unsetChildRelationships();
            } else {
                setChildRelationships((List<RelationshipTO>) value);
            }
            break;

        }
    }

    /**
     * Returns the stored references, not copies, so changing a returned list changes this struct.
     * A null field makes the switch throw NullPointerException, and the trailing throw is reached
     * only if no case matches.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case OBJECT_KEY:
            return getObjectKey();

        case OBJECT_LABEL:
            return getObjectLabel();

        case OBJECT_HELP:
            return getObjectHelp();

        case FIELDS:
            return getFields();

        case CHILD_RELATIONSHIPS:
            return getChildRelationships();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly, unlike getFieldValue, whose switch would throw
        // NullPointerException instead.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case OBJECT_KEY:
            return isSetObjectKey();
        case OBJECT_LABEL:
            return isSetObjectLabel();
        case OBJECT_HELP:
            return isSetObjectHelp();
        case FIELDS:
            return isSetFields();
        case CHILD_RELATIONSHIPS:
            return isSetChildRelationships();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ObjectTO)
            return this.equals((ObjectTO) that);
        return false;
    }

    /**
     * For each field, presence decides first: unset on both sides passes, set on only one side
     * returns false, and only when both are set are the values compared. For example, objectKey
     * "a" against an unset objectKey returns false at once, while two unset objectHelp fields
     * pass. Lists use List.equals, so order matters and elements are compared with their own
     * equals.
     */
    public boolean equals(ObjectTO that) {
        if (that == null)
            return false;

        // The leading true has no effect; the flag is just isSetObjectKey.
        boolean this_present_objectKey = true && this.isSetObjectKey();
        boolean that_present_objectKey = true && that.isSetObjectKey();
        if (this_present_objectKey || that_present_objectKey) {
            if (!(this_present_objectKey && that_present_objectKey))
                return false;
            if (!this.objectKey.equals(that.objectKey))
                return false;
        }

        boolean this_present_objectLabel = true && this.isSetObjectLabel();
        boolean that_present_objectLabel = true && that.isSetObjectLabel();
        if (this_present_objectLabel || that_present_objectLabel) {
            if (!(this_present_objectLabel && that_present_objectLabel))
                return false;
            if (!this.objectLabel.equals(that.objectLabel))
                return false;
        }

        boolean this_present_objectHelp = true && this.isSetObjectHelp();
        boolean that_present_objectHelp = true && that.isSetObjectHelp();
        if (this_present_objectHelp || that_present_objectHelp) {
            if (!(this_present_objectHelp && that_present_objectHelp))
                return false;
            if (!this.objectHelp.equals(that.objectHelp))
                return false;
        }

        boolean this_present_fields = true && this.isSetFields();
        boolean that_present_fields = true && that.isSetFields();
        if (this_present_fields || that_present_fields) {
            if (!(this_present_fields && that_present_fields))
                return false;
            if (!this.fields.equals(that.fields))
                return false;
        }

        boolean this_present_childRelationships = true && this.isSetChildRelationships();
        boolean that_present_childRelationships = true && that.isSetChildRelationships();
        if (this_present_childRelationships || that_present_childRelationships) {
            if (!(this_present_childRelationships && that_present_childRelationships))
                return false;
            if (!this.childRelationships.equals(that.childRelationships))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares fields in id order and returns at the first difference. Presence is compared first,
     * and unset sorts before set: if this objectKey is unset and other's is "k",
     * Boolean.valueOf(false).compareTo(true) gives -1 and no later field is examined. When both
     * are set, values go through TBaseHelper.compareTo, which also handles the two lists.
     */
    public int compareTo(ObjectTO other) {
        // Objects of different classes are ordered by class name. A null other throws
        // NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ObjectTO typedOther = (ObjectTO) other;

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
        lastComparison = Boolean.valueOf(isSetObjectLabel()).compareTo(typedOther.isSetObjectLabel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetObjectLabel()) {
            lastComparison = TBaseHelper.compareTo(this.objectLabel, typedOther.objectLabel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetObjectHelp()).compareTo(typedOther.isSetObjectHelp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetObjectHelp()) {
            lastComparison = TBaseHelper.compareTo(this.objectHelp, typedOther.objectHelp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFields()).compareTo(typedOther.isSetFields());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFields()) {
            lastComparison = TBaseHelper.compareTo(this.fields, typedOther.fields);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChildRelationships()).compareTo(typedOther.isSetChildRelationships());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChildRelationships()) {
            lastComparison = TBaseHelper.compareTo(this.childRelationships, typedOther.childRelationships);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for an unknown id, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory registered under the class returned by iprot.getScheme() and asks it for a
     * fresh scheme, which then fills this instance.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Chooses the scheme the same way as read, so writer and reader agree on the format only when
     * their protocols select the same entry.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ObjectTO(");

        sb.append("objectKey:");
        if (this.objectKey == null) {
            sb.append("null");
        } else {
            sb.append(this.objectKey);
        }
        sb.append(", ");
        sb.append("objectLabel:");
        if (this.objectLabel == null) {
            sb.append("null");
        } else {
            sb.append(this.objectLabel);
        }
        sb.append(", ");
        sb.append("objectHelp:");
        if (this.objectHelp == null) {
            sb.append("null");
        } else {
            sb.append(this.objectHelp);
        }
        sb.append(", ");
        sb.append("fields:");
        if (this.fields == null) {
            sb.append("null");
        } else {
            sb.append(this.fields);
        }
        sb.append(", ");
        sb.append("childRelationships:");
        if (this.childRelationships == null) {
            sb.append("null");
        } else {
            sb.append(this.childRelationships);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Holds no checks, so any combination of unset fields is accepted. The standard scheme calls
     * it before writing and after reading, and the tuple scheme does not call it.
     */
    public void validate() throws TException {

    }

    /**
     * Replaces default Java serialization with this struct's Thrift encoding over
     * TCompactProtocol, written into the object stream. A TException is wrapped in an IOException
     * to fit the serialization contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Fills this instance in place from the stream, mirroring writeObject. Any Thrift failure
     * surfaces as an IOException with the TException as its cause.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme object on every call, so no reader or writer state is kept between
     * calls.
     */
    private static class StandardSchemeFactory implements SchemeFactory {
        public ObjectTOStandardScheme getScheme() {
            return new ObjectTOStandardScheme();
        }
    }

    private static class ObjectTOStandardScheme extends org.apache.thrift.scheme.StandardScheme<ObjectTO> {

        /**
         * Reads field headers until one matches TType.STOP and switches on schemeField.id to choose
         * the target field. Each case also checks schemeField.type against the expected TType and
         * skips the value on a mismatch instead of misreading it. Fields missing from the input
         * keep whatever value the struct already held, because nothing is cleared before reading.
         */
        public void read(TProtocol iprot, ObjectTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // TType.STOP ends the field loop; the calls after the loop then run once.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                case 1: // OBJECT_KEY
                    if (schemeField.type == TType.STRING) {
                        // Overwrites any existing key. The following setObjectKeyIsSet(true)
                        // changes nothing, because a non-null value already counts as set.
                        struct.objectKey = iprot.readString();
                        struct.setObjectKeyIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // OBJECT_LABEL
                    if (schemeField.type == TType.STRING) {
                        struct.objectLabel = iprot.readString();
                        struct.setObjectLabelIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // OBJECT_HELP
                    if (schemeField.type == TType.STRING) {
                        struct.objectHelp = iprot.readString();
                        struct.setObjectHelpIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // FIELDS
                    if (schemeField.type == TType.LIST) {
                        {
                            // fieldList.size is used as the initial capacity and as the loop bound.
                            // Each element consumes its own bytes through ObjectFieldTO.read
                            // before the next one starts.
                            TList fieldList = iprot.readListBegin();
                            // A new list replaces any earlier one, so if field 4 appears twice
                            // only the last occurrence is kept.
                            struct.fields = new ArrayList<ObjectFieldTO>(fieldList.size);
                            for (int i = 0; i < fieldList.size; ++i) {
                                ObjectFieldTO element;
                                element = new ObjectFieldTO();
                                element.read(iprot);
                                struct.fields.add(element);
                            }
                            iprot.readListEnd();
                        }
                        struct.setFieldsIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5: // CHILD_RELATIONSHIPS
                    if (schemeField.type == TType.LIST) {
                        {
                            TList relationshipList = iprot.readListBegin();
                            // Same pattern as field 4: a fresh list sized by relationshipList.size
                            // replaces any earlier one, and each RelationshipTO reads itself.
                            struct.childRelationships = new ArrayList<RelationshipTO>(relationshipList.size);
                            for (int i = 0; i < relationshipList.size; ++i) {
                                RelationshipTO element;
                                element = new RelationshipTO();
                                element.read(iprot);
                                struct.childRelationships.add(element);
                            }
                            iprot.readListEnd();
                        }
                        struct.setChildRelationshipsIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    // Ids this class does not know are skipped by type, so input with extra fields
                    // still parses.
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Runs after every field, including skipped ones, so each header read is matched
                // by this call.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole struct has been consumed; since validate has no checks, it
            // never rejects input.
            struct.validate();
        }

        /**
         * Calls validate first, then writes only non-null fields in id order 1 to 5. An unset
         * field is left out entirely, so the reader sees it as unset rather than as an empty
         * value.
         */
        public void write(TProtocol oprot, ObjectTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.objectKey != null) {
                oprot.writeFieldBegin(OBJECT_KEY_FIELD_DESC);
                oprot.writeString(struct.objectKey);
                oprot.writeFieldEnd();
            }
            if (struct.objectLabel != null) {
                oprot.writeFieldBegin(OBJECT_LABEL_FIELD_DESC);
                oprot.writeString(struct.objectLabel);
                oprot.writeFieldEnd();
            }
            if (struct.objectHelp != null) {
                oprot.writeFieldBegin(OBJECT_HELP_FIELD_DESC);
                oprot.writeString(struct.objectHelp);
                oprot.writeFieldEnd();
            }
            if (struct.fields != null) {
                oprot.writeFieldBegin(FIELDS_FIELD_DESC);
                {
                    // The list header records STRUCT as the element type and the list's current
                    // size. The loop must write exactly that many elements, or the reader's count
                    // will not match.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.fields.size()));
                    for (ObjectFieldTO field : struct.fields) {
                        field.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.childRelationships != null) {
                oprot.writeFieldBegin(CHILD_RELATIONSHIPS_FIELD_DESC);
                {
                    // Same as for fields: the declared size must match the number of
                    // RelationshipTO elements written next.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.childRelationships.size()));
                    for (RelationshipTO relationship : struct.childRelationships) {
                        relationship.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements SchemeFactory {
        public ObjectTOTupleScheme getScheme() {
            return new ObjectTOTupleScheme();
        }
    }

    private static class ObjectTOTupleScheme extends org.apache.thrift.scheme.TupleScheme<ObjectTO> {

        @Override
        public void write(TProtocol prot, ObjectTO struct) throws TException {
            // Any protocol other than TTupleProtocol throws ClassCastException here, so this
            // scheme only works with that protocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i + 1. For example, with only objectKey and fields set, bits 0
            // and 3 are on, so the output is the mask, then the key string, then the fields count
            // and its elements.
            BitSet optionals = new BitSet();
            if (struct.isSetObjectKey()) {
                optionals.set(0);
            }
            if (struct.isSetObjectLabel()) {
                optionals.set(1);
            }
            if (struct.isSetObjectHelp()) {
                optionals.set(2);
            }
            if (struct.isSetFields()) {
                optionals.set(3);
            }
            if (struct.isSetChildRelationships()) {
                optionals.set(4);
            }
            // The width of 5 must equal the readBitSet(5) call in read, or every later value is
            // misaligned.
            oprot.writeBitSet(optionals, 5);
            // Values carry no tags, so they must follow the same order as the mask bits. The
            // reader depends on that order, and reordering any block here breaks compatibility.
            if (struct.isSetObjectKey()) {
                oprot.writeString(struct.objectKey);
            }
            if (struct.isSetObjectLabel()) {
                oprot.writeString(struct.objectLabel);
            }
            if (struct.isSetObjectHelp()) {
                oprot.writeString(struct.objectHelp);
            }
            if (struct.isSetFields()) {
                {
                    // The element count comes first, and the reader builds its TList from
                    // iprot.readI32() at this same position.
                    oprot.writeI32(struct.fields.size());
                    for (ObjectFieldTO field : struct.fields) {
                        field.write(oprot);
                    }
                }
            }
            if (struct.isSetChildRelationships()) {
                {
                    oprot.writeI32(struct.childRelationships.size());
                    for (RelationshipTO relationship : struct.childRelationships) {
                        relationship.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, ObjectTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the five-bit mask, then the present values in bit order. A clear bit leaves
            // that field as it was, so reading into a used instance keeps its old values.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.objectKey = iprot.readString();
                struct.setObjectKeyIsSet(true);
            }
            if (incoming.get(1)) {
                struct.objectLabel = iprot.readString();
                struct.setObjectLabelIsSet(true);
            }
            if (incoming.get(2)) {
                struct.objectHelp = iprot.readString();
                struct.setObjectHelpIsSet(true);
            }
            if (incoming.get(3)) {
                {
                    // The TList is made locally just to carry the count from iprot.readI32(), with
                    // STRUCT as the element type. The count then sizes the new list and bounds the
                    // loop.
                    TList fieldList = new TList(TType.STRUCT, iprot.readI32());
                    struct.fields = new ArrayList<ObjectFieldTO>(fieldList.size);
                    for (int i = 0; i < fieldList.size; ++i) {
                        ObjectFieldTO element;
                        element = new ObjectFieldTO();
                        element.read(iprot);
                        struct.fields.add(element);
                    }
                }
                struct.setFieldsIsSet(true);
            }
            if (incoming.get(4)) {
                {
                    // Same as field 4: the count sizes the list, and each RelationshipTO reads its
                    // own tuple encoding in turn.
                    TList relationshipList = new TList(TType.STRUCT, iprot.readI32());
                    struct.childRelationships = new ArrayList<RelationshipTO>(relationshipList.size);
                    for (int i = 0; i < relationshipList.size; ++i) {
                        RelationshipTO element;
                        element = new RelationshipTO();
                        element.read(iprot);
                        struct.childRelationships.add(element);
                    }
                }
                struct.setChildRelationshipsIsSet(true);
            }
        }
    }

}
