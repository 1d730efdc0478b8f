/*
 * Holds one field definition as a Thrift struct: four text attributes, an integer field type, a
 * list of GlobalOptionTO options, an optional RelationshipTO and a display-extension string.
 * Reference fields count as present when non-null, while fieldType tracks presence with bit 0 of
 * __isset_bit_vector because an int can't be null. read and write find a serializer in schemes by
 * the scheme class of the protocol. The standard scheme writes tagged fields, and the tuple scheme
 * writes a presence bit set followed by the present values. Java serialization goes through the
 * same path using TCompactProtocol.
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 字段
 */
public class ObjectFieldTO implements Serializable, Cloneable, TBase<ObjectFieldTO, ObjectFieldTO._Fields>
{
    /**
     * Bit index of the fieldType presence flag in __isset_bit_vector; the flag methods use the
     * literal 0, which must stay equal to this value.
     */
    private static final int __FIELDTYPE_ISSET_ID = 0;
    /**
     * Struct and field descriptors emitted by the standard scheme; each TField pairs a field name
     * with a type byte and the field id that the read switch matches on.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ObjectFieldTO");
    private static final TField FIELD_KEY_FIELD_DESC;
    private static final TField FIELD_LABEL_FIELD_DESC;
    private static final TField FIELD_HELP_FIELD_DESC;
    private static final TField DEFAULT_VALUE_FIELD_DESC;
    private static final TField FIELD_TYPE_FIELD_DESC;
    private static final TField OPTIONS_FIELD_DESC;
    private static final TField RELATIONSHIP_FIELD_DESC;
    private static final TField DISPLAY_EXTENSION_FIELD_DESC;
    // keyed by the scheme class the protocol reports, see read/write
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    /**
     * Unmodifiable map from each _Fields constant to its metadata, filled once in the static block
     * and registered for this class there.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public String fieldKey;
    public String fieldLabel;
    public String fieldHelp;
    public String defaultValue;
    /**
     * An int has no null state, so whether this value was supplied is tracked separately in
     * __isset_bit_vector rather than by its value.
     */
    public int fieldType;
    /**
     * Presence is judged by null, so an empty list still counts as set and is written as a list of
     * zero elements.
     */
    public List<GlobalOptionTO> options;
    public RelationshipTO relationship;
    public String displayExtension;
    /**
     * Holds only the fieldType presence flag; it is rebuilt in readObject because deserialization
     * does not run the constructors that create it.
     */
    private BitSet __isset_bit_vector;

    /**
     * Every other constructor chains here or allocates its own bit set, so the fieldType flag
     * methods never find the vector null.
     */
    public ObjectFieldTO() {
        this.__isset_bit_vector = new BitSet(1);
    }

    /**
     * Marks fieldType as set even when 0 is passed, so a struct built this way always carries
     * fieldType through the tuple scheme. Strings, the list and the relationship are stored by
     * reference.
     */
    public ObjectFieldTO(final String fieldKey, final String fieldLabel, final String fieldHelp, final String defaultValue, final int fieldType, final List<GlobalOptionTO> options, final RelationshipTO relationship, final String displayExtension) {
        this();
        this.fieldKey = fieldKey;
        this.fieldLabel = fieldLabel;
        this.fieldHelp = fieldHelp;
        this.defaultValue = defaultValue;
        this.fieldType = fieldType;
        this.setFieldTypeIsSet(true);
        this.options = options;
        this.relationship = relationship;
        this.displayExtension = displayExtension;
    }

    /**
     * Copies the presence bits first, then each present field: strings are shared, while the
     * options list is rebuilt with one GlobalOptionTO copy constructor call per element, and
     * relationship goes through the RelationshipTO copy constructor.
     */
    public ObjectFieldTO(final ObjectFieldTO other) {
        this.__isset_bit_vector = new BitSet(1);
        this.__isset_bit_vector.clear();
        // Clearing and OR-ing leaves this vector with exactly the other instance's bits, so the
        // fieldType flag matches the source.
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetFieldKey()) {
            this.fieldKey = other.fieldKey;
        }
        if (other.isSetFieldLabel()) {
            this.fieldLabel = other.fieldLabel;
        }
        if (other.isSetFieldHelp()) {
            this.fieldHelp = other.fieldHelp;
        }
        if (other.isSetDefaultValue()) {
            this.defaultValue = other.defaultValue;
        }
        // fieldType is copied whether or not its flag is set; the flag itself already came across
        // through the bit-set copy above.
        this.fieldType = other.fieldType;
        // A null element inside other.options reaches the GlobalOptionTO copy constructor as is;
        // only a null list is skipped.
        if (other.isSetOptions()) {
            final List<GlobalOptionTO> list = new ArrayList<GlobalOptionTO>();
            for (final GlobalOptionTO i : other.options) {
                list.add(new GlobalOptionTO(i));
            }
            this.options = list;
        }
        if (other.isSetRelationship()) {
            this.relationship = new RelationshipTO(other.relationship);
        }
        if (other.isSetDisplayExtension()) {
            this.displayExtension = other.displayExtension;
        }
    }

    /**
     * Gives the same result as the copy constructor, so later edits to the copy's options list or
     * relationship don't touch this instance's list or relationship object.
     */
    public ObjectFieldTO deepCopy() {
        return new ObjectFieldTO(this);
    }

    /**
     * Returns every field to its no-argument-constructor state: reference fields to null and
     * fieldType to 0 with its flag cleared.
     */
    public void clear() {
        this.fieldKey = null;
        this.fieldLabel = null;
        this.fieldHelp = null;
        this.defaultValue = null;
        this.setFieldTypeIsSet(false);
        this.fieldType = 0;
        this.options = null;
        this.relationship = null;
        this.displayExtension = null;
    }

    public String getFieldKey() {
        return this.fieldKey;
    }

    public ObjectFieldTO setFieldKey(final String fieldKey) {
        this.fieldKey = fieldKey;
        return this;
    }

    /**
     * The unset and setXIsSet(false) methods for reference fields both null the value;
     * setXIsSet(true) does nothing, because presence is the non-null value itself.
     */
    public void unsetFieldKey() {
        this.fieldKey = null;
    }

    public boolean isSetFieldKey() {
        return this.fieldKey != null;
    }

    public void setFieldKeyIsSet(final boolean value) {
        if (!value) {
            this.fieldKey = null;
        }
    }

    public String getFieldLabel() {
        return this.fieldLabel;
    }

    public ObjectFieldTO setFieldLabel(final String fieldLabel) {
        this.fieldLabel = fieldLabel;
        return this;
    }

    public void unsetFieldLabel() {
        this.fieldLabel = null;
    }

    public boolean isSetFieldLabel() {
        return this.fieldLabel != null;
    }

    public void setFieldLabelIsSet(final boolean value) {
        if (!value) {
            this.fieldLabel = null;
        }
    }

    public String getFieldHelp() {
        return this.fieldHelp;
    }

    public ObjectFieldTO setFieldHelp(final String fieldHelp) {
        this.fieldHelp = fieldHelp;
        return this;
    }

    public void unsetFieldHelp() {
        this.fieldHelp = null;
    }

    public boolean isSetFieldHelp() {
        return this.fieldHelp != null;
    }

    public void setFieldHelpIsSet(final boolean value) {
        if (!value) {
            this.fieldHelp = null;
        }
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public ObjectFieldTO setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public void unsetDefaultValue() {
        this.defaultValue = null;
    }

    public boolean isSetDefaultValue() {
        return this.defaultValue != null;
    }

    public void setDefaultValueIsSet(final boolean value) {
        if (!value) {
            this.defaultValue = null;
        }
    }

    public int getFieldType() {
        return this.fieldType;
    }

    /**
     * Setting the value also raises the presence flag, so setFieldType(0) is distinguishable from
     * never having set fieldType.
     */
    public ObjectFieldTO setFieldType(final int fieldType) {
        this.fieldType = fieldType;
        this.setFieldTypeIsSet(true);
        return this;
    }

    /**
     * Clears only the flag; the stored int keeps its last value, which getFieldType, equals and
     * the standard scheme's write still use.
     */
    public void unsetFieldType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetFieldType() {
        return this.__isset_bit_vector.get(0);
    }

    public void setFieldTypeIsSet(final boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * Reports 0 for a null list, so callers can't tell an absent list from an empty one by size
     * alone.
     */
    public int getOptionsSize() {
        return (this.options == null) ? 0 : this.options.size();
    }

    /**
     * Unlike getOptionsSize, returns null rather than an empty iterator when no list exists, so
     * callers must check before iterating.
     */
    public Iterator<GlobalOptionTO> getOptionsIterator() {
        return (this.options == null) ? null : this.options.iterator();
    }

    /**
     * Creates the list lazily on first add, which also makes options count as set from then on.
     */
    public void addToOptions(final GlobalOptionTO elem) {
        if (this.options == null) {
            this.options = new ArrayList<GlobalOptionTO>();
        }
        this.options.add(elem);
    }

    public List<GlobalOptionTO> getOptions() {
        return this.options;
    }

    public ObjectFieldTO setOptions(final List<GlobalOptionTO> options) {
        this.options = options;
        return this;
    }

    public void unsetOptions() {
        this.options = null;
    }

    public boolean isSetOptions() {
        return this.options != null;
    }

    public void setOptionsIsSet(final boolean value) {
        if (!value) {
            this.options = null;
        }
    }

    public RelationshipTO getRelationship() {
        return this.relationship;
    }

    public ObjectFieldTO setRelationship(final RelationshipTO relationship) {
        this.relationship = relationship;
        return this;
    }

    public void unsetRelationship() {
        this.relationship = null;
    }

    public boolean isSetRelationship() {
        return this.relationship != null;
    }

    public void setRelationshipIsSet(final boolean value) {
        if (!value) {
            this.relationship = null;
        }
    }

    public String getDisplayExtension() {
        return this.displayExtension;
    }

    public ObjectFieldTO setDisplayExtension(final String displayExtension) {
        this.displayExtension = displayExtension;
        return this;
    }

    public void unsetDisplayExtension() {
        this.displayExtension = null;
    }

    public boolean isSetDisplayExtension() {
        return this.displayExtension != null;
    }

    public void setDisplayExtensionIsSet(final boolean value) {
        if (!value) {
            this.displayExtension = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: a null value unsets the field, anything else is cast to the
     * field's Java type, so a value of the wrong type fails with ClassCastException.
     */
    public void setFieldValue(final _Fields field, final Object value) {
        switch (field) {
            case FIELD_KEY: {
                if (value == null) {
                    this.unsetFieldKey();
                    break;
                }
                this.setFieldKey((String)value);
                break;
            }
            case FIELD_LABEL: {
                if (value == null) {
                    this.unsetFieldLabel();
                    break;
                }
                this.setFieldLabel((String)value);
                break;
            }
            case FIELD_HELP: {
                if (value == null) {
                    this.unsetFieldHelp();
                    break;
                }
                this.setFieldHelp((String)value);
                break;
            }
            case DEFAULT_VALUE: {
                if (value == null) {
                    this.unsetDefaultValue();
                    break;
                }
                this.setDefaultValue((String)value);
                break;
            }
            case FIELD_TYPE: {
                if (value == null) {
                    this.unsetFieldType();
                    break;
                }
                // Unboxes the Integer and raises the fieldType flag through setFieldType.
                this.setFieldType((Integer)value);
                break;
            }
            case OPTIONS: {
                if (value == null) {
                    this.unsetOptions();
                    break;
                }
                this.setOptions((List<GlobalOptionTO>)value);
                break;
            }
            case RELATIONSHIP: {
                if (value == null) {
                    this.unsetRelationship();
                    break;
                }
                this.setRelationship((RelationshipTO)value);
                break;
            }
            case DISPLAY_EXTENSION: {
                if (value == null) {
                    this.unsetDisplayExtension();
                    break;
                }
                this.setDisplayExtension((String)value);
                break;
            }
        }
    }

    /**
     * Returns the raw value even when the field is unset, giving null for reference fields; a null
     * field argument fails on the switch with NullPointerException.
     */
    public Object getFieldValue(final _Fields field) {
        switch (field) {
            case FIELD_KEY: {
                return this.getFieldKey();
            }
            case FIELD_LABEL: {
                return this.getFieldLabel();
            }
            case FIELD_HELP: {
                return this.getFieldHelp();
            }
            case DEFAULT_VALUE: {
                return this.getDefaultValue();
            }
            // Autoboxes the int, so an unset fieldType comes back as its stored number rather than
            // null.
            case FIELD_TYPE: {
                return this.getFieldType();
            }
            case OPTIONS: {
                return this.getOptions();
            }
            case RELATIONSHIP: {
                return this.getRelationship();
            }
            case DISPLAY_EXTENSION: {
                return this.getDisplayExtension();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Dispatches to the per-field presence checks; unlike getFieldValue it rejects a null field
     * with IllegalArgumentException before switching.
     */
    public boolean isSet(final _Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case FIELD_KEY: {
                return this.isSetFieldKey();
            }
            case FIELD_LABEL: {
                return this.isSetFieldLabel();
            }
            case FIELD_HELP: {
                return this.isSetFieldHelp();
            }
            case DEFAULT_VALUE: {
                return this.isSetDefaultValue();
            }
            case FIELD_TYPE: {
                return this.isSetFieldType();
            }
            case OPTIONS: {
                return this.isSetOptions();
            }
            case RELATIONSHIP: {
                return this.isSetRelationship();
            }
            case DISPLAY_EXTENSION: {
                return this.isSetDisplayExtension();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Accepts any Object and delegates to the typed overload only for ObjectFieldTO instances;
     * null and other types give false.
     */
    public boolean equals(final Object that) {
        return that != null && that instanceof ObjectFieldTO && this.equals((ObjectFieldTO)that);
    }

    /**
     * Each reference field matches when both sides lack it or both hold equal values; fieldType is
     * compared by value alone, ignoring its presence flag. The options lists are compared with
     * List.equals, which walks the elements in order.
     */
    public boolean equals(final ObjectFieldTO that) {
        return that != null && ((!this.isSetFieldKey() && !that.isSetFieldKey()) || (this.isSetFieldKey() && that.isSetFieldKey() && this.fieldKey.equals(that.fieldKey))) && ((!this.isSetFieldLabel() && !that.isSetFieldLabel()) || (this.isSetFieldLabel() && that.isSetFieldLabel() && this.fieldLabel.equals(that.fieldLabel))) && ((!this.isSetFieldHelp() && !that.isSetFieldHelp()) || (this.isSetFieldHelp() && that.isSetFieldHelp() && this.fieldHelp.equals(that.fieldHelp))) && ((!this.isSetDefaultValue() && !that.isSetDefaultValue()) || (this.isSetDefaultValue() && that.isSetDefaultValue() && this.defaultValue.equals(that.defaultValue))) && this.fieldType == that.fieldType && ((!this.isSetOptions() && !that.isSetOptions()) || (this.isSetOptions() && that.isSetOptions() && this.options.equals(that.options))) && ((!this.isSetRelationship() && !that.isSetRelationship()) || (this.isSetRelationship() && that.isSetRelationship() && this.relationship.equals(that.relationship))) && ((!this.isSetDisplayExtension() && !that.isSetDisplayExtension()) || (this.isSetDisplayExtension() && that.isSetDisplayExtension() && this.displayExtension.equals(that.displayExtension)));
    }

    /**
     * Every instance gets the same hash, which stays consistent with equals whatever the fields
     * hold.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name when classes differ, then field by field in id order; for each
     * field an unset side sorts before a set one, and values are compared only when both are set.
     */
    public int compareTo(final ObjectFieldTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        // Boolean ordering puts false before true: if this has fieldKey and other does not, TRUE
        // compared with FALSE yields 1 and this sorts after.
        lastComparison = Boolean.valueOf(this.isSetFieldKey()).compareTo(other.isSetFieldKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetFieldKey()) {
            lastComparison = TBaseHelper.compareTo(this.fieldKey, other.fieldKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetFieldLabel()).compareTo(other.isSetFieldLabel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetFieldLabel()) {
            lastComparison = TBaseHelper.compareTo(this.fieldLabel, other.fieldLabel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetFieldHelp()).compareTo(other.isSetFieldHelp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetFieldHelp()) {
            lastComparison = TBaseHelper.compareTo(this.fieldHelp, other.fieldHelp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetDefaultValue()).compareTo(other.isSetDefaultValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetDefaultValue()) {
            lastComparison = TBaseHelper.compareTo(this.defaultValue, other.defaultValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetFieldType()).compareTo(other.isSetFieldType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetFieldType()) {
            lastComparison = TBaseHelper.compareTo(this.fieldType, other.fieldType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetOptions()).compareTo(other.isSetOptions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetOptions()) {
            lastComparison = TBaseHelper.compareTo(this.options, other.options);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetRelationship()).compareTo(other.isSetRelationship());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetRelationship()) {
            lastComparison = TBaseHelper.compareTo(this.relationship, other.relationship);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetDisplayExtension()).compareTo(other.isSetDisplayExtension());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetDisplayExtension()) {
            lastComparison = TBaseHelper.compareTo(this.displayExtension, other.displayExtension);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when every field agrees in presence and value, which is why instances with
        // equal fields compare as 0.
        return 0;
    }

    /**
     * Returns null for an id outside 1 to 8, as findByThriftId does.
     */
    public _Fields fieldForId(final int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Only the StandardScheme and TupleScheme classes are registered, so a protocol reporting any
     * other scheme class finds no factory and the get(...).getScheme() call fails with
     * NullPointerException.
     */
    public void read(final TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(final TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every field, including fieldType when unset and null reference fields, in declaration
     * order; options and relationship rely on their own toString output.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("ObjectFieldTO(");
        sb.append("fieldKey:");
        if (this.fieldKey == null) {
            sb.append("null");
        }
        else {
            sb.append(this.fieldKey);
        }
        sb.append(", ");
        sb.append("fieldLabel:");
        if (this.fieldLabel == null) {
            sb.append("null");
        }
        else {
            sb.append(this.fieldLabel);
        }
        sb.append(", ");
        sb.append("fieldHelp:");
        if (this.fieldHelp == null) {
            sb.append("null");
        }
        else {
            sb.append(this.fieldHelp);
        }
        sb.append(", ");
        sb.append("defaultValue:");
        if (this.defaultValue == null) {
            sb.append("null");
        }
        else {
            sb.append(this.defaultValue);
        }
        sb.append(", ");
        sb.append("fieldType:");
        // The int is printed whether or not its presence flag is set.
        sb.append(this.fieldType);
        sb.append(", ");
        sb.append("options:");
        if (this.options == null) {
            sb.append("null");
        }
        else {
            sb.append(this.options);
        }
        sb.append(", ");
        sb.append("relationship:");
        if (this.relationship == null) {
            sb.append("null");
        }
        else {
            sb.append(this.relationship);
        }
        sb.append(", ");
        sb.append("displayExtension:");
        if (this.displayExtension == null) {
            sb.append("null");
        }
        else {
            sb.append(this.displayExtension);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has an empty body, so no field is required: both read and the standard write call it and it
     * never rejects a struct.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with the Thrift write path over TCompactProtocol,
     * wrapping any TException in an IOException so callers see the checked type ObjectOutputStream
     * expects.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Must mirror writeObject, reading with the same compact protocol; any TException surfaces as
     * IOException.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Allocated before reading because deserialization skips this class's constructors,
            // and the read path's setFieldTypeIsSet would otherwise find no bit set.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Field ids 1 to 8 here must match the cases in _Fields.findByThriftId, the standard
        // scheme's read switch and the declaration order the tuple scheme relies on.
        FIELD_KEY_FIELD_DESC = new TField("fieldKey", (byte)11, (short)1);
        FIELD_LABEL_FIELD_DESC = new TField("fieldLabel", (byte)11, (short)2);
        FIELD_HELP_FIELD_DESC = new TField("fieldHelp", (byte)11, (short)3);
        DEFAULT_VALUE_FIELD_DESC = new TField("defaultValue", (byte)11, (short)4);
        FIELD_TYPE_FIELD_DESC = new TField("fieldType", (byte)8, (short)5);
        OPTIONS_FIELD_DESC = new TField("options", (byte)15, (short)6);
        RELATIONSHIP_FIELD_DESC = new TField("relationship", (byte)12, (short)7);
        DISPLAY_EXTENSION_FIELD_DESC = new TField("displayExtension", (byte)11, (short)8);
        (schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>()).put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // An EnumMap keeps entries in _Fields order; the type bytes in each entry match those of
        // the corresponding field descriptors above.
        final Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put((_Fields.FIELD_KEY), new FieldMetaData("fieldKey", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put((_Fields.FIELD_LABEL), new FieldMetaData("fieldLabel", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put((_Fields.FIELD_HELP), new FieldMetaData("fieldHelp", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put((_Fields.DEFAULT_VALUE), new FieldMetaData("defaultValue", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put((_Fields.FIELD_TYPE), new FieldMetaData("fieldType", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put((_Fields.OPTIONS), new FieldMetaData("options", (byte)3, (FieldValueMetaData)new ListMetaData((byte)15, (FieldValueMetaData)new StructMetaData((byte)12, (Class<? extends TBase>)GlobalOptionTO.class))));
        tmpMap.put((_Fields.RELATIONSHIP), new FieldMetaData("relationship", (byte)3, new StructMetaData((byte)12, (Class<? extends TBase>)RelationshipTO.class)));
        tmpMap.put((_Fields.DISPLAY_EXTENSION), new FieldMetaData("displayExtension", (byte)3, new FieldValueMetaData((byte)11)));
        // Wraps the map unmodifiably before publishing it and registers it under this class so it
        // can be looked up by struct class.
        FieldMetaData.addStructMetaDataMap((Class)ObjectFieldTO.class, (Map)(metaDataMap = Collections.unmodifiableMap((Map<? extends _Fields, ? extends FieldMetaData>)tmpMap)));
    }

    /**
     * Maps each struct field to its Thrift id and wire name; the ids must stay unique and match
     * the static descriptors.
     */
    public enum _Fields implements TFieldIdEnum
    {
        FIELD_KEY((short)1, "fieldKey"),
        FIELD_LABEL((short)2, "fieldLabel"),
        FIELD_HELP((short)3, "fieldHelp"),
        DEFAULT_VALUE((short)4, "defaultValue"),
        FIELD_TYPE((short)5, "fieldType"),
        OPTIONS((short)6, "options"),
        RELATIONSHIP((short)7, "relationship"),
        DISPLAY_EXTENSION((short)8, "displayExtension");

        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids yield null rather than an exception, letting callers such as fieldForId
         * treat them as absent.
         */
        public static _Fields findByThriftId(final int fieldId) {
            switch (fieldId) {
                case 1: {
                    return _Fields.FIELD_KEY;
                }
                case 2: {
                    return _Fields.FIELD_LABEL;
                }
                case 3: {
                    return _Fields.FIELD_HELP;
                }
                case 4: {
                    return _Fields.DEFAULT_VALUE;
                }
                case 5: {
                    return _Fields.FIELD_TYPE;
                }
                case 6: {
                    return _Fields.OPTIONS;
                }
                case 7: {
                    return _Fields.RELATIONSHIP;
                }
                case 8: {
                    return _Fields.DISPLAY_EXTENSION;
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Turns findByThriftId's null for an unknown id into an IllegalArgumentException that
         * names the id.
         */
        public static _Fields findByThriftIdOrThrow(final int fieldId) {
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Looks up by the exact field name such as "fieldKey"; unknown names, including the
         * constant names like FIELD_KEY, give null.
         */
        public static _Fields findByName(final String name) {
            return _Fields.byName.get(name);
        }

        private _Fields(final short thriftId, final String fieldName) {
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
            // Runs after all constants exist, so every field name gets an entry; two constants
            // with the same name would leave only the later one.
            byName = new HashMap<String, _Fields>();
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                _Fields.byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Hands out a new standard scheme instance on each call; the scheme itself keeps no state
     * between calls.
     */
    private static class StandardSchemeFactory implements SchemeFactory
    {
        public ObjectFieldTOStandardScheme getScheme() {
            return new ObjectFieldTOStandardScheme();
        }
    }

    /**
     * Tagged encoding: each present field is written with its descriptor, and reading loops over
     * whatever fields arrive, in any order.
     */
    private static class ObjectFieldTOStandardScheme extends org.apache.thrift.scheme.StandardScheme<ObjectFieldTO>
    {
        /**
         * Fields absent from the input keep the values this struct already held, so reading into a
         * reused instance can mix old and new data unless clear is called first.
         */
        public void read(final TProtocol iprot, final ObjectFieldTO struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                // A zero here ends the field loop; every other field is dispatched on its id
                // below.
                if (schemeField.type == 0) {
                    break;
                }
                // A known id whose type byte differs from its descriptor, or an unknown id, is
                // handed to TProtocolUtil instead of being stored, so unexpected fields don't stop
                // the read.
                switch (schemeField.id) {
                    case 1: {
                        // The compared byte is the one FIELD_KEY_FIELD_DESC declares, 11; the
                        // remaining cases likewise compare against the byte their descriptor
                        // declares.
                        if (schemeField.type == 11) {
                            struct.fieldKey = iprot.readString();
                            struct.setFieldKeyIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 2: {
                        if (schemeField.type == 11) {
                            struct.fieldLabel = iprot.readString();
                            struct.setFieldLabelIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 3: {
                        if (schemeField.type == 11) {
                            struct.fieldHelp = iprot.readString();
                            struct.setFieldHelpIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 4: {
                        if (schemeField.type == 11) {
                            struct.defaultValue = iprot.readString();
                            struct.setDefaultValueIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 5: {
                        if (schemeField.type == 8) {
                            // Setting the flag here is what makes fieldType count as present after
                            // a standard read; the other fields become present by being non-null.
                            struct.fieldType = iprot.readI32();
                            struct.setFieldTypeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 6: {
                        // Allocates the list at the declared element count, then reads each
                        // element into a fresh GlobalOptionTO, so a previous options list is
                        // replaced rather than extended.
                        if (schemeField.type == 15) {
                            final TList optionList = iprot.readListBegin();
                            struct.options = new ArrayList<GlobalOptionTO>(optionList.size);
                            for (int index = 0; index < optionList.size; ++index) {
                                final GlobalOptionTO option = new GlobalOptionTO();
                                option.read(iprot);
                                struct.options.add(option);
                            }
                            iprot.readListEnd();
                            struct.setOptionsIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 7: {
                        // A new RelationshipTO is created before reading, so any earlier
                        // relationship object is replaced rather than updated.
                        if (schemeField.type == 12) {
                            struct.relationship = new RelationshipTO();
                            struct.relationship.read(iprot);
                            struct.setRelationshipIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 8: {
                        if (schemeField.type == 11) {
                            struct.displayExtension = iprot.readString();
                            struct.setDisplayExtensionIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    // Ids outside 1 to 8 are passed to TProtocolUtil and the loop continues with
                    // the next field.
                    default: {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                }
                // Called after every field, including skipped ones, before the next field is
                // fetched.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after the struct end is consumed; with its empty body no combination of fields
            // is refused.
            struct.validate();
        }

        /**
         * Null reference fields are left out entirely, so a reader keeps its own value for any
         * field not sent.
         */
        public void write(final TProtocol oprot, final ObjectFieldTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(ObjectFieldTO.STRUCT_DESC);
            if (struct.fieldKey != null) {
                oprot.writeFieldBegin(ObjectFieldTO.FIELD_KEY_FIELD_DESC);
                oprot.writeString(struct.fieldKey);
                oprot.writeFieldEnd();
            }
            if (struct.fieldLabel != null) {
                oprot.writeFieldBegin(ObjectFieldTO.FIELD_LABEL_FIELD_DESC);
                oprot.writeString(struct.fieldLabel);
                oprot.writeFieldEnd();
            }
            if (struct.fieldHelp != null) {
                oprot.writeFieldBegin(ObjectFieldTO.FIELD_HELP_FIELD_DESC);
                oprot.writeString(struct.fieldHelp);
                oprot.writeFieldEnd();
            }
            if (struct.defaultValue != null) {
                oprot.writeFieldBegin(ObjectFieldTO.DEFAULT_VALUE_FIELD_DESC);
                oprot.writeString(struct.defaultValue);
                oprot.writeFieldEnd();
            }
            // fieldType is written unconditionally, even with its flag cleared, so after a
            // standard round trip the reader always finds it set.
            oprot.writeFieldBegin(ObjectFieldTO.FIELD_TYPE_FIELD_DESC);
            oprot.writeI32(struct.fieldType);
            oprot.writeFieldEnd();
            if (struct.options != null) {
                oprot.writeFieldBegin(ObjectFieldTO.OPTIONS_FIELD_DESC);
                // The list header declares element type 12, the same byte the options metadata
                // gives its elements, and the size of the list, followed by each element's own
                // struct encoding.
                oprot.writeListBegin(new TList((byte)12, struct.options.size()));
                for (final GlobalOptionTO option : struct.options) {
                    option.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (struct.relationship != null) {
                oprot.writeFieldBegin(ObjectFieldTO.RELATIONSHIP_FIELD_DESC);
                struct.relationship.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.displayExtension != null) {
                oprot.writeFieldBegin(ObjectFieldTO.DISPLAY_EXTENSION_FIELD_DESC);
                oprot.writeString(struct.displayExtension);
                oprot.writeFieldEnd();
            }
            // Closes the field sequence before the struct, matching the zero-field check that ends
            // the read loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Supplies a new tuple scheme per call, used when the protocol reports the TupleScheme class.
     */
    private static class TupleSchemeFactory implements SchemeFactory
    {
        public ObjectFieldTOTupleScheme getScheme() {
            return new ObjectFieldTOTupleScheme();
        }
    }

    /**
     * Compact encoding without field tags: a fixed 8-bit presence set followed by present values
     * in id order, so writer and reader must agree on both.
     */
    private static class ObjectFieldTOTupleScheme extends org.apache.thrift.scheme.TupleScheme<ObjectFieldTO>
    {
        /**
         * Casts to TTupleProtocol, so this scheme only works with a protocol of that type.
         */
        public void write(final TProtocol prot, final ObjectFieldTO struct) throws TException {
            final TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i stands for the field with id i+1; for example a struct with only fieldKey and
            // options set gets bits 0 and 5.
            final BitSet optionals = new BitSet();
            if (struct.isSetFieldKey()) {
                optionals.set(0);
            }
            if (struct.isSetFieldLabel()) {
                optionals.set(1);
            }
            if (struct.isSetFieldHelp()) {
                optionals.set(2);
            }
            if (struct.isSetDefaultValue()) {
                optionals.set(3);
            }
            if (struct.isSetFieldType()) {
                optionals.set(4);
            }
            if (struct.isSetOptions()) {
                optionals.set(5);
            }
            if (struct.isSetRelationship()) {
                optionals.set(6);
            }
            if (struct.isSetDisplayExtension()) {
                optionals.set(7);
            }
            // Exactly 8 bits are written, one per field; adding a field would change this width
            // and the reader's width together.
            oprot.writeBitSet(optionals, 8);
            if (struct.isSetFieldKey()) {
                oprot.writeString(struct.fieldKey);
            }
            if (struct.isSetFieldLabel()) {
                oprot.writeString(struct.fieldLabel);
            }
            if (struct.isSetFieldHelp()) {
                oprot.writeString(struct.fieldHelp);
            }
            if (struct.isSetDefaultValue()) {
                oprot.writeString(struct.defaultValue);
            }
            if (struct.isSetFieldType()) {
                oprot.writeI32(struct.fieldType);
            }
            // Writes the element count before the elements but no element-type header; the reader
            // assumes GlobalOptionTO structs.
            if (struct.isSetOptions()) {
                oprot.writeI32(struct.options.size());
                for (final GlobalOptionTO option : struct.options) {
                    option.write(oprot);
                }
            }
            if (struct.isSetRelationship()) {
                struct.relationship.write(oprot);
            }
            if (struct.isSetDisplayExtension()) {
                oprot.writeString(struct.displayExtension);
            }
        }

        /**
         * Must consume values in the same order write produced them, since nothing in the stream
         * names the fields; unlike the standard read it does not call validate.
         */
        public void read(final TProtocol prot, final ObjectFieldTO struct) throws TException {
            final TTupleProtocol iprot = (TTupleProtocol)prot;
            // Sized to 8 to match the writer; each bit gates one field below, in id order.
            final BitSet incoming = iprot.readBitSet(8);
            if (incoming.get(0)) {
                struct.fieldKey = iprot.readString();
                struct.setFieldKeyIsSet(true);
            }
            if (incoming.get(1)) {
                struct.fieldLabel = iprot.readString();
                struct.setFieldLabelIsSet(true);
            }
            if (incoming.get(2)) {
                struct.fieldHelp = iprot.readString();
                struct.setFieldHelpIsSet(true);
            }
            if (incoming.get(3)) {
                struct.defaultValue = iprot.readString();
                struct.setDefaultValueIsSet(true);
            }
            if (incoming.get(4)) {
                struct.fieldType = iprot.readI32();
                struct.setFieldTypeIsSet(true);
            }
            if (incoming.get(5)) {
                // The TList here only carries the element count written ahead of the elements;
                // type 12 is fixed, not read from the stream.
                final TList optionList = new TList((byte)12, iprot.readI32());
                struct.options = new ArrayList<GlobalOptionTO>(optionList.size);
                for (int index = 0; index < optionList.size; ++index) {
                    final GlobalOptionTO option = new GlobalOptionTO();
                    option.read(iprot);
                    struct.options.add(option);
                }
                struct.setOptionsIsSet(true);
            }
            // Bit 6 means a relationship struct follows; a fresh RelationshipTO reads it,
            // replacing any existing one.
            if (incoming.get(6)) {
                struct.relationship = new RelationshipTO();
                struct.relationship.read(iprot);
                struct.setRelationshipIsSet(true);
            }
            if (incoming.get(7)) {
                struct.displayExtension = iprot.readString();
                struct.setDisplayExtensionIsSet(true);
            }
        }
    }
}
