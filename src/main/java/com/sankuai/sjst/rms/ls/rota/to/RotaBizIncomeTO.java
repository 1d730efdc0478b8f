/*
 * Carries one business's income record as a Thrift struct: an optional integer code, an optional
 * name and an optional list of IncomePaymentTO entries. Presence of the code is tracked in a bit
 * vector because an int cannot be null, while the name and list count as present whenever they are
 * non-null. read and write look up the protocol's scheme class in a static map and delegate to
 * either a field-tagged standard encoding or a compact tuple encoding that prefixes a presence
 * bitset. Java serialization is routed through the Thrift compact protocol, and equals, compareTo
 * and toString consider only fields that are set.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * 各业务收款流水
 */
@TypeDoc(
  description = "RotaBizIncomeTO",
  summary = "各业务收款流水",
  category = TypeCategory.STRUCT
)
public class RotaBizIncomeTO implements Serializable, Cloneable, TBase<RotaBizIncomeTO,RotaBizIncomeTO._Fields> {
  /**
   * Struct and field descriptors written by the standard scheme; each field's wire type and id
   * must match the case labels in the standard read loop, or the reader will skip the field.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RotaBizIncomeTO");

  private static final TField BIZ_CODE_FIELD_DESC = new TField("bizCode", TType.I32, (short)1);
  private static final TField BIZ_NAME_FIELD_DESC = new TField("bizName", TType.STRING, (short)2);
  /**
   * The list uses id 4 and no field has id 3, so an incoming field 3 is unknown here and gets
   * skipped.
   */
  private static final TField INCOME_FLOWS_FIELD_DESC = new TField("incomeFlows", TType.LIST, (short)4);

  /**
   * Maps the scheme class a protocol reports to the factory for this struct's codec; read and
   * write index it with iprot.getScheme() or oprot.getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RotaBizIncomeTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RotaBizIncomeTOTupleSchemeFactory());
  }

  @FieldDoc(
    description = "bizCode",
    values = { "" },
    requiredness = Requiredness.OPTIONAL,
    remark = "业务code"
  )
  public int bizCode; // optional
  @FieldDoc(
    description = "bizName",
    values = { "会员冲退" },
    requiredness = Requiredness.OPTIONAL,
    remark = "业务名称"
  )
  public String bizName; // optional
  @FieldDoc(
    description = "incomeFlows",
    requiredness = Requiredness.OPTIONAL,
    remark = "收支明细"
  )
  public List<IncomePaymentTO> incomeFlows; // optional


  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BIZ_CODE((short)1, "bizCode"),
    BIZ_NAME((short)2, "bizName"),
    INCOME_FLOWS((short)4, "incomeFlows");

    /**
     * Filled once in the static block from every constant, so findByName answers in constant time
     * and returns null for unknown names.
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
      // The ids mirror the descriptors above; id 3 and any other unknown id yield null, which
      // fieldForId passes on to callers.
      switch(fieldId) {
        case 1: // BIZ_CODE
          return BIZ_CODE;
        case 2: // BIZ_NAME
          return BIZ_NAME;
        case 4: // INCOME_FLOWS
          return INCOME_FLOWS;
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

  // isset id assignments
  private static final int __BIZCODE_ISSET_ID = 0;
  /**
   * Holds only bit 0, the presence flag for bizCode; the other two fields need no bit because null
   * already means unset.
   */
  private BitSet __isset_bit_vector = new BitSet(1);
  private _Fields optionals[] = {_Fields.BIZ_CODE,_Fields.BIZ_NAME,_Fields.INCOME_FLOWS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Built in an EnumMap and then wrapped read-only, so the published metadata cannot be altered
    // after class initialisation.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BIZ_CODE, new FieldMetaData("bizCode", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.BIZ_NAME, new FieldMetaData("bizName", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INCOME_FLOWS, new FieldMetaData("incomeFlows", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, IncomePaymentTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata globally under this class, so Thrift's reflection helpers can look up
    // the field layout of RotaBizIncomeTO by class.
    FieldMetaData.addStructMetaDataMap(RotaBizIncomeTO.class, metaDataMap);
  }

  public RotaBizIncomeTO() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RotaBizIncomeTO(RotaBizIncomeTO other) {
    // The presence bits are copied before the values, so an unset bizCode stays unset in the copy
    // even though its raw int is copied as well.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.bizCode = other.bizCode;
    if (other.isSetBizName()) {
      // The String is shared rather than copied, which is harmless because strings are immutable.
      this.bizName = other.bizName;
    }
    if (other.isSetIncomeFlows()) {
      // Each element is copied through IncomePaymentTO's copy constructor, so changes to the
      // copy's entries do not reach the source list.
      List<IncomePaymentTO> copiedIncomeFlows = new ArrayList<IncomePaymentTO>();
      for (IncomePaymentTO otherElement : other.incomeFlows) {
        copiedIncomeFlows.add(new IncomePaymentTO(otherElement));
      }
      this.incomeFlows = copiedIncomeFlows;
    }
  }

  public RotaBizIncomeTO deepCopy() {
    return new RotaBizIncomeTO(this);
  }

  @Override
  public void clear() {
    // Clears the presence bit as well as zeroing the value; without it, isSetBizCode would still
    // report true and the zero would be serialised.
    setBizCodeIsSet(false);
    this.bizCode = 0;
    this.bizName = null;
    this.incomeFlows = null;
  }

  /**
   * 业务code
   */
  public int getBizCode() {
    return this.bizCode;
  }

  /**
   * 业务code
   */
  public RotaBizIncomeTO setBizCode(int bizCode) {
    this.bizCode = bizCode;
    // Marks the field present even when the value is 0, so an explicit zero is still written and
    // still takes part in equals.
    setBizCodeIsSet(true);
    return this;
  }

  public void unsetBizCode() {
    // Only the presence bit is cleared; the old int value stays in the field but is ignored by
    // equals, compareTo, toString and both writers.
    __isset_bit_vector.clear(__BIZCODE_ISSET_ID);
  }

  /** Returns true if field bizCode is set (has been assigned a value) and false otherwise */
  public boolean isSetBizCode() {
    return __isset_bit_vector.get(__BIZCODE_ISSET_ID);
  }

  public void setBizCodeIsSet(boolean value) {
    __isset_bit_vector.set(__BIZCODE_ISSET_ID, value);
  }

  /**
   * 业务名称
   */
  public String getBizName() {
    return this.bizName;
  }

  /**
   * 业务名称
   */
  public RotaBizIncomeTO setBizName(String bizName) {
    // No flag to update here: assigning null is the same as calling unsetBizName.
    this.bizName = bizName;
    return this;
  }

  public void unsetBizName() {
    this.bizName = null;
  }

  /** Returns true if field bizName is set (has been assigned a value) and false otherwise */
  public boolean isSetBizName() {
    return this.bizName != null;
  }

  public void setBizNameIsSet(boolean value) {
    // Passing true has no effect; the field becomes present only by assigning a non-null string.
    if (!value) {
      this.bizName = null;
    }
  }

  public int getIncomeFlowsSize() {
    return (this.incomeFlows == null) ? 0 : this.incomeFlows.size();
  }

  public java.util.Iterator<IncomePaymentTO> getIncomeFlowsIterator() {
    // Returns null rather than an empty iterator when no list is set, so callers must check before
    // iterating.
    return (this.incomeFlows == null) ? null : this.incomeFlows.iterator();
  }

  public void addToIncomeFlows(IncomePaymentTO elem) {
    // The list is created lazily on first add, which also makes the field count as set from then
    // on.
    if (this.incomeFlows == null) {
      this.incomeFlows = new ArrayList<IncomePaymentTO>();
    }
    this.incomeFlows.add(elem);
  }

  /**
   * 收支明细
   */
  public List<IncomePaymentTO> getIncomeFlows() {
    return this.incomeFlows;
  }

  /**
   * 收支明细
   */
  public RotaBizIncomeTO setIncomeFlows(List<IncomePaymentTO> incomeFlows) {
    // The caller's list is stored as is, not copied, so later changes to that list show through
    // this struct.
    this.incomeFlows = incomeFlows;
    return this;
  }

  public void unsetIncomeFlows() {
    this.incomeFlows = null;
  }

  /** Returns true if field incomeFlows is set (has been assigned a value) and false otherwise */
  public boolean isSetIncomeFlows() {
    return this.incomeFlows != null;
  }

  public void setIncomeFlowsIsSet(boolean value) {
    if (!value) {
      this.incomeFlows = null;
    }
  }

  /**
   * Generic setter keyed by field; a null value unsets the field, and a value of the wrong type
   * fails with ClassCastException at the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BIZ_CODE:
      if (value == null) {
        unsetBizCode();
      } else {
        setBizCode((Integer)value);
      }
      break;

    case BIZ_NAME:
      if (value == null) {
        unsetBizName();
      } else {
        setBizName((String)value);
      }
      break;

    case INCOME_FLOWS:
      if (value == null) {
        unsetIncomeFlows();
      } else {
        setIncomeFlows((List<IncomePaymentTO>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BIZ_CODE:
      // The int is boxed whether or not it is set, so an unset bizCode comes back as its stored
      // value, 0 after clear, not as null.
      return Integer.valueOf(getBizCode());

    case BIZ_NAME:
      return getBizName();

    case INCOME_FLOWS:
      return getIncomeFlows();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, which fail on a null field from the switch itself,
    // this method rejects null explicitly.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BIZ_CODE:
      return isSetBizCode();
    case BIZ_NAME:
      return isSetBizName();
    case INCOME_FLOWS:
      return isSetIncomeFlows();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RotaBizIncomeTO)
      return this.equals((RotaBizIncomeTO)that);
    return false;
  }

  public boolean equals(RotaBizIncomeTO that) {
    if (that == null)
      return false;

    // Presence must agree first: if one side has the field and the other does not, they differ;
    // values are compared only when both are present. For example, two instances with bizCode
    // unset compare equal even if one still stores 5 and the other 0.
    boolean this_present_bizCode = true && this.isSetBizCode();
    boolean that_present_bizCode = true && that.isSetBizCode();
    if (this_present_bizCode || that_present_bizCode) {
      if (!(this_present_bizCode && that_present_bizCode))
        return false;
      if (this.bizCode != that.bizCode)
        return false;
    }

    boolean this_present_bizName = true && this.isSetBizName();
    boolean that_present_bizName = true && that.isSetBizName();
    if (this_present_bizName || that_present_bizName) {
      if (!(this_present_bizName && that_present_bizName))
        return false;
      if (!this.bizName.equals(that.bizName))
        return false;
    }

    boolean this_present_incomeFlows = true && this.isSetIncomeFlows();
    boolean that_present_incomeFlows = true && that.isSetIncomeFlows();
    if (this_present_incomeFlows || that_present_incomeFlows) {
      if (!(this_present_incomeFlows && that_present_incomeFlows))
        return false;
      // List equality delegates to List.equals, which compares element by element in order using
      // IncomePaymentTO.equals.
      if (!this.incomeFlows.equals(that.incomeFlows))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(RotaBizIncomeTO other) {
    // Instances of different classes are ordered by class name, so a subclass never compares as
    // equal to this class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    RotaBizIncomeTO typedOther = (RotaBizIncomeTO)other;

    // Boolean ordering puts false before true, so an instance without bizCode sorts before one
    // with it; for example, unset versus bizCode 7 gives a negative result before any values are
    // looked at.
    lastComparison = Boolean.valueOf(isSetBizCode()).compareTo(typedOther.isSetBizCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only when both sides are present are values compared; the fields are checked in the order
    // code, name, list, and the first difference decides.
    if (isSetBizCode()) {
      lastComparison = TBaseHelper.compareTo(this.bizCode, typedOther.bizCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBizName()).compareTo(typedOther.isSetBizName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBizName()) {
      lastComparison = TBaseHelper.compareTo(this.bizName, typedOther.bizName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIncomeFlows()).compareTo(typedOther.isSetIncomeFlows());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIncomeFlows()) {
      // TBaseHelper compares the lists element by element and then by length, so it relies on
      // IncomePaymentTO being comparable.
      lastComparison = TBaseHelper.compareTo(this.incomeFlows, typedOther.incomeFlows);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol picks the codec: a protocol reporting a scheme class not in the map would get
    // null here and fail with NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RotaBizIncomeTO(");
    boolean first = true;

    // Fields that are not set are left out, so an instance with only the name set prints as
    // RotaBizIncomeTO(bizName:value).
    if (isSetBizCode()) {
      sb.append("bizCode:");
      sb.append(this.bizCode);
      first = false;
    }
    if (isSetBizName()) {
      if (!first) sb.append(", ");
      sb.append("bizName:");
      if (this.bizName == null) {
        sb.append("null");
      } else {
        sb.append(this.bizName);
      }
      first = false;
    }
    if (isSetIncomeFlows()) {
      if (!first) sb.append(", ");
      sb.append("incomeFlows:");
      if (this.incomeFlows == null) {
        sb.append("null");
      } else {
        sb.append(this.incomeFlows);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so both schemes accept any combination of present and absent fields.
   */
  public void validate() throws TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct in Thrift compact form instead of default
      // field-by-field serialization, and any TException is wrapped as an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Deserialization does not run this class's field initialisers, so the presence bit vector
      // must be created here before read sets bits in it.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class RotaBizIncomeTOStandardSchemeFactory implements SchemeFactory {
    /**
     * A new scheme object is returned on every lookup, so no codec state is shared between calls.
     */
    public RotaBizIncomeTOStandardScheme getScheme() {
      return new RotaBizIncomeTOStandardScheme();
    }
  }

  private static class RotaBizIncomeTOStandardScheme extends StandardScheme<RotaBizIncomeTO> {

    public void read(TProtocol iprot, RotaBizIncomeTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads tagged fields until the STOP marker; fields may arrive in any order, and each case
        // assigns directly and then marks the field present.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // BIZ_CODE
            if (schemeField.type == TType.I32) {
              struct.bizCode = iprot.readI32();
              struct.setBizCodeIsSet(true);
            } else {
              // A known id with an unexpected wire type is skipped rather than raising an error,
              // leaving that field unset.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BIZ_NAME
            if (schemeField.type == TType.STRING) {
              struct.bizName = iprot.readString();
              struct.setBizNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // INCOME_FLOWS
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The declared element count sizes the list up front, and each element is decoded
                // by IncomePaymentTO's own read from the same protocol.
                struct.incomeFlows = new ArrayList<IncomePaymentTO>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  IncomePaymentTO elem;
                  elem = new IncomePaymentTO();
                  elem.read(iprot);
                  struct.incomeFlows.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setIncomeFlowsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids, such as 3, are consumed and discarded so the rest of the struct
            // can still be parsed.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, RotaBizIncomeTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only present fields are written, in id order 1, 2, 4, and writeFieldStop ends the struct
      // so the reader's loop can terminate.
      if (struct.isSetBizCode()) {
        oprot.writeFieldBegin(BIZ_CODE_FIELD_DESC);
        oprot.writeI32(struct.bizCode);
        oprot.writeFieldEnd();
      }
      if (struct.bizName != null) {
        if (struct.isSetBizName()) {
          oprot.writeFieldBegin(BIZ_NAME_FIELD_DESC);
          oprot.writeString(struct.bizName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.incomeFlows != null) {
        if (struct.isSetIncomeFlows()) {
          oprot.writeFieldBegin(INCOME_FLOWS_FIELD_DESC);
          {
            // The list header records the element type as STRUCT and the current size, and the
            // standard reader checks only that the field's type is LIST before reading it.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.incomeFlows.size()));
            for (IncomePaymentTO elem : struct.incomeFlows)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RotaBizIncomeTOTupleSchemeFactory implements SchemeFactory {
    public RotaBizIncomeTOTupleScheme getScheme() {
      return new RotaBizIncomeTOTupleScheme();
    }
  }

  private static class RotaBizIncomeTOTupleScheme extends TupleScheme<RotaBizIncomeTO> {

    @Override
    public void write(TProtocol prot, RotaBizIncomeTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 means bizCode, bit 1 bizName and bit 2 incomeFlows; the reader relies on exactly
      // this order. For example, with only the name set the bitset is {1}, followed by just the
      // string.
      BitSet optionals = new BitSet();
      if (struct.isSetBizCode()) {
        optionals.set(0);
      }
      if (struct.isSetBizName()) {
        optionals.set(1);
      }
      if (struct.isSetIncomeFlows()) {
        optionals.set(2);
      }
      // Three bits are written because the struct has three optional fields; adding a field or
      // changing bit positions changes the layout, and both ends must use the same one.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetBizCode()) {
        oprot.writeI32(struct.bizCode);
      }
      if (struct.isSetBizName()) {
        oprot.writeString(struct.bizName);
      }
      if (struct.isSetIncomeFlows()) {
        {
          // Unlike the standard scheme, the list is written as a bare i32 count followed by the
          // elements, with no element-type header, so the reader must already know the type is
          // STRUCT.
          oprot.writeI32(struct.incomeFlows.size());
          for (IncomePaymentTO elem : struct.incomeFlows)
          {
            elem.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, RotaBizIncomeTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values follow in the same bit order the writer used, and each is read only if its presence
      // bit is set, so absent fields take no space.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.bizCode = iprot.readI32();
        struct.setBizCodeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.bizName = iprot.readString();
        struct.setBizNameIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The element type is assumed to be STRUCT rather than read from the stream, matching
          // the writer, which sends only the count.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.incomeFlows = new ArrayList<IncomePaymentTO>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            IncomePaymentTO elem;
            elem = new IncomePaymentTO();
            elem.read(iprot);
            struct.incomeFlows.add(elem);
          }
        }
        // Marks the list present only after all elements have been read; if an element read
        // throws, the partly filled list is already stored on the struct.
        struct.setIncomeFlowsIsSet(true);
      }
    }
  }

}
