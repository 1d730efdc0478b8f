/*
 * Carries one optional int, jobAmount, as a Thrift struct, with presence kept as bit 0 of a BitSet
 * because an int cannot be null. Setters, the schemes and the copy constructor keep the value and
 * the bit together, while unsetJobAmount clears only the bit. read and write look up a standard or
 * tuple scheme factory in the static schemes map by the protocol's scheme class, and Java
 * serialization routes through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.print.api.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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

@TypeDoc(description = "JobQueryAmountResp", summary = "查询失败的打印任务数的响应对象", category = TypeCategory.STRUCT)
public class JobQueryAmountResp implements Serializable, Cloneable, TBase<JobQueryAmountResp, JobQueryAmountResp._Fields> {
  /**
   * Index of jobAmount's presence bit in __isset_bit_vector.
   */
  private static final int __JOBAMOUNT_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("JobQueryAmountResp");
  /**
   * Describes field id 1 with type 8 (i32).
   */
  private static final TField JOB_AMOUNT_FIELD_DESC = new TField("jobAmount", (byte)8, (short)1);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Lets an explicit 0 be told apart from an unset amount; readObject recreates it because
   * deserialization bypasses this initializer.
   */
  private BitSet __isset_bit_vector = new BitSet(1);
  private _Fields[] optionals;
  /**
   * Assigning this public field directly does not set the presence bit, so isSetJobAmount stays
   * false and both schemes skip the value.
   */
  @FieldDoc(
      description = "jobAmount",
      remark = "失败任务数",
      requiredness = Requiredness.OPTIONAL
  )
  public int jobAmount;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public JobQueryAmountResp() {
    this.optionals = new _Fields[]{JobQueryAmountResp._Fields.JOB_AMOUNT};
  }

  /**
   * Replaces this object's bits with the source's bits, then copies the value.
   */
  public JobQueryAmountResp(JobQueryAmountResp other) {
    this.optionals = new _Fields[]{JobQueryAmountResp._Fields.JOB_AMOUNT};
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    this.jobAmount = other.jobAmount;
  }

  public JobQueryAmountResp deepCopy() {
    return new JobQueryAmountResp(this);
  }

  /**
   * Clears the presence bit and resets the value to 0.
   */
  public void clear() {
    this.setJobAmountIsSet(false);
    this.jobAmount = 0;
  }

  public int getJobAmount() {
    return this.jobAmount;
  }

  /**
   * Stores the value and sets bit 0; returns this for chaining.
   */
  public JobQueryAmountResp setJobAmount(int jobAmount) {
    this.jobAmount = jobAmount;
    this.setJobAmountIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared: after setJobAmount(5) then unsetJobAmount, getJobAmount still returns
   * 5, while equals, toString and write treat the field as absent.
   */
  public void unsetJobAmount() {
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetJobAmount() {
    return this.__isset_bit_vector.get(0);
  }

  public void setJobAmountIsSet(boolean value) {
    this.__isset_bit_vector.set(0, value);
  }

  /**
   * A null value unsets the field; any other value is unboxed as an Integer, so a value of another
   * type throws ClassCastException.
   */
  public void setFieldValue(JobQueryAmountResp._Fields field, Object value) {
    switch(field) {
      case JOB_AMOUNT:
        if (value == null) {
          this.unsetJobAmount();
        } else {
          this.setJobAmount((Integer)value);
        }
      default:
    }
  }

  /**
   * Returns the boxed value even when unset, which is 0 or whatever was held before the unset.
   */
  public Object getFieldValue(JobQueryAmountResp._Fields field) {
    switch(field) {
      case JOB_AMOUNT:
        return this.getJobAmount();
      default:
        throw new IllegalStateException();
    }
  }

  public boolean isSet(JobQueryAmountResp._Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case JOB_AMOUNT:
          return this.isSetJobAmount();
        default:
          throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that != null && that instanceof JobQueryAmountResp ? this.equals((JobQueryAmountResp)that) : false;
  }

  /**
   * Values are compared only when both sides are set, so two unset instances are equal even if
   * their stored ints differ.
   */
  public boolean equals(JobQueryAmountResp that) {
    if (that == null) {
      return false;
    } else {
      boolean this_present_jobAmount = this.isSetJobAmount();
      boolean that_present_jobAmount = that.isSetJobAmount();
      if (!this_present_jobAmount && !that_present_jobAmount) {
        return true;
      } else {
        return this_present_jobAmount && that_present_jobAmount ? this.jobAmount == that.jobAmount : false;
      }
    }
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Orders by class name, then unset before set, then numerically: amounts 3 and 7, both set,
   * compare as negative.
   */
  public int compareTo(JobQueryAmountResp other) {
    int lastComparison = 0;
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      lastComparison = Boolean.valueOf(this.isSetJobAmount()).compareTo(other.isSetJobAmount());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetJobAmount()) {
          lastComparison = TBaseHelper.compareTo(this.jobAmount, other.jobAmount);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        return 0;
      }
    }
  }

  public JobQueryAmountResp._Fields fieldForId(int fieldId) {
    return JobQueryAmountResp._Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * An unset amount prints as "JobQueryAmountResp()"; a set amount of 4 prints as
   * "JobQueryAmountResp(jobAmount:4)".
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("JobQueryAmountResp(");
    if (this.isSetJobAmount()) {
      sb.append("jobAmount:");
      sb.append(this.jobAmount);
    }

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct with the compact protocol and wraps any TException in an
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
      // Java deserialization skips field initializers, so the isset flags are created here
      this.__isset_bit_vector = new BitSet(1);
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  static {
    schemes.put(StandardScheme.class, new JobQueryAmountResp.JobQueryAmountRespStandardSchemeFactory());
    schemes.put(TupleScheme.class, new JobQueryAmountResp.JobQueryAmountRespTupleSchemeFactory());
    Map<JobQueryAmountResp._Fields, FieldMetaData> tmpMap = new EnumMap(JobQueryAmountResp._Fields.class);
    // Requirement byte 2 marks the field optional, with value type 8 (i32).
    tmpMap.put(JobQueryAmountResp._Fields.JOB_AMOUNT, new FieldMetaData("jobAmount", (byte)2, new FieldValueMetaData((byte)8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(JobQueryAmountResp.class, metaDataMap);
  }

  public static enum _Fields implements TFieldIdEnum {
    JOB_AMOUNT((short)1, "jobAmount");

    private static final Map<String, JobQueryAmountResp._Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Only id 1 resolves; every other id yields null.
     */
    public static JobQueryAmountResp._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return JOB_AMOUNT;
        default:
          return null;
      }
    }

    public static JobQueryAmountResp._Fields findByThriftIdOrThrow(int fieldId) {
      JobQueryAmountResp._Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      } else {
        return fields;
      }
    }

    /**
     * Looks up the name map filled in this enum's static block; an unknown name gives null.
     */
    public static JobQueryAmountResp._Fields findByName(String name) {
      return (JobQueryAmountResp._Fields)byName.get(name);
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
      Iterator iterator = EnumSet.allOf(JobQueryAmountResp._Fields.class).iterator();

      while(iterator.hasNext()) {
        JobQueryAmountResp._Fields field = (JobQueryAmountResp._Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }

    }
  }

  /**
   * Writes no field ids or types, so both ends must share the same field layout.
   */
  private static class JobQueryAmountRespTupleScheme extends TupleScheme<JobQueryAmountResp> {
    private JobQueryAmountRespTupleScheme() {
    }

    public void write(TProtocol prot, JobQueryAmountResp struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 records presence; one bit is written, then the value only when that bit is set.
      BitSet optionals = new BitSet();
      if (struct.isSetJobAmount()) {
        optionals.set(0);
      }

      oprot.writeBitSet(optionals, 1);
      if (struct.isSetJobAmount()) {
        oprot.writeI32(struct.jobAmount);
      }

    }

    public void read(TProtocol prot, JobQueryAmountResp struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(1);
      // A clear bit leaves both the value and the flag as they were before the read.
      if (incoming.get(0)) {
        struct.jobAmount = iprot.readI32();
        struct.setJobAmountIsSet(true);
      }

    }
  }

  private static class JobQueryAmountRespTupleSchemeFactory implements SchemeFactory {
    private JobQueryAmountRespTupleSchemeFactory() {
    }

    public JobQueryAmountResp.JobQueryAmountRespTupleScheme getScheme() {
      return new JobQueryAmountResp.JobQueryAmountRespTupleScheme();
    }
  }

  private static class JobQueryAmountRespStandardScheme extends StandardScheme<JobQueryAmountResp> {
    private JobQueryAmountRespStandardScheme() {
    }

    /**
     * Loops over tagged fields until the stop marker, accepting id 1 only when its type is 8.
     */
    public void read(TProtocol iprot, JobQueryAmountResp struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // A stop field ends the struct
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        // Unknown ids and mismatched types are skipped
        switch(schemeField.id) {
          case 1:
            if (schemeField.type == 8) {
              // The flag is set after the value so a successful read always leaves the field
              // marked present.
              struct.jobAmount = iprot.readI32();
              struct.setJobAmountIsSet(true);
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
     * An unset amount writes no field, so a reader keeps its flag clear and its value at 0 on a
     * fresh object.
     */
    public void write(TProtocol oprot, JobQueryAmountResp struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(JobQueryAmountResp.STRUCT_DESC);
      if (struct.isSetJobAmount()) {
        oprot.writeFieldBegin(JobQueryAmountResp.JOB_AMOUNT_FIELD_DESC);
        oprot.writeI32(struct.jobAmount);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class JobQueryAmountRespStandardSchemeFactory implements SchemeFactory {
    private JobQueryAmountRespStandardSchemeFactory() {
    }

    public JobQueryAmountResp.JobQueryAmountRespStandardScheme getScheme() {
      return new JobQueryAmountResp.JobQueryAmountRespStandardScheme();
    }
  }
}
