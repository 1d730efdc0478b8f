/*
 * Carries a Thrift struct with two strings (objectKey, mode) and two lists of OrderAndPayButtonTO
 * (generalOptions, moreOptions), and converts it to and from a Thrift protocol stream. A field
 * counts as present exactly when it is non-null, because there is no separate presence flag. The
 * isSet, unset and setXIsSet methods therefore all act on nullness. read and write pick a
 * StandardScheme or TupleScheme from the schemes map, and both schemes handle the fields in the
 * order of the ids 1 to 4 declared in _Fields. Java serialization goes through the same write and
 * read, using a compact protocol over the object stream.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class OrderAndPayOptionTO implements org.apache.thrift.TBase<OrderAndPayOptionTO, OrderAndPayOptionTO._Fields>, java.io.Serializable, Cloneable {
  /**
   * StandardScheme.write opens every struct it writes with this descriptor.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OrderAndPayOptionTO");

  /**
   * Each descriptor pairs a wire name with the id that StandardScheme.read switches on. That id
   * must match the _Fields constant and the case label in the read, or written data lands in the
   * wrong field or is passed over on read.
   */
  private static final org.apache.thrift.protocol.TField OBJECT_KEY_FIELD_DESC = new org.apache.thrift.protocol.TField("objectKey", (byte) 11, (short)1);
  private static final org.apache.thrift.protocol.TField MODE_FIELD_DESC = new org.apache.thrift.protocol.TField("mode", (byte) 11, (short)2);
  private static final org.apache.thrift.protocol.TField GENERAL_OPTIONS_FIELD_DESC = new org.apache.thrift.protocol.TField("generalOptions", (byte) 15, (short)3);
  private static final org.apache.thrift.protocol.TField MORE_OPTIONS_FIELD_DESC = new org.apache.thrift.protocol.TField("moreOptions", (byte) 15, (short)4);

  /**
   * Keyed by scheme class, and read and write look up their factory here. Only the two classes
   * registered below resolve; any other key gives null from get.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
  }

  /**
   * Public fields, read and assigned directly by the schemes; assigning null has the same effect
   * as the matching unset method.
   */
  public String objectKey;
  public String mode;
  /**
   * Both lists hold OrderAndPayButtonTO elements. An empty list counts as set and is written with
   * size zero, whereas a null list is left out of the output entirely.
   */
  public List<OrderAndPayButtonTO> generalOptions;
  public List<OrderAndPayButtonTO> moreOptions;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    OBJECT_KEY((short)1, "objectKey"),
    MODE((short)2, "mode"),
    GENERAL_OPTIONS((short)3, "generalOptions"),
    MORE_OPTIONS((short)4, "moreOptions");

    /**
     * Filled once in the static block from each constant's field name. findByName therefore
     * matches only the four exact, case-sensitive names and returns null for anything else.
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
      // Ids match the constructor arguments of the constants; any id outside 1 to 4, including 0
      // or a negative one, gives null.
      switch(fieldId) {
        case 1: // OBJECT_KEY
          return OBJECT_KEY;
        case 2: // MODE
          return MODE;
        case 3: // GENERAL_OPTIONS
          return GENERAL_OPTIONS;
        case 4: // MORE_OPTIONS
          return MORE_OPTIONS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Example: findByThriftIdOrThrow(5) gets null from findByThriftId and throws with the
      // message "Field 5 doesn't exist!".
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

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Built in an EnumMap so entries iterate in _Fields order, then wrapped unmodifiable before
    // being published. Each list entry records OrderAndPayButtonTO as its element struct class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OBJECT_KEY, new org.apache.thrift.meta_data.FieldMetaData("objectKey", (byte) 3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.MODE, new org.apache.thrift.meta_data.FieldMetaData("mode", (byte) 3,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.GENERAL_OPTIONS, new org.apache.thrift.meta_data.FieldMetaData("generalOptions", (byte) 3,
        new org.apache.thrift.meta_data.ListMetaData((byte) 15,
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, OrderAndPayButtonTO.class))));
    tmpMap.put(_Fields.MORE_OPTIONS, new org.apache.thrift.meta_data.FieldMetaData("moreOptions", (byte) 3,
        new org.apache.thrift.meta_data.ListMetaData((byte) 15,
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, OrderAndPayButtonTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map for the class with Thrift's metadata registry; being in a static block,
    // it runs once when the class is initialized.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(OrderAndPayOptionTO.class, metaDataMap);
  }

  public OrderAndPayOptionTO() {
  }

  public OrderAndPayOptionTO(
    String objectKey,
    String mode,
    List<OrderAndPayButtonTO> generalOptions,
    List<OrderAndPayButtonTO> moreOptions)
  {
    // Stores the given references as they are, so the lists are shared with the caller and later
    // changes to them show up here. A null argument leaves that field unset.
    this();
    this.objectKey = objectKey;
    this.mode = mode;
    this.generalOptions = generalOptions;
    this.moreOptions = moreOptions;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OrderAndPayOptionTO(OrderAndPayOptionTO other) {
    // Strings are shared because String is immutable. Each list is rebuilt as a new ArrayList
    // filled through the OrderAndPayButtonTO copy constructor, so changes to the copy's lists
    // never reach other. Fields unset in other stay null here.
    if (other.isSetObjectKey()) {
      this.objectKey = other.objectKey;
    }
    if (other.isSetMode()) {
      this.mode = other.mode;
    }
    if (other.isSetGeneralOptions()) {
      List<OrderAndPayButtonTO> __this__generalOptions = new ArrayList<OrderAndPayButtonTO>();
      for (OrderAndPayButtonTO other_element : other.generalOptions) {
        __this__generalOptions.add(new OrderAndPayButtonTO(other_element));
      }
      this.generalOptions = __this__generalOptions;
    }
    if (other.isSetMoreOptions()) {
      List<OrderAndPayButtonTO> __this__moreOptions = new ArrayList<OrderAndPayButtonTO>();
      for (OrderAndPayButtonTO other_element : other.moreOptions) {
        __this__moreOptions.add(new OrderAndPayButtonTO(other_element));
      }
      this.moreOptions = __this__moreOptions;
    }
  }

  public OrderAndPayOptionTO deepCopy() {
    return new OrderAndPayOptionTO(this);
  }

  @Override
  public void clear() {
    // Returns every field to the unset state; since presence is nullness, nothing else needs
    // resetting.
    this.objectKey = null;
    this.mode = null;
    this.generalOptions = null;
    this.moreOptions = null;
  }

  public String getObjectKey() {
    return this.objectKey;
  }

  public OrderAndPayOptionTO setObjectKey(String objectKey) {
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
   * Passing true does nothing, because only a non-null value makes a field set. The readers call
   * this with true right after assigning, which leaves the value in place.
   */
  public void setObjectKeyIsSet(boolean value) {
    if (!value) {
      this.objectKey = null;
    }
  }

  public String getMode() {
    return this.mode;
  }

  public OrderAndPayOptionTO setMode(String mode) {
    this.mode = mode;
    return this;
  }

  public void unsetMode() {
    this.mode = null;
  }

  /** Returns true if field mode is set (has been assigned a value) and false otherwise */
  public boolean isSetMode() {
    return this.mode != null;
  }

  public void setModeIsSet(boolean value) {
    if (!value) {
      this.mode = null;
    }
  }

  public int getGeneralOptionsSize() {
    // Returns 0 both when the list is unset and when it is empty, so use isSetGeneralOptions to
    // tell those apart.
    return (this.generalOptions == null) ? 0 : this.generalOptions.size();
  }

  public java.util.Iterator<OrderAndPayButtonTO> getGeneralOptionsIterator() {
    // Returns null, not an empty iterator, when the list is unset, so callers must check before
    // iterating.
    return (this.generalOptions == null) ? null : this.generalOptions.iterator();
  }

  public void addToGeneralOptions(OrderAndPayButtonTO elem) {
    // Creates the list on the first add, which also makes the field count as set. Nothing checks
    // the element, so a null element is stored as given.
    if (this.generalOptions == null) {
      this.generalOptions = new ArrayList<OrderAndPayButtonTO>();
    }
    this.generalOptions.add(elem);
  }

  public List<OrderAndPayButtonTO> getGeneralOptions() {
    return this.generalOptions;
  }

  public OrderAndPayOptionTO setGeneralOptions(List<OrderAndPayButtonTO> generalOptions) {
    this.generalOptions = generalOptions;
    return this;
  }

  public void unsetGeneralOptions() {
    this.generalOptions = null;
  }

  /** Returns true if field generalOptions is set (has been assigned a value) and false otherwise */
  public boolean isSetGeneralOptions() {
    return this.generalOptions != null;
  }

  public void setGeneralOptionsIsSet(boolean value) {
    if (!value) {
      this.generalOptions = null;
    }
  }

  public int getMoreOptionsSize() {
    return (this.moreOptions == null) ? 0 : this.moreOptions.size();
  }

  public java.util.Iterator<OrderAndPayButtonTO> getMoreOptionsIterator() {
    return (this.moreOptions == null) ? null : this.moreOptions.iterator();
  }

  public void addToMoreOptions(OrderAndPayButtonTO elem) {
    if (this.moreOptions == null) {
      this.moreOptions = new ArrayList<OrderAndPayButtonTO>();
    }
    this.moreOptions.add(elem);
  }

  public List<OrderAndPayButtonTO> getMoreOptions() {
    return this.moreOptions;
  }

  public OrderAndPayOptionTO setMoreOptions(List<OrderAndPayButtonTO> moreOptions) {
    this.moreOptions = moreOptions;
    return this;
  }

  public void unsetMoreOptions() {
    this.moreOptions = null;
  }

  /** Returns true if field moreOptions is set (has been assigned a value) and false otherwise */
  public boolean isSetMoreOptions() {
    return this.moreOptions != null;
  }

  public void setMoreOptionsIsSet(boolean value) {
    if (!value) {
      this.moreOptions = null;
    }
  }

  /**
   * A null value unsets the field, and any other value is cast to the field's type. A wrong type
   * fails with ClassCastException for the string fields, while for the list fields the cast checks
   * only that the value is a List.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case OBJECT_KEY:
      if (value == null) {
        unsetObjectKey();
      } else {
        setObjectKey((String)value);
      }
      break;

    case MODE:
      if (value == null) {
        unsetMode();
      } else {
        setMode((String)value);
      }
      break;

    case GENERAL_OPTIONS:
      if (value == null) {
        unsetGeneralOptions();
      } else {
        setGeneralOptions((List<OrderAndPayButtonTO>)value);
      }
      break;

    case MORE_OPTIONS:
      if (value == null) {
        unsetMoreOptions();
      } else {
        setMoreOptions((List<OrderAndPayButtonTO>)value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field, as the plain getters do. A null field argument fails at the
   * switch with NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case OBJECT_KEY:
      return getObjectKey();

    case MODE:
      return getMode();

    case GENERAL_OPTIONS:
      return getGeneralOptions();

    case MORE_OPTIONS:
      return getMoreOptions();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case OBJECT_KEY:
      return isSetObjectKey();
    case MODE:
      return isSetMode();
    case GENERAL_OPTIONS:
      return isSetGeneralOptions();
    case MORE_OPTIONS:
      return isSetMoreOptions();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof OrderAndPayOptionTO)
      return this.equals((OrderAndPayOptionTO)that);
    return false;
  }

  /**
   * Each field follows the same rule: both unset counts as equal, exactly one set returns false,
   * and both set compares with the value's equals. Lists compare element by element in order, so
   * the same buttons in a different order are unequal. Example: objectKey null here and "k" there
   * returns false at the presence check, before any value is compared.
   */
  public boolean equals(OrderAndPayOptionTO that) {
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

    boolean this_present_mode = true && this.isSetMode();
    boolean that_present_mode = true && that.isSetMode();
    if (this_present_mode || that_present_mode) {
      if (!(this_present_mode && that_present_mode))
        return false;
      if (!this.mode.equals(that.mode))
        return false;
    }

    boolean this_present_generalOptions = true && this.isSetGeneralOptions();
    boolean that_present_generalOptions = true && that.isSetGeneralOptions();
    if (this_present_generalOptions || that_present_generalOptions) {
      if (!(this_present_generalOptions && that_present_generalOptions))
        return false;
      if (!this.generalOptions.equals(that.generalOptions))
        return false;
    }

    boolean this_present_moreOptions = true && this.isSetMoreOptions();
    boolean that_present_moreOptions = true && that.isSetMoreOptions();
    if (this_present_moreOptions || that_present_moreOptions) {
      if (!(this_present_moreOptions && that_present_moreOptions))
        return false;
      if (!this.moreOptions.equals(that.moreOptions))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Compares field by field in id order and stops at the first difference. For each field,
   * presence is compared before the value, and Boolean ordering puts false before true. Example:
   * if this has no objectKey and other has one, Boolean.valueOf(false).compareTo(true) is
   * negative, so this sorts first without mode or the lists being looked at.
   */
  public int compareTo(OrderAndPayOptionTO other) {
    // Objects of different runtime classes are ordered by class name alone, before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetObjectKey()).compareTo(other.isSetObjectKey());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetObjectKey()) {
      // Reached only when both sides are set, since the presence comparison above has already
      // returned otherwise, so neither value passed here is null.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.objectKey, other.objectKey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMode()).compareTo(other.isSetMode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mode, other.mode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGeneralOptions()).compareTo(other.isSetGeneralOptions());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGeneralOptions()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.generalOptions, other.generalOptions);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMoreOptions()).compareTo(other.isSetMoreOptions());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMoreOptions()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.moreOptions, other.moreOptions);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to findByThriftId, so unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Takes the factory registered under iprot.getScheme() and reads with a fresh scheme. If that key is
    // not in schemes, get returns null and the call fails with NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Same lookup as read. The two schemes lay data out differently (field descriptors versus a
    // leading presence bitset), so writer and reader must use the same one.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field, showing unset ones as null; the lists print through their own toString
    // and so through OrderAndPayButtonTO.toString.
    StringBuilder sb = new StringBuilder("OrderAndPayOptionTO(");
    boolean first = true;

    sb.append("objectKey:");
    if (this.objectKey == null) {
      sb.append("null");
    } else {
      sb.append(this.objectKey);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("mode:");
    if (this.mode == null) {
      sb.append("null");
    } else {
      sb.append(this.mode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("generalOptions:");
    if (this.generalOptions == null) {
      sb.append("null");
    } else {
      sb.append(this.generalOptions);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("moreOptions:");
    if (this.moreOptions == null) {
      sb.append("null");
    } else {
      sb.append(this.moreOptions);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so no field is required: read accepts a struct with every field absent, and
   * write sends one with no fields.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes through the Thrift write path with a compact protocol. Any
      // TException is wrapped in IOException, so ObjectOutputStream callers see an ordinary I/O
      // failure.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Must use the same protocol as writeObject, or the bytes will not parse. Fields not present
      // in the stream stay null, that is, unset.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public StandardScheme getScheme() {
      // Returns a new scheme on every call; StandardScheme holds no fields, so nothing carries
      // over between calls.
      return new StandardScheme();
    }
  }

  private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme<OrderAndPayOptionTO> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, OrderAndPayOptionTO struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Loops over field headers until one whose type is 0 ends the struct. Each header is dispatched
      // on its id in schemeField.id, so field order in the stream does not matter, and a repeated
      // id overwrites the earlier value.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // OBJECT_KEY
            // The value is taken only when schemeField.type equals the byte in OBJECT_KEY_FIELD_DESC;
            // otherwise it goes to TProtocolUtil.skip and objectKey keeps whatever it held. read
            // never clears fields, so reading into a reused struct can leave stale values for
            // fields the stream lacks.
            if (schemeField.type == 11) {
              struct.objectKey = iprot.readString();
              struct.setObjectKeyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MODE
            if (schemeField.type == 11) {
              struct.mode = iprot.readString();
              struct.setModeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // GENERAL_OPTIONS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Preallocates list.size slots and reads exactly list.size elements, each through
                // OrderAndPayButtonTO.read. A count of 0 gives an empty list that still counts as
                // set. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                struct.generalOptions = new ArrayList<OrderAndPayButtonTO>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  OrderAndPayButtonTO elem;
                  elem = new OrderAndPayButtonTO();
                  elem.read(iprot);
                  struct.generalOptions.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setGeneralOptionsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MORE_OPTIONS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.moreOptions = new ArrayList<OrderAndPayButtonTO>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  OrderAndPayButtonTO elem;
                  elem = new OrderAndPayButtonTO();
                  elem.read(iprot);
                  struct.moreOptions.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setMoreOptionsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids outside 1 to 4 are handed to TProtocolUtil.skip and never stored in the struct.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after every field is in place; since validate checks nothing, no read is rejected
      // here.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, OrderAndPayOptionTO struct) throws org.apache.thrift.TException {
      // Validation comes before anything is written, so a failed check would leave the stream
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out of the output, and on read the matching fields then keep whatever
      // they already held.
      if (struct.objectKey != null) {
        oprot.writeFieldBegin(OBJECT_KEY_FIELD_DESC);
        oprot.writeString(struct.objectKey);
        oprot.writeFieldEnd();
      }
      if (struct.mode != null) {
        oprot.writeFieldBegin(MODE_FIELD_DESC);
        oprot.writeString(struct.mode);
        oprot.writeFieldEnd();
      }
      if (struct.generalOptions != null) {
        oprot.writeFieldBegin(GENERAL_OPTIONS_FIELD_DESC);
        {
          // The count written here becomes list.size on read, so it must equal the number of elements
          // the loop below writes.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.generalOptions.size()));
          for (OrderAndPayButtonTO elem : struct.generalOptions)
          {
            elem.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.moreOptions != null) {
        oprot.writeFieldBegin(MORE_OPTIONS_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.moreOptions.size()));
          for (OrderAndPayButtonTO elem : struct.moreOptions)
          {
            elem.write(oprot);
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
    public TupleScheme getScheme() {
      return new TupleScheme();
    }
  }

  private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<OrderAndPayOptionTO> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OrderAndPayOptionTO struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0 to 3 mark which of the four fields follow, in _Fields order, and the width 4 passed
      // next must match the width read in TupleScheme.read. Example: with only mode and
      // moreOptions set, bits 1 and 3 are set and only those two values are written, mode first.
      BitSet optionals = new BitSet();
      if (struct.isSetObjectKey()) {
        optionals.set(0);
      }
      if (struct.isSetMode()) {
        optionals.set(1);
      }
      if (struct.isSetGeneralOptions()) {
        optionals.set(2);
      }
      if (struct.isSetMoreOptions()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      // Values follow in bit order and only for set bits, so the reader takes them by position,
      // with no field headers.
      if (struct.isSetObjectKey()) {
        oprot.writeString(struct.objectKey);
      }
      if (struct.isSetMode()) {
        oprot.writeString(struct.mode);
      }
      if (struct.isSetGeneralOptions()) {
        {
          // The size goes ahead of the elements, and the reader builds a list of that many and
          // reads each element in turn, so this pairing must be kept.
          oprot.writeI32(struct.generalOptions.size());
          for (OrderAndPayButtonTO elem : struct.generalOptions)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetMoreOptions()) {
        {
          oprot.writeI32(struct.moreOptions.size());
          for (OrderAndPayButtonTO elem : struct.moreOptions)
          {
            elem.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OrderAndPayOptionTO struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the four presence bits written by TupleScheme.write, then the values in the same
      // order. Unlike the standard read, there are no ids or type checks, so writer and reader
      // must have identical field sets.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.objectKey = iprot.readString();
        struct.setObjectKeyIsSet(true);
      }
      if (incoming.get(1)) {
        struct.mode = iprot.readString();
        struct.setModeIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The count from iprot.readI32() becomes list.size; as in the standard read, a count of 0 yields
          // an empty list that still counts as set.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.generalOptions = new ArrayList<OrderAndPayButtonTO>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            OrderAndPayButtonTO elem;
            elem = new OrderAndPayButtonTO();
            elem.read(iprot);
            struct.generalOptions.add(elem);
          }
        }
        // Fields whose bit is clear are not touched, so, as in the standard read, a reused struct
        // keeps their earlier values.
        struct.setGeneralOptionsIsSet(true);
      }
      if (incoming.get(3)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.moreOptions = new ArrayList<OrderAndPayButtonTO>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            OrderAndPayButtonTO elem;
            elem = new OrderAndPayButtonTO();
            elem.read(iprot);
            struct.moreOptions.add(elem);
          }
        }
        struct.setMoreOptionsIsSet(true);
      }
    }
  }

}
