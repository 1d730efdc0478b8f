/*
 * Holds one Thrift i32, methodDisplay, and a single bit that records whether it has been assigned,
 * since an int cannot be null. The setter and the int constructor set that bit; clear and
 * unsetMethodDisplay drop it. read and write find a scheme through the protocol's scheme class.
 * The standard scheme always writes the field as id 1, whatever the bit says. The tuple scheme
 * writes a one-bit presence mask and then the value only when it is set, and Java serialization
 * goes through the same read and write using the compact protocol.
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

public class MethodDisplaySettingTO implements Serializable, Cloneable, TBase<MethodDisplaySettingTO, MethodDisplaySettingTO._Fields> {
   private static final TStruct STRUCT_DESC = new TStruct("MethodDisplaySettingTO");
   /**
    * Type code 8 is Thrift's I32 and 1 is the field id; the standard reader matches incoming
    * fields against these same two numbers.
    */
   private static final TField METHOD_DISPLAY_FIELD_DESC = new TField("methodDisplay", (byte)8, (short)1);
   /**
    * Keyed by the class that TProtocol.getScheme() returns and filled only in the static block, so
    * read and write throw a NullPointerException for a protocol whose scheme class is not
    * registered here.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   /**
    * Public and directly writable; assigning it this way leaves the isset bit untouched, so
    * isSetMethodDisplay and the tuple scheme still treat the field as absent.
    */
   public int methodDisplay;
   private static final int __METHODDISPLAY_ISSET_ID = 0;
   /**
    * Bit 0, the value of the ISSET_ID constant, is the only bit used; every set, unset and isSet
    * method reads or writes it.
    */
   private BitSet __isset_bit_vector;
   public static final Map<MethodDisplaySettingTO._Fields, FieldMetaData> metaDataMap;

   public MethodDisplaySettingTO() {
      this.__isset_bit_vector = new BitSet(1);
   }

   /**
    * Copies the isset bit as well as the value, so a copy of a never-assigned instance also stays
    * unset.
    */
   public MethodDisplaySettingTO(MethodDisplaySettingTO other) {
      this.__isset_bit_vector = new BitSet(1);
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      this.methodDisplay = other.methodDisplay;
   }

   public MethodDisplaySettingTO(int methodDisplay) {
      this();
      this.methodDisplay = methodDisplay;
      this.setMethodDisplayIsSet(true);
   }

   /**
    * With a single int field, the copy constructor already gives a full independent copy.
    */
   public MethodDisplaySettingTO deepCopy() {
      return new MethodDisplaySettingTO(this);
   }

   /**
    * Returns the instance to the state of a freshly built one: bit off and value back to 0.
    */
   public void clear() {
      this.setMethodDisplayIsSet(false);
      this.methodDisplay = 0;
   }

   public int getMethodDisplay() {
      return this.methodDisplay;
   }

   public MethodDisplaySettingTO setMethodDisplay(int methodDisplay) {
      this.methodDisplay = methodDisplay;
      this.setMethodDisplayIsSet(true);
      return this;
   }

   /**
    * Drops only the bit; the old int stays in the field, getMethodDisplay still returns it, and
    * the standard scheme still writes it.
    */
   public void unsetMethodDisplay() {
      this.__isset_bit_vector.clear(0);
   }

   public boolean isSetMethodDisplay() {
      return this.__isset_bit_vector.get(0);
   }

   public void setMethodDisplayIsSet(boolean value) {
      this.__isset_bit_vector.set(0, value);
   }

   /**
    * A null value unsets the field. Any other value is cast to Integer, so a different boxed type
    * throws ClassCastException, and it goes through setMethodDisplay so the bit is set.
    */
   public void setFieldValue(MethodDisplaySettingTO._Fields field, Object value) {
      switch(field) {
      case METHOD_DISPLAY:
         if (value == null) {
            this.unsetMethodDisplay();
         } else {
            this.setMethodDisplay((Integer)value);
         }
      default:
      }
   }

   /**
    * Returns the boxed int even when the field is unset, for example 0 after clear.
    */
   public Object getFieldValue(MethodDisplaySettingTO._Fields field) {
      switch(field) {
      case METHOD_DISPLAY:
         return this.getMethodDisplay();
      default:
         throw new IllegalStateException();
      }
   }

   /**
    * A null field is rejected with IllegalArgumentException before the switch, which would
    * otherwise throw NullPointerException.
    */
   public boolean isSet(MethodDisplaySettingTO._Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case METHOD_DISPLAY:
            return this.isSetMethodDisplay();
         default:
            throw new IllegalStateException();
         }
      }
   }

   public boolean equals(Object that) {
      return that == null?false:(that instanceof MethodDisplaySettingTO?this.equals((MethodDisplaySettingTO)that):false);
   }

   /**
    * Compares only the stored ints; the isset bits play no part, so an unset instance holding 0
    * equals one where 0 was set explicitly.
    */
   public boolean equals(MethodDisplaySettingTO that) {
      if(that == null) {
         return false;
      } else {
         return this.methodDisplay == that.methodDisplay;
      }
   }

   public int hashCode() {
      return 0;
   }

   /**
    * Orders first by whether the field is set: an unset instance sorts before a set one because
    * false compares below true. The values are compared only when both are set. Two unset
    * instances compare as 0 whatever their ints hold, and instances of different classes are
    * ordered by class name.
    */
   public int compareTo(MethodDisplaySettingTO other) {
      if(!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = Boolean.valueOf(this.isSetMethodDisplay()).compareTo(Boolean.valueOf(other.isSetMethodDisplay()));
         if(lastComparison != 0) {
            return lastComparison;
         } else if(this.isSetMethodDisplay()) {
            lastComparison = TBaseHelper.compareTo(this.methodDisplay, other.methodDisplay);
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

   public MethodDisplaySettingTO._Fields fieldForId(int fieldId) {
      return MethodDisplaySettingTO._Fields.findByThriftId(fieldId);
   }

   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("MethodDisplaySettingTO(");
      sb.append("methodDisplay:");
      sb.append(this.methodDisplay);
      sb.append(")");
      return sb.toString();
   }

   public void validate() throws TException {
   }

   /**
    * Replaces default Java serialization with Thrift compact encoding; a TException is wrapped in
    * IOException to fit the serialization contract.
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
         // Deserialization skips this class's constructor, so the bit vector is null here and must
         // exist before the scheme sets bit 0.
         this.__isset_bit_vector = new BitSet(1);
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      schemes.put(StandardScheme.class, new MethodDisplaySettingTO.MethodDisplaySettingStandardSchemeFactory());
      schemes.put(TupleScheme.class, new MethodDisplaySettingTO.MethodDisplaySettingTupleSchemeFactory());
      Map<MethodDisplaySettingTO._Fields, FieldMetaData> tmpMap = new EnumMap(MethodDisplaySettingTO._Fields.class);
      // Requirement code 3 is Thrift's default requirement, neither required nor optional, and
      // value type 8 is I32.
      tmpMap.put(MethodDisplaySettingTO._Fields.METHOD_DISPLAY, new FieldMetaData("methodDisplay", (byte)3, new FieldValueMetaData((byte)8)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Publishes the metadata in FieldMetaData's global registry, where it can be looked up by
      // struct class.
      FieldMetaData.addStructMetaDataMap(MethodDisplaySettingTO.class, metaDataMap);
   }

   private static class MethodDisplaySettingTupleSchemeFactory implements SchemeFactory {
      private MethodDisplaySettingTupleSchemeFactory() {
      }

      public MethodDisplaySettingTO.MethodDisplaySettingTupleScheme getScheme() {
         return new MethodDisplaySettingTO.MethodDisplaySettingTupleScheme();
      }
   }

   private static class MethodDisplaySettingTupleScheme extends TupleScheme<MethodDisplaySettingTO> {
      private MethodDisplaySettingTupleScheme() {
      }

      public void write(TProtocol prot, MethodDisplaySettingTO struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if(struct.isSetMethodDisplay()) {
            optionals.set(0);
         }

         // The one-bit mask always comes first and the reader relies on that order. A set field
         // produces mask {0} followed by the int; an unset field produces only an empty mask.
         oprot.writeBitSet(optionals, 1);
         if(struct.isSetMethodDisplay()) {
            oprot.writeI32(struct.methodDisplay);
         }

      }

      public void read(TProtocol prot, MethodDisplaySettingTO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Reads exactly one mask bit, matching the writer, and only reads an i32 when that bit is
         // on; otherwise the struct is left as it was.
         BitSet incoming = iprot.readBitSet(1);
         if(incoming.get(0)) {
            struct.methodDisplay = iprot.readI32();
            struct.setMethodDisplayIsSet(true);
         }

      }
   }

   private static class MethodDisplaySettingStandardSchemeFactory implements SchemeFactory {
      private MethodDisplaySettingStandardSchemeFactory() {
      }

      public MethodDisplaySettingTO.MethodDisplaySettingStandardScheme getScheme() {
         return new MethodDisplaySettingTO.MethodDisplaySettingStandardScheme();
      }
   }

   private static class MethodDisplaySettingStandardScheme extends StandardScheme<MethodDisplaySettingTO> {
      private MethodDisplaySettingStandardScheme() {
      }

      /**
       * Loops over fields until the STOP marker, type 0. Field id 1 with type I32 is stored and
       * its bit set; a wrong type or any other id is skipped with TProtocolUtil.skip, so unknown
       * fields do not break the read.
       */
      public void read(TProtocol iprot, MethodDisplaySettingTO struct) throws TException {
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
                  struct.methodDisplay = iprot.readI32();
                  struct.setMethodDisplayIsSet(true);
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
       * Writes field 1 even when its bit is off, so after a standard-scheme round trip the reader
       * sees the field as set.
       */
      public void write(TProtocol oprot, MethodDisplaySettingTO struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(MethodDisplaySettingTO.STRUCT_DESC);
         oprot.writeFieldBegin(MethodDisplaySettingTO.METHOD_DISPLAY_FIELD_DESC);
         oprot.writeI32(struct.methodDisplay);
         oprot.writeFieldEnd();
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Links each Thrift field id and field name to its constant; fieldForId and the generic
    * accessors resolve fields through it.
    */
   public static enum _Fields implements TFieldIdEnum {
      METHOD_DISPLAY((short)1, "methodDisplay");

      private static final Map<String, MethodDisplaySettingTO._Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Returns null for an unknown id rather than throwing; fieldForId passes that null on.
       */
      public static MethodDisplaySettingTO._Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return METHOD_DISPLAY;
         default:
            return null;
         }
      }

      public static MethodDisplaySettingTO._Fields findByThriftIdOrThrow(int fieldId) {
         MethodDisplaySettingTO._Fields fields = findByThriftId(fieldId);
         if(fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
         } else {
            return fields;
         }
      }

      public static MethodDisplaySettingTO._Fields findByName(String name) {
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
         // Runs once at enum initialization and keys each constant by its field name, so
         // findByName("methodDisplay") returns METHOD_DISPLAY and any other name returns null.
         for (MethodDisplaySettingTO._Fields field : EnumSet.allOf(MethodDisplaySettingTO._Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }
   }
}
