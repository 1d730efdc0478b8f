/*
 * Holds four optional text values of a global option and moves them to and from Thrift protocols
 * and Java serialization. Each value counts as set exactly when it is non-null. The getters,
 * setters, unset and isSet methods, equals, compareTo and both wire schemes all share that one
 * rule. read and write pick a scheme object from the static schemes map: the standard scheme
 * writes tagged fields, and the tuple scheme writes a presence bitset followed by values. The
 * _Fields enum and metaDataMap supply the field ids and names that the generic accessors and the
 * scheme code depend on.
 */
package com.sankuai.rmsconfig.config.thrift.model.meta;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Implements TBase so generic Thrift code can handle it, and Serializable through the private
 * writeObject and readObject hooks further down.
 */
public class GlobalOptionTO implements org.apache.thrift.TBase<GlobalOptionTO, GlobalOptionTO._Fields>, java.io.Serializable, Cloneable   {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("GlobalOptionTO");

  // field type 11 is a string
  private static final org.apache.thrift.protocol.TField OPTION_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("optionName", (byte) 11, (short)1);
  private static final org.apache.thrift.protocol.TField OPTION_LABEL_FIELD_DESC = new org.apache.thrift.protocol.TField("optionLabel", (byte) 11, (short)2);
  private static final org.apache.thrift.protocol.TField OPTION_HELP_FIELD_DESC = new org.apache.thrift.protocol.TField("optionHelp", (byte) 11, (short)3);
  private static final org.apache.thrift.protocol.TField OPTION_EXTENSION_FIELD_DESC = new org.apache.thrift.protocol.TField("optionExtension", (byte) 11, (short)4);


	/**
	 * read and write look up the result of the protocol's getScheme() in this map. Only the two classes
	 * registered below give a scheme; any other key yields null, and the getScheme() call that
	 * follows then throws NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GlobalOptionTOStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new GlobalOptionTOTupleSchemeFactory());
  }

  /**
   * Public and mutable, so direct assignment bypasses the setters. It still stays consistent with
   * isSetOptionName, because being set is only a null test.
   */
  public String optionName;

  public String optionLabel;

  public String optionHelp;

  public String optionExtension;

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The short ids are what findByThriftId and the scheme readers switch on; the names are what
     * findByName looks up.
     */
    OPTION_NAME((short)1, "optionName"),
    OPTION_LABEL((short)2, "optionLabel"),
    OPTION_HELP((short)3, "optionHelp"),
    OPTION_EXTENSION((short)4, "optionExtension");

    /**
     * Filled once in the static block from getFieldName. findByName therefore matches only the
     * exact wire names such as "optionHelp" and returns null for any other string, including a
     * differently cased one.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Unknown ids return null rather than throwing, and fieldForId passes that null on to its
     * caller. Example: 4 gives OPTION_EXTENSION, 5 gives null.
     */
    public static _Fields findByThriftId(int thriftId) {
      switch(thriftId) {
        case 1:
          return OPTION_NAME;
        case 2:
          return OPTION_LABEL;
        case 3:
          return OPTION_HELP;
        case 4:
          return OPTION_EXTENSION;
        default:
          return null;
      }
    }

    /**
     * Example: id 7 fails with IllegalArgumentException "Field 7 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int thriftId) {
      _Fields fields = findByThriftId(thriftId);
      if (fields == null) throw new IllegalArgumentException("Field " + thriftId + " doesn't exist!");
      return fields;
    }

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
	 * Unmodifiable view keyed by _Fields. The static block below registers it with FieldMetaData
	 * so generic Thrift code can look up this struct's field descriptions by class.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // requirement type 3 is the default requirement, value type 11 is a string
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OPTION_NAME, new FieldMetaData("optionName", (byte) 3,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.OPTION_LABEL, new FieldMetaData("optionLabel", (byte) 3,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.OPTION_HELP, new FieldMetaData("optionHelp", (byte) 3,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.OPTION_EXTENSION, new FieldMetaData("optionExtension", (byte) 3,
        new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GlobalOptionTO.class, metaDataMap);
  }

  public GlobalOptionTO() {
  }

  /**
   * Passing null for any argument leaves that field unset, since being set is a null test.
   */
  public GlobalOptionTO(
    String optionName,
    String optionLabel,
    String optionHelp,
    String optionExtension)
  {
    this();
    this.optionName = optionName;
    this.optionLabel = optionLabel;
    this.optionHelp = optionHelp;
    this.optionExtension = optionExtension;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GlobalOptionTO(GlobalOptionTO other) {
    // Strings are immutable, so copying the reference gives the same result as copying the text.
    // An unset source field leaves the new field null.
    if (other.isSetOptionName()) {
      this.optionName = other.optionName;
    }
    if (other.isSetOptionLabel()) {
      this.optionLabel = other.optionLabel;
    }
    if (other.isSetOptionHelp()) {
      this.optionHelp = other.optionHelp;
    }
    if (other.isSetOptionExtension()) {
      this.optionExtension = other.optionExtension;
    }
  }

  public GlobalOptionTO deepCopy() {
    return new GlobalOptionTO(this);
  }

  /**
   * Unsets all four fields, returning the object to the state left by the no-argument constructor.
   */
  @Override
  public void clear() {
    this.optionName = null;
    this.optionLabel = null;
    this.optionHelp = null;
    this.optionExtension = null;
  }

  public String getOptionName() {
    return this.optionName;
  }

  /**
   * Returns this so setters can be chained. Passing null has the same effect as unsetOptionName.
   */
  public GlobalOptionTO setOptionName(String optionName) {
    this.optionName = optionName;
    return this;
  }

  public void unsetOptionName() {
    this.optionName = null;
  }

  /** Returns true if field optionName is set (has been assigned a value) and false otherwise */
  public boolean isSetOptionName() {
    return this.optionName != null;
  }

  /**
   * Passing true does nothing, because a field only counts as set once it holds a non-null value.
   * The scheme readers call it with true right after assigning, so that call changes nothing. The
   * other three setXIsSet methods follow the same rule.
   */
  public void setOptionNameIsSet(boolean value) {
    if (!value) {
      this.optionName = null;
    }
  }

  public String getOptionLabel() {
    return this.optionLabel;
  }

  public GlobalOptionTO setOptionLabel(String optionLabel) {
    this.optionLabel = optionLabel;
    return this;
  }

  public void unsetOptionLabel() {
    this.optionLabel = null;
  }

  /** Returns true if field optionLabel is set (has been assigned a value) and false otherwise */
  public boolean isSetOptionLabel() {
    return this.optionLabel != null;
  }

  public void setOptionLabelIsSet(boolean value) {
    if (!value) {
      this.optionLabel = null;
    }
  }

  public String getOptionHelp() {
    return this.optionHelp;
  }

  public GlobalOptionTO setOptionHelp(String optionHelp) {
    this.optionHelp = optionHelp;
    return this;
  }

  public void unsetOptionHelp() {
    this.optionHelp = null;
  }

  /** Returns true if field optionHelp is set (has been assigned a value) and false otherwise */
  public boolean isSetOptionHelp() {
    return this.optionHelp != null;
  }

  public void setOptionHelpIsSet(boolean value) {
    if (!value) {
      this.optionHelp = null;
    }
  }

  public String getOptionExtension() {
    return this.optionExtension;
  }

  public GlobalOptionTO setOptionExtension(String optionExtension) {
    this.optionExtension = optionExtension;
    return this;
  }

  public void unsetOptionExtension() {
    this.optionExtension = null;
  }

  /** Returns true if field optionExtension is set (has been assigned a value) and false otherwise */
  public boolean isSetOptionExtension() {
    return this.optionExtension != null;
  }

  public void setOptionExtensionIsSet(boolean value) {
    if (!value) {
      this.optionExtension = null;
    }
  }

  /**
   * A null value unsets the field. A non-String value fails with ClassCastException at the cast
   * and leaves the field unchanged.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case OPTION_NAME:
      if (value == null) {
        unsetOptionName();
      } else {
        setOptionName((String)value);
      }
      break;

    case OPTION_LABEL:
      if (value == null) {
        unsetOptionLabel();
      } else {
        setOptionLabel((String)value);
      }
      break;

    case OPTION_HELP:
      if (value == null) {
        unsetOptionHelp();
      } else {
        setOptionHelp((String)value);
      }
      break;

    case OPTION_EXTENSION:
      if (value == null) {
        unsetOptionExtension();
      } else {
        setOptionExtension((String)value);
      }
      break;
    }
  }

  /**
   * A null field makes the switch throw NullPointerException. The trailing IllegalStateException
   * is reached only by a constant that is not listed in the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case OPTION_NAME:
      return getOptionName();

    case OPTION_LABEL:
      return getOptionLabel();

    case OPTION_HELP:
      return getOptionHelp();

    case OPTION_EXTENSION:
      return getOptionExtension();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked explicitly so that a null field gives IllegalArgumentException instead of the
    // NullPointerException the switch would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case OPTION_NAME:
      return isSetOptionName();
    case OPTION_LABEL:
      return isSetOptionLabel();
    case OPTION_HELP:
      return isSetOptionHelp();
    case OPTION_EXTENSION:
      return isSetOptionExtension();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GlobalOptionTO)
      return this.equals((GlobalOptionTO)that);
    return false;
  }

  /**
   * Fields are compared in id order. Two unset fields count as equal, one set and one unset as
   * different, and two set fields are compared with String.equals. Example: A holding only
   * optionName "x" and B holding optionName "x" plus optionLabel "y" match at the first step and
   * differ at the optionLabel step.
   */
  public boolean equals(GlobalOptionTO that) {
    if (that == null)
      return false;

    boolean this_present_optionName = true && this.isSetOptionName();
    boolean that_present_optionName = true && that.isSetOptionName();
    if (this_present_optionName || that_present_optionName) {
      if (!(this_present_optionName && that_present_optionName))
        return false;
      if (!this.optionName.equals(that.optionName))
        return false;
    }

    boolean this_present_optionLabel = true && this.isSetOptionLabel();
    boolean that_present_optionLabel = true && that.isSetOptionLabel();
    if (this_present_optionLabel || that_present_optionLabel) {
      if (!(this_present_optionLabel && that_present_optionLabel))
        return false;
      if (!this.optionLabel.equals(that.optionLabel))
        return false;
    }

    boolean this_present_optionHelp = true && this.isSetOptionHelp();
    boolean that_present_optionHelp = true && that.isSetOptionHelp();
    if (this_present_optionHelp || that_present_optionHelp) {
      if (!(this_present_optionHelp && that_present_optionHelp))
        return false;
      if (!this.optionHelp.equals(that.optionHelp))
        return false;
    }

    boolean this_present_optionExtension = true && this.isSetOptionExtension();
    boolean that_present_optionExtension = true && that.isSetOptionExtension();
    if (this_present_optionExtension || that_present_optionExtension) {
      if (!(this_present_optionExtension && that_present_optionExtension))
        return false;
      if (!this.optionExtension.equals(that.optionExtension))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * For each field in id order, presence is compared first with Boolean.compareTo, so an unset
   * field sorts before a set one (false before true). Only when both are set are the values passed
   * to TBaseHelper.compareTo. Example: if this has optionName unset and other has it set, the result is
   * negative before any later field is examined.
   */
  public int compareTo(GlobalOptionTO other) {
    // An object of a different runtime class is ordered by class name instead of by its fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetOptionName()).compareTo(other.isSetOptionName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOptionName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.optionName, other.optionName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOptionLabel()).compareTo(other.isSetOptionLabel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOptionLabel()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.optionLabel, other.optionLabel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOptionHelp()).compareTo(other.isSetOptionHelp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOptionHelp()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.optionHelp, other.optionHelp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOptionExtension()).compareTo(other.isSetOptionExtension());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOptionExtension()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.optionExtension, other.optionExtension);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so an unknown id gives null here too.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * A new scheme is obtained from its factory on every call, so no scheme state is shared between
   * calls.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Unset fields print as "null". Example with only optionName "a" set:
   * GlobalOptionTO(optionName:a, optionLabel:null, optionHelp:null, optionExtension:null).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GlobalOptionTO(");

    sb.append("optionName:");
    if (this.optionName == null) {
      sb.append("null");
    } else {
      sb.append(this.optionName);
    }
    sb.append(", ");
    sb.append("optionLabel:");
    if (this.optionLabel == null) {
      sb.append("null");
    } else {
      sb.append(this.optionLabel);
    }
    sb.append(", ");
    sb.append("optionHelp:");
    if (this.optionHelp == null) {
      sb.append("null");
    } else {
      sb.append(this.optionHelp);
    }
    sb.append(", ");
    sb.append("optionExtension:");
    if (this.optionExtension == null) {
      sb.append("null");
    } else {
      sb.append(this.optionExtension);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, so no field is required. A struct with none of the four fields reads and writes without
   * error and leaves them all null.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization hook. The content goes through this class's write, using a TCompactProtocol
   * over a TIOStreamTransport on the stream, and any TException is rethrown wrapped in an
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject, so bytes produced there must be read back here with the same
   * TCompactProtocol framing.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GlobalOptionTOStandardSchemeFactory implements SchemeFactory {
    public GlobalOptionTOStandardScheme getScheme() {
      return new GlobalOptionTOStandardScheme();
    }
  }

  /**
   * Reads and writes tagged fields. The TBase overloads only cast and forward to the typed
   * methods, so passing another struct type fails with ClassCastException.
   */
  private static class GlobalOptionTOStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws TException {
      read(prot, (GlobalOptionTO) struct);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws TException {
      write(prot, (GlobalOptionTO) struct);
    }

    /**
     * Loops until the end marker, dispatching on schemeField.id against the ids 1 to 4. A value is
     * stored only when schemeField.type is 11; any other type goes to TProtocolUtil.skip with that type
     * instead. Fields absent from the input keep whatever value struct already held, because
     * nothing is cleared before the loop.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, GlobalOptionTO struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // OPTION_NAME
            if (schemeField.type == 11) {
              struct.optionName = iprot.readString();
              struct.setOptionNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OPTION_LABEL
            if (schemeField.type == 11) {
              struct.optionLabel = iprot.readString();
              struct.setOptionLabelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // OPTION_HELP
            if (schemeField.type == 11) {
              struct.optionHelp = iprot.readString();
              struct.setOptionHelpIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // OPTION_EXTENSION
            if (schemeField.type == 11) {
              struct.optionExtension = iprot.readString();
              struct.setOptionExtensionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 4 take the same TProtocolUtil.skip call as type mismatches, so they
          // never reach a field.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called once per loop pass, whichever branch was taken, including the skipped ones.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // validate is empty, so this step never rejects the decoded result.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, GlobalOptionTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null fields are emitted, in id order 1 to 4. An unset field is therefore absent
      // from the output and reads back as null.
      if (struct.optionName != null) {
        oprot.writeFieldBegin(OPTION_NAME_FIELD_DESC);
        oprot.writeString(struct.optionName);
        oprot.writeFieldEnd();
      }
      if (struct.optionLabel != null) {
        oprot.writeFieldBegin(OPTION_LABEL_FIELD_DESC);
        oprot.writeString(struct.optionLabel);
        oprot.writeFieldEnd();
      }
      if (struct.optionHelp != null) {
        oprot.writeFieldBegin(OPTION_HELP_FIELD_DESC);
        oprot.writeString(struct.optionHelp);
        oprot.writeFieldEnd();
      }
      if (struct.optionExtension != null) {
        oprot.writeFieldBegin(OPTION_EXTENSION_FIELD_DESC);
        oprot.writeString(struct.optionExtension);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GlobalOptionTOTupleSchemeFactory implements SchemeFactory {
    public GlobalOptionTOTupleScheme getScheme() {
      return new GlobalOptionTOTupleScheme();
    }
  }

  /**
   * Writes no per-field tags, so writer and reader must share this exact field layout. Presence
   * comes only from a four-bit set, and the values follow in fixed order.
   */
  private static class GlobalOptionTOTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws TException {
      writeTuple(prot, (GlobalOptionTO) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws TException {
      readTuple(prot, (GlobalOptionTO) struct);
    }

    public void writeTuple(org.apache.thrift.protocol.TProtocol prot, GlobalOptionTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1. Example: with only optionName and optionHelp set, bits 0 and 2
      // are set and exactly two values follow, first optionName, then optionHelp.
      BitSet optionals = new BitSet();
      if (struct.isSetOptionName()) {
        optionals.set(0);
      }
      if (struct.isSetOptionLabel()) {
        optionals.set(1);
      }
      if (struct.isSetOptionHelp()) {
        optionals.set(2);
      }
      if (struct.isSetOptionExtension()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      // Values must follow in the same order as the bits. readTuple consumes them in bit order 0
      // to 3, with no ids to realign a value that is out of place.
      if (struct.isSetOptionName()) {
        oprot.writeString(struct.optionName);
      }
      if (struct.isSetOptionLabel()) {
        oprot.writeString(struct.optionLabel);
      }
      if (struct.isSetOptionHelp()) {
        oprot.writeString(struct.optionHelp);
      }
      if (struct.isSetOptionExtension()) {
        oprot.writeString(struct.optionExtension);
      }
    }

    public void readTuple(org.apache.thrift.protocol.TProtocol prot, GlobalOptionTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The 4 requested here must match the 4 passed by writeTuple. Fields whose bit is clear are
      // not touched and keep their current value.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.optionName = iprot.readString();
        struct.setOptionNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.optionLabel = iprot.readString();
        struct.setOptionLabelIsSet(true);
      }
      if (incoming.get(2)) {
        struct.optionHelp = iprot.readString();
        struct.setOptionHelpIsSet(true);
      }
      if (incoming.get(3)) {
        struct.optionExtension = iprot.readString();
        struct.setOptionExtensionIsSet(true);
      }
    }
  }

}
