/*
 * Holds a request for joining tables: a required list of table ids and a required customer count,
 * plus an optional member card id, staff list, table comment, interim authorization info and
 * deposit, and moves it to and from Thrift protocols. Object fields count as present when
 * non-null, while the int and long fields keep presence in __isset_bit_vector, and setters,
 * equals, compareTo, toString and both encoders consult either the reference or that bit. read and
 * write pick a scheme from the static schemes map by the protocol's scheme class: the standard
 * scheme writes tagged fields 1 to 7 and skips unknown or mistyped ones, while the tuple scheme
 * writes the two required values, a five-bit presence mask and then the present optionals with no
 * tags. Java serialization goes through the compact protocol. validate insists only on
 * tableIdList; the standard read also rejects input lacking customerCount.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;

import java.util.List;

import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 创建联台请求（可带临时授权与开台订金）
 */
@TypeDoc(
  description = "CreateUnionTableReq",
  summary = "创建联台请求",
  category = TypeCategory.STRUCT
)
public class CreateUnionTableReq implements java.io.Serializable, Cloneable, org.apache.thrift.TBase<CreateUnionTableReq, CreateUnionTableReq._Fields> {

  /**
   * 桌台ID列表
   */
  @FieldDoc(
          description = "tableIdList", remark = "桌台ID列表",
          requiredness = Requiredness.REQUIRED
  )
  public List<Long> tableIdList;
    /**
   * 就餐人数
   */
  @FieldDoc(
          description = "customerCount", remark = "就餐人数",
          requiredness = Requiredness.REQUIRED
  )
  public int customerCount;
    /**
   * 会员卡ID
   */
  @FieldDoc(
          description = "vipCardId", remark = "会员卡ID",
          requiredness = Requiredness.OPTIONAL
  )
  public long vipCardId;
    /**
   * 员工信息
   */
  @FieldDoc(
          description = "staffs", remark = "员工信息",
          requiredness = Requiredness.OPTIONAL
  )
  public List<OrderStaff> staffs;
    /**
   * 桌台备注
   */
  @FieldDoc(
          description = "tableComment", remark = "桌台备注",
          requiredness = Requiredness.OPTIONAL
  )
  public String tableComment;
    /**
   * 临时授权信息
   */
  @FieldDoc(
          description = "interimAuthInfo", remark = "临时授权信息",
          requiredness = Requiredness.OPTIONAL
  )
  public InterimAuthInfo interimAuthInfo;
    /**
   * 开台订金
   */
  @FieldDoc(
          description = "deposit", remark = "开台订金",
          requiredness = Requiredness.OPTIONAL
  )
  public DepositPrePayReq deposit;

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These short ids are the wire tags the standard scheme writes and switches on, and
     * findByThriftId maps them back; changing an id means data written with the old id no longer
     * lands in this field.
     */
    TABLE_ID_LIST((short)1, "tableIdList"),
    CUSTOMER_COUNT((short)2, "customerCount"),
    VIP_CARD_ID((short)3, "vipCardId"),
    STAFFS((short)4, "staffs"),
    TABLE_COMMENT((short)5, "tableComment"),
    INTERIM_AUTH_INFO((short)6, "interimAuthInfo"),
    DEPOSIT((short)7, "deposit");

    /**
     * Filled once by the static block below, keyed by the exact, case-sensitive field name, and
     * never modified afterwards.
     */
    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      // EnumSet.allOf visits every constant, so a new constant is registered by name here without
      // further edits.
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Pure id-to-constant mapping, e.g. 4 gives STAFFS and 8 gives null; the standard read does
      // not use it and keeps its own switch on the same ids.
      switch(fieldId) {
        case 1: // TABLE_ID_LIST
          return TABLE_ID_LIST;
        case 2: // CUSTOMER_COUNT
          return CUSTOMER_COUNT;
        case 3: // VIP_CARD_ID
          return VIP_CARD_ID;
        case 4: // STAFFS
          return STAFFS;
        case 5: // TABLE_COMMENT
          return TABLE_COMMENT;
        case 6: // INTERIM_AUTH_INFO
          return INTERIM_AUTH_INFO;
        case 7: // DEPOSIT
          return DEPOSIT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null result for an unknown id into an IllegalArgumentException, e.g. id 9 yields
      // the message "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      // HashMap lookup, so an unknown name, or a null name, returns null rather than throwing.
      return byName.get(name);
    }

    /**
     * Both values are fixed per constant at construction; getThriftFieldId and getFieldName just
     * return them.
     */
    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CUSTOMERCOUNT_ISSET_ID = 0;
  /**
   * Bit indexes into __isset_bit_vector; only customerCount (bit 0) and vipCardId (bit 1) need
   * one, because an int or long has no null to mark absence, while every other field is present
   * exactly when non-null.
   */
  private static final int __VIPCARDID_ISSET_ID = 1;
  /**
   * Starts with both bits clear, is copied bit for bit by the copy constructor and is cleared by
   * clear() and the unset methods.
   */
  private java.util.BitSet __isset_bit_vector = new java.util.BitSet(2);
  /**
   * Lists the five fields that metaDataMap marks OPTIONAL, in id order; the two remaining fields
   * are REQUIRED.
   */
  private _Fields optionals[] = {_Fields.VIP_CARD_ID,_Fields.STAFFS,_Fields.TABLE_COMMENT,_Fields.INTERIM_AUTH_INFO,_Fields.DEPOSIT};
  /**
   * Per-field name, requiredness and wire type, built once in the static block and read-only
   * afterwards.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap iterates in enum order, so the metadata entries follow ids 1 to 7.
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // tableIdList is REQUIRED and described as a list whose elements are i64 values.
    tmpMap.put(_Fields.TABLE_ID_LIST, new org.apache.thrift.meta_data.FieldMetaData("tableIdList", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64))));
    tmpMap.put(_Fields.CUSTOMER_COUNT, new org.apache.thrift.meta_data.FieldMetaData("customerCount", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.VIP_CARD_ID, new org.apache.thrift.meta_data.FieldMetaData("vipCardId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    // staffs is a list of nested OrderStaff structs, so each element carries its own struct
    // encoding.
    tmpMap.put(_Fields.STAFFS, new org.apache.thrift.meta_data.FieldMetaData("staffs", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderStaff.class))));
    tmpMap.put(_Fields.TABLE_COMMENT, new org.apache.thrift.meta_data.FieldMetaData("tableComment", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.INTERIM_AUTH_INFO, new org.apache.thrift.meta_data.FieldMetaData("interimAuthInfo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, InterimAuthInfo.class)));
    tmpMap.put(_Fields.DEPOSIT, new org.apache.thrift.meta_data.FieldMetaData("deposit", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, DepositPrePayReq.class)));
    // Wrapped unmodifiable before publishing so callers cannot alter the shared metadata, then
    // registered with FieldMetaData under this class for lookup by type.
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CreateUnionTableReq.class, metaDataMap);
  }

  /**
   * Leaves every object field null, both primitives 0 and both isset bits clear, so
   * isSetCustomerCount is false until a setter or reader runs.
   */
  public CreateUnionTableReq() {
  }

  /**
   * Takes the two required fields; the list is stored by reference, not copied, and customerCount
   * is marked present so isSet, compareTo and the standard read check treat it as supplied.
   */
  public CreateUnionTableReq(
    java.util.List<java.lang.Long> tableIdList,
    int customerCount)
  {
    this();
    this.tableIdList = tableIdList;
    this.customerCount = customerCount;
    setCustomerCountIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CreateUnionTableReq(CreateUnionTableReq other) {
    // Clearing then OR-ing makes this object's bits an exact copy of the other's, so both
    // primitive presence flags carry over.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetTableIdList()) {
      // A fresh ArrayList gets the same Long references; Long values are immutable, so later
      // changes to either list do not reach the other.
      java.util.List<java.lang.Long> __this__tableIdList = new java.util.ArrayList<java.lang.Long>();
      for (java.lang.Long other_element : other.tableIdList) {
        __this__tableIdList.add(other_element);
      }
      this.tableIdList = __this__tableIdList;
    }
    // Primitives are copied unconditionally; whether they count as present comes from the bits
    // copied above, not from these values.
    this.customerCount = other.customerCount;
    this.vipCardId = other.vipCardId;
    if (other.isSetStaffs()) {
      java.util.List<OrderStaff> __this__staffs = new java.util.ArrayList<OrderStaff>();
      for (OrderStaff other_element : other.staffs) {
        // Each staff goes through the OrderStaff copy constructor instead of sharing the element
        // reference with the source list.
        __this__staffs.add(new OrderStaff(other_element));
      }
      this.staffs = __this__staffs;
    }
    if (other.isSetTableComment()) {
      // Strings are immutable, so sharing the reference is enough.
      this.tableComment = other.tableComment;
    }
    if (other.isSetInterimAuthInfo()) {
      // Nested structs are copied through their own copy constructors rather than shared.
      this.interimAuthInfo = new InterimAuthInfo(other.interimAuthInfo);
    }
    if (other.isSetDeposit()) {
      this.deposit = new DepositPrePayReq(other.deposit);
    }
  }

  /**
   * Delegates to the copy constructor, so the result has the same presence bits and fresh lists
   * and nested structs.
   */
  public CreateUnionTableReq deepCopy() {
    return new CreateUnionTableReq(this);
  }

  /**
   * Returns every field to absent: object fields to null, primitives to 0 with their bits cleared;
   * afterwards validate throws until tableIdList is set again.
   */
  public void clear() {
    this.tableIdList = null;
    setCustomerCountIsSet(false);
    this.customerCount = 0;
    setVipCardIdIsSet(false);
    this.vipCardId = 0;
    this.staffs = null;
    this.tableComment = null;
    this.interimAuthInfo = null;
    this.deposit = null;
  }

  /**
   * A null list reports size 0, so this cannot tell an absent list from an empty one; use
   * isSetTableIdList for that.
   */
  public int getTableIdListSize() {
    return (this.tableIdList == null) ? 0 : this.tableIdList.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is absent, so callers must check before
   * iterating.
   */
  public java.util.Iterator<java.lang.Long> getTableIdListIterator() {
    return (this.tableIdList == null) ? null : this.tableIdList.iterator();
  }

  /**
   * Creates the ArrayList on first use, which also makes the field present; the long is autoboxed
   * to Long.
   */
  public void addToTableIdList(long elem) {
    if (this.tableIdList == null) {
      this.tableIdList = new java.util.ArrayList<java.lang.Long>();
    }
    this.tableIdList.add(elem);
  }

  /**
   * Returns the live list, so changes made through it change this request.
   */
  public java.util.List<java.lang.Long> getTableIdList() {
    return this.tableIdList;
  }

  /**
   * Stores the reference as given; passing null makes the field absent. Returns this for chaining.
   */
  public CreateUnionTableReq setTableIdList(java.util.List<java.lang.Long> tableIdList) {
    this.tableIdList = tableIdList;
    return this;
  }

  public void unsetTableIdList() {
    this.tableIdList = null;
  }

  /** Returns true if field tableIdList is set (has been assigned a value) and false otherwise */
  public boolean isSetTableIdList() {
    return this.tableIdList != null;
  }

  /**
   * Passing true does nothing, because presence of an object field is its non-null value; only
   * false has an effect, nulling the list.
   */
  public void setTableIdListIsSet(boolean value) {
    if (!value) {
      this.tableIdList = null;
    }
  }

  /**
   * Returns the stored value whether or not the isset bit is on.
   */
  public int getCustomerCount() {
    return this.customerCount;
  }

  /**
   * Setting the value also turns on bit 0, which the standard read check, compareTo and
   * toString-style callers rely on.
   */
  public CreateUnionTableReq setCustomerCount(int customerCount) {
    this.customerCount = customerCount;
    setCustomerCountIsSet(true);
    return this;
  }

  /**
   * Only clears the bit; the old value stays, e.g. after setCustomerCount(4) then this call,
   * getCustomerCount still returns 4 while isSetCustomerCount is false.
   */
  public void unsetCustomerCount() {
    __isset_bit_vector.clear(__CUSTOMERCOUNT_ISSET_ID);
  }

  /** Returns true if field customerCount is set (has been assigned a value) and false otherwise */
  public boolean isSetCustomerCount() {
    return __isset_bit_vector.get(__CUSTOMERCOUNT_ISSET_ID);
  }

  public void setCustomerCountIsSet(boolean value) {
    __isset_bit_vector.set(__CUSTOMERCOUNT_ISSET_ID, value);
  }

  /**
   * Returns the stored value even when vipCardId is unset, so check isSetVipCardId first when 0
   * could be a real id.
   */
  public long getVipCardId() {
    return this.vipCardId;
  }

  /**
   * Sets the value and bit 1 together; writers include vipCardId only when that bit is on.
   */
  public CreateUnionTableReq setVipCardId(long vipCardId) {
    this.vipCardId = vipCardId;
    setVipCardIdIsSet(true);
    return this;
  }

  /**
   * Clears the bit but keeps the value, so a later setVipCardIdIsSet(true) would bring the old id
   * back into use.
   */
  public void unsetVipCardId() {
    __isset_bit_vector.clear(__VIPCARDID_ISSET_ID);
  }

  /** Returns true if field vipCardId is set (has been assigned a value) and false otherwise */
  public boolean isSetVipCardId() {
    return __isset_bit_vector.get(__VIPCARDID_ISSET_ID);
  }

  public void setVipCardIdIsSet(boolean value) {
    __isset_bit_vector.set(__VIPCARDID_ISSET_ID, value);
  }

  /**
   * Null staffs reports 0, the same as an empty list.
   */
  public int getStaffsSize() {
    return (this.staffs == null) ? 0 : this.staffs.size();
  }

  /**
   * Returns null rather than an empty iterator when staffs is absent.
   */
  public java.util.Iterator<OrderStaff> getStaffsIterator() {
    return (this.staffs == null) ? null : this.staffs.iterator();
  }

  /**
   * Lazily creates the list on the first add, making staffs present.
   */
  public void addToStaffs(OrderStaff elem) {
    if (this.staffs == null) {
      this.staffs = new java.util.ArrayList<OrderStaff>();
    }
    this.staffs.add(elem);
  }

  /**
   * Returns the live list; changes through it change this request.
   */
  public java.util.List<OrderStaff> getStaffs() {
    return this.staffs;
  }

  /**
   * Stores the reference; null makes staffs absent.
   */
  public CreateUnionTableReq setStaffs(java.util.List<OrderStaff> staffs) {
    this.staffs = staffs;
    return this;
  }

  public void unsetStaffs() {
    this.staffs = null;
  }

  /** Returns true if field staffs is set (has been assigned a value) and false otherwise */
  public boolean isSetStaffs() {
    return this.staffs != null;
  }

  /**
   * Only false has an effect; presence is the non-null list itself.
   */
  public void setStaffsIsSet(boolean value) {
    if (!value) {
      this.staffs = null;
    }
  }

  /**
   * Null means the comment is absent; an empty string counts as present.
   */
  public java.lang.String getTableComment() {
    return this.tableComment;
  }

  /**
   * Stores the reference; null makes the comment absent.
   */
  public CreateUnionTableReq setTableComment(java.lang.String tableComment) {
    this.tableComment = tableComment;
    return this;
  }

  public void unsetTableComment() {
    this.tableComment = null;
  }

  /** Returns true if field tableComment is set (has been assigned a value) and false otherwise */
  public boolean isSetTableComment() {
    return this.tableComment != null;
  }

  /**
   * true is a no-op, false nulls the comment.
   */
  public void setTableCommentIsSet(boolean value) {
    if (!value) {
      this.tableComment = null;
    }
  }

  /**
   * Returns the nested struct itself, not a copy.
   */
  public InterimAuthInfo getInterimAuthInfo() {
    return this.interimAuthInfo;
  }

  /**
   * Stores the reference; null makes the field absent.
   */
  public CreateUnionTableReq setInterimAuthInfo(InterimAuthInfo interimAuthInfo) {
    this.interimAuthInfo = interimAuthInfo;
    return this;
  }

  public void unsetInterimAuthInfo() {
    this.interimAuthInfo = null;
  }

  /** Returns true if field interimAuthInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetInterimAuthInfo() {
    return this.interimAuthInfo != null;
  }

  /**
   * true is a no-op, false nulls the field.
   */
  public void setInterimAuthInfoIsSet(boolean value) {
    if (!value) {
      this.interimAuthInfo = null;
    }
  }

  /**
   * Returns the nested struct itself, not a copy.
   */
  public DepositPrePayReq getDeposit() {
    return this.deposit;
  }

  /**
   * Stores the reference; null makes the deposit absent.
   */
  public CreateUnionTableReq setDeposit(DepositPrePayReq deposit) {
    this.deposit = deposit;
    return this;
  }

  public void unsetDeposit() {
    this.deposit = null;
  }

  /** Returns true if field deposit is set (has been assigned a value) and false otherwise */
  public boolean isSetDeposit() {
    return this.deposit != null;
  }

  /**
   * true is a no-op, false nulls the deposit.
   */
  public void setDepositIsSet(boolean value) {
    if (!value) {
      this.deposit = null;
    }
  }

  /**
   * Untyped setter keyed by _Fields: a null value unsets the field, anything else is cast to the
   * field's type, so a value of the wrong type fails with ClassCastException.
   */
  public void setFieldValue(_Fields field, java.lang.Object value) {
    switch (field) {
    case TABLE_ID_LIST:
      if (value == null) {
        unsetTableIdList();
      } else {
        setTableIdList((java.util.List<java.lang.Long>)value);
      }
      break;

    case CUSTOMER_COUNT:
      if (value == null) {
        unsetCustomerCount();
      } else {
        // The value must be an Integer, which is unboxed; a Long here throws ClassCastException.
        setCustomerCount((java.lang.Integer)value);
      }
      break;

    case VIP_CARD_ID:
      if (value == null) {
        unsetVipCardId();
      } else {
        // The value must be a Long; an Integer here throws ClassCastException.
        setVipCardId((java.lang.Long)value);
      }
      break;

    case STAFFS:
      if (value == null) {
        unsetStaffs();
      } else {
        setStaffs((java.util.List<OrderStaff>)value);
      }
      break;

    case TABLE_COMMENT:
      if (value == null) {
        unsetTableComment();
      } else {
        setTableComment((java.lang.String)value);
      }
      break;

    case INTERIM_AUTH_INFO:
      if (value == null) {
        unsetInterimAuthInfo();
      } else {
        setInterimAuthInfo((InterimAuthInfo)value);
      }
      break;

    case DEPOSIT:
      if (value == null) {
        unsetDeposit();
      } else {
        setDeposit((DepositPrePayReq)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed whatever their isset bit says, e.g. an unset vipCardId returns its
   * stored value as a Long, typically 0L.
   */
  public java.lang.Object getFieldValue(_Fields field) {
    switch (field) {
    case TABLE_ID_LIST:
      return getTableIdList();

    case CUSTOMER_COUNT:
      return getCustomerCount();

    case VIP_CARD_ID:
      return getVipCardId();

    case STAFFS:
      return getStaffs();

    case TABLE_COMMENT:
      return getTableComment();

    case INTERIM_AUTH_INFO:
      return getInterimAuthInfo();

    case DEPOSIT:
      return getDeposit();

    }
    // A null field already fails with NullPointerException at the switch; this line is reached
    // only by a constant with no case above.
    throw new java.lang.IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked explicitly so a null field gives IllegalArgumentException rather than the
    // NullPointerException the switch would raise.
    if (field == null) {
      throw new java.lang.IllegalArgumentException();
    }

    switch (field) {
    case TABLE_ID_LIST:
      return isSetTableIdList();
    case CUSTOMER_COUNT:
      return isSetCustomerCount();
    case VIP_CARD_ID:
      return isSetVipCardId();
    case STAFFS:
      return isSetStaffs();
    case TABLE_COMMENT:
      return isSetTableComment();
    case INTERIM_AUTH_INFO:
      return isSetInterimAuthInfo();
    case DEPOSIT:
      return isSetDeposit();
    }
    throw new java.lang.IllegalStateException();
  }

  @Override
  public boolean equals(java.lang.Object that) {
    // Any argument that is not a CreateUnionTableReq, including null, compares unequal.
    if (that == null)
      return false;
    if (that instanceof CreateUnionTableReq)
      return this.equals((CreateUnionTableReq)that);
    return false;
  }

  /**
   * For each field, one side present and the other absent means unequal; both absent means that
   * field is skipped; both present compares values.
   */
  public boolean equals(CreateUnionTableReq that) {
    if (that == null)
      return false;

    boolean this_present_tableIdList = true && this.isSetTableIdList();
    boolean that_present_tableIdList = true && that.isSetTableIdList();
    if (this_present_tableIdList || that_present_tableIdList) {
      if (!(this_present_tableIdList && that_present_tableIdList))
        return false;
      if (!this.tableIdList.equals(that.tableIdList))
        return false;
    }

    // customerCount is always treated as present here, so it is compared by value even when its
    // bit is clear, e.g. two requests with unset counts 0 and 3 are unequal.
    boolean this_present_customerCount = true;
    boolean that_present_customerCount = true;
    if (this_present_customerCount || that_present_customerCount) {
      if (!(this_present_customerCount && that_present_customerCount))
        return false;
      if (this.customerCount != that.customerCount)
        return false;
    }

    // vipCardId goes by its bit, so two requests that both have it unset are equal on this field
    // whatever values they hold.
    boolean this_present_vipCardId = true && this.isSetVipCardId();
    boolean that_present_vipCardId = true && that.isSetVipCardId();
    if (this_present_vipCardId || that_present_vipCardId) {
      if (!(this_present_vipCardId && that_present_vipCardId))
        return false;
      if (this.vipCardId != that.vipCardId)
        return false;
    }

    boolean this_present_staffs = true && this.isSetStaffs();
    boolean that_present_staffs = true && that.isSetStaffs();
    if (this_present_staffs || that_present_staffs) {
      if (!(this_present_staffs && that_present_staffs))
        return false;
      // List.equals compares element by element, which depends on OrderStaff.equals.
      if (!this.staffs.equals(that.staffs))
        return false;
    }

    boolean this_present_tableComment = true && this.isSetTableComment();
    boolean that_present_tableComment = true && that.isSetTableComment();
    if (this_present_tableComment || that_present_tableComment) {
      if (!(this_present_tableComment && that_present_tableComment))
        return false;
      if (!this.tableComment.equals(that.tableComment))
        return false;
    }

    boolean this_present_interimAuthInfo = true && this.isSetInterimAuthInfo();
    boolean that_present_interimAuthInfo = true && that.isSetInterimAuthInfo();
    if (this_present_interimAuthInfo || that_present_interimAuthInfo) {
      if (!(this_present_interimAuthInfo && that_present_interimAuthInfo))
        return false;
      if (!this.interimAuthInfo.equals(that.interimAuthInfo))
        return false;
    }

    boolean this_present_deposit = true && this.isSetDeposit();
    boolean that_present_deposit = true && that.isSetDeposit();
    if (this_present_deposit || that_present_deposit) {
      if (!(this_present_deposit && that_present_deposit))
        return false;
      if (!this.deposit.equals(that.deposit))
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0, which stays consistent with equals whatever the field values are.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name when classes differ, then field by field in id order: presence
   * first, with absent before present because false sorts before true, then value.
   */
  public int compareTo(CreateUnionTableReq other) {
    // A null other throws NullPointerException at getClass.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Example: this without tableIdList and other with it gives false compared to true, which is
    // -1, so this sorts first.
    lastComparison = java.lang.Boolean.valueOf(isSetTableIdList()).compareTo(other.isSetTableIdList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableIdList()) {
      // Reached only when both lists are present, since presence compared equal above and this one
      // is set.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tableIdList, other.tableIdList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetCustomerCount()).compareTo(other.isSetCustomerCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomerCount()) {
      // Unlike equals, customerCount is compared only when its bit is set on both sides.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.customerCount, other.customerCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetVipCardId()).compareTo(other.isSetVipCardId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVipCardId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vipCardId, other.vipCardId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetStaffs()).compareTo(other.isSetStaffs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStaffs()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.staffs, other.staffs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetTableComment()).compareTo(other.isSetTableComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableComment()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tableComment, other.tableComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetInterimAuthInfo()).compareTo(other.isSetInterimAuthInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInterimAuthInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.interimAuthInfo, other.interimAuthInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetDeposit()).compareTo(other.isSetDeposit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeposit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deposit, other.deposit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Same mapping as findByThriftId, so an unknown id returns null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Looks up the factory registered for the protocol's scheme class and reads into this object; a
   * scheme class with no entry in schemes finds nothing.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Same lookup as read, so the protocol decides between the tagged standard layout and the
   * compact tuple layout.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public java.lang.String toString() {
    // tableIdList and customerCount are always printed, optionals only when present; e.g. ids [1,
    // 2], count 3 and nothing else give "CreateUnionTableReq(tableIdList:[1, 2],
    // customerCount:3)".
    java.lang.StringBuilder sb = new java.lang.StringBuilder("CreateUnionTableReq(");
    boolean first = true;

    sb.append("tableIdList:");
    if (this.tableIdList == null) {
      sb.append("null");
    } else {
      sb.append(this.tableIdList);
    }
    // first is false from here on, so customerCount and every present optional get a leading ", ".
    first = false;
    if (!first) sb.append(", ");
    sb.append("customerCount:");
    sb.append(this.customerCount);
    first = false;
    // vipCardId is printed only when its bit is set, so an unset stored value never appears.
    if (isSetVipCardId()) {
      if (!first) sb.append(", ");
      sb.append("vipCardId:");
      sb.append(this.vipCardId);
      first = false;
    }
    if (isSetStaffs()) {
      if (!first) sb.append(", ");
      sb.append("staffs:");
      if (this.staffs == null) {
        sb.append("null");
      } else {
        sb.append(this.staffs);
      }
      first = false;
    }
    if (isSetTableComment()) {
      if (!first) sb.append(", ");
      sb.append("tableComment:");
      if (this.tableComment == null) {
        sb.append("null");
      } else {
        sb.append(this.tableComment);
      }
      first = false;
    }
    if (isSetInterimAuthInfo()) {
      if (!first) sb.append(", ");
      sb.append("interimAuthInfo:");
      if (this.interimAuthInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.interimAuthInfo);
      }
      first = false;
    }
    if (isSetDeposit()) {
      if (!first) sb.append(", ");
      sb.append("deposit:");
      if (this.deposit == null) {
        sb.append("null");
      } else {
        sb.append(this.deposit);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only tableIdList can be checked here because it can be null; customerCount, a primitive, is
   * checked through its isset bit in the standard read instead.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (tableIdList == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'tableIdList' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization writes the Thrift compact encoding into the object stream, and any
   * TException is rethrown wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the same compact encoding back, so the required-field checks of the standard read apply
   * on deserialization too.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    try {
      // Java deserialization does not run this class's field initializers, so the isset bits are reset here.
      __isset_bit_vector = new java.util.BitSet(1);
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme object on each call; the schemes map holds only the factory.
   */
  private static class CreateUnionTableReqStandardSchemeFactory implements SchemeFactory {
    public CreateUnionTableReqStandardScheme getScheme() {
      return new CreateUnionTableReqStandardScheme();
    }
  }

  /**
   * Tagged layout: each field carries a header with its id and type, ending with a STOP marker, so
   * fields can be skipped or reordered.
   */
  private static class CreateUnionTableReqStandardScheme extends StandardScheme<CreateUnionTableReq> {

    /**
     * Reads field headers until STOP and dispatches on the id; an unknown id, or a known id
     * carrying an unexpected wire type, is skipped instead of failing, leaving that field as it
     * was.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CreateUnionTableReq struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TABLE_ID_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Capacity comes from the list header; a negative size makes the ArrayList
                // constructor throw IllegalArgumentException.
                struct.tableIdList = new java.util.ArrayList<java.lang.Long>(list.size);
                long element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = iprot.readI64();
                  struct.tableIdList.add(element);
                }
                iprot.readListEnd();
              }
              // A no-op for an object field; presence already follows from assigning the list
              // above.
              struct.setTableIdListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CUSTOMER_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.customerCount = iprot.readI32();
              // Turning the bit on here is what lets the check after the loop pass.
              struct.setCustomerCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // VIP_CARD_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.vipCardId = iprot.readI64();
              struct.setVipCardIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STAFFS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.staffs = new java.util.ArrayList<OrderStaff>(list.size);
                OrderStaff element;
                for (int i = 0; i < list.size; ++i)
                {
                  // Each element is a new OrderStaff that consumes its own nested struct from the
                  // stream.
                  element = new OrderStaff();
                  element.read(iprot);
                  struct.staffs.add(element);
                }
                iprot.readListEnd();
              }
              struct.setStaffsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TABLE_COMMENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.tableComment = iprot.readString();
              struct.setTableCommentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // INTERIM_AUTH_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.interimAuthInfo = new InterimAuthInfo();
              struct.interimAuthInfo.read(iprot);
              struct.setInterimAuthInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DEPOSIT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.deposit = new DepositPrePayReq();
              struct.deposit.read(iprot);
              struct.setDepositIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes every field, including skipped ones, before the next header is read.
        iprot.readFieldEnd();
      }
      // The required checks run only after the whole struct is consumed, so a missing field is
      // reported after reading everything present.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetCustomerCount()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'customerCount' was not found in serialized data! Struct: " + toString());
      }
      // Then tableIdList is enforced, so input carrying customerCount but no field 1 still fails.
      struct.validate();
    }

    /**
     * Validating first means a null tableIdList throws before any bytes are written.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, CreateUnionTableReq struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // After validate this is non-null; fields go out in ascending id order.
      if (struct.tableIdList != null) {
        oprot.writeFieldBegin(TABLE_ID_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, struct.tableIdList.size()));
          for (long tableId : struct.tableIdList)
          {
            oprot.writeI64(tableId);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // customerCount is written regardless of its bit, using whatever value is stored.
      oprot.writeFieldBegin(CUSTOMER_COUNT_FIELD_DESC);
      oprot.writeI32(struct.customerCount);
      oprot.writeFieldEnd();
      // An unset vipCardId is left out even when the stored value is nonzero.
      if (struct.isSetVipCardId()) {
        oprot.writeFieldBegin(VIP_CARD_ID_FIELD_DESC);
        oprot.writeI64(struct.vipCardId);
        oprot.writeFieldEnd();
      }
      // For object fields the null test and isSet are the same condition, so either alone decides
      // inclusion.
      if (struct.staffs != null) {
        if (struct.isSetStaffs()) {
          oprot.writeFieldBegin(STAFFS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.staffs.size()));
            for (OrderStaff staff : struct.staffs)
            {
              staff.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.tableComment != null) {
        if (struct.isSetTableComment()) {
          oprot.writeFieldBegin(TABLE_COMMENT_FIELD_DESC);
          oprot.writeString(struct.tableComment);
          oprot.writeFieldEnd();
        }
      }
      if (struct.interimAuthInfo != null) {
        if (struct.isSetInterimAuthInfo()) {
          oprot.writeFieldBegin(INTERIM_AUTH_INFO_FIELD_DESC);
          struct.interimAuthInfo.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.deposit != null) {
        if (struct.isSetDeposit()) {
          oprot.writeFieldBegin(DEPOSIT_FIELD_DESC);
          struct.deposit.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CreateUnionTableReqTupleSchemeFactory implements SchemeFactory {
    public CreateUnionTableReqTupleScheme getScheme() {
      return new CreateUnionTableReqTupleScheme();
    }
  }

  /**
   * Untagged layout: no field headers, so the reader must expect exactly the fields and order the
   * writer used.
   */
  private static class CreateUnionTableReqTupleScheme extends TupleScheme<CreateUnionTableReq> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CreateUnionTableReq struct) throws org.apache.thrift.TException {
      // prot must be a TTupleProtocol; any other protocol fails this cast with ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      {
        // tableIdList must be non-null here: it is written as an i32 count followed by that many
        // i64 values, with no presence flag.
        oprot.writeI32(struct.tableIdList.size());
        for (long tableId : struct.tableIdList)
        {
          oprot.writeI64(tableId);
        }
      }
      // customerCount is written as a bare i32 whatever its bit says.
      oprot.writeI32(struct.customerCount);
      // One bit per optional field, set only for the fields that are present.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetVipCardId()) {
        optionals.set(0);
      }
      if (struct.isSetStaffs()) {
        optionals.set(1);
      }
      if (struct.isSetTableComment()) {
        optionals.set(2);
      }
      if (struct.isSetInterimAuthInfo()) {
        optionals.set(3);
      }
      if (struct.isSetDeposit()) {
        optionals.set(4);
      }
      // The count 5 must match readBitSet(5) in the tuple read. Bit 0 is vipCardId, bit 1 staffs,
      // bit 2 tableComment, bit 3 interimAuthInfo and bit 4 deposit, so a new optional field has to
      // take the next bit and raise both counts.
      oprot.writeBitSet(optionals, 5);
      // Optional values follow in the same order as their bits, and only for set bits.
      if (struct.isSetVipCardId()) {
        oprot.writeI64(struct.vipCardId);
      }
      if (struct.isSetStaffs()) {
        {
          // Staff list as an i32 count followed by each OrderStaff's own encoding.
          oprot.writeI32(struct.staffs.size());
          for (OrderStaff staff : struct.staffs)
          {
            staff.write(oprot);
          }
        }
      }
      if (struct.isSetTableComment()) {
        oprot.writeString(struct.tableComment);
      }
      if (struct.isSetInterimAuthInfo()) {
        struct.interimAuthInfo.write(oprot);
      }
      if (struct.isSetDeposit()) {
        struct.deposit.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CreateUnionTableReq struct) throws org.apache.thrift.TException {
      // Same cast requirement as the tuple write.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      {
        // The count is a bare i32 and the element type is fixed to I64, since the tuple layout
        // carries no list header; a negative count makes the ArrayList constructor throw.
        org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, iprot.readI32());
        struct.tableIdList = new java.util.ArrayList<java.lang.Long>(list.size);
        long element;
        for (int i = 0; i < list.size; ++i)
        {
          element = iprot.readI64();
          struct.tableIdList.add(element);
        }
      }
      // Both required fields are marked present unconditionally, because the tuple layout always
      // contains them.
      struct.setTableIdListIsSet(true);
      struct.customerCount = iprot.readI32();
      struct.setCustomerCountIsSet(true);
      // This must mirror the tuple write exactly: tableIdList, customerCount, the 5-bit presence
      // set, then only the optionals whose bit is set. A clear bit leaves that field unset, and
      // vipCardId stays at its previous value.
      java.util.BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.vipCardId = iprot.readI64();
        struct.setVipCardIdIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // Element type is fixed to STRUCT and the count is read as a bare i32, matching the
          // tuple write.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.staffs = new java.util.ArrayList<OrderStaff>(list.size);
          OrderStaff element;
          for (int i = 0; i < list.size; ++i)
          {
            element = new OrderStaff();
            element.read(iprot);
            struct.staffs.add(element);
          }
        }
        struct.setStaffsIsSet(true);
      }
      if (incoming.get(2)) {
        // The string is read only when bit 2 was set; otherwise tableComment keeps whatever it
        // held before.
        struct.tableComment = iprot.readString();
        struct.setTableCommentIsSet(true);
      }
      if (incoming.get(3)) {
        // A fresh InterimAuthInfo is created and reads its own encoding from the stream.
        struct.interimAuthInfo = new InterimAuthInfo();
        struct.interimAuthInfo.read(iprot);
        struct.setInterimAuthInfoIsSet(true);
      }
      if (incoming.get(4)) {
        // A fresh DepositPrePayReq is created and reads its own encoding from the stream.
        struct.deposit = new DepositPrePayReq();
        struct.deposit.read(iprot);
        struct.setDepositIsSet(true);
      }
    }
  }

  /**
   * Struct and field descriptors are used only by the standard write for its headers; each field
   * descriptor pairs a name, wire type and id that must match _Fields and the read switch.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CreateUnionTableReq");

  /**
   * A list header here announces TType.LIST; the element type I64 is written separately in the
   * list header.
   */
  private static final org.apache.thrift.protocol.TField TABLE_ID_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("tableIdList", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField CUSTOMER_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("customerCount", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField VIP_CARD_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("vipCardId", org.apache.thrift.protocol.TType.I64, (short)3);
  private static final org.apache.thrift.protocol.TField STAFFS_FIELD_DESC = new org.apache.thrift.protocol.TField("staffs", org.apache.thrift.protocol.TType.LIST, (short)4);
  private static final org.apache.thrift.protocol.TField TABLE_COMMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("tableComment", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField INTERIM_AUTH_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("interimAuthInfo", org.apache.thrift.protocol.TType.STRUCT, (short)6);
  private static final org.apache.thrift.protocol.TField DEPOSIT_FIELD_DESC = new org.apache.thrift.protocol.TField("deposit", org.apache.thrift.protocol.TType.STRUCT, (short)7);

  /**
   * Keyed by scheme class, filled once in the static block, and consulted by read and write to
   * choose the layout.
   */
  private static final java.util.Map<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> schemes = new java.util.HashMap<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();
  static {
    // StandardScheme covers the binary and compact protocols, which report that class; TupleScheme
    // covers TTupleProtocol.
    schemes.put(StandardScheme.class, new CreateUnionTableReqStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateUnionTableReqTupleSchemeFactory());
  }

}
