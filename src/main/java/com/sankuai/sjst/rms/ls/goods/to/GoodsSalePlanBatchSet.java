/*
 * Holds one sale plan together with a list of goods items and moves that pair through Thrift's
 * standard and tuple protocols, and through Java serialization. read and write look up a scheme
 * object in a static map, keyed by the protocol's scheme class, and that scheme walks the two
 * fields, handing each nested struct to its own read or write. A field counts as set only while
 * its reference is non-null, so presence checks, equality, ordering, copying and encoding all
 * follow that single rule. Java serialization reuses the same path by wrapping the object stream
 * in a compact-protocol transport.
 */
package com.sankuai.sjst.rms.ls.goods.to;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class GoodsSalePlanBatchSet implements Serializable, Cloneable, TBase<GoodsSalePlanBatchSet, GoodsSalePlanBatchSet._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GoodsSalePlanBatchSet");

  /**
   * The ids 1 and 2 and the wire types here must agree with _Fields and with the switch in the
   * standard reader, which dispatches on the id and checks the type before decoding.
   */
  private static final TField GOODS_SALE_PLAN_TO_FIELD_DESC = new TField("goodsSalePlanTO", TType.STRUCT, (short)1);
  private static final TField GOODS_ITEM_LIST_FIELD_DESC = new TField("goodsItemList", TType.LIST, (short)2);

  /**
   * Keyed by the class that TProtocol.getScheme reports. For a protocol whose scheme is not
   * registered here, read and write get null from this map and fail with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GoodsSalePlanBatchSetStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GoodsSalePlanBatchSetTupleSchemeFactory());
  }

  public GoodsSalePlanTO goodsSalePlanTO;
  public List<GoodsItem> goodsItemList;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    GOODS_SALE_PLAN_TO((short)1, "goodsSalePlanTO"),
    GOODS_ITEM_LIST((short)2, "goodsItemList");

    /**
     * Filled from every enum constant in the static block below, so findByName returns null for
     * any name other than the two field names.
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
      // Any id other than 1 or 2 yields null, which fieldForId passes straight back to its caller.
      switch(fieldId) {
        case 1: // GOODS_SALE_PLAN_TO
          return GOODS_SALE_PLAN_TO;
        case 2: // GOODS_ITEM_LIST
          return GOODS_ITEM_LIST;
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps entries in declaration order. It is wrapped read-only
    // before being published.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GOODS_SALE_PLAN_TO, new FieldMetaData("goodsSalePlanTO", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, GoodsSalePlanTO.class)));
    tmpMap.put(_Fields.GOODS_ITEM_LIST, new FieldMetaData("goodsItemList", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, GoodsItem.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry so generic Thrift code can find
    // this struct's field descriptions by class.
    FieldMetaData.addStructMetaDataMap(GoodsSalePlanBatchSet.class, metaDataMap);
  }

  public GoodsSalePlanBatchSet() {
  }

  /**
   * Stores the given references as they are, so the caller's list and plan are shared with this
   * instance rather than copied.
   */
  public GoodsSalePlanBatchSet(
    GoodsSalePlanTO goodsSalePlanTO,
    List<GoodsItem> goodsItemList)
  {
    this();
    this.goodsSalePlanTO = goodsSalePlanTO;
    this.goodsItemList = goodsItemList;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GoodsSalePlanBatchSet(GoodsSalePlanBatchSet other) {
    // Fields that are unset in other stay null here. The plan is copied through its own copy
    // constructor.
    if (other.isSetGoodsSalePlanTO()) {
      this.goodsSalePlanTO = new GoodsSalePlanTO(other.goodsSalePlanTO);
    }
    if (other.isSetGoodsItemList()) {
      // Each GoodsItem is copied into a fresh ArrayList, so later changes to other's list or its
      // items do not reach this instance.
      List<GoodsItem> copiedGoodsItemList = new ArrayList<GoodsItem>();
      for (GoodsItem other_element : other.goodsItemList) {
        copiedGoodsItemList.add(new GoodsItem(other_element));
      }
      this.goodsItemList = copiedGoodsItemList;
    }
  }

  public GoodsSalePlanBatchSet deepCopy() {
    return new GoodsSalePlanBatchSet(this);
  }

  @Override
  public void clear() {
    this.goodsSalePlanTO = null;
    this.goodsItemList = null;
  }

  public GoodsSalePlanTO getGoodsSalePlanTO() {
    return this.goodsSalePlanTO;
  }

  public GoodsSalePlanBatchSet setGoodsSalePlanTO(GoodsSalePlanTO goodsSalePlanTO) {
    this.goodsSalePlanTO = goodsSalePlanTO;
    return this;
  }

  public void unsetGoodsSalePlanTO() {
    this.goodsSalePlanTO = null;
  }

  /** Returns true if field goodsSalePlanTO is set (has been assigned a value) and false otherwise */
  public boolean isSetGoodsSalePlanTO() {
    return this.goodsSalePlanTO != null;
  }

  /**
   * Passing true changes nothing, because presence comes only from the reference; only false has
   * an effect, and it clears the field.
   */
  public void setGoodsSalePlanTOIsSet(boolean value) {
    if (!value) {
      this.goodsSalePlanTO = null;
    }
  }

  public int getGoodsItemListSize() {
    // An unset list reports 0, the same as an empty list; use isSetGoodsItemList to tell the two
    // apart.
    return (this.goodsItemList == null) ? 0 : this.goodsItemList.size();
  }

  public Iterator<GoodsItem> getGoodsItemListIterator() {
    // Returns null, not an empty iterator, when the list is unset.
    return (this.goodsItemList == null) ? null : this.goodsItemList.iterator();
  }

  public void addToGoodsItemList(GoodsItem elem) {
    // Creates the list on first use, so adding one element turns an unset field into a set one.
    if (this.goodsItemList == null) {
      this.goodsItemList = new ArrayList<GoodsItem>();
    }
    this.goodsItemList.add(elem);
  }

  public List<GoodsItem> getGoodsItemList() {
    return this.goodsItemList;
  }

  /**
   * An empty list still counts as set, and the writers encode it as a zero-length list rather than
   * leaving it out.
   */
  public GoodsSalePlanBatchSet setGoodsItemList(List<GoodsItem> goodsItemList) {
    this.goodsItemList = goodsItemList;
    return this;
  }

  public void unsetGoodsItemList() {
    this.goodsItemList = null;
  }

  /** Returns true if field goodsItemList is set (has been assigned a value) and false otherwise */
  public boolean isSetGoodsItemList() {
    return this.goodsItemList != null;
  }

  public void setGoodsItemListIsSet(boolean value) {
    if (!value) {
      this.goodsItemList = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value clears the field. For GOODS_ITEM_LIST the cast checks only that the value is a
    // List; the element type is not checked.
    switch (field) {
    case GOODS_SALE_PLAN_TO:
      if (value == null) {
        unsetGoodsSalePlanTO();
      } else {
        setGoodsSalePlanTO((GoodsSalePlanTO)value);
      }
      break;

    case GOODS_ITEM_LIST:
      if (value == null) {
        unsetGoodsItemList();
      } else {
        setGoodsItemList((List<GoodsItem>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // A null field makes the switch throw a NullPointerException before the IllegalStateException
    // below can be reached.
    switch (field) {
    case GOODS_SALE_PLAN_TO:
      return getGoodsSalePlanTO();

    case GOODS_ITEM_LIST:
      return getGoodsItemList();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case GOODS_SALE_PLAN_TO:
      return isSetGoodsSalePlanTO();
    case GOODS_ITEM_LIST:
      return isSetGoodsItemList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GoodsSalePlanBatchSet)
      return this.equals((GoodsSalePlanBatchSet)that);
    return false;
  }

  public boolean equals(GoodsSalePlanBatchSet that) {
    if (that == null)
      return false;

    // Two unset plans count as equal. If only one side is set the result is false, and if both are
    // set the comparison goes to GoodsSalePlanTO.equals.
    boolean this_present_goodsSalePlanTO = true && this.isSetGoodsSalePlanTO();
    boolean that_present_goodsSalePlanTO = true && that.isSetGoodsSalePlanTO();
    if (this_present_goodsSalePlanTO || that_present_goodsSalePlanTO) {
      if (!(this_present_goodsSalePlanTO && that_present_goodsSalePlanTO))
        return false;
      if (!this.goodsSalePlanTO.equals(that.goodsSalePlanTO))
        return false;
    }

    boolean this_present_goodsItemList = true && this.isSetGoodsItemList();
    boolean that_present_goodsItemList = true && that.isSetGoodsItemList();
    if (this_present_goodsItemList || that_present_goodsItemList) {
      if (!(this_present_goodsItemList && that_present_goodsItemList))
        return false;
      // List.equals compares elements pairwise in order, so the same items in a different order
      // make the structs unequal.
      if (!this.goodsItemList.equals(that.goodsItemList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, which stays consistent with equals whatever the field values are.
    return 0;
  }

  /**
   * Orders by class name first, then by the plan, then by the list; the first field that differs
   * decides the result.
   */
  public int compareTo(GoodsSalePlanBatchSet other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    GoodsSalePlanBatchSet typedOther = (GoodsSalePlanBatchSet)other;

    // Boolean ordering puts false before true. For example, if this plan is unset and other's is
    // set, false.compareTo(true) gives -1, so this instance sorts first.
    lastComparison = Boolean.valueOf(isSetGoodsSalePlanTO()).compareTo(typedOther.isSetGoodsSalePlanTO());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGoodsSalePlanTO()) {
      lastComparison = TBaseHelper.compareTo(this.goodsSalePlanTO, typedOther.goodsSalePlanTO);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGoodsItemList()).compareTo(typedOther.isSetGoodsItemList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGoodsItemList()) {
      // TBaseHelper compares list sizes before it compares elements, so a two-item list sorts
      // before a three-item list whatever the items contain.
      lastComparison = TBaseHelper.compareTo(this.goodsItemList, typedOther.goodsItemList);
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
    // The scheme is chosen on every call from the protocol in use: a tuple protocol gets the tuple
    // scheme, and other protocols get the standard one.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Nested values are rendered through their own toString, and an unset field prints as null.
    StringBuilder sb = new StringBuilder("GoodsSalePlanBatchSet(");

    sb.append("goodsSalePlanTO:");
    if (this.goodsSalePlanTO == null) {
      sb.append("null");
    } else {
      sb.append(this.goodsSalePlanTO);
    }
    sb.append(", ");
    sb.append("goodsItemList:");
    if (this.goodsItemList == null) {
      sb.append("null");
    } else {
      sb.append(this.goodsItemList);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization goes through the compact protocol, and any TException is wrapped in an
      // IOException so it fits the serialization contract.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Deserialization runs no constructor of this class, so both fields start null and only the
      // fields present in the stream are filled.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class GoodsSalePlanBatchSetStandardSchemeFactory implements SchemeFactory {
    public GoodsSalePlanBatchSetStandardScheme getScheme() {
      return new GoodsSalePlanBatchSetStandardScheme();
    }
  }

  private static class GoodsSalePlanBatchSetStandardScheme extends StandardScheme<GoodsSalePlanBatchSet> {

    /**
     * Reads field headers until STOP. A field with an unknown id, or with a known id but an
     * unexpected type, is skipped, so data written with extra fields still decodes. A field that
     * is absent from the stream keeps whatever value struct already held.
     */
    public void read(TProtocol iprot, GoodsSalePlanBatchSet struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // GOODS_SALE_PLAN_TO
            if (schemeField.type == TType.STRUCT) {
              // A new plan object is created and filled in place of any existing one, so data is
              // never merged into a previous value.
              struct.goodsSalePlanTO = new GoodsSalePlanTO();
              struct.goodsSalePlanTO.read(iprot);
              struct.setGoodsSalePlanTOIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // GOODS_ITEM_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The element count from the list header is used as the initial capacity. Exactly
                // that many items are then read before readListEnd.
                struct.goodsItemList = new ArrayList<GoodsItem>(list.size);
                GoodsItem element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new GoodsItem();
                  element.read(iprot);
                  struct.goodsItemList.add(element);
                }
                iprot.readListEnd();
              }
              struct.setGoodsItemListIsSet(true);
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

      // Checked only after every field has been read, because validate looks at the struct as a
      // whole.
      struct.validate();
    }

    public void write(TProtocol oprot, GoodsSalePlanBatchSet struct) throws TException {
      // Validation runs before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out of the stream entirely, so a reader sees them as unset instead of
      // empty.
      if (struct.goodsSalePlanTO != null) {
        oprot.writeFieldBegin(GOODS_SALE_PLAN_TO_FIELD_DESC);
        struct.goodsSalePlanTO.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.goodsItemList != null) {
        oprot.writeFieldBegin(GOODS_ITEM_LIST_FIELD_DESC);
        {
          // The header records the element type STRUCT and the count, and the reader relies on
          // both to decode the items that follow.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.goodsItemList.size()));
          for (GoodsItem item : struct.goodsItemList)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop; without it the standard reader would keep
      // reading field headers.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GoodsSalePlanBatchSetTupleSchemeFactory implements SchemeFactory {
    public GoodsSalePlanBatchSetTupleScheme getScheme() {
      return new GoodsSalePlanBatchSetTupleScheme();
    }
  }

  /**
   * The tuple encoding carries no field ids or types, only a presence bitmap followed by values in
   * a fixed order. Both sides must therefore share this exact field layout.
   */
  private static class GoodsSalePlanBatchSetTupleScheme extends TupleScheme<GoodsSalePlanBatchSet> {

    @Override
    public void write(TProtocol prot, GoodsSalePlanBatchSet struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the plan and bit 1 marks the list. For example, with only the list set, the
      // bitmap is {1}, so the reader skips the plan and reads the count straight away.
      BitSet optionals = new BitSet();
      if (struct.isSetGoodsSalePlanTO()) {
        optionals.set(0);
      }
      if (struct.isSetGoodsItemList()) {
        optionals.set(1);
      }
      // The width 2 must match the width that read passes to readBitSet, or the bitmap is decoded
      // wrongly.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetGoodsSalePlanTO()) {
        struct.goodsSalePlanTO.write(oprot);
      }
      if (struct.isSetGoodsItemList()) {
        {
          // Only the count is written; the element type is implied by the shared layout.
          oprot.writeI32(struct.goodsItemList.size());
          for (GoodsItem item : struct.goodsItemList)
          {
            item.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GoodsSalePlanBatchSet struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 2-bit width that write uses. The bits then decide which values follow, in
      // the order plan first, then list.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.goodsSalePlanTO = new GoodsSalePlanTO();
        struct.goodsSalePlanTO.read(iprot);
        struct.setGoodsSalePlanTOIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The TList is built locally only to hold the count, with the type fixed to STRUCT,
          // because the tuple stream carries no list header.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.goodsItemList = new ArrayList<GoodsItem>(list.size);
          GoodsItem element;
          for (int i = 0; i < list.size; ++i)
          {
            element = new GoodsItem();
            element.read(iprot);
            struct.goodsItemList.add(element);
          }
        }
        // The list is set even when the count is 0, which matches the writer, since the writer
        // encodes any non-null list, empty or not.
        struct.setGoodsItemListIsSet(true);
      }
    }
  }

}
