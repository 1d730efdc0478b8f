/*
 * Holds three optional nested rule structs (a fixed-amount, a fixed-ratio and an interval-ratio
 * rule) and serialises them through Apache Thrift. The read and write methods pick a scheme from
 * the static schemes map. The standard scheme writes each non-null rule with its field descriptor
 * and reads fields by id in a loop. The tuple scheme writes a three-bit presence mask followed by
 * only the present rules, in a fixed order. A rule counts as set exactly when its field is
 * non-null, so copying, equality, ordering and the enum-keyed accessors all reduce to null checks.
 * Java serialization goes through the same Thrift write and read.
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

public class CrmRechargeCalcRuleTO implements Serializable, Cloneable, TBase<CrmRechargeCalcRuleTO, CrmRechargeCalcRuleTO._Fields> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CrmRechargeCalcRuleTO");

  /**
   * Each descriptor pairs a field name with id 1, 2 or 3 and the Thrift struct type code 12; these
   * ids must match the _Fields constants and the cases in the standard scheme's read switch.
   */
  private static final TField FIXED_AMOUNT_RULE_FIELD_DESC = new TField("fixedAmountRule", (byte)12, (short)1);
  private static final TField FIXED_RATIO_RULE_FIELD_DESC = new TField("fixedRatioRule", (byte)12, (short)2);
  private static final TField INTERVAL_RATIO_RULE_FIELD_DESC = new TField("intervalRatioRule", (byte)12, (short)3);

  /**
   * Public and nullable; null means the rule is absent, and there are no separate isset flags, so
   * any direct assignment also changes what isSetFixedAmountRule reports.
   */
  public CrmFixedAmountRuleTO fixedAmountRule;
  public CrmFixedRatioRuleTO fixedRatioRule;
  public CrmIntervalRatioRuleTO intervalRatioRule;

  /**
   * Maps between the numeric Thrift ids, the wire names and these constants, for generic field
   * access and id lookups.
   */
  public enum _Fields implements TFieldIdEnum {
    FIXED_AMOUNT_RULE((short)1, "fixedAmountRule"), FIXED_RATIO_RULE((short)2, "fixedRatioRule"), INTERVAL_RATIO_RULE((short)3, "intervalRatioRule");


    /**
     * Filled once by the static block below, keyed by the wire name of each constant.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id outside 1 to 3 rather than throwing, so callers can skip unknown
     * fields; findByThriftId(4) gives null.
     */
    public static CrmRechargeCalcRuleTO._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return FIXED_AMOUNT_RULE;
        case 2:
          return FIXED_RATIO_RULE;
        case 3:
          return INTERVAL_RATIO_RULE;
        default:
          return null;
      }
    }

    /**
     * Same lookup, but an unknown id such as 7 raises IllegalArgumentException naming that id.
     */
    public static CrmRechargeCalcRuleTO._Fields findByThriftIdOrThrow(int fieldId) {
      CrmRechargeCalcRuleTO._Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Exact, case-sensitive match on the wire name, e.g. "fixedRatioRule"; any other string,
     * including null, yields null.
     */
    public static CrmRechargeCalcRuleTO._Fields findByName(String name) {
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
      // Runs once when the enum initialises, so findByName works on first use; the three names are
      // distinct, so no entry is overwritten.
      for (CrmRechargeCalcRuleTO._Fields fields : EnumSet.allOf(CrmRechargeCalcRuleTO._Fields.class)) {
        byName.put(fields.getFieldName(), fields);
      }

    }
  }

  private static class CrmRechargeCalcRuleTOStandardScheme extends StandardScheme<CrmRechargeCalcRuleTO> {
    private CrmRechargeCalcRuleTOStandardScheme() {
    }

    /**
     * Each present rule is replaced by a freshly constructed and read object; rules missing from
     * the input keep whatever value struct already had, because nothing is cleared first.
     */
    public void read(TProtocol iprot, CrmRechargeCalcRuleTO struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // The loop exits only at this branch, and validate runs after the whole struct has been
        // consumed.
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        // Ids 1 to 3 are read as nested structs only when type equals 12, as in the descriptors; a
        // mismatched type or an unknown id goes to TProtocolUtil.skip, so input with extra or retyped
        // fields still parses.
        switch(schemeField.id) {
          case 1:
            if (schemeField.type == 12) {
              struct.fixedAmountRule = new CrmFixedAmountRuleTO();
              struct.fixedAmountRule.read(iprot);
              // Passing true here has no effect; the rule already counts as set because the field
              // was just assigned a non-null object.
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
          case 3:
            if (schemeField.type == 12) {
              struct.intervalRatioRule = new CrmIntervalRatioRuleTO();
              struct.intervalRatioRule.read(iprot);
              struct.setIntervalRatioRuleIsSet(true);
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
     * validate runs before anything is written, and null rules are left out entirely, so a struct
     * with no rules produces only the begin call and the two closing calls.
     */
    public void write(TProtocol oprot, CrmRechargeCalcRuleTO struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(CrmRechargeCalcRuleTO.STRUCT_DESC);
      if (struct.fixedAmountRule != null) {
        oprot.writeFieldBegin(CrmRechargeCalcRuleTO.FIXED_AMOUNT_RULE_FIELD_DESC);
        struct.fixedAmountRule.write(oprot);
        oprot.writeFieldEnd();
      }

      if (struct.fixedRatioRule != null) {
        oprot.writeFieldBegin(CrmRechargeCalcRuleTO.FIXED_RATIO_RULE_FIELD_DESC);
        struct.fixedRatioRule.write(oprot);
        oprot.writeFieldEnd();
      }

      if (struct.intervalRatioRule != null) {
        oprot.writeFieldBegin(CrmRechargeCalcRuleTO.INTERVAL_RATIO_RULE_FIELD_DESC);
        struct.intervalRatioRule.write(oprot);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CrmRechargeCalcRuleTOStandardSchemeFactory implements SchemeFactory {
    private CrmRechargeCalcRuleTOStandardSchemeFactory() {
    }

    /**
     * Hands out a new scheme object on every call; the scheme itself holds no state.
     */
    public CrmRechargeCalcRuleTOStandardScheme getScheme() {
      return new CrmRechargeCalcRuleTOStandardScheme();
    }
  }

  private static class CrmRechargeCalcRuleTOTupleScheme extends TupleScheme<CrmRechargeCalcRuleTO> {
    private CrmRechargeCalcRuleTOTupleScheme() {
    }

    public void write(TProtocol prot, CrmRechargeCalcRuleTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bits 0, 1 and 2 stand for fixedAmountRule, fixedRatioRule and intervalRatioRule; with only
      // the two ratio rules set, bits 1 and 2 are on and exactly those two structs follow.
      BitSet optionals = new BitSet();
      if (struct.isSetFixedAmountRule()) {
        optionals.set(0);
      }

      if (struct.isSetFixedRatioRule()) {
        optionals.set(1);
      }

      if (struct.isSetIntervalRatioRule()) {
        optionals.set(2);
      }

      // The width 3 must match readBitSet(3) in read, and the rules after it carry no ids, so
      // writer and reader must process them in the same bit order.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetFixedAmountRule()) {
        struct.fixedAmountRule.write(oprot);
      }

      if (struct.isSetFixedRatioRule()) {
        struct.fixedRatioRule.write(oprot);
      }

      if (struct.isSetIntervalRatioRule()) {
        struct.intervalRatioRule.write(oprot);
      }

    }

    /**
     * Reads the mask first, then only the flagged rules in bit order; rules whose bit is clear are
     * left as they were on struct, and unlike the standard scheme, validate is not called.
     */
    public void read(TProtocol prot, CrmRechargeCalcRuleTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(3);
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

      if (incoming.get(2)) {
        struct.intervalRatioRule = new CrmIntervalRatioRuleTO();
        struct.intervalRatioRule.read(iprot);
        struct.setIntervalRatioRuleIsSet(true);
      }

    }
  }

  private static class CrmRechargeCalcRuleTOTupleSchemeFactory implements SchemeFactory {
    private CrmRechargeCalcRuleTOTupleSchemeFactory() {
    }

    public CrmRechargeCalcRuleTOTupleScheme getScheme() {
      return new CrmRechargeCalcRuleTOTupleScheme();
    }
  }

  /**
   * Assigned in the static block as an unmodifiable view, so callers cannot alter the per-field
   * metadata.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Keyed by scheme class; read and write look up their scheme here, so both entries must be
   * registered before first use.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  public CrmRechargeCalcRuleTO() {
  }

  /**
   * Stores the given references without copying, so a null argument leaves that rule absent and
   * later changes to the passed objects show through here.
   */
  public CrmRechargeCalcRuleTO(CrmFixedAmountRuleTO fixedAmountRule, CrmFixedRatioRuleTO fixedRatioRule, CrmIntervalRatioRuleTO intervalRatioRule) {
    this();
    this.fixedAmountRule = fixedAmountRule;
    this.fixedRatioRule = fixedRatioRule;
    this.intervalRatioRule = intervalRatioRule;
  }

  /**
   * Deep copy: each present rule is rebuilt with its own copy constructor, so changes to this
   * copy's nested rules do not reach other; absent rules stay null.
   */
  public CrmRechargeCalcRuleTO(CrmRechargeCalcRuleTO other) {
    if (other.isSetFixedAmountRule()) {
      this.fixedAmountRule = new CrmFixedAmountRuleTO(other.fixedAmountRule);
    }

    if (other.isSetFixedRatioRule()) {
      this.fixedRatioRule = new CrmFixedRatioRuleTO(other.fixedRatioRule);
    }

    if (other.isSetIntervalRatioRule()) {
      this.intervalRatioRule = new CrmIntervalRatioRuleTO(other.intervalRatioRule);
    }

  }

  public CrmRechargeCalcRuleTO deepCopy() {
    return new CrmRechargeCalcRuleTO(this);
  }

  /**
   * Nulling all three fields is the whole reset, since presence is derived from null checks alone.
   */
  public void clear() {
    this.fixedAmountRule = null;
    this.fixedRatioRule = null;
    this.intervalRatioRule = null;
  }

  public CrmFixedAmountRuleTO getFixedAmountRule() {
    return this.fixedAmountRule;
  }

  public CrmRechargeCalcRuleTO setFixedAmountRule(CrmFixedAmountRuleTO fixedAmountRule) {
    this.fixedAmountRule = fixedAmountRule;
    return this;
  }

  public void unsetFixedAmountRule() {
    this.fixedAmountRule = null;
  }

  public boolean isSetFixedAmountRule() {
    return this.fixedAmountRule != null;
  }

  /**
   * Only false changes anything, by nulling the field; true is a no-op because set-ness follows
   * from a non-null value.
   */
  public void setFixedAmountRuleIsSet(boolean value) {
    if (!value) {
      this.fixedAmountRule = null;
    }

  }

  public CrmFixedRatioRuleTO getFixedRatioRule() {
    return this.fixedRatioRule;
  }

  public CrmRechargeCalcRuleTO setFixedRatioRule(CrmFixedRatioRuleTO fixedRatioRule) {
    this.fixedRatioRule = fixedRatioRule;
    return this;
  }

  public void unsetFixedRatioRule() {
    this.fixedRatioRule = null;
  }

  public boolean isSetFixedRatioRule() {
    return this.fixedRatioRule != null;
  }

  public void setFixedRatioRuleIsSet(boolean value) {
    if (!value) {
      this.fixedRatioRule = null;
    }

  }

  public CrmIntervalRatioRuleTO getIntervalRatioRule() {
    return this.intervalRatioRule;
  }

  public CrmRechargeCalcRuleTO setIntervalRatioRule(CrmIntervalRatioRuleTO intervalRatioRule) {
    this.intervalRatioRule = intervalRatioRule;
    return this;
  }

  public void unsetIntervalRatioRule() {
    this.intervalRatioRule = null;
  }

  public boolean isSetIntervalRatioRule() {
    return this.intervalRatioRule != null;
  }

  public void setIntervalRatioRuleIsSet(boolean value) {
    if (!value) {
      this.intervalRatioRule = null;
    }

  }

  /**
   * A null value unsets the field; any other value is cast to that field's rule type, so passing
   * the wrong type throws ClassCastException and leaves the field unchanged.
   */
  public void setFieldValue(CrmRechargeCalcRuleTO._Fields field, Object value) {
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
        break;
      case INTERVAL_RATIO_RULE:
        if (value == null) {
          this.unsetIntervalRatioRule();
        } else {
          this.setIntervalRatioRule((CrmIntervalRatioRuleTO)value);
        }
    }

  }

  /**
   * Returns null for an absent rule; a null field throws from the switch itself before reaching
   * the default branch.
   */
  public Object getFieldValue(CrmRechargeCalcRuleTO._Fields field) {
    switch(field) {
      case FIXED_AMOUNT_RULE:
        return this.getFixedAmountRule();
      case FIXED_RATIO_RULE:
        return this.getFixedRatioRule();
      case INTERVAL_RATIO_RULE:
        return this.getIntervalRatioRule();
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Rejects a null field with IllegalArgumentException before switching, unlike getFieldValue.
   */
  public boolean isSet(CrmRechargeCalcRuleTO._Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case FIXED_AMOUNT_RULE:
          return this.isSetFixedAmountRule();
        case FIXED_RATIO_RULE:
          return this.isSetFixedRatioRule();
        case INTERVAL_RATIO_RULE:
          return this.isSetIntervalRatioRule();
        default:
          throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that instanceof CrmRechargeCalcRuleTO ? this.equals((CrmRechargeCalcRuleTO)that) : false;
  }

  /**
   * Fields are checked in declaration order; each must be absent on both sides, or present on both
   * and equal by the nested equals, and the first mismatch returns false.
   */
  public boolean equals(CrmRechargeCalcRuleTO that) {
    if (that == null) {
      return false;
    } else {
      boolean this_present_fixedAmountRule = this.isSetFixedAmountRule();
      boolean that_present_fixedAmountRule = that.isSetFixedAmountRule();
      if (!this_present_fixedAmountRule && !that_present_fixedAmountRule || this_present_fixedAmountRule && that_present_fixedAmountRule && this.fixedAmountRule.equals(that.fixedAmountRule)) {
        boolean this_present_fixedRatioRule = this.isSetFixedRatioRule();
        boolean that_present_fixedRatioRule = that.isSetFixedRatioRule();
        if (!this_present_fixedRatioRule && !that_present_fixedRatioRule || this_present_fixedRatioRule && that_present_fixedRatioRule && this.fixedRatioRule.equals(that.fixedRatioRule)) {
          boolean this_present_intervalRatioRule = this.isSetIntervalRatioRule();
          boolean that_present_intervalRatioRule = that.isSetIntervalRatioRule();
          return !this_present_intervalRatioRule && !that_present_intervalRatioRule || this_present_intervalRatioRule && that_present_intervalRatioRule && this.intervalRatioRule.equals(that.intervalRatioRule);
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Orders by class name first, then by field in declaration order: presence is compared first, an
   * absent rule sorting before a present one because false < true, then TBaseHelper.compareTo on
   * the nested rules; if only this has fixedAmountRule, the first step returns 1 and this sorts
   * after other.
   */
  public int compareTo(CrmRechargeCalcRuleTO other) {
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = 0;
      lastComparison = Boolean.valueOf(this.isSetFixedAmountRule()).compareTo(other.isSetFixedAmountRule());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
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

          lastComparison = Boolean.valueOf(this.isSetIntervalRatioRule()).compareTo(other.isSetIntervalRatioRule());
          if (lastComparison != 0) {
            return lastComparison;
          } else {
            if (this.isSetIntervalRatioRule()) {
              lastComparison = TBaseHelper.compareTo(this.intervalRatioRule, other.intervalRatioRule);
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

  /**
   * Delegates to the enum lookup, so unknown ids give null.
   */
  public CrmRechargeCalcRuleTO._Fields fieldForId(int fieldId) {
    return CrmRechargeCalcRuleTO._Fields.findByThriftId(fieldId);
  }

  /**
   * The scheme is chosen by looking up iprot.getScheme() in schemes, with a new scheme per call; a key
   * that is not one of the two registered classes makes get return null and this line throw
   * NullPointerException.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Produces e.g. "CrmRechargeCalcRuleTO(fixedAmountRule:null, fixedRatioRule:<nested toString>,
   * intervalRatioRule:null)", printing null for absent rules.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("CrmRechargeCalcRuleTO(");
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

    sb.append(", ");
    sb.append("intervalRatioRule:");
    if (this.intervalRatioRule == null) {
      sb.append("null");
    } else {
      sb.append(this.intervalRatioRule);
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so any combination of rules, including none at all, passes both the
   * standard-scheme read and write.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the object as TCompactProtocol bytes on the stream and wraps any
   * TException in IOException; readObject reads those bytes back with the same protocol.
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
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  static {
    // Registers both scheme factories at class load, so read and write can run right away; the
    // metadata map records each field as a struct (type 12) of its rule class and is also placed
    // in FieldMetaData's shared registry under this class.
    schemes.put(StandardScheme.class, new CrmRechargeCalcRuleTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CrmRechargeCalcRuleTOTupleSchemeFactory());
    Map<CrmRechargeCalcRuleTO._Fields, FieldMetaData> tmpMap = new EnumMap<CrmRechargeCalcRuleTO._Fields, FieldMetaData>(CrmRechargeCalcRuleTO._Fields.class);
    tmpMap.put(CrmRechargeCalcRuleTO._Fields.FIXED_AMOUNT_RULE, new FieldMetaData("fixedAmountRule", (byte)3, new StructMetaData((byte)12, CrmFixedAmountRuleTO.class)));
    tmpMap.put(CrmRechargeCalcRuleTO._Fields.FIXED_RATIO_RULE, new FieldMetaData("fixedRatioRule", (byte)3, new StructMetaData((byte)12, CrmFixedRatioRuleTO.class)));
    tmpMap.put(CrmRechargeCalcRuleTO._Fields.INTERVAL_RATIO_RULE, new FieldMetaData("intervalRatioRule", (byte)3, new StructMetaData((byte)12, CrmIntervalRatioRuleTO.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CrmRechargeCalcRuleTO.class, metaDataMap);
  }
}
