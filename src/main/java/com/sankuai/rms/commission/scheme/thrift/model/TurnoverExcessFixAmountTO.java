/*
 * Holds two long values, threshold and amount, as a Thrift struct, and records for each whether it
 * has been assigned in a two-bit BitSet. Constructors, setters and setFieldValue set the matching
 * bit, while unset and clear drop it. read and write choose a scheme from the static schemes map,
 * keyed by the class that the protocol's getScheme() returns, so one object can go through either the
 * field-tagged standard scheme or the tuple scheme. Java serialization is routed through the same
 * write and read with a TCompactProtocol over the object streams.
 */
package com.sankuai.rms.commission.scheme.thrift.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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

public class TurnoverExcessFixAmountTO implements Serializable, Cloneable, TBase<TurnoverExcessFixAmountTO, TurnoverExcessFixAmountTO._Fields> {
   private static final TStruct STRUCT_DESC = new TStruct("TurnoverExcessFixAmountTO");
   /**
    * threshold uses field id 1 and amount uses id 2, both with Thrift type 10 (i64); these ids
    * must match findByThriftId and the case labels in the standard scheme's read switch.
    */
   private static final TField THRESHOLD_FIELD_DESC = new TField("threshold", (byte)10, (short)1);
   private static final TField AMOUNT_FIELD_DESC = new TField("amount", (byte)10, (short)2);
   /**
    * Filled once in the static block with one factory for StandardScheme and one for TupleScheme;
    * if the protocol's key is not among them, get returns null and the getScheme call on it throws
    * NullPointerException.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   public static final Map<TurnoverExcessFixAmountTO._Fields, FieldMetaData> metaDataMap;
   private static final int __THRESHOLD_ISSET_ID = 0;
   private static final int __AMOUNT_ISSET_ID = 1;
   /**
    * Bit 0 tracks threshold and bit 1 tracks amount; since primitive longs cannot be null, this
    * vector is the only record of whether a field was assigned, so a stored 0 with its bit clear
    * counts as unset.
    */
   private BitSet __isset_bit_vector;
   public long threshold;
   public long amount;

   public TurnoverExcessFixAmountTO() {
      this.__isset_bit_vector = new BitSet(2);
   }

   public TurnoverExcessFixAmountTO(long threshold, long amount) {
      this();
      this.threshold = threshold;
      this.setThresholdIsSet(true);
      this.amount = amount;
      this.setAmountIsSet(true);
   }

   /**
    * The flags are copied with clear followed by or, so the copy ends with exactly the other's
    * bits; both values are primitives, which is why deepCopy can simply delegate here and share
    * nothing with the original.
    */
   public TurnoverExcessFixAmountTO(TurnoverExcessFixAmountTO other) {
      this();
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      this.threshold = other.threshold;
      this.amount = other.amount;
   }

   public TurnoverExcessFixAmountTO deepCopy() {
      return new TurnoverExcessFixAmountTO(this);
   }

   /**
    * Resets both flags and zeroes both values, leaving the object in the same state as one built
    * with the no-argument constructor.
    */
   public void clear() {
      this.setThresholdIsSet(false);
      this.threshold = 0L;
      this.setAmountIsSet(false);
      this.amount = 0L;
   }

   public long getThreshold() {
      return this.threshold;
   }

   public TurnoverExcessFixAmountTO setThreshold(long threshold) {
      this.threshold = threshold;
      this.setThresholdIsSet(true);
      return this;
   }

   /**
    * Only the flag is cleared; the stored long keeps its old value, and getThreshold still returns
    * it.
    */
   public void unsetThreshold() {
      this.__isset_bit_vector.clear(0);
   }

   public boolean isSetThreshold() {
      return this.__isset_bit_vector.get(0);
   }

   public void setThresholdIsSet(boolean value) {
      this.__isset_bit_vector.set(0, value);
   }

   public long getAmount() {
      return this.amount;
   }

   public TurnoverExcessFixAmountTO setAmount(long amount) {
      this.amount = amount;
      this.setAmountIsSet(true);
      return this;
   }

   public void unsetAmount() {
      this.__isset_bit_vector.clear(1);
   }

   public boolean isSetAmount() {
      return this.__isset_bit_vector.get(1);
   }

   public void setAmountIsSet(boolean value) {
      this.__isset_bit_vector.set(1, value);
   }

   /**
    * A null value unsets the field, while any other value is cast to Long and unboxed, so a value
    * of another type throws ClassCastException; a null field throws NullPointerException from the
    * switch.
    */
   public void setFieldValue(TurnoverExcessFixAmountTO._Fields field, Object value) {
      switch(field) {
      case THRESHOLD:
         if (value == null) {
            this.unsetThreshold();
         } else {
            this.setThreshold((Long)value);
         }
         break;
      case AMOUNT:
         if (value == null) {
            this.unsetAmount();
         } else {
            this.setAmount((Long)value);
         }
      }

   }

   /**
    * The value is returned boxed whether or not its flag is set, so an unset field yields its
    * stored value, 0 after construction.
    */
   public Object getFieldValue(TurnoverExcessFixAmountTO._Fields field) {
      switch(field) {
      case THRESHOLD:
         return this.getThreshold();
      case AMOUNT:
         return this.getAmount();
      default:
         throw new IllegalStateException();
      }
   }

   public boolean isSet(TurnoverExcessFixAmountTO._Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case THRESHOLD:
            return this.isSetThreshold();
         case AMOUNT:
            return this.isSetAmount();
         default:
            throw new IllegalStateException();
         }
      }
   }

   public boolean equals(Object that) {
      return that != null && that instanceof TurnoverExcessFixAmountTO ? this.equals((TurnoverExcessFixAmountTO)that) : false;
   }

   /**
    * Only the two longs are compared and the isset flags are ignored, so an instance with
    * threshold 0 left unset equals one where 0 was set explicitly.
    */
   public boolean equals(TurnoverExcessFixAmountTO that) {
      return that != null && this.threshold == that.threshold && this.amount == that.amount;
   }

   public int hashCode() {
      return 0;
   }

   /**
    * Order is class name first, then per field its isset flag and then its value, threshold before
    * amount. Example: if this has threshold unset and other has it set,
    * Boolean.FALSE.compareTo(TRUE) gives -1 and this sorts first. When both flags are clear the
    * stored values are not compared at all. A null other throws NullPointerException from
    * getClass.
    */
   public int compareTo(TurnoverExcessFixAmountTO other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = Boolean.valueOf(this.isSetThreshold()).compareTo(other.isSetThreshold());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetThreshold()) {
               lastComparison = TBaseHelper.compareTo(this.threshold, other.threshold);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetAmount()).compareTo(other.isSetAmount());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetAmount()) {
                  lastComparison = TBaseHelper.compareTo(this.amount, other.amount);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               return 0;
            }
         }
      }
   }

   public TurnoverExcessFixAmountTO._Fields fieldForId(int fieldId) {
      return TurnoverExcessFixAmountTO._Fields.findByThriftId(fieldId);
   }

   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   /**
    * Both values are printed even when their flags are clear.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("TurnoverExcessFixAmountTO(");
      sb.append("threshold:");
      sb.append(this.threshold);
      sb.append(", ");
      sb.append("amount:");
      sb.append(this.amount);
      sb.append(")");
      return sb.toString();
   }

   /**
    * No checks run here, so neither scheme rejects a struct with missing fields.
    */
   public void validate() throws TException {
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   /**
    * Java deserialization does not run this class's constructors, so the bit vector would be null
    * here; it must exist before read sets flags, and BitSet grows on demand, so bit 1 still fits.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         this.__isset_bit_vector = new BitSet(1);
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      schemes.put(StandardScheme.class, new TurnoverExcessFixAmountTO.TurnoverExcessFixAmountTOStandardSchemeFactory());
      schemes.put(TupleScheme.class, new TurnoverExcessFixAmountTO.TurnoverExcessFixAmountTOTupleSchemeFactory());
      Map<TurnoverExcessFixAmountTO._Fields, FieldMetaData> tmpMap = new EnumMap(TurnoverExcessFixAmountTO._Fields.class);
      // Requirement type 3 is Thrift's default requirement; the map is registered globally for
      // this class by addStructMetaDataMap below.
      tmpMap.put(TurnoverExcessFixAmountTO._Fields.THRESHOLD, new FieldMetaData("threshold", (byte)3, new FieldValueMetaData((byte)10)));
      tmpMap.put(TurnoverExcessFixAmountTO._Fields.AMOUNT, new FieldMetaData("amount", (byte)3, new FieldValueMetaData((byte)10)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(TurnoverExcessFixAmountTO.class, metaDataMap);
   }

   public static enum _Fields implements TFieldIdEnum {
      THRESHOLD((short)1, "threshold"),
      AMOUNT((short)2, "amount");

      /**
       * Filled in the enum's static block from each constant's field name; findByName returns null
       * for any other name.
       */
      private static final Map<String, TurnoverExcessFixAmountTO._Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Ids other than 1 and 2 give null, which fieldForId passes on unchanged;
       * findByThriftIdOrThrow turns that null into IllegalArgumentException.
       */
      public static TurnoverExcessFixAmountTO._Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return THRESHOLD;
         case 2:
            return AMOUNT;
         default:
            return null;
         }
      }

      public static TurnoverExcessFixAmountTO._Fields findByThriftIdOrThrow(int fieldId) {
         TurnoverExcessFixAmountTO._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      public static TurnoverExcessFixAmountTO._Fields findByName(String name) {
         return byName.get(name);
      }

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
         // This block runs after all constants are constructed, so getFieldName already returns
         // each name.
         Iterator iterator = EnumSet.allOf(TurnoverExcessFixAmountTO._Fields.class).iterator();

         while(iterator.hasNext()) {
            TurnoverExcessFixAmountTO._Fields field = (TurnoverExcessFixAmountTO._Fields)iterator.next();
            byName.put(field.getFieldName(), field);
         }

      }
   }

   private static class TurnoverExcessFixAmountTOTupleSchemeFactory implements SchemeFactory {
      private TurnoverExcessFixAmountTOTupleSchemeFactory() {
      }

      public TurnoverExcessFixAmountTO.TurnoverExcessFixAmountTOTupleScheme getScheme() {
         return new TurnoverExcessFixAmountTO.TurnoverExcessFixAmountTOTupleScheme();
      }
   }

   /**
    * Writes a two-bit mask of which fields are set, then only the values of set fields, threshold
    * before amount; read mirrors this. Example: with only amount set the mask is {1} and one long
    * follows, and the reader sees bit 1 alone and puts that single value into amount. Both sides
    * must agree on the width 2 and on the field order, or values land in the wrong field.
    */
   private static class TurnoverExcessFixAmountTOTupleScheme extends TupleScheme<TurnoverExcessFixAmountTO> {
      private TurnoverExcessFixAmountTOTupleScheme() {
      }

      public void write(TProtocol prot, TurnoverExcessFixAmountTO struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetThreshold()) {
            optionals.set(0);
         }

         if (struct.isSetAmount()) {
            optionals.set(1);
         }

         oprot.writeBitSet(optionals, 2);
         if (struct.isSetThreshold()) {
            oprot.writeI64(struct.threshold);
         }

         if (struct.isSetAmount()) {
            oprot.writeI64(struct.amount);
         }

      }

      /**
       * Fields whose bit is absent from incoming are left untouched, keeping whatever value and
       * flag the struct already had.
       */
      public void read(TProtocol prot, TurnoverExcessFixAmountTO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         BitSet incoming = iprot.readBitSet(2);
         if (incoming.get(0)) {
            struct.threshold = iprot.readI64();
            struct.setThresholdIsSet(true);
         }

         if (incoming.get(1)) {
            struct.amount = iprot.readI64();
            struct.setAmountIsSet(true);
         }

      }
   }

   private static class TurnoverExcessFixAmountTOStandardSchemeFactory implements SchemeFactory {
      private TurnoverExcessFixAmountTOStandardSchemeFactory() {
      }

      public TurnoverExcessFixAmountTO.TurnoverExcessFixAmountTOStandardScheme getScheme() {
         return new TurnoverExcessFixAmountTO.TurnoverExcessFixAmountTOStandardScheme();
      }
   }

   private static class TurnoverExcessFixAmountTOStandardScheme extends StandardScheme<TurnoverExcessFixAmountTO> {
      private TurnoverExcessFixAmountTOStandardScheme() {
      }

      /**
       * Loops over field headers from iprot.readFieldBegin() until one has type equal to 0, then calls iprot.readStructEnd()
       * and validate before returning. Headers are dispatched on id; a field is stored only when
       * its id is 1 or 2 and type is 10, and every other header, including unknown ids, is handed to
       * TProtocolUtil.skip without touching the struct.
       */
      public void read(TProtocol iprot, TurnoverExcessFixAmountTO struct) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               struct.validate();
               return;
            }

            switch(schemeField.id) {
            case 1:
               if (schemeField.type == 10) {
                  struct.threshold = iprot.readI64();
                  struct.setThresholdIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 10) {
                  struct.amount = iprot.readI64();
                  struct.setAmountIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Called after every header that does not end the struct, whether its value was stored
            // or passed to TProtocolUtil.skip.
            iprot.readFieldEnd();
         }
      }

      /**
       * Both fields are written every time, whatever their flags say, so an unset field goes out
       * as its stored value (0 after construction or clear) and the standard reader will then mark
       * it set. The order is the struct descriptor, then each field's descriptor, value and writeFieldEnd(),
       * then writeFieldStop() and writeStructEnd().
       */
      public void write(TProtocol oprot, TurnoverExcessFixAmountTO struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(TurnoverExcessFixAmountTO.STRUCT_DESC);
         oprot.writeFieldBegin(TurnoverExcessFixAmountTO.THRESHOLD_FIELD_DESC);
         oprot.writeI64(struct.threshold);
         oprot.writeFieldEnd();
         oprot.writeFieldBegin(TurnoverExcessFixAmountTO.AMOUNT_FIELD_DESC);
         oprot.writeI64(struct.amount);
         oprot.writeFieldEnd();
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }
}
