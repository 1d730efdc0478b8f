/*
 * Holds a response with two optional parts, a list of RotaOnDutyHistoryTo records and a map from
 * int keys to strings, and moves it to and from Thrift protocols. A field counts as set exactly
 * when it is non-null, so assigning null, calling unset, or calling the IsSet setter with false
 * all mean the same thing, and equals, compareTo, toString and both serializers branch on that
 * test. read and write pick a scheme by the protocol's scheme class. The standard scheme writes
 * tagged fields ended by a stop marker, while the tuple scheme writes a two-bit presence mask and
 * then the present fields in id order. Java serialization reuses the same path through the compact
 * protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@TypeDoc(
    name = "RotaOnDutyHistoryToResp",
    description = "未交班记录",
    category = TypeCategory.STRUCT
)
public class RotaOnDutyHistoryToResp implements Serializable, Cloneable,
    TBase<RotaOnDutyHistoryToResp,RotaOnDutyHistoryToResp._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RotaOnDutyHistoryToResp");
  /**
   * Each descriptor pairs the wire name, the Thrift type code (15 is list, 13 is map) and the
   * field id; ids 1 and 2 must agree with the standard reader's cases and with findByThriftId.
   */
  private static final TField ON_DUTY_HISTORY_LIST_FIELD_DESC = new TField("onDutyHistoryList",(byte)15,(short)1);
  private static final TField OPERATOR_LIST_FIELD_DESC = new TField("operatorList",(byte)13,(short)2);
  /**
   * read and write index this registry by the protocol's getScheme(); a protocol whose scheme
   * class is neither key gets null back, and the following getScheme() call throws
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RotaOnDutyHistoryToRespStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RotaOnDutyHistoryToRespTupleSchemeFactory());
  }
  private _Fields[] optionals = {_Fields.ON_DUTY_HISTORY_LIST,_Fields.OPERATOR_LIST};
  /**
   * Per-field type descriptions, registered under this class so Thrift's metadata lookups can find
   * them.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requiredness code 2 marks the field optional, in line with the annotation; the list's
    // elements are structs of type RotaOnDutyHistoryTo.
    tmpMap.put(_Fields.ON_DUTY_HISTORY_LIST, new FieldMetaData("onDutyHistoryList", (byte)2,
        new ListMetaData((byte)15,
            new StructMetaData((byte)12, RotaOnDutyHistoryTo.class))));
    // Map keys are declared as i32 and values as string, the same pair the serializers write.
    tmpMap.put(_Fields.OPERATOR_LIST, new FieldMetaData("operatorList", (byte)2,
        new MapMetaData((byte)13,
            new FieldValueMetaData((byte)8),
            new FieldValueMetaData((byte)11))));
    // Wrapped unmodifiable because the map is shared through a public static field.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RotaOnDutyHistoryToResp.class, metaDataMap);
  }
  /**
   * Public and assignable directly; any non-null value, empty list included, makes the field count
   * as set and be serialized.
   */
  @FieldDoc(
      name = "onDutyHistoryList",
      description = "未交班人信息列表",
      example = "",
      requiredness = Requiredness.OPTIONAL
  )
  public  List<RotaOnDutyHistoryTo> onDutyHistoryList;
  /**
   * Iteration order of this map decides the entry order on the wire, and the readers always
   * rebuild it as a HashMap.
   */
  @FieldDoc(
      name = "operatorList",
      description = "未交班人列表",
      example = "",
      requiredness = Requiredness.OPTIONAL
  )
  public  Map<Integer,String> operatorList;

  public RotaOnDutyHistoryToResp() {
  }

  /**
   * Copies the list deeply, building each element with RotaOnDutyHistoryTo's copy constructor, and
   * rebuilds the map as a new HashMap; fields unset in other stay null here.
   */
  public RotaOnDutyHistoryToResp(
      RotaOnDutyHistoryToResp other) {
    if (other.isSetOnDutyHistoryList()) {
      List<RotaOnDutyHistoryTo> __this__onDutyHistoryList = new ArrayList<RotaOnDutyHistoryTo>();
      for (RotaOnDutyHistoryTo other_element : other.onDutyHistoryList) {
        __this__onDutyHistoryList.add(new RotaOnDutyHistoryTo(other_element));
      }
      this.onDutyHistoryList = __this__onDutyHistoryList;
    }
    if (other.isSetOperatorList()) {
      Map<Integer,String> __this__operatorList = new HashMap<Integer,String>();
      for (Map.Entry<Integer, String> other_element : other.operatorList.entrySet()) {

        Integer other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        // Integer keys and String values are immutable, so the same objects are put into the new
        // map rather than copied.
        Integer __this__operatorList_copy_key = other_element_key;

        String __this__operatorList_copy_value = other_element_value;

        __this__operatorList.put(__this__operatorList_copy_key, __this__operatorList_copy_value);
      }
      this.operatorList = __this__operatorList;
    }
  }

  /**
   * Same result as the copy constructor: a new list and map, so later edits to either object's
   * containers don't reach the other.
   */
  public RotaOnDutyHistoryToResp deepCopy() {
    return new RotaOnDutyHistoryToResp(this);
  }

  /**
   * Leaves both fields unset, the same state a new instance starts in.
   */
  @Override
  public void clear() {
    this.onDutyHistoryList = null;
    this.operatorList = null;
  }

  /**
   * Returns 0 both for an absent list and an empty one; use isSetOnDutyHistoryList to tell them
   * apart.
   */
  public int getOnDutyHistoryListSize() {
    return (this.onDutyHistoryList == null) ? 0 : this.onDutyHistoryList.size();
  }

  /**
   * Gives null, not an empty iterator, when the list is absent, so callers must check before
   * looping.
   */
  public Iterator<RotaOnDutyHistoryTo> getOnDutyHistoryListIterator() {
    return (this.onDutyHistoryList == null) ? null : this.onDutyHistoryList.iterator();
  }

  /**
   * Creates an ArrayList on first use, so the first add also makes the field set.
   */
  public void addToOnDutyHistoryList(RotaOnDutyHistoryTo elem) {
    if (this.onDutyHistoryList == null) {
      this.onDutyHistoryList = new ArrayList<RotaOnDutyHistoryTo>();
    }
    this.onDutyHistoryList.add(elem);
  }

  /**
   * Returns the live list; changes made through it change this object.
   */
  public List<RotaOnDutyHistoryTo> getOnDutyHistoryList() {
    return this.onDutyHistoryList;
  }

  /**
   * Returns this so calls can be chained; passing null leaves the field unset.
   */
  public RotaOnDutyHistoryToResp setOnDutyHistoryList(List<RotaOnDutyHistoryTo> onDutyHistoryList) {
    this.onDutyHistoryList = onDutyHistoryList;
    return this;
  }

  public void unsetOnDutyHistoryList() {
    this.onDutyHistoryList = null;
  }

  /** Returns true if field onDutyHistoryList is set (has been assigned a value) and false otherwise */
  public boolean isSetOnDutyHistoryList() {
    return this.onDutyHistoryList != null;
  }

  /**
   * Only false has an effect; true cannot mark a null field set, since being set is derived from
   * the value being non-null.
   */
  public void setOnDutyHistoryListIsSet(boolean value) {
    if (!value) {
      this.onDutyHistoryList = null;
    }
  }

  public int getOperatorListSize() {
    return (this.operatorList == null) ? 0 : this.operatorList.size();
  }

  /**
   * Creates a HashMap on first use; the int key is boxed, and putting an existing key replaces its
   * value.
   */
  public void putToOperatorList(int key, String val) {
    if (this.operatorList == null) {
      this.operatorList = new HashMap<Integer,String>();
    }
    this.operatorList.put(key, val);
  }

  public Map<Integer,String> getOperatorList() {
    return this.operatorList;
  }

  public RotaOnDutyHistoryToResp setOperatorList(Map<Integer,String> operatorList) {
    this.operatorList = operatorList;
    return this;
  }

  public void unsetOperatorList() {
    this.operatorList = null;
  }

  /** Returns true if field operatorList is set (has been assigned a value) and false otherwise */
  public boolean isSetOperatorList() {
    return this.operatorList != null;
  }

  public void setOperatorListIsSet(boolean value) {
    if (!value) {
      this.operatorList = null;
    }
  }

  /**
   * A null value unsets the field; otherwise the value must be a List or Map, or the cast throws
   * ClassCastException, while element types are not checked here.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ON_DUTY_HISTORY_LIST:
      if (value == null) {
        unsetOnDutyHistoryList();
      } else {
        setOnDutyHistoryList((List<RotaOnDutyHistoryTo>)value);
      }
      break;

    case OPERATOR_LIST:
      if (value == null) {
        unsetOperatorList();
      } else {
        setOperatorList((Map<Integer,String>)value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field; a null argument throws NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ON_DUTY_HISTORY_LIST:
      return getOnDutyHistoryList();

    case OPERATOR_LIST:
      return getOperatorList();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ON_DUTY_HISTORY_LIST:
      return isSetOnDutyHistoryList();
    case OPERATOR_LIST:
      return isSetOperatorList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RotaOnDutyHistoryToResp)
      return this.equals((RotaOnDutyHistoryToResp)that);
    return false;
  }

  /**
   * Each field must be present in both or absent in both; when present, the list compares element
   * by element in order through RotaOnDutyHistoryTo.equals, and the map compares entries
   * regardless of order.
   */
  public boolean equals(RotaOnDutyHistoryToResp that) {
    if (that == null)
      return false;

    boolean this_present_onDutyHistoryList = true && this.isSetOnDutyHistoryList();
    boolean that_present_onDutyHistoryList = true && that.isSetOnDutyHistoryList();
    if (this_present_onDutyHistoryList || that_present_onDutyHistoryList) {
      if (!(this_present_onDutyHistoryList && that_present_onDutyHistoryList))
        return false;
      if (!this.onDutyHistoryList.equals(that.onDutyHistoryList))
        return false;
    }

    boolean this_present_operatorList = true && this.isSetOperatorList();
    boolean that_present_operatorList = true && that.isSetOperatorList();
    if (this_present_operatorList || that_present_operatorList) {
      if (!(this_present_operatorList && that_present_operatorList))
        return false;
      if (!this.operatorList.equals(that.operatorList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 0;

    return hashCode;
  }

  /**
   * Orders first by class name when classes differ, then field by field in id order, with an unset
   * field sorting before a set one. For example, if this has the list and other does not,
   * Boolean.TRUE.compareTo(false) gives 1 and this sorts after. Only when both have a field are
   * its contents compared through TBaseHelper.
   */
  public int compareTo(RotaOnDutyHistoryToResp other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetOnDutyHistoryList()).compareTo(other.isSetOnDutyHistoryList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnDutyHistoryList()) {
      lastComparison = TBaseHelper.compareTo(this.onDutyHistoryList, other.onDutyHistoryList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperatorList()).compareTo(other.isSetOperatorList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperatorList()) {
      lastComparison = TBaseHelper.compareTo(this.operatorList, other.operatorList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for an id other than 1 or 2.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this object in place from the protocol; fields the input does not carry keep their
   * current values.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Leaves out unset fields and puts a comma only when both are printed; with only operatorList
   * set to {3=x} the result is RotaOnDutyHistoryToResp(operatorList:{3=x}).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RotaOnDutyHistoryToResp(");
    boolean first = true;

    if (isSetOnDutyHistoryList()) {
      sb.append("onDutyHistoryList:");
      if (this.onDutyHistoryList == null) {
        sb.append("null");
      } else {
        sb.append(this.onDutyHistoryList);
      }
      first = false;
    }
    if (isSetOperatorList()) {
      if (!first) sb.append(", ");
      sb.append("operatorList:");
      if (this.operatorList == null) {
        sb.append("null");
      } else {
        sb.append(this.operatorList);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct through the compact protocol over the object stream,
   * wrapping any TException in an IOException; readObject must use the same protocol to read it
   * back.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Rebuilds the fields by reading the compact-protocol bytes that writeObject produced.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RotaOnDutyHistoryToRespStandardSchemeFactory implements SchemeFactory {
    public RotaOnDutyHistoryToRespStandardScheme getScheme() {
      return new RotaOnDutyHistoryToRespStandardScheme();
    }
  }

  private static class RotaOnDutyHistoryToRespStandardScheme extends StandardScheme<RotaOnDutyHistoryToResp> {

    /**
     * Reads fields until the stop marker (type 0); a field with an unknown id or an unexpected
     * type is skipped rather than failing the read.
     */
    public void read(TProtocol iprot, RotaOnDutyHistoryToResp struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ON_DUTY_HISTORY_LIST
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // The list is presized from the declared count; if id 1 appears twice, the second
                // list replaces the first.
                struct.onDutyHistoryList = new ArrayList<RotaOnDutyHistoryTo>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  RotaOnDutyHistoryTo elem;
                  elem = new RotaOnDutyHistoryTo();
                  elem.read(iprot);
                  struct.onDutyHistoryList.add(elem);
                }
                iprot.readListEnd();
              }
              // Has no effect with true, since the assignment above already made the field
              // non-null; the same holds for operatorList below.
              struct.setOnDutyHistoryListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OPERATOR_LIST
            if (schemeField.type == 13) {
              {
                TMap map = iprot.readMapBegin();
                // When the input map repeats a key, the later value replaces the earlier one.
                struct.operatorList = new HashMap<Integer,String>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  int key;
                  String val;
                  key = iprot.readI32();
                  val = iprot.readString();
                  struct.operatorList.put(key, val);
                }
                iprot.readMapEnd();
              }
              struct.setOperatorListIsSet(true);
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

    /**
     * Writes only non-null fields, so absent fields take no space; a null list element or null map
     * key throws NullPointerException partway through writing.
     */
    public void write(TProtocol oprot, RotaOnDutyHistoryToResp struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.onDutyHistoryList != null) {
        if (struct.isSetOnDutyHistoryList()) {
          oprot.writeFieldBegin(ON_DUTY_HISTORY_LIST_FIELD_DESC);
          {
            // Element type 12 marks struct elements; each element then writes itself.
            oprot.writeListBegin(new TList((byte)12, struct.onDutyHistoryList.size()));
            for (RotaOnDutyHistoryTo elem : struct.onDutyHistoryList)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.operatorList != null) {
        if (struct.isSetOperatorList()) {
          oprot.writeFieldBegin(OPERATOR_LIST_FIELD_DESC);
          {
            oprot.writeMapBegin(new TMap((byte)8, (byte)11, struct.operatorList.size()));
            for (Map.Entry<Integer, String> entry : struct.operatorList.entrySet())
            {
              oprot.writeI32(entry.getKey().intValue());
              oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the field loop in the standard reader; without it the reader would
      // keep reading past this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RotaOnDutyHistoryToRespTupleSchemeFactory implements SchemeFactory {
    public RotaOnDutyHistoryToRespTupleScheme getScheme() {
      return new RotaOnDutyHistoryToRespTupleScheme();
    }
  }

  /**
   * Writes no field ids or type codes, so both sides must agree on field order and types; the
   * casts mean it works only with a TTupleProtocol.
   */
  private static class RotaOnDutyHistoryToRespTupleScheme extends TupleScheme<RotaOnDutyHistoryToResp> {

    @Override
    public void write(TProtocol prot, RotaOnDutyHistoryToResp struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for the list and bit 1 for the map, written as a two-bit mask ahead of the
      // data.
      BitSet optionals = new BitSet();
      if (struct.isSetOnDutyHistoryList()) {
        optionals.set(0);
      }
      if (struct.isSetOperatorList()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetOnDutyHistoryList()) {
        {
          // Size goes out as an i32, then the elements follow with no type header.
          oprot.writeI32(struct.onDutyHistoryList.size());
          for (RotaOnDutyHistoryTo elem : struct.onDutyHistoryList)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetOperatorList()) {
        {
          oprot.writeI32(struct.operatorList.size());
          for (Map.Entry<Integer, String> entry : struct.operatorList.entrySet())
          {
            oprot.writeI32(entry.getKey().intValue());
            oprot.writeString(entry.getValue());
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, RotaOnDutyHistoryToResp struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Only fields whose mask bit is set are read. For example, a mask with just bit 1 reads the
      // map and leaves onDutyHistoryList as it was.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // Element type is fixed to struct here, since the tuple format carries no type codes.
          TList list = new TList((byte)12, iprot.readI32()); 
          struct.onDutyHistoryList = new ArrayList<RotaOnDutyHistoryTo>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            RotaOnDutyHistoryTo elem;
            elem = new RotaOnDutyHistoryTo();
            elem.read(iprot);
            struct.onDutyHistoryList.add(elem);
          }
        }
        struct.setOnDutyHistoryListIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // Key and value types are fixed to i32 and string, matching what the tuple writer sends.
          TMap map = new TMap((byte)8, (byte)11, iprot.readI32()); 
          struct.operatorList = new HashMap<Integer,String>(2*map.size);
          for (int i = 0; i < map.size; ++i)
          {
            int key;
            String val;
            key = iprot.readI32();
            val = iprot.readString();
            struct.operatorList.put(key, val);
          }
        }
        struct.setOperatorListIsSet(true);
      }
    }
  }

  /**
   * Links each field's Thrift id and wire name to an enum constant; lookups go by id through
   * findByThriftId and by name through findByName.
   */
  public enum _Fields implements TFieldIdEnum {
    ON_DUTY_HISTORY_LIST((short)1, "onDutyHistoryList"),
    OPERATOR_LIST((short)2, "operatorList");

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

    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1: // ON_DUTY_HISTORY_LIST
          return ON_DUTY_HISTORY_LIST;
        case 2: // OPERATOR_LIST
          return OPERATOR_LIST;
        default:
          return null;
      }
    }

    /**
     * Like findByThriftId, but throws IllegalArgumentException with the id in the message instead
     * of returning null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Matches only the exact wire names onDutyHistoryList and operatorList; any other name gives
     * null.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Filled by the static block below when the enum class initializes, before any findByName call
     * can run.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
  }

}
