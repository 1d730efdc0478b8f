/*
 * Holds one shift-handover income summary: a payment count, six long amount totals and an optional
 * list of per-payment-method IncomeItemTO records, and moves it over Thrift. Each of the seven
 * primitive fields has a bit in a shared BitSet that says whether it holds a value, while the list
 * counts as present whenever it is non-null. read and write look up the protocol's scheme class in
 * a static map and hand the work to a standard scheme (tagged fields, skips unknown ids) or a
 * tuple scheme (presence bitmap, then bare values). Java serialization is routed through the
 * compact protocol, so both paths rely on the same presence rules.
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
import org.apache.thrift.TFieldRequirementType;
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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 交班收款统计
 */
@TypeDoc(
  name = "IncomeStatsTO",
  description = "交班收款统计",
  category = TypeCategory.STRUCT
)
public class IncomeStatsTO implements Serializable, Cloneable, TBase<IncomeStatsTO, IncomeStatsTO._Fields> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; the tuple scheme writes
   * no struct header and never uses it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("IncomeStatsTO");

  /**
   * Each descriptor pairs a wire name, a wire type and a numeric id. The standard reader
   * dispatches on the id alone, so ids 1 to 8 must stay in step with the _Fields constants and the
   * read switch, and changing one breaks exchange with peers that still use the old id.
   */
  private static final TField PAY_COUNT_FIELD_DESC = new TField("payCount", TType.I32, (short)1);
  private static final TField INCOME_TOTAL_AMOUNT_FIELD_DESC = new TField("incomeTotalAmount", TType.I64, (short)2);
  private static final TField ORDER_INCOME_AMOUNT_FIELD_DESC = new TField("orderIncomeAmount", TType.I64, (short)3);
  private static final TField VIP_INCOME_AMOUNT_FIELD_DESC = new TField("vipIncomeAmount", TType.I64, (short)4);
  private static final TField DEBTOR_INCOME_AMOUNT_FIELD_DESC = new TField("debtorIncomeAmount", TType.I64, (short)5);
  private static final TField DEPOSIT_INCOME_AMOUNT_FIELD_DESC = new TField("depositIncomeAmount", TType.I64, (short)6);
  private static final TField PAY_FIELD_DESC = new TField("pay", TType.LIST, (short)7);
  private static final TField CASH_INCOME_AMOUNT_FIELD_DESC = new TField("cashIncomeAmount", TType.I64, (short)8);

  /**
   * Keyed by scheme class; read and write call getScheme on the protocol and use the result as the
   * key. A protocol reporting any other class finds no entry, get returns null, and the call fails
   * with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Only two encodings are registered. Field-tagged protocols use the standard scheme, and the
    // tuple protocol uses the compact bitmap form.
    schemes.put(StandardScheme.class, new IncomeStatsTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IncomeStatsTOTupleSchemeFactory());
  }

  /**
   * Only int (I32) field; every amount below is a long (I64). Because the field is primitive, an
   * unset value reads as 0, so callers must check isSetPayCount to tell "not sent" apart from a
   * real zero.
   */
  @FieldDoc(
          name = "payCount", description = "收款笔数", example = "", requiredness = Requiredness.OPTIONAL
  )
  public int payCount; // optional
  @FieldDoc(
          name = "incomeTotalAmount", description = "收款小计", example = "", requiredness = Requiredness.OPTIONAL
  )
  public long incomeTotalAmount; // optional
  @FieldDoc(
          name = "orderIncomeAmount", description = "堂食/外带收款", example = "", requiredness = Requiredness.OPTIONAL
  )
  public long orderIncomeAmount; // optional
  @FieldDoc(
          name = "vipIncomeAmount", description = "会员收款", example = "", requiredness = Requiredness.OPTIONAL
  )
  public long vipIncomeAmount; // optional
  @FieldDoc(
          name = "debtorIncomeAmount", description = "挂账还款", example = "", requiredness = Requiredness.OPTIONAL
  )
  public long debtorIncomeAmount; // optional
  @FieldDoc(
          name = "depositIncomeAmount", description = "订金收款", example = "", requiredness = Requiredness.OPTIONAL
  )
  public long depositIncomeAmount; // optional
  /**
   * Presence of this field is the list reference itself, with no bit in the BitSet: null means
   * unset, and any list, even an empty one, means set.
   */
  @FieldDoc(
          name = "pay", description = "支付方式收款统计记录", example = "", requiredness = Requiredness.OPTIONAL
  )
  public List<IncomeItemTO> pay; // optional
  /**
   * Has Thrift id 8, but its presence bit is isset id 6 and its tuple bitmap position is 7, so the
   * three numbering schemes must not be mixed up.
   */
  @FieldDoc(
          name = "cashIncomeAmount", description = "现金收款部分", example = "", requiredness = Requiredness.OPTIONAL
  )
  public long cashIncomeAmount; // optional

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Constants are declared in id order. The switch-based helpers and the metadata map rely on
     * each constant carrying the same id as its TField descriptor.
     */
    PAY_COUNT((short)1, "payCount"),
    INCOME_TOTAL_AMOUNT((short)2, "incomeTotalAmount"),
    ORDER_INCOME_AMOUNT((short)3, "orderIncomeAmount"),
    VIP_INCOME_AMOUNT((short)4, "vipIncomeAmount"),
    DEBTOR_INCOME_AMOUNT((short)5, "debtorIncomeAmount"),
    DEPOSIT_INCOME_AMOUNT((short)6, "depositIncomeAmount"),
    PAY((short)7, "pay"),
    CASH_INCOME_AMOUNT((short)8, "cashIncomeAmount");

    /**
     * Filled once at class initialisation from every constant's field name. findByName uses it, so
     * an unknown or misspelt name yields null rather than an exception.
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
      // Maps a wire id to its constant; any id outside 1 to 8 falls to the default and returns
      // null, which fieldForId passes straight on to its caller.
      switch(fieldId) {
        case 1: // PAY_COUNT
          return PAY_COUNT;
        case 2: // INCOME_TOTAL_AMOUNT
          return INCOME_TOTAL_AMOUNT;
        case 3: // ORDER_INCOME_AMOUNT
          return ORDER_INCOME_AMOUNT;
        case 4: // VIP_INCOME_AMOUNT
          return VIP_INCOME_AMOUNT;
        case 5: // DEBTOR_INCOME_AMOUNT
          return DEBTOR_INCOME_AMOUNT;
        case 6: // DEPOSIT_INCOME_AMOUNT
          return DEPOSIT_INCOME_AMOUNT;
        case 7: // PAY
          return PAY;
        case 8: // CASH_INCOME_AMOUNT
          return CASH_INCOME_AMOUNT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but a miss becomes an exception; for example fieldId 9 throws
      // IllegalArgumentException with the message "Field 9 doesn't exist!".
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

    /**
     * Immutable per-constant id and name, exposed through the TFieldIdEnum getters.
     */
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
  private static final int __PAYCOUNT_ISSET_ID = 0;
  private static final int __INCOMETOTALAMOUNT_ISSET_ID = 1;
  private static final int __ORDERINCOMEAMOUNT_ISSET_ID = 2;
  private static final int __VIPINCOMEAMOUNT_ISSET_ID = 3;
  private static final int __DEBTORINCOMEAMOUNT_ISSET_ID = 4;
  private static final int __DEPOSITINCOMEAMOUNT_ISSET_ID = 5;
  /**
   * Presence bit indexes 0 to 6 cover the seven primitive fields in declaration order, skipping
   * pay, which has no bit; that is why cashIncomeAmount gets 6 here.
   */
  private static final int __CASHINCOMEAMOUNT_ISSET_ID = 6;
  /**
   * One bit per primitive field, set by the setters and the readers and cleared by unset and
   * clear. The initial size of 7 only pre-sizes the set, which grows if needed.
   */
  private BitSet __isset_bit_vector = new BitSet(7);
  private _Fields optionals[] = {_Fields.PAY_COUNT,_Fields.INCOME_TOTAL_AMOUNT,_Fields.ORDER_INCOME_AMOUNT,_Fields.VIP_INCOME_AMOUNT,_Fields.DEBTOR_INCOME_AMOUNT,_Fields.DEPOSIT_INCOME_AMOUNT,_Fields.PAY,_Fields.CASH_INCOME_AMOUNT};
  /**
   * Field metadata keyed by _Fields, used by Thrift code that inspects structs by reflection; it
   * is read-only after the static block.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in constant order, so iteration follows the field ids.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PAY_COUNT, new FieldMetaData("payCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.INCOME_TOTAL_AMOUNT, new FieldMetaData("incomeTotalAmount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.ORDER_INCOME_AMOUNT, new FieldMetaData("orderIncomeAmount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.VIP_INCOME_AMOUNT, new FieldMetaData("vipIncomeAmount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.DEBTOR_INCOME_AMOUNT, new FieldMetaData("debtorIncomeAmount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.DEPOSIT_INCOME_AMOUNT, new FieldMetaData("depositIncomeAmount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    // Records pay as a list whose elements are IncomeItemTO structs, which lets metadata-driven
    // tools recurse into the nested type.
    tmpMap.put(_Fields.PAY, new FieldMetaData("pay", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, IncomeItemTO.class))));
    tmpMap.put(_Fields.CASH_INCOME_AMOUNT, new FieldMetaData("cashIncomeAmount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class so FieldMetaData lookups by class can find it.
    FieldMetaData.addStructMetaDataMap(IncomeStatsTO.class, metaDataMap);
  }

  /**
   * Leaves every presence bit clear and pay null, so a fresh instance writes no fields at all.
   */
  public IncomeStatsTO() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public IncomeStatsTO(IncomeStatsTO other) {
    // Clear first and then OR in the other object's bits, which makes this copy's presence
    // identical to the source, including fields that were unset but still hold stale values.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.payCount = other.payCount;
    this.incomeTotalAmount = other.incomeTotalAmount;
    this.orderIncomeAmount = other.orderIncomeAmount;
    this.vipIncomeAmount = other.vipIncomeAmount;
    this.debtorIncomeAmount = other.debtorIncomeAmount;
    this.depositIncomeAmount = other.depositIncomeAmount;
    // Builds a new ArrayList and copies each element with IncomeItemTO's copy constructor, so
    // changes to the copy's items never reach the source. When the source list is null, this.pay
    // stays null and the copy is unset as well.
    if (other.isSetPay()) {
      List<IncomeItemTO> __this__pay = new ArrayList<IncomeItemTO>();
      for (IncomeItemTO other_element : other.pay) {
        __this__pay.add(new IncomeItemTO(other_element));
      }
      this.pay = __this__pay;
    }
    this.cashIncomeAmount = other.cashIncomeAmount;
  }

  /**
   * Goes through the copy constructor, so the result shares no list or item objects with this
   * instance.
   */
  public IncomeStatsTO deepCopy() {
    return new IncomeStatsTO(this);
  }

  @Override
  public void clear() {
    // Clears each presence bit and also zeroes the value, so no stale number survives a clear; pay
    // is unset by dropping the reference.
    setPayCountIsSet(false);
    this.payCount = 0;
    setIncomeTotalAmountIsSet(false);
    this.incomeTotalAmount = 0;
    setOrderIncomeAmountIsSet(false);
    this.orderIncomeAmount = 0;
    setVipIncomeAmountIsSet(false);
    this.vipIncomeAmount = 0;
    setDebtorIncomeAmountIsSet(false);
    this.debtorIncomeAmount = 0;
    setDepositIncomeAmountIsSet(false);
    this.depositIncomeAmount = 0;
    this.pay = null;
    setCashIncomeAmountIsSet(false);
    this.cashIncomeAmount = 0;
  }

  /**
   * Returns the stored value whether or not the field is set; after unsetPayCount this can still
   * be an old non-zero value.
   */
  public int getPayCount() {
    return this.payCount;
  }

  /**
   * Assigns the value and sets its presence bit, then returns this so calls chain, e.g. new
   * IncomeStatsTO().setPayCount(3).setIncomeTotalAmount(1500) marks both fields set.
   */
  public IncomeStatsTO setPayCount(int payCount) {
    this.payCount = payCount;
    setPayCountIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit and leaves the number in place. Write, equals, compareTo and
   * toString then ignore the field, but getPayCount still returns the old value.
   */
  public void unsetPayCount() {
    __isset_bit_vector.clear(__PAYCOUNT_ISSET_ID);
  }

  /** Returns true if field payCount is set (has been assigned a value) and false otherwise */
  public boolean isSetPayCount() {
    return __isset_bit_vector.get(__PAYCOUNT_ISSET_ID);
  }

  /**
   * Setting the bit to true without assigning a value marks whatever is in the field, 0 by
   * default, as present and due to be written.
   */
  public void setPayCountIsSet(boolean value) {
    __isset_bit_vector.set(__PAYCOUNT_ISSET_ID, value);
  }

  public long getIncomeTotalAmount() {
    return this.incomeTotalAmount;
  }

  /**
   * Same pattern as payCount, using presence bit 1; the other long fields below follow it with
   * bits 2 to 6.
   */
  public IncomeStatsTO setIncomeTotalAmount(long incomeTotalAmount) {
    this.incomeTotalAmount = incomeTotalAmount;
    setIncomeTotalAmountIsSet(true);
    return this;
  }

  /**
   * Leaves incomeTotalAmount untouched; only the bit is cleared.
   */
  public void unsetIncomeTotalAmount() {
    __isset_bit_vector.clear(__INCOMETOTALAMOUNT_ISSET_ID);
  }

  /** Returns true if field incomeTotalAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetIncomeTotalAmount() {
    return __isset_bit_vector.get(__INCOMETOTALAMOUNT_ISSET_ID);
  }

  public void setIncomeTotalAmountIsSet(boolean value) {
    __isset_bit_vector.set(__INCOMETOTALAMOUNT_ISSET_ID, value);
  }

  public long getOrderIncomeAmount() {
    return this.orderIncomeAmount;
  }

  public IncomeStatsTO setOrderIncomeAmount(long orderIncomeAmount) {
    this.orderIncomeAmount = orderIncomeAmount;
    setOrderIncomeAmountIsSet(true);
    return this;
  }

  public void unsetOrderIncomeAmount() {
    __isset_bit_vector.clear(__ORDERINCOMEAMOUNT_ISSET_ID);
  }

  /** Returns true if field orderIncomeAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderIncomeAmount() {
    return __isset_bit_vector.get(__ORDERINCOMEAMOUNT_ISSET_ID);
  }

  public void setOrderIncomeAmountIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERINCOMEAMOUNT_ISSET_ID, value);
  }

  public long getVipIncomeAmount() {
    return this.vipIncomeAmount;
  }

  public IncomeStatsTO setVipIncomeAmount(long vipIncomeAmount) {
    this.vipIncomeAmount = vipIncomeAmount;
    setVipIncomeAmountIsSet(true);
    return this;
  }

  public void unsetVipIncomeAmount() {
    __isset_bit_vector.clear(__VIPINCOMEAMOUNT_ISSET_ID);
  }

  /** Returns true if field vipIncomeAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetVipIncomeAmount() {
    return __isset_bit_vector.get(__VIPINCOMEAMOUNT_ISSET_ID);
  }

  public void setVipIncomeAmountIsSet(boolean value) {
    __isset_bit_vector.set(__VIPINCOMEAMOUNT_ISSET_ID, value);
  }

  public long getDebtorIncomeAmount() {
    return this.debtorIncomeAmount;
  }

  public IncomeStatsTO setDebtorIncomeAmount(long debtorIncomeAmount) {
    this.debtorIncomeAmount = debtorIncomeAmount;
    setDebtorIncomeAmountIsSet(true);
    return this;
  }

  public void unsetDebtorIncomeAmount() {
    __isset_bit_vector.clear(__DEBTORINCOMEAMOUNT_ISSET_ID);
  }

  /** Returns true if field debtorIncomeAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetDebtorIncomeAmount() {
    return __isset_bit_vector.get(__DEBTORINCOMEAMOUNT_ISSET_ID);
  }

  public void setDebtorIncomeAmountIsSet(boolean value) {
    __isset_bit_vector.set(__DEBTORINCOMEAMOUNT_ISSET_ID, value);
  }

  public long getDepositIncomeAmount() {
    return this.depositIncomeAmount;
  }

  public IncomeStatsTO setDepositIncomeAmount(long depositIncomeAmount) {
    this.depositIncomeAmount = depositIncomeAmount;
    setDepositIncomeAmountIsSet(true);
    return this;
  }

  public void unsetDepositIncomeAmount() {
    __isset_bit_vector.clear(__DEPOSITINCOMEAMOUNT_ISSET_ID);
  }

  /** Returns true if field depositIncomeAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetDepositIncomeAmount() {
    return __isset_bit_vector.get(__DEPOSITINCOMEAMOUNT_ISSET_ID);
  }

  public void setDepositIncomeAmountIsSet(boolean value) {
    __isset_bit_vector.set(__DEPOSITINCOMEAMOUNT_ISSET_ID, value);
  }

  /**
   * Treats an unset list as empty, so callers get 0 instead of a NullPointerException.
   */
  public int getPaySize() {
    return (this.pay == null) ? 0 : this.pay.size();
  }

  /**
   * Returns null, not an empty iterator, when pay is unset, so callers must check for null before
   * iterating.
   */
  public Iterator<IncomeItemTO> getPayIterator() {
    return (this.pay == null) ? null : this.pay.iterator();
  }

  /**
   * Creates the list on first use, which also makes pay count as set; the element is added as
   * given, with no null check.
   */
  public void addToPay(IncomeItemTO elem) {
    if (this.pay == null) {
      this.pay = new ArrayList<IncomeItemTO>();
    }
    this.pay.add(elem);
  }

  /**
   * Returns the live list held by this object, so changes made through it change this struct
   * directly.
   */
  public List<IncomeItemTO> getPay() {
    return this.pay;
  }

  /**
   * Stores the reference as is, so later changes by the caller show up here. Passing null unsets
   * the field, and passing an empty list sets it and causes an empty list to be written.
   */
  public IncomeStatsTO setPay(List<IncomeItemTO> pay) {
    this.pay = pay;
    return this;
  }

  /**
   * The only presence state for pay is the reference, so dropping it is the whole unset.
   */
  public void unsetPay() {
    this.pay = null;
  }

  /** Returns true if field pay is set (has been assigned a value) and false otherwise */
  public boolean isSetPay() {
    return this.pay != null;
  }

  /**
   * Only false has an effect; true cannot create presence because pay becomes set only when a list
   * is assigned.
   */
  public void setPayIsSet(boolean value) {
    if (!value) {
      this.pay = null;
    }
  }

  public long getCashIncomeAmount() {
    return this.cashIncomeAmount;
  }

  /**
   * Uses presence bit 6, the last primitive bit.
   */
  public IncomeStatsTO setCashIncomeAmount(long cashIncomeAmount) {
    this.cashIncomeAmount = cashIncomeAmount;
    setCashIncomeAmountIsSet(true);
    return this;
  }

  public void unsetCashIncomeAmount() {
    __isset_bit_vector.clear(__CASHINCOMEAMOUNT_ISSET_ID);
  }

  /** Returns true if field cashIncomeAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetCashIncomeAmount() {
    return __isset_bit_vector.get(__CASHINCOMEAMOUNT_ISSET_ID);
  }

  public void setCashIncomeAmountIsSet(boolean value) {
    __isset_bit_vector.set(__CASHINCOMEAMOUNT_ISSET_ID, value);
  }

  /**
   * Generic setter: null unsets the field, and any other value is cast to the field's boxed type.
   * A value of the wrong type, such as an Integer passed for INCOME_TOTAL_AMOUNT, throws
   * ClassCastException, and a null field throws a NullPointerException at the enum switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PAY_COUNT:
      if (value == null) {
        unsetPayCount();
      } else {
        setPayCount((Integer)value);
      }
      break;

    case INCOME_TOTAL_AMOUNT:
      if (value == null) {
        unsetIncomeTotalAmount();
      } else {
        setIncomeTotalAmount((Long)value);
      }
      break;

    case ORDER_INCOME_AMOUNT:
      if (value == null) {
        unsetOrderIncomeAmount();
      } else {
        setOrderIncomeAmount((Long)value);
      }
      break;

    case VIP_INCOME_AMOUNT:
      if (value == null) {
        unsetVipIncomeAmount();
      } else {
        setVipIncomeAmount((Long)value);
      }
      break;

    case DEBTOR_INCOME_AMOUNT:
      if (value == null) {
        unsetDebtorIncomeAmount();
      } else {
        setDebtorIncomeAmount((Long)value);
      }
      break;

    case DEPOSIT_INCOME_AMOUNT:
      if (value == null) {
        unsetDepositIncomeAmount();
      } else {
        setDepositIncomeAmount((Long)value);
      }
      break;

    case PAY:
      if (value == null) {
        unsetPay();
      } else {
        setPay((List<IncomeItemTO>)value);
      }
      break;

    case CASH_INCOME_AMOUNT:
      if (value == null) {
        unsetCashIncomeAmount();
      } else {
        setCashIncomeAmount((Long)value);
      }
      break;

    }
  }

  /**
   * Boxes the current value. An unset primitive field still returns its stored number (0 or a
   * stale value), never null; only PAY can yield null. The trailing throw is reached only for a
   * constant with no case here.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PAY_COUNT:
      return Integer.valueOf(getPayCount());

    case INCOME_TOTAL_AMOUNT:
      return Long.valueOf(getIncomeTotalAmount());

    case ORDER_INCOME_AMOUNT:
      return Long.valueOf(getOrderIncomeAmount());

    case VIP_INCOME_AMOUNT:
      return Long.valueOf(getVipIncomeAmount());

    case DEBTOR_INCOME_AMOUNT:
      return Long.valueOf(getDebtorIncomeAmount());

    case DEPOSIT_INCOME_AMOUNT:
      return Long.valueOf(getDepositIncomeAmount());

    case PAY:
      return getPay();

    case CASH_INCOME_AMOUNT:
      return Long.valueOf(getCashIncomeAmount());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly here instead of failing inside the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PAY_COUNT:
      return isSetPayCount();
    case INCOME_TOTAL_AMOUNT:
      return isSetIncomeTotalAmount();
    case ORDER_INCOME_AMOUNT:
      return isSetOrderIncomeAmount();
    case VIP_INCOME_AMOUNT:
      return isSetVipIncomeAmount();
    case DEBTOR_INCOME_AMOUNT:
      return isSetDebtorIncomeAmount();
    case DEPOSIT_INCOME_AMOUNT:
      return isSetDepositIncomeAmount();
    case PAY:
      return isSetPay();
    case CASH_INCOME_AMOUNT:
      return isSetCashIncomeAmount();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Routes any IncomeStatsTO to the typed overload; every other type and null give false.
    if (that == null)
      return false;
    if (that instanceof IncomeStatsTO)
      return this.equals((IncomeStatsTO)that);
    return false;
  }

  /**
   * Compares field by field in id order. If only one side has a field set, the objects differ; if
   * both sides leave it unset, the stored values are ignored. For example, payCount unset against
   * payCount set to 0 is unequal, while two objects with payCount unset are equal even if their
   * stale numbers differ.
   */
  public boolean equals(IncomeStatsTO that) {
    if (that == null)
      return false;

    boolean this_present_payCount = true && this.isSetPayCount();
    boolean that_present_payCount = true && that.isSetPayCount();
    if (this_present_payCount || that_present_payCount) {
      if (!(this_present_payCount && that_present_payCount))
        return false;
      if (this.payCount != that.payCount)
        return false;
    }

    boolean this_present_incomeTotalAmount = true && this.isSetIncomeTotalAmount();
    boolean that_present_incomeTotalAmount = true && that.isSetIncomeTotalAmount();
    if (this_present_incomeTotalAmount || that_present_incomeTotalAmount) {
      if (!(this_present_incomeTotalAmount && that_present_incomeTotalAmount))
        return false;
      if (this.incomeTotalAmount != that.incomeTotalAmount)
        return false;
    }

    boolean this_present_orderIncomeAmount = true && this.isSetOrderIncomeAmount();
    boolean that_present_orderIncomeAmount = true && that.isSetOrderIncomeAmount();
    if (this_present_orderIncomeAmount || that_present_orderIncomeAmount) {
      if (!(this_present_orderIncomeAmount && that_present_orderIncomeAmount))
        return false;
      if (this.orderIncomeAmount != that.orderIncomeAmount)
        return false;
    }

    boolean this_present_vipIncomeAmount = true && this.isSetVipIncomeAmount();
    boolean that_present_vipIncomeAmount = true && that.isSetVipIncomeAmount();
    if (this_present_vipIncomeAmount || that_present_vipIncomeAmount) {
      if (!(this_present_vipIncomeAmount && that_present_vipIncomeAmount))
        return false;
      if (this.vipIncomeAmount != that.vipIncomeAmount)
        return false;
    }

    boolean this_present_debtorIncomeAmount = true && this.isSetDebtorIncomeAmount();
    boolean that_present_debtorIncomeAmount = true && that.isSetDebtorIncomeAmount();
    if (this_present_debtorIncomeAmount || that_present_debtorIncomeAmount) {
      if (!(this_present_debtorIncomeAmount && that_present_debtorIncomeAmount))
        return false;
      if (this.debtorIncomeAmount != that.debtorIncomeAmount)
        return false;
    }

    boolean this_present_depositIncomeAmount = true && this.isSetDepositIncomeAmount();
    boolean that_present_depositIncomeAmount = true && that.isSetDepositIncomeAmount();
    if (this_present_depositIncomeAmount || that_present_depositIncomeAmount) {
      if (!(this_present_depositIncomeAmount && that_present_depositIncomeAmount))
        return false;
      if (this.depositIncomeAmount != that.depositIncomeAmount)
        return false;
    }

    boolean this_present_pay = true && this.isSetPay();
    boolean that_present_pay = true && that.isSetPay();
    if (this_present_pay || that_present_pay) {
      if (!(this_present_pay && that_present_pay))
        return false;
      // Uses List.equals, which compares size and then each pair of elements in order with
      // IncomeItemTO.equals.
      if (!this.pay.equals(that.pay))
        return false;
    }

    boolean this_present_cashIncomeAmount = true && this.isSetCashIncomeAmount();
    boolean that_present_cashIncomeAmount = true && that.isSetCashIncomeAmount();
    if (this_present_cashIncomeAmount || that_present_cashIncomeAmount) {
      if (!(this_present_cashIncomeAmount && that_present_cashIncomeAmount))
        return false;
      if (this.cashIncomeAmount != that.cashIncomeAmount)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same value for every instance, which stays consistent with equals because equal
    // objects always share a hash.
    return 0;
  }

  /**
   * Orders by class name first when the classes differ, then by field in id order. For each field,
   * presence is compared first, so unset sorts before set (false < true); if both are set, the
   * values are compared. For example, payCount 2 against payCount 5 gives a negative result before
   * any amount is looked at. A null other throws a NullPointerException.
   */
  public int compareTo(IncomeStatsTO other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean comparison puts an object lacking payCount ahead of one that has it, whatever the
    // numbers are.
    lastComparison = Boolean.valueOf(isSetPayCount()).compareTo(other.isSetPayCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayCount()) {
      lastComparison = TBaseHelper.compareTo(this.payCount, other.payCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIncomeTotalAmount()).compareTo(other.isSetIncomeTotalAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIncomeTotalAmount()) {
      lastComparison = TBaseHelper.compareTo(this.incomeTotalAmount, other.incomeTotalAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderIncomeAmount()).compareTo(other.isSetOrderIncomeAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderIncomeAmount()) {
      lastComparison = TBaseHelper.compareTo(this.orderIncomeAmount, other.orderIncomeAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVipIncomeAmount()).compareTo(other.isSetVipIncomeAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVipIncomeAmount()) {
      lastComparison = TBaseHelper.compareTo(this.vipIncomeAmount, other.vipIncomeAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDebtorIncomeAmount()).compareTo(other.isSetDebtorIncomeAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDebtorIncomeAmount()) {
      lastComparison = TBaseHelper.compareTo(this.debtorIncomeAmount, other.debtorIncomeAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepositIncomeAmount()).compareTo(other.isSetDepositIncomeAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepositIncomeAmount()) {
      lastComparison = TBaseHelper.compareTo(this.depositIncomeAmount, other.depositIncomeAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPay()).compareTo(other.isSetPay());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPay()) {
      // Lists are compared with Thrift's helper, which is only reached when both sides have pay
      // set, because the presence check above has already returned otherwise.
      lastComparison = TBaseHelper.compareTo(this.pay, other.pay);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCashIncomeAmount()).compareTo(other.isSetCashIncomeAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCashIncomeAmount()) {
      lastComparison = TBaseHelper.compareTo(this.cashIncomeAmount, other.cashIncomeAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to findByThriftId, so unknown ids return null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol chooses the encoding; this object is filled in place by whichever scheme the map
   * returns.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Writes with the scheme matching the protocol; the chosen scheme decides which fields are
   * emitted.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints only fields that are set, separated by commas. For example, with payCount 3 and
    // cashIncomeAmount 800 set, the first block appends "payCount:3" and clears first, and the
    // last block adds ", cashIncomeAmount:800", giving IncomeStatsTO(payCount:3,
    // cashIncomeAmount:800).
    StringBuilder sb = new StringBuilder("IncomeStatsTO(");
    boolean first = true;

    if (isSetPayCount()) {
      sb.append("payCount:");
      sb.append(this.payCount);
      first = false;
    }
    if (isSetIncomeTotalAmount()) {
      // The first flag ensures the separator goes only between fields and never before the first
      // one printed.
      if (!first) sb.append(", ");
      sb.append("incomeTotalAmount:");
      sb.append(this.incomeTotalAmount);
      first = false;
    }
    if (isSetOrderIncomeAmount()) {
      if (!first) sb.append(", ");
      sb.append("orderIncomeAmount:");
      sb.append(this.orderIncomeAmount);
      first = false;
    }
    if (isSetVipIncomeAmount()) {
      if (!first) sb.append(", ");
      sb.append("vipIncomeAmount:");
      sb.append(this.vipIncomeAmount);
      first = false;
    }
    if (isSetDebtorIncomeAmount()) {
      if (!first) sb.append(", ");
      sb.append("debtorIncomeAmount:");
      sb.append(this.debtorIncomeAmount);
      first = false;
    }
    if (isSetDepositIncomeAmount()) {
      if (!first) sb.append(", ");
      sb.append("depositIncomeAmount:");
      sb.append(this.depositIncomeAmount);
      first = false;
    }
    if (isSetPay()) {
      if (!first) sb.append(", ");
      sb.append("pay:");
      if (this.pay == null) {
        sb.append("null");
      } else {
        // Appends the list through its own toString, which in turn prints each IncomeItemTO.
        sb.append(this.pay);
      }
      first = false;
    }
    if (isSetCashIncomeAmount()) {
      if (!first) sb.append(", ");
      sb.append("cashIncomeAmount:");
      sb.append(this.cashIncomeAmount);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, matching the metadata in which every field is optional; both schemes still
   * call it before writing and after reading.
   */
  public void validate() throws TException {
  }

  /**
   * Replaces default Java serialization with the Thrift compact encoding written into the object
   * stream, and wraps any TException in an IOException as this method's signature requires.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Java deserialization does not run field initializers for this class, so the presence BitSet
   * would be null here; a new one is created before reading, and it grows as bits are set. pay
   * starts null and becomes set only if the stream contains it.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new scheme on each call, which the static map invokes on every read or write.
   */
  private static class IncomeStatsTOStandardSchemeFactory implements SchemeFactory {
    public IncomeStatsTOStandardScheme getScheme() {
      return new IncomeStatsTOStandardScheme();
    }
  }

  private static class IncomeStatsTOStandardScheme extends StandardScheme<IncomeStatsTO> {

    /**
     * Reads tagged fields until the STOP marker. A field with a known id but an unexpected wire
     * type, or with an unknown id, is skipped rather than rejected, so extra fields sent by a peer
     * are tolerated. Fields absent from the input are not reset, so reading into an already used
     * object keeps its earlier values and presence bits.
     */
    public void read(TProtocol iprot, IncomeStatsTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP is the only exit from the loop; the writer always ends a struct with it.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PAY_COUNT
            if (schemeField.type == TType.I32) {
              // Assigns the field directly and then sets the bit; without the bit the value would
              // be treated as absent by every other method.
              struct.payCount = iprot.readI32();
              struct.setPayCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INCOME_TOTAL_AMOUNT
            if (schemeField.type == TType.I64) {
              struct.incomeTotalAmount = iprot.readI64();
              struct.setIncomeTotalAmountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ORDER_INCOME_AMOUNT
            if (schemeField.type == TType.I64) {
              struct.orderIncomeAmount = iprot.readI64();
              struct.setOrderIncomeAmountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // VIP_INCOME_AMOUNT
            if (schemeField.type == TType.I64) {
              struct.vipIncomeAmount = iprot.readI64();
              struct.setVipIncomeAmountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DEBTOR_INCOME_AMOUNT
            if (schemeField.type == TType.I64) {
              struct.debtorIncomeAmount = iprot.readI64();
              struct.setDebtorIncomeAmountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DEPOSIT_INCOME_AMOUNT
            if (schemeField.type == TType.I64) {
              struct.depositIncomeAmount = iprot.readI64();
              struct.setDepositIncomeAmountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PAY
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Pre-sizes the ArrayList from the declared element count and replaces any list
                // already present instead of appending to it.
                struct.pay = new ArrayList<IncomeItemTO>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  IncomeItemTO element;
                  element = new IncomeItemTO();
                  // Each element is decoded as a complete nested struct by IncomeItemTO itself,
                  // consuming its own fields and stop marker.
                  element.read(iprot);
                  struct.pay.add(element);
                }
                iprot.readListEnd();
              }
              // Has no effect, because presence came from assigning struct.pay just above.
              struct.setPayIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CASH_INCOME_AMOUNT
            if (schemeField.type == TType.I64) {
              struct.cashIncomeAmount = iprot.readI64();
              struct.setCashIncomeAmountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by wire type so the stream stays aligned for the next field
            // header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Checks the object only after every field has been consumed.
      struct.validate();
    }

    /**
     * Writes only set fields, in id order, each with its header, and ends with a STOP marker;
     * unset fields take up no space on the wire.
     */
    public void write(TProtocol oprot, IncomeStatsTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetPayCount()) {
        oprot.writeFieldBegin(PAY_COUNT_FIELD_DESC);
        oprot.writeI32(struct.payCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIncomeTotalAmount()) {
        oprot.writeFieldBegin(INCOME_TOTAL_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.incomeTotalAmount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOrderIncomeAmount()) {
        oprot.writeFieldBegin(ORDER_INCOME_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.orderIncomeAmount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetVipIncomeAmount()) {
        oprot.writeFieldBegin(VIP_INCOME_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.vipIncomeAmount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDebtorIncomeAmount()) {
        oprot.writeFieldBegin(DEBTOR_INCOME_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.debtorIncomeAmount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDepositIncomeAmount()) {
        oprot.writeFieldBegin(DEPOSIT_INCOME_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.depositIncomeAmount);
        oprot.writeFieldEnd();
      }
      // An empty but non-null list still passes and is written as a list header with size 0.
      if (struct.pay != null) {
        if (struct.isSetPay()) {
          oprot.writeFieldBegin(PAY_FIELD_DESC);
          {
            // The list header carries the element type STRUCT and the count, and the reader uses
            // that count to decide how many elements to read.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.pay.size()));
            for (IncomeItemTO element : struct.pay)
            {
              element.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetCashIncomeAmount()) {
        oprot.writeFieldBegin(CASH_INCOME_AMOUNT_FIELD_DESC);
        oprot.writeI64(struct.cashIncomeAmount);
        oprot.writeFieldEnd();
      }
      // Ends the field sequence; the reader's loop breaks only on this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class IncomeStatsTOTupleSchemeFactory implements SchemeFactory {
    public IncomeStatsTOTupleScheme getScheme() {
      return new IncomeStatsTOTupleScheme();
    }
  }

  /**
   * Writes no names, ids or types, only a presence bitmap followed by the set values in fixed
   * order. Both sides must therefore agree on the exact field list and order, and unlike the
   * standard scheme nothing can be skipped.
   */
  private static class IncomeStatsTOTupleScheme extends TupleScheme<IncomeStatsTO> {

    @Override
    public void write(TProtocol prot, IncomeStatsTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit positions 0 to 7 follow the eight fields in id order, so pay uses bit 6 and
      // cashIncomeAmount bit 7, unlike the presence ids used by the object itself.
      BitSet optionals = new BitSet();
      if (struct.isSetPayCount()) {
        optionals.set(0);
      }
      if (struct.isSetIncomeTotalAmount()) {
        optionals.set(1);
      }
      if (struct.isSetOrderIncomeAmount()) {
        optionals.set(2);
      }
      if (struct.isSetVipIncomeAmount()) {
        optionals.set(3);
      }
      if (struct.isSetDebtorIncomeAmount()) {
        optionals.set(4);
      }
      if (struct.isSetDepositIncomeAmount()) {
        optionals.set(5);
      }
      if (struct.isSetPay()) {
        optionals.set(6);
      }
      if (struct.isSetCashIncomeAmount()) {
        optionals.set(7);
      }
      // Sends exactly 8 bits. For example, with only payCount and pay set, bits 0 and 6 are on,
      // and then come the I32 payCount, the I32 list size and each element.
      oprot.writeBitSet(optionals, 8);
      if (struct.isSetPayCount()) {
        oprot.writeI32(struct.payCount);
      }
      if (struct.isSetIncomeTotalAmount()) {
        oprot.writeI64(struct.incomeTotalAmount);
      }
      if (struct.isSetOrderIncomeAmount()) {
        oprot.writeI64(struct.orderIncomeAmount);
      }
      if (struct.isSetVipIncomeAmount()) {
        oprot.writeI64(struct.vipIncomeAmount);
      }
      if (struct.isSetDebtorIncomeAmount()) {
        oprot.writeI64(struct.debtorIncomeAmount);
      }
      if (struct.isSetDepositIncomeAmount()) {
        oprot.writeI64(struct.depositIncomeAmount);
      }
      if (struct.isSetPay()) {
        {
          // Only the element count is written, since the element type is fixed by the layout both
          // sides share.
          oprot.writeI32(struct.pay.size());
          for (IncomeItemTO element : struct.pay)
          {
            element.write(oprot);
          }
        }
      }
      if (struct.isSetCashIncomeAmount()) {
        oprot.writeI64(struct.cashIncomeAmount);
      }
    }

    @Override
    public void read(TProtocol prot, IncomeStatsTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 8-bit mask and then the values in exactly the order the writer used;
      // reading them in a different order would misread every later value.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.payCount = iprot.readI32();
        struct.setPayCountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.incomeTotalAmount = iprot.readI64();
        struct.setIncomeTotalAmountIsSet(true);
      }
      if (incoming.get(2)) {
        struct.orderIncomeAmount = iprot.readI64();
        struct.setOrderIncomeAmountIsSet(true);
      }
      if (incoming.get(3)) {
        struct.vipIncomeAmount = iprot.readI64();
        struct.setVipIncomeAmountIsSet(true);
      }
      if (incoming.get(4)) {
        struct.debtorIncomeAmount = iprot.readI64();
        struct.setDebtorIncomeAmountIsSet(true);
      }
      if (incoming.get(5)) {
        struct.depositIncomeAmount = iprot.readI64();
        struct.setDepositIncomeAmountIsSet(true);
      }
      if (incoming.get(6)) {
        {
          // Wraps the count read from the stream in a TList so the loop below can use list.size
          // like the standard reader.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.pay = new ArrayList<IncomeItemTO>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            IncomeItemTO element;
            element = new IncomeItemTO();
            element.read(iprot);
            struct.pay.add(element);
          }
        }
        // No effect, as in the standard reader; assigning struct.pay already made the field
        // present.
        struct.setPayIsSet(true);
      }
      if (incoming.get(7)) {
        // Last value in the tuple layout, read only when bit 7 was sent.
        struct.cashIncomeAmount = iprot.readI64();
        struct.setCashIncomeAmountIsSet(true);
      }
    }
  }

}
