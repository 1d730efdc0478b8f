/*
 * Holds six optional string settings for a payment icon and converts them to and from Thrift
 * protocols. Whether a value is present depends only on whether its field is non-null, so the
 * unset methods, clear and the IsSet(false) calls all just assign null. Serialization goes through
 * read and write, which pick a scheme from the static schemes map. The standard scheme writes
 * tagged fields and passes over unknown or mistyped ones on read, while the tuple scheme writes a
 * six-bit presence mask followed by the present values. Java serialization reuses the same path
 * through a compact protocol, and equals, compareTo and toString all treat a null field as absent.
 */
package com.sankuai.rmsconfig.config.thrift.model.payment;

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
 * Every field is optional, so an instance with all six fields null is valid and round-trips
 * through both schemes.
 */
public class PaymentIconTO implements Serializable, Cloneable, TBase<PaymentIconTO, PaymentIconTO._Fields> {
   private static final TStruct STRUCT_DESC = new TStruct("PaymentIconTO");
   /**
    * Each descriptor pairs a wire name with an id from 1 to 6 and the same type code 11. The
    * standard write emits these, and the standard read matches incoming ids against the same
    * numbers, so an id changed here must also change in the read switch and in _Fields.
    */
   private static final org.apache.thrift.protocol.TField URL_FIELD_DESC = new org.apache.thrift.protocol.TField("url", (byte)11, (short)1);
   private static final org.apache.thrift.protocol.TField BG_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("bgColor", (byte)11, (short)2);
   private static final org.apache.thrift.protocol.TField BEGIN_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("beginColor", (byte)11, (short)3);
   private static final org.apache.thrift.protocol.TField END_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("endColor", (byte)11, (short)4);
   private static final org.apache.thrift.protocol.TField BORDER_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("borderColor", (byte)11, (short)5);
   private static final org.apache.thrift.protocol.TField FONT_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("fontColor", (byte)11, (short)6);
   /**
    * Keyed by scheme class and filled in the static block with exactly two factories, one for
    * StandardScheme and one for TupleScheme; read and write look up their encoding here.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   /**
    * The six fields are public and can be assigned directly; a null in any of them means unset,
    * and every presence check tests only for null.
    */
   public String url;
   public String bgColor;
   public String beginColor;
   public String endColor;
   public String borderColor;
   public String fontColor;
   /**
    * Assigned once in the static block to an unmodifiable view of an EnumMap, so callers cannot
    * add or remove entries.
    */
   public static final Map<PaymentIconTO._Fields, FieldMetaData> metaDataMap;

   public PaymentIconTO() {
   }

   /**
    * Any argument may be null, which leaves that field unset; the this() call adds nothing because
    * the no-argument constructor is empty.
    */
   public PaymentIconTO(String url, String bgColor, String beginColor, String endColor, String borderColor, String fontColor) {
      this();
      this.url = url;
      this.bgColor = bgColor;
      this.beginColor = beginColor;
      this.endColor = endColor;
      this.borderColor = borderColor;
      this.fontColor = fontColor;
   }

   /**
    * Copies only the fields that are set; a skipped field would be null anyway, so the result
    * always equals other. The strings are shared, which is enough because String is immutable.
    * Passing null throws NullPointerException at the first isSet call.
    */
   public PaymentIconTO(PaymentIconTO other) {
      if (other.isSetUrl()) {
         this.url = other.url;
      }

      if (other.isSetBgColor()) {
         this.bgColor = other.bgColor;
      }

      if (other.isSetBeginColor()) {
         this.beginColor = other.beginColor;
      }

      if (other.isSetEndColor()) {
         this.endColor = other.endColor;
      }

      if (other.isSetBorderColor()) {
         this.borderColor = other.borderColor;
      }

      if (other.isSetFontColor()) {
         this.fontColor = other.fontColor;
      }

   }

   /**
    * Uses the copy constructor, so reassigning a field on the copy never touches the original.
    */
   public PaymentIconTO deepCopy() {
      return new PaymentIconTO(this);
   }

   /**
    * Resets every field to null. Afterwards isSet reports false for all six, the standard write
    * emits no field, and the tuple write sets no bit in its mask.
    */
   public void clear() {
      this.url = null;
      this.bgColor = null;
      this.beginColor = null;
      this.endColor = null;
      this.borderColor = null;
      this.fontColor = null;
   }

   public String getUrl() {
      return this.url;
   }

   /**
    * Returns this so setters can be chained; passing null has the same effect as unsetUrl.
    */
   public PaymentIconTO setUrl(String url) {
      this.url = url;
      return this;
   }

   public void unsetUrl() {
      this.url = null;
   }

   public boolean isSetUrl() {
      return this.url != null;
   }

   /**
    * Only false has an effect; true leaves the field as it is, because presence comes from the
    * value itself. That is why the read paths can call it with true right after assigning.
    */
   public void setUrlIsSet(boolean value) {
      if (!value) {
         this.url = null;
      }

   }

   public String getBgColor() {
      return this.bgColor;
   }

   public PaymentIconTO setBgColor(String bgColor) {
      this.bgColor = bgColor;
      return this;
   }

   public void unsetBgColor() {
      this.bgColor = null;
   }

   public boolean isSetBgColor() {
      return this.bgColor != null;
   }

   /**
    * Follows the same rule as the other IsSet setters: true is a no-op and false nulls bgColor.
    */
   public void setBgColorIsSet(boolean value) {
      if (!value) {
         this.bgColor = null;
      }

   }

   public String getBeginColor() {
      return this.beginColor;
   }

   public PaymentIconTO setBeginColor(String beginColor) {
      this.beginColor = beginColor;
      return this;
   }

   public void unsetBeginColor() {
      this.beginColor = null;
   }

   public boolean isSetBeginColor() {
      return this.beginColor != null;
   }

   public void setBeginColorIsSet(boolean value) {
      if (!value) {
         this.beginColor = null;
      }

   }

   public String getEndColor() {
      return this.endColor;
   }

   public PaymentIconTO setEndColor(String endColor) {
      this.endColor = endColor;
      return this;
   }

   public void unsetEndColor() {
      this.endColor = null;
   }

   public boolean isSetEndColor() {
      return this.endColor != null;
   }

   public void setEndColorIsSet(boolean value) {
      if (!value) {
         this.endColor = null;
      }

   }

   public String getBorderColor() {
      return this.borderColor;
   }

   public PaymentIconTO setBorderColor(String borderColor) {
      this.borderColor = borderColor;
      return this;
   }

   public void unsetBorderColor() {
      this.borderColor = null;
   }

   public boolean isSetBorderColor() {
      return this.borderColor != null;
   }

   public void setBorderColorIsSet(boolean value) {
      if (!value) {
         this.borderColor = null;
      }

   }

   public String getFontColor() {
      return this.fontColor;
   }

   public PaymentIconTO setFontColor(String fontColor) {
      this.fontColor = fontColor;
      return this;
   }

   public void unsetFontColor() {
      this.fontColor = null;
   }

   public boolean isSetFontColor() {
      return this.fontColor != null;
   }

   public void setFontColorIsSet(boolean value) {
      if (!value) {
         this.fontColor = null;
      }

   }

   /**
    * Routes a generic write to the matching setter. A null value unsets the field, and any other
    * value is cast to String, throwing ClassCastException if it is not one. There is no default
    * branch, and a null field makes the switch throw NullPointerException.
    */
   public void setFieldValue(PaymentIconTO._Fields field, Object value) {
      switch(field) {
      case URL:
         if (value == null) {
            this.unsetUrl();
         } else {
            this.setUrl((String)value);
         }
         break;
      case BG_COLOR:
         if (value == null) {
            this.unsetBgColor();
         } else {
            this.setBgColor((String)value);
         }
         break;
      case BEGIN_COLOR:
         if (value == null) {
            this.unsetBeginColor();
         } else {
            this.setBeginColor((String)value);
         }
         break;
      case END_COLOR:
         if (value == null) {
            this.unsetEndColor();
         } else {
            this.setEndColor((String)value);
         }
         break;
      case BORDER_COLOR:
         if (value == null) {
            this.unsetBorderColor();
         } else {
            this.setBorderColor((String)value);
         }
         break;
      case FONT_COLOR:
         if (value == null) {
            this.unsetFontColor();
         } else {
            this.setFontColor((String)value);
         }
      }

   }

   /**
    * Returns the raw field, so a null result means that field is unset. The default branch is
    * reached only if _Fields gains a constant with no case here.
    */
   public Object getFieldValue(PaymentIconTO._Fields field) {
      switch(field) {
      case URL:
         return this.getUrl();
      case BG_COLOR:
         return this.getBgColor();
      case BEGIN_COLOR:
         return this.getBeginColor();
      case END_COLOR:
         return this.getEndColor();
      case BORDER_COLOR:
         return this.getBorderColor();
      case FONT_COLOR:
         return this.getFontColor();
      default:
         throw new IllegalStateException();
      }
   }

   /**
    * Rejects a null field with IllegalArgumentException before switching, whereas setFieldValue
    * and getFieldValue fail on null only through the switch itself.
    */
   public boolean isSet(PaymentIconTO._Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case URL:
            return this.isSetUrl();
         case BG_COLOR:
            return this.isSetBgColor();
         case BEGIN_COLOR:
            return this.isSetBeginColor();
         case END_COLOR:
            return this.isSetEndColor();
         case BORDER_COLOR:
            return this.isSetBorderColor();
         case FONT_COLOR:
            return this.isSetFontColor();
         default:
            throw new IllegalStateException();
         }
      }
   }

   /**
    * Accepts only PaymentIconTO instances; anything else, including null, compares unequal.
    */
   public boolean equals(Object that) {
      return that != null && that instanceof PaymentIconTO ? this.equals((PaymentIconTO)that) : false;
   }

   /**
    * Compares the fields in id order and stops at the first mismatch. Two fields match when both
    * are null, or when both are set and String.equals agrees; one set and one null is a mismatch.
    * For example, url "a" on both sides and bgColor null on both passes those two checks and moves
    * on to beginColor.
    */
   public boolean equals(PaymentIconTO that) {
      if (that == null) {
         return false;
      } else {
         boolean this_present_url = this.isSetUrl();
         boolean that_present_url = that.isSetUrl();
         if (!this_present_url && !that_present_url || this_present_url && that_present_url && this.url.equals(that.url)) {
            boolean this_present_bgColor = this.isSetBgColor();
            boolean that_present_bgColor = that.isSetBgColor();
            if (!this_present_bgColor && !that_present_bgColor || this_present_bgColor && that_present_bgColor && this.bgColor.equals(that.bgColor)) {
               boolean this_present_beginColor = this.isSetBeginColor();
               boolean that_present_beginColor = that.isSetBeginColor();
               if (!this_present_beginColor && !that_present_beginColor || this_present_beginColor && that_present_beginColor && this.beginColor.equals(that.beginColor)) {
                  boolean this_present_endColor = this.isSetEndColor();
                  boolean that_present_endColor = that.isSetEndColor();
                  if (!this_present_endColor && !that_present_endColor || this_present_endColor && that_present_endColor && this.endColor.equals(that.endColor)) {
                     boolean this_present_borderColor = this.isSetBorderColor();
                     boolean that_present_borderColor = that.isSetBorderColor();
                     if (!this_present_borderColor && !that_present_borderColor || this_present_borderColor && that_present_borderColor && this.borderColor.equals(that.borderColor)) {
                        boolean this_present_fontColor = this.isSetFontColor();
                        boolean that_present_fontColor = that.isSetFontColor();
                        if (!this_present_fontColor && !that_present_fontColor || this_present_fontColor && that_present_fontColor && this.fontColor.equals(that.fontColor)) {
                           return true;
                        }
                     }
                  }
               }
            }
         }

         return false;
      }
   }

   /**
    * Returns 0 for every instance, which keeps it consistent with equals whatever the fields hold.
    */
   public int hashCode() {
      return 0;
   }

   /**
    * Orders by class name when the classes differ, then field by field in id order; other must not
    * be null. For each field an unset value sorts before a set one, because Boolean false compares
    * below true. Only when both values are set are they compared with TBaseHelper.compareTo. For example,
    * this with url null against other with url "a" gives FALSE.compareTo(TRUE), which is -1, and
    * the method returns -1 without looking at later fields.
    */
   public int compareTo(PaymentIconTO other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         lastComparison = Boolean.valueOf(this.isSetUrl()).compareTo(other.isSetUrl());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            // Reached only when both sides agree on presence, so checking this side alone shows
            // that both values are non-null.
            if (this.isSetUrl()) {
               lastComparison = TBaseHelper.compareTo(this.url, other.url);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetBgColor()).compareTo(other.isSetBgColor());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetBgColor()) {
                  lastComparison = TBaseHelper.compareTo(this.bgColor, other.bgColor);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetBeginColor()).compareTo(other.isSetBeginColor());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetBeginColor()) {
                     lastComparison = TBaseHelper.compareTo(this.beginColor, other.beginColor);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetEndColor()).compareTo(other.isSetEndColor());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetEndColor()) {
                        lastComparison = TBaseHelper.compareTo(this.endColor, other.endColor);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.isSetBorderColor()).compareTo(other.isSetBorderColor());
                     if (lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if (this.isSetBorderColor()) {
                           lastComparison = TBaseHelper.compareTo(this.borderColor, other.borderColor);
                           if (lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.isSetFontColor()).compareTo(other.isSetFontColor());
                        if (lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if (this.isSetFontColor()) {
                              lastComparison = TBaseHelper.compareTo(this.fontColor, other.fontColor);
                              if (lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           // All six fields matched in presence and value, so the result is 0, in
                           // line with equals.
                           return 0;
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Returns null for an id outside 1 to 6 rather than throwing; findByThriftIdOrThrow is the
    * strict form.
    */
   public PaymentIconTO._Fields fieldForId(int fieldId) {
      return PaymentIconTO._Fields.findByThriftId(fieldId);
   }

   /**
    * Delegates to the factory registered under the key the protocol's getScheme() gives, so the protocol,
    * not this class, decides the encoding. A new scheme object is built on each call.
    */
   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   /**
    * Mirrors read: the same lookup selects the standard or tuple encoding, so the reading side
    * must use a protocol that leads to the same scheme.
    */
   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   /**
    * Prints every field in id order and writes null for unset ones. For example, url "a" alone
    * gives PaymentIconTO(url:a, bgColor:null, beginColor:null, endColor:null, borderColor:null,
    * fontColor:null).
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("PaymentIconTO(");
      sb.append("url:");
      if (this.url == null) {
         sb.append("null");
      } else {
         sb.append(this.url);
      }

      sb.append(", ");
      sb.append("bgColor:");
      if (this.bgColor == null) {
         sb.append("null");
      } else {
         sb.append(this.bgColor);
      }

      sb.append(", ");
      sb.append("beginColor:");
      if (this.beginColor == null) {
         sb.append("null");
      } else {
         sb.append(this.beginColor);
      }

      sb.append(", ");
      sb.append("endColor:");
      if (this.endColor == null) {
         sb.append("null");
      } else {
         sb.append(this.endColor);
      }

      sb.append(", ");
      sb.append("borderColor:");
      if (this.borderColor == null) {
         sb.append("null");
      } else {
         sb.append(this.borderColor);
      }

      sb.append(", ");
      sb.append("fontColor:");
      if (this.fontColor == null) {
         sb.append("null");
      } else {
         sb.append(this.fontColor);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Has no checks, since every field is optional. Both the standard read and the standard write
    * still call it, so a rule added here would apply in both directions.
    */
   public void validate() throws TException {
   }

   /**
    * Sends Java serialization through a TCompactProtocol over the object stream and wraps any
    * TException in IOException, so only the Thrift fields travel instead of the default
    * field-by-field form.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   /**
    * Reads back what writeObject produced, on the same compact protocol; the two must stay in
    * step, or deserialization fails with the wrapped TException.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Registers the only two encodings that read and write can pick; this static block runs
      // before any instance can be serialized.
      schemes.put(StandardScheme.class, new PaymentIconTO.PaymentIconStandardSchemeFactory());
      schemes.put(TupleScheme.class, new PaymentIconTO.PaymentIconTupleSchemeFactory());
      // The metadata for all six fields uses the same requirement code 3 and value type 11,
      // matching the type code in the descriptors above.
      Map<PaymentIconTO._Fields, FieldMetaData> tmpMap = new EnumMap(PaymentIconTO._Fields.class);
      tmpMap.put(PaymentIconTO._Fields.URL, new FieldMetaData("url", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(PaymentIconTO._Fields.BG_COLOR, new FieldMetaData("bgColor", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(PaymentIconTO._Fields.BEGIN_COLOR, new FieldMetaData("beginColor", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(PaymentIconTO._Fields.END_COLOR, new FieldMetaData("endColor", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(PaymentIconTO._Fields.BORDER_COLOR, new FieldMetaData("borderColor", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(PaymentIconTO._Fields.FONT_COLOR, new FieldMetaData("fontColor", (byte)3, new FieldValueMetaData((byte)11)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Publishes the map under this class so that generic Thrift code can look up its field
      // metadata.
      FieldMetaData.addStructMetaDataMap(PaymentIconTO.class, metaDataMap);
   }

   /**
    * Compact encoding with no per-field headers: a presence mask, then only the set values in id
    * order. It works only if both sides agree on the number and order of fields.
    */
   private static class PaymentIconTupleScheme extends TupleScheme<PaymentIconTO> {
      private PaymentIconTupleScheme() {
      }

      public void write(TProtocol prot, PaymentIconTO struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit i stands for field id i+1. For example, with url and fontColor set and the rest
         // null, bits 0 and 5 are set and only those two strings follow the mask.
         BitSet optionals = new BitSet();
         if (struct.isSetUrl()) {
            optionals.set(0);
         }

         if (struct.isSetBgColor()) {
            optionals.set(1);
         }

         if (struct.isSetBeginColor()) {
            optionals.set(2);
         }

         if (struct.isSetEndColor()) {
            optionals.set(3);
         }

         if (struct.isSetBorderColor()) {
            optionals.set(4);
         }

         if (struct.isSetFontColor()) {
            optionals.set(5);
         }

         // The width 6 must match the 6 passed to readBitSet when reading, or the bits will not line up
         // with the fields.
         oprot.writeBitSet(optionals, 6);
         if (struct.isSetUrl()) {
            oprot.writeString(struct.url);
         }

         if (struct.isSetBgColor()) {
            oprot.writeString(struct.bgColor);
         }

         if (struct.isSetBeginColor()) {
            oprot.writeString(struct.beginColor);
         }

         if (struct.isSetEndColor()) {
            oprot.writeString(struct.endColor);
         }

         if (struct.isSetBorderColor()) {
            oprot.writeString(struct.borderColor);
         }

         if (struct.isSetFontColor()) {
            oprot.writeString(struct.fontColor);
         }

      }

      /**
       * Takes the mask first, then one value per set bit in the same order write used. Fields
       * whose bit is clear are left untouched, so a reused struct keeps any earlier value there.
       */
      public void read(TProtocol prot, PaymentIconTO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         BitSet incoming = iprot.readBitSet(6);
         if (incoming.get(0)) {
            struct.url = iprot.readString();
            struct.setUrlIsSet(true);
         }

         if (incoming.get(1)) {
            struct.bgColor = iprot.readString();
            struct.setBgColorIsSet(true);
         }

         if (incoming.get(2)) {
            struct.beginColor = iprot.readString();
            struct.setBeginColorIsSet(true);
         }

         if (incoming.get(3)) {
            struct.endColor = iprot.readString();
            struct.setEndColorIsSet(true);
         }

         if (incoming.get(4)) {
            struct.borderColor = iprot.readString();
            struct.setBorderColorIsSet(true);
         }

         if (incoming.get(5)) {
            struct.fontColor = iprot.readString();
            struct.setFontColorIsSet(true);
         }

      }
   }

   /**
    * Builds a new tuple scheme on every getScheme call; the scheme keeps no state between calls,
    * and its private constructor makes this the only way to create one.
    */
   private static class PaymentIconTupleSchemeFactory implements SchemeFactory {
      private PaymentIconTupleSchemeFactory() {
      }

      public PaymentIconTO.PaymentIconTupleScheme getScheme() {
         return new PaymentIconTO.PaymentIconTupleScheme();
      }
   }

   /**
    * Tagged encoding: each present field goes out with its descriptor, and read dispatches on the
    * incoming id, so fields may arrive in any order and unknown ones are passed over.
    */
   private static class PaymentIconStandardScheme extends StandardScheme<PaymentIconTO> {
      private PaymentIconStandardScheme() {
      }

      /**
       * Loops over field headers until one whose type is 0, then calls readStructEnd and validate and returns. An
       * id from 1 to 6 whose type equals 11 is stored; the same id with any other type, or any other id,
       * is handed to TProtocolUtil.skip with that type instead. readFieldEnd is called after every field, and
       * fields missing from the input keep their earlier value in struct.
       */
      public void read(TProtocol iprot, PaymentIconTO struct) throws TException {
         iprot.readStructBegin();

         while(true) {
            org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               struct.validate();
               return;
            }

            // Cases 1 to 6 line up with the ids in the field descriptors and in _Fields, so the
            // three must be changed together.
            switch(schemeField.id) {
            case 1:
               if (schemeField.type == 11) {
                  struct.url = iprot.readString();
                  struct.setUrlIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 11) {
                  struct.bgColor = iprot.readString();
                  struct.setBgColorIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 3:
               if (schemeField.type == 11) {
                  struct.beginColor = iprot.readString();
                  struct.setBeginColorIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 4:
               if (schemeField.type == 11) {
                  struct.endColor = iprot.readString();
                  struct.setEndColorIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 5:
               if (schemeField.type == 11) {
                  struct.borderColor = iprot.readString();
                  struct.setBorderColorIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 6:
               if (schemeField.type == 11) {
                  struct.fontColor = iprot.readString();
                  struct.setFontColorIsSet(true);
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
       * Validates first, then writes only non-null fields in id order, each opened with its
       * descriptor and followed by a writeFieldEnd call. A null field leaves nothing on the wire, so the
       * reading side never sees it and does not assign it.
       */
      public void write(TProtocol oprot, PaymentIconTO struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(PaymentIconTO.STRUCT_DESC);
         if (struct.url != null) {
            oprot.writeFieldBegin(PaymentIconTO.URL_FIELD_DESC);
            oprot.writeString(struct.url);
            oprot.writeFieldEnd();
         }

         if (struct.bgColor != null) {
            oprot.writeFieldBegin(PaymentIconTO.BG_COLOR_FIELD_DESC);
            oprot.writeString(struct.bgColor);
            oprot.writeFieldEnd();
         }

         if (struct.beginColor != null) {
            oprot.writeFieldBegin(PaymentIconTO.BEGIN_COLOR_FIELD_DESC);
            oprot.writeString(struct.beginColor);
            oprot.writeFieldEnd();
         }

         if (struct.endColor != null) {
            oprot.writeFieldBegin(PaymentIconTO.END_COLOR_FIELD_DESC);
            oprot.writeString(struct.endColor);
            oprot.writeFieldEnd();
         }

         if (struct.borderColor != null) {
            oprot.writeFieldBegin(PaymentIconTO.BORDER_COLOR_FIELD_DESC);
            oprot.writeString(struct.borderColor);
            oprot.writeFieldEnd();
         }

         if (struct.fontColor != null) {
            oprot.writeFieldBegin(PaymentIconTO.FONT_COLOR_FIELD_DESC);
            oprot.writeString(struct.fontColor);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Builds a new standard scheme on every getScheme call, like the tuple factory; its private
    * constructor makes this the only way to create one.
    */
   private static class PaymentIconStandardSchemeFactory implements SchemeFactory {
      private PaymentIconStandardSchemeFactory() {
      }

      public PaymentIconTO.PaymentIconStandardScheme getScheme() {
         return new PaymentIconTO.PaymentIconStandardScheme();
      }
   }

   /**
    * Links each field's wire id to its name; both lookups return null rather than throwing when
    * nothing matches.
    */
   public static enum _Fields implements TFieldIdEnum {
      URL((short)1, "url"),
      BG_COLOR((short)2, "bgColor"),
      BEGIN_COLOR((short)3, "beginColor"),
      END_COLOR((short)4, "endColor"),
      BORDER_COLOR((short)5, "borderColor"),
      FONT_COLOR((short)6, "fontColor");

      /**
       * Filled once by the static block below from getFieldName, so findByName resolves only the
       * six exact wire names, such as "bgColor", and matching is case sensitive.
       */
      private static final Map<String, PaymentIconTO._Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      public static PaymentIconTO._Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return URL;
         case 2:
            return BG_COLOR;
         case 3:
            return BEGIN_COLOR;
         case 4:
            return END_COLOR;
         case 5:
            return BORDER_COLOR;
         case 6:
            return FONT_COLOR;
         default:
            return null;
         }
      }

      /**
       * Strict form of findByThriftId: for id 7 it throws IllegalArgumentException with the
       * message "Field 7 doesn't exist!".
       */
      public static PaymentIconTO._Fields findByThriftIdOrThrow(int fieldId) {
         PaymentIconTO._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      public static PaymentIconTO._Fields findByName(String name) {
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
         // Runs after all constants exist; if two constants shared a name, only the later one
         // would remain in byName.
         for (PaymentIconTO._Fields field : EnumSet.allOf(PaymentIconTO._Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }
   }
}
