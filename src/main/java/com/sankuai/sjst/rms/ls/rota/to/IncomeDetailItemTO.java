/*
 * Holds eight optional values (an int payType, six longs and two strings) as a Thrift struct, and
 * reads and writes them through either of two wire layouts. The six numeric fields record presence
 * in a shared bit vector, while the two strings count as present whenever they are non-null.
 * equals, compareTo, toString and both schemes skip absent fields, so a value only matters once
 * its presence flag is on. read and write pick a scheme by the protocol's scheme class: the
 * standard scheme emits tagged fields closed by a stop marker, the tuple scheme a presence bitmask
 * followed by the present values. Java serialization goes through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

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

public class IncomeDetailItemTO implements Serializable, Cloneable, TBase<IncomeDetailItemTO, IncomeDetailItemTO._Fields> {
   /**
    * Passed to writeStructBegin by the standard scheme; the reader here ignores struct names and
    * matches fields only by id.
    */
   private static final TStruct STRUCT_DESC = new TStruct("IncomeDetailItemTO");
   /**
    * Each descriptor pairs a name with a wire type code and a field id from 1 to 8; the ids must
    * agree with _Fields and with the case labels in the standard reader, or values would be
    * decoded into the wrong field.
    */
   private static final TField PAY_TYPE_FIELD_DESC = new TField("payType", (byte)8, (short)1);
   private static final TField PAY_TYPE_NAME_FIELD_DESC = new TField("payTypeName", (byte)11, (short)2);
   private static final TField INCOME_FIELD_DESC = new TField("income", (byte)10, (short)3);
   private static final TField PAYED_FIELD_DESC = new TField("payed", (byte)10, (short)4);
   private static final TField EXPENSE_FIELD_DESC = new TField("expense", (byte)10, (short)5);
   private static final TField BUSINESS_TYPE_FIELD_DESC = new TField("businessType", (byte)10, (short)6);
   /**
    * Declared with type code 10 like the other numeric fields, so businessName travels as a 64-bit
    * integer, matching the long field below.
    */
   private static final TField BUSINESS_NAME_FIELD_DESC = new TField("businessName", (byte)10, (short)7);
   private static final TField DATE_FIELD_DESC = new TField("date", (byte)11, (short)8);
   /**
    * Keyed by scheme class (StandardScheme or TupleScheme); filled once in the static block and
    * consulted by read and write on every call.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   /**
    * Public fields can be assigned directly, but doing so for a primitive leaves its presence bit
    * untouched, so writers keep skipping the new value until the matching setXIsSet(true) or
    * setter runs.
    */
   public int payType;
   public String payTypeName;
   public long income;
   public long payed;
   public long expense;
   public long businessType;
   public long businessName;
   public String date;
   /**
    * Bit positions in __isset_bit_vector for the six primitive fields; the accessors below use the
    * literals 0 to 5, which must stay in step with these constants.
    */
   private static final int __PAYTYPE_ISSET_ID = 0;
   private static final int __INCOME_ISSET_ID = 1;
   private static final int __PAYED_ISSET_ID = 2;
   private static final int __EXPENSE_ISSET_ID = 3;
   private static final int __BUSINESSTYPE_ISSET_ID = 4;
   private static final int __BUSINESSNAME_ISSET_ID = 5;
   /**
    * Only primitives need a bit because 0 cannot be told apart from absent; the strings use null
    * for that.
    */
   private BitSet __isset_bit_vector = new BitSet(6);
   private _Fields[] optionals = {_Fields.PAY_TYPE, _Fields.PAY_TYPE_NAME, _Fields.INCOME, _Fields.PAYED,
         _Fields.EXPENSE, _Fields.BUSINESS_TYPE, _Fields.BUSINESS_NAME, _Fields.DATE};
   public static final Map<_Fields, FieldMetaData> metaDataMap;

   /**
    * Starts with every bit clear and both strings null, so a fresh instance writes no fields and
    * equals any other fresh instance.
    */
   public IncomeDetailItemTO() {
   }

   /**
    * Clearing and then OR-ing copies the other instance's presence bits exactly. Primitive values
    * are copied even when unset, so hidden values carry over too, and the strings are shared by
    * reference, which immutable Strings allow.
    */
   public IncomeDetailItemTO(IncomeDetailItemTO other) {
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      this.payType = other.payType;
      if (other.isSetPayTypeName()) {
         this.payTypeName = other.payTypeName;
      }

      this.income = other.income;
      this.payed = other.payed;
      this.expense = other.expense;
      this.businessType = other.businessType;
      this.businessName = other.businessName;
      if (other.isSetDate()) {
         this.date = other.date;
      }
   }

   @Override
   public IncomeDetailItemTO deepCopy() {
      return new IncomeDetailItemTO(this);
   }

   @Override
   public void clear() {
      this.setPayTypeIsSet(false);
      this.payType = 0;
      this.payTypeName = null;
      this.setIncomeIsSet(false);
      this.income = 0L;
      this.setPayedIsSet(false);
      this.payed = 0L;
      this.setExpenseIsSet(false);
      this.expense = 0L;
      this.setBusinessTypeIsSet(false);
      this.businessType = 0L;
      this.setBusinessNameIsSet(false);
      this.businessName = 0L;
      this.date = null;
   }

   @Override
   public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
   }

   public int getPayType() {
      return this.payType;
   }

   /**
    * Stores the value and sets bit 0 in one step and returns this, so setters can be chained.
    */
   public IncomeDetailItemTO setPayType(int payType) {
      this.payType = payType;
      this.setPayTypeIsSet(true);
      return this;
   }

   /**
    * Clears only the flag; payType keeps its old number and getPayType still returns it, but
    * equals, compareTo, toString and both writers treat the field as absent.
    */
   public void unsetPayType() {
      this.__isset_bit_vector.clear(0);
   }

   public boolean isSetPayType() {
      return this.__isset_bit_vector.get(0);
   }

   public void setPayTypeIsSet(boolean value) {
      this.__isset_bit_vector.set(0, value);
   }

   public String getPayTypeName() {
      return this.payTypeName;
   }

   /**
    * Passing null here is the same as unsetPayTypeName, because presence of a string is just a
    * non-null check.
    */
   public IncomeDetailItemTO setPayTypeName(String payTypeName) {
      this.payTypeName = payTypeName;
      return this;
   }

   public void unsetPayTypeName() {
      this.payTypeName = null;
   }

   public boolean isSetPayTypeName() {
      return this.payTypeName != null;
   }

   /**
    * True has no effect, since the string counts as set once it is non-null; false drops the
    * value.
    */
   public void setPayTypeNameIsSet(boolean value) {
      if (!value) {
         this.payTypeName = null;
      }

   }

   public long getIncome() {
      return this.income;
   }

   /**
    * Same pattern as setPayType, using bit 1; setPayed, setExpense, setBusinessType and
    * setBusinessName use bits 2, 3, 4 and 5.
    */
   public IncomeDetailItemTO setIncome(long income) {
      this.income = income;
      this.setIncomeIsSet(true);
      return this;
   }

   public void unsetIncome() {
      this.__isset_bit_vector.clear(1);
   }

   public boolean isSetIncome() {
      return this.__isset_bit_vector.get(1);
   }

   public void setIncomeIsSet(boolean value) {
      this.__isset_bit_vector.set(1, value);
   }

   public long getPayed() {
      return this.payed;
   }

   public IncomeDetailItemTO setPayed(long payed) {
      this.payed = payed;
      this.setPayedIsSet(true);
      return this;
   }

   public void unsetPayed() {
      this.__isset_bit_vector.clear(2);
   }

   public boolean isSetPayed() {
      return this.__isset_bit_vector.get(2);
   }

   public void setPayedIsSet(boolean value) {
      this.__isset_bit_vector.set(2, value);
   }

   public long getExpense() {
      return this.expense;
   }

   public IncomeDetailItemTO setExpense(long expense) {
      this.expense = expense;
      this.setExpenseIsSet(true);
      return this;
   }

   public void unsetExpense() {
      this.__isset_bit_vector.clear(3);
   }

   public boolean isSetExpense() {
      return this.__isset_bit_vector.get(3);
   }

   public void setExpenseIsSet(boolean value) {
      this.__isset_bit_vector.set(3, value);
   }

   public long getBusinessType() {
      return this.businessType;
   }

   public IncomeDetailItemTO setBusinessType(long businessType) {
      this.businessType = businessType;
      this.setBusinessTypeIsSet(true);
      return this;
   }

   public void unsetBusinessType() {
      this.__isset_bit_vector.clear(4);
   }

   public boolean isSetBusinessType() {
      return this.__isset_bit_vector.get(4);
   }

   public void setBusinessTypeIsSet(boolean value) {
      this.__isset_bit_vector.set(4, value);
   }

   public long getBusinessName() {
      return this.businessName;
   }

   public IncomeDetailItemTO setBusinessName(long businessName) {
      this.businessName = businessName;
      this.setBusinessNameIsSet(true);
      return this;
   }

   public void unsetBusinessName() {
      this.__isset_bit_vector.clear(5);
   }

   public boolean isSetBusinessName() {
      return this.__isset_bit_vector.get(5);
   }

   public void setBusinessNameIsSet(boolean value) {
      this.__isset_bit_vector.set(5, value);
   }

   public String getDate() {
      return this.date;
   }

   /**
    * A null date leaves the field unset; any non-null string, including an empty one, makes it
    * present.
    */
   public IncomeDetailItemTO setDate(String date) {
      this.date = date;
      return this;
   }

   public void unsetDate() {
      this.date = null;
   }

   public boolean isSetDate() {
      return this.date != null;
   }

   /**
    * As with setPayTypeNameIsSet, only false changes anything, by nulling the date.
    */
   public void setDateIsSet(boolean value) {
      if (!value) {
         this.date = null;
      }

   }

   @Override
   public void setFieldValue(_Fields field, Object value) {
      switch(field) {
         case PAY_TYPE:
            if (value == null) {
               this.unsetPayType();
            } else {
               // Unboxing requires an Integer here; a Long or other type throws
               // ClassCastException. The numeric cases below require a Long.
               this.setPayType((Integer)value);
            }
            break;
         case PAY_TYPE_NAME:
            if (value == null) {
               this.unsetPayTypeName();
            } else {
               this.setPayTypeName((String)value);
            }
            break;
         case INCOME:
            if (value == null) {
               this.unsetIncome();
            } else {
               this.setIncome((Long)value);
            }
            break;
         case PAYED:
            if (value == null) {
               this.unsetPayed();
            } else {
               this.setPayed((Long)value);
            }
            break;
         case EXPENSE:
            if (value == null) {
               this.unsetExpense();
            } else {
               this.setExpense((Long)value);
            }
            break;
         case BUSINESS_TYPE:
            if (value == null) {
               this.unsetBusinessType();
            } else {
               this.setBusinessType((Long)value);
            }
            break;
         case BUSINESS_NAME:
            if (value == null) {
               this.unsetBusinessName();
            } else {
               this.setBusinessName((Long)value);
            }
            break;
         case DATE:
            if (value == null) {
               this.unsetDate();
            } else {
               this.setDate((String)value);
            }
      }

   }

   @Override
   public Object getFieldValue(_Fields field) {
      switch(field) {
         case PAY_TYPE:
            return this.getPayType();
         case PAY_TYPE_NAME:
            return this.getPayTypeName();
         case INCOME:
            return this.getIncome();
         case PAYED:
            return this.getPayed();
         case EXPENSE:
            return this.getExpense();
         case BUSINESS_TYPE:
            return this.getBusinessType();
         case BUSINESS_NAME:
            return this.getBusinessName();
         case DATE:
            return this.getDate();
         default:
            throw new IllegalStateException();
      }
   }

   @Override
   public boolean isSet(_Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
            case PAY_TYPE:
               return this.isSetPayType();
            case PAY_TYPE_NAME:
               return this.isSetPayTypeName();
            case INCOME:
               return this.isSetIncome();
            case PAYED:
               return this.isSetPayed();
            case EXPENSE:
               return this.isSetExpense();
            case BUSINESS_TYPE:
               return this.isSetBusinessType();
            case BUSINESS_NAME:
               return this.isSetBusinessName();
            case DATE:
               return this.isSetDate();
            default:
               throw new IllegalStateException();
         }
      }
   }

   @Override
   public boolean equals(Object that) {
      // Any non-IncomeDetailItemTO argument, or null, is unequal; otherwise the typed overload
      // decides.
      return that != null && that instanceof IncomeDetailItemTO ? this.equals((IncomeDetailItemTO)that) : false;
   }

   /**
    * For each field in id order, both sides must agree on presence, and values are compared only
    * when both are present. Example: two instances with payType 3 set, one holding an unset income
    * of 500 and the other an unset income of 0, are equal because income is absent on both.
    */
   public boolean equals(IncomeDetailItemTO that) {
      if (that == null) {
         return false;
      } else {
         boolean this_present_payType = this.isSetPayType();
         boolean that_present_payType = that.isSetPayType();
         if (this_present_payType || that_present_payType) {
            if (!this_present_payType || !that_present_payType) {
               return false;
            }

            if (this.payType != that.payType) {
               return false;
            }
         }

         boolean this_present_payTypeName = this.isSetPayTypeName();
         boolean that_present_payTypeName = that.isSetPayTypeName();
         if (this_present_payTypeName || that_present_payTypeName) {
            if (!this_present_payTypeName || !that_present_payTypeName) {
               return false;
            }

            // Both sides passed isSetPayTypeName, so both strings are non-null here and equals
            // cannot throw.
            if (!this.payTypeName.equals(that.payTypeName)) {
               return false;
            }
         }

         boolean this_present_income = this.isSetIncome();
         boolean that_present_income = that.isSetIncome();
         if (this_present_income || that_present_income) {
            if (!this_present_income || !that_present_income) {
               return false;
            }

            if (this.income != that.income) {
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

         boolean this_present_expense = this.isSetExpense();
         boolean that_present_expense = that.isSetExpense();
         if (this_present_expense || that_present_expense) {
            if (!this_present_expense || !that_present_expense) {
               return false;
            }

            if (this.expense != that.expense) {
               return false;
            }
         }

         boolean this_present_businessType = this.isSetBusinessType();
         boolean that_present_businessType = that.isSetBusinessType();
         if (this_present_businessType || that_present_businessType) {
            if (!this_present_businessType || !that_present_businessType) {
               return false;
            }

            if (this.businessType != that.businessType) {
               return false;
            }
         }

         boolean this_present_businessName = this.isSetBusinessName();
         boolean that_present_businessName = that.isSetBusinessName();
         if (this_present_businessName || that_present_businessName) {
            if (!this_present_businessName || !that_present_businessName) {
               return false;
            }

            if (this.businessName != that.businessName) {
               return false;
            }
         }

         boolean this_present_date = this.isSetDate();
         boolean that_present_date = that.isSetDate();
         if (this_present_date || that_present_date) {
            if (!this_present_date || !that_present_date) {
               return false;
            }

            if (!this.date.equals(that.date)) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public int compareTo(IncomeDetailItemTO other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         lastComparison = Boolean.valueOf(this.isSetPayType()).compareTo(other.isSetPayType());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetPayType()) {
               lastComparison = TBaseHelper.compareTo(this.payType, other.payType);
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

               lastComparison = Boolean.valueOf(this.isSetIncome()).compareTo(other.isSetIncome());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetIncome()) {
                     lastComparison = TBaseHelper.compareTo(this.income, other.income);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetPayed()).compareTo(other.isSetPayed());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetPayed()) {
                        lastComparison = TBaseHelper.compareTo(this.payed, other.payed);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.isSetExpense()).compareTo(other.isSetExpense());
                     if (lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if (this.isSetExpense()) {
                           lastComparison = TBaseHelper.compareTo(this.expense, other.expense);
                           if (lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.isSetBusinessType()).compareTo(other.isSetBusinessType());
                        if (lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if (this.isSetBusinessType()) {
                              lastComparison = TBaseHelper.compareTo(this.businessType, other.businessType);
                              if (lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = Boolean.valueOf(this.isSetBusinessName()).compareTo(other.isSetBusinessName());
                           if (lastComparison != 0) {
                              return lastComparison;
                           } else {
                              if (this.isSetBusinessName()) {
                                 lastComparison = TBaseHelper.compareTo(this.businessName, other.businessName);
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 }
                              }

                              lastComparison = Boolean.valueOf(this.isSetDate()).compareTo(other.isSetDate());
                              if (lastComparison != 0) {
                                 return lastComparison;
                              } else {
                                 if (this.isSetDate()) {
                                    lastComparison = TBaseHelper.compareTo(this.date, other.date);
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
               }
            }
         }
      }
   }

   @Override
   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      // Same dispatch as read, so a struct must be read back with a protocol that uses the same
      // scheme it was written with.
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("IncomeDetailItemTO(");
      boolean first = true;
      if (this.isSetPayType()) {
         sb.append("payType:");
         sb.append(this.payType);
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

      if (this.isSetIncome()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("income:");
         sb.append(this.income);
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

      if (this.isSetExpense()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("expense:");
         sb.append(this.expense);
         first = false;
      }

      if (this.isSetBusinessType()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("businessType:");
         sb.append(this.businessType);
         first = false;
      }

      if (this.isSetBusinessName()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("businessName:");
         sb.append(this.businessName);
         first = false;
      }

      if (this.isSetDate()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("date:");
         if (this.date == null) {
            sb.append("null");
         } else {
            sb.append(this.date);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks nothing; metaDataMap marks every field optional, so no field is required before a
    * write or after a read.
    */
   public void validate() throws TException {
   }

   /**
    * Java serialization writes the Thrift compact encoding into the object stream instead of the
    * default field-by-field form; TException is wrapped in IOException to fit the method's
    * signature.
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
         // Field initializers do not run when Java deserializes a Serializable class, so the bit
         // vector would otherwise be null when the read methods set presence bits. BitSet grows as
         // needed, so the small initial size does not limit which bits can be set.
         this.__isset_bit_vector = new BitSet(1);
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Registers one factory per scheme class; read and write depend on both entries existing
      // before any instance is serialized.
      schemes.put(StandardScheme.class, new IncomeDetailItemTOStandardSchemeFactory());
      schemes.put(TupleScheme.class, new IncomeDetailItemTOTupleSchemeFactory());
      // An EnumMap keeps the entries in _Fields order, and wrapping it as unmodifiable stops
      // callers from changing the shared metadata.
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
      // Requirement code 2 is Thrift's optional requirement; the value type codes match the field
      // descriptors above.
      tmpMap.put(_Fields.PAY_TYPE, new FieldMetaData("payType", (byte)2, new FieldValueMetaData((byte)8)));
      tmpMap.put(_Fields.PAY_TYPE_NAME, new FieldMetaData("payTypeName", (byte)2, new FieldValueMetaData((byte)11)));
      tmpMap.put(_Fields.INCOME, new FieldMetaData("income", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(_Fields.PAYED, new FieldMetaData("payed", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(_Fields.EXPENSE, new FieldMetaData("expense", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(_Fields.BUSINESS_TYPE, new FieldMetaData("businessType", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(_Fields.BUSINESS_NAME, new FieldMetaData("businessName", (byte)2, new FieldValueMetaData((byte)10)));
      tmpMap.put(_Fields.DATE, new FieldMetaData("date", (byte)2, new FieldValueMetaData((byte)11)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Publishes the metadata in Thrift's class-level registry so generic Thrift utilities can
      // look up this struct's fields by class.
      FieldMetaData.addStructMetaDataMap(IncomeDetailItemTO.class, metaDataMap);
   }

   /**
    * Maps each wire id and field name to a constant; the ids must equal those in the TField
    * descriptors and the reader's case labels.
    */
   public static enum _Fields implements TFieldIdEnum {
      PAY_TYPE((short)1, "payType"),
      PAY_TYPE_NAME((short)2, "payTypeName"),
      INCOME((short)3, "income"),
      PAYED((short)4, "payed"),
      EXPENSE((short)5, "expense"),
      BUSINESS_TYPE((short)6, "businessType"),
      BUSINESS_NAME((short)7, "businessName"),
      DATE((short)8, "date");

      private static final Map<String, _Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Unknown ids give null, which lets callers skip fields they do not know.
       */
      public static _Fields findByThriftId(int fieldId) {
         switch(fieldId) {
            case 1:
               return PAY_TYPE;
            case 2:
               return PAY_TYPE_NAME;
            case 3:
               return INCOME;
            case 4:
               return PAYED;
            case 5:
               return EXPENSE;
            case 6:
               return BUSINESS_TYPE;
            case 7:
               return BUSINESS_NAME;
            case 8:
               return DATE;
            default:
               return null;
         }
      }

      /**
       * Turns the null result for an unknown id into an IllegalArgumentException naming the id,
       * for callers that treat an unknown id as an error.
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
       * Case-sensitive lookup on the field names given to the constructors; an unknown name
       * returns null.
       */
      public static _Fields findByName(String name) {
         return (_Fields)byName.get(name);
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
         // Runs once when the enum class loads, after every constant exists, filling byName with
         // each constant's field name.
         for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }
   }

   /**
    * Each getScheme call returns a new scheme object rather than a shared one.
    */
   private static class IncomeDetailItemTOTupleSchemeFactory implements SchemeFactory {
      private IncomeDetailItemTOTupleSchemeFactory() {
      }

      @Override
      public IncomeDetailItemTO.IncomeDetailItemTOTupleScheme getScheme() {
         return new IncomeDetailItemTO.IncomeDetailItemTOTupleScheme();
      }
   }

   private static class IncomeDetailItemTOStandardSchemeFactory implements SchemeFactory {
      private IncomeDetailItemTOStandardSchemeFactory() {
      }

      @Override
      public IncomeDetailItemTO.IncomeDetailItemTOStandardScheme getScheme() {
         return new IncomeDetailItemTO.IncomeDetailItemTOStandardScheme();
      }
   }

   /**
    * Writes a compact positional layout with no field ids or type codes, so both sides must agree
    * on field order and count.
    */
   private static class IncomeDetailItemTOTupleScheme extends TupleScheme<IncomeDetailItemTO> {
      private IncomeDetailItemTOTupleScheme() {
      }

      @Override
      public void write(TProtocol prot, IncomeDetailItemTO struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit i is on when field i+1 is present; the order of these checks fixes the bit layout
         // the reader expects.
         BitSet optionals = new BitSet();
         if (struct.isSetPayType()) {
            optionals.set(0);
         }

         if (struct.isSetPayTypeName()) {
            optionals.set(1);
         }

         if (struct.isSetIncome()) {
            optionals.set(2);
         }

         if (struct.isSetPayed()) {
            optionals.set(3);
         }

         if (struct.isSetExpense()) {
            optionals.set(4);
         }

         if (struct.isSetBusinessType()) {
            optionals.set(5);
         }

         if (struct.isSetBusinessName()) {
            optionals.set(6);
         }

         if (struct.isSetDate()) {
            optionals.set(7);
         }

         // Exactly 8 bits, one per field. Example: only payType and date present sets bits 0 and
         // 7, so the output is the bitmask, then an i32, then a string.
         oprot.writeBitSet(optionals, 8);
         // Values follow in the same order as the bits, and absent fields take no space.
         if (struct.isSetPayType()) {
            oprot.writeI32(struct.payType);
         }

         if (struct.isSetPayTypeName()) {
            oprot.writeString(struct.payTypeName);
         }

         if (struct.isSetIncome()) {
            oprot.writeI64(struct.income);
         }

         if (struct.isSetPayed()) {
            oprot.writeI64(struct.payed);
         }

         if (struct.isSetExpense()) {
            oprot.writeI64(struct.expense);
         }

         if (struct.isSetBusinessType()) {
            oprot.writeI64(struct.businessType);
         }

         if (struct.isSetBusinessName()) {
            oprot.writeI64(struct.businessName);
         }

         if (struct.isSetDate()) {
            oprot.writeString(struct.date);
         }

      }

      @Override
      public void read(TProtocol prot, IncomeDetailItemTO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Must read the same 8-bit mask the writer produced; each set bit is then followed by one
         // value, consumed in field order.
         BitSet incoming = iprot.readBitSet(8);
         if (incoming.get(0)) {
            struct.payType = iprot.readI32();
            struct.setPayTypeIsSet(true);
         }

         if (incoming.get(1)) {
            struct.payTypeName = iprot.readString();
            // The string was just assigned, so it is already non-null and counts as set; this call
            // changes nothing.
            struct.setPayTypeNameIsSet(true);
         }

         if (incoming.get(2)) {
            struct.income = iprot.readI64();
            struct.setIncomeIsSet(true);
         }

         if (incoming.get(3)) {
            struct.payed = iprot.readI64();
            struct.setPayedIsSet(true);
         }

         if (incoming.get(4)) {
            struct.expense = iprot.readI64();
            struct.setExpenseIsSet(true);
         }

         if (incoming.get(5)) {
            struct.businessType = iprot.readI64();
            struct.setBusinessTypeIsSet(true);
         }

         if (incoming.get(6)) {
            struct.businessName = iprot.readI64();
            struct.setBusinessNameIsSet(true);
         }

         if (incoming.get(7)) {
            struct.date = iprot.readString();
            struct.setDateIsSet(true);
         }

      }
   }

   /**
    * Writes each present field tagged with its id and type, so a reader can skip fields it does
    * not know or whose type differs.
    */
   private static class IncomeDetailItemTOStandardScheme extends StandardScheme<IncomeDetailItemTO> {
      private IncomeDetailItemTOStandardScheme() {
      }

      @Override
      public void read(TProtocol iprot, IncomeDetailItemTO struct) throws TException {
         // The struct is filled in place; fields absent from the input keep whatever values and
         // flags the instance already held.
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type code 0 is Thrift's stop marker, which ends the struct; only then does the loop
            // return.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               // Runs after all fields are read; it checks nothing.
               struct.validate();
               return;
            }

            // Case labels are the field ids from _Fields. An unknown id, or a known id whose type
            // code differs from the declared one (8 for i32, 11 for string, 10 for i64), goes to
            // TProtocolUtil.skip. In that case the struct's value and isset state stay unchanged.
            switch(schemeField.id) {
               case 1:
                  if (schemeField.type == 8) {
                     struct.payType = iprot.readI32();
                     struct.setPayTypeIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 2:
                  if (schemeField.type == 11) {
                     struct.payTypeName = iprot.readString();
                     struct.setPayTypeNameIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 3:
                  if (schemeField.type == 10) {
                     struct.income = iprot.readI64();
                     struct.setIncomeIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 4:
                  if (schemeField.type == 10) {
                     struct.payed = iprot.readI64();
                     struct.setPayedIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 5:
                  if (schemeField.type == 10) {
                     struct.expense = iprot.readI64();
                     struct.setExpenseIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 6:
                  if (schemeField.type == 10) {
                     struct.businessType = iprot.readI64();
                     struct.setBusinessTypeIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 7:
                  if (schemeField.type == 10) {
                     struct.businessName = iprot.readI64();
                     struct.setBusinessNameIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 8:
                  if (schemeField.type == 11) {
                     struct.date = iprot.readString();
                     struct.setDateIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               default:
                  TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Closes each field after it is handled or skipped, keeping the protocol positioned at
            // the next field header.
            iprot.readFieldEnd();
         }
      }

      @Override
      public void write(TProtocol oprot, IncomeDetailItemTO struct) throws TException {
         // Called before anything is written; it never throws, since no field is required.
         struct.validate();
         oprot.writeStructBegin(IncomeDetailItemTO.STRUCT_DESC);
         // Fields are written in id order and only when present, so an instance with nothing set
         // writes just a stop marker.
         if (struct.isSetPayType()) {
            oprot.writeFieldBegin(IncomeDetailItemTO.PAY_TYPE_FIELD_DESC);
            oprot.writeI32(struct.payType);
            oprot.writeFieldEnd();
         }

         if (struct.payTypeName != null && struct.isSetPayTypeName()) {
            oprot.writeFieldBegin(IncomeDetailItemTO.PAY_TYPE_NAME_FIELD_DESC);
            oprot.writeString(struct.payTypeName);
            oprot.writeFieldEnd();
         }

         if (struct.isSetIncome()) {
            oprot.writeFieldBegin(IncomeDetailItemTO.INCOME_FIELD_DESC);
            oprot.writeI64(struct.income);
            oprot.writeFieldEnd();
         }

         if (struct.isSetPayed()) {
            oprot.writeFieldBegin(IncomeDetailItemTO.PAYED_FIELD_DESC);
            oprot.writeI64(struct.payed);
            oprot.writeFieldEnd();
         }

         if (struct.isSetExpense()) {
            oprot.writeFieldBegin(IncomeDetailItemTO.EXPENSE_FIELD_DESC);
            oprot.writeI64(struct.expense);
            oprot.writeFieldEnd();
         }

         if (struct.isSetBusinessType()) {
            oprot.writeFieldBegin(IncomeDetailItemTO.BUSINESS_TYPE_FIELD_DESC);
            oprot.writeI64(struct.businessType);
            oprot.writeFieldEnd();
         }

         if (struct.isSetBusinessName()) {
            oprot.writeFieldBegin(IncomeDetailItemTO.BUSINESS_NAME_FIELD_DESC);
            oprot.writeI64(struct.businessName);
            oprot.writeFieldEnd();
         }

         if (struct.date != null && struct.isSetDate()) {
            oprot.writeFieldBegin(IncomeDetailItemTO.DATE_FIELD_DESC);
            oprot.writeString(struct.date);
            oprot.writeFieldEnd();
         }

         // The stop marker is what ends the reader's loop; without it a reader would keep reading
         // field headers past the struct.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }
}
