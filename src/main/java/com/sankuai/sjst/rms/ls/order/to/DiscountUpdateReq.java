/*
 * Carries an order's id, its version number and an OrderDiscount as a Thrift struct, and moves
 * them through Thrift protocols and Java serialization. read and write look up a factory in the
 * static schemes map by the protocol's scheme class. The standard scheme reads tagged fields in
 * any order, while the tuple scheme writes and reads the three values by position with no field
 * headers. orderId and discount count as set when non-null; the primitive orderVersion keeps its
 * presence in bit 0 of a BitSet, which setters, clear and both readers keep in step with the
 * value. Java serialization goes through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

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
import org.apache.thrift.meta_data.StructMetaData;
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
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * 优惠更新请求
 * 涉及拆菜的优惠更新请求
 */
@TypeDoc(
        description = "DiscountUpdateReq",
        summary = "优惠更新请求，涉及拆菜的优惠更新请求",
        category = TypeCategory.STRUCT
)
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DiscountUpdateReq implements Serializable, Cloneable, TBase<DiscountUpdateReq, DiscountUpdateReq._Fields> {
   // Struct name that the standard scheme passes to writeStructBegin.
   private static final TStruct STRUCT_DESC = new TStruct("DiscountUpdateReq");

   // Each descriptor pairs a field name with a Thrift type code (11 string, 8 i32, 12 struct) and
   // a field id 1 to 3; these ids must match _Fields and the case labels in the standard reader.
   private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte)11, (short)1);
   private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte)8, (short)2);
   private static final TField DISCOUNT_FIELD_DESC = new TField("discount", (byte)12, (short)3);

   // Keyed by the scheme class a protocol reports and filled in the static block; read and write
   // pick the standard or tuple implementation from it.
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

   // Index of orderVersion's presence bit, the only tracked bit, which is why the BitSet is sized
   // 1; unsetOrderVersion and isSetOrderVersion use the literal 0 for the same bit.
   private static final int __ORDERVERSION_ISSET_ID = 0;
   private BitSet __isset_bit_vector = new BitSet(1);

   @FieldDoc(
           description = "orderId",
           remark = "订单id",
           requiredness = Requiredness.REQUIRED)
   public String orderId;
   // Presence is held in the BitSet, not the value, so 0 can be a set version and an unset field
   // still reads as 0.
   @FieldDoc(
           description = "orderVersion",
           remark = "订单版本",
           requiredness = Requiredness.REQUIRED)
   public int orderVersion;
   @FieldDoc(
           description = "discount",
           remark = "订单优惠信息",
           requiredness = Requiredness.REQUIRED)
   public OrderDiscount discount;
   // Unmodifiable map built in the static block and also registered with FieldMetaData under this
   // class.
   public static final Map<_Fields, FieldMetaData> metaDataMap;

   public DiscountUpdateReq() {
   }

   // Marks orderVersion as set, but orderId and discount count as set only if non-null, so passing
   // null for either leaves it unset and validate rejects it on write.
   public DiscountUpdateReq(String orderId, int orderVersion, OrderDiscount discount) {
      this();
      this.orderId = orderId;
      this.orderVersion = orderVersion;
      this.setOrderVersionIsSet(true);
      this.discount = discount;
   }

   // Copies the presence bits first through clear then or, so this object's bits equal the
   // other's; orderId is shared since String is immutable, while discount is rebuilt with
   // OrderDiscount's copy constructor.
   public DiscountUpdateReq(DiscountUpdateReq other) {
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      if (other.isSetOrderId()) {
         this.orderId = other.orderId;
      }

      // Copied whether or not the version bit is set, since the primitive always holds some value.
      this.orderVersion = other.orderVersion;
      if (other.isSetDiscount()) {
         this.discount = new OrderDiscount(other.discount);
      }

   }

   @Override
   public DiscountUpdateReq deepCopy() {
      return new DiscountUpdateReq(this);
   }

   // Afterwards all three isSet methods return false and orderVersion reads 0.
   @Override
   public void clear() {
      this.orderId = null;
      this.setOrderVersionIsSet(false);
      this.orderVersion = 0;
      this.discount = null;
   }

   public String getOrderId() {
      return this.orderId;
   }

   public DiscountUpdateReq setOrderId(String orderId) {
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

   // Passing true does nothing here, because presence of orderId is its non-null value; only false
   // clears it.
   public void setOrderIdIsSet(boolean value) {
      if (!value) {
         this.orderId = null;
      }

   }

   public int getOrderVersion() {
      return this.orderVersion;
   }

   // Setting the bit as well as the value lets a version of 0 be told apart from one never
   // assigned.
   public DiscountUpdateReq setOrderVersion(int orderVersion) {
      this.orderVersion = orderVersion;
      this.setOrderVersionIsSet(true);
      return this;
   }

   // Clears only the presence bit; getOrderVersion still returns the old number.
   public void unsetOrderVersion() {
      this.__isset_bit_vector.clear(0);
   }

   /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
   public boolean isSetOrderVersion() {
      return this.__isset_bit_vector.get(0);
   }

   public void setOrderVersionIsSet(boolean value) {
      this.__isset_bit_vector.set(0, value);
   }

   public OrderDiscount getDiscount() {
      return this.discount;
   }

   public DiscountUpdateReq setDiscount(OrderDiscount discount) {
      this.discount = discount;
      return this;
   }

   public void unsetDiscount() {
      this.discount = null;
   }

   /** Returns true if field discount is set (has been assigned a value) and false otherwise */
   public boolean isSetDiscount() {
      return this.discount != null;
   }

   // As with orderId, true is a no-op and false nulls the field.
   public void setDiscountIsSet(boolean value) {
      if (!value) {
         this.discount = null;
      }

   }

   // A null value unsets the field; for ORDER_VERSION the value is cast to Integer and unboxed, so
   // any other type throws ClassCastException.
   @Override
   public void setFieldValue(_Fields field, Object value) {
      switch (field) {
         case ORDER_ID:
            if (value == null) {
               this.unsetOrderId();
            } else {
               this.setOrderId((String)value);
            }
            break;
         case ORDER_VERSION:
            if (value == null) {
               this.unsetOrderVersion();
            } else {
               this.setOrderVersion((Integer)value);
            }
            break;
         case DISCOUNT:
            if (value == null) {
               this.unsetDiscount();
            } else {
               this.setDiscount((OrderDiscount)value);
            }
            break;
      }

   }

   // orderVersion is returned boxed whether or not its bit is set.
   @Override
   public Object getFieldValue(_Fields field) {
      switch (field) {
         case ORDER_ID:
            return this.getOrderId();
         case ORDER_VERSION:
            return this.getOrderVersion();
         case DISCOUNT:
            return this.getDiscount();
      }
      throw new IllegalStateException();
   }

   // Rejects a null field with IllegalArgumentException before dispatching to the per-field check.
   @Override
   public boolean isSet(_Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch (field) {
            case ORDER_ID:
               return this.isSetOrderId();
            case ORDER_VERSION:
               return this.isSetOrderVersion();
            case DISCOUNT:
               return this.isSetDiscount();
         }
         throw new IllegalStateException();
      }
   }

   @Override
   public boolean equals(Object that) {
      if (that != null && that instanceof DiscountUpdateReq) {
         return this.equals((DiscountUpdateReq)that);
      } else {
         return false;
      }
   }

   // orderId and discount must be both absent or both present and equal; orderVersion is compared
   // by value alone, ignoring its presence bit, so an unset version and a set version of 0 are
   // equal.
   public boolean equals(DiscountUpdateReq that) {
      if (that == null) {
         return false;
      } else {
         boolean this_present_orderId = this.isSetOrderId();
         boolean that_present_orderId = that.isSetOrderId();
         if (this_present_orderId || that_present_orderId) {
            if (!this_present_orderId || !that_present_orderId) {
               return false;
            }

            if (!this.orderId.equals(that.orderId)) {
               return false;
            }
         }

         boolean this_present_orderVersion = true;
         boolean that_present_orderVersion = true;
         if (this_present_orderVersion || that_present_orderVersion) {
            if (!this_present_orderVersion || !that_present_orderVersion) {
               return false;
            }

            if (this.orderVersion != that.orderVersion) {
               return false;
            }
         }

         boolean this_present_discount = this.isSetDiscount();
         boolean that_present_discount = that.isSetDiscount();
         if (this_present_discount || that_present_discount) {
            if (!this_present_discount || !that_present_discount) {
               return false;
            }

            if (!this.discount.equals(that.discount)) {
               return false;
            }
         }

         return true;
      }
   }

   // Returns the same value for every instance, which keeps it consistent with equals.
   @Override
   public int hashCode() {
      return 0;
   }

   // Objects of different classes order by class name; otherwise fields are compared in id order,
   // and for each an unset field sorts before a set one (Boolean false < true) before values are
   // compared. For example, two requests with equal orderId where only one has a discount put that
   // one second.
   @Override
   public int compareTo(DiscountUpdateReq other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         lastComparison = Boolean.valueOf(this.isSetOrderId()).compareTo(other.isSetOrderId());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetOrderId()) {
               lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            // Unlike equals, this comparison uses orderVersion's presence bit, so an unset version
            // sorts before any set version.
            lastComparison = Boolean.valueOf(this.isSetOrderVersion()).compareTo(other.isSetOrderVersion());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetOrderVersion()) {
                  lastComparison = TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetDiscount()).compareTo(other.isSetDiscount());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetDiscount()) {
                     lastComparison = TBaseHelper.compareTo(this.discount, other.discount);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  return 0;
               }
            }
         }
      }
   }

   // Returns null for an id outside 1 to 3.
   @Override
   public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
   }

   // Dispatches on iprot.getScheme(), so the same struct can be decoded from tagged or tuple
   // encodings.
   @Override
   public void read(TProtocol iprot) throws TException {
      (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
   }

   // Prints orderVersion even when its bit is unset, and discount through its own toString.
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("DiscountUpdateReq(");
      sb.append("orderId:");
      if (this.orderId == null) {
         sb.append("null");
      } else {
         sb.append(this.orderId);
      }

      sb.append(", ");
      sb.append("orderVersion:");
      sb.append(this.orderVersion);
      sb.append(", ");
      sb.append("discount:");
      if (this.discount == null) {
         sb.append("null");
      } else {
         sb.append(this.discount);
      }

      sb.append(")");
      return sb.toString();
   }

   // Checks orderId before discount, so only the first missing one is reported; orderVersion
   // cannot be checked by nullness and is instead checked by the standard reader through its
   // presence bit.
   public void validate() throws TException {
      if (this.orderId == null) {
         throw new TProtocolException("Required field 'orderId' was not present! Struct: " + this.toString());
      } else if (this.discount == null) {
         throw new TProtocolException("Required field 'discount' was not present! Struct: " + this.toString());
      }
   }

   // Java serialization writes the compact-protocol encoding of the fields straight into the
   // object stream, wrapping any TException in an IOException.
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   // Deserialization does not run field initializers, so the BitSet is recreated here before read
   // sets bits in it.
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         this.__isset_bit_vector = new BitSet(1);
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Both scheme factories must be registered before read or write runs, since those methods
      // look them up here.
      schemes.put(StandardScheme.class, new DiscountUpdateReqStandardSchemeFactory());
      schemes.put(TupleScheme.class, new DiscountUpdateReqTupleSchemeFactory());
      // Every field is given requiredness 1, the required level, with its value type code matching
      // the field descriptors.
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
      tmpMap.put(DiscountUpdateReq._Fields.ORDER_ID, new FieldMetaData("orderId", (byte)1, new FieldValueMetaData((byte)11)));

      tmpMap.put(DiscountUpdateReq._Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte)1, new FieldValueMetaData((byte)8)));

      tmpMap.put(DiscountUpdateReq._Fields.DISCOUNT, new FieldMetaData("discount", (byte)1, new StructMetaData((byte)12, OrderDiscount.class)));

      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(DiscountUpdateReq.class, metaDataMap);
   }

   // Writes only the bare values in a fixed order (orderId, orderVersion, discount), with no field
   // ids or stop marker, so the reader must consume them in exactly that order.
   private static class DiscountUpdateReqTupleScheme extends TupleScheme<DiscountUpdateReq> {
      @Override
      public void write(TProtocol prot, DiscountUpdateReq struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         oprot.writeString(struct.orderId);
         oprot.writeI32(struct.orderVersion);
         struct.discount.write(oprot);
      }

      @Override
      public void read(TProtocol prot, DiscountUpdateReq struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         struct.orderId = iprot.readString();
         // Every field is marked set unconditionally, since the tuple encoding always carries all
         // three.
         struct.setOrderIdIsSet(true);
         struct.orderVersion = iprot.readI32();
         struct.setOrderVersionIsSet(true);
         // A fresh OrderDiscount is created because read fills an existing instance rather than
         // returning one.
         struct.discount = new OrderDiscount();
         struct.discount.read(iprot);
         struct.setDiscountIsSet(true);
      }
   }

   private static class DiscountUpdateReqTupleSchemeFactory implements SchemeFactory {
      @Override
      public DiscountUpdateReqTupleScheme getScheme() {
         return new DiscountUpdateReqTupleScheme();
      }
   }

   // Loops over tagged fields until the stop marker (type 0); a field with an unknown id or an
   // unexpected type is skipped, and a repeated id overwrites the earlier value.
   private static class DiscountUpdateReqStandardScheme extends StandardScheme<DiscountUpdateReq> {
      @Override
      public void read(TProtocol iprot, DiscountUpdateReq struct) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               // Only orderVersion needs this explicit bit check; validate then covers orderId and
               // discount through nullness.
               if (!struct.isSetOrderVersion()) {
                  throw new TProtocolException("Required field 'orderVersion' was not found in serialized data! Struct: " + this.toString());
               }

               struct.validate();
               return;
            }

            switch (schemeField.id) {
               case 1:
                  // Type 11 is a Thrift string; a field with id 1 but another type is skipped
                  // rather than failing.
                  if (schemeField.type == 11) {
                     struct.orderId = iprot.readString();
                     struct.setOrderIdIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 2:
                  // Type 8 is a 32-bit integer, and setting the bit here is what lets the check
                  // after the stop marker pass.
                  if (schemeField.type == 8) {
                     struct.orderVersion = iprot.readI32();
                     struct.setOrderVersionIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 3:
                  // Type 12 is a nested struct, decoded by OrderDiscount's own read.
                  if (schemeField.type == 12) {
                     struct.discount = new OrderDiscount();
                     struct.discount.read(iprot);
                     struct.setDiscountIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               default:
                  TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Called after each field, including skipped ones, so the protocol stays aligned
            // before the next readFieldBegin.
            iprot.readFieldEnd();
         }
      }

      @Override
      public void write(TProtocol oprot, DiscountUpdateReq struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(DiscountUpdateReq.STRUCT_DESC);
         if (struct.orderId != null) {
            oprot.writeFieldBegin(DiscountUpdateReq.ORDER_ID_FIELD_DESC);
            oprot.writeString(struct.orderId);
            oprot.writeFieldEnd();
         }

         // orderVersion is always written, without consulting its presence bit.
         oprot.writeFieldBegin(DiscountUpdateReq.ORDER_VERSION_FIELD_DESC);
         oprot.writeI32(struct.orderVersion);
         oprot.writeFieldEnd();
         if (struct.discount != null) {
            oprot.writeFieldBegin(DiscountUpdateReq.DISCOUNT_FIELD_DESC);
            struct.discount.write(oprot);
            oprot.writeFieldEnd();
         }

         // The stop marker is what ends the reader's loop.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   private static class DiscountUpdateReqStandardSchemeFactory implements SchemeFactory {
      @Override
      public DiscountUpdateReqStandardScheme getScheme() {
         return new DiscountUpdateReqStandardScheme();
      }
   }

   // Maps each field to its Thrift id and name; lookups by id use a switch, lookups by name use
   // the byName map.
   public static enum _Fields implements TFieldIdEnum {
      ORDER_ID((short)1, "orderId"),
      ORDER_VERSION((short)2, "orderVersion"),
      DISCOUNT((short)3, "discount");

      private static final Map<String, _Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Returns null for any id not in 1 to 3, which is what fieldForId passes on.
       */
      public static _Fields findByThriftId(int fieldId) {
         _Fields fields;
         switch (fieldId) {
            case 1:
               fields = ORDER_ID;
               break;
            case 2:
               fields = ORDER_VERSION;
               break;
            case 3:
               fields = DISCOUNT;
               break;
            default:
               fields = null;
         }
         return fields;
      }

      /**
       * Same lookup, but an unknown id throws IllegalArgumentException naming the id instead of
       * returning null.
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
       * Returns null for an unknown name, including a null name, since byName is a HashMap.
       */
      public static _Fields findByName(String name) {
         return byName.get(name);
      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      @Override
      public short getThriftFieldId() {
         return this._thriftId;
      }

      @Override
      public String getFieldName() {
         return this._fieldName;
      }

      static {
         // Runs once after all constants exist, keying each by its field name, for example
         // "orderVersion" to ORDER_VERSION.
         for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
         }
      }
   }
}
