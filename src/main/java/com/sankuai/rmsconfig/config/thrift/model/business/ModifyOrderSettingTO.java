/*
 * Holds two Thrift i32 fields, canInputModifyOrder (id 1) and requiredOrderNo (id 2), with one
 * isset bit each, bit 0 and bit 1, kept in a shared BitSet. Setters and the two-int constructor
 * turn bits on, while clear and the unset methods turn them off without needing to touch the
 * value. read and write pick a scheme from the protocol's scheme class. The standard scheme always
 * writes both fields, whatever the bits say, and reads them back by id. The tuple scheme writes a
 * two-bit presence mask followed only by the fields that are set, and Java serialization reuses
 * read and write over the compact protocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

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

public class ModifyOrderSettingTO implements Serializable, Cloneable, TBase<ModifyOrderSettingTO, ModifyOrderSettingTO._Fields> {
   private static final TStruct STRUCT_DESC = new TStruct("ModifyOrderSettingTO");
   /**
    * Type 8 is Thrift's I32; ids 1 and 2 must match the cases in the standard reader and the
    * constants in _Fields.
    */
   private static final TField CAN_INPUT_MODIFY_ORDER_FIELD_DESC = new TField("canInputModifyOrder", (byte)8, (short)1);
   private static final TField REQUIRED_ORDER_NO_FIELD_DESC = new TField("requiredOrderNo", (byte)8, (short)2);
   /**
    * Keyed by the class TProtocol.getScheme() returns and filled only in the static block; a
    * protocol whose scheme class is missing here makes read and write throw NullPointerException.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   /**
    * Public fields can be assigned directly, but that leaves their isset bits unchanged, so the
    * tuple scheme and compareTo still see them as absent.
    */
   public int canInputModifyOrder;
   public int requiredOrderNo;
   private static final int __CANINPUTMODIFYORDER_ISSET_ID = 0;
   private static final int __REQUIREDORDERNO_ISSET_ID = 1;
   /**
    * Bit 0 belongs to canInputModifyOrder and bit 1 to requiredOrderNo; every per-field set, unset
    * and isSet method works on exactly one of them.
    */
   private BitSet __isset_bit_vector;
   public static final Map<ModifyOrderSettingTO._Fields, FieldMetaData> metaDataMap;

   public ModifyOrderSettingTO() {
      this.__isset_bit_vector = new BitSet(2);
   }

   /**
    * Copies both bits and both values, so a copy keeps the exact set/unset state of each field.
    */
   public ModifyOrderSettingTO(ModifyOrderSettingTO other) {
      this.__isset_bit_vector = new BitSet(2);
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      this.canInputModifyOrder = other.canInputModifyOrder;
      this.requiredOrderNo = other.requiredOrderNo;
   }

   /**
    * Sets both fields and both bits, so an instance built here is written in full by either
    * scheme.
    */
   public ModifyOrderSettingTO(int canInputModifyOrder, int requiredOrderNo) {
      this();
      this.canInputModifyOrder = canInputModifyOrder;
      this.setCanInputModifyOrderIsSet(true);
      this.requiredOrderNo = requiredOrderNo;
      this.setRequiredOrderNoIsSet(true);
   }

   public ModifyOrderSettingTO deepCopy() {
      return new ModifyOrderSettingTO(this);
   }

   /**
    * Returns both fields to the state of a new instance: bits off and values 0.
    */
   public void clear() {
      this.setCanInputModifyOrderIsSet(false);
      this.canInputModifyOrder = 0;
      this.setRequiredOrderNoIsSet(false);
      this.requiredOrderNo = 0;
   }

   public int getCanInputModifyOrder() {
      return this.canInputModifyOrder;
   }

   public ModifyOrderSettingTO setCanInputModifyOrder(int canInputModifyOrder) {
      this.canInputModifyOrder = canInputModifyOrder;
      this.setCanInputModifyOrderIsSet(true);
      return this;
   }

   /**
    * Clears only bit 0; the old value stays readable and is still written by the standard scheme.
    */
   public void unsetCanInputModifyOrder() {
      this.__isset_bit_vector.clear(0);
   }

   public boolean isSetCanInputModifyOrder() {
      return this.__isset_bit_vector.get(0);
   }

   public void setCanInputModifyOrderIsSet(boolean value) {
      this.__isset_bit_vector.set(0, value);
   }

   public int getRequiredOrderNo() {
      return this.requiredOrderNo;
   }

   public ModifyOrderSettingTO setRequiredOrderNo(int requiredOrderNo) {
      this.requiredOrderNo = requiredOrderNo;
      this.setRequiredOrderNoIsSet(true);
      return this;
   }

   /**
    * Clears only bit 1; requiredOrderNo keeps its old value, which the standard scheme still
    * writes.
    */
   public void unsetRequiredOrderNo() {
      this.__isset_bit_vector.clear(1);
   }

   public boolean isSetRequiredOrderNo() {
      return this.__isset_bit_vector.get(1);
   }

   public void setRequiredOrderNoIsSet(boolean value) {
      this.__isset_bit_vector.set(1, value);
   }

   /**
    * A null value unsets the chosen field, and any other value is cast to Integer, which throws
    * ClassCastException for another type. A null field throws NullPointerException at the switch.
    */
   public void setFieldValue(ModifyOrderSettingTO._Fields field, Object value) {
      switch(field) {
      case CAN_INPUT_MODIFY_ORDER:
         if(value == null) {
            this.unsetCanInputModifyOrder();
         } else {
            this.setCanInputModifyOrder((Integer)value);
         }
         break;
      case REQUIRED_ORDER_NO:
         if(value == null) {
            this.unsetRequiredOrderNo();
         } else {
            this.setRequiredOrderNo((Integer)value);
         }
      }

   }

   /**
    * Returns the boxed value whether or not the field is set, for example 0 for a field never
    * assigned.
    */
   public Object getFieldValue(ModifyOrderSettingTO._Fields field) {
      switch(field) {
      case CAN_INPUT_MODIFY_ORDER:
         return Integer.valueOf(this.getCanInputModifyOrder());
      case REQUIRED_ORDER_NO:
         return Integer.valueOf(this.getRequiredOrderNo());
      default:
         throw new IllegalStateException();
      }
   }

   /**
    * Rejects null with IllegalArgumentException, then reports the bit that belongs to the chosen
    * field.
    */
   public boolean isSet(ModifyOrderSettingTO._Fields field) {
      if(field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case CAN_INPUT_MODIFY_ORDER:
            return this.isSetCanInputModifyOrder();
         case REQUIRED_ORDER_NO:
            return this.isSetRequiredOrderNo();
         default:
            throw new IllegalStateException();
         }
      }
   }

   public boolean equals(Object that) {
      return that == null?false:(that instanceof ModifyOrderSettingTO?this.equals((ModifyOrderSettingTO)that):false);
   }

   /**
    * Compares the two ints in field order and stops at the first mismatch; the isset bits play no
    * part.
    */
   public boolean equals(ModifyOrderSettingTO that) {
      if(that == null) {
         return false;
      } else {
         if(this.canInputModifyOrder != that.canInputModifyOrder) {
            return false;
         }

         if(this.requiredOrderNo != that.requiredOrderNo) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      return 0;
   }

   /**
    * For each field in id order, an unset field sorts before a set one, and the values are
    * compared only when both are set. Example: a has canInputModifyOrder 5 set and requiredOrderNo
    * unset; b has 5 set and requiredOrderNo 3 set. The first field ties, then false against true
    * gives a negative result, so a sorts first.
    */
   public int compareTo(ModifyOrderSettingTO other) {
      if(!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = Boolean.valueOf(this.isSetCanInputModifyOrder()).compareTo(Boolean.valueOf(other.isSetCanInputModifyOrder()));
         if(lastComparison != 0) {
            return lastComparison;
         }

         if(this.isSetCanInputModifyOrder()) {
            lastComparison = TBaseHelper.compareTo(this.canInputModifyOrder, other.canInputModifyOrder);
            if(lastComparison != 0) {
               return lastComparison;
            }
         }

         lastComparison = Boolean.valueOf(this.isSetRequiredOrderNo()).compareTo(Boolean.valueOf(other.isSetRequiredOrderNo()));
         if(lastComparison != 0) {
            return lastComparison;
         } else if(this.isSetRequiredOrderNo()) {
            lastComparison = TBaseHelper.compareTo(this.requiredOrderNo, other.requiredOrderNo);
            if(lastComparison != 0) {
               return lastComparison;
            } else {
               return 0;
            }
         } else {
            return 0;
         }
      }
   }

   /**
    * Returns null for ids other than 1 and 2, through findByThriftId.
    */
   public ModifyOrderSettingTO._Fields fieldForId(int fieldId) {
      return ModifyOrderSettingTO._Fields.findByThriftId(fieldId);
   }

   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("ModifyOrderSettingTO(");
      sb.append("canInputModifyOrder:");
      sb.append(this.canInputModifyOrder);
      sb.append(", ");
      sb.append("requiredOrderNo:");
      sb.append(this.requiredOrderNo);
      sb.append(")");
      return sb.toString();
   }

   public void validate() throws TException {
   }

   /**
    * Replaces default Java serialization with Thrift compact encoding, wrapping any TException in
    * IOException.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         // Deserialization skips this class's constructor, so the bit vector is null until
         // recreated here; the scheme then sets whichever bits it reads.
         this.__isset_bit_vector = new BitSet(1);
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      schemes.put(StandardScheme.class, new ModifyOrderSettingTO.ModifyOrderSettingStandardSchemeFactory());
      schemes.put(TupleScheme.class, new ModifyOrderSettingTO.ModifyOrderSettingTupleSchemeFactory());
      Map<ModifyOrderSettingTO._Fields, FieldMetaData> tmpMap = new EnumMap(ModifyOrderSettingTO._Fields.class);
      // Requirement code 3 is Thrift's default requirement and value type 8 is I32, the same for
      // both fields.
      tmpMap.put(ModifyOrderSettingTO._Fields.CAN_INPUT_MODIFY_ORDER, new FieldMetaData("canInputModifyOrder", (byte)3, new FieldValueMetaData((byte)8)));
      tmpMap.put(ModifyOrderSettingTO._Fields.REQUIRED_ORDER_NO, new FieldMetaData("requiredOrderNo", (byte)3, new FieldValueMetaData((byte)8)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers this struct's field metadata in FieldMetaData's global registry under this
      // class.
      FieldMetaData.addStructMetaDataMap(ModifyOrderSettingTO.class, metaDataMap);
   }

   private static class ModifyOrderSettingTupleSchemeFactory implements SchemeFactory {
      private ModifyOrderSettingTupleSchemeFactory() {
      }

      public ModifyOrderSettingTO.ModifyOrderSettingTupleScheme getScheme() {
         return new ModifyOrderSettingTO.ModifyOrderSettingTupleScheme();
      }
   }

   private static class ModifyOrderSettingTupleScheme extends TupleScheme<ModifyOrderSettingTO> {
      private ModifyOrderSettingTupleScheme() {
      }

      public void write(TProtocol prot, ModifyOrderSettingTO struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if(struct.isSetCanInputModifyOrder()) {
            optionals.set(0);
         }

         if(struct.isSetRequiredOrderNo()) {
            optionals.set(1);
         }

         // The mask always has two bits and is written before any value, in field order, and the
         // reader depends on that layout. Example: canInputModifyOrder set and requiredOrderNo
         // unset gives mask {0} followed by a single int.
         oprot.writeBitSet(optionals, 2);
         if(struct.isSetCanInputModifyOrder()) {
            oprot.writeI32(struct.canInputModifyOrder);
         }

         if(struct.isSetRequiredOrderNo()) {
            oprot.writeI32(struct.requiredOrderNo);
         }

      }

      public void read(TProtocol prot, ModifyOrderSettingTO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Reads the two-bit mask, then reads the ints in the same order the writer wrote them.
         // With mask {0}, only canInputModifyOrder is read, and requiredOrderNo keeps its current
         // value and bit.
         BitSet incoming = iprot.readBitSet(2);
         if(incoming.get(0)) {
            struct.canInputModifyOrder = iprot.readI32();
            struct.setCanInputModifyOrderIsSet(true);
         }

         if(incoming.get(1)) {
            struct.requiredOrderNo = iprot.readI32();
            struct.setRequiredOrderNoIsSet(true);
         }

      }
   }

   private static class ModifyOrderSettingStandardSchemeFactory implements SchemeFactory {
      private ModifyOrderSettingStandardSchemeFactory() {
      }

      public ModifyOrderSettingTO.ModifyOrderSettingStandardScheme getScheme() {
         return new ModifyOrderSettingTO.ModifyOrderSettingStandardScheme();
      }
   }

   private static class ModifyOrderSettingStandardScheme extends StandardScheme<ModifyOrderSettingTO> {
      private ModifyOrderSettingStandardScheme() {
      }

      /**
       * Loops until the STOP marker, type 0, reading fields in whatever order they arrive. Ids 1
       * and 2 are stored only when their type is I32; a wrong type or an unknown id is skipped
       * with TProtocolUtil.skip.
       */
      public void read(TProtocol iprot, ModifyOrderSettingTO struct) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if(schemeField.type == 0) {
               iprot.readStructEnd();
               struct.validate();
               return;
            }

            switch(schemeField.id) {
            case 1:
               if(schemeField.type == 8) {
                  struct.canInputModifyOrder = iprot.readI32();
                  struct.setCanInputModifyOrderIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if(schemeField.type == 8) {
                  struct.requiredOrderNo = iprot.readI32();
                  struct.setRequiredOrderNoIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, schemeField.type);
            }

            iprot.readFieldEnd();
         }
      }

      /**
       * Writes both fields in id order even when their bits are off, so after a standard-scheme
       * round trip the reader marks both as set, possibly with a value of 0.
       */
      public void write(TProtocol oprot, ModifyOrderSettingTO struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(ModifyOrderSettingTO.STRUCT_DESC);
         oprot.writeFieldBegin(ModifyOrderSettingTO.CAN_INPUT_MODIFY_ORDER_FIELD_DESC);
         oprot.writeI32(struct.canInputModifyOrder);
         oprot.writeFieldEnd();
         oprot.writeFieldBegin(ModifyOrderSettingTO.REQUIRED_ORDER_NO_FIELD_DESC);
         oprot.writeI32(struct.requiredOrderNo);
         oprot.writeFieldEnd();
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Links Thrift field ids and field names to constants for the generic accessors and fieldForId;
    * the ids here must agree with the field descriptors and the scheme cases.
    */
   public static enum _Fields implements TFieldIdEnum {
      CAN_INPUT_MODIFY_ORDER((short)1, "canInputModifyOrder"),
      REQUIRED_ORDER_NO((short)2, "requiredOrderNo");

      private static final Map<String, ModifyOrderSettingTO._Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Returns null for any id other than 1 or 2.
       */
      public static ModifyOrderSettingTO._Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return CAN_INPUT_MODIFY_ORDER;
         case 2:
            return REQUIRED_ORDER_NO;
         default:
            return null;
         }
      }

      /**
       * Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException that
       * names the id.
       */
      public static ModifyOrderSettingTO._Fields findByThriftIdOrThrow(int fieldId) {
         ModifyOrderSettingTO._Fields fields = findByThriftId(fieldId);
         if(fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
         } else {
            return fields;
         }
      }

      public static ModifyOrderSettingTO._Fields findByName(String name) {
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
         // Filled once at enum initialization; findByName returns null for any name other than
         // "canInputModifyOrder" or "requiredOrderNo".
         for (ModifyOrderSettingTO._Fields field : EnumSet.allOf(ModifyOrderSettingTO._Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }
   }
}
