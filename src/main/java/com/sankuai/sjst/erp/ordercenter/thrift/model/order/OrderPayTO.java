/*
 * Holds one payment record of an order as a Thrift struct of 26 optional fields and converts it to
 * and from Thrift protocols and Java serialization. Each of the 19 int and long fields has a bit
 * in a shared BitSet that records whether it is set, while each of the 7 String fields counts as
 * set when it is non-null. read and write look up a scheme by the protocol's scheme class. The
 * standard scheme writes tagged fields and skips ids it does not know; the tuple scheme writes one
 * presence bitmap and then bare values in a fixed order. equals, compareTo, toString and both
 * schemes look at values only for fields that are set.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Every field is optional, so an instance may carry any subset of them, and a value matters only
 * while its field is set. The public fields can be assigned directly, but for ints and longs that
 * leaves the isset bit unchanged, so a value assigned that way is not written unless the matching
 * setter or setXIsSet(true) is also called.
 */
public class OrderPayTO implements Serializable, Cloneable, TBase<OrderPayTO, OrderPayTO._Fields> {
   /**
    * Struct name that the standard scheme passes to writeStructBegin; the tuple scheme writes no
    * names and no ids.
    */
   private static final TStruct STRUCT_DESC = new TStruct("OrderPayTO");
   /**
    * Descriptor for payType: Thrift type 8 is i32 and its field id is 1. The standard writer emits
    * this pair before the value, and the standard reader's switch expects the same id and type, so
    * changing either one makes this class unreadable to peers that still use the old pair.
    */
   private static final TField PAY_TYPE_FIELD_DESC = new TField("payType", (byte)8, (short)1);
   private static final TField STATUS_FIELD_DESC = new TField("status", (byte)8, (short)2);
   private static final TField SOURCE_FIELD_DESC = new TField("source", (byte)8, (short)3);
   private static final TField MERCHANT_TYPE_FIELD_DESC = new TField("merchantType", (byte)8, (short)4);
   private static final TField TYPE_FIELD_DESC = new TField("type", (byte)8, (short)5);
   /**
    * Type 11 is the Thrift string type; each of the seven String fields uses it with its own id.
    */
   private static final TField REFUND_REASON_FIELD_DESC = new TField("refundReason", (byte)11, (short)6);
   private static final TField REFUND_WAY_FIELD_DESC = new TField("refundWay", (byte)8, (short)7);
   private static final TField REFUND_OPERATOR_FIELD_DESC = new TField("refundOperator", (byte)8, (short)8);
   /**
    * Type 10 is the Thrift i64 type, shared by every long field: refundTime, payed, createdTime,
    * modifyTime, syncTime and debtAccount.
    */
   private static final TField REFUND_TIME_FIELD_DESC = new TField("refundTime", (byte)10, (short)9);
   private static final TField TRADE_NO_FIELD_DESC = new TField("tradeNo", (byte)11, (short)10);
   private static final TField DEBT_INDIVIDUAL_FIELD_DESC = new TField("debtIndividual", (byte)8, (short)11);
   private static final TField PAYED_FIELD_DESC = new TField("payed", (byte)10, (short)12);
   private static final TField MANUAL_FIELD_DESC = new TField("manual", (byte)8, (short)13);
   private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte)11, (short)14);
   private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte)10, (short)15);
   private static final TField CREATOR_FIELD_DESC = new TField("creator", (byte)8, (short)16);
   private static final TField MODIFY_TIME_FIELD_DESC = new TField("modifyTime", (byte)10, (short)17);
   private static final TField MODIFIER_FIELD_DESC = new TField("modifier", (byte)8, (short)18);
   /**
    * syncTime is the last field in the unbroken run of ids from 1 to 19.
    */
   private static final TField SYNC_TIME_FIELD_DESC = new TField("syncTime", (byte)10, (short)19);
   /**
    * Ids jump from 19 to 21 here. No field uses id 20, so findByThriftId returns null for it and
    * the standard reader skips any field that arrives with id 20.
    */
   private static final TField PAY_TYPE_NAME_FIELD_DESC = new TField("payTypeName", (byte)11, (short)21);
   private static final TField REFUND_TRADE_NO_FIELD_DESC = new TField("refundTradeNo", (byte)11, (short)22);
   private static final TField OPERATOR_FIELD_DESC = new TField("operator", (byte)8, (short)23);
   private static final TField SETTLED_FIELD_DESC = new TField("settled", (byte)8, (short)24);
   private static final TField DEBT_ACCOUNT_FIELD_DESC = new TField("debtAccount", (byte)10, (short)25);
   private static final TField PAY_NO_FIELD_DESC = new TField("payNo", (byte)11, (short)26);
   private static final TField RELATED_PAY_NO_FIELD_DESC = new TField("relatedPayNo", (byte)11, (short)27);
   /**
    * Positions in __isset_bit_vector, one for each int or long field, numbered 0 to 18 in
    * declaration order with the String fields left out. These positions are not the Thrift ids:
    * payType happens to match (bit 0, id 1, one off), but later fields drift further because
    * String fields take ids and no bits.
    */
   private static final int __PAYTYPE_ISSET_ID = 0;
   private static final int __STATUS_ISSET_ID = 1;
   private static final int __SOURCE_ISSET_ID = 2;
   private static final int __MERCHANTTYPE_ISSET_ID = 3;
   private static final int __TYPE_ISSET_ID = 4;
   /**
    * refundWay has bit 5 but Thrift id 7, because refundReason at id 6 is a String and takes no
    * bit.
    */
   private static final int __REFUNDWAY_ISSET_ID = 5;
   private static final int __REFUNDOPERATOR_ISSET_ID = 6;
   private static final int __REFUNDTIME_ISSET_ID = 7;
   private static final int __DEBTINDIVIDUAL_ISSET_ID = 8;
   private static final int __PAYED_ISSET_ID = 9;
   private static final int __MANUAL_ISSET_ID = 10;
   private static final int __CREATEDTIME_ISSET_ID = 11;
   private static final int __CREATOR_ISSET_ID = 12;
   private static final int __MODIFYTIME_ISSET_ID = 13;
   private static final int __MODIFIER_ISSET_ID = 14;
   private static final int __SYNCTIME_ISSET_ID = 15;
   /**
    * operator has isset bit 16, Thrift id 23 and tuple position 21, which makes it a good check
    * that the three numberings are not mixed up when editing.
    */
   private static final int __OPERATOR_ISSET_ID = 16;
   private static final int __SETTLED_ISSET_ID = 17;
   /**
    * The highest isset index is 18, which is why the vector is created with room for 19 bits.
    */
   private static final int __DEBTACCOUNT_ISSET_ID = 18;
   /**
    * Presence flags for the primitive fields, changed only through the setters, the unset methods,
    * the setXIsSet methods and the readers. Without them, a primitive's default 0 could not be
    * told apart from a 0 that was set on purpose.
    */
   private BitSet __isset_bit_vector = new BitSet(19);
   private _Fields[] optionals;
   /**
    * Maps each scheme class to the factory that serves it. The static block fills it with
    * StandardScheme and TupleScheme, and read and write look it up with the protocol's
    * getScheme(), so only those two scheme classes get a factory from this map.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   /**
    * Public so callers can read and assign directly. A direct assignment does not set the isset
    * bit, whereas setPayType does both.
    */
   public int payType;
   public int status;
   public int source;
   public int merchantType;
   public int type;
   /**
    * String fields have no isset bit: null means unset, so assigning a non-null value here already
    * makes the field present.
    */
   public String refundReason;
   public int refundWay;
   public int refundOperator;
   /**
    * A long field whose presence is isset bit 7; it travels as i64 under id 9.
    */
   public long refundTime;
   public String tradeNo;
   public int debtIndividual;
   public long payed;
   public int manual;
   public String extra;
   public long createdTime;
   public int creator;
   public long modifyTime;
   public int modifier;
   public long syncTime;
   /**
    * String field at Thrift id 21, the first id after the gap at 20.
    */
   public String payTypeName;
   public String refundTradeNo;
   public int operator;
   public int settled;
   public long debtAccount;
   public String payNo;
   public String relatedPayNo;
   /**
    * Unmodifiable EnumMap from each _Fields constant to its name, requirement and value type. It
    * is built once in the static block and also registered with Thrift's global metadata table.
    */
   public static final Map<_Fields, FieldMetaData> metaDataMap;

   /**
    * Starts with every isset bit clear, every number 0 and every String null. An instance in this
    * state writes no field values, only the struct framing.
    */
   public OrderPayTO() {
      this.optionals = new _Fields[]{OrderPayTO._Fields.PAY_TYPE, OrderPayTO._Fields.STATUS, OrderPayTO._Fields.SOURCE, OrderPayTO._Fields.MERCHANT_TYPE, OrderPayTO._Fields.TYPE, OrderPayTO._Fields.REFUND_REASON, OrderPayTO._Fields.REFUND_WAY, OrderPayTO._Fields.REFUND_OPERATOR, OrderPayTO._Fields.REFUND_TIME, OrderPayTO._Fields.TRADE_NO, OrderPayTO._Fields.DEBT_INDIVIDUAL, OrderPayTO._Fields.PAYED, OrderPayTO._Fields.MANUAL, OrderPayTO._Fields.EXTRA, OrderPayTO._Fields.CREATED_TIME, OrderPayTO._Fields.CREATOR, OrderPayTO._Fields.MODIFY_TIME, OrderPayTO._Fields.MODIFIER, OrderPayTO._Fields.SYNC_TIME, OrderPayTO._Fields.PAY_TYPE_NAME, OrderPayTO._Fields.REFUND_TRADE_NO, OrderPayTO._Fields.OPERATOR, OrderPayTO._Fields.SETTLED, OrderPayTO._Fields.DEBT_ACCOUNT, OrderPayTO._Fields.PAY_NO, OrderPayTO._Fields.RELATED_PAY_NO};
   }

   /**
    * Copies presence and values from other. The Strings are shared rather than duplicated, which
    * is enough because String is immutable.
    */
   public OrderPayTO(OrderPayTO other) {
      this.optionals = new _Fields[]{OrderPayTO._Fields.PAY_TYPE, OrderPayTO._Fields.STATUS, OrderPayTO._Fields.SOURCE, OrderPayTO._Fields.MERCHANT_TYPE, OrderPayTO._Fields.TYPE, OrderPayTO._Fields.REFUND_REASON, OrderPayTO._Fields.REFUND_WAY, OrderPayTO._Fields.REFUND_OPERATOR, OrderPayTO._Fields.REFUND_TIME, OrderPayTO._Fields.TRADE_NO, OrderPayTO._Fields.DEBT_INDIVIDUAL, OrderPayTO._Fields.PAYED, OrderPayTO._Fields.MANUAL, OrderPayTO._Fields.EXTRA, OrderPayTO._Fields.CREATED_TIME, OrderPayTO._Fields.CREATOR, OrderPayTO._Fields.MODIFY_TIME, OrderPayTO._Fields.MODIFIER, OrderPayTO._Fields.SYNC_TIME, OrderPayTO._Fields.PAY_TYPE_NAME, OrderPayTO._Fields.REFUND_TRADE_NO, OrderPayTO._Fields.OPERATOR, OrderPayTO._Fields.SETTLED, OrderPayTO._Fields.DEBT_ACCOUNT, OrderPayTO._Fields.PAY_NO, OrderPayTO._Fields.RELATED_PAY_NO};
      // Clearing and then OR-ing copies other's bits into this instance's own BitSet without
      // sharing the object. Later flag changes on either copy therefore do not affect the other.
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      // Primitive values are copied whether or not they are set. An unset value is carried along,
      // but it stays invisible because its bit is copied as clear.
      this.payType = other.payType;
      this.status = other.status;
      this.source = other.source;
      this.merchantType = other.merchantType;
      this.type = other.type;
      // A String is copied only when it is non-null. When other's is null this field keeps its
      // initial null, so the outcome is the same either way.
      if (other.isSetRefundReason()) {
         this.refundReason = other.refundReason;
      }

      this.refundWay = other.refundWay;
      this.refundOperator = other.refundOperator;
      this.refundTime = other.refundTime;
      if (other.isSetTradeNo()) {
         this.tradeNo = other.tradeNo;
      }

      this.debtIndividual = other.debtIndividual;
      this.payed = other.payed;
      this.manual = other.manual;
      if (other.isSetExtra()) {
         this.extra = other.extra;
      }

      this.createdTime = other.createdTime;
      this.creator = other.creator;
      this.modifyTime = other.modifyTime;
      this.modifier = other.modifier;
      this.syncTime = other.syncTime;
      if (other.isSetPayTypeName()) {
         this.payTypeName = other.payTypeName;
      }

      if (other.isSetRefundTradeNo()) {
         this.refundTradeNo = other.refundTradeNo;
      }

      this.operator = other.operator;
      this.settled = other.settled;
      this.debtAccount = other.debtAccount;
      if (other.isSetPayNo()) {
         this.payNo = other.payNo;
      }

      if (other.isSetRelatedPayNo()) {
         this.relatedPayNo = other.relatedPayNo;
      }

   }

   /**
    * Returns a new instance through the copy constructor. Since the fields are primitives and
    * immutable Strings, the copy and this instance share no state that either could change.
    */
   public OrderPayTO deepCopy() {
      return new OrderPayTO(this);
   }

   /**
    * Returns the instance to the state of a newly constructed one. For each primitive it clears
    * the isset bit and sets the value to 0, and each String becomes null. Unlike the unset
    * methods, this also zeroes the stored numbers.
    */
   public void clear() {
      this.setPayTypeIsSet(false);
      // The bit is cleared before the value is zeroed; both steps are needed, because the bit
      // alone decides whether the field is written or compared.
      this.payType = 0;
      this.setStatusIsSet(false);
      this.status = 0;
      this.setSourceIsSet(false);
      this.source = 0;
      this.setMerchantTypeIsSet(false);
      this.merchantType = 0;
      this.setTypeIsSet(false);
      this.type = 0;
      // Setting a String to null is how it becomes unset; there is no separate flag to clear.
      this.refundReason = null;
      this.setRefundWayIsSet(false);
      this.refundWay = 0;
      this.setRefundOperatorIsSet(false);
      this.refundOperator = 0;
      this.setRefundTimeIsSet(false);
      this.refundTime = 0L;
      this.tradeNo = null;
      this.setDebtIndividualIsSet(false);
      this.debtIndividual = 0;
      this.setPayedIsSet(false);
      this.payed = 0L;
      this.setManualIsSet(false);
      this.manual = 0;
      this.extra = null;
      this.setCreatedTimeIsSet(false);
      this.createdTime = 0L;
      this.setCreatorIsSet(false);
      this.creator = 0;
      this.setModifyTimeIsSet(false);
      this.modifyTime = 0L;
      this.setModifierIsSet(false);
      this.modifier = 0;
      this.setSyncTimeIsSet(false);
      this.syncTime = 0L;
      this.payTypeName = null;
      this.refundTradeNo = null;
      this.setOperatorIsSet(false);
      this.operator = 0;
      this.setSettledIsSet(false);
      this.settled = 0;
      this.setDebtAccountIsSet(false);
      this.debtAccount = 0L;
      this.payNo = null;
      this.relatedPayNo = null;
   }

   /**
    * Returns the stored value even when the field is unset, so a 0 here can mean either an
    * explicit 0 or an absent field. Call isSetPayType to tell the two apart.
    */
   public int getPayType() {
      return this.payType;
   }

   /**
    * Stores the value and marks it set, even for 0. So setPayType(0) is written out, while the 0
    * of a fresh instance is not. Returns this so setters can be chained.
    */
   public OrderPayTO setPayType(int payType) {
      this.payType = payType;
      this.setPayTypeIsSet(true);
      return this;
   }

   /**
    * Clears only bit 0 and leaves the old number in payType. equals, compareTo, toString and both
    * writers skip the field from then on.
    */
   public void unsetPayType() {
      this.__isset_bit_vector.clear(0);
   }

   /**
    * Reads bit 0. The bit is turned on by setPayType, by setPayTypeIsSet(true), by setFieldValue
    * with a non-null value, and by a read that meets id 1 with type i32.
    */
   public boolean isSetPayType() {
      return this.__isset_bit_vector.get(0);
   }

   /**
    * Flips bit 0 without touching the value. The readers call it with true right after assigning
    * payType directly.
    */
   public void setPayTypeIsSet(boolean value) {
      this.__isset_bit_vector.set(0, value);
   }

   public int getStatus() {
      return this.status;
   }

   /**
    * Marks isset bit 1. On the wire, status is id 2 in the standard scheme and position 1 in the
    * tuple bitmap.
    */
   public OrderPayTO setStatus(int status) {
      this.status = status;
      this.setStatusIsSet(true);
      return this;
   }

   /**
    * Clears bit 1 only; status keeps its number but stops taking part in equality, ordering and
    * output.
    */
   public void unsetStatus() {
      this.__isset_bit_vector.clear(1);
   }

   /**
    * Presence of status is bit 1, independent of the value it holds.
    */
   public boolean isSetStatus() {
      return this.__isset_bit_vector.get(1);
   }

   public void setStatusIsSet(boolean value) {
      this.__isset_bit_vector.set(1, value);
   }

   public int getSource() {
      return this.source;
   }

   /**
    * Marks bit 2. In the standard scheme source is id 3; in the tuple bitmap it is position 2.
    */
   public OrderPayTO setSource(int source) {
      this.source = source;
      this.setSourceIsSet(true);
      return this;
   }

   public void unsetSource() {
      this.__isset_bit_vector.clear(2);
   }

   public boolean isSetSource() {
      return this.__isset_bit_vector.get(2);
   }

   public void setSourceIsSet(boolean value) {
      this.__isset_bit_vector.set(2, value);
   }

   public int getMerchantType() {
      return this.merchantType;
   }

   /**
    * Marks bit 3. In the standard scheme merchantType is id 4; in the tuple bitmap it is position
    * 3.
    */
   public OrderPayTO setMerchantType(int merchantType) {
      this.merchantType = merchantType;
      this.setMerchantTypeIsSet(true);
      return this;
   }

   public void unsetMerchantType() {
      this.__isset_bit_vector.clear(3);
   }

   public boolean isSetMerchantType() {
      return this.__isset_bit_vector.get(3);
   }

   public void setMerchantTypeIsSet(boolean value) {
      this.__isset_bit_vector.set(3, value);
   }

   public int getType() {
      return this.type;
   }

   /**
    * Marks bit 4. In the standard scheme type is id 5; in the tuple bitmap it is position 4, the
    * last field before the first String breaks the bit numbering.
    */
   public OrderPayTO setType(int type) {
      this.type = type;
      this.setTypeIsSet(true);
      return this;
   }

   public void unsetType() {
      this.__isset_bit_vector.clear(4);
   }

   public boolean isSetType() {
      return this.__isset_bit_vector.get(4);
   }

   public void setTypeIsSet(boolean value) {
      this.__isset_bit_vector.set(4, value);
   }

   /**
    * Returns null when the field is unset.
    */
   public String getRefundReason() {
      return this.refundReason;
   }

   /**
    * Passing null here unsets the field, because a String field is present exactly when it is
    * non-null. No flag is kept beside the value.
    */
   public OrderPayTO setRefundReason(String refundReason) {
      this.refundReason = refundReason;
      return this;
   }

   /**
    * Setting refundReason to null both drops the value and marks it absent. The primitive unset
    * methods only clear a bit.
    */
   public void unsetRefundReason() {
      this.refundReason = null;
   }

   /**
    * Presence is decided by the null check alone.
    */
   public boolean isSetRefundReason() {
      return this.refundReason != null;
   }

   /**
    * Only false has an effect, clearing the value. true cannot make a String present without a
    * value, so it leaves the field as it is.
    */
   public void setRefundReasonIsSet(boolean value) {
      if (!value) {
         this.refundReason = null;
      }

   }

   public int getRefundWay() {
      return this.refundWay;
   }

   /**
    * Marks bit 5, although refundWay has standard id 7 and tuple position 6. refundReason,
    * declared just before it, takes an id and a tuple position but no isset bit.
    */
   public OrderPayTO setRefundWay(int refundWay) {
      this.refundWay = refundWay;
      this.setRefundWayIsSet(true);
      return this;
   }

   /**
    * Clears bit 5; the stored refundWay number survives until clear or a setter replaces it.
    */
   public void unsetRefundWay() {
      this.__isset_bit_vector.clear(5);
   }

   public boolean isSetRefundWay() {
      return this.__isset_bit_vector.get(5);
   }

   public void setRefundWayIsSet(boolean value) {
      this.__isset_bit_vector.set(5, value);
   }

   public int getRefundOperator() {
      return this.refundOperator;
   }

   /**
    * Marks bit 6. refundOperator uses standard id 8 and tuple position 7.
    */
   public OrderPayTO setRefundOperator(int refundOperator) {
      this.refundOperator = refundOperator;
      this.setRefundOperatorIsSet(true);
      return this;
   }

   public void unsetRefundOperator() {
      this.__isset_bit_vector.clear(6);
   }

   public boolean isSetRefundOperator() {
      return this.__isset_bit_vector.get(6);
   }

   public void setRefundOperatorIsSet(boolean value) {
      this.__isset_bit_vector.set(6, value);
   }

   public long getRefundTime() {
      return this.refundTime;
   }

   /**
    * Stores a long and marks bit 7. refundTime uses standard id 9 with type 10 (i64) and tuple
    * position 8.
    */
   public OrderPayTO setRefundTime(long refundTime) {
      this.refundTime = refundTime;
      this.setRefundTimeIsSet(true);
      return this;
   }

   /**
    * Clears bit 7 without zeroing refundTime.
    */
   public void unsetRefundTime() {
      this.__isset_bit_vector.clear(7);
   }

   public boolean isSetRefundTime() {
      return this.__isset_bit_vector.get(7);
   }

   public void setRefundTimeIsSet(boolean value) {
      this.__isset_bit_vector.set(7, value);
   }

   public String getTradeNo() {
      return this.tradeNo;
   }

   /**
    * As with every String setter, null unsets the field. tradeNo uses standard id 10 and tuple
    * position 9.
    */
   public OrderPayTO setTradeNo(String tradeNo) {
      this.tradeNo = tradeNo;
      return this;
   }

   /**
    * Unset and value removal are the same step for a String.
    */
   public void unsetTradeNo() {
      this.tradeNo = null;
   }

   /**
    * True whenever tradeNo holds any non-null String.
    */
   public boolean isSetTradeNo() {
      return this.tradeNo != null;
   }

   /**
    * A false argument nulls tradeNo; true is ignored.
    */
   public void setTradeNoIsSet(boolean value) {
      if (!value) {
         this.tradeNo = null;
      }

   }

   public int getDebtIndividual() {
      return this.debtIndividual;
   }

   /**
    * Marks bit 8. debtIndividual uses standard id 11 and tuple position 10.
    */
   public OrderPayTO setDebtIndividual(int debtIndividual) {
      this.debtIndividual = debtIndividual;
      this.setDebtIndividualIsSet(true);
      return this;
   }

   public void unsetDebtIndividual() {
      this.__isset_bit_vector.clear(8);
   }

   public boolean isSetDebtIndividual() {
      return this.__isset_bit_vector.get(8);
   }

   public void setDebtIndividualIsSet(boolean value) {
      this.__isset_bit_vector.set(8, value);
   }

   public long getPayed() {
      return this.payed;
   }

   /**
    * Stores a long and marks bit 9. payed uses standard id 12 and tuple position 11.
    */
   public OrderPayTO setPayed(long payed) {
      this.payed = payed;
      this.setPayedIsSet(true);
      return this;
   }

   /**
    * Clears bit 9 only.
    */
   public void unsetPayed() {
      this.__isset_bit_vector.clear(9);
   }

   public boolean isSetPayed() {
      return this.__isset_bit_vector.get(9);
   }

   public void setPayedIsSet(boolean value) {
      this.__isset_bit_vector.set(9, value);
   }

   public int getManual() {
      return this.manual;
   }

   /**
    * Marks bit 10. manual uses standard id 13 and tuple position 12.
    */
   public OrderPayTO setManual(int manual) {
      this.manual = manual;
      this.setManualIsSet(true);
      return this;
   }

   public void unsetManual() {
      this.__isset_bit_vector.clear(10);
   }

   public boolean isSetManual() {
      return this.__isset_bit_vector.get(10);
   }

   public void setManualIsSet(boolean value) {
      this.__isset_bit_vector.set(10, value);
   }

   public String getExtra() {
      return this.extra;
   }

   /**
    * extra uses standard id 14 and tuple position 13. Passing null here unsets it.
    */
   public OrderPayTO setExtra(String extra) {
      this.extra = extra;
      return this;
   }

   public void unsetExtra() {
      this.extra = null;
   }

   public boolean isSetExtra() {
      return this.extra != null;
   }

   public void setExtraIsSet(boolean value) {
      if (!value) {
         this.extra = null;
      }

   }

   public long getCreatedTime() {
      return this.createdTime;
   }

   /**
    * Stores a long and marks bit 11. createdTime uses standard id 15 and tuple position 14.
    */
   public OrderPayTO setCreatedTime(long createdTime) {
      this.createdTime = createdTime;
      this.setCreatedTimeIsSet(true);
      return this;
   }

   public void unsetCreatedTime() {
      this.__isset_bit_vector.clear(11);
   }

   public boolean isSetCreatedTime() {
      return this.__isset_bit_vector.get(11);
   }

   public void setCreatedTimeIsSet(boolean value) {
      this.__isset_bit_vector.set(11, value);
   }

   public int getCreator() {
      return this.creator;
   }

   /**
    * Marks bit 12. creator uses standard id 16 and tuple position 15.
    */
   public OrderPayTO setCreator(int creator) {
      this.creator = creator;
      this.setCreatorIsSet(true);
      return this;
   }

   public void unsetCreator() {
      this.__isset_bit_vector.clear(12);
   }

   public boolean isSetCreator() {
      return this.__isset_bit_vector.get(12);
   }

   public void setCreatorIsSet(boolean value) {
      this.__isset_bit_vector.set(12, value);
   }

   public long getModifyTime() {
      return this.modifyTime;
   }

   /**
    * Stores a long and marks bit 13. modifyTime uses standard id 17 and tuple position 16.
    */
   public OrderPayTO setModifyTime(long modifyTime) {
      this.modifyTime = modifyTime;
      this.setModifyTimeIsSet(true);
      return this;
   }

   public void unsetModifyTime() {
      this.__isset_bit_vector.clear(13);
   }

   public boolean isSetModifyTime() {
      return this.__isset_bit_vector.get(13);
   }

   public void setModifyTimeIsSet(boolean value) {
      this.__isset_bit_vector.set(13, value);
   }

   public int getModifier() {
      return this.modifier;
   }

   /**
    * Marks bit 14. modifier uses standard id 18 and tuple position 17.
    */
   public OrderPayTO setModifier(int modifier) {
      this.modifier = modifier;
      this.setModifierIsSet(true);
      return this;
   }

   public void unsetModifier() {
      this.__isset_bit_vector.clear(14);
   }

   public boolean isSetModifier() {
      return this.__isset_bit_vector.get(14);
   }

   public void setModifierIsSet(boolean value) {
      this.__isset_bit_vector.set(14, value);
   }

   public long getSyncTime() {
      return this.syncTime;
   }

   /**
    * Stores a long and marks bit 15. syncTime uses standard id 19 and tuple position 18.
    */
   public OrderPayTO setSyncTime(long syncTime) {
      this.syncTime = syncTime;
      this.setSyncTimeIsSet(true);
      return this;
   }

   public void unsetSyncTime() {
      this.__isset_bit_vector.clear(15);
   }

   public boolean isSetSyncTime() {
      return this.__isset_bit_vector.get(15);
   }

   public void setSyncTimeIsSet(boolean value) {
      this.__isset_bit_vector.set(15, value);
   }

   public String getPayTypeName() {
      return this.payTypeName;
   }

   /**
    * payTypeName uses standard id 21, after the unused 20, and tuple position 19. From here on,
    * each field's id is two above its tuple position.
    */
   public OrderPayTO setPayTypeName(String payTypeName) {
      this.payTypeName = payTypeName;
      return this;
   }

   public void unsetPayTypeName() {
      this.payTypeName = null;
   }

   public boolean isSetPayTypeName() {
      return this.payTypeName != null;
   }

   public void setPayTypeNameIsSet(boolean value) {
      if (!value) {
         this.payTypeName = null;
      }

   }

   public String getRefundTradeNo() {
      return this.refundTradeNo;
   }

   /**
    * refundTradeNo uses standard id 22 and tuple position 20. Passing null here unsets it.
    */
   public OrderPayTO setRefundTradeNo(String refundTradeNo) {
      this.refundTradeNo = refundTradeNo;
      return this;
   }

   public void unsetRefundTradeNo() {
      this.refundTradeNo = null;
   }

   public boolean isSetRefundTradeNo() {
      return this.refundTradeNo != null;
   }

   public void setRefundTradeNoIsSet(boolean value) {
      if (!value) {
         this.refundTradeNo = null;
      }

   }

   public int getOperator() {
      return this.operator;
   }

   /**
    * Marks bit 16. operator uses standard id 23 and tuple position 21.
    */
   public OrderPayTO setOperator(int operator) {
      this.operator = operator;
      this.setOperatorIsSet(true);
      return this;
   }

   public void unsetOperator() {
      this.__isset_bit_vector.clear(16);
   }

   public boolean isSetOperator() {
      return this.__isset_bit_vector.get(16);
   }

   public void setOperatorIsSet(boolean value) {
      this.__isset_bit_vector.set(16, value);
   }

   public int getSettled() {
      return this.settled;
   }

   /**
    * Marks bit 17. settled uses standard id 24 and tuple position 22.
    */
   public OrderPayTO setSettled(int settled) {
      this.settled = settled;
      this.setSettledIsSet(true);
      return this;
   }

   public void unsetSettled() {
      this.__isset_bit_vector.clear(17);
   }

   public boolean isSetSettled() {
      return this.__isset_bit_vector.get(17);
   }

   public void setSettledIsSet(boolean value) {
      this.__isset_bit_vector.set(17, value);
   }

   public long getDebtAccount() {
      return this.debtAccount;
   }

   /**
    * Stores a long and marks bit 18, the last isset bit. debtAccount uses standard id 25 and tuple
    * position 23.
    */
   public OrderPayTO setDebtAccount(long debtAccount) {
      this.debtAccount = debtAccount;
      this.setDebtAccountIsSet(true);
      return this;
   }

   /**
    * Clears bit 18; debtAccount keeps its number until clear runs.
    */
   public void unsetDebtAccount() {
      this.__isset_bit_vector.clear(18);
   }

   public boolean isSetDebtAccount() {
      return this.__isset_bit_vector.get(18);
   }

   public void setDebtAccountIsSet(boolean value) {
      this.__isset_bit_vector.set(18, value);
   }

   public String getPayNo() {
      return this.payNo;
   }

   /**
    * payNo uses standard id 26 and tuple position 24.
    */
   public OrderPayTO setPayNo(String payNo) {
      this.payNo = payNo;
      return this;
   }

   public void unsetPayNo() {
      this.payNo = null;
   }

   public boolean isSetPayNo() {
      return this.payNo != null;
   }

   public void setPayNoIsSet(boolean value) {
      if (!value) {
         this.payNo = null;
      }

   }

   public String getRelatedPayNo() {
      return this.relatedPayNo;
   }

   /**
    * relatedPayNo uses standard id 27 and tuple position 25, the last of the 26 tuple bits.
    */
   public OrderPayTO setRelatedPayNo(String relatedPayNo) {
      this.relatedPayNo = relatedPayNo;
      return this;
   }

   public void unsetRelatedPayNo() {
      this.relatedPayNo = null;
   }

   public boolean isSetRelatedPayNo() {
      return this.relatedPayNo != null;
   }

   /**
    * As with the other String fields, only false changes anything here.
    */
   public void setRelatedPayNoIsSet(boolean value) {
      if (!value) {
         this.relatedPayNo = null;
      }

   }

   /**
    * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to
    * the field's boxed type and passed to the typed setter, which also marks the field set. A
    * value of the wrong type, such as a Long for PAY_TYPE, throws ClassCastException, and a null
    * field throws NullPointerException at the switch.
    */
   public void setFieldValue(_Fields field, Object value) {
      switch(field) {
      case PAY_TYPE:
         // null is the only way to unset a field through this method, for numbers and Strings
         // alike.
         if (value == null) {
            this.unsetPayType();
         } else {
            // Unboxes the Integer, and setPayType then turns on bit 0.
            this.setPayType((Integer)value);
         }
         break;
      case STATUS:
         if (value == null) {
            this.unsetStatus();
         } else {
            this.setStatus((Integer)value);
         }
         break;
      case SOURCE:
         if (value == null) {
            this.unsetSource();
         } else {
            this.setSource((Integer)value);
         }
         break;
      case MERCHANT_TYPE:
         if (value == null) {
            this.unsetMerchantType();
         } else {
            this.setMerchantType((Integer)value);
         }
         break;
      case TYPE:
         if (value == null) {
            this.unsetType();
         } else {
            this.setType((Integer)value);
         }
         break;
      case REFUND_REASON:
         if (value == null) {
            this.unsetRefundReason();
         } else {
            // This branch runs only with a non-null value, so after it the field is set.
            this.setRefundReason((String)value);
         }
         break;
      case REFUND_WAY:
         if (value == null) {
            this.unsetRefundWay();
         } else {
            this.setRefundWay((Integer)value);
         }
         break;
      case REFUND_OPERATOR:
         if (value == null) {
            this.unsetRefundOperator();
         } else {
            this.setRefundOperator((Integer)value);
         }
         break;
      case REFUND_TIME:
         if (value == null) {
            this.unsetRefundTime();
         } else {
            // Long fields need a Long here; an Integer fails the cast rather than being widened.
            this.setRefundTime((Long)value);
         }
         break;
      case TRADE_NO:
         if (value == null) {
            this.unsetTradeNo();
         } else {
            this.setTradeNo((String)value);
         }
         break;
      case DEBT_INDIVIDUAL:
         if (value == null) {
            this.unsetDebtIndividual();
         } else {
            this.setDebtIndividual((Integer)value);
         }
         break;
      case PAYED:
         if (value == null) {
            this.unsetPayed();
         } else {
            this.setPayed((Long)value);
         }
         break;
      case MANUAL:
         if (value == null) {
            this.unsetManual();
         } else {
            this.setManual((Integer)value);
         }
         break;
      case EXTRA:
         if (value == null) {
            this.unsetExtra();
         } else {
            this.setExtra((String)value);
         }
         break;
      case CREATED_TIME:
         if (value == null) {
            this.unsetCreatedTime();
         } else {
            this.setCreatedTime((Long)value);
         }
         break;
      case CREATOR:
         if (value == null) {
            this.unsetCreator();
         } else {
            this.setCreator((Integer)value);
         }
         break;
      case MODIFY_TIME:
         if (value == null) {
            this.unsetModifyTime();
         } else {
            this.setModifyTime((Long)value);
         }
         break;
      case MODIFIER:
         if (value == null) {
            this.unsetModifier();
         } else {
            this.setModifier((Integer)value);
         }
         break;
      case SYNC_TIME:
         if (value == null) {
            this.unsetSyncTime();
         } else {
            this.setSyncTime((Long)value);
         }
         break;
      case PAY_TYPE_NAME:
         if (value == null) {
            this.unsetPayTypeName();
         } else {
            this.setPayTypeName((String)value);
         }
         break;
      case REFUND_TRADE_NO:
         if (value == null) {
            this.unsetRefundTradeNo();
         } else {
            this.setRefundTradeNo((String)value);
         }
         break;
      case OPERATOR:
         if (value == null) {
            this.unsetOperator();
         } else {
            this.setOperator((Integer)value);
         }
         break;
      case SETTLED:
         if (value == null) {
            this.unsetSettled();
         } else {
            this.setSettled((Integer)value);
         }
         break;
      case DEBT_ACCOUNT:
         if (value == null) {
            this.unsetDebtAccount();
         } else {
            this.setDebtAccount((Long)value);
         }
         break;
      case PAY_NO:
         if (value == null) {
            this.unsetPayNo();
         } else {
            this.setPayNo((String)value);
         }
         break;
      case RELATED_PAY_NO:
         if (value == null) {
            this.unsetRelatedPayNo();
         } else {
            this.setRelatedPayNo((String)value);
         }
      }

   }

   /**
    * Returns the field's value boxed as Integer or Long, or the String itself. Numbers come back
    * even when their field is unset, so a caller that needs presence must use isSet. A null field
    * fails at the switch.
    */
   public Object getFieldValue(_Fields field) {
      switch(field) {
      case PAY_TYPE:
         // Autoboxes the int, so an unset payType comes back as 0, not as null.
         return this.getPayType();
      case STATUS:
         return this.getStatus();
      case SOURCE:
         return this.getSource();
      case MERCHANT_TYPE:
         return this.getMerchantType();
      case TYPE:
         return this.getType();
      case REFUND_REASON:
         return this.getRefundReason();
      case REFUND_WAY:
         return this.getRefundWay();
      case REFUND_OPERATOR:
         return this.getRefundOperator();
      case REFUND_TIME:
         return this.getRefundTime();
      case TRADE_NO:
         return this.getTradeNo();
      case DEBT_INDIVIDUAL:
         return this.getDebtIndividual();
      case PAYED:
         return this.getPayed();
      case MANUAL:
         return this.getManual();
      case EXTRA:
         return this.getExtra();
      case CREATED_TIME:
         return this.getCreatedTime();
      case CREATOR:
         return this.getCreator();
      case MODIFY_TIME:
         return this.getModifyTime();
      case MODIFIER:
         return this.getModifier();
      case SYNC_TIME:
         return this.getSyncTime();
      case PAY_TYPE_NAME:
         return this.getPayTypeName();
      case REFUND_TRADE_NO:
         return this.getRefundTradeNo();
      case OPERATOR:
         return this.getOperator();
      case SETTLED:
         return this.getSettled();
      case DEBT_ACCOUNT:
         return this.getDebtAccount();
      case PAY_NO:
         return this.getPayNo();
      case RELATED_PAY_NO:
         return this.getRelatedPayNo();
      // Not reached for any of the 26 constants, since each has its own case.
      default:
         throw new IllegalStateException();
      }
   }

   /**
    * Dispatches to the per-field presence check: a null test for Strings, an isset bit for
    * numbers.
    */
   public boolean isSet(_Fields field) {
      // Rejects null explicitly, so the caller gets IllegalArgumentException instead of the
      // NullPointerException a switch on null would raise.
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case PAY_TYPE:
            return this.isSetPayType();
         case STATUS:
            return this.isSetStatus();
         case SOURCE:
            return this.isSetSource();
         case MERCHANT_TYPE:
            return this.isSetMerchantType();
         case TYPE:
            return this.isSetType();
         case REFUND_REASON:
            return this.isSetRefundReason();
         case REFUND_WAY:
            return this.isSetRefundWay();
         case REFUND_OPERATOR:
            return this.isSetRefundOperator();
         case REFUND_TIME:
            return this.isSetRefundTime();
         case TRADE_NO:
            return this.isSetTradeNo();
         case DEBT_INDIVIDUAL:
            return this.isSetDebtIndividual();
         case PAYED:
            return this.isSetPayed();
         case MANUAL:
            return this.isSetManual();
         case EXTRA:
            return this.isSetExtra();
         case CREATED_TIME:
            return this.isSetCreatedTime();
         case CREATOR:
            return this.isSetCreator();
         case MODIFY_TIME:
            return this.isSetModifyTime();
         case MODIFIER:
            return this.isSetModifier();
         case SYNC_TIME:
            return this.isSetSyncTime();
         case PAY_TYPE_NAME:
            return this.isSetPayTypeName();
         case REFUND_TRADE_NO:
            return this.isSetRefundTradeNo();
         case OPERATOR:
            return this.isSetOperator();
         case SETTLED:
            return this.isSetSettled();
         case DEBT_ACCOUNT:
            return this.isSetDebtAccount();
         case PAY_NO:
            return this.isSetPayNo();
         case RELATED_PAY_NO:
            return this.isSetRelatedPayNo();
         default:
            throw new IllegalStateException();
         }
      }
   }

   /**
    * Object overload: null and objects of any other type are unequal, and an OrderPayTO goes on to
    * the typed overload.
    */
   public boolean equals(Object that) {
      return that == null ? false : (that instanceof OrderPayTO ? this.equals((OrderPayTO)that) : false);
   }

   /**
    * Two instances are equal when each field is set in both or in neither, and each field set in
    * both holds equal values. Unset values are never compared. For example, after unsetPayType on
    * one side with 7 left in payType, it still equals an instance whose payType is unset and 0.
    */
   public boolean equals(OrderPayTO that) {
      if (that == null) {
         return false;
      } else {
         boolean this_present_payType = this.isSetPayType();
         boolean that_present_payType = that.isSetPayType();
         // The whole block is skipped when neither side has the field.
         if (this_present_payType || that_present_payType) {
            // Exactly one side has the field, so presence differs and the instances are unequal.
            if (!this_present_payType || !that_present_payType) {
               return false;
            }

            // Only reached when both are set; ints compare with !=.
            if (this.payType != that.payType) {
               return false;
            }
         }

         boolean this_present_status = this.isSetStatus();
         boolean that_present_status = that.isSetStatus();
         if (this_present_status || that_present_status) {
            if (!this_present_status || !that_present_status) {
               return false;
            }

            if (this.status != that.status) {
               return false;
            }
         }

         boolean this_present_source = this.isSetSource();
         boolean that_present_source = that.isSetSource();
         if (this_present_source || that_present_source) {
            if (!this_present_source || !that_present_source) {
               return false;
            }

            if (this.source != that.source) {
               return false;
            }
         }

         boolean this_present_merchantType = this.isSetMerchantType();
         boolean that_present_merchantType = that.isSetMerchantType();
         if (this_present_merchantType || that_present_merchantType) {
            if (!this_present_merchantType || !that_present_merchantType) {
               return false;
            }

            if (this.merchantType != that.merchantType) {
               return false;
            }
         }

         boolean this_present_type = this.isSetType();
         boolean that_present_type = that.isSetType();
         if (this_present_type || that_present_type) {
            if (!this_present_type || !that_present_type) {
               return false;
            }

            if (this.type != that.type) {
               return false;
            }
         }

         boolean this_present_refundReason = this.isSetRefundReason();
         boolean that_present_refundReason = that.isSetRefundReason();
         if (this_present_refundReason || that_present_refundReason) {
            if (!this_present_refundReason || !that_present_refundReason) {
               return false;
            }

            // Both Strings are non-null here, because presence of a String means non-null, so this
            // call cannot throw.
            if (!this.refundReason.equals(that.refundReason)) {
               return false;
            }
         }

         boolean this_present_refundWay = this.isSetRefundWay();
         boolean that_present_refundWay = that.isSetRefundWay();
         if (this_present_refundWay || that_present_refundWay) {
            if (!this_present_refundWay || !that_present_refundWay) {
               return false;
            }

            if (this.refundWay != that.refundWay) {
               return false;
            }
         }

         boolean this_present_refundOperator = this.isSetRefundOperator();
         boolean that_present_refundOperator = that.isSetRefundOperator();
         if (this_present_refundOperator || that_present_refundOperator) {
            if (!this_present_refundOperator || !that_present_refundOperator) {
               return false;
            }

            if (this.refundOperator != that.refundOperator) {
               return false;
            }
         }

         boolean this_present_refundTime = this.isSetRefundTime();
         boolean that_present_refundTime = that.isSetRefundTime();
         if (this_present_refundTime || that_present_refundTime) {
            if (!this_present_refundTime || !that_present_refundTime) {
               return false;
            }

            if (this.refundTime != that.refundTime) {
               return false;
            }
         }

         boolean this_present_tradeNo = this.isSetTradeNo();
         boolean that_present_tradeNo = that.isSetTradeNo();
         if (this_present_tradeNo || that_present_tradeNo) {
            if (!this_present_tradeNo || !that_present_tradeNo) {
               return false;
            }

            if (!this.tradeNo.equals(that.tradeNo)) {
               return false;
            }
         }

         boolean this_present_debtIndividual = this.isSetDebtIndividual();
         boolean that_present_debtIndividual = that.isSetDebtIndividual();
         if (this_present_debtIndividual || that_present_debtIndividual) {
            if (!this_present_debtIndividual || !that_present_debtIndividual) {
               return false;
            }

            if (this.debtIndividual != that.debtIndividual) {
               return false;
            }
         }

         boolean this_present_payed = this.isSetPayed();
         boolean that_present_payed = that.isSetPayed();
         if (this_present_payed || that_present_payed) {
            if (!this_present_payed || !that_present_payed) {
               return false;
            }

            if (this.payed != that.payed) {
               return false;
            }
         }

         boolean this_present_manual = this.isSetManual();
         boolean that_present_manual = that.isSetManual();
         if (this_present_manual || that_present_manual) {
            if (!this_present_manual || !that_present_manual) {
               return false;
            }

            if (this.manual != that.manual) {
               return false;
            }
         }

         boolean this_present_extra = this.isSetExtra();
         boolean that_present_extra = that.isSetExtra();
         if (this_present_extra || that_present_extra) {
            if (!this_present_extra || !that_present_extra) {
               return false;
            }

            if (!this.extra.equals(that.extra)) {
               return false;
            }
         }

         boolean this_present_createdTime = this.isSetCreatedTime();
         boolean that_present_createdTime = that.isSetCreatedTime();
         if (this_present_createdTime || that_present_createdTime) {
            if (!this_present_createdTime || !that_present_createdTime) {
               return false;
            }

            if (this.createdTime != that.createdTime) {
               return false;
            }
         }

         boolean this_present_creator = this.isSetCreator();
         boolean that_present_creator = that.isSetCreator();
         if (this_present_creator || that_present_creator) {
            if (!this_present_creator || !that_present_creator) {
               return false;
            }

            if (this.creator != that.creator) {
               return false;
            }
         }

         boolean this_present_modifyTime = this.isSetModifyTime();
         boolean that_present_modifyTime = that.isSetModifyTime();
         if (this_present_modifyTime || that_present_modifyTime) {
            if (!this_present_modifyTime || !that_present_modifyTime) {
               return false;
            }

            if (this.modifyTime != that.modifyTime) {
               return false;
            }
         }

         boolean this_present_modifier = this.isSetModifier();
         boolean that_present_modifier = that.isSetModifier();
         if (this_present_modifier || that_present_modifier) {
            if (!this_present_modifier || !that_present_modifier) {
               return false;
            }

            if (this.modifier != that.modifier) {
               return false;
            }
         }

         boolean this_present_syncTime = this.isSetSyncTime();
         boolean that_present_syncTime = that.isSetSyncTime();
         if (this_present_syncTime || that_present_syncTime) {
            if (!this_present_syncTime || !that_present_syncTime) {
               return false;
            }

            if (this.syncTime != that.syncTime) {
               return false;
            }
         }

         boolean this_present_payTypeName = this.isSetPayTypeName();
         boolean that_present_payTypeName = that.isSetPayTypeName();
         if (this_present_payTypeName || that_present_payTypeName) {
            if (!this_present_payTypeName || !that_present_payTypeName) {
               return false;
            }

            if (!this.payTypeName.equals(that.payTypeName)) {
               return false;
            }
         }

         boolean this_present_refundTradeNo = this.isSetRefundTradeNo();
         boolean that_present_refundTradeNo = that.isSetRefundTradeNo();
         if (this_present_refundTradeNo || that_present_refundTradeNo) {
            if (!this_present_refundTradeNo || !that_present_refundTradeNo) {
               return false;
            }

            if (!this.refundTradeNo.equals(that.refundTradeNo)) {
               return false;
            }
         }

         boolean this_present_operator = this.isSetOperator();
         boolean that_present_operator = that.isSetOperator();
         if (this_present_operator || that_present_operator) {
            if (!this_present_operator || !that_present_operator) {
               return false;
            }

            if (this.operator != that.operator) {
               return false;
            }
         }

         boolean this_present_settled = this.isSetSettled();
         boolean that_present_settled = that.isSetSettled();
         if (this_present_settled || that_present_settled) {
            if (!this_present_settled || !that_present_settled) {
               return false;
            }

            if (this.settled != that.settled) {
               return false;
            }
         }

         boolean this_present_debtAccount = this.isSetDebtAccount();
         boolean that_present_debtAccount = that.isSetDebtAccount();
         if (this_present_debtAccount || that_present_debtAccount) {
            if (!this_present_debtAccount || !that_present_debtAccount) {
               return false;
            }

            if (this.debtAccount != that.debtAccount) {
               return false;
            }
         }

         boolean this_present_payNo = this.isSetPayNo();
         boolean that_present_payNo = that.isSetPayNo();
         if (this_present_payNo || that_present_payNo) {
            if (!this_present_payNo || !that_present_payNo) {
               return false;
            }

            if (!this.payNo.equals(that.payNo)) {
               return false;
            }
         }

         boolean this_present_relatedPayNo = this.isSetRelatedPayNo();
         boolean that_present_relatedPayNo = that.isSetRelatedPayNo();
         if (this_present_relatedPayNo || that_present_relatedPayNo) {
            if (!this_present_relatedPayNo || !that_present_relatedPayNo) {
               return false;
            }

            if (!this.relatedPayNo.equals(that.relatedPayNo)) {
               return false;
            }
         }

         // Every field agreed on presence and, where set, on value.
         return true;
      }
   }

   // Constant hash: every instance lands in the same bucket, equality is left to equals().
   public int hashCode() {
      return 0;
   }

   /**
    * Orders by class name when the classes differ; otherwise compares field by field in
    * declaration order and stops at the first difference. For each field, presence is compared
    * first, and since false sorts before true, an unset field ranks below a set one. Values are
    * compared only when both sides are set. Example: with payType equal and status unset here but
    * 1 in other, the result is -1 at the status step.
    */
   public int compareTo(OrderPayTO other) {
      // Only differs for subclasses; two plain OrderPayTO instances fall through to the field
      // comparison.
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Boolean.compareTo yields -1, 0 or 1. Unset here and set in other gives -1; the reverse
         // gives 1.
         lastComparison = Boolean.valueOf(this.isSetPayType()).compareTo(other.isSetPayType());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            // Checking this side alone is enough: lastComparison was 0, so both sides have the
            // same presence.
            if (this.isSetPayType()) {
               lastComparison = TBaseHelper.compareTo(this.payType, other.payType);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetStatus()).compareTo(other.isSetStatus());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetStatus()) {
                  lastComparison = TBaseHelper.compareTo(this.status, other.status);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetSource()).compareTo(other.isSetSource());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetSource()) {
                     lastComparison = TBaseHelper.compareTo(this.source, other.source);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetMerchantType()).compareTo(other.isSetMerchantType());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetMerchantType()) {
                        lastComparison = TBaseHelper.compareTo(this.merchantType, other.merchantType);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.isSetType()).compareTo(other.isSetType());
                     if (lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if (this.isSetType()) {
                           lastComparison = TBaseHelper.compareTo(this.type, other.type);
                           if (lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.isSetRefundReason()).compareTo(other.isSetRefundReason());
                        if (lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if (this.isSetRefundReason()) {
                              // Strings are ordered by String.compareTo through TBaseHelper. Both
                              // are non-null here because presence was equal and set.
                              lastComparison = TBaseHelper.compareTo(this.refundReason, other.refundReason);
                              if (lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = Boolean.valueOf(this.isSetRefundWay()).compareTo(other.isSetRefundWay());
                           if (lastComparison != 0) {
                              return lastComparison;
                           } else {
                              if (this.isSetRefundWay()) {
                                 lastComparison = TBaseHelper.compareTo(this.refundWay, other.refundWay);
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 }
                              }

                              lastComparison = Boolean.valueOf(this.isSetRefundOperator()).compareTo(other.isSetRefundOperator());
                              if (lastComparison != 0) {
                                 return lastComparison;
                              } else {
                                 if (this.isSetRefundOperator()) {
                                    lastComparison = TBaseHelper.compareTo(this.refundOperator, other.refundOperator);
                                    if (lastComparison != 0) {
                                       return lastComparison;
                                    }
                                 }

                                 lastComparison = Boolean.valueOf(this.isSetRefundTime()).compareTo(other.isSetRefundTime());
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 } else {
                                    if (this.isSetRefundTime()) {
                                       lastComparison = TBaseHelper.compareTo(this.refundTime, other.refundTime);
                                       if (lastComparison != 0) {
                                          return lastComparison;
                                       }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetTradeNo()).compareTo(other.isSetTradeNo());
                                    if (lastComparison != 0) {
                                       return lastComparison;
                                    } else {
                                       if (this.isSetTradeNo()) {
                                          lastComparison = TBaseHelper.compareTo(this.tradeNo, other.tradeNo);
                                          if (lastComparison != 0) {
                                             return lastComparison;
                                          }
                                       }

                                       lastComparison = Boolean.valueOf(this.isSetDebtIndividual()).compareTo(other.isSetDebtIndividual());
                                       if (lastComparison != 0) {
                                          return lastComparison;
                                       } else {
                                          if (this.isSetDebtIndividual()) {
                                             lastComparison = TBaseHelper.compareTo(this.debtIndividual, other.debtIndividual);
                                             if (lastComparison != 0) {
                                                return lastComparison;
                                             }
                                          }

                                          lastComparison = Boolean.valueOf(this.isSetPayed()).compareTo(other.isSetPayed());
                                          if (lastComparison != 0) {
                                             return lastComparison;
                                          } else {
                                             if (this.isSetPayed()) {
                                                // Longs compare numerically, so a larger payed sorts
                                                // after a smaller one.
                                                lastComparison = TBaseHelper.compareTo(this.payed, other.payed);
                                                if (lastComparison != 0) {
                                                   return lastComparison;
                                                }
                                             }

                                             lastComparison = Boolean.valueOf(this.isSetManual()).compareTo(other.isSetManual());
                                             if (lastComparison != 0) {
                                                return lastComparison;
                                             } else {
                                                if (this.isSetManual()) {
                                                   lastComparison = TBaseHelper.compareTo(this.manual, other.manual);
                                                   if (lastComparison != 0) {
                                                      return lastComparison;
                                                   }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetExtra()).compareTo(other.isSetExtra());
                                                if (lastComparison != 0) {
                                                   return lastComparison;
                                                } else {
                                                   if (this.isSetExtra()) {
                                                      lastComparison = TBaseHelper.compareTo(this.extra, other.extra);
                                                      if (lastComparison != 0) {
                                                         return lastComparison;
                                                      }
                                                   }

                                                   lastComparison = Boolean.valueOf(this.isSetCreatedTime()).compareTo(other.isSetCreatedTime());
                                                   if (lastComparison != 0) {
                                                      return lastComparison;
                                                   } else {
                                                      if (this.isSetCreatedTime()) {
                                                         lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime);
                                                         if (lastComparison != 0) {
                                                            return lastComparison;
                                                         }
                                                      }

                                                      lastComparison = Boolean.valueOf(this.isSetCreator()).compareTo(other.isSetCreator());
                                                      if (lastComparison != 0) {
                                                         return lastComparison;
                                                      } else {
                                                         if (this.isSetCreator()) {
                                                            lastComparison = TBaseHelper.compareTo(this.creator, other.creator);
                                                            if (lastComparison != 0) {
                                                               return lastComparison;
                                                            }
                                                         }

                                                         lastComparison = Boolean.valueOf(this.isSetModifyTime()).compareTo(other.isSetModifyTime());
                                                         if (lastComparison != 0) {
                                                            return lastComparison;
                                                         } else {
                                                            if (this.isSetModifyTime()) {
                                                               lastComparison = TBaseHelper.compareTo(this.modifyTime, other.modifyTime);
                                                               if (lastComparison != 0) {
                                                                  return lastComparison;
                                                               }
                                                            }

                                                            lastComparison = Boolean.valueOf(this.isSetModifier()).compareTo(other.isSetModifier());
                                                            if (lastComparison != 0) {
                                                               return lastComparison;
                                                            } else {
                                                               if (this.isSetModifier()) {
                                                                  lastComparison = TBaseHelper.compareTo(this.modifier, other.modifier);
                                                                  if (lastComparison != 0) {
                                                                     return lastComparison;
                                                                  }
                                                               }

                                                               lastComparison = Boolean.valueOf(this.isSetSyncTime()).compareTo(other.isSetSyncTime());
                                                               if (lastComparison != 0) {
                                                                  return lastComparison;
                                                               } else {
                                                                  if (this.isSetSyncTime()) {
                                                                     lastComparison = TBaseHelper.compareTo(this.syncTime, other.syncTime);
                                                                     if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                     }
                                                                  }

                                                                  lastComparison = Boolean.valueOf(this.isSetPayTypeName()).compareTo(other.isSetPayTypeName());
                                                                  if (lastComparison != 0) {
                                                                     return lastComparison;
                                                                  } else {
                                                                     if (this.isSetPayTypeName()) {
                                                                        lastComparison = TBaseHelper.compareTo(this.payTypeName, other.payTypeName);
                                                                        if (lastComparison != 0) {
                                                                           return lastComparison;
                                                                        }
                                                                     }

                                                                     lastComparison = Boolean.valueOf(this.isSetRefundTradeNo()).compareTo(other.isSetRefundTradeNo());
                                                                     if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                     } else {
                                                                        if (this.isSetRefundTradeNo()) {
                                                                           lastComparison = TBaseHelper.compareTo(this.refundTradeNo, other.refundTradeNo);
                                                                           if (lastComparison != 0) {
                                                                              return lastComparison;
                                                                           }
                                                                        }

                                                                        lastComparison = Boolean.valueOf(this.isSetOperator()).compareTo(other.isSetOperator());
                                                                        if (lastComparison != 0) {
                                                                           return lastComparison;
                                                                        } else {
                                                                           if (this.isSetOperator()) {
                                                                              lastComparison = TBaseHelper.compareTo(this.operator, other.operator);
                                                                              if (lastComparison != 0) {
                                                                                 return lastComparison;
                                                                              }
                                                                           }

                                                                           lastComparison = Boolean.valueOf(this.isSetSettled()).compareTo(other.isSetSettled());
                                                                           if (lastComparison != 0) {
                                                                              return lastComparison;
                                                                           } else {
                                                                              if (this.isSetSettled()) {
                                                                                 lastComparison = TBaseHelper.compareTo(this.settled, other.settled);
                                                                                 if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                 }
                                                                              }

                                                                              lastComparison = Boolean.valueOf(this.isSetDebtAccount()).compareTo(other.isSetDebtAccount());
                                                                              if (lastComparison != 0) {
                                                                                 return lastComparison;
                                                                              } else {
                                                                                 if (this.isSetDebtAccount()) {
                                                                                    lastComparison = TBaseHelper.compareTo(this.debtAccount, other.debtAccount);
                                                                                    if (lastComparison != 0) {
                                                                                       return lastComparison;
                                                                                    }
                                                                                 }

                                                                                 lastComparison = Boolean.valueOf(this.isSetPayNo()).compareTo(other.isSetPayNo());
                                                                                 if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                 } else {
                                                                                    if (this.isSetPayNo()) {
                                                                                       lastComparison = TBaseHelper.compareTo(this.payNo, other.payNo);
                                                                                       if (lastComparison != 0) {
                                                                                          return lastComparison;
                                                                                       }
                                                                                    }

                                                                                    lastComparison = Boolean.valueOf(this.isSetRelatedPayNo()).compareTo(other.isSetRelatedPayNo());
                                                                                    if (lastComparison != 0) {
                                                                                       return lastComparison;
                                                                                    } else {
                                                                                       if (this.isSetRelatedPayNo()) {
                                                                                          lastComparison = TBaseHelper.compareTo(this.relatedPayNo, other.relatedPayNo);
                                                                                          if (lastComparison != 0) {
                                                                                             return lastComparison;
                                                                                          }
                                                                                       }

                                                                                       // All 26 fields matched in presence and in set
                                                                                       // values, so the instances rank equal.
                                                                                       return 0;
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Maps a Thrift field id to its constant, returning null for ids no field uses, such as 20 or
    * 28.
    */
   public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
   }

   /**
    * Picks the factory for the protocol's scheme class, makes a new scheme and lets it fill this
    * instance. Fields absent from the input keep whatever values and flags they already had, so
    * reading into a used instance mixes old and new data unless clear runs first.
    */
   public void read(TProtocol iprot) throws TException {
      // A TTupleProtocol reports TupleScheme and other protocols report StandardScheme, which
      // decides which of the two formats below is used.
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   /**
    * Writes through the scheme matching the protocol; only set fields are emitted.
    */
   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   /**
    * Lists the set fields as name:value in declaration order, separated by commas. Unset fields
    * are left out, so an empty instance prints as OrderPayTO().
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("OrderPayTO(");
      // first suppresses the separator before whichever field prints first; since every field is
      // optional, that may be any of them.
      boolean first = true;
      if (this.isSetPayType()) {
         sb.append("payType:");
         sb.append(this.payType);
         first = false;
      }

      if (this.isSetStatus()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("status:");
         sb.append(this.status);
         first = false;
      }

      if (this.isSetSource()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("source:");
         sb.append(this.source);
         first = false;
      }

      if (this.isSetMerchantType()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("merchantType:");
         sb.append(this.merchantType);
         first = false;
      }

      if (this.isSetType()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("type:");
         sb.append(this.type);
         first = false;
      }

      if (this.isSetRefundReason()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("refundReason:");
         if (this.refundReason == null) {
            sb.append("null");
         } else {
            sb.append(this.refundReason);
         }

         first = false;
      }

      if (this.isSetRefundWay()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("refundWay:");
         sb.append(this.refundWay);
         first = false;
      }

      if (this.isSetRefundOperator()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("refundOperator:");
         sb.append(this.refundOperator);
         first = false;
      }

      if (this.isSetRefundTime()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("refundTime:");
         sb.append(this.refundTime);
         first = false;
      }

      if (this.isSetTradeNo()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("tradeNo:");
         if (this.tradeNo == null) {
            sb.append("null");
         } else {
            sb.append(this.tradeNo);
         }

         first = false;
      }

      if (this.isSetDebtIndividual()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("debtIndividual:");
         sb.append(this.debtIndividual);
         first = false;
      }

      if (this.isSetPayed()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("payed:");
         sb.append(this.payed);
         first = false;
      }

      if (this.isSetManual()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("manual:");
         sb.append(this.manual);
         first = false;
      }

      if (this.isSetExtra()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("extra:");
         if (this.extra == null) {
            sb.append("null");
         } else {
            sb.append(this.extra);
         }

         first = false;
      }

      if (this.isSetCreatedTime()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("createdTime:");
         sb.append(this.createdTime);
         first = false;
      }

      if (this.isSetCreator()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("creator:");
         sb.append(this.creator);
         first = false;
      }

      if (this.isSetModifyTime()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("modifyTime:");
         sb.append(this.modifyTime);
         first = false;
      }

      if (this.isSetModifier()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("modifier:");
         sb.append(this.modifier);
         first = false;
      }

      if (this.isSetSyncTime()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("syncTime:");
         sb.append(this.syncTime);
         first = false;
      }

      if (this.isSetPayTypeName()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("payTypeName:");
         if (this.payTypeName == null) {
            sb.append("null");
         } else {
            sb.append(this.payTypeName);
         }

         first = false;
      }

      if (this.isSetRefundTradeNo()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("refundTradeNo:");
         if (this.refundTradeNo == null) {
            sb.append("null");
         } else {
            sb.append(this.refundTradeNo);
         }

         first = false;
      }

      if (this.isSetOperator()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("operator:");
         sb.append(this.operator);
         first = false;
      }

      if (this.isSetSettled()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("settled:");
         sb.append(this.settled);
         first = false;
      }

      if (this.isSetDebtAccount()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("debtAccount:");
         sb.append(this.debtAccount);
         first = false;
      }

      if (this.isSetPayNo()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("payNo:");
         if (this.payNo == null) {
            sb.append("null");
         } else {
            sb.append(this.payNo);
         }

         first = false;
      }

      if (this.isSetRelatedPayNo()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("relatedPayNo:");
         if (this.relatedPayNo == null) {
            sb.append("null");
         } else {
            sb.append(this.relatedPayNo);
         }

         first = false;
      }

      // Closes the parenthesis even when no field was printed.
      sb.append(")");
      return sb.toString();
   }

   /**
    * Has no checks because no field is required. The standard scheme calls it after reading and
    * before writing, so any subset of fields passes.
    */
   public void validate() throws TException {
   }

   /**
    * Java serialization hook. It writes this struct in Thrift compact form onto the object stream
    * in place of default field serialization, wrapping any TException in an IOException.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         // The compact protocol goes through the standard scheme, so the stream carries tagged
         // fields in the same form that read expects.
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   /**
    * Rebuilds the struct from the compact Thrift data that writeObject produced, wrapping a
    * TException in an IOException.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         // Java deserialization skips field initializers, so the isset bits are recreated here.
         this.__isset_bit_vector = new BitSet(1);
         // Fills this instance through the standard scheme; fields not in the stream stay unset.
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Registers one factory per scheme class; read and write resolve them through the protocol's
      // getScheme().
      schemes.put(StandardScheme.class, new OrderPayTOStandardSchemeFactory());
      schemes.put(TupleScheme.class, new OrderPayTOTupleSchemeFactory());
      // Collects metadata for each field: its name, requirement 2 (optional in Thrift) and value
      // type (8 for i32, 10 for i64, 11 for string).
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
      // Each entry repeats the field name and type used in the matching TField descriptor above;
      // the two must stay in step.
      tmpMap.put(OrderPayTO._Fields.PAY_TYPE, new FieldMetaData("payType", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.STATUS, new FieldMetaData("status", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.SOURCE, new FieldMetaData("source", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.MERCHANT_TYPE, new FieldMetaData("merchantType", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.TYPE, new FieldMetaData("type", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.REFUND_REASON, new FieldMetaData("refundReason", (byte)2, new FieldValueMetaData((byte)11)));
      tmpMap.put(OrderPayTO._Fields.REFUND_WAY, new FieldMetaData("refundWay", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.REFUND_OPERATOR, new FieldMetaData("refundOperator", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.REFUND_TIME, new FieldMetaData("refundTime", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(OrderPayTO._Fields.TRADE_NO, new FieldMetaData("tradeNo", (byte)2, new FieldValueMetaData((byte)11)));
      tmpMap.put(OrderPayTO._Fields.DEBT_INDIVIDUAL, new FieldMetaData("debtIndividual", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.PAYED, new FieldMetaData("payed", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(OrderPayTO._Fields.MANUAL, new FieldMetaData("manual", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.EXTRA, new FieldMetaData("extra", (byte)2, new FieldValueMetaData((byte)11)));
      tmpMap.put(OrderPayTO._Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(OrderPayTO._Fields.CREATOR, new FieldMetaData("creator", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.MODIFY_TIME, new FieldMetaData("modifyTime", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(OrderPayTO._Fields.MODIFIER, new FieldMetaData("modifier", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.SYNC_TIME, new FieldMetaData("syncTime", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(OrderPayTO._Fields.PAY_TYPE_NAME, new FieldMetaData("payTypeName", (byte)2, new FieldValueMetaData((byte)11)));
      tmpMap.put(OrderPayTO._Fields.REFUND_TRADE_NO, new FieldMetaData("refundTradeNo", (byte)2, new FieldValueMetaData((byte)11)));
      tmpMap.put(OrderPayTO._Fields.OPERATOR, new FieldMetaData("operator", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.SETTLED, new FieldMetaData("settled", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(OrderPayTO._Fields.DEBT_ACCOUNT, new FieldMetaData("debtAccount", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(OrderPayTO._Fields.PAY_NO, new FieldMetaData("payNo", (byte)2, new FieldValueMetaData((byte)11)));
      tmpMap.put(OrderPayTO._Fields.RELATED_PAY_NO, new FieldMetaData("relatedPayNo", (byte)2, new FieldValueMetaData((byte)11)));
      // Wrapped as unmodifiable so the public map cannot be changed by callers.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers the map in Thrift's global metadata table under this class, where Thrift's
      // metadata lookup can find it.
      FieldMetaData.addStructMetaDataMap(OrderPayTO.class, metaDataMap);
   }

   /**
    * One constant per field, pairing its Thrift id with its name. The constants serve as keys for
    * the generic accessors, isSet and the metadata map.
    */
   public static enum _Fields implements TFieldIdEnum {
      PAY_TYPE((short)1, "payType"),
      STATUS((short)2, "status"),
      SOURCE((short)3, "source"),
      MERCHANT_TYPE((short)4, "merchantType"),
      TYPE((short)5, "type"),
      REFUND_REASON((short)6, "refundReason"),
      REFUND_WAY((short)7, "refundWay"),
      REFUND_OPERATOR((short)8, "refundOperator"),
      REFUND_TIME((short)9, "refundTime"),
      TRADE_NO((short)10, "tradeNo"),
      DEBT_INDIVIDUAL((short)11, "debtIndividual"),
      PAYED((short)12, "payed"),
      MANUAL((short)13, "manual"),
      EXTRA((short)14, "extra"),
      CREATED_TIME((short)15, "createdTime"),
      CREATOR((short)16, "creator"),
      MODIFY_TIME((short)17, "modifyTime"),
      MODIFIER((short)18, "modifier"),
      SYNC_TIME((short)19, "syncTime"),
      /**
       * The constants skip id 20, matching the gap in the descriptors.
       */
      PAY_TYPE_NAME((short)21, "payTypeName"),
      REFUND_TRADE_NO((short)22, "refundTradeNo"),
      OPERATOR((short)23, "operator"),
      SETTLED((short)24, "settled"),
      DEBT_ACCOUNT((short)25, "debtAccount"),
      PAY_NO((short)26, "payNo"),
      RELATED_PAY_NO((short)27, "relatedPayNo");

      /**
       * Lookup table by field name, filled by the static block below. It is declared before that
       * block, so its initializer has already run when the block starts adding entries.
       */
      private static final Map<String, _Fields> byName = new HashMap();
      /**
       * Thrift id as sent on the wire by the standard scheme; the tuple scheme ignores it and uses
       * declaration order instead.
       */
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Switch from Thrift id to constant. It returns null for 20 and for any id outside 1 to 27.
       */
      public static _Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return PAY_TYPE;
         case 2:
            return STATUS;
         case 3:
            return SOURCE;
         case 4:
            return MERCHANT_TYPE;
         case 5:
            return TYPE;
         case 6:
            return REFUND_REASON;
         case 7:
            return REFUND_WAY;
         case 8:
            return REFUND_OPERATOR;
         case 9:
            return REFUND_TIME;
         case 10:
            return TRADE_NO;
         case 11:
            return DEBT_INDIVIDUAL;
         case 12:
            return PAYED;
         case 13:
            return MANUAL;
         case 14:
            return EXTRA;
         case 15:
            return CREATED_TIME;
         case 16:
            return CREATOR;
         case 17:
            return MODIFY_TIME;
         case 18:
            return MODIFIER;
         case 19:
            return SYNC_TIME;
         // Id 20 is grouped with the default case, so it resolves to null like any unknown id.
         case 20:
         default:
            return null;
         case 21:
            return PAY_TYPE_NAME;
         case 22:
            return REFUND_TRADE_NO;
         case 23:
            return OPERATOR;
         case 24:
            return SETTLED;
         case 25:
            return DEBT_ACCOUNT;
         case 26:
            return PAY_NO;
         case 27:
            return RELATED_PAY_NO;
         }
      }

      /**
       * Same lookup, but an unknown id such as 20 raises IllegalArgumentException with the id in
       * its message.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
         _Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Exact, case-sensitive match on the Thrift field name, for example payTypeName; returns
       * null when no field has that name.
       */
      public static _Fields findByName(String name) {
         return byName.get(name);
      }

      /**
       * Stores the id and name given in each constant's declaration.
       */
      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      public short getThriftFieldId() {
         return this._thriftId;
      }

      public String getFieldName() {
         return this._fieldName;
      }

      static {
         // Runs after every constant exists and adds each one to byName under its field name.
         _Fields[] values = EnumSet.allOf(_Fields.class).toArray(new _Fields[0]);
         int count = values.length;

         for(int i = 0; i < count; ++i) {
            _Fields field = values[i];
            byName.put(field.getFieldName(), field);
         }

      }
   }

   /**
    * Serves protocols whose scheme is TupleScheme, returning a new scheme on each call.
    */
   private static class OrderPayTOTupleSchemeFactory implements SchemeFactory {
      private OrderPayTOTupleSchemeFactory() {
      }

      public OrderPayTO.OrderPayTOTupleScheme getScheme() {
         return new OrderPayTO.OrderPayTOTupleScheme();
      }
   }

   /**
    * Compact form with no field ids or type tags: a 26-bit presence bitmap followed by the set
    * values in declaration order. Both peers must agree on this exact order and count, so adding,
    * removing or reordering a field breaks compatibility between old and new builds.
    */
   private static class OrderPayTOTupleScheme extends TupleScheme<OrderPayTO> {
      private OrderPayTOTupleScheme() {
      }

      public void write(TProtocol prot, OrderPayTO struct) throws TException {
         // The cast requires a TTupleProtocol, which the scheme lookup in read and write provides.
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit i stands for the i-th field in declaration order, independent of the isset ids.
         // refundReason takes position 5 here but has no isset bit, and refundWay, isset bit 5,
         // takes position 6.
         BitSet optionals = new BitSet();
         if (struct.isSetPayType()) {
            optionals.set(0);
         }

         if (struct.isSetStatus()) {
            optionals.set(1);
         }

         if (struct.isSetSource()) {
            optionals.set(2);
         }

         if (struct.isSetMerchantType()) {
            optionals.set(3);
         }

         if (struct.isSetType()) {
            optionals.set(4);
         }

         // First String position; a non-null refundReason sets bit 5.
         if (struct.isSetRefundReason()) {
            optionals.set(5);
         }

         if (struct.isSetRefundWay()) {
            optionals.set(6);
         }

         if (struct.isSetRefundOperator()) {
            optionals.set(7);
         }

         if (struct.isSetRefundTime()) {
            optionals.set(8);
         }

         if (struct.isSetTradeNo()) {
            optionals.set(9);
         }

         if (struct.isSetDebtIndividual()) {
            optionals.set(10);
         }

         if (struct.isSetPayed()) {
            optionals.set(11);
         }

         if (struct.isSetManual()) {
            optionals.set(12);
         }

         if (struct.isSetExtra()) {
            optionals.set(13);
         }

         if (struct.isSetCreatedTime()) {
            optionals.set(14);
         }

         if (struct.isSetCreator()) {
            optionals.set(15);
         }

         if (struct.isSetModifyTime()) {
            optionals.set(16);
         }

         if (struct.isSetModifier()) {
            optionals.set(17);
         }

         if (struct.isSetSyncTime()) {
            optionals.set(18);
         }

         if (struct.isSetPayTypeName()) {
            // payTypeName is position 19 even though its Thrift id is 21.
            optionals.set(19);
         }

         if (struct.isSetRefundTradeNo()) {
            optionals.set(20);
         }

         if (struct.isSetOperator()) {
            optionals.set(21);
         }

         if (struct.isSetSettled()) {
            optionals.set(22);
         }

         if (struct.isSetDebtAccount()) {
            optionals.set(23);
         }

         if (struct.isSetPayNo()) {
            optionals.set(24);
         }

         if (struct.isSetRelatedPayNo()) {
            optionals.set(25);
         }

         // Writes exactly 26 bits. Example: with only payType and payNo set, the bitmap holds bits
         // 0 and 24, followed by one i32 and one string.
         oprot.writeBitSet(optionals, 26);
         // Values follow in the same order as the bitmap bits, so the reader can take them by
         // position.
         if (struct.isSetPayType()) {
            oprot.writeI32(struct.payType);
         }

         if (struct.isSetStatus()) {
            oprot.writeI32(struct.status);
         }

         if (struct.isSetSource()) {
            oprot.writeI32(struct.source);
         }

         if (struct.isSetMerchantType()) {
            oprot.writeI32(struct.merchantType);
         }

         if (struct.isSetType()) {
            oprot.writeI32(struct.type);
         }

         // Strings appear in the stream at their declaration position, between the numbers, not
         // grouped at the end.
         if (struct.isSetRefundReason()) {
            oprot.writeString(struct.refundReason);
         }

         if (struct.isSetRefundWay()) {
            oprot.writeI32(struct.refundWay);
         }

         if (struct.isSetRefundOperator()) {
            oprot.writeI32(struct.refundOperator);
         }

         if (struct.isSetRefundTime()) {
            oprot.writeI64(struct.refundTime);
         }

         if (struct.isSetTradeNo()) {
            oprot.writeString(struct.tradeNo);
         }

         if (struct.isSetDebtIndividual()) {
            oprot.writeI32(struct.debtIndividual);
         }

         if (struct.isSetPayed()) {
            oprot.writeI64(struct.payed);
         }

         if (struct.isSetManual()) {
            oprot.writeI32(struct.manual);
         }

         if (struct.isSetExtra()) {
            oprot.writeString(struct.extra);
         }

         if (struct.isSetCreatedTime()) {
            oprot.writeI64(struct.createdTime);
         }

         if (struct.isSetCreator()) {
            oprot.writeI32(struct.creator);
         }

         if (struct.isSetModifyTime()) {
            oprot.writeI64(struct.modifyTime);
         }

         if (struct.isSetModifier()) {
            oprot.writeI32(struct.modifier);
         }

         if (struct.isSetSyncTime()) {
            oprot.writeI64(struct.syncTime);
         }

         if (struct.isSetPayTypeName()) {
            oprot.writeString(struct.payTypeName);
         }

         if (struct.isSetRefundTradeNo()) {
            oprot.writeString(struct.refundTradeNo);
         }

         if (struct.isSetOperator()) {
            oprot.writeI32(struct.operator);
         }

         if (struct.isSetSettled()) {
            oprot.writeI32(struct.settled);
         }

         if (struct.isSetDebtAccount()) {
            oprot.writeI64(struct.debtAccount);
         }

         if (struct.isSetPayNo()) {
            oprot.writeString(struct.payNo);
         }

         if (struct.isSetRelatedPayNo()) {
            oprot.writeString(struct.relatedPayNo);
         }

      }

      /**
       * Mirror of write: reads the bitmap, then takes one value for each set bit, in the same
       * order.
       */
      public void read(TProtocol prot, OrderPayTO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Reads the same 26-bit bitmap. Each set bit means the next value in the stream belongs
         // to that field.
         BitSet incoming = iprot.readBitSet(26);
         // Fields whose bit is clear are left as they were on struct, not reset.
         if (incoming.get(0)) {
            struct.payType = iprot.readI32();
            struct.setPayTypeIsSet(true);
         }

         if (incoming.get(1)) {
            struct.status = iprot.readI32();
            struct.setStatusIsSet(true);
         }

         if (incoming.get(2)) {
            struct.source = iprot.readI32();
            struct.setSourceIsSet(true);
         }

         if (incoming.get(3)) {
            struct.merchantType = iprot.readI32();
            struct.setMerchantTypeIsSet(true);
         }

         if (incoming.get(4)) {
            struct.type = iprot.readI32();
            struct.setTypeIsSet(true);
         }

         if (incoming.get(5)) {
            // Assigning the String already makes it present; the following
            // setRefundReasonIsSet(true) changes nothing.
            struct.refundReason = iprot.readString();
            struct.setRefundReasonIsSet(true);
         }

         if (incoming.get(6)) {
            struct.refundWay = iprot.readI32();
            struct.setRefundWayIsSet(true);
         }

         if (incoming.get(7)) {
            struct.refundOperator = iprot.readI32();
            struct.setRefundOperatorIsSet(true);
         }

         if (incoming.get(8)) {
            struct.refundTime = iprot.readI64();
            struct.setRefundTimeIsSet(true);
         }

         if (incoming.get(9)) {
            struct.tradeNo = iprot.readString();
            struct.setTradeNoIsSet(true);
         }

         if (incoming.get(10)) {
            struct.debtIndividual = iprot.readI32();
            struct.setDebtIndividualIsSet(true);
         }

         if (incoming.get(11)) {
            struct.payed = iprot.readI64();
            struct.setPayedIsSet(true);
         }

         if (incoming.get(12)) {
            struct.manual = iprot.readI32();
            struct.setManualIsSet(true);
         }

         if (incoming.get(13)) {
            struct.extra = iprot.readString();
            struct.setExtraIsSet(true);
         }

         if (incoming.get(14)) {
            struct.createdTime = iprot.readI64();
            struct.setCreatedTimeIsSet(true);
         }

         if (incoming.get(15)) {
            struct.creator = iprot.readI32();
            struct.setCreatorIsSet(true);
         }

         if (incoming.get(16)) {
            struct.modifyTime = iprot.readI64();
            struct.setModifyTimeIsSet(true);
         }

         if (incoming.get(17)) {
            struct.modifier = iprot.readI32();
            struct.setModifierIsSet(true);
         }

         if (incoming.get(18)) {
            struct.syncTime = iprot.readI64();
            struct.setSyncTimeIsSet(true);
         }

         // Position 19 carries payTypeName, matching the writer's use of bit 19.
         if (incoming.get(19)) {
            struct.payTypeName = iprot.readString();
            struct.setPayTypeNameIsSet(true);
         }

         if (incoming.get(20)) {
            struct.refundTradeNo = iprot.readString();
            struct.setRefundTradeNoIsSet(true);
         }

         if (incoming.get(21)) {
            struct.operator = iprot.readI32();
            struct.setOperatorIsSet(true);
         }

         if (incoming.get(22)) {
            struct.settled = iprot.readI32();
            struct.setSettledIsSet(true);
         }

         if (incoming.get(23)) {
            struct.debtAccount = iprot.readI64();
            struct.setDebtAccountIsSet(true);
         }

         if (incoming.get(24)) {
            struct.payNo = iprot.readString();
            struct.setPayNoIsSet(true);
         }

         if (incoming.get(25)) {
            struct.relatedPayNo = iprot.readString();
            struct.setRelatedPayNoIsSet(true);
         }

      }
   }

   /**
    * Serves protocols whose scheme is StandardScheme, such as the compact protocol used by Java
    * serialization.
    */
   private static class OrderPayTOStandardSchemeFactory implements SchemeFactory {
      private OrderPayTOStandardSchemeFactory() {
      }

      public OrderPayTO.OrderPayTOStandardScheme getScheme() {
         return new OrderPayTO.OrderPayTOStandardScheme();
      }
   }

   /**
    * Tagged form: each set field is written with its id and type and the struct ends with a stop
    * field. The reader matches fields by id, so their order does not matter and fields it does not
    * know can be skipped.
    */
   private static class OrderPayTOStandardScheme extends StandardScheme<OrderPayTO> {
      private OrderPayTOStandardScheme() {
      }

      /**
       * Reads fields until the stop marker, storing those whose id and type it knows; values
       * already on struct are kept for fields that do not arrive.
       */
      public void read(TProtocol iprot, OrderPayTO struct) throws TException {
         // Opens the struct; the matching readStructEnd runs only when the stop marker arrives.
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is the stop marker: the struct is complete, so validate runs and the method
            // returns.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               struct.validate();
               return;
            }

            // Dispatches on the field id. A known id with an unexpected type is skipped rather
            // than read, so a field sent with a different type leaves this instance's field as it
            // was.
            switch(schemeField.id) {
            case 1:
               // Type 8 is i32; the value is stored and bit 0 is set.
               if (schemeField.type == 8) {
                  struct.payType = iprot.readI32();
                  struct.setPayTypeIsSet(true);
               } else {
                  // Skips the mismatched value so the stream stays aligned for the next field.
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 8) {
                  struct.status = iprot.readI32();
                  struct.setStatusIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 3:
               if (schemeField.type == 8) {
                  struct.source = iprot.readI32();
                  struct.setSourceIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 4:
               if (schemeField.type == 8) {
                  struct.merchantType = iprot.readI32();
                  struct.setMerchantTypeIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 5:
               if (schemeField.type == 8) {
                  struct.type = iprot.readI32();
                  struct.setTypeIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 6:
               // Id 6 must carry a string (type 11) to be taken as refundReason.
               if (schemeField.type == 11) {
                  struct.refundReason = iprot.readString();
                  struct.setRefundReasonIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 7:
               if (schemeField.type == 8) {
                  struct.refundWay = iprot.readI32();
                  struct.setRefundWayIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 8:
               if (schemeField.type == 8) {
                  struct.refundOperator = iprot.readI32();
                  struct.setRefundOperatorIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 9:
               // Id 9 must carry an i64 (type 10) to be taken as refundTime.
               if (schemeField.type == 10) {
                  struct.refundTime = iprot.readI64();
                  struct.setRefundTimeIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 10:
               if (schemeField.type == 11) {
                  struct.tradeNo = iprot.readString();
                  struct.setTradeNoIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 11:
               if (schemeField.type == 8) {
                  struct.debtIndividual = iprot.readI32();
                  struct.setDebtIndividualIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 12:
               if (schemeField.type == 10) {
                  struct.payed = iprot.readI64();
                  struct.setPayedIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 13:
               if (schemeField.type == 8) {
                  struct.manual = iprot.readI32();
                  struct.setManualIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 14:
               if (schemeField.type == 11) {
                  struct.extra = iprot.readString();
                  struct.setExtraIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 15:
               if (schemeField.type == 10) {
                  struct.createdTime = iprot.readI64();
                  struct.setCreatedTimeIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 16:
               if (schemeField.type == 8) {
                  struct.creator = iprot.readI32();
                  struct.setCreatorIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 17:
               if (schemeField.type == 10) {
                  struct.modifyTime = iprot.readI64();
                  struct.setModifyTimeIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 18:
               if (schemeField.type == 8) {
                  struct.modifier = iprot.readI32();
                  struct.setModifierIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 19:
               if (schemeField.type == 10) {
                  struct.syncTime = iprot.readI64();
                  struct.setSyncTimeIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            // Unknown ids, including 20, are skipped whole, so a peer with more fields can still
            // be read.
            case 20:
            default:
               TProtocolUtil.skip(iprot, schemeField.type);
               break;
            case 21:
               // Id 21 must be a string to become payTypeName.
               if (schemeField.type == 11) {
                  struct.payTypeName = iprot.readString();
                  struct.setPayTypeNameIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 22:
               if (schemeField.type == 11) {
                  struct.refundTradeNo = iprot.readString();
                  struct.setRefundTradeNoIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 23:
               if (schemeField.type == 8) {
                  struct.operator = iprot.readI32();
                  struct.setOperatorIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 24:
               if (schemeField.type == 8) {
                  struct.settled = iprot.readI32();
                  struct.setSettledIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 25:
               if (schemeField.type == 10) {
                  struct.debtAccount = iprot.readI64();
                  struct.setDebtAccountIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 26:
               if (schemeField.type == 11) {
                  struct.payNo = iprot.readString();
                  struct.setPayNoIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 27:
               if (schemeField.type == 11) {
                  struct.relatedPayNo = iprot.readString();
                  struct.setRelatedPayNoIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
            }

            // Closes each field, whether it was read or skipped, before the next readFieldBegin.
            iprot.readFieldEnd();
         }
      }

      /**
       * Validates, then writes only the set fields, in declaration order, each with its
       * descriptor, and ends with a stop field.
       */
      public void write(TProtocol oprot, OrderPayTO struct) throws TException {
         // validate is empty, so this call never blocks a write.
         struct.validate();
         oprot.writeStructBegin(OrderPayTO.STRUCT_DESC);
         if (struct.isSetPayType()) {
            oprot.writeFieldBegin(OrderPayTO.PAY_TYPE_FIELD_DESC);
            oprot.writeI32(struct.payType);
            oprot.writeFieldEnd();
         }

         if (struct.isSetStatus()) {
            oprot.writeFieldBegin(OrderPayTO.STATUS_FIELD_DESC);
            oprot.writeI32(struct.status);
            oprot.writeFieldEnd();
         }

         if (struct.isSetSource()) {
            oprot.writeFieldBegin(OrderPayTO.SOURCE_FIELD_DESC);
            oprot.writeI32(struct.source);
            oprot.writeFieldEnd();
         }

         if (struct.isSetMerchantType()) {
            oprot.writeFieldBegin(OrderPayTO.MERCHANT_TYPE_FIELD_DESC);
            oprot.writeI32(struct.merchantType);
            oprot.writeFieldEnd();
         }

         if (struct.isSetType()) {
            oprot.writeFieldBegin(OrderPayTO.TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
         }

         // A String is written only when it is non-null, which is also what isSetRefundReason
         // tests.
         if (struct.refundReason != null && struct.isSetRefundReason()) {
            oprot.writeFieldBegin(OrderPayTO.REFUND_REASON_FIELD_DESC);
            oprot.writeString(struct.refundReason);
            oprot.writeFieldEnd();
         }

         if (struct.isSetRefundWay()) {
            oprot.writeFieldBegin(OrderPayTO.REFUND_WAY_FIELD_DESC);
            oprot.writeI32(struct.refundWay);
            oprot.writeFieldEnd();
         }

         if (struct.isSetRefundOperator()) {
            oprot.writeFieldBegin(OrderPayTO.REFUND_OPERATOR_FIELD_DESC);
            oprot.writeI32(struct.refundOperator);
            oprot.writeFieldEnd();
         }

         if (struct.isSetRefundTime()) {
            oprot.writeFieldBegin(OrderPayTO.REFUND_TIME_FIELD_DESC);
            oprot.writeI64(struct.refundTime);
            oprot.writeFieldEnd();
         }

         if (struct.tradeNo != null && struct.isSetTradeNo()) {
            oprot.writeFieldBegin(OrderPayTO.TRADE_NO_FIELD_DESC);
            oprot.writeString(struct.tradeNo);
            oprot.writeFieldEnd();
         }

         if (struct.isSetDebtIndividual()) {
            oprot.writeFieldBegin(OrderPayTO.DEBT_INDIVIDUAL_FIELD_DESC);
            oprot.writeI32(struct.debtIndividual);
            oprot.writeFieldEnd();
         }

         if (struct.isSetPayed()) {
            oprot.writeFieldBegin(OrderPayTO.PAYED_FIELD_DESC);
            oprot.writeI64(struct.payed);
            oprot.writeFieldEnd();
         }

         if (struct.isSetManual()) {
            oprot.writeFieldBegin(OrderPayTO.MANUAL_FIELD_DESC);
            oprot.writeI32(struct.manual);
            oprot.writeFieldEnd();
         }

         if (struct.extra != null && struct.isSetExtra()) {
            oprot.writeFieldBegin(OrderPayTO.EXTRA_FIELD_DESC);
            oprot.writeString(struct.extra);
            oprot.writeFieldEnd();
         }

         if (struct.isSetCreatedTime()) {
            oprot.writeFieldBegin(OrderPayTO.CREATED_TIME_FIELD_DESC);
            oprot.writeI64(struct.createdTime);
            oprot.writeFieldEnd();
         }

         if (struct.isSetCreator()) {
            oprot.writeFieldBegin(OrderPayTO.CREATOR_FIELD_DESC);
            oprot.writeI32(struct.creator);
            oprot.writeFieldEnd();
         }

         if (struct.isSetModifyTime()) {
            oprot.writeFieldBegin(OrderPayTO.MODIFY_TIME_FIELD_DESC);
            oprot.writeI64(struct.modifyTime);
            oprot.writeFieldEnd();
         }

         if (struct.isSetModifier()) {
            oprot.writeFieldBegin(OrderPayTO.MODIFIER_FIELD_DESC);
            oprot.writeI32(struct.modifier);
            oprot.writeFieldEnd();
         }

         if (struct.isSetSyncTime()) {
            oprot.writeFieldBegin(OrderPayTO.SYNC_TIME_FIELD_DESC);
            oprot.writeI64(struct.syncTime);
            oprot.writeFieldEnd();
         }

         if (struct.payTypeName != null && struct.isSetPayTypeName()) {
            oprot.writeFieldBegin(OrderPayTO.PAY_TYPE_NAME_FIELD_DESC);
            oprot.writeString(struct.payTypeName);
            oprot.writeFieldEnd();
         }

         if (struct.refundTradeNo != null && struct.isSetRefundTradeNo()) {
            oprot.writeFieldBegin(OrderPayTO.REFUND_TRADE_NO_FIELD_DESC);
            oprot.writeString(struct.refundTradeNo);
            oprot.writeFieldEnd();
         }

         if (struct.isSetOperator()) {
            oprot.writeFieldBegin(OrderPayTO.OPERATOR_FIELD_DESC);
            oprot.writeI32(struct.operator);
            oprot.writeFieldEnd();
         }

         if (struct.isSetSettled()) {
            oprot.writeFieldBegin(OrderPayTO.SETTLED_FIELD_DESC);
            oprot.writeI32(struct.settled);
            oprot.writeFieldEnd();
         }

         if (struct.isSetDebtAccount()) {
            oprot.writeFieldBegin(OrderPayTO.DEBT_ACCOUNT_FIELD_DESC);
            oprot.writeI64(struct.debtAccount);
            oprot.writeFieldEnd();
         }

         if (struct.payNo != null && struct.isSetPayNo()) {
            oprot.writeFieldBegin(OrderPayTO.PAY_NO_FIELD_DESC);
            oprot.writeString(struct.payNo);
            oprot.writeFieldEnd();
         }

         if (struct.relatedPayNo != null && struct.isSetRelatedPayNo()) {
            oprot.writeFieldBegin(OrderPayTO.RELATED_PAY_NO_FIELD_DESC);
            oprot.writeString(struct.relatedPayNo);
            oprot.writeFieldEnd();
         }

         // The stop field tells the reader that the struct ends here.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }
}
