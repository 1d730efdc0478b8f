/*
 * Holds a small response record with three optional yes/no flags and an optional map from string
 * keys to integer counts, and converts it to and from Apache Thrift protocols. Each flag's
 * presence is tracked by a bit in a shared BitSet, while the map counts as present whenever it is
 * non-null. Calls to read or write pick one of two nested schemes by the protocol's scheme class.
 * The standard scheme uses tagged fields and skips anything unknown. The tuple scheme writes a
 * presence bitmap followed by bare values. Java serialization is routed through the compact
 * protocol, and equals, compareTo and toString all look only at present fields.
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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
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
 * 确认交班校验结果
 */
@TypeDoc(name = "RotaConfirmValidateResp", description = "确认交班校验结果", category = TypeCategory.STRUCT)

@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked" })
public class RotaConfirmValidateResp implements Serializable, Cloneable, TBase<RotaConfirmValidateResp, RotaConfirmValidateResp._Fields> {
  // Struct name passed to writeStructBegin by the standard scheme; the reader never checks it.
  private static final TStruct STRUCT_DESC = new TStruct("RotaConfirmValidateResp");

  // Field ids 1 to 4 and their wire types; the standard reader accepts a field only when both the
  // id and the type match these.
  private static final TField ROTA_CLOSED_FIELD_DESC = new TField("rotaClosed", TType.BOOL, (short)1);
  private static final TField NETWORK_FIELD_DESC = new TField("network", TType.BOOL, (short)2);
  private static final TField ORDER_INFO_FIELD_DESC = new TField("orderInfo", TType.MAP, (short)3);
  private static final TField CHANGED_FIELD_DESC = new TField("changed", TType.BOOL, (short)4);

  // Scheme lookup used by read and write, filled once by the static block below. A protocol whose
  // getScheme() is neither of the two registered classes gets null here and fails with a
  // NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RotaConfirmValidateRespStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RotaConfirmValidateRespTupleSchemeFactory());
  }

  // Primitive that defaults to false; whether it was assigned is kept in bit 0 of
  // __isset_bit_vector, not in the value itself.
  @FieldDoc(
      name = "rotaClosed", 
      description = "交接班是否已关闭", 
      example = "",
      requiredness = Requiredness.OPTIONAL)
  public boolean rotaClosed; // optional
  @FieldDoc(
      name = "network", 
      description = "网络是否正常", 
      example = "",
      requiredness = Requiredness.OPTIONAL)
  public boolean network; // optional
  // Unlike the flags, this field has no isset bit: a null map means absent and any non-null map,
  // even an empty one, means present. Per the annotation each entry maps a source string to a
  // count, e.g. key "点菜宝" with value 2.
  @FieldDoc(
      name = "orderInfo", 
      description = "新增订单信息：key为订单来源，value为数量", 
      example = "点菜宝:2",
      requiredness = Requiredness.OPTIONAL)
  public Map<String,Integer> orderInfo; // optional
  @FieldDoc(
      name = "changed", 
      description = "内容是否有变更", 
      example = "true:发生了变更, false:没有",
      requiredness = Requiredness.OPTIONAL)
  public boolean changed; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each id here must match the TField descriptors above, the cases in findByThriftId, and the
     * case labels in the standard scheme's read.
     */
    ROTA_CLOSED((short)1, "rotaClosed"),
    NETWORK((short)2, "network"),
    ORDER_INFO((short)3, "orderInfo"),
    CHANGED((short)4, "changed");

    /**
     * Built once from all constants in the static block; findByName does an exact, case-sensitive
     * lookup and returns null for any other string.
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
      // Maps wire ids to constants; any id outside 1..4, such as 5, yields null rather than an
      // error.
      switch(fieldId) {
        case 1: // ROTA_CLOSED
          return ROTA_CLOSED;
        case 2: // NETWORK
          return NETWORK;
        case 3: // ORDER_INFO
          return ORDER_INFO;
        case 4: // CHANGED
          return CHANGED;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but an unknown id such as 7 raises IllegalArgumentException with the message
      // "Field 7 doesn't exist!".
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
  private static final int __ROTACLOSED_ISSET_ID = 0;
  // Bit positions in __isset_bit_vector for the three boolean fields; orderInfo needs none because
  // its nullness carries presence.
  private static final int __NETWORK_ISSET_ID = 1;
  private static final int __CHANGED_ISSET_ID = 2;
  // Presence flags read by the isSet methods, equals, compareTo, toString and both schemes' write
  // methods, so clearing a bit hides the field's value from all of them.
  private BitSet __isset_bit_vector = new BitSet(3);
  private _Fields optionals[] = {_Fields.ROTA_CLOSED,_Fields.NETWORK,_Fields.ORDER_INFO,_Fields.CHANGED};
  // Unmodifiable per-field metadata, also registered globally with FieldMetaData so that generic
  // Thrift code can look up this struct's fields by class.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ROTA_CLOSED, new FieldMetaData("rotaClosed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.NETWORK, new FieldMetaData("network", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.ORDER_INFO, new FieldMetaData("orderInfo", TFieldRequirementType.OPTIONAL, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new FieldValueMetaData(TType.I32))));
    tmpMap.put(_Fields.CHANGED, new FieldMetaData("changed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RotaConfirmValidateResp.class, metaDataMap);
  }

  public RotaConfirmValidateResp() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RotaConfirmValidateResp(RotaConfirmValidateResp other) {
    // Presence bits are copied first so the copy reports exactly the same set of present fields;
    // the boolean values are copied even when unset.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.rotaClosed = other.rotaClosed;
    this.network = other.network;
    // The map is rebuilt into a fresh HashMap, so later puts on either object do not affect the
    // other; String keys and Integer values are immutable, so sharing them is enough.
    if (other.isSetOrderInfo()) {
      Map<String,Integer> __this__orderInfo = new HashMap<String,Integer>();
      for (Map.Entry<String, Integer> other_element : other.orderInfo.entrySet()) {

        String other_element_key = other_element.getKey();
        Integer other_element_value = other_element.getValue();

        String __this__orderInfo_copy_key = other_element_key;

        Integer __this__orderInfo_copy_value = other_element_value;

        __this__orderInfo.put(__this__orderInfo_copy_key, __this__orderInfo_copy_value);
      }
      this.orderInfo = __this__orderInfo;
    }
    this.changed = other.changed;
  }

  // Delegates to the copy constructor.
  public RotaConfirmValidateResp deepCopy() {
    return new RotaConfirmValidateResp(this);
  }

  @Override
  public void clear() {
    // Every field goes back to its absent state: flag bits cleared with values reset to false, and
    // the map set to null.
    setRotaClosedIsSet(false);
    this.rotaClosed = false;
    setNetworkIsSet(false);
    this.network = false;
    this.orderInfo = null;
    setChangedIsSet(false);
    this.changed = false;
  }

  public boolean isRotaClosed() {
    return this.rotaClosed;
  }

  // Stores the value and marks it present, returning this so calls can be chained.
  public RotaConfirmValidateResp setRotaClosed(boolean rotaClosed) {
    this.rotaClosed = rotaClosed;
    setRotaClosedIsSet(true);
    return this;
  }

  // Clears only the presence bit; isRotaClosed still returns the old value, but writers, equals
  // and toString then ignore it.
  public void unsetRotaClosed() {
    __isset_bit_vector.clear(__ROTACLOSED_ISSET_ID);
  }

  /** Returns true if field rotaClosed is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaClosed() {
    return __isset_bit_vector.get(__ROTACLOSED_ISSET_ID);
  }

  public void setRotaClosedIsSet(boolean value) {
    __isset_bit_vector.set(__ROTACLOSED_ISSET_ID, value);
  }

  public boolean isNetwork() {
    return this.network;
  }

  public RotaConfirmValidateResp setNetwork(boolean network) {
    this.network = network;
    setNetworkIsSet(true);
    return this;
  }

  public void unsetNetwork() {
    __isset_bit_vector.clear(__NETWORK_ISSET_ID);
  }

  /** Returns true if field network is set (has been assigned a value) and false otherwise */
  public boolean isSetNetwork() {
    return __isset_bit_vector.get(__NETWORK_ISSET_ID);
  }

  public void setNetworkIsSet(boolean value) {
    __isset_bit_vector.set(__NETWORK_ISSET_ID, value);
  }

  // Reports 0 when the map is absent, so callers need no null check.
  public int getOrderInfoSize() {
    return (this.orderInfo == null) ? 0 : this.orderInfo.size();
  }

  // Creates the map on first use, which also makes the field present; a repeated key replaces the
  // earlier count.
  public void putToOrderInfo(String key, int val) {
    if (this.orderInfo == null) {
      this.orderInfo = new HashMap<String,Integer>();
    }
    this.orderInfo.put(key, val);
  }

  public Map<String,Integer> getOrderInfo() {
    return this.orderInfo;
  }

  // Keeps the caller's map reference without copying it; passing null makes the field absent.
  public RotaConfirmValidateResp setOrderInfo(Map<String,Integer> orderInfo) {
    this.orderInfo = orderInfo;
    return this;
  }

  public void unsetOrderInfo() {
    this.orderInfo = null;
  }

  /** Returns true if field orderInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderInfo() {
    return this.orderInfo != null;
  }

  // Only false has an effect, dropping the map; true leaves the field as it is, since presence
  // follows from a non-null map.
  public void setOrderInfoIsSet(boolean value) {
    if (!value) {
      this.orderInfo = null;
    }
  }

  public boolean isChanged() {
    return this.changed;
  }

  public RotaConfirmValidateResp setChanged(boolean changed) {
    this.changed = changed;
    setChangedIsSet(true);
    return this;
  }

  public void unsetChanged() {
    __isset_bit_vector.clear(__CHANGED_ISSET_ID);
  }

  /** Returns true if field changed is set (has been assigned a value) and false otherwise */
  public boolean isSetChanged() {
    return __isset_bit_vector.get(__CHANGED_ISSET_ID);
  }

  public void setChangedIsSet(boolean value) {
    __isset_bit_vector.set(__CHANGED_ISSET_ID, value);
  }

  // A null value unsets the field; otherwise the value is cast, so a wrong runtime type raises
  // ClassCastException.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ROTA_CLOSED:
      if (value == null) {
        unsetRotaClosed();
      } else {
        setRotaClosed((Boolean)value);
      }
      break;

    case NETWORK:
      if (value == null) {
        unsetNetwork();
      } else {
        setNetwork((Boolean)value);
      }
      break;

    case ORDER_INFO:
      if (value == null) {
        unsetOrderInfo();
      } else {
        setOrderInfo((Map<String,Integer>)value);
      }
      break;

    case CHANGED:
      if (value == null) {
        unsetChanged();
      } else {
        setChanged((Boolean)value);
      }
      break;

    }
  }

  // Boolean fields are boxed and returned whether or not they are set; the map may come back null.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ROTA_CLOSED:
      return Boolean.valueOf(isRotaClosed());

    case NETWORK:
      return Boolean.valueOf(isNetwork());

    case ORDER_INFO:
      return getOrderInfo();

    case CHANGED:
      return Boolean.valueOf(isChanged());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ROTA_CLOSED:
      return isSetRotaClosed();
    case NETWORK:
      return isSetNetwork();
    case ORDER_INFO:
      return isSetOrderInfo();
    case CHANGED:
      return isSetChanged();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any RotaConfirmValidateResp goes to the typed overload; every other type is unequal.
    if (that instanceof RotaConfirmValidateResp)
      return this.equals((RotaConfirmValidateResp)that);
    return false;
  }

  public boolean equals(RotaConfirmValidateResp that) {
    if (that == null)
      return false;

    // For each field, presence on one side only means unequal, and absence on both sides skips the
    // value. For example, two objects with rotaClosed unset are equal there even if one holds true
    // and the other false.
    boolean this_present_rotaClosed = true && this.isSetRotaClosed();
    boolean that_present_rotaClosed = true && that.isSetRotaClosed();
    if (this_present_rotaClosed || that_present_rotaClosed) {
      if (!(this_present_rotaClosed && that_present_rotaClosed))
        return false;
      if (this.rotaClosed != that.rotaClosed)
        return false;
    }

    boolean this_present_network = true && this.isSetNetwork();
    boolean that_present_network = true && that.isSetNetwork();
    if (this_present_network || that_present_network) {
      if (!(this_present_network && that_present_network))
        return false;
      if (this.network != that.network)
        return false;
    }

    boolean this_present_orderInfo = true && this.isSetOrderInfo();
    boolean that_present_orderInfo = true && that.isSetOrderInfo();
    if (this_present_orderInfo || that_present_orderInfo) {
      if (!(this_present_orderInfo && that_present_orderInfo))
        return false;
      // Map equality compares entries, so iteration order does not matter.
      if (!this.orderInfo.equals(that.orderInfo))
        return false;
    }

    boolean this_present_changed = true && this.isSetChanged();
    boolean that_present_changed = true && that.isSetChanged();
    if (this_present_changed || that_present_changed) {
      if (!(this_present_changed && that_present_changed))
        return false;
      if (this.changed != that.changed)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same constant for every instance, which keeps it consistent with equals whatever
    // the field values are.
    return 0;
  }

  @Override
  public int compareTo(RotaConfirmValidateResp other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order: first presence, where unset sorts before set because false
    // is less than true, then value. If this has rotaClosed unset and other has it set, the result
    // is negative and no later field is looked at.
    lastComparison = Boolean.valueOf(isSetRotaClosed()).compareTo(other.isSetRotaClosed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaClosed()) {
      lastComparison = TBaseHelper.compareTo(this.rotaClosed, other.rotaClosed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNetwork()).compareTo(other.isSetNetwork());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNetwork()) {
      lastComparison = TBaseHelper.compareTo(this.network, other.network);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderInfo()).compareTo(other.isSetOrderInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderInfo()) {
      // Map ordering is left to TBaseHelper; the first nonzero result decides.
      lastComparison = TBaseHelper.compareTo(this.orderInfo, other.orderInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChanged()).compareTo(other.isSetChanged());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChanged()) {
      lastComparison = TBaseHelper.compareTo(this.changed, other.changed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Same lookup as _Fields.findByThriftId, so unknown ids give null.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  // Dispatches to the standard or tuple scheme according to the protocol's scheme class.
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, comma separated, in id order; with just network=true and
    // changed=false set it gives "RotaConfirmValidateResp(network:true, changed:false)".
    StringBuilder sb = new StringBuilder("RotaConfirmValidateResp(");
    boolean first = true;

    if (isSetRotaClosed()) {
      sb.append("rotaClosed:");
      sb.append(this.rotaClosed);
      first = false;
    }
    if (isSetNetwork()) {
      if (!first) sb.append(", ");
      sb.append("network:");
      sb.append(this.network);
      first = false;
    }
    if (isSetOrderInfo()) {
      if (!first) sb.append(", ");
      sb.append("orderInfo:");
      if (this.orderInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.orderInfo);
      }
      first = false;
    }
    if (isSetChanged()) {
      if (!first) sb.append(", ");
      sb.append("changed:");
      sb.append(this.changed);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Every field is optional, so there is nothing to check; both schemes still call this before
  // writing and after reading.
  public void validate() throws TException {
  }

  // Java serialization stores the struct as compact-protocol bytes, and a Thrift failure is
  // rethrown as IOException.
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // BitSet grows on demand, so the initial size does not limit the three presence flags.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Hands out a new stateless scheme on each call.
  private static class RotaConfirmValidateRespStandardSchemeFactory implements SchemeFactory {
    public RotaConfirmValidateRespStandardScheme getScheme() {
      return new RotaConfirmValidateRespStandardScheme();
    }
  }

  private static class RotaConfirmValidateRespStandardScheme extends StandardScheme<RotaConfirmValidateResp> {

    /**
     * Reads field headers until STOP. A known id with the expected type is stored and flagged
     * present, while a wrong type or an unknown id is skipped, so extra or changed fields from a
     * peer do not break decoding. Fields missing from the input keep whatever values the struct
     * already had, because nothing is cleared first.
     */
    public void read(TProtocol iprot, RotaConfirmValidateResp struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ROTA_CLOSED
            if (schemeField.type == TType.BOOL) {
              struct.rotaClosed = iprot.readBool();
              struct.setRotaClosedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NETWORK
            if (schemeField.type == TType.BOOL) {
              struct.network = iprot.readBool();
              struct.setNetworkIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ORDER_INFO
            if (schemeField.type == TType.MAP) {
              {
                TMap map = iprot.readMapBegin();
                // Capacity is twice the declared entry count, e.g. 6 for 3 entries; if a key
                // repeats in the input, the later count wins.
                struct.orderInfo = new HashMap<String,Integer>(2*map.size);
                String key;
                int value;
                for (int i = 0; i < map.size; ++i)
                {
                  key = iprot.readString();
                  value = iprot.readI32();
                  struct.orderInfo.put(key, value);
                }
                iprot.readMapEnd();
              }
              // The map assigned above already marks the field present, so this call changes
              // nothing.
              struct.setOrderInfoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CHANGED
            if (schemeField.type == TType.BOOL) {
              struct.changed = iprot.readBool();
              struct.setChangedIsSet(true);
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
      // Runs after the whole struct, including its STOP marker, has been consumed.
      struct.validate();
    }

    /**
     * Writes only present fields, in id order, each with its header, and ends with a STOP marker
     * so the reader's loop terminates.
     */
    public void write(TProtocol oprot, RotaConfirmValidateResp struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetRotaClosed()) {
        oprot.writeFieldBegin(ROTA_CLOSED_FIELD_DESC);
        oprot.writeBool(struct.rotaClosed);
        oprot.writeFieldEnd();
      }
      if (struct.isSetNetwork()) {
        oprot.writeFieldBegin(NETWORK_FIELD_DESC);
        oprot.writeBool(struct.network);
        oprot.writeFieldEnd();
      }
      if (struct.orderInfo != null) {
        if (struct.isSetOrderInfo()) {
          oprot.writeFieldBegin(ORDER_INFO_FIELD_DESC);
          {
            // The header declares string keys, i32 values and the entry count, followed by the
            // entries in HashMap iteration order; a null Integer value fails while being unboxed
            // for writeI32.
            oprot.writeMapBegin(new TMap(TType.STRING, TType.I32, struct.orderInfo.size()));
            for (Map.Entry<String, Integer> entry : struct.orderInfo.entrySet())
            {
              oprot.writeString(entry.getKey());
              oprot.writeI32(entry.getValue());
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetChanged()) {
        oprot.writeFieldBegin(CHANGED_FIELD_DESC);
        oprot.writeBool(struct.changed);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RotaConfirmValidateRespTupleSchemeFactory implements SchemeFactory {
    public RotaConfirmValidateRespTupleScheme getScheme() {
      return new RotaConfirmValidateRespTupleScheme();
    }
  }

  private static class RotaConfirmValidateRespTupleScheme extends TupleScheme<RotaConfirmValidateResp> {

    @Override
    public void write(TProtocol prot, RotaConfirmValidateResp struct) throws TException {
      // Cast is needed for the bitset calls, and holds because this scheme is chosen only for
      // tuple protocols.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present; writeBitSet emits exactly 4 bits. With only
      // rotaClosed and changed set, bits 0 and 3 go out.
      BitSet optionals = new BitSet();
      if (struct.isSetRotaClosed()) {
        optionals.set(0);
      }
      if (struct.isSetNetwork()) {
        optionals.set(1);
      }
      if (struct.isSetOrderInfo()) {
        optionals.set(2);
      }
      if (struct.isSetChanged()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      // Values follow in the same fixed order without ids or type tags, so writer and reader must
      // agree on the field list and its order.
      if (struct.isSetRotaClosed()) {
        oprot.writeBool(struct.rotaClosed);
      }
      if (struct.isSetNetwork()) {
        oprot.writeBool(struct.network);
      }
      if (struct.isSetOrderInfo()) {
        {
          // The map is written as a bare count followed by key/value pairs, with no type header.
          oprot.writeI32(struct.orderInfo.size());
          for (Map.Entry<String, Integer> entry : struct.orderInfo.entrySet())
          {
            oprot.writeString(entry.getKey());
            oprot.writeI32(entry.getValue());
          }
        }
      }
      if (struct.isSetChanged()) {
        oprot.writeBool(struct.changed);
      }
    }

    @Override
    public void read(TProtocol prot, RotaConfirmValidateResp struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 4-bit presence mask, then each present value in the order the writer used.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.rotaClosed = iprot.readBool();
        struct.setRotaClosedIsSet(true);
      }
      if (incoming.get(1)) {
        struct.network = iprot.readBool();
        struct.setNetworkIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // Key and value types are filled in locally because the tuple format carries only the
          // entry count.
          TMap map = new TMap(TType.STRING, TType.I32, iprot.readI32());
          struct.orderInfo = new HashMap<String,Integer>(2*map.size);
          String key;
          int value;
          for (int i = 0; i < map.size; ++i)
          {
            key = iprot.readString();
            value = iprot.readI32();
            struct.orderInfo.put(key, value);
          }
        }
        // As in the standard reader, the non-null map already marks presence, so this call changes
        // nothing.
        struct.setOrderInfoIsSet(true);
      }
      if (incoming.get(3)) {
        struct.changed = iprot.readBool();
        struct.setChangedIsSet(true);
      }
    }
  }

}
