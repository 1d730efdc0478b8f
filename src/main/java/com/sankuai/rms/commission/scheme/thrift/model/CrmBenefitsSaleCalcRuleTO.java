/*
 * Holds a pair of optional nested rule structs, a fixed-amount rule and a fixed-ratio rule, as a
 * Thrift struct in which null means a field is unset. The accessors, equals and compareTo all test
 * presence first and compare values only when both sides have them. read and write look up a
 * scheme factory in the static schemes map, so the static initializer must have filled that map
 * before any I/O; it runs when the class loads. The standard scheme writes each present field with
 * its own header, while the tuple scheme writes a presence bitset and then the present values in a
 * fixed order. Java serialization is sent through the compact protocol, so both routes share the
 * same field layout.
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
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class CrmBenefitsSaleCalcRuleTO implements Serializable, Cloneable, TBase<CrmBenefitsSaleCalcRuleTO, CrmBenefitsSaleCalcRuleTO._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("CrmBenefitsSaleCalcRuleTO");
  private static final TField FIXED_AMOUNT_RULE_FIELD_DESC = new TField("fixedAmountRule", (byte)12, (short)1);
  private static final TField FIXED_RATIO_RULE_FIELD_DESC = new TField("fixedRatioRule", (byte)12, (short)2);
  /**
   * Holds one factory per scheme class, filled once in the static initializer and only read
   * afterwards; read and write throw NullPointerException if a protocol asks for a scheme that has
   * no entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  public CrmFixedAmountRuleTO fixedAmountRule;
  public CrmFixedRatioRuleTO fixedRatioRule;
  /**
   * Unmodifiable map from each field to its metadata, built in the static initializer and also
   * registered with FieldMetaData under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public CrmBenefitsSaleCalcRuleTO() {
  }

  public CrmBenefitsSaleCalcRuleTO(CrmFixedAmountRuleTO fixedAmountRule, CrmFixedRatioRuleTO fixedRatioRule) {
    this();
    this.fixedAmountRule = fixedAmountRule;
    this.fixedRatioRule = fixedRatioRule;
  }

  /**
   * Deep copy: each present nested rule is rebuilt with its own copy constructor, and absent ones
   * stay null; passing a null other throws NullPointerException at the first isSet call.
   */
  public CrmBenefitsSaleCalcRuleTO(CrmBenefitsSaleCalcRuleTO other) {
    if (other.isSetFixedAmountRule()) {
      this.fixedAmountRule = new CrmFixedAmountRuleTO(other.fixedAmountRule);
    }

    if (other.isSetFixedRatioRule()) {
      this.fixedRatioRule = new CrmFixedRatioRuleTO(other.fixedRatioRule);
    }

  }

  public CrmBenefitsSaleCalcRuleTO deepCopy() {
    return new CrmBenefitsSaleCalcRuleTO(this);
  }

  public void clear() {
    this.fixedAmountRule = null;
    this.fixedRatioRule = null;
  }

  public CrmFixedAmountRuleTO getFixedAmountRule() {
    return this.fixedAmountRule;
  }

  public CrmBenefitsSaleCalcRuleTO setFixedAmountRule(CrmFixedAmountRuleTO fixedAmountRule) {
    this.fixedAmountRule = fixedAmountRule;
    return this;
  }

  public void unsetFixedAmountRule() {
    this.fixedAmountRule = null;
  }

  /** Returns true if field fixedAmountRule is set (has been assigned a value) and false otherwise */
  public boolean isSetFixedAmountRule() {
    return this.fixedAmountRule != null;
  }

  /**
   * Passing true does nothing, because a field counts as set only when it is non-null; only false
   * changes state, by clearing the field.
   */
  public void setFixedAmountRuleIsSet(boolean value) {
    if (!value) {
      this.fixedAmountRule = null;
    }
  }

  public CrmFixedRatioRuleTO getFixedRatioRule() {
    return this.fixedRatioRule;
  }

  public CrmBenefitsSaleCalcRuleTO setFixedRatioRule(CrmFixedRatioRuleTO fixedRatioRule) {
    this.fixedRatioRule = fixedRatioRule;
    return this;
  }

  public void unsetFixedRatioRule() {
    this.fixedRatioRule = null;
  }

  /** Returns true if field fixedRatioRule is set (has been assigned a value) and false otherwise */
  public boolean isSetFixedRatioRule() {
    return this.fixedRatioRule != null;
  }

  public void setFixedRatioRuleIsSet(boolean value) {
    if (!value) {
      this.fixedRatioRule = null;
    }
  }

  /**
   * A null value unsets the field, and a value of the wrong class throws ClassCastException; a
   * null field throws NullPointerException when the switch runs.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch(field) {
    case FIXED_AMOUNT_RULE:
      if (value == null) {
        this.unsetFixedAmountRule();
      } else {
        this.setFixedAmountRule((CrmFixedAmountRuleTO)value);
      }
      break;
    case FIXED_RATIO_RULE:
      if (value == null) {
        this.unsetFixedRatioRule();
      } else {
        this.setFixedRatioRule((CrmFixedRatioRuleTO)value);
      }
    }

  }

  /**
   * The default branch is reached only by an enum constant that this switch does not handle.
   */
  public Object getFieldValue(_Fields field) {
    switch(field) {
    case FIXED_AMOUNT_RULE:
      return this.getFixedAmountRule();
    case FIXED_RATIO_RULE:
      return this.getFixedRatioRule();
    default:
      throw new IllegalStateException();
    }
  }

  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
      case FIXED_AMOUNT_RULE:
        return this.isSetFixedAmountRule();
      case FIXED_RATIO_RULE:
        return this.isSetFixedRatioRule();
      default:
        throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that == null ? false : (that instanceof CrmBenefitsSaleCalcRuleTO ? this.equals((CrmBenefitsSaleCalcRuleTO)that) : false);
  }

  /**
   * For each field, both absent counts as a match, one present and one absent is a mismatch, and
   * both present defers to the nested struct's equals.
   */
  public boolean equals(CrmBenefitsSaleCalcRuleTO that) {
    if (that == null) {
      return false;
    } else {
      boolean this_present_fixedAmountRule = this.isSetFixedAmountRule();
      boolean that_present_fixedAmountRule = that.isSetFixedAmountRule();
      if (this_present_fixedAmountRule || that_present_fixedAmountRule) {
        if (!this_present_fixedAmountRule || !that_present_fixedAmountRule) {
          return false;
        }

        if (!this.fixedAmountRule.equals(that.fixedAmountRule)) {
          return false;
        }
      }

      boolean this_present_fixedRatioRule = this.isSetFixedRatioRule();
      boolean that_present_fixedRatioRule = that.isSetFixedRatioRule();
      if (this_present_fixedRatioRule || that_present_fixedRatioRule) {
        if (!this_present_fixedRatioRule || !that_present_fixedRatioRule) {
          return false;
        }

        if (!this.fixedRatioRule.equals(that.fixedRatioRule)) {
          return false;
        }
      }

      return true;
    }
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Objects of different classes are ordered by class name; otherwise fields are compared in id
   * order, and the first one that differs decides the result.
   */
  public int compareTo(CrmBenefitsSaleCalcRuleTO other) {
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = 0;
      // Boolean ordering puts an unset field before a set one: if this lacks fixedAmountRule and
      // other has it, the result is negative before any values are looked at.
      lastComparison = Boolean.valueOf(this.isSetFixedAmountRule()).compareTo(other.isSetFixedAmountRule());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        // Reached only when both presence flags match, so when this side is set the other side is
        // set as well.
        if (this.isSetFixedAmountRule()) {
          lastComparison = TBaseHelper.compareTo(this.fixedAmountRule, other.fixedAmountRule);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetFixedRatioRule()).compareTo(other.isSetFixedRatioRule());
        if (lastComparison != 0) {
          return lastComparison;
        } else {
          if (this.isSetFixedRatioRule()) {
            lastComparison = TBaseHelper.compareTo(this.fixedRatioRule, other.fixedRatioRule);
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
   * The scheme is picked by the key the protocol returns from getScheme(), so the same struct is encoded
   * differently on standard and tuple protocols.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("CrmBenefitsSaleCalcRuleTO(");
    sb.append("fixedAmountRule:");
    if (this.fixedAmountRule == null) {
      sb.append("null");
    } else {
      sb.append(this.fixedAmountRule);
    }

    sb.append(", ");
    sb.append("fixedRatioRule:");
    if (this.fixedRatioRule == null) {
      sb.append("null");
    } else {
      sb.append(this.fixedRatioRule);
    }

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct as compact-protocol bytes straight onto the object
   * stream, and any TException is wrapped in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Fields are filled only by the Thrift read, not by default field deserialization, so the stream
   * must hold bytes written by writeObject.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  static {
    // Both factories are registered before the metadata, so read and write work once class loading
    // has finished.
    schemes.put(StandardScheme.class, new CrmBenefitsSaleCalcRuleTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CrmBenefitsSaleCalcRuleTOTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(CrmBenefitsSaleCalcRuleTO._Fields.FIXED_AMOUNT_RULE, new FieldMetaData("fixedAmountRule", (byte)3, new StructMetaData((byte)12, CrmFixedAmountRuleTO.class)));
    tmpMap.put(CrmBenefitsSaleCalcRuleTO._Fields.FIXED_RATIO_RULE, new FieldMetaData("fixedRatioRule", (byte)3, new StructMetaData((byte)12, CrmFixedRatioRuleTO.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CrmBenefitsSaleCalcRuleTO.class, metaDataMap);
  }

  private static class CrmBenefitsSaleCalcRuleTOTupleSchemeFactory implements SchemeFactory {
    public CrmBenefitsSaleCalcRuleTOTupleScheme getScheme() {
      return new CrmBenefitsSaleCalcRuleTOTupleScheme();
    }
  }

  private static class CrmBenefitsSaleCalcRuleTOStandardSchemeFactory implements SchemeFactory {
    public CrmBenefitsSaleCalcRuleTOStandardScheme getScheme() {
      return new CrmBenefitsSaleCalcRuleTOStandardScheme();
    }
  }

  /**
   * The tuple layout has no field headers, so reader and writer must agree on the bit order and on
   * the value order.
   */
  private static class CrmBenefitsSaleCalcRuleTOTupleScheme extends TupleScheme<CrmBenefitsSaleCalcRuleTO> {
    public void write(TProtocol prot, CrmBenefitsSaleCalcRuleTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 marks fixedAmountRule and bit 1 marks fixedRatioRule; for example, if only
      // fixedRatioRule is set the bitset is {1}, and only that struct follows.
      BitSet optionals = new BitSet();
      if (struct.isSetFixedAmountRule()) {
        optionals.set(0);
      }

      if (struct.isSetFixedRatioRule()) {
        optionals.set(1);
      }

      // The width of 2 must match the count passed to readBitSet on the read side, or the values that
      // follow will be misaligned.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFixedAmountRule()) {
        struct.fixedAmountRule.write(oprot);
      }

      if (struct.isSetFixedRatioRule()) {
        struct.fixedRatioRule.write(oprot);
      }

    }

    public void read(TProtocol prot, CrmBenefitsSaleCalcRuleTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Values are read in the same order the writer emitted them, and each one only if its bit is
      // set; an absent field keeps whatever value the struct already held.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.fixedAmountRule = new CrmFixedAmountRuleTO();
        struct.fixedAmountRule.read(iprot);
        struct.setFixedAmountRuleIsSet(true);
      }

      if (incoming.get(1)) {
        struct.fixedRatioRule = new CrmFixedRatioRuleTO();
        struct.fixedRatioRule.read(iprot);
        struct.setFixedRatioRuleIsSet(true);
      }

    }
  }

  private static class CrmBenefitsSaleCalcRuleTOStandardScheme extends StandardScheme<CrmBenefitsSaleCalcRuleTO> {
    /**
     * Reads field headers in a loop until one has type equal to 0, storing matching fields and
     * passing every other field to TProtocolUtil.skip.
     */
    public void read(TProtocol iprot, CrmBenefitsSaleCalcRuleTO struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // A type of 0 ends the loop: readStructEnd is called and validate runs before returning, and validate
        // does nothing here.
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        switch(schemeField.id) {
        case 1:
          // A field is stored only when its type code is 12, the code both field descriptors use;
          // an id that matches with any other code is passed to TProtocolUtil.skip instead, and the
          // field is left alone. A repeated id replaces the value read earlier.
          if (schemeField.type == 12) {
            struct.fixedAmountRule = new CrmFixedAmountRuleTO();
            struct.fixedAmountRule.read(iprot);
            struct.setFixedAmountRuleIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == 12) {
            struct.fixedRatioRule = new CrmFixedRatioRuleTO();
            struct.fixedRatioRule.read(iprot);
            struct.setFixedRatioRuleIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        // Ids other than 1 and 2 are not stored, so unknown fields in the input leave this struct
        // unchanged.
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
    }

    /**
     * Null fields are left out of the output entirely, so a reader sees them as absent and leaves
     * them unset.
     */
    public void write(TProtocol oprot, CrmBenefitsSaleCalcRuleTO struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(CrmBenefitsSaleCalcRuleTO.STRUCT_DESC);
      if (struct.fixedAmountRule != null) {
        oprot.writeFieldBegin(CrmBenefitsSaleCalcRuleTO.FIXED_AMOUNT_RULE_FIELD_DESC);
        struct.fixedAmountRule.write(oprot);
        oprot.writeFieldEnd();
      }

      if (struct.fixedRatioRule != null) {
        oprot.writeFieldBegin(CrmBenefitsSaleCalcRuleTO.FIXED_RATIO_RULE_FIELD_DESC);
        struct.fixedRatioRule.write(oprot);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Maps each field to its Thrift id and its name, for lookups by number or by exact,
   * case-sensitive name.
   */
  public static enum _Fields implements TFieldIdEnum {
    FIXED_AMOUNT_RULE((short)1, "fixedAmountRule"),
    FIXED_RATIO_RULE((short)2, "fixedRatioRule");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id other than 1 or 2, which lets fieldForId report an unknown id
     * without throwing.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
      case 1:
        return FIXED_AMOUNT_RULE;
      case 2:
        return FIXED_RATIO_RULE;
      default:
        return null;
      }
    }

    /**
     * Same lookup, but an unknown id such as 7 throws IllegalArgumentException with the message
     * "Field 7 doesn't exist!".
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
     * Returns null for names that were not registered, including names that differ only in letter
     * case.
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
      // Fills byName once at enum initialization, keyed by each constant's field name, so
      // findByName needs no switch.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
  }
}
