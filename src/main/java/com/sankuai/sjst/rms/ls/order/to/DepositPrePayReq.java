/*
 * Defines a serializable request record with five required fields and one optional field, plus the
 * metadata and logic to read and write it with the Thrift library. Object fields (orderId,
 * depositId, extParam) count as set when non-null. The int and long fields (orderVersion, payed,
 * balance) keep their presence in a three-bit BitSet, because a primitive has no null state.
 * Reading and writing go through a map of scheme factories keyed by scheme class. The standard
 * scheme writes tagged fields and checks required fields on both read and write. The tuple scheme
 * writes untagged values in a fixed order, with a bit mask for the optional field.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 定金类支付预核销信息
 */
@TypeDoc(
    name = "DepositPrePayReq",
    description = "定金类支付预核销信息",
    category = TypeCategory.STRUCT
)
public class DepositPrePayReq implements Serializable, Cloneable, TBase<DepositPrePayReq, DepositPrePayReq._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("DepositPrePayReq");

    /**
     * Each descriptor pairs a wire name, a Thrift type code (11 string, 8 i32, 10 i64) and a field
     * id. The ids 1 to 6 must match the _Fields constants and the case labels in the standard
     * scheme's read switch, or values land in the wrong field or are skipped.
     */
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte) 11, (short)1);
    private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte) 8, (short)2);
    private static final TField DEPOSIT_ID_FIELD_DESC = new TField("depositId", (byte) 11, (short)3);
    private static final TField PAYED_FIELD_DESC = new TField("payed", (byte) 10, (short)4);
    private static final TField BALANCE_FIELD_DESC = new TField("balance", (byte) 10, (short)5);
    private static final TField EXT_PARAM_FIELD_DESC = new TField("extParam", (byte) 11, (short)6);

    /**
     * read and write look up the factory by the class that the protocol's getScheme() returns, so
     * only protocols reporting StandardScheme or TupleScheme have an entry here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      // Filled once in the static initializer, before any instance can call read or write.
      schemes.put(StandardScheme.class, new DepositPrePayReqStandardSchemeFactory());
      schemes.put(TupleScheme.class, new DepositPrePayReqTupleSchemeFactory());
    }

    /**
     * Required string; null means unset, and validate throws if it is null.
     */
    @FieldDoc(
        name = "orderId",
        description = "订单id",
        requiredness = Requiredness.REQUIRED
    )
    public String orderId; // required
    /**
     * Primitive with default 0, so whether it was assigned is held in bit 0 of __isset_bit_vector,
     * not in the value.
     */
    @FieldDoc(
        name = "orderVersion",
        description = "订单版本",
        requiredness = Requiredness.REQUIRED
    )
    public int orderVersion; // required
    /**
     * Required string; null means unset, and validate rejects null just as for orderId.
     */
    @FieldDoc(
        name = "depositId",
        description = "订金单号",
        requiredness = Requiredness.REQUIRED
    )
    public String depositId; // required
    /**
     * Presence is held in bit 1 of __isset_bit_vector.
     */
    @FieldDoc(
        name = "payed",
        description = "金额，分",
        requiredness = Requiredness.REQUIRED
    )
    public long payed; // required
    /**
     * Presence is held in bit 2 of __isset_bit_vector.
     */
    @FieldDoc(
        name = "balance",
        description = "可用余额，即云端剩余总额",
        requiredness = Requiredness.REQUIRED
    )
    public long balance; // required
    /**
     * The only optional field: both schemes leave it out of the output when it is null.
     */
    @FieldDoc(
        name = "extParam",
        description = "扩展参数，json格式",
        requiredness = Requiredness.OPTIONAL
    )
    public String extParam; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
      /**
       * Each constant holds its wire id and its field name, the same pair used in the TField
       * descriptors above.
       */
      ORDER_ID((short)1, "orderId"),
      ORDER_VERSION((short)2, "orderVersion"),
      DEPOSIT_ID((short)3, "depositId"),
      PAYED((short)4, "payed"),
      BALANCE((short)5, "balance"),
      EXT_PARAM((short)6, "extParam");

      /**
       * Name-to-constant index, filled once from every constant's getFieldName in the static block
       * below; findByName reads it.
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
        // Maps a wire id to its constant. Ids outside 1 to 6 return null, and fieldForId passes
        // that null on to callers.
        switch(fieldId) {
          case 1: // ORDER_ID
            return ORDER_ID;
          case 2: // ORDER_VERSION
            return ORDER_VERSION;
          case 3: // DEPOSIT_ID
            return DEPOSIT_ID;
          case 4: // PAYED
            return PAYED;
          case 5: // BALANCE
            return BALANCE;
          case 6: // EXT_PARAM
            return EXT_PARAM;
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
        // For example, findByThriftIdOrThrow(7) finds no constant and throws "Field 7 doesn't
        // exist!".
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        // Returns null for an unknown name, and also for a null name, since HashMap.get(null)
        // finds no entry here.
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      @Override
      public short getThriftFieldId() {
        return _thriftId;
      }

      @Override
      public String getFieldName() {
        return _fieldName;
      }
    }

    // isset id assignments
    private static final int __ORDERVERSION_ISSET_ID = 0;
    /**
     * Bit positions in __isset_bit_vector; index 0 belongs to orderVersion.
     */
    private static final int __PAYED_ISSET_ID = 1;
    private static final int __BALANCE_ISSET_ID = 2;
    /**
     * Presence flags for the three primitive fields. The copy constructor, clear and readObject
     * all rely on these three indexes.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    private _Fields optionals[] = {_Fields.EXT_PARAM};
    /**
     * Per-field requiredness and value type, keyed by _Fields; it is made unmodifiable after being
     * filled.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
      // Requiredness byte 1 is REQUIRED; the value type code 11 matches the string descriptor.
      tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", (byte) 1, 
          new FieldValueMetaData((byte) 11)));
      tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte) 1, 
          new FieldValueMetaData((byte) 8)));
      tmpMap.put(_Fields.DEPOSIT_ID, new FieldMetaData("depositId", (byte) 1, 
          new FieldValueMetaData((byte) 11)));
      tmpMap.put(_Fields.PAYED, new FieldMetaData("payed", (byte) 1, 
          new FieldValueMetaData((byte) 10)));
      tmpMap.put(_Fields.BALANCE, new FieldMetaData("balance", (byte) 1, 
          new FieldValueMetaData((byte) 10)));
      // Requiredness byte 2 marks extParam as OPTIONAL.
      tmpMap.put(_Fields.EXT_PARAM, new FieldMetaData("extParam", (byte) 2, 
          new FieldValueMetaData((byte) 11)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers the map with FieldMetaData under this class, so code holding only the class can
      // find the field metadata.
      FieldMetaData.addStructMetaDataMap(DepositPrePayReq.class, metaDataMap);
    }

    /**
     * Leaves every field unset: the strings are null and the primitives are 0 with their presence
     * bits clear.
     */
    public DepositPrePayReq() {
    }

    /**
     * Fills the five required fields and sets all three primitive presence bits; extParam stays
     * null and therefore unset.
     */
    public DepositPrePayReq(
      String orderId,
      int orderVersion,
      String depositId,
      long payed,
      long balance)
    {
      this();
      this.orderId = orderId;
      this.orderVersion = orderVersion;
      setOrderVersionIsSet(true);
      this.depositId = depositId;
      this.payed = payed;
      setPayedIsSet(true);
      this.balance = balance;
      setBalanceIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public DepositPrePayReq(DepositPrePayReq other) {
      // Copies the presence bits first, so isSetOrderVersion, isSetPayed and isSetBalance on the
      // copy agree with the source.
      __isset_bit_vector.clear();
      __isset_bit_vector.or(other.__isset_bit_vector);
      // Strings are immutable, so sharing the reference gives the copy an independent value.
      if (other.isSetOrderId()) {
        this.orderId = other.orderId;
      }
      // Primitives are copied even when unset; the copied bits decide whether they count as
      // present.
      this.orderVersion = other.orderVersion;
      if (other.isSetDepositId()) {
        this.depositId = other.depositId;
      }
      this.payed = other.payed;
      this.balance = other.balance;
      if (other.isSetExtParam()) {
        this.extParam = other.extParam;
      }
    }

    public DepositPrePayReq deepCopy() {
      return new DepositPrePayReq(this);
    }

    @Override
    public void clear() {
      // Returns every field to its no-arg-constructor state: strings null, primitives 0, presence
      // bits cleared.
      this.orderId = null;
      setOrderVersionIsSet(false);
      this.orderVersion = 0;
      this.depositId = null;
      setPayedIsSet(false);
      this.payed = 0;
      setBalanceIsSet(false);
      this.balance = 0;
      this.extParam = null;
    }

    public String getOrderId() {
      return this.orderId;
    }

    /**
     * Passing null here leaves the field unset, since presence is a null check. Returns this so
     * setters can be chained.
     */
    public DepositPrePayReq setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    public void unsetOrderId() {
      this.orderId = null;
    }

    /** Returns true if field orderId is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderId() {
      return this.orderId != null;
    }

    /**
     * Only false has an effect, by nulling the field; true does nothing, because a string becomes
     * set only when a value is assigned.
     */
    public void setOrderIdIsSet(boolean value) {
      if (!value) {
        this.orderId = null;
      }
    }

    public int getOrderVersion() {
      return this.orderVersion;
    }

    /**
     * Assigns the value and marks bit 0, so a later isSetOrderVersion returns true even when the
     * value is 0.
     */
    public DepositPrePayReq setOrderVersion(int orderVersion) {
      this.orderVersion = orderVersion;
      setOrderVersionIsSet(true);
      return this;
    }

    /**
     * Clears only the presence bit and keeps the stored number. The standard write still emits
     * orderVersion unconditionally.
     */
    public void unsetOrderVersion() {
      __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
    }

    /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderVersion() {
      return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
    }

    /**
     * Sets or clears bit 0 directly without touching the value. The read schemes call it after
     * assigning the field.
     */
    public void setOrderVersionIsSet(boolean value) {
      __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
    }

    public String getDepositId() {
      return this.depositId;
    }

    public DepositPrePayReq setDepositId(String depositId) {
      this.depositId = depositId;
      return this;
    }

    public void unsetDepositId() {
      this.depositId = null;
    }

    /** Returns true if field depositId is set (has been assigned a value) and false otherwise */
    public boolean isSetDepositId() {
      return this.depositId != null;
    }

    /**
     * Only false has an effect: it nulls depositId; true changes nothing.
     */
    public void setDepositIdIsSet(boolean value) {
      if (!value) {
        this.depositId = null;
      }
    }

    public long getPayed() {
      return this.payed;
    }

    /**
     * Marks bit 1 along with the value; returns this for chaining.
     */
    public DepositPrePayReq setPayed(long payed) {
      this.payed = payed;
      setPayedIsSet(true);
      return this;
    }

    /**
     * Clears bit 1 only; payed keeps its last value.
     */
    public void unsetPayed() {
      __isset_bit_vector.clear(__PAYED_ISSET_ID);
    }

    /** Returns true if field payed is set (has been assigned a value) and false otherwise */
    public boolean isSetPayed() {
      return __isset_bit_vector.get(__PAYED_ISSET_ID);
    }

    public void setPayedIsSet(boolean value) {
      __isset_bit_vector.set(__PAYED_ISSET_ID, value);
    }

    public long getBalance() {
      return this.balance;
    }

    /**
     * Marks bit 2 along with the value; returns this for chaining.
     */
    public DepositPrePayReq setBalance(long balance) {
      this.balance = balance;
      setBalanceIsSet(true);
      return this;
    }

    /**
     * Clears bit 2 only; balance keeps its last value.
     */
    public void unsetBalance() {
      __isset_bit_vector.clear(__BALANCE_ISSET_ID);
    }

    /** Returns true if field balance is set (has been assigned a value) and false otherwise */
    public boolean isSetBalance() {
      return __isset_bit_vector.get(__BALANCE_ISSET_ID);
    }

    public void setBalanceIsSet(boolean value) {
      __isset_bit_vector.set(__BALANCE_ISSET_ID, value);
    }

    public String getExtParam() {
      return this.extParam;
    }

    public DepositPrePayReq setExtParam(String extParam) {
      this.extParam = extParam;
      return this;
    }

    public void unsetExtParam() {
      this.extParam = null;
    }

    /** Returns true if field extParam is set (has been assigned a value) and false otherwise */
    public boolean isSetExtParam() {
      return this.extParam != null;
    }

    /**
     * Only false has an effect, by nulling extParam, which then drops out of both write schemes.
     */
    public void setExtParamIsSet(boolean value) {
      if (!value) {
        this.extParam = null;
      }
    }

    /**
     * Generic setter used through _Fields. A null value unsets the field; otherwise the value is
     * cast to the field's boxed type. For example, an Integer passed for PAYED fails the (Long)
     * cast with a ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case ORDER_ID:
        if (value == null) {
          unsetOrderId();
        } else {
          setOrderId((String)value);
        }
        break;

      case ORDER_VERSION:
        if (value == null) {
          unsetOrderVersion();
        } else {
          setOrderVersion((Integer)value);
        }
        break;

      case DEPOSIT_ID:
        if (value == null) {
          unsetDepositId();
        } else {
          setDepositId((String)value);
        }
        break;

      case PAYED:
        if (value == null) {
          unsetPayed();
        } else {
          setPayed((Long)value);
        }
        break;

      case BALANCE:
        if (value == null) {
          unsetBalance();
        } else {
          setBalance((Long)value);
        }
        break;

      case EXT_PARAM:
        if (value == null) {
          unsetExtParam();
        } else {
          setExtParam((String)value);
        }
        break;

      }
    }

    /**
     * Primitive fields come back autoboxed, and they are returned even when their presence bit is
     * clear: an unset payed yields Long 0.
     */
    public Object getFieldValue(_Fields field) {
      switch (field) {
      case ORDER_ID:
        return getOrderId();

      case ORDER_VERSION:
        return getOrderVersion();

      case DEPOSIT_ID:
        return getDepositId();

      case PAYED:
        return getPayed();

      case BALANCE:
        return getBalance();

      case EXT_PARAM:
        return getExtParam();

      }
      // Every current constant has a case above, so this line is reached only if _Fields gains a
      // constant without a matching case.
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      // Checked before the switch so that a null argument gives IllegalArgumentException, not the
      // NullPointerException a switch on null would raise.
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case ORDER_ID:
        return isSetOrderId();
      case ORDER_VERSION:
        return isSetOrderVersion();
      case DEPOSIT_ID:
        return isSetDepositId();
      case PAYED:
        return isSetPayed();
      case BALANCE:
        return isSetBalance();
      case EXT_PARAM:
        return isSetExtParam();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof DepositPrePayReq)
        return this.equals((DepositPrePayReq)that);
      return false;
    }

    /**
     * String fields must be either both unset, or both set and equal. The three primitives are
     * compared by value alone, ignoring presence bits. For example, two instances with payed 0,
     * one of them unset, still match on payed.
     */
    public boolean equals(DepositPrePayReq that) {
      if (that == null)
        return false;

      boolean this_present_orderId = true && this.isSetOrderId();
      boolean that_present_orderId = true && that.isSetOrderId();
      if (this_present_orderId || that_present_orderId) {
        if (!(this_present_orderId && that_present_orderId))
          return false;
        if (!this.orderId.equals(that.orderId))
          return false;
      }

      boolean this_present_orderVersion = true;
      boolean that_present_orderVersion = true;
      if (this_present_orderVersion || that_present_orderVersion) {
        if (!(this_present_orderVersion && that_present_orderVersion))
          return false;
        if (this.orderVersion != that.orderVersion)
          return false;
      }

      boolean this_present_depositId = true && this.isSetDepositId();
      boolean that_present_depositId = true && that.isSetDepositId();
      if (this_present_depositId || that_present_depositId) {
        if (!(this_present_depositId && that_present_depositId))
          return false;
        if (!this.depositId.equals(that.depositId))
          return false;
      }

      boolean this_present_payed = true;
      boolean that_present_payed = true;
      if (this_present_payed || that_present_payed) {
        if (!(this_present_payed && that_present_payed))
          return false;
        if (this.payed != that.payed)
          return false;
      }

      boolean this_present_balance = true;
      boolean that_present_balance = true;
      if (this_present_balance || that_present_balance) {
        if (!(this_present_balance && that_present_balance))
          return false;
        if (this.balance != that.balance)
          return false;
      }

      boolean this_present_extParam = true && this.isSetExtParam();
      boolean that_present_extParam = true && that.isSetExtParam();
      if (this_present_extParam || that_present_extParam) {
        if (!(this_present_extParam && that_present_extParam))
          return false;
        if (!this.extParam.equals(that.extParam))
          return false;
      }

      return true;
    }

    /**
     * Every instance returns the same value, which is still consistent with equals, because equal
     * objects get equal codes.
     */
    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Compares fields in id order and stops at the first difference. For each field, an unset
     * value sorts before a set one (Boolean false before true), then the values are compared. For
     * example, two requests differing only in depositId, "A" against "B", return a negative
     * result.
     */
    public int compareTo(DepositPrePayReq other) {
      // Objects of different runtime classes are ordered by class name before any field is
      // compared.
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetOrderId()) {
        lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetOrderVersion()).compareTo(other.isSetOrderVersion());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetOrderVersion()) {
        lastComparison = TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetDepositId()).compareTo(other.isSetDepositId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetDepositId()) {
        lastComparison = TBaseHelper.compareTo(this.depositId, other.depositId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPayed()).compareTo(other.isSetPayed());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPayed()) {
        lastComparison = TBaseHelper.compareTo(this.payed, other.payed);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBalance()).compareTo(other.isSetBalance());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBalance()) {
        lastComparison = TBaseHelper.compareTo(this.balance, other.balance);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetExtParam()).compareTo(other.isSetExtParam());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetExtParam()) {
        lastComparison = TBaseHelper.compareTo(this.extParam, other.extParam);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    /**
     * Delegates to the id lookup and returns null for an unknown id.
     */
    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is chosen from the map by the key that iprot.getScheme() returns. The same object can
     * therefore be read as either the tagged standard layout or the untagged tuple layout.
     */
    public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read. The standard scheme validates before writing, and the tuple
     * scheme writes its values without calling validate.
     */
    public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the five required fields every time, a null string as "null", and adds extParam only
     * when set. For example: DepositPrePayReq(orderId:A, orderVersion:1, depositId:D, payed:100,
     * balance:500).
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("DepositPrePayReq(");
      boolean first = true;

      sb.append("orderId:");
      if (this.orderId == null) {
        sb.append("null");
      } else {
        sb.append(this.orderId);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("orderVersion:");
      sb.append(this.orderVersion);
      first = false;
      if (!first) sb.append(", ");
      sb.append("depositId:");
      if (this.depositId == null) {
        sb.append("null");
      } else {
        sb.append(this.depositId);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("payed:");
      sb.append(this.payed);
      first = false;
      if (!first) sb.append(", ");
      sb.append("balance:");
      sb.append(this.balance);
      first = false;
      if (isSetExtParam()) {
        if (!first) sb.append(", ");
        sb.append("extParam:");
        if (this.extParam == null) {
          sb.append("null");
        } else {
          sb.append(this.extParam);
        }
        first = false;
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * Checks only the two required strings. The primitives cannot be seen as missing here, so the
     * standard read checks their presence bits itself before calling this.
     */
    public void validate() throws TException {
      // check for required fields
      if (orderId == null) {
        throw new TProtocolException("Required field 'orderId' was not present! Struct: " + toString());
      }
      if (depositId == null) {
        throw new TProtocolException("Required field 'depositId' was not present! Struct: " + toString());
      }
    }

    /**
     * Java serialization goes through the Thrift compact protocol, and a TException is wrapped in
     * an IOException so it fits the serialization contract.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException te) {
        throw new java.io.IOException(te);
      }
    }

    /**
     * Deserialization restores no fields by default here, so a fresh BitSet must exist before read
     * sets any presence bits; a BitSet grows when bits 1 and 2 are set.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        __isset_bit_vector = new BitSet(1);
        read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException te) {
        throw new java.io.IOException(te);
      }
    }

    /**
     * Each getScheme call builds a new scheme object, and read and write call it on every use.
     */
    private static class DepositPrePayReqStandardSchemeFactory implements SchemeFactory {
      public DepositPrePayReqStandardScheme getScheme() {
        return new DepositPrePayReqStandardScheme();
      }
    }

    private static class DepositPrePayReqStandardScheme extends StandardScheme<DepositPrePayReq> {

      /**
       * Reads field headers until one arrives with type 0, the stop marker, so fields may come in
       * any order and unknown ones are tolerated.
       */
      public void read(TProtocol iprot, DepositPrePayReq struct) throws TException {
        TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == 0) { 
            break;
          }
          // A field is stored only when both its id and its type byte match the descriptor. A
          // known id with another type, or any unknown id, is handed to TProtocolUtil.skip and not
          // assigned, so that field stays unset.
          switch (schemeField.id) {
            case 1: // ORDER_ID
              if (schemeField.type == 11) {
                struct.orderId = iprot.readString();
                struct.setOrderIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // ORDER_VERSION
              if (schemeField.type == 8) {
                struct.orderVersion = iprot.readI32();
                struct.setOrderVersionIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // DEPOSIT_ID
              if (schemeField.type == 11) {
                struct.depositId = iprot.readString();
                struct.setDepositIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // PAYED
              if (schemeField.type == 10) {
                struct.payed = iprot.readI64();
                struct.setPayedIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // BALANCE
              if (schemeField.type == 10) {
                struct.balance = iprot.readI64();
                struct.setBalanceIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 6: // EXT_PARAM
              if (schemeField.type == 11) {
                struct.extParam = iprot.readString();
                struct.setExtParamIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              TProtocolUtil.skip(iprot, schemeField.type);
          }
          // Closes each field, whether it was stored or skipped, before the next header is read.
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        if (!struct.isSetOrderVersion()) {
          throw new TProtocolException("Required field 'orderVersion' was not found in serialized data! Struct: " + toString());
        }
        if (!struct.isSetPayed()) {
          throw new TProtocolException("Required field 'payed' was not found in serialized data! Struct: " + toString());
        }
        if (!struct.isSetBalance()) {
          throw new TProtocolException("Required field 'balance' was not found in serialized data! Struct: " + toString());
        }
        // Last step: rejects a null orderId or depositId, so a successful read always has both
        // strings.
        struct.validate();
      }

      public void write(TProtocol oprot, DepositPrePayReq struct) throws TException {
        // Validates first, so a null orderId or depositId throws before any bytes are written.
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.orderId != null) {
          oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
          oprot.writeString(struct.orderId);
          oprot.writeFieldEnd();
        }
        // The primitives are written every time, whatever their presence bits say.
        oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
        oprot.writeI32(struct.orderVersion);
        oprot.writeFieldEnd();
        if (struct.depositId != null) {
          oprot.writeFieldBegin(DEPOSIT_ID_FIELD_DESC);
          oprot.writeString(struct.depositId);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PAYED_FIELD_DESC);
        oprot.writeI64(struct.payed);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BALANCE_FIELD_DESC);
        oprot.writeI64(struct.balance);
        oprot.writeFieldEnd();
        // When extParam is null, no header is written for it, and a reader will leave it unset.
        if (struct.extParam != null) {
          if (struct.isSetExtParam()) {
            oprot.writeFieldBegin(EXT_PARAM_FIELD_DESC);
            oprot.writeString(struct.extParam);
            oprot.writeFieldEnd();
          }
        }
        // The stop marker ends the field loop in the standard reader.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class DepositPrePayReqTupleSchemeFactory implements SchemeFactory {
      public DepositPrePayReqTupleScheme getScheme() {
        return new DepositPrePayReqTupleScheme();
      }
    }

    /**
     * Writes values with no ids or type tags, in the fixed order orderId, orderVersion, depositId,
     * payed, balance, then a mask and the optional field. Reader and writer must keep exactly this
     * order.
     */
    private static class DepositPrePayReqTupleScheme extends TupleScheme<DepositPrePayReq> {

      @Override
      public void write(TProtocol prot, DepositPrePayReq struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        oprot.writeString(struct.orderId);
        oprot.writeI32(struct.orderVersion);
        oprot.writeString(struct.depositId);
        oprot.writeI64(struct.payed);
        oprot.writeI64(struct.balance);
        // One bit per optional field; bit 0 stands for extParam.
        BitSet optionals = new BitSet();
        if (struct.isSetExtParam()) {
          optionals.set(0);
        }
        // The width 1 must match readBitSet(1) in the tuple read, or the mask and the bytes after
        // it are misread.
        oprot.writeBitSet(optionals, 1);
        // extParam follows the mask only when its bit is set, which is how the reader knows
        // whether to expect it.
        if (struct.isSetExtParam()) {
          oprot.writeString(struct.extParam);
        }
      }

      @Override
      public void read(TProtocol prot, DepositPrePayReq struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Reads the required values in write order and marks each one set, with no further
        // presence check or validate call.
        struct.orderId = iprot.readString();
        struct.setOrderIdIsSet(true);
        struct.orderVersion = iprot.readI32();
        struct.setOrderVersionIsSet(true);
        struct.depositId = iprot.readString();
        struct.setDepositIdIsSet(true);
        struct.payed = iprot.readI64();
        struct.setPayedIsSet(true);
        struct.balance = iprot.readI64();
        struct.setBalanceIsSet(true);
        // Reads the one-bit mask; extParam is read only when bit 0 is on, and otherwise stays as
        // it was before the read.
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.extParam = iprot.readString();
          struct.setExtParamIsSet(true);
        }
      }
    }

  }
