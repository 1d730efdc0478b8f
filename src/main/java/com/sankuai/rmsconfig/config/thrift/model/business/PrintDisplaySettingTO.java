/*
 * Defines a Thrift-serializable transfer object holding two integer print display settings, each
 * paired with an "is set" flag kept in a shared BitSet. Setters, the constructors, clear and the
 * deserializers all keep the values and flags in step, and equality, comparison and the tuple
 * encoding read those flags. Serialization goes through read and write, which pick a scheme from
 * the static map by the protocol's scheme class: the standard scheme writes tagged fields, while
 * the tuple scheme writes a presence bitmap followed by only the set values. Java serialization is
 * routed through the compact protocol.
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

/**
 * Besides the Thrift TBase contract, it supports Java serialization through the private
 * writeObject and readObject hooks.
 */
public class PrintDisplaySettingTO implements TBase<PrintDisplaySettingTO, PrintDisplaySettingTO._Fields>, Serializable, Cloneable {
   private static final TStruct STRUCT_DESC = new TStruct("PrintDisplaySettingTO");
   /**
    * Type code 8 is Thrift's I32, and ids 1 and 2 must match both the _Fields ids and the cases in
    * the standard scheme's read switch.
    */
   private static final TField PRINT_GUEST_ORDER_FIELD_DESC = new TField("printGuestOrder", (byte)8, (short)1);
   private static final TField PRINT_MAKE_ORDER_FIELD_DESC = new TField("printMakeOrder", (byte)8, (short)2);
   /**
    * Keyed by scheme class and filled once in the static block; read and write fail with a
    * NullPointerException if a protocol reports a scheme class that is not registered here.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   /**
    * Public, so direct assignment changes the value without touching its flag in
    * __isset_bit_vector; the setters keep the two in step.
    */
   public int printGuestOrder;
   public int printMakeOrder;
   /**
    * Named bit indices for the flags, though the accessors below use the literals 0 and 1, so both
    * places must agree.
    */
   private static final int __PRINTGUESTORDER_ISSET_ID = 0;
   private static final int __PRINTMAKEORDER_ISSET_ID = 1;
   private BitSet __isset_bit_vector = new BitSet(2);
   public static final Map<_Fields, FieldMetaData> metaDataMap;

   public PrintDisplaySettingTO() {
   }

   /**
    * Both values are marked set, so the standard and tuple schemes both emit them.
    */
   public PrintDisplaySettingTO(int printGuestOrder, int printMakeOrder) {
      this();
      this.printGuestOrder = printGuestOrder;
      this.setPrintGuestOrderIsSet(true);
      this.printMakeOrder = printMakeOrder;
      this.setPrintMakeOrderIsSet(true);
   }

   /**
    * The flags are copied by clearing this BitSet and OR-ing in the other's bits, which leaves
    * exactly the other's set bits.
    */
   public PrintDisplaySettingTO(PrintDisplaySettingTO other) {
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      this.printGuestOrder = other.printGuestOrder;
      this.printMakeOrder = other.printMakeOrder;
   }

   public PrintDisplaySettingTO deepCopy() {
      return new PrintDisplaySettingTO(this);
   }

   /**
    * Resets both values to 0 and marks both unset, so a tuple write afterwards emits only the
    * bitmap.
    */
   public void clear() {
      this.setPrintGuestOrderIsSet(false);
      this.printGuestOrder = 0;
      this.setPrintMakeOrderIsSet(false);
      this.printMakeOrder = 0;
   }

   public int getPrintGuestOrder() {
      return this.printGuestOrder;
   }

   public PrintDisplaySettingTO setPrintGuestOrder(int printGuestOrder) {
      this.printGuestOrder = printGuestOrder;
      this.setPrintGuestOrderIsSet(true);
      return this;
   }

   /**
    * Only the flag changes; printGuestOrder keeps its old value, and getPrintGuestOrder still
    * returns it.
    */
   public void unsetPrintGuestOrder() {
      this.__isset_bit_vector.clear(0);
   }

   public boolean isSetPrintGuestOrder() {
      return this.__isset_bit_vector.get(0);
   }

   public void setPrintGuestOrderIsSet(boolean value) {
      this.__isset_bit_vector.set(0, value);
   }

   public int getPrintMakeOrder() {
      return this.printMakeOrder;
   }

   public PrintDisplaySettingTO setPrintMakeOrder(int printMakeOrder) {
      this.printMakeOrder = printMakeOrder;
      this.setPrintMakeOrderIsSet(true);
      return this;
   }

   public void unsetPrintMakeOrder() {
      this.__isset_bit_vector.clear(1);
   }

   public boolean isSetPrintMakeOrder() {
      return this.__isset_bit_vector.get(1);
   }

   public void setPrintMakeOrderIsSet(boolean value) {
      this.__isset_bit_vector.set(1, value);
   }

   /**
    * A null value unsets the field, and any other value is cast to Integer, so a value of a
    * different type throws ClassCastException.
    */
   public void setFieldValue(_Fields field, Object value) {
      switch(field) {
      case PRINT_GUEST_ORDER:
         if (value == null) {
            this.unsetPrintGuestOrder();
         } else {
            this.setPrintGuestOrder(((Integer)value).intValue());
         }
         break;
      case PRINT_MAKE_ORDER:
         if (value == null) {
            this.unsetPrintMakeOrder();
         } else {
            this.setPrintMakeOrder(((Integer)value).intValue());
         }
      }

   }

   /**
    * Returns the boxed current value whether or not the field is set, so an unset field reads as
    * its stored int, 0 after clear.
    */
   public Object getFieldValue(_Fields field) {
      switch(field) {
      case PRINT_GUEST_ORDER:
         return Integer.valueOf(this.getPrintGuestOrder());
      case PRINT_MAKE_ORDER:
         return Integer.valueOf(this.getPrintMakeOrder());
      default:
         throw new IllegalStateException();
      }
   }

   /**
    * A null field throws IllegalArgumentException before the switch is reached.
    */
   public boolean isSet(_Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case PRINT_GUEST_ORDER:
            return this.isSetPrintGuestOrder();
         case PRINT_MAKE_ORDER:
            return this.isSetPrintMakeOrder();
         default:
            throw new IllegalStateException();
         }
      }
   }

   public boolean equals(Object that) {
      return that == null ? false : (that instanceof PrintDisplaySettingTO ? this.equals((PrintDisplaySettingTO)that) : false);
   }

   /**
    * Compares only the two int values and not the flags, so an unset field holding 0 equals a set
    * field holding 0.
    */
   public boolean equals(PrintDisplaySettingTO that) {
      if (that == null) {
         return false;
      } else {
         if (this.printGuestOrder != that.printGuestOrder) {
            return false;
         }

         if (this.printMakeOrder != that.printMakeOrder) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      return 0;
   }

   /**
    * Orders first by class name, then field by field: the set flag first, and the value only when
    * both sides have it set.
    */
   public int compareTo(PrintDisplaySettingTO other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Boolean ordering puts false first, so for example an instance with printGuestOrder
         // unset sorts before one with it set, returning -1 whatever the values.
         lastComparison = Boolean.valueOf(this.isSetPrintGuestOrder()).compareTo(other.isSetPrintGuestOrder());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetPrintGuestOrder()) {
               lastComparison = TBaseHelper.compareTo(this.printGuestOrder, other.printGuestOrder);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetPrintMakeOrder()).compareTo(other.isSetPrintMakeOrder());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetPrintMakeOrder()) {
                  lastComparison = TBaseHelper.compareTo(this.printMakeOrder, other.printMakeOrder);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               return 0;
            }
         }
      }
   }

   public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
   }

   /**
    * The protocol's getScheme selects the factory, so a tuple protocol reads through the tuple
    * scheme and other protocols through the standard one.
    */
   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("PrintDisplaySettingTO(");
      sb.append("printGuestOrder:");
      sb.append(this.printGuestOrder);
      sb.append(", ");
      sb.append("printMakeOrder:");
      sb.append(this.printMakeOrder);
      sb.append(")");
      return sb.toString();
   }

   public void validate() throws TException {
   }

   /**
    * Encodes the object with the compact protocol over the Java stream, and any TException is
    * wrapped in an IOException.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   /**
    * The custom hook does not run field initializers, so the flag BitSet is created here before
    * read sets bits in it.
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
      // Registers both schemes and builds the immutable field metadata map, which is also
      // registered globally for this class.
      schemes.put(StandardScheme.class, new PrintDisplaySettingStandardSchemeFactory());
      schemes.put(TupleScheme.class, new PrintDisplaySettingTupleSchemeFactory());
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
      // Requirement type 3 is Thrift's default requirement, and value type 8 is I32, matching the
      // field descriptors.
      tmpMap.put(PrintDisplaySettingTO._Fields.PRINT_GUEST_ORDER, new FieldMetaData("printGuestOrder", (byte)3, new FieldValueMetaData((byte)8)));
      tmpMap.put(PrintDisplaySettingTO._Fields.PRINT_MAKE_ORDER, new FieldMetaData("printMakeOrder", (byte)3, new FieldValueMetaData((byte)8)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(PrintDisplaySettingTO.class, metaDataMap);
   }

   private static class PrintDisplaySettingTupleSchemeFactory implements SchemeFactory {
      private PrintDisplaySettingTupleSchemeFactory() {
      }

      public PrintDisplaySettingTO.PrintDisplaySettingTupleScheme getScheme() {
         return new PrintDisplaySettingTO.PrintDisplaySettingTupleScheme();
      }
   }

   private static class PrintDisplaySettingTupleScheme extends TupleScheme<PrintDisplaySettingTO> {
      private PrintDisplaySettingTupleScheme() {
      }

      /**
       * Writes a two-bit presence bitmap and then only the set values in id order; with only
       * printMakeOrder set, the bitmap is {1} and one I32 follows.
       */
      public void write(TProtocol prot, PrintDisplaySettingTO struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetPrintGuestOrder()) {
            optionals.set(0);
         }

         if (struct.isSetPrintMakeOrder()) {
            optionals.set(1);
         }

         // The width of 2 must match readBitSet(2) on the read side, or the bits that follow are
         // misaligned.
         oprot.writeBitSet(optionals, 2);
         if (struct.isSetPrintGuestOrder()) {
            oprot.writeI32(struct.printGuestOrder);
         }

         if (struct.isSetPrintMakeOrder()) {
            oprot.writeI32(struct.printMakeOrder);
         }

      }

      /**
       * Relies on the same field order as write: a bitmap of {1} skips printGuestOrder and reads
       * one I32 into printMakeOrder, setting only its flag.
       */
      public void read(TProtocol prot, PrintDisplaySettingTO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         BitSet incoming = iprot.readBitSet(2);
         if (incoming.get(0)) {
            struct.printGuestOrder = iprot.readI32();
            struct.setPrintGuestOrderIsSet(true);
         }

         if (incoming.get(1)) {
            struct.printMakeOrder = iprot.readI32();
            struct.setPrintMakeOrderIsSet(true);
         }

      }
   }

   private static class PrintDisplaySettingStandardSchemeFactory implements SchemeFactory {
      private PrintDisplaySettingStandardSchemeFactory() {
      }

      public PrintDisplaySettingTO.PrintDisplaySettingStandardScheme getScheme() {
         return new PrintDisplaySettingTO.PrintDisplaySettingStandardScheme();
      }
   }

   private static class PrintDisplaySettingStandardScheme extends StandardScheme<PrintDisplaySettingTO> {
      private PrintDisplaySettingStandardScheme() {
      }

      /**
       * Reads tagged fields until a stop marker, so fields may arrive in any order and absent ones
       * keep their current values and flags.
       */
      public void read(TProtocol iprot, PrintDisplaySettingTO struct) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is Thrift's STOP marker; validate runs only after the whole struct is
            // consumed.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               struct.validate();
               return;
            }

            // Unknown ids, or a known id with a type other than I32, are skipped so the bytes are
            // consumed and reading continues with the next field.
            switch(schemeField.id) {
            case 1:
               if (schemeField.type == 8) {
                  struct.printGuestOrder = iprot.readI32();
                  struct.setPrintGuestOrderIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 8) {
                  struct.printMakeOrder = iprot.readI32();
                  struct.setPrintMakeOrderIsSet(true);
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
       * Unlike the tuple scheme, both fields are always written, whatever their flags, so an unset
       * field goes out as its stored value.
       */
      public void write(TProtocol oprot, PrintDisplaySettingTO struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(PrintDisplaySettingTO.STRUCT_DESC);
         oprot.writeFieldBegin(PrintDisplaySettingTO.PRINT_GUEST_ORDER_FIELD_DESC);
         oprot.writeI32(struct.printGuestOrder);
         oprot.writeFieldEnd();
         oprot.writeFieldBegin(PrintDisplaySettingTO.PRINT_MAKE_ORDER_FIELD_DESC);
         oprot.writeI32(struct.printMakeOrder);
         oprot.writeFieldEnd();
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Maps Thrift field ids and names to the two fields; the ids here drive fieldForId and the
    * tuple bitmap order.
    */
   public static enum _Fields implements TFieldIdEnum {
      PRINT_GUEST_ORDER((short)1, "printGuestOrder"),
      PRINT_MAKE_ORDER((short)2, "printMakeOrder");

      /**
       * Filled from every constant by the static block below, so lookups by name only see the
       * names declared in the constants.
       */
      private static final Map<String, _Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Returns null for an unknown id instead of throwing; findByThriftIdOrThrow is the throwing
       * variant.
       */
      public static _Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return PRINT_GUEST_ORDER;
         case 2:
            return PRINT_MAKE_ORDER;
         default:
            return null;
         }
      }

      public static _Fields findByThriftIdOrThrow(int fieldId) {
         _Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Returns null when no field has that exact name.
       */
      public static _Fields findByName(String name) {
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
         for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }
   }
}
