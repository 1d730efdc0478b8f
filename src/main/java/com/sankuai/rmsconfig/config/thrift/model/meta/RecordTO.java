/*
 * Carries one record as a Thrift struct: a long id, a string key, an int version and two lists of
 * nested structs, RecordFieldTO and RelationShipDataTO entries. Field ids and names are fixed in
 * the descriptors and in _Fields, which setFieldValue, getFieldValue and isSet switch on for
 * generic access. Presence of the two primitive fields lives in a two-bit vector, while the object
 * fields count as present when non-null. read and write pick a standard or tuple scheme from a
 * static map, and Java serialization is routed through the same write and read over a compact
 * protocol.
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
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class RecordTO implements Serializable, Cloneable, TBase<RecordTO, RecordTO._Fields> {

  /**
   * Handed to oprot.writeStructBegin at the start of the standard write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RecordTO");

  /**
   * Each descriptor pairs a field name with a Thrift type code and the field id; ids 1 to 5 must
   * match _Fields and the case labels in the standard read, or a field written by one side is not
   * assigned by the other.
   */
  private static final TField RECORD_ID_FIELD_DESC = new TField("recordId", (byte)10, (short)1);
  private static final TField OBJECT_KEY_FIELD_DESC = new TField("objectKey", (byte)11, (short)2);
  private static final TField DATA_VERSION_FIELD_DESC = new TField("dataVersion", (byte)8, (short)3);
  private static final TField FIELDS_FIELD_DESC = new TField("fields", (byte)15, (short)4);
  private static final TField RELATION_SHIP_LIST_FIELD_DESC = new TField("relationShipList", (byte)15, (short)5);

  /**
   * Maps a scheme class to a factory that builds a fresh scheme per call; read and write index it
   * with a key from the protocol, so only the two classes put in the static block resolve and any
   * other key gives null.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new RecordTOStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new RecordTOTupleSchemeFactory());
  }

  /**
   * Public fields let callers bypass the setters; assigning recordId or dataVersion directly
   * leaves their isset bits unchanged, so the tuple writer may leave those values out.
   */
  public long recordId;
  public String objectKey;
  public int dataVersion;
  /**
   * Object-typed fields have no isset bit; null alone means unset.
   */
  public List<RecordFieldTO> fields;
  public List<RelationShipDataTO> relationShipList;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    RECORD_ID((short)1, "recordId"),
    OBJECT_KEY((short)2, "objectKey"),
    DATA_VERSION((short)3, "dataVersion"),
    FIELDS((short)4, "fields"),
    RELATION_SHIP_LIST((short)5, "relationShipList");

    /**
     * Filled once at class init from every constant's field name, so findByName matches only exact
     * names such as recordId; anything else, including null, returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids come from the wire, so an id outside 1 to 5 returns null rather than throwing; e.g.
      // fieldForId(6) gives null.
      switch(fieldId) {
        case 1: // RECORD_ID
          return RECORD_ID;
        case 2: // OBJECT_KEY
          return OBJECT_KEY;
        case 3: // DATA_VERSION
          return DATA_VERSION;
        case 4: // FIELDS
          return FIELDS;
        case 5: // RELATION_SHIP_LIST
          return RELATION_SHIP_LIST;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Use this where an unknown id is a caller error rather than input to skip.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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

  // isset id assignments
  private static final int __RECORDID_ISSET_ID = 0;
  private static final int __DATAVERSION_ISSET_ID = 1;
  /**
   * Bit 0 tracks recordId and bit 1 dataVersion, since primitives cannot be null; clear, unset and
   * the setters keep these bits in step with the values.
   */
  private BitSet __isset_bit_vector = new BitSet(2);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap is wrapped unmodifiable and then registered with FieldMetaData under
    // RecordTO.class, so the metadata is reachable through that registry once the class is
    // initialised.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RECORD_ID, new FieldMetaData("recordId", (byte)3, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.OBJECT_KEY, new FieldMetaData("objectKey", (byte)3, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DATA_VERSION, new FieldMetaData("dataVersion", (byte)3, 
        new FieldValueMetaData((byte)8)));
    // List fields record both the container type and the element struct class.
    tmpMap.put(_Fields.FIELDS, new FieldMetaData("fields", (byte)3, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, RecordFieldTO.class))));
    tmpMap.put(_Fields.RELATION_SHIP_LIST, new FieldMetaData("relationShipList", (byte)3, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, RelationShipDataTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RecordTO.class, metaDataMap);
  }

  public RecordTO() {
  }

  /**
   * Marks recordId and dataVersion as set even when the values are 0, while objectKey and the
   * lists count as set only if the arguments are non-null; the lists are stored by reference, not
   * copied.
   */
  public RecordTO(
    long recordId,
    String objectKey,
    int dataVersion,
    List<RecordFieldTO> fields,
    List<RelationShipDataTO> relationShipList)
  {
    this();
    this.recordId = recordId;
    setRecordIdIsSet(true);
    this.objectKey = objectKey;
    this.dataVersion = dataVersion;
    setDataVersionIsSet(true);
    this.fields = fields;
    this.relationShipList = relationShipList;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RecordTO(RecordTO other) {
    // Copies both presence bits first so the copy reports the same set state even for primitives
    // whose value is 0.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.recordId = other.recordId;
    // A String is immutable, so sharing the reference is enough here.
    if (other.isSetObjectKey()) {
      this.objectKey = other.objectKey;
    }
    this.dataVersion = other.dataVersion;
    // Lists get new ArrayLists with each element rebuilt through its copy constructor, so editing
    // the copy's elements leaves other's untouched.
    if (other.isSetFields()) {
      List<RecordFieldTO> __this__fields = new ArrayList<RecordFieldTO>();
      for (RecordFieldTO other_element : other.fields) {
        __this__fields.add(new RecordFieldTO(other_element));
      }
      this.fields = __this__fields;
    }
    if (other.isSetRelationShipList()) {
      List<RelationShipDataTO> __this__relationShipList = new ArrayList<RelationShipDataTO>();
      for (RelationShipDataTO other_element : other.relationShipList) {
        __this__relationShipList.add(new RelationShipDataTO(other_element));
      }
      this.relationShipList = __this__relationShipList;
    }
  }

  /**
   * Delegates to the copy constructor, so the result shares no list with this struct and holds
   * fresh element copies.
   */
  public RecordTO deepCopy() {
    return new RecordTO(this);
  }

  @Override
  public void clear() {
    // Resets to the no-arg state: both bits cleared, primitives zeroed and object fields nulled,
    // so every isSet method returns false afterwards.
    setRecordIdIsSet(false);
    this.recordId = 0;
    this.objectKey = null;
    setDataVersionIsSet(false);
    this.dataVersion = 0;
    this.fields = null;
    this.relationShipList = null;
  }

  public long getRecordId() {
    return this.recordId;
  }

  /**
   * Setters return this so calls can be chained, e.g. new
   * RecordTO().setRecordId(7).setDataVersion(1).
   */
  public RecordTO setRecordId(long recordId) {
    this.recordId = recordId;
    setRecordIdIsSet(true);
    return this;
  }

  /**
   * Only clears the bit; the stored value stays, so getRecordId still returns the old number and
   * equals still compares it.
   */
  public void unsetRecordId() {
    __isset_bit_vector.clear(__RECORDID_ISSET_ID);
  }

  /** Returns true if field recordId is set (has been assigned a value) and false otherwise */
  public boolean isSetRecordId() {
    return __isset_bit_vector.get(__RECORDID_ISSET_ID);
  }

  public void setRecordIdIsSet(boolean value) {
    __isset_bit_vector.set(__RECORDID_ISSET_ID, value);
  }

  public String getObjectKey() {
    return this.objectKey;
  }

  public RecordTO setObjectKey(String objectKey) {
    this.objectKey = objectKey;
    return this;
  }

  public void unsetObjectKey() {
    this.objectKey = null;
  }

  /** Returns true if field objectKey is set (has been assigned a value) and false otherwise */
  public boolean isSetObjectKey() {
    return this.objectKey != null;
  }

  /**
   * Passing true does nothing, since presence of objectKey is just non-null; only false has an
   * effect.
   */
  public void setObjectKeyIsSet(boolean value) {
    if (!value) {
      this.objectKey = null;
    }
  }

  public int getDataVersion() {
    return this.dataVersion;
  }

  public RecordTO setDataVersion(int dataVersion) {
    this.dataVersion = dataVersion;
    setDataVersionIsSet(true);
    return this;
  }

  public void unsetDataVersion() {
    __isset_bit_vector.clear(__DATAVERSION_ISSET_ID);
  }

  /** Returns true if field dataVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetDataVersion() {
    return __isset_bit_vector.get(__DATAVERSION_ISSET_ID);
  }

  public void setDataVersionIsSet(boolean value) {
    __isset_bit_vector.set(__DATAVERSION_ISSET_ID, value);
  }

  /**
   * Returns 0 for both an unset and an empty list, so size alone cannot tell them apart.
   */
  public int getFieldsSize() {
    return (this.fields == null) ? 0 : this.fields.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is unset; callers must check.
   */
  public Iterator<RecordFieldTO> getFieldsIterator() {
    return (this.fields == null) ? null : this.fields.iterator();
  }

  /**
   * Creates the ArrayList on first use, which also makes isSetFields true; a list passed in
   * through setFields must accept add, or an unmodifiable one throws here.
   */
  public void addToFields(RecordFieldTO elem) {
    if (this.fields == null) {
      this.fields = new ArrayList<RecordFieldTO>();
    }
    this.fields.add(elem);
  }

  /**
   * Returns the live list, so changes made through it show in this struct.
   */
  public List<RecordFieldTO> getFields() {
    return this.fields;
  }

  public RecordTO setFields(List<RecordFieldTO> fields) {
    this.fields = fields;
    return this;
  }

  public void unsetFields() {
    this.fields = null;
  }

  /** Returns true if field fields is set (has been assigned a value) and false otherwise */
  public boolean isSetFields() {
    return this.fields != null;
  }

  public void setFieldsIsSet(boolean value) {
    if (!value) {
      this.fields = null;
    }
  }

  public int getRelationShipListSize() {
    return (this.relationShipList == null) ? 0 : this.relationShipList.size();
  }

  public Iterator<RelationShipDataTO> getRelationShipListIterator() {
    return (this.relationShipList == null) ? null : this.relationShipList.iterator();
  }

  /**
   * Same lazy creation as addToFields, for the relationship list.
   */
  public void addToRelationShipList(RelationShipDataTO elem) {
    if (this.relationShipList == null) {
      this.relationShipList = new ArrayList<RelationShipDataTO>();
    }
    this.relationShipList.add(elem);
  }

  public List<RelationShipDataTO> getRelationShipList() {
    return this.relationShipList;
  }

  public RecordTO setRelationShipList(List<RelationShipDataTO> relationShipList) {
    this.relationShipList = relationShipList;
    return this;
  }

  public void unsetRelationShipList() {
    this.relationShipList = null;
  }

  /** Returns true if field relationShipList is set (has been assigned a value) and false otherwise */
  public boolean isSetRelationShipList() {
    return this.relationShipList != null;
  }

  public void setRelationShipListIsSet(boolean value) {
    if (!value) {
      this.relationShipList = null;
    }
  }

  /**
   * Null unsets the field, anything else is cast to the field's type, so a wrong type throws
   * ClassCastException; e.g. setFieldValue(RECORD_ID, 5L) sets the value and bit, while an Integer
   * 5 fails the Long cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RECORD_ID:
      if (value == null) {
        unsetRecordId();
      } else {
        // The cast Long is unboxed into the primitive setter, which also sets bit 0.
        setRecordId((Long)value);
      }
      break;

    case OBJECT_KEY:
      if (value == null) {
        unsetObjectKey();
      } else {
        setObjectKey((String)value);
      }
      break;

    case DATA_VERSION:
      if (value == null) {
        unsetDataVersion();
      } else {
        setDataVersion((Integer)value);
      }
      break;

    case FIELDS:
      if (value == null) {
        unsetFields();
      } else {
        setFields((List<RecordFieldTO>)value);
      }
      break;

    case RELATION_SHIP_LIST:
      if (value == null) {
        unsetRelationShipList();
      } else {
        setRelationShipList((List<RelationShipDataTO>)value);
      }
      break;

    }
  }

  /**
   * Boxes the primitives and returns them even when unset, so an unset recordId reads back as 0L;
   * use isSet to tell the cases apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RECORD_ID:
      return Long.valueOf(getRecordId());

    case OBJECT_KEY:
      return getObjectKey();

    case DATA_VERSION:
      return Integer.valueOf(getDataVersion());

    case FIELDS:
      return getFields();

    case RELATION_SHIP_LIST:
      return getRelationShipList();

    }
    // Reached only if a constant is added to _Fields without a matching case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException rather than failing inside
    // the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case RECORD_ID:
      return isSetRecordId();
    case OBJECT_KEY:
      return isSetObjectKey();
    case DATA_VERSION:
      return isSetDataVersion();
    case FIELDS:
      return isSetFields();
    case RELATION_SHIP_LIST:
      return isSetRelationShipList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RecordTO)
      return this.equals((RecordTO)that);
    return false;
  }

  /**
   * Compares the primitives by value alone, ignoring their isset bits, and the object fields by
   * presence first, then by equals; two unset lists are equal, but an unset list and an empty one
   * are not.
   */
  public boolean equals(RecordTO that) {
    if (that == null)
      return false;

    if (this.recordId != that.recordId)
      return false;

    boolean this_present_objectKey = this.isSetObjectKey();
    boolean that_present_objectKey = that.isSetObjectKey();
    // Presence must match on both sides before values are compared, which also keeps equals from
    // being called on null.
    if (this_present_objectKey || that_present_objectKey) {
      if (!(this_present_objectKey && that_present_objectKey))
        return false;
      if (!this.objectKey.equals(that.objectKey))
        return false;
    }

    if (this.dataVersion != that.dataVersion)
      return false;

    boolean this_present_fields = this.isSetFields();
    boolean that_present_fields = that.isSetFields();
    if (this_present_fields || that_present_fields) {
      if (!(this_present_fields && that_present_fields))
        return false;
      if (!this.fields.equals(that.fields))
        return false;
    }

    boolean this_present_relationShipList = this.isSetRelationShipList();
    boolean that_present_relationShipList = that.isSetRelationShipList();
    if (this_present_relationShipList || that_present_relationShipList) {
      if (!(this_present_relationShipList && that_present_relationShipList))
        return false;
      if (!this.relationShipList.equals(that.relationShipList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, which agrees with equals for any pair of structs.
    return 0;
  }

  /**
   * Orders field by field in id order: presence first, then values through TBaseHelper.compareTo, and the
   * first nonzero result wins. Unlike equals, an unset recordId here differs from a set one
   * holding 0.
   */
  public int compareTo(RecordTO other) {
    // Class names decide the order only when the two objects are of different classes.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    RecordTO typedOther = (RecordTO)other;

    // Unset sorts before set because false compares below true; e.g. this has recordId set and
    // other does not, giving 1, so this sorts after other without looking at values.
    lastComparison = Boolean.valueOf(isSetRecordId()).compareTo(typedOther.isSetRecordId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecordId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recordId, typedOther.recordId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetObjectKey()).compareTo(typedOther.isSetObjectKey());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetObjectKey()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.objectKey, typedOther.objectKey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDataVersion()).compareTo(typedOther.isSetDataVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDataVersion()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dataVersion, typedOther.dataVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFields()).compareTo(typedOther.isSetFields());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFields()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.fields, typedOther.fields);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRelationShipList()).compareTo(typedOther.isSetRelationShipList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelationShipList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.relationShipList, typedOther.relationShipList);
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
   * Looks up the factory with iprot.getScheme() as key and gets a fresh scheme per call; a key outside the
   * two registered scheme classes gives null and a NullPointerException.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints primitives even when unset and writes null for absent object fields; lists print
   * through their own toString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RecordTO(");

    sb.append("recordId:");
    sb.append(this.recordId);
    sb.append(", ");
    sb.append("objectKey:");
    if (this.objectKey == null) {
      sb.append("null");
    } else {
      sb.append(this.objectKey);
    }
    sb.append(", ");
    sb.append("dataVersion:");
    sb.append(this.dataVersion);
    sb.append(", ");
    sb.append("fields:");
    if (this.fields == null) {
      sb.append("null");
    } else {
      sb.append(this.fields);
    }
    sb.append(", ");
    sb.append("relationShipList:");
    if (this.relationShipList == null) {
      sb.append("null");
    } else {
      sb.append(this.relationShipList);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so every field may be absent; both schemes call it anyway.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct through a compact protocol over the object stream, so the
   * stream holds Thrift-encoded data rather than default field data; TException is wrapped in
   * IOException as this hook's signature needs.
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
      // deserialization skips field initializers, so the bit vector is recreated here
      __isset_bit_vector = new BitSet(1);
      // Fields absent from the stream keep their Java default values.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new scheme per call, so no state is shared between reads or writes.
   */
  private static class RecordTOStandardSchemeFactory implements SchemeFactory {
    public RecordTOStandardScheme getScheme() {
      return new RecordTOStandardScheme();
    }
  }

  private static class RecordTOStandardScheme extends StandardScheme<RecordTO> {

    /**
     * Loops over fields until one carries type 0, the Thrift stop marker; a known id is accepted
     * only when its type byte matches its descriptor, and a known id with another type, or an
     * unknown id, goes to TProtocolUtil.skip without touching the struct. Fields missing from the
     * input keep the values and bits the struct already had.
     */
    public void read(TProtocol iprot, RecordTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == (byte)0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RECORD_ID
            if (schemeField.type == (byte)10) {
              // Assigning the field directly skips the setter, so the bit is set by hand on the
              // next line.
              struct.recordId = iprot.readI64();
              struct.setRecordIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OBJECT_KEY
            if (schemeField.type == (byte)11) {
              struct.objectKey = iprot.readString();
              struct.setObjectKeyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DATA_VERSION
            if (schemeField.type == (byte)8) {
              struct.dataVersion = iprot.readI32();
              struct.setDataVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FIELDS
            if (schemeField.type == (byte)15) {
              {
                // _list0.size sizes the ArrayList and bounds the loop; each element is read as a
                // fresh RecordFieldTO through its own read.
                TList _list0 = iprot.readListBegin();
                struct.fields = new ArrayList<RecordFieldTO>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  RecordFieldTO _elem2;
                  _elem2 = new RecordFieldTO();
                  _elem2.read(iprot);
                  struct.fields.add(_elem2);
                }
                iprot.readListEnd();
              }
              // This call is a no-op for true; presence comes from the non-null list just
              // assigned, and an empty list still counts as set.
              struct.setFieldsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // RELATION_SHIP_LIST
            if (schemeField.type == (byte)15) {
              {
                TList _list3 = iprot.readListBegin();
                struct.relationShipList = new ArrayList<RelationShipDataTO>(_list3.size);
                for (int _i4 = 0; _i4 < _list3.size; ++_i4)
                {
                  RelationShipDataTO _elem5;
                  _elem5 = new RelationShipDataTO();
                  _elem5.read(iprot);
                  struct.relationShipList.add(_elem5);
                }
                iprot.readListEnd();
              }
              struct.setRelationShipListIsSet(true);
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
      // Runs only after the whole struct has been read.
      struct.validate();
    }

    /**
     * Writes recordId and dataVersion every time, set or not, while objectKey and the two lists go
     * out only when non-null; a receiver therefore always sees the two primitives as set, e.g. an
     * unset dataVersion arrives as a set 0.
     */
    public void write(TProtocol oprot, RecordTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(RECORD_ID_FIELD_DESC);
      oprot.writeI64(struct.recordId);
      oprot.writeFieldEnd();
      if (struct.objectKey != null) {
        oprot.writeFieldBegin(OBJECT_KEY_FIELD_DESC);
        oprot.writeString(struct.objectKey);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(DATA_VERSION_FIELD_DESC);
      oprot.writeI32(struct.dataVersion);
      oprot.writeFieldEnd();
      if (struct.fields != null) {
        oprot.writeFieldBegin(FIELDS_FIELD_DESC);
        {
          // The header carries the same element type code as the metadata and the list's current
          // size; the list must not change while the loop runs, or the count and the elements
          // written disagree.
          oprot.writeListBegin(new TList((byte)12, struct.fields.size()));
          for (RecordFieldTO _iter6 : struct.fields)
          {
            _iter6.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.relationShipList != null) {
        oprot.writeFieldBegin(RELATION_SHIP_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new TList((byte)12, struct.relationShipList.size()));
          for (RelationShipDataTO _iter7 : struct.relationShipList)
          {
            _iter7.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RecordTOTupleSchemeFactory implements SchemeFactory {
    public RecordTOTupleScheme getScheme() {
      return new RecordTOTupleScheme();
    }
  }

  private static class RecordTOTupleScheme extends TupleScheme<RecordTO> {

    /**
     * Writes a 5-bit presence mask, one bit per field in id order, then only the set fields in
     * that order; the reader relies on the same positions and order. E.g. only recordId and fields
     * set gives bits 0 and 3 and two values after the mask.
     */
    @Override
    public void write(TProtocol prot, RecordTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRecordId()) {
        optionals.set(0);
      }
      if (struct.isSetObjectKey()) {
        optionals.set(1);
      }
      if (struct.isSetDataVersion()) {
        optionals.set(2);
      }
      if (struct.isSetFields()) {
        optionals.set(3);
      }
      if (struct.isSetRelationShipList()) {
        optionals.set(4);
      }
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetRecordId()) {
        oprot.writeI64(struct.recordId);
      }
      if (struct.isSetObjectKey()) {
        oprot.writeString(struct.objectKey);
      }
      if (struct.isSetDataVersion()) {
        oprot.writeI32(struct.dataVersion);
      }
      if (struct.isSetFields()) {
        {
          // Lists go out as a bare count and elements with no element type, since both sides take
          // it from the schema.
          oprot.writeI32(struct.fields.size());
          for (RecordFieldTO _iter8 : struct.fields)
          {
            _iter8.write(oprot);
          }
        }
      }
      if (struct.isSetRelationShipList()) {
        {
          oprot.writeI32(struct.relationShipList.size());
          for (RelationShipDataTO _iter9 : struct.relationShipList)
          {
            _iter9.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, RecordTO struct) throws TException {
      // Casts to TTupleProtocol, so any other protocol passed in throws ClassCastException.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 5-bit mask the tuple writer wrote; fields whose bit is clear keep their current
      // values and bits.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.recordId = iprot.readI64();
        struct.setRecordIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.objectKey = iprot.readString();
        struct.setObjectKeyIsSet(true);
      }
      if (incoming.get(2)) {
        struct.dataVersion = iprot.readI32();
        struct.setDataVersionIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // The TList is built locally with the schema's element type and the count from
          // iprot.readI32(), mirroring the bare count the tuple writer emits.
          TList _list10 = new TList((byte)12, iprot.readI32());
          struct.fields = new ArrayList<RecordFieldTO>(_list10.size);
          for (int _i11 = 0; _i11 < _list10.size; ++_i11)
          {
            RecordFieldTO _elem12;
            _elem12 = new RecordFieldTO();
            _elem12.read(iprot);
            struct.fields.add(_elem12);
          }
        }
        struct.setFieldsIsSet(true);
      }
      if (incoming.get(4)) {
        {
          TList _list13 = new TList((byte)12, iprot.readI32());
          struct.relationShipList = new ArrayList<RelationShipDataTO>(_list13.size);
          for (int _i14 = 0; _i14 < _list13.size; ++_i14)
          {
            RelationShipDataTO _elem15;
            _elem15 = new RelationShipDataTO();
            _elem15.read(iprot);
            struct.relationShipList.add(_elem15);
          }
        }
        struct.setRelationShipListIsSet(true);
      }
    }
  }

}
