/*
 * Holds one optional list of OrderSourceTO structs and moves it to and from Thrift protocols. The
 * list counts as present exactly when it is non-null, so there is no separate isset bit. read and
 * write pick a scheme from the schemes map by the class the protocol reports. The standard scheme
 * writes a tagged field with a list header, and the tuple scheme writes a one-bit presence set
 * followed by the elements. Java serialization goes through the compact protocol, and the copy
 * constructor copies each element.
 */
package com.sankuai.sjst.rms.ls.print.api.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 查询收银档口下拉选项返回对象
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@TypeDoc(
description = "查询收银档口下拉选项",
name = "ConfigOrderSourceResp",
category = TypeCategory.STRUCT
)
public class ConfigOrderSourceResp implements org.apache.thrift.TBase<ConfigOrderSourceResp, ConfigOrderSourceResp._Fields>, java.io.Serializable, Cloneable, Comparable<ConfigOrderSourceResp> {
  // Struct header handed to the protocol by the standard scheme before any field is written.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ConfigOrderSourceResp");

  // type 15 = list
  private static final org.apache.thrift.protocol.TField CONFIG_ORDER_SOURCES_FIELD_DESC = new org.apache.thrift.protocol.TField("configOrderSources", (byte) 15, (short)1);

  // read and write look up a factory here by the scheme class the protocol returns from getScheme() and
  // get a fresh scheme object on every call; a protocol reporting any other class would make the
  // lookup return null and the call fail with NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConfigOrderSourceRespStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConfigOrderSourceRespTupleSchemeFactory());
  }

  // Null means absent. An empty list is still present, so it is written with a count of 0 rather
  // than left out.
  @FieldDoc(
      description = "查询收银档口下拉选项",example = "",
      name = "configOrderSources", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public List<OrderSourceTO> configOrderSources;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Id 1 must match the case labels in findByThriftId and in the standard scheme's switch, and
     * the name must match the keys in byName and metaDataMap.
     */
    CONFIG_ORDER_SOURCES((short)1, "configOrderSources");

    /**
     * Filled once during class initialisation from every constant, keyed by field name; findByName
     * returns null for any other name.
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
      // Only id 1 maps to a constant; any other id, for example 2, yields null, which
      // findByThriftIdOrThrow turns into an IllegalArgumentException.
      switch(fieldId) {
        case 1: // CONFIG_ORDER_SOURCES
          return CONFIG_ORDER_SOURCES;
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

  // Read-only description of the single field as a list of OrderSourceTO structs with default
  // requirement, registered with FieldMetaData under this class during static initialisation.
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // requirement 3 = default; element types: 15 = list, 12 = struct
    tmpMap.put(_Fields.CONFIG_ORDER_SOURCES, new org.apache.thrift.meta_data.FieldMetaData("configOrderSources", (byte) 3,
        new org.apache.thrift.meta_data.ListMetaData((byte) 15,
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, OrderSourceTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ConfigOrderSourceResp.class, metaDataMap);
  }

  public ConfigOrderSourceResp() {
  }

  public ConfigOrderSourceResp(
    List<OrderSourceTO> configOrderSources)
  {
    this();
    // The caller's list is kept by reference, so later changes the caller makes to that list show
    // through this struct.
    this.configOrderSources = configOrderSources;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ConfigOrderSourceResp(ConfigOrderSourceResp other) {
    // Each element goes through OrderSourceTO's copy constructor into a new ArrayList sized to the
    // source, so the copy shares no list with other; if other's list is null, this one stays null.
    if (other.isSetConfigOrderSources()) {
      List<OrderSourceTO> __this__configOrderSources = new ArrayList<OrderSourceTO>(other.configOrderSources.size());
      for (OrderSourceTO other_element : other.configOrderSources) {
        __this__configOrderSources.add(new OrderSourceTO(other_element));
      }
      this.configOrderSources = __this__configOrderSources;
    }
  }

  public ConfigOrderSourceResp deepCopy() {
    return new ConfigOrderSourceResp(this);
  }

  @Override
  public void clear() {
    // Returns the struct to its freshly constructed state: the only field becomes unset.
    this.configOrderSources = null;
  }

  public int getConfigOrderSourcesSize() {
    // An unset list reports size 0, so callers need no null check here, while
    // getConfigOrderSourcesIterator does return null when unset.
    return (this.configOrderSources == null) ? 0 : this.configOrderSources.size();
  }

  public java.util.Iterator<OrderSourceTO> getConfigOrderSourcesIterator() {
    return (this.configOrderSources == null) ? null : this.configOrderSources.iterator();
  }

  public void addToConfigOrderSources(OrderSourceTO elem) {
    // The list is created on the first add, so after one call isSetConfigOrderSources is true even
    // if the struct started unset.
    if (this.configOrderSources == null) {
      this.configOrderSources = new ArrayList<OrderSourceTO>();
    }
    this.configOrderSources.add(elem);
  }

  public List<OrderSourceTO> getConfigOrderSources() {
    return this.configOrderSources;
  }

  // Returns this so calls can be chained; passing null has the same effect as
  // unsetConfigOrderSources.
  public ConfigOrderSourceResp setConfigOrderSources(List<OrderSourceTO> configOrderSources) {
    this.configOrderSources = configOrderSources;
    return this;
  }

  public void unsetConfigOrderSources() {
    this.configOrderSources = null;
  }

  /** Returns true if field configOrderSources is set (has been assigned a value) and false otherwise */
  public boolean isSetConfigOrderSources() {
    return this.configOrderSources != null;
  }

  public void setConfigOrderSourcesIsSet(boolean value) {
    // Only false has an effect. Presence comes from the list being non-null, so true cannot make
    // the field set; the read paths call this with true only after assigning the list.
    if (!value) {
      this.configOrderSources = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONFIG_ORDER_SOURCES:
      // A null value unsets the field. Any other value is cast to List without a check, so a list
      // of the wrong element type fails only later, when its elements are used.
      if (value == null) {
        unsetConfigOrderSources();
      } else {
        setConfigOrderSources((List<OrderSourceTO>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONFIG_ORDER_SOURCES:
      return getConfigOrderSources();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONFIG_ORDER_SOURCES:
      return isSetConfigOrderSources();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConfigOrderSourceResp)
      return this.equals((ConfigOrderSourceResp)that);
    return false;
  }

  public boolean equals(ConfigOrderSourceResp that) {
    if (that == null)
      return false;

    // Both unset counts as equal, and only one set counts as unequal. When both are set,
    // List.equals compares element by element in order.
    boolean this_present_configOrderSources = true && this.isSetConfigOrderSources();
    boolean that_present_configOrderSources = true && that.isSetConfigOrderSources();
    if (this_present_configOrderSources || that_present_configOrderSources) {
      if (!(this_present_configOrderSources && that_present_configOrderSources))
        return false;
      if (!this.configOrderSources.equals(that.configOrderSources))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(ConfigOrderSourceResp other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset orders before set because false compares below true; for example, an unset receiver
    // against a set argument gives a negative result.
    lastComparison = Boolean.valueOf(isSetConfigOrderSources()).compareTo(other.isSetConfigOrderSources());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Presence is already known to match here, so the lists are compared only when both are set,
    // through TBaseHelper.compareTo.
    if (isSetConfigOrderSources()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.configOrderSources, other.configOrderSources);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Decoding is delegated to the scheme chosen by the protocol, so the same struct can be read
    // from either standard or tuple encoding.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // An unset struct prints as ConfigOrderSourceResp(configOrderSources:null); otherwise the
    // list's own toString supplies the elements.
    StringBuilder sb = new StringBuilder("ConfigOrderSourceResp(");

    sb.append("configOrderSources:");
    if (this.configOrderSources == null) {
      sb.append("null");
    } else {
      sb.append(this.configOrderSources);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
  }

  // Java serialization writes the Thrift compact form over the object stream instead of the
  // default field layout, and any TException is wrapped in an IOException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Must mirror writeObject, using the same compact protocol, or the bytes will not decode.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ConfigOrderSourceRespStandardSchemeFactory implements SchemeFactory {
    public ConfigOrderSourceRespStandardScheme getScheme() {
      return new ConfigOrderSourceRespStandardScheme();
    }
  }

  private static class ConfigOrderSourceRespStandardScheme extends StandardScheme<ConfigOrderSourceResp> {

    /**
     * Fields are read in a loop until the stop type. Field 1 is stored only when its type byte is
     * 15, and any other field or mismatched type is handed to TProtocolUtil.skip instead of being
     * stored.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ConfigOrderSourceResp struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 = stop
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONFIG_ORDER_SOURCES
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Any list already on the struct is replaced, not appended to. The same list.size
                // value sizes the ArrayList and bounds the element loop.
                struct.configOrderSources = new ArrayList<OrderSourceTO>(list.size);
                OrderSourceTO element;
                for (int i = 0; i < list.size; ++i)
                {
                  // A new OrderSourceTO is created for each element and fills itself from the
                  // stream through its own read.
                  element = new OrderSourceTO();
                  element.read(iprot);
                  struct.configOrderSources.add(element);
                }
                iprot.readListEnd();
              }
              struct.setConfigOrderSourcesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs validate after the whole struct has been consumed, so a failure leaves the fields
      // already assigned.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, ConfigOrderSourceResp struct) throws org.apache.thrift.TException {
      // Runs validate before anything is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset list is left out entirely, so a reader sees no field 1 and leaves its own list
      // unchanged.
      if (struct.configOrderSources != null) {
        oprot.writeFieldBegin(CONFIG_ORDER_SOURCES_FIELD_DESC);
        {
          // The element type written is 12, matching the struct element type in metaDataMap; the
          // count is taken from the list's current size.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.configOrderSources.size()));
          for (OrderSourceTO element : struct.configOrderSources)
          {
            element.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ConfigOrderSourceRespTupleSchemeFactory implements SchemeFactory {
    public ConfigOrderSourceRespTupleScheme getScheme() {
      return new ConfigOrderSourceRespTupleScheme();
    }
  }

  private static class ConfigOrderSourceRespTupleScheme extends TupleScheme<ConfigOrderSourceResp> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ConfigOrderSourceResp struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol, so any other protocol here throws ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetConfigOrderSources()) {
        // Bit 0 records whether the list is present. For a two-element list, bit 0 is set, then
        // the count 2 is written, then both elements; for an unset list, only the one-bit set is
        // written.
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetConfigOrderSources()) {
        {
          oprot.writeI32(struct.configOrderSources.size());
          for (OrderSourceTO element : struct.configOrderSources)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ConfigOrderSourceResp struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must mirror the tuple write exactly, with a one-bit set first. When bit 0 is clear,
      // nothing more is read and the field keeps its current value.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The element type 12 is fixed here rather than read from the stream, and the count
          // comes from iprot.readI32().
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.configOrderSources = new ArrayList<OrderSourceTO>(list.size);
          OrderSourceTO element;
          for (int i = 0; i < list.size; ++i)
          {
            element = new OrderSourceTO();
            element.read(iprot);
            struct.configOrderSources.add(element);
          }
        }
        struct.setConfigOrderSourcesIsSet(true);
      }
    }
  }

}
